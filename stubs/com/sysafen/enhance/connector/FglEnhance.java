// Stand-in for the ad connector, an ad service that is not rebuilt here: called members only. It answers as
// if no ad network were set up (nothing is ready, a rewarded ad is unavailable) and logs each call with the
// arguments it got. Only a test's own call to answerForTest makes it answer otherwise.
package com.sysafen.enhance.connector;

import android.util.Log;

public class FglEnhance
{
	public static final String TAG = "FglEnhance";

	public enum RewardType { COINS, ITEM }

	public interface RewardCallback
	{
		void onRewardGranted(int amount, RewardType rewardType);

		void onRewardDeclined();

		void onRewardUnavailable();
	}

	private static boolean ready;
	private static RewardType reward;
	private static int rewardAmount;

	/** For tests only: ads are ready, and a rewarded ad grants amount of rewardType, or is declined when null. */
	public static void answerForTest(boolean adsReady, RewardType rewardType, int amount)
	{
		ready = adsReady;
		reward = rewardType;
		rewardAmount = amount;
	}

	public static boolean isInterstitialReady(String placement)
	{
		Log.d(TAG, "isInterstitialReady " + placement);
		return ready;
	}

	public static void showInterstitialAd(String placement)
	{
		Log.d(TAG, "showInterstitialAd " + placement);
	}

	public static boolean isRewardedAdReady(String placement)
	{
		Log.d(TAG, "isRewardedAdReady " + placement);
		return ready;
	}

	public static void showRewardedAd(RewardCallback callback, String placement)
	{
		Log.d(TAG, "showRewardedAd " + placement);
		if (!ready)
		{
			callback.onRewardUnavailable();
		}
		else if (reward == null)
		{
			callback.onRewardDeclined();
		}
		else
		{
			callback.onRewardGranted(rewardAmount, reward);
		}
	}

	public static boolean isSpecialOfferReady()
	{
		Log.d(TAG, "isSpecialOfferReady");
		return ready;
	}

	public static void showSpecialOffer()
	{
		Log.d(TAG, "showSpecialOffer");
	}

	public static boolean isOfferwallReady()
	{
		Log.d(TAG, "isOfferwallReady");
		return ready;
	}

	public static void showOfferwall()
	{
		Log.d(TAG, "showOfferwall");
	}

	public static void logEvent(String eventName)
	{
		Log.d(TAG, "logEvent " + eventName);
	}

	public static void logEvent(String eventName, String param, String value)
	{
		Log.d(TAG, "logEvent " + eventName + " " + param + " " + value);
	}
}
