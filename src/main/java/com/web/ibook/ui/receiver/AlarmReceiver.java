/*
 * Schedules and handles the exact daily wake-up alarm that drives the sign-in reminder.
 * scheduleDailyAlarm computes tomorrow at ApiConfig.signHour:signMinute in GMT+8 and registers a
 * broadcast PendingIntent aimed back at this same receiver. onReceive looks up today's sign record
 * by formatted date and opens SignDialogActivity when none exists. It then re-arms the alarm, so
 * the daily chain continues only while each firing reaches that reschedule call.
 */
package com.web.ibook.ui.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.web.ibook.ui.activity.SignDialogActivity;

import app.config.ApiConfig;
import app.util.SpUtil;
import lib.reader.sdk.core.data.local.bean.SignBean;
import lib.reader.sdk.core.data.local.manager.SignManager;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 采用 AlarmManager 实现推送功能
 *
 */
public class AlarmReceiver extends BroadcastReceiver
{
	/**
	 * 设置次日签到时间的提醒
	 */
	public final void scheduleDailyAlarm(Context context)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.setTimeInMillis(System.currentTimeMillis());
		// Changing the zone keeps the current instant, so the hour and minute set below are read
		// as GMT+8 wall-clock time rather than device time.
		calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));

		calendar.set(Calendar.HOUR_OF_DAY, ApiConfig.signHour);
		calendar.set(Calendar.MINUTE, ApiConfig.signMinute);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		// A day is always added, even when today's target time is still ahead: called at 08:00
		// with signHour 10, the alarm fires tomorrow at 10:00, not today.
		calendar.add(Calendar.DAY_OF_MONTH, 1);

		Intent alarmIntent = new Intent(context, AlarmReceiver.class);
		// Request code 0 with the same explicit intent yields an equal PendingIntent on every
		// call, so each new setExact replaces the pending alarm instead of stacking another.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, 0);

		AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// setExact needs API 19, and this method has no guard of its own, so callers must check
		// the version as onReceive does.
		alarm.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		String datetime = ApiConfig.dateFormat.format(System.currentTimeMillis());
		SignBean signBean = SignManager.getInstance().getSignBean(datetime);
		Log.e("AlarmReceiver", "AlarmReceiver signBean == null datetime = " + datetime);
		// A record for today means the user already signed in and no dialog is shown; both
		// branches open the same activity, but the logged-out one also clears activities above it.
		if (signBean == null) {
			if (SpUtil.isLoggedIn()) {
				Intent dialogIntent = new Intent(context, SignDialogActivity.class);
				// NEW_TASK is required because a receiver's context is not an Activity.
				dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(dialogIntent);
			} else {
				Intent dialogIntent = new Intent(context, SignDialogActivity.class);
				dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(dialogIntent);
			}
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// 设置定时，实现每天执行一次某功能
			scheduleDailyAlarm(context);
		}
	}
}
