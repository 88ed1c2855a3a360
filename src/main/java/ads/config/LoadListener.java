package ads.config;

/**
 * Holds the id of the signed-in user, which every coin request carries. DayClock dispatches it when
 * user info arrives; MainActivity dispatches it again when it refreshes a known user.
 */
public class LoadListener {
    private static final LoadListener instance = new LoadListener();

    /**
     * Null until the first dispatch, so requests sent before then carry a null userId.
     */
    public String userId;

    public static LoadListener getInstance() {
        return instance;
    }

    public void dispatch(String userId) {
        this.userId = userId;
    }
}
