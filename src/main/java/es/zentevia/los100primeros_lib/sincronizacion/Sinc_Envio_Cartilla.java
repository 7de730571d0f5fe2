/*
 * Carries one card-redemption request as JSON. Jackson reads and writes its five String fields
 * under the upper-case keys named by each @JsonProperty. It skips any incoming key that has no
 * matching field instead of failing. There is no logic here: each getter and setter reads or
 * replaces a single field.
 */
package es.zentevia.los100primeros_lib.sincronizacion;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class Sinc_Envio_Cartilla {

	@JsonProperty("PROMOCION")
	private String promocion;
	@JsonProperty("PUNTOVENTA")
	private String puntoventa;
	@JsonProperty("FECHAUSO")
	private String fechauso;
	@JsonProperty("QRCODEC")
	private String qrcodec;
	/**
	 * CARTILLA is the only key this class adds to the four it shares with Sinc_Envio_Cupon.
	 */
	@JsonProperty("CARTILLA")
	private String cartilla;
	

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
	public String getFechauso() {
		return fechauso;
	}
	public void setFechauso(String fechauso) {
		this.fechauso = fechauso;
	}
	public String getQrcodec() {
		return qrcodec;
	}
	public void setQrcodec(String qrcodec) {
		this.qrcodec = qrcodec;
	}
	public String getCartilla() {
		return cartilla;
	}
	public void setCartilla(String cartilla) {
		this.cartilla = cartilla;
	}

}
