package app.novel.reader.utils.common;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a chapter's loading off the main thread and hands its result to the main thread.
 */
public class ChapterReader {
    public static <T> ObservableSource<T> readChapter(Observable<T> upstream) {
        // subscribeOn sets where the work runs and observeOn where results arrive; both calls are
        // needed.
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
