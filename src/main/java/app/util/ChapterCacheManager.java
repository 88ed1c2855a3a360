package app.util;

import app.book.reader.common.util.FileUtils;
import app.data.source.local.db.book.bean.CollBookBean;
import app.manager.CacheManager;
import app.punch.bean.BookChapterBean;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Writes downloaded chapter text, and the chapters of a local book, to the file
 * CacheManager.chapterFile names, where the reader reads it back.
 */
public class ChapterCacheManager {
    /** A chapter-title line of a local book: 第十二章 …, 第3回 … */
    public static final Pattern CHAPTER_TITLE = Pattern.compile("\\s*第[0-9０-９零〇一二两三四五六七八九十百千万]+[章节回卷集部篇].{0,30}");

    /**
     * Volatile so that the unlocked check in getInstance sees the instance fully built.
     */
    public static volatile ChapterCacheManager instance;

    public static ChapterCacheManager getInstance() {
        if (instance == null) {
            synchronized (ChapterCacheManager.class) {
                if (instance == null) {
                    instance = new ChapterCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Overwrites any earlier text for the same chapter. An IOException is printed and swallowed,
     * so the caller cannot tell that nothing was written.
     */
    public void saveChapter(String bookId, String chapter, String content) {
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(CacheManager.chapterFile(bookId, chapter)));
            writer.write(content);
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtils.close(writer);
        }
    }

    /**
     * Splits a local .txt book (its id is the file's path) at its chapter-title lines, caches each
     * chapter's text as a downloaded one and returns the chapters. Text before the first title is
     * a chapter named after the book when it is not blank; a book without titles is one chapter.
     */
    public List<BookChapterBean> saveLocalBook(CollBookBean book) throws IOException {
        List<String> titles = new ArrayList<>();
        List<StringBuilder> texts = new ArrayList<>();
        // Slot 0 collects the text that comes before the first title line, under the book's title.
        titles.add(book.getTitle());
        texts.add(new StringBuilder());
        try (BufferedReader reader = new BufferedReader(new FileReader(book.getBookId()))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // A title line opens a new slot; the line itself becomes the trimmed title and
                // stays out of the chapter text.
                if (CHAPTER_TITLE.matcher(line).matches()) {
                    titles.add(line.trim());
                    texts.add(new StringBuilder());
                } else {
                    // readLine strips line ends, so each line gets '\n' back.
                    texts.get(texts.size() - 1).append(line).append('\n');
                }
            }
        }
        List<BookChapterBean> chapters = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            // The lead slot is dropped only when titles follow it and it holds nothing but
            // whitespace. A book with no titles keeps it as its one chapter.
            if (i == 0 && titles.size() > 1 && texts.get(0).toString().trim().isEmpty()) {
                continue;
            }
            BookChapterBean chapter = new BookChapterBean();
            chapter.setBookId(book.getBookId());
            // Ids count the kept chapters from 0, so they run 0, 1, 2 even when the lead slot is
            // skipped.
            chapter.setId(String.valueOf(chapters.size()));
            chapter.setName(titles.get(i));
            chapters.add(chapter);
            saveChapter(book.getBookId(), titles.get(i), texts.get(i).toString());
        }
        return chapters;
    }
}
