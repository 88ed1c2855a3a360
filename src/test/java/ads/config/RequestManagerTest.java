/*
 * Robolectric tests of RequestManager against a CoinServer started before each test and stopped
 * after it. They cover awards, the doubling of an award and the exchange of coins into cash, and
 * check both the callback results and the balances that GoldManager and MoneyManager hold
 * afterwards. Answers collects each callback and await drives the main looper until the first
 * answer arrives.
 */
package ads.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.novel.ads.core.model.result.PerformResult;
import coin.CoinServer;
import e.B.b.ui.AppInitializer;
import lib.reward.module.user.mine.data.manager.GoldManager;
import lib.reward.module.user.mine.data.manager.MoneyManager;
import reward.model.response.DoubleRewardResponse;
import reward.model.response.EggRewardResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    private CoinServer server;

    /** Collects what the client hands back: results, or "code msg" for failures. */
    private static class Answers<T> extends ResultCallback<T> {
        final List<T> results = new ArrayList<>();
        final List<String> failures = new ArrayList<>();

        @Override
        public void onSuccess(T result) {
            results.add(result);
        }

        @Override
        public void onFailure(int code, String message) {
            failures.add(code + " " + message);
        }

        /**
         * Waits at most 10 s, idling the main looper in 20 ms steps so callbacks posted there can
         * run; it returns on the first result or failure.
         */
        Answers<T> await() {
            long end = System.currentTimeMillis() + 10000;
            while (results.size() + failures.size() == 0) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            return this;
        }
    }

    @Before
    public void startServer() throws Exception {
        AppInitializer.init(RuntimeEnvironment.getApplication());
        server = CoinServer.start();
        server.applySettings();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private EggRewardResponse breakEgg() {
        Answers<EggRewardResponse> egg = new Answers<>();
        RequestManager.getInstance().award("egg", egg);
        // Comparing the failures with "[]" puts any failure message into the assertion output.
        assertEquals("[]", egg.await().failures.toString());
        return egg.results.get(0);
    }

    @Test
    public void anAwardIsDoubledOnlyOnce() {
        EggRewardResponse egg = breakEgg();
        Answers<DoubleRewardResponse> first = new Answers<>();
        RequestManager.getInstance().doubleAward(egg.data.reward.id, first);
        // The reply's coin is the doubled amount, 200.
        assertEquals(200, first.await().results.get(0).data.coin);
        Answers<DoubleRewardResponse> second = new Answers<>();
        RequestManager.getInstance().doubleAward(egg.data.reward.id, second);

        // A second doubling of the same reward id fails with code 3.
        assertEquals("[3 该奖励已翻倍]", second.await().failures.toString());
        // The balance is the egg's total plus 100, the amount the doubling added on top, and the
        // refused second doubling left it unchanged.
        assertEquals(egg.data.total + 100, GoldManager.getInstance().getGoldCount());

        Answers<EggRewardResponse> task = null;
        for (int i = 0; i < 12; i++) { // 200 + 12 x 800 of the day's 10000 coins: one more doubling is past it
            RequestManager.getInstance().award("rendai", task = new Answers<>());
            task.await();
        }
        Answers<DoubleRewardResponse> past = new Answers<>();
        // task holds the last loop's Answers, so the 12th award is the one doubled; get(0) throws
        // if that award failed.
        RequestManager.getInstance().doubleAward(task.results.get(0).data.reward.id, past);
        // The daily cap refuses the doubling with code 2.
        assertEquals("[2 今日金币已达上限]", past.await().failures.toString());
    }

    @Test
    public void exchangeTurnsCoinsIntoCashAtTheRate() {
        EggRewardResponse egg = breakEgg();
        Answers<PerformResult> exchange = new Answers<>();
        RequestManager.getInstance().exchange(100, exchange);

        // 100 coins give 0.01 yuan, a rate of 10000 coins per yuan; the zero delta holds because
        // MoneyManager stores the value as the string "0.01".
        assertEquals(0.01, exchange.await().results.get(0).money, 0);
        assertEquals(0.01, MoneyManager.getInstance().getMoney(), 0);
        // The exchanged 100 coins leave the coin balance.
        assertEquals(egg.data.total - 100, GoldManager.getInstance().getGoldCount());
    }
}
