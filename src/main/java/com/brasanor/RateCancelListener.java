/*
 * Writes through MainActivity's prefsEditor. The next launch makes the count 2, so
 * LAUNCHES_BEFORE_RATE is reached again after four launches.
 */
package com.brasanor;

import android.content.DialogInterface;

/** Neutral button of the rating dialog: the count starts again from 1, so the prompt comes back. */
class RateCancelListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	RateCancelListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.prefsEditor.putInt("rateCounter", 1);
		activity.prefsEditor.commit();
	}
}
