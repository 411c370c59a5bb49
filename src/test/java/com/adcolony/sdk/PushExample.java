/*
 * Prints, without asserting, what the push service makes of a full push and of a plain one holding
 * only a sender and a message, reusing the service test's deliver and fullPush helpers.
 */
package com.adcolony.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Does GCM's part and no more: delivers two pushes to the service and prints each posted notification
 * and what the push store holds. Run it with: mvn -B test -Dtest=PushExample
 */
@RunWith(RobolectricTestRunner.class)
public class PushExample
{
	@Test
	public void run()
	{
		AdColonyPubServicesPushGcmListenerServiceTest.deliver(AdColonyPubServicesPushGcmListenerServiceTest.fullPush());
		Bundle plain = new Bundle();
		plain.putString("from", "1234");
		plain.putString("message", "hello");
		AdColonyPubServicesPushGcmListenerServiceTest.deliver(plain);

		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		// Reads ids 0 and 1, expecting one notification under each; an id never posted would give
		// null here and fail on the next line.
		for (int id = 0; id < 2; id++)
		{
			Notification n = shadowOf(manager).getNotification(id);
			Intent tap = shadowOf(n.contentIntent).getSavedIntent();
			// Colour prints as eight hex digits with alpha: #FF8800 parses to 0xFFFF8800 and shows
			// as #ffff8800.
			System.out.println("notification id=" + id + " title=" + n.extras.getString(Notification.EXTRA_TITLE)
					+ " text=" + n.extras.getCharSequence(Notification.EXTRA_TEXT)
					+ " colour=#" + Integer.toHexString(n.color) + " smallIcon=0x" + Integer.toHexString(n.getSmallIcon().getResId())
					+ " sound=" + n.sound + " defaults=" + n.defaults
					+ " tap=" + tap.getComponent().getClassName() + " " + tap.getExtras());
		}
		// The list's toString calls each entry's toString, giving one bracketed, comma-separated
		// line.
		System.out.println("push store: " + Sdk.getInstance().getPushStore());
	}
}
