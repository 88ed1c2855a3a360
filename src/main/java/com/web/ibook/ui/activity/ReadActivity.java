/*
 * Most of the reading screen's behaviour is shared with callback classes that receive this
 * activity and reach its state through the static accessors here. requestChapterList loads the
 * chapter list from the server or a local book file, and onChaptersLoaded marks chapters past the
 * free count as locked before handing them to the NetPageLoader. onChaptersUpdated and
 * onChaptersPreloaded feed fetchChapters, which queues uncached chapter ids; loadContent fetches
 * one id at a time, and openIfReady pages the current chapter once its text is cached and the view
 * is prepared. A reward video unlocks chapters by writing ChapterVipBean rows. Ads and ad-free
 * time follow AdFreeManager and the remote ReadRulePolicy.
 */
package com.web.ibook.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.novel.qing.free.bang.R;
import com.tornerel.ads.core.api.ad.InterstitialAd;
import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedList;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.wajahatkarim3.easyflipview.EasyFlipView;
import com.web.ibook.base.BaseActivity;
import com.web.ibook.config.AdFreeManager;
import com.web.ibook.config.parse.ConfigParser;
import com.web.ibook.entity.IBookChaptersEntity;
import com.web.ibook.widget.CircleProgressBar;
import com.web.ibook.widget.CommonDialog;
import com.web.ibook.widget.page.PageView;
import com.web.ibook.widget.theme.ReadFreeAd5Dialog;

import ads.config.RemoteConfigManager;
import ads.config.RequestManager;
import ads.manager.SingleRewardManager;
import app.client.core.module.config.adunit.AdUnitSelector;
import app.config.ReadCounter;
import app.data.source.local.db.book.bean.CollBookBean;
import app.manager.ReadPreferences;
import app.manager.UnlockManager;
import app.network.HttpManager;
import app.network.Schedulers;
import app.novel.ads.core.model.policy.ReadRulePolicy;
import app.novel.reader.page.theme.PageTheme;
import app.punch.bean.BookChapterBean;
import app.punch.bean.BookMarkBean;
import app.punch.bean.ChapterVipBean;
import app.read.presenter.BookShelfPresenter;
import app.read.presenter.FreeTimeManager;
import app.read.presenter.FreeTimePresenter;
import app.read.presenter.ReadTimeTask;
import app.read.view.AdFreeView;
import app.read.view.ChapterListView;
import app.book.read.common.util.TagUtil;
import app.ui.callback.ChaptersLoadCallback;
import app.ui.callback.CoinExchangeCallback;
import app.ui.callback.ReadActionClickListener;
import app.ui.callback.ReadActivityHandler;
import app.ui.callback.ReadAdCloseListener;
import app.ui.callback.ReadAwardDialogCallback;
import app.ui.callback.ReadBannerLoadConsumer;
import app.ui.callback.ReadBodyMapper;
import app.ui.callback.ReadBrightnessObserver;
import app.ui.callback.ReadCollectDialogListener;
import app.ui.callback.ReadCollectMapper;
import app.ui.callback.ReadContentLoadConsumer;
import app.ui.callback.ReadDisposableConsumer;
import app.ui.callback.ReadDoubleCoinCallback;
import app.ui.callback.ReadDrawerListener;
import app.ui.callback.ReadEmptyAction;
import app.ui.callback.ReadErrorObserver;
import app.ui.callback.ReadFeedAdListener;
import app.ui.callback.ReadFloatCallback;
import app.ui.callback.ReadLoadErrorConsumer;
import app.ui.callback.ReadLoadFinishListener;
import app.ui.callback.ReadNativeAdListener;
import app.ui.callback.ReadPageListener;
import app.ui.callback.ReadRewardCallback;
import app.util.BrightnessUtil;
import app.util.ChapterCacheManager;
import app.util.ScreenUtil;
import app.util.SpUtil;
import app.util.ToastUtil;
import app.widget.page.ChapterItem;
import com.melrilin.punch.app.controler.db.greendao.BookMarkBeanDao;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;
import core.reader.app.util.book.BookDbHelper;
import e.B.b.ad.banner.BannerAdManager;
import e.B.b.api.BookApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import reader.page.NetPageLoader;
import reader.page.PageInfo;
import reader.page.PageLoader;
import reward.model.response.EggRewardResponse;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The reading screen. It opens the book of EXTRA_BOOK_ID (from the shelf, else built from the
 * title, author and cover extras), fetches the chapter list, fetches, decodes and caches the
 * chapters around the one read and hands them to the page loader; it keeps the reading record,
 * the bookmarks, the reader settings, the reading-time coins, the locked chapters and the ads.
 */
public class ReadActivity extends BaseActivity implements AdFreeView {
    /**
     * Intent keys read by initData; start fills the first four.
     */
    public static final String EXTRA_BOOK_ID = "extra_book_id";
    public static final String EXTRA_BOOK_TITLE = "extra_book_title";
    public static final String EXTRA_BOOK_AUTHOR = "extra_book_author";
    public static final String EXTRA_BOOK_COVER = "extra_book_cover";
    /**
     * Either this extra or the stored book's collected flag marks the book as on the shelf.
     */
    public static final String EXTRA_IS_COLLECTED = "extra_is_collected";
    /**
     * When true, reportParam becomes the fixed value "channel" and EXTRA_REPORT_PARAM is ignored.
     */
    public static final String EXTRA_CHANNEL_BOOK = "extra_channel_book";
    public static final String EXTRA_REPORT_PARAM = "extra_report_param";
    /** Page modes in the order the mode button offers them. */
    public static final int[] PAGE_MODES = {PageView.MODE_COVER, PageView.MODE_SLIDE, PageView.MODE_NONE, PageView.MODE_SCROLL};
    /**
     * Labels in the same order as PAGE_MODES, so label i names mode i and the two arrays must keep
     * the same length.
     */
    public static final String[] PAGE_MODE_NAMES = {"覆盖", "平移", "无", "上下"};

    /**
     * Static, so it is shared by every instance; each chapter-list request, retries included,
     * overwrites it.
     */
    public static long chapterLoadStartTime;

