/*
 * Reads one card code from the CARTCODIGO key of a JSON reply. Jackson skips other keys, and the
 * field stays null when CARTCODIGO is absent.
 */
package es.zentevia.los100primeros_lib.sincronizacion;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class Sinc_Respuesta_Hay_Cartillas {
	
	@JsonProperty("CARTCODIGO")
	private String cartcodigo;
	
	public String getCartcodigo() {
		return cartcodigo;
	}
	public void setCartcodigo(String cartcodigo) {
		this.cartcodigo = cartcodigo;
	}

}
