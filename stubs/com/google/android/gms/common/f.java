/*
 * Always reports 0 (available), whatever the device has installed.
 */
package com.google.android.gms.common;

import android.content.Context;

/** Stand-in for the Play services availability check (it can't be had here): always available. */
public class f {

	/** Returns 0, the code for "available". */
	public static int a(Context context) {
		return 0;
	}
}
