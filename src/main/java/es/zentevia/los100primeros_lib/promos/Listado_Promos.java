/*
 * Shows a list of promotions, either for one establishment passed in the intent or, when none is
 * passed, in three action-bar tabs labelled Reservadas, Disponibles and Canjeadas with tags 0, 1
 * and 2. Each load runs a Listado_Promos_Async task. onPreExecute binds and hides the list and
 * empty text and shows the progress bar, and doInBackground may sync with the server and then
 * reads the list. onPostExecute copies the result into the activity fields and calls redrawPromos.
 * Loads are started by tab selection and by onResume, and both onTabSelected and onPause cancel
 * and replace the shared TusPromos.timers list.
 */
package es.zentevia.los100primeros_lib.promos;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.bd.PromoAccesoBD;
import es.zentevia.los100primeros_lib.establecimientos.Establecimiento;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadFileToDeviceTask;
import es.zentevia.los100primeros_lib.utilidades.files.LoadImageTask;

import java.util.ArrayList;
import java.util.List;

public class Listado_Promos extends ActionBarActivity implements ActionBar.TabListener{ 
	private static final String tag 															= Listado_Promos.class.getName();
	private static final String ARG_SECTION_NUMBER 												= "section_number";
	private static final String ARG_TIPO_PROMOS 												= "tipo_promos";
	protected List<Promo> promos																= new ArrayList<Promo>();
	protected int tipo_promos																	= 0;	//Promociones disponibles
	protected ListView lv;
	/**
	 * Chooses the establishment query in doInBackground (0 to 3); without an establishment it is
	 * replaced by 4, or by 5 for the redeemed tab, and passed to the adapter.
	 */
	protected int tipo 																			= 0; 	//Disponibles
	/**
	 * When set from the intent, the screen lists only this establishment's promotions and no tabs
	 * are built.
	 */
	protected Establecimiento est 																= null; 
	protected ImageView imgView;
	/**
	 * Index of the selected tab, 0 to 2; a finished task whose captured value differs from this
	 * one is ignored.
	 */
	protected int vista 																		= 0; 	// reservadas, disponibles
	/**
	 * Lets the first onResume behave differently from later ones, as handled in setOnResume.
	 */
	protected boolean firsttime 																= true;
	protected int origen																		= 0;	// Por defecto es el origen 0
	
