/*
 * Handles each decoded chapter text in the reading pipeline. It caches the text under the book key
 * and the activity's current title, tells the activity the content is ready, and then starts the
 * next load taken from the shared pending queue, so queued chapters are fetched one after another.
 */
package app.ui.callback;

import com.web.ibook.ui.activity.ReadActivity;

import app.util.ChapterCacheManager;
import app.util.Logger;

import io.reactivex.functions.Consumer;

import java.util.ArrayDeque;

public class LoadContentConsumer implements Consumer<String> {
    public final ReadActivity activity;
    public final String bookKey;
    public final ArrayDeque pendingQueue;

    public LoadContentConsumer(ReadActivity activity, String bookKey, ArrayDeque pendingQueue) {
        this.activity = activity;
        this.bookKey = bookKey;
        this.pendingQueue = pendingQueue;
    }

    @Override
    public void accept(String text) throws Exception {
        // 保存当前章节的数据到本地
        ChapterCacheManager.getInstance().saveChapter(bookKey, ReadActivity.getCurrentTitle(activity), text);

        activity.onContentLoaded();
        // Next, poll removes the head of the queue. On an empty queue poll gives null, and that
        // null is passed to loadContent unchanged.
        Logger.debug("MartinLoad", "loadContent finish:" + ReadActivity.getCurrentTitle(activity)  );

        // 开启后台缓冲
        ReadActivity.loadContent(activity, (String) pendingQueue.poll());
    }
}
