package reader.page;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Takes the current chapter's pages on the main thread: the book is open from then on, the
 * finish action places the page and the listener hears that loading is done. No pages leave the
 * loader waiting for the chapter's text.
 */
public class LoadSubscriber implements Observer<List<PageInfo>> {
    public final PageLoader loader;
    public final Runnable finishAction;

    public LoadSubscriber(PageLoader loader, Runnable finishAction) {
        this.loader = loader;
        this.finishAction = finishAction;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Kept so the loader can dispose of this load.
        loader.loadDisposable = d;
    }

    @Override
    public void onNext(List<PageInfo> pages) {
        // Empty pages mean the text is not cached yet, so state is left as it was for a later
        // load. A loader without a page view is ignored.
        if (pages.isEmpty() || loader.pageView == null) {
            return;
        }
        // Set before the finish action runs, so that action places the page within these pages.
        loader.curPages = pages;
        // An empty state is kept rather than turned into finished.
        if (loader.state != PageLoader.STATUS_EMPTY) {
            loader.state = PageLoader.STATUS_FINISH;
        }
        loader.isOpen = true;
        loader.notifyPageCount();
        finishAction.run();
        if (loader.listener != null) {
            loader.listener.onLoadFinished();
        }
    }

    @Override
    public void onError(Throwable e) {
        loader.showError();
    }

    @Override
    public void onComplete() {
    }
}
