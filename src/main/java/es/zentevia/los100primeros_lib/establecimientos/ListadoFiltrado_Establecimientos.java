/*
 * Shows establishment search results passed under "est_filtrados". Each result that matches a
 * locally stored active establishment (same comcodigo and pvcodigo, ignoring case) is replaced by
 * the local object. The search parameters from the intent are kept so the list can fetch further
 * pages of 15 when scrolling stops, with the offset taken from the adapter's current count. The
 * nested fragment inflates the list layout and hands its ListView to the activity through
 * setListView. A menu item opens the current list, including appended pages, on a map.
 */
package es.zentevia.los100primeros_lib.establecimientos;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.shamanland.fab.FloatingActionButton;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.bd.EstablecimientoAccesoBD;
import es.zentevia.los100primeros_lib.mapas.MapListActivity;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Busqueda_Establecimientos;

import java.util.ArrayList;
import java.util.List;

public class ListadoFiltrado_Establecimientos extends ActionBarActivity {
	
	private static final String tag = ListadoFiltrado_Establecimientos.class.getName();
	
	/**
	 * Local active establishments, loaded once in onCreate and reused to match every later page.
	 */
	private List<Establecimiento> estActivos;
	/**
	 * The list behind the adapter; later pages are appended to it in place, and the same object is
	 * passed to the map screen.
	 */
	private ArrayList<Establecimiento> establecimientos;
	
	private String prov;
	private String mun;
	private String par;
	private String categoria;
	private String texto;
	private String latitud;
	private String longitud;
	private String km;
	private int offset;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		TusPromos.activity = ListadoFiltrado_Establecimientos.this;
		
		setContentView(R.layout.activity_listado_filtrado__establecimientos);
		
		TusPromos.setTrackerScreen(getClass().getName());
		
		ActionBar ab = getSupportActionBar();
		ab.setTitle(R.string.title_resultado);
		ab.setDisplayHomeAsUpEnabled(true);
		
		this.establecimientos = getIntent().getParcelableArrayListExtra("est_filtrados");
		prov = getIntent().getStringExtra("prov");
		mun = getIntent().getStringExtra("mun");
		par = getIntent().getStringExtra("par");
		categoria = getIntent().getStringExtra("categoria");
		texto = getIntent().getStringExtra("texto");
		latitud = getIntent().getStringExtra("latitud");
		longitud = getIntent().getStringExtra("longitud");
		km = getIntent().getStringExtra("km");

		this.estActivos = EstablecimientoAccesoBD.listarEstablecimientosActivos(new ArrayList<Establecimiento>());

		//buscamos los suscritos dentro de los resultados de búsqueda
		for (int i = 0; i < establecimientos.size(); i++) {
			Establecimiento estBusq = establecimientos.get(i);
			for (int j = 0; j < estActivos.size(); j++) {
				Establecimiento estLocal = estActivos.get(j);
				// The inner loop does not stop at a match, so if several local entries match, the
				// last one wins.
				if (estBusq.getComcodigo().equalsIgnoreCase(estLocal.getComcodigo()) && estBusq.getPvcodigo().equalsIgnoreCase(estLocal.getPvcodigo()))
					establecimientos.set(i, estLocal);
			}
		}
		
		// Added only on first creation; after recreation the restored fragment is reused.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.container, new PlaceholderFragment()).commit();
		}
	}
	
	
	/**
	 * Used by the fragment to decide whether to hide the empty-list text.
	 */
	public ArrayList<Establecimiento> getEstablecimientos() {
		return this.establecimientos;
	}
	
	public void setListView(ListView lv) {
		
		lv.setVisibility(View.VISIBLE);
		// The adapter wraps the same list object, so appending to establishments and calling
		// notifyDataSetChanged shows the new rows.
		final EstablecimientoListViewAdapter elvAdapter = new EstablecimientoListViewAdapter(TusPromos.applicationContext, R.string.title_resultado, establecimientos, 1);
		lv.setAdapter(elvAdapter);
		
		lv.setOnScrollListener(new AbsListView.OnScrollListener() {
			// The latest values from onScroll, read when the scroll state changes.
			private int currentVisibleItemCount;
			private int currentFirstVisibleItem;
			private int currentScrollState;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				this.currentScrollState = scrollState;
				this.isScrollCompleted();
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				this.currentFirstVisibleItem = firstVisibleItem;
				this.currentVisibleItemCount = visibleItemCount;
			}
			
			// Loads the next page of results when scrolling stops
			private void isScrollCompleted() {
				// Fires whenever scrolling settles with at least one visible row, wherever in the
				// list that happens.
				if (this.currentVisibleItemCount > 0 && this.currentScrollState == SCROLL_STATE_IDLE) {
					Peticion_Busqueda_Establecimientos pbe = new Peticion_Busqueda_Establecimientos();
					// Requests 15 results starting at the number already shown; with 30 rows
					// loaded it asks for results 30 onward.
					List<Establecimiento> estAuxs = pbe.buscarComercios(prov, mun, par, categoria, texto, latitud, longitud, km, 15, elvAdapter.getCount());
					
					//buscamos los nuevos suscritos dentro de los resultados de búsqueda
					for (int i = 0; i < estAuxs.size(); i++) {
						Establecimiento estBusq = estAuxs.get(i);
						for (int j = 0; j < estActivos.size(); j++) {
							Establecimiento estLocal = estActivos.get(j);
							if (estBusq.getComcodigo().equalsIgnoreCase(estLocal.getComcodigo()) && estBusq.getPvcodigo().equalsIgnoreCase(estLocal.getPvcodigo()))
								estAuxs.set(i, estLocal);
						}
					}
					
					// An empty page adds nothing, but the adapter is still notified.
					establecimientos.addAll(estAuxs);
					elvAdapter.notifyDataSetChanged();
				}
			}
		});
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.listado_filtrado__establecimientos, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			finish();
			return true;
		}
		else if (id == R.id.listfiltradoinmap_est) {
			Intent intent = new Intent(getApplicationContext(), MapListActivity.class);
			intent.putParcelableArrayListExtra("establecimientos", this.establecimientos);
			startActivity(intent);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public static class PlaceholderFragment extends Fragment {
		
		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			// The data is already loaded, so the floating button and progress bar are hidden and
			// the list is set up at once through the hosting activity.
			View rootView = inflater.inflate(R.layout.fragment_list_establecimientos, container, false);
			
			FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
			fab.setVisibility(View.GONE);
			
			ListView lv = (ListView) rootView.findViewById(android.R.id.list);
			
			((ListadoFiltrado_Establecimientos) getActivity()).setListView(lv);
			
			ProgressBar pb = (ProgressBar) rootView.findViewById(R.id.pb_list_est);
			pb.setVisibility(View.GONE);
			
			// The empty-list text stays visible only when there are no results.
			if (((ListadoFiltrado_Establecimientos) getActivity()).getEstablecimientos().size() > 0) {
				TextView tv = (TextView) rootView.findViewById(android.R.id.empty);
				tv.setVisibility(View.GONE);
			}
			
			return rootView;
		}

	}

}
