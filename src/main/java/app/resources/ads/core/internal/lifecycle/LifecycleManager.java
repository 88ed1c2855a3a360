/*
 * A single shared registry of lifecycle listeners for line items, from which a listener can be
 * taken out.
 */
package app.resources.ads.core.internal.lifecycle;

import com.tornerel.ads.core.api.ad.lifecycle.LifecycleListener;

import java.util.ArrayList;
import java.util.List;

/** The line items' listeners of the host's activity lifecycle. */
public class LifecycleManager {
    private static final LifecycleManager INSTANCE = new LifecycleManager();
    private final List<LifecycleListener> mListeners = new ArrayList<>();

    public static LifecycleManager getInstance() {
        return INSTANCE;
    }

    public void removeLifecycleListener(LifecycleListener listener) {
        // Removes the first equal entry; a listener that is not present leaves the list unchanged.
        mListeners.remove(listener);
    }
}
