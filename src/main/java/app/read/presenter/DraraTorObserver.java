/*
 * Applies the reply of a book-list request to a DraraTorViewController. Every outcome hides the
 * loading view. A non-empty list is handed to the view; otherwise the view's empty state is shown.
 */
package app.read.presenter;

import android.view.View;

import app.network.BaseObserver;
import com.web.ibook.entity.DraraTorEntity;

import java.util.List;

public class DraraTorObserver extends BaseObserver<DraraTorEntity> {
    public final DraraTorViewController controller;

    public DraraTorObserver(DraraTorViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(DraraTorEntity draraTorEntity) {
        // Content is made visible before the list is inspected; the branches below then set the
        // final state.
        DraraTorViewController.setVisibilitiesOf(controller, View.GONE, View.VISIBLE);

        List<DraraTorEntity.DataBean> books = draraTorEntity.getData();
        // A non-empty list hides both the loading and content views and goes to showBooks. A null
        // or empty list shows the empty state and leaves the content visible.
        if (books != null && books.size() > 0) {
            DraraTorViewController.setVisibilitiesOf(controller, View.GONE, View.GONE);
            controller.getView().showBooks(books);
        } else {
            // detach sets the view to null, so it is checked before use.
            if (controller.getView() != null) {
                controller.getView().showEmpty();
            }
            DraraTorViewController.setVisibilitiesOf(controller, View.GONE, View.VISIBLE);
        }
    }

    @Override
    public void onFailure(String errorMessage) {

        if (controller.getView() != null) {
            controller.getView().showEmpty();
        }
        DraraTorViewController.setVisibilitiesOf(controller, View.GONE, View.VISIBLE);
    }

}
