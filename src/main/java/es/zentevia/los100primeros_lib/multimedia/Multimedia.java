/*
 * Holds one multimedia resource record. Jackson fills it from JSON, and it travels between Android
 * screens as a Parcelable. Each annotated field takes its value from the JSON key in capitals
 * above it. id, urlLocal and thumbnail_local carry no key annotation, so they are normally set
 * through setters or read from a parcel. The parcel constructor and writeToParcel must handle the
 * fourteen fields in the same order, and CREATOR links the two. Every field except id is a String,
 * including the ones that hold dates and flags.
 */
package es.zentevia.los100primeros_lib.multimedia;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON keys with no matching property are skipped instead of making deserialization fail, so the
 * server can add fields without breaking parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Multimedia implements Parcelable {
    private int id;
    @JsonProperty("CODIGORECURSO")
    private String mult_id;
    @JsonProperty("NOMBRE")
    private String nombre;
    @JsonProperty("TIPO")
    private String formato;
    @JsonProperty("URL")
    private String url;
    /**
     * Holds the path of a downloaded copy on the device; the slider's download task sets it after
     * a successful download.
     */
    private String urlLocal;
    @JsonProperty("MINIATURA")
    private String thumbnail;
    private String thumbnail_local;
    @JsonProperty("PUNTOVENTA")
    private String comercioid;
    @JsonProperty("PROMOCION")
    private String promoid;
    @JsonProperty("ALTA")
    private String alta;
    @JsonProperty("MODIF")
    private String modif;
    @JsonProperty("ACTIVO")
    private String activo;
    @JsonProperty("SECCION")
    private String seccion;
    /**
     * Jackson needs this no-argument constructor to create the object before it assigns
     * properties.
     */
    public Multimedia(){

    }



    /**
     * Parcelling part
     */
    public Multimedia(Parcel in){

        // The reads must follow exactly the order writeToParcel uses (int first, then thirteen
        // strings); any change there must be mirrored here, or values land in the wrong fields. A
        // null string written with writeString comes back as null.
        this.id = in.readInt();
        this.mult_id = in.readString();
        this.nombre = in.readString();
        this.formato = in.readString();
        this.url = in.readString();
        this.urlLocal = in.readString();
        this.thumbnail = in.readString();
        this.thumbnail_local = in.readString();
        this.comercioid = in.readString();
        this.promoid = in.readString();
        this.alta = in.readString();
        this.modif = in.readString();
        this.activo = in.readString();
        this.seccion = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }



    public String getFormato() {
        return formato;
    }

    public void setFormato(String formato) {
        this.formato = formato;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlLocal() {
        return urlLocal;
    }

    public void setUrlLocal(String urlLocal) {
        this.urlLocal = urlLocal;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getThumbnail_local() {
        return thumbnail_local;
    }

    public void setThumbnail_local(String thumbnail_local) {
        this.thumbnail_local = thumbnail_local;
    }

    public String getMult_id() {
        return mult_id;
    }

    public void setMult_id(String mult_id) {
        this.mult_id = mult_id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getComercioid() {
        return comercioid;
    }

    public void setComercioid(String comercioid) {
        this.comercioid = comercioid;
    }

    public String getPromoid() {
        return promoid;
    }

    public void setPromoid(String promoid) {
        this.promoid = promoid;
    }

    public String getAlta() {
        return alta;
    }

    public void setAlta(String alta) {
        this.alta = alta;
    }

    public String getModif() {
        return modif;
    }

    public void setModif(String modif) {
        this.modif = modif;
    }

    public String getActivo() {
        return activo;
    }

    public void setActivo(String activo) {
        this.activo = activo;
    }

    public String getSeccion() {
        return seccion;
    }

    public void setSeccion(String seccion) {
        this.seccion = seccion;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only an int and strings, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

        // This order is the contract the Parcel constructor reads back, with id first and seccion
        // last.
        out.writeInt(this.id);
        out.writeString(this.mult_id);
        out.writeString(this.nombre);
        out.writeString(this.formato);
        out.writeString(this.url);
        out.writeString(this.urlLocal);
        out.writeString(this.thumbnail);
        out.writeString(this.thumbnail_local);
        out.writeString(this.comercioid);
        out.writeString(this.promoid);
        out.writeString(this.alta);
        out.writeString(this.modif);
        out.writeString(this.activo);
        out.writeString(this.seccion);

    }

    /**
     * Android looks up this static field by name to rebuild instances, for example when
     * getParcelableArrayList unpacks "urlimage" in the full-screen activity.
     */
    public static final Parcelable.Creator<Multimedia> CREATOR = new Parcelable.Creator<Multimedia>() {
        @Override
        public Multimedia createFromParcel(Parcel in) {
            return new Multimedia(in);
        }

        @Override
        public Multimedia[] newArray(int size) {
            return new Multimedia[size];
        }
    };

    @Override
    public String toString() {
        // Prints every field, null ones as "null", which suits log output.
        return "Multimedia [id=" + id + ", mult_id=" + mult_id + ", nombre=" + nombre + ", formato=" + formato
                + ", url=" + url + ", urlLocal=" + urlLocal + ", thumbnail=" + thumbnail + ", thumbnail_local=" + thumbnail_local
                + ", comercioid=" + comercioid + ", promoid=" + promoid + ", alta=" + alta + ", modif="
                + modif+ ", activo="+ activo + ", seccion="+ seccion + "]";
    }



}
