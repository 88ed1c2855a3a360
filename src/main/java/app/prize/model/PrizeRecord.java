package app.prize.model;

/**
 * A prize won on the turntable (table TURNTABLE_AWARD_RECORD_NEW); time is in milliseconds.
 */
public class PrizeRecord {
    public Long id;
    public String prizeName;
    /**
     * In milliseconds, not seconds.
     */
    public long time;

    public String getPrizeName() {
        return prizeName;
    }

    public long getTime() {
        return time;
    }
}
