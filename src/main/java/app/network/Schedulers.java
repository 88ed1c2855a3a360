/*
 * Singleton that supplies an Rx transformer: upstream work runs on RxJava's io scheduler and
 * results arrive on the Android main thread. Callers apply it with compose, so observers such as
 * RecommendObserver run their callbacks on the main thread.
 */
package app.network;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * description: 切换线程的类
 */
public class Schedulers {
    public static Schedulers instance = null;

    public static synchronized Schedulers getInstance() {
        if (instance == null) {
            synchronized (Schedulers.class) {
                if (instance == null) {
                    instance = new Schedulers();
                }
            }
        }
        return instance;
    }

    public <T> ObservableTransformer<T, T> applySchedulers() {
        // subscribeOn sets where subscription and upstream work happen, and observeOn moves the
        // downstream emissions.
        return upstream -> upstream
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler());
    }

    public Scheduler ioScheduler() {
        // The fully qualified name is required because this class's own name hides RxJava's
        // Schedulers.
        return io.reactivex.schedulers.Schedulers.io();
    }

    public Scheduler mainScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
