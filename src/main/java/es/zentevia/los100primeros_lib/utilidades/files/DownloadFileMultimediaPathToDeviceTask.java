package es.zentevia.los100primeros_lib.utilidades.files;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.viewpagerindicator.LinePageIndicator;

import es.zentevia.los100primeros_lib.bd.MultimediaAccesoBD;
import es.zentevia.los100primeros_lib.establecimientos.Establecimiento;
import es.zentevia.los100primeros_lib.multimedia.Multimedia;
import es.zentevia.los100primeros_lib.multimedia.MultimediaSliderFragment;
import es.zentevia.los100primeros_lib.tutorial.TutorialFragmentPagerAdapter;

import java.io.File;
import java.util.List;

/**
 * Prepara el slider de multimedia: para cada elemento busca su miniatura en el dispositivo o la
 * descarga, y añade al adaptador una página que la muestra. Es el equivalente de
 * DownloadFileSliderPathToDeviceTask para elementos Multimedia en lugar de URLs de imágenes, y
 * usa su misma descarga.
 */
public class DownloadFileMultimediaPathToDeviceTask extends AsyncTask<Void, Void, Void> {
	private LinePageIndicator titleIndicator;
	private ViewPager pager;
	private TutorialFragmentPagerAdapter adapter;

	private Establecimiento establishment;

	private List<Multimedia> mults;
	private Activity act;

	private int tipo = 0;

	private final static String tag = DownloadFileMultimediaPathToDeviceTask.class.getName();

	/**
	 * @param mults
	 *            Elementos del slider. Tiene que ser un ArrayList, porque cada página lo guarda
	 *            entero en sus argumentos
	 * @param establishment
	 *            El establecimiento al que pertenecen
	 * @param act
	 *            Actividad que muestra el slider
	 * @param adapter
	 *            Adaptador al que se añaden los fragmentos
	 * @param titleIndicator
	 *            Indicador de páginas
	 * @param pager
	 *            El Contenedor de las Pestañas
	 * @param tipo
	 *            0 slider dentro de la ficha, 1 pantalla completa
	 */
	public DownloadFileMultimediaPathToDeviceTask(List<Multimedia> mults,
			Establecimiento establishment, Activity act, TutorialFragmentPagerAdapter adapter,
			LinePageIndicator titleIndicator, ViewPager pager, int tipo) {
		this.mults = mults;
		this.establishment = establishment;
		this.act = act;
		this.adapter = adapter;
		this.titleIndicator = titleIndicator;
		this.pager = pager;
		this.tipo = tipo;
	}

	@Override
	protected Void doInBackground(Void... urls) {
		for (int i = 0; i < mults.size(); i++) {
			Multimedia mult = mults.get(i);
			String localImg = getMiniaturaLocal(mult);
			if (localImg != null) {
				Log.i(tag, "DownloadFileMultimediaPathToDeviceTask localPath " + localImg);
			} else {
				localImg = DownloadFileSliderPathToDeviceTask.downloadPhoto(mult.getThumbnail(),
						mult.getMult_id(), "image", "tmp");
				if (localImg != null && localImg.length() > 0) {
					Log.i(tag, "DownloadFileMultimediaPathToDeviceTask after downloadPhoto " + localImg);
					// Se guarda la ruta para no volver a descargarla. Los elementos añadidos por la
					// pantalla (logo, imagen de la promo) no tienen fila en la BD.
					mult.setThumbnail_local(localImg);
					if (mult.getId() != 0)
						MultimediaAccesoBD.updateMultimediaThumbLocal(mult);
				}
			}
			// La página se añade aunque no haya miniatura: muestra la imagen por defecto y sigue
			// dando acceso al vídeo, pdf o enlace.
			adapter.addFragment(MultimediaSliderFragment.newInstance(mult, localImg, mults,
					establishment, tipo));
		}
		return null;
	}

	/**
	 * @return la ruta de la miniatura ya guardada en el dispositivo, o null si no está
	 */
	private String getMiniaturaLocal(Multimedia mult) {
		String local = mult.getThumbnail_local();
		if (local != null && local.length() > 0 && new File(local).exists())
			return local;
		return establishment.getLocalLogo(mult.getThumbnail(), mult.getMult_id(), "tmp");
	}

	@SuppressLint("NewApi")
	@Override
	protected void onPostExecute(Void res) {
		super.onPostExecute(res);
		if (pager != null && titleIndicator != null && adapter != null && act != null) {
			pager.setAdapter(adapter);
			titleIndicator.setViewPager(pager);
		}
	}
}
