/*
 * Keeps the Application and the screen metrics in static fields for code that has no context. init
 * must run first; before it, getContext returns null and getResources throws.
 */
package e.B.b.ui;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Holds the application context; App.onCreate calls init.
 */
public class AppInitializer {
    public static Application application;
    public static int dpi;
    public static int screenWidth;

    public static void init(Application app) {
        application = app;
        // dpi and screenWidth are read once here, so they don't follow later rotation or
        // configuration changes.
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        dpi = metrics.densityDpi;
        screenWidth = metrics.widthPixels;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static Resources getResources() {
        return application.getResources();
    }
}
