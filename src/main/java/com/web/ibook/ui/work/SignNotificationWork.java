/*
 * Runs as a WorkManager job that may pop up the sign-in dialog. doWork looks up today's sign
 * record by formatted date. On the very first run it only flips a stored flag and returns failure.
 * On later runs it opens SignDialogActivity only when no record exists and the device-local hour
 * equals ApiConfig.signHour. Every other path also returns failure.
 */
package com.web.ibook.ui.work;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.web.ibook.ui.activity.SignDialogActivity;

import app.config.ApiConfig;
import app.util.SpUtil;
import lib.reader.sdk.core.data.local.bean.SignBean;
import lib.reader.sdk.core.data.local.manager.SignManager;

import java.util.Calendar;

/**
 * 签到推送
 *
 */
public class SignNotificationWork extends Worker
{
    /**
     * Holds the application context passed to the constructor; doWork uses it for preferences and
     * to start the dialog.
     */
    public Context context;

    public SignNotificationWork(@NonNull Context appContext, @NonNull WorkerParameters params)
    {
        super(appContext, params);
        context = appContext;
    }

    /**
     * Uses the device default time zone: with hour 20, a run at 20:45 returns true and one at
     * 21:00 returns false.
     */
    public final boolean isCurrentHour(int hour) {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.HOUR_OF_DAY) == hour;
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork()
    {
        String datetime = ApiConfig.dateFormat.format(System.currentTimeMillis());
        SignBean signBean = SignManager.getInstance().getSignBean(datetime);
        if (context == null) {
            Log.e("SignNotificationWork", "mContext == null");
            return ListenableWorker.Result.failure();
        }

        // A missing key defaults to true, so the first run ever is treated as first; once this
        // stores false, later runs reach the checks below.
        boolean isFirst = SpUtil.getBoolean(context, "sign_notification_frist", true);
        if (isFirst) {
            Log.e("SignNotificationWork", "Constant.SIGN_NOTIFICATION_FRIST == true");
            SpUtil.putBoolean(context, "sign_notification_frist", false);
            return ListenableWorker.Result.failure();
        }

        Log.e("SignNotificationWork", "SignNotificationWork signBean == null datetime = " + datetime);
        // Both conditions must hold, so a run outside the sign hour shows nothing even when the
        // user has not signed in.
        if (signBean == null && isCurrentHour(ApiConfig.signHour)) {
            Log.e("SignNotificationWork", "signBean == null");
            Intent dialogIntent = new Intent(context, SignDialogActivity.class);
            // NEW_TASK is needed because the application context is not an Activity.
            dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(dialogIntent);
            return ListenableWorker.Result.success();
        }

        return ListenableWorker.Result.failure();
    }
}
