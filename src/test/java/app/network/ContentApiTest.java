package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.novel.qing.free.bang.R;
import com.web.ibook.entity.BookList;
import com.web.ibook.entity.DraraTorEntity;

import app.data.source.local.db.book.bean.CollBookBean;
import app.manager.ServiceHub;
import app.punch.bean.BookChapterBean;
import app.read.presenter.BookShelfPresenter;
import app.read.presenter.DraraTorViewController;
import app.read.view.ChapterListView;
import app.read.view.DraraTorView;
import app.util.SpUtil2;
import content.ContentServer;
import core.reader.app.util.book.BookDbHelper;
import e.B.b.api.BookApi;
import e.B.b.ui.AppInitializer;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The content API through HttpManager and BookApi as the app joins them, against the stand-in
 * content server that the app's saved base URL points at.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentApiTest {
    private static ContentServer server;
    private Context context;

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
        context = RuntimeEnvironment.getApplication();
        AppInitializer.init(RuntimeEnvironment.getApplication());
        BookDbHelper.instance = null;
        server.applySettings(context);
    }

    private static <T> T await(Supplier<T> result) throws InterruptedException {
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return result.get();
    }

    private static <T> BaseObserver<T> observer(AtomicReference<T> result, AtomicReference<String> failure) {
        return new BaseObserver<T>() {
            @Override
            public void onSuccess(T response) {
                result.set(response);
            }

            @Override
            public void onFailure(String msg) {
                failure.set(msg);
            }
        };
    }

    @Test
    public void cityFeedParsesIntoItsSections() throws Exception {
        AtomicReference<List<DraraTorEntity.DataBean>> sections = new AtomicReference<>();
        DraraTorView view = new DraraTorView() {
            @Override
            public void showBooks(List<DraraTorEntity.DataBean> books) {
                sections.set(books);
            }

            @Override
            public void showEmpty() {
            }
        };
        View content = new View(context);
        View loading = new View(context);
        new DraraTorViewController(view, content, loading)
                .loadDraraTor(true, String.format("v2/card/gender/%s/picked/%s", "2", "0"));

        List<DraraTorEntity.DataBean> feed = await(sections::get);
        List<Integer> types = new ArrayList<>();
        for (DraraTorEntity.DataBean section : feed) {
            types.add(section.getType());
        }
        assertEquals(List.of(1, 7, 4, 5, 3), types);
        assertEquals("编辑力荐", feed.get(1).getLabel());
        DraraTorEntity.DataBean.DetailBean top = feed.get(1).getDetail().get(0);
        assertEquals("星河剑主", top.getName());
        assertEquals("墨青山", top.getAuthor());
        assertTrue(top.getWord_count() > 100);
        assertEquals(3, feed.get(2).getDetail().size());
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void searchFindsABookByPartOfItsTitleOnly() throws Exception {
        AtomicReference<BookList> result = new AtomicReference<>();
        HttpManager.getInstance().create(BookApi.class).searchBooks("星河")
                .compose(Schedulers.getInstance().applySchedulers())
                .subscribe(observer(result, new AtomicReference<>()));

        List<BookList.BookSummary> books = await(result::get).getData();
        assertEquals(1, books.size());
        assertEquals("1001", books.get(0).getId());
        assertEquals("星河剑主", books.get(0).getName());
    }

    @Test
    public void chapterListAndOneChaptersDecodedText() throws Exception {
        AtomicReference<Boolean> shown = new AtomicReference<>();
        CollBookBean book = new CollBookBean();
        book.setBookId("1002");
        new BookShelfPresenter(new ChapterListView() {
            public void showLoading() {
            }

            public void stopLoading() {
            }

            public void showContent() {
            }

            public void showChapters() {
                shown.set(true);
            }

            public void showError() {
                shown.set(false);
            }

            public void showRetry() {
            }
        }).loadChapters(book);

        assertTrue(await(shown::get));
        List<BookChapterBean> chapters = BookDbHelper.getInstance().getSession().getBookChapterBeanDao().loadAll();
        assertEquals(3, chapters.size());
        assertEquals("第三章 地下的河", chapters.get(2).name);
        assertFalse(chapters.get(2).locked);

        byte[] body = HttpManager.getInstance().createRequest("chapter/1002", chapters.get(2).id).blockingFirst().bytes();
        for (int i = 0; i < body.length; i++) {
            body[i] = SpUtil2.decodeByte(body[i], i);
        }
        String text = new String(body, StandardCharsets.UTF_8);
        assertTrue(text, text.startsWith("顾白循着草木的指引"));
        assertTrue(text.contains("整座青石镇的花在同一刻全部开了。"));
    }

    @Test
    public void aRequestThatCannotConnectGetsTheConnectMessage() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        SpUtil2.putString(context, "sp_base_url", "{\"api\":\"http://127.0.0.1:" + port + "/\",\"s\":\"http://127.0.0.1:" + port + "\"}");
        ServiceHub.getInstance().checkNeedChangeBaseUrl();

        AtomicReference<String> failure = new AtomicReference<>();
        HttpManager.getInstance().create(BookApi.class).searchBooks("星河")
                .compose(Schedulers.getInstance().applySchedulers())
                .subscribe(observer(new AtomicReference<BookList>(), failure));

        assertEquals(context.getString(R.string.connect_err), await(failure::get));
    }
}
