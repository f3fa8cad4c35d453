/*
 * Shows the end-of-quiz summary: the question, correct and incorrect counts arrive as string
 * extras, are turned into whole-number percentages, and all five values are written into the
 * layout's text views. An interstitial ad is created and requested first. It is shown at the end
 * of onCreate only if it has already finished loading. Any options-menu item, including the
 * toolbar's up arrow, leads back through onBackPressed.
 */
package com.teltator.dutchdictionary;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class FinalResult extends AppCompatActivity {
    TextView questionCountText;
    TextView trueAnswersText;
    TextView falseAnswersText;
    TextView truePercentText;
    TextView falsePercentText;
    InterstitialAd interstitialAd;

    private Toolbar toolbar;
    private TextView titleText;

    int truePercent = 0;
    int falsePercent = 0;

    final void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        this.interstitialAd.loadAd(adRequest);
    }

    private void setupAd(){

        interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.interstitialAdId));
        this.interstitialAd.setAdListener(new FinalResultAdListener(this));
        loadAdRequest();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.layout_final_result);
        // The ad is set up first so interstitialAd is non-null when the isLoaded check at the end
        // of this method runs.
        setupAd();

        //start-Toolbar
        toolbar = (Toolbar) findViewById(R.id.app_bar_simple);
        setSupportActionBar(toolbar);
        //end-Toolbar

        titleText = (TextView) findViewById(R.id.textViewActivityTitle);

        titleText.setText("Test Result");  //set activity title

        getSupportActionBar().setTitle("");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        questionCountText = (TextView) findViewById(R.id.tv_final_noOfQue);
        trueAnswersText = (TextView) findViewById(R.id.tv_Final_True_Ans);
        falseAnswersText = (TextView) findViewById(R.id.tv_Final_False_Ans);
        truePercentText = (TextView) findViewById(R.id.tv_Final_True_Percent);
        falsePercentText = (TextView) findViewById(R.id.tv_Final_False_Percent);

        Bundle extras = getIntent().getExtras();

        // All three extras are read as strings; the counts must parse as integers, since
        // Integer.parseInt throws NumberFormatException otherwise.
        String totalQuestions = extras.getString("noQue");
        String correctAnswers = extras.getString("noCorrect");
        String incorrectAnswers = extras.getString("noIncorrect");

        int sum_total=Integer.parseInt(totalQuestions);

            // Calculation for True Answer and False Answer Percentage
        sum_total=sum_total-1;

        // The divisor is the received total minus one, and a count of exactly "0" skips its
        // division and leaves the percent at 0. Example: noQue "11", noCorrect "7", noIncorrect
        // "3" gives a divisor of 10, so 7*100/10 = 70 and 3*100/10 = 30. Integer division
        // truncates, so 2 out of a divisor of 3 shows 66.
        if (!correctAnswers.equals("0")) {
            truePercent = Integer.parseInt(correctAnswers)*100/sum_total;
        }

        if (!incorrectAnswers.equals("0")) {
            falsePercent = Integer.parseInt(incorrectAnswers)*100/sum_total;
        }

        // Update texts

        questionCountText.setText(String.valueOf(sum_total));
        // The question count shown is the reduced total, while the two answer counts are shown
        // exactly as received.
        trueAnswersText.setText(correctAnswers);
        falseAnswersText.setText(incorrectAnswers);
        // The "%s%%" format appends a literal percent sign, so 70 is shown as 70%.
        truePercentText.setText(String.format("%s%%", String.valueOf(truePercent)));
        falsePercentText.setText(String.format("%s%%", String.valueOf(falsePercent)));
        if (this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        onBackPressed();  //any menu item goes back

        return super.onOptionsItemSelected(item);
    }

}
