package app.read.view;

/**
 * View callbacks FreeTimePresenter and FreeTimeObserver use for loading and for the ad-free
 * request's outcome.
 */
public interface AdFreeView {
    void showLoading();

    void hideLoading();

    void showFreeSuccess();

    void showFreeError();
}
