package es.zentevia.los100primeros_lib.utilidades.files;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.commons.io.IOUtils;

/**
 * Descarga la imagen de la URL param[0] y la pone en el ImageView, sin guardarla en el
 * dispositivo (para leer una imagen ya guardada está LoadImageTask). La vista se guarda con una
 * referencia débil para no retenerla mientras dura la descarga.
 */
public class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {

	private static final String tag = DownloadImageTask.class.getName();

	private final WeakReference<ImageView> imageViewReference;

	public DownloadImageTask(ImageView bmImage) {
		imageViewReference = new WeakReference<ImageView>(bmImage);
	}

	protected Bitmap doInBackground(String... param) {
		Log.i(tag, "doInBackground " + param[0]);
		Bitmap bmp = null;
		InputStream is = null;
		try {
			URL url = new URL(param[0]);
			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setRequestMethod("GET");
			urlConnection.connect();
			is = urlConnection.getInputStream();
			bmp = BitmapFactory.decodeStream(is);
		} catch (MalformedURLException e) {
			Log.i(tag, e.toString());
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag, e);
		} finally {
			IOUtils.closeQuietly(is);
		}
		return bmp;
	}

	protected void onPostExecute(Bitmap bmp) {
		final ImageView imageView = imageViewReference.get();
		if (imageView != null) {
			if (bmp != null)
				imageView.setImageBitmap(bmp);
			else
				imageView.setImageResource(R.drawable.img_por_defecto);
		}
	}
}
