/*
 * Shows a list of featured items. When the fragment's type argument is 0, onCreate builds a list
 * of Establecimiento entries; for any other value it builds Promo entries, and it installs the
 * matching inner ArrayAdapter as the list adapter. newInstance puts the section number and type
 * into the argument bundle, which onAttach and onCreate read back, so the fragment must carry
 * those arguments before it is attached. On attach the fragment reports its section to the host
 * MainActivity. Each adapter inflates or reuses a row_establecimientos row, shows the item name,
 * and on click starts EstablecimientosActivity with the item as the "establecimiento" extra.
 */
package es.zentevia.los100primeros_lib.destacados;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import es.zentevia.los100primeros_lib.MainActivity;
import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.establecimientos.Establecimiento;
import es.zentevia.los100primeros_lib.establecimientos.EstablecimientosActivity;
import es.zentevia.los100primeros_lib.promos.Promo;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadImageTask;

import java.util.ArrayList;

/**
 * Listado de destacados: establecimientos o promos.
 *
 */
public class Listado_Destacados extends ListFragment {
	
	private static final String tag = Listado_Destacados.class.getName(); 
		
	/** Fragment argument representing the section number for a fragment. */
	private static final String ARG_SECTION_NUMBER = "section_number";
	private static final String ARG_TIPO_DESTACADO = "tipo_destacado";
	private ArrayList<Establecimiento> establecimientos  = new ArrayList<Establecimiento>();
	private ArrayList<Promo> promos  = new ArrayList<Promo>();	
	/**
	 * Value 0 selects the establishment list and any other value selects the promotion list, as
	 * decided in onCreate.
	 */
	private int tipo_destacado = 0;

	/**
	 * Returns a new instance of this fragment for the given section
	 * number.
	 */
	
	public static Listado_Destacados newInstance(int sectionNumber, int tipo_destacado) {		
		
		// Values go through the argument bundle rather than fields, because the framework keeps
		// arguments when it re-creates the fragment and uses the empty constructor to do so.
		Listado_Destacados fragment = new Listado_Destacados();
		Bundle args = new Bundle();
		args.putInt(ARG_SECTION_NUMBER, sectionNumber);
		args.putInt(ARG_TIPO_DESTACADO, tipo_destacado);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The framework needs this public no-argument constructor to re-instantiate the fragment, and
	 * all state then comes from the arguments.
	 */
	public Listado_Destacados() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// getInt returns 0 when the key is absent, so a bundle without a type falls into the
		// establishment branch.
		tipo_destacado = getArguments().getInt(ARG_TIPO_DESTACADO);
		
		// Dummy data
		if(tipo_destacado == 0){
			Establecimiento est = new Establecimiento();
			est.setId(1);
			est.setPvnombre("Empresa Demo");
			est.setPvdescripcion("Desarrollo de sw");
			est.setPvlogo("http://img.example/logo.jpg");
			establecimientos.add(est);
			
			// getActivity() is available here because the fragment lifecycle runs onAttach before
			// onCreate.
			setListAdapter(new EstablecimientoDestacadoListViewAdapter (getActivity(), R.layout.fragment_list_establecimientos, establecimientos));
		}else{			
			Promo promo = new Promo();
			promo.setId(1);
			promo.setPromnombre("2x1 Desarrollo web");
			promo.setPromdescripcion("Contrata un desarrollo web y te regalamos otro para ti o un amigo");		
			promos.add(promo);
			
			setListAdapter(new PromoDestacadaListViewAdapter (getActivity(), R.layout.fragment_list_promos, promos));
		}		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_list_establecimientos, container, false);
		return rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		// After the base call, the host is cast to MainActivity and given the section number, so
		// any other host type throws ClassCastException.
		super.onAttach(activity);		
		((MainActivity) activity).onSectionAttached(getArguments().getInt(ARG_SECTION_NUMBER));
	}


	public class PromoDestacadaListViewAdapter extends ArrayAdapter<Promo> {

		private ArrayList<Promo> items;		

		public PromoDestacadaListViewAdapter(Context context, int textViewResourceId, ArrayList<Promo> items) {
			super(context, textViewResourceId, items);
			// Keeps the same list that was handed to ArrayAdapter, so the positions passed to
			// getView match the count the adapter reports.
			this.items = items;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// A new row is inflated only when there is no recycled view to reuse.
			if (v == null) {
				LayoutInflater vi = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.row_establecimientos, parent,false);			
			}						
			// The item is final so that the click listener created below can capture it.
			final Promo u = items.get(position);
			if (u != null) {
				TextView tvNomEst = (TextView) v.findViewById(R.id.tvRowNomEst);
				ImageView view = (ImageView) v.findViewById(R.id.imgRowEst);
				tvNomEst.setText(u.getPromnombre());
			}		
			// A new listener is set on every bind and replaces the one from the row's previous
			// item, so a recycled row opens the item it now shows.
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity().getApplicationContext(), EstablecimientosActivity.class);
					intent.putExtra("establecimiento", u);			
 					startActivity(intent);
				}
			});     
			return v;
		}
	}
	
	public class EstablecimientoDestacadoListViewAdapter extends ArrayAdapter<Establecimiento> {

		private ArrayList<Establecimiento> items;	

		public EstablecimientoDestacadoListViewAdapter(Context context, int textViewResourceId, ArrayList<Establecimiento> items) {
			super(context, textViewResourceId, items);
			this.items = items;
		}

		@SuppressLint("NewApi")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.row_establecimientos, parent,false);			
			}						
			final Establecimiento u = items.get(position);
			if (u != null) {
				TextView tvNomEst = (TextView) v.findViewById(R.id.tvRowNomEst);
				ImageView imgEst = (ImageView) v.findViewById(R.id.imgRowEst);
				tvNomEst.setText(u.getPvnombre());
				// From Honeycomb on, the thread-pool executor lets the logo downloads of several
				// rows run in parallel instead of queueing them. Older versions lack
				// executeOnExecutor and use execute.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					new DownloadImageTask(imgEst).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, u.getPvlogo());
				} else {
					new DownloadImageTask(imgEst).execute(u.getPvlogo());
				}
			}		
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity().getApplicationContext(), EstablecimientosActivity.class);
					intent.putExtra("establecimiento", u);			
 					startActivity(intent);
				}
			});     
			return v;
		}

	}

}
