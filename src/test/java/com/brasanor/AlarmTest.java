/*
 * Drives AlarmScheduler and the app's receivers through Robolectric. Each test lets a launch or a
 * boot broadcast set the alarm, takes the alarm out of ShadowAlarmManager and sends it by hand. It
 * then checks the notification, the "Brojac" count and whether another alarm followed.
 */
package com.brasanor;

import static com.brasanor.AppHelpers.launch;
import static com.brasanor.AppHelpers.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The shadow records every alarm set on the application's AlarmManager.
	 */
	final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

	/** The one alarm set, cleared so that the next one can be told apart. */
	PendingIntent takeAlarm() {
		assertEquals(1, alarms.getScheduledAlarms().size());
		PendingIntent alarm = alarms.getNextScheduledAlarm().operation;
		// This works because cancelAlarm() builds an intent equal to the scheduled one.
		new AlarmScheduler(app).cancelAlarm();
		return alarm;
	}

	void deliver(PendingIntent alarm) throws Exception {
		alarm.send();
		// Sending only queues the broadcast; idle() runs the receiver on the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void firstLaunchSetsAlarmThatPostsNextBackground() throws Exception {
		launch();
		assertFalse(prefs().getBoolean("PrviPut", true));
		PendingIntent alarm = takeAlarm();
		assertEquals(app.getPackageName(), shadowOf(alarm).getSavedIntent().getAction());
		launch();
		// The second launch finds "PrviPut" false and sets no alarm.
		assertNull("only the first launch sets it", alarms.getNextScheduledAlarm());

		deliver(alarm);
		// 1250 is the id the receiver posts its notification under.
		Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1250);
		assertEquals("New background", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("A new background image is ready.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		Bitmap picture = notification.extras.getParcelable(Notification.EXTRA_PICTURE);
		// The pixel tells which asset the notification's picture came from.
		assertEquals("bg2.jpg", 0xFF228B22, picture.getPixel(5, 5));
		assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		// The delivery raised "Brojac" to 2 and announced bg2.jpg; the next delivery makes it 3.
		assertEquals(2, prefs().getInt("Brojac", 0));
		deliver(takeAlarm());
		assertEquals(3, prefs().getInt("Brojac", 0));
	}

	@Test
	public void lastBackgroundSetsNoFurtherAlarm() throws Exception {
		// On delivery 5 becomes 6, the last background, so the receiver schedules nothing more.
		prefs().edit().putInt("Brojac", 5).commit();
		new AlarmScheduler(app).setAlarm();
		deliver(takeAlarm());
		assertEquals(6, prefs().getInt("Brojac", 0));
		assertNull(alarms.getNextScheduledAlarm());
	}

	@Test
	public void bootSetsAlarmAgainUntilLastBackground() throws Exception {
		prefs().edit().putInt("Brojac", 5).commit();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		// At 5 a boot sets the alarm again; at 6 it does not.
		takeAlarm();

		prefs().edit().putInt("Brojac", 6).commit();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(alarms.getNextScheduledAlarm());
	}
}
