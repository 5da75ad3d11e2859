/*
 * Runs as a test only to print the app name and the texts of the title and the four buttons. It
 * asserts nothing and does not wait for PreloadTask.
 */
package com.brasanor;

import android.widget.TextView;

import com.Luxury.Diamond.LWP.Backgrounds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as a launcher does and prints what its screen shows (README: start command). */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		// setupActivity creates, starts and resumes MainActivity.
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		System.out.println("\n" + activity.getString(R.string.app_name) + " is running. The screen shows:");
		for (int id : new int[] { R.id.txtAppTitle, R.id.shareBtn, R.id.rateBtn, R.id.moreLWPBtn, R.id.setLWPBtn })
			System.out.println("  [" + ((TextView) activity.findViewById(id)).getText() + "]");
	}
}
