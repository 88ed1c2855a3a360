package app.punch.bean;

/**
 * One coin (gold) ledger row; type 8 records ad-free reading time as negative gold.
 */
public class GoldRecordBean {
    public Long id;
    public int type;
    /**
     * Negative for type 8, per the class rule.
     */
    public long gold;
    public int operation;
    public int status;
    /**
     * The time is kept as text.
     */
    public String time;

    public void setType(int type) {
        this.type = type;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
