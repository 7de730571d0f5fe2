/*
 * Fetches the list of categories for the country saved in preferences from the "sectores" endpoint
 * and maps it to Categoria objects. listarCategorias calls doPeticion, which builds the URL with
 * makeUrlParams and sends a GET carrying the current user's code, token and franja. On HTTP 200
 * the body stream goes to parsearRespuesta, which fills the categorias field that listarCategorias
 * then returns. Any other status replaces the shared TusPromos.alert, and an IOException is only
 * logged; both make listarCategorias return null.
 */
package es.zentevia.los100primeros_lib.pasarela;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.categoria.Categoria;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;

/**
 * Implementacion de la peticion de listado de categorias por pais.
 */
public class Peticion_Categoria implements Peticion {
	private static final String tag = Peticion_Categoria.class.getName();
	
	/**
	 * Only parsearRespuesta writes this field, so it stays null if parsing fails, and
	 * listarCategorias can then return null even after a 200. On a reused instance a failed parse
	 * leaves the previous list in place.
	 */
	private List<Categoria> categorias = null;


	/**
	 * Petición de base de datos para obtener el listado de categorías de un
	 * pais.
	 * 
	 * @return Listado de categorías para un pais.
	 */
	public List<Categoria> listarCategorias() {
		Log.i(tag, "listarCategorias");
		// A null stream stands for every failure in doPeticion: a non-200 status, which also sets
		// TusPromos.alert, or an IOException, which is only logged.
		InputStream is = doPeticion();
		if (is != null) {
			this.parsearRespuesta(is);
			return categorias;
		} else {
			TusPromos.lw.writeStringLog(tag, "listarCategorias Input NULL");
			return null;
		}
	}
	
	/**
	 * Reads the "pais" key from the private "configuracion" preferences and falls back to "ES", so
	 * with nothing stored the suffix is "?pais=ES". A stored empty string adds no query at all.
	 * The code is appended exactly as stored, without URL encoding.
	 */
	private String makeUrlParams() {
		SharedPreferences prefs = TusPromos.applicationContext.getSharedPreferences(
				"configuracion", Context.MODE_PRIVATE);

		String pais_cod = prefs.getString("pais", "ES");
		String str_pais = "";

		if (pais_cod.length() > 0) {
			str_pais = "?pais=" + pais_cod;
		}
		return str_pais;
	}

	@Override
	public InputStream doPeticion() {
		InputStream is = null;
		try {
			Pasarela p = new Pasarela();
			HttpURLConnection huc = p.envio_get(
					TusPromos.applicationProtocolo + 
					TusPromos.applicationUri + "/index.php/v1/api/sectores"
							+ makeUrlParams(), TusPromos.usr.getCodigo(), TusPromos.usr.getToken(),TusPromos.usr.getFranja());

			// Only exactly 200 produces a stream; other statuses, including other 2xx codes,
			// become an alert and a null return.
			if (huc.getResponseCode() == HttpURLConnection.HTTP_OK) {
				TusPromos.lw.writeStringLog(
						tag + "listarCategorias",
						"C?digo " + HttpURLConnection.HTTP_OK);
				is = p.getReturn(huc.getInputStream());
			} else {
				TusPromos.alert = new Alerta(huc.getResponseCode(),
						huc.getResponseMessage(), 3);
			}
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + "listarCategorias", e);
		}
		return is;
	}

	@Override
	public void parsearRespuesta(InputStream is) {
		try {
			// The body is read as a tree and then re-read through traverse with a TypeReference,
			// because a plain class literal cannot express the List<Categoria> element type.
			// JsonProcessingException is a subclass of IOException, so it has to be caught first;
			// both branches log the same way.
			JsonNode categorias_node = TusPromos.mapper.readTree(is);
			TypeReference<List<Categoria>> provinciasRef = new TypeReference<List<Categoria>>() {};
			categorias = (List<Categoria>) TusPromos.mapper.readValue(
					categorias_node.traverse(), provinciasRef);

		} catch (JsonProcessingException e) {
			TusPromos.lw.writeExceptionLog(tag + "parsearRespuesta", e);
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + "parsearRespuesta", e);
		}
	}
}
