/*
 * Holds an establishment's state and three modification stamps for a JSON exchange. Jackson maps
 * each String field to its upper-case key and skips unknown keys.
 */
package es.zentevia.los100primeros_lib.sincronizacion;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Esta clase es enviada con los datos de un establecimiento para
 * actualizarlo
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Sinc_Envio_Est {
	/**
	 * ESTADO is a String here, while the response classes in this package read their ESTADO into
	 * an int.
	 */
	@JsonProperty("ESTADO")
	private String estado;
	/**
	 * The three FECHAMODIF stamps stay raw Strings; nothing in this class compares or parses them.
	 */
	@JsonProperty("PVFECHAMODIF")
	private String pvfechamodif;
	@JsonProperty("COMFECHAMODIF")
	private String comfechamodif;
	@JsonProperty("SEGFECHAMODIF")
	private String segfechamodif;
		
	public String getEstado() {
		return estado;
	}
	public void setEstado(String estado) {
		this.estado = estado;
	}
	public String getPvfechamodif() {
		return pvfechamodif;
	}
	public void setPvfechamodif(String pvfechamodif) {
		this.pvfechamodif = pvfechamodif;
	}
	public String getComfechamodif() {
		return comfechamodif;
	}
	public void setComfechamodif(String comfechamodif) {
		this.comfechamodif = comfechamodif;
	}
	public String getSegfechamodif() {
		return segfechamodif;
	}
	public void setSegfechamodif(String segfechamodif) {
		this.segfechamodif = segfechamodif;
	}

}
