/*
 * Keeps a writable copy of the bundled English–Dutch SQLite dictionary in the app's databases
 * directory and answers word, favorite and history queries on it. On first run or after a
 * versionCode change, the constructor reads the rows holding favorites or history from the current
 * file, overwrites the file from assets, writes those rows back by id, and only then stores the
 * new version in the "db" preference. Reads and updates all go through the static handle that
 * open() assigns. Favorites are rows with fav set to '1', and history is a per-word view counter.
 */
package com.teltator.dutchdictionary.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The SQLiteDatabase handle is static, so every instance shares whatever open last opened. Query
 * methods need open called first.
 */
public class DictionaryDatabase {
    /**
     * Assigned only by open(), so every query method dereferences null until open() has run at
     * least once.
     */
    private static SQLiteDatabase database;
    private final Context context;

    /**
     * initialize database  with application context
     */
    public  DictionaryDatabase(Context context) {
        this.context = context;
        int stored;

        PackageInfo packageInfo = getPackageInfo();
        int realVersion = packageInfo.versionCode;
        // comparing Release Version of application and DB
        stored = PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("db", 0);

        // The stored "db" value defaults to 0, so a first run always copies. Any change in
        // versionCode recopies the asset, keeping the favorites and history held in the file.
        boolean exists = databaseExists();
        if (!exists || realVersion != stored) {

            try {

                // User data has to be read before the copy overwrites the file; when no file
                // exists the list is empty and writeUserData changes nothing.
                List<ContentValues> userData = exists ? readUserData() : new ArrayList<ContentValues>();
                copyDatabaseFromAssets();
                writeUserData(userData);
                // write shared preference
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // The version is stored only after the copy and restore succeed, so an IOException
                // leaves "db" as it was and the next construction tries the copy again.
                editor.putInt("db", realVersion);
                editor.commit();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Returns null when the lookup throws NameNotFoundException; the constructor reads versionCode
     * from the result straight away.
     */
    private PackageInfo getPackageInfo() {
        PackageInfo pi = null;
        try {
            pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

    /**
     * Copy the database file from the assets
     */
    private void copyDatabaseFromAssets() throws IOException {
        int bufferSize = 1024;

        // mkdirs creates the databases directory on first run, since the FileOutputStream below
        // cannot create missing parent directories.
        new File(
                "/data/data/com.teltator.dutchdictionary/databases/").mkdirs();

        InputStream is = context.getAssets().open("eng_dutch.sqlite");

        // FileOutputStream truncates any existing file, so the asset fully replaces the old
        // dictionary rather than merging with it.
        FileOutputStream fos = new FileOutputStream(
                "/data/data/com.teltator.dutchdictionary/databases/eng_dutch.sqlite");

        byte[] buffer = new byte[bufferSize];
        int length;

        // Copies in 1024-byte chunks until read returns -1 at end of stream.
        while ((length = is.read(buffer)) > 0) {
            fos.write(buffer, 0, length);
        }

        fos.flush();
        fos.close();
        is.close();

    }


    /**
     * Reads the id, fav and history of each word marked or viewed in the file in place.
     */
    private List<ContentValues> readUserData() {
        List<ContentValues> rows = new ArrayList<ContentValues>();
        SQLiteDatabase earlier = SQLiteDatabase.openDatabase(
                "/data/data/com.teltator.dutchdictionary/databases/eng_dutch.sqlite", null,
                SQLiteDatabase.OPEN_READONLY);
        // Only words that are favorites or have a history count above zero are kept, so rows
        // nobody touched are not carried into the new copy.
        Cursor cursor = earlier.query("eng_dutch", new String[]{"id", "fav", "history"},
                "fav='1' OR history>'0'", null, null, null, null);
        while (cursor.moveToNext()) {
            ContentValues cv = new ContentValues();
            DatabaseUtils.cursorRowToContentValues(cursor, cv);
            rows.add(cv);
        }
        cursor.close();
        earlier.close();
        return rows;
    }

    /**
     * Writes rows read by readUserData into the new copy, matching words by id.
     */
    private void writeUserData(List<ContentValues> rows) {
        SQLiteDatabase copy = SQLiteDatabase.openDatabase(
                "/data/data/com.teltator.dutchdictionary/databases/eng_dutch.sqlite", null,
                SQLiteDatabase.OPEN_READWRITE);
        for (ContentValues cv : rows) {
            // Each saved row overwrites fav and history on the row with the same id; an id missing
            // from the new asset updates zero rows and its data is lost.
            copy.update("eng_dutch", cv, "id = ?", new String[]{cv.getAsString("id")});
        }
        copy.close();
    }

    /**
     * Check whether the database can be opened
     */
    private boolean databaseExists() {
        // This local shadows the static field, so the existence probe never replaces the shared
        // handle used by the query methods.
        SQLiteDatabase database = null;

        try {
            String myPath = "/data/data/com.teltator.dutchdictionary/databases/"
                    + "eng_dutch.sqlite";

            System.out.println("PATH : " + myPath);
            // A missing or unopenable file throws SQLiteException, which leaves database null and
            // makes the method return false.
            database = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READWRITE);

        } catch (SQLiteException e) {
            e.printStackTrace();
        }

        if (database != null)
            database.close();

        return database != null;
    }

    public DictionaryDatabase open() {
        String myPath = "/data/data/com.teltator.dutchdictionary/databases/eng_dutch.sqlite";

        Log.i("FTSDATAbase", "DB Open");
        // Every call opens a new handle and assigns it to the static field shared by all
        // instances.
        database = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READWRITE);
        return this;
    }

    public void addFavorite(String index) {

        // The cursor is only positioned and closed; the update below works on its own, and an
        // unknown id updates no rows.
        Cursor cursor = database.query("eng_dutch",
                new String[]{"id", "word", "meaning", "fav"}, "id=?",
                new String[]{index}, null, null, null);

        cursor.moveToFirst();
        ContentValues cv = new ContentValues();
        cv.put("fav", "1");

        database.update("eng_dutch", cv, "id = ?",
                new String[]{index});

        cursor.close();

    }

    public Cursor getAllWords() {

        // "rowid _id" exposes SQLite's rowid under the name _id, the column that Android's
        // CursorAdapter requires.
        Cursor cursor = database.query("eng_dutch", new String[]{"rowid _id",
                        "id", "word", "meaning", "fav"}, null, null, null,
                null, null);

        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    // for live cursor update, with filtered data

    public Cursor searchWords(String search_word) {

        Cursor cursor = database.query("eng_dutch", new String[]{"rowid _id",
                        "id", "word", "meaning", "fav"}, "word LIKE ?",
                new String[]{search_word + "%"}, null, null, null);

        if (cursor != null) {
            cursor.moveToFirst();
        }

        return cursor;
    }

    public int getWordCount() {
        int rcount = 0;
        try {
            // Counts rows by loading all of them; any exception, including one from a handle that
            // was never opened, returns 0.
            Cursor cursor = database.rawQuery("Select * from eng_dutch", null);

            rcount = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
        }

        return rcount;
    }

    public Cursor getWordById(String wordId) {
        Cursor cursor = database.rawQuery("select * from eng_dutch where id = ?",
                new String[]{wordId});
        // When no row has this id the cursor stays before the first row, so callers must check its
        // count before reading columns.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * Use this method to get history content
     */
    public Cursor getHistory() {
        Cursor cursor = database.query("eng_dutch", new String[]{"id", "word",
                        "meaning"}, "history>'0' ", null, null, null, "history");
        if (cursor != null) {

            cursor.moveToFirst();

        }

        return cursor;
    }

    public void incrementHistory(String index) {
        Cursor cursor = database.query("eng_dutch", new String[]{"id", "word",
                "meaning", "history"}, "id=?", new String[]{index}, null,
                null, null);

        // An id with no row leaves the cursor with no current row, so getString below throws.
        cursor.moveToFirst();

        // getting history count
        int h = Integer.parseInt(cursor.getString(3));
        // The count is stored as a string, so "3" is parsed, becomes 4 and is written back as "4".
        h++;

        ContentValues cv = new ContentValues();
        cv.put("history", String.valueOf(h));

        database.update("eng_dutch", cv, "id = ?",
                new String[]{index});
        cursor.close();
    }

    /**
     * Use this method to get list of favorite words
     */
    public Cursor getFavorites() {
        // Favorites are also sorted by history, so their order follows how often each word was
        // viewed.
        Cursor cursor = database.query("eng_dutch", new String[]{"id", "word",
                        "meaning"}, "fav='1' ", null, null, null, "history");

        if (cursor != null) {
            System.out.println(cursor.getCount());

            cursor.moveToFirst();

        }

        return cursor;

    }


    /**
     * use this method to remove  particular word from favorite list
     */

    public void removeFavorite(String index) {
        Cursor cursor = database.query("eng_dutch",
                new String[]{"id", "word", "meaning", "fav"}, "id=?",
                new String[]{index}, null, null, null);

        cursor.moveToFirst();
        ContentValues cv = new ContentValues();
        // Setting fav to "0" takes the word out of getFavorites' fav='1' filter and out of what
        // readUserData saves, unless the word also has history.
        cv.put("fav", "0");

        database.update("eng_dutch", cv, "id = ?",
                new String[]{index});

        cursor.close();
    }
}
