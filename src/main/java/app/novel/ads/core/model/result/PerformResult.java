package app.novel.ads.core.model.result;

/**
 * A coin server reply: code 0 is success, otherwise msg says why. A successful reply carries the
 * user's coin (gold) and cash (money) balance after the request.
 */
public class PerformResult {
    public int code;
    public String msg;
    public long gold;
    /**
     * The cash balance is a double; gold is a whole coin count.
     */
    public double money;
}
