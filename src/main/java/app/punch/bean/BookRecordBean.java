/*
 * A reading progress record: the full constructor sets every field, the empty one leaves them to
 * the setters, and the accessors touch the public fields without checks.
 */
package app.punch.bean;

/**
 * Reading progress of one book, keyed by bookId (table BOOK_RECORD_BEAN).
 */
public class BookRecordBean {
    public String bookId;
    public int chapter;
    public int pagePos;
    public String title;
    public String author;
    /**
     * May be a full http or https URL or a path relative to the image base, and may be null;
     * HistoryAdapter handles all three cases.
     */
    public String cover;
    /**
     * Text shown as the chapter line of the history row; null shows as empty text.
     */
    public String latelyChapter;
    /**
     * Kept as text, not a timestamp.
     */
    public String readTime;

    /**
     * Positional arguments in field order; the five String parameters after pagePos are easy to
     * swap without a compile error.
     */
    public BookRecordBean(String bookId, int chapter, int pagePos, String title, String author,
                          String cover, String latelyChapter, String readTime) {
        this.bookId = bookId;
        this.chapter = chapter;
        this.pagePos = pagePos;
        this.title = title;
        this.author = author;
        this.cover = cover;
        this.latelyChapter = latelyChapter;
        this.readTime = readTime;
    }

    public BookRecordBean() {
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getPagePos() {
        return pagePos;
    }

    public void setPagePos(int pagePos) {
        this.pagePos = pagePos;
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

    public String getLatelyChapter() {
        return latelyChapter;
    }

    public void setLatelyChapter(String latelyChapter) {
        this.latelyChapter = latelyChapter;
    }

    public String getReadTime() {
        return readTime;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }
}
