package es.zentevia.los100primeros_lib.catalogos;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.bd.MultimediaAccesoBD;
import es.zentevia.los100primeros_lib.encuestas.EncuestasActivity;
import es.zentevia.los100primeros_lib.multimedia.Multimedia;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadFileToDevice;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * Gestiona el grid de catálogos de un establecimiento. Es el mismo grid que el de encuestas
 * (layout, sincronización y adaptador de EncuestasActivity) con la sección CATALOGOS; al pulsar
 * un catálogo se abre con el visor del dispositivo, descargándolo antes si no está en local.
 * 
 * Requiere el extra "est" (Establecimiento).
 */
public class CatalogosActivity extends EncuestasActivity {
	private static final String tag = CatalogosActivity.class.getName();

	@Override
	protected String getSeccion() {
		return "CATALOGOS";
	}

	@SuppressLint("NewApi")
	@Override
	protected void abrirMultimedia(Multimedia cat) {
		if (cat.getFormato().equalsIgnoreCase("youtube")) {
			// Los vídeos de youtube no se descargan, se abren por su URL.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(cat.getUrl())));
		} else if (cat.getUrlLocal() != null && cat.getUrlLocal().length() > 0
				&& new File(cat.getUrlLocal()).exists()) {
			verCatalogo(cat);
		} else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				new Download_Catalogo(cat).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				new Download_Catalogo(cat).execute();
			}
		}
	}

	/**
	 * Abre la copia local del catálogo con la aplicación que corresponda a su formato.
	 */
	private void verCatalogo(Multimedia cat) {
		String tipo;
		if (cat.getFormato().equalsIgnoreCase("video"))
			tipo = "video/*";
		else if (cat.getFormato().equalsIgnoreCase("image"))
			tipo = "image/*";
		else
			tipo = "application/pdf";
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(cat.getUrlLocal())), tipo);
		startActivity(intent);
	}

	/**
	 * Descarga el catálogo con un popup que no se puede cerrar, guarda su ruta local y lo abre.
	 */
	public class Download_Catalogo extends AsyncTask<Void, Void, String> {
		private AlertDialog alert;
		private Multimedia cat;

		public Download_Catalogo(Multimedia cat) {
			this.alert = new AlertDialog.Builder(CatalogosActivity.this).create();
			this.cat = cat;
		}

		@Override
		protected void onPreExecute() {
			LayoutInflater li = getLayoutInflater();
			View v = li.inflate(R.layout.popupupdown, null);
			alert.setView(v);
			alert.setInverseBackgroundForced(true);
			alert.setIcon(R.drawable.ic_launcher);
			alert.setTitle(R.string.app_name);
			alert.setCancelable(false);
			((TextView) v.findViewById(R.id.TextView01)).setText(R.string.popup_actualizando_datos);
			((Button) v.findViewById(R.id.btn1popup)).setVisibility(View.GONE);
			alert.show();
		}

		@SuppressLint("NewApi")
		@Override
		protected String doInBackground(Void... params) {
			String path = null;
			try {
				// This already runs inside a task: with the serial executor the nested download
				// would queue behind it and get() would never return.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					path = new DownloadFileToDevice(cat.getUrl(), cat.getMult_id(), cat.getFormato())
							.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
				} else {
					path = new DownloadFileToDevice(cat.getUrl(), cat.getMult_id(), cat.getFormato())
							.execute().get();
				}
			} catch (InterruptedException | ExecutionException e) {
				TusPromos.lw.writeExceptionLog(tag + " Download_Catalogo", e);
			}
			return path;
		}

		@Override
		protected void onPostExecute(String path) {
			super.onPostExecute(path);
			if (path != null && path.length() > 0) {
				cat.setUrlLocal(path);
				// La próxima vez se abre la copia local sin descargar.
				MultimediaAccesoBD.updateMultimediaUrlLocal(cat);
			}
			if (cat.getUrlLocal() != null && new File(cat.getUrlLocal()).exists()) {
				verCatalogo(cat);
			} else {
				Toast.makeText(TusPromos.applicationContext, R.string.no_down_cat, Toast.LENGTH_SHORT).show();
			}
			alert.dismiss();
		}
	}
}
