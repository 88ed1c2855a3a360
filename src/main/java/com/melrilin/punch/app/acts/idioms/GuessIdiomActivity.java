/*
 * Runs a daily idiom-guessing screen whose state is kept in shared preferences: a count of plays
 * left that is refilled when the training plan date passes, a daily cycle number, a per-day list
 * of the cycles played, and a list of rounds answered correctly. An answer comes in through the
 * view listener, which may first show a reward video, and then goes to onAnswerSubmitted, which
 * passes it to a fixed chain of answer-flow steps. Static wrappers take the activity as an
 * argument and forward to its members. Entry posts an ad-load event and exit posts an ad-show
 * event under the same launch name. The first call to finish goes through an exit guide dialog
 * before the activity really closes.
 */
package com.melrilin.punch.app.acts.idioms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.novel.qing.free.bang.R;
import com.melrilin.punch.app.activity.BaseGameActivity;
import com.melrilin.punch.app.acts.base.ActExitGuideDialog;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;
import com.web.ibook.ui.activity.MainActivity;

import lib.bonus.app.core.acts.event.AdEvent;
import lib.bonus.app.core.acts.idiom.IdiomData;
import lib.bonus.app.core.acts.idiom.AdSlots;
import lib.bonus.app.core.acts.idiom.AnswerFlow;
import lib.bonus.app.core.acts.idiom.RewardCallback;
import lib.bonus.app.core.acts.idiom.RuleDialog;
import lib.bonus.app.core.acts.idiom.StepEnd;
import lib.bonus.app.core.acts.idiom.StepNext;
import lib.bonus.app.core.acts.idiom.StepRetry;
import lib.bonus.app.core.acts.idiom.StepWrong;
import lib.bonus.app.core.acts.idiom.StepCorrect;
import lib.bonus.app.core.acts.idiom.StepStart;
import app.turntable.util.RandomUtil;
import ads.config.TrainingPlanHelper;
import ads.config.NativeAdConfig;
import ads.config.InterstitialAdManager;
import ads.config.AdHelper;
import reward.stat.EventTracker;
import app.shared.lib.core.task.Scheduler;
import lib.app.main.core.util.SpUtils;
import lib.app.main.core.util.DateUtils;
import app.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * The views are assigned by the generated binder when ButterKnife.bind runs in onCreate, and they
 * are null before that.
 */
public class GuessIdiomActivity extends BaseGameActivity {

    public GuessIdiomView guessIdiomView;
    public TextView tvLeave1;
    public TextView tvLeave2;
    public TextView tvRefreshTime;
    public TextView tvContinueCorrectTimes;
    public RelativeLayout bottomAdContainer;
    /**
     * Reward-video loading flag, written only through setRvLoading and read only through
     * isRvLoading.
     */
    public boolean mIsRvLoading = false;
    /**
     * Static, so every instance shares one click timestamp; the starting value of -1 means the
     * first click is never counted as fast.
     */
    public static long lastClickTime = -1;

    /**
     * Written only through setRightIdiom and read only through getRightIdiom.
     */
    public String rightIdiom = "";
    /**
     * Set by exitActivity, so the next finish() call skips the exit guide and closes the activity
     * directly.
     */
    public boolean finishFlag = false;

    /**
     * Static flag: it is computed from the plays left in onCreate, and every submitted answer sets
     * it to true.
     */
    public static boolean leaveTimesExhausted;

    @Override
    public boolean isImmersive() {
        return true;
    }

    // 供外部类访问的静态方法
    public static boolean isRvLoading(GuessIdiomActivity activity) {
        return activity.mIsRvLoading;
    }

    public static void requestNextQuestion(GuessIdiomActivity activity) {
        activity.loadIdiomQuestion();
    }

    public static String getRightIdiom(GuessIdiomActivity activity) {
        return activity.rightIdiom;
    }

    public static void refreshAfterAnswer(GuessIdiomActivity activity) {
        activity.refreshTimesAndDisplay();
    }

