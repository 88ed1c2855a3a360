/*
 * Builds the male tag views for the hot-tag flow layout. Each category is inflated from the male
 * tag layout as a text view showing the category's name.
 */
package app.ui.callback;

import android.view.LayoutInflater;
import android.view.View;

import com.novel.qing.free.bang.R;
import com.web.ibook.entity.BookClassify;
import com.web.ibook.ui.activity.NavigationHotTagActivity;
import com.web.ibook.widget.LanguageTextView;
import com.web.ibook.widget.flowLayout.FlowLayout;

import app.widget.tag.TagFlowAdapter;

import java.util.List;

public class HotTagMaleAdapter extends TagFlowAdapter<BookClassify.Classify> {
    public final LayoutInflater inflater;
    public final NavigationHotTagActivity activity;

    public HotTagMaleAdapter(NavigationHotTagActivity activity, List datas, LayoutInflater layoutInflater) {
        super(datas);
        this.activity = activity;
        this.inflater = layoutInflater;
    }

    @Override
    public View getView(FlowLayout parent, int position, BookClassify.Classify classify) {
        // Inflating against the male flow layout without attaching gives the view that parent's
        // layout params and leaves adding it to the caller. The layout's root must be a
        // LanguageTextView for the cast to hold.
        LanguageTextView tv = (LanguageTextView) inflater.inflate(R.layout.male_tv,
                activity.mMaleFlowlayout, false);
        tv.setText(classify.getName());
        return tv;
    }
}
