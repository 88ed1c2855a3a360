/*
 * Closes the ranking screen by finishing its activity when the bound view is clicked, returning to
 * the screen beneath it.
 */
package app.ui.callback;

import android.view.View;

import com.web.ibook.ui.activity.BookRankActivity;

public class BookRankBackListener implements View.OnClickListener {
    public final BookRankActivity activity;

    public BookRankBackListener(BookRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
