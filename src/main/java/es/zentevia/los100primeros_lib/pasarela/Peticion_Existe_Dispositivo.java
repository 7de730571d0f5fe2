/*
 * Asks the server whether a device code is registered and reads back the user linked to it.
 * existeDispositivo stores the code in a field, and doPeticion reads that field to send a GET to
 * "dispositivos/<codigo>". The request passes null for the user code and token but still sends the
 * current user's franja. parsearRespuesta maps a 200 body onto a Usuario. Non-200 statuses replace
 * TusPromos.alert; they and IOExceptions both lead to a null result.
 */
package es.zentevia.los100primeros_lib.pasarela;

import com.fasterxml.jackson.core.JsonProcessingException;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.usuario.Usuario;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Implementacion de la peticion que comprueba si existe un dispositivo y
 * obtiene su usuario.
 */
public class Peticion_Existe_Dispositivo implements Peticion {
	private static final String tag = Peticion_Existe_Dispositivo.class
			.getName();

	private Usuario usr;

	private String codigo;

	/**
	 * The code reaches doPeticion only through the field, so the field has to be set before the
	 * request runs. After a 200 the method returns usr, which is still null, or holds an earlier
	 * result, if mapping failed.
	 */
	public Usuario existeDispositivo(String codigo) {
		this.codigo = codigo;
		InputStream is = doPeticion();

		if (is != null) {
			this.parsearRespuesta(is);
			return usr;
		} else {
			TusPromos.lw.writeStringLog(tag, "existeDispositivo Input NULL");
			return null;
		}
	}

	@Override
	public InputStream doPeticion() {
		InputStream is = null;

		try {
			Pasarela p = new Pasarela();
			// The code is concatenated into the path without encoding. TusPromos.usr must be
			// non-null here, because its franja is read even though no credentials are sent.
			HttpURLConnection huc = p.envio_get(
					TusPromos.applicationProtocolo
							+ TusPromos.applicationUri
							+ "/index.php/v1/api/dispositivos/" + codigo,null,null, TusPromos.usr.getFranja());

			if (huc.getResponseCode() == HttpURLConnection.HTTP_OK) {
				is = p.getReturn(huc.getInputStream());
			} else {
				TusPromos.alert = new Alerta(huc.getResponseCode(),
						huc.getResponseMessage(), 2);
			}
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + "existeDispositivo", e);
		}
		return is;
	}

	@Override
	public void parsearRespuesta(InputStream is) {
		try {
			this.usr = (Usuario) TusPromos.mapper.readValue(is, Usuario.class);

		} catch (JsonProcessingException e) {
			TusPromos.lw.writeExceptionLog(tag + "parsearRespuesta", e);
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + "parsearRespuesta", e);
		}
	}
}
