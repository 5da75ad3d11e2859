/*
 * Holds a platform BigPictureStyle that av.a(at) passes to its builder.
 */
package android.support.v4.app;

import android.app.Notification;
import android.graphics.Bitmap;

/**
 * Stand-in for the old support library's big-picture notification style (it can't be had here),
 * handing on to android.app.Notification.BigPictureStyle.
 */
public class at {
	final Notification.BigPictureStyle style = new Notification.BigPictureStyle();

	/** Sets the big picture. */
	public at a(Bitmap picture) {
		style.bigPicture(picture);
		return this;
	}
}
