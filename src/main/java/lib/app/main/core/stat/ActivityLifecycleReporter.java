/*
 * Feeds Analytics page timing from the activity lifecycle: each resume opens a page and the
 * matching pause closes it, so pages pair up per visible stretch of an activity, and the other
 * callbacks do nothing.
 */
package lib.app.main.core.stat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.analytics.Analytics;

/** Reports each activity as a page: started when it resumes, ended when it pauses. */
public class ActivityLifecycleReporter implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityResumed(Activity activity) {
        // The page name is the class's simple name, so two activity classes with the same simple
        // name in different packages report as one page.
        Analytics.getInstance(activity).onPageStart(activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Analytics.getInstance(activity).onPageEnd(activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
