// Stand-in for Google Play services' GoogleMap: no maps service here. It keeps its markers and its
// camera, and writes them into the TextView that SupportMapFragment shows in place of a map.
package com.google.android.gms.maps;

import android.util.Log;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

	private static final String tag = GoogleMap.class.getName();

	private final List<Marker> marcadores = new ArrayList<Marker>();
	private final UiSettings uiSettings = new UiSettings(this);
	private LatLng camara;
	private float zoom;
	private TextView vista;

	GoogleMap() {
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marcador = new Marker(options);
		marcadores.add(marcador);
		redibujar();
		return marcador;
	}

	public void moveCamera(CameraUpdate update) {
		camara = update.target;
		zoom = update.zoom;
		redibujar();
	}

	/**
	 * Here animateCamera jumps straight to the target, just like moveCamera, whereas the real
	 * GoogleMap animates the camera to it over time.
	 */
	public void animateCamera(CameraUpdate update) {
		moveCamera(update);
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	void setVista(TextView vista) {
		this.vista = vista;
		redibujar();
	}

	void redibujar() {
		StringBuilder texto = new StringBuilder();
		if (camara != null) {
			texto.append("Camera: ").append(camara).append(" zoom ").append(zoom).append('\n');
		}
		for (Marker marcador : marcadores) {
			texto.append(marcador.getTitle()).append(" (").append(marcador.getPosition()).append(")\n");
		}
		if (uiSettings.mapToolbarEnabled) {
			texto.append("[Map toolbar]");
		}
		Log.i(tag, texto.toString());
		if (vista != null) {
			vista.setText(texto);
		}
	}
}
