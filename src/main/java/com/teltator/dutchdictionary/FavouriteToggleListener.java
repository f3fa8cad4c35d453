package com.teltator.dutchdictionary;

import android.view.View;

import com.teltator.dutchdictionary.db.DBHelper;

class FavouriteToggleListener implements View.OnClickListener {
    final MeaningOfWord activity;

    FavouriteToggleListener(MeaningOfWord meaningOfWord) {
        activity = meaningOfWord;
    }

    public void onClick(View view) {
        // Get the favorite value for the current word.
        activity.extraCursor = DBHelper.getDatabase().getWordById(activity.word);

        // A favorite value of 0 means the word is not a favorite yet; toggle it.
        if (activity.extraCursor.getString(4).equals("0")) {
            DBHelper.getDatabase().addFavorite(activity.word);
            activity.isFavorite = true;
        } else {
            activity.isFavorite = false;
            DBHelper.getDatabase().removeFavorite(activity.word);
        }
        activity.extraCursor.close();

        // The icon is updated only after the database write.
        activity.updateFavIcon(activity.isFavorite);
    }
}
