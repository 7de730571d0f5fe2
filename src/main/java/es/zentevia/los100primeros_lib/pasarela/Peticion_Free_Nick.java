/*
 * Asks the server whether a nickname is available and maps the answer onto a Sinc_Respuesta_Nick.
 * isFreeNick stores the nick in a field, and doPeticion appends it to "nick/" in a GET that sends
 * null code and token but the current user's franja. A 200 body is handed to parsearRespuesta, and
 * its result is returned. Any status, including 200, replaces TusPromos.alert. Failures return
 * null.
 */
package es.zentevia.los100primeros_lib.pasarela;

import com.fasterxml.jackson.core.JsonProcessingException;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_Nick;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Implementacion de la peticion que comprueba si un nick esta libre.
 */
public class Peticion_Free_Nick implements Peticion {
	private static final String tag = Peticion_Identificacion.class.getName();

	private Sinc_Respuesta_Nick srn;
	private String nick;
	
	
	/**
	 * Returns null when no stream came back. After a 200 it returns srn, which is still null, or
	 * holds an earlier result, if mapping failed.
	 */
	public Sinc_Respuesta_Nick isFreeNick(String nick) {
		this.nick=nick;
		InputStream is = doPeticion();
		if (is != null) {
			this.parsearRespuesta(is);
			return srn;
		} else {
			TusPromos.lw.writeStringLog(tag, "listarProvincias Input NULL");
			return null;
		}
	}

	@Override
	public InputStream doPeticion() {
		InputStream is = null;
		try {
			Pasarela p = new Pasarela();
			// The nick is appended to the path without encoding. TusPromos.usr must be non-null,
			// because its franja is read here.
			HttpURLConnection huc = p.envio_get(
					TusPromos.applicationProtocolo
							+ TusPromos.applicationUri
							+ "/index.php/v1/api/nick/" + nick,null,null, TusPromos.usr.getFranja());
			if (huc.getResponseCode() == HttpURLConnection.HTTP_OK) {
				TusPromos.lw.writeStringLog(
						tag + "isFreeNick",
						"C?digo " + HttpURLConnection.HTTP_OK);
				// On success TusPromos.alert is still replaced, so afterwards it holds code 200
				// and the server's status message, not any earlier alert.
				TusPromos.alert = new Alerta(huc.getResponseCode(),
						huc.getResponseMessage(), 2);
				is = p.getReturn(huc.getInputStream());
			} else {
				TusPromos.alert = new Alerta(huc.getResponseCode(),
						huc.getResponseMessage(), 2);
			}
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + "listarProvincias", e);
		}
		return is;
	}

	@Override
	public void parsearRespuesta(InputStream is) {
		try {
			// JsonProcessingException is caught before its superclass IOException; both branches
			// log the same way and leave srn unchanged.
			srn =  TusPromos.mapper
					.readValue(is, Sinc_Respuesta_Nick.class);
		} catch (JsonProcessingException e) {
			TusPromos.lw.writeExceptionLog(tag + "parsearRespuesta", e);
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + "parsearRespuesta", e);
		}
	}	
}
