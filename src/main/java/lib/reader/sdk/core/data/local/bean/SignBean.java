package lib.reader.sdk.core.data.local.bean;

/**
 * A day's check-in; date is formatted like ApiConfig.dateFormat ("yyyyMMdd").
 */
public class SignBean {
    public Long id;
    /**
     * Matched by exact string equality, so the format must match.
     */
    public String date;
}
