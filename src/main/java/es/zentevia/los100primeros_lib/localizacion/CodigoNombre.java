package es.zentevia.los100primeros_lib.localizacion;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Base de lo que se elige en los spinners por su nombre y se identifica por su
 * codigo: paises, provincias, municipios, parroquias, categorias y etiquetas.
 * Del servidor llegan como CODIGO y NOMBRE.
 */
public abstract class CodigoNombre {
	@JsonProperty("CODIGO")
	protected String codigo;

	@JsonProperty("NOMBRE")
	protected String nombre;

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
