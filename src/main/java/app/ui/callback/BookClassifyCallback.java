/*
 * Handles the book classification response during splash. On code 0 it sorts each category into
 * the shared ApiConfig male and female lists and marks classifications as loaded. Failure and
 * finish do nothing, so the loaded flag keeps its previous value.
 */
package app.ui.callback;

import com.web.ibook.entity.BookClassify;
import com.web.ibook.ui.activity.SplashActivity;

import app.util.LogUtil;
import app.config.ApiConfig;
import app.network.BaseObserver;

import java.util.List;

public class BookClassifyCallback extends BaseObserver<BookClassify> {
	public final SplashActivity activity;

	public BookClassifyCallback(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BookClassify data) {
		if (data.getCode() == 0) {
			List<BookClassify.Classify> result = data.getData();
			LogUtil.log("TAG", "SplashActivity getBookClassifyClassifyLoadedFlag " + ApiConfig.classifyLoaded);
			if (result != null && !result.isEmpty()) {
				for (BookClassify.Classify classify : result) {
					// Children are dropped before storing, so the shared lists hold only top-level
					// categories without nested entries.
					classify.setChildren(null);
					// gender 1 goes to the male list, 2 to the female list, anything else to both
					if (classify.getGender() == 1) {
						ApiConfig.maleClassifies.add(classify);
					} else if (classify.getGender() == 2) {
						ApiConfig.femaleClassifies.add(classify);
					} else {
						ApiConfig.maleClassifies.add(classify);
						ApiConfig.femaleClassifies.add(classify);
					}
				}
				// Set only when the list is non-empty, so null or empty data leaves the flag
				// unchanged; the lists are appended to, never cleared here.
				ApiConfig.classifyLoaded = true;
			}
		}
	}

	@Override
	public void onFailure(String msg) {

	}

	@Override
	public void onFinish() {

	}
}
