/*
 * Error handler for chapter loads. The activity shows its load error only when the first chapter
 * in the list is the one currently being read, so failures for other chapters stay silent. The
 * list must not be empty, because get(0) throws on an empty list.
 */
package app.ui.callback;

import com.web.ibook.ui.activity.ReadActivity;

import app.widget.page.ChapterItem;

import io.reactivex.functions.Consumer;

import java.util.List;

public class LoadErrorConsumer implements Consumer<Throwable> {
    public final ReadActivity activity;
    public final List chapters;

    public LoadErrorConsumer(ReadActivity activity, List chapters) {
        this.activity = activity;
        this.chapters = chapters;
    }

    @Override
    public void accept(Throwable thr) throws Exception {
        //当前章节内容下载失败
        if(((ChapterItem) chapters.get(0)).getTitle().equals(ReadActivity.getCurrentTitle(activity))) {
            activity.onLoadError();
        }
    }
}
