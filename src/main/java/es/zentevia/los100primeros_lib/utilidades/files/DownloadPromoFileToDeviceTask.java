/*
 * Downloads one remote promo file on a background thread into a per-name folder and then shows the
 * promo's local image in an ImageView. doInBackground chooses writable external storage or,
 * failing that, the app-private "media" directory. It builds <root>/<filename>/<filename><ext>
 * from filetype, copies the HTTP response into that file and creates a .nomedia marker in the
 * folder. onPostExecute runs on the UI thread afterwards, even when the download failed, and loads
 * promo.getLocalPromImage() through LoadImageTask.
 */
package es.zentevia.los100primeros_lib.utilidades.files;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.AsyncTask;
import android.os.Build;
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

public class DownloadPromoFileToDeviceTask extends AsyncTask<Void, Void, Void> {
	private static final String tag = DownloadPromoFileToDeviceTask.class.getName();
	private String urlfile;
	private String filename;
	private String filetype;
	private ImageView imgEst;
	private Promo promo;

	/**
	 * Stores the arguments only; the download starts when the task is executed, and filename names
	 * both the folder and the file.
	 */
	public DownloadPromoFileToDeviceTask(String urlfile, String filename, String filetype, Promo promo, ImageView imgEst){
		Log.i(tag, "DownloadFileToDeviceTask " + urlfile + " " + filename + " " + filetype);
		this.urlfile  = urlfile;
		this.filename = filename;
		this.filetype = filetype;
		this.imgEst   = imgEst;
		this.promo = promo;
		
	}



	protected Void doInBackground(Void...arg0) {
		
		//Para guardar el tiempo que tarda en ejecutarse
		Timer t = new Timer();
		t.setStartTime();
		
		// Cogemos el directorio externo de almacenamiento de datos
		String state = Environment.getExternalStorageState();
		boolean mExternalStorageAvailable = false;
		boolean mExternalStorageWriteable = false;

		// Read-only external storage leaves the writable flag false, so it is treated like no
		// external storage at all.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// Element can read and write
			mExternalStorageAvailable = mExternalStorageWriteable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			// Element can only read the external media
			mExternalStorageAvailable = true;
			mExternalStorageWriteable = false;
		} else {
			// Element can't read or write
			mExternalStorageAvailable = mExternalStorageWriteable = false;
		}

		InputStream is = null;
		FileOutputStream outStream = null;
		HttpURLConnection ucon = null;
		String path = "";
		try {
			URL url           = new URL(urlfile);
			long startTime    = System.currentTimeMillis();
			ucon   = (HttpURLConnection) url.openConnection();
			ucon.setRequestMethod("GET");
			ucon.setDoOutput(false);
			// The request is made before the folder is chosen, so network or URL failures leave
			// the file system untouched.
			ucon.connect();
			is = ucon.getInputStream();

			File f;
			if (mExternalStorageAvailable && mExternalStorageWriteable) {
				f = TusPromos.lw.getExternalStorage();
			} else {
				ContextWrapper cw = new ContextWrapper(TusPromos.applicationContext);
				f = cw.getDir("media", Context.MODE_PRIVATE);
			}

			if(f != null){

				// filename is outside input; a value such as "../x" resolves outside the storage
				// root, and the check throws FileNotFoundException before any folder is created.
				File dir = new File(f.getAbsolutePath()+"/"+filename);
				if(!isInside(f, dir)) throw new FileNotFoundException(dir.getPath());
				// Creates only the final folder level; an existing one is kept and the result is
				// ignored.
				dir.mkdir();

				if(filetype.equalsIgnoreCase("video")){
					path = dir.getAbsolutePath()+"/"+filename+".mp4";
				}else if(filetype.equalsIgnoreCase("image")){
					// For "image", the extension is taken from the last dot of the URL's last segment onward:
					// ".../promo.jpg" gives ".jpg".
					int puntoExtension = urlfile.lastIndexOf(".");
					String extension =  puntoExtension > urlfile.lastIndexOf("/") ? urlfile.substring(puntoExtension) : "";
					path = dir.getAbsolutePath()+"/"+filename+extension;
				}else if(filetype.equalsIgnoreCase("audio")){
					path = dir.getAbsolutePath()+"/"+filename+".mp3";
				}else if(filetype.equalsIgnoreCase("css")){
					path = dir.getAbsolutePath()+"/"+filename+".css";
				}

				// The extension comes from the URL, so the complete file path is checked against
				// the folder as well.
				if(!isInside(dir, new File(path))) throw new FileNotFoundException(path);
				outStream = new FileOutputStream(path);

				IOUtils.copy(is, outStream);

				outStream.flush();
				IOUtils.closeQuietly(outStream);
				IOUtils.closeQuietly(is);

				File nomedia = new File(dir.getAbsolutePath() + "/.nomedia");
				// Returns false when .nomedia already exists, so repeat downloads into the same
				// folder log this error even though the marker is there.
				if(!nomedia.createNewFile()) Log.e("NOMEDIA", "No se ha podido crear el archivo nomedia");
				Log.i(tag, "Path " + path);
			}
		} catch (MalformedURLException e) {
			// These two subclasses of IOException are caught before it and only logged; every
			// other I/O error reaches TusPromos.lw.writeExceptionLog.
			Log.i(tag, e.toString());
		} catch (FileNotFoundException e) {
			Log.i(tag, e.toString());
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag, e);
		} finally {
			// Releases the streams and connection when an exception skipped the closes above;
			// closeQuietly ignores null and close failures, so the second close on the normal path
			// is harmless.
			IOUtils.closeQuietly(outStream);
			IOUtils.closeQuietly(is);
			if (ucon != null) ucon.disconnect();
		}
		t.showTime("DownloadFileToDeviceTask");


		return null;
	}

	private static boolean isInside(File base, File file) throws IOException {
		String basePath = base.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		// Canonical paths resolve ".." and symlinks; the appended separator stops a sibling from
		// matching the prefix: with base "/data/media", "/data/media/p.jpg" passes while
		// "/data/media2/p.jpg" and "/data/media/../p.jpg" fail.
		return filePath.equals(basePath) || filePath.startsWith(prefix);
	}
	@SuppressLint("NewApi")
	@Override
	protected void onPostExecute(Void res) {
		super.onPostExecute(res);
		



		// On HONEYCOMB and later, THREAD_POOL_EXECUTOR lets the image load run alongside other
		// tasks instead of waiting on the default serial executor; older versions fall back to
		// execute.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			new LoadImageTask(imgEst).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, promo.getLocalPromImage());
		else
			new LoadImageTask(imgEst).execute(promo.getLocalPromImage());

	}


}