    public static int playedCountOf(GuessIdiomActivity activity) {
        return activity.getPlayedCount();
    }

    /**
     * Both setters return the value they just stored.
     */
    public static boolean setRvLoading(GuessIdiomActivity activity, boolean rvLoading) {
        activity.mIsRvLoading = rvLoading;
        return rvLoading;
    }

    public static String setRightIdiom(GuessIdiomActivity activity, String rightIdiom) {
        activity.rightIdiom = rightIdiom;
        return rightIdiom;
    }

    public static void recordCorrectIdiom(GuessIdiomActivity activity, String idiom) {
        // countContinuousCorrect matches rounds, each named by the plays left after it
        activity.saveCorrectRound("" + getLeaveTimes());
    }

    public static void openAwardDialog(GuessIdiomActivity activity, String idiom) {
        activity.showAwardDialog(idiom);
    }

    public static void submitAnswer(GuessIdiomActivity activity, String answer, String rightIdiom) {
        activity.onAnswerSubmitted(answer, rightIdiom);
    }

    public static void refreshGame(GuessIdiomActivity activity, String idiom) {
        activity.updateCurrentGame(idiom);
    }

    public static int continuousCorrectOf(GuessIdiomActivity activity, int start) {
        return activity.countContinuousCorrect(start);
    }

    public static int getRemainingLeaveTimes() {
        return getLeaveTimes();
    }

    /**
     * The value is stored as "timestamp,count". If the stored timestamp is from an earlier day,
     * the value is rewritten as the current time with count 0. A value that does not split into
     * exactly two parts is left alone, and a timestamp that cannot be parsed is only logged.
     */
    public final void refreshCycleNum() {
        String info = SpUtils.getString("sp_idiom_cur_cycle_num", "," + 0);
        String[] splits = info.split(",");
        if (splits.length == 2) {
            try {
                Date curDate = new Date(Long.parseLong(splits[0]));
                Date date = DateUtils.now();
                if (!DateUtils.isSameDay(date, curDate)) {
                    StringBuilder sb = new StringBuilder();
                    SpUtils.putString("sp_idiom_cur_cycle_num", sb.append(date.getTime()).append(",")
                            .append(0).toString());
                }
            } catch (NumberFormatException e) {
                LogUtil.log(e.getLocalizedMessage());
            }
        }

    }
    /**
     * Records are stored as "timestamp=c1,c2,...". On a new day the value is cut back to "now=",
     * so only cycles played today remain.
     */
    public final void refreshPlayRecords() {
        String info = SpUtils.getString("sp_idiom_play_records", "");
        if (!TextUtils.isEmpty(info)) {
            String[] splits = info.split("=");
            if (splits.length == 2) {
                Date curDate = new Date(Long.parseLong(splits[0]));
                Date date = DateUtils.now();
                if (!DateUtils.isSameDay(date, curDate)) {
                    StringBuilder sb = new StringBuilder();
                    SpUtils.putString("sp_idiom_play_records",
                            sb.append(date.getTime()).append("=").toString());
                }
            }
        }
    }

    /**
     * Calls the overridden finish, so the exit guide dialog may appear first.
     */
    public void onViewClicked() {
        finish();
    }

    /** 如果跨天，重置剩余数量 */
    public final void resetDailyIfNeeded() {
        Date date = DateUtils.now();
        String save_dateAndTime = SpUtils.getString("guess_idiom_dateand_time", "");
        // If the saved time is missing or cannot be parsed, lastPlanTime stays 0 and that 0 is
        // passed to the plan check.
        long lastPlanTime = 0;
        try {
            lastPlanTime = Long.parseLong(save_dateAndTime);
        } catch (NumberFormatException e) {

        }
        // On reset the cycle number goes up, the plays left are refilled to the daily count, the
        // correct-round list is cleared, and the current time is saved as the new plan time.
        if (TrainingPlanHelper.isPlanDatePassed(lastPlanTime)) {
            // 重置时间
            incrementCycleNum();
            SpUtils.putInt("sp_game_leave_times",
                    TrainingPlanHelper.getTrainingCountValue());
            SpUtils.putString("guess_idiom_correct_times", "");
            SpUtils.putString("guess_idiom_dateand_time", date.getTime() + "");
        }
    }

