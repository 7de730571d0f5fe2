/*
 * Receives one establishment reply. Jackson fills a nested Establecimiento from DATOS and the
 * follower, favourite and modification values from their own keys. getEstablecimiento then merges
 * those three values into that nested object.
 */
package es.zentevia.los100primeros_lib.sincronizacion;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import es.zentevia.los100primeros_lib.establecimientos.Establecimiento;

@JsonIgnoreProperties(ignoreUnknown=true)
public class Sinc_Respuesta_Est {
@JsonProperty("SEGFAVORITO")
private int segfavorito;
@JsonProperty("SEGSEGUIDOR")
private int segseguidor;
@JsonProperty("DATOS")
private Establecimiento datos;
@JsonProperty("SEGFECHAMODIF")
private String segfechamodif;

public int getSegseguidor() {
	return segseguidor;
}
public void setSegseguidor(int segseguidor) {
	this.segseguidor = segseguidor;
}
public int getSegfavorito() {
	return segfavorito;
}
public void setSegfavorito(int segfavorito) {
	this.segfavorito = segfavorito;
}
public Establecimiento getDatos() {
	return datos;
}
public void setDatos(Establecimiento datos) {
	this.datos = datos;
}
public String getSegfechamodif() {
	return segfechamodif;
}
public void setSegfechamodif(String segfechamodif) {
	this.segfechamodif = segfechamodif;
}
/**
 * Writes segseguidor, segfavorito and segfechamodif into the DATOS object itself and returns that
 * same instance, so a later getDatos also sees the changes. It throws NullPointerException when
 * DATOS was absent or null.
 */
public Establecimiento getEstablecimiento() {
	Establecimiento e = datos;
	e.setSiguiendo(segseguidor);
	e.setFavorito(segfavorito);
	e.setSegfechamodif(segfechamodif);
	return e;
	}


}
