/*
 * Shows one turntable award, picked by id from a passed config, and trades ten of its chips for a
 * prize record. start packs the award id and the serializable config into the launch intent, and
 * onCreate reads both back, finds the matching award and shows its name, price text and current
 * chip count. progress reads that count from the ChipProgressManager singleton, keyed by award,
 * config and period. exchange checks the count, subtracts ten, stores a PrizeRecord and closes the
 * screen.
 */
package com.melrilin.punch.app.acts.turntable.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.melrilin.punch.app.activity.BaseGameActivity;
import com.novel.qing.free.bang.R;

import app.prize.model.PrizeRecord;
import app.turntable.ChipProgressManager;
import app.turntable.model.CloudAward;
import app.turntable.model.TurntableConfig;

/**
 * Exchanges ten chips of a turntable award for the award, which is recorded.
 */
public class TurntableExchangeActivity extends BaseGameActivity {
    public TurntableConfig config;
    public CloudAward award;

    public static void start(Context context, String awardId, TurntableConfig config) {
        context.startActivity(new Intent(context, TurntableExchangeActivity.class)
                .putExtra("award_id", awardId).putExtra("config", config));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_turntable_exchange);
        config = (TurntableConfig) getIntent().getSerializableExtra("config");
        // The loop does not stop at a match, so if several awards share the id, the last one wins.
        for (CloudAward a : config.cloudAwards) {
            if (TextUtils.equals(a.awardId, getIntent().getStringExtra("award_id"))) {
                award = a;
            }
        }
        TextView info = findViewById(R.id.exchange_info);
        info.setText(award.name + "\n" + award.rmbDesc + "\n碎片 " + progress() + "/10");
        findViewById(R.id.exchange_back).setOnClickListener(v -> finish());
        findViewById(R.id.exchange_button).setOnClickListener(v -> exchange());
    }

    public int progress() {
        return ChipProgressManager.getInstance().getProgress(award.awardId, config.configId, config.periodId);
    }

    public void exchange() {
        // With a count of 9 the user only sees a toast. With 12 the exchange goes ahead and the
        // count drops to 2.
        if (progress() < 10) {
            showToast("碎片不足");
            return;
        }
        ChipProgressManager.getInstance().addProgress(award.awardId, config.configId, config.periodId, -10);
        PrizeRecord record = new PrizeRecord();
        record.prizeName = "兑换 " + award.name;
        record.time = System.currentTimeMillis();
        TurntableActivity.recordDao().insert(record);
        showToast("兑换成功, 我们会尽快与您联系");
        finish();
    }
}
