package com.teltator.dutchdictionary;

import android.content.Intent;
import android.view.View;

/**
 * Shares the shown word and its meaning as plain text through a chooser.
 */
class ShareClickListener implements View.OnClickListener {
    final MeaningOfWord activity;

    ShareClickListener(MeaningOfWord meaningOfWord) {
        activity = meaningOfWord;
    }

    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.wordText.getText() + ": " + activity.meaningText.getText());
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }
}
