package es.zentevia.los100primeros_lib.localizacion;

/**
 * Pais de la tabla dd_pais. Solo se lee de la base de datos local, nunca llega
 * del servidor.
 */
public class Pais extends CodigoNombre {
	private int id;
	/**
	 * Numero de niveles de division por debajo del pais. Mas de 2 significa que
	 * el pais tiene parroquias.
	 */
	private int niveles;
	/**
	 * Nombres de los niveles separados por '|', p.e. "País|Estado|Municipio|Parroquia".
	 */
	private String textos;

	public Pais() {

	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getNiveles() {
		return niveles;
	}

	public void setNiveles(int niveles) {
		this.niveles = niveles;
	}

	public void setTextos(String textos) {
		this.textos = textos;
	}
}
