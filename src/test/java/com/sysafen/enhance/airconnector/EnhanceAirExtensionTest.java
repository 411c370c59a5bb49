/*
 * Loads EnhanceAirExtension as the AIR runtime does and calls its functions by name, then checks
 * two logs: FglEnhance logs each call it gets under its TAG, and the context logs each status
 * event under FREContext.TAG. Readiness and rewards come from FglEnhance's static answers, set
 * before the calls that need them.
 */
package com.sysafen.enhance.airconnector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.sysafen.enhance.connector.FglEnhance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EnhanceAirExtensionTest
{
	private FREContext context;
	private Map<String, FREFunction> functions;

	@Before
	public void loadAsTheRuntimeDoes()
	{
		EnhanceAirExtension extension = new EnhanceAirExtension();
		extension.initialize();
		context = extension.createContext("");
		functions = context.getFunctions();
		// Those answers are static and outlive a test, so each test starts from not ready and no
		// reward.
		FglEnhance.answerForTest(false, null, 0);
		// Clears lines left by loading and by earlier tests, so logged() sees only this test's.
		ShadowLog.clear();
	}

	/**
	 * With no arguments an empty array is passed, which the missing-argument test relies on.
	 */
	private FREObject call(String name, FREObject... args)
	{
		return functions.get(name).call(context, args);
	}

	private static FREObject string(String value)
	{
		return FREObject.newObject(value);
	}

	private static List<String> logged(String tag)
	{
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
		{
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void interstitialAskedAndShownByPlacement()
	{
		// False because @Before set not ready; the next answer flips it for the second check.
		assertFalse(call("isInterstitialReady", string("level_end")).getAsBool());
		FglEnhance.answerForTest(true, null, 0);
		assertTrue(call("isInterstitialReady", string("level_end")).getAsBool());
		// Show functions return null rather than a boolean.
		assertNull(call("showInterstitialAd", string("level_end")));
		assertEquals(Arrays.asList("isInterstitialReady level_end", "isInterstitialReady level_end",
				"showInterstitialAd level_end"), logged(FglEnhance.TAG));
	}

	@Test
	public void rewardedAdResultsComeBackAsStatusEvents()
	{
		assertFalse(call("isRewardedAdReady", string("coins")).getAsBool());
		call("showRewardedAd", string("coins"));
		FglEnhance.answerForTest(true, FglEnhance.RewardType.COINS, 25);
		call("showRewardedAd", string("coins"));
		FglEnhance.answerForTest(true, FglEnhance.RewardType.ITEM, 1);
		call("showRewardedAd", string("item"));
		FglEnhance.answerForTest(true, null, 0);
		call("showRewardedAd", string("coins"));
		// Each showRewardedAd gives one event: not ready gives onRewardUnavailable, 25 COINS
		// onCoinsRewardGranted with level 25, ITEM onItemRewardGranted with no level text, and
		// ready with no reward onRewardDeclined.
		assertEquals(Arrays.asList("code=onRewardUnavailable level=", "code=onCoinsRewardGranted level=25",
				"code=onItemRewardGranted level=", "code=onRewardDeclined level="), logged(FREContext.TAG));
	}

	@Test
	public void specialOfferAndOfferwallReachTheConnector()
	{
		FglEnhance.answerForTest(true, null, 0);
		assertTrue(call("isSpecialOfferReady").getAsBool());
		assertNull(call("showSpecialOffer"));
		assertTrue(call("isOfferwallReady").getAsBool());
		assertNull(call("showOfferwall"));
		assertEquals(Arrays.asList("isSpecialOfferReady", "showSpecialOffer", "isOfferwallReady", "showOfferwall"),
				logged(FglEnhance.TAG));
	}

	@Test
	public void logEventPicksTheOverloadByItsArguments()
	{
		call("logEvent", string("start"));
		call("logEvent", string("buy"), string("item"));
		call("logEvent", string("buy"), string("item"), string("house"));
		call("logEvent", string("buy"), FREObject.newObject(true), string("house"));
		call("logEvent");
		call("logEvent", FREObject.newObject(true), string("item"));
		// Six calls, four lines: one string uses the one-argument logEvent, two strings the
		// three-argument one with a null value, a non-string second argument drops to the
		// one-argument form, and no arguments or a non-string first argument log nothing.
		assertEquals(Arrays.asList("logEvent start", "logEvent buy item null", "logEvent buy item house", "logEvent buy"),
				logged(FglEnhance.TAG));
	}

	@Test
	public void missingOrWrongArgumentGivesNullAndNoCall()
	{
		assertNull(call("isInterstitialReady"));
		assertNull(call("isRewardedAdReady", FREObject.newObject(true)));
		assertNull(call("showInterstitialAd"));
		assertNull(call("showRewardedAd"));
		// Checked on both tags: a missing or non-string placement reaches neither the connector
		// nor the status events.
		assertTrue(logged(FglEnhance.TAG).isEmpty());
		assertTrue(logged(FREContext.TAG).isEmpty());
	}
}
