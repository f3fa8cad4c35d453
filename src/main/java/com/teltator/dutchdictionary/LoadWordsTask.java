package com.teltator.dutchdictionary;

import android.os.AsyncTask;

import com.teltator.dutchdictionary.db.DBHelper;

class LoadWordsTask extends AsyncTask<Void, Void, Boolean> {
    final HomeFragment fragment;

    LoadWordsTask(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    // Query the database for all of the words.
    // Return true to indicate success.
    protected Boolean loadWords(Void... params) {
        // Runs in the background and hands the cursor over through the fragment field, closing the
        // cursor of the fragment's earlier view.
        if (fragment.resultCursor != null) {
            fragment.resultCursor.close();
        }
        fragment.resultCursor = DBHelper.getDatabase().getAllWords();
        // Only a null cursor counts as failure, so an empty cursor still succeeds.
        return fragment.resultCursor != null;
    }

    // This is called after the words have been loaded into the cursor.
    // Find the list view and set the DataAdapter.
    protected void applyResults(Boolean success) {
        super.onPostExecute(success);
        // On failure no adapter is set and the list stays empty.
        if (success) {
            // cursorAdapter is created only here, and SearchHandler needs it set before
            // swapping cursors.
            fragment.cursorAdapter = new WordCursorAdapter(fragment.getActivity(), fragment.resultCursor);
            fragment.wordList.setAdapter(fragment.cursorAdapter);
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return loadWords(params);
    }

    @Override
    protected void onPostExecute(Boolean success) {
        applyResults(success);
    }
}
