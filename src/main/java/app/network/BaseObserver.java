/*
 * Base for Rx observers that turns stream callbacks into onSuccess and onFailure. It keeps the
 * subscription's Disposable and disposes it after an error or on completion. Subclasses implement
 * the two abstract methods and may override onFinish.
 */
package app.network;

import android.content.res.Resources;

import com.novel.qing.free.bang.R;

import app.util.Logger;
import e.B.b.ui.AppInitializer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public abstract class BaseObserver<T> implements Observer<T> {

    public Disposable disposable;

    public abstract void onSuccess(T response);

    public abstract void onFailure(String msg);

    public void onFinish() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    /**
     * The four known exception types become localized messages from string resources. Anything
     * else passes its raw getMessage, which can be null, to both the logger and onFailure.
     */
    @Override
    public void onError(Throwable e) {
        Resources res = AppInitializer.getContext().getResources();
        if (e instanceof SocketTimeoutException) {
            Logger.e("RxObserver", res.getString(R.string.socket_err));
            onFailure(res.getString(R.string.socket_err));
        } else if (e instanceof ConnectException) {
            Logger.e("RxObserver", res.getString(R.string.connect_err));
            onFailure(res.getString(R.string.connect_err));
        } else if (e instanceof UnknownHostException) {
            Logger.e("RxObserver", res.getString(R.string.host_err));
            onFailure(res.getString(R.string.host_err));
        } else if (e instanceof JSONException) {
            Logger.e("RxObserver", res.getString(R.string.json_err));
            onFailure(res.getString(R.string.json_err));
        } else {
            String errMsg = e.getMessage();
            Logger.e("RxObserver", errMsg);
            onFailure(errMsg);
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onComplete() {
        // onFinish runs only on normal completion, not after an error, so cleanup that must also
        // happen on failure belongs in onFailure.
        onFinish();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Lets the owner cancel early; the guard avoids disposing twice or before subscription.
     */
    public void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
