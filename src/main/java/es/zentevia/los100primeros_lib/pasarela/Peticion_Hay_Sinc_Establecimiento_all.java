/*
 * Downloads the establishments that have changed since a given timestamp from
 * "sync/establecimientoall" and maps them to Establecimiento objects.
 * sincronizarEstablecimientoAll stores the timestamp in a field. doPeticion sends it in a PUT,
 * with a body built by TusPromos.ut.toJSONString under the key TIMESTAMP and the user's
 * credentials. parsearRespuesta fills ests from a 200 body. Non-200 statuses replace
 * TusPromos.alert, and IOExceptions are only logged.
 */
package es.zentevia.los100primeros_lib.pasarela;

import com.fasterxml.jackson.core.type.TypeReference;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.establecimientos.Establecimiento;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;

public class Peticion_Hay_Sinc_Establecimiento_all implements Peticion {
	private static final String tag = Peticion_Hay_Sinc_Establecimiento_all.class
			.getName();

	private List<Establecimiento> ests = null;

	private String timestamp;

	/**
	 * ests is returned on both paths. It is null on a fresh instance when the request or the parse
	 * failed, or the previous list on a reused one.
	 */
	public List<Establecimiento> sincronizarEstablecimientoAll(String timestamp) {
		this.timestamp = timestamp;
		InputStream is = doPeticion();

		if (is != null) {
			parsearRespuesta(is);

		} else {
			TusPromos.lw.writeStringLog(tag,
					"sincronizarEstablecimientoAll Input NULL");
		}
		return ests;
	}

	@Override
	public InputStream doPeticion() {
		InputStream is = null;
		try {
			Pasarela p = new Pasarela();
			String json = TusPromos.ut.toJSONString("TIMESTAMP",timestamp);
			HttpURLConnection huc = p
					.envio_put(TusPromos.applicationProtocolo
							+ TusPromos.applicationUri
							+ "/index.php/v1/api/sync/establecimientoall",
							json, TusPromos.usr.getCodigo(),
							TusPromos.usr.getToken(), TusPromos.usr.getFranja());
			// Only exactly 200 yields a stream; any other status becomes an alert, and the caller
			// gets ests unchanged.
			if (huc.getResponseCode() == HttpURLConnection.HTTP_OK) {
				is = p.getReturn(huc.getInputStream());
			} else {
				TusPromos.alert = new Alerta(huc.getResponseCode(),
						huc.getResponseMessage(), 10);
			}

		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag
					+ "sincronizarEstablecimientoAll", e);
		}
		return is;
	}

	@Override
	public void parsearRespuesta(InputStream is) {
		try {
			// The anonymous TypeReference subclass keeps the Establecimiento element type; a
			// mapping error is logged and leaves ests as it was.
			TypeReference<List<Establecimiento>> codEstadoRef = new TypeReference<List<Establecimiento>>() {};
			ests = (List<Establecimiento>) TusPromos.mapper.readValue(is,
					codEstadoRef);
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + " parsearRespuesta ", e);
		}
	}
}
