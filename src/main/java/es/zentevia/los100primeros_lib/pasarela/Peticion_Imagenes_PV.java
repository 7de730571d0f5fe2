package es.zentevia.los100primeros_lib.pasarela;

import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;

/**
 * Realiza una petición al servidor del Conector del TusPromos
 * 
 * @dependencias Pasarela
 *
 */
public class Peticion_Imagenes_PV implements Peticion{
	private static final String tag = Peticion_Imagenes_PV.class.getName();
	private List<String> imgs=null;
	/**
	 * Empty until listarImagenes_PV sets it. doPeticion reads it through makeUrlParams.
	 */
	private String pv="";
	
	/**
	 * Lanza la petición sobre las imágenes del PV
	 * @param pv punto de venta del que se obtendrán las imágenes (PVxxxxx)
	 * @return devuelve un listado con las url (String) de las imágenes de esos PV
	 */
	public List<String> listarImagenes_PV(String pv){
		this.pv = pv;
		
		// Null is returned when the request fails. After a parse error, imgs from an earlier call
		// is returned.
		List<String> i = null;
		InputStream is = doPeticion();
		if (is!=null){
			parsearRespuesta(is);
			i = imgs;
		}
		else{
			TusPromos.lw.writeStringLog(tag, "listarImagenes_PV Input NULL");
		}
		return i;
	}
	
	/**
	 * Creación de los parámetros de la URL del Conector
	 * @return devuelve un String con los parámetros de la URL
	 */
	private String makeUrlParams(){
		// The value is appended unencoded, so pv must already be valid in a query string. For
		// example, "PV12345" gives "?pv=PV12345".
		String url="?pv="+pv;
		return url;
	}
	
	/**
	 * Lanza la petición GET Conector/index.php/v1/api/pvimagenes
	 * con todos los elementos de la cabecera (token, código dispositivo y el formato de franja horaria)
	 */
	@Override
	public InputStream doPeticion() {
		try{
			Pasarela pasarela = new Pasarela();
			HttpURLConnection conn = pasarela
				.envio_get(
					TusPromos.applicationProtocolo + TusPromos.applicationUri+"/index.php/v1/api/pvimagenes"+makeUrlParams(), 
					TusPromos.usr.getCodigo(), TusPromos.usr.getToken(), TusPromos.usr.getFranja());
				
			// Any status other than 200 records an alert with code 17, the same code
			// Peticion_Multimedia uses, and returns null.
			if(conn.getResponseCode() == 200) {
				TusPromos.lw.writeStringLog(tag+"listarPromos_PV","C?digo 200");
				return pasarela.getReturn(conn.getInputStream());
			}
			else{
				TusPromos.alert = new Alerta(conn.getResponseCode(), conn.getResponseMessage(), 17);
			}
		}catch(IOException e){
			TusPromos.lw.writeExceptionLog(tag+"listarPromos_PV", e);
		}
		return null;
	}

	/**
	 * Se parsea el Is con la respuesta del servidor a una lista de url (String) de las imágenes asociadas con sus Punto de Venta.
	 * Asigna es lista de imagenes a la variable imgs
	 */
	@Override
	public void parsearRespuesta(InputStream is) {
		try{
			
			// The body must be a JSON array of strings. JsonProcessingException is an IOException,
			// so both catches log alike and imgs keeps its earlier value.
			TypeReference<List<String>> promosRef= new TypeReference<List<String>>(){};
			imgs = TusPromos.mapper.readValue(is,promosRef);
			
			Log.i(tag,"imgs count "+imgs.size());
		}catch(JsonProcessingException e){
			TusPromos.lw.writeExceptionLog(tag+"parsearRespuesta", e);
		}catch(IOException e){
			TusPromos.lw.writeExceptionLog(tag+"parsearRespuesta", e);
		}
		
	}
}
