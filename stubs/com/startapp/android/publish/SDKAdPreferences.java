/*
 * Stand-in for the StartApp ad SDK, which no registry serves here: it shows no ad and
 * contacts nothing. Only the members that MainActivity calls.
 */
package com.startapp.android.publish;

public class SDKAdPreferences {

	public enum Gender {
		MALE, FEMALE
	}

	/**
	 * Drops the gender, unlike the real setter.
	 */
	public SDKAdPreferences setGender(Gender gender) {
		return this;
	}
}
