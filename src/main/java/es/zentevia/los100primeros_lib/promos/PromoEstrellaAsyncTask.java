/*
 * Asks for the number of free units of one coupon code off the UI thread and shows it in a
 * TextView. doInBackground stores the result of TusPromos.act.checkLibres in a field.
 * onPostExecute writes it into the text view and makes the view visible.
 */
package es.zentevia.los100primeros_lib.promos;

import android.os.AsyncTask;
import android.widget.TextView;

import es.zentevia.los100primeros_lib.TusPromos;

public class PromoEstrellaAsyncTask extends AsyncTask<Void, Void, Void> {

	private static final String tag = PromoEstrellaAsyncTask.class.getName();
	/**
	 * A value of -1 means "no result"; it stays -1 when checkLibres returns -1, and then the view
	 * is left untouched.
	 */
	private int res = -1;
	private String cupcod;
	private TextView text; 
	
	public PromoEstrellaAsyncTask (String cupcod, TextView text) {
		this.cupcod = cupcod;
		this.text = text;
	}
	
	protected void onPreExecute() {}

	@Override
	protected Void doInBackground(Void... unused) {
		res = TusPromos.act.checkLibres(cupcod);
		return null;
	}

	protected void onPostExecute(Void unused) {
		super.onPostExecute(unused);
		// Only a real count is shown. For example, a result of 7 sets the text to "7" and makes
		// the view VISIBLE.
		if (res != -1) {
			TusPromos.activity.runOnUiThread(new Runnable() {
				public void run() {					
					text.setText(Integer.toString(res));
					text.setVisibility(TextView.VISIBLE); 
				}
			});
		}
	}
}
