package app.manager;

import android.util.Log;

import app.config.ApiConfig;

import app.book.reader.common.util.FileUtils;
import e.q.a.a.f.a.a.e_2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CacheManager {
    public static volatile CacheManager instance;

    public Map<String, Object> memoryCache = new HashMap<>();
    public e_2 cacheListener;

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

    public e_2 getCacheListener() {
        return cacheListener;
    }

    public void setCacheListener(e_2 cacheListener) {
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
}
