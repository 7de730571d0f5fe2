// Stand-in for Google Play services' maps Marker: no maps service here; a marker placed on the
// stand-in GoogleMap, kept with the position and title it was given.
package com.google.android.gms.maps.model;

public final class Marker {

	private final LatLng position;
	private final String title;

	public Marker(MarkerOptions opciones) {
		this.position = opciones.getPosition();
		this.title = opciones.getTitle();
	}

	public LatLng getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}
}
