package app.punch.bean;

/**
 * Entity of table DOLLAR_RECORD_BEAN; no code reads or writes its rows yet, so it holds only its key.
 */
public class DollarRecordBean {
    /**
     * Boxed Long, so the key may be null.
     */
    public Long id;
}
