/*
 * Terminal observer that only logs errors under the ReadActivity tag. Subscription, values and
 * completion are all ignored, so any value emitted is simply dropped.
 */
package app.ui.callback;

import com.web.ibook.ui.activity.ReadActivity;

import app.util.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ReadErrorObserver implements Observer<Object> {
    public final ReadActivity activity;

    public ReadErrorObserver(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {

    }

    @Override
    public void onError(Throwable e) {
        Logger.e("ReadActivity", "onError" + e);

    }

    @Override
    public void onComplete() {

    }
}
