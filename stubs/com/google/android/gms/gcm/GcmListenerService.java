// Stand-in for Google's push client (play-services-gcm is not served): a Service that takes a push intent as
// GCM delivers it, the push's data as the intent's extras with "from" among them, and hands it on.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service
{
	public abstract void onMessageReceived(String from, Bundle data);

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		Bundle data = intent.getExtras();
		if (data == null)
		{
			data = new Bundle();
		}
		String from = data.getString("from");
		data.remove("from");
		onMessageReceived(from, data);
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
}
