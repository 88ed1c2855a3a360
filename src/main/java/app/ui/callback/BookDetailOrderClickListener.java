/*
 * Forwards a click to BookDetailActivity.onViewClicked through ButterKnife's debouncing listener,
 * so rapid repeated clicks are dropped. The binding is only stored, and the activity decides what
 * the clicked view does.
 */
package app.ui.callback;

import android.view.View;

import com.web.ibook.ui.activity.BookDetailActivity;
import com.web.ibook.ui.activity.BookDetailActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class BookDetailOrderClickListener extends DebouncingOnClickListener {
    public final BookDetailActivity activity;
    public final BookDetailActivity_ViewBinding binding;

    public BookDetailOrderClickListener(BookDetailActivity_ViewBinding binding, BookDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
