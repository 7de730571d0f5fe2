package es.zentevia.los100primeros_lib.utilidades.files;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.viewpagerindicator.LinePageIndicator;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.establecimientos.Establecimiento;
import es.zentevia.los100primeros_lib.establecimientos.EstablecimientoSliderFragment;
import es.zentevia.los100primeros_lib.tutorial.TutorialFragmentPagerAdapter;
import es.zentevia.los100primeros_lib.utilidades.Timer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.apache.commons.io.IOUtils;

/**
 * Descarga cualquier tipo de archivo. Los soportados son: video, imagen, audio y css
 * 
 * 
 */
public class DownloadFileSliderPathToDeviceTask extends AsyncTask<Void, Void, Void> {
	private LinePageIndicator titleIndicator;
	private ViewPager pager;
	private TutorialFragmentPagerAdapter adapter;

	private Establecimiento establishment;

	private List<String> imgs;
	private Activity act;
	
private int tipo = 0;

	private final static String tag = DownloadFileSliderPathToDeviceTask.class.getName();

	/**
	 * Prepara las imágenes del slider del establecimiento, usando las locales o descargándolas
	 * 
	 * @param imgs
	 *            URLs de las imágenes del slider
	 * @param establishment
	 *            El establecimiento al que pertenecen las imágenes
	 * @param act
	 *            Actividad que muestra el slider
	 * @param adapter
	 *            Adaptador al que se añaden los fragmentos
	 * @param titleIndicator
	 *            Indicador de páginas
	 * @param pager
	 *            El Contenedor de las Pestañas
	 * @param tipo
	 *            Tipo que se pasa a cada fragmento del slider
	 */
	public DownloadFileSliderPathToDeviceTask(List<String> imgs,
			Establecimiento establishment, Activity act, TutorialFragmentPagerAdapter adapter,
			LinePageIndicator titleIndicator, ViewPager pager, int tipo) {
		this.imgs = imgs;
		this.establishment = establishment;
		this.act = act;
		this.adapter = adapter;
		this.titleIndicator = titleIndicator;
		this.pager = pager;
		this.tipo=tipo;
	}

	@Override
	protected Void doInBackground(Void... urls) {

		String path = "";
		for (int i = 0; i < imgs.size(); i++) {

			String localImg;
			if (i == 0 && establishment.getLocalLogo() != null && establishment.getId()!=0) {
				localImg = establishment.getLocalLogo();
			} else if (i == 0 && establishment.getLocalLogo("tmp") != null) {
				localImg = establishment.getLocalLogo("tmp");
			} else {
				localImg = establishment.getLocalLogo(imgs.get(i), establishment.getPvcodigo() + i, "tmp");
			}
			if (localImg != null && localImg.length() != 0) {
				Log.i(tag, "DownloadFileSliderPathToDeviceTask localPath " + localImg);

				adapter.addFragment(EstablecimientoSliderFragment.newInstance(localImg,
						establishment.getPvnombre(), imgs, establishment, tipo));
			} else {
				path = downloadPhoto(imgs.get(i), establishment.getPvcodigo() + i, "image", "tmp");
				if (path != null && path.length() > 0) {
					Log.i(tag, "DownloadFileSliderPathToDeviceTask after downloadPhoto" + path);
					adapter.addFragment(EstablecimientoSliderFragment.newInstance(path,
							establishment.getPvnombre(), imgs, establishment, tipo));
				}
			}

		}
		return null;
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

	
	public static String downloadPhoto(String urlfile, String filename, String filetype, String filePath){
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

		HttpURLConnection urlConnection = null;
		InputStream is = null;
		FileOutputStream f = null;
		try {// Se abre la conexión
			URL url = new URL(urlfile);
			long startTime = System.currentTimeMillis();

			urlConnection = (HttpURLConnection) url.openConnection();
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

		} catch (MalformedURLException e) {
			Log.i(tag, e.toString());
		} catch (FileNotFoundException e) {
			Log.i(tag, e.toString());
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag, e);
			if (path.length() > 0) {
				new File(path).delete();
				path = "";
			}
		} finally {
			IOUtils.closeQuietly(f);
			IOUtils.closeQuietly(is);
			if (urlConnection != null)
				urlConnection.disconnect();
		}
		t.showTime("DownloadFileToDeviceTask");
		return path;
	}	
}
