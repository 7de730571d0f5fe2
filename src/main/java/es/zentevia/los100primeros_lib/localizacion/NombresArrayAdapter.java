package es.zentevia.los100primeros_lib.localizacion;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Base de los adaptadores de los spinners de paises, provincias, municipios,
 * parroquias y categorias. Cada fila muestra el nombre del elemento.
 */
public abstract class NombresArrayAdapter<T extends CodigoNombre> extends ArrayAdapter<T> {
	/**
	 * Texto de la etiqueta del spinner (p.e. R.string.lab_busq_municipio). Se
	 * usa como descripcion de accesibilidad de cada fila: "etiqueta: nombre".
	 */
	private String etiqueta;

	/**
	 * @param textViewResourceId recurso de texto con la etiqueta del spinner, no
	 * un layout: las filas se crean con los layouts de spinner de Android.
	 */
	protected NombresArrayAdapter(Context context, int textViewResourceId, List<T> items) {
		super(context, android.R.layout.simple_spinner_item, items);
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
	private View pintarFila(View v, T item) {
		TextView tv = (TextView) v;
		tv.setText(item.getNombre());
		tv.setContentDescription(etiqueta + ": " + item.getNombre());
		return v;
	}

	/**
	 * Posicion del elemento con ese codigo (sin distinguir mayusculas), o -1 si
	 * no hay ninguno.
	 */
	public int getPositionFromCodigo(String codigo) {
		for (int i = 0; i < getCount(); i++) {
			if (codigo.equalsIgnoreCase(getItem(i).getCodigo())) {
				return i;
			}
		}
		return -1;
	}
}
