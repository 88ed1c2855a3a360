package app.punch.bean;

/**
 * Entity of table USER_BEAN; no code reads or writes its rows yet, so it holds only its key.
 */
public class UserBean {
    /**
     * Boxed Long, so the key may be null.
     */
    public Long id;
}
