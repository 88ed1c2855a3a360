/*
 * Plays the egg game screen against a local coin server that each test starts and stops in
 * finally. One test breaks an egg and expects the award dialog to show the coins the server
 * granted and GoldManager to hold them. The other marks five eggs broken today, fails the doubling
 * of the sixth by stopping the server, and expects the day's closing dialog anyway. The main
 * looper is pumped in real time because the replies come back over the network.
 */
package com.melrilin.punch.app.acts.elnetec.activity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.melrilin.punch.app.acts.elnetec.activity.dialog.ElneTecSixDialog;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import coin.CoinServer;
import e.B.b.ui.AppInitializer;
import lib.app.main.core.util.SpUtils;
import lib.reward.module.user.mine.data.manager.GoldManager;

@RunWith(RobolectricTestRunner.class)
public class ElneTecActivityTest {

    @Test
    public void breakingAnEggCreditsTheCoinsTheServerGranted() throws Exception {
        AppInitializer.init(RuntimeEnvironment.getApplication());
        CoinServer coins = CoinServer.start();
        coins.applySettings();
        try {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            ElneTecActivity.launch(caller, "test");
            // The intent that launch queued on the caller is passed to buildActivity, so the game
            // starts with the same intent and extras launch built.
            ElneTecActivity game = Robolectric.buildActivity(ElneTecActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
            // Breaks the egg at index 2; brokenEggs() is expected to report "2" afterwards.
            game.breakEgg(2);
            // Up to 100 rounds of a 100 ms sleep followed by a looper idle, about 10 seconds in
            // all.
            for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof AwardCoinDarkDialog); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // An explicit fail gives a clear message instead of a ClassCastException on the cast
            // below.
            if (!(ShadowDialog.getLatestDialog() instanceof AwardCoinDarkDialog)) {
                fail("no award");
            }
            AwardCoinDarkDialog award = (AwardCoinDarkDialog) ShadowDialog.getLatestDialog();
            assertEquals("恭喜获得 100 金币", award.messageView.getText().toString());
            assertEquals(100, GoldManager.getInstance().getGoldCount());
            assertEquals("2", game.brokenEggs());
        } finally {
            coins.stop();
        }
    }

    @Test
    public void aFailedDoublingOfTheSixthEggStillEndsTheDay() throws Exception {
        AppInitializer.init(RuntimeEnvironment.getApplication());
        CoinServer coins = CoinServer.start();
        coins.applySettings();
        try {
            ElneTecActivity game = Robolectric.buildActivity(ElneTecActivity.class).setup().get();
            // Stores today's date followed by "01234" under BROKEN, marking eggs 0 to 4 as broken
            // today, so requestEgg(5) asks for the sixth.
            SpUtils.putString(ElneTecActivity.BROKEN, ElneTecActivity.today() + "01234");
            game.requestEgg(5);
            for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof AwardCoinDarkDialog); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The server is stopped before the award button is clicked, so the doubling request
            // that follows cannot reach it.
            coins.stop();
            ((AwardCoinDarkDialog) ShadowDialog.getLatestDialog()).buttonView.performClick();
            for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof ElneTecSixDialog); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(ShadowDialog.getLatestDialog() instanceof ElneTecSixDialog);
            // After the failed doubling, no doubling may still be marked as pending.
            assertFalse(game.doublingPending);
        } finally {
            // stop is also called here so the server is shut down when the test fails before the
            // earlier stop.
            coins.stop();
        }
    }
}
