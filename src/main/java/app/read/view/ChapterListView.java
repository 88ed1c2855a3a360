package app.read.view;

/**
 * Screen contract BookShelfPresenter's observers drive: loading, content, chapters, error and
 * retry states.
 */
public interface ChapterListView extends LoadingView {
    void showContent();

    void showChapters();

    void showError();

    void showRetry();
}
