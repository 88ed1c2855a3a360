/*
 * Drives the book city screens under Robolectric against one ContentServer for the whole class:
 * the featured feed, search, category lists and the category picker, hot recommendations, and book
 * detail through to the reader. Each test builds a screen and then polls with await while the main
 * looper runs, because content only appears after later looper work. The texts and names helpers
 * turn what is on screen or in an adapter into string lists for the assertions. setUp re-runs app
 * init and reapplies the server settings before every test.
 */
package com.web.ibook.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.novel.qing.free.bang.R;
import com.web.ibook.entity.DraraTorEntity;
import com.web.ibook.ui.activity.BookDetailActivity;
import com.web.ibook.ui.activity.ClassifyActivity;
import com.web.ibook.ui.activity.ClassifyDetailActivity;
import com.web.ibook.ui.activity.HotRecommendActivity;
import com.web.ibook.ui.activity.ReadActivity;
import com.web.ibook.ui.activity.SearchActivity;
import com.web.ibook.ui.fragment.ClassifyDetailFragment;
import com.web.ibook.ui.fragment.DraraTorFragment;
import com.web.ibook.ui.fragment.SelectFragment;

import app.ibook.core.ui.adapter.ClassifyBookAdapter;
import content.ContentServer;
import core.reader.app.util.book.BookDbHelper;
import e.B.b.ui.AppInitializer;
import reader.page.PageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The book city screens started as the app starts them, against the stand-in content server.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseScreensTest {
    /**
     * Shared by all tests: it is started in startServer and stopped in stopServer, so no test may
     * stop it itself.
     */
    private static ContentServer server;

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
        // Init runs before applySettings so the settings land on a freshly initialised app. The
        // static BookDbHelper.instance is set to null so each test starts with that field cleared,
        // not with what an earlier test left.
        AppInitializer.init(RuntimeEnvironment.getApplication());
        BookDbHelper.instance = null;
        server.applySettings(RuntimeEnvironment.getApplication());
    }

    /**
     * Polls up to 300 times, running the main looper and sleeping 20 ms each round, so it gives up
     * after roughly 6 seconds of sleep. The final idle lets work posted during the last round run
     * first. It returns the condition instead of asserting, so callers wrap it in assertTrue.
     */
    private static boolean await(Supplier<Boolean> done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.get();
    }

    /**
     * Collects the text of every shown TextView under view, depth first in child order. A hidden
     * TextView is skipped and a leaf that is not a TextView adds nothing. EditText is a TextView,
     * so typed input counts too.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /**
     * Reads book names in adapter order, so the assertions also check the order the list holds.
     */
    private static List<String> names(ClassifyBookAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            names.add(adapter.getItem(i).getName());
        }
        return names;
    }

    @Test
    public void featuredFeedShowsTheServersSectionsAndItsBannerOpensABook() throws Exception {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        DraraTorFragment city = new DraraTorFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, city).commitNow();
        SelectFragment select = (SelectFragment) DraraTorFragment.getFragments(city).get(0);
        assertTrue(await(() -> !select.dataList.isEmpty()));

        List<String> labels = new ArrayList<>();
        for (DraraTorEntity.DataBean section : select.dataList) {
            labels.add(section.getType() + ":" + section.getLabel());
        }
        // The expected list fixes both the section types and their order. A section whose label is
        // empty shows nothing after the colon, and one whose label is null prints null, as type 8
        // does.
        assertEquals(List.of("1:", "2:重磅推荐", "8:null", "3:新书抢先", "5:完本精选", "6:大家都在看", "4:猜你喜欢"), labels);
        List<String> shown = texts(select.recyclerView, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("重磅推荐") && shown.contains("排行"));

        ((ViewGroup) select.banner.getChildAt(0)).getChildAt(0).performClick();
        // The click above went to the first child of the banner's first child. The detail screen
        // is built from the intent that click started.
        Intent detail = shadowOf(host).getNextStartedActivity();
        BookDetailActivity activity = Robolectric.buildActivity(BookDetailActivity.class, detail).setup().get();
        assertTrue(await(() -> activity.nameView.getText().length() > 0));
        // The name on the detail screen has to match the first entry of the fragment's
        // bannerDetails, which ties the banner item to the book it opened.
        assertEquals(select.bannerDetails.get(0).getName(), activity.nameView.getText().toString());
    }

    @Test
    public void searchForPartOfATitleListsThatBookOnly() throws Exception {
        SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
        EditText input = search.findViewById(R.id.search_input);
        input.setText("星河");
        // Only an Enter key-down is sent, with no key-up, and the search is expected to start from
        // that alone.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        assertTrue(await(() -> search.resultAdapter.getItemCount() > 0));
        assertEquals(List.of("星河剑主"), names(search.resultAdapter));
        assertTrue(texts(search.findViewById(R.id.search_result), new ArrayList<>()).contains("星河剑主"));
    }

    @Test
    public void categoryListsOnlyItsBooks() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyDetailActivity.class)
                .putExtra("ClassifyItem", "玄幻").putExtra("classifyid", "101");
        ClassifyDetailActivity activity = Robolectric.buildActivity(ClassifyDetailActivity.class, intent).setup().get();
        // Page 0 of the category screen's list is read directly. Its adapter may still be null
        // right after setup, which is why the await checks for null first.
        ClassifyDetailFragment all = (ClassifyDetailFragment) ClassifyDetailActivity.getClassifyList(activity).get(0);

        assertTrue(await(() -> all.adapter != null && all.adapter.getItemCount() > 0));
        // Two books, in this order, for category id 101.
        assertEquals(List.of("星河剑主", "万古灵尊"), names(all.adapter));
    }

    @Test
    public void categoryScreenListsTheServersCategoriesFromThePolicyAndOpensOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyActivity.class).putExtra("from", "head");
        ClassifyActivity activity = Robolectric.buildActivity(ClassifyActivity.class, intent).setup().get();
        RecyclerView groups = activity.findViewById(R.id.classify_tab_list);
        RecyclerView channels = activity.findViewById(R.id.classify_channel_list);
        assertTrue(await(() -> channels.getChildCount() == 2));
        assertTrue(texts(groups, new ArrayList<>()).containsAll(List.of("男生", "女生")));

        // Tapping the group at position 1 has to swap the channel list to that group's channels,
        // which is awaited by looking for the expected title. The tap on position 1's root_layout
        // then opens category 202 with that title.
        groups.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(await(() -> texts(channels, new ArrayList<>()).contains("古言")));
        channels.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.root_layout).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("202", opened.getStringExtra("classifyid"));
        assertEquals("古言", opened.getStringExtra("ClassifyItem"));
    }

    @Test
    public void tappingAHotRecommendationReportsTheClickAndOpensTheBook() throws Exception {
        HotRecommendActivity activity = Robolectric.setupActivity(HotRecommendActivity.class);
        assertTrue(await(() -> activity.recyclerView.getChildCount() > 0));
        String id = activity.adapter.getItem(0).itemId;
        activity.recyclerView.getChildAt(0).performClick();

        // The click report is checked on the server side: any recorded report that contains the
        // quoted click marker and the item's id counts.
        assertTrue(await(() -> server.reports().stream().anyMatch(r -> r.contains("\"click\"") && r.contains(id))));
        assertEquals(id, shadowOf(activity).getNextStartedActivity().getStringExtra("book_id"));
    }

    @Test
    public void aBookThatIsGoneShowsTheRemovedMessage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class)
                .putExtra("book_id", "9999").putExtra("book_from", "test");
        BookDetailActivity activity = Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
        // For the unknown id 9999 the screen finishes itself. Once it is finishing, the latest
        // toast text is checked.
        assertTrue(await(activity::isFinishing));
        assertEquals("书已下架，换本书瞧瞧吧～", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookDetailListsChaptersAndReadsFromTheChosenOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class)
                .putExtra("book_id", "1001").putExtra("book_from", "test");
        BookDetailActivity activity = Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
        RecyclerView chapters = activity.findViewById(R.id.detail_chapter_list);

        assertTrue(await(() -> chapters.getAdapter().getItemCount() == 3));
        assertEquals("星河剑主", activity.nameView.getText().toString());
        assertTrue(texts(chapters, new ArrayList<>()).containsAll(List.of("第一章 断剑", "第二章 剑里的人")));
        // Position 1 is the second chapter, so the reader has to open at chapter index 1 with the
        // second chapter's title.
        chapters.findViewHolderForAdapterPosition(1).itemView.performClick();

        ReadActivity reader = Robolectric.buildActivity(ReadActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        PageLoader loader = ReadActivity.getPageLoader(reader);
        // The reader counts as ready only once the loader reports STATUS_FINISH and also has a
        // current page. Checking either one alone can race the load.
        assertTrue(await(() -> loader.getState() == PageLoader.STATUS_FINISH && loader.getCurPage() != null));
        assertEquals("1001", reader.bookId);
        assertEquals(1, loader.getCurPage().getChapterIndex());
        assertEquals("第二章 剑里的人", loader.getCurPage().title);
    }
}
