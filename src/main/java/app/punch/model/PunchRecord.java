/*
 * Mutable holder for one check-in record: a date, a name, a note, an int status and a remark, read
 * and written through getters and setters.
 */
package app.punch.model;

public class PunchRecord {
    public Long date;
    /**
     * These defaults apply only with the no-arg constructor; the full constructor overwrites them,
     * with null if null is passed.
     */
    public String name = "unknown";
    public String note = "unknown";
    /**
     * 0 matches none of the PunchState codes, which run 1 to 5.
     */
    public int status = 0;
    public String remark;

    public PunchRecord(Long date, String name, String note, int status, String remark) {
        this.date = date;
        this.name = name;
        this.note = note;
        this.status = status;
        this.remark = remark;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public PunchRecord() {
    }
}
