/*
 * Fills a two-pane category screen from remote config: initData copies the classify policies,
 * marks the first group selected and shows its channels, then sets up the group list and the
 * channel list. The tab adapter gets the groups and the channel adapter, so picking a group can
 * change the channels shown. start puts the from extra on the intent before opening the screen.
 */
package com.web.ibook.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.novel.qing.free.bang.R;
import com.web.ibook.base.BaseActivity;

import ads.config.RemoteConfigManager;
import app.ui.callback.ClassifyChannelAdapter;
import app.ui.callback.ClassifyTabAdapter;
import module.entity.ClassifyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Categories of the remote policy "classify_policy": groups on the left, their channels on the
 * right; a channel opens its books.
 */
public class ClassifyActivity extends BaseActivity {
    /**
     * The list belongs to this screen, but its ClassifyBean objects are the ones from the config,
     * so setting selected changes them there too.
     */
    public List<ClassifyBean> classifies = new ArrayList<>();

    /** from: where the screen was opened ("head" the book city bar, "select" the feed header). */
    public static void start(Context context, String from) {
        Intent intent = new Intent(context, ClassifyActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classify;
    }

    @Override
    public void initData() {
        List<ClassifyBean> policies = RemoteConfigManager.getInstance().getClassifyPolicies();
        // A null policy list leaves no groups, and the channel list then stays empty.
        if (policies != null) {
            classifies.addAll(policies);
        }
        ClassifyChannelAdapter channelAdapter = new ClassifyChannelAdapter(this, R.layout.item_classify_channel);
        if (!classifies.isEmpty()) {
            // Only when a group exists: the first one starts selected and its items fill the
            // channel list, so the screen opens with the selection and the channels shown in step.
            classifies.get(0).selected = true;
            channelAdapter.setNewData(classifies.get(0).items);
        }
        RecyclerView tabs = findViewById(R.id.classify_tab_list);
        tabs.setLayoutManager(new LinearLayoutManager(this));
        tabs.setAdapter(new ClassifyTabAdapter(this, R.layout.item_classify_tab, classifies, classifies, channelAdapter));
        RecyclerView channels = findViewById(R.id.classify_channel_list);
        channels.setLayoutManager(new LinearLayoutManager(this));
        channels.setAdapter(channelAdapter);
    }
}
