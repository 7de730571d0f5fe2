/*
 * Makes the current user follow an establishment and returns the server's Sinc_Respuesta_FollowEst
 * answer. seguirEstablecimiento stores the code in a field. doPeticion then POSTs a body built by
 * TusPromos.ut.toJSONString from the key PUNTOVENTA and that code to "seguidor", with the user's
 * credentials. parsearRespuesta maps a 200 body onto srfe. Non-200 statuses replace
 * TusPromos.alert and IOExceptions are logged; in both cases no stream is returned.
 */
package es.zentevia.los100primeros_lib.pasarela;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_FollowEst;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class Peticion_Follow_Establecimiento implements Peticion {
	private static final String tag = Peticion_Follow_Establecimiento.class
			.getName();

	private Sinc_Respuesta_FollowEst srfe;

	private String codigo_est;

	/**
	 * Both branches return srfe, so a failed request yields null on a fresh instance, or the
	 * previous answer on a reused one.
	 */
	public Sinc_Respuesta_FollowEst seguirEstablecimiento(String codigo_est) {
		this.codigo_est = codigo_est;
		InputStream is = doPeticion();

		if (is != null) {
			parsearRespuesta(is);
			return srfe;
		} else {
			TusPromos.lw.writeStringLog(tag, "seguirEstablecimiento Input NULL");
			return srfe;
		}
	}

	@Override
	public InputStream doPeticion() {
		InputStream is = null;
		try {
			Pasarela p = new Pasarela();
			String json = TusPromos.ut.toJSONString("PUNTOVENTA",
					codigo_est);
			HttpURLConnection huc = p
					.envio_post(TusPromos.applicationProtocolo
							+ TusPromos.applicationUri
							+ "/index.php/v1/api/seguidor", json,
							TusPromos.usr.getCodigo(), TusPromos.usr.getToken(),
							TusPromos.usr.getFranja());
			if (huc.getResponseCode() == HttpURLConnection.HTTP_OK) {
				is = p.getReturn(huc.getInputStream());
			} else{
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
			// Only IOException is caught. Jackson's JsonProcessingException extends it, so mapping
			// errors are also logged and leave srfe unchanged.
			srfe = TusPromos.mapper.readValue(is, Sinc_Respuesta_FollowEst.class);
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + " parsearRespuesta ", e);
		}
	}
}
