/*
 * Does the same reporting as MainUserInfoCallback but never sets the refresh flag. A non-null
 * result first updates DayClock, then goes to event tracking and the user reporter. Null results
 * and failures are ignored.
 */
package app.ui.callback;

import com.web.ibook.ui.activity.MainActivity;

import ads.config.ResultCallback;
import reward.model.response.user.DayClock;
import reward.model.response.user.UserInfo;
import reward.stat.EventTracker;
import reward.stat.UserInfoReporter;
import reward.util.StringUtils;

import java.util.HashMap;

public class MainUserInfoReportCallback extends ResultCallback<UserInfo> {
    public final MainActivity activity;

    public MainUserInfoReportCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserInfo result) {
        if (result != null) {
            // DayClock is updated before the try block, so an exception during reporting cannot
            // skip it.
            DayClock.update(result);
            try {
                HashMap<String, String> map = new HashMap<>();
                map.put("source", result.userId);
                map.put("user", result.userId);
                map.put("device", result.deviceId);
                EventTracker.getInstance().track("user_info_report", map);
                UserInfoReporter.setUserId(activity, result.userId);
                // The login report needs a non-empty token.
                if (StringUtils.isNotEmpty(result.token)) {
                    UserInfoReporter.reportLogin(activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(int statusCode, String message) {
    }
}
