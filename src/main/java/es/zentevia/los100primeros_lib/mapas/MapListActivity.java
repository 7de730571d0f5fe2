package es.zentevia.los100primeros_lib.mapas;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.MenuItem;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.establecimientos.Establecimiento;

import java.util.ArrayList;

/**
 * Mapa con un marcador por cada establecimiento del resultado de una búsqueda. Requiere el extra
 * "establecimientos" (ArrayList de Establecimiento).
 */
public class MapListActivity extends ActionBarActivity implements OnMapReadyCallback {

	private static final String tag = MapListActivity.class.getName();

	/**
	 * Zoom con el que se centra el mapa en el primer establecimiento.
	 */
	private static final int ZOOM = 12;

	private ArrayList<Establecimiento> establecimientos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map_list);

		TusPromos.setTrackerScreen(getClass().getName());

		ActionBar ab = getSupportActionBar();
		ab.setTitle(R.string.title_mapa_resultado);
		ab.setDisplayHomeAsUpEnabled(true);

		establecimientos = getIntent().getParcelableArrayListExtra("establecimientos");

		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_list);
		mapFragment.getMapAsync(this);
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		Log.i(tag, "onMapReady");
		LatLng primero = null;
		for (int i = 0; i < establecimientos.size(); i++) {
			Establecimiento est = establecimientos.get(i);
			// Sólo los que tienen coordenadas y no están en 0,0 (como InfoEstablecimientoActivity).
			if (est.getPvlatitud() != null && est.getPvlatitud().length() > 0
					&& est.getPvlongitud() != null && est.getPvlongitud().length() > 0
					&& (Double.valueOf(Double.parseDouble(est.getPvlatitud())).intValue() != 0
							|| Double.valueOf(Double.parseDouble(est.getPvlongitud())).intValue() != 0)) {
				LatLng coords = new LatLng(Double.parseDouble(est.getPvlatitud()), Double.parseDouble(est.getPvlongitud()));
				googleMap.addMarker(new MarkerOptions().position(coords).title(est.getPvnombre()));
				if (primero == null)
					primero = coords;
			}
		}
		// Sin ningún establecimiento con coordenadas el mapa se queda en su posición inicial.
		if (primero != null)
			googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(primero, ZOOM));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
