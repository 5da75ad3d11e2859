/*
 * Polls MainActivity's interstitial on each tick and hands over to interstitial.b() once a()
 * returns true.
 */
package com.brasanor;

import android.os.CountDownTimer;

/**
 * Waits for the interstitial requested on exit: shows it as soon as it has loaded, or finishes
 * the activity when the time runs out.
 */
class ExitCountdown extends CountDownTimer {
	final MainActivity activity;

	ExitCountdown(MainActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if (activity.interstitial.a()) {
			// cancel() comes first so that onFinish() does not also finish the activity later.
			cancel();
			activity.interstitial.b();
		}
	}

	@Override
	public void onFinish() {
		activity.finish();
	}
}
