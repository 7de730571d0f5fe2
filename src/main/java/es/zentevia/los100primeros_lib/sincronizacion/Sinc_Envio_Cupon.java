/*
 * Carries one coupon-use request as JSON, with Jackson mapping the four String fields to
 * PROMOCION, PUNTOVENTA, FECHAUSO and QRCODEC and ignoring unknown keys. Each accessor touches
 * only its own field.
 */
package es.zentevia.los100primeros_lib.sincronizacion;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class Sinc_Envio_Cupon {

	@JsonProperty("PROMOCION")
	private String promocion;
	@JsonProperty("PUNTOVENTA")
	private String puntoventa;
	/**
	 * FECHAUSO is kept as a String, so Jackson neither checks nor parses its date format.
	 */
	@JsonProperty("FECHAUSO")
	private String fechauso;
	@JsonProperty("QRCODEC")
	private String qrcodec;
	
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

}
