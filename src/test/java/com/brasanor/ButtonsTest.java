/*
 * Each test launches MainActivity, presses one of its buttons with press() and reads the started
 * intent through nextStarted(). The last test takes the store app away, then the browser, to reach
 * the web links and then the error toasts.
 */
package com.brasanor;

import static com.brasanor.AppHelpers.launch;
import static com.brasanor.AppHelpers.nextStarted;
import static com.brasanor.AppHelpers.withoutStoreApp;
import static com.brasanor.AppHelpers.prefs;
import static com.brasanor.AppHelpers.press;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.Luxury.Diamond.LWP.Backgrounds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ButtonsTest {
	/**
	 * The store address has no scheme: share sends it with https, and the rate fallback opens it
	 * with http.
	 */
	static final String DETAILS = "play.google.com/store/apps/details?id=com.Luxury.Diamond.LWP.Backgrounds";
	static final String SEARCH = "play.google.com/store/search?q=pub:Sample Publisher";

	@Test
	public void shareOffersStoreLink() throws Exception {
		MainActivity activity = launch();
		// The button shows setsel while pressed and set again after the finger lifts.
		assertEquals(asList(R.drawable.setsel, R.drawable.set), press(activity.shareButton));
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertEquals("https://" + DETAILS, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateOpensStorePage() throws Exception {
		MainActivity activity = launch();
		assertEquals(asList(R.drawable.setsel, R.drawable.set), press(activity.rateButton));
		assertEquals("market://details?id=com.Luxury.Diamond.LWP.Backgrounds", nextStarted().getDataString());
		// Rating stores 100, so PreloadTask stops counting and the prompt never fires.
		assertEquals(100, prefs().getInt("rateCounter", 0));
	}

	@Test
	public void moreAppsSearchesPublisher() throws Exception {
		MainActivity activity = launch();
		assertEquals(asList(R.drawable.setsel, R.drawable.set), press(activity.moreAppsButton));
		assertEquals("market://search?q=pub:Sample Publisher", nextStarted().getDataString());
	}

	@Test
	public void withoutStoreAppWebThenError() throws Exception {
		MainActivity activity = launch();
		withoutStoreApp(true);
		press(activity.rateButton);
		assertEquals("http://" + DETAILS, nextStarted().getDataString());
		// Rating through the web still counts as rated.
		assertEquals(100, prefs().getInt("rateCounter", 0));
		press(activity.moreAppsButton);
		// More apps falls back the same way, to the publisher search page.
		assertEquals("http://" + SEARCH, nextStarted().getDataString());

		withoutStoreApp(false);
		press(activity.rateButton);
		assertEquals(activity.getString(R.string.rating_error), ShadowToast.getTextOfLatestToast());
		// When rating fails, the count drops back to 1, so the prompt comes again.
		assertEquals(1, prefs().getInt("rateCounter", 0));
		press(activity.moreAppsButton);
		assertEquals(activity.getString(R.string.gp_error), ShadowToast.getTextOfLatestToast());
		press(activity.shareButton);
		// Even the share chooser fails when no activity resolves.
		assertEquals(activity.getString(R.string.share_error), ShadowToast.getTextOfLatestToast());
	}
}
