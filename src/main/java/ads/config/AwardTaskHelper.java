package ads.config;

import android.content.Context;

import reward.model.response.user.UserInfo;

/**
 * Loads the user's info (id, balance, small-amount offer, daily limit) from the coin server.
 */
public class AwardTaskHelper {

    /** First load, for a user not known yet: the server finds or creates the user by device id. */
    public static void loadTasks(Context context, int count, long dayStart, boolean belowLimit, ResultCallback<UserInfo> callback) {
        // The arguments are not sent. The request carries only the user id and device id that post
        // adds.
        RequestManager.getInstance().getUserInfo(callback);
    }

    /**
     * Same request as loadTasks; force does not change it.
     */
    public static void refreshTasks(Context context, boolean force, ResultCallback<UserInfo> callback) {
        RequestManager.getInstance().getUserInfo(callback);
    }
}
