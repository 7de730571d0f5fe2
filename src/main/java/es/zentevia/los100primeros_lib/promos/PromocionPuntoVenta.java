/*
 * Holds the link between one promotion and one commerce, plus its own id, and can cross Android
 * component boundaries as a Parcelable. writeToParcel and the Parcel constructor move the three
 * ints in the same fixed order. CREATOR is what the framework uses to rebuild instances from a
 * parcel.
 */
package es.zentevia.los100primeros_lib.promos;

import android.os.Parcel;
import android.os.Parcelable;

public class PromocionPuntoVenta implements Parcelable {
	private int id;
	private int promocionid;
	private int comercioid;

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @return the promocionid
	 */
	public int getPromocionid() {
		return promocionid;
	}

	/**
	 * @param promocionid
	 *            the promocionid to set
	 */
	public void setPromocionid(int promocionid) {
		this.promocionid = promocionid;
	}

	/**
	 * @return the comercioid
	 */
	public int getComercioid() {
		return comercioid;
	}

	/**
	 * @param comercioid
	 *            the comercioid to set
	 */
	public void setComercioid(int comercioid) {
		this.comercioid = comercioid;
	}

	/**
	 * Fields start at 0 until the setters fill them.
	 */
	public PromocionPuntoVenta() {
	}

	/**
	 * Reads the ints in exactly the order writeToParcel writes them, id then promocionid then
	 * comercioid. Changing either side alone would swap the values on read.
	 */
	public PromocionPuntoVenta(Parcel in) {
		id = in.readInt();
		promocionid = in.readInt();
		comercioid = in.readInt();
	}

	/**
	 * Returns 0 because no file descriptors are written to the parcel.
	 */
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeInt(promocionid);
		out.writeInt(comercioid);
	}

	/**
	 * The static CREATOR field is required by Parcelable. The framework uses it to unmarshal
	 * instances, for example from intent extras, and to allocate typed arrays.
	 */
	public static final Creator<PromocionPuntoVenta> CREATOR
		= new Creator<PromocionPuntoVenta>() {
		public PromocionPuntoVenta createFromParcel(Parcel in) {
			return new PromocionPuntoVenta(in);
		}

		public PromocionPuntoVenta[] newArray(int size) {
			return new PromocionPuntoVenta[size];
		}
	};
}
