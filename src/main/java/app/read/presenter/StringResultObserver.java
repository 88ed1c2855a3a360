/*
 * Reports BookShelfPresenter.deleteBook's outcome. Success casts the result to String, stops
 * loading and shows the content. Failure stops loading and offers a retry.
 */
package app.read.presenter;

import app.network.BaseObserver;

public class StringResultObserver extends BaseObserver {
    public final BookShelfPresenter presenter;

    public StringResultObserver(BookShelfPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(Object o) {
        showResult((String) o);
    }

    public void showResult(String result) {
        presenter.view.stopLoading();
        presenter.view.showContent();
    }

    @Override
    public void onFailure(String errorMessage) {
        presenter.view.stopLoading();
        presenter.view.showRetry();
    }
}
