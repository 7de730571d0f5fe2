package es.zentevia.los100primeros_lib.categoria;

import android.content.Context;

import java.util.List;

import es.zentevia.los100primeros_lib.localizacion.NombresArrayAdapter;

/**
 * Adaptador del spinner de categorias. Cada fila muestra el nombre de la categoria.
 */
public class CategoriasArrayAdapter extends NombresArrayAdapter<Categoria> {

	public CategoriasArrayAdapter(Context context, int textViewResourceId, List<Categoria> categorias) {
		super(context, textViewResourceId, categorias);
	}
}
