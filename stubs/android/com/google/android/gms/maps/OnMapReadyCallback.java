// Stand-in for Google Play services' maps OnMapReadyCallback: no maps service here; told when the
// stand-in map can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

	void onMapReady(GoogleMap googleMap);
}
