/*
 * Shows one image at a time from a fixed list of drawable resources, with buttons that step
 * through the list and wrap around at both ends. The current image can be handed to HeavyLifter to
 * become the wallpaper, or written as a PNG to external storage. currentPosition is the shared
 * state: changePreviewImage is the only method that writes it, and every button method reads it.
 * onCreate must run first, since it binds backgroundPreview, shows position 0 and creates hl,
 * which the button methods rely on.
 */
package com.elvino.desigirls_hotgirls;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.startapp.android.publish.SDKAdPreferences;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import gif.decoder.GifRun;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class MainActivity extends Activity {

	/**
	 * Highest valid index into backgrounds, fixed once the static block has filled the list.
	 */
	private static final int LAST_IMAGE_INDEX;
	/**
	 * Drawable resource ids in browsing order; static, so every instance of the activity shares
	 * them.
	 */
	private static final List<Integer> backgrounds = new ArrayList<Integer>();

	static {
		backgrounds.add(R.drawable.c1);
		backgrounds.add(R.drawable.h2);

		backgrounds.add(R.drawable.h3);
		backgrounds.add(R.drawable.h4);

		backgrounds.add(R.drawable.h5);
		backgrounds.add(R.drawable.h6);

		backgrounds.add(R.drawable.h8);
		backgrounds.add(R.drawable.h9);

		backgrounds.add(R.drawable.h12);
		backgrounds.add(R.drawable.h13);

		backgrounds.add(R.drawable.h14);
		backgrounds.add(R.drawable.h15);

		backgrounds.add(R.drawable.h16);
		backgrounds.add(R.drawable.h17);

		backgrounds.add(R.drawable.h18);
		backgrounds.add(R.drawable.h19);

		backgrounds.add(R.drawable.h20);
		backgrounds.add(R.drawable.h21);

		backgrounds.add(R.drawable.h23);
		backgrounds.add(R.drawable.h24);
		backgrounds.add(R.drawable.h25);
		backgrounds.add(R.drawable.h26);
		backgrounds.add(R.drawable.h27);
		backgrounds.add(R.drawable.h28);
		backgrounds.add(R.drawable.h1);
		backgrounds.add(R.drawable.h29);
		backgrounds.add(R.drawable.h31);
		backgrounds.add(R.drawable.h32);
		backgrounds.add(R.drawable.h33);

		backgrounds.add(R.drawable.h35);
		backgrounds.add(R.drawable.h36);
		backgrounds.add(R.drawable.h37);
		backgrounds.add(R.drawable.h38);

		backgrounds.add(R.drawable.h39);
		backgrounds.add(R.drawable.h40);
		backgrounds.add(R.drawable.h41);
		backgrounds.add(R.drawable.h42);

		backgrounds.add(R.drawable.h43);
		backgrounds.add(R.drawable.h44);
		backgrounds.add(R.drawable.h45);

		backgrounds.add(R.drawable.h50);
		backgrounds.add(R.drawable.h51);
		backgrounds.add(R.drawable.h52);
		backgrounds.add(R.drawable.h53);
		backgrounds.add(R.drawable.h54);
		backgrounds.add(R.drawable.h55);
		backgrounds.add(R.drawable.h56);
		backgrounds.add(R.drawable.h57);
		backgrounds.add(R.drawable.h58);
		backgrounds.add(R.drawable.h59);
		backgrounds.add(R.drawable.h60);
		// 51 entries give 50. The list order is the browsing
		// order, so entries added here change what next and previous reach.
		LAST_IMAGE_INDEX = backgrounds.size() - 1;
	}

	private HeavyLifter hl;
	SurfaceView sv;

	private ImageView backgroundPreview;
	private int currentPosition = 0;

	private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * Created with the no-argument constructor, so messages run on the looper of the thread that
	 * builds the activity. A what of 0 shows the success toast, 1 shows the failure toast, and any
	 * other value goes to the default Handler handling. It is passed to HeavyLifter in onCreate.
	 */
	private Handler chuckFinishedHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				Toast.makeText(MainActivity.this, "Wallpaper set", Toast.LENGTH_SHORT).show();
				break;
			case 1:
				Toast.makeText(MainActivity.this, "Uh oh, can't do that right now", Toast.LENGTH_SHORT).show();
				break;
			default:
				super.handleMessage(msg);
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID",
				new SDKAdPreferences().setGender(SDKAdPreferences.Gender.MALE));
		setContentView(R.layout.activity_main);
		StartAppAd.showSlider(this);

		sv = findViewById(R.id.surfaceView1);
		backgroundPreview = findViewById(R.id.backgroundPreview);
		new GifRun().LoadGiff(sv, this, R.drawable.love);
		// Must come after backgroundPreview is bound, since changePreviewImage sets an image on
		// it.
		changePreviewImage(currentPosition);
		hl = new HeavyLifter(this, chuckFinishedHandler);
	}

	/**
	 * Moves to the previous image, wrapping around to the last one.
	 */
	public void gotoPreviousImage(View v) {
		int positionToMoveTo = currentPosition;
		// Example: from 0 the decrement gives -1, so the position becomes LAST_IMAGE_INDEX (50).
		if ((--positionToMoveTo) < 0) {
			positionToMoveTo = LAST_IMAGE_INDEX;
		}
		changePreviewImage(positionToMoveTo);
	}

	/**
	 * Sets the current image as the device wallpaper.
	 */
	public void setAsWallpaper(View v) {
		// Reads the position at click time, so the wallpaper is the image the preview currently
		// shows.
		int resourceId = backgrounds.get(currentPosition);
		hl.setResourceAsWallpaper(resourceId);
	}

	/**
	 * Store the current image to the SD card.
	 */
	public void saveToSD(View v) {
		int resourceId = backgrounds.get(currentPosition);
		// Naming the file after the numeric resource id means saving the same image again
		// overwrites the same file.
		String fName = Integer.toString(resourceId) + ".png";
		Bitmap b = BitmapFactory.decodeResource(getResources(), resourceId);
		File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Wallpapers/");

		// The result of mkdirs is ignored; if the folder is missing, the FileOutputStream
		// constructor throws and the catch shows the failure toast.
		folder.mkdirs();
		File outputFile = new File(folder, fName);
		try (FileOutputStream fo = new FileOutputStream(outputFile)) {
			// A false return from compress becomes an IOException, so it reaches the same failure
			// toast.
			if (!b.compress(Bitmap.CompressFormat.PNG, 100, fo)) {
				throw new IOException("Image could not be written");
			}
			fo.flush();
			fo.close();
			Toast.makeText(this, "Image Saved to SD Card", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "Image could not be saved", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Moves to the next image, wrapping around to the first one.
	 */
	public void gotoNextImage(View v) {
		int positionToMoveTo = currentPosition;
		positionToMoveTo++;
		// The wrap test checks the old position: from LAST_IMAGE_INDEX (50) the increment would
		// give 51, so it is replaced by 0.
		if (currentPosition == LAST_IMAGE_INDEX) {
			positionToMoveTo = 0;
		}
		changePreviewImage(positionToMoveTo);
	}

	/**
	 * Will update the UI to show the new background image and update the
	 * "currentPosition" variable
	 * 
	 * @param pos
	 *            the position, in the backgrounds list, to change to
	 */
	public void changePreviewImage(int pos) {
		// pos must lie in 0..LAST_IMAGE_INDEX, or backgrounds.get throws IndexOutOfBoundsException.
		currentPosition = pos;
		backgroundPreview.setImageResource(backgrounds.get(pos));
		Log.d("Main", "Current position: " + pos);
	}

	public void onResume() {
		super.onResume();
	}

	public void onBackPressed() {
		// Lets the ad SDK act on the back press before the activity's default back handling runs.
		startAppAd.onBackPressed();

		super.onBackPressed();
	}

	public void onPause() {
		super.onPause();
	}
}
