package app.ui.callback;

import android.content.Context;
import android.util.TypedValue;

import com.web.ibook.ui.activity.ClassifyDetailActivity;

import app.util.ScreenUtil2;
import app.widget.IndicatorTitleView;

import i.a.a.a.b.a.a.a_2;
import i.a.a.a.b.a.a.c_2;
import i.a.a.a.b.a.a.d_2;
import i.a.a.a.b.b_2;

/**
 * Builds the indicator tabs for the class detail pager.
 */
public class ClassifyDetailIndicatorAdapter extends a_2 {
    public final ClassifyDetailActivity activity;

    public ClassifyDetailIndicatorAdapter(ClassifyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int a() {
        // A null list gives zero tabs.
        return ClassifyDetailActivity.getClassifyList(activity) == null ? 0 : ClassifyDetailActivity.getClassifyList(activity).size();
    }

    @Override
    public d_2 a(Context context, final int index) {
        IndicatorTitleView titleView = new IndicatorTitleView(context);
        // The title array must have at least as many entries as the class list, or this index
        // fails.
        titleView.setText(activity.bookClassifyTitle[index]);
        titleView.setNormalColor(activity.indicator_title_unselect_color);
        titleView.setSelectedColor(activity.indicator_title_select_color);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Clicking a title moves the pager to the same index.
        titleView.setOnClickListener(view -> activity.viewPager.setCurrentItem(index));

        return titleView;
    }

    @Override
    public c_2 a(Context context) {
        i.a.a.a.b.a.b.a_2 indicator = new i.a.a.a.b.a.b.a_2(context);
        indicator.setMode(2);
        // The line under the selected title is 22 dp wide.
        indicator.setLineWidth(ScreenUtil2.dipToPx(activity, 22f));
        indicator.setYOffset(b_2.a(context, 3.0d));
        indicator.setColors(activity.indicator_title_select_color);
        return indicator;
    }
}
