/*
 * Shows a settings screen whose fragment chains four spinners (Pais, Provincia, Municipio and, for
 * a Pais with more than two levels, Parroquia). It stores each choice as a code in the private
 * "configuracion" SharedPreferences, along with a GPS on/off int. Picking an item saves its code
 * and starts an AsyncTask that loads the next level's list off the UI thread. The task then fills
 * the next spinner and reselects the saved code; for Provincia and Municipio with no saved code,
 * it uses one found from TusPromos.currentLocation. When that spinner reports its selection, its
 * listener repeats the step one level down. Lists come from TusPromos.act or the *AccesoBD
 * classes, and the Provincia list is also copied into the static TusPromos.provincias.
 */
package es.zentevia.los100primeros_lib.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.bd.MunicipioAccesoBD;
import es.zentevia.los100primeros_lib.bd.ParroquiaAccesoBD;
import es.zentevia.los100primeros_lib.bd.ProvinciaAccesoBD;
import es.zentevia.los100primeros_lib.localizacion.Municipio;
import es.zentevia.los100primeros_lib.localizacion.MunicipiosArrayAdapter;
import es.zentevia.los100primeros_lib.localizacion.Pais;
import es.zentevia.los100primeros_lib.localizacion.PaisArrayAdapter;
import es.zentevia.los100primeros_lib.localizacion.Parroquia;
import es.zentevia.los100primeros_lib.localizacion.ParroquiasArrayAdapter;
import es.zentevia.los100primeros_lib.localizacion.Provincia;
import es.zentevia.los100primeros_lib.localizacion.ProvinciasArrayAdapter;

import java.util.List;

public class SettingsActivity extends ActionBarActivity {

