package es.zentevia.los100primeros_lib.localizacion;

import android.content.Context;

import java.util.List;

/**
 * Adaptador de los spinners de provincia. Cada fila muestra el nombre de la provincia.
 */
public class ProvinciasArrayAdapter extends NombresArrayAdapter<Provincia> {

	public ProvinciasArrayAdapter(Context context, int textViewResourceId, List<Provincia> provincias) {
		super(context, textViewResourceId, provincias);
	}
}
