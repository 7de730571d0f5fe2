// Stand-in for Google Play services' analytics Tracker: no analytics service here; each hit is
// written to the log with the tracker's id, its current screen and the fields set on it.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

	private static final String tag = Tracker.class.getName();

	private final String trackingId;
	private final Map<String, String> campos = new HashMap<String, String>();

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void setScreenName(String screenName) {
		set("&cd", screenName);
	}

	public void set(String key, String value) {
		campos.put(key, value);
	}

	public void send(Map<String, String> params) {
		Map<String, String> hit = new HashMap<String, String>(campos);
		hit.putAll(params);
		Log.i(tag, trackingId + " " + hit);
	}
}
