package insight.ads.report;

import com.tornerel.ads.core.api.tracker.TrackerInfo;

/** A tracked ad and who keeps its info. */
public class TrackerHolder {
    /**
     * The manager takes back the info once its content is filled in.
     */
    public interface Manager {
        void updateTrackInfo(TrackerInfo info);
    }

    public final TrackerInfo info;
    public final Manager manager;

    public TrackerHolder(TrackerInfo info, Manager manager) {
        this.info = info;
        this.manager = manager;
    }
}
