/*
 * Abstract set of ad unit id strings. Each abstract getter is one named slot that a subclass fills
 * with its own id. The concrete role getters at the end (launch, exit, interstitial, reward video,
 * dialog, dismiss, feed, banner) each forward to one slot, so a subclass sets only the slots and
 * the roles follow. Nothing here checks a returned id for null or empty.
 */
package app.client.core.module.config.adunit;

/**
 * One set of ad unit ids. The sets give an id for each named slot; the getters the screens and
 * ad managers call by role map onto those slots.
 */
public abstract class AdUnit {
    /**
     * Every abstract getter below must be implemented by each subclass, even for a slot that no
     * role getter uses.
     */
    public abstract String getQuizAdUnitId();

    public abstract String getLuckyWheelAdUnitId();

    public abstract String getDailyRedPacketAdUnitId();

    public abstract String getScratchCardAdUnitId();

    public abstract String getTreasureBoxAdUnitId();

    public abstract String getPickRedPacketAdUnitId();

    public abstract String getClassicLevelAdUnitId();

    public abstract String getWithdrawDoubleAdUnitId();

    public abstract String getWithdrawNextClickAdUnitId();

    public abstract String getWithdrawLearnMoreAdUnitId();

    public abstract String getWithdrawImageAdUnitId();

    public abstract String getWithdrawDownloadAdUnitId();

    public abstract String getWithdrawDownloadSecondAdUnitId();

    public abstract String getWithdrawExtraAdUnitId();

    public abstract String getCheckInListAdUnitId();

    public abstract String getWelfareLevelAdUnitId();

    public abstract String getCheckInPageAdUnitId();

    public abstract String getPunchSuccessAdUnitId();

    public abstract String getPangleSplashAdUnitId();

    public abstract String getGdtSplashAdUnitId();

    public abstract String getBackInterstitialAdUnitId();

    public abstract String getPangleDownloadCompleteAdUnitId();

    public abstract String getPangleRewardAdUnitId();

    public abstract String getPangleRecommendVideoAdUnitId();

    public abstract String getGdtDownloadCompleteAdUnitId();

    public abstract String getGdtRewardAdUnitId();

    public abstract String getGdtRecommendVideoAdUnitId();

    public abstract String getDailyEarnWindowAdUnitId();

    public abstract String getScratchCardClickAdUnitId();

    public abstract String getDailyRedPacketOpenAdUnitId();

    public abstract String getCheckInClaimAdUnitId();

    public abstract String getClaimPageWithdrawAdUnitId();

    public abstract String getPangleIntervalAdUnitId();

    public abstract String getLuckyWheelClaimAdUnitId();

    public abstract String getGdtDailyRedPacketRewardAdUnitId();

    public abstract String getGdtRedPacketDownloadAdUnitId();

    public abstract String getGdtWithdrawBackAdUnitId();

    public abstract String getGdtGlobalBackAdUnitId();

    public abstract String getPangleNewbieGuideAdUnitId();

    public abstract String getPangleBackAdUnitId();

    public abstract String getStepExchangeAdUnitId();

    public abstract String getGdtDailyRedPacketClaimAdUnitId();

    public abstract String getGdtLightWelfareAdUnitId();

    public abstract String getGdtMonsterAdUnitId();

    public abstract String getGdtSplashSecondAdUnitId();

    /** Splash on launch. */
    public String getLaunchUnitId() {
        return getPangleSplashAdUnitId();
    }

    /** Interstitial on leaving the app. */
    public String getExitUnitId() {
        return getBackInterstitialAdUnitId();
    }

    /**
     * getDismissAdUnit returns this value too, so overriding it also moves the award dialog's
     * dismiss interstitial.
     */
    public String getInterstitialUnitId() {
        return getPangleIntervalAdUnitId();
    }

    /**
     * getRewardAdUnit forwards here, so an override of this getter changes the award dialog's
     * reward video as well.
     */
    public String getRewardVideoUnitId() {
        return getPangleRewardAdUnitId();
    }

    /** Reward video behind an award dialog's button. */
    public String getRewardAdUnit() {
        // Goes through getRewardVideoUnitId, not straight to the slot, so an override of that
        // getter is honoured here.
        return getRewardVideoUnitId();
    }

    /** Native ad inside an award dialog. */
    public String getDialogAdUnit() {
        // The dialog's native ad reuses the welfare-level slot, so changing that slot's id changes
        // both places.
        return getWelfareLevelAdUnitId();
    }

    /** Interstitial when an award dialog is dismissed. */
    public String getDismissAdUnit() {
        // Chained through getInterstitialUnitId for the same reason as getRewardAdUnit.
        return getInterstitialUnitId();
    }

    /** Feed ads among the books of the shelf. */
    public String getFeedUnitId() {
        return getPangleRecommendVideoAdUnitId();
    }

    /** Banner under the reading page. */
    public String getBannerUnitId() {
        return getGdtRecommendVideoAdUnitId();
    }
}
