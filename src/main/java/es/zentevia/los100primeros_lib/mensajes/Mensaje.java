package es.zentevia.los100primeros_lib.mensajes;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import es.zentevia.los100primeros_lib.establecimientos.Establecimiento;

/**
 * Mensaje del buzon del usuario (tabla mensaje), recibido en PUT sync/mensaje.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Mensaje {
	private int id; //Id local de la tabla mensaje

	@JsonProperty("CODIGO")
	private String codigo;

	@JsonProperty("TITULO")
	private String titulo;

	@JsonProperty("TEXTO")
	private String texto;

	@JsonProperty("FECHA_ENVIO")
	private String fecha_envio; //Milisegundos desde 1970, en texto

	@JsonProperty("ESTADO")
	private int estado; //0 no leido, 1 leido

	/**
	 * MSJ_DIRIGIDO, PV_NEWCATALOGO, PV_NEWTABLON, PV_NEWPROMO, PROMO_RESERVA_INI
	 * o PV_NEW_NOTICIA.
	 */
	@JsonProperty("TIPO")
	private String tipo;

	@JsonProperty("PVCODIGO")
	private String pvcodigo; //Punto de venta del mensaje

	@JsonProperty("CODPROM")
	private String codprom; //Promocion del mensaje

	@JsonProperty("CODREC")
	private String codrec;

	@JsonProperty("CODPED")
	private String codped;

	/**
	 * Establecimiento local del punto de venta; no es una columna ni viene en el JSON.
	 */
	@JsonIgnore
	private Establecimiento est;

	public Mensaje() {

	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public String getTexto() {
		return texto;
	}

	public void setTexto(String texto) {
		this.texto = texto;
	}

	public String getFecha_envio() {
		return fecha_envio;
	}

	public void setFecha_envio(String fecha_envio) {
		this.fecha_envio = fecha_envio;
	}

	public int getEstado() {
		return estado;
	}

	public void setEstado(int estado) {
		this.estado = estado;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getPvcodigo() {
		return pvcodigo;
	}

	public void setPvcodigo(String pvcodigo) {
		this.pvcodigo = pvcodigo;
	}

	public String getCodprom() {
		return codprom;
	}

	public void setCodprom(String codprom) {
		this.codprom = codprom;
	}

	public String getCodrec() {
		return codrec;
	}

	public void setCodrec(String codrec) {
		this.codrec = codrec;
	}

	public String getCodped() {
		return codped;
	}

	public void setCodped(String codped) {
		this.codped = codped;
	}

	public Establecimiento getEst() {
		return est;
	}

	public void setEst(Establecimiento est) {
		this.est = est;
	}
}
