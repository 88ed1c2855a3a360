// Stand-in for the notification plugin SDK (not served): it keeps each registered plugin's
// config and listener; it posts no notification, so it reports no event.
package lib.notify.plugin;

import android.content.Context;

import java.util.EnumMap;
import java.util.Map;

import lib.notify.plugin.config.NotificationConfig;

public class PluginRegistry {
    public static final Map<PluginType, NotificationConfig> CONFIGS = new EnumMap<>(PluginType.class);
    public static final Map<PluginType, Listener> LISTENERS = new EnumMap<>(PluginType.class);

    public enum PluginType {
        ROGUE
    }

    public interface Listener {
        void onEvent(PluginType type, String event);
    }

    public static void register(Context context, PluginType type, NotificationConfig config, Listener listener) {
        CONFIGS.put(type, config);
        LISTENERS.put(type, listener);
    }
}
