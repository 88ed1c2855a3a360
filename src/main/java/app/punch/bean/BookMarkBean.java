/*
 * A bookmark record: the full constructor sets every field at once, the empty one leaves them for
 * the setters, and the accessors read and write the public fields directly with no checks.
 */
package app.punch.bean;

/**
 * A bookmark: chapterPos is the chapter index, posWordCount the character offset in the chapter.
 */
public class BookMarkBean {
    /**
     * Boxed, so it can be null, unlike the primitive fields that default to 0 or false.
     */
    public Long id;
    public int chapterPos;
    public int pagePos;
    public String bookId;
    /**
     * Its getter is getIsSelect, not isSelect, so any code that looks fields up through accessor
     * names has to use that form.
     */
    public boolean isSelect;
    public String chapterId;
    /**
     * Together with chapterPos this pins the position; pagePos is stored alongside it without any
     * derivation here.
     */
    public long posWordCount;
    public String title;
    public String content;
    /**
     * Kept as text, not a timestamp, so any ordering by it is by string.
     */
    public String markTime;

    /**
     * Arguments are positional and follow the field order; swapping two of the same type, such as
     * chapterPos and pagePos or title and content, compiles silently.
     */
    public BookMarkBean(Long id, int chapterPos, int pagePos, String bookId, boolean isSelect,
                        String chapterId, long posWordCount, String title, String content, String markTime) {
        this.id = id;
        this.chapterPos = chapterPos;
        this.pagePos = pagePos;
        this.bookId = bookId;
        this.isSelect = isSelect;
        this.chapterId = chapterId;
        this.posWordCount = posWordCount;
        this.title = title;
        this.content = content;
        this.markTime = markTime;
    }

    public BookMarkBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getChapterPos() {
        return chapterPos;
    }

    public void setChapterPos(int chapterPos) {
        this.chapterPos = chapterPos;
    }

    public int getPagePos() {
        return pagePos;
    }

    public void setPagePos(int pagePos) {
        this.pagePos = pagePos;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public long getPosWordCount() {
        return posWordCount;
    }

    public void setPosWordCount(long posWordCount) {
        this.posWordCount = posWordCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMarkTime() {
        return markTime;
    }

    public void setMarkTime(String markTime) {
        this.markTime = markTime;
    }
}
