/*
 * Unfollows one establishment by sending an HTTP DELETE for its code to the seguidor endpoint,
 * with the current user's codigo, token and franja. It reads the SEGFECHAMODIF field of the JSON
 * reply as a timestamp. unfollowEstablecimiento stores the code, calls doPeticion, and parses only
 * when a stream comes back.
 */
package es.zentevia.los100primeros_lib.pasarela;

import com.fasterxml.jackson.databind.JsonNode;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class Peticion_Unfollow_Establecimiento implements Peticion{
	private static final String tag 		= Peticion_Unfollow_Establecimiento.class.getName();
	private String codigo_est;
	private String timestamp;
	
	public String unfollowEstablecimiento(String codigo){
		// doPeticion reads codigo_est to build the URL, so it has to be set before the request is
		// made.
		this.codigo_est = codigo;
		InputStream is	= doPeticion();
		if(is != null){
			parsearRespuesta(is);
			
		}else{
			TusPromos.lw.writeStringLog(tag, "seguirEstablecimiento Input NULL");
		}
		// Holds the text of SEGFECHAMODIF on success; when no stream came back or parsing threw,
		// the field keeps its previous value, which is null on a fresh instance.
		return this.timestamp;
	}
	
	@Override
	public InputStream doPeticion() {
		try {
			Pasarela pasarela = new Pasarela();
			HttpURLConnection conn = pasarela.envio_delete(TusPromos.applicationProtocolo+ TusPromos.applicationUri + "/index.php/v1/api/seguidor/" + codigo_est, TusPromos.usr.getCodigo(), TusPromos.usr.getToken(), TusPromos.usr.getFranja());			
			if(conn.getResponseCode() == 200){			
				return pasarela.getReturn(conn.getInputStream());					
			}else{	
				// Any status other than 200 is published as the global alert, with 9 as its third
				// argument, and the method then falls through to return null.
				TusPromos.alert = new Alerta(conn.getResponseCode(), conn.getResponseMessage(), 9);
			}
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag, e);
		}
		return null;
	}

	@Override
	public void parsearRespuesta(InputStream is) {
		try {
			JsonNode node 		= TusPromos.mapper.readValue(is, JsonNode.class);	
			timestamp 			= node.get("SEGFECHAMODIF").asText();
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + " parsearRespuesta ", e);
		}
	}
}
