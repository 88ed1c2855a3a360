package app.ui.callback;

import android.view.View;

import com.novel.qing.free.bang.R;
import com.web.ibook.ui.activity.SettingHotTagActivity;
import com.web.ibook.widget.flowLayout.FlowLayout;
import com.web.ibook.widget.flowLayout.TagFlowLayout;

import app.util.ToastUtil;
import app.config.ApiConfig;

/**
 * Adds a tapped female tag, or takes it out when already chosen; at most 6 can be chosen, and
 * further taps only show a toast.
 */
public class SettingFemaleTagClickListener implements TagFlowLayout.OnTagClickListener {
    public final SettingHotTagActivity activity;

    public SettingFemaleTagClickListener(SettingHotTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        if (SettingHotTagActivity.getFemaleTags(activity).remove(ApiConfig.femaleClassifies.get(position).getName())) {
            return true;
        }
        if (SettingHotTagActivity.getFemaleTags(activity).size() >= 6) {
            ToastUtil.show(activity.getResources().getString(R.string.hot_tag_tip) + "6");
        } else {
            // The position indexes femaleClassifies, so the list must match the adapter data.
            SettingHotTagActivity.getFemaleTags(activity).add(ApiConfig.femaleClassifies.get(position).getName());
        }
        return true;
    }
}
