package es.zentevia.los100primeros_lib.localizacion;

import android.content.Context;

import java.util.List;

/**
 * Adaptador de los spinners de parroquia. Cada fila muestra el nombre de la parroquia.
 */
public class ParroquiasArrayAdapter extends NombresArrayAdapter<Parroquia> {

	public ParroquiasArrayAdapter(Context context, int textViewResourceId, List<Parroquia> parroquias) {
		super(context, textViewResourceId, parroquias);
	}
}
