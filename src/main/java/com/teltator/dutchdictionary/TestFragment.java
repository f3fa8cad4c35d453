/*
 * Runs a timed multiple-choice vocabulary quiz. onCreateView inflates the layout and loads the
 * shared preferences. onActivityCreated then calls setupViews, which finds the views, wires the
 * four option listeners, prepares the interstitial and calls startTest to start the round timer
 * and the first question. Each question comes from nextQuestion, which resets the options and
 * either draws a question through showQuestion or, while no usable cursor is held, hands off to
 * DataCheckTask. Option listeners score answers and start the delay timer, and TestAdListener
 * advances after an interstitial closes.
 */
package com.teltator.dutchdictionary;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.teltator.dutchdictionary.db.DBHelper;

import java.util.Random;

public class TestFragment extends Fragment {

    private View rootView;

    ProgressDialog loadingDialog;

    InterstitialAd interstitialAd;

    /**
     * Also called from TestAdListener after each close, because a shown interstitial has to load
     * again before it can appear a second time.
     */
    final void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        this.interstitialAd.loadAd(adRequest);
    }

    private void setupAd() {
        interstitialAd = new InterstitialAd(getActivity());
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.interstitialAdId));
        this.interstitialAd.setAdListener(new TestAdListener(this));
        loadAdRequest();

    }

    /**
     * Listeners and the interstitial are created before startTest, so the first question and its
     * isLoaded check do not meet null fields. The counter views start from the current counts, 0
     * for a new instance.
     */
    private void setupViews() {

        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setIndeterminate(true);
        loadingDialog.setMessage("Loading");

        AdRequest adRequestQuiz = new AdRequest.Builder().build();
        AdView adViewQuiz = (AdView) rootView.findViewById(R.id.adViewtest);
        adViewQuiz.loadAd(adRequestQuiz);
        questionText = (TextView) rootView.findViewById(R.id.tv_Test_Question);

        optionAText = (TextView) rootView.findViewById(R.id.tv_Test_OptoinA);
        optionBText = (TextView) rootView.findViewById(R.id.tv_Text_OptionB);
        optionCText = (TextView) rootView.findViewById(R.id.tv_Text_OptionC);
        optionDText = (TextView) rootView.findViewById(R.id.tv_Text_OptionD);

        trueCountText = (TextView) rootView.findViewById(R.id.tv_Test_True);
        timerText = (TextView) rootView.findViewById(R.id.tv_Test_Timer);
        falseCountText = (TextView) rootView.findViewById(R.id.tv_Test_False);

        optionALayout = (LinearLayout) rootView.findViewById(R.id.ll_Opt_A);
        optionBLayout = (LinearLayout) rootView.findViewById(R.id.ll_Opt_B);
        optionCLayout = (LinearLayout) rootView.findViewById(R.id.ll_Opt_C);
        optionDLayout = (LinearLayout) rootView.findViewById(R.id.ll_Opt_D);

        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/shruti.ttf");
        optionAText.setTypeface(tf);
        optionBText.setTypeface(tf);
        optionCText.setTypeface(tf);
        optionDText.setTypeface(tf);


        trueCountText.setText(String.valueOf(trueCount));
        falseCountText.setText(String.valueOf(falseCount));

        optionALayout.setOnClickListener(new OptionAClickListener(this));
        optionBLayout.setOnClickListener(new OptionBClickListener(this));
        optionCLayout.setOnClickListener(new OptionCClickListener(this));
        optionDLayout.setOnClickListener(new OptionDClickListener(this));

        setupAd();

        startTest();

    }

    Cursor cursor = null;

    Random random = new Random();

    /**
     * Gate for startTest's loop; cleared after its first pass and again by onDestroy, so the timer
     * and first question start at most once while it stays false.
     */
    boolean running = true;

    /**
     * A round lasts 61000 ms with a tick every 1000 ms; the pause after an answer lasts 2000 ms,
     * ticking every 500 ms.
     */
    int testDuration = 61000;
    int tickInterval = 1000;
    int nextDelay=2000;

    int trueCount = 0;
    int falseCount = 0;

    /**
     * Counts questions shown. nextQuestion increments it before the question appears,
     * so the first question sees 1.
     */
    int questionCount = 0;

    Boolean answerEnabled = true;

    TextView timerText;
    TextView questionText;
    TextView optionAText;
    TextView optionBText;
    TextView optionCText;
    TextView optionDText;
    TextView trueCountText;
    TextView falseCountText;

    String questionWord;
    String correctAnswer;

    private int questionIndex;
    private int distractorIndex;
    private int correctPosition;


    LinearLayout optionALayout;
    LinearLayout optionBLayout;
    LinearLayout optionCLayout;
    LinearLayout optionDLayout;

    /**
     * Bounds the random cursor positions in showQuestion, which needs it to be at least 6, because
     * Random.nextInt needs a positive bound and one bound is wordCount-5.
     */
    int wordCount;

    CountDownTimer timer;
    CountDownTimer delayTimer;

    SharedPreferences prefs;
    private String tag = TestFragment.class.getSimpleName();   //get current class name

    private Cursor wordCursor = null;
    private String savedData="";


    /**
     * Example with wordCount 100: questionIndex falls in 1..99 and the first distractor in 5..99.
     * The question word comes from column 2 and every meaning from column 3 of getAllWords, each
     * formatted with the current "Data" preference.
     */
    final void showQuestion(){

        // random question index from 1 and distractor index from 5, both below wordCount
        questionIndex = random.nextInt(wordCount-1) + 1;
        distractorIndex = random.nextInt((wordCount-5)) + 5;

        correctPosition = random.nextInt(4) + 1;
        //random number between 1 to 4
        // The previous question's cursor is closed before a new one is opened.
        if (wordCursor != null) {
            wordCursor.close();
        }
        wordCursor = DBHelper.getDatabase().getAllWords();

        savedData = prefs.getString("Data","");

        wordCursor.moveToPosition(questionIndex);
        questionWord = wordCursor.getString(2).trim();
        correctAnswer = WordFormatter.formatMeaning(wordCursor.getString(3).trim(), savedData);

        String wordA = null;
        String wordB = null;
        String wordC = null;

        // Besides equality, a first distractor 5 or 10 below the question is rejected too.
        // Example: question 20 rejects 20, 15 and 10.
        if(distractorIndex != questionIndex && (distractorIndex + 5 )!= questionIndex && (distractorIndex + 10) != questionIndex) {

            wordCursor.moveToPosition(distractorIndex);

            wordA = WordFormatter.formatMeaning(wordCursor.getString(3).trim(), savedData);

            // The second distractor comes from 0..wordCount-6 and is used as is; with an empty
            // cursor wordB falls back to wordA.
            distractorIndex = random.nextInt((wordCount-5));
            wordCursor.moveToPosition(distractorIndex);
            if(wordCursor.getCount() > 0){
                wordB = WordFormatter.formatMeaning(wordCursor.getString(3).trim(), savedData);
            }else{
                wordB = wordA;
            }

            // The third draw also covers 0..wordCount-6 but is shifted by 5, so it reads a row in
            // 5..wordCount-1.
            distractorIndex = random.nextInt((wordCount-5));

            wordCursor.moveToPosition(distractorIndex + 5);
            wordC = WordFormatter.formatMeaning(wordCursor.getString(3).trim(), savedData);
        } else {
            // The first distractor collides with the question, so all is drawn again.
            showQuestion();
            // Returning keeps this call from filling the views with its unset distractors after
            // the redraw has already filled them.
            return;
        }

        questionText.setText(questionWord);

        // The correct answer takes the chosen slot and the distractor normally in that slot moves
        // to A. Example: correctPosition 3 gives A wordB, B wordA, C correctAnswer, D wordC.
        if(correctPosition == 1)
        {
            optionAText.setText(correctAnswer);
            optionBText.setText(wordA);
            optionCText.setText(wordB);
            optionDText.setText(wordC);

        }else if(correctPosition == 2){

            optionAText.setText(wordA);
            optionBText.setText(correctAnswer);
            optionCText.setText(wordB);
            optionDText.setText(wordC);

        }else if(correctPosition == 3){

            optionAText.setText(wordB);
            optionBText.setText(wordA);
            optionCText.setText(correctAnswer);
            optionDText.setText(wordC);

        }else{

            optionAText.setText(wordC);
            optionBText.setText(wordA);
            optionCText.setText(wordB);
            optionDText.setText(correctAnswer);
        }
        // On every fifth question shown (questionCount 5, 10, 15...) the interstitial branch is
        // checked.
        if (questionCount % 5 == 0) {
            if (this.interstitialAd.isLoaded()) {
                this.interstitialAd.show();
            }
        }

    }



    private void enableOptions()
    {
        optionALayout.setClickable(true);
        optionBLayout.setClickable(true);
        optionCLayout.setClickable(true);
        optionDLayout.setClickable(true);
    }


    /**
     * The loop body runs at most once because running is cleared at its end; a later call does
     * nothing unless running is true again.
     */
    public  void startTest() {

        answerEnabled = true;

        while (running) {

            // start the timer
            startTimer();
            // next question in cursor
            nextQuestion();

            running = false;

        }

    }

    /**
     * The count rises before the cursor check, so a call ending in DataCheckTask counts too. All
     * option backgrounds return to the optionA colour and the options become clickable again.
     */
    public void nextQuestion() {

        enableOptions();

        questionCount ++;

        optionALayout.setBackgroundColor(getResources().getColor(R.color.optionA));
        optionBLayout.setBackgroundColor(getResources().getColor(R.color.optionA));
        optionCLayout.setBackgroundColor(getResources().getColor(R.color.optionA));
        optionDLayout.setBackgroundColor(getResources().getColor(R.color.optionA));


        // moveToFirst is false for an empty cursor, so an empty result goes to DataCheckTask just
        // like a null one.
        if( wordCursor != null && wordCursor.moveToFirst()) {

            showQuestion();

        } else {


            new DataCheckTask(this).execute();

        }
    }

    public void startTimer() {
        // Each call replaces the timer reference, so onDestroyView cancels only the latest timer.
        timer = new QuizTimerToResult(this, testDuration, tickInterval).start();

    }


    public void startDelayTimer(){

        delayTimer = new QuizTimer(this, nextDelay, 500).start();

    }

    /**
     * Checks A to D in order and colours only the first option whose text equals correctAnswer.
     */
    public void highlightCorrect() {

        if(optionAText.getText().toString().equals(correctAnswer)){

        optionALayout.setBackgroundColor(getResources().getColor(R.color.correct));
        }
        else if(optionBText.getText().toString().equals(correctAnswer)){

            optionBLayout.setBackgroundColor(getResources().getColor(R.color.correct));
        }
        else if(optionCText.getText().toString().equals(correctAnswer)){

            optionCLayout.setBackgroundColor(getResources().getColor(R.color.correct));
        }
        else if(optionDText.getText().toString().equals(correctAnswer)){

            optionDLayout.setBackgroundColor(getResources().getColor(R.color.correct));
        }

    }

    /**
     * Only clickability changes; colours set by the listeners stay until nextQuestion resets them.
     */
    public void  disableOptions(){

        optionALayout.setClickable(false);
        optionBLayout.setClickable(false);
        optionCLayout.setClickable(false);
        optionDLayout.setClickable(false);


    }

    public void incrementTrueCount(){

        trueCount++;
        trueCountText.setText(String.valueOf(trueCount));
    }

    public void incrementFalseCount(){

        falseCount++;
        falseCountText.setText(String.valueOf(falseCount));
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        setupViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.test_fragment, container, false);

        // Loaded here, before onActivityCreated runs setupViews, so showQuestion can read "Data"
        // from it.
        prefs = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaving the quiz stops both timers, so neither calls back into a detached fragment.
        timer.cancel();
        if (delayTimer != null) {
            delayTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Calling this class's onDestroy clears running, so startTest will not restart the quiz
        // for this instance after a pause.
        onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
