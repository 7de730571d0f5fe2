/*
 * Turns a result code, and the launcher constant naming the operation or screen that produced it,
 * into a message for the user, then shows that message in a one-button AlertDialog on
 * TusPromos.activity. selectMessage switches on launcher. Each getMsj method then picks, by
 * codigo, either the server's own text (msjServer) or a localized string built by getText, and any
 * code it does not handle falls back to getDesconocido. State is set by a constructor, create or
 * the setters and cleared by deleteAlerta. show reads that state later, on the UI thread.
 */
package es.zentevia.los100primeros_lib.alertas;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;

public class Alerta {

	public static final String tag = Alerta.class.getName();

	/**
	 * Sentinel for an unset codigo or launcher.
	 */
	public static final int DESCONOCIDO=-1;

	/**
	 * Launcher values for operations; selectMessage switches on the bare numbers, so changing a
	 * value here means changing its case there too.
	 */
	public static final int REGISTRO=0;	
	public static final int UPDATE_REGISTRO=1;
	public static final int NICK=2;
	public static final int SECTOR=3;
	public static final int PROVINCIA=4;
	public static final int MUNICIPIO=5;
	public static final int SEGUIDOR_COD=6;
	public static final int SEGUIDOR_QR=7;
	public static final int FAVORITO=8;
	public static final int UNFOLLOW=9;
	public static final int SYNC_EST=10;
	public static final int VIEW_EST=11;
	public static final int BUSQ_EST=12;
	public static final int SYNC_PROMO=13;
	public static final int VIEW_PROMO=14;
	public static final int RESERVA_CUPON=15;
	public static final int RESERVA_PROMO=16;
	public static final int PROMO_PV=17;
	public static final int GET_ALL_PROMO=18;
	public static final int CANJEA_CUPON=19;
	public static final int CANJEA_CARTILLA=20;
	public static final int CHECK_PROMO_ESTRELLA=21;
	public static final int SYNC_CARTILLA=22;
	public static final int VIEW_CARTILLA=23;
	
	/**
	 * Launcher values for screens, handled by cases 50 to 54.
	 */
	public static final int LISTADO_EST=50;
	public static final int BUSCAR_EST=51;
	public static final int EST=52;
	public static final int MSJ=53;
	public static final int MAIN=54;
	
	/**
	 * Compared against fixed numbers by the getMsj methods.
	 */
	protected int codigo; 
	protected String msjServer;
	protected int launcher;	
	/**
	 * Assigned inside the UI-thread runnable in show, so it stays null until that runnable has
	 * run.
	 */
	protected AlertDialog dialog;

	public Alerta(){
		codigo=DESCONOCIDO;  
		launcher=DESCONOCIDO;
	}

	public Alerta(int cod, String msj, int launch){
		Log.i(tag, cod + " " + msj + " " + launch);
		this.codigo=cod; 
		this.msjServer=msj;
		this.launcher=launch;
	}

	public void deleteAlerta(){
		codigo=DESCONOCIDO; 
		msjServer=null;
		launcher=DESCONOCIDO;
	}

	/**
	 * Sets the fields of this object; the Alerta built on the last line only writes its
	 * constructor's log line.
	 */
	public void create(int cod, String msj, int launch){
		this.codigo=cod;
		this.msjServer=msj;
		this.launcher=launch;
		new Alerta(cod,msj,launch);	    	
	}

