/*
 * Receives the server timestamp requested by FreeTimePresenter.fetchFreeTime. When the reply is
 * valid, it records the free days against that timestamp, books the spent reading time, posts an
 * event-bus notice and reports success to the view. A non-null invalid reply, or a stream error,
 * hides loading and shows the error. A null item changes nothing.
 */
package app.read.presenter;

import com.web.ibook.config.AdFreeManager;
import com.web.ibook.entity.TsEntity;

import e.B.b.model.CodePayloadHolder;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public class FreeTimeObserver implements Observer<TsEntity> {
    public final FreeTimePresenter presenter;
    public final int day;
    public final long timeMillis;

    public FreeTimeObserver(FreeTimePresenter presenter, int day, long timeMillis) {
        this.presenter = presenter;
        this.day = day;
        this.timeMillis = timeMillis;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registering the subscription with the presenter lets its clearDisposables cancel this
        // request.
        presenter.addDisposable(d);
    }

    @Override
    public void onNext(TsEntity tsEntity) {
        if (tsEntity != null) {
            // Only a zero code with a positive timestamp grants free days; any other reply shows
            // the error.
            if (tsEntity.getCode() == 0 && tsEntity.getData().getTs() > 0) {
                // The day count and reading time were captured when the request was made and are
                // applied only after the server confirms.
                long ts = tsEntity.getData().getTs();
                AdFreeManager.get().setFreeDay(day, ts);
                FreeTimePresenter.reportReadTime(presenter, timeMillis);
                EventBus.getDefault().post(new CodePayloadHolder(2, null));
                presenter.view.hideLoading();
                presenter.view.showFreeSuccess();
            } else {
                presenter.view.hideLoading();
                presenter.view.showFreeError();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        presenter.view.showFreeError();
    }

    @Override
    public void onComplete() {

    }
}
