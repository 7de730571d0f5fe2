package es.zentevia.los100primeros_lib.sincronizacion;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Respuesta de login y registro: el token de la sesion y los dos roles del usuario.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class Sinc_Respuesta_Login {
	@JsonProperty("TOKEN")
	private String token;
	@JsonProperty("ROL1")
	private int rol1;
	@JsonProperty("ROL2")
	private int rol2;

	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public int getRol1() {
		return rol1;
	}
	public void setRol1(int rol1) {
		this.rol1 = rol1;
	}
	public int getRol2() {
		return rol2;
	}
	public void setRol2(int rol2) {
		this.rol2 = rol2;
	}

}
