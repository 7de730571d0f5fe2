// Stand-in for Crashlytics: no crash reporting service here; messages and exceptions go to the
// log only.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

	private static final String tag = Crashlytics.class.getName();

	@Override
	public String getIdentifier() {
		return getClass().getName();
	}

	public static void log(int priority, String tag, String msg) {
		Log.println(priority, tag, msg);
	}

	public static void logException(Throwable throwable) {
		Log.e(tag, "logException", throwable);
	}
}
