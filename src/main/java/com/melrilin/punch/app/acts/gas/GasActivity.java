/*
 * Builds six timed exercise tasks, restores each one's saved progress, and shows them in a
 * vertical RecyclerView. Only one task can count down at a time, and a finished countdown leads to
 * a coin reward dialog. loadTasks merges the fixed task definitions with saved records by title.
 * onCreate then either shows the reward for a task in state 3 or resumes the countdown of a task
 * in state 2. startTask stamps the start time, persists the task through updateTask and schedules
 * a CountdownTask every second, and the static accessors let other classes read and change
 * countdown, currentTask, activeTask and the timer.
 */
package com.melrilin.punch.app.acts.gas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.novel.qing.free.bang.R;
import com.melrilin.punch.app.activity.BaseGameActivity;
import com.melrilin.punch.app.acts.base.ActExitGuideDialog;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;
import com.web.ibook.ui.activity.MainActivity;

import app.client.core.module.config.adunit.AdUnitSelector;
import ads.config.TrainingPlanHelper;
import app.turntable.util.RandomUtil;
import lib.bonus.app.core.acts.event.AdEvent;
import app.core.main.base.feature.gas.CountdownTask;
import app.core.main.base.feature.gas.GasAdapter;
import app.core.main.base.feature.gas.GasItemDecoration;
import app.core.main.base.feature.gas.GasRuleDialog;
import app.sport.model.GasSport;
import app.core.main.base.feature.gas.GasTaskManager;
import app.core.main.base.feature.gas.RewardClickListener;
import reward.stat.EventTracker;
import reward.util.AppLogger;
import lib.app.main.core.util.DateUtils;
import app.util.LogUtil;
import lib.app.main.core.util.SpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;

/**
 * 加油站
 */
