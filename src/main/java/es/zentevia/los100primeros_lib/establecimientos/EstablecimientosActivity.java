/*
 * Shows one establishment, passed in as the Parcelable extra "establecimiento", with a
 * follow/unfollow control, contact, map and share actions, a list of its promotions and a pager of
 * featured images. onCreate adds PlaceholderFragment, whose onCreateView copies the layout's
 * widgets into static fields of the activity. onResume then loads promotions and either starts
 * Establecimiento_Async, which syncs promotions, multimedia, catalogues, surveys and news before
 * calling redrawPromos, or rebuilds the image list and calls redrawPromos directly. The static
 * flags firsttime, firsttime_help and firsttime_est_async are shared by every instance and decide
 * whether help opens, whether the full sync runs and whether a stored follow state restarts the
 * screen. redrawPromos uses the fragment's static views, so it can only run after onCreateView has
 * set them.
 */
package es.zentevia.los100primeros_lib.establecimientos;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.viewpagerindicator.LinePageIndicator;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.WebViewActivity;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.bd.DispositivoPuntoVentaAccesoBD;
import es.zentevia.los100primeros_lib.bd.EstablecimientoAccesoBD;
import es.zentevia.los100primeros_lib.bd.MultimediaAccesoBD;
import es.zentevia.los100primeros_lib.bd.NoticiaAccesoBD;
import es.zentevia.los100primeros_lib.bd.PromoAccesoBD;
import es.zentevia.los100primeros_lib.cartillas.Listado_Cartillas;
import es.zentevia.los100primeros_lib.catalogos.CatalogosActivity;
import es.zentevia.los100primeros_lib.encuestas.EncuestasActivity;
import es.zentevia.los100primeros_lib.multimedia.Multimedia;
import es.zentevia.los100primeros_lib.noticias.NoticiasActivity;
import es.zentevia.los100primeros_lib.promos.Listado_Promos;
import es.zentevia.los100primeros_lib.promos.Promo;
import es.zentevia.los100primeros_lib.promos.PromoListViewAdapter;
import es.zentevia.los100primeros_lib.tutorial.AyudaActivity;
import es.zentevia.los100primeros_lib.tutorial.TutorialFragmentPagerAdapter;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadFileMultimediaPathToDeviceTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class EstablecimientosActivity extends ActionBarActivity {
	
	/**
	 * Log tag for Log calls and for the exception and string log writer reached through
	 * TusPromos.lw.
	 */
	private static final String tag = EstablecimientosActivity.class.getName();

	/**
	 * Builds the establishment screen from the activity's est and stores its widgets in the
	 * enclosing activity's static fields, so redrawPromos and the async tasks can reach them
	 * later. When est is null, only the bare inflated layout is returned.
	 */
	public static class PlaceholderFragment extends Fragment {

		public PlaceholderFragment() {
		}

		/**
		 * Puts the follow button into its "follow" state: label, add-person icon on the left, and
		 * a click that starts Follow_Async. While not following, the notifications icon is greyed
		 * and only shows a toast. prepareUnfollow and Follow_Async switch the button back and
		 * forth between these two states.
		 */
		private void prepareFollow(final Button btnRowFollowEst, final Establecimiento est, ImageView btn_view_notif){
			btnRowFollowEst.setText(R.string.lab_follow);
			Drawable img = TusPromos.applicationContext.getResources().getDrawable( R.drawable.ic_action_add_person);
			btnRowFollowEst.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);

			btnRowFollowEst.setOnClickListener(new OnClickListener() {
				@SuppressLint("NewApi")
				public void onClick(View v) {
					// From API 11, the thread pool executor lets this task run beside other
					// AsyncTasks instead of waiting in the serial queue. Older versions only have
					// execute().
					if (Build.VERSION.SDK_INT >= 11) {
						new Follow_Async(est, btnRowFollowEst).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					} else {
						new Follow_Async(est, btnRowFollowEst).execute();
					}
				}
			});
			btn_view_notif.setImageResource(R.drawable.ic_action_email_disabled);
			btn_view_notif.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Toast.makeText(getActivity(), R.string.alert_notif_no_seguidor, Toast.LENGTH_SHORT).show();
				}
			});
		}

		/**
		 * Puts the follow button into its "following" state with no icon. A click asks for
		 * confirmation before unfollowing. The notifications icon is enabled and opens
		 * NotificacionesActivity for this establishment.
		 */
		private void prepareUnfollow(final Button btnRowFollowEst, final Establecimiento est, final ImageView btn_view_notif){
			btnRowFollowEst.setText(R.string.lab_following);
			btnRowFollowEst.setCompoundDrawables(null, null, null, null);

			btnRowFollowEst.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Disabled while the confirmation dialog is open so repeated taps can't open
					// more dialogs. The No button and the successful Yes path enable it again.
					btnRowFollowEst.setEnabled(false);
					final AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
					alert.setIcon(R.drawable.ic_launcher);
					alert.setTitle(getText(R.string.app_name));
					alert.setMessage(getString(R.string.lab_dejar_seguir_est));					
					alert.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.btn_si), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							//Actualizamos el estado en local
							//El estado 0 es para indicar que hay que borrarlo del servidor
							est.setSiguiendo(0);
							//Actualizar el ID en caso de que no lo tenga
							int est_id = EstablecimientoAccesoBD.getIdFromPuntoVentaCodigo(est.getPvcodigo());
							// The local row is updated before the server is contacted. If that
							// update fails, the in-memory flag goes back to 1, an alert is shown
							// and no server request is made.
							boolean upped = DispositivoPuntoVentaAccesoBD.updateDispositivoPuntoVenta(est_id,0);
							if(!upped){
								est.setSiguiendo(1);
								TusPromos.alert = new Alerta(201, getText(R.string.alert_no_borrar_seguidor_est).toString(), 52);
								TusPromos.alert.show();
							}else{
								//Lanzar peticion asincrona de unfollow
								String timestamp;
								try {
									// get() waits here for the unfollow request's result. A
									// non-null timestamp is saved as the row's modification date,
									// and a null one leaves the date unchanged.
									timestamp = new Unfollow_Establecimiento_Async(est.getPvcodigo()).execute().get();
									if(timestamp != null)
										DispositivoPuntoVentaAccesoBD.updateDispositivoPuntoVentaFechaModif(est.getId(),timestamp);			
								} catch (InterruptedException | ExecutionException e) {
									TusPromos.lw.writeExceptionLog(tag,e);
								}
								// After the server step, the confirmation names the establishment
								// and the button returns to the follow state, even if the request
								// threw and was only logged.
								TusPromos.alert = new Alerta(201, String.format(getString(R.string.alert_no_seguidor), est.getPvnombre()), 52);
								TusPromos.alert.show();
								btnRowFollowEst.setEnabled(true);
								//Cambiar el botón de Follow
								prepareFollow(btnRowFollowEst, est, btn_view_notif);
							}
							alert.dismiss();
						}
					});
					alert.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.btn_no), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							btnRowFollowEst.setEnabled(true);
							alert.dismiss();
						}
					});
					alert.show();
				}
			});

			btn_view_notif.setImageResource(R.drawable.ic_action_email);
			btn_view_notif.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(),NotificacionesActivity.class);
					intent.putExtra("est", est);
					startActivity(intent);
				}
			});
		}
		/**
		 * Follows est in three steps. onPreExecute shows a popup that can't be cancelled.
		 * doInBackground stores est locally as followed and sends the follow to the server.
		 * onPostExecute closes the popup and, on success, switches the button to unfollow. The
		 * Integer result is the local id, and -1 means the local insert failed.
		 */
		public class Follow_Async extends AsyncTask<Void, Void,Integer> {
			private Establecimiento est;
			private Button btnRowFollowEst;
			
			public Follow_Async(Establecimiento est, Button btnRowFollowEst){
				this.est = est;
				this.btnRowFollowEst = btnRowFollowEst;
			}
			/**
			 * Built when the task object is constructed, so getActivity() must be non-null at that
			 * moment, which is the case inside the fragment's click listener.
			 */
			private AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
			private TextView text;
			private View v;
			@Override
			protected void onPreExecute() {
				LayoutInflater inflater = getActivity().getLayoutInflater();
				v = inflater.inflate(R.layout.popupupdown, null);
				alert.setView(v);
				alert.setInverseBackgroundForced(true);
				alert.setIcon(R.drawable.ic_launcher);
				alert.setTitle(R.string.app_name);

				alert.setCancelable(false);	
				text = (TextView) v.findViewById(R.id.TextView01);
				text.setText(String.format(getString(R.string.popup_siguiendo_comercio),est.getPvnombre()));
				Button boton = (Button)  v.findViewById(R.id.btn1popup);
				// Hides the popup's only button, so the popup closes only through dismiss() in
				// onPostExecute.
				boton.setVisibility(View.GONE);

				alert.show();
			}
			@SuppressLint("NewApi")
			@Override
			protected Integer doInBackground(Void... params) {
				//Update status follow db local
				est.setSiguiendo(1);
				// insertarEstablecimiento returns the new local id or -1. That value becomes the
				// task's result and decides what onPostExecute does.
				int estId = EstablecimientoAccesoBD.insertarEstablecimiento(est);
				if(estId != -1){
					est.setId(estId);
					// Setting this makes the next onResume start Establecimiento_Async again, so
					// the newly followed establishment gets a full sync.
					firsttime_est_async = true;
					//Añadir el estado Follow al servidor
					String timestamp;
					try {
						if (Build.VERSION.SDK_INT >= 11) {
							// This background thread waits with get() for the nested server
							// request. On API 11+ that request runs on the thread pool instead of
							// the serial executor's queue.
							timestamp = new Follow_Establecimiento_Async(est.getPvcodigo()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
						} else {
							timestamp = new Follow_Establecimiento_Async(est.getPvcodigo()).execute().get();
						}
						if(timestamp != null)
							DispositivoPuntoVentaAccesoBD.updateDispositivoPuntoVentaFechaModif(est.getId(),timestamp);			
					} catch (InterruptedException | ExecutionException e) {
						TusPromos.lw.writeExceptionLog(tag,e);
					}
				}else{
					//Restauramos el valor a no seguir
					est.setSiguiendo(0);
					// When the insert fails, the follow flag is reset both in memory and in the
					// device-point-of-sale row, which is found again by the establishment's code.
					DispositivoPuntoVentaAccesoBD.updateDispositivoPuntoVenta(EstablecimientoAccesoBD.getIdFromPuntoVentaCodigo(est.getPvcodigo()),0);
				}
				return Integer.valueOf(estId);
			}
			@Override
			protected void onPostExecute(Integer result) {
				super.onPostExecute(result);
				alert.dismiss();
				// -1 means the local insert failed: no alert is shown and the button stays in the
				// follow state. On success, onResume is called directly so the screen reloads with
				// the new follow state.
				if(result.intValue() != -1){
					TusPromos.alert = new Alerta(201, String.format(getString(R.string.alert_seguidor), est.getPvnombre()), 52);
					TusPromos.alert.show();
					//Cambiar el botón de Follow
					prepareUnfollow(btnRowFollowEst, est, btn_view_notif);
					((EstablecimientosActivity)getActivity()).onResume();
				}
			}
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
			View v = inflater.inflate(R.layout.fragment_establecimientos, container, false);
			// est comes from the activity, which reads it in onCreate. The fragment transaction is
			// committed there but runs later, so est is already set when this runs.
			final Establecimiento est = ((EstablecimientosActivity)getActivity()).getEst();

			// Without an establishment, no widgets are bound. onResume then shows the load-error
			// alert and finishes the activity.
			if(est != null){
				ll_info_est = (LinearLayout) v.findViewById(R.id.ll_info_est);

				LinearLayout btn_seguir_layout_est = (LinearLayout) v.findViewById(R.id.btn_seguir_layout_est);
				// Each of the three included button layouts holds a button with id button1, so
				// every lookup searches its own container to get a separate button.
				btnRowFollowEst = (Button) btn_seguir_layout_est.findViewById(R.id.button1);

				LinearLayout btn_ofertas_layout_est = (LinearLayout) v.findViewById(R.id.btn_ofertas_layout_est);        
				btn_view_ver_promos = (Button) btn_ofertas_layout_est.findViewById(R.id.button1);

				LinearLayout btn_cartillas_layout_est = (LinearLayout) v.findViewById(R.id.btn_cartillas_layout_est);
				btn_view_ver_cartillas = (Button) btn_cartillas_layout_est.findViewById(R.id.button1);

				ImageView share_est = (ImageView) v.findViewById(R.id.share_est);
				share_est.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The shared text uses the establishment's escaparate when it is
						// non-empty, and otherwise the generic share_url string.
						if(est.getEscaparate() != null && est.getEscaparate().length()>0){
							TusPromos.ut.shareContent(String.format(getString(R.string.share_est),est.getPvnombre(),est.getEscaparate()));
						}else{
							TusPromos.ut.shareContent(String.format(getString(R.string.share_est),est.getPvnombre(),getString(R.string.share_url)));
						}
					}
				});

				ImageView goto_map_est = (ImageView) v.findViewById(R.id.goto_map_est);
				goto_map_est.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						TusPromos.ut.goToMaps(est.getPvlatitud(),est.getPvlongitud(),est.getPVDireccionString(),est.getPvnombre() + " " + est.getPVDireccionString());
					}
				});

				//Bienvenida
				rlpager = (RelativeLayout) v.findViewById(R.id.rlpager);
				tv_no_hay_bienvenida = (TextView) v.findViewById(R.id.no_hay_bienvenida);
				pb_bienvenida = (ProgressBar) v.findViewById(R.id.pb_bienvenida);

				TextView tv_view_descrip = (TextView) v.findViewById(R.id.tv_view_descrip);
				TextView tv_view_tlf = (TextView) v.findViewById(R.id.tv_view_tlf);
				TextView tv_view_direcc = (TextView) v.findViewById(R.id.tv_view_direcc);

				btn_view_info = (ImageView) v.findViewById(R.id.btn_view_info);
				btn_view_notif = (ImageView) v.findViewById(R.id.btn_view_notif);
				btn_view_tablon_est = (ImageView) v.findViewById(R.id.btn_view_tablon_est);
				btn_view_catalogo = (ImageView) v.findViewById(R.id.btn_view_catalogo);
				btn_view_noticias = (ImageView) v.findViewById(R.id.btn_view_noticias);
				btn_view_encuestas = (ImageView) v.findViewById(R.id.btn_view_encuestas);
				LinearLayout ll_view_direcc = (LinearLayout) v.findViewById(R.id.ll_view_direcc);
				LinearLayout ll_view_tlf = (LinearLayout) v.findViewById(R.id.ll_view_tlf);

				lv_promos = (ListView) v.findViewById(R.id.lv_promos);

				// Only siguiendo == 1 counts as following, so any other value starts the button in
				// the follow state.
				if(est.getSiguiendo() == 1){
					prepareUnfollow(btnRowFollowEst, est, btn_view_notif);
				}else{
					prepareFollow(btnRowFollowEst,est,btn_view_notif);
				}
				if(est.getPvdescripcion() != null){
					// Descriptions longer than 100 characters are cut to their first 96 plus
					// "...". For example, a 150-character text shows as 99 characters, while one
					// of exactly 100 is shown whole.
					if(est.getPvdescripcion().length() > 100)
						tv_view_descrip.setText(est.getPvdescripcion().substring(0,96) + "...");
					else
						tv_view_descrip.setText(est.getPvdescripcion());
				}

				// The phone row appears only for a non-empty number. Tapping it reuses the
				// popupupdown layout with its progress bar hidden, asks before calling, and the
				// Yes button dials while No just closes the popup.
				if(est.getPvtelefono() != null && est.getPvtelefono().length() > 0){
					tv_view_tlf.setText(est.getPvtelefono());
					ll_view_tlf.setVisibility(View.VISIBLE);
					ll_view_tlf.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							final AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
							LayoutInflater inflater = getActivity().getLayoutInflater();
							View popupView = inflater.inflate(R.layout.popupupdown, null);
							alert.setView(popupView);
							alert.setInverseBackgroundForced(true);
							alert.setIcon(R.drawable.ic_launcher);
							alert.setTitle(R.string.app_name);

							alert.setCancelable(false);
							ProgressBar pb_cancel_slip = (ProgressBar) popupView.findViewById(R.id.pb_prov_busq_est);
							pb_cancel_slip.setVisibility(View.GONE);	

							TextView text = (TextView) popupView.findViewById(R.id.TextView01);
							text.setText(R.string.lab_pregunta_llamar);

							Button boton = (Button)  popupView.findViewById(R.id.btn1popup);
							boton.setText(R.string.btn_si);
							boton.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									TusPromos.ut.llamarTelefono(est.getPvtelefono());
									alert.dismiss();
								}
							});

							Button boton2 = (Button)  popupView.findViewById(R.id.btn2popup);
							boton2.setText(R.string.btn_no);
							boton2.setVisibility(View.VISIBLE);
							boton2.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									alert.dismiss();
								}
							});
							alert.show();
						}
					});
				}else{
					ll_view_tlf.setVisibility(View.GONE);
				}

				// The address row appears only when pvdireccion is non-empty. It shows the
				// formatted address from getPVDireccionString, and tapping it opens maps at the
				// stored coordinates.
				if(est.getPvdireccion() != null && est.getPvdireccion().length() > 0){
					ll_view_direcc.setVisibility(View.VISIBLE);
					tv_view_direcc.setText(est.getPVDireccionString());
					ll_view_direcc.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							TusPromos.ut.goToMaps(est.getPvlatitud(),est.getPvlongitud(),est.getPVDireccionString(),est.getPvnombre() + " " + est.getPVDireccionString());
						}
					});
				}else{
					ll_view_direcc.setVisibility(View.GONE);
				}

				//Bienvenida
				pager = (ViewPager)v.findViewById(R.id.pager);
			}
			return v;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// TusPromos.activity holds the current screen in a shared static. It is set again in
		// onResume so it points back here after returning from another screen.
		TusPromos.activity = this;
		setContentView(R.layout.activity_establecimientos);	

		TusPromos.setTrackerScreen(getClass().getName());

		// The fragment is added only on a fresh start. After recreation the fragment manager
		// restores it, so adding it again would create a duplicate.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
			.add(R.id.container, new PlaceholderFragment())
			.commit();
		}
		est = getIntent().getParcelableExtra("establecimiento");
		destacados = new ArrayList<Multimedia>();

		// Reset on every creation so that the first onResume of this instance can open the help
		// screen.
		firsttime_help = true;
	}
	
	/**
	 * Static widget references, filled by the most recent PlaceholderFragment.onCreateView and
	 * read by redrawPromos and the async tasks.
	 */
	private static ProgressBar pb_bienvenida; 
	private static TextView tv_no_hay_bienvenida;
	private static LinearLayout ll_info_est;
	private static Button btnRowFollowEst;
	private static Button btn_view_ver_promos;
	private static Button btn_view_ver_cartillas;
	private static ListView lv_promos;
	private static ImageView btn_view_info;
	private static ImageView btn_view_notif;
	private static ImageView btn_view_tablon_est;
	private static ImageView btn_view_noticias;
	private static ImageView btn_view_encuestas;
	private static ImageView btn_view_catalogo;
	/**
	 * The latest full-sync task. Click handlers and the Home action wait on it with get() while it
	 * is pending or running.
	 */
	private static Establecimiento_Async ea;
	private Establecimiento est;
	private static ViewPager pager;
	private static RelativeLayout rlpager;
	private static ImageView img_view_est;
	/**
	 * Promotions for this establishment. onResume fills them directly, and Establecimiento_Async
	 * replaces and filters them before redrawing.
	 */
	private List<Promo> promos = new ArrayList<Promo>();
	private static List<Multimedia> destacados = new ArrayList<Multimedia>();
	private static List<Multimedia> encuestas = new ArrayList<Multimedia>();
	private static List<Promo> noticias = new ArrayList<Promo>();
	/**
	 * Static, so once the first onResume has run, later instances skip the stored-follower check
	 * as well.
	 */
	private static boolean firsttime = true;
	private static boolean firsttime_help = true;
	/**
	 * When true, the next onResume after the help screen runs Establecimiento_Async. It is cleared
	 * once the task starts, and set again by Follow_Async and by the Home action.
	 */
	private static boolean firsttime_est_async = true;
	private static boolean firsttime_help_seguir = false;

	public List<Promo> getPromos() {
		return promos;
	}

	public Establecimiento getEst() {
		return est;
	}
	public void setEst(Establecimiento est) {
		this.est = est;
	}
	@SuppressLint("NewApi")
	public void redrawPromos(){
		Log.i(tag,"redrawPromos");
		// A null list and an empty list both show the "no content" label instead of the list.
		if(promos != null){
			if(promos.size() == 0){
				tv_no_hay_bienvenida.setVisibility(View.VISIBLE);
				lv_promos.setVisibility(View.GONE);
			}else{
				tv_no_hay_bienvenida.setVisibility(View.GONE);
				lv_promos.setVisibility(View.VISIBLE);
				lv_promos.setAdapter(new PromoListViewAdapter(this,R.layout.fragment_list_promos,promos,this,0,img_view_est));
			}
		}else{
			tv_no_hay_bienvenida.setVisibility(View.VISIBLE);
			lv_promos.setVisibility(View.GONE);
		}

		if(destacados == null){
			destacados = new ArrayList<Multimedia>();
		}
		// When the establishment has a logo, a synthetic image entry is put at index 0 so the logo
		// becomes the first pager page. Its id is "-1" + code + "logo".
		if(est.getPvlogo() != null && est.getPvlogo().length() > 0){
			Multimedia mult = new Multimedia();
			mult.setMult_id("-1"+est.getPvcodigo() + "logo");
			mult.setNombre(est.getPvnombre()+ "logo");
			mult.setFormato("image");
			mult.setUrl(est.getPvlogo());
			mult.setThumbnail(est.getPvlogo());
			mult.setComercioid(est.getPvcodigo());
			mult.setAlta(TusPromos.ut.getCurrentTimestamp());
			mult.setModif(TusPromos.ut.getCurrentTimestamp());
			mult.setSeccion("MULTIMEDIA");
			mult.setActivo("1");
			destacados.add(0,mult);
		}
		LinePageIndicator titleIndicator = (LinePageIndicator)findViewById(R.id.indicator);
		// With at least one image, the pager, its container and the indicator are shown, and
		// DownloadFileMultimediaPathToDeviceTask fills the adapter. With none, all three are
		// hidden.
		if(destacados.size() > 0){
			Log.i(tag,"destacados.size() > 0");
			if(rlpager != null && pager != null && titleIndicator != null){
				rlpager.setVisibility(View.VISIBLE);
				pager.setVisibility(View.VISIBLE);
				titleIndicator.setVisibility(View.VISIBLE);
			}
			TutorialFragmentPagerAdapter adapter = new TutorialFragmentPagerAdapter(getSupportFragmentManager());		
			if(Build.VERSION.SDK_INT >= 11){
				new DownloadFileMultimediaPathToDeviceTask(destacados, est, this, adapter,titleIndicator,pager,0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}else{
				new DownloadFileMultimediaPathToDeviceTask(destacados, est, this, adapter,titleIndicator,pager,0).execute();
			}
		}else{
			Log.i(tag,"destacados.size() == 0");
			if(rlpager != null && pager != null && titleIndicator != null){
				rlpager.setVisibility(View.GONE);
				pager.setVisibility(View.GONE);
				titleIndicator.setVisibility(View.GONE);
			}
		}
		// Hidden once drawing starts. Establecimiento_Async.onPreExecute shows it again during a
		// sync.
		pb_bienvenida.setVisibility(View.INVISIBLE);

		// Surveys come from the last sync. When the list is empty or null, the icon is greyed and
		// a toast replaces navigation. The news button below follows the same rule.
		if(encuestas != null && encuestas.size() > 0){
			btn_view_encuestas.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(EstablecimientosActivity.this,EncuestasActivity.class);
					intent.putExtra("est", est);
					startActivity(intent);
				}
			});
		}else{
			btn_view_encuestas.setImageResource(R.drawable.ic_description_grey);
			btn_view_encuestas.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Toast.makeText(EstablecimientosActivity.this, R.string.alert_notif_no_encuestas, Toast.LENGTH_SHORT).show();
				}
			});
		}

		if(noticias != null && noticias.size() > 0){
			btn_view_noticias.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(EstablecimientosActivity.this,NoticiasActivity.class);
					if(est.getSiguiendo() == 1){
						// Followed establishments open the news list with tipo 2 and others with
						// tipo 0. origen is always 1.
						intent.putExtra("tipo",2);
						intent.putExtra("origen",1);
					}else{
						intent.putExtra("tipo",0);
						intent.putExtra("origen",1);
					}
					intent.putExtra("est", est);
					startActivity(intent);
				}
			});
		}else{
			btn_view_noticias.setImageResource(R.drawable.ic_my_library_grey);
			btn_view_noticias.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Toast.makeText(EstablecimientosActivity.this, R.string.alert_notif_no_noticias, Toast.LENGTH_SHORT).show();
				}
			});
		}

		btn_view_ver_promos.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// While the sync is pending or running, get() waits for it so the next screen
				// opens after the data has been written. Exceptions are only printed and the
				// screen opens anyway.
				if(ea != null && (ea.getStatus() == AsyncTask.Status.PENDING || ea.getStatus() == AsyncTask.Status.RUNNING)){
					Log.i(tag,"AsyncTask PENDING");
					try {
						if(ea.get() != null){
							Log.i(tag,"AsyncTask GET");
						}else{
							Log.i(tag,"AsyncTask NO GET");
						}
					} catch (InterruptedException | ExecutionException e) {
						e.printStackTrace();
					}
				}
				Intent intent = new Intent(EstablecimientosActivity.this,Listado_Promos.class);
				if(est.getSiguiendo() == 1){
					intent.putExtra("tipo",2);
					intent.putExtra("origen",1);
				}else{
					intent.putExtra("tipo",0);
					intent.putExtra("origen",1);
				}
				intent.putExtra("est", est);
				startActivity(intent);
			}
		});

		btn_view_ver_cartillas.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(ea != null && (ea.getStatus() == AsyncTask.Status.PENDING  || ea.getStatus() == AsyncTask.Status.RUNNING)){
					Log.i(tag,"AsyncTask PENDING");
					try {
						if(ea.get() != null){
							Log.i(tag,"AsyncTask GET");
						}else{
							Log.i(tag,"AsyncTask NO GET");
						}
					} catch (InterruptedException | ExecutionException e) {
						e.printStackTrace();
					}
				}
				Intent intent = new Intent(EstablecimientosActivity.this,Listado_Cartillas.class);
				// The cards list receives tipo in the same way as promotions but no origen extra.
				if(est.getSiguiendo() == 1){
					intent.putExtra("tipo",2);
				}else{
					intent.putExtra("tipo",0);
				}
				intent.putExtra("est", est);
				startActivity(intent);
			}
		});

		btn_view_info.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(EstablecimientosActivity.this,InfoEstablecimientoActivity.class);
				intent.putExtra("est", est);
				startActivity(intent);
			}
		});

		// The info block and the info icon both open the same detail screen.
		ll_info_est.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(EstablecimientosActivity.this,InfoEstablecimientoActivity.class);
				intent.putExtra("est", est);
				startActivity(intent);
			}
		});

		// Sets the notifications icon again from est's current follow state. This replaces the
		// fragment's handler with one that also waits for the sync before opening notifications.
		if(est.getSiguiendo() == 1){
			btn_view_notif.setImageResource(R.drawable.ic_action_email);
			btn_view_notif.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if(ea != null && (ea.getStatus() == AsyncTask.Status.PENDING || ea.getStatus() == AsyncTask.Status.RUNNING)){
						Log.i(tag,"AsyncTask PENDING");
						try {
							if(ea.get() != null){
								Log.i(tag,"AsyncTask GET");
							}else{
								Log.i(tag,"AsyncTask NO GET");
							}
						} catch (InterruptedException | ExecutionException e) {
							e.printStackTrace();
						}
					}
					Intent intent = new Intent(EstablecimientosActivity.this,NotificacionesActivity.class);
					intent.putExtra("est", est);
					startActivity(intent);
				}
			});
		}else{
			btn_view_notif.setImageResource(R.drawable.ic_action_email_disabled);
			btn_view_notif.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Toast.makeText(EstablecimientosActivity.this, R.string.alert_notif_no_seguidor, Toast.LENGTH_SHORT).show();
				}
			});
		}

		// The board button works only when est has a non-empty board URL. Opening it also needs a
		// network connection; otherwise an alert is shown.
		if(est.getTablon() != null && est.getTablon().length()>0){
			btn_view_tablon_est.setImageResource(R.drawable.ic_action_event_black);
			btn_view_tablon_est.setEnabled(true);
			btn_view_tablon_est.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if(TusPromos.ut.isNetworkAvailable()){
						Intent intent = new Intent(EstablecimientosActivity.this,WebViewActivity.class);
						intent.putExtra("url", est.getTablon());
						intent.putExtra("tipo", "Tablón");
						intent.putExtra("title", est.getPvnombre());
						startActivity(intent);
					}else{
						TusPromos.alert = new Alerta(201, EstablecimientosActivity.this.getString(R.string.alert_no_red_tablon), 52);
						TusPromos.alert.show();
					}
				}
			});
		}else{
			btn_view_tablon_est.setImageResource(R.drawable.ic_action_event_disabled);
			btn_view_tablon_est.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Toast.makeText(EstablecimientosActivity.this, R.string.alert_notif_no_tablon, Toast.LENGTH_SHORT).show();
				}
			});
		}

		// Catalogues are attached to est by Establecimiento_Async, so the button stays disabled
		// until a sync has supplied at least one.
		if(est.getCatalogos() != null && est.getCatalogos().size()>0){
			btn_view_catalogo.setImageResource(R.drawable.ic_catalog);
			btn_view_catalogo.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(EstablecimientosActivity.this,CatalogosActivity.class);
					intent.putExtra("est", est);
					startActivity(intent);
				}
			});
		}else{
			btn_view_catalogo.setImageResource(R.drawable.ic_catalog_disabled);
			btn_view_catalogo.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Toast.makeText(EstablecimientosActivity.this, R.string.alert_notif_no_catalogo, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
	/**
	 * Finishes this screen and starts a new instance with the same Intent, so onCreate and the
	 * fragment rebuild everything from scratch.
	 */
	public void restartActivity(){
		Log.i(tag,"restartActivity");
		Intent intent = getIntent();
		finish();
		startActivity(intent);
	}
	@SuppressLint("NewApi")
	@Override
	protected void onResume() {
		super.onResume();
		TusPromos.activity = this;
		//Vemos si tenemos el establecimiento definido
		if(est != null){
			//Vamos a ver si el usuario está siguiendo o no este establecimiento, si no lo está y tenemos el ID del seguidor del establecimiento, actualizamos
			Establecimiento establecimientoBd = EstablecimientoAccesoBD.getEstablecimientoFromPVCodigo(est.getPvcodigo());
			// Runs only on the first resume in the process. If the in-memory est is not followed
			// but the stored row marks the device as a follower, est is marked followed and the
			// screen restarts.
			if(firsttime && est.getSiguiendo() != 1 && est.getDispositivoPuntoVenta().getSeguidor() != 1 && establecimientoBd != null){
				Log.i(tag,"Est1 != null");
				if(establecimientoBd.getDispositivoPuntoVenta().getSeguidor() == 1){
					Log.i(tag,"est1.getDispositivoPuntoVenta().getSeguidor() == 1");
					est.setSiguiendo(1);
					if(est.getDispositivoPuntoVenta() != null)
						est.getDispositivoPuntoVenta().setSeguidor(1);
					restartActivity();
				}
			}         	
			// Static and set false right after the check, so the restarted instance and any later
			// ones skip the check. Nothing in this class sets it back to true.
			firsttime = false;
			Log.i(tag,"Est.seguir == " + est.getSiguiendo());

			//ActionBar
			ActionBar actionBar = getSupportActionBar();
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setTitle(est.getPvnombre());

			// Reports the visit to the server on every resume, through Visitar_Est_Async.
			if(Build.VERSION.SDK_INT >= 11){
				new Visitar_Est_Async().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}else{
				new Visitar_Est_Async().execute();
			}
			// Promotions load synchronously on each resume. Followed establishments read from the
			// local database by id, looking the id up by code when it is 0. Others are fetched
			// through TusPromos.act.
			promos = new ArrayList<Promo>();
			if(est.getSiguiendo() == 1){
				Log.i(tag,"est.getSiguiendo() == 1");
				if(est.getId()==0){
					Log.i(tag,"est.getId() == 0 pvcodigo " + est.getPvcodigo());
					est.setId(EstablecimientoAccesoBD.getIdFromPuntoVentaCodigo(est.getPvcodigo()));
				}
				Log.i(tag,"listarPromosPV " + est.getId());
				promos = PromoAccesoBD.listarPromosPV(est.getId(),1);
			}else{
				Log.i(tag,"listarPromocionesPV " + est.getPvcodigo());
				promos = TusPromos.act.listarPromocionesPV(est.getPvcodigo(),0,est);
			}
			// Help opens only on the first resume of an instance, and only while
			// no_mostrar_est_help in the "configuracion" preferences is 0. When the user comes
			// back from help, firsttime_help is false and the sync branch runs.
			SharedPreferences settings  = TusPromos.applicationContext.getSharedPreferences("configuracion", 0);
			int no_mostrar_est_help = settings.getInt("no_mostrar_est_help", 0);
			if(firsttime_help && no_mostrar_est_help == 0){
				Intent intent = new Intent(getApplicationContext(),AyudaActivity.class);
				startActivity(intent);
			}else{
				if(firsttime_est_async){
					ea = new Establecimiento_Async();
					if(Build.VERSION.SDK_INT >= 11){
						ea.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					}else{
						ea.execute();
					}     
					firsttime_est_async = false;
				}else{
					Log.i(tag,"firsttime_est_async = false");
					destacados = new ArrayList<Multimedia>();

					if(TusPromos.ut.isNetworkAvailable()){
						// Without a sync, image URLs are fetched only when the network is
						// available, stored as MULTIMEDIA rows, and then the active rows are read
						// back from the local database.
						List<String> mults = TusPromos.act.listarImagenesPV(est.getPvcodigo());
						for(int i=0; i < mults.size(); i++){
							Multimedia mult = new Multimedia();
							// Ids are built from the code and the list position. For example, code
							// "ABC" and index 2 give "-1ABC2", so the same image gets the same id
							// on every resume.
							mult.setMult_id("-1"+est.getPvcodigo() + i);
							mult.setNombre(est.getPvnombre()+ i);
							mult.setFormato("image");
							mult.setUrl(mults.get(i));
							mult.setThumbnail(mults.get(i));
							mult.setComercioid(est.getPvcodigo());
							mult.setAlta(TusPromos.ut.getCurrentTimestamp());
							mult.setModif(TusPromos.ut.getCurrentTimestamp());
							mult.setSeccion("MULTIMEDIA");
							mult.setActivo("1");
							MultimediaAccesoBD.insertarMultimedia(mult);
						}
					}
					destacados = MultimediaAccesoBD.listarMultimediaActivos("MULTIMEDIA",1,est.getPvcodigo());

					// If either flag already shows a follow, the screen just redraws. Otherwise a
					// stored follower row updates est, replaces the fragment so the button shows
					// "following", and starts a full sync that redraws when it finishes.
					if(est.getSiguiendo() == 1 || est.getDispositivoPuntoVenta().getSeguidor() == 1){
						redrawPromos();
					}else{
						if(establecimientoBd != null){

							if(establecimientoBd.getDispositivoPuntoVenta().getSeguidor() == 1){
								Log.i(tag,"est1.getDispositivoPuntoVenta().getSeguidor() == 1");
								est.setSiguiendo(1);
								if(est.getDispositivoPuntoVenta() != null){
									est.getDispositivoPuntoVenta().setSeguidor(1);
									FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
									tr.replace(R.id.container, new PlaceholderFragment());
									tr.commit();
									firsttime_help = false;
									ea = new Establecimiento_Async();
									if(Build.VERSION.SDK_INT >= 11){
										ea.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
									}else{
										ea.execute();
									}
								}else
									redrawPromos();
							}else
								redrawPromos();
						}else
							redrawPromos();

					}
				}
			}
			firsttime_help = false;
		}else{
			// Without an establishment, an alert is shown, and dismissing it finishes the
			// activity.
			TusPromos.alert = new Alerta(201, getString(R.string.alert_no_load_establecimiento), 52);
			TusPromos.alert.show();
			TusPromos.alert.getDialog().setOnDismissListener(new OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					finish();
				}
			});
		}
	}
	/**
	 * Asks the server to mark the establishment as visited and logs whether that worked. Nothing
	 * is returned to the UI.
	 */
	public class Visitar_Est_Async extends AsyncTask<Void, Void,Void> {
		@Override
		protected void onPreExecute() {
		}
		@Override
		protected Void doInBackground(Void... params) {
			if(TusPromos.act.staVisitarEstablecimiento(est.getPvcodigo()))
				TusPromos.lw.writeStringLog(tag,"Marcado como visitado " + est.getPvcodigo());
			else
				TusPromos.lw.writeStringLog(tag,"No se ha podido marcar como visitado " + est.getPvcodigo());
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
		}
	}
	/**
	 * Full refresh for est. doInBackground fetches promotions, image URLs, multimedia, catalogues,
	 * surveys and news and stores them. onPostExecute saves the images, filters the promotions and
	 * calls redrawPromos.
	 */
	public class Establecimiento_Async extends AsyncTask<Void, Void,Void> {

		public Establecimiento_Async(){
			Log.i(tag,"Establecimiento_Async");
		}
		@Override
		protected void onPreExecute() {
			// During the sync, the list is hidden and the progress bar shown.
			lv_promos.setVisibility(View.GONE);
			pb_bienvenida.setVisibility(View.VISIBLE);
			pb_bienvenida.showContextMenu();
		}
		@Override
		protected Void doInBackground(Void... params) {
			// A followed establishment first syncs all promotions and cards, then reads its
			// promotions from the local database. Others get their promotions from the server.
			if(est.getSiguiendo() == 1){
				//Sincronización total de promociones, múltimedia, etc...
				TusPromos.act.sincronizarPromosAll();
				TusPromos.act.sincronizarCartillas();

				if(est.getId()==0)
					est.setId(EstablecimientoAccesoBD.getIdFromPuntoVentaCodigo(est.getPvcodigo()));
				promos = PromoAccesoBD.listarPromosPV(est.getId(),1);
			}else{
				promos = TusPromos.act.listarPromocionesPV(est.getPvcodigo(),0,est);
			}

			destacados = new ArrayList<Multimedia>();
			// Image URLs are fetched here but turned into rows in onPostExecute, through the mults
			// field.
			mults = TusPromos.act.listarImagenesPV(est.getPvcodigo());

			// The newest stored modification timestamp for this section and establishment goes
			// with the request. Each returned item is inserted, then the active items are read
			// back from the local database. CATALOGOS and ESTUDIOS below use the same pattern.
			String timestamp = MultimediaAccesoBD.getMaxTimestampModif("MULTIMEDIA",est.getPvcodigo(), null);

			destacados = new ArrayList<Multimedia>();
			destacados = TusPromos.act.listarMultimedia("MULTIMEDIA",timestamp, null);
			if(destacados != null)
				for(int i= 0; i < destacados.size();i++){
					Multimedia mult = destacados.get(i);
					MultimediaAccesoBD.insertarMultimedia(mult);
				}

			destacados = MultimediaAccesoBD.listarMultimediaActivos("MULTIMEDIA",1,est.getPvcodigo());

			//Catalogos
			timestamp = MultimediaAccesoBD.getMaxTimestampModif("CATALOGOS",est.getPvcodigo(), null);
			List<Multimedia> cats = new ArrayList<Multimedia>();
			cats = TusPromos.act.listarMultimedia("CATALOGOS",timestamp, null);
			if(cats != null)
				for(int i= 0; i < cats.size();i++){
					Multimedia mult = cats.get(i);
					MultimediaAccesoBD.insertarMultimedia(mult);
				}
			cats = MultimediaAccesoBD.listarMultimediaActivos("CATALOGOS",1,est.getPvcodigo());
			// Attached to est so that redrawPromos can enable the catalogue button.
			est.setCatalogos(cats);

			//estudios
			timestamp = MultimediaAccesoBD.getMaxTimestampModif("ESTUDIOS",est.getPvcodigo(), null);
			encuestas = new ArrayList<Multimedia>();
			encuestas = TusPromos.act.listarMultimedia("ESTUDIOS",timestamp, null);
			if(encuestas != null)
				for(int i= 0; i < encuestas.size();i++){
					Multimedia mult = encuestas.get(i);
					MultimediaAccesoBD.insertarMultimedia(mult);
				}
			encuestas = MultimediaAccesoBD.listarMultimediaActivos("ESTUDIOS",1,est.getPvcodigo());

			//Noticias
			noticias = NoticiaAccesoBD.listarPromosPV(est.getId());
			if(noticias != null)
				for(int i= 0; i < noticias.size();i++){
					Promo promo = noticias.get(i);
					if(promo.getCupestado() == 2 || promo.getCupestado() == 4){
						noticias.remove(i);
						// After a removal, the next item moves into index i. Stepping back makes
						// it get checked: removing at 3 moves the old index 4 to 3, and i-- then
						// i++ checks 3 again.
						i--;
					}else
						promo.setCurrentPV(est);
				}
			return null;
		}
		/**
		 * Set when the task is constructed, written in doInBackground and read in onPostExecute.
		 */
		List<String> mults = new ArrayList<String>();
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Stores each fetched image URL as a MULTIMEDIA row, using the same "-1" + code +
			// index ids as onResume, then reloads the active images.
			for(int i=0; i < mults.size(); i++){
				Multimedia mult = new Multimedia();
				mult.setMult_id("-1"+est.getPvcodigo() + i);
				mult.setNombre(est.getPvnombre()+ i);
				mult.setFormato("image");
				mult.setUrl(mults.get(i));
				mult.setThumbnail(mults.get(i));
				mult.setComercioid(est.getPvcodigo());
				mult.setAlta(TusPromos.ut.getCurrentTimestamp());
				mult.setModif(TusPromos.ut.getCurrentTimestamp());
				mult.setSeccion("MULTIMEDIA");
				mult.setActivo("1");
				MultimediaAccesoBD.insertarMultimedia(mult);
			}
			destacados = MultimediaAccesoBD.listarMultimediaActivos("MULTIMEDIA",1,est.getPvcodigo());
			if(promos != null){
				for(int i= 0; i < promos.size();i++){
					Promo promo = promos.get(i);
					if(promo.getCupestado() == 2 || promo.getCupestado() == 4){
						// Promotions with cupestado 2 or 4 are removed by object, with the same
						// step back as the news loop so the next item is not skipped.
						promos.remove(promo);
						i--;
					}else
						promo.setCurrentPV(est);
				}
			}
			redrawPromos();
		}
	}
	/**
	 * Only logs and returns true. It changes no follow state.
	 */
	public boolean seguir(MenuItem item) {
		Log.i(tag,"seguir");
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.establecimientos, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		boolean por_default;
		por_default = true;
		if(item.getItemId() == android.R.id.home) {

			// Before leaving, Home waits for a running sync and sets firsttime_est_async, so the
			// next establishment screen starts a full sync.
			if(ea != null && (ea.getStatus() == AsyncTask.Status.PENDING || ea.getStatus() == AsyncTask.Status.RUNNING)){
				Log.i(tag,"AsyncTask PENDING");
				try {
					if(ea.get() != null){
						Log.i(tag,"AsyncTask GET");
					}else{
						Log.i(tag,"AsyncTask NO GET");
					}
				} catch (InterruptedException | ExecutionException e) {
					e.printStackTrace();
				}
			}
			firsttime_est_async = true;
			finish();
			por_default = false;
		}else if(item.getItemId() == R.id.gotomap_est) {
			//Ir al GoogleMaps
			TusPromos.ut.goToMaps(est.getPvlatitud(),est.getPvlongitud(),est.getPVDireccionString(),est.getPvnombre() + " " + est.getPVDireccionString());
			por_default = false;
		}else if(item.getItemId() == R.id.share_est) {
			//Compartir
			if(est.getEscaparate() != null && est.getEscaparate().length()>0){
				TusPromos.ut.shareContent(String.format(getString(R.string.share_est),est.getPvnombre(),est.getEscaparate()));
			}else{
				TusPromos.ut.shareContent(String.format(getString(R.string.share_est),est.getPvnombre(),getString(R.string.share_url)));
			}
			por_default = false;
		}

		// Map, share and Home are handled here. Any other item goes to the superclass.
		return (por_default ? super.onOptionsItemSelected(item) : true);
	}
}
