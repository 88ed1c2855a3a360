/*
 * Locates cached chapter files under ApiConfig.bookCachePath and clears both an in-memory map and
 * that directory tree. A lazily created singleton holds the map and an optional listener; the file
 * helpers are static and need no instance.
 */
package app.manager;

import android.util.Log;

import app.config.ApiConfig;

import app.book.reader.common.util.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CacheManager {
    /**
     * volatile is needed by the double-checked locking in getInstance so other threads never see a
     * half-built instance.
     */
    public static volatile CacheManager instance;

    public Map<String, Object> memoryCache = new HashMap<>();
    public CacheListener cacheListener;

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    public CacheListener getCacheListener() {
        return cacheListener;
    }

    public void setCacheListener(CacheListener cacheListener) {
        this.cacheListener = cacheListener;
    }

    public static boolean isChapterCached(String bookId, String index) {
        File file = new File(ApiConfig.bookCachePath + bookId + File.separator + index + ".wy");
        Log.i("CacheFile", "isChapterCached file:" + file.getAbsolutePath()+"--exists:"+file.exists());
        return file.exists();
    }

    public static File chapterFile(String bookId, String index) {
        return FileUtils.getFile(ApiConfig.bookCachePath + bookId + File.separator + index + ".wy");
    }

    /** Empties the memory cache and deletes every cached chapter file. */
    public void clearCache() {
        memoryCache.clear();
        deleteAll(new File(ApiConfig.bookCachePath));
    }

    /**
     * Works depth-first: children are deleted before their parent because a directory must be
     * empty to be removed. listFiles returns null for a plain file, which ends the recursion.
     * Failed deletes are ignored.
     */
    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }
}
