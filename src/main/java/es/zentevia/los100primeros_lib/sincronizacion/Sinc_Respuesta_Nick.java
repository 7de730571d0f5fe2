package es.zentevia.los100primeros_lib.sincronizacion;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Respuesta de la comprobacion de un nick: DISPONIBLE 1 si esta libre y, si no,
 * un nick libre parecido en CANDIDATO.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class Sinc_Respuesta_Nick {
	@JsonProperty("DISPONIBLE")
	private int disponible;
	@JsonProperty("CANDIDATO")
	private String candidato;

	public int getDisponible() {
		return disponible;
	}
	public void setDisponible(int disponible) {
		this.disponible = disponible;
	}
	public String getCandidato() {
		return candidato;
	}
	public void setCandidato(String candidato) {
		this.candidato = candidato;
	}

}
