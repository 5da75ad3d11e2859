/*
 * Handles the OK button of the rate dialog by opening the store page for the app's own package.
 * Only an ActivityNotFoundException leads to the web fallback, and other exceptions from the first
 * launch are not caught. rateCounter is set to 100 after a successful launch and to 1 when both
 * launches fail, and is committed through the activity's shared editor.
 */
package com.brasanor;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.Luxury.Diamond.LWP.Backgrounds.R;

class RateDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	RateDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			activity.intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + activity.getPackageName()));
			// The counter is written only after startActivity returns, so a failed launch skips
			// straight to the fallback.
			activity.startActivity(activity.intent);
			activity.prefsEditor.putInt("rateCounter", 100);
			activity.prefsEditor.commit();
		} catch (ActivityNotFoundException e) {
			try {
				activity.intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
				activity.startActivity(activity.intent);
				activity.prefsEditor.putInt("rateCounter", 100);
				activity.prefsEditor.commit();
			} catch (Exception ex) {
				Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.rating_error), Toast.LENGTH_SHORT).show();
			
				activity.prefsEditor.putInt("rateCounter", 1);
				activity.prefsEditor.commit();
			}
		}
	}
}
