/*
 * Shows the details of one establishment passed in the launching intent under "est": a toolbar
 * titled with its name, an optional map with markers, and tappable rows for phone, address, hours,
 * web and email. The activity keeps the establishment, the toolbar and a multiple-address flag in
 * static fields, and the nested fragment reads them, so the fragment depends on onCreate having
 * filled them first. The flag is set when string resources declare "varias" addresses with a first
 * address and coordinates. In that mode the addresses and markers come from the numbered string
 * resources instead of the establishment. The map loads asynchronously: onMapReady adds the
 * markers and centres the camera after the map view's first layout.
 */
package es.zentevia.los100primeros_lib.establecimientos;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;

public class InfoEstablecimientoActivity extends ActionBarActivity {
	
	/**
	 * Log tag, also used by the nested fragment in onMapReady.
	 */
	private static final String tag = InfoEstablecimientoActivity.class.getName();
	
	/**
	 * True in multiple-address mode; read by the fragment in onCreateView, addMarkers and
	 * showComercio.
	 */
	private static boolean tipo_direcc;
	/**
	 * Static so the fragment can recolour it when the map is hidden.
	 */
	private static Toolbar toolbar;
	/**
	 * Set in onCreate from the "est" extra and shared with the fragment through this static field.
	 */
	private static Establecimiento est;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static only if it still refers to this instance's toolbar, so destroying an
		// older instance after a newer one was created does not null the newer toolbar.
		if (toolbar == findViewById(R.id.toolbar))
			toolbar = null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_establecimiento);
		
		TusPromos.setTrackerScreen(getClass().getName());
		
		// Added only on first creation; on recreation the fragment manager restores the existing
		// fragment, which avoids a duplicate.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.container, new PlaceholderFragment()).commit();
		}
		
		// The fragment transaction above is only scheduled by commit, so the fragment's view is
		// built after this assignment and sees the establishment.
		est = getIntent().getParcelableExtra("est");
		
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitleTextColor(Color.BLACK);
		setSupportActionBar(toolbar);
		ActionBar ab = getSupportActionBar();
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setIcon(R.drawable.ic_launcher);
		
		// Without an establishment the toolbar keeps its default title.
		if (est != null)
			ab.setTitle(est.getComnombre());
		
		// All four resources must agree; for example "VARIAS" also matches because the comparison
		// ignores case, but an empty lat1 falls back to single-address mode.
		if (getString(R.string.tipo_direcc).equalsIgnoreCase("varias") && getString(R.string.direcc1).length() > 0
				&& getString(R.string.lat1).length() > 0 && getString(R.string.lon1).length() > 0)
			tipo_direcc = true;
		
		else
			tipo_direcc = false;
		
		
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.info_establecimiento, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		int id = item.getItemId();
		// The toolbar's up arrow just closes this screen.
		if (id == android.R.id.home) {
			finish();
			result = true;
		}
		else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	public static class PlaceholderFragment extends Fragment implements OnMapReadyCallback {

		/**
		 * Static and filled from two places: onCreateView in single-address mode, addMarkers in
		 * multiple-address mode; used for the last marker and the camera target.
		 */
		private static LatLng coords;
		private GoogleMap mMap;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View v = inflater.inflate(R.layout.fragment_info_establecimiento, container, false);
			
			SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
			LinearLayout ll_view_info = (LinearLayout) v.findViewById(R.id.ll_view_info);
			
			// Multiple-address mode always shows the map. Single-address mode needs both
			// coordinates non-empty and at least one whole-number part non-zero, so lat "0.4" and
			// lon "-0.3" both truncate to 0 and hide the map. Non-numeric text makes parseDouble
			// throw NumberFormatException.
			if (tipo_direcc)
				mapFragment.getMapAsync(this);
			else if (est.getPvlatitud() != null && est.getPvlatitud().length() > 0
					&& est.getPvlongitud() != null && est.getPvlongitud().length() > 0
					&& (Double.valueOf(Double.parseDouble(est.getPvlatitud())).intValue() != 0
							|| Double.valueOf(Double.parseDouble(est.getPvlongitud())).intValue() != 0)) {
				mapFragment.getMapAsync(this);
				coords = new LatLng(Double.parseDouble(est.getPvlatitud()), Double.parseDouble(est.getPvlongitud()));
			}
			else {
				// Without coordinates the map is hidden and the info moves up
				mapFragment.getView().setVisibility(View.GONE);
				// Half of the navigation header height, e.g. a 160px dimension gives a 80px top
				// padding; the toolbar also gets a solid background, which the map-visible
				// branches leave unchanged.
				int padding = (int) getResources().getDimension(R.dimen.nav_header_height);
				ll_view_info.setPadding(0, padding/2, 0, 0);
				toolbar.setBackgroundColor(getResources().getColor(R.color.actionbar));
			}
			
			TextView tv_view_descrip = (TextView) v.findViewById(R.id.tv_view_descrip);
			TextView tv_view_tlf = (TextView) v.findViewById(R.id.tv_view_tlf);
			TextView tv_view_direcc = (TextView) v.findViewById(R.id.tv_view_direcc);
			TextView tv_view_horario_atencion = (TextView) v.findViewById(R.id.tv_view_horario_atencion);
			TextView tv_view_web = (TextView) v.findViewById(R.id.tv_view_web);
			TextView tv_view_email = (TextView) v.findViewById(R.id.tv_view_email);
			TextView tv_view_horario = (TextView) v.findViewById(R.id.tv_view_horario);
			
			LinearLayout ll_view_varias_direcc = (LinearLayout) v.findViewById(R.id.ll_view_varias_direcc);
			LinearLayout ll_view_direcc = (LinearLayout) v.findViewById(R.id.ll_view_direcc);
			LinearLayout ll_view_tlf = (LinearLayout) v.findViewById(R.id.ll_view_tlf);
			LinearLayout ll_view_horario_atencion = (LinearLayout) v.findViewById(R.id.ll_view_horario_atencion);
			LinearLayout ll_view_web = (LinearLayout) v.findViewById(R.id.ll_view_web);
			LinearLayout ll_view_email = (LinearLayout) v.findViewById(R.id.ll_view_email);
			LinearLayout ll_view_horario = (LinearLayout) v.findViewById(R.id.ll_view_horario);
			
			
			// The description is set whether or not it is empty; every row below is shown only
			// when its value is non-null and non-empty, and is otherwise GONE.
			tv_view_descrip.setText(est.getPvdescripcion());
			
			if (est.getPvtelefono() != null && est.getPvtelefono().length() > 0) {
				tv_view_tlf.setText(est.getPvtelefono());
				ll_view_tlf.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						TusPromos.ut.llamarTelefono(est.getPvtelefono());
					}
				});
			}
			else
				ll_view_tlf.setVisibility(View.GONE);
			

			// Multiple-address mode hides the single address row and fills up to three rows from
			// string resources.
			if (tipo_direcc) {
				ll_view_direcc.setVisibility(View.GONE);
				ll_view_varias_direcc.setVisibility(View.VISIBLE);
				
				LinearLayout ll_view_varias_direcc_1 = (LinearLayout) v.findViewById(R.id.ll_view_varias_direcc_1);
				TextView tv_view_varias_direcc_1 = (TextView) v.findViewById(R.id.tv_view_varias_direcc_1);
				String direcc = getString(R.string.direcc1);
				String nombre1;
				String nom = getString(R.string.nom1);
				// With no nom1 the row shows just the address and the maps label is the
				// establishment name plus the address. With nom1 both become nom1 plus the
				// address: "Centro" and "Calle Mayor 1" give "Centro Calle Mayor 1".
				if (nom.length() == 0) {
					nom = est.getPvnombre();
					nombre1 = nom + " " + direcc;
				}
				else {
					direcc = nom + " " + direcc;
					nombre1 = direcc;
				}
				// Final copies so the click listener can capture them.
				final String direcc_final = direcc;
				final String nombre = nombre1;
				tv_view_varias_direcc_1.setText(direcc);
				ll_view_varias_direcc_1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						TusPromos.ut.goToMaps(getString(R.string.lat1), getString(R.string.lon1), direcc_final, nombre);
					}
				});
				
				LinearLayout ll_view_varias_direcc_2 = (LinearLayout) v.findViewById(R.id.ll_view_varias_direcc_2);
				// The second row needs its address and both coordinates; its label follows the
				// same rule as the first.
				if (getString(R.string.direcc2).length() > 0 && getString(R.string.lat2).length() > 0 && getString(R.string.lon2).length() > 0) {
					ll_view_varias_direcc_2.setVisibility(View.VISIBLE);
					TextView tv_view_varias_direcc_2 = (TextView) v.findViewById(R.id.tv_view_varias_direcc_2);
					direcc = getString(R.string.direcc2);
					nom = getString(R.string.nom2);
					if (nom.length() == 0) {
						nom = est.getPvnombre();
						nombre1 = nom + " " + direcc;
					}
					else {
						direcc = nom + " " + direcc;
						nombre1 = direcc;
					}
					final String direcc_final2 = direcc;
					final String nombre2 = nombre1;
					tv_view_varias_direcc_2.setText(direcc);
					ll_view_varias_direcc_2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							TusPromos.ut.goToMaps(getString(R.string.lat2), getString(R.string.lon2), direcc_final2, nombre2);
						}
					});
				}
				else
					ll_view_varias_direcc_2.setVisibility(View.GONE);
				
				LinearLayout ll_view_varias_direcc_3 = (LinearLayout) v.findViewById(R.id.ll_view_varias_direcc_3);
				// The third row repeats the second row's checks and labelling with the third set
				// of resources.
				if (getString(R.string.direcc3).length() > 0 && getString(R.string.lat3).length() > 0 && getString(R.string.lon3).length() > 0) {
					ll_view_varias_direcc_3.setVisibility(View.VISIBLE);
					TextView tv_view_varias_direcc_3 = (TextView) v.findViewById(R.id.tv_view_varias_direcc_3);
					direcc = getString(R.string.direcc3);
					nom = getString(R.string.nom3);
					if (nom.length() == 0) {
						nom = est.getPvnombre();
						nombre1 = nom + " " + direcc;
					}
					else {
						direcc = nom + " " + direcc;
						nombre1 = direcc;
					}
					final String direcc_final3 = direcc;
					final String nombre3 = nombre1;
					tv_view_varias_direcc_3.setText(direcc);
					ll_view_varias_direcc_3.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							TusPromos.ut.goToMaps(getString(R.string.lat3), getString(R.string.lon3), direcc_final3, nombre3);
						}
					});
				}
				else
					ll_view_varias_direcc_3.setVisibility(View.GONE);
				
			}
			else {
				ll_view_varias_direcc.setVisibility(View.GONE);
				ll_view_direcc.setVisibility(View.VISIBLE);
				
				// The test is on getPvdireccion, but the displayed text and maps label use
				// getPVDireccionString.
				if (est.getPvdireccion() != null && est.getPvdireccion().length() > 0) {
					tv_view_direcc.setText(est.getPVDireccionString());
					ll_view_direcc.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The maps label prefixes the establishment name, unlike the displayed
							// text.
							TusPromos.ut.goToMaps(est.getPvlatitud(), est.getPvlongitud(), est.getPVDireccionString(), est.getPvnombre()+ " " +est.getPVDireccionString());
						}
					});
				}
				else
					ll_view_direcc.setVisibility(View.GONE);
			}
			
			// Tapping an hours row only shows the row's title as a toast.
			if (est.getPvhorarioatencion() != null && est.getPvhorarioatencion().length() > 0) {
				tv_view_horario_atencion.setText(est.getPvhorarioatencion());
				ll_view_horario_atencion.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(getActivity(), R.string.title_horario_atencion, Toast.LENGTH_SHORT).show();
					}
				});
			}
			else
				ll_view_horario_atencion.setVisibility(View.GONE);

			if (est.getPvweb() != null && est.getPvweb().length() > 0) {
				tv_view_web.setText(est.getPvweb());
				ll_view_web.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						TusPromos.ut.goToWeb(est.getPvweb());
					}
				});
			}
			else
				ll_view_web.setVisibility(View.GONE);
			
			if (est.getPvemail() != null && est.getPvemail().length() > 0) {
				tv_view_email.setText(est.getPvemail());
				ll_view_email.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						TusPromos.ut.enviarEmail(est.getPvemail());
					}
				});
			}
			else
				ll_view_email.setVisibility(View.GONE);
			
			if (est.getPvhorario() != null && est.getPvhorario().length() > 0) {
				tv_view_horario.setText(est.getPvhorario());
				ll_view_horario.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(getActivity(), R.string.title_horario, Toast.LENGTH_SHORT).show();
					}
				});
			}
			else
				ll_view_horario.setVisibility(View.GONE);

			return v;
		}

		/**
		 * Called once the map requested in onCreateView is available; it stores the map before the
		 * markers and the camera use it.
		 */
		@Override
		public void onMapReady(GoogleMap googleMap) {
			Log.i(tag, "onMapReady");
			
			this.mMap = googleMap;

			addMarkers();
			
			// Center the camera once the map view has been laid out
			final View mapView = this.getChildFragmentManager().findFragmentById(R.id.map).getView();
			// The listener is attached only while the observer is alive and removes itself on its
			// first call, so the camera is centred once after layout; below API 16 the older
			// removal method name is used.
			if (mapView.getViewTreeObserver().isAlive()) {
				mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					@SuppressLint("NewApi")
					public void onGlobalLayout() {
						if (Build.VERSION.SDK_INT < 16)
							mapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						else
							mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

						showComercio();
					}
				});
			}
		}
		
		/**
		 * In multiple-address mode, coords comes from lat1/lon1 and markers 2 and 3 are added
		 * whenever their coordinates are non-empty, without the address check the rows use. Marker
		 * titles fall back to app_name. The final marker at coords is added in both modes and is
		 * titled nom1 or app_name.
		 */
		private void addMarkers() {
			if (tipo_direcc) {
				coords = new LatLng(Double.parseDouble(getString(R.string.lat1)), Double.parseDouble(getString(R.string.lon1)));
				if (getString(R.string.lat2).length() > 0 && getString(R.string.lon2).length() > 0) {
					LatLng coords2 = new LatLng(Double.parseDouble(getString(R.string.lat2)), Double.parseDouble(getString(R.string.lon2)));
					String nom = getString(R.string.app_name);
					if (getString(R.string.nom2).length() > 0)
						nom = getString(R.string.nom2);
					mMap.addMarker(new MarkerOptions().position(coords2).title(nom));
				}
				if (getString(R.string.lat3).length() > 0 && getString(R.string.lon3).length() > 0) {
					LatLng coords2 = new LatLng(Double.parseDouble(getString(R.string.lat3)), Double.parseDouble(getString(R.string.lon3)));
					String nom = getString(R.string.app_name);
					if (getString(R.string.nom3).length() > 0)
						nom = getString(R.string.nom3);
					mMap.addMarker(new MarkerOptions().position(coords2).title(nom));
				}
			}
			
			String nom = getString(R.string.app_name);
			if (getString(R.string.nom1).length() > 0)
				nom = getString(R.string.nom1);
			mMap.addMarker(new MarkerOptions().position(coords).title(nom));
		}

		/**
		 * Only acts once the map is set. Single-address mode uses zoom 15 on the establishment;
		 * multiple-address mode uses zoom 5 centred on the first address.
		 */
		public void showComercio() {
			
			if (mMap != null) {
				if (!tipo_direcc) {
					this.mMap.getUiSettings().setMapToolbarEnabled(true);
					this.mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(coords, 15));
				}
				else {
					this.mMap.getUiSettings().setMapToolbarEnabled(true);
					this.mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(coords, 5));
				}

			}
		}
	}

}
