package es.zentevia.los100primeros_lib.cartillas;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Un uso (casilla) de una cartilla, tabla uso_cartilla. Llega en la lista USOS
 * de la cartilla; cartcodigo y pvcodigo los pone CartillaAccesoBD al guardarlo.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UsosCartilla implements Parcelable {
	private String ident; //Id local de uso_cartilla

	@JsonProperty("USOCODIGO")
	private String usocodigo; //Codigo del uso, el que se canjea en PUT cartilla/{codigo}

	@JsonProperty("USOCODIGOPERSONAL")
	private String usocodigopersonal;

	@JsonProperty("USOESTADO")
	private String usoestado; //"2" = canjeado

	@JsonProperty("USOFECHA_USO")
	private String usofecha_uso;

	@JsonProperty("USOVALIDO")
	private String usovalido;

	@JsonProperty("USOFECHA_MODIF")
	private String usofecha_modif;

	@JsonProperty("USOFECHA_VALIDADO")
	private String usofecha_validado;

	@JsonProperty("CARTCODIGO")
	private String cartcodigo; //Cartilla a la que pertenece

	@JsonProperty("PVCODIGO")
	private String pvcodigo; //Punto de venta de canjeo

	public UsosCartilla() {

	}

	/**
	 * Lee los campos en el mismo orden en que los escribe writeToParcel.
	 */
	public UsosCartilla(Parcel in) {
		ident = in.readString();
		usocodigo = in.readString();
		usocodigopersonal = in.readString();
		usoestado = in.readString();
		usofecha_uso = in.readString();
		usovalido = in.readString();
		usofecha_modif = in.readString();
		usofecha_validado = in.readString();
		cartcodigo = in.readString();
		pvcodigo = in.readString();
	}

	public String getIdent() {
		return ident;
	}

	public void setIdent(String ident) {
		this.ident = ident;
	}

	public String getUsocodigo() {
		return usocodigo;
	}

	public void setUsocodigo(String usocodigo) {
		this.usocodigo = usocodigo;
	}

	public String getUsocodigopersonal() {
		return usocodigopersonal;
	}

	public void setUsocodigopersonal(String usocodigopersonal) {
		this.usocodigopersonal = usocodigopersonal;
	}

	public String getUsoestado() {
		return usoestado;
	}

	public void setUsoestado(String usoestado) {
		this.usoestado = usoestado;
	}

	public String getUsofecha_uso() {
		return usofecha_uso;
	}

	public void setUsofecha_uso(String usofecha_uso) {
		this.usofecha_uso = usofecha_uso;
	}

	public String getUsovalido() {
		return usovalido;
	}

	public void setUsovalido(String usovalido) {
		this.usovalido = usovalido;
	}

	public String getUsofecha_modif() {
		return usofecha_modif;
	}

	public void setUsofecha_modif(String usofecha_modif) {
		this.usofecha_modif = usofecha_modif;
	}

	public String getUsofecha_validado() {
		return usofecha_validado;
	}

	public void setUsofecha_validado(String usofecha_validado) {
		this.usofecha_validado = usofecha_validado;
	}

	public String getCartcodigo() {
		return cartcodigo;
	}

	public void setCartcodigo(String cartcodigo) {
		this.cartcodigo = cartcodigo;
	}

	public String getPvcodigo() {
		return pvcodigo;
	}

	public void setPvcodigo(String pvcodigo) {
		this.pvcodigo = pvcodigo;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Mismo orden que el constructor Parcel.
		out.writeString(ident);
		out.writeString(usocodigo);
		out.writeString(usocodigopersonal);
		out.writeString(usoestado);
		out.writeString(usofecha_uso);
		out.writeString(usovalido);
		out.writeString(usofecha_modif);
		out.writeString(usofecha_validado);
		out.writeString(cartcodigo);
		out.writeString(pvcodigo);
	}

	/**
	 * Cartilla.readList encuentra este CREATOR con el ClassLoader de UsosCartilla.
	 */
	public static final Creator<UsosCartilla> CREATOR
		= new Creator<UsosCartilla>() {
		public UsosCartilla createFromParcel(Parcel in) {
			return new UsosCartilla(in);
		}

		public UsosCartilla[] newArray(int size) {
			return new UsosCartilla[size];
		}
	};
}
