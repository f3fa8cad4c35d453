package com.teltator.dutchdictionary;

import com.google.android.gms.ads.AdListener;

/**
 * Calls MainActivity.loadAdRequest whenever the interstitial ad is closed.
 */
class MainAdListener extends AdListener {
    final MainActivity activity;

    MainAdListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onAdClosed() {
        activity.loadAdRequest();
    }
}
