/*
 * Robolectric tests drive MainActivity through its buttons and check the preview, the toasts, the
 * wallpaper and the saved file. Each test starts from a new activity made in launch, with c1 shown
 * first, h2 one step on and h60 at the wrap-around end.
 */
package com.elvino.desigirls_hotgirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import gif.decoder.GifRun;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	@Before
	public void launch() {
		activity = Robolectric.setupActivity(MainActivity.class);
	}

	/**
	 * Views are matched by their visible text, so renaming a button label breaks these tests. With
	 * no match, get(0) throws, and with several matches the first one found is clicked.
	 */
	private void click(String text) {
		ArrayList<View> found = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	private int shownImage() {
		ImageView preview = activity.findViewById(R.id.backgroundPreview);
		// Compares the resource id that the shadow recorded, not pixels.
		return shadowOf(preview.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void launchShowsFirstImage() {
		assertEquals(R.drawable.c1, shownImage());
	}

	@Test
	public void animatedHeaderDrawsWhileSurfaceExists() {
		SurfaceView sv = activity.findViewById(R.id.surfaceView1);
		SurfaceHolder holder = sv.getHolder();
		// Robolectric makes no real surface, so the test calls GifRun's surface callbacks itself.
		// surfaceDestroyed joins the drawer thread, so the test finishes only once that thread
		// stops.
		for (SurfaceHolder.Callback callback : shadowOf(sv).getFakeSurfaceHolder().getCallbacks()) {
			if (callback instanceof GifRun) {
				callback.surfaceCreated(holder);
				callback.surfaceDestroyed(holder);
				return;
			}
		}
		throw new AssertionError("GifRun is not registered on surfaceView1");
	}

	@Test
	public void nextStepsForwardAndWrapsFromLastToFirst() {
		click("Next");
		assertEquals(R.drawable.h2, shownImage());
		// This call must leave the last image shown, so that the following Next wraps to c1.
		activity.changePreviewImage(50);
		click("Next");
		assertEquals(R.drawable.c1, shownImage());
	}

	@Test
	public void previousWrapsFromFirstToLast() {
		click("Previous");
		assertEquals(R.drawable.h60, shownImage());
	}

	@Test
	public void setAsWallpaperSetsCurrentImage() throws Exception {
		click("Next");
		click("Set");
		// The wallpaper is set on a worker thread and its toast follows a Handler message, so the
		// loop idles the main looper until a toast shows, giving up after 250 rounds of 20 ms,
		// about 5 s.
		for (int i = 0; i < 250 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
		assertTrue(WallpaperManager.getInstance(activity).hasResourceWallpaper(R.drawable.h2));
	}

	@Test
	public void saveWritesCurrentImageAsPngAndOverwrites() throws Exception {
		File saved = new File(Environment.getExternalStorageDirectory(), "Wallpapers/" + R.drawable.c1 + ".png");
		saved.getParentFile().mkdirs();
		// Three bytes that are not a PNG sit at the target path first, so the test shows that Save
		// overwrites an existing file.
		FileOutputStream stale = new FileOutputStream(saved);
		stale.write(new byte[] { 1, 2, 3 });
		stale.close();
		click("Save");
		assertEquals("Image Saved to SD Card", ShadowToast.getTextOfLatestToast());
		int expected = BitmapFactory.decodeResource(activity.getResources(), R.drawable.c1).getPixel(0, 0);
		// Decoding the file and matching one pixel shows that it now holds c1, not the old bytes.
		assertEquals(expected, BitmapFactory.decodeFile(saved.getPath()).getPixel(0, 0));
	}

	@Test
	public void saveFailureIsNotReportedAsSaved() throws Exception {
		File blocker = new File(Environment.getExternalStorageDirectory(), "Wallpapers");
		// A plain file named Wallpapers takes the folder's place, so the save cannot write and
		// must report failure.
		new FileOutputStream(blocker).close();
		click("Save");
		assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backFinishesActivity() {
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
