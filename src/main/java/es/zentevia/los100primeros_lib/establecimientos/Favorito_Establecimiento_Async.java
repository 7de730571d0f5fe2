/*
 * Tells TusPromos.act.favoritoEstablecimiento, on a background thread, whether the establishment
 * with the given code is a favourite (1) or normal (0), and returns the timestamp string that call
 * gives back. onPreExecute and onPostExecute add nothing, so a caller reads the result through
 * get() or by overriding onPostExecute.
 */
package es.zentevia.los100primeros_lib.establecimientos;

import android.os.AsyncTask;

import es.zentevia.los100primeros_lib.TusPromos;

/**
 * Asynctask que asigna/desasigna establecimiento como favorito
 * 
 */
public class Favorito_Establecimiento_Async extends AsyncTask<Void, Void, String> {
	private static final String tag = Follow_Establecimiento_Async.class.getName();
	private String codigo_est;
	private int favorito; // 0 = Normal, 1 = Favorito
	
	public Favorito_Establecimiento_Async(String codigo_est, int favorito) {
		this.codigo_est = codigo_est;
		this.favorito = favorito;
	}

	@Override
	protected void onPreExecute() { }

	@Override
	protected String doInBackground(Void... params) {
		String timestamp;
		// Runs off the UI thread, and the value is returned unchanged, null included.
		timestamp = TusPromos.act.favoritoEstablecimiento(codigo_est, this.favorito);
		
		return timestamp;
	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
	}
}
