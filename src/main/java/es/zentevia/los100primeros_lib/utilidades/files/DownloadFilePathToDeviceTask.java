package es.zentevia.los100primeros_lib.utilidades.files;

import android.widget.ImageView;

import es.zentevia.los100primeros_lib.establecimientos.Establecimiento;

/**
 * Descarga el logo del establecimiento en la carpeta filePath y al terminar lo muestra en el
 * ImageView, reducido a unos 100x100 como LoadImageTask. Es DownloadFilePathToDeviceTaskHD con
 * ese tamaño fijo.
 */
public class DownloadFilePathToDeviceTask extends DownloadFilePathToDeviceTaskHD {

	/** Tamaño al que carga las imágenes LoadImageTask */
	private static final int LADO = 100;

	/**
	 * @param urlfile
	 *            URL donde se encuentra el archivo.
	 * @param filename
	 *            Nombre con el que se guardará el archivo, sin extensión
	 * @param filePath
	 *            Carpeta donde se guardará el archivo
	 * @param filetype
	 *            Tipo de archivo: video, image, audio o css.
	 * @param est
	 *            Establecimiento cuyo logo se mostrará
	 * @param imgEst
	 *            ImageView donde se colocará la imagen
	 */
	public DownloadFilePathToDeviceTask(String urlfile, String filename, String filePath,
			String filetype, Establecimiento est, ImageView imgEst) {
		super(urlfile, filename, filePath, filetype, est, imgEst, LADO, LADO);
	}
}
