package com.teltator.dutchdictionary;

import com.google.android.gms.ads.AdListener;

/**
 * Calls MainActivity.loadAdRequest whenever c() is invoked.
 */
class MainAdListener extends AdListener {
    final MainActivity activity;

    MainAdListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void c() {
        activity.loadAdRequest();
    }
}
