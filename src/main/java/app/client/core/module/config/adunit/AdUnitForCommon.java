/*
 * Supplies the default ad-unit identifiers, one constant string for each placement getter it
 * overrides from AdUnit. Callers can then read any identifier through a single AdUnit reference.
 * AdUnitSelector starts with an instance of this class and switches back to it for any tag other
 * than the Douyin one, so these values apply whenever that tag is absent. Each getter is stateless
 * and returns the same literal on every call.
 */
package app.client.core.module.config.adunit;

public class AdUnitForCommon extends AdUnit {
    /**
     * Quiz placement. Changing this value affects only the common set, because AdUnitForDouyinIn
     * returns its own literal for the same getter.
     */
    @Override
    public String getQuizAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_01";
    }

    @Override
    public String getLuckyWheelAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_02";
    }

    @Override
    public String getDailyRedPacketAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_03";
    }

    @Override
    public String getScratchCardAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_04";
    }

    /**
     * The treasure box, pick-red-packet and classic level getters return the same literals as
     * their counterparts in AdUnitForDouyinIn. Those three placements therefore keep one
     * identifier whichever class AdUnitSelector picks. Keeping that match means editing both files
     * together.
     */
    @Override
    public String getTreasureBoxAdUnitId() {
        return "YOUR_SHARED_AD_UNIT_ID_1";
    }

    @Override
    public String getPickRedPacketAdUnitId() {
        return "YOUR_SHARED_AD_UNIT_ID_2";
    }

    @Override
    public String getClassicLevelAdUnitId() {
        return "YOUR_SHARED_AD_UNIT_ID_3";
    }

    /**
     * Seven withdraw-page placements follow, and each returns a literal that no other getter in
     * this class shares.
     */
    @Override
    public String getWithdrawDoubleAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_08";
    }

    @Override
    public String getWithdrawNextClickAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_09";
    }

    @Override
    public String getWithdrawLearnMoreAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_10";
    }

    @Override
    public String getWithdrawImageAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_11";
    }

    @Override
    public String getWithdrawDownloadAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_12";
    }

    @Override
    public String getWithdrawDownloadSecondAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_13";
    }

    @Override
    public String getWithdrawExtraAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_14";
    }

    @Override
    public String getCheckInListAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_15";
    }

    @Override
    public String getWelfareLevelAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_16";
    }

    @Override
    public String getCheckInPageAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_17";
    }

    @Override
    public String getPunchSuccessAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_18";
    }

    /**
     * Splash identifiers are split by network in the getter name: one for Pangle and one for Gdt,
     * plus a second Gdt splash getter at the end of the class.
     */
    @Override
    public String getPangleSplashAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_19";
    }

    @Override
    public String getGdtSplashAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_20";
    }

    @Override
    public String getBackInterstitialAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_21";
    }

    /**
     * Download-complete, reward and recommend-video placements come in parallel Pangle and Gdt
     * getters with separate literals. A caller has to pick the getter that matches the network it
     * loads from.
     */
    @Override
    public String getPangleDownloadCompleteAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_22";
    }

    @Override
    public String getPangleRewardAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_23";
    }

    @Override
    public String getPangleRecommendVideoAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_24";
    }

    @Override
    public String getGdtDownloadCompleteAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_25";
    }

    @Override
    public String getGdtRewardAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_26";
    }

    @Override
    public String getGdtRecommendVideoAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_27";
    }

    @Override
    public String getDailyEarnWindowAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_28";
    }

    @Override
    public String getScratchCardClickAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_29";
    }

    @Override
    public String getDailyRedPacketOpenAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_30";
    }

    @Override
    public String getCheckInClaimAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_31";
    }

    @Override
    public String getClaimPageWithdrawAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_32";
    }

    /**
     * Interval placement for Pangle. Like every getter here, it takes no input and does no work
     * beyond returning the literal.
     */
    @Override
    public String getPangleIntervalAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_33";
    }

    @Override
    public String getLuckyWheelClaimAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_34";
    }

    @Override
    public String getGdtDailyRedPacketRewardAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_35";
    }

    @Override
    public String getGdtRedPacketDownloadAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_36";
    }

    @Override
    public String getGdtWithdrawBackAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_37";
    }

    /**
     * Global back placement for Gdt. It is separate from the Pangle back getter below, so
     * back-press slots on the two networks use different identifiers.
     */
    @Override
    public String getGdtGlobalBackAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_38";
    }

    @Override
    public String getPangleNewbieGuideAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_39";
    }

    @Override
    public String getPangleBackAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_40";
    }

    @Override
    public String getStepExchangeAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_41";
    }

    @Override
    public String getGdtDailyRedPacketClaimAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_42";
    }

    @Override
    public String getGdtLightWelfareAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_43";
    }

    @Override
    public String getGdtMonsterAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_44";
    }

    /**
     * Second Gdt splash identifier, distinct from getGdtSplashAdUnitId, so two different splash
     * units can be requested from the same network.
     */
    @Override
    public String getGdtSplashSecondAdUnitId() {
        return "YOUR_COMMON_AD_UNIT_ID_45";
    }
}
