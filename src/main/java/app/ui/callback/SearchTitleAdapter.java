/*
 * A list adapter of plain strings for the search screen. Each row uses the layout resource passed
 * to the constructor and gets its string written into the tvTitle view.
 */
package app.ui.callback;

import android.support.annotation.NonNull;

import com.novel.qing.free.bang.R;
import com.web.ibook.ui.activity.SearchActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchTitleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public final SearchActivity activity;

    public SearchTitleAdapter(SearchActivity activity, int resId) {
        super(resId);
        this.activity = activity;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tvTitle,item);
    }
}
