/*
 * Feed-ad listener tied to one CommonDialog: when an ad loads, it moves the first feed's view into
 * the dialog's ad zone and makes the zone visible, and the other callbacks do nothing.
 */
package lib.book.app.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.web.ibook.widget.CommonDialog;

import java.util.List;

/**
 * Puts the loaded feed ad into the dialog's ad zone when the dialog is set to show an ad.
 */
public class DialogAdListener implements FeedAdListener {
    public final CommonDialog dialog;

    public DialogAdListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdLoaded() {
        Activity activity = CommonDialog.getActivityRef(dialog).get();
        // Nothing is placed if the dialog is not set to show an ad, or its activity is gone or
        // finishing.
        if (!CommonDialog.isAdVisible(dialog) || activity == null || activity.isFinishing()) {
            return;
        }
        List<Feed> feeds = CommonDialog.getDialogFeedList(dialog).getFeedList();
        View view = feeds.isEmpty() ? null : feeds.get(0).getView();
        if (view == null) {
            return;
        }
        // A view can have only one parent, so the ad view is detached from any earlier container
        // first, and the zone is cleared so that only this ad shows.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog.adZone.removeAllViews();
        dialog.adZone.addView(view);
        dialog.adZone.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
    }

    @Override
    public void onAdShown(Feed feed) {
    }

    @Override
    public void onAdClicked(Feed feed) {
    }

    @Override
    public void onAdClosed(Feed feed) {
    }
}
