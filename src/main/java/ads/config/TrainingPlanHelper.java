package ads.config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import app.novel.ads.core.model.policy.CoinRulePolicy;

/**
 * Coin rules of the daily tasks, from the cloud policy "coin_rule_policy", else its built-in
 * default; a value neither holds reads as 0.
 */
public class TrainingPlanHelper {

    public static CoinRulePolicy getPolicy() {
        CoinRulePolicy policy = RemoteConfigManager.getInstance().getCoinRulePolicy();
        // A cloud policy that is present is used as a whole; the default is not merged into it.
        return policy != null ? policy : RemoteConfigManager.getInstance().getDefaultCoinRulePolicy();
    }

    /** Coins of a sport task by its key, e.g. "zaocao". */
    public static int getRangeByName(String typeKey) {
        CoinRulePolicy policy = getPolicy();
        Map<String, Integer> ranges = policy == null ? null : policy.ranges;
        // A null key, a missing map and a missing key all give 0.
        Integer value = ranges == null || typeKey == null ? null : ranges.get(typeKey);
        return value == null ? 0 : value;
    }

    public static int getPrimaryRangeValue() {
        CoinRulePolicy policy = getPolicy();
        return policy == null ? 0 : policy.primary;
    }

    public static int getSecondaryRangeValue() {
        CoinRulePolicy policy = getPolicy();
        return policy == null ? 0 : policy.secondary;
    }

    /** Games a day. */
    public static int getTrainingCountValue() {
        CoinRulePolicy policy = getPolicy();
        return policy == null ? 0 : policy.trainingCount;
    }

    public static Date getPDate(long planTime) {
        return new Date(planTime);
    }

    /** True once the day of planTime (ms) is over. */
    public static boolean isPlanDatePassed(long planTime) {
        // A new format per call, since SimpleDateFormat keeps state while formatting. Zero-padded
        // yyyyMMdd strings sort in day order in the device's time zone, so a later time today is
        // not passed.
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        return day.format(getPDate(planTime)).compareTo(day.format(new Date())) < 0;
    }
}
