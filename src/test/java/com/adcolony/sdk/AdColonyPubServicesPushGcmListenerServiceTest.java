/*
 * Drives AdColonyPubServicesPushGcmListenerService through Robolectric as GCM would, then checks
 * what it posted through the shadow NotificationManager and what it added to Sdk's shared push
 * store; the last test opens MessagingLaunchActivity as a tap would. Store checks count from the
 * size before delivery, so they hold whatever earlier deliveries left there.
 */
package com.adcolony.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.air.make.city.idle.build.game.R;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdColonyPubServicesPushGcmListenerServiceTest
{
	/** Delivers a push as GCM does: its data as the intent's extras. */
	static void deliver(Bundle data)
	{
		// The tests read results right after this returns, so they rely on the service posting and
		// saving within onStartCommand.
		Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(data);
		Robolectric.buildService(AdColonyPubServicesPushGcmListenerService.class, intent).create().startCommand(0, 1);
	}

	static Bundle fullPush()
	{
		Bundle notification = new Bundle();
		notification.putString("title", "City");
		notification.putString("body", "Your taxes are ready");
		notification.putString("color", "#FF8800");
		notification.putString("icon", "icon");
		Bundle push = new Bundle();
		push.putString("from", "1234");
		push.putBundle("notification", notification);
		push.putString("adColonyPubServices", "{\"campaign\":7}");
		return push;
	}

	private static List<Notification> posted()
	{
		Context context = RuntimeEnvironment.getApplication();
		return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	@Test
	public void fullPushIsShownAndSaved()
	{
		// Index saved is where the new entry lands, whatever earlier tests left in the store.
		int saved = Sdk.getInstance().getPushStore().size();
		deliver(fullPush());

		Notification shown = posted().get(0);
		assertEquals("City", shown.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Your taxes are ready", shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
		// The colour is the parsed ARGB int, 0xFFFF8800 for #FF8800, and the icon name "icon" must
		// resolve to R.drawable.icon.
		assertEquals(Color.parseColor("#FF8800"), shown.color);
		assertEquals(R.drawable.icon, shown.getSmallIcon().getResId());
		assertTrue((shown.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		// contentIntent is a PendingIntent; its shadow gives back the Intent it wraps, the one a
		// tap would send.
		Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
		assertEquals(MessagingLaunchActivity.class.getName(), tap.getComponent().getClassName());
		assertTrue(tap.getBooleanExtra("receivedInForeground", false));
		assertEquals("{\"campaign\":7}", tap.getStringExtra("adColonyPubServices"));

		List<AdColonyPubServicesPushNotification> store = Sdk.getInstance().getPushStore();
		assertEquals(saved + 1, store.size());
		assertEquals("{\"campaign\":7}", store.get(saved).getData());
	}

	@Test
	public void plainPushesGetTheAppIconTheirOwnIdsAndAreNotSaved()
	{
		int saved = Sdk.getInstance().getPushStore().size();
		deliver(new Bundle());
		deliver(fullPush());

		List<Notification> shown = posted();
		// Two entries show the pushes got different ids: notify with a reused id replaces the
		// earlier notification and would leave one.
		assertEquals(2, shown.size());
		// The order of getAllNotifications is not relied on; the plain push is the one without a
		// title.
		Notification plain = shown.get(0).extras.getString(Notification.EXTRA_TITLE) == null ? shown.get(0) : shown.get(1);
		assertNull(plain.extras.getString(Notification.EXTRA_TITLE));
		// An empty push names no icon, so it gets the application's icon, which the test expects
		// to be R.drawable.icon.
		assertEquals(R.drawable.icon, plain.getSmallIcon().getResId());
		// Two deliveries but one more entry: the empty push adds nothing to the store.
		assertEquals(saved + 1, Sdk.getInstance().getPushStore().size());
	}

	@Test
	public void pushWithAnUnknownIconAndAnUnreadableColourIsStillShownWithTheAppIcon()
	{
		Bundle push = fullPush();
		// "no_such_icon" names no drawable, so the icon falls back as for a push that names none.
		push.getBundle("notification").putString("icon", "no_such_icon");
		push.getBundle("notification").putString("color", "not a colour");
		deliver(push);

		Notification shown = posted().get(0);
		assertEquals("City", shown.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(R.drawable.icon, shown.getSmallIcon().getResId());
		// Color.parseColor throws IllegalArgumentException on such text, so this shows the failure
		// is caught and the push still posted with the default colour.
		assertEquals(Notification.COLOR_DEFAULT, shown.color);
	}

	@Test
	public void tapOpensTheAppWithThePushExtras()
	{
		// Robolectric's package manager knows no launcher activity, so one is registered with a
		// MAIN/LAUNCHER filter; without it getLaunchIntentForPackage gives null and
		// MessagingLaunchActivity only finishes.
		ComponentName launcher = new ComponentName(RuntimeEnvironment.getApplication(), "air.air.make.city.idle.build.game.LaunchActivity");
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(launcher);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(launcher, filter);

		Intent tap = new Intent(RuntimeEnvironment.getApplication(), MessagingLaunchActivity.class).putExtras(fullPush());
		Activity activity = Robolectric.buildActivity(MessagingLaunchActivity.class, tap).create().get();

		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(launcher, opened.getComponent());
		assertEquals("{\"campaign\":7}", opened.getStringExtra("adColonyPubServices"));
		assertTrue(activity.isFinishing());
	}
}
