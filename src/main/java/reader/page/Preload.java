package reader.page;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * Paginates one chapter for preloading; a chapter whose text is not cached yet emits nothing.
 */
public class Preload implements ObservableOnSubscribe<List<PageInfo>> {
    public final PageLoader loader;
    public final int chapterIndex;

    public Preload(PageLoader loader, int chapterIndex) {
        this.loader = loader;
        this.chapterIndex = chapterIndex;
    }

    @Override
    public void subscribe(ObservableEmitter<List<PageInfo>> emitter) {
        List<PageInfo> pages = loader.getChapterPages(chapterIndex);
        // No pages means no emission, so subscribers get only onComplete; RxJava 2 forbids
        // emitting null.
        if (pages != null) {
            emitter.onNext(pages);
        }
        emitter.onComplete();
    }
}
