package es.zentevia.los100primeros_lib.localizacion;

import android.content.Context;

import java.util.List;

/**
 * Adaptador de los spinners de municipio. Cada fila muestra el nombre del municipio.
 */
public class MunicipiosArrayAdapter extends NombresArrayAdapter<Municipio> {

	public MunicipiosArrayAdapter(Context context, int textViewResourceId, List<Municipio> municipios) {
		super(context, textViewResourceId, municipios);
	}
}
