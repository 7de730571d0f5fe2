/*
 * Receives the reply to a follow action on an establishment: a point-of-sale code, an int
 * PUNTOVENTAMODIF value and a modification stamp. Jackson maps these and ignores unknown keys.
 */
package es.zentevia.los100primeros_lib.sincronizacion;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class Sinc_Respuesta_FollowEst {
	@JsonProperty("PUNTOVENTA")
	private String puntoventa;
	/**
	 * As a primitive int, this field reads as 0 when the key is missing.
	 */
	@JsonProperty("PUNTOVENTAMODIF")
	private int puntoventamodif;
	@JsonProperty("SEGFECHAMODIF")
	private String segfechamodif;

	public String getSegfechamodif() {
		return segfechamodif;
	}
	public void setSegfechamodif(String segfechamodif) {
		this.segfechamodif = segfechamodif;
	}
	public String getPuntoventa() {
		return puntoventa;
	}
	public void setPuntoventa(String puntoventa) {
		this.puntoventa = puntoventa;
	}
	public int getPuntoventamodif() {
		return puntoventamodif;
	}
	public void setPuntoventamodif(int puntoventamodif) {
		this.puntoventamodif = puntoventamodif;
	}

}
