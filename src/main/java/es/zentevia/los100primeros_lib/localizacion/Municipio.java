package es.zentevia.los100primeros_lib.localizacion;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Municipio de la tabla dd_municipio. Tambien llega del servidor en
 * GET municipios?provincia=.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Municipio extends CodigoNombre implements Parcelable {
	private int id; //Id local de dd_municipio

	private int provincia; //Id local de la provincia (dd_provincia.id)

	public Municipio() {

	}

	/**
	 * Lee los campos en el mismo orden en que los escribe writeToParcel.
	 */
	public Municipio(Parcel in) {
		id = in.readInt();
		codigo = in.readString();
		nombre = in.readString();
		provincia = in.readInt();
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getProvincia() {
		return provincia;
	}

	public void setProvincia(int provincia) {
		this.provincia = provincia;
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
		out.writeInt(provincia);
	}

	public static final Creator<Municipio> CREATOR
		= new Creator<Municipio>() {
		public Municipio createFromParcel(Parcel in) {
			return new Municipio(in);
		}

		public Municipio[] newArray(int size) {
			return new Municipio[size];
		}
	};
}
