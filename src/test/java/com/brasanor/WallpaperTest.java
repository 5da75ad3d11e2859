/*
 * Covers the set-wallpaper button and both engines. showEngine() builds a service, takes its
 * engine and makes it visible. surfaceCanvas() then lets the tests count the bitmaps and lines
 * that engine drew.
 */
package com.brasanor;

import static com.brasanor.AppHelpers.launch;
import static com.brasanor.AppHelpers.nextStarted;
import static com.brasanor.AppHelpers.withoutStoreApp;
import static com.brasanor.AppHelpers.prefs;
import static com.brasanor.AppHelpers.press;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.Luxury.Diamond.LWP.Backgrounds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	@Test
	public void setWallpaperOpensTheEnabledRainWallpaper() throws Exception {
		MainActivity activity = launch();
		PackageManager pm = activity.getPackageManager();
		ComponentName rain = new ComponentName(activity, RainWallpaperActivity.class);
		// Only the rain wallpaper is enabled, and the button offers that one.
		assertNotEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(rain));
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
				pm.getComponentEnabledSetting(new ComponentName(activity, WallpaperActivity.class)));

		assertEquals(asList(R.drawable.setsel, R.drawable.set), press(activity.setWallpaperButton));
		Intent intent = nextStarted();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		// The live-wallpaper chooser is asked to preselect the rain component.
		assertEquals(rain, intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

		withoutStoreApp(false);
		// With no activity that resolves, the button falls back to the loading_lwp_error toast.
		press(activity.setWallpaperButton);
		assertEquals(activity.getString(R.string.loading_lwp_error), ShadowToast.getTextOfLatestToast());
	}

	/** Makes the service's engine visible as the system does once its surface exists. */
	static WallpaperActivity.BackgroundEngine showEngine(Class<? extends WallpaperActivity> service) {
		// setupService() creates the service and runs onCreate(); onCreateEngine() is then called
		// by hand.
		WallpaperService.Engine engine = Robolectric.setupService(service).onCreateEngine();
		// The engine's surface holder hands out no canvas while mDrawingAllowed is false, so
		// draw() would return early.
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
		engine.onVisibilityChanged(true);
		return (WallpaperActivity.BackgroundEngine) engine;
	}

	/** Robolectric's surface keeps one canvas, which records what was drawn on it. */
	static Canvas surfaceCanvas(WallpaperService.Engine engine) {
		// The canvas sits in a private field of the surface's shadow, so it is read by reflection.
		return ReflectionHelpers.getField(Shadow.extract(engine.getSurfaceHolder().getSurface()), "canvas");
	}

	@Test
	public void engineDrawsCurrentBackground() {
		prefs().edit().putInt("Brojac", 3).commit();
		WallpaperActivity.BackgroundEngine engine = showEngine(WallpaperActivity.class);
		// The first thing drawn is the background bitmap at the top left corner.
		assertTrue(shadowOf(surfaceCanvas(engine)).getDescription().startsWith("Bitmap at (0,0)"));
		assertEquals("bg3.jpg", 0xFF1E90FF, engine.background.getPixel(5, 5));

		prefs().edit().putInt("Brojac", 4).commit();
		// A new index makes currentBackground() decode bg4.jpg instead of reusing bg3.
		engine.onVisibilityChanged(true);
		assertEquals("bg4.jpg", 0xFFFED700, engine.background.getPixel(5, 5));
	}

	@Test
	public void rainEngineDrawsStreaksWhileVisible() {
		// No "Brojac" is stored, so the default index applies; the test expects bg1.jpg.
		WallpaperActivity.BackgroundEngine engine = showEngine(RainWallpaperActivity.class);
		assertEquals("bg1.jpg", 0xFFB22222, engine.background.getPixel(5, 5));
		Canvas canvas = surfaceCanvas(engine);
		// One frame draws DROPS lines.
		assertEquals(RainWallpaperActivity.DROPS, shadowOf(canvas).getLinePaintHistoryCount());
		// One FRAME_MILLIS lets the posted next frame run, adding DROPS more lines.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RainWallpaperActivity.FRAME_MILLIS));
		assertEquals(2 * RainWallpaperActivity.DROPS, shadowOf(canvas).getLinePaintHistoryCount());

		engine.onVisibilityChanged(false);
		// While hidden, the engine drops the pending frame and posts no more, so a whole second
		// adds nothing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(2 * RainWallpaperActivity.DROPS, shadowOf(canvas).getLinePaintHistoryCount());
	}
}
