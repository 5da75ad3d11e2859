/*
 * launch() starts MainActivity and waits for its PreloadTask. withoutStoreApp() decides which
 * intents resolve, and nextStarted() shows which one the app started.
 */
package com.brasanor;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

/** Steps the tests share: launching the app, touching a button, choosing which activities exist. */
final class AppHelpers {
	/**
	 * A fake browser activity that withoutStoreApp() adds or removes.
	 */
	static final ComponentName BROWSER = new ComponentName("test.browser", "Browser");

	/** Starts MainActivity and lets its PreloadTask hand its count on. */
	static MainActivity launch() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// AsyncTask runs its tasks one after another: once a later one ran, PreloadTask's result is posted.
		FutureTask<Void> after = new FutureTask<>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(after);
		// get() blocks until the marker has run, which is after PreloadTask's doInBackground.
		// idle() then runs onPostExecute, so a fifth-launch dialog is already showing when
		// launch() returns.
		after.get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.prefsName, Context.MODE_PRIVATE);
	}

	/** Touches the view down and up as a finger does; returns its background after each. */
	static List<Integer> press(View view) {
		List<Integer> backgrounds = new ArrayList<>();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
			// Gives the resource id the background drawable was inflated from, which the tests
			// compare with R.drawable.setsel and R.drawable.set.
			backgrounds.add(shadowOf(view.getBackground()).getCreatedFromResId());
		}
		return backgrounds;
	}

	/** From now on only installed activities start: no store app, and a browser for http or nothing. */
	static void withoutStoreApp(boolean browser) throws Exception {
		// With checks on, starting an activity that nothing resolves throws
		// ActivityNotFoundException, which the app turns into its error toasts.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		if (!browser) {
			// This also undoes an earlier call with true, leaving nothing that resolves.
			pm.removeActivity(BROWSER);
			return;
		}
		pm.addActivityIfNotPresent(BROWSER);
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("http");
		pm.addIntentFilterForActivity(BROWSER, filter);
	}

	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
}
