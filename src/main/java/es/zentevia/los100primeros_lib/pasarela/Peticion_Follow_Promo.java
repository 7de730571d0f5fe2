/*
 * Sends a POST to "seguidor" to follow a promotion of an establishment and returns the server's
 * SEGFECHAMODIF timestamp. seguirPromo stores both codes in fields before doPeticion reads them to
 * build the body. The user's code, token and franja go with the request. A 200 body is read by
 * parsearRespuesta. Status 430 gets a fixed alert with a localized message, other non-200 statuses
 * get an alert built from the server's response, and IOExceptions are only logged.
 */
package es.zentevia.los100primeros_lib.pasarela;

import com.fasterxml.jackson.databind.JsonNode;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Implementacion de la peticion para seguir una promo de un establecimiento.
 */
public class Peticion_Follow_Promo  implements Peticion {
	private static final String tag = Peticion_Follow_Promo.class
			.getName();

	private String codigo_promo;

	private String timestamp;

	private String codigo_est;

	/**
	 * timestamp is returned on both paths. It is null after a failure on a fresh instance, or
	 * still holds the previous value on a reused one.
	 */
	public String seguirPromo(String codigo_est,String codigo_promo) {
		this.codigo_est = codigo_est;
		this.codigo_promo = codigo_promo;
		InputStream is = doPeticion();

		if (is != null) {
			parsearRespuesta(is);
		} else {
			TusPromos.lw.writeStringLog(tag, "seguirEstablecimiento Input NULL");
		}
		return timestamp;
	}

	@Override
	public InputStream doPeticion() {
		InputStream is = null;
		try {
			// The keys and values are paired by index, so PUNTOVENTA takes codigo_est and
			// PROMOCION takes codigo_promo. Reordering one array without the other would swap the
			// fields in the body.
			String[] key = {"PUNTOVENTA", "PROMOCION"};
			String[] value = {codigo_est, codigo_promo};
			Pasarela p = new Pasarela();
			String json = TusPromos.ut.toJSONString(key,value);
			HttpURLConnection huc = p
					.envio_post(TusPromos.applicationProtocolo
							+ TusPromos.applicationUri
							+ "/index.php/v1/api/seguidor", json,
							TusPromos.usr.getCodigo(), TusPromos.usr.getToken(),
							TusPromos.usr.getFranja());
			if (huc.getResponseCode() == HttpURLConnection.HTTP_OK) {
				is = p.getReturn(huc.getInputStream());
			} else if(huc.getResponseCode()==430){
				// La promo ya ha sido canjeada
				TusPromos.alert = new Alerta(
						201,
						TusPromos.applicationContext.getString(R.string.alert_reservar_canjeada),
						6);				
			}else{
				TusPromos.alert = new Alerta(huc.getResponseCode(),
						huc.getResponseMessage(), 6);
			}
				
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag, e);
		}
		return is;
	}

	@Override
	public void parsearRespuesta(InputStream is) {
		try {
			JsonNode root_node = TusPromos.mapper.readValue(is,
					JsonNode.class);
			// asText returns the field's value as text whatever its JSON type, for example "1500"
			// for a numeric 1500.
			timestamp = root_node.get("SEGFECHAMODIF")
					.asText();
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + " parsearRespuesta ", e);
		}
	}
}
