package es.zentevia.los100primeros_lib.categoria;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Etiqueta de punto de venta, de GET pvtag?filtro=. Su codigo es el que se
 * envia como tag1..tag3 en la busqueda de establecimientos por filtros.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Filtro {
	@JsonProperty("CODIGO")
	private String codigo;

	@JsonProperty("NOMBRE")
	private String nombre;

	public Filtro() {

	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
}
