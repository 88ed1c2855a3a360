package reader.page;

/**
 * Opens the current chapter once its pages are loaded: at the saved page when the book opens,
 * else at the page the loader points at, then preloads the next chapter and shows the page.
 */
public class ChapterListTask implements Runnable {
    public final PageLoader loader;

    public ChapterListTask(PageLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // No current page means the book is just opening, so the saved position is used.
        int index = loader.curPage == null ? loader.readProgress.getPagePos() : loader.curPage.index;
        // Clamped to the last page, since a re-paginated chapter may have fewer pages.
        loader.curPage = loader.getPage(Math.min(index, loader.curPages.size() - 1));
        loader.preloadNext();
        loader.pageView.drawCurPage(false);
        if (loader.listener != null) {
            loader.listener.onPageShown(loader.curPage);
        }
    }
}
