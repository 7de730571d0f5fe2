package es.zentevia.los100primeros_lib.tutorial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import es.zentevia.los100primeros_lib.R;

/**
 * Una página del tutorial: fondo del color indicado y el título y el texto de la página index.
 * 
 */
public class ScreenSlidePageFragment extends Fragment {
	private static final String COLOR = "color";
	private static final String INDEX = "index";

	private int color;
	private int index;

	public ScreenSlidePageFragment() { }

	/**
	 * Los valores van en los argumentos para que se conserven si el fragment se recrea.
	 * 
	 * @param color
	 *            color de fondo (valor ARGB, no el id del recurso)
	 * @param index
	 *            número de página, de 0 a 6
	 */
	public static ScreenSlidePageFragment newInstance(int color, int index) {
		ScreenSlidePageFragment fragment = new ScreenSlidePageFragment();
		Bundle b = new Bundle();
		b.putInt(COLOR, color);
		b.putInt(INDEX, index);
		fragment.setArguments(b);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		color = getArguments().getInt(COLOR);
		index = getArguments().getInt(INDEX);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_screen_slide_page, container, false);
		rootView.setBackgroundColor(color);

		// Los textos de cada página están en el mismo orden que los índices que usa TutorialActivity.
		TextView tv_titulo = (TextView) rootView.findViewById(R.id.tv_titulo_tutorial);
		TextView tv_texto = (TextView) rootView.findViewById(R.id.tv_texto_tutorial);
		tv_titulo.setText(getResources().getStringArray(R.array.tutorial_titulos)[index]);
		tv_texto.setText(getResources().getStringArray(R.array.tutorial_textos)[index]);

		return rootView;
	}
}
