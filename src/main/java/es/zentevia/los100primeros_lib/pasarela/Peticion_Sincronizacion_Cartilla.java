/*
 * Fetches a card by coupon code with a GET and maps the JSON reply onto a Cartilla.
 * sincronizarCartilla stores the code in a field, doPeticion builds the URL from it, and
 * parsearRespuesta fills promoresp only when a stream came back. The result field is not cleared
 * between calls, so a failed call returns the last successfully parsed card, or null if none was
 * parsed.
 */
package es.zentevia.los100primeros_lib.pasarela;

import android.util.Log;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.cartillas.Cartilla;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 *  La respuesta a esta petición se traduce a un objeto de tipo cartilla
 *
 * **/
public class Peticion_Sincronizacion_Cartilla implements Peticion {
	private final static String tag = Peticion_Sincronizacion_Cartilla.class.getName();
	private String cupcodigo;
	/**
	 * Null until the first successful parse.
	 */
	private Cartilla promoresp = null;

	public Cartilla sincronizarCartilla(String cupcodigo){
		// Must be set before doPeticion, which appends it to the cartilla path.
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
					TusPromos.applicationProtocolo + TusPromos.applicationUri + "/index.php/v1/api/cartilla/"+ cupcodigo,
                    TusPromos.usr.getCodigo(),
                    TusPromos.usr.getToken(),
                    TusPromos.usr.getFranja() );
			// A status other than 200 stores an Alerta with the response code and message in
			// TusPromos.alert, and the method returns null.
			if (conn.getResponseCode() == 200 ) {
					return pasarela.getReturn(conn.getInputStream());
			}else{
				TusPromos.alert = new Alerta(conn.getResponseCode(), conn.getResponseMessage(),23);
			}
		} catch (IOException ex) {
			// I/O failures are logged and end in a null stream.
			TusPromos.lw.writeExceptionLog(tag+ "seguirEstablecimiento", ex);
		}
		return null;
	}

	@Override
	public void parsearRespuesta(InputStream is) {
		try {
			promoresp = TusPromos.mapper.readValue(is, Cartilla.class);
			// Runs only after readValue returns, so a mapping failure skips this debug log.
			Log.i(tag,promoresp.toString());
		} catch (IOException ex) {
			TusPromos.lw.writeExceptionLog(tag + " parsearRespuesta ", ex);
		}
	}

}