    public DrawerLayout mReadDlSlide;
    public PageView mPvReadPage;
    public TextView mReadTvPageTip;
    public TextView mTvToolbarTitle;
    public SeekBar mReadSbChapterProgress;
    public ImageView markBtn;
    public View topMenu;
    public View bottomMenu;
    public View settingPanel;
    public TextView pageModeBtn;
    public SeekBar brightnessBar;
    public CheckBox brightnessAuto;
    public View reversZone;
    public View llReadCategory;
    public TextView tabChapters;
    public TextView tabMarks;
    public ListView categoryListView;
    public View rewardZone;
    public View rewardZoneBg;
    public View leftView;
    public ViewGroup adContainer;
    public ConstraintLayout bannerContainer;
    public View bannerTxt;
    public FrameLayout endAdContainer;
    public View floatView;
    public EasyFlipView flipview;
    public CircleProgressBar circleProgressbar;

    /**
     * Backing list of categoryAdapter; the reverse button reorders it in place, and because each
     * item carries its chapterIndex, a row click still opens the right chapter after reversal.
     */
    public List<ChapterItem> categoryList = new ArrayList<>();
    public ArrayAdapter<ChapterItem> categoryAdapter;
    /**
     * Replaced by every loadMarks; row i of markAdapter is built from mark i, so a drawer position
     * indexes this list directly.
     */
    public List<BookMarkBean> marks = new ArrayList<>();
    public ArrayAdapter<String> markAdapter;
    /**
     * Which list the drawer shows; onListItemClick reads it to decide what a row position refers
     * to.
     */
    public boolean showingMarks;
    public BannerAdManager endAdLoader;
    public boolean isVipBannerShown;
    /**
     * Both are disposed in onDestroy when set.
     */
    public Disposable markLoadDisposable;
    public Disposable bannerDisposable;

    public String bookId;
    public CollBookBean book;
    public boolean collected;
    public String reportParam;
    public NetPageLoader pageLoader;
    /**
     * Chapter metadata in book order; index i must match pageLoader.chapters index i, which
     * fetchChapters and loadContent rely on.
     */
    public List<BookChapterBean> chapterBeans = new ArrayList<>();
    public boolean chaptersReady;
    public int chapterPos;
    public int chapterNext;
    /**
     * Ids of chapters whose text is still to be fetched, in request order; fetchChapters checks
     * contains() so an id is never queued twice.
     */
    public final ArrayDeque<String> pendingChapters = new ArrayDeque<>();
    /**
     * True while a content request chain runs, so fetchChapters starts a new chain only when none
     * is active.
     */
    public boolean loadingContent;
    /**
     * Title of the chapter last sent for download; callbacks read it through getCurrentTitle.
     */
    public String currentTitle;

