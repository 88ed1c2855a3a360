/*
 * Runs the app's main screen: a ViewPager of three or four tab fragments, whose count depends on
 * the stored "organic" flag, driven by a MagicIndicator tab strip, plus a task icon and a floating
 * small-amount button, each with looping animations. onCreate binds views, registers with
 * EventBus, and starts background work, ads and configuration. On the first launch it may seed a
 * channel book, and it then shows at most one startup dialog. initData builds icons, pages and
 * indicator in that order, because each step reads state the previous one set. Exit goes through a
 * two-press back gesture handled with mHandler, and an exit interstitial is loaded and shown in
 * response to AdEvent messages. Static helpers at the end let the separate callback classes call
 * into the activity.
 */
package com.web.ibook.ui.activity;

import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.novel.qing.free.bang.R;
import com.melrilin.punch.app.activity.ScratchCardListActivity;
import com.melrilin.punch.app.acts.base.ActExitGuideDialog;
import com.melrilin.punch.app.acts.idioms.GuessIdiomActivity;
import com.melrilin.punch.app.acts.turntable.activitys.TurntableActivity;
import com.web.ibook.ui.fragment.MineFragment;
import com.melrilin.punch.app.fragment.TaskFragment;
import com.melrilin.punch.app.view.dialog.BindWechatDialog;
import com.melrilin.punch.app.view.dialog.FirstSmallAmountDialog;
import com.melrilin.punch.app.view.dialog.TipMessageDialog;
import com.tornerel.ads.core.api.TorneRelAdLoader;
import com.web.ibook.base.BaseActivity;
import com.web.ibook.config.AdFreeManager;
import com.web.ibook.ui.fragment.DraraTorFragment;
import com.web.ibook.ui.fragment.BookShelfFragment;
import com.web.ibook.ui.receiver.AlarmReceiver;
import com.web.ibook.ui.work.SignNotificationWork;
import com.web.ibook.ui.work.UpdateNotificationWork;
import com.web.ibook.widget.NotificationSuggestDialog;

