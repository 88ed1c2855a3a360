/*
 * Routes clicks to BookDetailActivity.onViewClicked, the same handler the order listener uses,
 * with ButterKnife's debouncing filtering out rapid repeated clicks. The view binding is kept but
 * never read here.
 */
package app.ui.callback;

import android.view.View;

import com.web.ibook.ui.activity.BookDetailActivity;
import com.web.ibook.ui.activity.BookDetailActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class BookDetailReadClickListener extends DebouncingOnClickListener {
    public final BookDetailActivity activity;
    public final BookDetailActivity_ViewBinding binding;

    public BookDetailReadClickListener(BookDetailActivity_ViewBinding binding, BookDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
