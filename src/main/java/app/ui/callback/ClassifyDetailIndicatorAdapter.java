/*
 * Builds the tab strip for the category detail screen. It creates one title view per category and
 * a single line indicator under the selected tab. Each title switches the activity's pager to its
 * own index when tapped. The tab count comes from the activity's category list, but the titles
 * come from a separate title array on the activity.
 */
package app.ui.callback;

import android.content.Context;
import android.util.TypedValue;

import com.web.ibook.ui.activity.ClassifyDetailActivity;

import app.util.ScreenUtil;
import app.widget.IndicatorTitleView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ClassifyDetailIndicatorAdapter extends CommonNavigatorAdapter {
    public final ClassifyDetailActivity activity;

    public ClassifyDetailIndicatorAdapter(ClassifyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null category list gives zero tabs instead of an exception.
        return ClassifyDetailActivity.getClassifyList(activity) == null ? 0 : ClassifyDetailActivity.getClassifyList(activity).size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        IndicatorTitleView titleView = new IndicatorTitleView(context);
        // The titles are read by index from the title array, which must hold at least as many
        // entries as getCount returns.
        titleView.setText(activity.bookClassifyTitle[index]);
        titleView.setNormalColor(activity.indicator_title_unselect_color);
        titleView.setSelectedColor(activity.indicator_title_select_color);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The index is captured per title, so tapping the third tab moves the pager to page 2.
        titleView.setOnClickListener(view -> activity.viewPager.setCurrentItem(index));

        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed 22 dp width set below rather than matching the
        // width of the title.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(ScreenUtil.dp2px(activity, 22f));
        indicator.setYOffset(UIUtil.dip2px(context, 3.0d));
        indicator.setColors(activity.indicator_title_select_color);
        return indicator;
    }
}
