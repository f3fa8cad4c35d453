/*
 * Shows one dictionary entry. The word key arrives in the "Word" extra, its history count is
 * bumped, and the matching row fills the word and meaning views, with the meaning passed through
 * WordFormatter together with the saved "Data" preference. The row's favourite flag sets the
 * initial star icon, and the favourite, share and speak listeners are each handed this activity.
 * Text-to-speech starts in onCreate and becomes usable once onInit reports success; onDestroy
 * releases both the speech engine and the cursor.
 */
package com.teltator.dutchdictionary;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.teltator.dutchdictionary.db.DBHelper;

import java.util.Locale;

public class MeaningOfWord extends AppCompatActivity implements TextToSpeech.OnInitListener {

    TextView wordText;
    TextView meaningText;

    /**
     * Created in onCreate with this activity as the init listener, so onInit runs once the engine
     * is ready.
     */
    TextToSpeech tts;
    ImageView speakButton;
    ImageView shareButton;
    Cursor wordCursor;
    Cursor extraCursor;
    String word;

    Toolbar toolbar;
    ImageButton favButton;
    SharedPreferences prefs;
    Boolean isFavorite=false;

    private String tag = MeaningOfWord.class.getSimpleName();
    String savedData="";
    private TextView titleText;

    /**
     * Speaks the word as currently shown on screen, at pitch 0.6 (1.0 is normal), flushing any
     * queued speech. Devices newer than LOLLIPOP_MR1 use the overload taking a Bundle and an
     * utterance id; older ones use the HashMap overload.
     */
    final void speakWord()
    {

        String toSpeak = wordText.getText().toString();

        System.out.println("String value:- "+ toSpeak);
        System.out.println("String value from text view:- "+ wordText.getText().toString());
        tts.setPitch(0.6f);
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
        }
        else
        {
            tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    /**
     * Uses fav_y for true and fav_n for false; a null Boolean would throw when unboxed.
     */
    public void updateFavIcon(Boolean pValue)
    {
        if(pValue){
            favButton.setImageResource(R.drawable.fav_y);

        }else{

            favButton.setImageResource(R.drawable.fav_n);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Typeface tf;
        super.onCreate(savedInstanceState);
        setContentView( R.layout.meaning_of_word);

        toolbar = (Toolbar) findViewById(R.id.app_bar_simple);
        setSupportActionBar(toolbar);

        titleText = (TextView) findViewById(R.id.textViewActivityTitle);
        titleText.setText("Meaning of Word");  //set activity title

        getSupportActionBar().setTitle("");

        AdRequest mAdRequest = new AdRequest.Builder().build();
        AdView mAdView = (AdView) findViewById(R.id.adViewmeaning);
        mAdView.loadAd(mAdRequest);

        wordText = (TextView) findViewById(R.id.tv_Meaning_Display_Word);
        meaningText = (TextView) findViewById(R.id.tv_Meaning_Display_Mean);
        shareButton = (ImageView) findViewById(R.id.iv_Share);

        speakButton = (ImageView) findViewById(R.id.iv_Meaning_Speak);
        favButton = (ImageButton) findViewById(R.id.imageButtonAddFav);

        tts = new TextToSpeech(this, this);

        Bundle data = getIntent().getExtras();
        word = data.getString("Word");
        // The history update runs before the lookup, on every onCreate of this screen, including
        // recreation.
        DBHelper.getDatabase().incrementHistory(word);
        wordCursor = DBHelper.getDatabase().getWordById(word);

        // Same preferences file and "Data" key the quiz reads, so meanings are formatted alike on
        // both screens.
        prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        // Assumes getWordById returned a row. Column 1 is shown as the word, column 2 as the meaning
        // and column 4 as the favourite flag.
        wordCursor.moveToFirst();

        // The font is loaded from assets on each creation and applied only to the meaning text.
        tf = Typeface.createFromAsset(getAssets(), "fonts/shruti.ttf" );
        meaningText.setTypeface(tf);


        savedData = prefs.getString("Data", "");

        wordText.setText(wordCursor.getString(1).trim());

        meaningText.setText(WordFormatter.formatMeaning(wordCursor.getString(2).trim(), savedData));

        Log.e(tag, wordCursor.getColumnName(0)+ wordCursor.getColumnName(1)+wordCursor.getColumnName(2)+wordCursor.getColumnName(3)+wordCursor.getColumnName(4));

        //Check for fav

        if(wordCursor.getString(4).equals("0")){

            // Only the exact string "0" in column 4 means not favourite; any other value counts as
            // favourite.
            isFavorite = false;
        }else{

            isFavorite = true;
        }
        Log.e(tag, " fav is : " + isFavorite);
        updateFavIcon(isFavorite);

        //On Favourite Button click
        favButton.setOnClickListener(new FavouriteToggleListener(this));

        //Share click
        shareButton.setOnClickListener(new ShareClickListener(this));

        //speaker click
        speakButton.setOnClickListener(new SpeakClickListener(this));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        //On Favourite Text click
        findViewById(R.id.tv_Add_to_Fav).setOnClickListener(new AddFavouriteListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onDestroy()
    {
        // The engine is stopped and then shut down to release it, and the word cursor is closed
        // before the superclass call.
        if (tts != null)
        {
            tts.stop();
            tts.shutdown();
        }
        wordCursor.close();
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {

        // Locale.US is requested; missing or unsupported language data, like a failed
        // initialisation, only writes a log line, and the speak button is enabled only on full
        // success.
        if (status == TextToSpeech.SUCCESS)
        {
            int result = tts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED)
            {
                Log.e("TTS", "This Language is not supported");
            }
            else
            {
                speakButton.setEnabled(true);
            }
        }
        else
        {
            Log.e("TTS", "Initilization Failed!");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The toolbar's up arrow finishes this activity; other items fall through to the
            // default handling.
            case android.R.id.home:   //finish() for actionBar back button
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }



}
