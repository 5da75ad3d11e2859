/*
 * A load always succeeds and notifies the listener within the call, and showing draws nothing and
 * reports the ad closed at once, unlike a real interstitial, which loads asynchronously and can
 * fail.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad library's interstitial (ad services can't be had here). A load succeeds at
 * once; showing it shows nothing real, uses the ad up and tells the listener it closed.
 */
public class f {
	private a_2 listener;
	private boolean loaded;

	public f(Context context) {
	}

	/** Sets the ad unit id. */
	public void a(String unitId) {
	}

	/** Sets the listener. */
	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** Loads an ad for the request. */
	public void a(d_2 request) {
		loaded = true;
		if (listener != null)
			listener.a();
	}

	/** Whether an ad is loaded and not yet shown. */
	public boolean a() {
		return loaded;
	}

	/** Shows the loaded ad. */
	public void b() {
		if (!loaded)
			return;
		loaded = false;
		if (listener != null)
			listener.b();
	}
}
