/*
 * Closes BookFinishActivity when the view this listener is attached to is clicked, by calling
 * finish on the held activity.
 */
package app.ui.callback;

import android.view.View;

import com.web.ibook.ui.activity.BookFinishActivity;

public class BookFinishCloseListener implements View.OnClickListener {
    public final BookFinishActivity activity;

    public BookFinishCloseListener(BookFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
