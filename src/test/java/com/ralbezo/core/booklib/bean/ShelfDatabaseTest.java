/*
 * Tests the local shelf and download tables under Robolectric by saving, updating, finding and
 * deleting TagBooksInfo and DownInfo rows. Books are built by a helper and compared by id lists,
 * so order and duplicates show up directly.
 */
package com.ralbezo.core.booklib.bean;

import com.ralbezo.core.booklib.utility.db.BookDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.util.ReflectionHelpers.setStaticField;

@RunWith(RobolectricTestRunner.class)
public class ShelfDatabaseTest {
    /**
     * Builds an unsaved book whose title is derived from its id, e.g. "title 1001".
     */
    private static TagBooksInfo book(String id, String type, long readAt) {
        TagBooksInfo book = new TagBooksInfo();
        book.setBookID(id);
        book.setBookTitle("title " + id);
        book.setBookType(type);
        book.setLastReadDate(new Date(readAt));
        return book;
    }

    private static List<String> ids(List<TagBooksInfo> books) {
        List<String> ids = new ArrayList<>();
        for (TagBooksInfo book : books) ids.add(book.getBookID());
        return ids;
    }

    @Test
    public void aBookIsSavedOnceFoundUpdatedAndDeleted() {
        TagBooksInfo book = book("1001", "2", 1000);
        book.SaveToDB(book);
        // A second save with the same id and a later date is ignored. The list keeps one row, and
        // the found date stays 1000, not 2000.
        book.SaveToDB(book("1001", "2", 2000));
        assertEquals(Arrays.asList("1001"), ids(TagBooksInfo.GetBookInfoList(0)));
        book.setBookTitle("renamed");
        book.setLastReadChapterID("7");
        book.Update(book);
        TagBooksInfo found = TagBooksInfo.GetBookInfoByBookID("1001");
        assertEquals("renamed", found.getBookTitle());
        assertEquals("7", found.getLastReadChapterID());
        // Update changed the title and chapter but kept the last-read time of the first save.
        assertEquals(1000, found.getLastReadDate().getTime());
        assertNull(TagBooksInfo.GetBookInfoByBookID("9999"));
        book.Delete(book);
        assertNull(TagBooksInfo.GetBookInfoByBookID("1001"));
        assertTrue(TagBooksInfo.GetBookInfoList(0).isEmpty());
    }

    @Test
    public void theShelfListsAllOrOneTypeNewestReadFirstAndKeepsItsRows() {
        for (TagBooksInfo book : Arrays.asList(book("a", "1", 3000), book("b", "2", 1000), book("c", "2", 5000), book("d", "1", 2000))) {
            book.SaveToDB(book);
        }
        // Dropping the cached helper singleton makes the next query open the database afresh, so
        // this checks that the rows outlive the helper.
        setStaticField(BookDbHelper.class, "instance", null);
        // Newest read first: c 5000, a 3000, d 2000, b 1000. Type 2 keeps only c and b in that
        // order.
        assertEquals(Arrays.asList("c", "a", "d", "b"), ids(TagBooksInfo.GetBookInfoList(0)));
        assertEquals(Arrays.asList("c", "b"), ids(TagBooksInfo.GetBookInfoList(2)));
    }

    @Test
    public void sortListsTheShelfNewestReadFirst() {
        for (TagBooksInfo book : Arrays.asList(book("x", "1", 1000), book("y", "2", 1000), book("z", "1", 1000))) {
            book.SaveToDB(book);
        }
        // Update is keyed by book id, so fresh instances move the read times. That gives y 9000, z
        // 5000, x 2000.
        new TagBooksInfo().Update(book("x", "1", 2000));
        new TagBooksInfo().Update(book("y", "2", 9000));
        new TagBooksInfo().Update(book("z", "1", 5000));
        assertEquals(Arrays.asList("y", "z", "x"), ids(TagBooksInfo.sort()));
    }

    @Test
    public void aDownloadRecordIsSavedOnceAndFoundByTaskId() {
        DownInfo first = new DownInfo(), again = new DownInfo();
        // The task id holds a single quote, so saving and finding must carry it through the query
        // intact.
        first.setDowntaskid("t'1");
        first.setName("book.txt");
        again.setDowntaskid("t'1");
        again.setName("other.txt");
        first.SaveToDB(first);
        // Saving another record with the same task id keeps the first row's name, guid and id.
        first.SaveToDB(again);
        DownInfo found = DownInfo.GetDownInfoByTaskId("t'1");
        assertEquals("book.txt", found.getName());
        assertEquals(first.getGuid(), found.getGuid());
        assertEquals(first.getId(), found.getId());
        assertNull(DownInfo.GetDownInfoByTaskId("t2"));
    }
}
