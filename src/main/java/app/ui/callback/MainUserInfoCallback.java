/*
 * Handles the user info request for MainActivity. A null result or a failure sets the activity's
 * resume-refresh flag. A result is sent to event tracking and the user reporter, then passed to
 * DayClock.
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

public class MainUserInfoCallback extends ResultCallback<UserInfo> {
    public final MainActivity activity;

    public MainUserInfoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserInfo result) {
        if (result == null) {
            MainActivity.setResumeRefresh(activity, true);
            return;
        }
        // Any exception from the reporting is caught and printed, so DayClock.update below still
        // runs.
        try {
            HashMap<String, String> map = new HashMap<>();
            // The user id fills both the source and the user keys of the event.
            map.put("source", result.userId);
            map.put("user", result.userId);
            map.put("device", result.deviceId);
            EventTracker.getInstance().track("user_info_report", map);
            UserInfoReporter.setUserId(activity, result.userId);
            // Login is reported only when the result carries a non-empty token.
            if (StringUtils.isNotEmpty(result.token)) {
                UserInfoReporter.reportLogin(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        DayClock.update(result);
    }

    @Override
    public void onFailure(int statusCode, String message) {
        MainActivity.setResumeRefresh(activity, true);
    }

}
