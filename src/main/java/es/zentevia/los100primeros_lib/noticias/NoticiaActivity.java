/*
 * Shows one promotion passed in the launching intent and lets the user open its survey or redeem
 * its coupon by scanning a QR code. onCreate stores the promotion in static fields, reports the
 * visit on a background task and attaches a fragment that renders the title, linked HTML
 * description, end date and offer label. The fragment then starts Get_Multimedia, which syncs
 * highlighted media and surveys through the local database and fills the static lists read by the
 * menu and the media pager. Views, menu and lists are static, so the activity, fragment and tasks
 * all share them, and onDestroy clears the view and menu references that the tasks check for null.
 * onActivityResult collects speech, ZBar and ZXing results.
 */
package es.zentevia.los100primeros_lib.noticias;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.viewpagerindicator.LinePageIndicator;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.bd.MultimediaAccesoBD;
import es.zentevia.los100primeros_lib.bd.PromoAccesoBD;
import es.zentevia.los100primeros_lib.multimedia.Multimedia;
import es.zentevia.los100primeros_lib.promos.Promo;
import es.zentevia.los100primeros_lib.promos.PromoCanjeadaActivity;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Envio_Cupon;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_CanjeoCupon;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_ReservaCupon;
import es.zentevia.los100primeros_lib.tutorial.TutorialFragmentPagerAdapter;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadFileMultimediaPathToDeviceTask;

import java.util.ArrayList;
import java.util.List;

public class NoticiaActivity extends ActionBarActivity {

	/**
	 * Tag for both Log and the TusPromos.lw log entries.
	 */
	private static final String tag = NoticiaActivity.class.getName();
	private static final int ZBAR_SCANNER_REQUEST = 0;
	/**
	 * Its result starts coupon redemption in onActivityResult.
	 */
	private static final int ZBAR_QR_SCANNER_REQUEST = 1;
	/**
	 * Its result is only logged.
	 */
	private static final int ZXING_QR_SCANNER_REQUEST = 2;
	/**
	 * Its result is written into et_msj.
	 */
	private static final int REQ_CODE_SPEECH_INPUT = 100;
	/**
	 * Shared by the activity, the fragment and every task; replaced from the intent on each
	 * onCreate.
	 */
	private static Promo promo;
	/**
	 * Read from the "tipo" extra, 0 when absent.
	 */
	private static int tipo = 0;
	
	/**
	 * Highlighted media, replaced by Get_Multimedia and handed to the download task; a promotion
	 * image or logo may be put at index 0.
	 */
	private static List<Multimedia> destacados = new ArrayList<Multimedia>();
	/**
	 * Surveys; the first one's URL is opened from the menu, and an empty list keeps the menu item
	 * hidden.
	 */
	private static List<Multimedia> encuestas = new ArrayList<Multimedia>();
	
	private static EditText et_msj;
	
	/**
	 * Set by the fragment's onCreateView and cleared in onDestroy, so background tasks must check
	 * for null.
	 */
	private static ViewPager pager;
	private static RelativeLayout rlpager;
	private static LinePageIndicator titleIndicator;
	
