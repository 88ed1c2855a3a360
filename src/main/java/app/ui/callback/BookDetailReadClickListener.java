package app.ui.callback;

import android.view.View;

import com.web.ibook.ui.activity.BookDetailActivity;
import com.web.ibook.ui.activity.BookDetailActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click binding that sends clicks on the detail screen to onViewClicked.
 */
public class BookDetailClickListener extends DebouncingOnClickListener {
    public final BookDetailActivity activity;
    public final BookDetailActivity_ViewBinding binding;

    public BookDetailClickListener(BookDetailActivity_ViewBinding binding, BookDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
