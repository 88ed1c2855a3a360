package app.punch.model;

/**
 * Plain record with public fields; the no-arg constructor leaves enabled false and every reference
 * null.
 */
public class PunchSetting {
    public String content;
    public boolean enabled;
    public String endTime;
    public String label;
    public String startTime;
    public Long userId;

    /**
     * Arguments map in order to userId, label, startTime, endTime, content, enabled.
     */
    public PunchSetting(Long l, String str, String str2, String str3, String str4, boolean z) {
        this.userId = l;
        this.label = str;
        this.startTime = str2;
        this.endTime = str3;
        this.content = str4;
        this.enabled = z;
    }

    public void setUserId(Long l) {
        this.userId = l;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setContent(String str) {
        this.content = str;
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

    public void setEndTime(String str) {
        this.endTime = str;
    }

    public void setStartTime(String str) {
        this.startTime = str;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
    }

    public PunchSetting() {
    }
}
