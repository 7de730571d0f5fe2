// Stand-in for Google Play services' GoogleAnalytics: no analytics service here; it hands out
// trackers that only write their hits to the log.
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {

	private static final String tag = GoogleAnalytics.class.getName();

	private static GoogleAnalytics instancia;

	private final String paquete;

	private GoogleAnalytics(Context contexto) {
		this.paquete = contexto.getPackageName();
	}

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instancia == null) {
			instancia = new GoogleAnalytics(context);
		}
		return instancia;
	}

	public Tracker newTracker(String trackingId) {
		Log.i(tag, "newTracker " + trackingId + " for " + paquete);
		return new Tracker(trackingId);
	}
}
