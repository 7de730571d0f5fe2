package es.zentevia.los100primeros_lib.utilidades.files;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.promos.Promo;
import es.zentevia.los100primeros_lib.utilidades.Timer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.commons.io.IOUtils;

/**
 * Descarga cualquier tipo de archivo. Los soportados son: video, imagen, audio y css
 * 
 * 
 */
public class DownloadFilePromoPathToDeviceTask extends AsyncTask<Void, Void, String> {

	private ImageView imgEst;
	private Promo promo;
	private String filename, filetype, filePath;
	private String urlfile;

	private final static String tag = DownloadFilePromoPathToDeviceTask.class.getName();

	/**
	 * Descarga un archivo del servidor y al terminar lo carga en el ImageView
	 * 
	 * @param urlfile
	 *            URL donde se encuentra el archivo.
	 * @param filename
	 *            Nombre con el que se guardara el archivo <br>
	 *            <strong>No</strong> incluir el nombre de la extensión. Ej.: imagen1->
	 *            la extensión se cogerá automaticamente de la ruta del archivo
	 * @param filePath
	 *            Carpeta donde se guardará el archivo
	 * @param filetype
	 *            Tipo de archivo: video, image, audio o css.
	 * @param p
	 *            Promo a la que pertenece el archivo
	 * @param imgEst
	 *            ImageView donde se colocará la imagen
	 */
	public DownloadFilePromoPathToDeviceTask(String urlfile, String filename, String filePath,
			String filetype, Promo p, ImageView imgEst) {
		Log.i(tag, "DownloadFilePathToDeviceTask " + urlfile + " " + filename + " " + filetype);
		this.urlfile = urlfile;
		this.filename = filename;
		this.filetype = filetype;
		this.filePath = filePath;
		this.imgEst = imgEst;
		this.promo = p;
	}

	@Override
	protected String doInBackground(Void... urls) {
		Timer t= new Timer();
		t.setStartTime();
		String extStorageState = Environment.getExternalStorageState();
		String path = "";
		/*
		 * Verificamos si la SD está montada
		 */
		boolean mExternalStorageAvailable = false;
		boolean mExternalStorageWriteable = false;
		if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
			// We can read and write the media
			mExternalStorageAvailable = mExternalStorageWriteable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
			// We can only read the media
			mExternalStorageAvailable = true;
			mExternalStorageWriteable = false;
		} else {
			// Something else is wrong. It may be one of many other states, but
			// all we need
			// to know is we can neither read nor write
			mExternalStorageAvailable = mExternalStorageWriteable = false;
		}

		try {// Se abre la conexión
			URL url = new URL(urlfile);
			long startTime = System.currentTimeMillis();

			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
			InputStream is = null;
			FileOutputStream f = null;
			try {
			urlConnection.setRequestMethod("GET");
			urlConnection.setDoOutput(false);
			// conectar
			urlConnection.connect();

			// leer
			is = urlConnection.getInputStream();
			File file = null;
			if (mExternalStorageAvailable && mExternalStorageWriteable) {
				file = TusPromos.lw.getExternalStorage();
			} else {
				ContextWrapper cw = new ContextWrapper(TusPromos.applicationContext);
				file = cw.getDir("media", Context.MODE_PRIVATE);
			}
			if (file != null) {
				File videoFolder = new File(file.getAbsolutePath() + "/" + filePath);
				videoFolder.mkdir();
				if (filetype.equalsIgnoreCase("video"))
					path = videoFolder.getAbsolutePath() + "/" + filename + ".mp4";
				else if (filetype.equalsIgnoreCase("image")) {
					int puntoExtension = urlfile.lastIndexOf(".");
					String extension = puntoExtension > urlfile.lastIndexOf("/") ? urlfile.substring(puntoExtension) : "";
					path = videoFolder.getAbsolutePath() + "/" + filename + extension;
				} else if (filetype.equalsIgnoreCase("audio"))
					path = videoFolder.getAbsolutePath() + "/" + filename + ".mp3";
				else if (filetype.equalsIgnoreCase("css"))
					path = videoFolder.getAbsolutePath() + "/" + filename + ".css";

				f = new FileOutputStream(path);

				IOUtils.copy(is, f);
				f.flush();
				IOUtils.closeQuietly(f);
				IOUtils.closeQuietly(is);

				File noMedia = new File(videoFolder.getAbsolutePath() + "/.nomedia");
				if (!noMedia.createNewFile()) {
					Log.e("NOMEDIA", "No se ha podido crear el archivo nomedia");
				}
				Log.i(tag, "Path " + path);
			}
			} finally {
				IOUtils.closeQuietly(f);
				IOUtils.closeQuietly(is);
				urlConnection.disconnect();
			}

		} catch (MalformedURLException e) {
			Log.i(tag, e.toString());
			path = "";
		} catch (FileNotFoundException e) {
			Log.i(tag, e.toString());
			path = "";
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag, e);
			path = "";
		}
		t.showTime("DownloadFileToDeviceTask");
		return path;
	}
	@SuppressLint("NewApi")
	@Override
	protected void onPostExecute(String res) {
		super.onPostExecute(res);
		if (res.length() == 0)
			return;
		if (android.os.Build.VERSION.SDK_INT >= 11) {
			new LoadImageTask(imgEst).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, res);
		} else
			new LoadImageTask(imgEst).execute(res);
	}	
}
