/*
 * Turns an incoming GCM push bundle into a status-bar notification, and records pushes that carry
 * an "adColonyPubServices" entry in the SDK push store. onMessageReceived hands each message to
 * handleNotification, which marks the bundle, saves it, then reads title, body, color, sound and
 * icon from its nested "notification" bundle. Sound and icon names are resolved to resource ids
 * through the SDK context's package. A tap opens MessagingLaunchActivity with the whole bundle as
 * extras. The SDK notification id serves as both request code and notification id and is then
 * incremented, so successive pushes do not replace each other.
 */
package com.adcolony.sdk;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;

import fgl.android.support.v4.app.NotificationCompat;
import fgl.android.support.v4.app.NotificationManagerCompat;

public class AdColonyPubServicesPushGcmListenerService extends GcmListenerService
{
	/**
	 * Fetched again on each handled message, just before notify needs it.
	 */
	private NotificationManagerCompat notificationManager;


    @Override
    public void onMessageReceived(String from, Bundle bundle)
    {
    	Logger.log("AdColonyPubServicesPushGcmListenerService", "OnMessageReceived", true);
    	handleNotification(from, bundle);
    }

	private void handleNotification(String from, Bundle bundle)
	{
		Logger.log("AdColonyPubServicesPushGcmListenerService", "gcm notification bundle=" + bundle.toString(), true);
		// Set before the bundle is copied into the launch intent, so the opened activity receives
		// this flag among its extras.
		bundle.putBoolean("receivedInForeground", true);
		saveNotification(bundle);

		notificationManager = NotificationManagerCompat.from(this);

		String title = null;
		String contentText = null;
		String color = null;
		String sound = null;
		String icon = null;
		// Every display field is optional; without a "notification" bundle all stay null, and only
		// the default icon and default sound apply.
		Bundle notificationBundle = bundle.getBundle("notification");
		if (notificationBundle != null) {
			title = notificationBundle.getString("title");
			contentText = notificationBundle.getString("body");
			color = notificationBundle.getString("color");
			sound = notificationBundle.getString("sound");
			icon = notificationBundle.getString("icon");
		}

		// -1 means no color was given or the parser did not accept it, and the check further down
		// skips setColor for it.
		int colorValue = -1;
		try {
			colorValue = color != null ? Color.parseColor(color) : -1;
		} catch (IllegalArgumentException e) {
			// colorValue stays -1
		}

		int soundRawId = 0;
		// -1 (no icon given) and 0 (no drawable of that name) mean "use the SDK default icon", which
		// is applied inside the try below.
		int iconImageId = -1;
		String packageName = null;

		// Without a context or package name, no sound or icon lookup happens, and the defaults
		// below are used.
		if (Sdk.getInstance().getContext() != null)
		{
			packageName = Sdk.getInstance().getContext().getPackageName();
			if (packageName != null)
			{
				if (sound != null)
				{
					// getIdentifier returns 0 for an unknown name, which later counts as no custom
					// sound.
					soundRawId = Sdk.getInstance().getContext().getResources().getIdentifier(sound, "raw", packageName);
				}

				if (icon != null)
				{
					iconImageId = Sdk.getInstance().getContext().getResources().getIdentifier(icon, "drawable", packageName);
				}
			}
		}

		try {
			iconImageId = iconImageId == -1 || iconImageId == 0 ? Sdk.getInstance().getDefaultIconResId() : iconImageId;

			Intent intent = new Intent(this, MessagingLaunchActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

			intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			intent.putExtras(bundle);
			// The notification id as request code gives each push its own PendingIntent and extras.
			PendingIntent pushIntent = PendingIntent.getActivity(this, Sdk.getInstance().getNotificationId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

			NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
			.setAutoCancel(true)
			.setSmallIcon(iconImageId)
			.setContentIntent(pushIntent);

			if(title != null)
			{
				builder.setContentTitle(title);
			}

			if(contentText != null)
			{
				// BigTextStyle lets a long body expand, while setContentText still gives the
				// collapsed one-line text.
				NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle().bigText(contentText);
				builder.setStyle(textStyle).setContentText(contentText);
			}

			if (soundRawId != 0 && packageName != null)
			{
				Uri soundUri = Uri.parse("android.resource://" + packageName + "/" + soundRawId);
				builder.setSound(soundUri);
			}

			if (colorValue != -1)
			{
				builder.setColor(colorValue);
			}

			// The default sound only where no custom sound was set, as the flag would override it.
			builder.setDefaults(soundRawId != 0 ? 0 : Notification.DEFAULT_SOUND);

			// The id is read before it is incremented, so it matches the PendingIntent request
			// code above.
			notificationManager.notify(Sdk.getInstance().getNotificationId(), builder.build());
			Sdk.getInstance().incrementNotificationId();
		} catch(Exception e) {
			// Any failure here is only logged; the push was already saved by this point.
			Logger.error("AdColonyPubServicesPushGcmListenerService", "Received Push Message but could not render it in the status bar: error Message =" + e.getMessage(), e , false);
		}
	}

	/**
	 * Stores a record only when the bundle has an "adColonyPubServices" entry, keeping its string
	 * form and the current time; other pushes are shown but not stored.
	 */
	private void saveNotification(Bundle bundle)
	{
		AdColonyPubServicesPushNotification notification = new AdColonyPubServicesPushNotification();
		notification.setTimestamp(System.currentTimeMillis());

		Object data = bundle.get("adColonyPubServices");
		if(data != null)
		{
			notification.setAdColonyPush(true);
			notification.setData(data.toString());
			notification.setReceived(true);
			Sdk.getInstance().getPushStore().add(notification);
		}
	}
}
