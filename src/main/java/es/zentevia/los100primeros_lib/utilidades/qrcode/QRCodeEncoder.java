package es.zentevia.los100primeros_lib.utilidades.qrcode;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Dibuja un texto como código QR o de barras (EAN-13) en un Bitmap cuadrado.
 */
public class QRCodeEncoder {

	private static final int BLANCO = 0xFFFFFFFF;
	private static final int NEGRO = 0xFF000000;

	private String contents;
	private BarcodeFormat format;
	private int dimension;

	/**
	 * @param data
	 *            texto a codificar. Para EAN-13 han de ser 12 o 13 cifras
	 * @param bundle
	 *            datos de los tipos de contenido que no son texto; la app solo usa texto, así que
	 *            no se lee
	 * @param type
	 *            tipo de contenido; la app siempre pasa "TEXT_TYPE" (data se codifica tal cual)
	 * @param format
	 *            nombre del formato de ZXing, BarcodeFormat.QR_CODE.toString() o
	 *            BarcodeFormat.EAN_13.toString()
	 * @param dimension
	 *            ancho y alto del Bitmap en píxeles
	 */
	public QRCodeEncoder(String data, Bundle bundle, String type, String format, int dimension) {
		this.contents = data;
		this.format = BarcodeFormat.valueOf(format);
		this.dimension = dimension;
	}

	/**
	 * @return el código dibujado en negro sobre blanco, o null si no hay texto que codificar
	 * @throws WriterException
	 *             si ZXing no puede codificar el texto
	 */
	public Bitmap encodeAsBitmap() throws WriterException {
		if (contents == null)
			return null;
		Map<EncodeHintType, Object> hints = null;
		String encoding = guessAppropriateEncoding(contents);
		if (encoding != null) {
			hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
			hints.put(EncodeHintType.CHARACTER_SET, encoding);
		}
		BitMatrix result = new MultiFormatWriter().encode(contents, format, dimension, dimension, hints);
		int width = result.getWidth();
		int height = result.getHeight();
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			int offset = y * width;
			for (int x = 0; x < width; x++) {
				pixels[offset + x] = result.get(x, y) ? NEGRO : BLANCO;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	/**
	 * ZXing codifica por defecto en ISO-8859-1; si el texto tiene caracteres fuera de ese juego se
	 * pide UTF-8.
	 */
	private static String guessAppropriateEncoding(CharSequence contents) {
		for (int i = 0; i < contents.length(); i++) {
			if (contents.charAt(i) > 0xFF) {
				return "UTF-8";
			}
		}
		return null;
	}
}
