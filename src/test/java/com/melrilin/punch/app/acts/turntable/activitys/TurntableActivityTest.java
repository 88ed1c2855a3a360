/*
 * Drives the turntable screen's wheel on the paused main looper and checks where it stops. A full
 * spin from the start view should save one prize record for the award at stopIndex, plus chip
 * progress when that award has a chip. A wheel told to stop at 5 should end there with only that
 * item focused. setUp launches the screen through its own intent after dropping the cached
 * BookDbHelper.
 */
package com.melrilin.punch.app.acts.turntable.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.web.CircleNineWheel.CircleLuckyMonkeyPanelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import app.prize.model.PrizeRecord;
import app.turntable.ChipProgressManager;
import app.turntable.model.CloudAward;
import core.reader.app.util.book.BookDbHelper;
import e.B.b.ui.AppInitializer;

@RunWith(RobolectricTestRunner.class)
public class TurntableActivityTest {
    private TurntableActivity turntable;

    @Before
    public void setUp() {
        AppInitializer.init(RuntimeEnvironment.getApplication());
        BookDbHelper.instance = null;
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TurntableActivity.launch(caller, "test", "test", null);
        turntable = Robolectric.buildActivity(TurntableActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    @Test
    public void spinStopsOnAnAwardAndRecordsIt() {
        turntable.panel.startView.performClick();
        // Ten seconds of looper time lets the spin run to its end before the results are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        CloudAward award = turntable.awards.get(turntable.stopIndex);
        List<PrizeRecord> saved = TurntableActivity.recordDao().loadAll();
        assertEquals(1, saved.size());
        assertEquals(award.name, saved.get(0).prizeName);
        // Progress is expected to be 1 when the award has a chip and 0 otherwise, read with the
        // same "1", "1" arguments.
        assertEquals(award.haveChip ? 1 : 0, ChipProgressManager.getInstance().getProgress(award.awardId, "1", "1"));
    }

    @Test
    public void wheelStopsOnItsStopIndex() {
        CircleLuckyMonkeyPanelView wheel = turntable.panel;
        // A one-element array lets the lambda set the flag, because a lambda can only capture
        // effectively final locals.
        boolean[] finished = new boolean[1];
        wheel.setCallback(() -> finished[0] = true);
        wheel.startGame();
        // The wheel spins for 500 ms of looper time before it is told to stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        wheel.tryToStop(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(finished[0]);
        assertEquals(5, CircleLuckyMonkeyPanelView.getCurrentIndex(wheel));
        assertTrue(wheel.itemViews[5].focus);
        // Item 4, the one before the stop index, must have lost focus and the wheel must no longer
        // be running.
        assertTrue(!wheel.itemViews[4].focus && !wheel.running);
    }
}
