package insight.ads.report;

import android.app.Activity;

/** Fills in the content of an ad shown on a network's activity, read off its views. */
public abstract class UpdateBase {
    public final Activity activity;
    public final TrackerHolder trackerHolder;
    public final AdUnitHolder adUnitHolder;

    public UpdateBase(Activity activity, TrackerHolder trackerHolder, AdUnitHolder adUnitHolder) {
        this.activity = activity;
        this.trackerHolder = trackerHolder;
        this.adUnitHolder = adUnitHolder;
    }

    /**
     * Subclasses read the shown ad off the activity's views into the holders' info.
     */
    public abstract void update();
}
