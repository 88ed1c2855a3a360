package app.punch.bean;

/**
 * One chapter of a collected book, keyed by the server's chapter id.
 */
public class BookChapterBean {
    /**
     * The server's chapter id, used as the key; bookId ties the chapter to its book.
     */
    public String id;
    public String bookId;
    public String name;
    /**
     * False until set.
     */
    public boolean locked;

    public void setId(String id) {
        this.id = id;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
