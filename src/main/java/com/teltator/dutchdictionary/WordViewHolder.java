/*
 * Caches one list row's word, meaning and row views so a recycled row skips its view lookups.
 */
package com.teltator.dutchdictionary;

import android.widget.LinearLayout;
import android.widget.TextView;

public class WordViewHolder {
    final WordListAdapter adapter;
    TextView wordView;
    TextView meaningView;
    LinearLayout rowLayout;

    public WordViewHolder(WordListAdapter adapter) {
        this.adapter = adapter;
    }
}
