/*
 * Records a visit to a promotion by sending a GET to the promotion statistics endpoint, and
 * reports the outcome as a boolean. sta_marcar_visitada_promo stores the code, doPeticion sends
 * the request, and parsearRespuesta sets ok on any non-null stream without reading it. ok starts
 * false and is only ever set to true. Once one call on an instance succeeds, every later call on
 * that instance returns true.
 */
package es.zentevia.los100primeros_lib.pasarela;

import es.zentevia.los100primeros_lib.TusPromos;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class Peticion_STA_Visitada_Promo implements Peticion {
	private final static String tag = Peticion_STA_Visitada_Promo.class.getName();
	private String codigo_est;
	/**
	 * Success flag shared across calls on the same instance.
	 */
	private boolean ok = false;

	/** 
	 * Notifica al servidor la visita a una promoción; devuelve true si la respuesta fue correcta.
	 * **/
	public boolean sta_marcar_visitada_promo(String codigo_est){ 
		this.codigo_est = codigo_est;
		InputStream is = doPeticion();
		if (is != null){
			parsearRespuesta(is);
		}else{						
			TusPromos.lw.writeStringLog(tag, "sta_marcar_visitada_promo Input NULL");
		}	
		return ok;		
	}
	
	
	@Override
	public InputStream doPeticion() {
		try {
			Pasarela pasarela = new Pasarela();

			HttpURLConnection conn = pasarela.envio_get(
					TusPromos.applicationProtocolo + TusPromos.applicationUri + "/index.php/v1/api/stadistic/promocion/"+ codigo_est,
                    TusPromos.usr.getCodigo(),
                    TusPromos.usr.getToken(),
                    TusPromos.usr.getFranja() );

			// Status 200 returns the stream. A 409 and every other status are only logged, with
			// different messages, and no Alerta is raised, so the caller sees only false.
			if (conn.getResponseCode() == 200 ) {
					TusPromos.lw.writeStringLog(tag +"sta_marcar_visitada_promo", "C?digo 200"); 
					return pasarela.getReturn(conn.getInputStream());
			}else{
				if (conn.getResponseCode() == 409 ) {
					TusPromos.lw.writeStringLog(tag +"sta_marcar_visitada_promo", "Error 409 "+ conn.getResponseMessage());
				}else{
					TusPromos.lw.writeStringLog(tag +"sta_marcar_visitada_promo", "Error "+ conn.getResponseCode()+ " "+  conn.getResponseMessage());
				}
			}
		} catch (IOException ex) {
			// Network errors are logged and end in a null stream, which leaves ok unchanged.
			TusPromos.lw.writeExceptionLog(tag + "sta_marcar_visitada_promo", ex);
		}					
		return null;
	}

	@Override
	public void parsearRespuesta(InputStream is) {
		// The body content is ignored; receiving a stream at all counts as success.
		if (is != null) {
			ok = true;
		}
	}
}
