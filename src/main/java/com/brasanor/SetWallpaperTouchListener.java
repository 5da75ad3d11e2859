/*
 * Touch handler for setWallpaperButton. On release it schedules DelayedInterstitialRunnable,
 * disables the wallpaper components MainActivity did not choose, and opens the live wallpaper
 * screen. From Jelly Bean on, it opens the preview for liveWallpaper directly. Below that, it
 * opens the general chooser and first shows a toast naming the app. retValue is true only for
 * press and release.
 */
package com.brasanor;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.Luxury.Diamond.LWP.Backgrounds.R;

class SetWallpaperTouchListener implements View.OnTouchListener {
    final MainActivity activity;

	SetWallpaperTouchListener(MainActivity ma) {
		activity = ma;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		boolean retValue = false;

		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN: {

				activity.setWallpaperButton.setBackgroundResource(R.drawable.setsel);
				retValue = true;
				break;
			}

		case MotionEvent.ACTION_UP: {
				activity.setWallpaperButton.setBackgroundResource(R.drawable.set);
				// A Handler built here posts to this thread's looper, so the interstitial check
				// runs 2000 ms after the release, once the wallpaper screen has been started.
				new Handler().postDelayed(new DelayedInterstitialRunnable(this),2000);

				PackageManager pm = activity.getApplicationContext().getPackageManager();
				// The list holds only the components not chosen in onCreate, so liveWallpaper
				// itself stays enabled.
				for(ComponentName c : activity.wallpaperComponents)
		            pm.setComponentEnabledSetting(c, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);

				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){    //od Jelly Beana se wallpaper moze otvoriti izravno
					Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
					intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, activity.liveWallpaper);
					try{
						activity.startActivity(intent);
					}catch(ActivityNotFoundException e){
						Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.loading_lwp_error), Toast.LENGTH_SHORT).show();
					}
				}
				else{
					// Older versions cannot preselect the component, so the long toast puts
					// app_name in quotes between message1 and message2 to tell the user which one
					// to pick.
					Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.message1) + "'" + activity.getString(R.string.app_name) + "'" + activity.getString(R.string.message2), Toast.LENGTH_LONG).show();
					Intent intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
					try{
						activity.startActivity(intent);
					}catch(ActivityNotFoundException e){
						Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.loading_lwp_error), Toast.LENGTH_SHORT).show();
					}
				}

				retValue = true;
				break;
			}
		}
		return retValue;
	}
}
