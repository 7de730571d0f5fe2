/*
 * Shows the user's messages in an expandable list, with two action-bar tabs that switch between
 * all messages and only those addressed to the user. onResume and later tab changes start
 * MensajesAsync, which syncs in the background and then calls inicializarMensajes on the UI
 * thread. That method loads rows from MensajeAccesoBD, builds MyExpandableListAdapter and fills
 * its arrays through rellenarMyExpandableListAdapter. After each rebuild, group position i matches
 * mensajes.get(i), and the expand, delete and button handlers depend on that. Four smaller tasks
 * each show a blocking popup, sync promos or establishments, and then open the screen a message
 * points to.
 */
package es.zentevia.los100primeros_lib.mensajes;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import es.zentevia.los100primeros_lib.MainActivity;
import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.WebViewActivity;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.bd.EstablecimientoAccesoBD;
import es.zentevia.los100primeros_lib.bd.MensajeAccesoBD;
import es.zentevia.los100primeros_lib.bd.PromoAccesoBD;
import es.zentevia.los100primeros_lib.catalogos.CatalogosActivity;
import es.zentevia.los100primeros_lib.establecimientos.Establecimiento;
import es.zentevia.los100primeros_lib.noticias.NoticiaActivity;
import es.zentevia.los100primeros_lib.promos.Promo;
import es.zentevia.los100primeros_lib.promos.PromosActivity;
import es.zentevia.los100primeros_lib.usuario.Usuario;
import es.zentevia.los100primeros_lib.utilidades.SafeURLSpan;
import es.zentevia.los100primeros_lib.utilidades.Timer;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadFileToDeviceTask;
import es.zentevia.los100primeros_lib.utilidades.files.LoadImageTask;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The Class Mensajes.
 */
public class Mensajes extends ActionBarActivity implements ActionBar.TabListener
{
	/**
	 * Log tag used by every Log call and by the exception logger in the group-expand listener.
	 */
	String tag = Mensajes.class.getName();

	protected boolean actionModeEnabled;

	/** adapter de la lista de mensajes. */
	protected ExpandableListAdapter mAdapter;

	/** lista de mensajes. */
	protected List<Mensaje> mensajes;

	/** id del mensaje recibido en el intent. */
	protected String idmsj;

	/** tab seleccionado: 0 todos, 1 solo para mi. */
	protected int vista = 0;

	/** true si se pulsa la notificacion del msj. */
	protected boolean firsttime = true;

	/**
	 * Holds the most recently started MensajesAsync; onResume and onTabSelected replace it with a
	 * new instance each time they sync.
	 */
	protected MensajesAsync msjAsync;

	/** descripcion no hay mensajes. */
	protected TextView tv;

	/**
	 * Assigned in MensajesAsync.onPreExecute together with ll and tv, so inicializarMensajes can
	 * only run after a MensajesAsync has started at least once since the last setContentView.
	 */
	protected ProgressBar pb;

	/** layout con el contenido del activity. */
	protected LinearLayout ll;

	/** true si se ha abierto desde la notificacion del msj. */
	protected boolean fromNotification;

	/* (non-Javadoc)
	 * @see android.support.v4.app.FragmentActivity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Publishes this activity in the shared TusPromos.activity field; onResume sets it again,
		// so it also points here after returning from another screen.
		super.onCreate(savedInstanceState);
		Log.i(tag,"TIMER MSJ oncreate ");
		TusPromos.activity = this;

		ActionBar ab = getSupportActionBar();
		ab.setTitle(R.string.title_section5);
		ab.setDisplayShowHomeEnabled(true);
		ab.setDisplayHomeAsUpEnabled(true);

		// Adding and selecting tabs here fires onTabSelected, so vista and firsttime must already
		// hold their initial values before this call.
		this.setTabbar();
		// Empty hook run once after the tabs exist; a subclass can override it to add extra UI.
		this.setAddFunctions();
		
		TusPromos.setTrackerScreen(this.getClass().getName());
	}
	
	/**
	 * Intentionally empty here; meant to be overridden.
	 */
	protected void setAddFunctions()
	{
		
	}

