package app.widget.page;

/**
 * A chapter as the page loader reads it: its place in the book and its title, which also names
 * its cached text file.
 */
public class ChapterItem {
    public int chapterIndex;
    public int chapterPos;
    public String chapterName;

    public ChapterItem(int index, String name) {
        chapterIndex = index;
        // chapterPos starts equal to the index but is a separate public field that may be changed
        // on its own.
        chapterPos = index;
        chapterName = name;
    }

    public String getTitle() {
        return chapterName;
    }

    @Override
    public String toString() {
        return chapterName;
    }
}
