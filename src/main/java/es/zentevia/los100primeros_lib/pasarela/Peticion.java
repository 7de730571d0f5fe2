/*
 * Declares a request: doPeticion yields an InputStream, and parsearRespuesta consumes one.
 */
package es.zentevia.los100primeros_lib.pasarela;

import java.io.InputStream;

public interface Peticion{
	public static final String gzip = "";
	public InputStream doPeticion();
	public void parsearRespuesta(InputStream respuesta);
}
