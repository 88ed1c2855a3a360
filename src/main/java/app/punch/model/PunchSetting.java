/*
 * Mutable per-user check-in setting: a label, start and end times as strings, content text and an
 * enabled flag, tied to a user id.
 */
package app.punch.model;

public class PunchSetting {
    public String content;
    public boolean enabled;
    public String endTime;
    public String label;
    public String startTime;
    public Long userId;

    /**
     * Parameter order (userId, label, startTime, endTime, content, enabled) differs from the field
     * order above; startTime and endTime are both Strings, so swapping them still compiles.
     */
    public PunchSetting(Long userId, String label, String startTime, String endTime, String content, boolean enabled) {
        this.userId = userId;
        this.label = label;
        this.startTime = startTime;
        this.endTime = endTime;
        this.content = content;
        this.enabled = enabled;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getContent() {
        return this.content;
    }

    public String getLabel() {
        return this.label;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Leaves every reference field null and enabled false until the setters run.
     */
    public PunchSetting() {
    }
}
