/*
 * Records a visit to a point of sale by sending a GET to the point-of-sale statistics endpoint,
 * and returns whether a 200 response arrived. sta_marcar_visitado stores the code, doPeticion
 * sends the request, and parsearRespuesta marks ok without reading the body. The flag starts false
 * and is never set back, so after one success the same instance reports true on every later call.
 */
package es.zentevia.los100primeros_lib.pasarela;

import es.zentevia.los100primeros_lib.TusPromos;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class Peticion_STA_Visitado_Establecimiento implements Peticion {
	private final static String tag = Peticion_STA_Visitado_Establecimiento.class.getName();
	private String codigo_est;
	/**
	 * Only ever switched from false to true.
	 */
	private boolean ok = false;

	/** 
	 * Notifica al servidor la visita a un punto de venta; devuelve true si la respuesta fue correcta.
	 * **/
	public boolean sta_marcar_visitado(String codigo_est){ 
		this.codigo_est = codigo_est;
		InputStream is = doPeticion();
		if (is != null){
			parsearRespuesta(is);
		}else{						
			TusPromos.lw.writeStringLog(tag, "listarProvincias Input NULL");
		}	
		return ok;		
	}
	
	
	@Override
	public InputStream doPeticion() {
		try {
			Pasarela pasarela = new Pasarela();

			HttpURLConnection conn = pasarela.envio_get(
					TusPromos.applicationProtocolo + TusPromos.applicationUri + "/index.php/v1/api/stadistic/puntoventa/"+ codigo_est,
                    TusPromos.usr.getCodigo(),
                    TusPromos.usr.getToken(),
                    TusPromos.usr.getFranja() );
			// A 200 response returns the stream. A 409 or any other code is only logged, and no
			// Alerta is raised, so failure is visible to the caller only as false.
			if (conn.getResponseCode() == 200 ) {
					TusPromos.lw.writeStringLog(tag +"listarProvincias", "C?digo 200"); 
					return pasarela.getReturn(conn.getInputStream());
			}else{
				if (conn.getResponseCode() == 409 ) {
					TusPromos.lw.writeStringLog(tag +"listarProvincias", "Error 409 "+ conn.getResponseMessage());
				}else{
					TusPromos.lw.writeStringLog(tag +"listarProvincias", "Error "+ conn.getResponseCode()+ " "+  conn.getResponseMessage());
				}
			}
		} catch (IOException ex) {
			// IOException is logged and treated as a failed request.
			TusPromos.lw.writeExceptionLog(tag +"listarProvincias", ex);
		}					
		return null;
	}

	@Override
	public void parsearRespuesta(InputStream is) {
		// Any non-null stream marks success. The body itself is not parsed.
		if (is != null) {
			ok = true;
		}
	}
}
