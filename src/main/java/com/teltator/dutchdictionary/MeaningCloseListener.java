package com.teltator.dutchdictionary;

import android.view.View;

class MeaningCloseListener implements View.OnClickListener {
    final MeaningOfWord activity;

    MeaningCloseListener(MeaningOfWord meaningOfWord) {
        activity = meaningOfWord;
    }

    /**
     * A click only calls speakWord, and nothing is closed here.
     */
    public void onClick(View view) {
        activity.speakWord();
    }
}
