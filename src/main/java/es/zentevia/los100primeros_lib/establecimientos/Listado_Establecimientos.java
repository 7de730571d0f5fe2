package es.zentevia.los100primeros_lib.establecimientos;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.bd.EstablecimientoAccesoBD;

import java.util.ArrayList;

/**
 * Listado de los establecimientos que sigue el usuario, leídos de la BD local. Al pulsar una fila
 * se abre el establecimiento (EstablecimientoListViewAdapter).
 */
public class Listado_Establecimientos extends ActionBarActivity {
	private static final String tag = Listado_Establecimientos.class.getName();
	protected ArrayList<Establecimiento> establecimientos = new ArrayList<Establecimiento>();
	protected ListView lv;
	protected TextView tv;
	protected ProgressBar pb;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TusPromos.activity = this;
		setContentView(R.layout.activity_listado_establecimientos);
		TusPromos.setTrackerScreen(getClass().getName());

		ActionBar ab = getSupportActionBar();
		ab.setTitle(R.string.title_section2);
		ab.setDisplayShowHomeEnabled(true);
		ab.setDisplayHomeAsUpEnabled(true);
	}

	public class Listado_Establecimientos_Async extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			pb = (ProgressBar) findViewById(R.id.pb_list_est_seguidos);
			pb.setVisibility(View.VISIBLE);
			lv = (ListView) findViewById(android.R.id.list);
			lv.setVisibility(View.GONE);
			tv = (TextView) findViewById(android.R.id.empty);
			tv.setVisibility(View.GONE);
		}

		@Override
		protected Void doInBackground(Void... params) {
			Log.i(tag, "Listado_Establecimientos_Async");

			// Se sincroniza con el servidor sólo si hay red y checkTimestampActEst lo permite,
			// antes de leer el listado local.
			if (TusPromos.ut.isNetworkAvailable() && TusPromos.act.checkTimestampActEst())
				TusPromos.act.sincronizarEstablecimientos();

			// Sólo los establecimientos activos que se siguen.
			establecimientos = new ArrayList<Establecimiento>(
					EstablecimientoAccesoBD.listarEstablecimientosActivos(new ArrayList<Establecimiento>()));
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			redrawEstablecimientos();
		}
	}

	protected void redrawEstablecimientos() {
		pb.setVisibility(View.GONE);
		if (establecimientos.size() > 0) {
			lv.setVisibility(View.VISIBLE);
			// Tipo 0: establecimientos de la BD local (logo guardado en el dispositivo).
			lv.setAdapter(new EstablecimientoListViewAdapter(this, R.layout.activity_listado_establecimientos, establecimientos, 0));
		} else {
			tv.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@SuppressLint("NewApi")
	@Override
	protected void onResume() {
		super.onResume();
		// El adaptador muestra sus diálogos sobre TusPromos.activity.
		TusPromos.activity = this;
		// Se recarga al volver, por si se ha dejado de seguir algún establecimiento desde su ficha.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			(new Listado_Establecimientos_Async()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			(new Listado_Establecimientos_Async()).execute();
		}
	}
}
