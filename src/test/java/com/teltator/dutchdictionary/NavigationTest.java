/*
 * Checks MainActivity's navigation drawer and the screens it leads to: the drawer rows, the
 * toolbar toggle, the fragment and title each row shows, the Rate and More Apps intents, the About
 * and privacy pages, and how back presses close the drawer, return Home and exit. Real drawing is
 * switched on before the app starts, and each toggle or row tap is followed by a one-second idle
 * so the drawer's slide finishes before its state is read. Outgoing screens are checked through
 * the intents Robolectric records.
 */
package com.teltator.dutchdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

/** DrawerLayout slides its drawer only while views are drawn: these tests draw them for real. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NavigationTest {

    MainActivity main;
    DrawerLayout drawerLayout;
    ListView drawer;

    @Before
    public void startApp() throws Exception {
        // Enabled before startMain builds the activity, so the drawer's first layout is already
        // drawn.
        ShadowView.setUseRealDrawTraversals(true);
        main = AppLauncher.startMain();
        drawerLayout = (DrawerLayout) main.findViewById(R.id.drawerLayout);
        drawer = (ListView) main.findViewById(R.id.drawerList);
    }

    /** Taps the toolbar's drawer toggle and lets the drawer slide. */
    void tapToggle() {
        ViewGroup toolbar = (ViewGroup) main.findViewById(R.id.app_bar_simple);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Clicks each direct ImageButton child of the toolbar, taken here to be the drawer
            // toggle.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // One second of looper time lets the drawer's slide finish before isDrawerOpen is read.
        AppLauncher.idleFor(1000);
    }

    void tapRow(int position) {
        AppLauncher.tapDrawerRow(main, position);
        AppLauncher.idleFor(1000);
    }

    Fragment section() {
        return main.getFragmentManager().findFragmentById(R.id.frame_container);
    }

    String title() {
        return ((TextView) main.findViewById(R.id.textViewActivityTitle)).getText().toString();
    }

    @Test
    public void drawerListsTheSevenTitlesWithTheirIcons() {
        int[] icons = {R.drawable.home_icon, R.drawable.test_icon, R.drawable.fav_icon, R.drawable.his_icon,
                R.drawable.rate_icon, R.drawable.moreapps, R.drawable.about_icon};
        String[] titles = {"Home", "Quiz", "Favorite", "History", "Rate", "More Apps", "About Us"};
        // Seven rows, each checked against the title and the drawable its icon was made from, in
        // drawer order.
        assertEquals(7, drawer.getAdapter().getCount());
        for (int i = 0; i < 7; i++) {
            View row = drawer.getAdapter().getView(i, null, drawer);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.tv_Menu_Item)).getText().toString());
            ImageView icon = (ImageView) row.findViewById(R.id.iv_Menu_Item);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void toggleOpensAndClosesTheDrawer() {
        assertFalse(drawerLayout.isDrawerOpen(Gravity.START));
        tapToggle();
        assertTrue(drawerLayout.isDrawerOpen(Gravity.START));
        tapToggle();
        assertFalse(drawerLayout.isDrawerOpen(Gravity.START));
        // Passes the current configuration straight in, so this only checks the call completes
        // with the drawer closed.
        main.onConfigurationChanged(main.getResources().getConfiguration());
    }

    /** Each section also opens with its ad stand-in and shows no interstitial. */
    @Test
    public void rowClosesTheDrawerAndShowsItsSection() {
        // Each entry holds a drawer position, the expected title, fragment class and ad view id;
        // Home comes last so returning to it is checked after the other sections.
        Object[][] sections = {
                {1, "Quiz", TestFragment.class, R.id.adViewtest},
                {2, "Favorite", FavoritesFragment.class, R.id.adView},
                {3, "History", HistoryFragment.class, R.id.adView},
                {6, "About Us", AboutFragment.class, R.id.adViewabout},
                {0, "Home", HomeFragment.class, R.id.adView}};
        for (Object[] section : sections) {
            // The drawer is opened before every row tap, so the assert below shows the row tap
            // closed it.
            tapToggle();
            tapRow((Integer) section[0]);
            assertFalse(drawerLayout.isDrawerOpen(Gravity.START));
            assertEquals(section[1], title());
            assertEquals(section[2], section().getClass());
            assertTrue(section().getView().findViewById((Integer) section[3]) instanceof AdView);
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void rateOpensTheStoreAppOrElseItsPageAndMoreAppsTheBrowser() {
        tapRow(4);
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // With activity checking off, Robolectric records any intent, so the first Rate tap shows
        // the store app intent it tries first.
        assertEquals("market://details?id=com.teltator.dutchdictionary", market.getDataString());

        Uri page = Uri.parse("http://play.google.com/store/apps/details?id=com.teltator.dutchdictionary");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), browser);
        // With checking on, starting an intent that no activity resolves throws; only the store
        // web page has a resolver, so the test expects Rate to fall back to it.
        shadowOf(main.getApplication()).checkActivities(true);
        tapRow(4);
        assertEquals(page, shadowOf(main).getNextStartedActivity().getData());

        // Checking is turned back off so More Apps' browser intent, which has no resolver, can be
        // recorded.
        shadowOf(main.getApplication()).checkActivities(false);
        tapRow(5);
        Intent moreApps = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=APP+MAKER", moreApps.getDataString());
        assertEquals("Home", title());
    }

    @Test
    public void aboutAndPrivacyOpenTheirPagesAndLinksStayInTheWebView() {
        tapRow(6);
        main.findViewById(R.id.about_layout).performClick();
        // The About section's layout click starts the Webview activity, which loads the site page
        // into its WebView.
        Webview about = AppLauncher.startNext(main, Webview.class);
        WebView page = (WebView) about.findViewById(R.id.webview);
        assertEquals("http://www.appmaker.example", shadowOf(page).getLastLoadedUrl());

        // The client returns true for a link and loads it into the same WebView, as the last
        // loaded URL shows.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://www.appmaker.example/apps"));
        assertEquals("http://www.appmaker.example/apps", shadowOf(page).getLastLoadedUrl());

        main.findViewById(R.id.privacytxt).performClick();
        Webview privacy = AppLauncher.startNext(main, Webview.class);
        assertEquals("https://sites.google.com/view/appprivacypolicy/home",
                shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void backClosesTheDrawerThenReturnsHome() {
        tapRow(3);
        tapToggle();
        // With the drawer open, the first back only closes it and the History section stays.
        main.onBackPressed();
        AppLauncher.idleFor(1000);
        assertFalse(drawerLayout.isDrawerOpen(Gravity.START));
        assertEquals("History", title());

        // From History, the next back goes to Home rather than closing the app.
        main.onBackPressed();
        AppLauncher.idleFor(1000);
        assertEquals("Home", title());
        assertTrue(section() instanceof HomeFragment);
    }

    @Test
    public void backOnHomeExitsOnlyOnASecondPressWithinTwoSeconds() throws Exception {
        main.onBackPressed();
        assertEquals("Tap back again to exit.", ShadowToast.getTextOfLatestToast());
        // MainActivity reads the wall clock.
        Thread.sleep(2100);
        // 2100 ms is past the two-second window, so this press counts as a first press again and
        // shows a second toast.
        main.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());

        // An immediate third press falls inside the window and finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void meaningAndResultScreensRunWithTheAdStandInAndShowNoInterstitial() {
        ListView words = (ListView) main.findViewById(R.id.lv_Home_Display_Word);
        // Here the row view itself is clicked, not its ll_set_id child, and it still opens
        // MeaningOfWord.
        words.getAdapter().getView(0, null, words).performClick();
        MeaningOfWord meaning = AppLauncher.startNext(main, MeaningOfWord.class);
        assertTrue(meaning.findViewById(R.id.adViewmeaning) instanceof AdView);
        assertNull(shadowOf(meaning).getNextStartedActivity());

        Intent intent = new Intent(main, FinalResult.class)
                .putExtra("noQue", "3").putExtra("noCorrect", "1").putExtra("noIncorrect", "1");
        FinalResult result = Robolectric.buildActivity(FinalResult.class, intent).setup().get();
        assertFalse(result.isFinishing());
        assertNull(shadowOf(result).getNextStartedActivity());
    }
}
