/*
 * Stand-in for the StartApp ad SDK, which no registry serves here: it shows no ad and
 * contacts nothing. Only the members that MainActivity calls.
 */
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;

public class StartAppAd {

	/**
	 * Ignores the context, unlike the real ad object.
	 */
	public StartAppAd(Context context) {
	}

	/** Would show the ad slider; the stand-in shows nothing. */
	public static void showSlider(Activity activity) {
	}

	/** Would show an ad on leaving; the stand-in shows nothing. */
	public void onBackPressed() {
	}
}
