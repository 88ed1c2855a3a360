package ads.lineitem;

import android.app.Activity;
import android.content.Context;

import com.tornerel.ads.core.api.model.ILineItem;

/** Adapter of an interstitial line item; InterstitialShowTask shows it. */
public abstract class InterstitialAdapter extends BaseLineItemAdapter {

    public InterstitialAdapter(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    /** What the show call is tracked with; none by default. */
    public Object innerGetInterstitialData() {
        return null;
    }

    /** Seconds a show may take; 0 for no limit. */
    public int getMaxShowTime() {
        return 0;
    }

    public abstract void show(Activity activity);
}
