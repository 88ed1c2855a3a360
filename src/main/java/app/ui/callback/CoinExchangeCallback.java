/*
 * Receives the coin exchange result for the reader: on success it passes the awarded amount and
 * the new total to ReadActivity.onCoinExchanged, and on failure it only logs the server message.
 */
package app.ui.callback;

import com.web.ibook.ui.activity.ReadActivity;

import ads.config.ResultCallback;
import reward.model.response.EggRewardResponse;
import reward.util.AppLogger;

public class CoinExchangeCallback extends ResultCallback<EggRewardResponse> {
	public final ReadActivity activity;

	public CoinExchangeCallback(ReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(EggRewardResponse rsp) {
		ReadActivity.onCoinExchanged(activity, rsp.data.award.amount, rsp.data.total);
	}

	@Override
	public void onFailure(int statusCode, String message) {
		AppLogger.log("金币兑换失败 " + message);
	}
}
