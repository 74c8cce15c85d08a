// Stand-in for the ActiveAndroid ORM (not served by any registry): opens the app's SQLite database; tables come from @Table/@Column.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the one database of the app. Each Model table is created on its first use (see
 * TableInfo), so initialize only opens the file.
 */
public final class ActiveAndroid {

    private static final String DATABASE_NAME = "Application.db";
    private static final int DATABASE_VERSION = 1;

    private static SQLiteOpenHelper helper;
    private static Context application;

    private ActiveAndroid() {
    }

    /**
     * Opens the database of the application the context belongs to. A new Application (as each
     * test of a run starts one, with fresh files) gets its own database, not the previous one's.
     */
    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext();
        if (helper != null && application != app) {
            helper.close();
            helper = null;
        }
        application = app;
        if (helper == null) {
            helper = new SQLiteOpenHelper(app, DATABASE_NAME, null, DATABASE_VERSION) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            throw new IllegalStateException("ActiveAndroid.initialize(Context) has not been called");
        }
        return helper.getWritableDatabase();
    }
}
