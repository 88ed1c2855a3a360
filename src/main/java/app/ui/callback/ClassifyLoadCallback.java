/*
 * Loads book categories for the hot-tag screen into the shared male and female lists in ApiConfig,
 * then asks NavigationHotTagActivity to show the tags. The ApiConfig.classifyLoaded flag makes the
 * lists fill only once. After that, successful responses only show the tags already stored.
 */
package app.ui.callback;

import com.web.ibook.entity.BookClassify;
import com.web.ibook.ui.activity.NavigationHotTagActivity;

import app.config.ApiConfig;
import app.network.BaseObserver;
import app.util.Logger;

import java.util.List;

public class ClassifyLoadCallback extends BaseObserver<BookClassify> {
    public final NavigationHotTagActivity activity;

    public ClassifyLoadCallback(NavigationHotTagActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(BookClassify bookClassify) {
        if (bookClassify.getCode() == 0) {
            List<BookClassify.Classify> classifies = bookClassify.getData();
            // Checked before filling, so a repeated response does not add every category to the
            // shared lists a second time.
            if (ApiConfig.classifyLoaded) {
                NavigationHotTagActivity.showClassifyTags(activity);
                return;
            }
            Logger.debug("TAG", "NavigationHotTagActivity getBookClassifyClassifyLoadedFlag" + ApiConfig.classifyLoaded);
            // A null or empty list leaves the flag false, so a later response can still fill the
            // lists.
            if (classifies != null && !classifies.isEmpty()) {
                for (BookClassify.Classify classify : classifies) {
                    // Child categories are dropped, so only the top level is stored.
                    classify.setChildren(null);
                    // Gender 1 goes to the male list and 2 to the female list. Any other value,
                    // such as 0, goes to both lists.
                    if (classify.getGender() == 1) {
                        ApiConfig.maleClassifies.add(classify);
                    } else if (classify.getGender() == 2) {
                        ApiConfig.femaleClassifies.add(classify);
                    } else {
                        ApiConfig.maleClassifies.add(classify);
                        ApiConfig.femaleClassifies.add(classify);
                    }
                }
                ApiConfig.classifyLoaded = true;
                NavigationHotTagActivity.showClassifyTags(activity);
            }
        }
    }

    @Override
    public void onFailure(String message) {
    }

    @Override
    public void onFinish() {

    }
}
