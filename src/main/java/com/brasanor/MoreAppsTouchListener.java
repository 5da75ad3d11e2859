/*
 * Touch handler for moreAppsButton. A press shows the setsel background, and a release restores
 * set and opens the publisher search, with the same market-then-web-then-toast fallback used in
 * the settings screen. The intent is stored in the activity's shared intent field, which other
 * listeners also overwrite.
 */
package com.brasanor;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.Luxury.Diamond.LWP.Backgrounds.R;

class MoreAppsTouchListener implements View.OnTouchListener {
	final MainActivity activity;

	MoreAppsTouchListener(MainActivity ma) {
		activity = ma;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		// Returning true on the press is what makes the later ACTION_UP reach this listener.
		case MotionEvent.ACTION_DOWN: {
				activity.moreAppsButton.setBackgroundResource(R.drawable.setsel);
				return true;
			}

		case MotionEvent.ACTION_UP: {
				activity.moreAppsButton.setBackgroundResource(R.drawable.set);
				activity.intent = new Intent(Intent.ACTION_VIEW);                         
	            activity.intent.setData(Uri.parse("market://search?q=pub:" + activity.getString(R.string.moreLWPsChannelName)));
	            try{  							
	            	activity.startActivity(activity.intent); 
	            } catch(Exception e){
	                try{
	                	activity.intent.setData(Uri.parse("http://play.google.com/store/search?q=pub:" + activity.getString(R.string.moreLWPsChannelName)));
	                	activity.startActivity(activity.intent);
	                } catch (Exception ex) {
	                	Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.gp_error), Toast.LENGTH_SHORT).show();
	                }
	            }
	            return true;
			}
		}
		// Other actions, such as a cancelled gesture, return false and leave the pressed
		// background in place.
		return false; 
		}
}