	/**
	 * Log tag built from the fully qualified class name, used when Download_Provincias_Async logs
	 * each loaded Provincia.
	 */
	private static final String tag = SettingsActivity.class.getName();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		
		// The Up arrow enabled here is handled in onOptionsItemSelected, which finishes the
		// activity.
		final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.title_section7);

		// The fragment is added only on a fresh start. After recreation the FragmentManager
		// restores the existing fragment, so adding again would stack a second PlaceholderFragment
		// in R.id.container.
		if (savedInstanceState == null) {

			setFragment();
		}
	}	
	
	/**
	 * Protected so a subclass can put a different fragment into R.id.container. onCreate calls it
	 * only when there is no saved state.
	 */
	protected void setFragment() {
		getSupportFragmentManager().beginTransaction().add(R.id.container, new PlaceholderFragment())
						.commit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true makes the inflated menu show.
		getMenuInflater().inflate(R.menu.settings, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// El boton Home/Up cierra la actividad.
		final int itemId = item.getItemId();
		// true means the item was consumed here; every other item goes to the superclass handler.
		boolean bool;
		if (itemId == android.R.id.home) {
			finish();
			bool = true;
		} else {
			bool = super.onOptionsItemSelected(item);
		}
		return bool;
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {

		/**
		 * The most recently constructed Provincia task. Each Download_Provincias_Async stores
		 * itself here in its constructor, and onPostExecute applies a result only while its task
		 * is still this one. A slower earlier load for another Pais therefore cannot replace the
		 * list of a later one.
		 */
		private Download_Provincias_Async ultimaTareaProvincias;

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
						final Bundle savedInstanceState) {
			// Inflated without attaching, since the fragment manager adds the returned view to the
			// container itself.
			final View v = inflater.inflate(R.layout.fragment_settings, container, false);
			
			final Spinner sp_pais						= (Spinner) v.findViewById(R.id.sp_pais_settings);
			final Spinner prov							= (Spinner) v.findViewById(R.id.sp_provincia_settings);
			final Spinner mun							= (Spinner) v.findViewById(R.id.sp_municipio_settings);
			final Spinner parroquia						= (Spinner) v.findViewById(R.id.sp_parroquia_settings);
			// Each progress bar is hidden by its task's onPostExecute once a non-null list
			// arrives.
			final ProgressBar pb_prov					= (ProgressBar) v.findViewById(R.id.pb_provincia_settings);
			final ProgressBar pb_mun					= (ProgressBar) v.findViewById(R.id.pb_municipio_settings);
			final ProgressBar pb_parroquia				= (ProgressBar) v.findViewById(R.id.pb_parroquia_settings);
			final CheckBox permitir_gps					= (CheckBox) v.findViewById(R.id.cb_permitir_gps);

			// Row holding the Parroquia spinner, shown only while the selected Pais reports more
			// than two levels.
			final LinearLayout ll_parroquia					= (LinearLayout) v.findViewById(R.id.ll_parroquia_settings);
			
			LinearLayout llNotif = (LinearLayout) v.findViewById(R.id.llNotif);
			// Tapping the notifications row opens NotificacionesSettingsActivity.
			llNotif.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent								= new Intent(getActivity().getApplicationContext(), NotificacionesSettingsActivity.class);
					getActivity().startActivity(intent);
				}
			});
			
			
			final SharedPreferences mPreferences;
				// Opened from the application-wide context in TusPromos. The async tasks open the
				// same "configuracion" file the same way, so they read the codes these listeners
				// commit.
				mPreferences = TusPromos.applicationContext.getSharedPreferences("configuracion",
								Context.MODE_PRIVATE);
			
			
			// Missing keys default to GPS allowed (1) and the code "ES". The stored Pais code
			// picks the initial spinner position below.
			final int permitir_gps_pref					= mPreferences.getInt("permitir_gps_pref", 1);
			final String pais							= mPreferences.getString("pais", "ES");
			
			// Stored as an int: 1 checks the box, and any other value leaves it unchecked.
			if (permitir_gps_pref == 1)
				permitir_gps.setChecked(true);
			else
				permitir_gps.setChecked(false);
			
			permitir_gps.setOnCheckedChangeListener(new OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// commit() writes synchronously on the UI thread. It stores 1 for checked and
					// 0 otherwise.
					Editor editor = mPreferences.edit();
					if(isChecked == true){
						editor.putInt("permitir_gps_pref", 1);
					}else{
						editor.putInt("permitir_gps_pref", 0);
					}
					editor.commit();		
				}
				
			});		
		
			// The adapter wraps the shared TusPromos.paises list, which getPositionFromCodigo
			// searches below.
			final PaisArrayAdapter paa						= new PaisArrayAdapter(getActivity(), R.string.lab_pais, TusPromos.paises);

			
			paa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp_pais.setAdapter(paa);
			sp_pais.setEnabled(true);
			sp_pais.setOnItemSelectedListener(new OnItemSelectedListener() {

				@SuppressLint("NewApi")
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					Pais p									= (Pais) parent
									.getItemAtPosition(position);						
					
					// The code is saved before the load starts because the Provincia, Municipio
					// and Parroquia listeners read it back from preferences rather than from this
					// spinner.
					Editor editor							= mPreferences.edit();
					editor.putString("pais", p.getCodigo());
					editor.commit();
					// For example, a Pais with getNiveles() of 3 shows the Parroquia row, while 2
					// or less hides it; the later listeners apply the same rule before loading or
					// saving a Parroquia.
					if (p.getNiveles() > 2) {
						ll_parroquia.setVisibility(View.VISIBLE);
					} else {
						ll_parroquia.setVisibility(View.GONE);
					}

	
						// From API 11, plain execute() runs AsyncTasks one at a time, so the
						// thread pool lets this load overlap the Municipio and Parroquia loads.
						if (Build.VERSION.SDK_INT >= 11) {
							new Download_Provincias_Async(prov, pb_prov, p.getCodigo()).executeOnExecutor(
											AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
						} else {
							new Download_Provincias_Async(prov, pb_prov, p.getCodigo()).execute(new Void[0]);
						}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});

			// The listener is registered before this call, so the callback for the restored Pais
			// takes the same save-and-load path as a user choice. false skips the selection
			// animation.
			sp_pais.setSelection(paa.getPositionFromCodigo(pais), false);
			prov.setOnItemSelectedListener(new OnItemSelectedListener() {

				@SuppressLint("NewApi")
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					// Inside this listener, prov is the picked Provincia and shadows the spinner
					// of the same name.
					final Provincia prov					= (Provincia) parent
									.getItemAtPosition(position);
					final Editor editor						= mPreferences.edit();
					editor.putString("provincia", prov.getCodigo());
					editor.commit();
					String pais_cod							= mPreferences.getString("pais", "ES");
					Pais pais								= null;
					// Linear, case-insensitive search of TusPromos.paises for the stored code.
					// Setting i to the size ends the loop at the first match, and pais stays null
					// when no code matches.
					for (int i = 0; i < TusPromos.paises.size(); i++) {
						if (TusPromos.paises.get(i).getCodigo().equalsIgnoreCase(pais_cod)) {
							pais							= TusPromos.paises.get(i);
							i								= TusPromos.paises.size();
						}
					}
					
					// Same executor choice as the Provincia load, so the Municipio load runs in
					// parallel on API 11 and later.
					if (Build.VERSION.SDK_INT >= 11) {
						new Download_Municipios_Async(mun, pb_mun, prov, pais).executeOnExecutor(
										AsyncTask.THREAD_POOL_EXECUTOR,	new Void[0]);
					} else {
						new Download_Municipios_Async(mun, pb_mun, prov, pais).execute(new Void[0]);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});

			mun.setOnItemSelectedListener(new OnItemSelectedListener() {

				@SuppressLint("NewApi")
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					// Here mun is the picked Municipio; the Pais is looked up again from
					// preferences exactly as in the Provincia listener.
					final Municipio mun						= (Municipio) parent
									.getItemAtPosition(position);
					String pais_cod							= mPreferences.getString("pais", "ES");
					Pais pais								= null;
					for (int i = 0; i < TusPromos.paises.size(); i++) {
						if (TusPromos.paises.get(i).getCodigo().equalsIgnoreCase(pais_cod)) {
							pais							= TusPromos.paises.get(i);
							i								= TusPromos.paises.size();
						}
					}
					
					final Editor editor						= mPreferences.edit();
					editor.putString("municipio", mun.getCodigo());
					editor.commit();
					
					// Parroquias are fetched only when the Pais has more than two levels, the same
					// rule that shows ll_parroquia.
					if (pais.getNiveles() > 2) {
						if (Build.VERSION.SDK_INT >= 11) {
							new Download_Parroquias_Async(parroquia, pb_parroquia, mun)
											.executeOnExecutor(
															AsyncTask.THREAD_POOL_EXECUTOR,	new Void[0]);
						} else {
							new Download_Parroquias_Async(parroquia, pb_parroquia, mun).execute(new Void[0]);
						}
					}
					
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});

			parroquia.setOnItemSelectedListener(new OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					// Despite its name, mun here holds the picked Parroquia.
					final Parroquia mun						= (Parroquia) parent
									.getItemAtPosition(position);
					
					String pais_cod							= mPreferences.getString("pais", "ES");
					Pais pais								= null;
					for (int i = 0; i < TusPromos.paises.size(); i++) {
						if (TusPromos.paises.get(i).getCodigo().equalsIgnoreCase(pais_cod)) {
							pais							= TusPromos.paises.get(i);
							i								= TusPromos.paises.size();
						}
					}
					// The Parroquia code is saved only for a Pais with more than two levels,
					// matching the row's visibility rule.
					if (pais.getNiveles() > 2) {
						final Editor editor					= mPreferences.edit();
						editor.putString("parroquia", mun.getCodigo());
						editor.commit();
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});

			return v;
		}
		
		/**
		 * 
		 * Clase interna para gestionar la descarga de provincias asincronamente
		 * 
		 *
		 */
		public class Download_Provincias_Async extends AsyncTask<Void, Void, Void> {

			
			/**
			 * Filled on the background thread and read in onPostExecute, which AsyncTask runs on
			 * the UI thread after doInBackground returns.
			 */
			private List<Provincia> provincias;
			private Spinner spProv;
			private ProgressBar pbProv;
			private String pais;			
			
			public Download_Provincias_Async(Spinner spProv, ProgressBar pbProv, String pais) {
				// The task registers itself as newest at construction, inside the UI-thread
				// listener, not when it begins running.
				ultimaTareaProvincias = this;
				this.spProv = spProv;
				this.pbProv = pbProv;
				this.pais = pais;
				
			}
			
			@Override
			protected void onPreExecute() {

			}
			
			@Override
			protected Void doInBackground(Void... params) {
				// The result is kept in this task. onPostExecute copies it into the static
				// TusPromos.provincias only for the most recently started task.
				provincias								= TusPromos.act.listarProvincias(
								pais);
				// The loop only logs each loaded name with its Pais code; a null list skips it,
				// and onPostExecute then leaves the spinner untouched.
				if (provincias != null) {
					for (int i = 0; i < provincias.size(); i++) {
						
						   final Provincia prov 		    = provincias.get(i); 
						   Log.i(tag, "Provincias de " + pais + " " + prov.getNombre());
					}
				}

			  return null;
			}
			
			@Override
			protected void onPostExecute(Void result) {
				// Both conditions must hold: a list arrived, and no later Provincia task has been
				// constructed since this one.
				if (provincias != null && ultimaTareaProvincias == this) {
					// This static copy is the list the new adapter wraps.
					TusPromos.provincias				= provincias;
					ProvinciasArrayAdapter paa			= new ProvinciasArrayAdapter(spProv.getContext(),
									R.string.lab_busq_provincia, TusPromos.provincias);
					paa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spProv.setAdapter(paa);
					spProv.setEnabled(true);
					pbProv.setVisibility(View.GONE);
						// "-1" marks that no Provincia code has been saved yet.
						String prov						= TusPromos.applicationContext
										.getSharedPreferences("configuracion", Context.MODE_PRIVATE)
										.getString("provincia", "-1");
						if (prov.equalsIgnoreCase("-1")) {
							// Averiguamos la provincia por la ubicacion actual si es posible.
							if (TusPromos.currentLocation != null) {
								// TusPromos.ut turns the current latitude and longitude into a
								// Provincia name, and findProvinciaLIKE matches it against stored
								// rows. A null at any step leaves the spinner at its default
								// position.
								String provincia			= TusPromos.ut.getProvincia(
												TusPromos.currentLocation.getLatitude(),
												TusPromos.currentLocation.getLongitude());
								if (provincia != null) {
									Provincia provin		= ProvinciaAccesoBD
													.findProvinciaLIKE(provincia);
									if (provin != null) {
										spProv.setSelection(
														paa.getPositionFromCodigo(provin.getCodigo()), false);
										
									}
								}
							}
						} else {
							// A saved code is restored through the adapter's code lookup, without
							// the selection animation.
							spProv.setSelection(paa.getPositionFromCodigo(prov), false);
							
						}
				}
				super.onPostExecute(result);
			}
		}
		
		/**
		 * 
		 * Clase interna para gestionar la descarga de municipios asincronamente
		 * 
		 *
		 */
		public class Download_Municipios_Async extends AsyncTask<Void, Void, Void> {
			private List<Municipio> municipios;
			
			private Spinner spMun;
			private ProgressBar pbMun;
			private Provincia prov;
		
			private Pais pais;
			
			public Download_Municipios_Async(Spinner spMun, ProgressBar pbMun, Provincia prov, Pais pais) {
				this.spMun = spMun;
				this.pbMun = pbMun;
				this.prov = prov;
				this.pais = pais;						
			}			
			
			@Override
			protected void onPreExecute() {

			}
			
			@Override
			protected Void doInBackground(Void... params) {				
				
				// Source choice: a Pais with more than two levels loads from TusPromos.act, while
				// any other Pais, or a null one, reads MunicipioAccesoBD by Provincia code.
				if (pais != null) {
					if (pais.getNiveles() > 2) {
						municipios						= TusPromos.act.listarMunicipios(prov.getCodigo());
					} else {
						municipios						= MunicipioAccesoBD
										.listarMunicipioProvincia(prov.getCodigo());
					}
				} else {
					municipios							= MunicipioAccesoBD
									.listarMunicipioProvincia(prov.getCodigo());
				}				
				
				// A null from either source is retried through TusPromos.act, so the database path
				// falls back to it too.
				if (municipios == null) {
					municipios							= TusPromos.act.listarMunicipios(
									prov.getCodigo());
				}

			  return null;
			}
			
			@Override
			protected void onPostExecute(Void result) {
				// This task has no newest-task check, so when loads overlap, each task that
				// finishes with a list sets the adapter in turn.
				if (municipios != null) {
					MunicipiosArrayAdapter paa			= new MunicipiosArrayAdapter(spMun.getContext(),
									R.string.lab_busq_municipio, municipios);
					paa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spMun.setAdapter(paa);
					spMun.setEnabled(true);
					pbMun.setVisibility(View.GONE);
						// "-1" again marks that no Municipio code has been saved.
						final String mun				= TusPromos.applicationContext.getSharedPreferences(
										"configuracion", Context.MODE_PRIVATE).getString("municipio", "-1");
						if (mun.equalsIgnoreCase("-1")) {
							// Averiguamos el municipio por la ubicacion actual si es posible.
							if (TusPromos.currentLocation != null) {
								final String municipio		= TusPromos.ut.getMunicipio(
												TusPromos.currentLocation.getLatitude(),
												TusPromos.currentLocation.getLongitude());
								if (municipio != null) {
									final Municipio muni	= 
													MunicipioAccesoBD.findMunicipioLIKE(municipio, prov.getId());
									if (muni != null) {
										spMun.setSelection(paa.getPositionFromCodigo(muni
														.getCodigo()), false);
									}
								}
							}
						} else {
							spMun.setSelection(paa.getPositionFromCodigo(mun), false);
						}
				}
				super.onPostExecute(result);
			}
		}
		
		/**
		 * 
		 * Clase para la gestion de Parroquias de Municipios para determinados Paises
		 * 
		 *
		 */
		public class Download_Parroquias_Async extends AsyncTask<Void, Void, Void> {
			private List<Parroquia> parroquias;
			
			private Spinner spPar;
			private ProgressBar pbPar;
			private Municipio mun;
		
			
			public Download_Parroquias_Async(Spinner spPar, ProgressBar pbPar, Municipio mun) {
				this.spPar = spPar;
				this.pbPar = pbPar;
				this.mun = mun;
							
			}			
			
			@Override
			protected void onPreExecute() {

			}
			
			@Override
			protected Void doInBackground(Void... params) {				
				
				// Reads the local ParroquiaAccesoBD first and asks TusPromos.act only when that
				// returns null.
				parroquias							= ParroquiaAccesoBD.listarParroquiaMunicipio(
								mun.getCodigo());
												
				if (parroquias == null) {
					parroquias							= TusPromos.act.listarParroquias(
									mun.getCodigo());
				}
				

			  return null;
			}
			
			@Override
			protected void onPostExecute(Void result) {
				if (parroquias != null) {
					ParroquiasArrayAdapter paa			= new ParroquiasArrayAdapter(spPar.getContext(),
									R.string.lab_busq_parroquia, parroquias);
					paa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spPar.setAdapter(paa);
					spPar.setEnabled(true);
					pbPar.setVisibility(View.GONE);
						// The saved Parroquia code, or "-1" if absent. Unlike the two levels
						// above, there is no location-based guess here; the value goes straight to
						// getPositionFromCodigo.
						final String mun				= TusPromos.applicationContext.getSharedPreferences(
										"configuracion", Context.MODE_PRIVATE).getString("parroquia", "-1");						
						
							spPar.setSelection(paa.getPositionFromCodigo(mun), false);
				}
				super.onPostExecute(result);
			}
		}
		
		
	}

}
