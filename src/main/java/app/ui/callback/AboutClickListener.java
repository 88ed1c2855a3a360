/*
 * On any click of the bound view, clears the application cache through the CacheManager singleton,
 * whatever view was clicked.
 */
package app.ui.callback;

import android.view.View;

import com.web.ibook.ui.activity.AboutActivity;

import app.manager.CacheManager;

public class AboutClickListener implements View.OnClickListener {
	public final AboutActivity activity;

	public AboutClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CacheManager.getInstance().clearCache();
	}
}
