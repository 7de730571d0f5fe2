/*
 * Shows each Establecimiento as a list row with its name, address and logo, plus a button to
 * follow or unfollow it. getView binds one row at a time. Tapping the button on a followed row
 * opens a confirmation dialog that unfollows at once; on any other row it starts Follow_Async,
 * which saves the establishment locally, tells the server and then opens EstablecimientosActivity.
 * Both paths store the timestamp returned by the server as the link's modification date, then call
 * notifyDataSetChanged so the rows are bound again. The items list is the one handed to the
 * ArrayAdapter base class, so removing an entry from it changes what the list shows.
 */
package es.zentevia.los100primeros_lib.establecimientos;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.bd.DispositivoPuntoVentaAccesoBD;
import es.zentevia.los100primeros_lib.bd.EstablecimientoAccesoBD;
import es.zentevia.los100primeros_lib.localizacion.Direccion;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadFilePathToDeviceTask;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadFileToDeviceTask;
import es.zentevia.los100primeros_lib.utilidades.files.LoadImageTask;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

/**
 * Comercios Clase que extiende un adaptador para mostrar Establecimientos en
 * una lista
 * 
 * 
 */
public class EstablecimientoListViewAdapter extends ArrayAdapter<Establecimiento> {
	private static final String tag = EstablecimientoListViewAdapter.class.getName();
	/**
	 * This is the same list object given to the base class, and the unfollow path removes entries
	 * from it directly.
	 */
	private ArrayList<Establecimiento> items;
	/**
	 * Chooses where getView looks for the logo. With 0 it checks the local store, then the
	 * temporary directory, and otherwise downloads the file. With 1 it only uses the temporary
	 * directory or downloads into it. Any other value loads no logo.
	 */
	private int tipo; // Tipo 0 = BD, 1 = Establecimiento virtual
	
	public EstablecimientoListViewAdapter(Context context, int textViewResourceId, ArrayList<Establecimiento> items, int tipo) {
		super(context, textViewResourceId, items);
		
		this.items = items;
		this.tipo = tipo;
	}
	
	// Vamos a EstablecimientosActivity
	private void startEstablecimientoActivity(Establecimiento est) {
		// The intent is started from the application context rather than from an Activity, which
		// is why Android requires the new-task flag added below.
		Intent intent = new Intent(TusPromos.applicationContext.getApplicationContext(), EstablecimientosActivity.class);
		// The establishment travels as a Parcelable extra under the key "establecimiento", so the
		// activity being opened must read it under that same key.
		intent.putExtra("establecimiento", est);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		TusPromos.applicationContext.startActivity(intent);
	}
	
	// Refrescamos el arrayadapter
	private void refreshArrayAdapter() {
		// Makes the list bind its visible rows again, which picks up removed items and changed
		// follow states.
		notifyDataSetChanged();
	}
	
	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when the list offers no recycled view. Every widget below is set
		// again on each call, so a recycled row does not keep the previous item's text or
		// listeners.
		View v = convertView;
		if(v == null) {
			LayoutInflater vi = (LayoutInflater)TusPromos.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v =  vi.inflate(R.layout.row_establecimientos, parent, false);
		}
		
