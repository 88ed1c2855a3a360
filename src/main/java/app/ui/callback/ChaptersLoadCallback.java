/*
 * Receives the chapter list for ReadActivity and passes a non-empty list to onChaptersLoaded. An
 * empty or missing list, or a failed request, marks chapters as not ready and shows the load
 * error.
 */
package app.ui.callback;

import com.web.ibook.entity.IBookChaptersEntity;
import com.web.ibook.ui.activity.ReadActivity;

import app.network.BaseObserver;
import app.util.Logger;

public class ChaptersLoadCallback extends BaseObserver<IBookChaptersEntity> {
    public final ReadActivity activity;

    public ChaptersLoadCallback(ReadActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(IBookChaptersEntity bean) {
        // A non-zero code is ignored entirely: no error is shown and the chapters-ready state is
        // left unchanged.
        if (bean.getCode() == 0) {
            // Logs the elapsed time in whole seconds, because integer division by 1000 truncates;
            // for example, 2500 ms logs 2.
            Logger.info("MartinTime", "net time:" + (System.currentTimeMillis() - ReadActivity.chapterLoadStartTime) / 1000);
            if (bean.getData().getChapters() != null && bean.getData().getChapters().size() != 0) {
                ReadActivity.chapterLoadStartTime = System.currentTimeMillis();
                activity.onChaptersLoaded(bean.getData());
            } else {
                ReadActivity.setChaptersReady(activity, false);
                activity.showLoadError();
            }
        }
    }

    @Override
    public void onFailure(String message) {
        ReadActivity.setChaptersReady(activity, false);
        activity.showLoadError();
    }

    @Override
    public void onFinish() {

    }
}
