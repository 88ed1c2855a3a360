/*
 * Logs a successful action report under its action name. Errors and completion are ignored, so a
 * failed report never reaches the caller.
 */
package app.analytics;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

public final class ReportObserver implements Observer<ResponseBody> {

    public final String action;

    public ReportObserver(String action) {
        this.action = action;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ResponseBody body) {
        Log.d("XJRecommend", "reportAction: " + action + " OK!");
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
