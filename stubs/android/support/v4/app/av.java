/*
 * Each method forwards to one platform Notification.Builder call and returns this for chaining;
 * a() with no arguments builds the notification.
 */
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Stand-in for the old support library's notification builder (it can't be had here), handing on
 * to android.app.Notification.Builder.
 */
public class av {
	private final Notification.Builder builder;

	public av(Context context) {
		builder = new Notification.Builder(context);
	}

	/** Small icon. */
	public av a(int icon) {
		builder.setSmallIcon(icon);
		return this;
	}

	/** Title. */
	public av a(CharSequence title) {
		builder.setContentTitle(title);
		return this;
	}

	/** Text. */
	public av b(CharSequence text) {
		builder.setContentText(text);
		return this;
	}

	/** Auto cancel. */
	public av a(boolean autoCancel) {
		builder.setAutoCancel(autoCancel);
		return this;
	}

	/** Accent colour. */
	public av b(int color) {
		builder.setColor(color);
		return this;
	}

	/** Style. */
	public av a(at style) {
		builder.setStyle(style.style);
		return this;
	}

	/** Content intent. */
	public av a(PendingIntent intent) {
		builder.setContentIntent(intent);
		return this;
	}

	/** Adds an action button. */
	public av a(int icon, CharSequence title, PendingIntent intent) {
		builder.addAction(icon, title, intent);
		return this;
	}

	/** Builds the notification. */
	public Notification a() {
		return builder.build();
	}
}
