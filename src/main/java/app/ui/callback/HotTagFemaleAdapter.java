/*
 * Builds the female tag views for the hot-tag flow layout. Each category becomes a text view
 * inflated from the female tag layout and labelled with the category name.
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

public class HotTagFemaleAdapter extends TagFlowAdapter<BookClassify.Classify> {
    public final LayoutInflater inflater;
    public final NavigationHotTagActivity activity;

    public HotTagFemaleAdapter(NavigationHotTagActivity activity, List datas, LayoutInflater layoutInflater) {
        super(datas);
        this.activity = activity;
        this.inflater = layoutInflater;
    }

    @Override
    public View getView(FlowLayout parent, int position, BookClassify.Classify classify) {
        // The female flow layout is passed as parent with attach set to false, so layout params
        // resolve against it while the caller adds the view. The cast requires the layout's root
        // to be a LanguageTextView.
        LanguageTextView tv = (LanguageTextView) inflater.inflate(R.layout.famale_tv,
                activity.mFemaleFlowlayout, false);
        tv.setText(classify.getName());
        return tv;
    }
}
