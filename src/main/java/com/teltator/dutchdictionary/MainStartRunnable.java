package com.teltator.dutchdictionary;

/**
 * Runs activity.drawerToggle.syncState() when posted, so drawerToggle must already be set.
 */
class MainStartRunnable implements Runnable {
    final MainActivity activity;

    MainStartRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public void run() {
        activity.drawerToggle.syncState();
    }
}
