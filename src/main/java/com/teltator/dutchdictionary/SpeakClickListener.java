/*
 * Handles a click on the meaning screen's speaker by asking the MeaningOfWord activity to speak
 * its shown word.
 */
package com.teltator.dutchdictionary;

import android.view.View;

class SpeakClickListener implements View.OnClickListener {
    final MeaningOfWord activity;

    SpeakClickListener(MeaningOfWord meaningOfWord) {
        activity = meaningOfWord;
    }

    /**
     * A click speaks the shown word.
     */
    public void onClick(View view) {
        activity.speakWord();
    }
}
