/*
 * Shows one image of an establishment as a page of a slider. When tipo is 0, tapping it opens all
 * of the establishment's images full screen. newInstance packs the image url, name, full url list,
 * establishment and tipo into the fragment's arguments, and onCreate reads them back, so the
 * fragment must be built through newInstance for them to be present. onCreateView loads the single
 * url into the ImageView and sets up the tap.
 */
package es.zentevia.los100primeros_lib.establecimientos;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import es.zentevia.los100primeros_lib.ImageFullScreenActivity;
import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.utilidades.files.LoadImageTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Clase que ofrece una imagen en un fragment de un slide
 * 
 */
public class EstablecimientoSliderFragment extends Fragment {
	private static final String URL = "url";
	private static final String NOM = "nom";
	private static final String INDEX = "index";
	private static final String EST = "est";
	private String nom;
	private String url;
	private Establecimiento est;
	private List<String> imgs;
	private int tipo = 0;

	public EstablecimientoSliderFragment() { }

	/**
	 * imgs must be an ArrayList, because it is cast to one for the Bundle; any other List type
	 * throws ClassCastException.
	 */
	public static EstablecimientoSliderFragment newInstance(String url, String nom, List<String> imgs, Establecimiento est, int tipo) {
		EstablecimientoSliderFragment fragment = new EstablecimientoSliderFragment();
		
		 Bundle b = new Bundle();
	     b.putString(URL, url);
	     b.putString(NOM, nom);
	     // "urls" and "tipo" are written as literal keys rather than the constants above, and
	     // onCreate reads them back with the same literals.
	     b.putStringArrayList("urls",(ArrayList<String>)imgs);
	     b.putParcelable(EST, est);
	     b.putInt("tipo", tipo);
	     fragment.setArguments(b);
	     // A retained instance keeps its fields when the hosting activity is recreated on a
	     // configuration change.
	     fragment.setRetainInstance(true);
		
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Without arguments, url and nom fall back to "", imgs and est to null, and tipo to 0.
		url = getArguments() != null ? getArguments().getString(URL) : "";
		nom = getArguments() != null ? getArguments().getString(NOM) : "";
		imgs = getArguments() != null ? getArguments().getStringArrayList("urls") : null;
		est = getArguments() != null ? (Establecimiento)getArguments().getParcelable(EST) : null;
		tipo = getArguments() != null ? getArguments().getInt("tipo") : 0;
	}
	
	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup)inflater.inflate(R.layout.fragment_slider, container, false);
		ImageView tvIndex = (ImageView) rootView.findViewById(R.id.tvIndex);
		// The image loads on a background task, so the view is returned before it appears.
		new LoadImageTask(tvIndex).execute(url);
		
		/** Abrimos imagen a tamaño completo **/
		if(tipo == 0) {
			// Only tipo 0 gets this listener; with other values the image shows but cannot be
			// opened full screen.
			rootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v){
					Log.i("EstablecimientoSliderFragment", "ZOOM");
					Intent intent = new Intent(getActivity(), ImageFullScreenActivity.class);
					intent.putExtra(EST, est);
					// Passes the whole image list under "urlimage", not just this page's url.
					intent.putStringArrayListExtra("urlimage", (ArrayList<String>) imgs);
					startActivity(intent);
				}
			});
		}
		
		return rootView;
	}
}
