/*
 * Renders one page of a multimedia slider. newInstance packs a resource, a URL, the full list, an
 * establishment and a tipo flag into the arguments bundle, and onCreate unpacks them into fields.
 * onCreateView loads a preview from url, then sets the overlays and the click action by the
 * resource's formato. Images open full screen or in an external viewer. PDFs and videos open a
 * local copy, or run Download_Multimedia when there is none. YouTube entries open their URL.
 * Download_Multimedia waits for DownloadFileToDevice, stores the new path on the object and in the
 * database, and then opens the file.
 */
package es.zentevia.los100primeros_lib.multimedia;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.bd.MultimediaAccesoBD;
import es.zentevia.los100primeros_lib.establecimientos.Establecimiento;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadFileToDevice;
import es.zentevia.los100primeros_lib.utilidades.files.LoadImageTaskHD;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class MultimediaSliderFragment extends Fragment {
	/**
	 * These keys are shared by newInstance and onCreate, so renaming one on only one side loses
	 * that argument.
	 */
	private static final String URL = "url";
	private static final String MULTS = "mults";
	private static final String MULT = "mult";
	private static final String TIPO = "tipo";
	private static final String EST = "est";

	private String url;
	private List<Multimedia> imgs;
	private Multimedia mult;
	private int tipo = 0;
	private Establecimiento est;

	/**
	 * imgs is cast to ArrayList, so callers must pass an ArrayList, or the cast throws
	 * ClassCastException.
	 */
	public static MultimediaSliderFragment newInstance(Multimedia mult,
			String url, List<Multimedia> imgs, Establecimiento est, int tipo) {
		Log.i("MultimediaSliderFragment",
				"MultimediaSliderFragment url " + url);
		MultimediaSliderFragment fragment = new MultimediaSliderFragment();
		Bundle bundle = new Bundle();
		bundle.putString(URL, url);
		bundle.putParcelableArrayList(MULTS, (ArrayList<Multimedia>) imgs);
		bundle.putParcelable(EST, est);
		bundle.putInt(TIPO, tipo);
		bundle.putParcelable(MULT, mult);

		fragment.setArguments(bundle);
		// The fragment instance is kept across configuration changes, so its fields and any
		// running download task survive a rotation.
		fragment.setRetainInstance(true);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// When there are no arguments, url becomes "", imgs, est and mult become null, and tipo
		// becomes 0.
		url = getArguments() != null ? getArguments().getString(URL) : "";
		if (getArguments() != null) {
			imgs = getArguments().getParcelableArrayList(MULTS);
		} else {
			imgs = null;
		}
		est = getArguments() != null ? (Establecimiento) getArguments()
				.getParcelable(EST) : null;
		tipo = getArguments() != null ? getArguments().getInt(TIPO) : 0;
		mult = getArguments() != null ? (Multimedia) getArguments()
				.getParcelable(MULT) : null;

	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.i("MultimediaSliderFragment",
				"MultimediaSliderFragment onCreateView");
		// Get the Container for the ImageView
		ViewGroup rootView = (ViewGroup) inflater.inflate(
				R.layout.fragment_multimedia, container, false);
		// Get a reference to the ImageView
		ImageView tvIndex = (ImageView) rootView
				.findViewById(R.id.tvIndex);
		// Only an image resource with tipo 1 gets the 1024 by 1024 values for LoadImageTaskHD.
		// Everything else, including a missing mult or a pdf with tipo 1, gets 200 by 200.
		if (mult!=null && mult.getFormato().equalsIgnoreCase("image") && tipo==1)
		{
			new LoadImageTaskHD(tvIndex, 1024,
					1024).execute(url);
		}
		else
			new LoadImageTaskHD(tvIndex, 200,
				200).execute(url);

		ImageView img_video = (ImageView) rootView
				.findViewById(R.id.img_video);
		ImageView img_file = (ImageView) rootView
				.findViewById(R.id.img_file);
		ImageView img_launch = (ImageView) rootView
				.findViewById(R.id.img_launch);
		TextView tv_nom_mult = (TextView) rootView
				.findViewById(R.id.tv_nom_mult);
		if (mult == null) {
			Log.i("MultimediaSliderFragment",
					"MultimediaSliderFragment onCreateView mult == null");

		} else {
			Log.i("MultimediaSliderFragment",
					"MultimediaSliderFragment onCreateView mult != null");

		}
		// Without a resource, the name, video and file overlays are removed. The launch icon is
		// set INVISIBLE, so it still takes its space in the layout.
		if (mult == null) {
			tv_nom_mult.setVisibility(View.GONE);
			img_video.setVisibility(View.GONE);
			img_file.setVisibility(View.GONE);
			img_launch.setVisibility(View.INVISIBLE);
			Log.i("MultimediaSliderFragment",
					"MultimediaSliderFragment img_video GONE img_file GONE");
		} else if (mult.getFormato().equalsIgnoreCase(
				"image")) {
			Log.i("MultimediaSliderFragment",
					"MultimediaSliderFragment img_video GONE img_file GONE tipo "+tipo);
			img_video.setVisibility(View.GONE);
			img_file.setVisibility(View.GONE);
			if (mult.getNombre() != null && mult.getNombre().length() > 0) {
				Log.i("MultimediaSliderFragment",
						"Mult nom " + mult.getNombre());
				tv_nom_mult.setText(mult.getNombre());
				tv_nom_mult.setVisibility(View.VISIBLE);
			} else {
				tv_nom_mult.setVisibility(View.GONE);
			}
			// With tipo 0, tapping anywhere on the page opens the full-screen activity with the
			// establishment and the whole list. No "tipo" extra is sent, so that screen reads 0.
			if (tipo == 0) {
				img_launch.setVisibility(View.INVISIBLE);
				rootView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Log.i("EstablecimientoSliderFragment", "ZOOM");
						Intent intent = new Intent(getActivity(),
								MultimediaFullScreenActivity.class);
						intent.putExtra("est", est);
						intent.putParcelableArrayListExtra(
								"urlimage", (ArrayList<Multimedia>) imgs);
						startActivity(intent);

					}
				});
			} else {
				img_launch.setVisibility(View.VISIBLE);
				img_launch.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						Log.i("EstablecimientoSliderFragment", "URL file:/"
								+ url);

						Intent intent2 = new Intent();
						intent2.setAction(android.content.Intent.ACTION_VIEW);

						intent2.setDataAndType(Uri.fromFile(new File(url)),
								"image/*");
						startActivity(intent2);

					}
				});
			}
		} else if (mult.getFormato().equalsIgnoreCase("pdf")) {
			img_video.setVisibility(View.GONE);
			img_file.setVisibility(View.VISIBLE);
			img_launch.setVisibility(View.INVISIBLE);
			if (mult.getNombre() != null && mult.getNombre().length() > 0) {
				Log.i("MultimediaSliderFragment",
						"Mult nom " + mult.getNombre());
				tv_nom_mult.setText(mult.getNombre());
				tv_nom_mult.setVisibility(View.VISIBLE);
			} else {
				tv_nom_mult.setVisibility(View.GONE);
			}
			rootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A PDF opens straight from urlLocal when that file exists. An empty or null
					// urlLocal, or a missing file, starts a download, which opens the file when it
					// finishes.
					if (mult.getUrlLocal() != null
							&& mult.getUrlLocal().length() != 0) {
						File f = new File(mult.getUrlLocal());
						if (f.exists()) {
							Intent intent2 = new Intent();
							intent2.setAction(android.content.Intent.ACTION_VIEW);

							intent2.setDataAndType(Uri.fromFile(f),
									"application/pdf");
							startActivity(intent2);
							return;
						}
						else{
							// executeOnExecutor needs API 11; older devices fall back to
							// execute().
							if (android.os.Build.VERSION.SDK_INT >= 11)
							{
								new Download_Multimedia(mult)
										.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
							}
							else
							{
								new Download_Multimedia(mult).execute();
							}
						}
					}
					else
					{
						if (android.os.Build.VERSION.SDK_INT >= 11)
						{
							new Download_Multimedia(mult).executeOnExecutor(
									AsyncTask.THREAD_POOL_EXECUTOR);
						}
						else
						{
							new Download_Multimedia(mult).execute();
						}
					}
				}
			});
		} else if (mult.getFormato().equalsIgnoreCase(
				"video")
                || mult.getFormato().equalsIgnoreCase(
                "youtube")) {
			img_video.setVisibility(View.VISIBLE);
			img_file.setVisibility(View.GONE);
			img_launch.setVisibility(View.INVISIBLE);
			if (mult.getNombre() != null && mult.getNombre().length() > 0) {
				Log.i("MultimediaSliderFragment",
						"Mult nom " + mult.getNombre());
				tv_nom_mult.setText(mult.getNombre());
				tv_nom_mult.setVisibility(View.VISIBLE);
			} else {
				tv_nom_mult.setVisibility(View.GONE);
			}
			rootView.setOnClickListener(new View.OnClickListener() {
				@SuppressLint("NewApi")
				@Override
				public void onClick(View v) {
                    if (mult.getFormato().equalsIgnoreCase(
                            "video")) {

                        if (mult.getUrlLocal() != null
                                && mult.getUrlLocal().length() != 0) {
                            File f = new File(mult.getUrlLocal());
                            if (f.exists()) {
                                Intent intent2 = new Intent();
                                intent2.setAction(android.content.Intent.ACTION_VIEW);

                                intent2.setDataAndType(Uri.fromFile(f),
                                        "video/*");
                                startActivity(intent2);
                            } else {
                                if (android.os.Build.VERSION.SDK_INT >= 11) {
                                    new Download_Multimedia(mult)
                                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                } else {
                                    new Download_Multimedia(mult).execute();
                                }

                            }
                        } else {
                            if (android.os.Build.VERSION.SDK_INT >= 11) {
                                new Download_Multimedia(mult).executeOnExecutor(
                                        AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {
                                new Download_Multimedia(mult).execute();
                            }
                        }
                    }
                    else
                    {
                        // A youtube entry is never downloaded; its remote URL is parsed and opened
                        // with ACTION_VIEW.
                        if (mult.getFormato().equalsIgnoreCase(
                                "youtube")) {
                            Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(mult.getUrl()));
                            startActivity(in);
                        }
                    }
				}
			});
		}
		return rootView;
	}

	/**
	 * This is an inner, non-static class, so onPostExecute can call the fragment's startActivity.
	 * While it runs, a modal dialog covers the screen.
	 */
	public class Download_Multimedia extends AsyncTask<Void, Void, String> {
		private TextView text;
		private AlertDialog alert;
		private View v;
		private Multimedia mult;

		public Download_Multimedia(Multimedia mult) {
			super();
			// The dialog is built on TusPromos.activity, so that field must point to a live
			// activity when the task is created.
			this.alert = new AlertDialog.Builder(TusPromos.activity).create();
			this.mult = mult;
		}

		@Override
		protected void onPreExecute() {
			LayoutInflater li = TusPromos.activity.getLayoutInflater();
			this.v = li.inflate(
					R.layout.popupupdown, null);
			this.alert.setView(v);
			this.alert.setInverseBackgroundForced(true);
			this.alert.setIcon(R.drawable.ic_launcher);
			this.alert.setTitle(R.string.app_name);
			// The dialog cannot be cancelled and its button is hidden, so it stays up until
			// onPostExecute dismisses it.
			this.alert.setCancelable(false);
			this.text = (TextView) v
					.findViewById(R.id.TextView01);
			this.text.setText(R.string.popup_actualizando_datos);
			((Button) v.findViewById(R.id.btn1popup)).setVisibility(View.GONE);
			this.alert.show();
		}

		@SuppressLint("NewApi")
		@Override
		protected String doInBackground(Void... param) {
			String path = null;
			try {
				// get() blocks this background thread until the nested DownloadFileToDevice task
				// returns the saved path. On API 11 and later that task runs on another thread of
				// the pool.
				if (android.os.Build.VERSION.SDK_INT >= 11) {
					path = new DownloadFileToDevice(this.mult.getUrl(),
							this.mult.getMult_id(), this.mult.getFormato())
							.executeOnExecutor(
									AsyncTask.THREAD_POOL_EXECUTOR).get();
				} else {
					path = new DownloadFileToDevice(this.mult.getUrl(),
							this.mult.getMult_id(), this.mult.getFormato())
							.execute().get();
				}
			} catch (InterruptedException | ExecutionException e) {
				TusPromos.lw.writeExceptionLog(" Download_Catalogo", e);
			}
			return path;
		}

		@Override
		protected void onPostExecute(String path) {
			super.onPostExecute(path);
			// A non-empty path is stored on the object and in the database, so the next tap finds
			// the local copy and skips the download.
			if (path != null && path.length() > 0) {
				this.mult.setUrlLocal(path);
				MultimediaAccesoBD.updateMultimediaUrlLocal(mult);

				File f = new File(this.mult.getUrlLocal());
				if (f.exists()) {
					Intent intent2 = new Intent();
					intent2.setAction(android.content.Intent.ACTION_VIEW);
					if (mult.getFormato().equalsIgnoreCase(
							"pdf")) {
						intent2.setDataAndType(Uri.fromFile(f),
								"application/pdf");
					} else if (mult.getFormato().equalsIgnoreCase(
							"video")) {
						intent2.setDataAndType(Uri.fromFile(f), "video/*");
					}
					startActivity(intent2);

				} else {
					// A path was returned but no file exists there, so a short toast tells the
					// user.
					Toast.makeText(TusPromos.applicationContext,
							R.string.no_down_cat, Toast.LENGTH_SHORT).show();
				}
			}
			// The dialog is dismissed in every case, including a null or empty path.
			this.alert.dismiss();
		}
	}
}