	@Override	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TusPromos.activity = this;		
		setContentView(R.layout.fragment_list_promos);
		TusPromos.setTrackerScreen(getClass().getName());
		// Missing extras leave tipo, vista and origen at 0 and est null.
		if(getIntent().getExtras() != null){
			tipo 				= getIntent().getExtras().getInt("tipo");
			est 				= (Establecimiento) getIntent().getExtras().get("est");
			vista 				= getIntent().getExtras().getInt("vista");
			origen				= getIntent().getExtras().getInt("origen");
		}		
		Log.i(tag, "Vista " + vista);
		ActionBar ab = getSupportActionBar();
		ab.setTitle(R.string.title_section3);		
		ab.setDisplayShowHomeEnabled(true);
		ab.setDisplayHomeAsUpEnabled(true);		
		// Tabs exist only in the general list; with an establishment the load has to come from
		// setOnResume.
		if(est == null){
			setTabbar();
		}
	}	
	
	/**
	 * The tags 0, 1 and 2 are the strings onTabSelected compares against. Each tab is added at its
	 * own index, so setSelectedNavigationItem(vista) picks the tab at position vista, and
	 * selecting it calls onTabSelected, which starts a load. For a vista outside 0 to 2 no tab is
	 * added.
	 */
	protected void setTabbar(){
		ActionBar ab = getSupportActionBar();
		ab.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		//Reservadas
		ActionBar.Tab tabReservadas 	= ab.newTab();
		tabReservadas.setText("Reservadas");
		tabReservadas.setTag("0");
		tabReservadas.setTabListener(this);
		//Promos "disponibles"
		ActionBar.Tab tabDisponibles 	= ab.newTab();
		tabDisponibles.setText("Disponibles");
		tabDisponibles.setTag("1");
		tabDisponibles.setTabListener(this);
		//Canjeadas
		ActionBar.Tab tabCanjeadas 		= ab.newTab();
		tabCanjeadas.setText("Canjeadas");
		tabCanjeadas.setTag("2");
		tabCanjeadas.setTabListener(this);
		//Comprobamos si es la primera activity que se debe de obrir o nó 
		if(vista == 0){
			ab.addTab(tabReservadas);
			ab.addTab(tabDisponibles, 1, false);
			ab.addTab(tabCanjeadas, 2, false);
		}else if(vista == 1){
			ab.addTab(tabReservadas, 0, false);
			ab.addTab(tabDisponibles);
			ab.addTab(tabCanjeadas, 2, false);
		}else if(vista == 2){
			ab.addTab(tabReservadas, 0, false);
			ab.addTab(tabDisponibles, 1, false);
			ab.addTab(tabCanjeadas);
		}		
		ab.setSelectedNavigationItem(vista);
	}
	
	/**
	 * Loads one list off the UI thread. Its fields are initialized when the task object is
	 * constructed, so they hold the outer vista, promos and tipo of that moment, not of when
	 * doInBackground runs.
	 */
	public class Listado_Promos_Async extends AsyncTask <Void, Void, Void>{	
		// Each task keeps its own tab, list and tipo, taken when it is created.
		private final int vistaTarea = vista;
		private List<Promo> promosTarea = promos;
		private int tipoTarea = tipo;

		@Override
		protected void onPreExecute() {
			// onPreExecute runs on the UI thread before the background work, and it is also where
			// pb, lv and tv are looked up, which redrawPromos needs later.
			pb = (ProgressBar) findViewById(R.id.pb_list_promos);
			pb.setVisibility(View.VISIBLE);
			pb.showContextMenu();
			lv = (ListView) findViewById(android.R.id.list);
			lv.setVisibility(View.GONE);
			tv = (TextView) findViewById(android.R.id.empty);
			tv.setVisibility(View.GONE);
		}

		@SuppressLint("NewApi")
		@Override
		protected Void doInBackground(Void... params) {
			// Local copies, so a slower task cannot overwrite the list of another tab.
			List<Promo> promos = promosTarea;
			int tipo = tipoTarea;
			int vista = vistaTarea;
			Log.i(tag, "Listado_Promos_Async");			

			// When the network is up and the promo timestamp check returns true, all promos are
			// synced first, so the lists read below reflect that sync.
			if(TusPromos.ut.isNetworkAvailable() && TusPromos.act.checkTimestampActPromo()) TusPromos.act.sincronizarPromosAll();
			
			// The logo is taken from the local file, then from the tmp file, and only when neither
			// exists is it downloaded; each of these tasks receives imgView, which is later handed
			// to the adapter.
			if(est != null){
				imgView 					= new ImageView(getApplicationContext());
				//Comprobamos si ya hemos decarado la imagen, y si no lo hemos echo la declaramos
				if(est.getLocalLogo() != null){
					// From Honeycomb on, execute() runs AsyncTasks one after another on a single
					// background thread, so the thread pool is used to let this run beside the
					// list task.
					if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
						(new LoadImageTask(imgView)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, est.getLocalLogo());
					}else{
						(new LoadImageTask(imgView)).execute(est.getLocalLogo());
					}
				}else if(est.getLocalLogo("tmp") != null){
					Log.i(tag, "u.getCurrentPV().getLocalLogo(tmp) != null");
					if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
						(new LoadImageTask(imgView)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, est.getLocalLogo("tmp"));
					}else{
						(new LoadImageTask(imgView)).execute(est.getLocalLogo("tmp"));
					}
				}else{
					if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
						(new DownloadFileToDeviceTask(est.getPvlogo(), Integer.toString(est.getId()), "image", est, imgView)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					}else{					
						(new DownloadFileToDeviceTask(est.getPvlogo(), Integer.toString(est.getId()), "image", est, imgView)).execute();
					}
				}			
						
				// tipo 0 and 1 call listarPromocionesPV with 1 and 0 respectively, while 2 and 3
				// call listarPromosPV with 3 and 1; any other tipo keeps the captured list.
				if(tipo == 0){
					promos = TusPromos.act.listarPromocionesPV(est.getPvcodigo(), 1, est);		//Reservadas
				}else if (tipo == 1){
					promos = TusPromos.act.listarPromocionesPV(est.getPvcodigo(), 0, est);		//Promociones disponibles a algún PV concreto.
				}else if(tipo == 2){
					promos = PromoAccesoBD.listarPromosPV(est.getId(), 3);						//Mostrar todas las promociones
				}else if(tipo == 3){
					promos = PromoAccesoBD.listarPromosPV(est.getId(), 1);						//Todas las promos reservadas para el PV
				}
				
				// Drops promotions whose cupestado is 2 or 4 and tags the rest with est. After a
				// removal i steps back so the element that slid into slot i is checked too: for
				// states [2, 1] the first is removed at i=0, the loop returns to i=0 and tags the
				// second.
				if(promos != null){
					for(int i=0;i<promos.size();i++){
						Promo promo = promos.get(i);
						if(promo.getCupestado() == 2 || promo.getCupestado() == 4){
							promos.remove(i);
							i--;
						}else{
							promo.setCurrentPV(est);
						}						
					}
				}
			}else{
				//Listado din tabs 
				tipo = 4;
				if(vista == 0){					
					promos = PromoAccesoBD.listarPromosReservadas();
				}else if(vista == 1){					
					promos = PromoAccesoBD.listarPromosNoReservadas();
				}else if(vista == 2){		
					tipo = 5;
					promos = PromoAccesoBD.listarPromosCanjeadas();
				}
					
			}
			
			// Results are kept in the task, not the activity, until onPostExecute has checked the
			// tab.
			promosTarea = promos;
			tipoTarea = tipo;
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Here vista is the activity field again: if the user switched tabs after the task was
			// created, for instance from 0 to 2, the result for tab 0 is dropped and the task
			// started for tab 2 does the redraw.
			if(vistaTarea != vista) return;
			promos = promosTarea;
			tipo = tipoTarea;
			redrawPromos();
		}		
		
	}
	
	/**
	 * Must run after onPreExecute, which sets pb, lv and tv. A null or empty list shows the empty
	 * text instead of an adapter, and the list stays hidden as onPreExecute left it.
	 */
	protected void redrawPromos(){
		pb.setVisibility(View.GONE);
		//Update listview		
		if(promos != null && promos.size() > 0){
			lv.setVisibility(View.VISIBLE);				
			lv.setAdapter(new PromoListViewAdapter(this, R.layout.fragment_list_promos, promos, this, tipo, imgView));			
		}else{
			tv.setVisibility(View.VISIBLE);
		}
	}
	
	
	/**
	 * tv and pb stay null until the first task's onPreExecute looks them up.
	 */
	protected TextView tv;
	protected ProgressBar pb;
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {		
		// Clearing first keeps the inflated items from piling up if the menu is created again.
		menu.clear();
		getMenuInflater().inflate(R.menu.listado_promos, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The up arrow closes this activity.
		if (id == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Reselecting the current tab starts no reload.
	 */
	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {	
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		//Cancelamos todos los timers
		for(int i=0;i<TusPromos.timers.size();i++){
			java.util.Timer timer = TusPromos.timers.get(i);
			timer.cancel();
			timer.purge();
		}
		// The cancelled timers are dropped by installing a new empty list, so timers started for
		// the new tab are tracked from scratch.
		TusPromos.timers = new ArrayList<java.util.Timer>();
		
		// Each branch sets vista before the task is built, so the task captures the new tab index;
		// a tag outside 0 to 2 starts nothing.
		if(tab.getTag().toString().equalsIgnoreCase("0")){	
			//Promociones reservadas		
			vista = 0;
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
				(new Listado_Promos_Async()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}else{					
				(new Listado_Promos_Async()).execute();
			}
		}else if(tab.getTag().toString().equalsIgnoreCase("1")){
			//Promociones reservables
			vista = 1;
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
				(new Listado_Promos_Async()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}else{					
				(new Listado_Promos_Async()).execute();
			}
		}else if(tab.getTag().toString().equalsIgnoreCase("2")){		
			//Promociones canjeadas
			vista = 2;
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
				(new Listado_Promos_Async()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}else{					
				(new Listado_Promos_Async()).execute();
			}
		}				
	}
	
	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
		Log.i(tag, "onTabUnselected " + tab.getTag());
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onResume() {
		super.onResume();
		Log.i(tag, tag + " onResume");
		setOnResume();
	}
	
	/**
	 * Makes this the current activity and resets the shared timer list. After the first resume,
	 * every resume reloads; on the first one a load starts only when origen is 1, and in the tab
	 * view the tab selection in setTabbar starts its own.
	 */
	protected void setOnResume(){
		TusPromos.activity = this;
		TusPromos.timers = new ArrayList<java.util.Timer>();
		Log.i(tag, "Origen " + origen);
		if(!firsttime){
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
				(new Listado_Promos_Async()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}else{					
				(new Listado_Promos_Async()).execute();
			}
		}else{
			firsttime = false;
			if(origen == 1){
				if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
					(new Listado_Promos_Async()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				}else{					
					(new Listado_Promos_Async()).execute();
				}
			}
		}	
	}
	
	@Override
	protected void onPause(){
	    super.onPause();
	    //Cancelamos todos los timers
	    for(int i=0;i<TusPromos.timers.size();i++){
			java.util.Timer timer = TusPromos.timers.get(i);
			timer.cancel();
			timer.purge();
		}
	    // As in onTabSelected, the timers are cancelled and the list replaced, so none of them
	    // keeps running its scheduled work while the activity is paused.
	    TusPromos.timers = new ArrayList<java.util.Timer>();
	}	
}
