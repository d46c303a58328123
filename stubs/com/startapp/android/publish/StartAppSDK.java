/*
 * Stand-in for the StartApp ad SDK, which no registry serves here: it shows no ad and
 * contacts nothing. Only the members that MainActivity calls.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	/**
	 * Does nothing, unlike the real SDK setup.
	 */
	public static void init(Context context, String developerId, String appId, SDKAdPreferences preferences) {
	}
}
