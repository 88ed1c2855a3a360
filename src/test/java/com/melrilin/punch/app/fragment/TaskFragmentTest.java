/*
 * Hosts TaskFragment in a plain FragmentActivity with the default time zone shifted so that local
 * time is about 09:30, then punches its slots. A slot that is not open yet must be refused with a
 * toast. The open slot must save one PunchRecord worth 50 coins, and a second click on it must add
 * nothing. The summary and row labels must then show the punch. restoreZone puts back the zone
 * that was read when the test instance was built.
 */
package com.melrilin.punch.app.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.novel.qing.free.bang.R;

import java.util.List;
import java.util.TimeZone;

import app.punch.model.PunchRecord;
import core.reader.app.util.book.BookDbHelper;
import e.B.b.ui.AppInitializer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest {
    private final TimeZone zone = TimeZone.getDefault();
    private TaskFragment fragment;

    @Before
    public void setUp() {
        AppInitializer.init(RuntimeEnvironment.getApplication());
        BookDbHelper.instance = null;
        // a zone where it is 09:30 now: slot 4 (09.00-10.00) is open, slot 8 of its label and slot 19 are not yet
        long minute = System.currentTimeMillis() / 60000 % 1440;
        // This is the offset in minutes from UTC to 09:30 (minute 570), folded into -720..719. The
        // +1440 lifts Java's negative remainder. Example: at 14:00 UTC the minute is 840, and 570
        // - 840 = -270 stays -270, so GMT-04:30 gives 09:30.
        long offset = ((9 * 60 + 30 - minute) % 1440 + 1440 + 720) % 1440 - 720;
        // the device's zone, as App re-reads it (DateUtils.refresh) when a screen comes to the front
        System.setProperty("user.timezone", String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60));
        // Clearing the default makes the next TimeZone.getDefault read the user.timezone property
        // just set.
        TimeZone.setDefault(null);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        fragment = new TaskFragment();
        // commitNow attaches the fragment at once, so its list rows exist when the test clicks
        // them.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void restoreZone() {
        // Both the property and the default are put back, because setUp changed both.
        System.setProperty("user.timezone", zone.getID());
        TimeZone.setDefault(zone);
    }

    private void clickSlot(int id) {
        // The slot id is used directly as the child index within the punch list.
        View row = fragment.punchList.getChildAt(id);
        row.findViewById(R.id.punch_action).performClick();
    }

    @Test
    public void punchInsideItsSlotIsRecordedOnceAndRewardedOutsideItRefused() {
        clickSlot(19);
        assertEquals("还没到打卡时间", ShadowToast.getTextOfLatestToast());
        clickSlot(4);
        assertEquals("打卡成功，获得50金币", ShadowToast.getTextOfLatestToast());
        // A second punch in the same slot; the row count below must stay 1.
        clickSlot(4);

        List<PunchRecord> rows = BookDbHelper.getInstance().getSession().getCoinEntityDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals("喝杯水打卡", rows.get(0).getName());
        // The record's status field holds the 50 coins awarded.
        assertEquals(50, rows.get(0).getStatus());
        assertEquals("已打卡1天，共获得50金币", fragment.summaryView.getText().toString());
        assertEquals("已完成", ((android.widget.TextView) fragment.punchList.getChildAt(4).findViewById(R.id.punch_action)).getText());
        assertEquals("未开启", ((android.widget.TextView) fragment.punchList.getChildAt(8).findViewById(R.id.punch_action)).getText());
    }
}
