package com.teltator.dutchdictionary;

import com.google.android.gms.ads.a_2;

/**
 * Calls FinalResult.loadAdRequest whenever c() is invoked.
 */
class FinalResultAdListener extends a_2 {
    final FinalResult activity;

    FinalResultAdListener(FinalResult finalResult) {
        activity = finalResult;
    }

    @Override
    public void c() {
        activity.loadAdRequest();
    }
}
