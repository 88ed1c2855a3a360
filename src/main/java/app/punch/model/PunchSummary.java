/*
 * Mutable summary of check-ins for one owner: days, count, total and an update time held as a
 * long.
 */
package app.punch.model;

public class PunchSummary {
    public int count;
    public int days;
    public Long ownerId;
    public int total;
    public long updateTime;

    /**
     * Argument order is (ownerId, days, updateTime, count, total), not the field order; count and
     * total are adjacent ints, so swapping them compiles silently.
     */
    public PunchSummary(Long ownerId, int days, long updateTime, int count, int total) {
        this.ownerId = ownerId;
        this.days = days;
        this.count = count;
        this.total = total;
        this.updateTime = updateTime;
    }

    public Long getOwnerId() {
        return this.ownerId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public int getDays() {
        return this.days;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public int getTotal() {
        return this.total;
    }

    public int getCount() {
        return this.count;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Leaves ownerId null and the numeric fields at zero.
     */
    public PunchSummary() {
    }
}