	/**
	 * Metodo para establecer los tabs en la actionbar.
	 */
	protected void setTabbar()
	{
		// Builds tab "0" (all messages) and tab "1" (directed messages); onTabSelected relies on
		// these tag strings.
		ActionBar ab = getSupportActionBar();
		ab.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		ActionBar.Tab tab1 = ab.newTab();
		tab1.setText("Todos");
		tab1.setTag("0");
		tab1.setTabListener(this);

		ActionBar.Tab tab2 = ab.newTab();
		tab2.setText("Solo para mi");
		tab2.setTag("1");
		tab2.setTabListener(this);

		//Todos
		if (vista == 0)
		{
			// For the default vista 0, tab1 is added normally and tab2 is inserted at position 1
			// without being selected, so only the "all" tab can become selected.
			ab.addTab(tab1);
			ab.addTab(tab2, 1, false);
		}
		//Solo para mi
		else if (vista == 1)
		{
			// Mirror of the branch above: tab1 is placed at index 0 unselected and tab2 is added
			// after it.
			ab.addTab(tab1, 0, false);
			ab.addTab(tab2);
		}
		// Selects the tab whose index equals vista (0 or 1), which triggers onTabSelected for that
		// tab.
		ab.setSelectedNavigationItem(vista);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@SuppressLint("NewApi")
	@Override
	public void onResume()
	{
		super.onResume();
		Log.i(tag,"TIMER MSJ onresume ");

		TusPromos.activity = this;
		// Inflates the layout again on every resume, so the views found in
		// MensajesAsync.onPreExecute are always the current ones.
		this.setContentView(R.layout.mensajes);

		//Si se ha llamdo desde un push
		if (this.getIntent() != null && this.getIntent().getExtras() != null)
		{
			// Only set when the intent carries extras; otherwise idmsj and fromNotification keep
			// their previous values.
			idmsj = this.getIntent().getExtras().getString("idmsj");
			fromNotification = this.getIntent().getExtras().getBoolean("fromNotification");
		}

		// Sincronizamos.
		msjAsync = new MensajesAsync();
		Log.i(tag,"TIMER MSJ launch msjAsync ");
		// From API 11 onward the default AsyncTask executor is serial, so the thread pool lets
		// this sync run alongside other tasks.
		if (Build.VERSION.SDK_INT >= 11)
			msjAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		else
			msjAsync.execute();
	}

	/**
	 * Reads the promo with code codprom from the local store and opens NoticiaActivity with it and
	 * tipo 0; this runs after NoticiaAsync has finished its sync.
	 */
	protected void launchNoticia(String codprom)
	{
		Promo promo = PromoAccesoBD.getPromoFromPromcodigo(codprom);
		Intent intent = new Intent(getApplicationContext(), NoticiaActivity.class);
		intent.putExtra("promo", promo);
		intent.putExtra("tipo", 0);
		startActivity(intent);	
	}
	
	/**
	 * Shows a non-cancelable "updating" popup, syncs all promos when online, then opens the news
	 * screen for codprom. onPostExecute always runs, so offline it still opens from whatever is
	 * already stored locally.
	 */
	public class NoticiaAsync extends AsyncTask<Void, Void, Integer>
	{
		/**
		 * Built when the task is constructed, so the task must be created on the UI thread with
		 * the activity still alive.
		 */
		private AlertDialog alert = new AlertDialog.Builder(Mensajes.this).create();
		private View v;
		private TextView text;
		private String codprom;

		public NoticiaAsync(String codprom)
		{
			this.codprom = codprom;
		}
		@Override
		protected void onPreExecute()
		{
			// Reuses the popup layout with its text set to the updating message and its single
			// button hidden, so the user cannot close the dialog while the sync runs.
			LayoutInflater inflater = getLayoutInflater();
			v = inflater.inflate(R.layout.popupupdown, null);
			alert.setView(v);
			alert.setInverseBackgroundForced(true);
			alert.setIcon(R.drawable.ic_launcher);
			alert.setTitle(R.string.app_name);
			alert.setCancelable(false);

			text = (TextView) v.findViewById(R.id.TextView01);
			text.setText(R.string.popup_actualizando_datos);
			((Button) v.findViewById(R.id.btn1popup)).setVisibility(Button.GONE);

			alert.show();
		}

		@Override
		protected Integer doInBackground(Void... params)
		{
			Log.i(tag,"TIMER MSJ INI doInBackground ");
			Timer t = new Timer();
			t.setStartTime();
			Log.i(tag,"TIMER MSJ INI isNetworkAvailable ");
			// Network check; the sync below only runs when a connection is reported.
			boolean hayConex = TusPromos.ut.isNetworkAvailable();
			Log.i(tag,"TIMER MSJ isNetworkAvailable " + t.getDifferenceTime());
			//Comprobamos si hay conexion
			if (hayConex == true)
			{
				t.setStartTime();
				// Refreshes every promo so that the lookup in launchNoticia can find a promo sent
				// only recently.
				TusPromos.act.sincronizarPromosAll();
				Log.i(tag,"TIMER MSJ sincronizarPromos " + t.getDifferenceTime());
			}
			else
			{
				// Offline path: replaces the shared TusPromos.alert with a no-network alert and
				// shows it; the numeric arguments are passed through as they stand.
				TusPromos.alert = new Alerta(101,getString(R.string.alert_no_red_mensajes),53);
				TusPromos.alert.show();
			}
			// The result value is not read by onPostExecute; it always runs the same way.
			return 1;
		}

		@Override
		protected void onPostExecute(Integer result)
		{
			super.onPostExecute(result);
			// The dialog must be dismissed before the next activity starts, or it would remain
			// attached to this window.
			alert.dismiss();
			launchNoticia(codprom);
		}
	}
	/**
	 * Same flow as NoticiaAsync, but after syncing all promos it opens PromosActivity through
	 * launchPromo.
	 */
	public class PromoAsync extends AsyncTask<Void, Void, Integer>
	{
		private AlertDialog alert = new AlertDialog.Builder(Mensajes.this).create();
		private String codprom;
		private View v;
		private TextView text;

		public PromoAsync(String codprom)
		{
			this.codprom = codprom;
		}
		@Override
		protected void onPreExecute()
		{
			LayoutInflater inflater = getLayoutInflater();
			v = inflater.inflate(R.layout.popupupdown, null);

			alert.setView(v);
			alert.setInverseBackgroundForced(true);
			alert.setIcon(R.drawable.ic_launcher);
			alert.setTitle(R.string.app_name);
			alert.setCancelable(false);

			text = (TextView) v.findViewById(R.id.TextView01);
			text.setText(R.string.popup_actualizando_datos);
			((Button) v.findViewById(R.id.btn1popup)).setVisibility(Button.GONE);

			alert.show();
		}

		@Override
		protected Integer doInBackground(Void... params)
		{
			Log.i(tag,"TIMER MSJ INI doInBackground ");
			Timer t = new Timer();
			t.setStartTime();
			Log.i(tag,"TIMER MSJ INI isNetworkAvailable ");
			boolean hayConex = TusPromos.ut.isNetworkAvailable();
			Log.i(tag,"TIMER MSJ isNetworkAvailable " + t.getDifferenceTime());
			//Comprobamos si hay conexion
			if (hayConex == true)
			{
				t.setStartTime();
				// Promo sync, so that launchPromo can find a promo that has just been created or
				// reserved.
				TusPromos.act.sincronizarPromosAll();
				Log.i(tag,"TIMER MSJ sincronizarPromos " + t.getDifferenceTime());
			}
			else
			{
				TusPromos.alert = new Alerta(101,getString(R.string.alert_no_red_mensajes),53);
				TusPromos.alert.show();
			}
			return 1;
		}

		@Override
		protected void onPostExecute(Integer result)
		{
			super.onPostExecute(result);
			alert.dismiss();
			// Runs whether or not the sync happened; without network the promo comes from the
			// local store only.
			launchPromo(codprom);
		}
	}

	/**
	 * Syncs all establishments, then opens the notice-board URL of the establishment whose code is
	 * pvcodigo in a WebViewActivity.
	 */
	public class TablonAsync extends AsyncTask<Void, Void, Integer>
	{
		private AlertDialog alert = new AlertDialog.Builder(Mensajes.this).create();
		private String pvcodigo;
		private View v;
		private TextView text;

		public TablonAsync(String pvcodigo)
		{
			this.pvcodigo = pvcodigo;
		}
		@Override
		protected void onPreExecute()
		{
			LayoutInflater inflater = getLayoutInflater();
			v = inflater.inflate(R.layout.popupupdown, null);

			alert.setView(v);
			alert.setInverseBackgroundForced(true);
			alert.setIcon(R.drawable.ic_launcher);
			alert.setTitle(R.string.app_name);
			alert.setCancelable(false);

			text = (TextView) v.findViewById(R.id.TextView01);
			text.setText(R.string.popup_actualizando_datos);
			((Button) v.findViewById(R.id.btn1popup)).setVisibility(Button.GONE);

			alert.show();
		}

		@Override
		protected Integer doInBackground(Void... params)
		{
			Log.i(tag,"TIMER MSJ INI doInBackground ");
			Timer t = new Timer();
			t.setStartTime();
			Log.i(tag,"TIMER MSJ INI isNetworkAvailable ");
			boolean hayConex = TusPromos.ut.isNetworkAvailable();
			Log.i(tag,"TIMER MSJ isNetworkAvailable " + t.getDifferenceTime());
			//Comprobamos si hay conexion
			if (hayConex == true)
			{
				t.setStartTime();
				// Establishment sync, needed so getTablon below returns the current notice-board
				// URL.
				TusPromos.act.sincronizarEstablecimientosAll();
				Log.i(tag,"TIMER MSJ sincronizarEstablecimientos " + t.getDifferenceTime());
			}
			else
			{
				TusPromos.alert = new Alerta(101,getString(R.string.alert_no_red_mensajes),53);
				TusPromos.alert.show();
			}
			return 1;
		}

		@Override
		protected void onPostExecute(Integer result)
		{
			super.onPostExecute(result);
			alert.dismiss();
			// Lookup by establishment code after the sync; when there is no match nothing is
			// opened and the popup simply closes.
			Establecimiento est = EstablecimientoAccesoBD.getEstablecimientoFromPVCodigo(pvcodigo);
			if (est == null)
				return;
			// Extras read by WebViewActivity: url is the notice-board address, tipo the label
			// "Tablón", and title the establishment's name.
			Intent intent = new Intent(Mensajes.this, WebViewActivity.class);
			intent.putExtra("url", est.getTablon());
			intent.putExtra("tipo", "Tabl\u00f3n");
			intent.putExtra("title", est.getPvnombre());
			startActivity(intent);
		}
	}

	/**
	 * Syncs all establishments, then opens the catalogs screen; the establishment code is not
	 * passed to CatalogosActivity.
	 */
	public class CatalogoAsync extends AsyncTask<Void, Void, Integer>
	{
		private AlertDialog alert = new AlertDialog.Builder(Mensajes.this).create();
		private String pvcodigo;
		private View v;
		private TextView text;

		public CatalogoAsync(String pvcodigo)
		{
			this.pvcodigo = pvcodigo;
		}
		@Override
		protected void onPreExecute()
		{
			LayoutInflater inflater = getLayoutInflater();
			v = inflater.inflate(R.layout.popupupdown, null);

			alert.setView(v);
			alert.setInverseBackgroundForced(true);
			alert.setIcon(R.drawable.ic_launcher);
			alert.setTitle(R.string.app_name);
			alert.setCancelable(false);

			text = (TextView) v.findViewById(R.id.TextView01);
			text.setText(R.string.popup_actualizando_datos);
			((Button) v.findViewById(R.id.btn1popup)).setVisibility(Button.GONE);

			alert.show();
		}

		@Override
		protected Integer doInBackground(Void... params)
		{
			Log.i(tag,"TIMER MSJ INI doInBackground ");
			Timer t = new Timer();
			t.setStartTime();
			Log.i(tag,"TIMER MSJ INI isNetworkAvailable ");
			boolean hayConex = TusPromos.ut.isNetworkAvailable();
			Log.i(tag,"TIMER MSJ isNetworkAvailable " + t.getDifferenceTime());
			//Comprobamos si hay conexion
			if (hayConex == true)
			{
				Log.i(tag,"TIMER MSJ INI sincronizarEstablecimientos ");
				t.setStartTime();
				// Refreshes establishments before the catalog list is shown.
				TusPromos.act.sincronizarEstablecimientosAll();
				Log.i(tag,"TIMER MSJ sincronizarEstablecimientos " + t.getDifferenceTime());
			}
			else
			{
				TusPromos.alert = new Alerta(101,getString(R.string.alert_no_red_mensajes),53);
				TusPromos.alert.show();
			}
			return 1;
		}

		@Override
		protected void onPostExecute(Integer result)
		{
			super.onPostExecute(result);
			alert.dismiss();
			EstablecimientoAccesoBD.getEstablecimientoFromPVCodigo(pvcodigo);
			// Opened without extras, so CatalogosActivity shows its own default content.
			Intent intent = new Intent(Mensajes.this, CatalogosActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * Main sync for this screen: shows the progress bar, makes sure a user is registered, syncs
	 * messages, clears notifications, and hands over to inicializarMensajes.
	 */
	public class MensajesAsync extends AsyncTask<Void, Void, Integer>
	{

		/**
		 * Runs on the UI thread before the background work and assigns the pb, ll and tv fields
		 * that inicializarMensajes later reads.
		 */
		@Override
		protected void onPreExecute()
		{
			Log.i(tag,"TIMER MSJ INI onPreExecute ");

			//Barra de progreso
			pb = (ProgressBar) findViewById(R.id.pb_msj);
			pb.setVisibility(View.VISIBLE);
			pb.showContextMenu();

			//Cuerpo
			ll = (LinearLayout) findViewById(R.id.llCuerpo_msj);
			// Hides both the list body and the "no messages" text while the spinner is visible;
			// inicializarMensajes decides which one to show afterwards.
			ll.setVisibility(View.GONE);

			tv = (TextView) findViewById(R.id.no_hay_msj);
			tv.setVisibility(View.GONE);
			Log.i(tag,"TIMER MSJ FIN onPreExecute ");

		}

		@Override
		protected Integer doInBackground(Void... params)
		{
			Log.i(tag,"TIMER MSJ INI doInBackground ");
			Timer t = new Timer();
			t.setStartTime();
			Log.i(tag,"TIMER MSJ INI isNetworkAvailable ");
			// Everything in the online branch needs the network, so user registration and message
			// sync are skipped entirely when offline.
			boolean hayConex = TusPromos.ut.isNetworkAvailable();
			Log.i(tag,"TIMER MSJ isNetworkAvailable " + t.getDifferenceTime());
			//Comprobamos si hay conexion
			if (hayConex == true)
			{
				Log.i(tag,"TIMER MSJ INI sincronizarEstablecimientos ");

				//Vemos si existe el usuario
				if (TusPromos.usr == null)
				{
					// No user object yet: creates one and saves it, which has to happen before
					// messages can be synced for this user.
					TusPromos.usr = new Usuario();
					TusPromos.usr.saveUsuario();
				}
				else
				{
					// An existing user whose code or token is missing is saved again so that both
					// values are filled in before syncing.
					if (TusPromos.usr.getCodigo() == null || TusPromos.usr.getToken() == null)
						TusPromos.usr.saveUsuario();
				}

				t.setStartTime();
				// Updates the local message store; inicializarMensajes reads from that store
				// afterwards.
				TusPromos.act.sincronizarMensajes();
				Log.i(tag,"TIMER MSJ sincronizarMensajes " + t.getDifferenceTime());

				// Quitamos las notificaciones
				NotificationManager mNotificationManager = (NotificationManager) Mensajes.this.getSystemService(Context.NOTIFICATION_SERVICE);
				// Clears every notification this app has posted, since the synced messages are now
				// visible on this screen.
				mNotificationManager.cancelAll();
			}
			else
			{
				// Offline: shows the no-network alert, and onPostExecute still lists the messages
				// already stored locally.
				TusPromos.alert = new Alerta(101,getString(R.string.alert_no_red_mensajes),53);
				TusPromos.alert.show();
			}
			return 1;
		}

		@Override
		protected void onPostExecute(Integer result)
		{
			super.onPostExecute(result);
			// Back on the UI thread, so building the list and touching views here is allowed.
			inicializarMensajes();
		}

	}

	/**
	 * Metodo para inicializar los mensajes en pantalla.
	 */
	protected void inicializarMensajes()
	{
		// Replaced by one of the two DB lists below; if vista is neither 0 nor 1 the empty list
		// remains and the "no messages" text is shown.
		mensajes = new ArrayList<Mensaje>();
		//Todos
		if (vista == 0)
			mensajes = MensajeAccesoBD.listarMensajes();
		//Solo para mi
		else if (vista == 1)
			mensajes = MensajeAccesoBD.listarMensajesDirigidos();

		// Assumes MensajesAsync.onPreExecute has already assigned pb and ll; otherwise these calls
		// would hit null fields.
		pb.setVisibility(View.GONE);
		ll.setVisibility(View.VISIBLE);

		// With no messages only the empty-state text is shown, and the list view's current adapter
		// is left as it is.
		if (mensajes.size() == 0)
			tv.setVisibility(View.VISIBLE);
		else
		{
			ExpandableListView epView = (ExpandableListView) findViewById(R.id.expandableListView);
			// A fresh adapter on every call, so groups and children start as null until
			// rellenarMyExpandableListAdapter fills them.
			mAdapter = new MyExpandableListAdapter();
			// Fills the new adapter before it is attached, so the list never asks for counts while
			// the arrays are null.
			rellenarMyExpandableListAdapter();
			
			//Asignamos el mAdapter al expandablelistview
			epView.setAdapter(mAdapter);
			// Removes the default expand arrow; each group row draws its own icon, title and
			// delete button.
			epView.setGroupIndicator(null);

			epView.setScrollContainer(true);
			epView.setScrollBarStyle(ExpandableListView.SCROLLBARS_INSIDE_OVERLAY);

			//Cuando se expande un grupo
			epView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener()
			{

				// Expanding an unread message (estado 0) marks it as read locally, lowers the
				// badge count, and reports the read to the server.
				@Override
				public void onGroupExpand(int groupPosition)
				{
					try
					{
						// Works because group positions follow the order of mensajes, as
						// rellenarMyExpandableListAdapter builds them.
						Mensaje msj = mensajes.get(groupPosition);
						if (msj.getEstado() == 0)
						{
							// Updates the DB row first and then the in-memory object, so the next
							// getGroupView no longer paints the unread background.
							MensajeAccesoBD.updateEstadoMsj(msj.getId());
							msj.setEstado(1);

							//Badge
							SharedPreferences mPreferences = getSharedPreferences("configuracion", 0);
							// The badge is stored as a string; for example "3" becomes "2", while
							// "0" is left as it is so the count never drops below zero.
							String badge = mPreferences.getString("badge", "0");
							if (Integer.parseInt(badge) != 0)
							{
								SharedPreferences.Editor editor = mPreferences.edit();
								editor.putString("badge", Integer.toString(Integer.parseInt(badge) - 1));
								editor.commit();
							}

							// Reports the read to the server by message code; any failure here, or
							// a badge that is not a number, is caught and only logged.
							TusPromos.act.leerMensaje(msj.getCodigo());

						}
					}
					catch (Exception e)
					{
						TusPromos.lw.writeExceptionLog(tag, e);
					}
				}
			});
		}
	}

	/**
	 * Reads the promo by code from the local store and opens PromosActivity with it and tipo 0;
	 * reached only after PromoAsync's sync.
	 */
	protected void launchPromo(String codprom)
	{
		Promo promo = PromoAccesoBD.getPromoFromPromcodigo(codprom);
		Intent intent = new Intent(getApplicationContext(), PromosActivity.class);
		intent.putExtra("promo", promo);
		intent.putExtra("tipo", 0);
		startActivity(intent);	
	}

	/**
	 * Serves parallel arrays set by rellenarMyExpandableListAdapter: groups[i] is HTML for message
	 * i's title and date, and children[i] holds that message's body text.
	 */
	protected class MyExpandableListAdapter extends BaseExpandableListAdapter
	{
		/**
		 * One entry per message, in the same order as mensajes.
		 */
		private String groups[];
		/**
		 * Always sized [n][1]: each group has exactly one child, the message text.
		 */
		private String children[][];

		public Object getChild(int groupPosition, int childPosition)
		{
			return children[groupPosition][childPosition];
		}

		/**
		 * Child ids are just positions within the group, so they are always 0 here.
		 */
		public long getChildId(int groupPosition, int childPosition)
		{
			return childPosition;
		}

		/**
		 * Returns 0 instead of failing when the children array is still null or the group index is
		 * beyond its end.
		 */
		public int getChildrenCount(int groupPosition)
		{
			int res = 0;
			try
			{
				res = children[groupPosition].length;
			}
			catch (Exception e)
			{}
			return res;

		}

		/**
		 * Creates a new, unstyled TextView tied to this activity.
		 */
		public TextView getGenericView()
		{
			TextView textView;

			textView = new TextView(Mensajes.this);

			return textView;

		}

		/**
		 * Builds the expanded body as a fresh TextView: the message text, parsed through
		 * SafeURLSpan.parseSafeHtml, with its links made clickable.
		 */
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
		{
			// The group view built here is not used; the call only runs getGroupView for this
			// position.
			getGroupView(groupPosition, true, convertView, parent);
			LayoutInflater vi = (LayoutInflater) TusPromos.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE );
			// Inflated only to obtain the action button that setMensajesFunction configures; the
			// method returns textView, not this layout.
			View v = vi.inflate(R.layout.ll_mensaje, parent, false);

			TextView textView = new TextView(Mensajes.this);
			textView.setTextColor(getResources().getColor(R.color.tuspromosgrey));
			textView.setTextSize(12);
			textView.setText(SafeURLSpan.parseSafeHtml(getChild(groupPosition,childPosition).toString()));
			// LinkMovementMethod lets taps on URL spans in the text open their targets.
			textView.setMovementMethod(LinkMovementMethod.getInstance());
			// Linkify.ALL also turns plain web addresses, email addresses, phone numbers and map
			// addresses in the text into links.
			Linkify.addLinks(textView,Linkify.ALL);
			textView.setPadding(5, 5, 5, 5);

			Button btn = (Button) v.findViewById(R.id.btn_msj_ir);
			// Same index mapping as the groups: child row groupPosition belongs to
			// mensajes.get(groupPosition).
			final Mensaje msj = mensajes.get(groupPosition);
			setMensajesFunction(msj,btn);

			return textView;

		}

		public Object getGroup(int groupPosition)
		{
			return groups[groupPosition];
		}

		/**
		 * Fails if called before setGroups; inicializarMensajes fills the arrays before attaching
		 * the adapter to avoid that.
		 */
		public int getGroupCount()
		{
			return groups.length;
		}

		public long getGroupId(int groupPosition)
		{
			return groupPosition;
		}

		/**
		 * Builds a new horizontal row on every call, ignoring convertView: the message icon, the
		 * title and date, and a delete icon.
		 */
		@SuppressLint("NewApi")
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
		{
			LinearLayout llGroup = new LinearLayout(Mensajes.this);
			// With no loaded messages, an empty layout is returned.
			if (mensajes != null)
			{
				if (mensajes.size() > 0)
				{
					final Mensaje msj = mensajes.get(groupPosition);
					// Layout weights: title 0.20, delete icon 0.60, and the image also 0.60 with a
					// fixed height of 64 pixels.
					LinearLayout.LayoutParams lpText = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT, 0.20F);
					LinearLayout.LayoutParams lpDelete = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT, 0.60F);
					LinearLayout.LayoutParams lpImage = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							64, 0.60F);

					//Elementos leidos vs no leidos
					if (msj.getEstado() == 0)
					{
						// Only unread rows get a background: soft grey for general messages and
						// soft red for MSJ_DIRIGIDO; read rows keep the default.
						if (!msj.getTipo().equalsIgnoreCase("MSJ_DIRIGIDO"))
							llGroup.setBackgroundColor(getResources().getColor(R.color.grey_soft));
						else
							llGroup.setBackgroundColor(getResources().getColor(R.color.tuspromossoftred));

					}
					llGroup.setOrientation(LinearLayout.HORIZONTAL);

					TextView textView = new TextView(Mensajes.this);
					textView.setTextColor(getResources().getColor(R.color.tuspromosgrey));
					textView.setTextSize(12);
					// The group string carries a paragraph tag around the title, so Html.fromHtml
					// renders the title on its own line above the date.
					textView.setText(Html.fromHtml(getGroup(groupPosition).toString()));
					textView.setPadding(5, 0, 5, 0);

					ImageView eliminar = new ImageView(Mensajes.this);

					eliminar.setBackgroundResource(R.drawable.ic_menu_delete);
					eliminar.setClickable(true);
					// Tapping the delete icon asks for confirmation; "yes" deletes this message
					// from the DB and from mensajes, then rebuilds the adapter arrays so positions
					// stay aligned.
					eliminar.setOnClickListener(new View.OnClickListener()
					{
						public void onClick(View v)
						{
							AlertDialog alert = new AlertDialog.Builder(Mensajes.this).create();
							alert.setIcon(R.drawable.ic_launcher);
							alert.setTitle(getText(R.string.app_name));
							alert.setMessage(getString(R.string.btn_msj_borrar));
							alert.setButton(getString(R.string.btn_si), new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int which)
								{
									MensajeAccesoBD.borrarMensaje(msj.getCodigo());
									// Removed from the list before the rebuild so the new arrays
									// no longer include it.
									mensajes.remove(msj);
									rellenarMyExpandableListAdapter();
								}
							});

							alert.setButton2(getString(R.string.btn_no), new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int which)
								{
									alert.cancel();
								}
							});

							alert.show();
						}
					});


					// The icon for directed messages is the establishment logo, loaded
					// asynchronously in three steps: a saved local file, then the "tmp" local
					// file, then a download from the logo URL.
					ImageView img_msj = new ImageView(Mensajes.this);

					//Mensaje generico
					if (!msj.getTipo().equalsIgnoreCase("MSJ_DIRIGIDO"))
						img_msj.setBackgroundResource(R.drawable.ic_action_email);
					else
					{
						// The establishment may already be attached to the message from an earlier
						// call, which saves a DB lookup on each redraw.
						if (msj.getEst() != null)
						{
							if (msj.getEst().getLocalLogo() != null)
							{
								if (Build.VERSION.SDK_INT >= 11)
									new LoadImageTask(img_msj).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, msj.getEst().getLocalLogo());
								else
									new LoadImageTask(img_msj).execute(msj.getEst().getLocalLogo());
							}
							else if (msj.getEst().getLocalLogo("tmp") != null)
							{
								if (Build.VERSION.SDK_INT >= 11)
									new LoadImageTask(img_msj).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, msj.getEst().getLocalLogo("tmp"));
								else
									new LoadImageTask(img_msj).execute(msj.getEst().getLocalLogo("tmp"));
							}
							else
							{
								// No local copy: downloads getPvlogo into device storage under the
								// establishment id as an "image", and the task receives img_msj to
								// display it.
								if (Build.VERSION.SDK_INT >= 11)
									new DownloadFileToDeviceTask(msj.getEst().getPvlogo(), Integer.toString(msj.getEst().getId()), "image", msj.getEst(), img_msj).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
								else
									new DownloadFileToDeviceTask(msj.getEst().getPvlogo(), Integer.toString(msj.getEst().getId()), "image", msj.getEst(), img_msj).execute();
							}
						}
						else
						{
							// First render of this message: looks up its establishment by code and
							// keeps it on the message, so later redraws take the branch above.
							msj.setEst(EstablecimientoAccesoBD.getEstablecimientoFromPVCodigo(msj.getPvcodigo()));
							if (msj.getEst() != null)
							{
								if (msj.getEst().getLocalLogo() != null)
								{
									if (Build.VERSION.SDK_INT >= 11)
										new LoadImageTask(img_msj).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, msj.getEst().getLocalLogo());
									else
										new LoadImageTask(img_msj).execute(msj.getEst().getLocalLogo());
								}
								else if (msj.getEst().getLocalLogo("tmp") != null)
								{
									if (Build.VERSION.SDK_INT >= 11)
										new LoadImageTask(img_msj).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, msj.getEst().getLocalLogo("tmp"));
									else
										new LoadImageTask(img_msj).execute(msj.getEst().getLocalLogo("tmp"));
								}
								else
								{
									if (Build.VERSION.SDK_INT >= 11)
										new DownloadFileToDeviceTask(msj.getEst().getPvlogo(), Integer.toString(msj.getEst().getId()), "image", msj.getEst(), img_msj).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
									else
										new DownloadFileToDeviceTask(msj.getEst().getPvlogo(), Integer.toString(msj.getEst().getId()), "image", msj.getEst(), img_msj).execute();
								}
							}
							else
								img_msj.setBackgroundResource(R.drawable.ic_action_email);
						}
					}
					// Layout params are set last and the views are added in the order image, text,
					// delete, which fixes their left-to-right order.
					img_msj.setLayoutParams(lpImage);

					textView.setLayoutParams(lpText);
					eliminar.setLayoutParams(lpDelete);

					llGroup.addView(img_msj);
					llGroup.addView(textView);
					llGroup.addView(eliminar);
				}
			}

			return llGroup;
		}

		public boolean isChildSelectable(int groupPosition, int childPosition)
		{
			return true;
		}

		/**
		 * Returns true although the ids are positions, which change whenever a message is deleted.
		 */
		@Override
		public boolean hasStableIds()
		{
			return true;
		}

		public String[] getGroups()
		{
			return groups;
		}

		public void setGroups(String[] groups)
		{
			this.groups = groups;
		}

		public String[][] getChildren()
		{
			return children;
		}

		public void setChildren(String[][] children)
		{
			this.children = children;
		}
	}

	/**
	 * Rebuilds groups and children from mensajes and tells the list to redraw; it does nothing
	 * until inicializarMensajes has created an adapter.
	 */
	protected void rellenarMyExpandableListAdapter()
	{
		MyExpandableListAdapter mela = (MyExpandableListAdapter) mAdapter;
		if (mela == null)
			return;

		// Both arrays are sized from mensajes, so an empty list gives zero groups and clears the
		// rows already shown.
		String[] groups = new String[mensajes.size()];
		String[][] children = new String[mensajes.size()][1];
		int i = 0;
		// Local time zone; for example fecha_envio "1000" is one second after the epoch, giving
		// "01/01/70 00:00:01" under UTC.
		DateFormat formatter = new SimpleDateFormat("dd/MM/yy HH:mm:ss");
		for (Mensaje msj : mensajes)
		{
			// fecha_envio must be epoch milliseconds as a decimal string; anything else makes
			// Long.parseLong throw NumberFormatException.
			groups[i] = "<p align='left'>" + msj.getTitulo() + "</p>" + formatter.format(new Date(Long.parseLong(msj.getFecha_envio())));
			children[i][0] = msj.getTexto();
			i++;
		}
		mela.setGroups(groups);
		mela.setChildren(children);
		// Needed because the list view keeps rendering the old arrays until it is notified.
		mela.notifyDataSetChanged();
	}

	/**
	 * Asks for confirmation, then deletes every message the DB reports as read, whichever tab is
	 * showing, and refreshes the list.
	 */
	protected void borrarMsjsLeidos()
	{
		AlertDialog alert = new AlertDialog.Builder(Mensajes.this).create();
		alert.setIcon(R.drawable.ic_launcher);
		alert.setTitle(getText(R.string.app_name));
		alert.setMessage(getString(R.string.btn_msjs_leidos_borrar));
		alert.setButton(getString(R.string.btn_si), new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				// Read messages come from the DB, not from mensajes, so read ones hidden by the
				// current tab are deleted too.
				List<Mensaje> msjsLeidos = MensajeAccesoBD.listarMensajesLeidos();
				for(int i = 0; i<msjsLeidos.size(); i++)
				{
					Mensaje msj = msjsLeidos.get(i);
					MensajeAccesoBD.borrarMensaje(msj.getCodigo());						
				}
				// Reloads mensajes for the current tab; when nothing is left, only the empty-state
				// text changes and the old adapter stays attached.
				inicializarMensajes();
				// Rebuilds the existing adapter from the reloaded mensajes, so rows removed by the
				// delete also leave the list, including when it is now empty.
				rellenarMyExpandableListAdapter();
			}
		});
		alert.setButton2(getString(R.string.btn_no), new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				alert.cancel();
			}
		});

		alert.show();
	}

	/**
	 * Links a message to the task that opens its target, based on its type compared
	 * case-insensitively; getTipo must not be null. Every branch hides the button.
	 */
	protected void setMensajesFunction(Mensaje msj, Button btn)
	{
		// New catalog: CatalogoAsync is wired up only when the message has a non-empty
		// establishment code.
		if (msj.getTipo().equalsIgnoreCase("PV_NEWCATALOGO"))
		{
			btn.setVisibility(View.GONE);
			final String pvcodigo = msj.getPvcodigo();
			if(pvcodigo != null && pvcodigo.length()>0)
			{
				btn.setOnClickListener(new View.OnClickListener()
				{
					@SuppressLint("NewApi")
					public void onClick(View v)
					{
						if (Build.VERSION.SDK_INT >= 11)
							new CatalogoAsync(pvcodigo).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
						else
							new CatalogoAsync(pvcodigo).execute();
					}
				});
			}
		}
		else if (msj.getTipo().equalsIgnoreCase("PV_NEWTABLON"))
		{
			// New notice board: like the catalog case, but it runs TablonAsync for the same
			// establishment code.
			btn.setVisibility(View.GONE);
			final String pvcodigo = msj.getPvcodigo();
			if(pvcodigo != null && pvcodigo.length()>0)
			{				
				btn.setOnClickListener(new View.OnClickListener()
				{
					@SuppressLint("NewApi")
					public void onClick(View v)
					{
						if (Build.VERSION.SDK_INT >= 11)
							new TablonAsync(pvcodigo).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
						else
							new TablonAsync(pvcodigo).execute();
					}
				});
			}
		}
		else if (msj.getTipo().equalsIgnoreCase("PV_NEWPROMO"))
		{
			// New promo: PromoAsync is wired up without checking the code, so a null codprom
			// reaches the promo lookup as it is.
			btn.setVisibility(View.GONE);
			final String codprom = msj.getCodprom();

			btn.setOnClickListener(new View.OnClickListener()
			{
				@SuppressLint("NewApi")
				public void onClick(View v)
				{
					if (Build.VERSION.SDK_INT >= 11)
						new PromoAsync(codprom).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					else
						new PromoAsync(codprom).execute();
				}
			});
		}
		else if (msj.getTipo().equalsIgnoreCase("PROMO_RESERVA_INI"))
		{
			// Reservation start also opens the promo, through the same PromoAsync path as
			// PV_NEWPROMO.
			btn.setVisibility(View.GONE);
			final String codprom = msj.getCodprom();

			btn.setOnClickListener(new View.OnClickListener()
			{
				@SuppressLint("NewApi")
				public void onClick(View v)
				{
					if (Build.VERSION.SDK_INT >= 11)
						new PromoAsync(codprom).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					else
						new PromoAsync(codprom).execute();
				}
			});
		}
		else if (msj.getTipo().equalsIgnoreCase("MSJ_DIRIGIDO"))
		{
			// Directed messages have no target screen, so no listener is set.
			btn.setVisibility(View.GONE);

		}
		else if (msj.getTipo().equalsIgnoreCase("PV_NEW_NOTICIA"))
		{
			// News: NoticiaAsync is wired up only when the promo code is non-empty.
			btn.setVisibility(View.GONE);
			final String codprom = msj.getCodprom();
			if(codprom != null && codprom.length()>0)
			{		
				btn.setOnClickListener(new View.OnClickListener()
				{
					@SuppressLint("NewApi")
					public void onClick(View v)
					{
						if (Build.VERSION.SDK_INT >= 11)
							new NoticiaAsync(codprom).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
						else
							new NoticiaAsync(codprom).execute();
					}
				});
			}
		}
		else
		{
			// Any other type: the button stays hidden and no listener is set.
			btn.setVisibility(View.GONE);

		}
	}

	/**
	 * Borrar msjs.
	 */
	protected void borrarMsjs()
	{
		AlertDialog alert = new AlertDialog.Builder(Mensajes.this).create();
		alert.setIcon(R.drawable.ic_launcher);
		alert.setTitle(getText(R.string.app_name));
		alert.setMessage(getString(R.string.btn_msjs_borrar));
		alert.setButton(getString(R.string.btn_si), new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				// Deletes only the messages currently in mensajes, so on the "Solo para mi" tab
				// only directed messages are removed.
				for(int i = 0; i<mensajes.size(); i++)
				{
					Mensaje msj = mensajes.get(i);
					MensajeAccesoBD.borrarMensaje(msj.getCodigo());						
				}
				// Same order as in borrarMsjsLeidos: reload from the DB, then rebuild the adapter
				// so the deleted rows disappear.
				inicializarMensajes();
				rellenarMyExpandableListAdapter();
			}
		});
		alert.setButton2(getString(R.string.btn_no), new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				alert.cancel();
			}
		});

		alert.show();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.mensajes, menu);
		// Returning true makes the menu visible.
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.FragmentActivity#onOptionsItemSelected(android.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Item Seleccionado
		setOnOptionSelected(item);
		// Always reports the item as handled, including ids that setOnOptionSelected does not
		// recognise.
		return true;
	}

	/**
	 * Funcionalidad del boton seleccionado.
	 *
	 * @param item el item seleccionado.
	 */
	protected void setOnOptionSelected(MenuItem item)
	{
		Log.i(tag, "setOnOptionSelected " + item.getTitle());
		// Up/home starts MainActivity and finishes this screen rather than just going back.
		if (item.getItemId() == android.R.id.home)
		{
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
		}
		else if (item.getItemId() == R.id.borrar_leidos)
			borrarMsjsLeidos();
		else if (item.getItemId() == R.id.borrar_todos)
			borrarMsjs();
	}



	/**
	 * Establece boton atras.
	 */
	protected void setBtnAtras()
	{
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	public void onDestroy()
	{
		// Does nothing beyond the superclass; running tasks and open dialogs are left as they are.
		super.onDestroy();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v7.app.ActionBar.TabListener#onTabReselected(android.support.v7.app.ActionBar.Tab, android.support.v4.app.FragmentTransaction)
	 */
	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction arg1)
	{

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v7.app.ActionBar.TabListener#onTabSelected(android.support.v7.app.ActionBar.Tab, android.support.v4.app.FragmentTransaction)
	 */
	@SuppressLint("NewApi")
	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction arg1)
	{
		//ir a todos
		if (tab.getTag().toString().equalsIgnoreCase("0"))
		{
			// Switching back to "all" messages; the very first selection only clears firsttime,
			// because onResume already starts that sync.
			vista = 0;
			// firsttime is only set to false here, so only the first selection of tab "0" is
			// skipped.
			if (!firsttime)
			{
				// Sincronizamos.
				msjAsync = new MensajesAsync();
				if (Build.VERSION.SDK_INT >= 11)
					msjAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				else
					msjAsync.execute();
			}
			else
				firsttime = false;
		}
		//ir a soloparami
		else if (tab.getTag().toString().equalsIgnoreCase("1"))
		{
			// The directed tab always starts a new sync, including when it is selected during
			// setTabbar.
			vista = 1;
			// Sincronizamos.
			msjAsync = new MensajesAsync();
			if (Build.VERSION.SDK_INT >= 11)
				msjAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			else
				msjAsync.execute();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v7.app.ActionBar.TabListener#onTabUnselected(android.support.v7.app.ActionBar.Tab, android.support.v4.app.FragmentTransaction)
	 */
	@Override
	public void onTabUnselected(ActionBar.Tab arg0, FragmentTransaction arg1)
	{

	}
}
