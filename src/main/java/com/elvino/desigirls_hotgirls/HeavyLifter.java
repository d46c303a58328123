/*
 * Each wallpaper request gets its own worker thread, and the outcome travels back only through the
 * Handler given to the constructor.
 */
package com.elvino.desigirls_hotgirls;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.Handler;

import java.io.IOException;

/**
 * Does the slow work off the UI thread and reports to the handler: a what of 0 on success, 1 on
 * failure.
 */
public class HeavyLifter {

	private final Context context;
	private final Handler callback;

	public HeavyLifter(Context context, Handler callback) {
		this.context = context;
		this.callback = callback;
	}

	/**
	 * Makes the given drawable resource the device wallpaper.
	 */
	public void setResourceAsWallpaper(final int resourceId) {
		// Calls are not queued, so overlapping calls run at once and may report in either order.
		new Thread() {
			@Override
			public void run() {
				try {
					WallpaperManager.getInstance(context).setResource(resourceId);
					callback.sendEmptyMessage(0);
				} catch (IOException e) {
					e.printStackTrace();
					// Only IOException is caught, so any other exception ends the thread without
					// sending either message.
					callback.sendEmptyMessage(1);
				}
			}
		}.start();
	}
}
