/*
 * Checks the launcher screen's texts, fonts and orientation. assertScreen() compares the title and
 * the four buttons, in order, against the expected font files.
 */
package com.brasanor;

import static com.brasanor.AppHelpers.launch;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.widget.TextView;

import com.Luxury.Diamond.LWP.Backgrounds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	static void assertScreen(MainActivity activity, String titleFont, String buttonFont) {
		assertEquals("Live Backgrounds", activity.titleView.getText().toString());
		// Robolectric's typeface shadow reports the asset path it was loaded from as the family
		// name.
		assertEquals(titleFont, shadowOf(activity.titleView.getTypeface()).getFontDescription().getFamilyName());
		String[] words = { "Share", "Rate", "More apps", "Set wallpaper" };
		TextView[] buttons = { activity.shareButton, activity.rateButton, activity.moreAppsButton, activity.setWallpaperButton };
		for (int i = 0; i < buttons.length; i++) {
			assertEquals(words[i], buttons[i].getText().toString());
			assertEquals(buttonFont, shadowOf(buttons[i].getTypeface()).getFontDescription().getFamilyName());
		}
	}

	@Test
	public void screenShowsTitleButtonsAndBannerInCustomFonts() throws Exception {
		MainActivity activity = launch();
		assertScreen(activity, "fonts/title.ttf", "fonts/rest.ttf");
		// In these tests the banner view is a TextView showing "Ad".
		assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
		// The activity asks for portrait only.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
	}

	@Test
	@Config(qualifiers = "ja")
	public void listedDeviceLanguageGetsAlternateFonts() throws Exception {
		assertScreen(launch(), "fonts/alt_title.ttf", "fonts/alt_rest.ttf");
	}
}
