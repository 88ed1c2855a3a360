/*
 * Checks that the sign reminder work opens SignDialogActivity only while no SignBean exists for
 * today. It sets ApiConfig.signHour to the current hour and runs the worker directly. It reads the
 * started intent through Robolectric's shadow application and checks the dialog is showing. It
 * then inserts a row dated today and runs a fresh worker, which must start nothing.
 */
package com.web.ibook.ui.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.web.ibook.ui.activity.SignDialogActivity;

import java.util.Calendar;
import java.util.Collections;
import java.util.UUID;

import app.config.ApiConfig;
import app.util.SpUtil;
import core.reader.app.util.book.BookDbHelper;
import e.B.b.ui.AppInitializer;
import lib.reader.sdk.core.data.local.bean.SignBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignNotificationWorkTest {

    /** Built as WorkManager builds it. */
    private static SignNotificationWork work(Application app) {
        // Ten-argument WorkerParameters: a random id, empty input Data, no tags, default runtime
        // extras and zero run attempts. Runnable::run is a direct executor, so anything handed to
        // it runs on the calling thread. The last four collaborators are null.
        return new SignNotificationWork(app, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null));
    }

    @Test
    public void opensTheReminderAtSignHourOnlyWhileTodayIsNotSigned() {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.init(app);
        // Dropping the static instance makes getInstance build a new helper for this test's
        // application instead of reusing a cached one.
        BookDbHelper.instance = null;
        // MainActivity clears the flag when it enqueues the work
        SpUtil.putBoolean(app, "sign_notification_frist", false);
        int signHour = ApiConfig.signHour;
        // Using the current hour makes the worker's hour match whenever the test runs. The finally
        // block puts the shared static back even if an assertion fails.
        ApiConfig.signHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        try {
            assertEquals(ListenableWorker.Result.success(), work(app).doWork());
            Intent reminder = shadowOf(app).getNextStartedActivity();
            assertEquals(SignDialogActivity.class.getName(), reminder.getComponent().getClassName());
            assertTrue(Robolectric.buildActivity(SignDialogActivity.class, reminder).setup().get().dialog.isShowing());

            SignBean sign = new SignBean();
            // ApiConfig.dateFormat applied to now gives today's date string, which marks today as
            // signed.
            sign.date = ApiConfig.dateFormat.format(System.currentTimeMillis());
            BookDbHelper.getInstance().getSession().getSignBeanDao().insert(sign);
            work(app).doWork();
            // getNextStartedActivity already consumed the first reminder intent above, so null
            // here means the second run started nothing.
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            ApiConfig.signHour = signHour;
        }
    }
}
