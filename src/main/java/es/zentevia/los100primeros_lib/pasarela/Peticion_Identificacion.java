package es.zentevia.los100primeros_lib.pasarela;

import com.fasterxml.jackson.databind.JsonNode;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Registers the device with the Conector and keeps the session token it returns.
 */
public class Peticion_Identificacion implements Peticion{
	private static final String tag = Peticion_Identificacion.class.getName();
	private String token;
	
	/**
	 * Solicita el token al servidor del conector mediante la generación  de la petición al servidor
	 * POST Conector/index.php/v1/api/dispositivos
	 * @return devuelve el token (String) asociado en la sesión al dispositivo.
	 * 
	 */
	public String registrarDispositivo(){
		// Null is returned when no stream comes back. After a parse error, the previous token is
		// returned.
		String result = null;
		InputStream is = doPeticion();
		if (is!=null){
			parsearRespuesta(is);
			result = token;
		}else{
			TusPromos.lw.writeStringLog(tag, "registrarDispositivo Input NULL");
		}
		return result;
	}
	
	/**
	 * Ejecuta la petición al servidor, formateándola en JSON
	 * @return un InputStream con la respuesta del servidor
	 */
	@Override
	public InputStream doPeticion(){
		try{
			Pasarela pasarela = new Pasarela();
			// No device code or token is sent, because this is the call that obtains the token.
			HttpURLConnection conn = pasarela
				.envio_post(
					TusPromos.applicationProtocolo + TusPromos.applicationUri+"/index.php/v1/api/dispositivos", 
					TusPromos.usr.usuarioToJSON().toString(), null, null, TusPromos.usr.getFranja());

			if(conn.getResponseCode() == 200){
				InputStream stream = pasarela.getReturn(conn.getInputStream());
				return stream;
			}
			else if (conn.getResponseCode() == 409) {
				TusPromos.lw.writeStringLog(tag+"registrarDispositivo", "Error 409 "+conn.getResponseMessage());
				
				// The retry body is rebuilt by usuarioToJSON after this call.
				TusPromos.usr.saveUsuario();
				
				// Volvemos a enviar la petición
				HttpURLConnection conn1 = pasarela
						.envio_post(
							TusPromos.applicationProtocolo + TusPromos.applicationUri+"/index.php/v1/api/dispositivos", 
							TusPromos.usr.usuarioToJSON().toString(), null, null, TusPromos.usr.getFranja());
				
				if(conn1.getResponseCode() == 200){
					InputStream stream = pasarela.getReturn(conn1.getInputStream());
					return stream;
				}
				else {
					TusPromos.alert = new Alerta(conn1.getResponseCode(), conn1.getResponseMessage(), 0);
				}
			}
			else {
				TusPromos.alert = new Alerta(conn.getResponseCode(), conn.getResponseMessage(), 0);
			}
		}catch(IOException e){
			TusPromos.lw.writeExceptionLog(tag+"registrarDispositivo", e);
		}
		return null;
	}
	
	/**
	 * Asigna el token devuelto por el servicio web del servidor a la variable token
	 * @param is respuesta del servidor
	 */
	@Override
	public void parsearRespuesta(InputStream is){
		try{
			// Only the TOKEN field of the response object is read. Other fields are ignored.
			token = TusPromos.mapper.readValue(is, JsonNode.class).get("TOKEN").asText();
		}catch(IOException e){
			TusPromos.lw.writeExceptionLog(tag+" parsearRespuesta ", e);
		}
	}
}
