/*
 * Plain data holder for one punch (check-in) entry. It holds type and status codes, two reward
 * amounts, a description, and start and end times kept as strings. Every field is public and
 * mutable, and the single constructor sets all of them at once.
 */
package app.client.core.module.bean;

public class PunchBean {
    public int punchType;
    public int punchStatus;
    public int punchAward;
    public int makeUpAward; // 补签奖励
    public String punchDesc; //打卡描述
    public String punchStart; // 打卡开始时间
    public String punchEnd;// 打卡结束时间

    public PunchBean(int punchType, int punchStatus, int punchAward, int makeUpAward, String punchDesc, String punchStart, String punchEnd) {
        this.punchType = punchType;
        this.punchStatus = punchStatus;
        this.punchAward = punchAward;
        this.makeUpAward = makeUpAward;
        this.punchDesc = punchDesc;
        this.punchStart = punchStart;
        this.punchEnd = punchEnd;
    }

    /**
     * Prints every field in declaration order and wraps the three string fields in single quotes.
     */
    @Override
    public String toString() {
        return "PunchBean{" +
                "punchType=" + punchType +
                ", punchStatus=" + punchStatus +
                ", punchAward=" + punchAward +
                ", makeUpAward=" + makeUpAward +
                ", punchDesc='" + punchDesc + '\'' +
                ", punchStart='" + punchStart + '\'' +
                ", punchEnd='" + punchEnd + '\'' +
                '}';
    }
}
