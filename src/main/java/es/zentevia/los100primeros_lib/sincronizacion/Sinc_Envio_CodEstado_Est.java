package es.zentevia.los100primeros_lib.sincronizacion;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Codigo de punto de venta y estado del usuario con el ("F" favorito, "S"
 * siguiendo, "B" no siguiendo). Va en la lista ESTABLECIMIENTOS de
 * Sinc_Envio_Hay_Est y vuelve en la respuesta con los codigos a actualizar.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class Sinc_Envio_CodEstado_Est {
	@JsonProperty("CODIGO")
	private String codigo;
	@JsonProperty("ESTADO")
	private String estado;

	public String getCodigo() {
		return codigo;
	}
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	public String getEstado() {
		return estado;
	}
	public void setEstado(String estado) {
		this.estado = estado;
	}
	@Override
	public String toString() {
		return "Sinc_Envio_CodEstado_Est [codigo=" + codigo + ", estado=" + estado + "]";
	}
}
