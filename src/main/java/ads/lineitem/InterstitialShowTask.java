package ads.lineitem;

import android.app.Activity;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;

/**
 * Records the show call, then arms the MSG_SET_FAILED timeout and shows the ad. A tracking failure
 * does not stop the show; a throw from the show fails it at once.
 */
public class InterstitialShowTask implements Runnable{

    public final InterstitialAdapter adapter;
    public final Activity activity;

    public InterstitialShowTask(InterstitialAdapter adapter, Activity activity){
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            TorneRelAdsTracker.getInstance().trackAdCallShow(adapter.mLineItem, adapter.getLineItemRequestId(), adapter.innerGetInterstitialData());
        }catch (Exception | Error e){
            e.printStackTrace();
        }
        try {
            // Seconds. Zero or less means no timeout. If nothing cancels it, the message is
            // reported as a load failure after showTime * 1000 ms.
            int showTime = adapter.getMaxShowTime();
            if (showTime > 0) {
                adapter.mUIHandler.sendEmptyMessageDelayed(BaseLineItemAdapter.MSG_SET_FAILED, showTime * 1000);
            }
            adapter.show(activity);
        }catch (Exception | Error e){
            e.printStackTrace();
            adapter.notifyAdLoadFailed(AdError.INTERNAL_ERROR().appendError(String.valueOf(e)));
        }
    }
}
