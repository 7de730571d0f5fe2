package es.zentevia.los100primeros_lib.establecimientos;

import android.os.AsyncTask;

import es.zentevia.los100primeros_lib.TusPromos;

/**
 * Asynctask que deja de seguir un establecimiento en el servidor
 * 
 */
public class Unfollow_Establecimiento_Async extends AsyncTask<Void, Void, String> {
	private static final String tag = Unfollow_Establecimiento_Async.class.getName();
	private String codigo_est;
	
	public Unfollow_Establecimiento_Async(String codigo_est) {
		this.codigo_est = codigo_est;
	}

	@Override
	protected void onPreExecute() { }

	@Override
	protected String doInBackground(Void... params) {
		// SEGFECHAMODIF de la respuesta; null cuando el servidor no ha respondido, así que los
		// llamantes conservan su fecha de modificación.
		return TusPromos.act.unfollowEstablecimiento(codigo_est);
	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
	}
}
