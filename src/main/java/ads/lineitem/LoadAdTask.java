package ads.lineitem;

import com.tornerel.ads.core.api.listener.AdError;

/** Arms the load timeout, then has the adapter load; a throw fails the load at once. */
public class LoadAdTask implements Runnable {
    public final BaseLineItemAdapter adapter;

    public LoadAdTask(BaseLineItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // Armed first, so a load that never reports still fails after getMaxLoadTime seconds.
        adapter.mUIHandler.sendEmptyMessageDelayed(BaseLineItemAdapter.MSG_SET_FAILED, adapter.getMaxLoadTime() * 1000L);
        try {
            adapter.loadAd();
        } catch (Exception | Error e) {
            adapter.notifyAdLoadFailed(AdError.INTERNAL_ERROR().appendError(String.valueOf(e)));
        }
    }
}
