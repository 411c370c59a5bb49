package com.adcolony.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Opened by a tap on a push notification: opens the app's launch activity with the push's extras. */
public class MessagingLaunchActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
		if (launch != null)
		{
			launch.putExtras(getIntent());
			startActivity(launch);
		}
		finish();
	}
}
