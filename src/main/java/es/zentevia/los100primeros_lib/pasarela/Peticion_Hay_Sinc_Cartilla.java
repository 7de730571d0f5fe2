/*
 * Asks the server, using a timestamp, which cartillas need syncing, and returns the answer as a
 * list of Sinc_Respuesta_Hay_Cartillas. sincronizarCartillas stores the timestamp in a field.
 * doPeticion sends it in a PUT to "sync/cartilla", with a body built by TusPromos.ut.toJSONString
 * under the key TIMESTAMP and the user's credentials. parsearRespuesta fills cupcodigos from a 200
 * body. Non-200 statuses replace TusPromos.alert.
 */
package es.zentevia.los100primeros_lib.pasarela;

import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_Hay_Cartillas;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;

public class Peticion_Hay_Sinc_Cartilla implements Peticion {
	private static final String tag = Peticion_Hay_Sinc_Cartilla.class
			.getName();

	private List<Sinc_Respuesta_Hay_Cartillas> cupcodigos = null;

	private String timestamp;

	/**
	 * cupcodigos is returned whether or not a stream arrived. It is null on a fresh instance after
	 * a failure, and holds the previous list on a reused one.
	 */
	public List<Sinc_Respuesta_Hay_Cartillas> sincronizarCartillas(String timestamp) {
		this.timestamp = timestamp;
		InputStream is = doPeticion();

		if (is != null) {
			parsearRespuesta(is);

		} else {
			TusPromos.lw.writeStringLog(tag, "seguirEstablecimiento Input NULL");

		}
		return cupcodigos;
	}

	@Override
	public InputStream doPeticion() {
		InputStream is = null;
		try {
			Pasarela p = new Pasarela();
			// The timestamp is sent exactly as given, and the server's reply depends on it.
			String json = TusPromos.ut.toJSONString("TIMESTAMP",timestamp);
			HttpURLConnection huc = p
					.envio_put(TusPromos.applicationProtocolo
							+ TusPromos.applicationUri
							+ "/index.php/v1/api/sync/cartilla", json,
							TusPromos.usr.getCodigo(), TusPromos.usr.getToken(),
							TusPromos.usr.getFranja());
			if (huc.getResponseCode() == HttpURLConnection.HTTP_OK) {
				is = p.getReturn(huc.getInputStream());
			} else {
				TusPromos.alert = new Alerta(huc.getResponseCode(),
						huc.getResponseMessage(), 13);
			}

		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + "seguirEstablecimiento", e);
		}
		return is;
	}

	@Override
	public void parsearRespuesta(InputStream is) {
		try {
			// The anonymous TypeReference subclass keeps the list's element type, so each array
			// item is mapped to a Sinc_Respuesta_Hay_Cartillas rather than a generic map.
			TypeReference<List<Sinc_Respuesta_Hay_Cartillas>> cupcodigoref = new TypeReference<List<Sinc_Respuesta_Hay_Cartillas>>() {};

			cupcodigos = (List<Sinc_Respuesta_Hay_Cartillas>) TusPromos.mapper.readValue(is,cupcodigoref);
			// This runs only when readValue succeeded; for example, a three-element array logs 3.
			Log.i(tag,"Peticion_Hay_Sinc_Establecimiento "+ cupcodigos.size());
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + " parsearRespuesta ", e);
		}
	}
}
