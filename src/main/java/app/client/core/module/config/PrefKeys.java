/*
 * Holds preference key strings for the friend count and the invite-code flag.
 */
package app.client.core.module.config;

public class PrefKeys {

    //推广好友数key
    public static String friendCountKey = "sp_pre_friend_count";

    //是否已经输入邀请码
    public static String inputInvitedCodeKey = "is_input_invited_code";
}
