// Stand-in for the AIR runtime's extension API (a host program that no registry serves): called members only.
package com.adobe.fre;

import android.util.Log;

import java.util.Map;

public abstract class FREContext
{
	public static final String TAG = "FREContext";

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	/** The runtime hands the event on to ActionScript; here it is logged, in order, under TAG. */
	public void dispatchStatusEventAsync(String code, String level)
	{
		Log.i(TAG, "code=" + code + " level=" + level);
	}
}
