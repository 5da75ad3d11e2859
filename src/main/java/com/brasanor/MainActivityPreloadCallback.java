/*
 * Runs on the main thread with PreloadTask's count.
 */
package com.brasanor;

/** Shows the rate dialog on the launch that brings the count to LAUNCHES_BEFORE_RATE. */
class MainActivityPreloadCallback implements PreloadCallback {
	static final int LAUNCHES_BEFORE_RATE = 5;

	final MainActivity activity;

	MainActivityPreloadCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void preloadFinished(int rateCounter) {
		// Equality is used: a stored 100 never matches, and after a reset to 1 the fourth launch
		// reaches 5.
		if (rateCounter == LAUNCHES_BEFORE_RATE)
			activity.showRateDialog();
	}
}
