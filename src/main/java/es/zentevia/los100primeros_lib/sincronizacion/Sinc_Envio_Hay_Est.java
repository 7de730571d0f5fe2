/*
 * Wraps a timestamp and a list of establishment entries for JSON exchange. Jackson maps these to
 * TIMESTAMP and ESTABLECIMIENTOS and ignores any other key.
 */
package es.zentevia.los100primeros_lib.sincronizacion;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class Sinc_Envio_Hay_Est {
	@JsonProperty("TIMESTAMP")
	private String timestamp;
	/**
	 * Starts as an empty ArrayList, so getEstablecimientos returns a list rather than null until
	 * the setter replaces it.
	 */
	@JsonProperty("ESTABLECIMIENTOS")
	private List<Sinc_Envio_CodEstado_Est> establecimientos = new ArrayList<Sinc_Envio_CodEstado_Est>();

	public String getTimestamp(){
		return timestamp;
	}
	public void setTimestamp(String timestamp){
		this.timestamp = timestamp;
	}
	public List<Sinc_Envio_CodEstado_Est> getEstablecimientos(){
		return establecimientos;
	}
	public void setEstablecimientos(List<Sinc_Envio_CodEstado_Est> lista){
		this.establecimientos = lista;
	}
	@Override
	public String toString() {
		// The list part comes from the list's own toString, which calls toString on each element.
		return "Sinc_Envio_Hay_Est [timestamp=" + timestamp + ", establecimientos=" + establecimientos + "]";
	}
}
