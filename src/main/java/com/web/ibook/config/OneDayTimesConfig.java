package com.web.ibook.config;

/**
 * How many times a day each rewarded action pays: reading (60 coins a half hour, at most 1200),
 * the big turntable and sharing (50 coins, at most 300).
 */
public class OneDayTimesConfig {
    /**
     * The caps follow from the rates: 20 reads × 60 coins = 1200, and 6 shares × 50 coins = 300.
     */
    public int readGetGoldMaxTimes = 20;
    public int bigTurntableMaxTimes = 10;
    public int shareMaxTimes = 6;

    public int getReadGetGoldMaxTimes() {
        return readGetGoldMaxTimes;
    }

    public int getBigTurntableMaxTimes() {
        return bigTurntableMaxTimes;
    }

    public int getShareMaxTimes() {
        return shareMaxTimes;
    }
}
