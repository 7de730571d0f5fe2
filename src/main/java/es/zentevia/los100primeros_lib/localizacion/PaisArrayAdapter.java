package es.zentevia.los100primeros_lib.localizacion;

import android.content.Context;

import java.util.List;

/**
 * Adaptador de los spinners de pais. Cada fila muestra el nombre del pais.
 */
public class PaisArrayAdapter extends NombresArrayAdapter<Pais> {

	public PaisArrayAdapter(Context context, int textViewResourceId, List<Pais> paises) {
		super(context, textViewResourceId, paises);
	}
}
