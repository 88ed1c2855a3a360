/*
 * Feeds MagicIndicator's CommonNavigator with the book city's tab titles and underline. The count
 * follows the fragment's page list. Each title takes draraTorTitle at the same index and the
 * fragment's two colours. A tap moves the ViewPager to that index. The underline is a fixed 16dp
 * line in the selected colour, lifted slightly from the bottom.
 */
package app.ibook.core.ui.callback;

import android.content.Context;
import android.util.TypedValue;

import com.web.ibook.ui.fragment.DraraTorFragment;

import app.widget.IndicatorTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The book city tab titles; a click shows that tab's page.
 */
public class DraraTorNavigatorAdapter extends CommonNavigatorAdapter {
    public final DraraTorFragment fragment;

    public DraraTorNavigatorAdapter(DraraTorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // The title array must have at least this many entries, or getTitleView throws for the
        // last indexes.
        return DraraTorFragment.getFragments(fragment).size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        IndicatorTitleView titleView = new IndicatorTitleView(context);
        titleView.setText(fragment.draraTorTitle[index]);
        titleView.setNormalColor(fragment.indicator_title_unselect_color);
        titleView.setSelectedColor(fragment.indicator_title_select_color);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // viewPager is read when the title is tapped, not when it is built.
        titleView.setOnClickListener(view -> fragment.viewPager.setCurrentItem(index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY keeps the line at the width set next, independent of the title text's
        // width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(UIUtil.dip2px(context, 16));
        indicator.setYOffset(UIUtil.dip2px(context, 3));
        indicator.setColors(fragment.indicator_title_select_color);
        return indicator;
    }
}
