package com.tornerel.ads.exchange.view;

import android.content.Context;

import com.tornerel.ads.exchange.R;

/**
 * The card shown when a video ad ends: the same data as the bottom bar, larger.
 */
public class EndCardView extends BottomAdView {
    /**
     * This reuses BottomAdView's binding with the end-card layout. All four ids must exist in that
     * layout.
     */
    public EndCardView(Context context) {
        super(context, R.layout.tornerel_ads_video_end_view_layout, R.id.endcover_icon, R.id.endcover_title,
                R.id.endcover_desc, R.id.endcover_call_action);
    }
}
