package app.read.view;

/**
 * Callbacks ReadTimeHandler drives: a progress percentage, the end of an interval or session, and
 * session time-up.
 */
public interface ReadTimeTaskContract {
    interface ReadTimeCallback{
        void onProgress(int progress);
        void onTaskEnd();
        void onTimeUp();
    }
}
