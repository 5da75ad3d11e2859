/*
 * Everything is set up in onCreate: the preference screen, the "moreApps" listener, the "Reklama"
 * count, and then the interstitial with SettingsAdListener, which is given this activity.
 */
package com.brasanor;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.Luxury.Diamond.LWP.Backgrounds.R;
import com.google.android.gms.ads.d_2;

/**
 * The wallpapers' settings screen: a "more apps" preference, and an interstitial counted by
 * SettingsAdListener on each opening.
 */
public class WallpaperSettings extends PreferenceActivity {
	SharedPreferences prefs;
	int adCounter;
	com.google.android.gms.ads.f interstitial;

	/**
	 * addPreferencesFromResource() and findPreference() on PreferenceActivity are deprecated.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
		findPreference("moreApps").setOnPreferenceClickListener(new MoreAppsPreferenceListener(this));

		prefs = getSharedPreferences(MainActivity.prefsName, MODE_PRIVATE);
		// This is 0 on the first opening; WallpaperSettingsTest expects 1, 2, 0 over three
		// openings.
		adCounter = prefs.getInt("Reklama", 0);

		interstitial = new com.google.android.gms.ads.f(this);
		interstitial.a(getString(R.string.interstitialNum));
		interstitial.a(new SettingsAdListener(this));
		interstitial.a(new d_2().a());
	}
}
