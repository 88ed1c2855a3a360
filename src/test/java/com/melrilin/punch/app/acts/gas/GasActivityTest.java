/*
 * Runs the gas task screen against a local coin server and checks that a task whose countdown
 * reaches zero pays its coins exactly once. Before each test, setUp initializes the app, drops the
 * cached BookDbHelper instance and starts a fresh CoinServer; tearDown stops it. await pumps the
 * main looper in real time until a condition holds, and message reads an award dialog's text.
 */
package com.melrilin.punch.app.acts.gas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;
import com.novel.qing.free.bang.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.sport.model.GasSport;
import coin.CoinServer;
import core.reader.app.util.book.BookDbHelper;
import e.B.b.ui.AppInitializer;
import lib.reward.module.user.mine.data.manager.GoldManager;

@RunWith(RobolectricTestRunner.class)
public class GasActivityTest {
    private CoinServer coins;

    @Before
    public void setUp() throws Exception {
        AppInitializer.init(RuntimeEnvironment.getApplication());
        // Robolectric gives each test a new application, so the static helper held over from an
        // earlier test is dropped here.
        BookDbHelper.instance = null;
        coins = CoinServer.start();
        coins.applySettings();
    }

    @After
    public void tearDown() {
        coins.stop();
    }

    /** Runs the main looper, in real time, until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps before idling so network replies have time to arrive: up to 100 × 100
        // ms, about 10 seconds. The check after the loop fails the test if the condition never
        // held.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            fail("timed out");
        }
    }

    static String message(AwardCoinDarkDialog dialog) {
        return dialog.messageView.getText().toString();
    }

    @Test
    public void taskCountedDownToZeroPaysItsCoinsOnce() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GasActivity.launch(caller, "test");
        GasActivity gas = Robolectric.buildActivity(GasActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // The task shown at adapter position 0, the row clicked on the next line.
        GasSport task = gas.tasks.get(0);
        gas.list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gas_item_action).performClick();
        // The test expects state 2 after the action click, 3 while the award dialog is up and 1
        // once the coins are claimed.
        assertEquals(2, task.state);
        // Sets the countdown to 1 so it can run out within await's limit.
        GasActivity.setCountdown(gas, 1);

        // The wait is for the 300-coin award dialog itself, not just any dialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof AwardCoinDarkDialog
                && message((AwardCoinDarkDialog) ShadowDialog.getLatestDialog()).equals("恭喜获得 300 金币"));
        AwardCoinDarkDialog reward = (AwardCoinDarkDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, task.state);
        reward.buttonView.performClick();
        // The "+300 金币" toast marks the claim as done, after which GoldManager should hold 300.
        await(() -> "+300 金币".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(300, GoldManager.getInstance().getGoldCount());
        assertEquals(1, task.state);

        // A second click on the same button, followed by 500 ms and an idle, must leave the count
        // at 300: the reward is paid once.
        reward.buttonView.performClick();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(300, GoldManager.getInstance().getGoldCount());
    }
}
