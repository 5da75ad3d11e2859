/*
 * Handles two broadcasts: the device boot action and an action equal to the app's own package
 * name. Both paths first load the stored picture index "Brojac" from the prefs file named by
 * MainActivity.prefsName and decode the matching image from the gfx assets. On boot it only
 * re-arms the alarm through AlarmScheduler. On the package action it also posts a notification
 * carrying that image, advances the index and saves it. MainActivity arms the first alarm, so the
 * chain only keeps running while this index stays in range.
 */
package com.brasanor;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.app.at;
import android.support.v4.app.av;

import com.Luxury.Diamond.LWP.Backgrounds.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Nakon pokretanja uredaja ponovno postavlja alarm; na svaki alarm prikazuje notifikaciju
 * sa sljedecom slikom pozadine i postavlja sljedeci alarm.
 */
public class AlarmReceiver extends BroadcastReceiver {
    public Bitmap bitmap;
    InputStream inStream;


    @Override
    public void onReceive(Context context, Intent intent) {

        SharedPreferences prefs = context.getSharedPreferences(MainActivity.prefsName, Context.MODE_PRIVATE);
        // With no stored index the default is the total minus 5; for example, a totalNumOfBgds of
        // 20 starts at 15, so the first notification shows bg16.jpg.
        int currentImgInd = prefs.getInt("Brojac", Integer.parseInt(context.getString(R.string.totalNumOfBgds)) - 5);
        AssetManager assetManager = context.getAssets();

        // Asset names are one-based: index 0 loads bg1.jpg. A failed open is only printed, and the
        // notification is still built with whatever bitmap holds.
        try {
            //uèitavanje slike iz gfx foldera
            inStream = assetManager.open("gfx/bg" + (currentImgInd + 1) + ".jpg");
            bitmap = BitmapFactory.decodeStream(inStream);
            inStream.close();

        } catch (IOException e)

        {
            e.printStackTrace();
        }

        // akcija alarma za notifikaciju je package name aplikacije
        if (intent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)) {

            // Re-arms only while the index is at most total minus 1. With a total of 20, index 19
            // re-arms and index 20 does not, so once the last image has been shown a reboot does
            // not restart the chain.
            if (currentImgInd <= Integer.parseInt(context.getString(R.string.totalNumOfBgds)) - 1) {
                AlarmScheduler alarmScheduler = new AlarmScheduler(context);
                alarmScheduler.cancelAlarm();
                alarmScheduler.setAlarm();
            }
        } else if (intent.getAction().equalsIgnoreCase(context.getPackageName())) {

            Intent myIntent = new Intent(context, MainActivity.class);     //ovo se izvršava kada korisnik stisne notifikaciju
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // With request code 0 and FLAG_UPDATE_CURRENT, every notification reuses the same
            // PendingIntent. The flags on myIntent open MainActivity as a fresh task.
            PendingIntent appIntent = PendingIntent.getActivity(context, 0, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // notifikacijski manager i builder

            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);


            av notificationBuilder = new av(context)
                    .a(R.drawable.ic_launcher)
                    .a(context.getString(R.string.notification_from))
                    .b(context.getString(R.string.notification_main_text))
                    .a(true)
                    .b(Color.WHITE)
                    .a(new at().a(bitmap));

            notificationBuilder.a(appIntent);
            notificationBuilder.a(R.drawable.ic_launcher,context.getString(R.string.notification_icon_text),appIntent);

            // The fixed id 1250 makes each new notification replace the previous one instead of
            // stacking.
            notificationManager.notify(1250, notificationBuilder.a());


            //promjena background slike po notifikaciji

            currentImgInd++;
            // The increment comes before the range check. After bg20.jpg is shown from index 19,
            // the index becomes 20, no alarm is set and the chain stops.
            AlarmScheduler alarmScheduler = new AlarmScheduler(context);
            if (currentImgInd <= Integer.parseInt(context.getString(R.string.totalNumOfBgds)) - 1) {
                alarmScheduler.cancelAlarm();
                alarmScheduler.setAlarm();
            }

            // The advanced index is saved even when no new alarm is set, so later broadcasts see
            // the end of the sequence.
            SharedPreferences.Editor e = prefs.edit();
            e.putInt("Brojac", currentImgInd);
            e.commit();
            e.apply();

        }
    }
}
