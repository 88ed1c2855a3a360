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
        // Any Enter event calls this, so both key down and key up can trigger a search.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            SearchActivity.performSearch(activity);
            return true;
        }

        return false;
    }
}
