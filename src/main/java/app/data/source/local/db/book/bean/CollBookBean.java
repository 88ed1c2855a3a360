/*
 * Entity for one shelf book. Its fields are public and only partly covered by accessors.
 * updateTime, collected, autoDownload and needUpdate have setters only. hidden, updated,
 * recommended, offline and finished have getters only. Other code must use the fields directly
 * wherever no accessor exists.
 */
package app.data.source.local.db.book.bean;

import app.punch.bean.BookChapterBean;

import java.util.List;

/**
 * A book on the shelf, keyed by bookId (table COLL_BOOK_BEAN). chapters is not a column: the
 * manager stores them in BOOK_CHAPTER_BEAN when the book is saved.
 */
public class CollBookBean {
    /**
     * Primary key. CollBookManager.addBook replaces any stored book with the same id, and remove
     * deletes the chapter rows stored under this id.
     */
    public String bookId;
    public String title;
    public String author;
    public String cover;
    public String updateTime;
    /**
     * Read-only here; no setter exists, so it is written through the field.
     */
    public int chapterIndex;
    public boolean collected;
    public boolean autoDownload;
    public boolean needUpdate;
    public boolean local;
    public boolean hidden;
    public boolean updated;
    public boolean recommended;
    public boolean offline;
    public boolean finished;
    /**
     * CollBookManager.addBook writes these to the chapter table only when the list is non-null. A
     * null list leaves previously stored chapters in place.
     */
    public List<BookChapterBean> chapters;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setAutoDownload(boolean autoDownload) {
        this.autoDownload = autoDownload;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isUpdated() {
        return updated;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public boolean isOffline() {
        return offline;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setChapters(List<BookChapterBean> chapters) {
        this.chapters = chapters;
    }
}
