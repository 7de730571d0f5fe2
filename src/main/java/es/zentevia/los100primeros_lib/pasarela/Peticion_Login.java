package es.zentevia.los100primeros_lib.pasarela;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_Login;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Realiza la petición sobre el Conector de validación de usuario
 *
 */
public class Peticion_Login implements Peticion{
	private static final String tag = Peticion_Login.class.getName();
	/**
	 * Holds the last parsed response. It is not reset, so a later parse error leaves the previous
	 * one in place.
	 */
	private Sinc_Respuesta_Login srl;
	
	/**
	 * Genera la petición al Conector y recibe si ha sido válida as credenciales.
	 * Nos genera la respuesta en formato Sinc_Respuesta_Login.
	 * 
	 * @return Sinc_Respuesta_Login srl con las crdenciales validadas desde el Conector
	 */
	public Sinc_Respuesta_Login loginUser(){
		Sinc_Respuesta_Login result = null;
		InputStream is = doPeticion();
		if (is!=null){
			parsearRespuesta(is);
			result = srl;
		}else{
			TusPromos.lw.writeStringLog(tag, "registrarDispositivo Input NULL");
		}
		return result;
	}
	
	/**
	 * Envia la petición POST /index.php/v1/api/login al Conector
	 */
	@Override
	public InputStream doPeticion() {
		try{
			Pasarela pasarela = new Pasarela();
			// Credentials travel in the body built by usuarioToJSON. No device code or token
			// headers are sent.
			HttpURLConnection conn = pasarela
				.envio_post(
					TusPromos.applicationProtocolo + TusPromos.applicationUri+"/index.php/v1/api/login", 
					TusPromos.usr.usuarioToJSON().toString(), null, null, TusPromos.usr.getFranja());

			// Any other status is stored in TusPromos.alert with code 0, and null is returned.
			if(conn.getResponseCode() == 200){
				InputStream stream = pasarela.getReturn(conn.getInputStream());
				return stream;
			}
			else{
				TusPromos.alert = new Alerta(conn.getResponseCode(), conn.getResponseMessage(), 0);
			}
		}catch(IOException e){
			TusPromos.lw.writeExceptionLog(tag+"registrarDispositivo", e);
		}
		return null;
	}
	
	/**
	 * Asigna la respuesta del servidor a la variable srl
	 * @param is respuesta del servidor
	 */
	@Override
	public void parsearRespuesta(InputStream is){
		try{
			// The whole body is bound to Sinc_Respuesta_Login. An IOException is only logged, and
			// srl keeps its earlier value.
			srl = TusPromos.mapper.readValue(is, Sinc_Respuesta_Login.class);
		}catch(IOException e){
			TusPromos.lw.writeExceptionLog(tag+" parsearRespuesta ", e);
		}
	}
}
