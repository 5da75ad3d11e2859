/*
 * Runs after a delay posted by SetWallpaperTouchListener, and calls b() on the activity's
 * interstitial only when that field is non-null, its a() returns true and the
 * fireOnSetLWPBtnClicked string is "YES" (case ignored).
 */
package com.brasanor;

import com.Luxury.Diamond.LWP.Backgrounds.R;

class DelayedInterstitialRunnable implements Runnable {

	final SetWallpaperTouchListener touchListener;

	DelayedInterstitialRunnable(SetWallpaperTouchListener listener) {
		touchListener = listener;
	}
	
	@Override
	public void run() {
		if(touchListener.activity.interstitial != null)
		if(touchListener.activity.interstitial.a()) {
			if(touchListener.activity.getString(R.string.fireOnSetLWPBtnClicked).equalsIgnoreCase("YES")) {
				touchListener.activity.interstitial.b();
			}
		}
	}
}