	/**
	 * Kept so Get_Multimedia can change the first item's visibility after it finishes.
	 */
	private static Menu menu;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_noticias);
		
		TusPromos.setTrackerScreen(this.getClass().getName());
		
		//Seteo el contexto actual para el uso en otras clases
		TusPromos.activity = this;
		
		// getParcelableExtra gives null when the "promo" extra is missing, and the next
		// getPromnombre call would then throw.
		promo = (Promo)this.getIntent().getParcelableExtra("promo");
		tipo = this.getIntent().getIntExtra("tipo", 0);
		
		Toolbar toolbar_img = (Toolbar) findViewById(R.id.toolbar_img);
		TextView toolbar_tv = (TextView)findViewById(R.id.toolbar_tv);
		toolbar_tv.setText(promo.getPromnombre());
		setSupportActionBar(toolbar_img);
		
	    final ActionBar ab = getSupportActionBar();
	    // Habilito el icono como acción hacia el Home
	    ab.setDisplayHomeAsUpEnabled(true);
        ab.setIcon(R.drawable.ic_launcher);
        
        // executeOnExecutor exists from Honeycomb on; the thread pool lets this run alongside
        // Get_Multimedia instead of queuing behind it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        	new Visitar_Promo_Async().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);  
        else 
        	new Visitar_Promo_Async().execute(); 

		// On recreation the fragment manager restores the existing fragment, so adding it again
		// would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PlaceholderFragmentDistribuidor()).commit();
		}
	}
	
	/**
	 * Reports the visit with the promotion code through TusPromos.act.staVisitarPromo; the boolean
	 * result only changes the log message.
	 */
	public class Visitar_Promo_Async extends AsyncTask<Void, Void, Void>{

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Void doInBackground(Void... params) {

			if(TusPromos.act.staVisitarPromo(promo.getPromcodigo()))
				TusPromos.lw.writeStringLog(tag, "Marcado como visitada " + promo.getPromcodigo());
			else
				TusPromos.lw.writeStringLog(tag, "No se ha podido marcar como visitada " + promo.getPromcodigo());
			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
		}
	}
	
	  /**
	   * The first item stays hidden until Get_Multimedia finds at least one survey.
	   */
	  @Override
	  public boolean onCreateOptionsMenu(Menu optionsMenu) {
	    getMenuInflater().inflate(R.menu.promos, optionsMenu);
	    menu = optionsMenu;
	    menu.getItem(0).setVisible(false);
	    return true;
	  }
	  
	 /**
	  * Home closes the screen; launch_encuesta opens the first survey URL, or shows an alert when
	  * no survey is loaded; other items go to the superclass.
	  */
	 @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
		boolean res = true;
	        	     
	        if (item.getItemId() == android.R.id.home) {
	            finish();
	        }else if(item.getItemId() == R.id.launch_encuesta){
	        	if(encuestas.size() > 0){
	        		TusPromos.ut.goToWeb(encuestas.get(0).getUrl());
	        	}else{
					// Replaces the shared TusPromos.alert, so later code that reads it sees this
					// one.
					TusPromos.alert = new Alerta(
							201,
							getText(R.string.lab_promo_encuesta).toString(),
							17);
					TusPromos.alert.show();	        		
	        	}
	        }else {
	        	res = super.onOptionsItemSelected(item);
	        }
	        	   
	        return res;
	    }
	
	/**
	 * Static references would otherwise keep this activity's views alive after it is destroyed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		et_msj = null;
		pager = null;
		rlpager = null;
		titleIndicator = null;
		menu = null;
	}

	public Promo getPromo() {
		return promo;
	}

	/**
	 * Writes the static field, so every instance and running task sees the new promotion.
	 */
	public void setPromo(Promo promo) {
		NoticiaActivity.promo = promo;
	}

	/**
	 * Static nested class with a public no-argument constructor, which the fragment manager needs
	 * to recreate it after a configuration change.
	 */
	public static class PlaceholderFragmentDistribuidor extends Fragment {

		public PlaceholderFragmentDistribuidor() {
		}
		
		@SuppressLint("NewApi")
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {

			View v;
			v = inflater.inflate(R.layout.fragment_noticia,
					container, false);
				
			// Requires the host to be NoticiaActivity.
			Promo u = ((NoticiaActivity)getActivity()).getPromo();
			
			TusPromos.ut.getCurrentTimestamp();
			
			// Stored in the static fields that Get_Multimedia reads in onPostExecute.
			rlpager = (RelativeLayout)v.findViewById(R.id.rlpager);
			pager = (ViewPager) v.findViewById(R.id.pager);
			
	        TextView tvViewTituloPromo = (TextView) v.findViewById(R.id.tvViewTituloPromo);
	        TextView tv_view_descrip = (TextView) v.findViewById(R.id.tv_view_descrip);
	        TextView tvTipoOferta = (TextView) v.findViewById(R.id.tvViewTipoOferta);
	        
	        tvViewTituloPromo.setText(u.getPromnombre());
	        
	        // fromHtml turns the description markup into styled text; wrapping it in a
	        // SpannableString lets Linkify add clickable spans for web, email, phone and map text.
	        SpannableString s = new SpannableString(Html.fromHtml(u.getPromdescripcion()));
	        Linkify.addLinks(s, Linkify.ALL);
	        tv_view_descrip.setText(s);
	        
	        TextView tv_hasta_grid_promo = (TextView)v.findViewById(R.id.tvViewHastaPromo);
	        // State 5 shows the promotion's end date, any other state the reservation deadline;
	        // both are numeric strings, and Long.parseLong throws on null or non-numeric text.
	        if(u.getCupestado() == 5){//Canjeado
	        	String fecha = TusPromos.ut.getDate(Long.parseLong(u.getPromfecfin()));
	        	tv_hasta_grid_promo.setText(String.format(TusPromos.applicationContext.getString(R.string.lab_hasta_el), fecha));
	        }else{
	        	String fecha = TusPromos.ut.getDate(Long.parseLong(u.getPromfecfinreserva()));
	        	tv_hasta_grid_promo.setText(String.format(TusPromos.applicationContext.getString(R.string.lab_hasta_el), fecha));
	        }
	        
	        //Tipo de oferta
	        if(u.getPromtipooferta() == 1){
	        	
	        	// INVISIBLE keeps the label's space in the layout; offer types other than 1 to 5
	        	// and 7 leave the label as inflated.
	        	tvTipoOferta.setVisibility(TextView.INVISIBLE);
	        	
	        }else if(u.getPromtipooferta() == 2){
	        	
	        	tvTipoOferta.setText(TusPromos.applicationContext.getString(R.string.lab_2x1));
	        	
	        }else if(u.getPromtipooferta() == 3){
	        	
	        	tvTipoOferta.setText(TusPromos.applicationContext.getString(R.string.lab_3x2));
	        	
	        }else if(u.getPromtipooferta() == 4){
	        	
	        	// The price value is formatted into the percentage label and a literal "%" is
	        	// appended after it.
	        	tvTipoOferta.setText(String.format(TusPromos.applicationContext.getString(R.string.lab_porcentaje), u.getPromprecio1())+"%");
	        	
	        }else if(u.getPromtipooferta() == 5){
	        	
	        	tvTipoOferta.setText(String.format(TusPromos.applicationContext.getString(R.string.lab_precio), u.getPromprecio1()));

	        }else if(u.getPromtipooferta() == 7){
	        	
	        	tvTipoOferta.setText(u.getPromprecio1());
	        	// getTextSize returns pixels, so the size is set in pixels too; a 45 px label
	        	// becomes 30 px.
	        	tvTipoOferta.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTipoOferta.getTextSize()-15);
	        }
	        
			titleIndicator = (LinePageIndicator)v.findViewById(R.id.indicator);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            	new Get_Multimedia(u).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);  
            else 
            	new Get_Multimedia(u).execute(); 
	
	        return v;
		}
		
		/**
		 * Reserves the coupon: a non-cancelable progress dialog and a disabled button cover the
		 * request, and on success the new dates and state are saved and the button is relabelled
		 * for redemption.
		 */
		public class Reservar_Async extends AsyncTask<Void, Void, Sinc_Respuesta_ReservaCupon> {
			
			private Promo u;
			private TextView text;
			private int res;
			private View v;
			/**
			 * Built when the task is constructed, so getActivity() must be non-null at that time.
			 */
			private AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
			private Button btn_view_estado;
			
			public Reservar_Async(Promo u, Button btn) {
				this.u = u;
				this.btn_view_estado = btn;
			}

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
	    		text.setText(String.format(getString(R.string.popup_reservando_promo), u.getPromnombre()));
	    		
	    		//Oculto los botones para que no se puedan ejecutar otras acciones
	    		Button btn1popup = (Button)v.findViewById(R.id.btn1popup);
	    		btn1popup.setVisibility(Button.GONE);
	    		
	    		alert.show();

	    		// Disabled so a second reservation cannot start while this one runs; re-enabled
	    		// only on failure.
	    		btn_view_estado.setEnabled(false);
	        }
			
			@SuppressLint("NewApi")
			@Override
			protected Sinc_Respuesta_ReservaCupon doInBackground(Void... params) {
				// These checks only log the missing identifiers; the request below still runs.
				if(u.getCupcodigo() == null)
					Log.i(tag, "u.getCupcodigo() == null");
				
				if(u.getPromcodigo() == null)
					Log.i(tag, "u.getPromcodigo() == null");
				
				if(u.getCurrentPV() == null)
					Log.i(tag, "u.getCurrentPV() == null");
				
				if(u.getCurrentPV().getPvcodigo() == null)
					Log.i(tag, "u.getCurrentPV().getPvcodigo() == null");
				
				// A null response is treated as a failed reservation in onPostExecute.
				return TusPromos.act.reservarCuponPromocion(u.getCupcodigo(), u.getPromcodigo(), u.getCurrentPV().getPvcodigo());
			}
			
			@Override
			protected void onPostExecute(Sinc_Respuesta_ReservaCupon srrc) {
				super.onPostExecute(srrc);
				
				if(srrc != null){
					
					 u.setCupfecmodif(srrc.getFecha_modif());
					 u.setCupfecreserva(srrc.getFecha_reservado());
					 u.setCupestado(srrc.getEstado());		
					 
					 // Saves the reserved state that the later redemption step relies on.
					 PromoAccesoBD.updatePromoReserva(u);//Lo guardamos como reservado para hacer el canje
					 btn_view_estado.setText(R.string.lab_canjear);
					
				}else{
					// Shows whatever alert is currently stored in TusPromos.alert.
					TusPromos.alert.show();
					btn_view_estado.setEnabled(true);
				}
				
				alert.dismiss();
			}
		}

		/**
		 * For each type ("MULTIMEDIA" into destacados, "ESTUDIOS" into encuestas) it takes the
		 * newest local modification timestamp, asks the server for items after it, stores each one
		 * and reloads the active items from the database, so the lists hold both older and newly
		 * fetched rows.
		 */
		public class Get_Multimedia extends AsyncTask<Void, Void, Void>{

	        private Promo u;
	        
			public Get_Multimedia(Promo u) {
				this.u = u;
			}

			@Override
			protected void onPreExecute() {
			}

			@Override
			protected Void doInBackground(Void... params) {
				
				destacados = new ArrayList<Multimedia>();
				
				String timestamp = MultimediaAccesoBD.getMaxTimestampModif("MULTIMEDIA", promo.getCurrentPV().getPvcodigo(), promo.getPromcodigo());
				
				// May return null, which skips the insert loop.
				destacados = TusPromos.act.listarMultimedia("MULTIMEDIA", timestamp, promo.getPromcodigo());
				
				Multimedia mult;
				if(destacados != null){
					for (int i = 0; i < destacados.size(); i++) {
						mult = destacados.get(i);
						MultimediaAccesoBD.insertarMultimedia(mult);
					}
				}
				
				destacados = MultimediaAccesoBD.listarMultimediaActivosPromo("MULTIMEDIA", 1, promo.getCurrentPV().getPvcodigo(), promo.getPromcodigo());
				
				//Ahora las encuestas
				encuestas = new ArrayList<Multimedia>();
				
				timestamp = MultimediaAccesoBD.getMaxTimestampModif("ESTUDIOS", promo.getCurrentPV().getPvcodigo(), promo.getPromcodigo());
				
				encuestas = TusPromos.act.listarMultimedia("ESTUDIOS", timestamp, promo.getPromcodigo());
				
				if(encuestas != null){
					for (int i = 0; i < encuestas.size(); i++) {
						mult = encuestas.get(i);
						MultimediaAccesoBD.insertarMultimedia(mult);
					}
				}
								
				encuestas = MultimediaAccesoBD.listarMultimediaActivosPromo("ESTUDIOS", 1, promo.getCurrentPV().getPvcodigo(), promo.getPromcodigo());
				
				// The promotion image wins over the point-of-sale logo; either becomes the first
				// page with the id "mult" plus the point-of-sale code, for example "mult12" for
				// code "12".
				if((u.getPromimage() != null) && (u.getPromimage().length() > 0)){
					mult = new Multimedia();
					mult.setMult_id("mult" + u.getCurrentPV().getPvcodigo());
					mult.setFormato("image");
					mult.setThumbnail(u.getPromimage());
					mult.setUrl(u.getPromimage());
					destacados.add(0, mult);
				}else if((u.getCurrentPV().getPvlogo() != null) && (u.getCurrentPV().getPvlogo().length() > 0)){
					mult = new Multimedia();
					mult.setMult_id("mult" + u.getCurrentPV().getPvcodigo());
					mult.setFormato("image");
					mult.setThumbnail(u.getCurrentPV().getPvlogo());
					mult.setUrl(u.getCurrentPV().getPvlogo());
					destacados.add(0, mult);
				}
				
				return null;
			}

	        @SuppressLint("NewApi")
			@Override
	        protected void onPostExecute(Void result) {

	        	super.onPostExecute(result);
	            
	        	// menu is null when the options menu was not created yet or the activity was
	        	// destroyed.
	        	if(encuestas.size() > 0 && (menu != null))
	        		menu.getItem(0).setVisible(true);
	        	else if(menu != null)
	        		menu.getItem(0).setVisible(false);
	        	
	        	// Skipped when onDestroy has already cleared these views.
	        	if(rlpager != null && pager != null && titleIndicator != null){
	        		rlpager.setVisibility(View.VISIBLE);
	        		pager.setVisibility(View.VISIBLE);
	        		titleIndicator.setVisibility(View.VISIBLE);
	        	}
	        	
				// Uses getActivity(), so nothing is loaded if the fragment is detached when the task ends.
				if (getActivity() == null)
					return;
				// The adapter uses the activity's fragment manager, and the download task receives
				// the highlighted list together with the pager and indicator it fills.
				TutorialFragmentPagerAdapter adapter = new TutorialFragmentPagerAdapter(getActivity().getSupportFragmentManager());
	            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
	            	new DownloadFileMultimediaPathToDeviceTask(NoticiaActivity.destacados, u.getCurrentPV(), getActivity(), adapter, titleIndicator ,pager, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);  
	            else
	            	new DownloadFileMultimediaPathToDeviceTask(NoticiaActivity.destacados, u.getCurrentPV(), getActivity(), adapter, titleIndicator ,pager, 0).execute();
	        }
	    }
	}
	
    /* ESCUCHA LAS ACTIVIDADES HIJAS (ZBAR, ZXING, VOZ) Y RECOJE SUS RESULTADOS */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		Log.i("resultado", "request: " + requestCode + ", resultCode: " + resultCode);

    	switch (requestCode) {
    	
    		// Shows the first recognised phrase from EXTRA_RESULTS in et_msj.
    		case REQ_CODE_SPEECH_INPUT: {
    			
    			if (resultCode == RESULT_OK && null != data) {

    				ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
    				Log.i(tag, "speech " + result.get(0));
    				et_msj.setText(result.get(0));
    			}
    			break;
    		}
	    
	        // Sends the scanned text with the promotion and point-of-sale codes and the current
	        // timestamp; on success the new dates and state are saved and PromoCanjeadaActivity
	        // opens with the promotion and the returned replique code, closing this screen.
	        case ZBAR_QR_SCANNER_REQUEST:
	        	
	            if (resultCode == RESULT_OK) {
					
					// Cargamos el resultado
					String result = data.getStringExtra("SCAN_RESULT");
										
					//Se envían los datos al servidor
					Sinc_Envio_Cupon sec = new Sinc_Envio_Cupon();
					sec.setPromocion(promo.getPromcodigo());
					sec.setPuntoventa(promo.getCurrentPV().getPvcodigo());
					sec.setFechauso(TusPromos.ut.getCurrentTimestamp());
					sec.setQrcodec(result);
					
					Sinc_Respuesta_CanjeoCupon srcc = TusPromos.act.canjearCuponPromocion(promo.getCupcodigo(), sec);
					
					if(srcc != null){
						
						promo.setCupfecmodif(srcc.getFecha_modif());
						promo.setCupfecval(srcc.getFecha_uso());							
						promo.setCupestado(srcc.getEstado());	
						promo.setCupfecuso(srcc.getFecha_uso());
							
						PromoAccesoBD.updatePromoCanjeo(promo);
						
						//Lanzo la actividad que canjea la promoción
						Intent i = new Intent(this, PromoCanjeadaActivity.class);
				        i.putExtra("promo", promo);
				        i.putExtra("codreplique", srcc.getCodreplique());
				        startActivity(i);
				        finish();
						
					}else{
						
						// When the alert left by the failed call has none of the listed codes, the
						// coupon is saved as state 4 with its use date and the result screen opens
						// without a replique code; in every failure case an alert is shown.
						if(TusPromos.alert.getCodigo() != 401 && TusPromos.alert.getCodigo() != 404 && TusPromos.alert.getCodigo() != 409 && TusPromos.alert.getCodigo() != 410 && TusPromos.alert.getCodigo() != 422 && TusPromos.alert.getCodigo() != 500){
							
							//Si ha fallado el canjeo lo marco como "no validado"
							promo.setCupestado(4);
							promo.setCupfecuso(sec.getFechauso());
							
							PromoAccesoBD.updatePromoCanjeo(promo);
							
							Intent i = new Intent(this, PromoCanjeadaActivity.class);
					        i.putExtra("promo", promo);
					        startActivity(i);
					        finish();
					        
							// Created after finish so that it is the alert shown just below.
							TusPromos.alert = new Alerta(201, this.getText(R.string.alert_no_validado_cupon_promo).toString(), 19);
						}
						
						TusPromos.alert.show();
						
					}

	            } else if(resultCode == RESULT_CANCELED) {
	            	
	            	// A cancel that carries an intent shows its ERROR_INFO text; a cancel without
	            	// data shows nothing.
	            	if(data != null) {
		            	
	        			// Cargamos el resultado
	        			String result = data.getStringExtra("ERROR_INFO");
	        			
						if (!TextUtils.isEmpty(result))
							TusPromos.alert = new Alerta(201, result, 19);//Lo muestro en negativo porque siempre es error		
						else
							TusPromos.alert = new Alerta(201, result, 19);//Lo muestro en negativo porque siempre es error

						TusPromos.alert.show();
	            	}
	            }
	            break;
	            
        // The ZXing result is only logged and never reaches the server.
        case ZXING_QR_SCANNER_REQUEST:
        	if (resultCode == RESULT_OK) {
        	    String contents = data.getStringExtra("SCAN_RESULT");
        	    String format = data.getStringExtra("SCAN_RESULT_FORMAT");
        	    Log.i(tag, "Scan " + contents + " " + format);
        	} else if (resultCode == RESULT_CANCELED) {
        		 Log.i(tag, "Scan unsuccessful");
        	}
        	break;

    	}
    }
}
