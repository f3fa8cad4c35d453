/*
 * Opens the meaning screen for a clicked row of a favourites or history list. It sends the column
 * 0 text that WordListAdapter.getView stored as the row's tag.
 */
package com.teltator.dutchdictionary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ListWordClickListener implements View.OnClickListener {
    final WordListAdapter adapter;

    ListWordClickListener(WordListAdapter wordListAdapter) {
        adapter = wordListAdapter;
    }

    public void onClick(View view) {
        String word = String.valueOf(view.getTag());

        // The adapter's context is the one it was built with, and it is used to start
        // MeaningOfWord.
        Intent intent = new Intent(adapter.context, MeaningOfWord.class);
        Bundle bundle = new Bundle();
        bundle.putString("Word", word);
        System.out.println("Position:- " + word);
        intent.putExtras(bundle);
        adapter.context.startActivity(intent);
    }
}
