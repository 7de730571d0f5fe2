/*
 * Receives the reply to a card reservation. Jackson fills the reservation and modification dates
 * as Strings and ESTADO as an int from their upper-case keys.
 */
package es.zentevia.los100primeros_lib.sincronizacion;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class Sinc_Respuesta_ReservaCartilla {

	@JsonProperty("FECHA_RESERVADO")
	private String fecha_reservado;
	/**
	 * A missing ESTADO key leaves the default 0, which is indistinguishable from an explicit 0.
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
	public String getFecha_reservado() {
		return fecha_reservado;
	}
	public void setFecha_reservado(String fecha_reservado) {
		this.fecha_reservado = fecha_reservado;
	}
	public int getEstado() {
		return estado;
	}
	public void setEstado(int estado) {
		this.estado = estado;
	}

}
