package core.reader.app.util.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.data.source.local.db.book.bean.CollBookBean;
import app.data.source.local.db.book.manager.CollBookManager;
import app.punch.bean.BookChapterBean;
import app.punch.bean.BookRecordBean;
import data.record.manager.CategoryRecordManager;
import e.B.b.ui.AppInitializer;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookDbTest {

    @Before
    public void setUp() {
        AppInitializer.init(RuntimeEnvironment.getApplication());
        BookDbHelper.instance = null;
    }

    private static CollBookBean book(String id, String... chapterIds) {
        CollBookBean book = new CollBookBean();
        book.setBookId(id);
        book.setTitle("Title " + id);
        book.setCollected(true);
        BookChapterBean[] chapters = new BookChapterBean[chapterIds.length];
        for (int i = 0; i < chapterIds.length; i++) {
            chapters[i] = new BookChapterBean();
            chapters[i].setId(chapterIds[i]);
            chapters[i].setBookId(id);
        }
        book.setChapters(Arrays.asList(chapters));
        return book;
    }

    private static void reopen() {
        BookDbHelper.getInstance().getSession().getDatabase().close();
        BookDbHelper.instance = null;
    }

    @Test
    public void collectedBookAndReadingRecordComeBackAfterReopen() {
        CollBookManager.getInstance().addBook(book("b1"));
        BookRecordBean record = new BookRecordBean();
        record.setBookId("b1");
        record.setChapter(3);
        record.setPagePos(2);
        record.setLatelyChapter("Chapter 4");
        record.setReadTime("2020-01-02T03:04:05");
        CategoryRecordManager.getInstance().saveRecord(record);
        reopen();

        List<CollBookBean> books = CollBookManager.getInstance().getCollBooks();
        assertEquals(1, books.size());
        assertEquals("Title b1", books.get(0).getTitle());
        assertTrue(books.get(0).collected);
        BookRecordBean back = CategoryRecordManager.getInstance().getRecord("b1");
        assertEquals(3, back.getChapter());
        assertEquals(2, back.getPagePos());
        assertEquals("Chapter 4", back.getLatelyChapter());
        assertEquals("2020-01-02T03:04:05", back.getReadTime());
        assertNull(CategoryRecordManager.getInstance().getRecord("b2"));
    }

    @Test
    public void removingABookDropsOnlyItsOwnChapters() {
        CollBookManager.getInstance().addBook(book("b1", "c1", "c2"));
        CollBookManager.getInstance().addBook(book("b2", "c3"));

        assertEquals("b1", CollBookManager.getInstance().remove(book("b1")).blockingFirst());

        List<CollBookBean> books = CollBookManager.getInstance().getCollBooks();
        assertEquals(1, books.size());
        assertEquals("b2", books.get(0).getBookId());
        List<BookChapterBean> chapters = BookDbHelper.getInstance().getSession().getBookChapterBeanDao().loadAll();
        assertEquals(1, chapters.size());
        assertEquals("c3", chapters.get(0).id);
    }
}
