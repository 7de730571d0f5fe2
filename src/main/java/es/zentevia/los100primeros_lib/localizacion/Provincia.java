package es.zentevia.los100primeros_lib.localizacion;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Provincia (o estado) de la tabla dd_provincia. Tambien llega del servidor en
 * GET provincias?pais=, de donde solo se usa el codigo.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Provincia extends CodigoNombre implements Parcelable {
	private int id; //Id local de dd_provincia

	public Provincia() {

	}

	/**
	 * Lee los campos en el mismo orden en que los escribe writeToParcel.
	 */
	public Provincia(Parcel in) {
		id = in.readInt();
		codigo = in.readString();
		nombre = in.readString();
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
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
	}

	public static final Creator<Provincia> CREATOR
		= new Creator<Provincia>() {
		public Provincia createFromParcel(Parcel in) {
			return new Provincia(in);
		}

		public Provincia[] newArray(int size) {
			return new Provincia[size];
		}
	};
}
