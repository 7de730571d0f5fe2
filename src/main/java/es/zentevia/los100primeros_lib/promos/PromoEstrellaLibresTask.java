/*
 * Refreshes a free-units counter on a Timer schedule. Each run happens on the Timer's own thread
 * and only posts work to the main looper. There it creates and starts a fresh
 * PromoEstrellaAsyncTask for the same coupon code and text view.
 */
package es.zentevia.los100primeros_lib.promos;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import es.zentevia.los100primeros_lib.TusPromos;

import java.util.TimerTask;

public class PromoEstrellaLibresTask extends TimerTask {

	private static final String tag = PromoEstrellaLibresTask.class.getName();
	/**
	 * Bound to the main looper, so the posted Runnable creates and starts the AsyncTask on the UI
	 * thread whatever thread the Timer uses.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	private String cupcod;
	private TextView text;

	public PromoEstrellaLibresTask(String cupcod, TextView text) {
		Log.i(tag, "PromoEstrellaLibresTask " + cupcod);
		this.cupcod = cupcod;
		this.text = text;
	}

	public void run() {
		handler.post(new Runnable() {
					@SuppressLint("NewApi")
					public void run() {
						try {
							// A new task on every tick, because an AsyncTask instance can be
							// executed only once.
							PromoEstrellaAsyncTask pel = new PromoEstrellaAsyncTask(cupcod, text);
							// From API 11 plain execute() runs tasks one at a time, so the thread
							// pool is used to let these counter queries run alongside other tasks.
							if (android.os.Build.VERSION.SDK_INT >= 11) {
								pel.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
							} else {
								pel.execute();								
							}
						} catch (ExceptionInInitializerError e) {
							// Logs the exception that was thrown during class initialization,
							// taken from the ExceptionInInitializerError.
							TusPromos.lw.writeThrowableLog(tag, e.getException());
						}
					}
				});
	}
}
