/*
 * Deletes a downloaded file from the same <root>/<filename> layout the download tasks write to. It
 * uses external storage when that is writable, and otherwise the app-private "media" directory. If
 * the file expected for filetype exists, only it is removed; if not, every entry in the folder
 * except .nomedia is deleted. Any exception, including a failed containment check, is caught and
 * written to TusPromos.lw.writeExceptionLog, so the task never fails outward.
 */
package es.zentevia.los100primeros_lib.utilidades.files;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.utilidades.Timer;

import java.io.File;
import java.io.IOException;

public class RemoveFileTask extends AsyncTask<Void, Void, Void> {
	private static final String tag = RemoveFileTask.class.getName();
	private String urlfile;
	private String filename;
	private String filetype;

	/**
	 * urlfile is only used to derive the image extension, so it must match the URL the file was
	 * downloaded from for the exact file to be found.
	 */
	public RemoveFileTask(String urlfile, String filename, String filetype){
		Log.i(tag, "RemoveFileTask " + urlfile + " " + filename + " " + filetype);
		this.filename = filename;
		this.filetype = filetype;
		this.urlfile  = urlfile;
	}



	protected Void doInBackground(Void...arg0) {
	
		//Para guardar el tiempo que tarda en ejecutarse

		Timer t = new Timer();
		t.setStartTime();
		

		// Cogemos el directorio externo de almacenamiento de datos
		String state = Environment.getExternalStorageState();
		boolean mExternalStorageAvailable = false;
		boolean mExternalStorageWriteable = false;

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

		String path = "";
		File f;
		try {
			if (mExternalStorageAvailable && mExternalStorageWriteable) {
				f = TusPromos.lw.getExternalStorage();
			} else {
				ContextWrapper cw = new ContextWrapper(TusPromos.applicationContext);
				f = cw.getDir("media", Context.MODE_PRIVATE);
			}

			if(f != null){


				File dir = new File(f.getAbsolutePath()+"/"+filename);
				// Failing containment throws IOException, so it reaches the generic catch and the
				// exception log rather than an info log.
				if(!isInside(f, dir)) throw new IOException(dir.getPath());
				
				if(filetype.equalsIgnoreCase("video")){
					path = dir.getAbsolutePath()+"/"+filename+".mp4";
				}else if(filetype.equalsIgnoreCase("image")){
					int puntoExtension = urlfile.lastIndexOf(".");
					String extension =  puntoExtension > urlfile.lastIndexOf("/") ? urlfile.substring(puntoExtension) : "";
					path = dir.getAbsolutePath()+"/"+filename+extension;
				}else if(filetype.equalsIgnoreCase("audio")){
					path = dir.getAbsolutePath()+"/"+filename+".mp3";
				}else if(filetype.equalsIgnoreCase("css")){
					path = dir.getAbsolutePath()+"/"+filename+".css";
				}

				File img = new File(path);
				// An unrecognized filetype leaves path empty; the length test then skips the
				// check, and because new File("") does not exist, control falls through to
				// clearing the folder.
				if(path.length() > 0 && !isInside(dir, img)) throw new IOException(path);
				if (img.exists()){
					img.delete();
				}else{
					// listFiles returns null when the folder is missing or not a directory, and
					// then nothing is deleted.
					File[] files = dir.listFiles();

					if(files != null){

						for (int i=0; i < files.length; i++)
						{	

							// .nomedia is matched case-insensitively and kept; delete results are
							// not checked, so a subfolder that still has contents stays.
							if(!files[i].getName().equalsIgnoreCase(".nomedia"))files[i].delete();
						}
					} 

		}
			Log.i(tag, "Path " + path);

			}
		} catch (Exception e) {
			TusPromos.lw.writeExceptionLog(tag, e);
		}
		t.showTime("RemoveFileTask");
			
		
		return null;
	}

	private static boolean isInside(File base, File file) throws IOException {
		String basePath = base.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		// Canonical paths resolve ".." and symlinks; the added separator keeps "/data/media2/x"
		// from matching base "/data/media", while "/data/media/x" matches.
		return filePath.equals(basePath) || filePath.startsWith(prefix);
	}
	@SuppressLint("NewApi")
	@Override
	protected void onPostExecute(Void res) {
		// There is nothing to update on the UI after removal, so only the superclass call runs.
		super.onPostExecute(res);
		
	}


}
