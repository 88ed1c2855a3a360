/*
 * When run, records in LaunchManager whether this is a later start (false on first launch, true
 * otherwise), then opens NavigationHotTagActivity and finishes the splash activity.
 */
package app.ui.callback;

import android.content.Intent;

import com.web.ibook.ui.activity.NavigationHotTagActivity;
import com.web.ibook.ui.activity.SplashActivity;

import app.util.SpUtil;
import app.manager.LaunchManager;

public class SplashNavigateTask implements Runnable {
	public final SplashActivity activity;

	public SplashNavigateTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		if (SpUtil.isFirstLaunch()) {
			LaunchManager.getInstance().setLaterStart(false);
		} else {
			LaunchManager.getInstance().setLaterStart(true);
		}
		Intent intent = new Intent(activity, NavigationHotTagActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
