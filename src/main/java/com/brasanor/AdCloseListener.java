/*
 * Overrides b() of a_2 from com.google.android.gms.ads so that it finishes the MainActivity passed
 * in.
 */
package com.brasanor;

import com.google.android.gms.ads.a_2;

/** Finishes the activity when the interstitial shown on exit is closed. */
class AdCloseListener extends a_2 {
	final MainActivity activity;

	AdCloseListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void b() {
		activity.finish();
	}
}
