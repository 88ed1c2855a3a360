package app.punch.bean;

/**
 * Entity of table DOWNLOAD_TASK_BEAN; no code reads or writes its rows yet, so it holds only its key.
 */
public class DownloadTaskBean {
    /**
     * Boxed Long, so the key may be null.
     */
    public Long id;
}
