/*
 * Starts the search activity with an empty intent when the bound view on the ranking screen is
 * tapped, without finishing the ranking screen.
 */
package app.ui.callback;

import android.content.Intent;
import android.view.View;

import com.web.ibook.ui.activity.BookRankActivity;
import com.web.ibook.ui.activity.SearchActivity;

public class BookRankSearchListener implements View.OnClickListener {
    public final BookRankActivity activity;

    public BookRankSearchListener(BookRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);
    }
}
