/*
 * Handles a failed chapter load by showing the activity's error state, but only when the failed
 * batch begins with the chapter now being read.
 */
package app.ui.callback;

import com.web.ibook.ui.activity.ReadActivity;

import app.widget.page.ChapterItem;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ReadLoadErrorConsumer implements Consumer<Throwable> {
    public final ReadActivity activity;
    public final List chapters;

    public ReadLoadErrorConsumer(ReadActivity activity, List chapters) {
        this.activity = activity;
        this.chapters = chapters;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // Only the first chapter of the batch is compared with the current title, so chapters must
        // hold at least one ChapterItem.
        if (((ChapterItem) chapters.get(0)).getTitle().equals(ReadActivity.getCurrentTitle(activity))) {
            activity.onLoadError();
        }
    }
}
