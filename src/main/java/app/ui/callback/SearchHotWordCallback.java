/*
 * Handles the hot word request for the search screen. The words are shown only when the response
 * code is 0 and the list has entries; non-zero codes, null or empty lists and failures change
 * nothing.
 */
package app.ui.callback;

import com.web.ibook.entity.HotWord;
import com.web.ibook.ui.activity.SearchActivity;

import app.network.BaseObserver;

import java.util.List;

public class SearchHotWordCallback extends BaseObserver<HotWord> {
    public final SearchActivity activity;

    public SearchHotWordCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HotWord hotWord) {
        if (hotWord.getCode() != 0)
            return;
        List<String> words = hotWord.getData();
        if (words != null && !words.isEmpty()) {
            activity.showHotWords(words);
        }
    }

    @Override
    public void onFailure(String errorMsg) {

    }
}
