/*
 * Receives the server's reply to a coupon redemption. Jackson fills the reply code, use date,
 * status and modification date from their upper-case keys and skips the rest.
 */
package es.zentevia.los100primeros_lib.sincronizacion;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class Sinc_Respuesta_CanjeoCupon {

	@JsonProperty("CODREPLIQUE")
	private String codreplique;
	@JsonProperty("FECHA_USO")
	private String fecha_uso;
	/**
	 * ESTADO is read as an int, so a missing key leaves 0. A numeric string is coerced, but a
	 * non-numeric value makes Jackson fail the read.
	 */
	@JsonProperty("ESTADO")
	private int estado;
	@JsonProperty("FECHA_MODIF")
	private String fecha_modif;
	
	public String getFecha_modif() {
		return fecha_modif;
	}
	public void setFecha_modif(String fecha_modif) {
		this.fecha_modif = fecha_modif;
	}
	public int getEstado() {
		return estado;
	}
	public void setEstado(int estado) {
		this.estado = estado;
	}
	public String getFecha_uso() {
		return fecha_uso;
	}
	public void setFecha_uso(String fecha_uso) {
		this.fecha_uso = fecha_uso;
	}
	public String getCodreplique() {
		return codreplique;
	}
	public void setCodreplique(String codreplique) {
		this.codreplique = codreplique;
	}

}
