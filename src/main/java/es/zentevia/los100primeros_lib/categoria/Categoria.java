package es.zentevia.los100primeros_lib.categoria;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Categoria (sector) de establecimientos de un pais, de GET sectores?pais=.
 * Su codigo es el parametro categoria de la busqueda de establecimientos.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Categoria {
	@JsonProperty("CODIGO")
	private String codigo;

	@JsonProperty("NOMBRE")
	private String nombre;

	public Categoria() {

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
