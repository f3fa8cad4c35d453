package com.teltator.dutchdictionary;

import android.view.View;

/**
 * Holds the fragment so it can reach the search box when the x icon is tapped.
 */
class ClearSearchListener implements View.OnClickListener {
    final HomeFragment fragment;

    ClearSearchListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    // Clear the search field.
    // This also triggers the TextWatcher.
    public void onClick(View view) {
        fragment.searchBox.setText("");
    }
}
