/*
 * Checks through CollBookManager that removing one collected book deletes it and its chapters
 * while another book's chapter rows stay. Before each test the app is initialised again and the
 * cached BookDbHelper is cleared, so getInstance builds a new one.
 */
package core.reader.app.util.book;

import static org.junit.Assert.assertEquals;

import app.data.source.local.db.book.bean.CollBookBean;
import app.data.source.local.db.book.manager.CollBookManager;
import app.punch.bean.BookChapterBean;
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

    /**
     * Builds a collected book whose chapters each carry the book's id. With no chapter ids, as in
     * the book passed to remove, the chapter list is empty.
     */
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

    @Test
    public void removingABookDropsOnlyItsOwnChapters() {
        CollBookManager.getInstance().addBook(book("b1", "c1", "c2"));
        CollBookManager.getInstance().addBook(book("b2", "c3"));

        // Only the id is set on the book given to remove. blockingFirst waits for the first
        // emitted value, expected to be that id.
        assertEquals("b1", CollBookManager.getInstance().remove(book("b1")).blockingFirst());

        List<CollBookBean> books = CollBookManager.getInstance().getCollBooks();
        assertEquals(1, books.size());
        assertEquals("b2", books.get(0).getBookId());
        // Loading the chapter DAO directly shows that c1 and c2 went with b1 and only c3 is left.
        List<BookChapterBean> chapters = BookDbHelper.getInstance().getSession().getBookChapterBeanDao().loadAll();
        assertEquals(1, chapters.size());
        assertEquals("c3", chapters.get(0).id);
    }
}
