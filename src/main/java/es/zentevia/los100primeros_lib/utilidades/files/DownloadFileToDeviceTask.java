/*
 * Downloads one remote file on a background thread into a per-name folder and then shows the
 * establishment's local logo in an ImageView. doInBackground picks external storage when it is
 * mounted writable, and otherwise the app-private "media" directory. It builds
 * <root>/<filename>/<filename><ext> from filetype, streams the HTTP body into that file and adds a
 * .nomedia marker beside it. onPostExecute then runs on the UI thread, whether or not the download
 * succeeded, and passes establishment.getLocalLogo() to LoadImageTask.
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

public class DownloadFileToDeviceTask extends AsyncTask<Void, Void, Void> {
	private static final String tag = DownloadFileToDeviceTask.class.getName();
	private String urlfile;
	private String filename;
	private String filetype;
	private ImageView imgEst;
	private Establecimiento establishment;

	/**
	 * Only stores the arguments; nothing is fetched until the task is executed. filename serves
	 * both as the folder name and as the file's base name.
	 */
	public DownloadFileToDeviceTask(String urlfile, String filename, String filetype, Establecimiento establishment, ImageView imgEst){
		Log.i(tag, "DownloadFileToDeviceTask " + urlfile + " " + filename + " " + filetype);
		this.urlfile  = urlfile;
		this.filename = filename;
		this.filetype = filetype;
		this.imgEst   = imgEst;
		this.establishment = establishment;
		
	}



	protected Void doInBackground(Void...arg0) {
		
		//Para guardar el tiempo que tarda en ejecutarse
		Timer t = new Timer();
		t.setStartTime();
		
		// Cogemos el directorio externo de almacenamiento de datos
		String state = Environment.getExternalStorageState();
		boolean mExternalStorageAvailable = false;
		boolean mExternalStorageWriteable = false;

		// Only a writable mount is used below; read-only external storage is treated like none, so
		// the file goes to the private directory instead.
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
		String path = "";
		HttpURLConnection ucon = null;
		try {
			URL url           = new URL(urlfile);
			long startTime    = System.currentTimeMillis();
			ucon   = (HttpURLConnection) url.openConnection();
			ucon.setRequestMethod("GET");
			ucon.setDoOutput(false);
			// The connection is opened before the target folder is chosen, so a bad URL or
			// unreachable host fails before any directory is touched.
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

				// filename comes from the caller, so the folder is checked before anything is
				// written: a name like "../x" resolves outside the root and aborts with
				// FileNotFoundException.
				File dir = new File(f.getAbsolutePath()+"/"+filename);
				if(!isInside(f, dir)) throw new FileNotFoundException(dir.getPath());
				// mkdir creates only this last level and its result is not checked; an existing
				// folder is left as is.
				dir.mkdir();

				if(filetype.equalsIgnoreCase("video")){
					path = dir.getAbsolutePath()+"/"+filename+".mp4";
				}else if(filetype.equalsIgnoreCase("image")){
					// The extension is everything from the last dot of the URL's last segment, dot included:
					// ".../logo.png" gives ".png".
					int puntoExtension = urlfile.lastIndexOf(".");
					String extension =  puntoExtension > urlfile.lastIndexOf("/") ? urlfile.substring(puntoExtension) : "";
					path = dir.getAbsolutePath()+"/"+filename+extension;
				}else if(filetype.equalsIgnoreCase("audio")){
					path = dir.getAbsolutePath()+"/"+filename+".mp3";
				}else if(filetype.equalsIgnoreCase("css")){
					path = dir.getAbsolutePath()+"/"+filename+".css";
				}

				// Rechecks the full path, because the extension taken from the URL is also outside
				// input.
				if(!isInside(dir, new File(path))) throw new FileNotFoundException(path);
				outStream = new FileOutputStream(path);

				IOUtils.copy(is, outStream);

				outStream.flush();
				IOUtils.closeQuietly(outStream);
				IOUtils.closeQuietly(is);

				// createNewFile returns false when the marker already exists, so downloading again
				// into the same folder logs this error although the marker is present.
				File nomedia = new File(dir.getAbsolutePath() + "/.nomedia");
				if(!nomedia.createNewFile()) Log.e("NOMEDIA", "No se ha podido crear el archivo nomedia");
				Log.i(tag, "Path " + path);
			}
		} catch (MalformedURLException e) {
			// MalformedURLException and FileNotFoundException are subclasses of IOException, so
			// they must be caught first; they are only logged, while other I/O errors go to
			// TusPromos.lw.writeExceptionLog.
			Log.i(tag, e.toString());
		} catch (FileNotFoundException e) {
			Log.i(tag, e.toString());
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag, e);
		} finally {
			// Repeats the closes so streams opened before an exception are released; closeQuietly
			// ignores null and close errors, so closing again after the normal path does no harm.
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
		// Compares canonical paths, which resolve ".." and symlinks, and appends a separator so a
		// sibling sharing the prefix fails: with base "/data/media", "/data/media/x" passes,
		// "/data/media2/x" fails, and "/data/media/../x" becomes "/data/x" and fails.
		return filePath.equals(basePath) || filePath.startsWith(prefix);
	}
	@SuppressLint("NewApi")
	@Override
	protected void onPostExecute(Void res) {
		super.onPostExecute(res);
		


		// From HONEYCOMB on, executeOnExecutor with THREAD_POOL_EXECUTOR runs the image load in
		// parallel instead of queuing it behind other tasks on the default serial executor. Older
		// versions only have execute, hence the NewApi suppression.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			new LoadImageTask(imgEst).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, establishment.getLocalLogo());
		else
			new LoadImageTask(imgEst).execute(establishment.getLocalLogo());

	}


}
