/*
 * Click handler for a preference in WallpaperSettings that opens a store search for the publisher
 * named in moreLWPsChannelName. It tries the market scheme first, and any exception retries with
 * the web address. If that also fails, it shows gp_error. It always returns true, so the click
 * counts as handled.
 */
package com.brasanor;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.widget.Toast;

import com.Luxury.Diamond.LWP.Backgrounds.R;

class MoreAppsPreferenceListener implements android.preference.Preference.OnPreferenceClickListener {
	final WallpaperSettings settings;

	MoreAppsPreferenceListener(WallpaperSettings ws) {
		settings = ws;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(Intent.ACTION_VIEW);                         //implicitni intent za Google Play
        // The publisher name is appended as is, without encoding.
        intent.setData(Uri.parse("market://search?q=pub:"+settings.getString(R.string.moreLWPsChannelName)));
        try{
        	settings.startActivity(intent);
        }catch(Exception e){
             //ako trziste nije dostupno, pokusava se preko weba
             try{
            	 intent.setData(Uri.parse("http://play.google.com/store/search?q=pub:"+settings.getString(R.string.moreLWPsChannelName)));
            	 settings.startActivity(intent);
            } catch (Exception ex){
            	 Toast.makeText(settings.getApplicationContext(), settings.getString(R.string.gp_error), Toast.LENGTH_SHORT).show();
            }
            
        }
        return true;
    }
	
}
