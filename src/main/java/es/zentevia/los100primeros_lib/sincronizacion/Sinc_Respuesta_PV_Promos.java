/*
 * Holds one promotion code that can be filled from JSON by Jackson and passed between Android
 * components as a Parcelable.
 */
package es.zentevia.los100primeros_lib.sincronizacion;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class Sinc_Respuesta_PV_Promos implements Parcelable{

	@JsonProperty("CODIGO")
	private String codigo;
	
	/**
	 * Jackson uses this no-argument constructor to create the object before it sets codigo.
	 */
	public Sinc_Respuesta_PV_Promos() {
			}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	@Override
	public int describeContents() {
		// 0 means the parcelled contents carry no file descriptors.
		return 0;
	}
	
	/**
	 * Reads codigo from the same position where writeToParcel wrote it. Any new field must be
	 * written and read in the same order.
	 */
	public Sinc_Respuesta_PV_Promos(Parcel in) {
		codigo = in.readString();
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(codigo);
		
	}

	/**
	 * Android calls CREATOR to rebuild single instances and arrays from a Parcel.
	 */
	public static final Creator<Sinc_Respuesta_PV_Promos> CREATOR
	= new Creator<Sinc_Respuesta_PV_Promos>() {
	public Sinc_Respuesta_PV_Promos createFromParcel(Parcel in) {
		return new Sinc_Respuesta_PV_Promos(in);
	}
	
	public Sinc_Respuesta_PV_Promos[] newArray(int size) {
		return new Sinc_Respuesta_PV_Promos[size];
	}
	};
}
