/*
 * Per-tab listener that swaps a tab's icon between MainActivity's selected and unselected icon
 * arrays, indexed by tab position, and on selection decides whether the activity's floating task
 * button mTask shows.
 */
package app.ui.callback;

import android.view.View;
import android.widget.ImageView;

import com.novel.qing.free.bang.R;
import com.web.ibook.ui.activity.MainActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class NavigationTabListener implements CommonPagerTitleView.OnPagerTitleChangeListener {
	public final NavigationAdapter navigator;
	public final ImageView icon;

	public NavigationTabListener(NavigationAdapter navigator, ImageView icon) {
		this.navigator = navigator;
		this.icon = icon;
	}

	@Override
	public void onDeselected(int index, int totalCount) {
		icon.setImageResource(MainActivity.getUnselectedIcons(navigator.activity)[index]);
	}

	@Override
	public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {

	}

	@Override
	public void onSelected(int index, int totalCount) {
		icon.setImageResource(MainActivity.getSelectedIcons(navigator.activity)[index]);
		// With three tabs or fewer the task button is hidden whatever the index.
		if (totalCount <= 3 && navigator.activity.mTask != null) {
			navigator.activity.mTask.setVisibility(View.GONE);
			return;
		}
		if (navigator.activity.mTask == null) {
			return;
		}
		// With more tabs, index 2 hides the button; any other index shows it with the main_fab
		// image, calls switchTab with 1 and reattaches taskClickListener. Example: with five tabs,
		// selecting index 0 shows it.
		if (index == 2) {
			navigator.activity.mTask.setVisibility(View.GONE);
		} else {
			navigator.activity.mTask.setVisibility(View.VISIBLE);
			navigator.activity.mTask.setImageResource(R.mipmap.main_fab);
			MainActivity.switchTab(navigator.activity, 1);
			navigator.activity.mTask.setOnClickListener(navigator.activity.taskClickListener);
		}
	}

	@Override
	public void onEnter(int index, int totalCount, float percent, boolean leftToRight) {

	}
}
