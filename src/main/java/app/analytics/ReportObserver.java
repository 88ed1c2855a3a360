package app.analytics;

import android.util.Log;

import g.a.n_2;

import okhttp3.ResponseBody;

/**
 * Only logs success; errors are ignored and the request is fire-and-forget.
 */
public final class ReportObserver implements n_2<ResponseBody> {

    public final String action;

    public ReportObserver(String action) {
        this.action = action;
    }

    @Override
    public void onSubscribe(g.a.b.b_2 d) {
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
