package es.zentevia.los100primeros_lib.localizacion;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Parroquia de la tabla dd_parroquia, tercer nivel de los paises con mas de
 * dos niveles.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Parroquia extends CodigoNombre implements Parcelable {
	private int id; //Id local de dd_parroquia

	private int municipio; //Id local del municipio (dd_municipio.id)

	public Parroquia() {

	}

	/**
	 * Lee los campos en el mismo orden en que los escribe writeToParcel.
	 */
	public Parroquia(Parcel in) {
		id = in.readInt();
		codigo = in.readString();
		nombre = in.readString();
		municipio = in.readInt();
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getMunicipio() {
		return municipio;
	}

	public void setMunicipio(int municipio) {
		this.municipio = municipio;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(codigo);
		out.writeString(nombre);
		out.writeInt(municipio);
	}

	public static final Creator<Parroquia> CREATOR
		= new Creator<Parroquia>() {
		public Parroquia createFromParcel(Parcel in) {
			return new Parroquia(in);
		}

		public Parroquia[] newArray(int size) {
			return new Parroquia[size];
		}
	};
}
