/*
 * Lists cartillas either for one establishment passed in the "est" extra, or, without one, under
 * three tabs: reserved, available and redeemed. Each load runs Listado_Promos_Async. That task
 * shows the progress bar, may sync with the server, and queries the list in the background. Only
 * if the tab is unchanged does it store tipo and promos and redraw through
 * CartillaListViewAdapter. Loads start on every onResume and on every tab selection. Tab changes
 * and onPause cancel the timers kept in TusPromos.timers. pb, lv and tv are only looked up in
 * onPreExecute, so redrawPromos must run after a task has started.
 */
package es.zentevia.los100primeros_lib.cartillas;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.bd.CartillaAccesoBD;
import es.zentevia.los100primeros_lib.establecimientos.Establecimiento;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadFileToDeviceTask;
import es.zentevia.los100primeros_lib.utilidades.files.LoadImageTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Actividad que muestra el listado de sellos/cartillas
 *
 */
public class Listado_Cartillas extends ActionBarActivity implements ActionBar.TabListener {

	/**
	 * Set in the task's onPreExecute, so these are null until the first load starts.
	 */
	private ListView lv;
	private TextView tv;
	private static final String ARG_SECTION_NUMBER = "section_number";
	private static final String ARG_TIPO_PROMOS = "tipo_promos";
	private ProgressBar pb;
	private List<Cartilla> promos = new ArrayList<Cartilla>();
	private int tipo_promos = 0;
	private static final String tag = Listado_Cartillas.class.getName();
	/**
	 * With an establishment, this comes from the intent and picks the query (0 to 3). Without one,
	 * the task sets 4 or 5, which the adapter reads as its mode.
	 */
	private int tipo = 0;
	private Establecimiento est = null;
	/**
	 * Establishment logo loaded by the task; the adapter copies its drawable into each row.
	 */
	private ImageView imgView;
	/**
	 * Selected tab index, 0 to 2, first taken from the intent.
	 */
	private int vista = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TusPromos.activity = this;
		setContentView(R.layout.fragment_list_promos);
		TusPromos.setTrackerScreen(getClass().getName());

		// Without extras the defaults stay: tipo 0, no establishment and the first tab.
		if (getIntent().getExtras() != null) {
			tipo = getIntent().getExtras().getInt("tipo");
			est = (Establecimiento) getIntent().getExtras().get("est");
			vista = getIntent().getExtras().getInt("vista");
		}

