/*
 * Sends one book search through the app's HTTP stack to a local port that nothing listens on, and
 * checks that the observer's failure callback receives the connect-error string. The base URL is
 * first stored as JSON under "sp_base_url" and ServiceHub is asked to re-read it, so the request
 * targets that port. The main looper is then pumped until a failure message arrives.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.novel.qing.free.bang.R;
import com.web.ibook.entity.BookList;

import app.manager.ServiceHub;
import app.util.SpUtil;
import e.B.b.api.BookApi;
import e.B.b.ui.AppInitializer;

import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The content API through HttpManager and BookApi as the app joins them, at the base URL the app
 * saved: a server that does not answer gives BaseObserver's connect message.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentApiTest {

    @Test
    public void aRequestThatCannotConnectGetsTheConnectMessage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppInitializer.init(RuntimeEnvironment.getApplication());
        int port;
        // Binding port 0 lets the system pick a free port, and closing the socket at once leaves
        // that port with no listener, so the connection is refused instead of hanging.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        SpUtil.putString(context, "sp_base_url", "{\"api\":\"http://127.0.0.1:" + port + "/\",\"s\":\"http://127.0.0.1:" + port + "\"}");
        // This runs before the request is built, so the base URL stored just above is the one the
        // request is built against.
        ServiceHub.getInstance().checkNeedChangeBaseUrl();

        AtomicReference<String> failure = new AtomicReference<>();
        HttpManager.getInstance().create(BookApi.class).searchBooks("星河")
                .compose(Schedulers.getInstance().applySchedulers())
                .subscribe(new BaseObserver<BookList>() {
                    @Override
                    public void onSuccess(BookList response) {
                    }

                    @Override
                    public void onFailure(String msg) {
                        failure.set(msg);
                    }
                });

        // The loop runs up to 500 rounds of 20 ms, about 10 seconds, and stops as soon as a
        // message is set. Idling runs whatever is queued on the main looper, so a callback
        // delivered there can fire.
        for (int i = 0; i < 500 && failure.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(context.getString(R.string.connect_err), failure.get());
    }
}
