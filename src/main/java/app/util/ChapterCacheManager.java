package app.util;

import app.book.reader.common.util.FileUtils;
import app.manager.CacheManager;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Writes downloaded chapter text to the file CacheManager.chapterFile names, where the reader
 * reads it back.
 */
public class ChapterCacheManager {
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
}
