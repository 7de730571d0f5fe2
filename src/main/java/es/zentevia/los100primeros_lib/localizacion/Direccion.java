package es.zentevia.los100primeros_lib.localizacion;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Direccion de un comercio o punto de venta (tabla direccion). Ademas de las
 * columnas lleva los objetos Municipio, Provincia y Parroquia ya resueltos.
 */
public class Direccion implements Parcelable {
	private int id; //Id local de la tabla direccion

	private int idmunicipio; //Id local del municipio (dd_municipio.id)

	/**
	 * -1 como la columna parroquia: sin parroquia. DireccionAccesoBD no lee esa
	 * columna, asi que una direccion leida de la BD se queda con -1.
	 */
	private int idparroquia = -1;

	private String direccion; //Calle y numero
	private int cp; //Codigo postal
	private String pais; //Codigo del pais
	private Municipio municipio;
	private Provincia provincia;
	private Parroquia parroquia;

	public Direccion() {

	}

	/**
	 * Lee los campos en el mismo orden en que los escribe writeToParcel. Los
	 * objetos anidados vuelven como null si se escribieron como null.
	 */
	public Direccion(Parcel in) {
		id = in.readInt();
		idmunicipio = in.readInt();
		idparroquia = in.readInt();
		direccion = in.readString();
		cp = in.readInt();
		pais = in.readString();
		municipio = in.readParcelable(Municipio.class.getClassLoader());
		provincia = in.readParcelable(Provincia.class.getClassLoader());
		parroquia = in.readParcelable(Parroquia.class.getClassLoader());
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIdmunicipio() {
		return idmunicipio;
	}

	public void setIdmunicipio(int idmunicipio) {
		this.idmunicipio = idmunicipio;
	}

	public int getIdparroquia() {
		return idparroquia;
	}

	public void setIdparroquia(int idparroquia) {
		this.idparroquia = idparroquia;
	}

	public String getDireccion() {
		return direccion;
	}

	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}

	public int getCp() {
		return cp;
	}

	public void setCp(int cp) {
		this.cp = cp;
	}

	public String getPais() {
		return pais;
	}

	public void setPais(String pais) {
		this.pais = pais;
	}

	public Municipio getMunicipio() {
		return municipio;
	}

	public void setMunicipio(Municipio municipio) {
		this.municipio = municipio;
	}

	public Provincia getProvincia() {
		return provincia;
	}

	public void setProvincia(Provincia provincia) {
		this.provincia = provincia;
	}

	public Parroquia getParroquia() {
		return parroquia;
	}

	public void setParroquia(Parroquia parroquia) {
		this.parroquia = parroquia;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Mismo orden que el constructor Parcel.
		out.writeInt(id);
		out.writeInt(idmunicipio);
		out.writeInt(idparroquia);
		out.writeString(direccion);
		out.writeInt(cp);
		out.writeString(pais);
		out.writeParcelable(municipio, flags);
		out.writeParcelable(provincia, flags);
		out.writeParcelable(parroquia, flags);
	}

	public static final Creator<Direccion> CREATOR
		= new Creator<Direccion>() {
		public Direccion createFromParcel(Parcel in) {
			return new Direccion(in);
		}

		public Direccion[] newArray(int size) {
			return new Direccion[size];
		}
	};
}
