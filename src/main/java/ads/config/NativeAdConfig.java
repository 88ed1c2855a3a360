package ads.config;

import android.content.Context;

import com.tornerel.ads.core.api.ad.nativead.layout.InteractiveArea;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;

/**
 * How a placement's native ad is drawn: the SDK's medium layout, all of it clickable, and the
 * answer options a game shows with it.
 */
public class NativeAdConfig {
    public final String placementId;
    public final NativeAdLayout layout;
    public final String[] options;

    public NativeAdConfig(String placementId, NativeAdLayout layout, String[] options) {
        this.placementId = placementId;
        this.layout = layout;
        this.options = options;
    }

    public static NativeAdConfig get(Context context, String placementId) {
        // Same as create, with no answer options.
        return create(context, placementId, null);
    }

    public static NativeAdConfig create(Context context, String placementId, String[] options) {
        // Every placement gets the same medium layout with the whole ad clickable. placementId and
        // options are only stored.
        return new NativeAdConfig(placementId, NativeAdLayout.getMediumLayout().setInteractiveArea(InteractiveArea.All()), options);
    }
}
