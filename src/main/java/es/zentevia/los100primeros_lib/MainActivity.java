/*
 * Main screen of the app, which routes the user, refreshes promotions and binds them to a grid.
 * onCreate shows a splash layout, reads the "configuracion" preferences, and either sends a user
 * with no nick to the nickname screen or builds the drawer, the home fragment and, if allowed, the
 * location-provider dialog. The home fragment stores its grid, progress bar and empty-text views
 * in static fields, which the background tasks and redrawPromos use to show the promotion list.
 * Broadcast receivers registered in onResume call actualizar, which picks between a full refresh
 * behind a blocking dialog and a lighter load of welcome offers. onPause unregisters the receivers
 * and cancels every timer started by launchPromoEstrella.
 */
package es.zentevia.los100primeros_lib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;

import es.zentevia.los100primeros_lib.GCM.GCMClass;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.bd.EstablecimientoAccesoBD;
import es.zentevia.los100primeros_lib.bd.MensajeAccesoBD;
import es.zentevia.los100primeros_lib.bd.PromoAccesoBD;
import es.zentevia.los100primeros_lib.cartillas.Listado_Cartillas;
import es.zentevia.los100primeros_lib.destacados.Listado_Destacados;
import es.zentevia.los100primeros_lib.establecimientos.Buscar_EstablecimientosActivity;
import es.zentevia.los100primeros_lib.establecimientos.Establecimiento;
import es.zentevia.los100primeros_lib.establecimientos.EstablecimientosActivity;
import es.zentevia.los100primeros_lib.establecimientos.Listado_Establecimientos;
import es.zentevia.los100primeros_lib.gps.MyService;
import es.zentevia.los100primeros_lib.mensajes.Mensajes;
import es.zentevia.los100primeros_lib.promos.Listado_Promos;
import es.zentevia.los100primeros_lib.promos.Promo;
import es.zentevia.los100primeros_lib.promos.PromoEstrellaLibresTask;
import es.zentevia.los100primeros_lib.promos.PromocionPuntoVenta;
import es.zentevia.los100primeros_lib.settings.SettingsActivity;
import es.zentevia.los100primeros_lib.tutorial.TutorialActivity;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadFilePathToDeviceTask;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadFilePromoPathToDeviceTask;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadFileToDeviceTask;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadImageTask;
import es.zentevia.los100primeros_lib.utilidades.files.LoadImageTask;
import es.zentevia.los100primeros_lib.utilidades.redes.UtilidadesRedes;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class MainActivity extends ActionBarActivity implements
		NavigationDrawerFragment.NavigationDrawerCallbacks {

	private static final String tag = MainActivity.class.getName();

	private static final int ZBAR_SCANNER_REQUEST = 0;
	private static final int ZBAR_QR_SCANNER_REQUEST = 1;
	private static final int ZXING_QR_SCANNER_REQUEST = 2;

	/**
	 * Set by Ofertas_Bienvenida to 0 when the network is available and 1 when promos came from the
	 * local database; PromoAdapter.getView uses 1 to try stored logo files before downloading.
	 */
	protected int tipo = 0;
	/**
	 * Set to 1 by showSettings; actualizar reads it, resets it to 0 and forces a full
	 * Registro_ListaProv refresh, so returning from settings reloads data even if the timestamps
	 * would not.
	 */
	protected int ajustes = 0;

	private NavigationDrawerFragment mNavigationDrawerFragment;
	protected CharSequence mTitle;
	/**
	 * Holds the drawer index plus one (from onNavigationDrawerItemSelected) or a value given to
	 * setPosition; restoreActionBarModeList uses 2, 3 and 4 to choose the dropdown, and
	 * setFragment and showListado_Destacados pass it to new fragments.
	 */
	protected int position;
	/**
	 * Menu kept from the last onPrepareOptionsMenu so receivers and tasks can update the message
	 * badge later; it is null until the menu is first prepared, which is why callers check it.
	 */
	protected Menu m;

	/**
	 * Static so the background tasks and redrawPromos can reach the views that
	 * PlaceholderFragment.onCreateView found; they always point at the most recently created
	 * fragment's views, and Ofertas_Bienvenida dereferences them in onPreExecute.
	 */
	protected static ProgressBar pb_mis_promos;
	protected static GridView gv_mis_promos;
	protected static TextView tv_mis_promos;

	/**
	 * Replaced as a whole by Registro_ListaProv and Ofertas_Bienvenida from their background
	 * threads; redrawPromos then resolves each promo's point of sale and hands this same list
	 * instance to a new PromoAdapter.
	 */
	protected List<Promo> promos = new ArrayList<Promo>();
	protected ArrayList<Establecimiento> establecimientos = new ArrayList<Establecimiento>();
	protected Ofertas_Bienvenida ofertasBienv;
	
	/**
	 * Defaults to 1 and is reloaded from preferences in onCreate; when 1, onCreate checks location
	 * providers and onResume starts MyService.
	 */
	protected int permitir_gps_pref = 1;

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The splash layout stays on screen when the nick is empty, because showUserName finishes
		// this activity before setMainView would replace it.
		setSplashView();

		TusPromos.activity = this;
		TusPromos.lw.writeStringLog(tag, "Screen type: " + TusPromos.ut.detectScreenSize() + " " + TusPromos.ut.detectScreenDensity());
		
		SharedPreferences mPreferences = TusPromos.applicationContext
				.getSharedPreferences("configuracion", Context.MODE_PRIVATE);
		String nick = mPreferences.getString("nick", "");
		permitir_gps_pref = mPreferences.getInt("permitir_gps_pref", 1);
		
		// An empty nick means the user is not registered: showUserName opens the nickname screen
		// and finishes, so the drawer and fragment are never set up; onResume repeats the nick
		// check and also does nothing in that case.
		if (nick.length() == 0) {
			showUserName();
		} else {
			// setMainView must come first, since setNavigationDrawer and setFragment look up the
			// drawer fragment and container inside the activity_main layout.
			setMainView();
			setNavigationDrawer();

			mTitle = getTitle();

			// position is still 0 here, so the placeholder receives section 1 and its onAttach
			// sets mTitle from title_section1.
			setFragment();

			if(permitir_gps_pref == 1)
				this.CheckEnableGPS();
		}
	}

	protected void setNavigationDrawer() {
		// The drawer fragment is declared in the activity_main layout, so it only exists after
		// setContentView; setUp links it to the DrawerLayout that hosts it.
		mNavigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager()
				.findFragmentById(R.id.navigation_drawer);

		mNavigationDrawerFragment.setUp(R.id.navigation_drawer,
				(DrawerLayout) findViewById(R.id.drawer_layout));
	}

	protected void setFragment() {
		FragmentManager fragmentManager = getSupportFragmentManager();

		// Replacing the container creates a new PlaceholderFragment whose onAttach calls
		// onSectionAttached with the section number, which sets the action bar title.
		fragmentManager
				.beginTransaction()
				.replace(R.id.container,
						PlaceholderFragment.newInstance(position + 1))
				.commit();
	}

	protected void setSplashView() {
		Log.i(tag, "setSplashView");
		setContentView(R.layout.splash_screen);
	}

	protected void setMainView() {
		Log.i(tag, "setMainView");
		setContentView(R.layout.activity_main);
		
		//Analytics
		TusPromos.setTrackerScreen(this.getClass().getName());
		// The tracker can be null, so the user-id parameter is set to the device id and the
		// sign-in event is sent only when it exists.
		if(TusPromos.mTracker != null)
		{
			TusPromos.mTracker.set("&uid", TusPromos.usr.getIddispositivo());	
			TusPromos.mTracker.send(new HitBuilders.EventBuilder()
            .setCategory("UX")
            .setAction("User Sign In")
            .build());
		}
	}

	@SuppressLint("NewApi")
	protected void actualizar() {

		SharedPreferences mPreferences = TusPromos.applicationContext
				.getSharedPreferences("configuracion", Context.MODE_PRIVATE);

		String ultimaactconred = mPreferences.getString("ultimaactconred", "0");
		String ultimaactsinred = mPreferences.getString("ultimaactsinred", "0");

		String currentTime = TusPromos.ut.getCurrentTimestamp();
		// Thresholds are in the same units as getCurrentTimestamp: time1 applies to the age of the
		// last offline update, time2 to the age of the last online one.
		int time1 = 200000, time2 = 500000;

		Log.i(tag, "Actualizacion sin red time "
				+ (Long.parseLong(currentTime) - Long.parseLong(ultimaactsinred))
				+ " current " + currentTime + " sinred " + ultimaactsinred);
		Log.i(tag, "Actualizacion con red time "
				+ (Long.parseLong(currentTime) - Long.parseLong(ultimaactconred))
				+ " current " + currentTime + " sinred " + ultimaactconred);
		
		// First case: an offline update happened after the last online one and is at least time1
		// old, so a full refresh with the server is due.
		if (Long.parseLong(ultimaactsinred) != 0
				&& (Long.parseLong(ultimaactconred) < Long
						.parseLong(ultimaactsinred))
				&& (Long.parseLong(currentTime) - Long.parseLong(ultimaactsinred) >= time1)) {
			// hubo actualizaciones sin red posteriores a la ultima con red
			Registro_ListaProv rlp = new Registro_ListaProv();
			// executeOnExecutor exists only from API 11; the thread pool lets the task run
			// alongside other AsyncTasks instead of queueing behind them, and older versions fall
			// back to execute().
			if (android.os.Build.VERSION.SDK_INT >= 11)
				rlp.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			else
				rlp.execute();
		} else if ((Long.parseLong(currentTime) - Long
				.parseLong(ultimaactconred) >= time2)) {
			Registro_ListaProv rlp = new Registro_ListaProv();
			if (android.os.Build.VERSION.SDK_INT >= 11)
				rlp.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			else
				rlp.execute();
		} else if (ajustes == 1) {
			ajustes = 0;
			Registro_ListaProv rlp = new Registro_ListaProv();
			if (android.os.Build.VERSION.SDK_INT >= 11)
				rlp.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			else
				rlp.execute();

		} else {
			// Without braces the network check is nested, so Update_Dispositivo runs only when
			// primerarranque is 1 and a network is available.
			if (mPreferences.getInt("primerarranque", 0) == 1)
				if (TusPromos.ut.isNetworkAvailable()) {
					if (android.os.Build.VERSION.SDK_INT >= 11) {
						new Update_Dispositivo()
								.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					} else
						new Update_Dispositivo().execute();
				}
			// Welcome offers load only while the list is empty, so once a refresh has filled
			// promos, later calls that reach this branch do not reload them.
			if (promos == null || promos.size() == 0) {
				ofertasBienv = new Ofertas_Bienvenida();
				if (android.os.Build.VERSION.SDK_INT >= 11) {
					ofertasBienv.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				} else
					ofertasBienv.execute();
			}
		}

	}

	/**
	 * Called from onResume each time and paired with the unregister calls in onPause; the two
	 * receivers must be registered before GCMClass checks Play Services so that messages or errors
	 * it reports reach this activity.
	 */
	protected void setRegisterDevice() {

		Log.i(tag, "setRegisterDevice");
		registerReceiver(mHandleMessageReceiver, new IntentFilter(
				"es.zentevia.los100primeros.GCM.DISPLAY_MESSAGE"));

		registerReceiver(mHandleMessageError, new IntentFilter(
				"es.zentevia.los100primeros.GCM.DISPLAY_ERROR"));

		final GCMClass gcm = new GCMClass(this);
		gcm.comprobarPlayServices();
	}

	/**
	 * Handles the DISPLAY_MESSAGE broadcast: a non-null "message" extra is stored as the user's
	 * push text, then actualizar decides whether to refresh.
	 */
	private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, final Intent intent) {

			if ((intent.getAction() != null)
					&& (intent.getAction()
							.equals("es.zentevia.los100primeros.GCM.DISPLAY_MESSAGE"))) {
				final String newMessage = intent.getExtras().getString(
						"message");

				TusPromos.lw.writeStringLog("BroadcastReceiver:mHandleMessageReceiver:", "onReceive:" + newMessage);

				if (newMessage != null)
					TusPromos.usr.setPush(newMessage);

				actualizar();

			}
		}

	};

	/**
	 * Handles DISPLAY_ERROR by clearing the push text; actualizar still runs, so an error also
	 * leads to the refresh decision.
	 */
	protected final BroadcastReceiver mHandleMessageError = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, final Intent intent) {

			TusPromos.usr.setPush("");
			actualizar();

		}

	};
	
	/**
	 * Registered in onResume for DISPLAY_BADGE; it redraws the badge from the stored "badge"
	 * preference, and setBadgeMensajes ignores a null menu.
	 */
	protected final BroadcastReceiver mHandleBadge = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, final Intent intent) {

			setBadgeMensajes(m);

		}

	};

	/**
	 * Runs TusPromos.act.updateDispositivo off the UI thread; nothing is shown before or after.
	 */
	public class Update_Dispositivo extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Void doInBackground(Void... params) {
			Log.i(tag, "Update_Dispositivo");
			TusPromos.act.updateDispositivo();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
		}

	}

	/**
	 * Full refresh: shows a dialog the user cannot close, calls registro_listarprov and reloads
	 * promos from the server or the local database, then redraws the grid, stores the
	 * unread-message count as the badge and closes the dialog. A result of -1 routes the user back
	 * to the nickname screen.
	 */
	public class Registro_ListaProv extends AsyncTask<Void, Void, Void> {
		private int res;

		private TextView text;
		private View v;
		private AlertDialog alert;

		public Registro_ListaProv() {
			super();
			// The dialog is created in the constructor so that onPreExecute can fill it and
			// onPostExecute can close it on the UI thread.
			alert = new AlertDialog.Builder(MainActivity.this).create();
		}

		@Override
		protected void onPreExecute() {

			// The popupupdown layout's button is hidden and the dialog is not cancelable, so only
			// onPostExecute can dismiss it.
			LayoutInflater inflater = getLayoutInflater();
			v = inflater.inflate(R.layout.popupupdown, null);
			alert.setView(v);

			alert.setInverseBackgroundForced(true);

			alert.setIcon(R.drawable.ic_launcher);

			alert.setTitle(R.string.app_name);
			alert.setCancelable(false);

			text = (TextView) v.findViewById(R.id.TextView01);
			text.setText(R.string.popup_actualizando_datos);
			Button boton = (Button) v.findViewById(R.id.btn1popup);
			boton.setVisibility(View.GONE);
			alert.show();

		}

		@Override
		protected Void doInBackground(Void... params) {

			res = TusPromos.act.registro_listarprov();

			// Online, promos come from the remote listing; offline, from the last non-reserved
			// promos kept in the local database.
			if (TusPromos.ut.isNetworkAvailable()) {
				promos = TusPromos.act.listarPromocionesPV(null, 0, null);
			} else {
				promos = PromoAccesoBD.listarUltimasPromosNoReservadas();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			redrawPromos();

			SharedPreferences mPreferences = TusPromos.applicationContext.getSharedPreferences(
		            "configuracion", Context.MODE_PRIVATE);

		    SharedPreferences.Editor editor = mPreferences.edit();
		    // The unread count is stored as a string; setBadgeMensajes parses it back with
		    // Integer.parseInt to set the icon level.
		    editor.putString("badge", MensajeAccesoBD.getMensajesNoLeidos());
		    // Commit the edits!
		    editor.commit();
			
			if(m != null)
				setBadgeMensajes(m);
			
			if (alert != null && alert.isShowing())
				alert.dismiss();

			// The listener is attached to whatever dialog TusPromos.alert holds at this moment;
			// when that dialog is dismissed, showUserName opens the nickname screen and finishes
			// this activity.
			if (res == -1) {
				TusPromos.alert.getDialog().setOnDismissListener(
						new DialogInterface.OnDismissListener() {

							@Override
							public void onDismiss(DialogInterface dialog) {
								showUserName();
							};
						});
			}

		}
	};

	/**
	 * Lighter load used by actualizar when the list is empty: it shows the progress bar, fetches
	 * promos and records their source in tipo, then redraws. The static views must already exist,
	 * so the home fragment has to be created before this runs.
	 */
	public class Ofertas_Bienvenida extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {

			pb_mis_promos.setVisibility(View.VISIBLE);
			pb_mis_promos.showContextMenu();
			gv_mis_promos.setVisibility(View.GONE);
		}

		@Override
		protected Void doInBackground(Void... params) {

			// tipo is written on the background thread and read by getView after onPostExecute
			// rebuilds the adapter.
			if (TusPromos.ut.isNetworkAvailable()) {
				tipo = 0;
				promos = TusPromos.act.listarPromocionesPV(null, 0, null);
			} else {
				tipo = 1;
				promos = PromoAccesoBD.listarUltimasPromosNoReservadas();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			redrawPromos();

		}
	}

	public List<Promo> getPromos() {
		return promos;
	}

	/**
	 * Hides the progress bar, toggles the empty text, gives each promo its point of sale, rebuilds
	 * the adapter, and then offers the first-time settings dialog until the user has accepted it
	 * once.
	 */
	public void redrawPromos() {
		if (pb_mis_promos != null)
			pb_mis_promos.setVisibility(View.GONE);
		if (promos != null) {

			if (promos.size() == 0) {
				tv_mis_promos.setVisibility(View.VISIBLE);
				gv_mis_promos.setVisibility(View.GONE);
			} else {
				tv_mis_promos.setVisibility(View.GONE);
			}

			for (int i = 0; i < promos.size(); i++) {
				Promo promo = promos.get(i);
				// Only the first point of sale is used: its comercio id is looked up in the local
				// database, and a miss leaves the promo's current PV as it was. Promos without any
				// point of sale just log their code.
				if (promo.getPromocionesPV().size() > 0) {
					Establecimiento est = EstablecimientoAccesoBD
							.getEstablecimientoFromComercioId(((PromocionPuntoVenta) promo
									.getPromocionesPV().get(0)).getComercioid());
					if (est != null) {
						promo.setCurrentPV(est);
					}
				} else {
					Log.i(tag, "Promo " + promo.getPromcodigo());
				}
			}

			// The grid is shown and a fresh adapter is set whenever the list is non-null.
			gv_mis_promos.setVisibility(View.VISIBLE);
			setPromoAdapter();
		} else {
			tv_mis_promos.setVisibility(View.VISIBLE);
			gv_mis_promos.setVisibility(View.GONE);
		}
		
		SharedPreferences mPreferences = TusPromos.applicationContext.getSharedPreferences("configuracion",
				Context.MODE_PRIVATE);
		// ajustesini becomes 1 only when the OK button in showAjustesIni is pressed, so the dialog
		// reappears on each redraw until then.
		int ajustesini = mPreferences.getInt("ajustesini", 0);
		
		if(ajustesini == 0)
			showAjustesIni();
	}

	protected void setPromoAdapter() {
		// A new adapter is created on every redraw, wrapping the current promos list directly.
		gv_mis_promos
				.setAdapter(new PromoAdapter(this, R.string.lab_mis_promos, promos));
	}

	/**
	 * Binds each promo to a promo_grid cell. Text, offer badge, logo and promo image come from the
	 * promo and its current PV, images are loaded by background tasks, and a tap opens the
	 * establishment screen.
	 */
	public class PromoAdapter extends ArrayAdapter<Promo> {
		private final Activity mContext;
		private List<Promo> items;

		public PromoAdapter(Activity context, int textViewResourceId,
				List<Promo> items) {

			super(context, textViewResourceId, items);
			Log.i(tag, "PromoAdapter");
			mContext = context;
			this.items = items;

		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Promo getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		@SuppressLint("NewApi")
		public View getView(int position, View convertView, ViewGroup parent) {

			View v = convertView;

			final Promo promo = items.get(position);

			if (promo != null) {
				ViewHolder holder = null;

				// A new cell has its child views looked up once and kept in a ViewHolder tag; a
				// recycled cell reuses that holder, so each field below must be set again for
				// every row or it would keep the previous promo's content.
				if (v == null) {
					Log.i(tag, "v == null Promo " + position);

					LayoutInflater vi = mContext.getLayoutInflater();
					v = vi.inflate(R.layout.promo_grid, parent, false);

					holder = new ViewHolder();

					holder.tv_grid_promo = (TextView) v
							.findViewById(R.id.tv_grid_promo);

					holder.img_grid_promo_est = (ImageView) v
							.findViewById(R.id.img_grid_promo_est);
					holder.img_oferta_grid_promo = (ImageView) v
							.findViewById(R.id.img_oferta_grid_promo);

					holder.imgRowLibres = (ImageView) v
							.findViewById(R.id.img_libres_grid_promo);

					holder.tv_hasta_grid_promo = (TextView) v
							.findViewById(R.id.tv_hasta_grid_promo);

					holder.tv_libres_grid_promo = (TextView) v
							.findViewById(R.id.tv_libre_grid_promo);
					holder.tvTipoOferta = (TextView) v
							.findViewById(R.id.tv_tipo_oferta_grid_promo);

					holder.tv_grid_promo_est = (TextView) v
							.findViewById(R.id.tv_grid_promo_est);

					v.setTag(holder);

				} else
					holder = (ViewHolder) v.getTag();

				holder.tv_grid_promo.setText(promo.getPromnombre());

				// The default icon is set first so rows whose promtipo is not 1 do not keep a bono
				// drawable from a recycled cell.
				holder.imgRowLibres.setImageResource(R.drawable.escarpela);

				// promfecfinreserva is a numeric string; it is parsed to a long, formatted by
				// getDate and inserted into the lab_hasta_el text.
				String fecha = TusPromos.ut.getDate(Long.parseLong(promo
						.getPromfecfinreserva()));
				holder.tv_hasta_grid_promo
						.setText(String.format(getString(R.string.lab_hasta_el), fecha));
				holder.tv_libres_grid_promo.setVisibility(View.GONE);

				// For promtipo 1, the icon depends on two values: ambito 1 gives a welcome bono,
				// anything else a normal one, and cupestado 5 picks the reserved version of
				// either, for four possible drawables.
				if (promo.getPromtipo() == 1) {

					holder.tv_libres_grid_promo.setVisibility(View.GONE);

					if (promo.getPromambito() == 1) {

						if (promo.getCupestado() == 5)
							holder.imgRowLibres.setImageDrawable(TusPromos.applicationContext
									.getResources()
									.getDrawable(R.drawable.bono_bienvenida_reservado));

							
						else
							holder.imgRowLibres.setImageDrawable(TusPromos.applicationContext
									.getResources().getDrawable(R.drawable.bono_bienvenida));
							
					} else { // normal

						if (promo.getCupestado() == 5)
							holder.imgRowLibres.setImageDrawable(TusPromos.applicationContext
									.getResources()
									.getDrawable(R.drawable.bono_normal_reservado));
						else
							holder.imgRowLibres.setImageDrawable(TusPromos.applicationContext
									.getResources().getDrawable(R.drawable.bono_normal));
					}
				}

				// Tipo oferta: 2 - "2x1", 3 - "3x2", 4 - porcentaje, 5 - precio
				if (promo.getPromtipooferta() == 1) {
					// INVISIBLE rather than GONE keeps the label's space, so the cell layout does
					// not shift between offer types 1, 7 and the labelled ones.
					holder.tvTipoOferta.setVisibility(View.INVISIBLE);

				} else if (promo.getPromtipooferta() == 2) {// 2x1
					holder.tv_grid_promo.setVisibility(View.VISIBLE);
					holder.tvTipoOferta
							.setText(TusPromos.applicationContext.getString(R.string.lab_2x1));
					holder.tvTipoOferta.setVisibility(View.VISIBLE);
				} else if (promo.getPromtipooferta() == 3) {// 3x2
					holder.tv_grid_promo.setVisibility(View.VISIBLE);
					holder.tvTipoOferta
							.setText(TusPromos.applicationContext.getString(R.string.lab_3x2));
					holder.tvTipoOferta.setVisibility(View.VISIBLE);
				} else if (promo.getPromtipooferta() == 4) {// porcentaje
					holder.tv_grid_promo.setVisibility(View.VISIBLE);
					// The percentage is formatted with promprecio1 and a "%" is appended after the
					// formatted text, so a value of 20 shows as the lab_porcentaje text followed
					// by "%".
					holder.tvTipoOferta.setText(String.format(
							TusPromos.applicationContext
									.getString(R.string.lab_porcentaje),
							promo.getPromprecio1()) + "%");
					holder.tvTipoOferta.setVisibility(View.VISIBLE);
				} else if (promo.getPromtipooferta() == 5) { // Precio Ofe.
					holder.tv_grid_promo.setVisibility(View.VISIBLE);

					holder.tvTipoOferta
							.setText(String.format(
									TusPromos.applicationContext
											.getString(R.string.lab_precio),
									promo.getPromprecio1()));
					holder.tvTipoOferta.setVisibility(View.VISIBLE);

				} else if (promo.getPromtipooferta() == 7) {
					holder.tvTipoOferta.setVisibility(View.INVISIBLE);

				}

				// Offline (tipo 1) logo order: the stored logo file, then the "tmp" copy, then a
				// download of pvlogo saved under the PV's numeric id, which also sets the image on
				// the cell.
				if (tipo == 1) {
					if (promo.getCurrentPV().getLocalLogo() != null) {

						if (android.os.Build.VERSION.SDK_INT >= 11) {
							new LoadImageTask(holder.img_grid_promo_est)
									.executeOnExecutor(
											AsyncTask.THREAD_POOL_EXECUTOR,
											promo.getCurrentPV().getLocalLogo());
						} else
							new LoadImageTask(holder.img_grid_promo_est)
									.execute(promo.getCurrentPV()
											.getLocalLogo());

					} else if (promo.getCurrentPV().getLocalLogo("tmp") != null) {

						if (android.os.Build.VERSION.SDK_INT >= 11) {
							new LoadImageTask(holder.img_grid_promo_est)
									.executeOnExecutor(
											AsyncTask.THREAD_POOL_EXECUTOR,
											promo.getCurrentPV().getLocalLogo("tmp"));
						} else
							new LoadImageTask(holder.img_grid_promo_est)
									.execute(promo.getCurrentPV()
											.getLocalLogo("tmp"));

					} else if (android.os.Build.VERSION.SDK_INT >= 11) {
						new DownloadFileToDeviceTask(promo.getCurrentPV()
								.getPvlogo(), Integer.toString(promo
								.getCurrentPV().getId()), "image", promo.getCurrentPV(), holder.img_grid_promo_est)
								.executeOnExecutor(
										AsyncTask.THREAD_POOL_EXECUTOR);
					} else
						new DownloadFileToDeviceTask(promo.getCurrentPV()
								.getPvlogo(), Integer.toString(promo
								.getCurrentPV().getId()), "image", promo.getCurrentPV(), holder.img_grid_promo_est)
								.execute();

				} 
				else 
					if (holder.img_grid_promo_est != null
						&& promo.getCurrentPV() != null) {
					// Online logo order, only when the image view and current PV exist: the "tmp"
					// copy, then a download into "tmp" named by pvcodigo, and the launcher icon
					// when the PV has no logo URL.
					if (promo.getCurrentPV().getLocalLogo("tmp") != null) {
						if (android.os.Build.VERSION.SDK_INT >= 11) {
							new LoadImageTask(holder.img_grid_promo_est)
									.executeOnExecutor(
											AsyncTask.THREAD_POOL_EXECUTOR,
											promo.getCurrentPV().getLocalLogo("tmp"));
						} else
							new LoadImageTask(holder.img_grid_promo_est)
									.execute(promo.getCurrentPV()
											.getLocalLogo("tmp"));
						} else if (promo.getCurrentPV().getPvlogo() != null) {
						if (android.os.Build.VERSION.SDK_INT >= 11) {
							new DownloadFilePathToDeviceTask(promo
									.getCurrentPV().getPvlogo(), promo
									.getCurrentPV().getPvcodigo(), "tmp",
									"image", promo.getCurrentPV(), holder.img_grid_promo_est)
									.executeOnExecutor(
											AsyncTask.THREAD_POOL_EXECUTOR);
						} else
							new DownloadFilePathToDeviceTask(promo
									.getCurrentPV().getPvlogo(), promo
									.getCurrentPV().getPvcodigo(), "tmp",
									"image", promo.getCurrentPV(), holder.img_grid_promo_est)
									.execute();
					} else
						holder.img_grid_promo_est
								.setImageResource(R.drawable.ic_launcher);
				}

				// An empty name is set explicitly so a recycled cell does not show the previous
				// promo's establishment.
				if (promo != null && promo.getCurrentPV() != null) {

					holder.tv_grid_promo_est.setText(promo.getCurrentPV().getPvnombre());

				} else
					holder.tv_grid_promo_est.setText("");

				// A promo image is used only when its URL is non-empty; the local "tmp" copy is
				// preferred, otherwise it is downloaded under "Prom" plus the promo code, so code
				// 42 is saved as "Prom42".
				if (promo.getPromimage() != null
						&& promo.getPromimage().length() > 0) {

					if (promo.getLocalPromImage("tmp") != null) {

						Log.i(tag, "u.getCurrentPV().getLocalLogo(tmp) != null");
						if (android.os.Build.VERSION.SDK_INT >= 11) 
							new LoadImageTask(holder.img_oferta_grid_promo).executeOnExecutor(
									AsyncTask.THREAD_POOL_EXECUTOR, promo
											.getLocalPromImage("tmp"));

						else
							new LoadImageTask(holder.img_oferta_grid_promo)
									.execute(promo.getLocalPromImage("tmp"));

					} else
					{
						Log.i(tag, "u.getCurrentPV().getLocalLogo(tmp) == null");
						if (android.os.Build.VERSION.SDK_INT >= 11) {
							new DownloadFilePromoPathToDeviceTask(
									promo.getPromimage(), "Prom"
											+ promo.getPromcodigo(), "tmp",
									"image", promo, holder.img_oferta_grid_promo)
									.executeOnExecutor(
											AsyncTask.THREAD_POOL_EXECUTOR);
						} else
							new DownloadFilePromoPathToDeviceTask(
									promo.getPromimage(), "Prom"
											+ promo.getPromcodigo(), "tmp",
									"image", promo, holder.img_oferta_grid_promo)
									.execute();

					}
				} else {
					// Without a promo image the default drawable is set, replacing any image left
					// in a recycled cell.
					if (holder != null && holder.img_oferta_grid_promo != null)
						holder.img_oferta_grid_promo
								.setImageResource(R.drawable.img_por_defecto);
				}

				// The listener is replaced on each bind so that it captures the promo now shown in
				// this cell rather than one from an earlier position.
				v.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Log.i(tag, "Est onClick Promo");
						if (android.os.Build.VERSION.SDK_INT >= 11) {
							new Cargar_Establecimiento(promo)
									.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
						} else
							new Cargar_Establecimiento(promo).execute();
					}
				});

			}
			return v;
		}

		/**
		 * Shows a loading dialog, resolves the promo's establishment by pvcodigo from the local
		 * database or, if it is missing there, through sincronizarEstablecimiento, then opens
		 * EstablecimientosActivity with it in the "establecimiento" extra.
		 */
		public class Cargar_Establecimiento extends AsyncTask<Void, Void, Void> {

			private int res;
			private Promo promo;
			private TextView text;
			private View v;
			private AlertDialog alert;

			public Cargar_Establecimiento(Promo promo) {
				super();
				alert = new AlertDialog.Builder(MainActivity.this).create();
				Log.i(tag, "Est Cargar_Establecimiento");
				this.promo = promo;
			}

			@Override
			protected void onPreExecute() {

				LayoutInflater inflater = getLayoutInflater();
				v = inflater.inflate(R.layout.popupupdown, null);
				alert.setView(v);

				alert.setInverseBackgroundForced(true);

				alert.setIcon(R.drawable.ic_launcher);

				alert.setTitle(R.string.app_name);
				alert.setCancelable(false);

				text = (TextView) v.findViewById(R.id.TextView01);
				text.setText(R.string.popup_cargando);
				Button boton = (Button) v.findViewById(R.id.btn1popup);
				boton.setVisibility(View.GONE);
				alert.show();

			}

			@Override
			protected Void doInBackground(Void... params) {
				Establecimiento est = EstablecimientoAccesoBD
						.getEstablecimientoFromPVCodigo(promo.getCurrentPV().getPvcodigo());

				// The synchronized result replaces the current PV as returned, so the detail
				// screen gets whatever sincronizarEstablecimiento produced.
				if (est == null)
					promo.setCurrentPV(TusPromos.act.sincronizarEstablecimiento(promo.getCurrentPV().getPvcodigo(),
							null));
				else
					promo.setCurrentPV(est);

				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				alert.dismiss();

				Intent intent = new Intent(getApplicationContext(),
						EstablecimientosActivity.class);
				// Putting the establishment in an Intent extra requires Establecimiento to be
				// Serializable or Parcelable.
				intent.putExtra("establecimiento", promo.getCurrentPV());

				startActivity(intent);

			}
		}

		/**
		 * Holds the child views that getView looks up once per inflated cell, so rebinding avoids
		 * repeated findViewById calls.
		 */
		private class ViewHolder {
			public boolean firsttime = true;

			public TextView tv_grid_promo;
			public TextView tv_hasta_grid_promo;
			public TextView tv_libres_grid_promo;
			public ImageView img_grid_promo_est;
			public ImageView img_oferta_grid_promo;
			public ImageView img1;
			public TextView tv_grid_promo_est;

			public ImageView img2;
			public TextView tvTipoOferta;

			public ImageView imgRowLibres;

		}
	}

	public ArrayList<Establecimiento> getEstablecimientos() {
		return establecimientos;
	}

	/**
	 * Stores the one-based item number and acts on it: 2 messages, 3 settings, 4 share text, 5
	 * store page, 7 tutorial, 8 to 10 web pages; items 1 and 6 do nothing.
	 */
	@Override
	public void onNavigationDrawerItemSelected(int position) {
		this.position = position + 1;
		if ((position + 1) == 1) {
		}else if ((position + 1) == 2) {
			showMisMensajes();
		} else if ((position + 1) == 3) {
			showSettings();
		} else if ((position + 1) == 4) {
			TusPromos.ut
					.shareContent("Aprovechate de las mejores ofertas en http://www.ofertas.example");
		} else if ((position + 1) == 5) {

			TusPromos.ut.goToMarket();
		} else if ((position + 1) == 6) {
		} else if ((position + 1) == 7) {
			Intent intent = new Intent(this, TutorialActivity.class);
			startActivity(intent);
		} else if ((position + 1) == 8) {
			TusPromos.ut.goToWeb("http://www.ofertas.example");
		} else if ((position + 1) == 9) {
			TusPromos.ut.goToWeb("http://www.empresa.example");
		} else if ((position + 1) == 10) {
			TusPromos.ut.goToWeb("https://www.instituto.example");
		}

	}

	/**
	 * finish() removes this activity, so Back from the nickname screen does not return to an
	 * unregistered main screen.
	 */
	protected void showUserName() {
		Intent intent = new Intent(getApplicationContext(),
				UserNameOpenActivity.class);
		startActivity(intent);
		finish();
	}

	public void showListado_Establecimientos(int tipo) {
		Intent intent = new Intent(getApplicationContext(),
				Listado_Establecimientos.class);
		startActivity(intent);
	}

	/**
	 * The tipo value travels as the "vista" extra; the home fragment passes 0 from the bonos
	 * button and 1 from the "see more" button.
	 */
	public void showListado_Promos(int tipo) {
		Intent intent = new Intent(getApplicationContext(), Listado_Promos.class);
		intent.putExtra("vista", tipo);
		startActivity(intent);
	}
	
	public void showListado_Cartillas(int tipo) {
		Intent intent = new Intent(getApplicationContext(), Listado_Cartillas.class);
		intent.putExtra("vista", tipo);
		startActivity(intent);
	}
	
	/**
	 * Replaces the home fragment in the container with a Listado_Destacados built from the current
	 * position and the dropdown index chosen in destacadosNavigation.
	 */
	public void showListado_Destacados(int tipo_destacado) {
		
		FragmentManager fragmentManager = getSupportFragmentManager();

		fragmentManager
				.beginTransaction()
				.replace(R.id.container,
						Listado_Destacados.newInstance(position, tipo_destacado))
				.commit();
	}

	/**
	 * This activity is finished after the messages screen opens, so onPause runs and the receivers
	 * are unregistered.
	 */
	public void showMisMensajes() {
		Intent intent = new Intent(getApplicationContext(), Mensajes.class);
		startActivity(intent);
		this.finish();
	}
	
	

	/**
	 * ajustes is set before the network check, so even when offline the next actualizar call
	 * forces a full refresh.
	 */
	protected void showSettings() {
		ajustes = 1;
		Log.i(tag, "showSettings MainActivity");

		if (TusPromos.ut.isNetworkAvailable()) {
			Intent intent = new Intent(getApplicationContext(),
					SettingsActivity.class);
			startActivity(intent);
		} else {
			TusPromos.alert = new Alerta(201,
					getString(R.string.alert_no_red_ajustes),
					54);
			TusPromos.alert.show();
		}
	}

	protected void showRegistro() {
		Intent intent = new Intent(getApplicationContext(),
				UserNameRegistroActivity.class);
		intent.putExtra("nick", TusPromos.usr.getNick());
		startActivity(intent);
	}

	/**
	 * Order matters: the position and title are set first so that restoreActionBarModeList picks
	 * the dropdown and title for the new section.
	 */
	public void showVerMas(int position) {
		this.setPosition(position);
		onSectionAttached(position);
		onCreateOptionsMenu(this.getM());
		restoreActionBarModeList();
	}

	protected void showBusqueda() {
		Intent intent = new Intent(this,
				Buscar_EstablecimientosActivity.class);
		startActivity(intent);
	}
	
	/**
	 * Each navigation listener forwards the selected dropdown index and returns false.
	 */
	private ActionBar.OnNavigationListener destacadosNavigation = new ActionBar.OnNavigationListener() {
		
		@Override
		public boolean onNavigationItemSelected(int position, long itemId) {
			showListado_Destacados(position);
			return false;
		}
	};
	
	public ActionBar.OnNavigationListener establecimientosNavigation = new ActionBar.OnNavigationListener() {
		
		@Override
		public boolean onNavigationItemSelected(int position, long itemId) {
			showListado_Establecimientos(position);
			return false;
		}
	};
	private ActionBar.OnNavigationListener promosNavigation = new ActionBar.OnNavigationListener() {
		
		@Override
		public boolean onNavigationItemSelected(int position, long itemId) {
			showListado_Promos(position);
			return false;
		}
	};
	

	/**
	 * Switches the action bar to list mode: position 4 uses the destacados array, and positions 2
	 * and 3 share est_promos but forward selections to the establishment or promo listing. Other
	 * positions set no new callbacks.
	 */
	public void restoreActionBarModeList() {
		ActionBar actionBar = getSupportActionBar();
		
		
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
			
			if(position==4)
			{
				SpinnerAdapter mSpinnerAdapter = ArrayAdapter.createFromResource(this,
						R.array.destacados, R.layout.simple_dropdown_item_1line);
				
				actionBar.setListNavigationCallbacks(mSpinnerAdapter, destacadosNavigation);
			}
			else if(position==2)
			{
				SpinnerAdapter mSpinnerAdapter = ArrayAdapter.createFromResource(this,
						R.array.est_promos, R.layout.simple_dropdown_item_1line);
				
				actionBar.setListNavigationCallbacks(mSpinnerAdapter, establecimientosNavigation);
			}
			else if(position==3)
			{
				SpinnerAdapter mSpinnerAdapter = ArrayAdapter.createFromResource(this,
						R.array.est_promos, R.layout.simple_dropdown_item_1line);
				
				actionBar.setListNavigationCallbacks(mSpinnerAdapter, promosNavigation);
			}
			
			
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setTitle(mTitle);
	}

	/**
	 * Numbers 1 to 5 map to the section titles; any other number leaves mTitle unchanged.
	 */
	public void onSectionAttached(int number) {
		switch (number) {
		case 1:
			mTitle = getString(R.string.title_section1);
			break;
		case 2:
			mTitle = getString(R.string.title_section2);
			break;
		case 3:
			mTitle = getString(R.string.title_section3);
			break;
		case 4:
			mTitle = getString(R.string.title_section4);
			break;
		case 5:
			mTitle = getString(R.string.title_section5);
			break;
		}
	}

	/**
	 * Called from every onPrepareOptionsMenu, so a list mode set by restoreActionBarModeList
	 * returns to standard mode the next time the menu is prepared.
	 */
	public void restoreActionBar() {
		ActionBar actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setTitle(mTitle);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * The first menu item's icon level is set to the stored unread count, so a badge value of "3"
	 * sets level 3; an empty menu or null is skipped.
	 */
	protected void setBadgeMensajes(Menu menu)
	{
		if(menu != null && menu.size() > 0)
		{
			SharedPreferences mPreferences = this.getSharedPreferences("configuracion",
					Context.MODE_PRIVATE);
			String numMensajes = mPreferences.getString("badge", "0");
	
			Drawable drawable = menu.getItem(0).getIcon();
		    drawable.setLevel(Integer.parseInt(numMensajes));
		    menu.getItem(0).setIcon(drawable);
		    drawable.invalidateSelf();
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The menu is cleared and reinflated on every preparation, so items and badge always
		// reflect the current preferences; the result is kept in m for later badge updates.
		menu.clear();
		getMenuInflater().inflate(R.menu.main, menu);
		restoreActionBar();
		setBadgeMensajes(menu);
		
		this.m = menu;

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		setOptionsItemSelected(item);
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Menu actions run only while the drawer is closed.
	 */
	protected void setOptionsItemSelected(MenuItem item) {

		int itemId = item.getItemId();

		if (!mNavigationDrawerFragment.isDrawerOpen()) {

			if (item.getItemId() == R.id.fb_menu) {
				UtilidadesRedes.launchFacebook();
			} else if (item.getItemId() == R.id.tw_menu) {
				UtilidadesRedes.launchTwitter();
			} else if (itemId == R.id.mensajes) {
				showMisMensajes();
			} else if (itemId == R.id.gplus_menu) {
				UtilidadesRedes.launchGplus();
			} else if (itemId == R.id.email_menu) {
				TusPromos.ut.enviarEmail("contacta@ofertas.example");
			}

		}

		if (position == 2) {
		} else if (position == 3) {
		}

	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {
		/**
		 * The fragment argument representing the section number for a fragment.
		 */
		private static final String ARG_SECTION_NUMBER = "section_number";

		/**
		 * Returns a new instance of this fragment for the given section number.
		 */
		public static PlaceholderFragment newInstance(int sectionNumber) {
			PlaceholderFragment fragment = new PlaceholderFragment();
			Bundle args = new Bundle();
			// The section number goes in the argument bundle, which survives fragment re-creation,
			// so onAttach can read it after a restore as well.
			args.putInt(ARG_SECTION_NUMBER, sectionNumber);
			fragment.setArguments(args);
			return fragment;
		}

		/**
		 * Binds establishments to establishment_grid cells, reusing convertView when given one.
		 */
		public class EstablecimientoAdapter extends
				ArrayAdapter<Establecimiento> {
			private Context mContext;

			private ArrayList<Establecimiento> items;

			public EstablecimientoAdapter(Context context,
					int textViewResourceId, ArrayList<Establecimiento> items) {

				super(context, textViewResourceId, items);
				mContext = context;
				this.items = items;

			}

			@Override
			public int getCount() {
				return items.size();
			}

			@Override
			public Establecimiento getItem(int position) {
				return items.get(position);
			}

			@Override
			public long getItemId(int position) {
				return 0;
			}

			@SuppressLint("NewApi")
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {

				View v;
				if (convertView == null) {
					LayoutInflater vi = (LayoutInflater) mContext
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					v = vi.inflate(R.layout.establecimiento_grid, parent, false);
				} else {
					v = convertView;
				}

				Establecimiento est = items.get(position);

				if (est != null) {
					ImageView img_est = (ImageView) v.findViewById(R.id.img_est);

					// Each bind starts a new download of the logo URL into the cell's image view;
					// no copy is kept between binds.
					if (android.os.Build.VERSION.SDK_INT >= 11) {
						new DownloadImageTask(img_est)
								.executeOnExecutor(
										AsyncTask.THREAD_POOL_EXECUTOR,
										est.getPvlogo());
					} else
						new DownloadImageTask(img_est).execute(est.getPvlogo());

					TextView tv_est = (TextView) v.findViewById(R.id.tv_est);

					tv_est.setText(est.getPvnombre());
				}

				return v;
			}
		}

		public PlaceholderFragment() {
		}

		/**
		 * Inflates the home layout, wires four buttons that each send an analytics event, and
		 * publishes the grid, progress bar and empty-text views to MainActivity's static fields
		 * for the promo tasks.
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {

			View rootView = inflater.inflate(R.layout.fragment_main, container,
					false);

			Button imgBonosMenu = (Button) rootView
					.findViewById(R.id.btnBonosMenu);
			Button imgSitiosMenu = (Button) rootView
					.findViewById(R.id.btnSitiosMenu);
			Button imgCartillasMenu = (Button) rootView
					.findViewById(R.id.btnCartillasMenu);
			Button imgBusquedasMenu = (Button) rootView
					.findViewById(R.id.btn1popup);
			
			imgBonosMenu.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					((MainActivity) getActivity()).showListado_Promos(0);
					
					TusPromos.mTracker.send(new HitBuilders.EventBuilder()
		            .setCategory("Action")
		            .setAction("btn_ofertas")
		            .build());
				}
			});
			
			imgSitiosMenu.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					((MainActivity) getActivity()).showListado_Establecimientos(0);
					
					TusPromos.mTracker.send(new HitBuilders.EventBuilder()
		            .setCategory("Action")
		            .setAction("btn_sitios")
		            .build());
				}
			});
			
			imgCartillasMenu.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The cartillas button only shows a toast and does not open a listing.
					Toast.makeText(getActivity(), R.string.lab_no_cartillas, Toast.LENGTH_SHORT).show();
					
					TusPromos.mTracker.send(new HitBuilders.EventBuilder()
		            .setCategory("Action")
		            .setAction("btn_cartillas")
		            .build());
				}
			});

			imgBusquedasMenu.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Search needs a connection; offline, a TusPromos alert is shown instead and
					// the analytics event is still sent.
					if (TusPromos.ut.isNetworkAvailable())
						((MainActivity) getActivity()).showBusqueda();
					else {
						TusPromos.alert = new Alerta(
								201,
								
								getString(
										R.string.alert_no_red_listado_to_busq),
								54);
						TusPromos.alert.show();
					}

					TusPromos.mTracker.send(new HitBuilders.EventBuilder()
		            .setCategory("Action")
		            .setAction("btn_busquedas")
		            .build());
				}
			});

			// These assignments must happen before Ofertas_Bienvenida or redrawPromos run, since
			// both dereference the static views.
			tv_mis_promos = (TextView) rootView.findViewById(R.id.grid_no_hay);

			pb_mis_promos = (ProgressBar) rootView.findViewById(R.id.pb_menu);
			gv_mis_promos = (GridView) rootView
					.findViewById(R.id.gv_mis_promos);

			// Taps are handled by the listener each PromoAdapter cell sets on itself, so the
			// grid's item listener does nothing.
			gv_mis_promos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
				}
			});

			Button btn_ver_mas_mis_promos = (Button) rootView
					.findViewById(R.id.btn_ver_mas_mis_promos);
			btn_ver_mas_mis_promos.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					((MainActivity) getActivity()).showListado_Promos(1);

				}
			});
			// The "see more" button is wired but hidden, so its listener only fires if something
			// makes it visible again.
			btn_ver_mas_mis_promos.setVisibility(View.GONE);

			return rootView;
		}

		/**
		 * The cast assumes the host is a MainActivity; it sets the action bar title from the
		 * section number stored by newInstance.
		 */
		@Override
		public void onAttach(Activity activity) {
			super.onAttach(activity);
			((MainActivity) activity)
					.onSectionAttached(getArguments().getInt(ARG_SECTION_NUMBER));
		}
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public Menu getM() {
		return m;
	}

	public void setM(Menu m) {
		this.m = m;
	}
	
	/**
	 * One-time, non-cancelable prompt: OK dismisses it, stores ajustesini as 1 so redrawPromos
	 * stops offering it, and then opens settings through showSettings.
	 */
	private void showAjustesIni() {
		final AlertDialog alert = new AlertDialog.Builder(this).create();
		LayoutInflater inflater = getLayoutInflater();
		View v = inflater.inflate(R.layout.popupupdown, null);
		alert.setView(v);

		alert.setInverseBackgroundForced(true);

		alert.setIcon(R.drawable.ic_launcher);

		alert.setTitle(R.string.app_name);
		alert.setCancelable(false);

		TextView text = (TextView) v.findViewById(R.id.TextView01);
		text.setText(R.string.ajustes_ini);

		ProgressBar pb = (ProgressBar) v.findViewById(R.id.pb_prov_busq_est);
		pb.setVisibility(View.GONE);

		Button boton = (Button) v.findViewById(R.id.btn1popup);
		boton.setText(R.string.btn_ok);
		boton.setVisibility(View.VISIBLE);
		boton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alert.dismiss();
				SharedPreferences mPreferences = TusPromos.applicationContext
						.getSharedPreferences("configuracion", Context.MODE_PRIVATE);

				SharedPreferences.Editor editor = mPreferences.edit();
				editor.putInt("ajustesini", 1);
				editor.commit();
				showSettings();
			}
		});
		alert.show();
	}
	
	/**
	 * Reads the allowed-providers setting as text and checks it for "gps" and "network": only GPS,
	 * only network, or neither each shows a dialog offering the location settings, and when both
	 * are present nothing is shown.
	 */
	private void CheckEnableGPS() {
		String provider = Settings.Secure.getString(
				this.getContentResolver(),
				Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
		// solo GPS activo, sin ubicacion por red
		if (provider.contains("gps") && !provider.contains("network")) { 
		    new AlertDialog.Builder(this)
		        .setMessage(this.getText(R.string.solo_gps))
		        .setPositiveButton(this.getText(R.string.btn_enable_gps),
		                new DialogInterface.OnClickListener() {
		                    @Override
		                    public void onClick(DialogInterface dialog, int id) {
		                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
		                    }
		                })
		        .setNegativeButton(this.getText(R.string.btn_cerrar),
		                new DialogInterface.OnClickListener() {
		                    @Override
		                    public void onClick(DialogInterface dialog, int id) {
		                        dialog.cancel();
		                    }
		                })
		        .create()
		        .show();
			
		} else if(!provider.contains("gps") && provider.contains("network") ){ 
			new AlertDialog.Builder(this)
	        .setMessage(this.getText(R.string.solo_gps_red))
	        .setPositiveButton(this.getText(R.string.btn_enable_gps),
	                new DialogInterface.OnClickListener() {
	                    @Override
	                    public void onClick(DialogInterface dialog, int id) {
	                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
	                    }
	                })
	        .setNegativeButton(this.getText(R.string.btn_cerrar),
	                new DialogInterface.OnClickListener() {
	                    @Override
	                    public void onClick(DialogInterface dialog, int id) {
	                        dialog.cancel();
	                    }
	                })
	        .create()
	        .show();
		}
		else if(!provider.contains("gps") && !provider.contains("network") ){ 
			new AlertDialog.Builder(this)
	        .setMessage(this.getText(R.string.no_gps_red))
	        .setPositiveButton(this.getText(R.string.btn_enable_gps),
	                new DialogInterface.OnClickListener() {
	                    @Override
	                    public void onClick(DialogInterface dialog, int id) {
	                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
	                    }
	                })
	        .setNegativeButton(this.getText(R.string.btn_cerrar),
	                new DialogInterface.OnClickListener() {
	                    @Override
	                    public void onClick(DialogInterface dialog, int id) {
	                        dialog.cancel();
	                    }
	                })
	        .create()
	        .show();
		}
	}

	/**
	 * Every stored timer is cancelled and purged, then the list is replaced so later additions
	 * start empty. Receivers are unregistered one by one, and the IllegalArgumentException raised
	 * for one that was never registered (as after the tutorial path in onResume) is logged instead
	 * of stopping the others.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		
		//Cancelar todos los timers
		for(int i=0; i<TusPromos.timers.size();i++)
		{
			Timer timer = TusPromos.timers.get(i);
			timer.cancel();
			timer.purge();
		}
		TusPromos.timers = new ArrayList<Timer>();
		
		try
		{
			if(mHandleMessageReceiver != null)
				unregisterReceiver(mHandleMessageReceiver);
		}
		catch(IllegalArgumentException e)
		{
			Log.i(tag, "mHandleMessageReceiver " + e.toString());
		}
		try
		{
			if(mHandleMessageError != null)
				unregisterReceiver(mHandleMessageError);
		}
		catch(IllegalArgumentException e)
		{
			Log.i(tag, "mHandleMessageError " + e.toString());
		}
		
		try
		{
			if(mHandleBadge != null)
				unregisterReceiver(mHandleBadge);
		}
		catch(IllegalArgumentException e)
		{
			Log.i(tag, "mHandleBadge " + e.toString());
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onResume() 
	{
		super.onResume();

		// Points TusPromos.activity at this instance again when it returns to the foreground.
		TusPromos.activity = this;

		SharedPreferences mPreferences = TusPromos.applicationContext.getSharedPreferences(
				"configuracion", Context.MODE_PRIVATE);

		String nick = mPreferences.getString("nick", "");
		int showtutorial = mPreferences.getInt("showtutorial", 1);
		
		if(nick.length() > 0)
		{
			// On the first resume with a nick, the flag is cleared and the tutorial opens;
			// registration, the service and the badge setup are skipped until a later resume.
			if (showtutorial == 1) {

				SharedPreferences.Editor editor = mPreferences.edit();
				editor.putInt("showtutorial", 0);
				editor.commit();
				Intent intent = new Intent(this, TutorialActivity.class);
				startActivity(intent);
			} else {
				// A fresh timer list is created so launchPromoEstrella adds to it and the next
				// onPause cancels the timers.
				TusPromos.timers = new ArrayList<Timer>();
				
				setRegisterDevice();
				
				registerReceiver(mHandleBadge, new IntentFilter(
						"es.zentevia.los100primeros.GCM.DISPLAY_BADGE"));
				
				if(permitir_gps_pref == 1)
					startService(new Intent(getBaseContext(), MyService.class));

				// invalidateOptionsMenu exists from API 11; it makes onPrepareOptionsMenu run
				// again so the menu and badge are rebuilt.
				if (android.os.Build.VERSION.SDK_INT >= 11)
					invalidateOptionsMenu();
				
				SharedPreferences.Editor editor = mPreferences.edit();
			    // The unread count is recomputed on every resume, so the badge reflects messages
			    // read in other screens.
			    editor.putString("badge", MensajeAccesoBD.getMensajesNoLeidos());
			    editor.commit();

				if(m != null)
					setBadgeMensajes(m);
			}
		}	
	}
	
	/**
	 * Runs the PromoEstrellaLibresTask at once and then every 50,000 ms (50 seconds) on the
	 * timer's own thread, updating tv; the timer goes into TusPromos.timers so onPause cancels it.
	 */
	public void launchPromoEstrella( String cupcodigo, TextView tv) {

		PromoEstrellaLibresTask pelt = new PromoEstrellaLibresTask(cupcodigo, tv);
		
		Timer myTimer = new Timer();
		myTimer.schedule(pelt, 0, 50000);
		
		TusPromos.timers.add(myTimer);

	}
	
}
