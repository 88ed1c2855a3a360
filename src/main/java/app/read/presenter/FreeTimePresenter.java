/*
 * Requests the current server timestamp for an ad-free grant. FreeTimeObserver handles the reply
 * and calls back into reportReadTime to record the reading time that was spent. Subscriptions are
 * collected through SubscriptionHolder.
 */
package app.read.presenter;

import e.B.b.api.BookApi;
import app.network.HttpManager;
import app.network.Schedulers;
import app.book.read.common.util.TagUtil;
import app.read.view.AdFreeView;
import app.punch.bean.GoldRecordBean;
import app.data.source.local.db.book.manager.GoldRecordManager;

public class FreeTimePresenter extends SubscriptionHolder {
    public AdFreeView view;

    public FreeTimePresenter(AdFreeView view) {
        this.view = view;
    }

    /**
     * Static entry point FreeTimeObserver uses to reach postReadTime.
     */
    public static void reportReadTime(FreeTimePresenter presenter, long timeMillis) {
        presenter.postReadTime(timeMillis);
    }

    public void fetchFreeTime(long timeMillis, int day) {
        view.showLoading();
        HttpManager.getInstance().
                create(BookApi.class).
                getCurrentTs().
                compose(Schedulers.getInstance().applySchedulers()).
                subscribe(new FreeTimeObserver(this, day, timeMillis));
    }

    public final void postReadTime(long timeMillis) {
        GoldRecordBean goldRecordBean = new GoldRecordBean();
        goldRecordBean.setType(8);
        // The spent time is stored as a negated gold amount, so 60000 ms becomes −60000. The
        // record is stamped with the local time of saving.
        goldRecordBean.setGold(-timeMillis);
        goldRecordBean.setOperation(1);
        goldRecordBean.setStatus(1);
        goldRecordBean.setTime(TagUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));

        GoldRecordManager.getInstance().save(goldRecordBean);
    }
}
