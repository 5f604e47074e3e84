/*
 * Opens the app's SQLite database and creates both tables on first open. Callers reach it through
 * getInstance and then getWritableDatabase, as the entity DAOs do. The column names here must
 * match the strings the DAOs read with getColumnIndexOrThrow, or those reads throw.
 */
package com.ralbezo.core.booklib.utility.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database with the book shelf table (tagbooksinfo) and the download table
 * (downinfo). Dates are stored as epoch milliseconds, so they sort by time.
 */
public class BookDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "booklib.db";
    /**
     * SQLiteOpenHelper compares this with the stored version to choose between onCreate and
     * onUpgrade.
     */
    private static final int DB_VERSION = 1;

    private static BookDbHelper instance = null;

    private Context appContext;

    private BookDbHelper(Context appContext) {
        super(appContext, DB_NAME, null, DB_VERSION);
        this.appContext = appContext;
    }

    /**
     * One helper per application object.
     */
    public static synchronized BookDbHelper getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A new helper is made on first use, and again whenever the caller's application context
        // differs from the one the cached helper holds, so the helper returned belongs to the
        // current application object.
        if (instance == null || instance.appContext != app) {
            instance = new BookDbHelper(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // lastreadingdate and downtime are INTEGER columns holding epoch milliseconds or NULL, and
        // the DAOs convert them to and from Date.
        db.execSQL("CREATE TABLE tagbooksinfo ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "booktype TEXT, "
                + "bookid TEXT, "
                + "booktitle TEXT, "
                + "bookimg TEXT, "
                + "bookpath TEXT, "
                + "lastreadchapterid TEXT, "
                + "lastreadpostion TEXT, "
                + "lastreadingdate INTEGER, "
                + "totalsize TEXT, "
                + "orderno TEXT, "
                + "isupdate TEXT, "
                + "bookintro TEXT, "
                + "downstatus TEXT)");
        db.execSQL("CREATE TABLE downinfo ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "guid TEXT, "
                + "name TEXT, "
                + "filetype TEXT, "
                + "status INTEGER, "
                + "fileurl TEXT, "
                + "downloadsize TEXT, "
                + "localpath TEXT, "
                + "downtaskid TEXT, "
                + "downtime INTEGER, "
                + "pushid TEXT, "
                + "packagename TEXT, "
                + "downtype TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists, so there is nothing to migrate.
    }
}
