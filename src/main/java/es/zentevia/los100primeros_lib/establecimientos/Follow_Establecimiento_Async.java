/*
 * Follows an establishment by its code on a background thread, then runs a promotion sync, and
 * returns the follow's modification timestamp. Follow_Async waits on this task with get() and
 * stores a non-null result locally.
 */
package es.zentevia.los100primeros_lib.establecimientos;

import android.os.AsyncTask;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_FollowEst;

/**
 * Asynctask que marca como seguido un establecimiento
 * 
 */
public class Follow_Establecimiento_Async extends AsyncTask<Void, Void, String> {
	private static final String tag = Follow_Establecimiento_Async.class.getName();
	private String codigo_est;
	
	public Follow_Establecimiento_Async(String codigo_est) {
		this.codigo_est = codigo_est;
	}

	@Override
	protected void onPreExecute() { }

	@Override
	protected String doInBackground(Void... params) {
		Sinc_Respuesta_FollowEst srfe = TusPromos.act.followEstablecimiento(codigo_est);
		// The sync runs after the follow request whether or not that request returned a response.
		TusPromos.act.sincronizarPromos();
		
		// A null response gives null, which callers treat as no timestamp to store.
		return srfe != null ? srfe.getSegfechamodif() : null;
	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
	}
}
