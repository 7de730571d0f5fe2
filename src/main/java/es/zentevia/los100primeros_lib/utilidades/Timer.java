package es.zentevia.los100primeros_lib.utilidades;

import android.util.Log;

/**
 * Cronómetro para medir en los logs lo que tarda cada paso (no confundir con java.util.Timer).
 * Se pone en marcha con setStartTime y se lee con getDifferenceTime o showTime.
 */
public class Timer {

	private static final String tag = Timer.class.getName();

	private long startTime;

	/**
	 * El cronómetro arranca ya al crearlo.
	 */
	public Timer() {
		setStartTime();
	}

	/**
	 * Vuelve a poner en marcha el cronómetro desde este momento
	 */
	public void setStartTime() {
		startTime = System.currentTimeMillis();
	}

	/**
	 * @return milisegundos transcurridos desde el último setStartTime
	 */
	public long getDifferenceTime() {
		return System.currentTimeMillis() - startTime;
	}

	/**
	 * Escribe en el log el texto dado seguido de los milisegundos transcurridos
	 * 
	 * @param texto
	 *            lo que se ha medido
	 */
	public void showTime(String texto) {
		Log.i(tag, "TIMER " + texto + " " + getDifferenceTime() + " ms");
	}
}
