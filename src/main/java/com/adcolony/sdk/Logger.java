package com.adcolony.sdk;

import android.util.Log;

public class Logger
{
	/** Logs at debug level when debug is set, else at info level. */
	public static void log(String tag, String message, boolean debug)
	{
		if (debug)
		{
			Log.d(tag, message);
		}
		else
		{
			Log.i(tag, message);
		}
	}

	/** Errors are logged whatever debug says. */
	public static void error(String tag, String message, Throwable throwable, boolean debug)
	{
		Log.e(tag, message, throwable);
	}
}
