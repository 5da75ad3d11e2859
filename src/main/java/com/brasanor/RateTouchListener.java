/*
 * Touch handler for rateButton. A press shows the setsel background, and a release restores it and
 * opens the store page for the app's own package. Unlike the dialog listener, the web fallback
 * uses a local intent and leaves the activity's intent field untouched. rateCounter ends at 100
 * after either launch succeeds and at 1 after both fail.
 */
package com.brasanor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.Luxury.Diamond.LWP.Backgrounds.R;

class RateTouchListener implements View.OnTouchListener {

	final MainActivity activity;

	RateTouchListener(MainActivity ma) {
		activity = ma;
	}
	//Android knows that ACTION_VIEW is how you view something and implicitly finds an appropriate application to handle an intent of that type.

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// The press must return true, or the release branch never runs.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
				activity.rateButton.setBackgroundResource(R.drawable.setsel);
				return true;
			
		}

		case MotionEvent.ACTION_UP: {
				activity.rateButton.setBackgroundResource(R.drawable.set);
				try {
					activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=" + activity.getPackageName())));
					// This runs only if the market launch did not throw. Only
					// ActivityNotFoundException moves on to the web address.
					activity.prefsEditor.putInt("rateCounter", 100);
					activity.prefsEditor.commit();
				} catch (ActivityNotFoundException e) {
					//ako trziste nije dostupno, pokusava se preko weba
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
						activity.startActivity(intent);
						activity.prefsEditor.putInt("rateCounter", 100);
						activity.prefsEditor.commit();
					} catch (Exception ex) {
						Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.rating_error), Toast.LENGTH_SHORT).show();
						
						activity.prefsEditor.putInt("rateCounter", 1);
						activity.prefsEditor.commit();
					}


				}
				return true;
			}
		}
		// Actions other than press and release fall through and report the event as unhandled.
		return false;
	}
}
