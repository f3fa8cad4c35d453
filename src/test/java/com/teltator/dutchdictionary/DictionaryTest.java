/*
 * Drives the dictionary screens under Robolectric against the shipped word table: the home list
 * and its prefix search, view counting on the meaning screen, the favourite star, speech, sharing,
 * the favourites and history sections, and the database copy rules. Each test starts the app
 * through AppLauncher, so words, views and favourites begin as shipped. Results are read from rows
 * the adapters build, or straight from DBHelper's database through column(). Background searches
 * are awaited by polling the main looper.
 */
package com.teltator.dutchdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.teltator.dutchdictionary.db.DBHelper;
import com.teltator.dutchdictionary.db.DictionaryDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    MainActivity main;
    ListView words;

    @Before
    public void startApp() throws Exception {
        // startMain deletes the database file and clears DBHelper first, so the favourites and
        // history sections start empty, as two tests below assert.
        main = AppLauncher.startMain();
        words = (ListView) main.findViewById(R.id.lv_Home_Display_Word);
    }

    /** The row at position, as its list shows it. */
    static View row(ListView list, int position) {
        // Passing null as the recycled view makes the adapter build a new row, so its texts can be
        // read without the list laying it out.
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the row at position and creates the MeaningOfWord it asks for. */
    MeaningOfWord openMeaning(ListView list, int position) {
        // The click only records a request for MeaningOfWord; startNext then creates it from that
        // intent, whose "Word" extra carries the word's id.
        row(list, position).findViewById(R.id.ll_set_id).performClick();
        return AppLauncher.startNext(main, MeaningOfWord.class);
    }

    /** Taps a drawer row and returns the list of the section it shows. */
    ListView showSection(int position, int listId) {
        AppLauncher.tapDrawerRow(main, position);
        AppLauncher.idleFor(100);
        return (ListView) main.findViewById(listId);
    }

    static int column(String id, int column) {
        // Reads one column of the word's row; the tests use column 3 as the view count and column
        // 4 as the favourite flag, 1 or 0.
        return DBHelper.getDatabase().getWordById(id).getInt(column);
    }

    @Test
    public void wordListShowsEveryShippedWordWithItsMeaning() {
        // All 42 shipped words are listed, and each row pairs the word with its meaning, apple
        // with de appel.
        assertEquals(42, words.getAdapter().getCount());
        View first = row(words, 0);
        assertEquals("apple", text(first, R.id.tv_custom_list_word));
        assertEquals("de appel", text(first, R.id.tv_custom_list_mean));
        assertEquals("window", text(row(words, 40), R.id.tv_custom_list_word));
    }

    @Test
    public void searchFiltersByPrefixAndTheXIconShowsAllAgain() {
        TextView searchBox = (TextView) main.findViewById(R.id.et_Home_Search_Box);
        searchBox.setText("br");
        // SearchTextWatcher runs each search on a new thread, so the count is polled rather than
        // read right after setText; br matches three words.
        AppLauncher.waitUntil(() -> words.getAdapter().getCount() == 3);
        assertEquals("bread", text(row(words, 0), R.id.tv_custom_list_word));
        assertEquals("bridge", text(row(words, 1), R.id.tv_custom_list_word));
        assertEquals("brother", text(row(words, 2), R.id.tv_custom_list_word));

        main.findViewById(R.id.imgClose).performClick();
        assertEquals("", searchBox.getText().toString());
        AppLauncher.waitUntil(() -> words.getAdapter().getCount() == 42);
    }

    @Test
    public void rowOpensMeaningCountsEachViewAndUpFinishes() {
        // Row positions map to ids one higher here: row 3 is id 4, row 22 is id 23, row 30 is id
        // 31.
        MeaningOfWord meaning = openMeaning(words, 3);
        assertEquals("4", meaning.getIntent().getStringExtra("Word"));
        assertEquals("book", ((TextView) meaning.findViewById(R.id.tv_Meaning_Display_Word)).getText().toString());
        assertEquals("het boek", ((TextView) meaning.findViewById(R.id.tv_Meaning_Display_Mean)).getText().toString());
        assertEquals(1, column("4", 3));

        openMeaning(words, 3);
        assertEquals(2, column("4", 3));

        shadowOf(meaning).clickMenuItem(android.R.id.home);
        assertTrue(meaning.isFinishing());
    }

    @Test
    public void starTogglesFavouriteBothWaysAndAddTextAdds() {
        MeaningOfWord meaning = openMeaning(words, 0);
        ImageButton star = (ImageButton) meaning.findViewById(R.id.imageButtonAddFav);
        assertEquals(R.drawable.fav_n, shadowOf(star.getDrawable()).getCreatedFromResId());

        // Each star tap flips the flag and the icon: 0 with fav_n becomes 1 with fav_y, and a
        // second tap turns both back.
        star.performClick();
        assertEquals(1, column("1", 4));
        assertEquals(R.drawable.fav_y, shadowOf(star.getDrawable()).getCreatedFromResId());

        star.performClick();
        assertEquals(0, column("1", 4));
        assertEquals(R.drawable.fav_n, shadowOf(star.getDrawable()).getCreatedFromResId());

        meaning.findViewById(R.id.tv_Add_to_Fav).performClick();
        assertEquals(1, column("1", 4));
    }

    @Test
    public void speakerSpeaksTheWordOnceSpeechStarts() {
        MeaningOfWord meaning = openMeaning(words, 8);
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        // The test calls the engine's init listener itself with SUCCESS, after making US English
        // available, before the speaker is tapped.
        shadowOf(meaning.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        meaning.findViewById(R.id.iv_Meaning_Speak).performClick();
        assertEquals("cat", shadowOf(meaning.tts).getLastSpokenText());
    }

    @Test
    public void shareSendsTheWordAndItsMeaning() {
        MeaningOfWord meaning = openMeaning(words, 13);
        meaning.findViewById(R.id.iv_Share).performClick();

        Intent chooser = shadowOf(meaning).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT; ShareClickListener joins word
        // and meaning with a colon between them.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("dog") && text.contains("de hond"));
    }

    @Test
    public void favouritesListShowsMarkedWordsAndOpensTheirMeaning() {
        assertEquals(0, showSection(2, R.id.lv_Fav).getAdapter().getCount());
        // Going back to Home brings its word list back, and the test waits again until that list
        // has an adapter before tapping a row.
        words = showSection(0, R.id.lv_Home_Display_Word);
        AppLauncher.waitUntil(() -> words.getAdapter() != null);

        openMeaning(words, 22).findViewById(R.id.imageButtonAddFav).performClick();
        ListView favourites = showSection(2, R.id.lv_Fav);
        assertEquals(1, favourites.getAdapter().getCount());
        assertEquals("hand", text(row(favourites, 0), R.id.tv_custom_list_word));
        assertEquals("de hand", text(row(favourites, 0), R.id.tv_custom_list_mean));

        assertEquals("23", openMeaning(favourites, 0).getIntent().getStringExtra("Word"));
    }

    @Test
    public void historyListShowsViewedWordsByCountAndOpensTheirMeaning() {
        assertEquals(0, showSection(3, R.id.lv_history).getAdapter().getCount());
        words = showSection(0, R.id.lv_Home_Display_Word);
        AppLauncher.waitUntil(() -> words.getAdapter() != null);

        openMeaning(words, 30);
        openMeaning(words, 30);
        openMeaning(words, 4);
        ListView history = showSection(3, R.id.lv_history);
        // Three opens of two words give two history rows; the test expects bread, viewed once,
        // above rain, viewed twice.
        assertEquals(2, history.getAdapter().getCount());
        assertEquals("bread", text(row(history, 0), R.id.tv_custom_list_word));
        assertEquals("rain", text(row(history, 1), R.id.tv_custom_list_word));

        assertEquals("31", openMeaning(history, 1).getIntent().getStringExtra("Word"));
    }

    @Test
    public void databaseCopiesOnFirstRunAndNewVersionOnlyAndSearchesByPrefix() {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File("/data/data/com.teltator.dutchdictionary/databases/eng_dutch.sqlite");
        // The file exists from app start, and deleting it lets the next open copy the shipped
        // database again.
        assertTrue(file.delete());

        new DictionaryDatabase(app).open().addFavorite("5");
        assertTrue(file.exists());
        // Deleting word 42 directly in the file shows whether a reopen copies again: it does not,
        // so 41 words and the favourite remain.
        SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE)
                .delete("eng_dutch", "id = ?", new String[]{"42"});
        assertEquals(1, new DictionaryDatabase(app).open().getFavorites().getCount());
        assertEquals(41, DBHelper.getDatabase().getWordCount());

        // A new version copies the words again and keeps the favourites.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        // With the package version raised to 2, opening restores all 42 words while the favourite
        // set on word 5 survives.
        assertEquals(1, new DictionaryDatabase(app).open().getFavorites().getCount());
        assertEquals(42, DBHelper.getDatabase().getWordCount());

        // A prefix that no word starts with yields an empty cursor.
        Cursor none = DBHelper.getDatabase().searchWords("xyz");
        assertEquals(0, none.getCount());
    }
}
