package reader.page;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Keeps the preloaded pages of the chapter after the current one; preloadNext disposes the
 * subscription kept here. Errors leave the next chapter to load when it is reached.
 */
public class PreloadSubscriber implements Observer<List<PageInfo>> {
    /**
     * Set once here and read by onNext to tell whether the reader has moved on since this preload
     * began.
     */
    public final PageLoader loader;
    public final int chapterIndex;

    public PreloadSubscriber(PageLoader loader, int chapterIndex) {
        this.loader = loader;
        this.chapterIndex = chapterIndex;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Overwrites any earlier handle, so only the latest preload can be disposed through the
        // loader.
        loader.preloadDisposable = d;
    }

    @Override
    public void onNext(List<PageInfo> pages) {
        // Pages are kept only while this chapter is still the one after the current chapter.
        // Otherwise they are dropped.
        if (loader.chapterIndex + 1 == chapterIndex) {
            loader.nextPages = pages;
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
