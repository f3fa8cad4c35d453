package com.teltator.dutchdictionary;

import com.google.android.gms.ads.AdListener;

/**
 * Calls FinalResult.loadAdRequest whenever c() is invoked.
 */
class FinalResultAdListener extends AdListener {
    final FinalResult activity;

    FinalResultAdListener(FinalResult finalResult) {
        activity = finalResult;
    }

    @Override
    public void c() {
        activity.loadAdRequest();
    }
}
