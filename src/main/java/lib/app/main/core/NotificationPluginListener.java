/*
 * Turns each plugin report into an EventTracker event named "notify_plugin_" plus the reported
 * event string; the plugin type is not part of the event name.
 */
package lib.app.main.core;

import com.melrilin.punch.app.App;

import lib.notify.plugin.PluginRegistry;
import reward.stat.EventTracker;

/** Counts what the notification plugin reports (shown, clicked) as events. */
public class NotificationPluginListener implements PluginRegistry.Listener {
    public final App app;

    public NotificationPluginListener(App app) {
        this.app = app;
    }

    @Override
    public void onEvent(PluginRegistry.PluginType type, String event) {
        EventTracker.getInstance().track("notify_plugin_" + event);
    }
}
