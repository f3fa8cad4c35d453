/*
 * Shows the favourite words. onCreateView loads an ad, asks the database for a favourites cursor
 * and wraps it in a WordListAdapter, and onDestroyView closes that cursor. The fragment owns the
 * cursor only for the life of its view, so the adapter must not read it after the view is
 * destroyed.
 */
package com.teltator.dutchdictionary;

import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.teltator.dutchdictionary.db.DBHelper;

/**
 * Fragment that displays a list of favorited words.
 */
public class FavoritesFragment extends Fragment {
    private String logTag = FavoritesFragment.class.getSimpleName();

    ListView listView;
    Cursor cursor;
    WordListAdapter adapter;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.layout_fav_fragment, container, false);
        AdView adView = (AdView) rootView.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        listView = (ListView) rootView.findViewById(R.id.lv_Fav);

        // Get all the favorite words from the database.
        cursor = DBHelper.getDatabase().getFavorites();
        cursor.moveToFirst();

        Log.e(logTag, "" + cursor.getCount());

        // Load the list adapter.
        adapter = new WordListAdapter(getActivity(), cursor);
        listView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new cursor is queried each time the view is created, so each view's cursor is released
        // together with that view.
        cursor.close();
    }
}
