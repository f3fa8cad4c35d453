/*
 * Opens the word's meaning screen when a row of the home list is clicked. The word comes from the
 * tag that WordCursorAdapter.bindView set on the row.
 */
package com.teltator.dutchdictionary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class CursorWordClickListener implements View.OnClickListener {
    final WordCursorAdapter adapter;
    final Context context;

    CursorWordClickListener(WordCursorAdapter wordCursorAdapter, Context context) {
        adapter = wordCursorAdapter;
        this.context = context;
    }

    public void onClick(View view) {
        // Get the word and start new activity with word passed
        String word = String.valueOf(view.getTag());

        Intent intent = new Intent(context, MeaningOfWord.class);
        Bundle bundle = new Bundle();
        // The value stored under the "Word" key is the cursor's column 1 text, not the word shown
        // on the row, which comes from column 2.
        bundle.putString("Word", word);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
