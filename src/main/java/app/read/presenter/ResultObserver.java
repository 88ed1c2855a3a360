/*
 * Reports BookShelfPresenter.addBook's outcome to the view. Success stops loading and shows the
 * chapters, and the emitted value is ignored. Failure stops loading and shows the error.
 */
package app.read.presenter;

import app.network.BaseObserver;

public class ResultObserver extends BaseObserver<Object> {
    public final BookShelfPresenter presenter;

    public ResultObserver(BookShelfPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(Object o) {

        presenter.view.stopLoading();
        presenter.view.showChapters();
    }

    @Override
    public void onFailure(String errorMessage) {

        presenter.view.stopLoading();
        presenter.view.showError();
    }
}
