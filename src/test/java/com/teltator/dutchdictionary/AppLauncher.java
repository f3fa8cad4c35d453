package com.teltator.dutchdictionary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.teltator.dutchdictionary.db.DBHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helper: starts the app as a device does and runs its main looper. */
final class AppLauncher {

    /**
     * Creates the launcher activity that the manifest names, with the launcher's intent. As on a
     * new install, the database file is not there, and as in a new process, DBHelper holds no
     * database yet.
     */
    static Activity launch() throws ClassNotFoundException {
        new File("/data/data/com.teltator.dutchdictionary/databases/eng_dutch.sqlite").delete();
        ReflectionHelpers.setStaticField(DBHelper.class, "dictionaryDatabase", null);
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Starts the app, lets the splash pass and waits until the word list is loaded. */
    static MainActivity startMain() throws ClassNotFoundException {
        Activity splash = launch();
        idleFor(3000);
        MainActivity main = startNext(splash, MainActivity.class);
        ListView words = (ListView) main.findViewById(R.id.lv_Home_Display_Word);
        waitUntil(() -> words.getAdapter() != null);
        // Lets the list lay out its rows.
        idleFor(100);
        return main;
    }

    /** Creates the activity that from asked for last, checking that it is of the given class. */
    static <T extends Activity> T startNext(Activity from, Class<T> activityClass) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** Taps the row at position in MainActivity's drawer list. */
    static void tapDrawerRow(MainActivity main, int position) {
        ListView drawer = (ListView) main.findViewById(R.id.drawerList);
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, for background work that posts to it. */
    static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }
}
