/*
 * onCreate loads the turntable config and puts its award names on the wheel panel. It also fills
 * three lists: chip progress, lucky users built from masked numbers alongside the awards, and past
 * spins read from the database newest first. spin picks the stop index before the wheel starts and
 * asks it to stop 1.5 s later. The panel's callback, onSpinFinished, maps that index onto an
 * award, saves a record to the database and the head of the shown list, and adds chip progress
 * when the award has a chip. stopIndex is the state that spin and onSpinFinished share.
 */
package com.melrilin.punch.app.acts.turntable.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.melrilin.punch.app.activity.BaseGameActivity;
import com.melrilin.punch.app.controler.db.greendao.TurntableAwardRecordNewDao;
import com.novel.qing.free.bang.R;
import com.walkfun.cloudmatch.CloudMatch;
import com.web.CircleNineWheel.CircleLuckyMonkeyPanelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.prize.model.PrizeRecord;
import app.shared.lib.core.task.Scheduler;
import app.turntable.ChipProgressManager;
import app.turntable.adapter.AwardChipAdapter;
import app.turntable.adapter.LuckyUserAdapter;
import app.turntable.adapter.PrizeRecordAdapter;
import app.turntable.model.CloudAward;
import app.turntable.model.TurntableConfig;
import app.turntable.util.RandomUtil;
import app.util.JsonUtils;
import core.reader.app.util.book.BookDbHelper;
import reward.stat.EventTracker;

/**
 * The lucky turntable: the config's awards on the nine-cell wheel. A spin stops on an award, which
 * is recorded; a chip award adds a chip towards its exchange.
 */
public class TurntableActivity extends BaseGameActivity {
    public TurntableConfig config;
    public List<CloudAward> awards;
    public CircleLuckyMonkeyPanelView panel;
    public AwardChipAdapter chipAdapter;
    public List<PrizeRecord> records;
    public PrizeRecordAdapter recordAdapter;
    public int stopIndex;

    public static void launch(Activity activity, String from, String launchFrom, String activityId) {
        Map<String, String> params = new HashMap<>();
        params.put("from", from);
        EventTracker.getInstance().track("turntable_entry", params);
        Intent intent = new Intent(activity, TurntableActivity.class);
        intent.putExtra("LAUNCH_FROM_NAME", launchFrom);
        intent.putExtra("activity_id", activityId);
        activity.startActivity(intent);
    }

    /** The cloud config "turntable_config", else the app's default. */
    public static TurntableConfig loadConfig(Context context) {
        String json = CloudMatch.get().getCloudConfig("turntable_config", context.getString(R.string.turntable_config_default));
        return JsonUtils.fromJson(json, TurntableConfig.class);
    }

    /**
     * Fetches the DAO from the shared book database session on each call, so spin records persist
     * across visits.
     */
    public static TurntableAwardRecordNewDao recordDao() {
        return BookDbHelper.getInstance().getSession().getTurntableAwardRecordNewDao();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_turntable);
        config = loadConfig(this);
        // The award list must not be empty, because onSpinFinished takes stopIndex modulo its
        // size.
        awards = config.cloudAwards;
        List<String> names = new ArrayList<>();
        for (CloudAward award : awards) {
            names.add(award.name);
        }
        panel = findViewById(R.id.turntable_panel);
        panel.setItems(names);
        panel.setCallback(this::onSpinFinished);
        // Tapping the start view spins the wheel, and spin ignores taps while it is running.
        panel.startView.setOnClickListener(v -> spin());
        findViewById(R.id.turntable_back).setOnClickListener(v -> finish());
        chipAdapter = new AwardChipAdapter(this, config);
        setList(R.id.turntable_chips, chipAdapter);
        List<String> phones = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            // Each entry is "1", a number from randomInt(30, 89), "****", then a number from
            // randomInt(1000, 9999), for example "145****2031".
            phones.add("1" + RandomUtil.randomInt(30, 89) + "****" + RandomUtil.randomInt(1000, 9999));
        }
        setList(R.id.turntable_lucky, new LuckyUserAdapter(phones, awards));
        // Newest first, matching onSpinFinished, which inserts each new record at index 0.
        records = recordDao().queryBuilder().orderDesc(TurntableAwardRecordNewDao.Properties.Time).list();
        recordAdapter = new PrizeRecordAdapter(this, records);
        setList(R.id.turntable_records, recordAdapter);
    }

    public void setList(int id, RecyclerView.Adapter adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the chip list each time the screen comes back to the front.
        chipAdapter.refresh();
    }

    public void spin() {
        if (panel.running) {
            return;
        }
        // The result is chosen before the animation starts, and the wheel only plays out to it.
        stopIndex = RandomUtil.randomInt(0, 7);
        panel.startGame();
        // The stop request comes 1.5 s after the start.
        Scheduler.postDelayed(() -> panel.tryToStop(stopIndex), 1500);
    }

    public void onSpinFinished() {
        // The modulo maps the stop index onto the award list, for example stop index 6 with 5
        // awards gives award 1.
        CloudAward award = awards.get(stopIndex % awards.size());
        PrizeRecord record = new PrizeRecord();
        record.prizeName = award.name;
        record.time = System.currentTimeMillis();
        // Saved to the database before the shown list changes, so the record outlasts this screen.
        recordDao().insert(record);
        records.add(0, record);
        recordAdapter.notifyDataSetChanged();
        if (award.haveChip) {
            // Adds one chip toward this award, keyed by the award, config and period ids, then
            // redraws the chip list.
            ChipProgressManager.getInstance().addProgress(award.awardId, config.configId, config.periodId, 1);
            chipAdapter.refresh();
        }
        showToast("恭喜获得 " + award.name + (award.haveChip ? " 碎片" : ""));
    }
}
