// Stand-in for Google Play services' maps UiSettings: no maps service here; keeps whether the map
// toolbar is wanted, which the stand-in map shows in its text.
package com.google.android.gms.maps;

public final class UiSettings {

	private final GoogleMap mapa;
	boolean mapToolbarEnabled;

	UiSettings(GoogleMap mapa) {
		this.mapa = mapa;
	}

	public void setMapToolbarEnabled(boolean enabled) {
		mapToolbarEnabled = enabled;
		mapa.redibujar();
	}
}
