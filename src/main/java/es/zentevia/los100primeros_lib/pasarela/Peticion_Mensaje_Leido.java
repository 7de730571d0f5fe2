package es.zentevia.los100primeros_lib.pasarela;

import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Marca la lectura del mensaje seleccionada.
 *
 */
public class Peticion_Mensaje_Leido implements Peticion {
	private static final String tag = Peticion_Mensaje_Leido.class.getName();
	/**
	 * Both fields start null. respuesta is not cleared between calls.
	 */
	private String codmsj, respuesta = null;
	
	/**
	 * Marca un mensaje como leído, haciendo una llamada al Conector
	 * @param codmsj Código del mensaje a marcar como leido.
	 * @return true si la respuesta del Conector ha sido OK
	 */
	public boolean leerMensaje(String codmsj){
		Log.i(tag,"leerMensaje");
		boolean result = false;
		// Appended to the path as given: "12" yields "/index.php/v1/api/mensaje/12".
		this.codmsj = codmsj;
		InputStream is = doPeticion();
		if (is!=null){
			parsearRespuesta(is);
			// True only when RESULTADO reads "OK" in any letter case. Any other value or a failed
			// request gives false.
			if (respuesta != null && respuesta.equalsIgnoreCase("OK")) result = true;
		}else{
			TusPromos.lw.writeStringLog(tag, "listarFiltros Input NULL");
		}
		return result;
		
	}
	
	/**
	 * Ejecuta la petición al Conector, usando el método GET
	 */
	@Override
	public InputStream doPeticion() {
		try{
			Pasarela pasarela = new Pasarela();
			HttpURLConnection conn = pasarela
				.envio_get(
					TusPromos.applicationProtocolo
							+ TusPromos.applicationUri
							+ "/index.php/v1/api/mensaje/"+codmsj,
					TusPromos.usr.getCodigo(),
					TusPromos.usr.getToken(),
					TusPromos.usr.getFranja());
				
			// A non-200 status records an alert with code 3 and returns null.
			if(conn.getResponseCode() == 200) {
				TusPromos.lw.writeStringLog(tag+"listarFiltros","Codigo 200");
				return pasarela.getReturn(conn.getInputStream());
			}
			else {
				TusPromos.alert = new Alerta(conn.getResponseCode(), conn.getResponseMessage(), 3);
			}
		}catch(IOException e){
			TusPromos.lw.writeExceptionLog(tag+"listarFiltros", e);
		}
		return null;
	}

	/**
	 * Comprueba si el la respuesta del Conector es OK o no
	 */
	@Override
	public void parsearRespuesta(InputStream is) {
		try{
			JsonNode responseJson = TusPromos.mapper.readValue(is,JsonNode.class);
            // This reads RESULTADO, while Peticion_Mensaje reads RESPUESTA for the same kind of
            // confirmation.
            respuesta=responseJson.path("RESULTADO").asText();
		}catch(JsonProcessingException e){
			TusPromos.lw.writeExceptionLog(tag+"parsearRespuesta", e);
		}catch(IOException e){
			TusPromos.lw.writeExceptionLog(tag+"parsearRespuesta", e);
		}
		
	}

}
