/*
 * A request paints a grey "Ad" strip at once and fetches nothing, unlike a real banner, which
 * loads its ad over the network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the ad library's banner (ad services can't be had here). A request shows a plain
 * "Ad" strip in its place; destroy clears it.
 */
public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Loads a banner for the request. */
	public void a(d_2 request) {
		setBackgroundColor(Color.LTGRAY);
		setText("Ad");
	}

	/** Destroy. */
	public void a() {
		setText(null);
	}

	/** Pause. */
	public void b() {
	}

	/** Resume. */
	public void c() {
	}
}
