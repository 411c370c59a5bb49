package com.adcolony.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's shared state: the application context it is given at start, the id of the next push
 * notification and the pushes saved so far.
 */
public class Sdk
{
	private static final Sdk instance = new Sdk();

	private Context context;
	private int notificationId;
	private final List<AdColonyPubServicesPushNotification> pushStore = new ArrayList<AdColonyPubServicesPushNotification>();

	public static Sdk getInstance()
	{
		return instance;
	}

	public Context getContext()
	{
		return context;
	}

	public void setContext(Context context)
	{
		this.context = context;
	}

	/** The app's own icon, used when a push names none. */
	public int getDefaultIconResId()
	{
		return context.getApplicationInfo().icon;
	}

	public int getNotificationId()
	{
		return notificationId;
	}

	public void incrementNotificationId()
	{
		notificationId++;
	}

	public List<AdColonyPubServicesPushNotification> getPushStore()
	{
		return pushStore;
	}
}
