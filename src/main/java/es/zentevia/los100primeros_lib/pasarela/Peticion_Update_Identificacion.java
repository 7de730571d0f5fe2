/*
 * Sends the current user, serialized by usuarioToJSON, as a PUT to the login endpoint for the
 * user's codigo and returns the TOKEN field of the JSON reply. updateDispositivo times the round
 * trip, calls doPeticion, and parses only when a stream comes back. doPeticion returns null both
 * on an IOException and on any status other than 200, which it records as the global alert with 1
 * as third argument.
 */
package es.zentevia.los100primeros_lib.pasarela;

import android.util.Log;

import com.fasterxml.jackson.databind.JsonNode;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.utilidades.Timer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

	/**
	 * Se encarga de generar una llamada al web service de registrar dispositivo para que deje
	 * esta variable en unas estado específico en el servidor
	 */
	public class Peticion_Update_Identificacion implements Peticion{
		private static final String tag 		= Peticion_Update_Identificacion.class.getName();
		private String token;
		
		public String updateDispositivo(){
			Timer t = new Timer();
			t.setStartTime();
			Log.i(tag, "updateDispositivo");
			InputStream is	= doPeticion();
			if(is != null){
				parsearRespuesta(is);
				// The time elapsed since setStartTime is logged only when a stream was received.
				Log.i(tag, "updateDispositivo " + t.getDifferenceTime());
			}else{
				TusPromos.lw.writeStringLog(tag, "registrarDispositivo Input NULL");
				return null;
			}		
			// When the body could not be parsed, token keeps its previous value, which is null on
			// a fresh instance.
			return this.token;
		}
		
		@Override
		public InputStream doPeticion() {
			try {
				Pasarela pasarela = new Pasarela();
				HttpURLConnection conn = pasarela.envio_put(TusPromos.applicationProtocolo + TusPromos.applicationUri +
													"/index.php/v1/api/login/" + TusPromos.usr.getCodigo() , TusPromos.usr.usuarioToJSON().toString() , TusPromos.usr.getCodigo(), TusPromos.usr.getToken(), TusPromos.usr.getFranja());
				if(conn.getResponseCode() == 200){
					InputStream is = conn.getInputStream();
					return pasarela.getReturn(is);					
				}else{	
					TusPromos.alert = new Alerta(conn.getResponseCode(), conn.getResponseMessage(), 1);
				}
			} catch (IOException e) {
				TusPromos.lw.writeExceptionLog(tag + "registrarDispositivo", e);
			}
			return null;
		}

		@Override
		public void parsearRespuesta(InputStream is) {
			try {
				JsonNode node = TusPromos.mapper.readValue(is, JsonNode.class);	
				// Reading a single field of the tree is enough here; any other content of the
				// reply is ignored.
				token			= node.get("TOKEN").asText();
			} catch (IOException e) {
				TusPromos.lw.writeExceptionLog(tag + " parsearRespuesta ", e);
			}
		}
	}
