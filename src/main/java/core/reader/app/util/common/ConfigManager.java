package core.reader.app.util.common;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Holds the screen the app's config applies to (the main screen registers itself). */
public class ConfigManager {
    /**
     * The single shared instance, created when the class loads.
     */
    public static final ConfigManager instance = new ConfigManager();

    /**
     * This is weak, so holding the screen here never keeps a finished screen alive. get() returns
     * null before any screen registers and after it goes.
     */
    public WeakReference<Activity> activity = new WeakReference<>(null);

    public static ConfigManager getInstance() {
        return instance;
    }

    public void registerActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }
}
