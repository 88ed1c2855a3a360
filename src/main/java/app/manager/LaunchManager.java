package app.manager;

/**
 * Whether this start is a later one (true) or the install's first (false); the splash sets it
 * before it opens the hot tag picker.
 */
public class LaunchManager {
    /**
     * One shared instance. laterStart stays false until the splash sets it.
     */
    public static final LaunchManager instance = new LaunchManager();
    public boolean laterStart;

    public static LaunchManager getInstance() {
        return instance;
    }

    public void setLaterStart(boolean laterStart) {
        this.laterStart = laterStart;
    }
}
