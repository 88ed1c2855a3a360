/*
 * Copies the hot search words from a successful (code 0) response into the shared
 * ApiConfig.hotWords list. Words are appended after any earlier entries, and a failure, non-zero
 * code or empty data leaves the list untouched.
 */
package app.ui.callback;

import com.web.ibook.entity.HotWord;
import com.web.ibook.ui.activity.SplashActivity;

import app.config.ApiConfig;
import app.network.BaseObserver;

import java.util.List;

public class HotWordCallback extends BaseObserver<HotWord> {
	public final SplashActivity activity;

	public HotWordCallback(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(HotWord data) {
		if (data.getCode() == 0) {
			List<String> result = data.getData();
			if (result != null && !result.isEmpty()) {
				for (String word : result) {
					ApiConfig.hotWords.add(word);
				}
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