		ActionBar ab = getSupportActionBar();
		ab.setTitle(R.string.title_cartillas);
		ab.setDisplayShowHomeEnabled(true);
		ab.setDisplayHomeAsUpEnabled(true);
		// Tabs only exist in the general list. With an establishment, the single load comes from
		// onResume.
		if (est == null)
			setTabbar();
	}

	/**
	 * Configura la barra de tabulación
	 */
	public void setTabbar() {
		ActionBar ab = getSupportActionBar();
		ab.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		ActionBar.Tab tab1 = ab.newTab();
		tab1.setText("Reservadas");
		tab1.setTag("0");
		tab1.setTabListener(this);
		ActionBar.Tab tab2 = ab.newTab();
		tab2.setText("Disponibles");
		tab2.setTag("1");
		tab2.setTabListener(this);
		ActionBar.Tab tab3 = ab.newTab();
		tab3.setText("Canjeadas");
		tab3.setTag("2");
		tab3.setTabListener(this);
		// The tab matching vista is the one added without a false selection flag.
		// setSelectedNavigationItem then selects it, which triggers onTabSelected and its load. A
		// vista outside 0 to 2 adds no tabs.
		if (vista == 0) {
			ab.addTab(tab1);
			ab.addTab(tab2, 1, false);
			ab.addTab(tab3, 2, false);
		}
		else if (vista == 1) {
			ab.addTab(tab1, 0, false);
			ab.addTab(tab2);
			ab.addTab(tab3, 2, false);
		}
		else if (vista == 2) {
			ab.addTab(tab1, 0, false);
			ab.addTab(tab2, 1, false);
			ab.addTab(tab3);
		}
		ab.setSelectedNavigationItem(vista);
	}

	/**
	 * Redibuja dependiendo del tipo de vista en que se encuentre
	 */
	public void redrawPromos() {
		// A non-empty list gets a new adapter. An empty or null list shows the "no cartillas"
		// text, and the list stays hidden as onPreExecute left it.
		pb.setVisibility(View.GONE);
		if (promos != null && promos.size() > 0) {
			lv.setVisibility(View.VISIBLE);
			lv.setAdapter(new CartillaListViewAdapter(
					this, R.layout.fragment_list_promos,
					promos, this, tipo, imgView));
		}
		else {
			tv.setText(R.string.lista_cartillas_no_hay);
			tv.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Carga las cartillas del establecimiento o, sin establecimiento, las de la pestaña seleccionada
	 *
	 */
	public class Listado_Promos_Async extends AsyncTask<Void, Void, Void> {

		/**
		 * Tab captured when the task is built, so onPostExecute can tell whether the user has
		 * switched tabs since.
		 */
		private final int vistaTarea = vista;
		/**
		 * Working copies, so the background thread never writes the activity's tipo and promos. If
		 * no branch matches, the list stays the previous one.
		 */
		private int tipoTarea = tipo;
		private List<Cartilla> promosTarea = promos;

		/* (non-Javadoc)
		 * @see android.os.AsyncTask#onPreExecute()
		 */
		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before the background work, hiding both the list and the empty
			// text while loading.
			pb = (ProgressBar)findViewById(R.id.pb_list_promos);
			pb.setVisibility(View.VISIBLE);
			pb.showContextMenu();
			lv = (ListView)findViewById(android.R.id.list);
			lv.setVisibility(View.GONE);
			tv = (TextView)findViewById(android.R.id.empty);
			tv.setVisibility(View.GONE);
		}

		/* (non-Javadoc)
		 * @see android.os.AsyncTask#doInBackground(Params[])
		 */
		@SuppressLint("NewApi") @Override
		protected Void doInBackground(Void... params) {
			// Syncs only when the network is up and checkTimestampActCartilla returns true.
			if (TusPromos.ut.isNetworkAvailable() && TusPromos.act.checkTimestampActCartilla())
				TusPromos.act.sincronizarCartillas();
			if (est != null) {
				// The logo follows the order local file, "tmp" copy, then a download keyed by the
				// numeric id. It loads into a new ImageView that the adapter reads later.
				imgView = new ImageView(getApplicationContext());
				if (est.getLocalLogo() != null) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
						new LoadImageTask(imgView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, est.getLocalLogo());
					else
						new LoadImageTask(imgView).execute(est.getLocalLogo());
				}
				else if (est.getLocalLogo("tmp") != null) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
						new LoadImageTask(imgView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, est.getLocalLogo("tmp"));
					else
						new LoadImageTask(imgView).execute(est.getLocalLogo("tmp"));
				}
				else {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
						new DownloadFileToDeviceTask(est.getPvlogo(), Integer.toString(est.getId()), "image", est, imgView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					else
						new DownloadFileToDeviceTask(est.getPvlogo(), Integer.toString(est.getId()), "image", est, imgView).execute();
				}
				
				// Modes 0 and 1 ask TusPromos.act by pvcodigo with 1 or 0. Modes 2 and 3 read the
				// database by id with 3 or 1.
				if (tipoTarea == 0)
					promosTarea = TusPromos.act.listarCartillasPV(est.getPvcodigo(), 1);
				else if (tipoTarea == 1)
					promosTarea = TusPromos.act.listarCartillasPV(est.getPvcodigo(), 0);
				else if (tipoTarea == 2)
					promosTarea = CartillaAccesoBD.listarCartillasPV(est.getId(), 3);
				else if (tipoTarea == 3)
					promosTarea = CartillaAccesoBD.listarCartillasPV(est.getId(), 1);
					
				if (promosTarea != null) {
					Cartilla promo;
					for (int i = 0; i < promosTarea.size(); i++) {
						promo = promosTarea.get(i);
						// Cartillas in state 2 or 4 are removed from the returned list, and i--
						// keeps the next item from being skipped. For [A(state 2), B(state 1)], A
						// is removed at i=0, i becomes -1 then 0, and B is checked.
						if (promo.getCartestado() != 2 && promo.getCartestado() != 4)
							promo.setCurrentPV(est);
						else {
							promosTarea.remove(i);
							i--;
						}
					}
					
				}
			}
			else {
				// Mode 4 for reserved and available lists, and 5 for redeemed ones, whose rows the
				// adapter leaves unclickable.
				tipoTarea = 4;
				if (vistaTarea == 0)
					promosTarea = CartillaAccesoBD.listarCartillasReservadas();
				else if (vistaTarea == 1)
					promosTarea = CartillaAccesoBD.listarCartillasNoReservadas();
				else if (vistaTarea == 2) {
					tipoTarea = 5;
					promosTarea = CartillaAccesoBD.listarCartillasCanjeadas();
				}
			}
			
			return null;
		}

		/* (non-Javadoc)
		 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// A result from a tab that is no longer selected is dropped so it cannot overwrite the
			// current list.
			if (vistaTarea != vista)
				return;
			tipo = tipoTarea;
			promos = promosTarea;
			redrawPromos();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.clear();
		getMenuInflater().inflate(R.menu.listado_promos, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();
		// The action bar's up button closes the activity.
		if (item.getItemId() == android.R.id.home)
			finish ();
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onTabReselected(ActionBar.Tab arg0, FragmentTransaction arg1) {
	}

	@SuppressLint("NewApi") @Override
	public void onTabSelected(ActionBar.Tab arg0, FragmentTransaction arg1) {
		/**
		 * Cancelamos timers
		 */
		for (int i = 0; i < TusPromos.timers.size(); i++) {
			Timer timer = TusPromos.timers.get(i);
			timer.cancel();
			timer.purge();
		}
		
		TusPromos.timers = new ArrayList<Timer>();
		
		// The tab tag "0", "1" or "2" becomes vista, which the new task captures.
		if (arg0.getTag().toString().equalsIgnoreCase("0")) {
			vista = 0;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				new Listado_Promos_Async().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			else
				new Listado_Promos_Async().execute();
		}
		else if (arg0.getTag().toString().equalsIgnoreCase("1")) {
			vista = 1;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				new Listado_Promos_Async().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			else
				new Listado_Promos_Async().execute();
		}
		else if (arg0.getTag().toString().equalsIgnoreCase("2")) {
			vista = 2;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				new Listado_Promos_Async().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			else
				new Listado_Promos_Async().execute();
		}
	}

	@Override
	public void onTabUnselected(ActionBar.Tab arg0, FragmentTransaction arg1) {		
	}
	
	@SuppressLint("NewApi") @Override
	protected void onResume() {
		super.onResume();
		TusPromos.activity = this;
		// Starts with an empty timer list and reloads on every resume, so returning from a detail
		// screen refreshes the list.
		TusPromos.timers = new ArrayList<Timer>();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			new Listado_Promos_Async().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		else
			new Listado_Promos_Async().execute();
	}

	@Override
	protected void onPause() {
		super.onPause();
		/**
		 * Cancelamos timers
		 */
		for (int i = 0; i < TusPromos.timers.size(); i++) {
			// Same timer cancellation as on tab change, so no timer keeps running while the
			// activity is paused.
			Timer timer = TusPromos.timers.get(i);
			timer.cancel();
			timer.purge();
		}
		
		TusPromos.timers = new ArrayList<Timer>();
	}
}
