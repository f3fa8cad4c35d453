package com.teltator.dutchdictionary;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Runs a SearchRunnable on a new thread each time the search text changes.
 */
class SearchTextWatcher implements TextWatcher {
    final HomeFragment fragment;

    SearchTextWatcher(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
        new Thread(new SearchRunnable(this)).start();
    }

    public void afterTextChanged(Editable editable) {
    }
}
