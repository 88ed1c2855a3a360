/*
 * Server-book page loader: setChapters turns the chapter list into numbered items. Every
 * navigation step (opening a chapter or a bookmark, or moving to the previous or next chapter)
 * then asks the listener for the text of the current chapter and its neighbours. getChapterPages
 * paginates a chapter only from its cache file, found by book id and chapter title, and returns
 * null while that text is missing or unreadable; LoadMapper and Preload treat that null as no
 * pages yet.
 */
package reader.page;

import com.web.ibook.widget.page.PageView;

import app.manager.CacheManager;
import app.punch.bean.BookChapterBean;
import app.punch.bean.BookMarkBean;
import app.widget.page.ChapterItem;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Page loader of a server book: the chapters come from the book's chapter list and each
 * chapter's text from the cache file that the reading screen writes when it has fetched it.
 */
public class NetPageLoader extends PageLoader {

    public NetPageLoader(PageView pageView) {
        super(pageView);
        pageView.setPageLoader(this);
    }

    @Override
    public void setChapters(List<BookChapterBean> beans) {
        chapters = new ArrayList<>();
        for (BookChapterBean bean : beans) {
            // The index is the list size before the add, so items are numbered 0, 1, 2 in server
            // order.
            chapters.add(new ChapterItem(chapters.size(), bean.name));
        }
        if (listener != null) {
            listener.onChaptersLoaded(chapters);
            listener.onChaptersUpdated(chapters, chapterIndex);
        }
    }

    @Override
    public void openChapter(int position) {
        super.openChapter(position);
        requestAround();
    }

    @Override
    public void skipToBookmark(BookMarkBean bookmark) {
        super.skipToBookmark(bookmark);
        requestAround();
    }

    @Override
    public boolean prevChapter() {
        boolean moved = super.prevChapter();
        // Runs whether or not the chapter changed, so a refused move still requests the current
        // chapter's neighbourhood.
        requestAround();
        return moved;
    }

    @Override
    public boolean nextChapter() {
        boolean moved = super.nextChapter();
        requestAround();
        return moved;
    }

    /** Asks for the text of the chapter read and of its neighbours. */
    public final void requestAround() {
        if (listener != null && chapters != null) {
            // The sublist runs from chapterIndex-1 to chapterIndex+1, clipped to the list: with 10
            // chapters, index 0 gives 0 and 1, index 5 gives 4 to 6, and index 9 gives 8 and 9.
            listener.requestChapters(chapters.subList(Math.max(0, chapterIndex - 1), Math.min(chapters.size(), chapterIndex + 2)), chapterIndex);
        }
    }

    public boolean isChapterCached(int index) {
        // The cache is keyed by title, so two chapters with the same title share one file.
        return CacheManager.isChapterCached(book.getBookId(), chapters.get(index).getTitle());
    }

    @Override
    public List<PageInfo> getChapterPages(int index) {
        // An unknown index, a missing chapter list or an uncached text all give null rather than
        // an exception.
        if (chapters == null || index < 0 || index >= chapters.size() || !isChapterCached(index)) {
            return null;
        }
        ChapterItem item = chapters.get(index);
        try {
            return parseChapter(item, new BufferedReader(new FileReader(CacheManager.chapterFile(book.getBookId(), item.getTitle()))));
        } catch (IOException e) {
            return null;
        }
    }
}
