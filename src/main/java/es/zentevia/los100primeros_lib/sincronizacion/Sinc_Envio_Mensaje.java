package es.zentevia.los100primeros_lib.sincronizacion;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Mensaje del usuario sobre una promocion de un punto de venta, cuerpo de
 * POST mensaje.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class Sinc_Envio_Mensaje {
	@JsonProperty("PROMOCION")
	private String promocion;
	@JsonProperty("PUNTOVENTA")
	private String puntoventa;
	@JsonProperty("TEXTO")
	private String texto;

	public String getPromocion() {
		return promocion;
	}
	public void setPromocion(String promocion) {
		this.promocion = promocion;
	}
	public String getPuntoventa() {
		return puntoventa;
	}
	public void setPuntoventa(String puntoventa) {
		this.puntoventa = puntoventa;
	}
	public String getTexto() {
		return texto;
	}
	public void setTexto(String texto) {
		this.texto = texto;
	}

}
