/*
 * Holds seven int values, one per NOTIF_ key, which Jackson reads from or writes to JSON while
 * ignoring unknown keys. The class has no logic, and each getter and setter pair touches only its
 * own field.
 */
package es.zentevia.los100primeros_lib.sincronizacion;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class Sinc_Envio_Notif {
	/**
	 * Every field is a primitive int. A key missing from incoming JSON therefore leaves its field
	 * at 0, which cannot be told apart from an explicit 0. Under Jackson's default settings an
	 * explicit JSON null also reads as 0.
	 */
	@JsonProperty("NOTIF_CARTILLA")
	private int notif_cartilla;
	@JsonProperty("NOTIF_PROMO")
	private int notif_promo;
	@JsonProperty("NOTIF_TABLON")
	private int notif_tablon;
	@JsonProperty("NOTIF_CATALOGO")
	private int notif_catalogo;
	@JsonProperty("NOTIF_MULTIMEDIA")
	private int notif_multimedia;
	@JsonProperty("NOTIF_NOTICIAS")
	private int notif_noticias;
	@JsonProperty("NOTIF_ENCUESTAS")
	private int notif_encuestas;
	
	/**
	 * The accessors are not in field order, which does not change the JSON key each field maps to.
	 */
	public int getNotif_promo() {
		return notif_promo;
	}
	public void setNotif_promo(int notif_promo) {
		this.notif_promo = notif_promo;
	}
	public int getNotif_cartilla() {
		return notif_cartilla;
	}
	public void setNotif_cartilla(int notif_cartilla) {
		this.notif_cartilla = notif_cartilla;
	}
	public int getNotif_tablon() {
		return notif_tablon;
	}
	public void setNotif_tablon(int notif_tablon) {
		this.notif_tablon = notif_tablon;
	}
	public int getNotif_catalogo() {
		return notif_catalogo;
	}
	public void setNotif_catalogo(int notif_catalogo) {
		this.notif_catalogo = notif_catalogo;
	}
	public int getNotif_multimedia() {
		return notif_multimedia;
	}
	public void setNotif_multimedia(int notif_multimedia) {
		this.notif_multimedia = notif_multimedia;
	}
	public int getNotif_noticias() {
		return notif_noticias;
	}
	public void setNotif_noticias(int notif_noticias) {
		this.notif_noticias = notif_noticias;
	}
	public int getNotif_encuestas() {
		return notif_encuestas;
	}
	public void setNotif_encuestas(int notif_encuestas) {
		this.notif_encuestas = notif_encuestas;
	}

}
