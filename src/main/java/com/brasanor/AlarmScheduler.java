/*
 * alarmIntent() builds the same broadcast every time, so cancelAlarm() finds and removes what
 * setAlarm() set.
 */
package com.brasanor;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Sets and cancels the alarm for the next background image. The alarm broadcasts to AlarmReceiver
 * with the package name as its action, one day after it is set.
 */
public class AlarmScheduler {
	final Context context;

	public AlarmScheduler(Context context) {
		this.context = context;
	}

	PendingIntent alarmIntent() {
		Intent intent = new Intent(context, AlarmReceiver.class);
		intent.setAction(context.getPackageName());
		// Request code 0 and a fixed action make each call match the earlier PendingIntent, and
		// FLAG_UPDATE_CURRENT reuses it.
		return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	public void setAlarm() {
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// An equal intent replaces a pending alarm, so repeated calls still leave only one.
		am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, alarmIntent());
	}

	public void cancelAlarm() {
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.cancel(alarmIntent());
	}
}
