package com.teltator.dutchdictionary;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.teltator.dutchdictionary.db.DictionaryDatabase;

import java.util.StringTokenizer;

/**
 * Fragment showing the dictionary's words.
 */
public class HomeFragment extends Fragment {

    private View rootView;
    private Context context;
    EditText searchBox;
    ListView wordList;
    Cursor resultCursor;
    DictionaryDatabase database;
    WordCursorAdapter cursorAdapter;
    SharedPreferences prefs;
    private ImageView clearIcon;

    private String query = "";
    // Swaps the search result cursor into the list adapter.
    final Handler searchHandler = new SearchHandler(this);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.home_fragment, container, false);

        // Load the ad.
        AdView adView = (AdView) rootView.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        // Take the entry name from the resource name of the title view.
        TextView selection = (TextView) rootView.findViewById(R.id.ShineDutchDictionary123);
        // getResourceName gives "package:type/entry", for example
        // "pkg:id/ShineDutchDictionary123", and the second "/" token is "ShineDutchDictionary123".
        String path = selection.getResources().getResourceName(selection.getId());
        StringTokenizer tokenizer = new StringTokenizer(path, "/");

        // Skips the "package:type" token.
        tokenizer.nextToken();
        String data = tokenizer.nextToken();

        searchBox = (EditText) rootView.findViewById(R.id.et_Home_Search_Box);
        wordList = (ListView) rootView.findViewById(R.id.lv_Home_Display_Word);

        // Focus goes to the list, not the search box, together with the hidden keyboard mode set
        // below.
        wordList.requestFocus();
        clearIcon = (ImageView) rootView.findViewById(R.id.imgClose);

        // Appends "@", giving for example "ShineDutchDictionary123@". Both adapters pass this to
        // WordFormatter.formatMeaning.
        String home_db = data + "@";
        // Set the "data" variable in shared preferences so the adapters can read it.
        prefs = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("Data", home_db);
        // commit() writes synchronously, so adapters created later by LoadWordsTask read the new
        // value.
        editor.commit();

        // Set up the search field to react each time its text changes.
        searchBox.addTextChangedListener(new SearchTextWatcher(this));

        // Set up the x icon to remove the search field text when it's clicked
        clearIcon.setOnClickListener(new ClearSearchListener(this));

        // Keep a reference to the hosting activity.
        context = getActivity();

        // Open the database and load all the words asynchronously.
        database = new DictionaryDatabase(getActivity());
        database.open();

        LoadWordsTask loadWordsTask = new LoadWordsTask(this);
        // cursorAdapter stays null until this task's onPostExecute sets it.
        loadWordsTask.execute();

        // KEEP THE TOUCH KEY BOARD HIDDEN
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        return rootView;
    }

}
