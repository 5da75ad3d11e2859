/*
 * Opens WallpaperSettings with Robolectric and checks how the stored "Reklama" count governs the
 * interstitial. It also checks where the "moreApps" preference leads as the store app and then the
 * browser are removed.
 */
package com.brasanor;

import static com.brasanor.AppHelpers.nextStarted;
import static com.brasanor.AppHelpers.withoutStoreApp;
import static com.brasanor.AppHelpers.prefs;
import static org.junit.Assert.assertEquals;

import android.preference.Preference;

import com.Luxury.Diamond.LWP.Backgrounds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingsTest {

	static WallpaperSettings open() {
		// A new activity is built each time; only the preference count carries over.
		return Robolectric.buildActivity(WallpaperSettings.class).setup().get();
	}

	@Test
	public void everyThirdOpeningShowsTheInterstitial() {
		// Six openings cover two full cycles of three.
		for (int opening = 1; opening <= 6; opening++) {
			WallpaperSettings settings = open();
			assertEquals("shown on opening " + opening, opening % 3 != 0, settings.interstitial.a());
			assertEquals(opening % 3, prefs().getInt("Reklama", -1));
		}
	}

	@Test
	public void moreAppsSearchesStoreThenWebThenToast() throws Exception {
		WallpaperSettings settings = open();
		Preference moreApps = settings.findPreference("moreApps");
		// Calls the listener directly rather than clicking the list item.
		moreApps.getOnPreferenceClickListener().onPreferenceClick(moreApps);
		assertEquals("market://search?q=pub:Sample Publisher", nextStarted().getDataString());

		withoutStoreApp(true);
		moreApps.getOnPreferenceClickListener().onPreferenceClick(moreApps);
		assertEquals("http://play.google.com/store/search?q=pub:Sample Publisher", nextStarted().getDataString());

		withoutStoreApp(false);
		moreApps.getOnPreferenceClickListener().onPreferenceClick(moreApps);
		// With nothing to resolve, the search ends in the gp_error toast.
		assertEquals(settings.getString(R.string.gp_error), ShadowToast.getTextOfLatestToast());
	}
}
