package com.sysafen.enhance.airconnector;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the AIR runtime's part and no more: loads the extension, calls each function by its name and
 * prints what it returns; the log lines show what reached the ad connector and each status event.
 * Run it with: mvn -B test -Dtest=AirExtensionExample
 */
@RunWith(RobolectricTestRunner.class)
public class AirExtensionExample
{
	private FREContext context;
	private Map<String, FREFunction> functions;

	@Test
	public void run()
	{
		ShadowLog.stream = System.out;
		FREExtension extension = new EnhanceAirExtension();
		extension.initialize();
		context = extension.createContext("");
		functions = context.getFunctions();

		call("isInterstitialReady", "level_end");
		call("showInterstitialAd", "level_end");
		call("isRewardedAdReady", "double_coins");
		call("showRewardedAd", "double_coins");
		call("isSpecialOfferReady");
		call("showSpecialOffer");
		call("isOfferwallReady");
		call("showOfferwall");
		call("logEvent", "game_started");
		call("logEvent", "building_built", "type", "house");
		call("isInterstitialReady");

		context.dispose();
		extension.dispose();
	}

	private void call(String name, String... args)
	{
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++)
		{
			objects[i] = FREObject.newObject(args[i]);
		}
		FREObject result = functions.get(name).call(context, objects);
		System.out.println(name + Arrays.toString(args) + " -> " + (result == null ? "null" : result.getAsBool()));
	}
}
