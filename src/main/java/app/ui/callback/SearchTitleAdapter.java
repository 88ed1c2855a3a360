package app.ui.callback;

import android.support.annotation.NonNull;

import com.novel.qing.free.bang.R;
import com.web.ibook.ui.activity.SearchActivity;

import e.i.a.a.a.f_2;
import e.i.a.a.a.i_2;

/**
 * List adapter that shows one string per row; the layout resource is given by the caller.
 */
public class SearchTitleAdapter extends f_2<String, i_2> {
    public final SearchActivity activity;

    public SearchTitleAdapter(SearchActivity activity, int resId) {
        super(resId);
        this.activity = activity;
    }

    @Override
    public void a(@NonNull i_2 helper, String item) {
        // Writes the item text into the tvTitle view of each row.
        helper.a(R.id.tvTitle,item);
    }
}
