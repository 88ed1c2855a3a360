/*
 * Requests a banner for the reading screen each time an Rx stream emits; the emitted Long is
 * ignored. When the local ad-free check passes, it clears the reload flag and loads nothing.
 * Otherwise it loads the current unit's banner with a listener that points back to this consumer.
 */
package app.ui.callback;

import com.tornerel.ads.core.api.TorneRelAdLoader;
import com.web.ibook.config.AdFreeManager;
import com.web.ibook.ui.activity.ReadActivity;

import app.client.core.module.config.adunit.AdUnitSelector;

import io.reactivex.functions.Consumer;

public class ReadBannerLoadConsumer implements Consumer<Long> {
    public final ReadActivity activity;

    public ReadBannerLoadConsumer(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        if (AdFreeManager.get().checkLocalIsFree()) {
            ReadActivity.setBannerReload(activity, false);
            return;
        }

        TorneRelAdLoader.loadBanner(activity, AdUnitSelector.currentUnit.getBannerUnitId(), new ReadBannerAdListener(this));
    }
}
