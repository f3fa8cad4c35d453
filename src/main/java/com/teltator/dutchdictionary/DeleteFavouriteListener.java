package com.teltator.dutchdictionary;

import android.view.View;

import com.teltator.dutchdictionary.db.DBHelper;

class DeleteFavouriteListener implements View.OnClickListener {
    final MeaningOfWord activity;

    DeleteFavouriteListener(MeaningOfWord meaningOfWord) {
        activity = meaningOfWord;
    }

    /**
     * A click calls addFavorite for the current word, and nothing is removed here.
     */
    public void onClick(View view) {
        DBHelper.getDatabase().addFavorite(activity.word);
    }
}
