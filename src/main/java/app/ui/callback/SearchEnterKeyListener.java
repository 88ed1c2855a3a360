package app.ui.callback;

import android.view.KeyEvent;
import android.view.View;

import com.web.ibook.ui.activity.SearchActivity;

/**
 * Treats the Enter key as a search request and consumes it; every other key passes through.
 */
public class SearchEnterKeyListener implements View.OnKeyListener {
    public final SearchActivity activity;

    public SearchEnterKeyListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Both Enter events are consumed; only key down searches, so one press searches once.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                SearchActivity.performSearch(activity);
            }
            return true;
        }

        return false;
    }
}