import e.B.b.ui.AppInitializer;
import app.read.presenter.FreeTimeManager;
import ads.manager.RewardManager;
import core.reader.app.ui.adapter.MainPagerAdapter;
import app.ui.callback.MainAnimatorEndListener;
import app.ui.callback.MainFabAnimRunnable;
import app.ui.callback.MainStartupRunnable;
import app.ui.callback.MainNotifCancelClickListener;
import app.ui.callback.MainNotifOkClickListener;
import app.ui.callback.MainWheelClickListener;
import app.ui.callback.MainFaceClickListener;
import app.ui.callback.NavigationAdapter;
import app.ui.callback.MainHandler;
import app.ui.callback.MainUserInfoCallback;
import app.ui.callback.MainUserInfoReportCallback;
import app.analytics.Analytics;
import core.reader.app.util.book.BookDbHelper;
import core.reader.app.util.common.ConfigManager;
import app.novel.core.common.util.DateUtil;
import core.reader.app.util.common.PushHelper;
import app.util.ToastUtil;
import app.util.SpUtil;
import core.reward.sdk.app.acts.common.ActivityPopupHelper;
import lib.bonus.app.core.acts.event.AdEvent;
import app.client.core.module.config.adunit.AdUnitSelector;
import app.data.source.local.db.book.bean.CollBookBean;
import core.reward.sdk.app.data.local.config.DailyLimitConfig;
import app.data.source.local.db.book.manager.CollBookManager;
import ads.config.LoadListener;
import core.reward.sdk.app.manager.SmallAmountConfig;
import ads.config.AwardTaskHelper;
import ads.config.InterstitialAdManager;
import ads.config.AdHelper;
import ads.config.RemoteConfigManager;
import reward.model.response.user.DayClock;
import reward.model.response.user.UserInfo;
import core.reward.sdk.app.model.tip.TipMessage;
import reward.stat.EventTracker;
import core.reward.sdk.app.util.TimeUtils;
import reward.util.AppLogger;
import core.reward.sdk.app.util.EventLogger;
import app.util.JsonUtils;
import lib.app.main.core.util.SpUtils;
import app.shared.lib.core.task.Scheduler;
import core.reward.sdk.app.view.dialog.WelfareDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * Log tag used for the channel-book and sign-work log lines.
     */
    private static final String TAG = "MainActivity";
    
    /**
     * ButterKnife-bound views stay null until ButterKnife.bind runs in onCreate, so nothing may
     * touch them before that.
     */
    @BindView(R.id.vp_book)
    public ViewPager viewPager;
    @BindView(R.id.main_indicator)
    public MagicIndicator magicIndicator;
    /**
     * Holds the ButterKnife binding; onDestroy releases it with unbind.
     */
    public Unbinder unbinder;

    /**
     * Task icon shown only for non-organic users; switchTabAnimation pulses or spins it depending
     * on the selected tab.
     */
    @BindView(R.id.main_task)
    public ImageView mTask;

    /**
     * Small-amount button whose visibility comes from updateSmallAmountFab; a click that opens the
     * withdraw screen hides it.
     */
    @BindView(R.id.smallAmountFab)
    public ImageView mSmallAmountFab;
    
    /**
     * Makes onResume jump to page 1 only once per activity instance; onCreate sets it back to
     * true.
     */
    public boolean firstResume = true;
    /**
     * Optional receiver of the ViewPager, handed the pager by notifyPageListener.
     */
    public ViewPagerBinder pageListener;

    /**
     * Titles and icon arrays are parallel and indexed by tab position; the navigation adapter
     * reads the icons through the static getters, so their order must match the fragment order in
     * setupViewPager.
     */
    public String[] navigationTitles;
    public int[] selectedIcons;
    public int[] unselectedIcons;



    public FirstSmallAmountDialog firstSmallAmountDialog;
    public ArrayList<Fragment> fragments;
    public int pendingTab = 0;

    /**
     * Cached copy of the "organic" preference, read by initTabIcons; setupViewPager relies on it,
     * so initTabIcons must run first.
     */
    public boolean organic;

    /**
     * Last tab passed to switchTabAnimation; starting at 0 means a first request for tab 0 is
     * ignored.
     */
    public int currentTab = 0;

    /**
     * Shake animation for the small-amount button; stopShake cancels it.
     */
    public AnimatorSet shakeAnimatorSet;
    /**
     * Endless tab animation on mTask; it is cancelled before each new one starts and again in
     * onDestroy.
     */
    public AnimatorSet tabAnimatorSet;
    /**
     * Individual animators are kept so switchTabAnimation can cancel them along with the set.
     */
    public ObjectAnimator rotateAnimator;
    public ObjectAnimator scaleXAnimator;
    public ObjectAnimator scaleYAnimator;

    /**
     * Notification-suggest dialog, created only when the suggestion is actually shown.
     */
    public NotificationSuggestDialog notificationSuggestDialog = null;
    /**
     * Package info of this app; it stays null if the lookup in initData fails.
     */
    public PackageInfo packageInfo;

    /**
     * Defaults to organic when the preference is absent. Organic users get three tabs (bookshelf,
     * drarator, mine); others get four, with the task tab inserted at index 2, matching
     * setupViewPager.
     */
    public final void initTabIcons() {
        organic = SpUtil.getBoolean(this, "organic", true);
        if (organic) {
            navigationTitles = getResources().getStringArray(R.array.main_title_organic);
            selectedIcons = new int[] {
                    R.mipmap.ic_main_bookshelf_on,
                    R.mipmap.ic_main_drarator_on,
                    R.mipmap.ic_main_mine_on
            };
            unselectedIcons = new int[] {
                    R.mipmap.ic_main_bookshelf_off,
                    R.mipmap.ic_main_drarator_off,
                    R.mipmap.ic_main_mine_off
            };
        } else {
            navigationTitles = getResources().getStringArray(R.array.main_title_non_organic);
            selectedIcons = new int[] {
                    R.mipmap.ic_main_bookshelf_on,
                    R.mipmap.ic_main_drarator_on,
                    R.mipmap.ic_main_task_on,
                    R.mipmap.ic_main_mine_on
            };
            unselectedIcons = new int[] {
                    R.mipmap.ic_main_bookshelf_off,
                    R.mipmap.ic_main_drarator_off,
                    R.mipmap.ic_main_task_off,
                    R.mipmap.ic_main_mine_off
            };
        }
    }

    /**
     * Runs only for non-organic users and only once. The "sign_notification_frist" flag is written
     * false before scheduling, so later calls skip both the hourly sign work and the daily alarm.
     */
    public final void checkFirstSignNotification(){
        emptyHook();

        //organic用户不启用
        if (!SpUtil.getBoolean(MainActivity.this, "organic", true)) {
            if (SpUtil.getBoolean(MainActivity.this, "sign_notification_frist", true)) {
                SpUtil.putBoolean(MainActivity.this, "sign_notification_frist", false);
                scheduleSignNotificationWork();
                new AlarmReceiver().scheduleDailyAlarm(MainActivity.this);
            }
        }
    }

    /**
     * First calls updateSmallAmountFab(true), which sets visibility and preloads ads. A click with
     * user info and a wechat id opens the withdraw screen with source "guide", then hides the
     * button and stops its shake. With user info but no wechat id, the click shows the bind
     * dialog. Without user info, the click only records the tracking event.
     */
    public final void setupSmallAmountFab() {
        updateSmallAmountFab(true);
        mSmallAmountFab.setOnClickListener(v -> {
            EventTracker.getInstance().track("nowcredit_float_click");
            UserInfo info = DayClock.getUserInfo();
            if (info != null) {
                if (info == null || info.wechatId != null) {
                    WithDrawActivity.launch(MainActivity.this, "guide");
                    mSmallAmountFab.setVisibility(View.GONE);
                    stopShake();
                } else {
                    new BindWechatDialog(this).show();
                }
            }
        });
    }

    /**
     * Page order is bookshelf 0, drarator 1, task 2 (non-organic only), and mine last, the same
     * order as the icon arrays. An offscreen limit of 3 keeps every page of a four-page pager
     * alive.
     */
    public final void setupViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new BookShelfFragment());
        fragments.add(new DraraTorFragment());
        if (!organic) {
            fragments.add(new TaskFragment());
        }
        fragments.add(new MineFragment());
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(),fragments));
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * Does nothing once the activity is finishing. The popup callback routes by type to the
     * turntable, idiom or scratch-card screen, passing this class's canonical name as the caller,
     * and every branch dismisses the dialog. Unknown types only log a message.
     */
    public final void showActivityPopup() {
        if (this.isFinishing()) return;

        ActivityPopupHelper.showPopup(this, (dialog, content, type, actId, activityId) -> {
            if (type == ActivityPopupHelper.PopupType.TURNTABLE) {
                EventTracker.getInstance().trackEvent(
                        "acts_turntable_entry",
                        "acts_turntable_group",
                        "mFirstSmallAmountDialog " + actId
                );

                TurntableActivity.launch(
                        MainActivity.this,
                        "进app的大抽奖弹窗",
                        MainActivity.class.getCanonicalName(),
                        activityId);
                dialog.dismiss();
            } else if (type == ActivityPopupHelper.PopupType.IDIOMS) {
                GuessIdiomActivity.launch(
                        MainActivity.this,
                        "进app的成语弹窗",
                        MainActivity.class.getCanonicalName());
                dialog.dismiss();
            } else if (type == ActivityPopupHelper.PopupType.SCRATCH) {
                ScratchCardListActivity.launch(
                        MainActivity.this,
                        MainActivity.class.getCanonicalName(),
                        "进app的刮卡弹窗");
                dialog.dismiss();
            } else {
                dialog.dismiss();
                AppLogger.log("对不起,您的版本过旧,升级版本后才能参加此活动!");
            }
        });
    }

    /**
     * Passes the pager to the registered binder; with no binder set this does nothing.
     */
    public void notifyPageListener() {
        if (pageListener != null) {
            pageListener.bind(viewPager);
        }
    }

    public void setPageListener(ViewPagerBinder binder) {
        this.pageListener = binder;
    }

    /**
     * Callback through which another component receives the main ViewPager.
     */
    public interface ViewPagerBinder {
        void bind(ViewPager viewPager);
    }

    /**
     * Click handlers live in separate callback classes that hold this activity.
     */
    public View.OnClickListener taskClickListener = new MainWheelClickListener(this);
    public View.OnClickListener tabClickListener = new MainFaceClickListener(this);

    /**
     * Set from outside through setResumeRefresh; onRestart refreshes credit once and clears it.
     */
    public boolean resumeRefresh = false;

    /**
     * Exit interstitial: loaded on a LOAD_AD event and consumed, then cleared, on SHOW_AD.
     */
    public InterstitialAdManager.Ad exitAd;
    /**
     * Set by the first back press; setExitPressed writes it from outside the class.
     */
    public boolean exitPressed = false;
    /**
     * Receives message 0 two seconds after the first back press and also runs the startup runnable
     * posted in onCreate.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new MainHandler(this);


    /**
     * Dismisses a dialog that is still showing before creating a new one, so two dialogs never
     * stack.
     */
    public final void showFirstSmallAmountDialog() {
        if (firstSmallAmountDialog != null && firstSmallAmountDialog.isShowing()) {
            firstSmallAmountDialog.dismiss();
        }
        firstSmallAmountDialog = new FirstSmallAmountDialog(this);
        firstSmallAmountDialog.show();
        EventTracker.getInstance().track("nowcredit_popup");
    }

    /**
     * Returns at once when notifications are already enabled. On the first call it stores today's
     * date and shows nothing. On later calls it shows the dialog once diffUnits, in 86400000 ms
     * units (one day), reaches 1; for example, a date stored yesterday gives 1 and the dialog
     * appears.
     */
    public final void showNotificationSuggest() {
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            // 通知开启则不设置
            return;
        }

        String date = SpUtil.getString(this, "notif_suggest_date", null);
        boolean popup = false;

        if (date != null) {
            popup = DateUtil.diffUnits(DateUtil.today(), date, 86400000) >= 1;
        } else {
            SpUtil.putString(this, "notif_suggest_date", DateUtil.today());
        }

        if (!popup) return;

        notificationSuggestDialog = new NotificationSuggestDialog(MainActivity.this);
        notificationSuggestDialog.setCancelListener(new MainNotifCancelClickListener(this));
        notificationSuggestDialog.setOkListener(new MainNotifOkClickListener(this));
        notificationSuggestDialog.show();

        Analytics.getInstance(this).trackEvent("notif_suggest");
    }

    /**
     * Runs animationRunnable after 5000 ms through Scheduler; stopShake removes it, so onStop
     * drops a pending run.
     */
    public final void postHideDelayed() {
        Scheduler.postDelayed(animationRunnable, 5000L);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Finishes only this activity.
     */
    public final void exitApp() {
        finish();
    }

    @Override
    public void initData() {
        // If the package lookup throws, the stack trace is printed and packageInfo stays null;
        // setup continues.
        try {
            packageInfo = AppInitializer.getContext().getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Order matters: the icons set organic, the pager builds pages from it, and the indicator
        // binds to the pager.
        initTabIcons();
        setupViewPager();
        setupMagicIndicator();

        // Reads the preference again rather than the cached field; the task icon and its click
        // handler exist only for non-organic users.
        if (!SpUtil.getBoolean(MainActivity.this, "organic", true)) {
            mTask.setVisibility(View.VISIBLE);
            mTask.setOnClickListener(taskClickListener);
        } else {
            mTask.setVisibility(View.GONE);
        }

        setupSmallAmountFab();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound first, because later steps such as setupSmallAmountFab and onResume
        // use them.
        unbinder = ButterKnife.bind(this);

        // Registration is paired with unregister in onDestroy; AdEvent delivery depends on it.
        EventBus.getDefault().register(this);

        Analytics.getInstance(this).trackEvent("goto_main");

        firstResume = true;
        // With the switch on (the default), push is registered and an hourly unique work is
        // enqueued; KEEP leaves an already queued work in place instead of replacing it.
        if (SpUtil.getBoolean(this, "notification_switch", true)) {
            PushHelper.register(this);
            WorkManager.getInstance(this).enqueueUniquePeriodicWork("UpdateNotificationWork", ExistingPeriodicWorkPolicy.KEEP,
                    new PeriodicWorkRequest.Builder(UpdateNotificationWork.class, 1, TimeUnit.HOURS).build());
        }

        RewardManager.getInstance(AppInitializer.getContext());

        AdHelper.initAd(AdUnitSelector.currentUnit.getLaunchUnitId(), this);

        ConfigManager.getInstance().registerActivity(this);

        FreeTimeManager.getInstance(this).start();
        // First-run branch: each of the five known channel codes stores a sex preference and seeds
        // book 0 to 4; for example, "009000000002" stores sp_sex 1 and calls insertChannelBook(1).
        // The flag is then cleared so this runs once, and the startup runnable follows 2000 ms
        // later.
        if (SpUtil.getBoolean(MainActivity.this, "bookInsertDb", true)) {
            String channelCode = "walltest";
            if (!TextUtils.isEmpty(channelCode)) {
                channelCode = channelCode.trim();
                if (channelCode.equals("009000000001")) {
                    SpUtil.putInt(this, "sp_sex", 2);
                    insertChannelBook(0);
                } else if (channelCode.equals("009000000002")) {
                    SpUtil.putInt(this, "sp_sex", 1);
                    insertChannelBook(1);
                } else if (channelCode.equals("009000000003")) {
                    SpUtil.putInt(this, "sp_sex", 2);
                    insertChannelBook(2);
                } else if (channelCode.equals("009000000004")) {
                    SpUtil.putInt(this, "sp_sex", 1);
                    insertChannelBook(3);
                } else if (channelCode.equals("009000000005")) {
                    SpUtil.putInt(this, "sp_sex", 1);
                    insertChannelBook(4);
                }
            }
            SpUtil.putBoolean(MainActivity.this, "bookInsertDb", false);
            mHandler.postDelayed(new MainStartupRunnable(this),2000);
        } else {
            // On later launches the sign-notification check runs directly instead of through the
            // delayed startup runnable.
            checkFirstSignNotification();
        }

        showNotificationSuggest();

        refreshCredit();
        showStartupDialogs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // ButterKnife bindings are released here, the task icon's endless tab animation is
        // cancelled, and the free-time manager is stopped.
        EventBus.getDefault().unregister(this);
        // Unregistering from EventBus stops events from reaching a destroyed activity; the tab
        // animation is cancelled before unbind because it targets mTask.
        if (tabAnimatorSet != null) {
            tabAnimatorSet.cancel();
        }
        unbinder.unbind();
        FreeTimeManager.getInstance(this).stop();
    }

    /**
     * Each case builds a fixed book marked collected, not local and without auto download. It
     * stores the book in both CollBookManager and BookDbHelper, then opens ReadActivity with the
     * book id, the collected flag and the channel-book flag. A type outside 0 to 4 only logs.
     */
    public final void insertChannelBook(int type) {
        Log.e(TAG, "channel insertDb = " + type);
        CollBookBean collBook;
        Intent intent;
        Bundle extras;
        switch (type) {
            case 0:
                collBook = new CollBookBean();
                collBook.setBookId("5c60ecf6a60a7257a0aa204e");
                collBook.setTitle("我和女神在荒岛的日子");
                collBook.setAuthor("顾小正");
                collBook.setCover("5c60eddca60a7257a0aa255f.jpeg");
                collBook.setCollected(true);
                collBook.setAutoDownload(false);
                collBook.setNeedUpdate(false);
                collBook.setLocal(false);
                CollBookManager.getInstance().addBook(collBook);

                intent = new Intent(MainActivity.this, ReadActivity.class);
                BookDbHelper.getInstance().insert(collBook);
                extras = new Bundle();
                extras.putString("extra_book_id", collBook.getBookId());
                extras.putBoolean("extra_is_collected", true);
                extras.putBoolean("extra_channel_book", true);
                intent.putExtras(extras);
                startActivity(intent);
                break;
            case 1:
                collBook = new CollBookBean();
                collBook.setBookId("36149baf4f3026ccb4f4f0fe");
                collBook.setTitle("妈咪宝贝：总裁爹地超给力");
                collBook.setAuthor("落亦雪");
                collBook.setCover("e5fc3ecc706cd0dd857d5c908e424f45.jpg");
                collBook.setCollected(true);
                collBook.setAutoDownload(false);
                collBook.setNeedUpdate(false);
                collBook.setLocal(false);
                CollBookManager.getInstance().addBook(collBook);

                intent = new Intent(MainActivity.this, ReadActivity.class);
                BookDbHelper.getInstance().insert(collBook);
                extras = new Bundle();
                extras.putString("extra_book_id", collBook.getBookId());
                extras.putBoolean("extra_is_collected", true);
                extras.putBoolean("extra_channel_book", true);
                intent.putExtras(extras);
                startActivity(intent);
                break;
            case 2:
                collBook = new CollBookBean();
                collBook.setBookId("5c4ab999a60a7296e0f44a25");
                collBook.setTitle("绝世小神医");
                collBook.setAuthor("夜袭");
                collBook.setCover("5c4ab9cea60a7296e0f44c17.jpg");
                collBook.setCollected(true);
                collBook.setAutoDownload(false);
                collBook.setNeedUpdate(false);
                collBook.setLocal(false);
                CollBookManager.getInstance().addBook(collBook);

                intent = new Intent(MainActivity.this, ReadActivity.class);
                BookDbHelper.getInstance().insert(collBook);
                extras = new Bundle();
                extras.putString("extra_book_id", collBook.getBookId());
                extras.putBoolean("extra_is_collected", true);
                extras.putBoolean("extra_channel_book", true);
                intent.putExtras(extras);
                startActivity(intent);
                break;
            case 3:
                collBook = new CollBookBean();
                collBook.setBookId("5c4ab692a60a7296e0f430c2");
                collBook.setTitle("暖婚100分：总裁，轻点宠");
                collBook.setAuthor("一鹿小跑");
                collBook.setCover("5c4ab6e4a60a7296e0f433de.jpg");
                collBook.setCollected(true);
                collBook.setAutoDownload(false);
                collBook.setNeedUpdate(false);
                collBook.setLocal(false);
                CollBookManager.getInstance().addBook(collBook);

                intent = new Intent(MainActivity.this, ReadActivity.class);
                BookDbHelper.getInstance().insert(collBook);
                extras = new Bundle();
                extras.putString("extra_book_id", collBook.getBookId());
                extras.putBoolean("extra_is_collected", true);
                extras.putBoolean("extra_channel_book", true);
                intent.putExtras(extras);
                startActivity(intent);
                break;
            case 4:
                collBook = new CollBookBean();
                collBook.setBookId("5c012ea61b8c1642e092cca1");
                collBook.setTitle("腹黑上司住隔壁");
                collBook.setAuthor("沐沐");
                collBook.setCover("5c38d326d6b4325c36d8069c.jpg");
                collBook.setCollected(true);
                collBook.setAutoDownload(false);
                collBook.setNeedUpdate(false);
                collBook.setLocal(false);
                CollBookManager.getInstance().addBook(collBook);

                intent = new Intent(MainActivity.this, ReadActivity.class);
                BookDbHelper.getInstance().insert(collBook);
                extras = new Bundle();
                extras.putString("extra_book_id", collBook.getBookId());
                extras.putBoolean("extra_is_collected", true);
                extras.putBoolean("extra_channel_book", true);
                intent.putExtras(extras);
                startActivity(intent);
                break;
        }
    }

    /**
     * 退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches super, so the default finish is replaced by the two-press rule in
        // handleBackPress.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {
            // Selects tab 1 when the intent carries no "showTab"; the push extras are then handled
            // from this new intent.
            int showTab = intent.getIntExtra("showTab", 1);
            viewPager.setCurrentItem(showTab);
        }

        handleIntentExtras(intent);
    }

    /**
     * Posted by postHideDelayed and removed by stopShake.
     */
    public Runnable animationRunnable = new MainFabAnimRunnable(this);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveAdEvent(AdEvent event) {
        if (event == null) return;

        // Only events aimed at this activity or at the exit guide dialog are handled; all others
        // are ignored.
        final boolean mainTarget = TextUtils.equals(event.target, MainActivity.class.getCanonicalName());
        final boolean exitTarget = TextUtils.equals(event.target, ActExitGuideDialog.class.getCanonicalName());
        if (!mainTarget && !exitTarget) return;

        if (event.action == AdEvent.Action.LOAD_AD) {
            EventLogger.record("加载退出插屏");
            // Keeps an existing ad unless it is missing or expired, so repeated LOAD_AD events do
            // not reload a valid ad.
            if (exitAd == null || exitAd.isExpired()) {
                exitAd = InterstitialAdManager.getInstance().load(this, AdUnitSelector.currentUnit.getExitUnitId());
            }
        } else if (event.action == AdEvent.Action.SHOW_AD) {
            EventLogger.record("显示退出插屏");
            if (this.isFinishing()) return;
            showExitAd(exitAd);
            // The ad is cleared after any attempt to show it, so the next LOAD_AD loads a new one.
            exitAd = null;
        }
    }

    /**
     * Last ad passed to showExitAd.
     */
    public InterstitialAdManager.Ad pendingExitAd;

    /**
     * Returns true only when the activity is not finishing, the ad is loaded, and its show call
     * reports true; a null ad gives false.
     */
    public final boolean showExitAd(InterstitialAdManager.Ad ad) {
        if (this.isFinishing()) return false;

        pendingExitAd = ad;

        if (pendingExitAd != null && pendingExitAd.isLoaded()) {
            return pendingExitAd.show(this);
        }

        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The toast appears whenever the request code is not 1024 or any permission was denied.
        if (requestCode != 1024 || !allPermissionsGranted(grantResults)) {
            ToastUtil.show("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。");
        }
    }

    /**
     * Returns true for an empty array, since no entry is denied.
     */
    public final boolean allPermissionsGranted(int[] grantResults){
        for(int grantResult : grantResults){
            if(grantResult == PackageManager.PERMISSION_DENIED){//一旦有一个拒绝就返回false
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Refreshes credit only after something set resumeRefresh, then clears it so the next
        // restart skips the refresh.
        if (resumeRefresh) {
            refreshCredit();
            resumeRefresh = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Preloads the exit interstitial unless the user is ad-free or one is already ready for
        // the exit unit.
        if (!AdFreeManager.get().checkLocalIsFree() && !TorneRelAdLoader.isInterstitialReady(AdUnitSelector.currentUnit.getExitUnitId())) {
            TorneRelAdLoader.loadInterstitial(MainActivity.this, AdUnitSelector.currentUnit.getExitUnitId());
        }

        // Both branches select page 1; the first branch also clears "first_stall" on the first
        // run.
        if (firstResume) {
            if (SpUtil.getBoolean(this, "first_stall",true)) {
                SpUtil.putBoolean(this, "first_stall",false);
                viewPager.setCurrentItem(1);
            } else {
                viewPager.setCurrentItem(1);
            }
            firstResume = false;
        }

        // Passing false updates visibility without preloading ads again.
        updateSmallAmountFab(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start schedules animationRunnable; the matching onStop cancels it through
        // stopShake.
        postHideDelayed();
    }


    @Override
    public void onStop() {
        super.onStop();
        stopShake();
    }

    @Override
    public void handleLaunchIntent() {
        handleIntentExtras(getIntent());
    }

    /**
     * Cancels the shake only while it runs, and also removes a pending animationRunnable so no new
     * shake starts.
     */
    public final void stopShake() {
        if (shakeAnimatorSet != null && shakeAnimatorSet.isRunning()) {
            shakeAnimatorSet.cancel();
        }

        Scheduler.remove(animationRunnable);
    }

    /**
     * Shows at most one dialog: the small-amount dialog if it is enabled, otherwise a one-time
     * welfare dialog guarded by "new_welfare_has_show", otherwise the tip message, followed by the
     * activity popup when the tip flow ends.
     */
    public final void showStartupDialogs() {
        if (SmallAmountConfig.getInstance().isDialogEnabled()) {
            showFirstSmallAmountDialog();
        } else if (!SpUtils.getBoolean("new_welfare_has_show", false)) {
            SpUtils.putBoolean("new_welfare_has_show", true);
            new WelfareDialog(this).show();
        } else {
            showTipMessage(() -> showActivityPopup());
        }
    }

    public final void refreshCredit() {
        // With a logged-in user, the user id is dispatched and tasks are refreshed from the server
        // side.
        UserInfo userInfo = DayClock.getUserInfo();
        if (userInfo != null) {
            LoadListener loadListener = LoadListener.getInstance();
            loadListener.dispatch(userInfo.userId);
            fetchCreditInfo();
        } else {
            long dayStart = TimeUtils.startOfToday();
            // Scales the fraction of today elapsed to 0 to 10000, using 8.64E07 ms per day; at
            // noon, 43200000 / 86400000 = 0.5 gives 5000.
            int currentBulletCount = (int) ((System.currentTimeMillis() - TimeUtils.startOfToday()) / 8.64E07F * 10000.0F);
            int limitCount = DailyLimitConfig.getInstance().getLimit();
            // Caps the count at the daily limit and floors it at 0; the boolean passed below is
            // true while the limit is still above the raw count.
            int initialCount = Math.min(currentBulletCount, limitCount);
            if (initialCount < 0) {
                initialCount = 0;
            }
            AwardTaskHelper.loadTasks(this, initialCount, dayStart, limitCount > currentBulletCount, new MainUserInfoCallback(this));
        }
    }

    public final void fetchCreditInfo() {
        // Refresh with false plus a report callback; MainUserInfoReportCallback receives the
        // result.
        AwardTaskHelper.refreshTasks(this, false, new MainUserInfoReportCallback(this));
    }

    /**
     * Continuation that runs once the tip-message flow finishes, whether or not a dialog appeared.
     */
    public interface TipCloser {
        void close();
    }

    /**
     * Reads a JSON tip from remote config and keeps seen ids as a comma-separated string. Every
     * path ends in closer.close(): directly, on dialog dismissal, or from the catch block, which
     * also covers a parse failure.
     */
    public final void showTipMessage(TipCloser closer) {
        try {
            String messageTip = RemoteConfigManager.getInstance().getCloudConfigValue("message_tip");
            if (!TextUtils.isEmpty(messageTip)) {
                TipMessage tipMessage = JsonUtils.fromJson(messageTip, TipMessage.class);
                String ids = SpUtils.getString("message_id_list", "");
                if (ids.contains(tipMessage.id)) {
                    closer.close();
                } else {
                    // The id is recorded before the time window is checked, so a message outside
                    // its window is still marked as seen.
                    ids += tipMessage.id + ",";
                    SpUtils.putString("message_id_list", ids);
                    // Start and end are parsed as millisecond timestamps, and the dialog shows
                    // only strictly between them.
                    long start = Long.parseLong(tipMessage.startTime);
                    long end = Long.parseLong(tipMessage.endTime);
                    if (start < System.currentTimeMillis() && System.currentTimeMillis() < end) {
                        TipMessageDialog messageDialog = new TipMessageDialog(MainActivity.this);
                        messageDialog.setTitle(tipMessage.title);
                        messageDialog.setContent(tipMessage.content);
                        messageDialog.show();
                        messageDialog.setOnDismissListener(dialog -> closer.close());
                    } else {
                        closer.close();
                    }
                }
            } else {
                closer.close();
            }
        } catch (Exception e) {
            closer.close();
        }
    }

    /**
     * Hourly periodic work under a unique name with KEEP, so calling this again leaves the queued
     * work in place.
     */
    public final void scheduleSignNotificationWork() {
        Log.e(TAG,"SignNotificationWork startRemind");
        PeriodicWorkRequest saveRequest = new PeriodicWorkRequest.Builder(SignNotificationWork.class, 1, TimeUnit.HOURS)
                .addTag("SignNotificationWork")
                .build();
        WorkManager workManager = WorkManager.getInstance(this);
        if (null!=workManager){
            workManager.enqueueUniquePeriodicWork("SignNotificationWork", ExistingPeriodicWorkPolicy.KEEP, saveRequest);
        }

    }

    /**
     * Opens the app's notification settings, with package and uid extras under both the platform
     * keys and the older "app_package"/"app_uid" keys. If starting it throws, it falls back to the
     * app details settings page.
     */
    public final void openNotificationSettings() {
        try {
            Intent localIntent = new Intent();

            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
            localIntent.putExtra("android.provider.extra.CHANNEL_ID", getApplicationInfo().uid);
            localIntent.putExtra("app_package", getPackageName());
            localIntent.putExtra("app_uid", getApplicationInfo().uid);
            startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent localIntent = new Intent();
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(localIntent);
        }
    }

    @Override
    public void initListeners() {

    }

    public final void setupMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the strip; ViewPagerHelper.bind keeps
        // indicator and pager selection in sync.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigationAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * The first press shows a toast and posts message 0 to mHandler after 2000 ms; a second press
     * while exitPressed is still true finishes the activity.
     */
    public final void handleBackPress() {
        if (!exitPressed) {
            exitPressed = true;
            ToastUtil.show(R.string.exit_info);
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(0, 2000);
            }
        } else {
            exitApp();
        }
    }

    /**
     * A repeat of the current tab is ignored. Otherwise the running set and each animator are
     * cancelled, then tab 1 starts an endless pulse and tab 2 an endless spin, each cycle 2500 ms.
     * Any other tab leaves the icon still.
     */
    public final void switchTabAnimation(int to) {
        if (to == this.currentTab) {
            return;
        }

        if (tabAnimatorSet != null && tabAnimatorSet.isRunning()) {
            tabAnimatorSet.cancel();
        }

        tabAnimatorSet = new AnimatorSet();


        if (scaleXAnimator != null && scaleYAnimator != null) {
            scaleYAnimator.cancel();
            scaleXAnimator.cancel();
        }
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }

        switch (to) {
            case 1:
                // Rotation is reset because a cancelled spin stops at an arbitrary angle.
                mTask.setRotation(0F);
                // Scale runs 0.9, 1, 1.1, 0.9 and then restarts, so each loop begins and ends at
                // the same size.
                scaleXAnimator = ObjectAnimator.ofFloat(mTask,"scaleX",0.9F,1F,1.1F,0.9F);
                scaleYAnimator = ObjectAnimator.ofFloat(mTask,"scaleY",0.9F,1F,1.1F,0.9F);
                scaleXAnimator.setRepeatMode(ValueAnimator.RESTART);
                scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
                scaleYAnimator.setRepeatMode(ValueAnimator.RESTART);
                scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
                tabAnimatorSet.setDuration(2500);
                tabAnimatorSet.setInterpolator(new LinearInterpolator());
                tabAnimatorSet.play(scaleXAnimator).with(scaleYAnimator);
                tabAnimatorSet.start();
                break;
            case 2:
                // A single target value rotates from the current angle to 360 degrees on each
                // repeat.
                rotateAnimator = ObjectAnimator.ofFloat(mTask, "rotation", 360f);
                rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
                rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
                tabAnimatorSet.setDuration(2500);
                tabAnimatorSet.setInterpolator(new LinearInterpolator());
                tabAnimatorSet.play(rotateAnimator);
                tabAnimatorSet.start();
                break;
            default:
                break;
        }

        // Recorded even for tabs without an animation, so returning to 1 or 2 restarts it.
        this.currentTab = to;
    }

    /**
     * Handles push extras. "hot_recommend" opens the recommend list. "book_recommend" opens book
     * details only when both id and name are present, and returns either way. Otherwise the pull
     * extras open details labelled by source. A null intent does nothing.
     */
    public final void handleIntentExtras(Intent intent) {
        if (intent == null) {
            return;
        }

        // 自定义消息 - 自定义跳转
        String action = intent.getStringExtra("upush_arg_goto");
        if ("hot_recommend".equals(action)) {
            Intent i = new Intent(this, HotRecommendActivity.class);
            startActivity(i);
            return;
        } else if ("book_recommend".equals(action)) {
            String bookId = intent.getStringExtra("upush_book_id");
            String bookName = intent.getStringExtra("upush_book_name");
            if (bookId != null && bookName != null) {
                Intent bookIntent = new Intent(this, BookDetailActivity.class);
                bookIntent.putExtra("book_id", bookId);
                bookIntent.putExtra("book_from", "");

                Map<String, String> params = new HashMap<>();
                params.put("BookName", bookName);
                params.put("BookFrom", "友盟推送书推荐");
                Analytics.getInstance(this).trackEventWithParams("to_book_detail_new", params);
                Analytics.getInstance(this).trackEventWithValue("book_city_to_book_detail", "友盟推送书推荐");

                startActivity(bookIntent);
            }
            return;
        }

        try {
            String bookName =  intent.getStringExtra("push_pull_title");
            String bookId =  intent.getStringExtra("push_pull_id");
            String bookFrom;
            // The source label depends only on whether "push_pull_from" is present, not on its
            // value.
            if(intent.getStringExtra("push_pull_from") == null){
                bookFrom = "推送";
            }else {
                bookFrom = "更新";
            }
            if ( bookId != null && bookName != null) {
                Intent bookIntent = new Intent(this, BookDetailActivity.class);
                bookIntent.putExtra("book_id", bookId);
                bookIntent.putExtra("book_from", bookFrom);
                Map<String, String> params = new HashMap<>();
                params.put("BookName", bookName);
                params.put("BookFrom", bookFrom);
                Analytics.getInstance(this).trackEventWithParams("to_book_detail_new", params);
                Analytics.getInstance(this).trackEventWithValue("book_city_to_book_detail", bookFrom);
                startActivity(bookIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Visibility follows the remote small-amount switch; only when reload is true are the rewarded
     * video and interstitial preloaded.
     */
    public final void updateSmallAmountFab(boolean reload) {
        if (SmallAmountConfig.getInstance().isFabEnabled()) {
            mSmallAmountFab.setVisibility(View.VISIBLE);
            if (reload) {
                TorneRelAdLoader.loadRewardedVideo(this, AdUnitSelector.currentUnit.getRewardVideoUnitId());
                TorneRelAdLoader.loadInterstitial(this, AdUnitSelector.currentUnit.getInterstitialUnitId());
            }
        } else {
            mSmallAmountFab.setVisibility(View.GONE);
        }
    }

    /**
     * Clears any running shake first. Scale goes from 1 to peak at 25%, holds end from 50% to 75%,
     * and returns to 1. Rotation swings between -ang and +ang every 10% and ends at 0. With peak
     * 1.2, end 1.1, ang 10 and duration 1000, the view reaches 1.2 at 250 ms and tilts ±10 degrees
     * every 100 ms.
     */
    public final void shakeViewAnimation(View target, float peak, final float end, float ang, long duration) {
        if (target == null) {
            return;
        }
        stopShake();

        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0, 1f),
                Keyframe.ofFloat(0.25f, peak),
                Keyframe.ofFloat(0.5f, end),
                Keyframe.ofFloat(0.75f, end),
                Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0, 1f),
                Keyframe.ofFloat(0.25f, peak),
                Keyframe.ofFloat(0.5f, end),
                Keyframe.ofFloat(0.75f, end),
                Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder rotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(.1f, -ang),
                Keyframe.ofFloat(.2f, ang),
                Keyframe.ofFloat(.3f, -ang),
                Keyframe.ofFloat(.4f, ang),
                Keyframe.ofFloat(.5f, -ang),
                Keyframe.ofFloat(.6f, ang),
                Keyframe.ofFloat(.7f, -ang),
                Keyframe.ofFloat(.8f, ang),
                Keyframe.ofFloat(.9f, -ang),
                Keyframe.ofFloat(1.0f, 0f)
        );

        shakeAnimatorSet = new AnimatorSet();
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(target, scaleX, scaleY, rotation).
                setDuration(duration);
        shakeAnimatorSet.play(objectAnimator);
        // The end listener lives in a separate callback class holding this activity.
        shakeAnimatorSet.addListener(new MainAnimatorEndListener(this));
        shakeAnimatorSet.start();
    }

    /**
     * Static bridges for the callback classes: each one forwards to the matching instance method
     * or field.
     */
    public static void runSignNotificationCheck(MainActivity val) {
        val.checkFirstSignNotification();
    }

    public static void showNotificationSettings(MainActivity val) {
        val.openNotificationSettings();
    }

    public static int[] getSelectedIcons(MainActivity val) {
        return val.selectedIcons;
    }

    public static int[] getUnselectedIcons(MainActivity val) {
        return val.unselectedIcons;
    }

    public static void scheduleHide(MainActivity val) {
        val.postHideDelayed();
    }

    public static void switchTab(MainActivity activity, int to) {
        activity.switchTabAnimation(to);

    }
    /**
     * Writes the flag and returns the same value.
     */
    public static boolean setResumeRefresh(MainActivity activity, boolean flag) {
        activity.resumeRefresh = flag;
        return flag;
    }
    public static boolean setExitPressed(MainActivity activity, boolean flag) {
        activity.exitPressed = flag;
        return flag;
    }

    public static void shakeView(MainActivity activity, View target, float peak, float end, float ang, long duration) {
        activity.shakeViewAnimation(target, peak, end, ang, duration);
    }

    /**
     * Has no body; calling it has no effect.
     */
    public final void emptyHook() {

    }

}
