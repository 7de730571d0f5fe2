/*
 * Shows one promotion on a detail screen and lets the user reserve its coupon, follow the point of
 * sale and redeem by scanning a QR code. The activity reads the promo and a "tipo" value from its
 * intent into static fields, which the nested PlaceholderFragment reads through getPromo to build
 * the view. The fragment's AsyncTasks reserve the coupon, or follow the point of sale and then
 * reserve, load the multimedia for the pager and write results to the local database. Redemption
 * runs in onActivityResult after launchQRScanner returns a code. onResume puts the instance's own
 * promoPropia back into the shared static promo, because another PromosActivity may have
 * overwritten it.
 */
package es.zentevia.los100primeros_lib.promos;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dm.zbar.android.scanner.ZBarConstants;
import com.dm.zbar.android.scanner.ZBarScannerActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.viewpagerindicator.LinePageIndicator;

import net.sourceforge.zbar.Symbol;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.bd.EstablecimientoAccesoBD;
import es.zentevia.los100primeros_lib.bd.MultimediaAccesoBD;
import es.zentevia.los100primeros_lib.bd.PromoAccesoBD;
import es.zentevia.los100primeros_lib.multimedia.Multimedia;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Envio_Cupon;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_CanjeoCupon;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_FollowEst;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_ReservaCupon;
import es.zentevia.los100primeros_lib.tutorial.TutorialFragmentPagerAdapter;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadFileMultimediaPathToDeviceTask;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadFilePathToDeviceTask;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadFileToDeviceTask;
import es.zentevia.los100primeros_lib.utilidades.files.LoadImageTask;
import es.zentevia.los100primeros_lib.utilidades.qrcode.QRCodeEncoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

