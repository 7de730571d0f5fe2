package es.zentevia.los100primeros_lib.utilidades.files;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.establecimientos.Establecimiento;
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
public class DownloadFilePathToDeviceTaskHD extends AsyncTask<Void, Void, Void> {

	private ImageView imgEst;
	private Establecimiento establishment;
	private String filename, filetype, filePath;
	private String urlfile;
	private int height;
	private int width;

	private final static String tag = DownloadFilePathToDeviceTaskHD.class.getName();

	/**
	 * Descarga un archivo del servidor y al terminar carga el logo temporal del establecimiento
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
	 * @param est
	 *            Establecimiento cuyo logo se mostrará
	 * @param imgEst
	 *            ImageView donde se colocará la imagen
	 * @param width
	 *            anchura máxima de la imagen
	 * @param height
	 *            altura máxima de la imagen
	 */
	public DownloadFilePathToDeviceTaskHD(String urlfile, String filename, String filePath,
			String filetype, Establecimiento est, ImageView imgEst, int width, int height) {
		Log.i(tag, "DownloadFilePathToDeviceTask " + urlfile + " " + filename + " " + filetype);
		this.urlfile = urlfile;
		this.filename = filename;
		this.filetype = filetype;
		this.filePath = filePath;
		this.imgEst = imgEst;
		this.establishment = est;
		this.width=width;
		this.height=height;
	}

	@Override
	protected Void doInBackground(Void... urls) {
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
					String rutaUrl = url.getPath();
					int puntoExtension = rutaUrl.lastIndexOf(".");
					String extension = puntoExtension > rutaUrl.lastIndexOf("/") ? rutaUrl.substring(puntoExtension) : "";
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
		} catch (FileNotFoundException e) {
			Log.i(tag, e.toString());
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag, e);
		}
		t.showTime("DownloadFileToDeviceTask");
		return null;
	}



	@SuppressLint("NewApi")
	@Override
	protected void onPostExecute(Void res) {
		super.onPostExecute(res);
		if (android.os.Build.VERSION.SDK_INT >= 11) {
			
			new LoadImageTaskHD(imgEst, width, height).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,establishment.getLocalLogo("tmp"));
			
		} else
			new LoadImageTaskHD(imgEst,width, height).execute(establishment.getLocalLogo("tmp"));
	}
}
