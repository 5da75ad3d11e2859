package com.google.android.gms.ads;

/**
 * Stand-in for the ad library's listener (ad services can't be had here). The app overrides
 * a(), "loaded", and b(), "closed".
 */
public abstract class a_2 {

	/** The ad has loaded. */
	public void a() {
	}

	/** The shown ad was closed. */
	public void b() {
	}
}
