/*
 * Builds a request that names a section, a timestamp and a promotion, which Jackson writes as
 * SECCION, TIMESTAMP and PROMOCION.
 */
package es.zentevia.los100primeros_lib.sincronizacion;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class Sinc_Envio_Multimedia {
	@JsonProperty("SECCION")
	private String seccion;
	@JsonProperty("TIMESTAMP")
	private String timestamp;
	/**
	 * The Java name promoid differs from its JSON key; this annotation makes Jackson use
	 * PROMOCION.
	 */
	@JsonProperty("PROMOCION")
	private String promoid;

	/**
	 * All three values are set at construction, and the setters can replace any of them later.
	 */
	public Sinc_Envio_Multimedia(String seccion, String timestamp, String promoid) {
		super();
		this.seccion = seccion;
		this.timestamp = timestamp;
		this.promoid = promoid;
	}
	public String getSeccion() {
		return seccion;
	}
	public void setSeccion(String seccion) {
		this.seccion = seccion;
	}
	public String getTimestamp() {
		return timestamp;
	}	
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public String getPromoid() {
		return promoid;
	}
	public void setPromoid(String promoid) {
		this.promoid = promoid;
	}	
}
