/*
 * Opens MainActivity from the given splash screen and then finishes the splash, so pressing back
 * from the main screen does not return to it.
 */
package com.teltator.dutchdictionary;

import android.content.Intent;

class LaunchMainRunnable implements Runnable {
	
	final SplashScreen screen;
	
	LaunchMainRunnable(SplashScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {

		Intent intent = new Intent(screen, MainActivity.class);
		screen.startActivity(intent);
		screen.finish();
	}
}
