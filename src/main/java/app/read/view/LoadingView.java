package app.read.view;

/**
 * Loading indicator: BookShelfPresenter calls showLoading, and its observers call stopLoading.
 */
public interface LoadingView {
    void showLoading();
    void stopLoading();
}
