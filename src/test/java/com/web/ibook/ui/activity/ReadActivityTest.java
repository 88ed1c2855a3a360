/*
 * Drives the reading screen under Robolectric with book 1001 on the shelf, opened by open()
 * against a ContentServer shared by the class. turnTo pages forward with simulated taps on the
 * right of the page, and text flattens a page for comparison; ShelfScreensTest uses both. The
 * tests cover the first page, paging into the next chapter, saving and resuming position,
 * bookmarks, reading-time coin awards through a CoinServer, the ad-free banner offer, a read rule
 * without the bottom banner, and page backgrounds.
 */
package com.web.ibook.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;
import com.novel.qing.free.bang.R;
import com.web.ibook.widget.theme.ReadFreeAd5Dialog;

import app.book.read.common.util.TagUtil;
import app.data.source.local.db.book.bean.CollBookBean;
import app.data.source.local.db.book.manager.CollBookManager;
import app.manager.CacheManager;
import app.manager.ReadPreferences;
import app.read.presenter.ReadTimeTask;
import app.util.SpUtil;
import coin.CoinServer;
import content.ContentServer;
import core.reader.app.util.book.BookDbHelper;
import data.record.manager.CategoryRecordManager;
import e.B.b.ui.AppInitializer;
import lib.reward.module.user.mine.data.manager.GoldManager;
import reader.page.PageInfo;
import reader.page.PageLoader;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The reading screen started as MainActivity starts it (the book on the shelf, its id in the
 * extras), against the stand-in content server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadActivityTest {
    private static ContentServer server;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppInitializer.init(app);
        // ReadPreferences holds its context in a static field, so it is set again for each test's
        // application.
        ReadPreferences.context = app;
        BookDbHelper.instance = null;
        server.applySettings(app);
        CollBookBean book = new CollBookBean();
        book.setBookId("1001");
        book.setTitle("星河剑主");
        book.setCollected(true);
        // Every test starts with book 1001 collected on the shelf.
        CollBookManager.getInstance().addBook(book);
    }

    /** Runs what the test's clicks posted: ButterKnife re-enables its (static) click debounce so. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Up to 500 rounds with a 20 ms sleep each, about 10 seconds of sleep, then asserts the
     * condition.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private ActivityController<ReadActivity> open() throws InterruptedException {
        Bundle extras = new Bundle();
        extras.putString("extra_book_id", "1001");
        extras.putBoolean("extra_is_collected", true);
        extras.putBoolean("extra_channel_book", true);
        ActivityController<ReadActivity> controller = Robolectric.buildActivity(ReadActivity.class,
                new Intent(app, ReadActivity.class).putExtras(extras)).setup();
        PageLoader loader = ReadActivity.getPageLoader(controller.get());
        // open returns only after the first page is ready, so tests can call getCurPage right
        // away.
        await(() -> loader.getState() == PageLoader.STATUS_FINISH && loader.getCurPage() != null);
        return controller;
    }

    public static String text(PageInfo page) {
        // Joins all page lines and removes every whitespace character, so a heading such as the
        // first chapter's compares as one run with no space.
        return String.join("", page.lines).replaceAll("\\s", "");
    }

    /** Taps the right edge of the page until the reader is in chapter index chapter. */
    public static void turnTo(ReadActivity activity, int chapter) throws InterruptedException {
        PageLoader loader = ReadActivity.getPageLoader(activity);
        // At most 20 taps. Each tap is a down and an up at 90% of the page width and y = 200, e.g.
        // x = 432 on a 480 px page, followed by a wait for the page to settle. The final assert
        // fails if 20 taps did not reach chapter, and also if paging went past it.
        for (int i = 0; i < 20 && loader.getChapterIndex() < chapter; i++) {
            float x = activity.mPvReadPage.getWidth() * 0.9f;
            long now = SystemClock.uptimeMillis();
            activity.mPvReadPage.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 200, 0));
            activity.mPvReadPage.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 200, 0));
            await(() -> loader.getState() == PageLoader.STATUS_FINISH && loader.getCurPage() != null);
        }
        assertEquals(chapter, loader.getChapterIndex());
    }

    @Test
    public void theFirstPageShowsTheFirstChaptersText() throws Exception {
        ReadActivity activity = open().get();
        PageInfo page = ReadActivity.getPageLoader(activity).getCurPage();
        assertEquals(0, page.getChapterIndex());
        assertEquals("第一章 断剑", page.title);
        assertTrue(text(page), text(page).startsWith("第一章断剑星港废弃已有十年"));
        assertEquals("星河剑主", activity.mTvToolbarTitle.getText().toString());
    }

    @Test
    public void pagingPastAChaptersLastPageShowsTheNextChapter() throws Exception {
        ReadActivity activity = open().get();
        turnTo(activity, 1);
        PageInfo page = ReadActivity.getPageLoader(activity).getCurPage();
        // Index 0 is the first page within the new chapter.
        assertEquals(0, page.index);
        assertTrue(text(page), text(page).startsWith("第二章剑里的人“你叫什么？”"));
    }

    @Test
    public void leavingSavesTheRecordAndReopeningResumesThere() throws Exception {
        ActivityController<ReadActivity> controller = open();
        turnTo(controller.get(), 2);
        // Pausing, stopping and destroying the activity is what writes the record, and chapter 2
        // is read back before reopening.
        controller.pause().stop().destroy();
        assertEquals(2, CategoryRecordManager.getInstance().getRecord("1001").getChapter());

        // A second open of the same book has to resume at chapter 2 from the saved record.
        PageInfo page = ReadActivity.getPageLoader(open().get()).getCurPage();
        assertEquals(2, page.getChapterIndex());
        assertTrue(text(page), text(page).startsWith("第三章出港货船在黎明前起航"));
    }

    @Test
    public void aBookmarkIsListedAndJumpsBackToItsPage() throws Exception {
        ReadActivity activity = open().get();
        turnTo(activity, 1);
        PageLoader loader = ReadActivity.getPageLoader(activity);
        PageInfo marked = loader.getCurPage();
        activity.markBtn.performClick();
        activity.tabMarks.performClick();
        assertEquals(1, activity.categoryListView.getAdapter().getCount());
        assertTrue(activity.categoryListView.getAdapter().getItem(0).toString().startsWith("第二章 剑里的人"));

        turnTo(activity, 2);
        // The single bookmark entry is clicked from chapter 2. The jump is checked by start
        // position, so it has to land on the exact page that was marked.
        activity.categoryListView.performItemClick(null, 0, 0);
        await(() -> loader.getChapterIndex() == 1 && loader.getState() == PageLoader.STATUS_FINISH);
        assertEquals(marked.startPos, loader.getCurPage().startPos);
        assertTrue(loader.getCurPage().isBookmarked());
    }

    /** Lets reading time pass until an award dialog other than shown is on screen. */
    private static AwardCoinDarkDialog awaitDialog(AwardCoinDarkDialog shown) throws InterruptedException {
        // Keeps going while the latest dialog is still the one passed in or is not an award
        // dialog, advancing the looper 100 ms per round for up to 500 rounds, which is 50 seconds
        // of looper time.
        for (int i = 0; i < 500 && (ShadowDialog.getLatestDialog() == shown
                || !(ShadowDialog.getLatestDialog() instanceof AwardCoinDarkDialog)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(ShadowDialog.getLatestDialog() != shown && ShadowDialog.getLatestDialog() instanceof AwardCoinDarkDialog);
        return (AwardCoinDarkDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void readingTimeUpClaimsCoinsFromTheCoinApiAndDoublesThem() throws Exception {
        CoinServer coins = CoinServer.start();
        try {
            coins.applySettings();
            SpUtil.put(app, "organic", false);
            SpUtil.put(app, "today_time", TagUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"));
            // Today's date is stored with the total read time one below the session limit, so the
            // limit is reached soon after reading starts.
            SpUtil.put(app, "today_total_read_time", ReadTimeTask.sessionLimit - 1);
            open();

            AwardCoinDarkDialog timeUp = awaitDialog(null);
            assertEquals(app.getString(R.string.read_time_up), timeUp.messageView.getText().toString());
            timeUp.buttonView.performClick();
            AwardCoinDarkDialog award = awaitDialog(timeUp);
            // The claim gives 30 coins and the next button doubles them, so the last dialog shows
            // 60 and the gold count is 60 as well.
            assertEquals("恭喜获取 30 金币，共 30 金币", award.messageView.getText().toString());
            award.buttonView.performClick();
            assertEquals("恭喜获取 60 金币", awaitDialog(award).messageView.getText().toString());
            assertEquals(60, GoldManager.getInstance().getGoldCount());
        } finally {
            coins.stop();
        }
    }

    @Test
    public void aRewardedAdFreeOfferHidesTheBannerUntilTheCountdownEnds() throws Exception {
        ReadActivity activity = open().get();
        ((ReadFreeAd5Dialog) ShadowDialog.getLatestDialog()).ok.performClick();
        // Clicking ok on the offer dialog has to hide the banner, and after 5 minutes of looper
        // time the banner has to be visible again.
        await(() -> activity.bannerContainer.getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(View.VISIBLE, activity.bannerContainer.getVisibility());
    }

    @Test
    public void aReadRuleWithoutTheBottomShowsNoBanner() throws Exception {
        // The cloudmatch.json with enable_bottom false is written before open, so the reader reads
        // it when it starts.
        Files.write(new File(app.getFilesDir(), "cloudmatch.json").toPath(), "{\"read_rule\":{\"enable_bottom\":false}}".getBytes());
        assertEquals(View.GONE, open().get().bannerContainer.getVisibility());
    }

    @Test
    public void readingTimeKeepsTickingOnceTheReaderIsGone() {
        SpUtil.put(app, "organic", false);
        // Built with a null argument. After 2 seconds of looper time the start message has to
        // still be queued, and endTask is called before the test ends.
        ReadTimeTask task = new ReadTimeTask(null);
        task.startTask();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(task.timeHandler.hasMessages(task.startMessage));
        task.endTask();
    }

    @Test
    public void turningBackIntoAChapterNotYetFetchedOpensItOnceLoaded() throws Exception {
        ReadActivity activity = open().get();
        turnTo(activity, 1);
        PageLoader loader = ReadActivity.getPageLoader(activity);
        // Deleting chapter 0's cached file and clearing prevPages means the backward turn has to
        // load that chapter again. turnPage(false) has to accept the turn before the chapter is
        // there.
        CacheManager.chapterFile("1001", loader.chapters.get(0).getTitle()).delete();
        loader.prevPages = null;
        assertTrue(activity.mPvReadPage.turnPage(false));
        await(() -> loader.getState() == PageLoader.STATUS_FINISH && loader.getChapterIndex() == 0);
        assertEquals("第一章 断剑", loader.getCurPage().title);
    }

    @Test
    public void eyeProtectionDrawsItsColourOverAThemeImage() throws Exception {
        // With eye protection on and background 2 chosen, the loader must hold no background
        // bitmap.
        ReadPreferences.setEyeScreen(true);
        ReadPreferences.setReadBackground(2);
        assertFalse(ReadActivity.getPageLoader(open().get()).hasBgBitmap());
    }
}
