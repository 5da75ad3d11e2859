/*
 * Visibility and surface changes call draw(). draw() takes the cached bitmap from
 * currentBackground() and lets drawOver() paint on top before posting the canvas.
 */
package com.brasanor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.Luxury.Diamond.LWP.Backgrounds.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Live wallpaper that shows the current background, gfx/bg{Brojac}.jpg, scaled to fill the screen.
 * Each alarm raises "Brojac", so the next redraw shows the image it announced.
 */
public class WallpaperActivity extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new BackgroundEngine();
	}

	class BackgroundEngine extends Engine {
		boolean visible;
		int backgroundIndex;
		Bitmap background;

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			if (visible)
				draw();
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			draw();
		}

		// Same default as AlarmReceiver: five below the last background.
		Bitmap currentBackground() {
			// For example, a total of 6 shows bg1.jpg until the first alarm stores a value.
			int index = getSharedPreferences(MainActivity.prefsName, MODE_PRIVATE).getInt("Brojac",
					Integer.parseInt(getString(R.string.totalNumOfBgds)) - 5);
			// On IOException the old bitmap and index stay, and the next draw tries again.
			if (background == null || index != backgroundIndex) {
				try (InputStream in = getAssets().open("gfx/bg" + index + ".jpg")) {
					background = BitmapFactory.decodeStream(in);
					backgroundIndex = index;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return background;
		}

		void draw() {
			SurfaceHolder holder = getSurfaceHolder();
			Canvas canvas = holder.lockCanvas();
			// lockCanvas() gives null when there is no surface to draw on yet.
			if (canvas == null)
				return;
			try {
				Bitmap bitmap = currentBackground();
				if (bitmap != null)
					canvas.drawBitmap(bitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
				drawOver(canvas);
			} finally {
				// Posting in finally keeps the surface from staying locked if drawOver() throws.
				holder.unlockCanvasAndPost(canvas);
			}
		}

		/** What the wallpaper draws over the background. */
		void drawOver(Canvas canvas) {
		}
	}
}
