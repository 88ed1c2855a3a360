/*
 * Check-in states, each with a display label and a numeric code.
 */
package app.punch.model;

/**
 * 打卡状态(1 已完成 2 未开启 3 已补卡 4 立即打卡 5 去补卡)
 */

public enum PunchState {
    /**
     * Each code is ordinal() + 1, running 1 to 5.
     */
    completed("已完成", 1),
    Pending("未开启", 2),
    makeUpCard("已补卡", 3),
    canPunch("立即打卡", 4),
    canMakeUpCard("去补卡", 5);

    public String label;
    public int code;

    PunchState(String label, int code) {
        this.label = label;
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