public class PromosActivity extends ActionBarActivity {
	/**
	 * Log tag, also passed to the exception and string log writers.
	 */
	private final static String tag = PromosActivity.class.getName();
	/**
	 * These fields are static, so every PromosActivity and its fragment share them. Opening
	 * another promo, as showPromoReplique does, overwrites promo and tipo, and onResume puts
	 * back the promo of the screen in front. ReservarSeguir_Async also reassigns promo from the database.
	 */
	private static Promo promo ;
	/**
	 * Taken from the "tipo" intent extra, 0 when absent; the fragment uses it only to choose how
	 * the point-of-sale logo is found.
	 */
	private static int tipo=0;
	private static final int ZBAR_SCANNER_REQUEST = 0;
    /**
     * launchQRScanner starts the scanner with the literal 1, which equals this constant, so its
     * result is handled by the ZBar branch of onActivityResult.
     */
    private static final int ZBAR_QR_SCANNER_REQUEST = 1;
    private static final int ZXING_QR_SCANNER_REQUEST = 2;
	/**
	 * Set by each onCreateView and read by Get_Multimedia.onPostExecute, which makes the pager
	 * area visible once the multimedia is ready.
	 */
	private static RelativeLayout rlpager;
	private static ViewPager pager;
	private static LinePageIndicator titleIndicator;
	/**
	 * Both lists are replaced in Get_Multimedia.doInBackground, on a worker thread, and read
	 * afterwards in onPostExecute.
	 */
	private static List<Multimedia> destacados= new ArrayList<Multimedia>();
	private static List<Multimedia> encuestas= new ArrayList<Multimedia>();
	/**
	 * Holds the latest fragment's refresh timer so onDestroy can cancel it; the fragment also
	 * keeps its own reference.
	 */
	private static Timer myTimer;
	/**
	 * This instance's promo, kept apart from the static one so onResume can restore it;
	 * ReservarSeguir_Async replaces it with the reloaded promo.
	 */
	private Promo promoPropia;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_promos);
		TusPromos.setTrackerScreen(this.getClass().getName());		
		TusPromos.activity=this;
		// The static promo and tipo are set before the fragment is added, because onCreateView
		// reads them through getPromo.
		promo = getIntent().getParcelableExtra("promo");
		promoPropia = promo;
		tipo=getIntent().getIntExtra("tipo", 0);
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		if(promo!=null){
			if(promo.getPromnombre()!=null){
				actionBar.setTitle(promo.getPromnombre());			
			}
		}
		// From Honeycomb on, AsyncTask.execute runs tasks one at a time, so the thread pool
		// executor lets this task run alongside the fragment's tasks; older versions fall back to
		// execute. The same split is repeated for each task below.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
			new Visitar_Promo_Async().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}else{
			new Visitar_Promo_Async().execute();
		}
		// On recreation the FragmentManager restores the existing fragment, so a new one is added
		// only on first creation, which avoids stacking two copies in the container.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PlaceholderFragment()).commit();
		}
	}
	
	/**
	 * Only when TusPromos.ut reports a usable camera is the ZBar scanner started, limited to QR
	 * symbols; otherwise a short toast is shown and nothing is launched.
	 */
	public void launchQRScanner() {
        if (TusPromos.ut.isCameraAvailable(this)) {
            Intent intent = new Intent(this, ZBarScannerActivity.class );
            intent.putExtra(ZBarConstants.SCAN_MODES, new int[]{Symbol.QRCODE} );
            startActivityForResult(intent, 1);
        } else {
            Toast.makeText(this, "Rear Facing Camera Unavailable", Toast.LENGTH_SHORT).show();
        }
    }
	/**
	 * Syncs all promos first so the lookup by coupon code can find the follow-up promo. The found
	 * promo gets this screen's point of sale and opens in a new PromosActivity with no "tipo"
	 * extra, so the static tipo falls back to 0. If no promo is found, an alert is stored in
	 * TusPromos.alert but not shown here.
	 */
	private void showPromoReplique(String codreplique){
		TusPromos.act.sincronizarPromosAll();
		Promo r=PromoAccesoBD.getPromoFromCupcodigo(codreplique);			
		if(r!=null){
			r.setCurrentPV(promo.getCurrentPV());
			Intent intent= new Intent(getApplicationContext(),PromosActivity.class);
			intent.putExtra("promo", r);
			startActivity(intent);
		}else{
			TusPromos.alert= new Alerta(201, getText(R.string.alert_no_cupon_replique_promo).toString(),19);
		}
	}
	/**
	 * Builds a custom dialog from ll_canjeado that shows the same fixed content as a QR code, an
	 * EAN-13 barcode and plain text. Pressing OK opens the follow-up promo when a codreplique was
	 * given, then closes the dialog.
	 */
	public void showCanjeadoDialog(final String codreplique) {
		Log.i(tag, "showCanjeadoDialog");
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				if(codreplique!=null){
					showPromoReplique(codreplique);					
				}
				dialog.dismiss();
			}
		});
		builder.setIcon(R.drawable.ic_launcher);
		builder.setTitle(R.string.app_name);
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.ll_canjeado);
		
		String contenido="1234561234560";
		// Size passed to both encoders, 300, so each image is encoded at that requested size.
		int dimension = 300;
		ImageView qrcode_canjeo = (ImageView) dialog.findViewById(R.id.qrcode_canjeo);
		QRCodeEncoder qr = new QRCodeEncoder(contenido, null, "TEXT_TYPE", BarcodeFormat.QR_CODE.toString(), dimension);
		
		ImageView barcode_canjeo = (ImageView) dialog.findViewById(R.id.barcode_canjeo);
         QRCodeEncoder bc = new QRCodeEncoder(contenido, null, "TEXT_TYPE", BarcodeFormat.EAN_13.toString(), dimension);
         // Any encoding failure is written to the exception log and leaves the image views empty;
         // the dialog is still shown with the text code.
         try {
				Bitmap QRbm = qr.encodeAsBitmap();
				qrcode_canjeo.setImageBitmap(QRbm);
				Bitmap BCbm = bc.encodeAsBitmap();
				barcode_canjeo.setImageBitmap(BCbm);
			} catch (WriterException e) {
				TusPromos.lw.writeExceptionLog(tag, e);
			}catch (Exception e) {
				TusPromos.lw.writeExceptionLog(tag, e);
			}
		TextView text = (TextView) dialog.findViewById(R.id.codigo_canjeo);
		text.setText(contenido);
		
		Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	if(codreplique!=null){
            		showPromoReplique(codreplique);
            	}
                    dialog.dismiss();
            }
    });
        dialog.show();
}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.promos, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Stays true for the home, map and share items; any other item is passed to the
		// superclass.
		boolean result = true;
		if (item.getItemId() == android.R.id.home) {
			finish();
		}else
		if (item.getItemId() == R.id.gotomap_est) {		
				// The coordinates are the stored strings. For example:
				// geo:40.4168,-3.7038?q=40.4168,-3.7038( Name). The label is the
				// point-of-sale name after a space.
				String geoUri = String
						.format(Locale.ENGLISH, "geo:%s,%s?q=%s,%s(%s)",
								promo.getCurrentPV().getPvlatitud(), promo
										.getCurrentPV().getPvlongitud(), promo
										.getCurrentPV().getPvlatitud(), promo
										.getCurrentPV().getPvlongitud(), " "
										+ promo.getCurrentPV().getPvnombre());
				Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
						Uri.parse(geoUri));
				startActivity(intent);
		}else 
		if(item.getItemId() == R.id.share_promo){
				// The share text is the share_promo_app string formatted with the promo name, the
				// point-of-sale name and the app's package name.
				String appPackageName=TusPromos.applicationContext.getPackageName();
				if(promo.getCurrentPV().getEscaparate()!=null && promo.getCurrentPV().getEscaparate().length()>0){
					TusPromos.ut.shareContent(String.format(getString(R.string.share_promo_app), promo.getPromnombre(), promo.getCurrentPV().getPvnombre(), appPackageName));	
				}else{
					TusPromos.ut.shareContent(String.format(getString(R.string.share_promo_app), promo.getPromnombre(), promo.getCurrentPV().getPvnombre(), appPackageName));					
				}					
		}else{
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	public static class PlaceholderFragment extends Fragment {
		/**
		 * Timer started by this view, if any; it is kept apart from the static myTimer because a
		 * later fragment may replace that static reference.
		 */
		private Timer timer;

		@Override
		public void onDestroyView() {
			super.onDestroyView();
			// Each view stops its own refresh timer, which the static myTimer may no longer hold.
			if(timer!=null){
				timer.cancel();
				timer=null;
			}
		}

		public PlaceholderFragment() {

		}

		@SuppressLint("NewApi")
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {

			View v = inflater.inflate(R.layout.fragment_promos, container,
					false);
			// Reads the activity's static promo, so the view shows whichever promo the activity
			// set in onCreate.
			final Promo u = ((PromosActivity) getActivity()).getPromo();

			// A timestamp string that is parsed as a double below and compared with the promo's
			// start and end values.
			String currentTime = TusPromos.ut.getCurrentTimestamp();
			rlpager=(RelativeLayout) v.findViewById(R.id.rlpager);
			pager=(ViewPager) v.findViewById(R.id.pager);
			LinearLayout btn_reservar_canjear_layout_est = (LinearLayout) v
					.findViewById(R.id.btn_reservar_canjear_layout_est);
			final Button btn_view_estado = (Button) btn_reservar_canjear_layout_est
					.findViewById(R.id.button1);
			TextView tvViewTituloPromo_flotante = (TextView) v
					.findViewById(R.id.tv_titulo_promo_flot);
			TextView tvViewTituloPromo = (TextView) v
					.findViewById(R.id.tvViewTituloPromo);
			TextView tv_view_descrip = (TextView) v
					.findViewById(R.id.tv_view_descrip);
			TextView tvTipoOferta = (TextView) v
					.findViewById(R.id.tvViewTipoOferta);
			ImageView img_view_est = (ImageView) v
					.findViewById(R.id.imgViewPromoEst);
			TextView tvNomEstViewPromo = (TextView) v
					.findViewById(R.id.tvNomEstViewPromo);
			TextView tv_acumulable_view = (TextView) v.findViewById(R.id.tv_acumulable_view);
			TextView tv_condiciones_view = (TextView) v.findViewById(R.id.tv_condiciones_view);
			TextView tv_reemplazo=(TextView) v.findViewById(R.id.tv_reemplazo);
			tv_reemplazo.setVisibility(View.GONE);
			
			tvViewTituloPromo.setText(u.getPromnombre());			
			tvViewTituloPromo_flotante.setText(u.getPromnombre());
			// The description is parsed as HTML, and then URLs, e-mail addresses, phone numbers
			// and map addresses are turned into links.
			SpannableString descripcion = new SpannableString(Html.fromHtml(u.getPromdescripcion()));
			Linkify.addLinks(descripcion, Linkify.ALL);
			tv_view_descrip.setText(descripcion);
			
			Log.i(tag,"onCreateView estado "+u.getCupestado()+" "+u.getPromnombre());
			// The button depends on the coupon state: 1 offers a plain reservation, 5 offers
			// redemption inside the promo's dates, and any other state with a point of sale that
			// is not followed and state 0 offers follow-then-reserve. With no point of sale the
			// button is hidden, and other cases keep the layout's default button.
			if (u.getCupestado()==1){
				btn_view_estado.setText(R.string.lab_reservar);
				btn_view_estado.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
							new Reservar_Async(u,btn_view_estado).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			             } else {
			            	 new Reservar_Async(u,btn_view_estado).execute();
			             }
				}
				});

			}else
			if (u.getCupestado()==5){
				// Both comparisons are strict. For example, with start 100, end 200 and now 150
				// the redeem button is enabled; with now 50 it reads not-yet; with now 250 it
				// reads no-longer. When now equals start or end, no label is set and the button is
				// only disabled.
				if(Double.parseDouble(u.getPromfecini().toString())<Double.parseDouble(currentTime) 
				&& Double.parseDouble(u.getPromfecfin().toString())>Double.parseDouble(currentTime)){
					btn_view_estado.setText(R.string.lab_canjear);
					btn_view_estado.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							((PromosActivity)getActivity()).launchQRScanner();
						}
					});
				}else{
					if(Double.parseDouble(currentTime)<Double.parseDouble(u.getPromfecini().toString())){
						btn_view_estado.setText(R.string.lab_aun_no_canjeo);	
					}else{
						if(Double.parseDouble(currentTime)>Double.parseDouble(u.getPromfecfin().toString())){
							btn_view_estado.setText(R.string.lab_ya_no_canjeo);
						}
					}					
					btn_view_estado.setEnabled(false);					
				}					

			}else{
				if (u.getCurrentPV() !=null){
					if (u.getCurrentPV().getSiguiendo() == 0
							&& u.getCupestado()==0) {
						btn_view_estado.setText(R.string.lab_reservar);
						btn_view_estado.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
									new ReservarSeguir_Async(u,btn_view_estado).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
								} else {
									new ReservarSeguir_Async(u,btn_view_estado).execute();
								}

							}
						});
					}					
				}else{
					btn_view_estado.setVisibility(View.GONE);	
				}
			}
			TextView tv_hasta_grid_promo = (TextView) v
					.findViewById(R.id.tvViewHastaPromo);
			// Redeemable coupons show the promo end date; all others show the reservation
			// deadline. Both values are parsed as longs before formatting.
			if(u.getCupestado()==5){
				String fecha = TusPromos.ut.getDate(Long.parseLong(u.getPromfecfin()));
				tv_hasta_grid_promo.setText(String.format(
					TusPromos.applicationContext.getString(R.string.lab_hasta_el),
					fecha));				
			}else{
			    String fecha = TusPromos.ut.getDate(Long.parseLong(u.getPromfecfinreserva()));
			    tv_hasta_grid_promo.setText(String.format(
			    		   TusPromos.applicationContext.getString(R.string.lab_hasta_el),
			    		  fecha));
			}
			RelativeLayout rlViewLos100=(RelativeLayout) v.findViewById(R.id.rlViewLos100);
			final TextView tv_libres_grid_promo = (TextView) v
					.findViewById(R.id.tv_view_libres);
			final ImageView imgRowLibres = (ImageView) v
					.findViewById(R.id.imgViewLibresPromo);
			TextView tvRowSolo=(TextView) v.findViewById(R.id.tvRowSolo);
			

			// Only type 3 shows the live counter. For states other than 5, 2 and 4, a
			// PromoEstrellaLibresTask for the promo code is run at once and then every 50000 ms,
			// which is 50 seconds, until a timer is cancelled.
			if (u.getPromtipo() == 3) {
				imgRowLibres.setVisibility(View.VISIBLE);
				Log.i(tag,"u.getPromtipo() == 3");
				if(u.getCupestado() != 5 && u.getCupestado() != 2 && u.getCupestado() != 4){
					Log.i(tag,"u.getCupestado() != 5 && u.getCupestado() != 2 && u.getCupestado() != 4");
					rlViewLos100.setVisibility(View.VISIBLE);
					tv_libres_grid_promo.setVisibility(View.VISIBLE);
					tvRowSolo.setVisibility(View.VISIBLE);
					PromoEstrellaLibresTask pelt=new PromoEstrellaLibresTask(u.getPromcodigo(), tv_libres_grid_promo);
					myTimer = new Timer();
					// The same Timer is kept in the static field for the activity's onDestroy and
					// in this fragment's field for onDestroyView, so either one can stop it.
					timer = myTimer;
					myTimer.schedule(pelt, 0, 50000);
				}
				else {
					tv_libres_grid_promo.setVisibility(View.GONE);		
					tvRowSolo.setVisibility(View.INVISIBLE);
				}
			} else {
				// For type 1 the drawable depends on the scope and on whether the state is 5.
				// Scope 2 with a state other than 5 also reveals the replacement text. Other types
				// leave the image as the layout sets it.
				if (u.getPromtipo() == 1) {
					tv_libres_grid_promo.setVisibility(View.GONE);
					tvRowSolo.setVisibility(View.INVISIBLE);
					if (u.getPromambito() == 1) {
						if(u.getCupestado()==5){
							imgRowLibres.setImageDrawable(TusPromos.applicationContext
							.getResources()
							.getDrawable(
									R.drawable.bono_bienvenida_reservado));							
						}else{
							imgRowLibres.setImageDrawable(TusPromos.applicationContext
									.getResources()
									.getDrawable(
											R.drawable.bono_bienvenida));							
						}
					}else
					if (u.getPromambito() == 2) {
						if(u.getCupestado()==5){
							imgRowLibres.setImageDrawable(TusPromos.applicationContext
							.getResources()
							.getDrawable(
									R.drawable.bono_normal_reservado));							
						}else{
							imgRowLibres.setImageDrawable(TusPromos.applicationContext
									.getResources()
									.getDrawable(
											R.drawable.bono_reemplazo));
							tv_reemplazo.setVisibility(View.VISIBLE);
						}
					}else{
						//Bono normal
						if(u.getCupestado()==5){
							imgRowLibres.setImageDrawable(TusPromos.applicationContext
							.getResources()
							.getDrawable(
									R.drawable.bono_normal_reservado));							
						}else{
							imgRowLibres.setImageDrawable(TusPromos.applicationContext
									.getResources()
									.getDrawable(
											R.drawable.bono_normal));							
						}						
					}
				}
			}
			
			// Offer type 1 hides the label; 2 and 3 use fixed labels; 4 formats price1 and appends
			// a percent sign; 5 formats price1 as a price. Type 7 shows price1 raw and shrinks the
			// text by 15 px, for example from 40 px to 25 px. Other values keep the layout's text.
			if(u.getPromtipooferta()==1){
				tvTipoOferta.setVisibility(View.INVISIBLE);
			}else{
				if(u.getPromtipooferta()==2){
					tvTipoOferta.setText(TusPromos.applicationContext.getString(R.string.lab_2x1));
				}else{
					if(u.getPromtipooferta()==3){
						tvTipoOferta.setText(TusPromos.applicationContext.getString(R.string.lab_3x2));
					}else{
						if(u.getPromtipooferta()==4){
							tvTipoOferta.setText(String.format(
									TusPromos.applicationContext.getString(R.string.lab_porcentaje),
									u.getPromprecio1())+"%");
						}else{
							if(u.getPromtipooferta()==5){
								tvTipoOferta.setText(String.format(
										TusPromos.applicationContext.getString(R.string.lab_precio),
										u.getPromprecio1()));								
							}else
							if(u.getPromtipooferta()==7){
								tvTipoOferta.setText(u.getPromprecio1());
								tvTipoOferta.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTipoOferta.getTextSize() - 15);
							}
						}
					}
				}
			}
			
			// When tipo is non-zero, the order is: the stored logo, then the "tmp" logo, then a
			// download keyed by the point-of-sale id. When tipo is 0, the "tmp" logo is used, or
			// else a download into "tmp" keyed by the point-of-sale code. Either way the image
			// view is filled asynchronously.
			if(tipo !=0){
				//Buscar el logo
				if( u.getCurrentPV().getLocalLogo()!=null){
					if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
						  new LoadImageTask(img_view_est).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, u.getCurrentPV().getLocalLogo());
					}else{
						  new LoadImageTask(img_view_est).execute(u.getCurrentPV().getLocalLogo());
					}
					
				}else{
					if(u.getCurrentPV().getLocalLogo("tmp") != null){
						Log.i(tag,"u.getCurrentPV().getLocalLogo(tmp) != null");							
						if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
							new LoadImageTask(img_view_est).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, u.getCurrentPV().getLocalLogo("tmp"));
						}else{
							new LoadImageTask(img_view_est).execute(u.getCurrentPV().getLocalLogo("tmp"));
						}
					}else{
						if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
							new DownloadFileToDeviceTask(u.getCurrentPV().getPvlogo(), Integer.toString(u.getCurrentPV().getId()),"image",u.getCurrentPV(),img_view_est).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
						}else{
							new DownloadFileToDeviceTask(u.getCurrentPV().getPvlogo(), Integer.toString(u.getCurrentPV().getId()),"image",u.getCurrentPV(),img_view_est).execute();
						}
					}
				}
			}else{
				if (u.getCurrentPV().getLocalLogo("tmp") != null) {
					Log.i(tag,"u.getCurrentPV().getLocalLogo(tmp) != null");
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						new LoadImageTask(img_view_est)
								.executeOnExecutor(
										AsyncTask.THREAD_POOL_EXECUTOR,
										u.getCurrentPV()
												.getLocalLogo("tmp"));
					} else {
						new LoadImageTask(img_view_est).execute(u
								.getCurrentPV().getLocalLogo("tmp"));
					}
				} else {
					Log.i(tag,"u.getCurrentPV().getLocalLogo(tmp) == null");
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						new DownloadFilePathToDeviceTask(u.getCurrentPV().getPvlogo(),
							u.getCurrentPV().getPvcodigo(),	"tmp","image",
								u.getCurrentPV(), img_view_est).executeOnExecutor(
							AsyncTask.THREAD_POOL_EXECUTOR);
					} else {
						new DownloadFilePathToDeviceTask(u.getCurrentPV().getPvlogo(),
							u.getCurrentPV().getPvcodigo(),"tmp","image",
						    u.getCurrentPV(),img_view_est).execute();
					}
				}
			}
			tvNomEstViewPromo.setText(u.getCurrentPV().getPvnombre());
			// Any non-zero acumulable value selects the stackable wording; only 0 selects the
			// non-stackable one.
			if(u.getAcumulable()==0){
				tv_acumulable_view.setText("Esta oferta no es acumulable a otras ofertas en vigor.");
			}else{
				tv_acumulable_view.setText("Esta oferta si es acumulable a otras ofertas en vigor.");
			}			
			// The conditions view is cleared when there are no conditions, so it does not keep the
			// layout's placeholder.
			if(u.getCondiciones()!=null && u.getCondiciones().length()>0){
				tv_condiciones_view.setText(u.getCondiciones());
			}else{
				tv_condiciones_view.setText("");
			}
			//Multimedia
			titleIndicator=(LinePageIndicator) v.findViewById(R.id.indicator);
			// Started last, after the static pager views are assigned, because its onPostExecute
			// reads them.
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
				new Get_Multimedia(u).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}else{
				new Get_Multimedia(u).execute();
			}
			return v;
		}
		/**
		 * Loads the promo's multimedia in the background and then hands the featured list to a
		 * download task that fills the pager.
		 */
		public class Get_Multimedia extends AsyncTask<Void, Void, Void> {
			private Promo u;
			public Get_Multimedia(Promo u) {
				this.u=u;
			}

			@Override
			protected void onPreExecute() {

			}

			@Override
			protected Void doInBackground(Void... params) {
				Multimedia mult;
				// For each kind, "MULTIMEDIA" and then "ESTUDIOS", the newest stored modification
				// timestamp is used to fetch items from the server, each fetched item is inserted,
				// and the active items are reread from the database. The server results therefore
				// only feed the database, and the lists hold the database rows.
				destacados= new ArrayList<Multimedia>();
				// The database queries use the static promo, while the synthetic first item below
				// uses the promo given to the constructor.
				String timestamp=MultimediaAccesoBD.getMaxTimestampModif("MULTIMEDIA", promo.getCurrentPV().getPvcodigo(),promo.getPromcodigo());
				destacados=TusPromos.act.listarMultimedia("MULTIMEDIA", timestamp, promo.getPromcodigo());
				if(destacados!=null){
					for(int i=0;i<destacados.size();i++){
						mult=destacados.get(i);
						Log.i(tag, "MULT Multimedia "+mult.getMult_id()+" "+mult.getComercioid()+" "+mult.getPromoid());
						MultimediaAccesoBD.insertarMultimedia(mult);						
					}
				}
				destacados=MultimediaAccesoBD.listarMultimediaActivosPromo("MULTIMEDIA", 1, promo.getCurrentPV().getPvcodigo(), promo.getPromcodigo());				
				encuestas= new ArrayList<Multimedia>();
				timestamp=MultimediaAccesoBD.getMaxTimestampModif("ESTUDIOS",promo.getCurrentPV().getPvcodigo(), promo.getPromcodigo());
				encuestas=TusPromos.act.listarMultimedia("ESTUDIOS", timestamp, promo.getPromcodigo());	
                if(encuestas !=null){
                	for(int i=0;i<encuestas.size();i++){
                		mult=encuestas.get(i);
                		Log.i(tag, "ENC Multimedia "+mult.getMult_id()+" "+mult.getComercioid()+" "+mult.getPromoid());
                		MultimediaAccesoBD.insertarMultimedia(mult);
                	}						
		        }
		        encuestas=MultimediaAccesoBD.listarMultimediaActivosPromo("ESTUDIOS", 1, promo.getCurrentPV().getPvcodigo(), promo.getPromcodigo());
				// A synthetic image item is put first in the featured list: the promo image if it
				// is non-empty, otherwise the point-of-sale logo. If neither exists, no item is
				// added. Its id is "mult" plus the point-of-sale code.
				if(u.getPromimage()!=null &&u.getPromimage().length()>0){
					Multimedia m= new Multimedia();
					m.setMult_id("mult"+u.getCurrentPV().getPvcodigo());
					m.setFormato("image");
					m.setThumbnail(u.getPromimage());
					m.setUrl(u.getPromimage());
					destacados.add(0, m);
				}else
				if(u.getCurrentPV().getPvlogo()!=null &&u.getCurrentPV().getPvlogo().length()>0){
					Multimedia m= new Multimedia();
					m.setMult_id("mult"+u.getCurrentPV().getPvcodigo());
					m.setFormato("image");
					m.setThumbnail(u.getCurrentPV().getPvlogo());
					m.setUrl(u.getCurrentPV().getPvlogo());
					destacados.add(0, m);
				}
		
				return null;
			}

			@SuppressLint("NewApi")
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				Log.i(tag, "Encuestas.size() == "+encuestas.size());
				 // The fragment may have been detached while the task ran; with no activity there
				 // is no FragmentManager for the adapter, so the pager is left untouched.
				 if (PlaceholderFragment.this.getActivity() != null) {	
					if(rlpager !=null && pager!=null &&titleIndicator!=null){
					   rlpager.setVisibility(View.VISIBLE);
					   pager.setVisibility(View.VISIBLE);
					   titleIndicator.setVisibility(View.VISIBLE);
				    }
					TutorialFragmentPagerAdapter adapter = new TutorialFragmentPagerAdapter(PlaceholderFragment.this.getActivity().getSupportFragmentManager());
					if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
						// The trailing 0 and the adapter, indicator and pager go to the download
						// task, which takes over filling the pager from the featured list.
						new DownloadFileMultimediaPathToDeviceTask(destacados,
								u.getCurrentPV(), PlaceholderFragment.this.getActivity(), 
								adapter, titleIndicator, pager,0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					}else{
						new DownloadFileMultimediaPathToDeviceTask(destacados,
								u.getCurrentPV(), PlaceholderFragment.this.getActivity(), 
								adapter, titleIndicator, pager,0).execute();
					}
				}

			}
		}
		
		/**
		 * Reserves the coupon of a state-1 promo while a blocking popup is shown, then switches
		 * the button to redemption or to a date notice.
		 */
		public class Reservar_Async extends AsyncTask<Void, Void, Sinc_Respuesta_ReservaCupon> {
			private Promo u;
			private Button btn_view_estado;
			private AlertDialog alert;
			private View v;
			private int res;
			private TextView text;
			
			public Reservar_Async(Promo u, Button btn_view_estado) {
				// The dialog is built in the constructor, so the task must be created while the
				// fragment is attached to an activity.
				this.alert = new AlertDialog.Builder(PlaceholderFragment.this.getActivity()).create();
				this.u=u;
				this.btn_view_estado=btn_view_estado;
			}
			
			@Override
			protected void onPreExecute() {
				LayoutInflater inflater = PlaceholderFragment.this.getActivity().getLayoutInflater();
				v = inflater.inflate( R.layout.popupupdown, null);
				alert.setView(v);
		    	alert.setInverseBackgroundForced(true);
				alert.setIcon(R.drawable.ic_launcher);
				alert.setTitle(R.string.app_name);
				// The popup cannot be cancelled and its own button is hidden, so only
				// onPostExecute closes it. The promo button is disabled meanwhile to block a
				// second reservation.
				alert.setCancelable(false);
				text = (TextView) v.findViewById(R.id.TextView01);
				text.setText(String.format(getString(R.string.popup_reservando_promo),u.getPromnombre()));
				((Button)v.findViewById(R.id.btn1popup)).setVisibility(View.GONE);
				alert.show();
				btn_view_estado.setEnabled(false);
			}

			@SuppressLint("NewApi")
			@Override
			protected Sinc_Respuesta_ReservaCupon doInBackground(Void... params) {
				// These checks only log missing values; the call below still runs, and a null
				// point of sale fails at the next check.
				if(u.getCupcodigo()==null){
					Log.i(tag,"u.getCupcodigo() == null");
				}
				if(u.getPromcodigo()==null){
					Log.i(tag,"u.getPromcodigo() == null");
				}
				if(u.getCurrentPV()==null){
					Log.i(tag,"u.getCurrentPV() == null");
				}
				if(u.getCurrentPV().getPvcodigo()==null){
					Log.i(tag,"u.getCurrentPV().getPvcodigo() == null");
				}
				return TusPromos.act.reservarCuponPromocion(u.getCupcodigo(),u.getPromcodigo(),u.getCurrentPV().getPvcodigo());		
			}

			@Override
			protected void onPostExecute(Sinc_Respuesta_ReservaCupon srrc) {
				super.onPostExecute(srrc);	
				// A non-null response counts as success. The returned dates and state are copied
				// into the promo and saved, and the button follows the same date window as in
				// onCreateView.
				if (srrc != null) {
					u.setCupfecmodif(srrc.getFecha_modif());
					u.setCupfecreserva(srrc.getFecha_reservado());
					u.setCupestado(srrc.getEstado());
					PromoAccesoBD.updatePromoReserva(u);
					String currentTime = TusPromos.ut.getCurrentTimestamp();
					TusPromos.alert = new Alerta(201, String.format(
							getString(R.string.alert_reservar), u.getPromnombre()),15);
					TusPromos.alert.show();
					btn_view_estado.setText(R.string.lab_canjear);
					if(Double.parseDouble(u.getPromfecini().toString())<Double.parseDouble(currentTime) 
					&& Double.parseDouble(u.getPromfecfin().toString())>Double.parseDouble(currentTime)){
						btn_view_estado.setText(R.string.lab_canjear);
						btn_view_estado.setEnabled(true);
						btn_view_estado.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								((PromosActivity)getActivity()).launchQRScanner();
							}
						});
					}else{
						if(Double.parseDouble(currentTime)<Double.parseDouble(u.getPromfecini().toString())){
							btn_view_estado.setText(R.string.lab_aun_no_canjeo);	
						}else{
							if(Double.parseDouble(currentTime)>Double.parseDouble(u.getPromfecfin().toString())){
								btn_view_estado.setText(R.string.lab_ya_no_canjeo);
							}
						}					
						btn_view_estado.setEnabled(false);					
					}					
				} else {
					// On failure, whatever alert TusPromos.alert currently holds is shown, and the
					// button is enabled again so the user can retry.
					TusPromos.alert.show();
					btn_view_estado.setEnabled(true);					
				}
				// The popup is dismissed on both paths.
				alert.dismiss();
			}

		}
		
		/**
		 * Follows the point of sale and then reserves the coupon for a state-0 promo. It returns a
		 * non-null string only when both steps succeed.
		 */
		public class ReservarSeguir_Async extends AsyncTask<Void, Void, String> {
			private Promo u;
			private Button btn_view_estado;
			private AlertDialog alert;
			private View v;
			private int res;
			private TextView text;
			
			private Promo recargada;
			public ReservarSeguir_Async(Promo u, Button btn_view_estado) {
				this.alert = new AlertDialog.Builder(PlaceholderFragment.this.getActivity()).create();
				this.u=u;
				this.btn_view_estado=btn_view_estado;
			}
			
			@Override
			protected void onPreExecute() {
				LayoutInflater inflater = PlaceholderFragment.this.getActivity().getLayoutInflater();
				v = inflater.inflate( R.layout.popupupdown, null);
				alert.setView(v);
		    	alert.setInverseBackgroundForced(true);
				alert.setIcon(R.drawable.ic_launcher);
				alert.setTitle(R.string.app_name);
				alert.setCancelable(false);
				text = (TextView) v.findViewById(R.id.TextView01);
				text.setText(String.format(getString(R.string.popup_reservando_promo),u.getPromnombre()));
				((Button)v.findViewById(R.id.btn1popup)).setVisibility(View.GONE);
				alert.show();
				btn_view_estado.setEnabled(false);
			}

			@SuppressLint("NewApi")
			@Override
			protected String doInBackground(Void... params) {
				String res=null;
				// Each step runs only when the previous one succeeded: follow, mark as followed,
				// store the point of sale, sync establishments and promos, reload the promo, then
				// reserve. The reload is needed because the coupon code used for the reservation
				// comes from the synced row.
				Sinc_Respuesta_FollowEst srfe = TusPromos.act.followEstablecimiento(u.getCurrentPV().getPvcodigo());
				if(srfe!=null){
					u.getCurrentPV().setSiguiendo(1);
					if(EstablecimientoAccesoBD.insertarEstablecimiento(u.getCurrentPV())!=-1){
						TusPromos.act.sincronizarEstablecimientosAll();
						TusPromos.act.sincronizarPromosAll();
						// This overwrites the shared static promo, so later reads through getPromo
						// and in onActivityResult see the reloaded copy.
						promo=PromoAccesoBD.getPromoFromPromcodigo(u.getPromcodigo());
						recargada=promo;
						if(promo !=null){
							Sinc_Respuesta_ReservaCupon srrc = TusPromos.act.reservarCuponPromocion(promo.getCupcodigo(), promo.getPromcodigo(), promo.getCurrentPV().getPvcodigo());
							if (srrc != null) {
								promo.setCupfecmodif(srrc.getFecha_modif());
								promo.setCupfecreserva(srrc.getFecha_reservado());
								promo.setCupestado(srrc.getEstado());
								PromoAccesoBD.updatePromoReserva(promo);
								// onPostExecute takes the non-null follow modification date as
								// success, so it is given only once the coupon is reserved.
								res=srfe.getSegfechamodif();
							}
						}
					}
				}
				
				return res;			
			}

			@Override
			protected void onPostExecute(String srrc) {
				super.onPostExecute(srrc);	
				// The reloaded promo also becomes this activity's own promo, so the next onResume
				// restores it rather than the stale one from the intent.
				if (recargada != null && getActivity() != null) {
					((PromosActivity)getActivity()).promoPropia = recargada;
				}
				if (srrc != null) {
					btn_view_estado.setText(R.string.lab_canjear);
					String currentTime = TusPromos.ut.getCurrentTimestamp();
					// The button's dates are taken from the promo given to the constructor, not
					// from the reloaded copy.
					if(Double.parseDouble(u.getPromfecini().toString())<Double.parseDouble(currentTime) 
					&& Double.parseDouble(u.getPromfecfin().toString())>Double.parseDouble(currentTime)){
						btn_view_estado.setText(R.string.lab_canjear);
						btn_view_estado.setEnabled(true);
						btn_view_estado.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								((PromosActivity)getActivity()).launchQRScanner();
							}
						});
					}else{
						if(Double.parseDouble(currentTime)<Double.parseDouble(u.getPromfecini().toString())){
							btn_view_estado.setText(R.string.lab_aun_no_canjeo);	
						}else{
							if(Double.parseDouble(currentTime)>Double.parseDouble(u.getPromfecfin().toString())){
								btn_view_estado.setText(R.string.lab_ya_no_canjeo);
							}
						}					
						btn_view_estado.setEnabled(false);					
					}					
				} else {
					TusPromos.alert.show();					
				}
				// On failure the button is enabled again for a retry; on success it keeps the
				// state the date check gave it.
				if (srrc == null) {
					btn_view_estado.setEnabled(true);
				}
				alert.dismiss();
			}

		}
		
	}

	/**
	 * Returns the shared static promo, which can belong to another PromosActivity until this one's
	 * onResume runs.
	 */
	public Promo getPromo() {
		return promo;
	}

	/**
	 * Updates both the shared promo and this instance's copy, so the value survives the restore in
	 * onResume.
	 */
	public void setPromo(Promo promo) {
		PromosActivity.promo = promo;
		promoPropia = promo;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The static promo may belong to a screen opened later; this screen's own promo is put back.
		promo = promoPropia;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops only the timer held in the static field, then drops its scheduled tasks and the
		// reference.
		if(myTimer!=null){
			myTimer.cancel();
			myTimer.purge();
			myTimer=null;
		}
	}
	
	/**
	 * Reports the static promo as visited when the activity is created and logs whether the report
	 * succeeded; it changes no view.
	 */
	public class Visitar_Promo_Async extends AsyncTask<Void, Void, Void>{
		@Override
		protected void onPreExecute() {
			
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Reads the static promo when the task runs, so it assumes onCreate has already set a
			// non-null promo.
			if (TusPromos.act.staVisitarPromo(promo.getPromcodigo())) {
				TusPromos.lw.writeStringLog(tag, "Marcado como visitada "+promo.getPromcodigo());
			}
			else{
				TusPromos.lw.writeStringLog(tag, "No se ha podido marcar como visitada "+promo.getPromcodigo());			
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
		}		
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("resultado","request: " + requestCode +", resultCode: "+resultCode);
        switch(requestCode) {
        // Results for this request code are only logged; nothing is redeemed.
        case ZXING_QR_SCANNER_REQUEST:
            if (resultCode == RESULT_OK) {
            	String contents = data.getStringExtra("SCAN_RESULT");
            	String format = data.getStringExtra("SCAN_RESULT_FORMAT");
            	Log.i(tag,"Scan "+contents+" "+format);
            } else if (resultCode == RESULT_CANCELED) {
            	Log.i(tag,"Scan unsuccessful");
            }
            break;
        case ZBAR_QR_SCANNER_REQUEST:
            if (resultCode == RESULT_OK) {
            	String codigo=data.getStringExtra(ZBarConstants.SCAN_RESULT);
            	
				// The redemption request carries the promo code, the point-of-sale code, the
				// current timestamp as the use date and the scanned text. The call runs in this
				// callback, not in an AsyncTask.
				Sinc_Envio_Cupon sec = new Sinc_Envio_Cupon();
				sec.setPromocion(promo.getPromcodigo());
				sec.setPuntoventa(promo.getCurrentPV().getPvcodigo());
				sec.setFechauso(TusPromos.ut.getCurrentTimestamp());
				sec.setQrcodec(codigo);
				Sinc_Respuesta_CanjeoCupon srcc = TusPromos.act.canjearCuponPromocion(promo.getCupcodigo(), sec);
				// On success the returned dates and state are saved, and the redeemed screen opens
				// with the promo and the follow-up coupon code. This activity then finishes.
				if (srcc != null) {
					promo.setCupfecmodif(srcc.getFecha_modif());
					promo.setCupfecval(srcc.getFecha_uso());
					promo.setCupestado(srcc.getEstado());
					promo.setCupfecuso(srcc.getFecha_uso());
					PromoAccesoBD.updatePromoCanjeo(promo);
					Intent intent= new Intent(this, PromoCanjeadaActivity.class);
					intent.putExtra("promo", promo);
					intent.putExtra("codreplique", srcc.getCodreplique());
					startActivity(intent);	
					finish();
				}else{
					// When the stored alert's code is none of the six listed, the coupon is set to
					// state 4 locally with the use date, saved, and the redeemed screen opens
					// without a follow-up code. The alert is then replaced with the not-validated
					// message. For the six listed codes nothing is changed and only the existing
					// alert is shown.
					if(TusPromos.alert.getCodigo()!=401 && TusPromos.alert.getCodigo()!=404 && TusPromos.alert.getCodigo()!=409 && TusPromos.alert.getCodigo()!=410 && TusPromos.alert.getCodigo()!=422 && TusPromos.alert.getCodigo()!=500){
						promo.setCupestado(4);
						promo.setCupfecuso(sec.getFechauso());
						PromoAccesoBD.updatePromoCanjeo(promo);
						Intent intent= new Intent(this, PromoCanjeadaActivity.class);
						intent.putExtra("promo", promo);
						startActivity(intent);
						finish();
						TusPromos.alert = new Alerta(201, getText(R.string.alert_no_validado_cupon_promo).toString(), 19);
					}
					TusPromos.alert.show();			
				}                
             } else if(resultCode == RESULT_CANCELED && data != null) {
                // A cancelled scan that carries data turns the scanner's error text into an alert,
                // which is shown at once; a cancel without data does nothing.
                String error = data.getStringExtra(ZBarConstants.ERROR_INFO);
                if(!TextUtils.isEmpty(error)) {
                	TusPromos.alert= new Alerta(201, error,19);
                	 
                } else{
                	TusPromos.alert= new Alerta(201, error, 19);                	
                }
                TusPromos.alert.show();
             }
             break;
        }
    }
}
