package air.air.make.city.idle.build.game;

import android.app.Application;

import com.adcolony.sdk.Sdk;

/** The app's start: gives the SDK the application context, so pushes can look up their icon and sound. */
public class GameApplication extends Application
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		Sdk.getInstance().setContext(getApplicationContext());
	}
}
