package reader.page;

/**
 * After the current chapter is paginated again (a new text size), stays on the page of the same
 * number, or the last one if the chapter got shorter.
 */
public class RefreshTask implements Runnable {
    public final PageLoader loader;

    public RefreshTask(PageLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // With no current page yet, the refresh starts from the first page.
        int index = loader.curPage == null ? 0 : loader.curPage.index;
        // Page 12 of a chapter now 9 pages long becomes index 8.
        loader.curPage = loader.getPage(Math.min(index, loader.curPages.size() - 1));
        loader.pageView.drawCurPage(false);
    }
}
