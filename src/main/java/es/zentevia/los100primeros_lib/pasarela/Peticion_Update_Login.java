/*
 * Sends the same PUT to the login endpoint as the token update, carrying the current user
 * serialized by usuarioToJSON. It maps the whole JSON reply onto a Sinc_Respuesta_Login through
 * the shared Jackson mapper instead of reading one field. updateDispositivo times the call,
 * requests, and parses only when a stream comes back; otherwise it returns null.
 */
package es.zentevia.los100primeros_lib.pasarela;

import android.util.Log;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_Login;
import es.zentevia.los100primeros_lib.utilidades.Timer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

	/**
	 * Se encarga de generar una llamada al web service de registrar dispositivo para que deje
	 * esta variable en unas estado específico en el servidor
	 */
	public class Peticion_Update_Login implements Peticion{
		private static final String tag 		= Peticion_Update_Login.class.getName();
		private Sinc_Respuesta_Login srl;
		
		public Sinc_Respuesta_Login updateDispositivo(){
			Timer t = new Timer();
			t.setStartTime();
			Log.i(tag, "updateDispositivo");
			InputStream is	= doPeticion();
			if(is != null){
				parsearRespuesta(is);
				Log.i(tag, "updateDispositicreovo " + t.getDifferenceTime());
			}else{
				TusPromos.lw.writeStringLog(tag, "registrarDispositivo Input NULL");
				return null;
			}		
			// When the body could not be mapped, srl keeps its previous value, which is null on a
			// fresh instance.
			return this.srl;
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
					// Replies other than 200 become the global alert, with 1 as third argument,
					// and the method falls through to return null; an IOException is only logged
					// and also yields null.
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
				// readValue binds the JSON properties onto a new Sinc_Respuesta_Login; an
				// IOException here is only logged.
				srl 			= TusPromos.mapper.readValue(is, Sinc_Respuesta_Login.class);
			} catch (IOException e) {
				TusPromos.lw.writeExceptionLog(tag + " parsearRespuesta ", e);
			}
		}
	}
