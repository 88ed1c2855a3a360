/*
 * Supplies the views for a tag flow of classify entries: for each entry it inflates the male tag
 * layout and sets the entry's name as its text. The adapter keeps the activity and inflater from
 * construction, and uses the activity only to give the layout its parent.
 */
package app.ui.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.novel.qing.free.bang.R;
import com.web.ibook.entity.BookClassify;
import com.web.ibook.ui.activity.SettingHotTagActivity;
import com.web.ibook.widget.LanguageTextView;
import com.web.ibook.widget.flowLayout.FlowLayout;

import app.widget.tag.TagFlowAdapter;

import java.util.List;

public class MaleTagAdapter extends TagFlowAdapter<BookClassify.Classify> {
    public final SettingHotTagActivity activity;
    public final LayoutInflater inflater;

    public MaleTagAdapter(SettingHotTagActivity activity, List datas, LayoutInflater inflater) {
        super(datas);
        this.activity = activity;
        this.inflater = inflater;
    }

    @Override
    public View getView(FlowLayout parent, int position, BookClassify.Classify classify) {
        // Inflating with attachToRoot false takes layout parameters from the male flow layout
        // without adding the view to it, so the returned view has no parent yet.
        TextView male = (LanguageTextView) inflater.inflate(R.layout.male_tv,
                activity.mMaleFlowlayout, false);
        male.setText(classify.getName());
        return male;
    }
}
