/*
 * Fetches a promotion by coupon code with a GET and maps the JSON reply onto a Promo.
 * sincronizarPromo stores the code, doPeticion builds the URL from it, and parsearRespuesta runs
 * only when a stream came back. It uses the same path that Peticion_Reservar_Cupon sends a PUT to;
 * only the HTTP method differs. promoresp is not cleared between calls.
 */
package es.zentevia.los100primeros_lib.pasarela;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.promos.Promo;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * 	  La respuesta a esta petición se traduce a un objeto de tipo Promo
 * **/
public class Peticion_Sincronizacion_Promocion implements Peticion {
	private final static String tag = Peticion_Sincronizacion_Promocion.class.getName();
	private String cupcodigo;
	/**
	 * Keeps the last parsed promotion, and starts as null.
	 */
	private Promo promoresp = null;

	/** 
	 * Establece contacto para recibir nueva información.
	 * **/
	public Promo sincronizarPromo(String cupcodigo){ 
		// Set first because doPeticion reads it to complete the URL.
		this.cupcodigo = cupcodigo;
		InputStream is = doPeticion();
		if (is != null){
			parsearRespuesta(is);
		}else{						
			TusPromos.lw.writeStringLog(tag, "seguirEstablecimiento Input NULL");
		}			
		return promoresp;		
	}


	@Override
	public InputStream doPeticion() {
		try {
			Pasarela pasarela = new Pasarela();
			HttpURLConnection conn = pasarela.envio_get(
					TusPromos.applicationProtocolo + TusPromos.applicationUri + "/index.php/v1/api/promocion/"+ cupcodigo,
                    TusPromos.usr.getCodigo(),
                    TusPromos.usr.getToken(),
                    TusPromos.usr.getFranja() );
			// A status other than 200 records an Alerta in TusPromos.alert and returns null, so
			// the caller receives the previous promoresp.
			if (conn.getResponseCode() == 200 ) { 
				return pasarela.getReturn(conn.getInputStream());
			}else{
				TusPromos.alert = new Alerta(conn.getResponseCode(), conn.getResponseMessage(),14);	
			}
		} catch (IOException ex) {
			// IOException is logged and swallowed, and the method returns null.
			TusPromos.lw.writeExceptionLog(tag+ "seguirEstablecimiento", ex);
		}					
		return null;
	}

	@Override
	public void parsearRespuesta(InputStream is) {
		try {
			// A mapping failure is logged and leaves promoresp unchanged.
			promoresp = TusPromos.mapper.readValue(is, Promo.class);				
		} catch (IOException ex) {
			TusPromos.lw.writeExceptionLog(tag + " parsearRespuesta ", ex);
		}
	}	
}
