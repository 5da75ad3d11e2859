/*
 * Drives the back button and ExitCountdown on Robolectric's paused main looper. pass() moves the
 * looper's clock to check when the interstitial is shown and when the activity finishes.
 */
package com.brasanor;

import static com.brasanor.AppHelpers.launch;
import static com.brasanor.AppHelpers.press;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

	static void pass(long millis) {
		// idleFor advances the looper's clock and runs whatever falls due, including
		// CountDownTimer ticks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void backShowsLoadedInterstitialAndFinishes() throws Exception {
		MainActivity activity = launch();
		activity.onBackPressed();
		assertFalse("shown", activity.interstitial.a());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void afterSetWallpaperShowedTheAdBackWaitsForANewOne() throws Exception {
		MainActivity activity = launch();
		press(activity.setWallpaperButton);
		// Checking at 1900 ms and again at 2000 ms brackets the change within 100 ms.
		pass(1900);
		assertTrue(activity.interstitial.a());
		pass(100);
		assertFalse("shown 2 s after touch up", activity.interstitial.a());

		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		// pass(0) runs what back queued, including the countdown's first tick.
		pass(0);
		assertFalse("the new ad shown", activity.interstitial.a());
		assertTrue("finished when it closed", activity.isFinishing());
	}

	@Test
	public void countdownFinishesWhenNoAdLoads() throws Exception {
		MainActivity activity = launch();
		activity.interstitial = new com.google.android.gms.ads.f(activity);
		// The countdown is 1200 ms in 200 ms ticks: the activity is still open at 1100 and
		// finished at 1200.
		new ExitCountdown(activity, 1200, 200).start();
		pass(1100);
		assertFalse(activity.isFinishing());
		pass(100);
		assertTrue(activity.isFinishing());
	}
}
