package es.zentevia.los100primeros_lib.utilidades.files;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Carga imágenes del almacenamiento reducidas al tamaño en que se van a mostrar, para no gastar
 * memoria con la imagen entera.
 */
public class DecodeBitmap {

	/**
	 * @param path
	 *            ruta local del archivo de imagen (a pesar del nombre del método, no es una URL)
	 * @param reqWidth
	 *            anchura a la que se va a mostrar
	 * @param reqHeight
	 *            altura a la que se va a mostrar
	 * @return la imagen, o null si no hay ruta o el archivo no se puede leer como imagen
	 */
	public static Bitmap decodeSampledBitmapFromUrl(String path, int reqWidth, int reqHeight) {
		if (path == null || path.length() == 0)
			return null;

		// Primero se leen solo las dimensiones para calcular la reducción
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * @return la mayor potencia de 2 que divide la imagen sin que quede más pequeña que lo pedido
	 */
	private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;
			while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}
}
