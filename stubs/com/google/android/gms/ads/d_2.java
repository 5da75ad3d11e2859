/*
 * Building hands back this same builder rather than a separate request object.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ad library's request builder (ad services can't be had here). The request it
 * builds carries nothing, so the builder stands for it.
 */
public class d_2 {

	/** Builds the request. */
	public d_2 a() {
		return this;
	}
}
