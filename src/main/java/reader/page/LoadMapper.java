package reader.page;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Paginates the current chapter off the main thread; no pages (an empty list) while its text is
 * not cached.
 */
public class LoadMapper implements Function<Boolean, List<PageInfo>> {
    public final PageLoader loader;

    public LoadMapper(PageLoader loader) {
        this.loader = loader;
    }

    @Override
    public List<PageInfo> apply(Boolean start) {
        List<PageInfo> pages = loader.getChapterPages(loader.chapterIndex);
        // An empty list instead of null, since RxJava 2 allows no null values; the subscriber
        // ignores empty lists.
        return pages == null ? new ArrayList<PageInfo>() : pages;
    }
}
