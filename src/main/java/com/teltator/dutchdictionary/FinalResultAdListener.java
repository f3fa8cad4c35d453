package com.teltator.dutchdictionary;

import com.google.android.gms.ads.AdListener;

/**
 * Calls FinalResult.loadAdRequest whenever the interstitial ad is closed.
 */
class FinalResultAdListener extends AdListener {
    final FinalResult activity;

    FinalResultAdListener(FinalResult finalResult) {
        activity = finalResult;
    }

    @Override
    public void onAdClosed() {
        activity.loadAdRequest();
    }
}
