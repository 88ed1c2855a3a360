package lib.app.main.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.melrilin.punch.app.App;
import com.web.ibook.ui.activity.SplashWhenFgActivity;

/**
 * Counts the started activities. The first one started begins a session; when the last one
 * stops the session ends and the app is in the background, so the next start that brings it
 * back shows the foreground splash (SplashWhenFgActivity) over the screen that comes back; a
 * start from the launcher (SplashActivity) shows its own.
 */
public class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    public final App app;

    public ActivityLifecycleHandler(App app) {
        this.app = app;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // A result of 0 means no activity was started before this one, so the app has come to the
        // foreground.
        if (App.incrementActivityCount(app) == 0) {
            App.dispatchForeground(app, activity);
            // The resumed flag marks a return from the background. The splash is skipped for
            // itself, which would loop, and for a launcher start, which shows its own.
            if (App.isResumed(app) && !(activity instanceof SplashWhenFgActivity)
                    && !Intent.ACTION_MAIN.equals(activity.getIntent().getAction())) {
                // The flag is cleared first, so the splash's own start cannot trigger another
                // splash.
                App.setResumed(app, false);
                activity.startActivity(new Intent(activity, SplashWhenFgActivity.class));
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A result of 1 means the last started activity stopped, which ends the session.
        if (App.decrementActivityCount(app) == 1) {
            App.endSession(app);
            App.setResumed(app, true);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
