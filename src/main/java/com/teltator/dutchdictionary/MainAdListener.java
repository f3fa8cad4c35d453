package com.teltator.dutchdictionary;

import com.google.android.gms.ads.a_2;

/**
 * Calls MainActivity.loadAdRequest whenever c() is invoked.
 */
class MainAdListener extends a_2 {
    final MainActivity activity;

    MainAdListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void c() {
        activity.loadAdRequest();
    }
}
