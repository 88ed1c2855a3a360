/*
 * Each call reads the unit currently selected in AdUnitSelector.currentUnit, so a change of
 * selection applies on the next call; nothing is cached here.
 */
package lib.bonus.app.core.acts.idiom;

import app.client.core.module.config.adunit.AdUnitSelector;

/**
 * The ad units of the idiom game.
 */
public class AdSlots {

    public static String rewardVideoSlot() {
        return AdUnitSelector.currentUnit.getRewardAdUnit();
    }

    public static String bottomNativeSlot() {
        return AdUnitSelector.currentUnit.getQuizAdUnitId();
    }

    public static String awardDialogSlot() {
        return AdUnitSelector.currentUnit.getDialogAdUnit();
    }
}
