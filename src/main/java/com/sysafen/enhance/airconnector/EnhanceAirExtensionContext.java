/*
 * Exposes FglEnhance's ad and event calls to ActionScript as named native functions. getFunctions
 * maps each name to a function object. Each object reads its string arguments from the FREObject
 * array, calls FglEnhance and, for the readiness checks, wraps the result. Exceptions are caught
 * and logged inside each function, so a failed call returns null to ActionScript instead of
 * throwing. Rewarded ads report their outcome later as status events dispatched on this context.
 */
package com.sysafen.enhance.airconnector;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.sysafen.enhance.connector.FglEnhance;

import java.util.HashMap;
import java.util.Map;

public class EnhanceAirExtensionContext extends FREContext
{
	//Log identifier
	public static final String TAG = "FGLSDK::EnhanceAirExtensionContext";
	
	
	/**
	 * AIR Extension: dispose
	 */
	@Override
	public void dispose()
	{
	}
	
	
	/**
	 * AIR Extension: array containing all instance functions
	 */
	@Override
	public Map<String, FREFunction> getFunctions()
	{
		// A new map on each call; its keys are the names ActionScript calls these functions by.
		Map<String, FREFunction> functionsMap = new HashMap<String, FREFunction>();
		
		Log.d(TAG, "getFunctions");
		functionsMap.put("isInterstitialReady", new EnhanceFREIsInterstitialReady());
		functionsMap.put("showInterstitialAd", new EnhanceFREShowInterstitialAd());
		functionsMap.put("isRewardedAdReady", new EnhanceFREIsRewardedAdReady());
		functionsMap.put("showRewardedAd", new EnhanceFREShowRewardedAd());
		functionsMap.put("isSpecialOfferReady", new EnhanceFREIsSpecialOfferReady());
		functionsMap.put("showSpecialOffer", new EnhanceFREShowSpecialOffer());
		functionsMap.put("isOfferwallReady", new EnhanceFREIsOfferwallReady());
		functionsMap.put("showOfferwall", new EnhanceFREShowOfferwall());
		functionsMap.put("logEvent", new EnhanceFRELogEvent());
		
		return functionsMap;
	}
	
	
	public class EnhanceFREIsInterstitialReady implements FREFunction
	{
		@Override
		public FREObject call(FREContext context, FREObject[] args)
		{
			// Stays null when the argument is missing, is not a string, or the call fails, so
			// ActionScript then gets null rather than false.
			FREObject isReady = null;
			
			try
			{
				String placement = args[0].getAsString();
				
				isReady = FREObject.newObject(FglEnhance.isInterstitialReady(placement));
			}
			catch (Exception e)
			{
				Log.e(TAG, "Exception in EnhanceFREIsInterstitialReady:" + e.toString());
				e.printStackTrace();
			}

			return isReady;
		}
	}
	
	
	public class EnhanceFREShowInterstitialAd implements FREFunction
	{
		@Override
		public FREObject call(FREContext context, FREObject[] args)
		{
			try
			{
				// A missing or non-string placement throws here and is only logged, so no ad is
				// requested.
				String placement = args[0].getAsString();
				
				Log.d(TAG, "showInterstitialAd");
				FglEnhance.showInterstitialAd(placement);
			}
			catch(Exception e)
			{
				Log.e(TAG, "exception in EnhanceFREShowInterstitialAd:" + e.toString());
			}
			
			return null;
		}
	}
	

