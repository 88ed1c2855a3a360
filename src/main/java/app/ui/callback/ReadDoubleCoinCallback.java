/*
 * Handles the double-reward request in the reader. On success it shows an award coin dialog using
 * the dialog ad unit of the current AdUnitSelector unit and the granted coin count; on failure it
 * only logs the message.
 */
package app.ui.callback;

import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;
import com.web.ibook.ui.activity.ReadActivity;

import app.client.core.module.config.adunit.AdUnitSelector;
import ads.config.ResultCallback;
import reward.model.response.DoubleRewardResponse;
import reward.util.AppLogger;

public class ReadDoubleCoinCallback extends ResultCallback<DoubleRewardResponse> {
	public final ReadActivity activity;

	public ReadDoubleCoinCallback(ReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(DoubleRewardResponse rsp) {
		final AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(activity);
		dialog.setAdUnit(AdUnitSelector.currentUnit.getDialogAdUnit());
		// The coin count fills the %d in the message format.
		dialog.setMessage("恭喜获取 %d 金币", new Object[]{rsp.data.coin});
		// The dismiss listener is set after show, so it must stay attached once the dialog is
		// showing.
		dialog.show(activity);
		dialog.setOnDismissListener(new AwardDialogDismissListener(this));
	}

	@Override
	public void onFailure(int statusCode, String message) {
		AppLogger.log("翻倍失败：" + message);
	}
}
