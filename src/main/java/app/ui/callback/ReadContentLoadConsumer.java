/*
 * Handles one downloaded chapter: it caches the text under its URL and the current title, tells
 * the activity the content is ready, and then starts loading the next URL in the queue. Queued
 * chapters therefore load one after another.
 */
package app.ui.callback;

import com.web.ibook.ui.activity.ReadActivity;

import app.util.ChapterCacheManager;
import app.util.Logger;

import io.reactivex.functions.Consumer;

import java.util.ArrayDeque;

public class ReadContentLoadConsumer implements Consumer<String> {
    public final ReadActivity activity;
    public final String url;
    public final ArrayDeque pendingUrls;

    public ReadContentLoadConsumer(ReadActivity activity, String url, ArrayDeque pendingUrls) {
        this.activity = activity;
        this.url = url;
        this.pendingUrls = pendingUrls;
    }

    @Override
    public void accept(String content) throws Exception {
        ChapterCacheManager.getInstance().saveChapter(url, ReadActivity.getCurrentTitle(activity), content);
        activity.onContentLoaded();
        Logger.info("TraceLoad", "loadContent finish:" + ReadActivity.getCurrentTitle(activity));
        // poll removes the head of the queue and returns null once the queue is empty, and that
        // null is passed on to loadContent.
        ReadActivity.loadContent(activity, (String) pendingUrls.poll());
    }
}
