/*
 * Handles the result of a category's book request. The loading view is hidden in every handled
 * case. The error view is shown on a nonzero code, on null data, or on failure. On success the
 * adapter's items are replaced and the adapter is set on the list.
 */
package app.ibook.core.ui.callback;

import android.view.View;

import com.web.ibook.entity.BookList;
import com.web.ibook.ui.fragment.ClassifyDetailFragment;

import app.network.BaseObserver;

/**
 * Shows a category's books in the fragment's list, or its error view.
 */
public class ClassifyBooklistObserver extends BaseObserver<BookList> {
    public final ClassifyDetailFragment fragment;

    public ClassifyBooklistObserver(ClassifyDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BookList bookList) {
        // A null loading view is taken to mean the fragment's views are gone, and the result is
        // dropped.
        if (fragment.loadingRootLayout == null) {
            return;
        }
        fragment.loadingRootLayout.setVisibility(View.GONE);
        if (bookList.getCode() != 0 || bookList.getData() == null) {
            fragment.rlNetErrorView.setVisibility(View.VISIBLE);
            return;
        }
        // Clearing before adding replaces any earlier list instead of appending to it.
        ClassifyDetailFragment.getAdapter(fragment).clear();
        ClassifyDetailFragment.getAdapter(fragment).addItems(bookList.getData());
        fragment.mRvBookShelf.setAdapter(ClassifyDetailFragment.getAdapter(fragment));
    }

    @Override
    public void onFailure(String message) {
        // The same null check guards the failure path; the error view is assumed present whenever
        // the loading view is.
        if (fragment.loadingRootLayout != null) {
            fragment.loadingRootLayout.setVisibility(View.GONE);
            fragment.rlNetErrorView.setVisibility(View.VISIBLE);
        }
    }
}
