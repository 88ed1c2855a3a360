package insight.ads.report;

import com.tornerel.ads.core.api.tracker.TrackerInfo;

/** An ad unit's shown ad and who keeps its info. */
public class AdUnitHolder {
    /**
     * The manager takes back the info once its content is filled in.
     */
    public interface Manager {
        void updateAdUnitInfo(TrackerInfo info);
    }

    public final TrackerInfo info;
    public final Manager manager;

    public AdUnitHolder(TrackerInfo info, Manager manager) {
        this.info = info;
        this.manager = manager;
    }
}
