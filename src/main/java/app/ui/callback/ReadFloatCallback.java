package app.ui.callback;

import android.view.View;

import com.web.ibook.config.OneDayTimesManager;
import com.web.ibook.ui.activity.ReadActivity;

import app.core.AppContext;
import app.read.view.ReadTimeTaskContract;
import app.util.LogUtil;
import app.util.SpUtil;
import app.analytics.Analytics;

/**
 * Drives the reader's timed reading widget: progress ring, time-up reward, and the flip view.
 */
public class ReadFloatCallback implements ReadTimeTaskContract.ReadTimeCallback {
	public final ReadActivity activity;

	public ReadFloatCallback(ReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeUp() {
		// Values "3" and "4" show whether the time-up was reached and whether today's read count
		// still allowed a reward.
		Analytics.getInstance(AppContext.getContext()).trackEventWithValue("read_timesup_value", "3");
		if (!OneDayTimesManager.get().isOutTimes(OneDayTimesManager.TYPE.READ)) {
			Analytics.getInstance(AppContext.getContext()).trackEventWithValue("read_timesup_value", "4");
			// The count is raised before the reward shows, so one time-up gives at most one
			// reward.
			OneDayTimesManager.get().addTimes(OneDayTimesManager.TYPE.READ);
			Analytics.getInstance(activity).trackEvent("read_30min_time");
			ReadActivity.showTimeUpReward(activity);
		}
	}

	@Override
	public void onProgress(int progress) {
		LogUtil.log("ReadActivity", "progress:" + progress);
		activity.circleProgressbar.setProgress(progress);
	}

	@Override
	public void onTaskEnd() {
		// The float view stays only while the read count has times left and the float window setting is
		// on (default on).
		if (!OneDayTimesManager.get().isOutTimes(OneDayTimesManager.TYPE.READ) && SpUtil.getBoolean(activity, "is_floatwindow_open", true)) {
			activity.floatView.setVisibility(View.VISIBLE);
			startFlipView();
		} else {
			activity.floatView.setVisibility(View.GONE);
		}
	}

	/**
	 * The progress ring is hidden before the flip starts so the two never show together.
	 */
	public final void startFlipView() {
		activity.flipview.setOnFlipListener(new FlipListener(this));
		activity.circleProgressbar.setVisibility(View.GONE);
		activity.flipview.flipTheView();
	}
}
