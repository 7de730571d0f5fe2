package es.zentevia.los100primeros_lib.pasarela;

import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.multimedia.Multimedia;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Envio_Multimedia;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;

/**
 * Obtiene los elementos multimedia de las promociones.
 * Realiza una petición PUT recursos al conector y parsea la respuesta a un List Multimedia
 * @dependencias Pasarela, Sinc_Envio_Multimedia
 */
public class Peticion_Multimedia implements Peticion{
	private static final String tag = Peticion_Multimedia.class.getName();
	/**
	 * Holds Multimedia objects despite the name. It is null until a response parses.
	 */
	private List<Multimedia> imgs=null;
	private Sinc_Envio_Multimedia sem;
	
	/**
	 * Lista los objetos multimedia de una promoción
	 * @param seccion seccion donde se mostrarán los elementos multimedia
	 * @param timestamp fecha a partir de la cual se buscaran elementos multimedia
	 * @param promoid codigo promocion de la cual queremos obtener los objetos multimedia
	 * @return devuelve un List de Multimedia con todos los objetos de la promocion (codigo) y a partir de la fecha (timestamp)
	 */
	public List<Multimedia> listarMultimedia(String seccion, String timestamp,String promoid){
		// The three arguments become the PUT body that doPeticion serialises with Jackson.
		sem = new Sinc_Envio_Multimedia(seccion, timestamp, promoid);
		
		// Null is returned when no stream comes back. After a parse error, the list from an
		// earlier call is returned.
		List<Multimedia> i = null;
		InputStream is = doPeticion();
		if (is!=null){
			parsearRespuesta(is);
			i = imgs;
		}
		else{
			TusPromos.lw.writeStringLog(tag, "listarMultimedia Input NULL");
		}	
		return i;
	}
	
	/**
	 * Envia la petición PUT /index.php/v1/api/sync/recursos al Conector
	 */
	@Override
	public InputStream doPeticion() {
		try{
			Pasarela pasarela = new Pasarela();
			HttpURLConnection conn = pasarela
				.envio_put(
					TusPromos.applicationProtocolo + TusPromos.applicationUri+"/index.php/v1/api/sync/recursos", 
					TusPromos.mapper.writeValueAsString(sem),
					TusPromos.usr.getCodigo(), TusPromos.usr.getToken(), TusPromos.usr.getFranja());
				
			if(conn.getResponseCode() == 200) {
				TusPromos.lw.writeStringLog(tag+"listarMultimedia","C?digo 200");
				return pasarela.getReturn(conn.getInputStream());
			}
			else{
				// Any status other than 200 records an alert with code 17, shared with
				// Peticion_Imagenes_PV.
				TusPromos.alert = new Alerta(conn.getResponseCode(), conn.getResponseMessage(), 17);
			}
		}catch(IOException e){
			TusPromos.lw.writeExceptionLog(tag+"listarMultimedia", e);
		}
		return null;
	}

	/**
	 * Parsea la respuesta Json del servicio web a una lista Multimedia
	 */
	@Override
	public void parsearRespuesta(InputStream is) {
		try{
			
			// The anonymous TypeReference keeps the Multimedia element type for Jackson. Both
			// catches log alike, and imgs keeps its prior value.
			TypeReference<List<Multimedia>> promosRef= new TypeReference<List<Multimedia>>(){};
			imgs = TusPromos.mapper.readValue(is,promosRef);
			
			Log.i(tag,"Multimedia count "+imgs.size());
		}catch(JsonProcessingException e){
			TusPromos.lw.writeExceptionLog(tag+"parsearRespuesta", e);
		}catch(IOException e){
			TusPromos.lw.writeExceptionLog(tag+"parsearRespuesta", e);
		}
	}
}