	public class EnhanceFREIsRewardedAdReady implements FREFunction
	{
			@Override
			public FREObject call(FREContext context, FREObject[] args)
			{
				FREObject isReady = null;
				try
				{
					// The first argument, a product id, is passed on as the rewarded-ad query.
					String productId = args[0].getAsString();

					isReady = FREObject.newObject(FglEnhance.isRewardedAdReady(productId));
				}
				catch (Exception e)
				{
					Log.e(TAG, "Exception in EnhanceFREIsRewardedAdReady:" + e.toString());
					e.printStackTrace();
				}

				return isReady;
			}
	}

	
	public class EnhanceFREShowRewardedAd implements FREFunction
	{
		@Override
		public FREObject call(FREContext context, FREObject[] args)
		{
			try
			{
				String productId = args[0].getAsString();
				
				Log.d(TAG, "showRewardedAd");
				// Returns at once; the callback reports the result later through this enclosing
				// context's dispatchStatusEventAsync.
				FglEnhance.showRewardedAd(new FglEnhance.RewardCallback()
				{
					@Override
					public void onRewardGranted(int buxAmount, FglEnhance.RewardType rewardType)
					{
						Log.i(TAG, "onRewardGranted");
						// COINS rewards send the amount as the event level, so 25 becomes "25";
						// any other reward type sends onItemRewardGranted with an empty level.
						if (rewardType == FglEnhance.RewardType.COINS)
						{
							dispatchStatusEventAsync("onCoinsRewardGranted", Integer.toString(buxAmount));
						}
						else
						{
							dispatchStatusEventAsync("onItemRewardGranted", "");
						}
					}
					
					@Override
					public void onRewardDeclined()
					{
						Log.i(TAG, "onRewardDeclined");
						dispatchStatusEventAsync("onRewardDeclined", "");
					}
					
					@Override
					public void onRewardUnavailable()
					{
						Log.i(TAG, "onRewardUnavailable");
						dispatchStatusEventAsync("onRewardUnavailable", "");
					}
				}, productId);
			}
			catch(Exception e)
			{
				Log.e(TAG, "exception in EnhanceFREShowRewardedAd:" + e.toString());
				e.printStackTrace();
			}
			
			return null;
		}
	}
	

	public class EnhanceFREIsSpecialOfferReady implements FREFunction
	{
		@Override
		public FREObject call(FREContext context, FREObject[] args)
		{
			FREObject isReady = null;
			
			try
			{
				// Takes no arguments, so only the FglEnhance call itself can fail here.
				isReady = FREObject.newObject(FglEnhance.isSpecialOfferReady());
			}
			catch (Exception e)
			{
				Log.e(TAG, "Exception in EnhanceFREIsSpecialOfferReady:" + e.toString());
				e.printStackTrace();
			}
			
			return isReady;
		}
	}
	
	
	public class EnhanceFREShowSpecialOffer implements FREFunction
	{
		@Override
		public FREObject call(FREContext context, FREObject[] args)
		{
			try
			{
				Log.d(TAG, "showSpecialOffer");
				FglEnhance.showSpecialOffer();
			}
			catch(Exception e)
			{
				Log.e(TAG, "exception in EnhanceFREShowSpecialOffer:" + e.toString());
			}
			
			return null;
		}
	}
	
	
	public class EnhanceFREIsOfferwallReady implements FREFunction
	{
		@Override
		public FREObject call(FREContext context, FREObject[] args)
		{
			FREObject isReady = null;
			
			try
			{
				isReady = FREObject.newObject(FglEnhance.isOfferwallReady());
			}
			catch (Exception e)
			{
				Log.e(TAG, "Exception in EnhanceFREIsOfferwallReady:" + e.toString());
				e.printStackTrace();
			}
			
			return isReady;
		}
	}
	
	
	public class EnhanceFREShowOfferwall implements FREFunction
	{
		@Override
		public FREObject call(FREContext context, FREObject[] args)
		{
			try
			{
				Log.d(TAG, "showOfferwall");
				FglEnhance.showOfferwall();
			}
			catch(Exception e)
			{
				Log.e(TAG, "exception in EnhanceFREShowOfferwall:" + e.toString());
			}
			
			return null;
		}
	}

	
	public class EnhanceFRELogEvent implements FREFunction
	{
		@Override
		public FREObject call(FREContext context, FREObject[] args)
		{
			// Each argument is read in its own try, so a missing or non-string one leaves only
			// that value null, and the later ones are still read.
			String eventName = null;
			String param = null;
			String value = null;
			
			try
			{
				eventName = args[0].getAsString();
			}
			catch (Exception e)
			{
			}
			
			try
			{
				param = args[1].getAsString();
			}
			catch (Exception e)
			{
			}
			
			try
			{
				value = args[2].getAsString();
			}
			catch (Exception e)
			{
			}
			
			try
			{
				// Without an event name nothing is logged, even if the other arguments were given.
				if (eventName != null)
				{
					Log.d(TAG, "logEvent");
					
					// With a parameter the three-argument form is used even when value is null,
					// for example ("start", "level", null); without one only the name is logged.
					if (param != null)
					{
						FglEnhance.logEvent(eventName, param, value);
					}
					else
					{
						FglEnhance.logEvent(eventName);
					}
				}
			}
			catch(Exception e)
			{
				Log.e(TAG, "exception in EnhanceFRELogEvent:" + e.toString());
			}
			
			return null;
		}
	}
}
