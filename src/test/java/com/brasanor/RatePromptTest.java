/*
 * Walks the rate prompt through the launch count: it appears on the fifth launch and stops after
 * rating. Each dialog button sets "rateCounter" the same way the main screen's buttons do.
 */
package com.brasanor;

import static com.brasanor.AppHelpers.launch;
import static com.brasanor.AppHelpers.nextStarted;
import static com.brasanor.AppHelpers.withoutStoreApp;
import static com.brasanor.AppHelpers.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.Luxury.Diamond.LWP.Backgrounds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

	static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// AlertDialog handles button clicks through a posted message, so idle() must run before
		// the results are read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void showAndClick(MainActivity activity, int button) {
		// showRateDialog() is called directly, whatever the count.
		activity.showRateDialog();
		click(ShadowAlertDialog.getLatestAlertDialog(), button);
	}

	@Test
	public void fifthLaunchAsksForRatingUntilRated() throws Exception {
		// Launches 1 to 4 show no dialog; the launch after the loop is the fifth.
		for (int i = 1; i < MainActivityPreloadCallback.LAUNCHES_BEFORE_RATE; i++) {
			launch();
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		}
		MainActivity activity = launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.rta_dialog_title), shadowOf(dialog).getTitle().toString());
		assertEquals(activity.getString(R.string.rta_dialog_message), shadowOf(dialog).getMessage().toString());

		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://details?id=" + activity.getPackageName(), nextStarted().getDataString());
		assertEquals(100, prefs().getInt("rateCounter", 0));
		// Clears the recorded dialog so that a later one would show up.
		ShadowAlertDialog.reset();
		// Five more launches leave the count at 100, so none of them matches 5.
		for (int i = 0; i < MainActivityPreloadCallback.LAUNCHES_BEFORE_RATE; i++)
			launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void laterAndRateWithoutStoreApp() throws Exception {
		MainActivity activity = launch();
		// Later is the neutral button, handled by RateCancelListener.
		showAndClick(activity, AlertDialog.BUTTON_NEUTRAL);
		assertEquals(1, prefs().getInt("rateCounter", 0));

		withoutStoreApp(true);
		showAndClick(activity, AlertDialog.BUTTON_POSITIVE);
		assertEquals("http://play.google.com/store/apps/details?id=" + activity.getPackageName(), nextStarted().getDataString());
		assertEquals(100, prefs().getInt("rateCounter", 0));

		withoutStoreApp(false);
		showAndClick(activity, AlertDialog.BUTTON_POSITIVE);
		assertEquals(activity.getString(R.string.rating_error), ShadowToast.getTextOfLatestToast());
		// A failed rating resets the count to 1 instead of leaving it at 100.
		assertEquals(1, prefs().getInt("rateCounter", 0));
	}
}
