/*
 * Starts SearchActivity from the bookshelf fragment. Fragment.startActivity throws
 * IllegalStateException if the fragment is not attached when clicked.
 */
package app.ibook.core.ui.callback;

import android.content.Intent;
import android.view.View;

import com.web.ibook.ui.activity.SearchActivity;
import com.web.ibook.ui.fragment.BookShelfFragment;

/**
 * Opens the search screen from the bookshelf.
 */
public class BookShelfSearchClickListener implements View.OnClickListener {
    public final BookShelfFragment fragment;

    public BookShelfSearchClickListener(BookShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), SearchActivity.class));
    }
}
