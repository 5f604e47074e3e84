package com.ralbezo.core.booklib.utility.entitydao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ralbezo.core.base.CustumApplication;
import com.ralbezo.core.booklib.bean.TagBooksInfo;
import com.ralbezo.core.booklib.utility.dao.TagBooksInfoDao;
import com.ralbezo.core.booklib.utility.db.BookDbHelper;

import java.util.List;

/**
 * Book shelf records in the tagbooksinfo table. Rows are matched by bookid for update and delete.
 */
public class TagBooksInfoEntityDao {
    private SQLiteDatabase db;
    private TagBooksInfoDao dao;

    public TagBooksInfoEntityDao() {
        db = BookDbHelper.getInstance(CustumApplication.getInstance()).getWritableDatabase();
        dao = new TagBooksInfoDao(db);
    }

    public TagBooksInfoDao getEntityDao() {
        return dao;
    }

    /**
     * The first row matching the given where fragment, or null when there is none.
     */
    public TagBooksInfo queryEntityByWhere(String where) {
        List<TagBooksInfo> list = dao.queryRaw(where);
        if (list.size() == 0) {
            return null;
        }
        return list.get(0);
    }

    /**
     * True when a row matches the given where fragment.
     */
    public boolean queryByEntity(String where) {
        return queryEntityByWhere(where) != null;
    }

    /**
     * Inserts a new row and gives the entity the new row id.
     */
    public void insertEntity(TagBooksInfo entity) {
        long id = db.insert("tagbooksinfo", null, toValues(entity));
        entity.setId(id);
    }

    public void updateEntity(TagBooksInfo entity) {
        db.update("tagbooksinfo", toValues(entity), "bookid=?", new String[]{entity.getBookID()});
    }

    public void deleteEntity(TagBooksInfo entity) {
        db.delete("tagbooksinfo", "bookid=?", new String[]{entity.getBookID()});
    }

    /**
     * Every row ordered by the given column (named by the code, not by a user), ascending when
     * ascending is true and descending otherwise.
     */
    public List<TagBooksInfo> queryEntitiesByKey(String key, boolean ascending) {
        return dao.queryRaw("ORDER BY " + key + (ascending ? " ASC" : " DESC"));
    }

    private ContentValues toValues(TagBooksInfo entity) {
        ContentValues values = new ContentValues();
        values.put("booktype", entity.getBookType());
        values.put("bookid", entity.getBookID());
        values.put("booktitle", entity.getBookTitle());
        values.put("bookimg", entity.getBookImg());
        values.put("bookpath", entity.getBookPath());
        values.put("lastreadchapterid", entity.getLastReadChapterID());
        values.put("lastreadpostion", entity.getLastReadPostion());
        if (entity.getLastReadDate() == null) {
            values.putNull("lastreadingdate");
        } else {
            values.put("lastreadingdate", entity.getLastReadDate().getTime());
        }
        values.put("totalsize", entity.getTotalsize());
        values.put("orderno", entity.getOrderNO());
        values.put("isupdate", entity.getIsUpdate());
        values.put("bookintro", entity.getBookIntro());
        values.put("downstatus", entity.getDownstatus());
        return values;
    }
}
