/*
 * A chapter's VIP state record: the full constructor sets all four fields, the empty one leaves
 * them to the setters, and the accessors touch the public fields directly.
 */
package app.punch.bean;

/**
 * A chapter's VIP state, keyed by chapterId (table CHAPTER_VIP_BEAN).
 */
public class ChapterVipBean {
    public String chapterId;
    public String bookId;
    /**
     * A plain int; no values are given meaning in this class.
     */
    public int type;
    /**
     * Kept as text, not a timestamp.
     */
    public String time;

    /**
     * Both id arguments are Strings, so swapping chapterId and bookId compiles.
     */
    public ChapterVipBean(String chapterId, String bookId, int type, String time) {
        this.chapterId = chapterId;
        this.bookId = bookId;
        this.type = type;
        this.time = time;
    }

    public ChapterVipBean() {
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
