/*
 * Touch handler for shareButton. A press shows the setsel background, and a release restores it
 * and offers a plain-text share of the store address built from the app's own package name through
 * a chooser titled "Share Text". Any exception while starting the chooser shows share_error
 * instead.
 */
package com.brasanor;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.Luxury.Diamond.LWP.Backgrounds.R;

class ShareTouchListener implements View.OnTouchListener {
	final MainActivity activity;

	ShareTouchListener(MainActivity ma) {
		activity = ma;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
				activity.shareButton.setBackgroundResource(R.drawable.setsel);
				// Returning true here is needed for the release to be delivered.
				return true;
			
		}

		case MotionEvent.ACTION_UP: {
				activity.shareButton.setBackgroundResource(R.drawable.set);
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
				try{
					
					activity.startActivity(Intent.createChooser(sendIntent,"Share Text"));
				}
				catch(Exception e){
					Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.share_error), Toast.LENGTH_SHORT).show();
				}
				return true;
			}
		}
		// Other actions return false and leave the pressed background in place.
		return false;
	}
}
