/*
 * Small replacement for the gif.decoder GifRun class, which no registry serves: the framework's
 * ImageDecoder decodes the GIF, and a thread draws its frames into a SurfaceView while the
 * surface exists. Only the members that MainActivity calls.
 */
package gif.decoder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class GifRun implements SurfaceHolder.Callback, Runnable {

	private static final long FRAME_DELAY = 40;

	private AnimatedImageDrawable gif;
	private SurfaceHolder holder;
	private volatile boolean surfaceExists;
	private Thread drawer;

	/**
	 * Decodes the GIF resource and draws it into the view once its surface is created.
	 */
	public void LoadGiff(SurfaceView view, Context context, int resourceId) {
		try {
			gif = (AnimatedImageDrawable) ImageDecoder.decodeDrawable(
					ImageDecoder.createSource(context.getResources(), resourceId));
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		gif.setBounds(0, 0, gif.getIntrinsicWidth(), gif.getIntrinsicHeight());
		gif.start();
		holder = view.getHolder();
		holder.addCallback(this);
	}

	public void surfaceCreated(SurfaceHolder h) {
		surfaceExists = true;
		drawer = new Thread(this);
		drawer.start();
	}

	public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder h) {
		surfaceExists = false;
		drawer.interrupt();
		try {
			drawer.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public void run() {
		while (surfaceExists) {
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				gif.draw(canvas);
				holder.unlockCanvasAndPost(canvas);
			}
			try {
				Thread.sleep(FRAME_DELAY);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
