// Small replacement for a renamed copy of Android's support library (served by no registry under this name):
// called members only, handed on to the framework's NotificationManager.
package fgl.android.support.v4.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class NotificationManagerCompat
{
	private final NotificationManager manager;

	private NotificationManagerCompat(Context context)
	{
		manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public static NotificationManagerCompat from(Context context)
	{
		return new NotificationManagerCompat(context);
	}

	public void notify(int id, Notification notification)
	{
		manager.notify(id, notification);
	}
}
