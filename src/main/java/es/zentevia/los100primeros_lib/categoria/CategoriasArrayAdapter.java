package es.zentevia.los100primeros_lib.categoria;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Adaptador del spinner de categorias. Cada fila muestra el nombre de la categoria.
 */
public class CategoriasArrayAdapter extends ArrayAdapter<Categoria> {
	/**
	 * Texto de la etiqueta del spinner (R.string.lab_busq_categoria). Se usa
	 * como descripcion de accesibilidad de cada fila: "etiqueta: nombre".
	 */
	private String etiqueta;

	/**
	 * @param textViewResourceId recurso de texto con la etiqueta del spinner, no
	 * un layout: las filas se crean con los layouts de spinner de Android.
	 */
	public CategoriasArrayAdapter(Context context, int textViewResourceId, List<Categoria> categorias) {
		super(context, android.R.layout.simple_spinner_item, categorias);
		this.etiqueta = context.getString(textViewResourceId);
		// Sin esto el desplegable usaria el layout de la vista cerrada hasta que
		// el llamante fije el suyo con setDropDownViewResource.
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return pintarFila(super.getView(position, convertView, parent), getItem(position));
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return pintarFila(super.getDropDownView(position, convertView, parent), getItem(position));
	}

	/**
	 * Los layouts de spinner de Android son un unico TextView; ArrayAdapter le
	 * pone toString() y aqui se sustituye por el nombre.
	 */
	private View pintarFila(View v, Categoria item) {
		TextView tv = (TextView) v;
		tv.setText(item.getNombre());
		tv.setContentDescription(etiqueta + ": " + item.getNombre());
		return v;
	}
}
