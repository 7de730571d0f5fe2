/*
 * Sends a promotion message to the Conector as a JSON POST and reports whether the server accepted
 * it. enviarMensaje stores the message in sen, doPeticion serializes it with the shared mapper and
 * sends it with the user's code, token and franja, and parsearRespuesta copies the RESPUESTA field
 * into respuesta, which enviarMensaje then checks.
 */
package es.zentevia.los100primeros_lib.pasarela;

import com.fasterxml.jackson.databind.JsonNode;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Envio_Mensaje;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class Peticion_Mensaje implements Peticion {
	private static final String tag = Peticion_Mensaje.class.getName();
	private Sinc_Envio_Mensaje sen;
	private String respuesta;
	
	/**
	 * Genera una peticion POST al Conector conteniendo el JSON correspondiente a un mensaje de una promoción
	 * POST/Conector/index.php/v1/api/mensaje
	 * @return true si el serviddor acepta el registro del mensaje, false por cualquier otro principio
	 */
	public boolean enviarMensaje(Sinc_Envio_Mensaje sen){
		InputStream is;
		this.sen = sen;
		
		is = doPeticion();
		if (is!=null){
			parsearRespuesta(is);
			// The match ignores case, so "ok" also returns true; any other text or a null
			// respuesta falls through to false.
			if (respuesta!=null && respuesta.equalsIgnoreCase("OK")) return true;
		}else{
			TusPromos.lw.writeStringLog(tag, "seguirEstablecimiento Input NULL");
		}
		
		return false;
		
	}

	@Override
	public InputStream doPeticion() {
		try{
			Pasarela pasarela = new Pasarela();
			HttpURLConnection conn = pasarela
					.envio_post(
							TusPromos.applicationProtocolo + TusPromos.applicationUri+"/index.php/v1/api/mensaje",
							TusPromos.mapper.writeValueAsString(sen), 
							TusPromos.usr.getCodigo(), TusPromos.usr.getToken(), TusPromos.usr.getFranja());
					
			
			if(conn.getResponseCode() == 200) {
				return pasarela.getReturn(conn.getInputStream());
			}
			else{
				// Any non-200 status records an Alerta with code 8 and the server message, and
				// null is returned so enviarMensaje yields false.
				TusPromos.alert = new Alerta(conn.getResponseCode(), conn.getResponseMessage(), 8);
			}
		}catch(IOException e){
			TusPromos.lw.writeExceptionLog(tag+"seguirEstablecimiento", e);
		}
		return null;
	}

	@Override
	public void parsearRespuesta(InputStream is) {
		try{
			JsonNode responseJson = TusPromos.mapper.readValue(is,JsonNode.class);
            // When the body has no RESPUESTA field, respuesta is left unchanged.
            if ((responseJson!=null)&&(responseJson.get("RESPUESTA")!=null)){
            	respuesta=responseJson.get("RESPUESTA").asText();
            }
		}catch(IOException e){
			TusPromos.lw.writeExceptionLog(tag+" parsearRespuesta ", e);
		}
		
		
	}
}
