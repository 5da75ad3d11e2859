package com.brasanor;

/** Told by PreloadTask when it is done. */
public interface PreloadCallback {

	/** rateCounter is the launch count saved as "rateCounter" (100 once the app was rated). */
	void preloadFinished(int rateCounter);
}