    /** 剩余机会 */
    public static int getLeaveTimes() {
        // When nothing is stored yet, the full daily count is returned, so a first launch starts
        // with every play available.
        return SpUtils.getInt("sp_game_leave_times",
                TrainingPlanHelper.getTrainingCountValue());
    }

    public static boolean hasNoLeaveTimes() {
        // A count of zero or less means no plays are left.
        return getLeaveTimes() <= 0;
    }

    /** 启动成语猜测界面
     * @param cxt
     *            ：上下文环境
     * @param from_name
     *            ：来源统计
     * @param launch_from_name:广告统计 */
    public static final void launch(Context cxt, String from_name, String launch_from_name) {
        // The LOAD_AD event carries the same name that exitActivity later sends with SHOW_AD.
        EventBus.getDefault().post(new AdEvent(AdEvent.Action.LOAD_AD, launch_from_name));

        HashMap<String, String> map = new HashMap<>();
        map.put("from", from_name);
        EventTracker.getInstance().track("idiom_entry", map);

        Intent mIntent = new Intent(cxt, GuessIdiomActivity.class);
        // For an empty name the extra is left out, so exitActivity then reads null.
        if (!TextUtils.isEmpty(launch_from_name)) {
            mIntent.putExtra("LAUNCH_FROM_NAME", launch_from_name);
        }
        cxt.startActivity(mIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guess_idiom);
        // Binding must come before initView, which writes to the bound text views and sets the
        // view listener.
        ButterKnife.bind(this);
        initView();
        // Read after initView, because its resetDailyIfNeeded call may have just refilled the
        // plays.
        leaveTimesExhausted = hasNoLeaveTimes();
        AdHelper.preload(AdSlots.rewardVideoSlot(), this);

        // The bottom ad is requested after initView has loaded a question, because getOptions
        // reads the view's current correct key.
        Scheduler.postDelayed(() -> {
            loadBottomAd();
        } , 100);
    }

