/*
 * Hosts the main screen: a toolbar, a navigation drawer and a content frame whose fragment is
 * swapped by drawer choices. onCreate calls setupUi, which shows the home fragment, routes drawer
 * taps to this activity, registers the drawer toggle and prepares an interstitial ad. A drawer tap
 * closes the drawer and goes to selectItem, which either replaces the fragment and updates the
 * titles or opens a store page in another app. Back closes the drawer first, then returns to home,
 * then needs a second press within two seconds to leave.
 */
package com.teltator.dutchdictionary;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    DrawerLayout drawerLayout;
    ListView drawerList;

    DrawerMenuAdapter drawerAdapter;
    String drawerItems[];

    private CharSequence originalTitle;
    private CharSequence currentTitle;

    private android.support.v4.app.ActionBarDrawerToggle legacyDrawerToggle;

    ActionBarDrawerToggle drawerToggle;

    HomeFragment homeFragment = new HomeFragment();
    TestFragment  quizFragment = new TestFragment();
    FavoritesFragment favoriteFragment = new FavoritesFragment();
    HistoryFragment historyFragment = new HistoryFragment();
    AboutFragment aboutFragment = new AboutFragment();

    /**
     * selectItem maps drawer positions 0, 2, 3 and 6 to indexes 0, 2, 3 and 4, and onBackPressed
     * tests index 0 to tell whether home is visible.
     */
    Fragment[] fragments = {homeFragment, quizFragment, favoriteFragment, historyFragment, aboutFragment};

    /**
     * Time of the last back press that only showed the exit toast; it starts at 0, so the first
     * such press does not exit.
     */
    private long lastBackPressTime;
    private String tag = MainActivity.class.getSimpleName();
    Toolbar toolbar;
    InterstitialAd interstitialAd;

    private TextView titleText;

    final void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        this.interstitialAd.loadAd(adRequest);
    }

    private void setupAd(){

        interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.interstitialAdId));
        this.interstitialAd.setAdListener(new MainAdListener(this));
        loadAdRequest();
    }

    private void setupUi() {
        getFragmentManager().beginTransaction().replace(R.id.frame_container, homeFragment).commit();  //set default fragment

        currentTitle = originalTitle = getTitle();

        // setTitle in selectItem indexes this array by drawer position, so it needs an entry for
        // every position that shows a fragment, up to 6.
        drawerItems = getResources().getStringArray(R.array.drawerItems);

        //start-Toolbar
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        drawerList = (ListView) findViewById(R.id.drawerList);
        toolbar = (Toolbar) findViewById(R.id.app_bar_simple);

        // The toolbar has to become the support action bar before the getSupportActionBar calls
        // below, which would otherwise return null.
        setSupportActionBar(toolbar);

        //end-Toolbar
        titleText = (TextView) findViewById(R.id.textViewActivityTitle);

        titleText.setText("Home");  //set activity title

        getSupportActionBar().setTitle("");
        if (getSupportActionBar() != null) {
            // The action bar's own title is hidden, so the visible title is titleText; selectItem
            // updates both.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }

        drawerAdapter = new DrawerMenuAdapter(this, drawerItems);
        drawerList.setAdapter(drawerAdapter);
        drawerList.setOnItemClickListener(this);

        drawerToggle = new MainDrawerToggle(this, this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);

        drawerLayout.setDrawerListener(drawerToggle);
        // Posting to the drawer layout queues MainStartRunnable on the UI thread, so it runs after
        // onCreate returns rather than inside it.
        drawerLayout.post(new MainStartRunnable(this));

        setupAd();

        // Ad loading is asynchronous, so the ad appears here only if it has already loaded by this
        // point.
        if (this.interstitialAd.isLoaded()){
            this.interstitialAd.show();
        }

    }


    /**
     * Positions 0, 2, 3 and 6 reuse stored fragments and set titleText, position 1 builds a new
     * quiz each time, and positions 4 and 5 only launch outside views. Favorite and History also
     * show the interstitial when it is ready.
     */
    public void selectItem(int position) {

        Fragment fragment = null;

        switch (position) {

            case 0:
                fragment = fragments[0];
                titleText.setText("Home");
                break;
            case 1:
                // A fresh TestFragment starts with zero counts and running set to true; a used
                // instance has running cleared by onPause and would not start its quiz again.
                fragment = new TestFragment();
                titleText.setText("Quiz");
                break;
            case 2:
                fragment = fragments[2];
                titleText.setText("Favorite");

                if (this.interstitialAd.isLoaded()){
                    this.interstitialAd.show();
                }
                break;
            case 3:
                fragment = fragments[3];
                titleText.setText("History");

                if (this.interstitialAd.isLoaded()){
                    this.interstitialAd.show();
                }
                break;
            case 4:
                final String appPackageName = getApplicationContext().getPackageName();
                Uri uri = Uri.parse("market://details?id=" + appPackageName);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store activity out of the back stack once left, and
                // NEW_DOCUMENT with MULTIPLE_TASK opens it in a separate task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // no market app, open the store page in a browser
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;

            case 5:
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=APP+MAKER"));
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_NO_HISTORY);

                startActivity(browserIntent);

                break;
            case 6:
                fragment = fragments[4];
                titleText.setText("About Us");
                break;


        }

        // Positions 4 and 5, and any position without a case, leave fragment null, so the drawer
        // check state and title stay unchanged and the log line is written.
        if (fragment != null) {
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_container, fragment);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragmentTransaction.commit();

            // Checks the row, scrolls the list to it and passes the drawer label to setTitle,
            // which updates the hidden action bar title and currentTitle.
            drawerList.setItemChecked(position, true);
            drawerList.setSelection(position);
            setTitle(drawerItems[position]);

        } else {

            Log.e("MainActivity", "Error in creating fragment");
        }


    }

    @Override
    public void setTitle(CharSequence title) {
        currentTitle = title;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(currentTitle);
        }
    }

    /**
     * Example of the last branch: a press at 10000 ms shows the toast and stores 10000; a press at
     * 11500 ms exits because 12000 is later, while one at 12500 ms shows the toast again.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else if(!fragments[0].isVisible()){

            // Going home through selectItem also resets titleText and the drawer selection.
            selectItem(0);

        } else {

            if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                super.onBackPressed();  //pressing device back button

            }else {
                Toast.makeText(this, "Tap back again to exit.", Toast.LENGTH_SHORT).show();  //pressing device back button
                lastBackPressTime = System.currentTimeMillis();

            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.layout_activity_main);

        setupUi();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The drawer closes before the new screen is chosen, including for positions that open
        // another app.
        this.drawerLayout.closeDrawer(Gravity.START);
        selectItem(position);
    }


}
