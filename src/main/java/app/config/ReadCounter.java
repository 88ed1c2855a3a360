package app.config;

/**
 * Process-wide counters and preference keys; the counters are plain static ints that start at zero
 * in each new process.
 */
public class ReadCounter {
    public static String notificationSwitchKey = "notification_switch";
    public static String signNotificationSwitchKey = "sign_notification_switch";
    public static String freeAdKey = "free_ad";

    //加载广告次数计数器
    public static int adCount = 0;

    public static int signCount = 0;
    //弹出通知计数
    public static int notificationCount = 0;
    // page turns: all of them (the read task checks it) and those since the reader opened
    public static int count = 0;
    public static int sessionPages = 0;
}
