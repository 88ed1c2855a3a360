/*
 * Supplies MagicIndicator's CommonNavigator with one custom title view per MainActivity tab,
 * inflated from the navigation layout with an icon, a label and a tips badge. Each view gets a
 * NavigationTabListener that swaps its icon on selection changes, and a click handler that moves
 * the activity's ViewPager to that tab.
 */
package app.ui.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.novel.qing.free.bang.R;
import com.web.ibook.ui.activity.MainActivity;

import app.util.SpUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Builds the bottom navigation tabs; the tab count comes from the selected icon array, so the
 * unselected icons and navigationTitles need at least as many entries.
 */
public class NavigationAdapter extends CommonNavigatorAdapter {
    public final MainActivity activity;

    public NavigationAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return MainActivity.getSelectedIcons(activity).length;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null supplies no indicator view for the tabs.
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int i) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        View customLayout = LayoutInflater.from(context).inflate(R.layout.naigationview_layout, null);
        final ImageView imageView = customLayout.findViewById(R.id.naigationview_image);
        TextView textView = customLayout.findViewById(R.id.naigationview_textView);
        TextView tips = customLayout.findViewById(R.id.naigationview_tips);
        // The tips badge is hidden on every tab while the stored organic flag is true, which is
        // also the default when unset; otherwise only the tab at index 2 shows it.
        if (SpUtil.getBoolean(activity, "organic", true)) {
            tips.setVisibility(View.GONE);
        } else {
            if (i == 2) {
                tips.setVisibility(View.VISIBLE);
            } else {
                tips.setVisibility(View.GONE);
            }
        }
        // The selected icon is set first; the tab listener replaces it with the unselected icon
        // when the navigator deselects this tab.
        imageView.setImageResource(MainActivity.getSelectedIcons(activity)[i]);
        textView.setText(activity.navigationTitles[i]);

        commonPagerTitleView.setContentView(customLayout);
        commonPagerTitleView.setOnPagerTitleChangeListener(new NavigationTabListener(this, imageView));
        // i is final and captured per tab, so each tab's click moves the ViewPager to its own
        // position.
        commonPagerTitleView.setOnClickListener(v -> activity.viewPager.setCurrentItem(i));

        return commonPagerTitleView;
    }
}
