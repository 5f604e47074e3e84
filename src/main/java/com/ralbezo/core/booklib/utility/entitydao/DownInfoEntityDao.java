/*
 * Reads and writes download records in the downinfo table of the shared BookDbHelper database,
 * which the constructor opens for writing through the application instance. Queries append a raw
 * SQL fragment to SELECT * FROM downinfo, and rows are mapped column by column to DownInfo. Insert
 * maps the other way, so both directions must stay in step with the table schema.
 */
package com.ralbezo.core.booklib.utility.entitydao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralbezo.core.base.CustumApplication;
import com.ralbezo.core.booklib.bean.DownInfo;
import com.ralbezo.core.booklib.utility.db.BookDbHelper;

import java.util.Date;

/**
 * Download records in the downinfo table.
 */
public class DownInfoEntityDao {
    private SQLiteDatabase db;

    public DownInfoEntityDao() {
        db = BookDbHelper.getInstance(CustumApplication.getInstance()).getWritableDatabase();
    }

    /**
     * The first row matching the given where fragment, or null when there is none.
     */
    public DownInfo queryEntityByWhere(String where) {
        Cursor cursor = db.rawQuery("SELECT * FROM downinfo " + where, null);
        try {
            // An empty result returns null, and the finally block still closes the cursor on that
            // path.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // status and downtime may be NULL in the table, so they are checked with isNull and
            // passed as null instead of 0 or the epoch.
            int statusColumn = cursor.getColumnIndexOrThrow("status");
            int timeColumn = cursor.getColumnIndexOrThrow("downtime");
            return new DownInfo(
                    cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                    getString(cursor, "guid"),
                    getString(cursor, "name"),
                    getString(cursor, "filetype"),
                    cursor.isNull(statusColumn) ? null : cursor.getInt(statusColumn),
                    getString(cursor, "fileurl"),
                    getString(cursor, "downloadsize"),
                    getString(cursor, "localpath"),
                    getString(cursor, "downtaskid"),
                    cursor.isNull(timeColumn) ? null : new Date(cursor.getLong(timeColumn)),
                    getString(cursor, "pushid"),
                    getString(cursor, "packagename"),
                    getString(cursor, "downtype"));
        } finally {
            cursor.close();
        }
    }

    /**
     * True when a row matches the given where fragment.
     */
    public boolean queryByEntity(String where) {
        // Reads and builds the whole first row only to test whether it exists.
        return queryEntityByWhere(where) != null;
    }

    /**
     * Inserts a new row and gives the entity the new row id.
     */
    public void insertEntity(DownInfo entity) {
        ContentValues values = new ContentValues();
        values.put("guid", entity.getGuid());
        values.put("name", entity.getName());
        values.put("filetype", entity.getFiletype());
        values.put("status", entity.getStatus());
        values.put("fileurl", entity.getFileurl());
        values.put("downloadsize", entity.getDownloadsize());
        values.put("localpath", entity.getLocalpath());
        values.put("downtaskid", entity.getDowntaskid());
        // A missing download time is stored as SQL NULL, which queryEntityByWhere reads back as
        // null. Any other Date is stored as its epoch milliseconds.
        if (entity.getDowntime() == null) {
            values.putNull("downtime");
        } else {
            values.put("downtime", entity.getDowntime().getTime());
        }
        values.put("pushid", entity.getPushid());
        values.put("packagename", entity.getPackagename());
        values.put("downtype", entity.getDowntype());
        // The id column is left out so that SQLite assigns it. insert returns -1 on failure, and
        // that value is then set on the entity as its id.
        long id = db.insert("downinfo", null, values);
        entity.setId(id);
    }

    private static String getString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
