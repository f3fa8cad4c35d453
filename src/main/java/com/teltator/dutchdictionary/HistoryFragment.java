/*
 * Shows the history words the same way as the favourites screen. A cursor from getHistory is
 * wrapped in a WordListAdapter when the view is created and closed when the view is destroyed.
 */
package com.teltator.dutchdictionary;

import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.teltator.dutchdictionary.db.DBHelper;

public class HistoryFragment extends Fragment {

    ListView listView;
    Cursor cursor;
    WordListAdapter adapter;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.layout_history_fragment, container, false);
        AdView adView = (AdView) rootView.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        listView = (ListView) rootView.findViewById(R.id.lv_history);

        // Get all the history words from the database.
        cursor = DBHelper.getDatabase().getHistory();
        cursor.moveToFirst();

        // Load the list adapter.
        adapter = new WordListAdapter(getActivity(), cursor);
        // The adapter reads columns 0 to 2 of this cursor by position, so getHistory must return
        // the key, word and meaning in that order.
        listView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cursor.close();
    }
}
