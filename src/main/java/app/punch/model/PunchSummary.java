package app.punch.model;

/**
 * Plain holder keyed by ownerId; a null ownerId is accepted as is, and updateTime is a primitive
 * long, so it reads 0 until set.
 */
public class PunchSummary {
    public int count;
    public int days;
    public Long ownerId;
    public int total;
    public long updateTime;

    /**
     * Argument order differs from field order: the third argument is updateTime, the fourth count,
     * the fifth total.
     */
    public PunchSummary(Long l, int i, long j, int i2, int i3) {
        this.ownerId = l;
        this.days = i;
        this.count = i2;
        this.total = i3;
        this.updateTime = j;
    }

    public Long getOwnerId() {
        return this.ownerId;
    }

    public void setCount(int i) {
        this.count = i;
    }

    public void setDays(int i) {
        this.days = i;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public int getDays() {
        return this.days;
    }

    public void setOwnerId(Long l) {
        this.ownerId = l;
    }

    public int getTotal() {
        return this.total;
    }

    public int getCount() {
        return this.count;
    }

    public void setUpdateTime(long j) {
        this.updateTime = j;
    }

    public void setTotal(int i) {
        this.total = i;
    }

    public PunchSummary() {
    }
}
