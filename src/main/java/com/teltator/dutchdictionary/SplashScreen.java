/*
 * Shows the splash layout, calls DBHelper.getDatabase once and posts LaunchMainRunnable on a
 * Handler to open the main screen 3000 ms later.
 */
package com.teltator.dutchdictionary;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.teltator.dutchdictionary.db.DBHelper;

public class SplashScreen extends Activity{

	Handler handler = new Handler();

	final Runnable startMainRunnable = new LaunchMainRunnable(this);


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView( R.layout.layout_splash_screen);
		DBHelper.getDatabase();
		handler.postDelayed(startMainRunnable, 3000);

	}

}
