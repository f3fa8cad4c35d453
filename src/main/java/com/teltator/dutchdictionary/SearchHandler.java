/*
 * Delivers search results to the list on the handler's thread. Any message makes the adapter swap
 * in the fragment's latest result cursor, which SearchRunnable sets off that thread.
 */
package com.teltator.dutchdictionary;

import android.os.Handler;
import android.os.Message;

class SearchHandler extends Handler {
    final HomeFragment fragment;

    SearchHandler(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    public void handleMessage(Message message) {
        fragment.cursorAdapter.changeCursor(fragment.resultCursor);
        fragment.cursorAdapter.notifyDataSetChanged();
    }
}
