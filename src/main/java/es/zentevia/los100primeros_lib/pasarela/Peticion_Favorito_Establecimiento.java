/*
 * Sets the favourite flag on the user's follow entry for one establishment and returns the
 * modification timestamp from the server. favoritoEstablecimiento stores the establishment code
 * and flag in fields. doPeticion then sends a PUT to "seguidor/<codigo_est>" with a body that
 * TusPromos.ut.toJSONString builds from the key FAVORITO and the flag, plus the user's
 * credentials. parsearRespuesta reads SEGFECHAMODIF from the 200 body. Non-200 statuses replace
 * TusPromos.alert.
 */
package es.zentevia.los100primeros_lib.pasarela;

import com.fasterxml.jackson.databind.JsonNode;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class Peticion_Favorito_Establecimiento implements Peticion {
	private static final String tag = Peticion_Favorito_Establecimiento.class
			.getName();
	/**
	 * The flag is sent as an Integer, not a boolean; for example, nfavorito 1 is boxed as Integer
	 * 1 before serialization.
	 */
	private int favorito=0;

	private String codigo_est;

	private String timestamp;

	/**
	 * Both branches return timestamp. It is null on a fresh instance when the request failed, and
	 * it keeps the previous call's value when the instance is reused.
	 */
	public String favoritoEstablecimiento(String codigo_est,int nfavorito) {
		this.codigo_est = codigo_est;
		favorito=nfavorito;
		InputStream is = doPeticion();

		if (is != null) {
			parsearRespuesta(is);
			return timestamp;
		} else {
			TusPromos.lw.writeStringLog(tag, "seguirEstablecimiento Input NULL");
			return timestamp;
		}
	}

	@Override
	public InputStream doPeticion() {
		InputStream is = null;
		try {
			Pasarela p = new Pasarela();
			String json = TusPromos.ut.toJSONString("FAVORITO",Integer.valueOf(favorito));
			HttpURLConnection huc = p
					.envio_put(TusPromos.applicationProtocolo
							+ TusPromos.applicationUri
							+ "/index.php/v1/api/seguidor" + "/" + codigo_est,json,
							TusPromos.usr.getCodigo(), TusPromos.usr.getToken(),
							TusPromos.usr.getFranja());
			if (huc.getResponseCode() == HttpURLConnection.HTTP_OK) {
				is = p.getReturn(huc.getInputStream());
			} else {
				TusPromos.alert = new Alerta(huc.getResponseCode(),
						huc.getResponseMessage(), 8);
			}

		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + "seguirEstablecimiento", e);
		}
		return is;
	}

	@Override
	public void parsearRespuesta(InputStream is) {
		try {
			JsonNode root_node = TusPromos.mapper.readValue(is,
					JsonNode.class);
			// asText renders the field as text whatever its JSON type, so a numeric 1500 becomes
			// "1500".
			timestamp = root_node.get("SEGFECHAMODIF")
					.asText();
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + " parsearRespuesta ", e);
		}
	}
}
