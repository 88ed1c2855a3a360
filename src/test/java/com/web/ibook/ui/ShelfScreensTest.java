/*
 * Drives the bookshelf, reading history, tag settings, local book scanning and shelf ads under
 * Robolectric. Tests seed state straight into CollBookManager, CategoryRecordManager or a file on
 * external storage. Each test then hosts a fragment in a bare FragmentActivity, or builds an
 * activity from the intent a click started, and asserts on views and stored data. Tests that need
 * network content start their own ContentServer and stop it in a finally block, so each server
 * lives for one test only. await asserts its condition, so a timeout fails the test.
 */
package com.web.ibook.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.novel.qing.free.bang.R;
import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.web.ibook.ui.activity.BookDetailActivity;
import com.web.ibook.ui.activity.NavigationHotTagActivity;
import com.web.ibook.ui.activity.ReadActivity;
import com.web.ibook.ui.activity.ReadActivityTest;
import com.web.ibook.ui.activity.ReadingRecordActivity;
import com.web.ibook.ui.activity.ScanningBookActivity;
import com.web.ibook.ui.activity.SettingHotTagActivity;
import com.web.ibook.ui.fragment.LibraryFragment;
import com.web.ibook.ui.fragment.MineFragment;

import ads.manager.ShelfAdLoader;
import app.config.ApiConfig;
import app.data.source.local.db.book.bean.CollBookBean;
import app.data.source.local.db.book.manager.CollBookManager;
import app.punch.bean.BookRecordBean;
import content.ContentServer;
import core.reader.app.util.book.BookDbHelper;
import data.record.manager.CategoryRecordManager;
import e.B.b.ui.AppInitializer;
import reader.page.PageLoader;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The bookshelf, history, tag and local book screens, opened as the app opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class ShelfScreensTest {

    @Before
    public void setUp() {
        AppInitializer.init(RuntimeEnvironment.getApplication());
        // Set to null after init so each test starts with the static helper field cleared.
        BookDbHelper.instance = null;
    }

    /** Runs what the test's clicks posted: ButterKnife re-enables its (static) click debounce so. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs up to 500 rounds of main looper work with a 20 ms sleep each, about 10 seconds of
     * sleep, then asserts. Unlike the browse tests' version, it fails the test itself instead of
     * returning the result.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Hosts the fragment, taps the view and opens the screen it starts. */
    private static <T extends Activity> T openFrom(Fragment fragment, int viewId, Class<T> screen) {
        // viewId has to exist in the fragment's view, and its click has to start an activity,
        // because the started intent is what the screen is built from.
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.getView().findViewById(viewId).performClick();
        return Robolectric.buildActivity(screen, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static void record(String id, String title, String readTime) {
        // Saves a history entry in which only id, title and read time carry values. In the
        // deletion test, b1 has the later date and is expected at the top of the list.
        CategoryRecordManager.getInstance().saveRecord(new BookRecordBean(id, 0, 0, title, "", null, "", readTime));
    }

    private static LibraryFragment shelfWithACollectedBook() {
        CollBookBean book = new CollBookBean();
        book.setBookId("b1");
        book.setTitle("Collected");
        book.setCollected(true);
        // The book goes into the manager before the fragment is attached, so the shelf shows it on
        // its first load.
        CollBookManager.getInstance().addBook(book);
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        LibraryFragment shelf = new LibraryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shelf).commitNow();
        return shelf;
    }

    @Test
    public void collectedBookShowsOnTheShelfAndOpens() {
        LibraryFragment shelf = shelfWithACollectedBook();
        // Runs the posted work so the RecyclerView lays out its rows before getChildAt is called.
        shadowOf(Looper.getMainLooper()).idle();
        View first = shelf.mRvBookShelf.getChildAt(0);
        assertEquals("Collected", ((TextView) first.findViewById(R.id.book_title)).getText().toString());

        first.performClick();
        Intent opened = shadowOf(shelf.getActivity()).getNextStartedActivity();
        // Tapping a collected book on the shelf opens the detail screen with the book id.
        assertEquals(BookDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("b1", opened.getStringExtra("book_id"));
    }

    @Test
    public void bookRemovedFromTheShelfIsGoneAfterRefreshAndTheOtherStays() throws Exception {
        ContentServer server = ContentServer.start();
        try {
            server.applySettings(RuntimeEnvironment.getApplication());
            for (String id : new String[]{"1001", "1002"}) {
                CollBookBean book = new CollBookBean();
                book.setBookId(id);
                book.setTitle("Book " + id);
                book.setCollected(true);
                CollBookManager.getInstance().addBook(book);
            }
            FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
            LibraryFragment shelf = new LibraryFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shelf).commitNow();
            shadowOf(Looper.getMainLooper()).idle();
            // Long-clicking row 0 and confirming the dialog removes that book. The await then
            // requires exactly one collected book to remain.
            shelf.mRvBookShelf.getChildAt(0).performLongClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            await(() -> CollBookManager.getInstance().getCollBooks().size() == 1);

            shelf.mSmartRefreshLayout.autoRefresh();
            // Chapter rows appearing in the database are taken as the sign that the refresh has
            // finished. The idle after it lets the list redraw.
            await(() -> BookDbHelper.getInstance().getSession().getBookChapterBeanDao().count() > 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Book 1002", ((TextView) shelf.mRvBookShelf.getChildAt(0).findViewById(R.id.book_title)).getText().toString());
            // Book 1002 has to remain in both the view and the manager, which shows that only 1001
            // was removed and that the refresh did not bring it back.
            assertEquals("1002", CollBookManager.getInstance().getCollBooks().get(0).getBookId());
        } finally {
            server.stop();
        }
    }

    @Test
    public void deletedHistoryEntryIsGoneAfterReload() {
        record("b1", "First", "2020-01-02");
        record("b2", "Second", "2020-01-01");
        // The history screen is reached through the mine fragment's recent-reading entry.
        ReadingRecordActivity records = openFrom(new MineFragment(), R.id.mine_lately_read_layout, ReadingRecordActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, records.recyclerView.getChildCount());

        records.recyclerView.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(CategoryRecordManager.getInstance().getRecord("b1"));
        // A fresh activity reloads from CategoryRecordManager, so a single row shows the deletion
        // was stored, not just removed from the old list.
        ReadingRecordActivity reopened = Robolectric.setupActivity(ReadingRecordActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, reopened.recyclerView.getChildCount());
        assertEquals("Second", ((TextView) reopened.recyclerView.getChildAt(0).findViewById(R.id.book_item_title)).getText().toString());
    }

    @Test
    public void tagsChosenInSettingsShowChosenWhenReopened() throws Exception {
        ContentServer server = ContentServer.start();
        try {
            server.applySettings(RuntimeEnvironment.getApplication());
            // Resetting the static ApiConfig flag and both lists keeps categories loaded by an
            // earlier test from being reused here.
            ApiConfig.classifyLoaded = false;
            ApiConfig.maleClassifies.clear();
            ApiConfig.femaleClassifies.clear();
            SettingHotTagActivity settings = openFrom(new MineFragment(), R.id.mine_reading_preference_layout, SettingHotTagActivity.class);
            // Two female tags laid out means the categories are in. The taps then choose male tag
            // 1 and female tag 0, and done closes the screen.
            await(() -> settings.mFemaleFlowlayout.getChildCount() == 2);
            settings.mMaleFlowlayout.getChildAt(1).performClick();
            settings.mFemaleFlowlayout.getChildAt(0).performClick();
            settings.findViewById(R.id.hot_tag_done).performClick();
            assertTrue(settings.isFinishing());

            SettingHotTagActivity reopened = Robolectric.setupActivity(SettingHotTagActivity.class);
            // The reopened screen has to show male tag 1 chosen and tag 0 not chosen, and
            // getMaleTags lists the chosen tag's text first.
            assertFalse(reopened.mMaleFlowlayout.getChildAt(0).isSelected());
            assertTrue(reopened.mMaleFlowlayout.getChildAt(1).isSelected());
            assertTrue(reopened.mFemaleFlowlayout.getChildAt(0).isSelected());
            assertEquals("都市", SettingHotTagActivity.getMaleTags(reopened).get(0));
            // a tap on a chosen tag takes it out, here and in the first start's picker
            reopened.mMaleFlowlayout.getChildAt(1).performClick();
            assertFalse(reopened.mMaleFlowlayout.getChildAt(1).isSelected());
            NavigationHotTagActivity first = Robolectric.setupActivity(NavigationHotTagActivity.class);
            await(() -> first.mFemaleFlowlayout.getChildCount() == 2);
            // Two taps on the same tag in the first-start picker choose it and then unchoose it,
            // leaving femaleTags empty.
            first.mFemaleFlowlayout.getChildAt(0).performClick();
            first.mFemaleFlowlayout.getChildAt(0).performClick();
            assertTrue(first.femaleTags.isEmpty());
        } finally {
            server.stop();
        }
    }

    /** Writes a two-chapter book under the storage and scans for it. */
    private static ScanningBookActivity scanNightRain() throws Exception {
        // Read permission is granted before the scan. The file holds two chapter headings, each
        // followed by one line of text.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStorageDirectory(), "books");
        dir.mkdirs();
        try (FileWriter writer = new FileWriter(new File(dir, "Night Rain.txt"))) {
            writer.write("第一章 夜雨\n雨下了一夜。\n第二章 天晴\n早上出了太阳。\n");
        }
        ScanningBookActivity scan = Robolectric.setupActivity(ScanningBookActivity.class);
        scan.findViewById(R.id.scan_start).performClick();
        // A non-null adapter on the list marks the scan as done.
        await(() -> scan.listView.getAdapter() != null);
        return scan;
    }

    @Test
    public void scanFindsTxtBookAndPutsItOnTheShelf() throws Exception {
        ScanningBookActivity scan = scanNightRain();
        assertEquals(1, scan.listView.getAdapter().getCount());
        // The list shows the file name with its extension, while the shelf entry gets the name
        // without .txt and is marked local.
        assertEquals("Night Rain.txt", scan.listView.getAdapter().getItem(0));

        scan.findViewById(R.id.scan_add).performClick();
        List<CollBookBean> shelf = CollBookManager.getInstance().getCollBooks();
        assertEquals("Night Rain", shelf.get(0).getTitle());
        assertTrue(shelf.get(0).isLocal());
    }

    @Test
    public void aScannedBookOpensInTheReaderAndPagesToItsSecondChapter() throws Exception {
        ContentServer server = ContentServer.start();
        try {
            server.applySettings(RuntimeEnvironment.getApplication());
            // The scanned book is added to the shelf, and tapping it on a fresh shelf opens the
            // reader directly.
            scanNightRain().findViewById(R.id.scan_add).performClick();
            FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
            LibraryFragment shelf = new LibraryFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shelf).commitNow();
            shadowOf(Looper.getMainLooper()).idle();
            shelf.mRvBookShelf.getChildAt(0).performClick();
            ReadActivity reader = Robolectric.buildActivity(ReadActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            PageLoader loader = ReadActivity.getPageLoader(reader);
            await(() -> loader.getState() == PageLoader.STATUS_FINISH && loader.getCurPage() != null);
            ReadActivityTest.turnTo(reader, 1);
            assertEquals("第二章 天晴", loader.getCurPage().title);
            // text strips all whitespace, so the heading and body compare as one run with no
            // spaces or line breaks.
            assertEquals("第二章天晴早上出了太阳。", ReadActivityTest.text(loader.getCurPage()));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aShelfAdFeedWithNoViewLeavesItsSlotAndTheBooksShow() {
        LibraryFragment shelf = shelfWithACollectedBook();
        // Two feeds built with nulls have no view. With one collected book the shelf still lays
        // out three children, and the book stays at position 0.
        shelf.adLoader.feeds = Arrays.asList(new Feed(null, null), new Feed(null, null));
        shelf.onFeedsLoaded(shelf.adLoader.feeds);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, shelf.mRvBookShelf.getChildCount());
        assertEquals("Collected", ((TextView) shelf.mRvBookShelf.getChildAt(0).findViewById(R.id.book_title)).getText().toString());
    }

    @Test
    public void shelfAdsLoadedAfterALoadThatLeftNoListAreHandedOut() {
        List<Feed> shown = new ArrayList<>();
        ShelfAdLoader ads = new ShelfAdLoader(RuntimeEnvironment.getApplication(), shown::addAll);
        // With feeds null before reload, the callback passed as shown::addAll still has to receive
        // the two feeds that load.
        ads.feeds = null;
        ads.reload();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shown.size());
    }
}
