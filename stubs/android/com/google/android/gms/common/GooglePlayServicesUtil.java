// Stand-in for Google Play services' GooglePlayServicesUtil: no Play services here. The services
// count as available (ConnectionResult.SUCCESS); any other code would be one the person can act on,
// and its dialog just tells the code.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

public class GooglePlayServicesUtil {

	private static final String tag = GooglePlayServicesUtil.class.getName();

	public static int isGooglePlayServicesAvailable(Context context) {
		Log.i(tag, "isGooglePlayServicesAvailable " + context.getPackageName());
		return ConnectionResult.SUCCESS;
	}

	public static boolean isUserRecoverableError(int errorCode) {
		return errorCode != ConnectionResult.SUCCESS;
	}

	public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
		Log.i(tag, "getErrorDialog " + errorCode + " request " + requestCode);
		return new AlertDialog.Builder(activity)
				.setMessage("Google Play services: " + errorCode)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
