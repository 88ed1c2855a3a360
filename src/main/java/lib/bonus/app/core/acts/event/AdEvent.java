package lib.bonus.app.core.acts.event;

/**
 * Posted on the EventBus when a game opens (LOAD_AD) or closes (SHOW_AD), so that MainActivity
 * loads or shows its exit interstitial; target is the canonical name of the screen it concerns.
 */
public class AdEvent {
    public enum Action {
        LOAD_AD, SHOW_AD
    }

    public final Action action;
    /**
     * A canonical class name; Class.getCanonicalName() gives null for local and anonymous classes.
     */
    public final String target;

    public AdEvent(Action action, String target) {
        this.action = action;
        this.target = target;
    }
}
