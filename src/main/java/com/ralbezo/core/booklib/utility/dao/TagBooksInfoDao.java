package com.ralbezo.core.booklib.utility.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralbezo.core.booklib.bean.TagBooksInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads rows of the tagbooksinfo table into TagBooksInfo objects.
 */
public class TagBooksInfoDao {
    private SQLiteDatabase db;

    public TagBooksInfoDao(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Runs "SELECT * FROM tagbooksinfo " followed by the given where/order fragment, e.g.
     * "where booktype='2' order by lastreadingdate desc", and returns the rows in that order.
     */
    public List<TagBooksInfo> queryRaw(String where) {
        return readRows(db.rawQuery("SELECT * FROM tagbooksinfo " + where, null));
    }

    /**
     * Builds one TagBooksInfo per row with the row constructor and closes the cursor.
     */
    private static List<TagBooksInfo> readRows(Cursor cursor) {
        List<TagBooksInfo> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                int dateColumn = cursor.getColumnIndexOrThrow("lastreadingdate");
                Date lastReadDate = cursor.isNull(dateColumn) ? null : new Date(cursor.getLong(dateColumn));
                list.add(new TagBooksInfo(
                        cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                        getString(cursor, "booktype"),
                        getString(cursor, "bookid"),
                        getString(cursor, "booktitle"),
                        getString(cursor, "bookimg"),
                        getString(cursor, "bookpath"),
                        getString(cursor, "lastreadchapterid"),
                        getString(cursor, "lastreadpostion"),
                        lastReadDate,
                        getString(cursor, "totalsize"),
                        getString(cursor, "orderno"),
                        getString(cursor, "isupdate"),
                        getString(cursor, "bookintro"),
                        getString(cursor, "downstatus")));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private static String getString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
