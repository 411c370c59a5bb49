/*
 * AIR native extension entry point: the runtime calls initialize, createContext for each context
 * it needs, then dispose, and each step logs under TAG.
 */
package com.sysafen.enhance.airconnector;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class EnhanceAirExtension implements FREExtension
{
	//Log identifier
	public static final String TAG = "FGLSDK::EnhanceAirExtension";
    
	/**
	 * AIR Extension: initialize
	 */
	@Override
	public void initialize()
	{
		Log.d(TAG, "initialize AIR connector version " + AIR_CONNECTOR_VERSION);
	}
	
	
	/**
	 * AIR Extension: createContext
	 */
	@Override
	public FREContext createContext(String contextType)
	{
		Log.d(TAG, "createContext");
		// contextType is ignored, so every requested type gets a new EnhanceAirExtensionContext.
		return new EnhanceAirExtensionContext();
	}

	
	/**
	 * AIR Extension: dispose
	 */
	@Override
	public void dispose()
	{
		Log.d(TAG, "dispose");
	}
	
	
	/**
	 * Only read by the initialize log message.
	 */
	private static final String AIR_CONNECTOR_VERSION = "2.1.0";
}