    /**
     * Messages and callbacks posted here are all removed in onDestroy.
     */
    public final Handler handler = new ReadActivityHandler(this);
    public final ReadHelper readHelper = new ReadHelper();
    public final PageAdController pageAdController = new PageAdController();
    public final BrightnessController brightnessController = new BrightnessController();
    public final AdConfig adConfig = new AdConfig();
    public final ShelfManager shelfManager = new ShelfManager();
    public InterstitialAd interstitialAd;
    public FeedList feedLoader;
    public FeedList nativeAdLoader;
    public final List<Feed> nativeAdList = new ArrayList<>();
    public boolean adFailed;
    public boolean adPending;
    public boolean bannerReload = true;
    public long lastAdShowTime;
    public ReadRewardCallback rewardCallback;
    public boolean rewardPending;
    public boolean rewardDialogVisible;
    public ReadRewardCallback freeAdRewardCallback;
    /**
     * Given this activity as its AdFreeView, so its results arrive in showLoading, showFreeSuccess
     * and showFreeError below.
     */
    public final FreeTimePresenter freeTimePresenter = new FreeTimePresenter(this);
    /** Held here: FreeTimeManager keeps its callback weakly. */
    public final ReadLoadFinishListener freeTimeListener = new ReadLoadFinishListener(this);
    /** The remote read rule: the bottom banner and feed, the banner period, page turns between page ads. */
    public ReadRulePolicy readRule;
    /** The last reading-time award, named when it is doubled. */
    public String awardId;
    public ReadTimeTask readTimeTask;
    public ReadFloatCallback floatCallback;
    public ReadBrightnessObserver brightnessObserver;
    /**
     * The three system settings brightnessObserver watches; the third is looked up by a plain
     * setting name rather than a Settings constant.
     */
    public final Uri brightnessModeUri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE);
    public final Uri manualModeUri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
    public final Uri autoModeUri = Settings.System.getUriFor("screen_auto_brightness_adj");

    /** Opens a book; title, author and cover are used when the book is not on the shelf. */
    public static void start(Context context, String bookId, String title, String author, String cover) {
        // The collected, channel and report extras are left unset, so initData reads them as
        // false, false and null.
        context.startActivity(new Intent(context, ReadActivity.class).putExtra(EXTRA_BOOK_ID, bookId)
                .putExtra(EXTRA_BOOK_TITLE, title).putExtra(EXTRA_BOOK_AUTHOR, author).putExtra(EXTRA_BOOK_COVER, cover));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_reading;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        bookId = intent.getStringExtra(EXTRA_BOOK_ID);
        // Loads the shelf record by id; null when the book was never saved.
        book = BookDbHelper.getInstance().getSession().getCollBookBeanDao().load(bookId);
        // Read before the fallback below, whose new book has no collected flag set here.
        collected = intent.getBooleanExtra(EXTRA_IS_COLLECTED, false) || (book != null && book.collected);
        // Without a stored record, a book is built from the extras in memory; nothing here saves
        // it.
        if (book == null) {
            book = new CollBookBean();
            book.setBookId(bookId);
            book.setTitle(intent.getStringExtra(EXTRA_BOOK_TITLE));
            book.setAuthor(intent.getStringExtra(EXTRA_BOOK_AUTHOR));
            book.setCover(intent.getStringExtra(EXTRA_BOOK_COVER));
        }
        // With the channel extra true this yields "channel"; otherwise the report extra, or null
        // if that is absent.
        reportParam = intent.getBooleanExtra(EXTRA_CHANNEL_BOOK, false) ? "channel" : intent.getStringExtra(EXTRA_REPORT_PARAM);
        // The shared static page counter restarts from zero for each opening of the screen.
        ReadCounter.sessionPages = 0;

        // Needs mPvReadPage already bound; ReadPageListener then receives the loader's page
        // events.
        pageLoader = new NetPageLoader(mPvReadPage);
        pageLoader.setPageLoadListener(new ReadPageListener(this));
        pageLoader.setBook(book);
        pageLoader.setPageBgView(rewardZoneBg);
        categoryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, categoryList);
        // Starts empty and is created before loadMarks, which fills it on the very next line.
        markAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        loadMarks();
        categoryListView.setAdapter(categoryAdapter);
        // Parks the page-ad panel one full screen width to the left, off screen, until
        // refreshNativeAd slides it in.
        leftView.setTranslationX(-ScreenUtil.getDisplayMetrics().widthPixels);
        markBtn.setImageResource(R.mipmap.ic_mark_no);
        // modeIndex returns 0 for a mode not in PAGE_MODES, so such a mode shows the first label.
        pageModeBtn.setText(PAGE_MODE_NAMES[modeIndex(pageLoader.pageMode)]);
        brightnessBar.setProgress(ReadPreferences.getBrightness());
        brightnessAuto.setChecked(ReadPreferences.isBrightnessAuto());
        // The saved manual level is applied only outside auto mode; in auto mode nothing is
        // applied here.
        if (!ReadPreferences.isBrightnessAuto()) {
            BrightnessUtil.setBrightness(this, ReadPreferences.getBrightness());
        }

        // The unlock config supplies the free chapter count used in onChaptersLoaded and the count
        // unlocked per reward in onRewardGranted.
        UnlockManager.getInstance().requestUnlockConfig();
        requestChapterList();

        floatCallback = new ReadFloatCallback(this);
        readTimeTask = new ReadTimeTask(floatCallback);
        // The floating timer view is hidden when the "organic" preference is true, which is also
        // its default when unset.
        floatView.setVisibility(SpUtil.getBoolean(this, "organic", true) ? View.GONE : View.VISIBLE);
        FreeTimeManager.getInstance(this).setCallback(freeTimeListener);
        rewardCallback = new ReadRewardCallback(this);
        // Overrides onRewarded so this video grants ad-free time instead of whatever
        // rewardCallback does.
        freeAdRewardCallback = new ReadRewardCallback(this) {
            @Override
            public void onRewarded() {
                // A day bounds the grant; FreeTimeManager's five-minute countdown ends it first.
                freeTimePresenter.fetchFreeTime(FreeTimeManager.getInstance(activity).totalFreeTime, 1);
            }
        };
        initAds();
    }

    /**
     * Every ad object is built before the ad-free check, so the getters never return null even
     * when nothing is loaded.
     */
    public final void initAds() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdUnitSelector.currentUnit.getInterstitialUnitId());
        interstitialAd.setAdListener(new ReadAdCloseListener(this));
        feedLoader = new FeedList(this);
        feedLoader.setAdUnitId(AdUnitSelector.currentUnit.getFeedUnitId());
        feedLoader.setNativeAdLayout(NativeAdLayout.getSmallLayout());
        feedLoader.setAdListener(new ReadFeedAdListener(this));
        nativeAdLoader = new FeedList(this);
        nativeAdLoader.setAdUnitId(AdUnitSelector.currentUnit.getFeedUnitId());
        nativeAdLoader.setAdListener(new ReadNativeAdListener(this));
        endAdLoader = new BannerAdManager();
        endAdLoader.placement = "read";
        // Read once per screen; a rule change takes effect the next time the reader opens.
        readRule = RemoteConfigManager.getInstance().getReadRule();
        // Runs before the ad-free return, so the banner is hidden in ad-free mode as well.
        updateBannerState(this);
        // In local ad-free mode nothing loads and the offer dialog is not shown.
        if (AdFreeManager.get().checkLocalIsFree()) {
            return;
        }
        // Opening a book with ads on offers five ad-free minutes for a reward video.
        ReadFreeAd5Dialog.show(this, v -> new SingleRewardManager(AdUnitSelector.currentUnit.getRewardVideoUnitId(), freeAdRewardCallback).showOrLoad());
        // From here on ads are active: the interstitial, the bottom feed when allowed, a native ad
        // and the end banner start loading.
        interstitialAd.loadAd();
        // The bottom feed loads only when the rule both enables the bottom slot and sets useFl.
        if (readRule.enableBottom && readRule.useFl) {
            feedLoader.loadAd();
        }
        loadNativeAd(this);
        endAdLoader.load(this, this, endAdContainer, AdUnitSelector.currentUnit.getBannerUnitId());
        if (readRule.enableBottom) {
            // First tick after 1000 ms, then every bannerTime ms; ticks are dropped while
            // bannerReload is false and handled on the main thread. With bannerTime 30000 the
            // consumer runs at 1 s, 31 s, 61 s and so on.
            bannerDisposable = Observable.interval(1000, readRule.bannerTime, TimeUnit.MILLISECONDS).filter(tick -> bannerReload)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ReadBannerLoadConsumer(this));
        }
    }

    @Override
    public void initListeners() {
        mPvReadPage.setOnClickListener(new ReadActionClickListener(this));
        // Every relayout retries openIfReady, because paging waits until the page view is
        // prepared.
        mPvReadPage.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> openIfReady());
        mReadDlSlide.addDrawerListener(new ReadDrawerListener(this));
        // These eight views share onViewClicked, which switches on the view id.
        for (View view : new View[]{pageModeBtn, reversZone, tabChapters, tabMarks, rewardZone,
                findViewById(R.id.read_tv_font_minus), findViewById(R.id.read_tv_font_plus), findViewById(R.id.read_tv_theme)}) {
            view.setOnClickListener(this::onViewClicked);
        }
        categoryListView.setOnItemClickListener(this::onListItemClick);
        mReadSbChapterProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // The bar's progress counts from 0, so it is shown from 1 over max+1: progress
                    // 4 with max 9 reads "5/10".
                    mReadTvPageTip.setText((progress + 1) + "/" + (seekBar.getMax() + 1));
                    mReadTvPageTip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mReadTvPageTip.setVisibility(View.GONE);
                // The page jump happens only on release, not during the drag.
                pageLoader.setCurPage(seekBar.getProgress());
            }
        });
        brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Moving the slider leaves auto mode, then saves and applies the new level.
                    brightnessAuto.setChecked(false);
                    ReadPreferences.setBrightness(progress);
                    BrightnessUtil.setBrightness(ReadActivity.this, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        brightnessAuto.setOnCheckedChangeListener((button, checked) -> {
            ReadPreferences.setBrightnessAuto(checked);
            // Turning auto on applies the current system brightness; turning it off restores the
            // saved manual level.
            BrightnessUtil.setBrightness(this, checked ? BrightnessUtil.getBrightness(this) : ReadPreferences.getBrightness());
        });
        brightnessObserver = new ReadBrightnessObserver(this, handler);
        // With notifyForDescendants false only these exact URIs notify; the observer is
        // unregistered in onDestroy.
        for (Uri uri : new Uri[]{brightnessModeUri, manualModeUri, autoModeUri}) {
            getContentResolver().registerContentObserver(uri, false, brightnessObserver);
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.read_tv_back) {
            onBackPressed();
        } else if (id == R.id.read_tv_category) {
            // Menus close before the drawer opens so they do not stay over the page.
            showMenu(false);
            mReadDlSlide.openDrawer(GravityCompat.START);
        } else if (id == R.id.read_tv_night) {
            // Toggles from the stored preference rather than from a flag kept in this class.
            pageLoader.setNightMode(!ReadPreferences.isNightMode());
        } else if (id == R.id.read_tv_setting) {
            settingPanel.setVisibility(settingPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.read_iv_mark) {
            toggleMark();
        } else if (id == R.id.read_tv_pre_chapter) {
            pageLoader.skipToPrevChapter();
        } else if (id == R.id.read_tv_next_chapter) {
            pageLoader.skipToNextChapter();
        } else if (id == R.id.read_tv_font_minus || id == R.id.read_tv_font_plus) {
            // One step is 2 sp converted to pixels, and the result is clamped to 12 to 30 sp: at
            // 29 sp, plus gives 31 sp, which is clamped to 30 sp.
            int size = pageLoader.textSize + (id == R.id.read_tv_font_plus ? 1 : -1) * ScreenUtil.spToPx(2);
            pageLoader.setFontSizeAndRefresh(Math.max(ScreenUtil.spToPx(12), Math.min(ScreenUtil.spToPx(30), size)));
        } else if (id == R.id.read_tv_page_mode) {
            // Cycles through PAGE_MODES and wraps from the last mode back to index 0.
            int index = (modeIndex(pageLoader.pageMode) + 1) % PAGE_MODES.length;
            pageLoader.setPageMode(PAGE_MODES[index]);
            pageModeBtn.setText(PAGE_MODE_NAMES[index]);
        } else if (id == R.id.read_tv_theme) {
            // Cycles themes 1 to n-1 and never picks index 0: with 5 themes, a saved 4 gives 4 % 4
            // + 1 = 1, and a saved 1 gives 2.
            int index = ReadPreferences.getReadBackground() % (PageTheme.values().length - 1) + 1;
            ReadPreferences.setReadBackground(index);
            pageLoader.setTheme(PageTheme.values()[index]);
        } else if (id == R.id.read_ll_reverse) {
            // Only the displayed order changes; items keep their chapterIndex.
            Collections.reverse(categoryList);
            categoryAdapter.notifyDataSetChanged();
        } else if (id == R.id.read_tv_tab_chapters || id == R.id.read_tv_tab_marks) {
            showingMarks = id == R.id.read_tv_tab_marks;
            // Swaps adapters rather than contents, so each list keeps its own rows.
            categoryListView.setAdapter(showingMarks ? markAdapter : categoryAdapter);
        } else if (id == R.id.read_reward_zone) {
            // Set before the video starts; onRewardGranted clears it again.
            rewardPending = true;
            new SingleRewardManager(AdUnitSelector.currentUnit.getRewardVideoUnitId(), rewardCallback).showOrLoad();
        }
    }

    /**
     * position indexes marks when the bookmark tab is showing, otherwise the adapter's current,
     * possibly reversed, order.
     */
    public final void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        mReadDlSlide.closeDrawer(GravityCompat.START);
        if (showingMarks) {
            pageLoader.skipToBookmark(marks.get(position));
        } else {
            pageLoader.openChapter(categoryAdapter.getItem(position).chapterIndex);
        }
    }

    /**
     * Linear search over PAGE_MODES; an unknown mode maps to 0.
     */
    public static int modeIndex(int mode) {
        for (int i = 0; i < PAGE_MODES.length; i++) {
            if (PAGE_MODES[i] == mode) {
                return i;
            }
        }
        return 0;
    }

    public final void showMenu(boolean show) {
        topMenu.setVisibility(show ? View.VISIBLE : View.GONE);
        bottomMenu.setVisibility(show ? View.VISIBLE : View.GONE);
        // Hiding the menus also closes the settings panel; showing them leaves it closed.
        if (!show) {
            settingPanel.setVisibility(View.GONE);
        }
    }

    // ---- chapters and their text

    public final void requestChapterList() {
        // Stamped on every chapter-list request, including retries from ReadHelper.
        chapterLoadStartTime = System.currentTimeMillis();
        if (book.isLocal()) {
            // A local book's chapters come from saveLocalBook on the shared schedulers; any error
            // toasts and shows the loader's error state.
            Observable.fromCallable(() -> ChapterCacheManager.getInstance().saveLocalBook(book))
                    .compose(Schedulers.getInstance().<List<BookChapterBean>>applySchedulers())
                    .subscribe(this::onChaptersLoaded, e -> showLoadError());
            return;
        }
        // Remote books: ChaptersLoadCallback receives the response for this bookId.
        HttpManager.getInstance().create(BookApi.class).getChapters(bookId)
                .compose(Schedulers.getInstance().<IBookChaptersEntity>applySchedulers())
                .subscribe(new ChaptersLoadCallback(this));
    }

    public void onChaptersLoaded(IBookChaptersEntity.DataBean data) {
        // A new list each time, so a retry never appends to an earlier result.
        chapterBeans = new ArrayList<>();
        for (IBookChaptersEntity.DataBean.ChaptersBean chapter : data.getChapters()) {
            BookChapterBean bean = new BookChapterBean();
            bean.setBookId(bookId);
            bean.setId(chapter.getId());
            bean.setName(chapter.getName());
            // Locked by position: with a free count of 10, chapters 0 to 9 stay free and every
            // chapter from 10 on is locked, since size() is the new chapter's index.
            bean.setLocked(chapterBeans.size() >= UnlockManager.getInstance().getFreeChapterCount());
            chapterBeans.add(bean);
        }
        onChaptersLoaded(chapterBeans);
    }

    /** The chapters of the book, from the server or from a local book's file. */
    public void onChaptersLoaded(List<BookChapterBean> beans) {
        chapterBeans = beans;
        // An index beyond the new list, for example 12 when there are 10 chapters, resets to the
        // first chapter.
        if (pageLoader.chapterIndex >= chapterBeans.size()) {
            pageLoader.chapterIndex = 0;
        }
        // Set before setChapters, so anything the loader triggers already sees the chapters as
        // ready.
        chaptersReady = true;
        pageLoader.setChapters(chapterBeans);
    }

    public void showLoadError() {
        ToastUtil.show(R.string.read_book_error);
        pageLoader.showError();
    }

    public void onChaptersUpdated(CollBookBean book, List<ChapterItem> chapters) {
        // Takes one chapter before to one after the current: at index 5 that is chapters 4, 5 and
        // 6, at index 0 only 0 and 1, with the end clamped to the list size.
        fetchChapters(chapters.subList(Math.max(0, pageLoader.chapterIndex - 1), Math.min(chapters.size(), pageLoader.chapterIndex + 2)));
    }

    public void onChaptersPreloaded(CollBookBean book, List<ChapterItem> chapters) {
        fetchChapters(chapters);
    }

    /** Queues the text of the chapters not cached yet, then opens the chapter read if it can. */
    public final void fetchChapters(List<ChapterItem> chapters) {
        for (ChapterItem item : chapters) {
            // chapterIndex indexes chapterBeans, so both lists must share order and length.
            String id = chapterBeans.get(item.chapterIndex).id;
            if (!pageLoader.isChapterCached(item.chapterIndex) && !pendingChapters.contains(id)) {
                pendingChapters.add(id);
            }
        }
        // Only one request chain runs at a time; new ids wait in the queue. poll returns null on
        // an empty queue, which loadContent treats as the end of the chain.
        if (!loadingContent) {
            loadContent(this, pendingChapters.poll());
        }
        // Posted to the page view so it runs on a later UI pass, and it also pages at once when
        // every needed chapter was already cached.
        mPvReadPage.post(this::openIfReady);
    }

    /** Pages the chapter read, or goes to the pending bookmark, once its text is cached. */
    public final void openIfReady() {
        // All four must hold: the loader has chapters, it is still loading, the page view is
        // prepared and the current chapter's text is cached; otherwise a later layout change or
        // content load calls this again.
        if (pageLoader.chapters == null || pageLoader.getState() != PageLoader.STATUS_LOADING
                || !mPvReadPage.isPrepare() || !pageLoader.isChapterCached(pageLoader.getChapterIndex())) {
            return;
        }
        if (pageLoader.pendingBookmark != null) {
            pageLoader.openBookmarkPage();
            // Cleared after use so later openings page the chapter normally.
            pageLoader.pendingBookmark = null;
            updateMarkIcon();
        } else {
            pageLoader.reloadChapterList();
        }
    }

    /** Fetches one chapter's text (then the next queued); null when the queue is empty. */
    public static void loadContent(ReadActivity activity, String chapterId) {
        // Tracks whether a chain is running; a null id ends it.
        activity.loadingContent = chapterId != null;
        if (chapterId == null) {
            return;
        }
        ChapterItem item = null;
        // Finds the id's position in chapterBeans and takes the ChapterItem at the same position
        // in pageLoader.chapters; without a break, the last match wins.
        for (int i = 0; i < activity.chapterBeans.size(); i++) {
            if (activity.chapterBeans.get(i).id.equals(chapterId)) {
                item = activity.pageLoader.chapters.get(i);
            }
        }
        activity.currentTitle = item.getTitle();
        // Fetched on the io scheduler, turned into content by ReadBodyMapper and delivered on the
        // main thread. The success consumer is given the pending queue, and the error consumer is
        // given just this one chapter.
        HttpManager.getInstance().requestChapterContent("chapter/" + activity.bookId, chapterId)
                .flatMap(new ReadBodyMapper(activity))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReadContentLoadConsumer(activity, activity.bookId, activity.pendingChapters),
                        new ReadLoadErrorConsumer(activity, Collections.singletonList(item)),
                        new ReadEmptyAction(activity), new ReadDisposableConsumer(activity));
    }

    public void onContentLoaded() {
        // Newly cached text may be the chapter that openIfReady is waiting for.
        openIfReady();
    }

    public void onLoadError() {
        // Drops the whole queue and ends the chain; the next fetchChapters starts over with fresh
        // ids.
        loadingContent = false;
        pendingChapters.clear();
        // Shows the error only while the loader is still waiting, so a failed prefetch does not
        // replace a page already on screen.
        if (pageLoader.getState() == PageLoader.STATUS_LOADING) {
            pageLoader.showError();
        }
    }

    public void refreshReadView() {
        // handleLoadDone turns the bar on again unless the chapter read is locked.
        mReadSbChapterProgress.setEnabled(false);
    }

    public void handleLoadDone() {
        mReadSbChapterProgress.setEnabled(!isChapterLocked(this));
        updateMarkIcon();
    }

    public static String getCurrentTitle(ReadActivity activity) {
        return activity.currentTitle;
    }

    public static void setChaptersReady(ReadActivity activity, boolean ready) {
        activity.chaptersReady = ready;
    }

    public static void setChapterPos(ReadActivity activity, int pos) {
        activity.chapterPos = pos;
    }

    public static void updateChapterInfo(ReadActivity activity) {
        // A new chapter restarts the page-ad turn count and refreshes the bookmark icon.
        activity.pageAdController.resetCount();
        activity.updateMarkIcon();
    }

    public static void updateChapterTitle(ReadActivity activity) {
        // Scrolls the drawer list to the row at chapterPos.
        activity.categoryListView.setSelection(activity.chapterPos);
    }

    public static void saveReadRecord(ReadActivity activity) {
        // Saved only once the loader has a current page.
        if (activity.pageLoader.getCurPage() != null) {
            activity.pageLoader.saveProgress(false);
        }
    }

    public static void onPageTurn(ReadActivity activity) {
        activity.showMenu(false);
        // A page turn hides the menus and parks the page-ad panel off screen again.
        activity.leftView.setTranslationX(-ScreenUtil.getDisplayMetrics().widthPixels);
        // Posted so the icon is updated on a later UI pass rather than during the turn itself.
        activity.mPvReadPage.post(activity::updateMarkIcon);
    }

    public static void onFirstPageOpened(ReadActivity activity) {
        // Starts the timer if it has never run (startTime 0) or its last run has ended.
        if (activity.readTimeTask.isEnded() || activity.readTimeTask.startTime == 0) {
            activity.readTimeTask.startTask();
        }
    }

    public static void onChapterFirstPage(ReadActivity activity) {
        // Each chapter's first page puts the page bar back at the start.
        activity.mReadSbChapterProgress.setProgress(0);
    }

    // ---- bookmarks

    public final void loadMarks() {
        // Every mark of this book, in the query's default order.
        marks = BookDbHelper.getInstance().getSession().getBookMarkBeanDao().queryBuilder()
                .where(BookMarkBeanDao.Properties.BookId.eq(bookId)).list();
        pageLoader.setBookmarks(marks);
        // A guard for a call made before initData has created markAdapter.
        if (markAdapter != null) {
            markAdapter.clear();
            for (BookMarkBean mark : marks) {
                markAdapter.add(mark.getTitle() + "  " + mark.getContent());
            }
        }
    }

    /** Marks the page shown, or removes its mark. */
    public final void toggleMark() {
        PageInfo page = pageLoader.getCurPage();
        // Only a fully paged page can be marked; loading and error states are ignored.
        if (page == null || pageLoader.getState() != PageLoader.STATUS_FINISH) {
            return;
        }
        BookMarkBeanDao dao = BookDbHelper.getInstance().getSession().getBookMarkBeanDao();
        if (page.isBookmarked()) {
            dao.delete(page.bookmark);
        } else {
            StringBuilder text = new StringBuilder();
            // Adds body lines after the title lines until the text reaches 20 characters or the
            // page ends; one line can overshoot, since 15 characters plus a 12-character line
            // gives 27.
            for (int i = page.titleLines; i < page.lines.size() && text.length() < 20; i++) {
                text.append(page.lines.get(i).trim());
            }
            // The mark stores chapter index, page index, book id, chapter id, the page's start
            // position, title, snippet and the time formatted to the minute.
            dao.insert(new BookMarkBean(null, page.getChapterIndex(), page.index, bookId, false,
                    chapterBeans.get(page.getChapterIndex()).id, page.startPos, page.title, text.toString(),
                    TagUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")));
        }
        // Reloads from the database so marks, markAdapter and the loader's bookmarks all agree.
        loadMarks();
        // Updates the page's own bookmark state before the icon reads it.
        pageLoader.setPageBookmark(page);
        updateMarkIcon();
    }

    public final void updateMarkIcon() {
        PageInfo page = pageLoader.getCurPage();
        markBtn.setImageResource(page != null && page.isBookmarked() ? R.mipmap.ic_mark_yes : R.mipmap.ic_mark_no);
    }

    // ---- locked chapters

    public final boolean isLocked(int index) {
        // Locked when the chapter is flagged and no ChapterVipBean row exists under
        // "bookId/chapterId"; an index past the list counts as unlocked.
        return index < chapterBeans.size() && chapterBeans.get(index).locked
                && BookDbHelper.getInstance().getSession().getChapterVipBeanDao().load(bookId + "/" + chapterBeans.get(index).id) == null;
    }

    public static boolean isChapterLocked(ReadActivity activity) {
        return activity.isLocked(activity.pageLoader.getChapterIndex());
    }

    public static boolean checkRewardChapter(ReadActivity activity, int chapterPos) {
        // Returns true when the reward zone was shown for a locked chapter.
        if (activity.isLocked(chapterPos)) {
            showRewardZone(activity);
            return true;
        }
        return false;
    }

    public static void showRewardZone(ReadActivity activity) {
        // Page jumps are disabled while the reward zone is up.
        activity.mReadSbChapterProgress.setEnabled(false);
        activity.rewardZone.setVisibility(View.VISIBLE);
    }

    public static void setRewardPending(ReadActivity activity, boolean pending) {
        activity.rewardPending = pending;
    }

    public static void resetRewardState(ReadActivity activity) {
        activity.rewardDialogVisible = false;
    }

    public static void setRewardDialogVisible(ReadActivity activity, boolean visible) {
        activity.rewardDialogVisible = visible;
    }

    public void showRewardLoading() {
        ToastUtil.show(R.string.read_reward_loading);
    }

    public void hideRewardDialog() {
        rewardDialogVisible = false;
    }

    /** A watched video unlocks the chapter read and the ones after it, as many as the config gives. */
    public static void onRewardGranted(ReadActivity activity) {
        activity.rewardPending = false;
        int from = activity.pageLoader.getChapterIndex();
        // Unlocks from the current chapter on, capped at the end: with 50 chapters, current index
        // 48 and a count of 5, only chapters 48 and 49 are unlocked.
        int to = Math.min(activity.chapterBeans.size(), from + UnlockManager.getInstance().getUnlockRewardCount());
        for (int i = from; i < to; i++) {
            String id = activity.chapterBeans.get(i).id;
            // insertOrReplace, so unlocking a chapter again just rewrites its row; the key matches
            // the one isLocked looks up.
            BookDbHelper.getInstance().getSession().getChapterVipBeanDao().insertOrReplace(new ChapterVipBean(
                    activity.bookId + "/" + id, activity.bookId, 1, TagUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")));
        }
    }

    // ---- reading-time coins

    /** The reading time is up: a coin dialog whose button claims the "read" award. */
    public static void showTimeUpReward(ReadActivity activity) {
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(activity);
        dialog.setMessage(activity.getString(R.string.read_time_up), new Object[0]);
        dialog.setAdUnit(AdUnitSelector.currentUnit.getDialogAdUnit());
        // The claim button gets no reward ad unit, unlike the doubling button in onCoinExchanged.
        dialog.setButton(null, activity.getString(R.string.read_time_up_claim), new Object[0]);
        // The callback carries the task name, here "read".
        dialog.setCallback(new ReadAwardDialogCallback(activity, "read"));
        dialog.show(activity);
    }

    public static void claimAward(ReadActivity activity, String task) {
        RequestManager.getInstance().award(task, new CoinExchangeCallback(activity) {
            @Override
            public void onSuccess(EggRewardResponse rsp) {
                // Stored before the base class handles the response, so a later doubling request
                // can name this award.
                activity.awardId = rsp.data.reward.id;
                super.onSuccess(rsp);
            }
        });
    }

    /** Shows the granted coins and offers doubling them after a reward video. */
    public static void onCoinExchanged(ReadActivity activity, int amount, int total) {
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(activity);
        // The message is filled with two values: the amount granted and the new total.
        dialog.setMessage(activity.getString(R.string.read_coin_award), new Object[]{amount, total});
        dialog.setAdUnit(AdUnitSelector.currentUnit.getDialogAdUnit());
        dialog.setButton(AdUnitSelector.currentUnit.getRewardAdUnit(), activity.getString(R.string.read_coin_double), new Object[0]);
        // Doubles the award saved by claimAward; awardId stays null until a claim has succeeded in
        // this screen.
        dialog.setOnButtonClickListener(v -> RequestManager.getInstance().doubleAward(activity.awardId, new ReadDoubleCoinCallback(activity)));
        dialog.show(activity);
    }

    // ---- ads

    public static void increaseChapterNext(ReadActivity activity) {
        activity.chapterNext++;
    }

    public static int getChapterNext(ReadActivity activity) {
        return activity.chapterNext;
    }

    /** An interstitial every few chapters, as the remote config sets. */
    public static void showChapterAd(ReadActivity activity) {
        // chapterNext counts chapters since the last interstitial; below the configured
        // chapternext nothing happens, so with 3 the third increment triggers it.
        if (activity.chapterNext < ConfigParser.get().parseConfigCN().getChapternext()) {
            return;
        }
        // The count restarts even when the ad was not ready, so a missed show waits a full cycle
        // while loadAd prepares the next one.
        activity.chapterNext = 0;
        if (activity.interstitialAd.isReady()) {
            activity.interstitialAd.show();
        } else {
            activity.interstitialAd.loadAd();
        }
    }

    /** Slides the native ad over the page until the next turn, or waits for one to load. */
    public static void showPageAd(ReadActivity activity) {
        if (!isNativeAdEnabled(activity)) {
            return;
        }
        // Marks that a page ad is wanted; refreshNativeAd clears the flag once it takes an ad from
        // the list.
        activity.adPending = true;
        activity.refreshNativeAd(false);
    }

    public void refreshNativeAd(boolean loaded) {
        // With no ad loaded it requests one and returns, leaving adPending set; isAdPending
        // exposes that flag to the ad callbacks.
        if (nativeAdList.isEmpty()) {
            loadNativeAd(this);
            return;
        }
        // Each ad is used once, removed from the list before its view is built.
        View view = nativeAdList.remove(0).getView(NativeAdLayout.getSmallLayout());
        adPending = false;
        if (view != null) {
            // A view can have only one parent, so it is detached from any earlier container before
            // being added here.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            adContainer.removeAllViews();
            adContainer.addView(view);
            // Slides the ad panel back on screen, over the page.
            leftView.setTranslationX(0);
        }
        // Starts loading the next ad as soon as the list runs empty.
        if (nativeAdList.isEmpty()) {
            loadNativeAd(this);
        }
    }

    public static List<Feed> getNativeAdList(ReadActivity activity) {
        return activity.nativeAdList;
    }

    public static FeedList getNativeAdLoader(ReadActivity activity) {
        return activity.nativeAdLoader;
    }

    public static FeedList getFeedLoader(ReadActivity activity) {
        return activity.feedLoader;
    }

    public static InterstitialAd getInterstitialAd(ReadActivity activity) {
        return activity.interstitialAd;
    }

    public static void setAdFailed(ReadActivity activity, boolean failed) {
        activity.adFailed = failed;
    }

    public static boolean isNativeAdEnabled(ReadActivity activity) {
        // Depends only on the local ad-free state, not on the activity passed in.
        return !AdFreeManager.get().checkLocalIsFree();
    }

    public static boolean isAdPending(ReadActivity activity) {
        return activity.adPending;
    }

    public static void loadNativeAd(ReadActivity activity) {
        // Skips the request while an ad is already loaded and ready.
        if (isNativeAdEnabled(activity) && !activity.nativeAdLoader.isReady()) {
            activity.nativeAdLoader.loadAd();
        }
    }

    public static AdConfig getAdConfig(ReadActivity activity) {
        return activity.adConfig;
    }

    public static void setLastAdShowTime(ReadActivity activity, long time) {
        activity.lastAdShowTime = time;
    }

    public static void setBannerReload(ReadActivity activity, boolean reload) {
        activity.bannerReload = reload;
    }

    public static void updateBannerState(ReadActivity activity) {
        // Hidden in ad-free mode or when the read rule disables the bottom slot. The caption is
        // also made invisible while the VIP banner shows, and INVISIBLE keeps its space.
        boolean hidden = AdFreeManager.get().checkLocalIsFree() || !activity.readRule.enableBottom;
        activity.bannerContainer.setVisibility(hidden ? View.GONE : View.VISIBLE);
        activity.bannerTxt.setVisibility(activity.isVipBannerShown || hidden ? View.INVISIBLE : View.VISIBLE);
    }

    public static PageAdController getPageAdController(ReadActivity activity) {
        return activity.pageAdController;
    }

    // ---- ad-free time

    @Override
    public void showLoading() {
        // Loading is signalled with a toast alone, so hideLoading has nothing to undo.
        ToastUtil.show(R.string.wait_for_loading);
    }

    @Override
    public void hideLoading() {
    }

    /** The countdown runs; the page ad, the ads drawn in pages and the banner stay hidden until it ends. */
    @Override
    public void showFreeSuccess() {
        // Starts the countdown, hides the page-ad panel, redraws the page and hides the banner.
        FreeTimeManager.getInstance(this).start();
        leftView.setVisibility(View.GONE);
        pageLoader.refreshPage();
        updateBannerState(this);
    }

    @Override
    public void showFreeError() {
        ToastUtil.show(R.string.read_free_ad_error);
    }

    // ---- shelf

    public static boolean isCollected(ReadActivity activity) {
        return activity.collected;
    }

    public static ShelfManager getCollectManager(ReadActivity activity) {
        return activity.shelfManager;
    }

    public static void handleCollectCancel(ReadActivity activity) {
        activity.finish();
    }

    @Override
    public void onBackPressed() {
        // Back closes the drawer first; an open book that is not on the shelf prompts to add it;
        // only otherwise does the screen close.
        if (mReadDlSlide.isDrawerOpen(GravityCompat.START)) {
            mReadDlSlide.closeDrawer(GravityCompat.START);
        } else if (!collected && pageLoader.isOpen()) {
            // ReadCollectDialogListener handles the answer; handleCollectCancel is the path that
            // just finishes.
            new CommonDialog.Builder(this).setContent(getString(R.string.read_collect_tip))
                    .setListener(new ReadCollectDialogListener(this)).show();
        } else {
            super.onBackPressed();
        }
    }

    // ---- plain accessors of the callbacks

    public static PageLoader getPageLoader(ReadActivity activity) {
        return activity.pageLoader;
    }

    public static CollBookBean getBook(ReadActivity activity) {
        return activity.book;
    }

    public static String getBookId(ReadActivity activity) {
        return activity.bookId;
    }

    public static String getReportParam(ReadActivity activity) {
        return activity.reportParam;
    }

    public static ReadHelper getReadHelper(ReadActivity activity) {
        return activity.readHelper;
    }

    public static Handler getHandler(ReadActivity activity) {
        return activity.handler;
    }

    public static BrightnessController getBrightnessController(ReadActivity activity) {
        return activity.brightnessController;
    }

    public static Uri getBrightnessModeUri(ReadActivity activity) {
        return activity.brightnessModeUri;
    }

    public static Uri getManualModeUri(ReadActivity activity) {
        return activity.manualModeUri;
    }

    public static Uri getAutoModeUri(ReadActivity activity) {
        return activity.autoModeUri;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes timing only when a book is open and the timer had stopped.
        if (pageLoader.isOpen() && readTimeTask.isEnded()) {
            readTimeTask.startTask();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        saveReadRecord(this);
        // Stops only a timer that has started and is still running.
        if (readTimeTask.startTime != 0 && !readTimeTask.isEnded()) {
            readTimeTask.endTask();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // For a shelved book, ReadCollectMapper runs on the io scheduler after the screen has
        // closed, with errors going to ReadErrorObserver.
        if (collected) {
            Observable.just(true).map(new ReadCollectMapper(this))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new ReadErrorObserver(this));
        }
        // Saved before the loader is closed, since saving reads its current page.
        saveReadRecord(this);
        pageLoader.close();
        // A null token removes every queued message and callback from the handler.
        handler.removeCallbacksAndMessages(null);
        getContentResolver().unregisterContentObserver(brightnessObserver);
        // Each subscription is disposed only if it was ever created.
        for (Disposable disposable : new Disposable[]{markLoadDisposable, bannerDisposable}) {
            if (disposable != null) {
                disposable.dispose();
            }
        }
        endAdLoader.destroy();
    }

    /** The middle of the page: retries a chapter that failed to load, else shows or hides the menus. */
    public class ReadHelper {
        public void handleClick() {
            // In the error or loading state a tap retries: the whole chapter list when none is
            // loaded, else the chapters around the current one; in any other state it toggles the
            // menus.
            if (pageLoader.getState() == PageLoader.STATUS_ERROR || pageLoader.getState() == PageLoader.STATUS_LOADING) {
                // Forced to loading so openIfReady will page the chapter once its text arrives.
                pageLoader.state = PageLoader.STATUS_LOADING;
                if (pageLoader.chapters == null) {
                    requestChapterList();
                } else {
                    pageLoader.requestAround();
                }
            } else {
                // Toggles both menus based on the top menu's visibility.
                showMenu(topMenu.getVisibility() != View.VISIBLE);
            }
        }
    }

    /** Counts page turns and slides a native ad over the page every page_dis of them (the read rule). */
    public class PageAdController {
        /**
         * Page turns since the last page ad or the last chapter change.
         */
        public int count;

        public void resetCount() {
            count = 0;
        }

        public boolean isActive() {
            // Same test as isNativeAdEnabled: active only outside local ad-free mode.
            return isNativeAdEnabled(ReadActivity.this);
        }

        public void countPage() {
            // With pageDis 5 an ad is shown on every fifth counted turn, and the count restarts at
            // 0.
            if (++count >= readRule.pageDis) {
                count = 0;
                showPageAd(ReadActivity.this);
            }
        }
    }

    /** On while the reader follows the system brightness. */
    public static class BrightnessController {
        public boolean isEnabled() {
            return ReadPreferences.isBrightnessAuto();
        }
    }

    /**
     * Per-screen ad timing that callbacks read through getAdConfig.
     */
    public static class AdConfig {
        /** Milliseconds a shown feed ad stays before a new one loads. */
        public long refreshInterval = 60 * 1000;
    }

    /** Puts the book on the shelf (with its chapters when the list is known) and keeps it saved. */
    public class ShelfManager implements ChapterListView {
        /**
         * Given this object as its ChapterListView, so its reports land in the empty methods
         * below.
         */
        public final BookShelfPresenter presenter = new BookShelfPresenter(this);

        public void collect(CollBookBean collBook) {
            // Sets the activity's flag as well, so onBackPressed stops prompting and onDestroy
            // runs its shelf update.
            collected = true;
            collBook.setCollected(true);
            saveBook(collBook);
        }

        public void collectWithChapters(CollBookBean collBook) {
            // Attaches the chapter list as loaded so far, which is empty before the list arrives.
            collBook.setChapters(chapterBeans);
            collect(collBook);
        }

        public void saveBook(CollBookBean collBook) {
            // Every shelf change, with or without chapters, goes through the presenter's addBook.
            presenter.addBook(collBook);
        }

        // The save runs behind the page: the reader shows nothing for it.
        @Override
        public void showLoading() {
        }

        @Override
        public void stopLoading() {
        }

        @Override
        public void showContent() {
        }

        @Override
        public void showChapters() {
        }

        @Override
        public void showError() {
        }

        @Override
        public void showRetry() {
        }
    }
}
