package app.punch.model;

/**
 * Plain record with public fields; the no-arg constructor keeps "unknown" for name and note and 0
 * for status, while the full constructor overwrites all five, nulls included.
 */
public class PunchRecord {
    public Long date;
    public String name = "unknown";
    public String note = "unknown";
    public int status = 0;
    public String remark;

    /**
     * Arguments map in order to date, name, note, status, remark.
     */
    public PunchRecord(Long l, String str, String str2, int i, String str3) {
        this.date = l;
        this.name = str;
        this.note = str2;
        this.status = i;
        this.remark = str3;
    }

    public void setDate(Long l) {
        this.date = l;
    }

    public void setNote(String str) {
        this.note = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public String getName() {
        return this.name;
    }

    public Long getDate() {
        return this.date;
    }

    public int getStatus() {
        return this.status;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getNote() {
        return this.note;
    }

    public void setStatus(int i) {
        this.status = i;
    }

    public void setRemark(String str) {
        this.remark = str;
    }

    public PunchRecord() {
    }
}
