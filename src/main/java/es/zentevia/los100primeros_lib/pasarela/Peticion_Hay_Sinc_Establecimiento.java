/*
 * Sends the Sinc_Envio_Hay_Est state of establishments to "sync/establecimiento" and returns the
 * server's per-establishment status codes. sincronizarEstablecimiento stores the object in a
 * field. doPeticion serializes that object with the shared mapper as the body of a PUT carrying
 * the user's credentials. parsearRespuesta maps a 200 body into a list of
 * Sinc_Envio_CodEstado_Est. Non-200 statuses replace TusPromos.alert, and IOExceptions are logged.
 */
package es.zentevia.los100primeros_lib.pasarela;

import com.fasterxml.jackson.core.type.TypeReference;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Envio_CodEstado_Est;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Envio_Hay_Est;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;

public class Peticion_Hay_Sinc_Establecimiento implements Peticion {
	private static final String tag = Peticion_Hay_Sinc_Establecimiento.class
			.getName();

	private List<Sinc_Envio_CodEstado_Est> secee = null;

	private Sinc_Envio_Hay_Est est;

	/**
	 * secee is returned on both paths, so a failure yields null on a fresh instance or the
	 * previous list on a reused one.
	 */
	public List<Sinc_Envio_CodEstado_Est> sincronizarEstablecimiento(Sinc_Envio_Hay_Est e) {
		this.est = e;
		InputStream is = doPeticion();

		if (is != null) {
			parsearRespuesta(is);

		} else {
			TusPromos.lw.writeStringLog(tag, "seguirEstablecimiento Input NULL");

		}
		return secee;
	}

	@Override
	public InputStream doPeticion() {
		InputStream is = null;
		try {
			Pasarela p = new Pasarela();
			// writeValueAsString runs before the request is sent. If it throws
			// JsonProcessingException, which is an IOException, the catch below logs it, no
			// request is made, and null is returned.
			HttpURLConnection huc = p
					.envio_put(TusPromos.applicationProtocolo
							+ TusPromos.applicationUri
							+ "/index.php/v1/api/sync/establecimiento",
							TusPromos.mapper.writeValueAsString(est),
							TusPromos.usr.getCodigo(), TusPromos.usr.getToken(),
							TusPromos.usr.getFranja());
			if (huc.getResponseCode() == HttpURLConnection.HTTP_OK) {
				is = p.getReturn(huc.getInputStream());
			} else {
				TusPromos.alert = new Alerta(huc.getResponseCode(),
						huc.getResponseMessage(), 10);
			}

		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + "seguirEstablecimiento", e);
		}
		return is;
	}

	@Override
	public void parsearRespuesta(InputStream is) {
		try {
			TypeReference<List<Sinc_Envio_CodEstado_Est>> codEstadoRef = new TypeReference<List<Sinc_Envio_CodEstado_Est>>() {};

			// The TypeReference keeps the List<Sinc_Envio_CodEstado_Est> element type for Jackson.
			// A mapping error is logged and leaves secee unchanged.
			secee = (List<Sinc_Envio_CodEstado_Est>) TusPromos.mapper.readValue(is,codEstadoRef);
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + " parsearRespuesta ", e);
		}
	}
}
