/*
 * When its a() callback fires, it counts visits in settings.adCounter if fireOnEnterSettings is
 * above 0, calls b() on the settings interstitial when the count reaches that number, and saves
 * the count under "Reklama". For example, with a value of 3 the counts go 1, 2, then b() runs and
 * 0 is stored.
 */
package com.brasanor;

import android.content.SharedPreferences;

import com.Luxury.Diamond.LWP.Backgrounds.R;
import com.google.android.gms.ads.a_2;

class SettingsAdListener extends a_2 {
	final WallpaperSettings settings;

	SettingsAdListener(WallpaperSettings settings) {
		this.settings = settings;
	}

	@Override
	public void a() { 
		if(Integer.parseInt(settings.getString(R.string.fireOnEnterSettings)) > 0){
			++settings.adCounter;
			if(settings.adCounter == Integer.parseInt(settings.getString(R.string.fireOnEnterSettings))) {
				settings.adCounter = 0;
				settings.interstitial.b();
			}
		}

		// The count is saved even when fireOnEnterSettings is 0, in which case it stays unchanged.
		SharedPreferences.Editor edit = settings.prefs.edit();
		edit.putInt("Reklama", settings.adCounter);
		edit.commit();
		edit.apply();
	}
	
}
