package com.teltator.dutchdictionary;

import com.teltator.dutchdictionary.db.DBHelper;

/**
 * Queries the database with the search text and notifies the handler.
 */
class SearchRunnable implements Runnable {
    final SearchTextWatcher listener;

    SearchRunnable(SearchTextWatcher searchTextWatcher) {
        listener = searchTextWatcher;
    }

    public void run() {
        // Runs off the handler's thread and hands the cursor over through the fragment field.
        listener.fragment.resultCursor = DBHelper.getDatabase().searchWords(
                listener.fragment.searchBox.getText().toString().trim());
        // The empty message only signals the handler to swap in resultCursor.
        listener.fragment.searchHandler.sendEmptyMessage(0);
    }
}
