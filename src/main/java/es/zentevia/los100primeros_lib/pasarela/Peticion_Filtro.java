/*
 * Fetches the list of Filtro entries from the "pvtag" endpoint, optionally narrowed by a filter
 * string. listarFiltros stores the filter in a field, and doPeticion reads it through
 * makeUrlParams to build the URL. The GET carries the user's code, token and franja. A 200 body is
 * mapped to a list by parsearRespuesta and returned. Other statuses replace TusPromos.alert,
 * IOExceptions are logged, and both return null.
 */
package es.zentevia.los100primeros_lib.pasarela;

import android.net.Uri;
import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.categoria.Filtro;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;

public class Peticion_Filtro implements Peticion{
	private static final String tag = Peticion_Filtro.class.getName();
	private String filtro;
	
	/**
	 * Despite its name, this field holds the parsed Filtro list. It is set only by
	 * parsearRespuesta, so a failed parse leaves it null, or holding a previous list.
	 */
	private List<Filtro> categorias = null;
	
	public List<Filtro> listarFiltros(String filtro) {
		Log.i(tag, "listarFiltros");
		this.filtro=filtro;
		InputStream is = doPeticion();
		if (is != null) {
			this.parsearRespuesta(is);
			return categorias;
		} else {
			TusPromos.lw.writeStringLog(tag, "listarFiltros Input NULL");
			return null;
		}
	}
	
	/**
	 * A null or empty filter adds no query string. Otherwise Uri.encode escapes the text, so "bar
	 * tapas" becomes "?filtro=bar%20tapas"; this keeps spaces and reserved characters from
	 * breaking the URL.
	 */
	private String makeUrlParams() {
		String str_filtro = "";

		if (filtro!=null && filtro.length() > 0) {
			str_filtro = "?filtro=" + Uri.encode(filtro);
		}
		return str_filtro;
	}

	@Override
	public InputStream doPeticion() {
		InputStream is = null;
		try {
			Pasarela p = new Pasarela();
			HttpURLConnection huc = p.envio_get(
					TusPromos.applicationProtocolo + 
					TusPromos.applicationUri + "/index.php/v1/api/pvtag"
							+ makeUrlParams(), TusPromos.usr.getCodigo(), TusPromos.usr.getToken(),TusPromos.usr.getFranja());
			
			// Only exactly 200 returns a stream; any other code becomes an alert and makes
			// listarFiltros return null.
			if (huc.getResponseCode() == HttpURLConnection.HTTP_OK) {
				TusPromos.lw.writeStringLog(
						tag + "listarFiltros",
						"Codigo " + HttpURLConnection.HTTP_OK);
				is = p.getReturn(huc.getInputStream());
			} else {
				TusPromos.alert = new Alerta(huc.getResponseCode(),
						huc.getResponseMessage(), 3);
			}
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + "listarFiltros", e);
		}
		return is;
	}

	@Override
	public void parsearRespuesta(InputStream is) {
		try {
			// Reading a tree and then converting it through traverse with a TypeReference keeps
			// the List<Filtro> element type, which a class literal would lose. Parse errors are
			// only logged, and categorias is left unchanged.
			JsonNode categorias_node = TusPromos.mapper.readTree(is);
			TypeReference<List<Filtro>> provinciasRef = new TypeReference<List<Filtro>>() {};
			categorias = (List<Filtro>) TusPromos.mapper.readValue(
					categorias_node.traverse(), provinciasRef);

		} catch (JsonProcessingException e) {
			TusPromos.lw.writeExceptionLog(tag + "parsearRespuesta", e);
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + "parsearRespuesta", e);
		}
	}
}
