package com.teltator.dutchdictionary;

import android.view.View;

import com.teltator.dutchdictionary.db.DBHelper;

class AddFavouriteListener implements View.OnClickListener {
    final MeaningOfWord activity;

    AddFavouriteListener(MeaningOfWord meaningOfWord) {
        activity = meaningOfWord;
    }

    /**
     * A click adds the current word to the favourites.
     */
    public void onClick(View view) {
        DBHelper.getDatabase().addFavorite(activity.word);
    }
}
