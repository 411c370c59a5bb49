// Small replacement for a renamed copy of Android's support library (served by no registry under this name):
// called members only, handed on to the framework's Notification.Builder.
package fgl.android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class NotificationCompat
{
	public static class Builder
	{
		private final Notification.Builder builder;

		public Builder(Context context)
		{
			builder = new Notification.Builder(context);
		}

		public Builder setAutoCancel(boolean autoCancel)
		{
			builder.setAutoCancel(autoCancel);
			return this;
		}

		public Builder setSmallIcon(int icon)
		{
			builder.setSmallIcon(icon);
			return this;
		}

		public Builder setContentIntent(PendingIntent intent)
		{
			builder.setContentIntent(intent);
			return this;
		}

		public Builder setContentTitle(CharSequence title)
		{
			builder.setContentTitle(title);
			return this;
		}

		public Builder setContentText(CharSequence text)
		{
			builder.setContentText(text);
			return this;
		}

		public Builder setStyle(BigTextStyle style)
		{
			builder.setStyle(style.style);
			return this;
		}

		public Builder setSound(Uri sound)
		{
			builder.setSound(sound);
			return this;
		}

		/**
		 * Passed straight to Notification.Builder, which has setColor only from API 21; the
		 * support library's builder keeps the colour and applies it only where the device supports
		 * it.
		 */
		public Builder setColor(int color)
		{
			builder.setColor(color);
			return this;
		}

		public Builder setDefaults(int defaults)
		{
			builder.setDefaults(defaults);
			return this;
		}

		public Notification build()
		{
			return builder.build();
		}
	}

	public static class BigTextStyle
	{
		private final Notification.BigTextStyle style = new Notification.BigTextStyle();

		public BigTextStyle bigText(CharSequence text)
		{
			style.bigText(text);
			return this;
		}
	}
}
