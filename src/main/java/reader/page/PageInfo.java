package reader.page;

import app.punch.bean.BookMarkBean;

import java.util.List;

/**
 * One page of a chapter: its lines (the first titleLines of them the title's), the characters
 * startPos to endPos of the chapter it holds, and the offset of its ad slot.
 */
public class PageInfo {
    /**
     * type defaults to Normall; First and AD pages are set through setType.
     */
    public enum PageType {First, AD, Normall}

    /**
     * The page's position in its chapter; ChapterListTask uses it to stay on that page when the
     * chapter is reloaded.
     */
    public int index;
    public String title;
    public List<String> lines;
    public int titleLines;
    public int startPos;
    public int endPos;
    public int heightLeft;
    public int adGap;
    /**
     * 0 puts a blank First page before the chapter's text; a chapter's parsed first page carries
     * its text, so it is 1.
     */
    public int startFlag = 1;
    public int lineFlag;
    public int chapterIndex;
    public int chapterPos;
    /**
     * bookmarked and bookmark are set separately; nothing here keeps them in step.
     */
    public boolean bookmarked;
    public BookMarkBean bookmark;
    public PageType type = PageType.Normall;

    public int getChapterIndex() {
        return chapterIndex;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public int getChapterPos() {
        return chapterPos;
    }

    public void setChapterPos(int chapterPos) {
        this.chapterPos = chapterPos;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public void setBookmark(BookMarkBean bookmark) {
        this.bookmark = bookmark;
    }

    public PageType getType() {
        return type;
    }

    public void setType(PageType type) {
        this.type = type;
    }

    public int getLineFlag() {
        return lineFlag;
    }

    @Override
    public String toString() {
        // Null lines print as 0 lines.
        return "PageInfo{index=" + index + ", chapter=" + chapterIndex + ", type=" + type
                + ", pos=" + startPos + "-" + endPos + ", lines=" + (lines == null ? 0 : lines.size()) + '}';
    }
}
