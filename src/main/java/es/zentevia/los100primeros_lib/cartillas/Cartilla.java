/*
 * Holds one card and promotion record that Jackson fills from a JSON object with upper-case keys,
 * and that moves between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel form a pair: both walk the same fields in the same order, so a field added to one
 * must go into the other at the same position. The two getLocalPromImage overloads share one
 * lookup routine. They pick a storage root from the external storage state, build a file name from
 * the promimage URL's extension, and return the path only if that file already exists on the
 * device.
 */
package es.zentevia.los100primeros_lib.cartillas;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.establecimientos.Establecimiento;
import es.zentevia.los100primeros_lib.promos.PromocionPuntoVenta;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_PV_Promos;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Plain data holder for a card and its promotion. Jackson fails on unrecognised keys by default,
 * so ignoring unknown properties lets a JSON response carry extra fields without breaking
 * deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Cartilla implements Parcelable {

    /**
     * Log tag passed with caught exceptions to writeExceptionLog in the image lookups.
     */
    private static final String tag = Cartilla.class.getName();
    /**
     * Has no JsonProperty, unlike the server fields, so it is set through setId or the parcel. It
     * is written first to the parcel, and the no-argument getLocalPromImage uses it in the folder
     * and file name.
     */
    private int id;
    @JsonProperty("CARTCODIGO")
    private String cartcodigo;
    @JsonProperty("CARTCODPERSONAL")
    private String cartcodpersonal;
    @JsonProperty("CARTESTADO")
    private int cartestado;
    @JsonProperty("CARTFAVORITO")
    private int cartfavorito;

    /**
     * Sits between the other card fields in the parcel order, after cartfavorito and before
     * cartfecval, even though its getter and setter come much later in the class.
     */
    @JsonProperty("CARTFECRESERVADA")
    private String cartfecreservada;



    @JsonProperty("CARTFECVAL")
    private String cartfecval;
    @JsonProperty("CARTFECMODIF")
    private String cartfecmodif;
    @JsonProperty("CARTCANTIDAD")
    private String cartcantidad;
    @JsonProperty("PROMCODIGO")
    private String promcodigo;
    @JsonProperty("PROMTIPO")
    private int promtipo;
    @JsonProperty("PROMTIPOOFERTA")
    private int promtipooferta;
    @JsonProperty("PROMESTADO")
    private int promestado;
    @JsonProperty("PROMAMBITO")
    private int promambito;
    @JsonProperty("PROMNOMBRE")
    private String promnombre;
    @JsonProperty("PROMDESCRIPCION")
    private String promdescripcion;
    @JsonProperty("PROMNIVELSEG")
    private int promnivelseg;
    @JsonProperty("PROMPRECIO1")
    private String promprecio1;
    @JsonProperty("PROMPRECIO2")
    private String promprecio2;
    @JsonProperty("PROMPRECIO3")
    private String promprecio3;
    @JsonProperty("PROMFECINI")
    private String promfecini;
    @JsonProperty("PROMFECFIN")
    private String promfecfin;

    @JsonProperty("PROMFECINIRESERVA")
    private String promfecinireserva;
    @JsonProperty("PROMFECFINRESERVA")
    private String promfecfinreserva;



    @JsonProperty("PROMFECMODIF")
    private String promfecmodif;
    @JsonProperty("PROMFECANUL")
    private String promfecanul;
    @JsonProperty("PROMUSOS")
    private int promusos;

    @JsonProperty("CODIGO_BARRAS")
    private String codigo_barras;
    @JsonProperty("QR_CLIENTE")
    private String qr_cliente;
    @JsonProperty("CODIGO_PUBLICO")
    private String codigo_publico;
    @JsonProperty("ACUMULABLE")
    private int acumulable;




    @JsonProperty("PROMCONDICIONES")
    private String condiciones;
    @JsonProperty("PVCODIGO")
    private String pvcodigo;

    @JsonProperty("PROMIMAGE")
    private String promimage;


    /**
     * Starts as an empty list rather than null, so the Parcel constructor can read into it and
     * callers get a list even when the JSON has no PUNTOSVENTA key.
     */
    @JsonProperty("PUNTOSVENTA")
    private List<Sinc_Respuesta_PV_Promos> puntosventa = new ArrayList<Sinc_Respuesta_PV_Promos>();

    /**
     * Has no JsonProperty. It is filled through setPromocionesPV or from a parcel, and starts
     * empty for the same reason as puntosventa.
     */
    private List<PromocionPuntoVenta> promocionesPV = new ArrayList<PromocionPuntoVenta>();
    /**
     * Also starts empty, so a JSON object without USOS gives an empty list and not null.
     */
    @JsonProperty("USOS")
    private List<UsosCartilla> usos = new ArrayList<UsosCartilla>();
    /**
     * Not mapped to a JSON key and may stay null. writeParcelable accepts null and readParcelable
     * then returns null, so a card with no current point of sale still survives the parcel round
     * trip.
     */
    private Establecimiento currentPV;


    /**
     * Jackson needs this no-argument constructor to create the object before it sets the annotated
     * fields.
     */
    public Cartilla(){

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Parcel values carry no
     * names, so any mismatch shifts every later read and fills the fields with the wrong data or
     * throws.
     */
    public Cartilla(Parcel in){

        id = in.readInt();
        cartcodigo = in.readString();
        cartcodpersonal = in.readString();
        cartestado = in.readInt();
        cartfavorito = in.readInt();
        cartfecreservada = in.readString();
        cartfecval = in.readString();
        cartfecmodif = in.readString();
        cartcantidad = in.readString();
        promcodigo = in.readString();
        promtipo = in.readInt();
        promtipooferta = in.readInt();
        promestado = in.readInt();
        promambito = in.readInt();
        promnombre = in.readString();
        promdescripcion = in.readString();
        promnivelseg = in.readInt();
        promprecio1 = in.readString();
        promprecio2 = in.readString();
        promprecio3 = in.readString();
        promfecini = in.readString();
        promfecfin = in.readString();
        promfecinireserva = in.readString();
        promfecfinreserva = in.readString();
        promfecmodif = in.readString();
        promfecanul = in.readString();
        promusos = in.readInt();
        // readList appends into the list that the field initializer already created. It needs the
        // element class's loader to rebuild each Sinc_Respuesta_PV_Promos.
        in.readList(puntosventa, Sinc_Respuesta_PV_Promos.class.getClassLoader());
        codigo_barras = in.readString();
        qr_cliente = in.readString();
        codigo_publico = in.readString();
        acumulable = in.readInt();
        // Same pattern as puntosventa, but here the loader comes from PromocionPuntoVenta.
        in.readList(promocionesPV, PromocionPuntoVenta.class.getClassLoader());
        currentPV = in.readParcelable(Establecimiento.class.getClassLoader());
        condiciones = in.readString();
        pvcodigo = in.readString();
        promimage = in.readString();
        // Read last, matching the final writeList in writeToParcel.
        in.readList(usos, UsosCartilla.class.getClassLoader());

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCartcodigo() {
        return cartcodigo;
    }

    public void setCartcodigo(String cartcodigo) {
        this.cartcodigo = cartcodigo;
    }

    public String getCartcodpersonal() {
        return cartcodpersonal;
    }

    public void setCartcodpersonal(String cartcodpersonal) {
        this.cartcodpersonal = cartcodpersonal;
    }

    public int getCartestado() {
        return cartestado;
    }

    public void setCartestado(int cartestado) {
        this.cartestado = cartestado;
    }

    public int getCartfavorito() {
        return cartfavorito;
    }

    public void setCartfavorito(int cartfavorito) {
        this.cartfavorito = cartfavorito;
    }

    public String getCartfecval() {
        return cartfecval;
    }

    public void setCartfecval(String cartfecval) {
        this.cartfecval = cartfecval;
    }

    public String getCartfecmodif() {
        return cartfecmodif;
    }

    public void setCartfecmodif(String cartfecmodif) {
        this.cartfecmodif = cartfecmodif;
    }

    public String getCartcantidad() {
        return cartcantidad;
    }

    public void setCartcantidad(String cartcantidad) {
        this.cartcantidad = cartcantidad;
    }

    public String getPromcodigo() {
        return promcodigo;
    }

    public void setPromcodigo(String promcodigo) {
        this.promcodigo = promcodigo;
    }

    public int getPromtipo() {
        return promtipo;
    }

    public void setPromtipo(int promtipo) {
        this.promtipo = promtipo;
    }

    public int getPromtipooferta() {
        return promtipooferta;
    }

    public void setPromtipooferta(int promtipooferta) {
        this.promtipooferta = promtipooferta;
    }

    public String getPromnombre() {
        return promnombre;
    }

    public void setPromnombre(String promnombre) {
        this.promnombre = promnombre;
    }

    public String getPromdescripcion() {
        return promdescripcion;
    }

    public void setPromdescripcion(String promdescripcion) {
        this.promdescripcion = promdescripcion;
    }

    public int getPromnivelseg() {
        return promnivelseg;
    }

    public void setPromnivelseg(int promnivelseg) {
        this.promnivelseg = promnivelseg;
    }

    public String getPromprecio1() {
        return promprecio1;
    }

    public void setPromprecio1(String promprecio1) {
        this.promprecio1 = promprecio1;
    }

    public String getPromprecio2() {
        return promprecio2;
    }

    public void setPromprecio2(String promprecio2) {
        this.promprecio2 = promprecio2;
    }

    public String getPromprecio3() {
        return promprecio3;
    }

    public void setPromprecio3(String promprecio3) {
        this.promprecio3 = promprecio3;
    }

    public String getPromfecini() {
        return promfecini;
    }

    public void setPromfecini(String promfecini) {
        this.promfecini = promfecini;
    }

    public String getPromfecfin() {
        return promfecfin;
    }

    public void setPromfecfin(String promfecfin) {
        this.promfecfin = promfecfin;
    }

    public String getPromfecmodif() {
        return promfecmodif;
    }

    public void setPromfecmodif(String promfecmodif) {
        this.promfecmodif = promfecmodif;
    }

    public String getPromfecanul() {
        return promfecanul;
    }

    public void setPromfecanul(String promfecanul) {
        this.promfecanul = promfecanul;
    }

    public int getPromestado() {
        return promestado;
    }

    public void setPromestado(int promestado) {
        this.promestado = promestado;
    }

    public int getPromambito() {
        return promambito;
    }

    public void setPromambito(int promambito) {
        this.promambito = promambito;
    }

    public String getPromfecinireserva() {
        return promfecinireserva;
    }

    public void setPromfecinireserva(String promfecinireserva) {
        this.promfecinireserva = promfecinireserva;
    }

    public String getPromfecfinreserva() {
        return promfecfinreserva;
    }

    public void setPromfecfinreserva(String promfecfinreserva) {
        this.promfecfinreserva = promfecfinreserva;
    }

    public int getPromusos() {
        return promusos;
    }

    public void setPromusos(int promusos) {
        this.promusos = promusos;
    }

    /**
     * Returns the live list and not a copy, so a caller that adds or removes entries changes this
     * card's data and whatever a later writeToParcel sends.
     */
    public List<Sinc_Respuesta_PV_Promos> getPuntosventa() {
        return puntosventa;
    }

    /**
     * Stores the given reference as is. A null argument replaces the empty default, and the next
     * writeToParcel or toString then sees null.
     */
    public void setPuntosventa(List<Sinc_Respuesta_PV_Promos> puntosventa) {
        this.puntosventa = puntosventa;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The field order below is the contract that the Parcel constructor mirrors. The flags are
     * passed on only to the nested currentPV parcelable.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(cartcodigo);
        out.writeString(cartcodpersonal);
        out.writeInt(cartestado);
        out.writeInt(cartfavorito);
        out.writeString(cartfecreservada);
        out.writeString(cartfecval);
        out.writeString(cartfecmodif);
        out.writeString(cartcantidad);
        out.writeString(promcodigo);
        out.writeInt(promtipo);
        out.writeInt(promtipooferta);
        out.writeInt(promestado);
        out.writeInt(promambito);
        out.writeString(promnombre);
        out.writeString(promdescripcion);
        out.writeInt(promnivelseg);
        out.writeString(promprecio1);
        out.writeString(promprecio2);
        out.writeString(promprecio3);
        out.writeString(promfecini);
        out.writeString(promfecfin);
        out.writeString(promfecinireserva);
        out.writeString(promfecfinreserva);
        out.writeString(promfecmodif);
        out.writeString(promfecanul);
        out.writeInt(promusos);
        // writeList writes each element with its runtime type. Elements must be of a type Parcel
        // can write, or the call throws a RuntimeException.
        out.writeList(puntosventa);
        out.writeString(codigo_barras);
        out.writeString(qr_cliente);
        out.writeString(codigo_publico);
        out.writeInt(acumulable);
        out.writeList(promocionesPV);
        // The same flags received by this method go to the nested Establecimiento, which may be
        // null.
        out.writeParcelable(currentPV, flags);
        out.writeString(condiciones);
        out.writeString(pvcodigo);
        out.writeString(promimage);
        out.writeList(usos);
    }


    public static final Creator<Cartilla> CREATOR
            // Static field used to regenerate object, individually or as arrays
            = new Creator<Cartilla>() {
        @Override
        public Cartilla createFromParcel(Parcel pc) {
            // Rebuilds the card entirely through the Parcel constructor, so the read order there
            // decides the result.
            return new Cartilla(pc);
        }

        @Override
        public Cartilla[] newArray(int size) {
            // Returns an array of the requested size with every slot null. The Android framework
            // fills the array later when it unparcels typed arrays.
            return new Cartilla[size];
        }
    };

    public String getCodigo_barras() {
        return codigo_barras;
    }

    public void setCodigo_barras(String codigo_barras) {
        this.codigo_barras = codigo_barras;
    }

    public String getQr_cliente() {
        return qr_cliente;
    }

    public void setQr_cliente(String qr_cliente) {
        this.qr_cliente = qr_cliente;
    }

    public String getCodigo_publico() {
        return codigo_publico;
    }

    public void setCodigo_publico(String codigo_publico) {
        this.codigo_publico = codigo_publico;
    }

    public int getAcumulable() {
        return acumulable;
    }

    public void setAcumulable(int acumulable) {
        this.acumulable = acumulable;
    }

    public List<PromocionPuntoVenta> getPromocionesPV() {
        return promocionesPV;
    }

    public void setPromocionesPV(List<PromocionPuntoVenta> promocionesPV) {
        this.promocionesPV = promocionesPV;
    }

    public Establecimiento getCurrentPV() {
        return currentPV;
    }

    public void setCurrentPV(Establecimiento currentPV) {
        this.currentPV = currentPV;
    }

    public String getCartfecreservada() {
        return cartfecreservada;
    }

    public void setCartfecreservada(String cartfecreservada) {
        this.cartfecreservada = cartfecreservada;
    }

    public String getCondiciones() {
        return condiciones;
    }

    public void setCondiciones(String condiciones) {
        this.condiciones = condiciones;
    }

    public String getPvcodigo() {
        return pvcodigo;
    }

    public void setPvcodigo(String pvcodigo) {
        this.pvcodigo = pvcodigo;
    }



    @Override
    public String toString() {
        // Concatenates every instance field, including the three lists and currentPV through their
        // own toString. The order here differs from the parcel order, which is harmless because
        // this text is only for display or logging.
        return "Cartilla [" +
                "id=" + id +
                ", cartcodigo=" + cartcodigo +
                ", cartcodpersonal=" + cartcodpersonal +
                ", cartestado=" + cartestado +
                ", cartfavorito=" + cartfavorito +
                ", cartfecval=" + cartfecval +
                ", cartfecmodif=" + cartfecmodif +
                ", cartcantidad=" + cartcantidad +
                ", promcodigo=" + promcodigo +
                ", promtipo=" + promtipo +
                ", promtipooferta=" + promtipooferta +
                ", promestado=" + promestado +
                ", promambito=" + promambito +
                ", promnombre=" + promnombre +
                ", promdescripcion=" + promdescripcion +
                ", promnivelseg=" + promnivelseg +
                ", promprecio1=" + promprecio1 +
                ", promprecio2=" + promprecio2 +
                ", promprecio3=" + promprecio3 +
                ", promfecini=" + promfecini +
                ", promfecfin=" + promfecfin +
                ", promfecinireserva=" + promfecinireserva +
                ", promfecfinreserva=" + promfecfinreserva +
                ", promfecmodif=" + promfecmodif +
                ", promfecanul=" + promfecanul +
                ", promusos=" + promusos +
                ", puntosventa=" + puntosventa +
                ", codigo_barras=" + codigo_barras +
                ", qr_cliente=" + qr_cliente +
                ", codigo_publico=" + codigo_publico +
                ", acumulable=" + acumulable +
                ", promocionesPV=" + promocionesPV +
                ", currentPV=" + currentPV +
                ", cartfecreservada=" + cartfecreservada +
                ", condiciones=" + condiciones +
                ", pvcodigo=" + pvcodigo +
                ", promimage=" + promimage +
                ", usos=" + usos +
                "]";
    }

    public String getPromimage() {
        return promimage;
    }

    /**
     * Changing this value changes which local file both getLocalPromImage overloads look for,
     * because they take the extension from it.
     */
    public void setPromimage(String promimage) {
        this.promimage = promimage;
    }

    public List<UsosCartilla> getUsos() {
        return usos;
    }

    public void setUsos(List<UsosCartilla> usos) {
        this.usos = usos;
    }


    /**
     * Obtiene el nombre de la imagen local para la promocion
     * @return ruta del fichero local, o null si no existe
     */
    public String getLocalPromImage() {
        // An empty or null promimage skips every storage access and goes straight to the final
        // return null.
        String urlfile = promimage;
        // Example: id 7 gives "Cart7". This name is used both as the subfolder and as the base
        // file name.
        String filename = "Cart"+Integer.toString(id);
        // Fixed to "image", so of the branches below only the image branch, which takes its
        // extension from the URL, is ever selected.
        String filetype = "image";
        if (urlfile != null && urlfile.length() > 0) {
            // Obtenemos el estado del almacenamiento
            String state = Environment.getExternalStorageState();

            boolean mExternalStorageAvailable = false;
            boolean mExternalStorageWriteable = false;
            String path = "";

            // Only MEDIA_MOUNTED sets both flags. A read-only mount sets just the first flag, and
            // the check below needs both, so a read-only card also falls back to private app
            // storage.
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                // Podemos leer y escribir en los medios
                mExternalStorageAvailable = mExternalStorageWriteable = true;
            } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
                // Solo podemos leer
                mExternalStorageAvailable = true;
                mExternalStorageWriteable = false;
            } else {
                // Algo pasa, no podemos leer en el soporte externo
                mExternalStorageAvailable = mExternalStorageWriteable = false;
            }
            // A MalformedURLException here skips the file check entirely, is logged, and leads to
            // the null return.
            try {
                // Solo valida que la URL sea correcta
                new URL(urlfile);
                File file;
                File rootDir = null;
                if (mExternalStorageAvailable && mExternalStorageWriteable) {
                    // Uses whatever root TusPromos.lw.getExternalStorage() gives. A null result
                    // skips the lookup and the method returns null.
                    rootDir = TusPromos.lw.getExternalStorage();
                } else {
                    // Wrapping the static application context gives getDir, which creates the
                    // app-private "media" directory if it is not already there.
                    // TusPromos.applicationContext must already be set when this runs.
                    ContextWrapper contextWrapper = new ContextWrapper(TusPromos.applicationContext);
                    rootDir = contextWrapper.getDir("media", Context.MODE_PRIVATE);
                }
                if (rootDir != null) {
                    File mediaStorageDir = new File(rootDir.getAbsolutePath() + "/" + filename);
                    // Creates the one-level subfolder as a side effect even when no image exists
                    // yet. The boolean result is ignored, so an existing folder or a missing
                    // parent does not stop the lookup.
                    mediaStorageDir.mkdir();

                    if (filetype.equalsIgnoreCase("video")) {
                        path = mediaStorageDir.getAbsolutePath()+"/"+filename+".mp4";
                    } else if (filetype.equalsIgnoreCase("image")) {
                        //Obtenemos la extension
                        int puntoExtension = urlfile.lastIndexOf(".");
                        // The extension keeps its dot and is taken from the last dot of the URL's
                        // last segment. For example, ".../a.b/img.jpeg" gives ".jpeg", ".../a.b/img" none.
                        String extension = puntoExtension > urlfile.lastIndexOf("/") ? urlfile.substring(puntoExtension) : "";
                        // Example: id 7 and a promimage ending in "/img.png" give
                        // root/Cart7/Cart7.png. Everything after the last dot is kept, so a
                        // trailing "?v=2" would also become part of the name.
                        path = mediaStorageDir.getAbsolutePath()+"/"+filename+extension;
                    } else if (filetype.equalsIgnoreCase("audio")) {
                        path = mediaStorageDir.getAbsolutePath()+"/"+filename+".mp3";
                    } else if (filetype.equalsIgnoreCase("css")) {
                        path = mediaStorageDir.getAbsolutePath()+"/"+filename+".css";
                    }
                    file = new File(path);
                    // Only an existing file yields a path. A missing file falls through to null,
                    // and the caller cannot tell this apart from an invalid URL or an empty
                    // promimage.
                    if (file.exists()) {
                        return path;
                    }
                }
            } catch (MalformedURLException e) {
                // The exception is logged with this class's tag and not rethrown. Execution
                // continues to the null return.
                TusPromos.lw.writeExceptionLog(tag, e);
            }
        }
        return null;
    }

    /**
     * Obtiene el nombre de la imagen local para la promocion
     * @param filePath subdirectorio donde se busca la imagen
     * @return ruta del fichero local, o null si no existe
     */
    public String getLocalPromImage(String filePath) {
        // Same lookup as the no-argument overload. The differences are that the caller chooses the
        // subfolder and the base name comes from promcodigo instead of id.
        String urlfile = promimage;
        // Example: promcodigo "P12" gives "CartP12". A null promcodigo gives "Cartnull" through
        // string concatenation, so the lookup then looks for a file with that name.
        String filename = "Cart"+promcodigo;
        // Fixed to "image" here too, so the extension always comes from the URL.
        String filetype = "image";
        if (urlfile != null && urlfile.length() > 0) {
            // Obtenemos el estado del almacenamiento
            String state = Environment.getExternalStorageState();

            boolean mExternalStorageAvailable = false;
            boolean mExternalStorageWriteable = false;
            String path = "";

            // The storage state is checked again on each call and is not cached. A card removed
            // between calls changes which root the next call uses.
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                // Podemos leer y escribir en los medios
                mExternalStorageAvailable = mExternalStorageWriteable = true;
            } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
                // Solo podemos leer
                mExternalStorageAvailable = true;
                mExternalStorageWriteable = false;
            } else {
                // Algo pasa, no podemos leer en el soporte externo
                mExternalStorageAvailable = mExternalStorageWriteable = false;
            }
            try {
                // Solo valida que la URL sea correcta
                new URL(urlfile);
                File file;
                File rootDir = null;
                if (mExternalStorageAvailable && mExternalStorageWriteable) {
                    // When external storage is writable the root comes from the same
                    // getExternalStorage call as in the other overload. A null root skips the
                    // lookup.
                    rootDir = TusPromos.lw.getExternalStorage();
                } else {
                    // The fallback uses the same private "media" directory as the no-argument
                    // overload, so both overloads can find files under one shared root.
                    ContextWrapper contextWrapper = new ContextWrapper(TusPromos.applicationContext);
                    rootDir = contextWrapper.getDir("media", Context.MODE_PRIVATE);
                }
                if (rootDir != null) {
                    // filePath is joined as given. With filePath "promos" and the example above,
                    // the result is root/promos/CartP12.png. A value with slashes points into
                    // deeper folders, which the single-level mkdir below does not create.
                    File mediaStorageDir = new File(rootDir.getAbsolutePath() + "/" + filePath);
                    // Creates only the last folder level. If filePath names nested folders whose
                    // parents do not exist, nothing is created and the existence check below
                    // simply fails.
                    mediaStorageDir.mkdir();

                    if (filetype.equalsIgnoreCase("video")) {
                        path = mediaStorageDir.getAbsolutePath()+"/"+filename+".mp4";
                    } else if (filetype.equalsIgnoreCase("image")) {
                        //Obtenemos la extension
                        int puntoExtension = urlfile.lastIndexOf(".");
                        // The extension comes from the last dot of the URL's last segment, dot
                        // included.
                        String extension = puntoExtension > urlfile.lastIndexOf("/") ? urlfile.substring(puntoExtension) : "";
                        // Example: a promimage ending in "/banner.jpg" gives
                        // root/promos/CartP12.jpg. A last segment with no dot gives a file name
                        // with no extension.
                        path = mediaStorageDir.getAbsolutePath()+"/"+filename+extension;
                    } else if (filetype.equalsIgnoreCase("audio")) {
                        path = mediaStorageDir.getAbsolutePath()+"/"+filename+".mp3";
                    } else if (filetype.equalsIgnoreCase("css")) {
                        path = mediaStorageDir.getAbsolutePath()+"/"+filename+".css";
                    }
                    file = new File(path);
                    // The path is returned only if the file exists. Otherwise the method returns
                    // null.
                    if (file.exists()) {
                        return path;
                    }
                }
            } catch (MalformedURLException e) {
                // The failure is logged and the method returns null, exactly as in the no-argument
                // overload.
                TusPromos.lw.writeExceptionLog(tag, e);
            }
        }
        return null;
    }
}
