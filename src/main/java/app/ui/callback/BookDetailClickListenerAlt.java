package app.ui.callback;

import android.view.View;

import com.web.ibook.ui.activity.BookDetailActivity;
import com.web.ibook.ui.activity.BookDetailActivity_ViewBinding;

import d.a.b_2;

/**
 * Second click binding on the detail screen. It routes to onViewClicked just like the first.
 */
public class BookDetailClickListenerAlt extends b_2 {
    public final BookDetailActivity activity;
    public final BookDetailActivity_ViewBinding binding;

    public BookDetailClickListenerAlt(BookDetailActivity_ViewBinding binding, BookDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View p0) {
        activity.onViewClicked(p0);
    }
}
