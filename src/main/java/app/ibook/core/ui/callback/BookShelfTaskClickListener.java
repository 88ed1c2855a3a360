package app.ibook.core.ui.callback;

import android.view.View;

import com.web.ibook.ui.activity.MainActivity;
import com.web.ibook.ui.fragment.BookShelfFragment;

/**
 * The bookshelf's task icon turns the main pager to the task page (page 2, shown to non-organic
 * users only, like the icon).
 */
public class BookShelfTaskClickListener implements View.OnClickListener {
    public final BookShelfFragment fragment;

    public BookShelfTaskClickListener(BookShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The cast assumes a MainActivity host. Any other host throws ClassCastException.
        MainActivity activity = (MainActivity) fragment.getActivity();
        // The host is gone once the fragment detaches, and viewPager may not be set yet. In either
        // case the tap does nothing.
        if (activity != null && activity.viewPager != null) {
            activity.viewPager.setCurrentItem(2);
        }
    }
}
