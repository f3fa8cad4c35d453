/*
 * Launches the app under Robolectric and checks that the splash screen opens the main screen and
 * finishes only once 3000 ms have passed, with the copied word list then in the database.
 */
package com.teltator.dutchdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;

import com.teltator.dutchdictionary.db.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainAfterThreeSecondsWithTheCopiedWords() throws Exception {
        Activity splash = AppLauncher.launch();
        assertTrue(splash instanceof SplashScreen);

        // At 2900 ms, 100 ms short of the delay, nothing may have started yet.
        AppLauncher.idleFor(2900);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        // These 100 ms bring the total to exactly 3000 ms, when the handoff must have happened.
        AppLauncher.idleFor(100);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Cursor words = DBHelper.getDatabase().open().getAllWords();
        assertEquals(42, words.getCount());
        // Columns 2 and 3 are the third and fourth columns of the row the cursor is on.
        assertEquals("apple", words.getString(2));
        assertEquals("de appel", words.getString(3));
    }
}
