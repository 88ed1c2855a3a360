package app.turntable;

import lib.app.main.core.util.SpUtils;

/**
 * The chips collected of each turntable award, per config and period; ten make an exchange.
 */
public class ChipProgressManager {
    public static final ChipProgressManager INSTANCE = new ChipProgressManager();

    public static ChipProgressManager getInstance() {
        return INSTANCE;
    }

    /**
     * Key order is config, period, award: key("a1", "c2", "p3") is "sp_chip_c2_p3_a1".
     */
    public static String key(String awardId, String configId, String periodId) {
        return "sp_chip_" + configId + "_" + periodId + "_" + awardId;
    }

    public int getProgress(String awardId, String configId, String periodId) {
        // A missing key reads as 0.
        return SpUtils.getInt(key(awardId, configId, periodId), 0);
    }

    /** Adds chips (a negative count spends them). */
    public void addProgress(String awardId, String configId, String periodId, int count) {
        // Reads then writes the sum, stored as is with no bound at zero or ten.
        SpUtils.putInt(key(awardId, configId, periodId), getProgress(awardId, configId, periodId) + count);
    }
}