	public void show(){
		// With no activity, only the unknown-alert text is logged; with a finishing activity,
		// nothing happens at all.
		if(TusPromos.activity!=null){
			if(TusPromos.activity.isFinishing()==false){	    		
				// The dialog is built and shown on the UI thread
				TusPromos.activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The message is chosen when the runnable runs, so setters called after
						// show and before it runs change what is displayed.
						String msj=selectMessage();
						AlertDialog.Builder builder2 = new AlertDialog.Builder(TusPromos.activity);				
						builder2.setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {					
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						builder2.setIcon(R.drawable.ic_launcher);
						builder2.setTitle(R.string.app_name);
						builder2.setMessage(msj);
						TusPromos.lw.writeStringLog(tag,msj);
						dialog=builder2.create();
						dialog.show();
					}
				});
			}	   
		}else{
			// Logs the raw resource text, without the "Error:" prefix that getText adds.
			TusPromos.lw.writeStringLog(tag,TusPromos.applicationContext.getText(R.string.alert_desconocido).toString());
		}
	}

	protected String selectMessage(){
		String msj;
		// An unset codigo gives the unknown message whatever the launcher is.
		if(codigo==DESCONOCIDO){
			msj=getDesconocido();
		}else{
			switch(launcher){
			case -1: msj=getDesconocido();break;
			case 0: msj=getMsjRegistro();break;
			case 1: msj=getMsjUpdateRegistro();break;
			case 2: msj=getMsjNick();break;
			// Every launcher mapped to getMsj gets the same result as getDesconocido.
			case 3: msj=getMsj();break;
			case 4: msj=getMsj();break;
			case 5: msj=getMsj();break;
			case 6: msj=getMsjSeguidorCOD();break;
			case 7: msj=getMsj();break;
			case 8: msj=getMsj();break;
			case 9: msj=getMsj();break;
			case 10: msj=getMsj();break;
			case 11: msj=getMsj();break;
			case 12: msj=getMsj();break;
			case 13: msj=getMsj();break;
			case 14: msj=getMsj();break;
			case 15: msj=getMsjReservaCupon();break;
			case 16: msj=getMsj();break;
			case 17: msj=getMsj();break;
			case 18: msj=getMsj();break;
			case 19: msj=getMsjCanjeaCupon();break;
			case 20: msj=getMsj();break;
			case 21: msj=getMsj();break;
			case 22: msj=getMsj();break;
			case 23: msj=getMsj();break;
				
			case 50: msj=getMsjListadoEst();break;
			case 51: msj=getMsjBuscarEst();break;
			case 52: msj=getMsjEst();break;
			case 53: msj=getMsjMensajes();break;
			case 54: msj=getMsjMain();break;
			default: msj=getDesconocido();
			}
		}		
		return msj;
	}

	protected String getMsjMain(){		
		String msj=getDesconocido(); 
		if(codigo==101){
			msj=msjServer;
		}else if(codigo==201){
			msj=msjServer;
		}
		return msj;
	}

	protected String getMsjMensajes(){		
		String msj=getDesconocido();
		if(codigo==101){
			msj=msjServer;
		}else if(codigo==201){
			msj=msjServer;
		}
		return msj;
	}

	protected String getMsjSeguidorCOD(){		
		String msj=getDesconocido(); 
		if(codigo==101){
			msj=msjServer;
		}else if(codigo==201){
			msj=msjServer;
		}
		return msj;
	}

	/**
	 * For example, launcher 0 with codigo 409 gives "Error: 0409 " followed by the
	 * alert_registro_disp text, and any other codigo goes through getDesconocido.
	 */
	protected String getMsjRegistro(){		
		String msj=getDesconocido(); 
		if(codigo==409){
			msj=getText(R.string.alert_registro_disp);
		}else if(codigo==422){
			msj=getText(R.string.alert_registro_nick);
		}
		return msj;
	}

	protected String getMsjUpdateRegistro(){		
		String msj=getDesconocido(); 
		if(codigo==404){
			msj=getText(R.string.alert_update_registro_disp);
		}
		return msj;
	}

	protected String getMsjReservaCupon(){
		String msj=getDesconocido(); 
		if(codigo==201){
			msj=msjServer;
		}else if(codigo==401){
			msj=getText(R.string.alert_no_autorizado_reserva);
		}else if(codigo==404){
			msj=getText(R.string.alert_datos_incons_reserva);
		}else if(codigo==409){
			msj=getText(R.string.alert_cupon_anulado_reserva);
		}else if(codigo==410){
			msj=getText(R.string.alert_rango_reserva);
		}else if(codigo==422){
			msj=getText(R.string.alert_canjeado_reserva);
		}else if(codigo==499){
			msj=getText(R.string.alert_no_disp_los100);
		}
		return msj;
	}

	protected String getMsjCanjeaCupon(){
		String msj=getDesconocido(); 
		if(codigo==201){
			msj=msjServer;
		}else if(codigo==401){
			msj=getText(R.string.alert_no_autorizado_canjeo);
		}else if(codigo==404){
			msj=getText(R.string.alert_datos_incons_canjeo);
		}else if(codigo==409){
			msj=getText(R.string.alert_cupon_anulado_canjeo);
		}else if(codigo==410){
			msj=getText(R.string.alert_rango_canjeo);
		}else if(codigo==422){
			msj=getText(R.string.alert_no_canjeo);
		}else if(codigo==201){
			msj=msjServer;
		}
		return msj;
	}
	
	protected String getMsjNick(){		
		String msj=getDesconocido(); 
		if(codigo==200){
			msj=msjServer;
		}else if(codigo==201){
			msj=msjServer;
		}else if(codigo==101){
			msj=msjServer;
		}
		return msj;
	}
	
	protected String getMsjListadoEst(){
		String msj=getDesconocido(); 
		if(codigo==201){
			msj=msjServer;
		}else if(codigo==101){
			msj=msjServer;
		}
		return msj;
	}
	
	protected String getMsjBuscarEst(){
		String msj=getDesconocido(); 
		if(codigo==201){
			msj=msjServer;
		}
		return msj;
	}
	
	protected String getMsjEst(){
		String msj=getDesconocido(); 
		if(codigo==201){
			msj=msjServer;
		}
		return msj;
	}
	
	protected String getMsj(){
		return getDesconocido();
	}

	/**
	 * Code 201 shows the server's text for every launcher, even those with no handler of their
	 * own; for example, launcher 3 with codigo 201 returns msjServer.
	 */
	protected String getDesconocido(){
		String msj;
		if(codigo==201){
			msj=msjServer;
		}else{
			msj=getText(R.string.alert_desconocido);
		}
		return msj;
	}

	protected String getText(int cod){
		// Concatenation runs left to right, so launcher and codigo are joined with no separator:
		// launcher 15 with codigo 404 gives "Error: 15404 " followed by the resource text.
		String s="Error: "+launcher+codigo+" "+TusPromos.applicationContext.getString(cod);
		return s;
	}

	public int getCodigo() {
		return codigo;
	}

	public void setCodigo(int codigo) {
		this.codigo = codigo;
	}

	public String getMsjServer() {
		return msjServer;
	}

	public void setMsjServer(String msjServer) {
		this.msjServer = msjServer;
	}

	public int getLauncher() {
		return launcher;
	}

	/**
	 * Changing launcher after show but before its runnable runs changes which getMsj method picks
	 * the message.
	 */
	public void setLauncher(int launcher) {
		this.launcher = launcher;
	}
		
	public AlertDialog getDialog() {
		return dialog;
	}
	
	public void setDialog(AlertDialog dialog) {
		this.dialog = dialog;
	}	
	
}