		final Establecimiento establishment = items.get(position);
		if(establishment != null) {
			final TextView tvNomEst = (TextView)v.findViewById(R.id.tvRowNomEst);
			final TextView tvDireccEst = (TextView)v.findViewById(R.id.tvRowDireccEst);
			final ImageView imgEst = (ImageView)v.findViewById(R.id.imgRowEst);
			final Button btnRowFollowEst = (Button)v.findViewById(R.id.btnRowFollowEst);
			// A recycled row may hold the button that its previous item disabled.
			btnRowFollowEst.setEnabled(true);
						
			// Botón seguir
			if(establishment.getSiguiendo() == 1) { // Establecimiento seguido
				// This is the followed state (getSiguiendo() == 1), shown as a label with no icon.
				// Any other value is treated as not followed.
				btnRowFollowEst.setText(R.string.lab_following);
				btnRowFollowEst.setCompoundDrawables(null, null, null, null);
				// Botón seguido
				btnRowFollowEst.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The button is disabled while the dialog is open so repeated taps cannot
						// stack dialogs. Both dialog buttons enable it again.
						btnRowFollowEst.setEnabled(false);
						// Mostramos el alertdialog
						final AlertDialog alert = new AlertDialog.Builder(TusPromos.activity).create();
						alert.setIcon(R.drawable.ic_launcher);
						alert.setTitle(TusPromos.applicationContext.getText(R.string.app_name));
						alert.setMessage(TusPromos.applicationContext.getString(R.string.lab_dejar_seguir_est));
						// Listener para el botón Si
						alert.setButton(DialogInterface.BUTTON_POSITIVE,TusPromos.applicationContext.getString(R.string.btn_si), new DialogInterface.OnClickListener() {
							@SuppressLint("NewApi")
							public void onClick(DialogInterface dialog, int which) {
								// The in-memory flag, the local row and the server are updated in
								// that order. The local row is found by looking up its id from the
								// establishment code.
								establishment.setSiguiendo(0);
								DispositivoPuntoVentaAccesoBD.updateDispositivoPuntoVenta(EstablecimientoAccesoBD.getIdFromPuntoVentaCodigo(establishment.getPvcodigo()), 0);
								// Dejar de seguir establecimiento - servidor central virtual
								try {
									String timestamp;
									// From Honeycomb on, plain execute() runs AsyncTasks one at a
									// time. The thread pool executor lets this task run alongside
									// the logo loads.
									if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
										timestamp = new Unfollow_Establecimiento_Async(establishment.getPvcodigo()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
									} else {
										timestamp = new Unfollow_Establecimiento_Async(establishment.getPvcodigo()).execute().get();
									}
									// get() waits above for the server reply. A null timestamp
									// leaves the stored modification date as it was, and an
									// interrupted or failed task is only logged, so the local
									// unfollow still stands.
									if(timestamp != null) {
										DispositivoPuntoVentaAccesoBD.updateDispositivoPuntoVentaFechaModif(establishment.getId(), timestamp);
									}
								} catch (InterruptedException | ExecutionException e) {
									TusPromos.lw.writeExceptionLog(tag, e);
								}
								// Removing the item from the shared list takes its row out of the
								// list once the adapter is refreshed.
								items.remove(establishment);
								refreshArrayAdapter();
								alert.dismiss();
								btnRowFollowEst.setEnabled(true);
							}
						});
						// Listener para el botón No
						alert.setButton(DialogInterface.BUTTON_NEGATIVE, TusPromos.applicationContext.getString(R.string.btn_no), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// Answering no changes nothing except enabling the button again.
								btnRowFollowEst.setEnabled(true);
								alert.dismiss();
							}
						});
						alert.show();
					}
				});
			} else { 
				// This is the not-followed state: the follow label with a person icon drawn before
				// the text.
				btnRowFollowEst.setText(R.string.lab_follow);
				Drawable img = TusPromos.applicationContext.getResources().getDrawable(R.drawable.ic_action_add_person);
				btnRowFollowEst.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
				// Establecimiento no seguido
				btnRowFollowEst.setOnClickListener(new View.OnClickListener() {
					@SuppressLint("NewApi")
					@Override
					public void onClick(View v) {
						// Follow_Async is given the button so it can disable it while the request
						// runs.
						if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
							new Follow_Async(establishment,btnRowFollowEst).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
						} else {
							new Follow_Async(establishment,btnRowFollowEst).execute();
						}
					}
				});
			}
			tvNomEst.setText(establishment.getPvnombre());
			Direccion dir = establishment.getDireccionPV();
			if(dir != null) {
				// The address reads "direccion, cp, place", where place is the parroquia name when
				// one is set and the municipio name otherwise. With no address the field is
				// cleared, so a recycled row shows nothing from its previous item.
				if(dir.getParroquia() == null) {
					tvDireccEst.setText(dir.getDireccion() + ", " + dir.getCp() + ", " + dir.getMunicipio().getNombre());
				} else {
					tvDireccEst.setText(dir.getDireccion() + ", " + dir.getCp() + ", " + dir.getParroquia().getNombre());
				}
			} else {
				tvDireccEst.setText("");
			}
			
			if(tipo == 0) {
				// A logo in the local store comes before a temporary copy, and a download runs
				// only when neither exists. The download task receives the ImageView and saves the
				// file under the establishment id.
				if(establishment.getLocalLogo() != null) { // El establecimiento está en la BD local
					// Cargamos el logo del establecimiento desde el dispositivo
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						new LoadImageTask(imgEst).
						executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,establishment.getLocalLogo());
					} else {
						new LoadImageTask(imgEst).execute(establishment.getLocalLogo());
					}
				} else if(establishment.getLocalLogo("tmp") != null) { // El establecimiento está en el directorio temporal
					// Cargamos el logo del establecimiento desde el dispositivo
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						new LoadImageTask(imgEst).
						executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,establishment.getLocalLogo("tmp"));
					} else {
						new LoadImageTask(imgEst).execute(establishment.getLocalLogo("tmp"));
					}
				} else { // El establecimiento no está en el dispositivo (descargamos el logo y cargamos)
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						new DownloadFileToDeviceTask(establishment.getPvlogo(),Integer.toString(establishment.getId()),"image",establishment,imgEst).
						executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					} else {
						new DownloadFileToDeviceTask(establishment.getPvlogo(),Integer.toString(establishment.getId()),"image",establishment,imgEst).
						execute();
					}
				}
			} else if(tipo == 1) { // Establecimiento virtual (Siempre se descarga y se guarda en el directorio temporal)
				// Virtual establishments are keyed by their code rather than their id, and their
				// logos always go to the "tmp" directory.
				if(establishment.getLocalLogo("tmp") != null) {
					// Cargamos el logo del establecimiento desde el dispositivo
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						new LoadImageTask(imgEst).
						executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,establishment.getLocalLogo("tmp"));
					} else {
						new LoadImageTask(imgEst).execute(establishment.getLocalLogo("tmp"));
					}
				} else { // El establecimiento no está en el dispositivo (descargamos el logo y cargamos)
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						new DownloadFilePathToDeviceTask(establishment.getPvlogo(),establishment.getPvcodigo(),"tmp","image",establishment,imgEst).
						executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					} else {
						new DownloadFilePathToDeviceTask(establishment.getPvlogo(),establishment.getPvcodigo(),"tmp","image",establishment,imgEst).
						execute();
					}
				}
			}
		}
		
		// Tapping anywhere else on the row opens the establishment's detail screen.
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startEstablecimientoActivity(establishment);
			}
		});
		
		return v;
	}
	
	/**
	 * Follows one establishment. It shows a progress popup that blocks the screen, saves and
	 * follows in the background, then closes the popup, refreshes the list and, on success, opens
	 * the detail screen.
	 */
	public class Follow_Async extends AsyncTask<Void, Void, Integer> {
		private TextView text;
		private View v;
		/**
		 * The popup is created together with the task, so onPreExecute and onPostExecute work on
		 * the same dialog.
		 */
		private final AlertDialog alert = new AlertDialog.Builder(TusPromos.activity).create();
		private Establecimiento establishment;
		private Button btnRowFollowEst;
		private int res;
		
		public Follow_Async(Establecimiento establishment, Button btnRowFollowEst) {
			this.establishment = establishment;
			this.btnRowFollowEst = btnRowFollowEst;
		}
		
		@Override
		protected void onPreExecute() {
			// Blocks repeated taps until the refresh in onPostExecute binds the row again.
			btnRowFollowEst.setEnabled(false);
			
			// Any failure while building the popup is only logged, and the follow still runs.
			try {
				LayoutInflater inflater =  TusPromos.activity.getLayoutInflater();
				v = inflater.inflate(R.layout.popupupdown, null);
				alert.setView(v);
				alert.setInverseBackgroundForced(true);
				alert.setIcon(R.drawable.ic_launcher);
				alert.setTitle(R.string.app_name);
				// The popup cannot be cancelled and its only button is hidden, so it stays open
				// until onPostExecute dismisses it.
				alert.setCancelable(false);
				text = (TextView)v.findViewById(R.id.TextView01);
				text.setText(String.format(TusPromos.activity.getString(R.string.popup_siguiendo_comercio), establishment.getPvnombre()));
				Button btn1popup = (Button)v.findViewById(R.id.btn1popup);
				btn1popup.setVisibility(View.GONE);
				alert.show();
			} catch(Exception e) {
				Log.i(tag, e.toString());
			}
		}
		
		@SuppressLint("NewApi")
		@Override
		protected Integer doInBackground(Void... params) {
			// The flag is set before inserting so the stored record is marked as followed.
			establishment.setSiguiendo(1);
			int estId = EstablecimientoAccesoBD.insertarEstablecimiento(establishment);
			// insertarEstablecimiento returns -1 on failure. On success the new local id replaces
			// the establishment's id before the timestamp is stored under it.
			if(estId != -1) {
				establishment.setId(estId);
				// Seguir establecimiento - servidor central virtual
				try {
					String timestamp;
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						// Waits on a second task for the server reply from this background thread.
						// When the returned timestamp is not null, it becomes the link's
						// modification date.
						timestamp = new Follow_Establecimiento_Async(establishment.getPvcodigo()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
					} else {
						timestamp = new Follow_Establecimiento_Async(establishment.getPvcodigo()).execute().get();
					}
					if(timestamp != null) {
						DispositivoPuntoVentaAccesoBD.updateDispositivoPuntoVentaFechaModif(establishment.getId(), timestamp);
					}
				} catch (InterruptedException | ExecutionException e) {
					TusPromos.lw.writeExceptionLog(tag, e);
				}
			} else {
				// A failed insert rolls the in-memory flag back, so the refreshed row shows the
				// follow button again.
				establishment.setSiguiendo(0);
				TusPromos.lw.writeStringLog(tag, "No se ha podido persistir el establecimiento");
			}
			
			return estId;
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			
			alert.dismiss();
			// The refresh binds the row again, which enables its button.
			refreshArrayAdapter();
			// Only a stored establishment opens the detail screen; on failure (-1) the user stays
			// on the list.
			if(result != -1) {
				startEstablecimientoActivity(establishment);
			}
		}
	}
}
