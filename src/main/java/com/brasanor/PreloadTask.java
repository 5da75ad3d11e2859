/*
 * Reads and raises the count in doInBackground, then onPostExecute passes it to the callback on
 * the main thread.
 */
package com.brasanor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

/**
 * Counts this launch in "rateCounter" off the main thread, while it is below 100, and hands the
 * count to the callback.
 */
public class PreloadTask extends AsyncTask<Context, Void, Integer> {
	final PreloadCallback callback;

	public PreloadTask(PreloadCallback callback) {
		this.callback = callback;
	}

	@Override
	protected Integer doInBackground(Context... contexts) {
		// Only the first Context passed to execute() is read, and passing none fails here.
		SharedPreferences prefs = contexts[0].getSharedPreferences(MainActivity.prefsName, Context.MODE_PRIVATE);
		int rateCounter = prefs.getInt("rateCounter", 0);
		// A stored 100 stays unchanged and is handed on as 100.
		if (rateCounter < 100) {
			rateCounter++;
			prefs.edit().putInt("rateCounter", rateCounter).commit();
		}
		return rateCounter;
	}

	@Override
	protected void onPostExecute(Integer rateCounter) {
		callback.preloadFinished(rateCounter);
	}
}
