package es.zentevia.los100primeros_lib.establecimientos;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.bd.DispositivoPuntoVentaAccesoBD;
import es.zentevia.los100primeros_lib.bd.EstablecimientoAccesoBD;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Envio_Notif;

/**
 * Avisos que el usuario quiere recibir de un establecimiento que sigue. Cada casilla se guarda en
 * la BD local y se envía al servidor en cuanto cambia.
 */
public class NotificacionesActivity extends ActionBarActivity {

	private static final String tag = NotificacionesActivity.class.getName();

	private Establecimiento est;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notificaciones);
		TusPromos.setTrackerScreen(getClass().getName());

		// The "est" extra is required.
		est = (Establecimiento) getIntent().getParcelableExtra("est");
		// Los avisos guardados están en la BD local; la copia del intent puede ser anterior a un
		// cambio hecho la última vez que se abrió esta pantalla.
		Establecimiento estBD = EstablecimientoAccesoBD.getEstablecimientoFromPVCodigo(est.getPvcodigo());
		if (estBD != null)
			est = estBD;

		ActionBar ab = getSupportActionBar();
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setTitle(R.string.lab_configurar_notif);
		ab.setSubtitle(est.getPvnombre());

		prepararCheckBox(R.id.notif_est_promo, est.getNotif_promo());
		prepararCheckBox(R.id.notif_est_cartilla, est.getNotif_cartilla());
		prepararCheckBox(R.id.notif_est_tablon, est.getNotif_tablon());
		prepararCheckBox(R.id.notif_est_catalogo, est.getNotif_catalogo());
		prepararCheckBox(R.id.notif_est_multimedia, est.getNotif_multimedia());
		prepararCheckBox(R.id.notif_est_noticias, est.getNotif_noticias());
		prepararCheckBox(R.id.notif_est_encuestas, est.getNotif_encuestas());
	}

	/**
	 * Marca la casilla con el valor guardado (1 = activado) y después le pone el listener, así
	 * restaurar el estado no envía nada.
	 */
	private void prepararCheckBox(int id, int valor) {
		CheckBox cb = (CheckBox) findViewById(id);
		cb.setChecked(valor == 1);
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				setNotif(buttonView.getId(), isChecked ? 1 : 0);
				// Guardamos en local
				if (!EstablecimientoAccesoBD.updateEstablecimiento(est))
					TusPromos.lw.writeStringLog(tag, "No se han podido guardar los avisos de " + est.getPvcodigo());
				// Enviamos al servidor. execute() los manda en orden, así el último cambio es el
				// que queda.
				new Notif_Establecimiento_Async(est.getId(), est.getPvcodigo(), est.getEnvioNotif()).execute();
			}
		});
	}

	private void setNotif(int id, int valor) {
		if (id == R.id.notif_est_promo)
			est.setNotif_promo(valor);
		else if (id == R.id.notif_est_cartilla)
			est.setNotif_cartilla(valor);
		else if (id == R.id.notif_est_tablon)
			est.setNotif_tablon(valor);
		else if (id == R.id.notif_est_catalogo)
			est.setNotif_catalogo(valor);
		else if (id == R.id.notif_est_multimedia)
			est.setNotif_multimedia(valor);
		else if (id == R.id.notif_est_noticias)
			est.setNotif_noticias(valor);
		else if (id == R.id.notif_est_encuestas)
			est.setNotif_encuestas(valor);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Envía los avisos del establecimiento y guarda la fecha de modificación que devuelve el
	 * servidor.
	 */
	public static class Notif_Establecimiento_Async extends AsyncTask<Void, Void, String> {
		private int est_id;
		private String codigo_est;
		private Sinc_Envio_Notif sen;

		public Notif_Establecimiento_Async(int est_id, String codigo_est, Sinc_Envio_Notif sen) {
			this.est_id = est_id;
			this.codigo_est = codigo_est;
			this.sen = sen;
		}

		@Override
		protected String doInBackground(Void... params) {
			String timestamp = TusPromos.act.configNotifEstablecimiento(codigo_est, sen);
			// Null cuando el servidor no ha respondido; la fecha guardada se queda como estaba.
			if (timestamp != null)
				DispositivoPuntoVentaAccesoBD.updateDispositivoPuntoVentaFechaModif(est_id, timestamp);
			else
				TusPromos.lw.writeStringLog(tag, "No se han podido enviar los avisos de " + codigo_est);
			return timestamp;
		}
	}
}
