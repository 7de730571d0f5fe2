/*
 * Reads one coupon code from the CUPCODIGO key of a JSON reply. Other keys are ignored, and the
 * field stays null when the key is missing.
 */
package es.zentevia.los100primeros_lib.sincronizacion;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class Sinc_Respuesta_Hay_Promos {
	
	@JsonProperty("CUPCODIGO")
	private String cupcodigo;
	
	public String getCupcodigo() {
		return cupcodigo;
	}
	public void setCupcodigo(String cupcodigo) {
		this.cupcodigo = cupcodigo;
	}

}
