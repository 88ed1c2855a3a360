/*
 * Fills the shared male and female classify lists in ApiConfig from the classify response, then
 * asks the tag settings activity to refresh its tags. Once ApiConfig.classifyLoaded is set, the
 * response data is not used and the activity is refreshed directly. A non-zero code, or a null or
 * empty list before loading, leaves the flag unset and refreshes nothing.
 */
package app.ui.callback;

import com.web.ibook.entity.BookClassify;
import com.web.ibook.ui.activity.SettingHotTagActivity;

import app.config.ApiConfig;
import app.network.BaseObserver;

import java.util.List;

public class TagClassifyCallback extends BaseObserver<BookClassify> {
    public final SettingHotTagActivity activity;

    public TagClassifyCallback(SettingHotTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BookClassify bookClassify) {
        if (bookClassify.getCode() != 0)
            return;

        List<BookClassify.Classify> classifyList = bookClassify.getData();

        if (!ApiConfig.classifyLoaded) {
            if (classifyList != null && !classifyList.isEmpty()) {
                // gender 1 and 2 go to their own list, any other value to both
                for (BookClassify.Classify classify : classifyList) {
                    // Children are cleared before an entry is stored, so the stored entries carry
                    // no child list.
                    classify.setChildren(null);
                    if (classify.getGender() == 1) {
                        ApiConfig.maleClassifies.add(classify);
                    } else if (classify.getGender() == 2) {
                        ApiConfig.femaleClassifies.add(classify);
                    } else {
                        ApiConfig.maleClassifies.add(classify);
                        ApiConfig.femaleClassifies.add(classify);
                    }
                }
                // The flag is set only after a non-empty list has been split, so a failed or empty
                // response lets a later response fill the lists.
                ApiConfig.classifyLoaded = true;
                SettingHotTagActivity.refreshTags(activity);
            }
        } else {
            SettingHotTagActivity.refreshTags(activity);
        }
    }

    @Override
    public void onFailure(String errorMsg) {

    }

    @Override
    public void onFinish() {

    }
}
