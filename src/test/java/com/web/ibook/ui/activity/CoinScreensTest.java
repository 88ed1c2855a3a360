/*
 * Checks the coin ledger and the withdrawal screen under Robolectric. The ledger is seeded
 * straight into the coin DAO and read back from the detail list. Withdrawal submits to a
 * CoinServer started for that test and waits for the refusal toast.
 */
package com.web.ibook.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.novel.qing.free.bang.R;

import java.time.Duration;

import app.punch.model.PunchRecord;
import coin.CoinServer;
import core.reader.app.util.book.BookDbHelper;
import e.B.b.ui.AppInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CoinScreensTest {

    @Before
    public void setUp() {
        AppInitializer.init(RuntimeEnvironment.getApplication());
        BookDbHelper.instance = null;
    }

    /**
     * Reads the text of view id in the laid-out row at position. position is a child index, so it
     * only works for rows currently on screen.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void coinDetailListsTheLedgerNewestFirst() {
        BookDbHelper.getInstance().getSession().getCoinEntityDao()
                .insert(new PunchRecord(null, "起床打卡", "已完成", 50, "2024-01-02 06:40:00"));
        BookDbHelper.getInstance().getSession().getCoinEntityDao()
                .insert(new PunchRecord(null, "洗漱打卡", "已补卡", 20, "2024-01-02 09:00:00"));

        RecyclerView list = Robolectric.setupActivity(CoinDetailActivity.class).recyclerView;

        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 holds the 09:00 entry that was inserted second, so the newest entry comes first,
        // and the amount 20 shows as +20.
        assertEquals("洗漱打卡 · 已补卡", text(list, 0, R.id.coin_item_name));
        assertEquals("+20", text(list, 0, R.id.coin_item_amount));
        assertEquals("起床打卡 · 已完成", text(list, 1, R.id.coin_item_name));
        assertEquals("2024-01-02 06:40:00", text(list, 1, R.id.coin_item_time));
    }

    @Test
    public void withdrawUnderTheMinimumShowsTheRefusal() throws Exception {
        CoinServer coins = CoinServer.start();
        coins.applySettings();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithDrawActivity.class).putExtra("from", "coin");
            WithDrawActivity activity = Robolectric.buildActivity(WithDrawActivity.class, intent).setup().get();
            // An amount of 0.5 is entered, and the expected toast is the refusal for an amount
            // under the minimum.
            activity.amountView.setText("0.5");
            activity.findViewById(R.id.withdraw_submit).performClick();
            // Advances the looper in 20 ms steps until any toast appears, failing after 10 seconds
            // of wall-clock time.
            long end = System.currentTimeMillis() + 10000;
            while (ShadowToast.getTextOfLatestToast() == null) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            assertEquals("最低提现1元", ShadowToast.getTextOfLatestToast());
        } finally {
            coins.stop();
        }
    }
}
