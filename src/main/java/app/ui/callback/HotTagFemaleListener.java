package app.ui.callback;

import android.view.View;

import com.novel.qing.free.bang.R;
import com.web.ibook.ui.activity.NavigationHotTagActivity;
import com.web.ibook.widget.flowLayout.FlowLayout;
import com.web.ibook.widget.flowLayout.TagFlowLayout;

import app.util.ToastUtil;
import app.config.ApiConfig;

/**
 * Adds a tapped female tag name, up to six, or takes it out when already chosen; past that a
 * toast shows the limit.
 */
public class HotTagFemaleListener implements TagFlowLayout.OnTagClickListener {
	public final NavigationHotTagActivity activity;

	public HotTagFemaleListener(NavigationHotTagActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTagClick(View view, int position, FlowLayout parent) {
		if (NavigationHotTagActivity.getFemaleTags(activity).remove(ApiConfig.femaleClassifies.get(position).getName())) {
			return true;
		}
		if (NavigationHotTagActivity.getFemaleTags(activity).size() >= 6) {
			ToastUtil.show(activity.getResources().getString(R.string.hot_tag_tip) + 6);
		} else {
			// position indexes ApiConfig.femaleClassifies, so the tag list must show that list in
			// the same order.
			NavigationHotTagActivity.getFemaleTags(activity).add(ApiConfig.femaleClassifies.get(position).getName());
		}
		return true;
	}
}
