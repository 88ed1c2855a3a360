package app.ui.callback;

import android.view.View;

import com.novel.qing.free.bang.R;
import com.web.ibook.ui.activity.NavigationHotTagActivity;
import com.web.ibook.widget.flowLayout.FlowLayout;
import com.web.ibook.widget.flowLayout.TagFlowLayout;

import app.util.ToastUtil;
import app.config.ApiConfig;

/**
 * Adds a tapped male tag name, up to six, or takes it out when already chosen; past that a
 * toast shows the limit.
 */
public class HotTagMaleListener implements TagFlowLayout.OnTagClickListener {
	public final NavigationHotTagActivity activity;

	public HotTagMaleListener(NavigationHotTagActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTagClick(View view, int position, FlowLayout parent) {
		if (NavigationHotTagActivity.getMaleTags(activity).remove(ApiConfig.maleClassifies.get(position).getName())) {
			return true;
		}
		if (NavigationHotTagActivity.getMaleTags(activity).size() >= 6) {
			ToastUtil.show(activity.getResources().getString(R.string.hot_tag_tip) + 6);
		} else {
			// position indexes ApiConfig.maleClassifies, so the tag list must show that list in
			// the same order.
			NavigationHotTagActivity.getMaleTags(activity).add(ApiConfig.maleClassifies.get(position).getName());
		}
		return true;
	}
}
