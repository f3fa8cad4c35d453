package com.teltator.dutchdictionary.db;

import android.app.Application;
import android.content.Context;

public class DBHelper extends Application {
    /**
     * The application context of dictionary database.
     */
    private static Context appContext = null;
    private static DictionaryDatabase dictionaryDatabase = null;


    /**
     * Use this method to get the shared instance of the database
     */
    public static DictionaryDatabase getDatabase() {
        // Created lazily on first call. Callers must run after onCreate has set appContext.
        if (null == dictionaryDatabase) {
            dictionaryDatabase = new DictionaryDatabase(appContext);
        }
        return dictionaryDatabase;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context outlives activities, so the shared database can keep it.
        appContext = getApplicationContext();

    }

}
