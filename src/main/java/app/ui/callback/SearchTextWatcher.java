/*
 * Reacts to edits of the search box. Blank text hides the delete icon and the refresh layout.
 * Other text shows the delete icon and, if a pending flag is set, loads suggestions for the
 * trimmed text and clears that flag. The search flag is checked before the input flag, so when
 * both are set, two edits are needed to clear them both.
 */
package app.ui.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.web.ibook.ui.activity.SearchActivity;

public class SearchTextWatcher implements TextWatcher {
    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // trim makes text of only spaces count as blank, so a box holding two spaces hides the
        // icon just as an empty box does.
        if (s.toString().trim().equals("")) {
            activity.mIvDelete.setVisibility(View.INVISIBLE);
            activity.mRlRefresh.setVisibility(View.INVISIBLE);
        } else {
            if (activity.mIvDelete.getVisibility() == View.INVISIBLE)
                activity.mIvDelete.setVisibility(View.VISIBLE);

            final String key = s.toString().trim();

            // each pending flag triggers a single lookup and is then cleared
            if (SearchActivity.isSearchPending(activity)) {
                SearchActivity.loadSuggestions(activity, key);
                SearchActivity.setSearchPending(activity, false);
            } else if (SearchActivity.isInputPending(activity)) {
                SearchActivity.loadSuggestions(activity, key);
                SearchActivity.setInputPending(activity, false);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
