package es.zentevia.los100primeros_lib.pasarela;

import android.net.Uri;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.localizacion.Municipio;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;

/**
 * Genera la peticion para la obtencion de los municipios filtrado por la provincia.
 *
 */
public class Peticion_Municipio implements Peticion{
	private static final String tag = Peticion_Identificacion.class.getName();
	private List<Municipio> municipios=null;
	/**
	 * Set by listarMunicipios before doPeticion reads it.
	 */
	private String provincia;
	
	/**
	 * Lanza la petición a la clase Pasarela con la provincia como filtro
	 * Devuelve una lista de objetos Municipio (List<Municipio>)
	 * @param provincia String para la provincia de la cual devolver los municipios que la componen
	 * @return lista de municipios que pertenecen a la provincia
	 */
	public List<Municipio> listarMunicipios(String provincia){
		this.provincia = provincia;
		
		// Null is returned when the request fails. After a parse error, the list from an earlier
		// call is returned.
		List<Municipio> i = null;
		InputStream is = doPeticion();
		if (is!=null){
			parsearRespuesta(is);
			i = municipios;
		}
		else{
			TusPromos.lw.writeStringLog(tag, "listarMunicipios Input NULL");
		}
		return i;
	}
	
	/**
	 * Genera una petición al conector con el método GET /index.php/v1/api/municipios
	 */
	@Override
	public InputStream doPeticion() {
		try{
			// provincia is appended URL-encoded as UTF-8. For example, "Madrid" gives "?provincia=Madrid".
			String urlParams = "?provincia="+Uri.encode(provincia);
			Pasarela pasarela = new Pasarela();
			HttpURLConnection conn = pasarela
				.envio_get(
					TusPromos.applicationProtocolo + TusPromos.applicationUri+"/index.php/v1/api/municipios"+urlParams, 
					TusPromos.usr.getCodigo(), TusPromos.usr.getToken(), TusPromos.usr.getFranja());
				
			if(conn.getResponseCode() == 200) {
				TusPromos.lw.writeStringLog(tag+"listarMunicipios","C?digo 200");
				return pasarela.getReturn(conn.getInputStream());
			}
			else{
				// A non-200 status records an alert with code 5 and returns null.
				TusPromos.alert = new Alerta(conn.getResponseCode(), conn.getResponseMessage(), 5);
			}
		}catch(IOException e){
			TusPromos.lw.writeExceptionLog(tag+"listarMunicipios", e);
		}
		return null;
	}

	/**
	 * Asigna la lista de municipios  a la variable municipios
	 */
	@Override
	public void parsearRespuesta(InputStream is) {
		try{
			// The stream is read once into a tree. The tree is then bound to List<Municipio>
			// through traverse().
			JsonNode responseJson = TusPromos.mapper.readTree(is);
			
			TypeReference<List<Municipio>> ref = 
				new TypeReference<List<Municipio>>(){};

			// If the root is not an array of municipios, Jackson throws. The catches log it, and
			// municipios keeps its previous value.
			municipios = TusPromos.mapper.readValue(
				responseJson.traverse(),
				ref);
		}catch(JsonProcessingException e){
			TusPromos.lw.writeExceptionLog(tag+"parsearRespuesta", e);
		}catch(IOException e){
			TusPromos.lw.writeExceptionLog(tag+"parsearRespuesta", e);
		}
	}
}