    /**
     * Each call compares with the previous call and always stores the new time. Taps 400 ms apart
     * are therefore all treated as fast, while a tap 600 ms after the last one passes.
     */
    public boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean result = time - lastClickTime <= 500;
        lastClickTime = time;
        return result;
    }


    /**
     * Shows a native ad inside bottomAdContainer. The options passed are null when fewer than four
     * keywords exist.
     */
    public final void loadBottomAd() {
        String posId = AdSlots.bottomNativeSlot();
        InterstitialAdManager
                .getInstance().show(this, posId, bottomAdContainer, NativeAdConfig.create(this, posId, getOptions()));
    }

    /**
     * The first key holds the played count at the last reward-video show. The second holds how
     * many plays must pass before the next show, 5 by default.
     */
    private static final String PRE_SHOW_RV_TIMES_KEY = "guess_idiom_preshowrv_times";
    private static final String NEED_SHOW_RV_TIMES_KEY = "guess_idiom_needshowrv_times";

    public final void initView() {
        updateLeaveTimesDisplay();

        // The streak is counted starting from the current plays-left value, the same value used to
        // name rounds.
        int continueCorrectTimes = countContinuousCorrect(
                getLeaveTimes());
        tvContinueCorrectTimes.setText("" + continueCorrectTimes + "");

        guessIdiomView.setListener((answer, rightIdiom) -> {
            if (isFastClick()) {
                Log.d("=summerzhou=", "(GuessIdiomActivity.initView): isFastClick, ignore");
                return;
            }
            // Example: with 7 played, the last show at 2 and an interval of 5, the check 5 <= 5
            // holds and a video is tried. With the defaults, the first try comes at 5 played.
            int curTimes = getPlayedCount();
            int preShowRvTimes = SpUtils.getInt(PRE_SHOW_RV_TIMES_KEY, 0);
            int showRvTimes = SpUtils.getInt(NEED_SHOW_RV_TIMES_KEY, 5);
            LogUtil.log("curTimes=" + curTimes + " preShowRvTimes=" + preShowRvTimes
                    + " showRvTimes=" + showRvTimes);
            if (showRvTimes <= (curTimes - preShowRvTimes)) {
                // If the video is shown, RewardCallback receives the answer and onAnswerSubmitted
                // is not called here. The new baseline and a random interval of 4, 5 or 6 are then
                // stored. If the video is not shown, the answer is submitted straight away.
                if (AdHelper.showRewardVideo(AdSlots.rewardVideoSlot(), GuessIdiomActivity.this, new RewardCallback(GuessIdiomActivity.this, answer, rightIdiom))) {
                    SpUtils.putInt(PRE_SHOW_RV_TIMES_KEY, curTimes);
                    SpUtils.putInt(NEED_SHOW_RV_TIMES_KEY, RandomUtil.pick(new Integer[]{4, 5, 6}));
                    return;
                }
            }
            onAnswerSubmitted(answer, rightIdiom);
        });

        loadIdiomQuestion();
    }

    /**
     * The daily reset runs first, so on a new plan day the decrement applies to the refilled
     * count.
     */
    public final void refreshTimesAndDisplay() {
        resetDailyIfNeeded();

        // 消耗剩余次数
        int curLeaveTime = getLeaveTimes() - 1;
        SpUtils.putInt("sp_game_leave_times", curLeaveTime < 0 ? 0 : curLeaveTime);

        // 增加游戏次数，接口上报。
        int curTimes = getPlayedCount();
        reportPlayMilestone(curTimes);

        int leaveTimes = getLeaveTimes();
        Log.d("=summerzhou=", "(GuessIdiomActivity.updateTimes): leaveTimes=" + leaveTimes);
        // Skips the display when unbind has already cleared the views.
        if (tvLeave1 != null && tvLeave2 != null) {
            // The number is split across two views: 23 plays left shows as 2 and 3.
            tvLeave1.setText((leaveTimes / 10) + "");
            tvLeave2.setText((leaveTimes % 10) + "");

            updateRefreshTimeText();
        }
    }

    /**
     * Same display as refreshTimesAndDisplay, but without using up a play.
     */
    public final void updateLeaveTimesDisplay() {
        resetDailyIfNeeded();

        int leaveTimes = getLeaveTimes();
        Log.d("=summerzhou=", "(GuessIdiomActivity.updateTimes): leaveTimes=" + leaveTimes);
        if (tvLeave1 != null && tvLeave2 != null) {
            tvLeave1.setText((leaveTimes / 10) + "");
            tvLeave2.setText((leaveTimes % 10) + "");

            updateRefreshTimeText();
        }
    }

    /**
     * Works from the value passed in, not the stored one, and clamps the result at 0.
     */
    public final void consumeLeaveTime(int leaveTime) {
        int curLeaveTime = leaveTime - 1;
        SpUtils.putInt("sp_game_leave_times", curLeaveTime < 0 ? 0 : curLeaveTime);
    }

    /**
     * Played equals the daily count minus the stored plays left, floored at 0. With a daily count
     * of 20 and 17 left, 3 have been played.
     */
    public final int getPlayedCount() {
        int playedTimes = TrainingPlanHelper.getTrainingCountValue() - SpUtils.getInt(
                "sp_game_leave_times", TrainingPlanHelper.getTrainingCountValue());

        return playedTimes < 0 ? 0 : playedTimes;
    }

    /**
     * recordPlayTimes runs first, so the current cycle is already in today's records when cycle 2
     * is checked.
     */
    public final void reportPlayMilestone(int curTimes) {
        int curCycle = getCycleNum();
        recordPlayTimes(curCycle);

        // In cycle 1 an event is sent at 5, 10, 15 and 20 plays, and 20 also sends a separate
        // event.
        if (curCycle == 1) {
            if (curTimes == 5 || curTimes == 10 || curTimes == 15 || curTimes == 20) {
                HashMap<String, String> map = new HashMap<>();
                map.put("from", curTimes + "");
                LogUtil.log(curTimes + "");
                EventTracker.getInstance().track("idiom_times_first", map);
            }

            if (curTimes == 20) {
                EventTracker.getInstance().track("idiom_times_first_20");
            }
        } else if (curCycle == 2) {
            // In cycle 2, two or more records means some other cycle was also recorded today.
            String[] playRecords = getPlayRecords();
            if (playRecords.length >= 2) {
                LogUtil.log("第一轮参与答题第二次还来的用户");
                EventTracker.getInstance().track("idiom_come_again");
            }
        }
    }

    /**
     * Returns today's recorded cycle numbers. For "now=", split drops the trailing empty part and
     * gives a single part, so an emptied list returns no records.
     */
    public final String[] getPlayRecords() {
        refreshPlayRecords();
        String info = SpUtils.getString("sp_idiom_play_records", "");
        if (!TextUtils.isEmpty(info)) {
            String[] splits = info.split("=");
            return splits.length == 2 && !TextUtils.isEmpty(splits[1]) ?
                    splits[1].split(",") : new String[0];
        }
        return new String[0];
    }

    /**
     * Takes the first four keywords of the current correct key, or returns null when fewer than
     * four exist. Any keywords beyond the fourth are ignored.
     */
    public final String[] getOptions() {
        List<String> chars = IdiomData.getInstance().getKeywords(
                guessIdiomView.getCurCorrectKey(), this);
        if (chars == null || chars.size() < 4) {
            return null;
        }
        String[] options = new String[4];
        for (int i = 0; i < 4; i++) {
            options[i] = chars.get(i);
        }
        return options;
    }

    /**
     * Adds curCycle only once: if it is already recorded, nothing is written. Otherwise the list
     * is saved again with the current time, so "t=1" with cycle 2 becomes "now=1,2".
     */
    public final void recordPlayTimes(int curCycle) {
        String[] playRecords = getPlayRecords();
        StringBuilder strs = new StringBuilder();
        for (String record : playRecords) {
            if (TextUtils.equals("" + curCycle, record)) {
                return;
            }
            strs.append(record).append(",");
        }
        strs.append("" + curCycle);
        SpUtils.putString("sp_idiom_play_records",
                DateUtils.now().getTime() + "=" + strs.toString());
    }

    /**
     * A missing value splits into one part and gives 1, and a count that cannot be parsed also
     * gives 1. After a day change, refreshCycleNum has stored count 0, so 0 is returned until
     * incrementCycleNum runs.
     */
    public final int getCycleNum() {
        refreshCycleNum();
        String info = SpUtils.getString("sp_idiom_cur_cycle_num", "");
        String[] splits = info.split(",");
        if (splits.length != 2) {
            return 1;
        } else {
            try {
                return Integer.parseInt(splits[1]);
            } catch (NumberFormatException e) {
                LogUtil.log(e.getLocalizedMessage());
            }
        }
        return 1;
    }

    /**
     * refreshCycleNum runs first, so a count from an earlier day is set to zero before the
     * increment. With the default ",0", split keeps the leading empty part, 0 is read, and "now,1"
     * is stored.
     */
    public final void incrementCycleNum() {
        refreshCycleNum();
        String info = SpUtils.getString("sp_idiom_cur_cycle_num", "" + "," + 0);
        String[] splits = info.split(",");
        if (splits.length == 2) {
            try {
                int curNum = Integer.parseInt(splits[1]);
                curNum++;
                SpUtils.putString("sp_idiom_cur_cycle_num",
                        DateUtils.now().getTime() + "," + curNum);
            } catch (NumberFormatException e) {
                LogUtil.log(e.getLocalizedMessage());
            }
        }
    }

    /**
     * Skipped while the activity is finishing or after unbind has set the view to null.
     */
    public final void updateCurrentGame(String idiom) {
        if (!isFinishing() && guessIdiomView != null) {
            guessIdiomView.updateGame(idiom);
        } else {
            Log.e("=summerzhou=",
                    "(GuessIdiomActivity.updateCurGame): do not refresh, if activity is finished");
        }
    }

    /**
     * The view is updated with the answer before the tracking event is sent and before the flow
     * runs.
     */
    public final void onAnswerSubmitted(String answer, String rightIdiom) {
        // 更新游戏数据
        updateCurrentGame(answer);
        showToast("");

        Map<String, String> map = new HashMap<>();
        if (TextUtils.equals(answer, rightIdiom)) {
            map.put("from", "");
        } else {
            map.put("from", "");
        }
        EventTracker.getInstance().track("idiom_answer_participate", map);
        leaveTimesExhausted = true;
        // The steps are added in a fixed order and run by AnswerFlow. Each step receives this
        // activity, and StepRetry takes the right idiom before the answer.
        AnswerFlow flow = AnswerFlow.create();
        flow.add(new StepStart(this));
        flow.add(new StepCorrect(this, answer, rightIdiom));
        flow.add(new StepWrong(this, answer, rightIdiom));
        flow.add(new StepRetry(this, rightIdiom, answer));
        flow.add(new StepNext(this, rightIdiom));
        flow.add(new StepEnd(this));
        flow.run();
    }

    /**
     * Sends its tracking event, then shows the award dialog with the idiom as its message.
     */
    public final void showAwardDialog(String idiom) {
        EventTracker.getInstance().track("idiom_30");
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(this);
        dialog.setAdUnit(AdSlots.awardDialogSlot());
        dialog.setMessage(idiom, new Object[0]);
        dialog.setButton(null, "", new Object[0]);
        dialog.show(this);
    }

    /**
     * The first call may show the exit guide dialog, whose button leaves by jumping to the main
     * screen. If no dialog shows, exitActivity(false) sets finishFlag and calls finish again, and
     * that call reaches super.finish.
     */
    @Override
    public void finish() {
        if(finishFlag){
            super.finish();
            return;
        }

        boolean showed = ActExitGuideDialog.
                showIfNeeded(this, ActExitGuideDialog.IDIOM, (dialog) -> {
                    dialog.dismiss();
                    exitActivity(true);
                });

        if (!showed) {
            exitActivity(false);
        }
    }

    /**
     * SHOW_AD reuses the launch name stored by launch, which may be null.
     */
    public final void exitActivity(boolean isJump) {
        String from_name = getIntent().getStringExtra("LAUNCH_FROM_NAME");
        EventBus.getDefault().post(new AdEvent(AdEvent.Action.SHOW_AD, from_name));

        // A launch that came from the exit guide dialog always returns to the main screen.
        boolean isJumpFromGuideDialog = TextUtils.equals(from_name, ActExitGuideDialog.class.getCanonicalName());
        finishFlag = true;
        // The jump path does not call finish. With FLAG_ACTIVITY_CLEAR_TOP, this activity is
        // closed only if MainActivity is already below it in the task.
        if (isJump || isJumpFromGuideDialog) {
            Intent intent = new Intent(GuessIdiomActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }

    /**
     * Only the rule view is handled: it opens a RuleDialog with the fixed rules text. Any other id
     * does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rule:
                String content = "1）每人每天可多次参加答题活动，每次答题正确，都有金币奖励。连续答对3题，可获得额外奖励。\n"
                        + "2）每位用户必须严格遵守活动规定，若发现作弊行为，则扣除奖励。\n"
                        + "3）本活动为概率中奖，参与活动即有机会活动金币，已经抽奖次数，次日清零重新计算。\n"
                        +"4）用户对本平台任何活动规则存在疑问，可随时咨询平台客服。";
                new RuleDialog(this, content).show();
                break;
        }
    }

    /**
     * A question needs an idiom, at least two characters and at least eight candidates. If any of
     * these is missing, a fallback of two characters and eight options is used instead.
     */
    public final void loadIdiomQuestion() {
        String correctIdiom = IdiomData.getInstance().nextIdiom(this);
        List<String> correctChars = IdiomData.getInstance().getChars(this, correctIdiom);
        List<String> options = IdiomData.getInstance().getCandidates(correctIdiom, this);
        if (TextUtils.isEmpty(correctIdiom) || correctChars == null || correctChars.size() < 2 || options == null || options.size() < 8) {
            correctChars = new ArrayList<String>();
            correctChars.add("");
            correctChars.add("");

            correctIdiom = "";

            options = new ArrayList<String>();
            options.add("");
            options.add("");
            options.add("");
            options.add("");
            options.add("");
            options.add("");
            options.add("");
            // The eighth option is inserted at a random position from 0 to 6 instead of at the
            // end.
            options.add(new Random().nextInt(7), "");
        }

        guessIdiomView.setIdiom(correctChars, options, correctIdiom);
    }

    /**
     * The plan time defaults to "0". The text starts with a prefix chosen by whether the plan date
     * is today, followed by the formatted date and the daily count.
     */
    public final void updateRefreshTimeText() {
        String dateAndTime = SpUtils.getString("guess_idiom_dateand_time", "0");
        long lastPlanTime = Long.parseLong(dateAndTime);
        Date date = DateUtils.now();
        Date planDataTime = TrainingPlanHelper.getPDate(lastPlanTime);
        StringBuffer sb = new StringBuffer();
        boolean isAfter = !DateUtils.isSameDay(date, planDataTime);
        if (isAfter) {
            sb.append("");
        } else {
            sb.append("");
        }
        SimpleDateFormat sdf = new SimpleDateFormat("");
        sb.append(sdf.format(planDataTime)).append("");
        sb.append("" + TrainingPlanHelper.getTrainingCountValue()).append("");

        tvRefreshTime.setText(sb.toString());
    }

    /**
     * Counts consecutive round keys from start upward, stopping at the first missing key or at the
     * daily count. Example: with a daily count of 20 and stored "19,18,17", start 17 gives 3,
     * while start 16 gives 0 because 16 is missing. An empty record gives 0.
     */
    public final int countContinuousCorrect(int start) {
        String info = SpUtils.getString("guess_idiom_correct_times", "");
        if (!TextUtils.isEmpty(info)) {
            String[] keys = info.split(",");
            int dailyTimes = TrainingPlanHelper.getTrainingCountValue();
            int continuousCount = 0;
            for (int i = start; i < dailyTimes; i++) {
                boolean breakFlag = false;
                for (String key : keys) {
                    if (TextUtils.equals("" + i, key)) {
                        continuousCount++;
                        breakFlag = true;
                        break;
                    }
                }
                if (!breakFlag) {
                    return continuousCount;
                }
            }
            return continuousCount;
        }
        return 0;
    }

    /**
     * Appends each round only once and ignores duplicates. "19,18" with "18" stays the same, and
     * with "17" it becomes "19,18,17".
     */
    public final void saveCorrectRound(String round) {
        StringBuilder sbResult = null;
        String correctTimes = SpUtils.getString("guess_idiom_correct_times", "");
        if (!TextUtils.isEmpty(correctTimes)) {
            sbResult = new StringBuilder(correctTimes);
            String[] split = correctTimes.split(",");
            boolean exist = false;
            for(String s:split){
                if(round.equals(s)){
                    exist = true;
                    break;
                }
            }
            if(!exist){
                sbResult.append(",");
                sbResult.append(round);
            }

        } else {
            sbResult = new StringBuilder();
            sbResult.append(round);
        }

        SpUtils.putString("guess_idiom_correct_times", sbResult.toString());
    }
}
