/*
 * Builds the scratch card screen. onCreate creates six award items that alternate between two
 * cover images and adds a native ad item after each odd-indexed card. It then hands the mixed list
 * to ScratchCardAdapter in a vertical RecyclerView. launch passes the launcher name and the source
 * as extras.
 */
package com.melrilin.punch.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.novel.qing.free.bang.R;

import java.util.ArrayList;
import java.util.List;

import ads.config.InterstitialAdManager;
import ads.config.NativeAdConfig;
import app.client.core.module.config.adunit.AdUnitSelector;
import app.client.core.module.model.scratch.ScratchModel;
import app.scratch.ScratchCardAdapter;

/**
 * The day's scratch cards, with a native ad after every second card.
 */
public class ScratchCardListActivity extends BaseGameActivity {
    public static final int CARDS = 6;
    /**
     * Cards cycle through these covers by index modulo their count: cards 0, 2 and 4 get the first
     * cover, and cards 1, 3 and 5 get the second.
     */
    public static final int[] COVERS = {R.mipmap.scratch_cover_1, R.mipmap.scratch_cover_2};

    public static void launch(Activity activity, String launchFrom, String from) {
        Intent intent = new Intent(activity, ScratchCardListActivity.class);
        intent.putExtra("LAUNCH_FROM_NAME", launchFrom);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch_card_list);
        findViewById(R.id.scratch_back).setOnClickListener(v -> finish());
        // One ad unit id, read once before the loop, serves every ad item.
        String unit = AdUnitSelector.currentUnit.getScratchCardAdUnitId();
        List<ScratchCardAdapter.ScratchItem> items = new ArrayList<>();
        // With six cards the list runs card0, card1, ad, card2, card3, ad, card4, card5, ad, which
        // is nine items in all.
        for (int i = 0; i < CARDS; i++) {
            items.add(ScratchCardAdapter.ScratchItem.createAwardItem(new ScratchModel.ScratchAward(i), COVERS[i % COVERS.length]));
            if (i % 2 == 1) {
                // A native ad is requested once per ad slot while the list is built, not when the
                // row scrolls into view.
                items.add(ScratchCardAdapter.ScratchItem.createAdItem(InterstitialAdManager.getInstance()
                        .getNativeAd(this, unit, NativeAdConfig.get(this, unit), 0)));
            }
        }
        RecyclerView list = findViewById(R.id.scratch_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new ScratchCardAdapter(items));
    }
}