public class GasActivity extends BaseGameActivity {
    /**
     * Used as the button label of both info dialogs whenever a random act could be picked;
     * otherwise the label is a plain confirm text.
     */
    public final String promoText = "玩玩其他活动?+100000金币";
    /**
     * Only one timer is live at a time: startTask cancels the previous one, and onDestroy cancels
     * the last.
     */
    public Timer timer;
    /**
     * Seconds left on the running task, set by startTask and then changed through the static
     * accessors.
     */
    public int countdown;
    /**
     * In onCreate this ends as the last task found in state 3; setCurrentTask can replace it
     * later.
     */
    public GasSport currentTask;
    /**
     * While non-null, onTaskClicked refuses to start another task.
     */
    public GasSport activeTask;
    /**
     * Holds six entries in the fixed order from loadTasks; updateTask replaces entries in place,
     * matched by title.
     */
    public List<GasSport> tasks;
    public GasAdapter adapter;

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gas_activity_layout);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because loadTasks reads tvCoin1..tvCoin6; unbound they are
        // null and the loop below would throw on coinView.
        tasks = loadTasks();
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        list.addItemDecoration(new GasItemDecoration(this));
        adapter = new GasAdapter(tasks);
        list.setAdapter(adapter);
        // The listener ignores its first two arguments and only passes the clicked item's data on.
        adapter.setOnItemClickListener((i, j, data) -> {
            onTaskClicked(data);
        });
        currentTask = null;
        activeTask = null;
        // Each state-3 task gets a floating coin and its own click handler. If several tasks are
        // in state 3 or 2, the last one in list order wins currentTask or activeTask.
        for (GasSport task : tasks) {
            task.coinView.setVisibility(task.state == 3 ? View.VISIBLE : View.GONE);
            if (task.state == 3) {
                currentTask = task;
                task.coinView.setVisibility(View.VISIBLE);
                Animation anim = AnimationUtils.loadAnimation(this, R.anim.float_coin_anim);
                task.coinView.startAnimation(anim);
                task.coinView.setText("" + getCoinAmount(task.title));
                task.coinView.setOnClickListener(v -> {
                    showRewardDialog(task);
                });
            }
            if (task.state == 2) {
                activeTask = task;
            }
        }
        // A ready reward takes priority, so a counting-down task is not resumed here when any task
        // is in state 3. Resuming passes signup false to skip the sign-up dialog, and the saved
        // startTime keeps the remaining time continuous.
        if (currentTask != null) {
            showRewardDialog(currentTask);
        } else if (activeTask != null) {
            showRemainingTimeDialog(activeTask);
            startTask(activeTask, false);
        }
        // Matched by the SHOW_AD post in onDestroy for the same class name.
        EventBus.getDefault().post(new AdEvent(AdEvent.Action.LOAD_AD, MainActivity.class.getCanonicalName()));
    }

    /**
     * The entry source is only tracked; it is not put on the Intent.
     */
    public static void launch(Activity activity, String from) {
        Map<String, String> params = new HashMap<>();
        params.put("from", from);
        EventTracker.getInstance().track("sport_entry", params);
        Intent intent = new Intent(activity, GasActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy stops further countdown ticks against a destroyed
        // activity.
        if (timer != null) timer.cancel();
        EventBus.getDefault().post(new AdEvent(AdEvent.Action.SHOW_AD, MainActivity.class.getCanonicalName()));
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_rule:
                GasRuleDialog actRuleDialog = new GasRuleDialog(this);
                actRuleDialog.show();
                break;
        }
    }

    public final void updateTask(GasSport task) {
        // If no title matches, nothing is saved and the list is not refreshed. The refresh is
        // posted with runOnUiThread, so callers off the main thread are allowed.
        for (int i = 0; i < tasks.size(); i++) {
            if (TextUtils.equals(tasks.get(i).title, task.title)) {
                tasks.remove(i);
                tasks.add(i, task);
                GasTaskManager.getInstance().save(task);
                runOnUiThread(() -> {
                    adapter.setData(tasks);
                });
                return;
            }
        }
    }

    public final void showRemainingTimeDialog(GasSport task) {
        EventTracker.getInstance().track("sport_minutes_show");
        // A random available act index, or -1 when none exist. -1 means the button only dismisses.
        List<Integer> availableActs = ActExitGuideDialog.getAvailableActs(-1);
        int actIndex = availableActs == null || availableActs.isEmpty() ? -1 : RandomUtil.pick(availableActs);
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(this);
        // Whole minutes, truncated: 299 seconds left shows 4.
        dialog.setMessage("还有 %d 分钟, 才可以收金币哦~", new Object[]{getRemainingSeconds(task) / 60});
        dialog.setAdUnit(AdUnitSelector.currentUnit.getDialogAdUnit());
        dialog.setButton(null, actIndex == -1 ? "确定" : promoText, new Object[0]);
        dialog.setDismissAdUnit(AdUnitSelector.currentUnit.getDismissAdUnit());
        dialog.setOnButtonClickListener(v -> {
            dialog.dismiss();
            if (actIndex != -1) ActExitGuideDialog.openAct(this, actIndex);
        });
        dialog.show(this);
    }

    /**
     * 返回任务
     */
    public final List<GasSport> loadTasks() {
        List<GasSport> savedTasks = GasTaskManager.getInstance().getSavedTasks();
        String[] titles = {"做早操", "打太极", "深蹲", "跑步", "健身操", "拉韧带"};
        int[] goalMins = {5, 10, 15, 20, 25, 30};
        int[] coins = {300, 400, 500, 600, 700, 800};
        int[] icons = {R.mipmap.gas_sport_zaocao,
                R.mipmap.gas_sport_taiji,
                R.mipmap.gas_sport_shengdun,
                R.mipmap.gas_sport_paobu,
                R.mipmap.gas_sport_jiansheng,
                R.mipmap.gas_sport_larendai};
        TextView[] coinViews = {tvCoin1, this.tvCoin2, this.tvCoin3, this.tvCoin4, this.tvCoin5, this.tvCoin6,};
        List<GasSport> result = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            GasSport task = new GasSport();
            task.iconRes = icons[i];
            task.minutes = goalMins[i];
            task.coins = coins[i];
            task.title = titles[i];
            task.coinView = coinViews[i];
            // state: 1 not started, 2 counting down, 3 reward ready
            task.state = 1;
            task.date = getTodayDate();
            // Null or empty on first use, so every task keeps its defaults.
            if (savedTasks != null && !savedTasks.isEmpty()) {
                GasSport savedTask = findTaskByTitle(titles[i], savedTasks);
                if (savedTask != null) {
                    task.extra = savedTask.extra;
                    task.startTime = savedTask.startTime;
                    task.date = savedTask.date;
                    task.state = savedTask.state;
                }
            }
            long remainingSeconds = getRemainingSeconds(task);
            if (task.state == 2 && remainingSeconds <= 1) {
                task.state = 3;
            }
            result.add(task);
        }
        return result;
    }

    /**
     * Formats with the default locale, giving a value such as 2000-01-31 in pattern yyyy-MM-dd.
     */
    public final String getTodayDate() {
        Date date = DateUtils.now();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    /**
     * Returns the first title match, or null for no match, a null list or an empty list.
     */
    public final GasSport findTaskByTitle(String title, List<GasSport> savedTasks) {
        if (savedTasks != null && !savedTasks.isEmpty()) {
            for (GasSport task : savedTasks) {
                if (TextUtils.equals(task.title, title)) {
                    return task;
                }
            }
        }
        return null;
    }

    /**
     * 剩余秒数
     */
    public final int getRemainingSeconds(GasSport task) {
        if (task.startTime == 0) return task.minutes * 60;
        Date date = DateUtils.now();
        return (int) ((task.minutes * 60 * 1000 - (date.getTime() - task.startTime)) / 1000);
    }

    public final void showRewardDialog(GasSport task) {
        // The flag is set to 1 on the first reward dialog and never reset here.
        int firstSport = SpUtils.getInt("sp_task_user_gas", 0);
        if (firstSport == 0)
            SpUtils.putInt("sp_task_user_gas", 1);
        Map<String, String> params = new HashMap<>();
        // The tracked value is the completed count plus one, i.e. the ordinal of this reward.
        params.put("from", "" + (GasTaskManager.getInstance().getCompletedCount() + 1));
        EventTracker.getInstance().track("sport_coin", params);
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(this);
        // The shown amount comes from getCoinAmount, not from task.coins.
        dialog.setMessage("恭喜获得 %d 金币", new Object[]{getCoinAmount(task.title)});
        dialog.setAdUnit(AdUnitSelector.currentUnit.getDialogAdUnit());
        dialog.setButton(AdUnitSelector.currentUnit.getRewardAdUnit(), "确认领取", new Object[0]);
        dialog.setDismissAdUnit(AdUnitSelector.currentUnit.getDismissAdUnit());
        // The confirm button is handed to a RewardClickListener that holds this activity and the
        // task.
        RewardClickListener clickListener = new RewardClickListener(this, task);
        dialog.setOnButtonClickListener(clickListener);
        dialog.show(this);
    }

    /**
     * 根据标题拿到金币数
     */
    public final int getCoinAmount(String title) {
        return TrainingPlanHelper.getRangeByName(toTypeKey(title));
    }

    /**
     * Only the six known titles map to a key. An empty or null title gives "", and any other title
     * gives null.
     */
    public final String toTypeKey(String title) {
        String type = null;
        if (TextUtils.isEmpty(title)) return "";
        switch (title) {
            case "做早操":
                type = "zaocao";
                break;
            case "打太极":
                type = "taiji";
                break;
            case "深蹲":
                type = "shendun";
                break;
            case "跑步":
                type = "paobu";
                break;
            case "健身操":
                type = "jianshen";
                break;
            case "拉韧带":
                type = "rendai";
                break;
        }
        return type;
    }

    /**
     * While a task is active, the click is only logged and ignored.
     */
    public final void onTaskClicked(GasSport task) {
        if (activeTask != null) {
            AppLogger.log("两个阅读不能同时开始哦～");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("from", "" + (GasTaskManager.getInstance().getCompletedCount() + 1));
        EventTracker.getInstance().track("sport_act", params);
        startTask(task, true);
    }

    /**
     * Order matters. The countdown is read before startTime is stamped, so a fresh task gets
     * minutes*60. A resumed task keeps its old startTime. The state-2 record is persisted before
     * the timer starts, and the first tick comes after 1 s, then every 1 s.
     */
    public final void startTask(GasSport task, boolean signup) {
        if (timer != null) timer.cancel();
        countdown = getRemainingSeconds(task);
        LogUtil.log("curCountDown = " + countdown);
        ivTimer.setText(formatCountdown(countdown));
        activeTask = task;
        if (task.startTime == 0) {
            Date date = DateUtils.now();
            task.startTime = date.getTime();
        }
        task.state = 2;
        updateTask(task);
        if (signup)
            showSignUpDialog(task);
        timer = new Timer();
        timer.schedule(new CountdownTask(this, task), 1000, 1000);
    }

    /**
     * Pads both parts to two digits without capping minutes: 754 gives 12:34, and 3725 gives
     * 62:05.
     */
    public final String formatCountdown(int countdown) {
        StringBuilder builder = new StringBuilder();
        builder.append("倒计时: ");
        int minute = countdown / 60;
        if (minute < 10) builder.append("0");
        builder.append(minute + ":");
        int second = countdown % 60;
        if (second < 10) builder.append("0");
        builder.append(second);
        return builder.toString();
    }

    /**
     * Picks an act the same way as showRemainingTimeDialog, but the message shows the full task
     * duration, not the time left.
     */
    public final void showSignUpDialog(GasSport task) {
        List<Integer> availableActs = ActExitGuideDialog.getAvailableActs(-1);
        int actIndex = availableActs == null || availableActs.isEmpty() ? -1 : RandomUtil.pick(availableActs);
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(this);
        dialog.setMessage("报名成功喽~记得%d分钟后来领金币哦~", new Object[]{task.minutes});
        dialog.setAdUnit(AdUnitSelector.currentUnit.getDialogAdUnit());
        dialog.setButton(null, actIndex == -1 ? "确定" : promoText, new Object[0]);
        dialog.setDismissAdUnit(AdUnitSelector.currentUnit.getDismissAdUnit());
        dialog.setOnButtonClickListener(v -> {
            dialog.dismiss();
            if (actIndex != -1) ActExitGuideDialog.openAct(this, actIndex);
        });
        dialog.show(this);
    }

    // Static accessors for the activity's state
    public static int coinAmountOf(GasActivity activity, String title) {
        return activity.getCoinAmount(title);
    }

    /**
     * The setters return the value they store.
     */
    public static GasSport setCurrentTask(GasActivity activity, GasSport task) {
        activity.currentTask = task;
        return task;
    }

    public static Timer getTimer(GasActivity activity) {
        return activity.timer;
    }

    public static void showRewardDialogFor(GasActivity activity, GasSport task) {
        activity.showRewardDialog(task);
    }

    public static void updateTaskFor(GasActivity activity, GasSport task) {
        activity.updateTask(task);
    }

    /**
     * Post-decrement returns the value before decrementing: with countdown 10 it returns 10 and
     * leaves 9.
     */
    public static int decrementCountdown(GasActivity activity) {
        return activity.countdown--;
    }

    public static GasSport setActiveTask(GasActivity activity, GasSport task) {
        activity.activeTask = task;
        return task;
    }

    public static int getCountdown(GasActivity activity) {
        return activity.countdown;
    }

    public static String formatCountdownFor(GasActivity activity, int countdown) {
        return activity.formatCountdown(countdown);
    }

    public static int setCountdown(GasActivity activity, int countdown) {
        activity.countdown = countdown;
        return countdown;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 视图
    ///////////////////////////////////////////////////////////////////////////
    public TextView tvCoin1;
    public TextView tvCoin2;
    public TextView tvCoin3;
    public TextView tvCoin4;
    public TextView tvCoin5;
    public TextView tvCoin6;
    public RecyclerView list;
    /**
     * Shows the text startTask builds with formatCountdown. All these view fields are assigned by
     * the binding class and nulled again by its unbind.
     */
    public TextView ivTimer;
}
