/*
 * RainEngine reuses BackgroundEngine.draw(), which calls drawOver() after painting the background.
 * drawOver() moves the streaks and posts the next frame, so frames chain through the Handler only
 * while the engine is visible.
 */
package com.brasanor;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;

import java.util.Random;

/** The rain mode: the same background with rain streaks falling over it while it is visible. */
public class RainWallpaperActivity extends WallpaperActivity {
	static final int DROPS = 60;
	static final long FRAME_MILLIS = 40;

	@Override
	public Engine onCreateEngine() {
		return new RainEngine();
	}

	class RainEngine extends BackgroundEngine {
		final Handler handler = new Handler();
		/**
		 * There is only one Runnable instance, so removeCallbacks() can find the frame posted
		 * earlier.
		 */
		final Runnable nextFrame = this::draw;
		final Random random = new Random();
		final Paint paint = new Paint();
		// Streak positions as fractions of the screen's width and height.
		final float[] dropX = new float[DROPS], dropY = new float[DROPS];

		RainEngine() {
			paint.setColor(Color.argb(170, 200, 220, 255));
			paint.setStrokeWidth(2);
			for (int i = 0; i < DROPS; i++) {
				dropX[i] = random.nextFloat();
				dropY[i] = random.nextFloat();
			}
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			// Dropping the pending frame before super, which draws when visible, keeps a single
			// chain of frames.
			handler.removeCallbacks(nextFrame);
			super.onVisibilityChanged(visible);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			handler.removeCallbacks(nextFrame);
		}

		@Override
		void drawOver(Canvas canvas) {
			int width = canvas.getWidth(), height = canvas.getHeight();
			for (int i = 0; i < DROPS; i++) {
				float x = dropX[i] * width, y = dropY[i] * height;
				canvas.drawLine(x, y, x - 3, y + 24, paint);
				// Each frame moves a streak down by 0.03 of the height. Starting from the top, it
				// passes 1 after 34 frames, which is about 1.4 s at 40 ms a frame.
				dropY[i] += 0.03f;
				if (dropY[i] > 1) {
					dropY[i] = 0;
					dropX[i] = random.nextFloat();
				}
			}
			handler.removeCallbacks(nextFrame);
			if (visible)
				handler.postDelayed(nextFrame, FRAME_MILLIS);
		}
	}
}
