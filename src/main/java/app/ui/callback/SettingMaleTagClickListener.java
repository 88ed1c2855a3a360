package app.ui.callback;

import android.view.View;

import com.novel.qing.free.bang.R;
import com.web.ibook.ui.activity.SettingHotTagActivity;
import com.web.ibook.widget.flowLayout.FlowLayout;
import com.web.ibook.widget.flowLayout.TagFlowLayout;

import app.util.ToastUtil;
import app.config.ApiConfig;

/**
 * Adds a tapped male tag, or takes it out when already chosen; at most 6 can be chosen, and
 * further taps only show a toast.
 */
public class SettingMaleTagClickListener implements TagFlowLayout.OnTagClickListener {
    public final SettingHotTagActivity activity;

    public SettingMaleTagClickListener(SettingHotTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        if (SettingHotTagActivity.getMaleTags(activity).remove(ApiConfig.maleClassifies.get(position).getName())) {
            return true;
        }
        if (SettingHotTagActivity.getMaleTags(activity).size() >= 6) {
            ToastUtil.show(activity.getResources().getString(R.string.hot_tag_tip) + "6");
        } else {
            // The position indexes maleClassifies, so the list must match the adapter data.
            SettingHotTagActivity.getMaleTags(activity).add(ApiConfig.maleClassifies.get(position).getName());
        }
        return true;
    }
}
