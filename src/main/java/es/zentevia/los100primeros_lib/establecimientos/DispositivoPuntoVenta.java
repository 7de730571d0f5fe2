package es.zentevia.los100primeros_lib.establecimientos;

/**
 * Almacena información perteneciente a un establecimiento para el dispositivo
 * Es el vinculo entre el dispositivo y el establecimiento virtual
 * 
 */
public class DispositivoPuntoVenta {
	/**
	 * Identificador
	 */
	private int id;
	/**
	 * Indica si está siendo seguido <strong>(0/1)</strong>
	 */
	private int seguidor;
	/**
	 * Indica si está marcado como favorito <strong>(0/1)</strong>
	 */
	private int favorito;
	/**
	 * Identificador del establecimiento virtual
	 */
	private int punto_venta;
	/**
	 * Última modificación
	 */
	private String fechamodif;
	
	/**
	 * Plain bean with no checks: every setter stores the given value unchanged.
	 */
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getSeguidor() {
		return seguidor;
	}
	/**
	 * No check keeps the value to 0 or 1; any int is stored.
	 */
	public void setSeguidor(int seguidor) {
		this.seguidor = seguidor;
	}
	public int getFavorito() {
		return favorito;
	}
	public void setFavorito(int favorito) {
		this.favorito = favorito;
	}
	public int getPunto_venta() {
		return punto_venta;
	}
	public void setPunto_venta(int punto_venta) {
		this.punto_venta = punto_venta;
	}
	public String getFechamodif() {
		return fechamodif;
	}
	public void setFechamodif(String fechamodif) {
		this.fechamodif = fechamodif;
	}
	
	@Override
	public String toString() {
		// The id is left out of this text; only the two flags, the virtual establishment and the
		// modification date appear.
		return "DispositivoPuntoVenta [seguidor=" + seguidor + ", favorito=" + favorito + ", punto_venta=" + punto_venta + ", fechamodif=" + fechamodif + "]";
	}
}
