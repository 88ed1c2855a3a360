package app.ui.callback;

import com.web.ibook.ui.activity.ReadActivity;

import app.widget.page.ChapterItem;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Reports a failed chapter download only when the first requested chapter is the one being shown.
 */
public class LoadErrorConsumer implements Consumer<Throwable> {
    public final ReadActivity activity;
    public final List list;

    public LoadErrorConsumer(ReadActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void accept(Throwable thr) throws Exception {
        //当前章节内容下载失败
        if(((ChapterItem) list.get(0)).getTitle().equals(ReadActivity.getCurrentTitle(activity))) {
            activity.onLoadError();
        }
    }
}
