package es.zentevia.los100primeros_lib.sincronizacion;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Mensaje del usuario sobre una promocion de un punto de venta, cuerpo de
 * POST mensaje.
 */
public class Sinc_Envio_Mensaje {
	@JsonProperty("PROMOCION")
	private String promocion;
	@JsonProperty("PUNTOVENTA")
	private String puntoventa;
	@JsonProperty("TEXTO")
	private String texto;

	public void setPromocion(String promocion) {
		this.promocion = promocion;
	}
	public void setPuntoventa(String puntoventa) {
		this.puntoventa = puntoventa;
	}
	public void setTexto(String texto) {
		this.texto = texto;
	}
}
