/*
 * Holds one business record from the master data, with its company fields ("com" prefix) and
 * point-of-sale fields ("pv" prefix), filled by Jackson from uppercase JSON keys, with unknown
 * keys skipped. It also keeps user-side state: follow and favourite flags, seven notification
 * switches and two Multimedia lists. It moves between Android components as a Parcelable, so the
 * Parcel constructor and writeToParcel must keep one field order. Helper methods derive outgoing
 * sync objects, a one-line address and the path of a logo file that is already cached. The logo
 * lookups depend on TusPromos.applicationContext being set whenever external storage is not
 * mounted read-write.
 */
package es.zentevia.los100primeros_lib.establecimientos;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.localizacion.Direccion;
import es.zentevia.los100primeros_lib.multimedia.Multimedia;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Envio_Est;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Envio_Notif;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Contiene todos los datos de un establecimiento del maestro
 *
 */
@JsonIgnoreProperties( ignoreUnknown = true )
public class Establecimiento implements Parcelable
{
	/**
	 * Internal numeric id. It has no JsonProperty annotation, unlike the uppercase-keyed fields
	 * below. getLocalLogo() uses it both as the folder name and as the file name.
	 */
	private int id;
	
	@JsonProperty("COMCODIGO")
	private String comcodigo; //Codigo de la compañia
	
	@JsonProperty("COMNOMBRE")
	private String comnombre; //Nombre de la compañia
	
	@JsonProperty("COMDESCRIPCION")
	private String comdescripcion; //Descripcion de la compañia
	
	@JsonProperty("COMEMAIL")
	private String comemail; //Email de la compañia
	
	@JsonProperty("COMTELEFONO")
	private String comtelefono; //Telefono de la compañia
	
	@JsonProperty("COMWEB")
	private String comweb; //Web de la compañia
	
	@JsonProperty("COMLOGO")
	private String comlogo; //Ruta al logo de la compañia
	
	/**
	 * Local copy of the company logo path. It is not bound to any uppercase JSON key, so it is
	 * filled through its setter or from a Parcel.
	 */
	private String comlogolocal; //Ruta local al logo de la compañia
	
	@JsonProperty("COMDIRECCION")
	private String comdireccion; //Direccion de la compañia
	
	@JsonProperty("COMCP")
	private String comcp; //Codigo Postal de la compañia
	
	@JsonProperty("COMPAIS")
	private String compais; //Pais de la compañia
	
	@JsonProperty("COMCODMUNICIPIO")
	private String comcodmunicipio; //Codigo Municipio de la compañia

	@JsonProperty("COMCODPROVINCIA")
	private String comcodprovincia; //Codigo Provincia de la compañia
	
	/**
	 * Numeric reference to the company address, kept apart from the text address fields and
	 * carried through the Parcel as an int.
	 */
	private int comdireccionref; //Codigo de la Direccion de la compañia
	
	@JsonProperty("PVCODIGO")
	private String pvcodigo;
	
	@JsonProperty("PVNOMBRE")
	private String pvnombre;
	
	@JsonProperty("PVDESCRIPCION")
	private String pvdescripcion;
	
	@JsonProperty("PVEMAIL")
	private String pvemail;
	
	@JsonProperty("PVTELEFONO")
	private String pvtelefono;
	
	@JsonProperty("PVWEB")
	private String pvweb;
	
	@JsonProperty("PVLOGO")
	private String pvlogo;
	
	private String pvlogolocal;
	
	@JsonProperty("PVHORARIO")
	private String pvhorario;
	
	@JsonProperty("PVHORARIOATENCION")
	private String pvhorarioatencion;
	
	@JsonProperty("PVLATITUD")
	private String pvlatitud;
	
	@JsonProperty("PVLONGITUD")
	private String pvlongitud;
	
	@JsonProperty("PVDIRECCION")
	private String pvdireccion;
	
	@JsonProperty("PVCP")
	private String pvcp;
	
	@JsonProperty("PVPAIS")
	private String pvpais;
	
	@JsonProperty("PVCODMUNICIPIO")
	private String pvcodmunicipio;

	@JsonProperty("PVCODPROVINCIA")
	private String pvcodprovincia;
	
	/**
	 * Numeric reference to the point-of-sale address, the counterpart of comdireccionref.
	 */
	private int pvdireccionref;
	
	@JsonProperty("PVFECHAMODIF")
	private String pvfechamodif;
	
	@JsonProperty("COMFECHAMODIF")
	private String comfechamodif;
	
	/**
	 * Compared with 1 and 0 in getEstado; any other value falls through to an empty state.
	 */
	private int siguiendo = 0; //Si el usuario sigue o no a este establecimiento
	
	private int favorito = 0; //Si el usuario tiene como favorito este establecimiento
	
	private String segfechamodif;
	
	/**
	 * Structured address whose parroquia, municipio and provincia names getPVDireccionString
	 * appends. It may be null, and that method then returns null.
	 */
	private Direccion direccionPV;
	
	private Direccion direccionCom;
	
	@JsonProperty("TABLON")
	private String tablon;
	
	@JsonProperty("CATALOGO")
	private String catalogo;
	
	@JsonProperty("COMESTADO")
	private int comestado;
	
	@JsonProperty("PVESTADO")
	private int pvestado;
	
	@JsonProperty("ESCAPARATE")
	private String escaparate;
	
	@JsonProperty("PVCODPARROQUIA")
	private String pvcodparroquia; //Codigo Parroquia del punto de venta

	@JsonProperty("PVNOMPARROQUIA")
	private String pvnomparroquia; //Nombre Parroquia del punto de venta
	
	/**
	 * The seven notification switches start at 1 for a new object. The Parcel constructor
	 * overwrites them, and getEnvioNotif copies them out unchanged.
	 */
	private int notif_promo = 1;
	private int notif_cartilla = 1;
	private int notif_tablon = 1;
	private int notif_catalogo = 1;
	private int notif_multimedia = 1;
	private int notif_noticias = 1;
	private int notif_encuestas = 1;
	
	/**
	 * Created non-null because the Parcel constructor appends into these lists with readList
	 * instead of assigning new ones.
	 */
	private List<Multimedia> catalogos = new ArrayList<Multimedia>();
	private List<Multimedia> multimedia = new ArrayList<Multimedia>();
	
	/**
	 * Log tag passed to writeExceptionLog when a logo URL fails to parse.
	 */
	private static final String tag = Establecimiento.class.getName();
	
	/**
	 * Empty no-argument constructor, which Jackson needs to create the object before it sets the
	 * annotated fields.
	 */
	public Establecimiento() {
		
	}

	/**
	 * Rebuilds an instance in exactly the order writeToParcel writes. Adding, removing or
	 * reordering a field on one side only shifts every later read and corrupts the values.
	 */
	public Establecimiento(Parcel in) {
		
		id = in.readInt();
		comcodigo = in.readString();
		comnombre = in.readString();
		comdescripcion = in.readString();
		comemail = in.readString();
		comtelefono = in.readString();
		comweb = in.readString();
		comlogo = in.readString();
		comlogolocal = in.readString();
		comdireccion = in.readString();
		comcp = in.readString();
		compais = in.readString();
		comcodmunicipio = in.readString();
		comcodprovincia = in.readString();
		comdireccionref = in.readInt();
		pvcodigo = in.readString();
		pvnombre = in.readString();
		pvdescripcion = in.readString();
		pvemail = in.readString();
		pvtelefono = in.readString();
		pvweb = in.readString();
		pvlogo = in.readString();
		pvlogolocal = in.readString();
		pvhorario = in.readString();
		pvhorarioatencion = in.readString();
		pvlatitud = in.readString();
		pvlongitud = in.readString();
		pvdireccion = in.readString();
		pvcp = in.readString();
		pvpais = in.readString();
		pvcodmunicipio = in.readString();
		pvcodprovincia = in.readString();
		pvdireccionref = in.readInt();
		pvfechamodif = in.readString();
		comfechamodif = in.readString();
		siguiendo = in.readInt();
		favorito = in.readInt();
		segfechamodif = in.readString();
		// Both addresses are read with Direccion's class loader so the nested Parcelable can be
		// found. A null written by writeParcelable comes back as null.
		direccionPV = in.readParcelable(Direccion.class.getClassLoader());
		direccionCom = in.readParcelable(Direccion.class.getClassLoader());
		tablon = in.readString();
		catalogo = in.readString();
		comestado = in.readInt();
		pvestado = in.readInt();
		escaparate = in.readString();
		
		pvcodparroquia = in.readString();
		pvnomparroquia = in.readString();
		notif_promo = in.readInt();
		notif_cartilla = in.readInt();
		notif_tablon = in.readInt();
		notif_catalogo = in.readInt();
		notif_multimedia = in.readInt();
		notif_noticias = in.readInt();
		notif_encuestas = in.readInt();
		// readList adds to the lists created at field declaration. If a setter has replaced them
		// with null, this step would need a list to write into.
		in.readList(catalogos, Multimedia.class.getClassLoader());
		in.readList(multimedia, Multimedia.class.getClassLoader());
	}

	/**
	 * Returns the same Direccion instance held by this object; callers that change it change this
	 * record too.
	 */
	public Direccion getDireccionPV() {
		return direccionPV;
	}

	public void setDireccionPV(Direccion pVDireccion) {
		direccionPV = pVDireccion;
	}

	public Direccion getDireccionCom() {
		return direccionCom;
	}

	public void setDireccionCom(Direccion comDireccion) {
		direccionCom = comDireccion;
	}
	
	/**
	 * Obtiene una descripcion de la direccion del punto de venta con el direccion.municipio.provincia.
	 * @return en formato: direccionCalle, cp, parroquia.nombre, municipio.nombre, provincia.nombre
	 */
	public String getPVDireccionString() {
		String dir = null;
		
		// Returns null, not an empty string, when direccionPV is null or pvdireccion is null or
		// empty, even if the other parts are known.
		if (direccionPV != null && pvdireccion != null && pvdireccion.length() > 0) {
			dir = pvdireccion;
			if (pvcp != null && pvcp.length() > 0) dir += ", " + pvcp;
			// The parroquia name comes from direccionPV, not from the pvnomparroquia field of this
			// object.
			if (direccionPV.getParroquia() != null) dir += ", " + direccionPV.getParroquia().getNombre();
			if (direccionPV.getMunicipio() != null) dir += ", " + direccionPV.getMunicipio().getNombre();
			if (direccionPV.getProvincia() != null) dir += ", " + direccionPV.getProvincia().getNombre();
		}
		return dir;
	}
	
	/**
	 * Obtiene un objeto DispositivoPuntoVenta con la relacion Usuario-Punto de Venta
	 */
	public DispositivoPuntoVenta getDispositivoPuntoVenta() {
		
		// Packs the user-to-point-of-sale link: the point of sale is this id, and the follow and
		// favourite flags are copied as they stand.
		DispositivoPuntoVenta dpv = new DispositivoPuntoVenta();
		dpv.setPunto_venta(this.id);
		dpv.setSeguidor(this.siguiendo);
		dpv.setFavorito(this.favorito);
		// The modification date is always the literal "0"; no date field of this object is read.
		dpv.setFechamodif("0");
		
		return dpv;
	}
	
	/**
	 * Builds the outgoing establishment sync record. Only the estado is computed from this object.
	 */
	public Sinc_Envio_Est getSincronizarEnvioEstablecimiento() {
		Sinc_Envio_Est see = new Sinc_Envio_Est();
		// The three dates below are fixed literals; pvfechamodif, comfechamodif and segfechamodif
		// of this object are not read.
		see.setEstado(this.getEstado());
		see.setPvfechamodif("123123123123");
		see.setComfechamodif("123123123123");
		see.setSegfechamodif("1397216901000");
		return see;
	}
	
	/**
	 * Maps the flags to one letter, with favourite first. favorito 1 gives "F" whatever siguiendo
	 * is; otherwise siguiendo 1 gives "S" and siguiendo 0 gives "B". Any other siguiendo value,
	 * such as 2, returns "".
	 */
	public String getEstado() {
		String estado = "";
		if (favorito==1) {
			estado="F";
		} else {
			if (siguiendo==1) {
				estado="S";
			} else {
				if (siguiendo==0) {
					estado="B";
				}
			}
		}
		return estado;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getComcodigo() {
		return comcodigo;
	}

	public void setComcodigo(String comcodigo) {
		this.comcodigo = comcodigo;
	}

	public String getComnombre() {
		return comnombre;
	}

	public void setComnombre(String comnombre) {
		this.comnombre = comnombre;
	}

	public String getComdescripcion() {
		return comdescripcion;
	}

	public void setComdescripcion(String comdescripcion) {
		this.comdescripcion = comdescripcion;
	}

	public String getComemail() {
		return comemail;
	}

	public void setComemail(String comemail) {
		this.comemail = comemail;
	}

	public String getComtelefono() {
		return comtelefono;
	}

	public void setComtelefono(String comtelefono) {
		this.comtelefono = comtelefono;
	}

	public String getComweb() {
		return comweb;
	}

	public void setComweb(String comweb) {
		this.comweb = comweb;
	}

	public String getComlogo() {
		return comlogo;
	}

	public void setComlogo(String comlogo) {
		this.comlogo = comlogo;
	}

	public String getComdireccion() {
		return comdireccion;
	}

	public void setComdireccion(String comdireccion) {
		this.comdireccion = comdireccion;
	}

	public String getComcp() {
		return comcp;
	}

	public void setComcp(String comcp) {
		this.comcp = comcp;
	}

	public String getCompais() {
		return compais;
	}

	public void setCompais(String compais) {
		this.compais = compais;
	}

	public String getComcodmunicipio() {
		return comcodmunicipio;
	}

	public void setComcodmunicipio(String comcodmunicipio) {
		this.comcodmunicipio = comcodmunicipio;
	}

	public String getComcodprovincia() {
		return comcodprovincia;
	}

	public void setComcodprovincia(String comcodprovincia) {
		this.comcodprovincia = comcodprovincia;
	}

	public String getPvcodigo() {
		return pvcodigo;
	}

	public void setPvcodigo(String pvcodigo) {
		this.pvcodigo = pvcodigo;
	}

	public String getPvnombre() {
		return pvnombre;
	}

	public void setPvnombre(String pvnombre) {
		this.pvnombre = pvnombre;
	}

	public String getPvdescripcion() {
		return pvdescripcion;
	}

	public void setPvdescripcion(String pvdescripcion) {
		this.pvdescripcion = pvdescripcion;
	}

	public String getPvemail() {
		return pvemail;
	}

	public void setPvemail(String pvemail) {
		this.pvemail = pvemail;
	}

	public String getPvtelefono() {
		return pvtelefono;
	}

	public void setPvtelefono(String pvtelefono) {
		this.pvtelefono = pvtelefono;
	}

	public String getPvweb() {
		return pvweb;
	}

	public void setPvweb(String pvweb) {
		this.pvweb = pvweb;
	}

	public String getPvlogo() {
		return pvlogo;
	}

	public void setPvlogo(String pvlogo) {
		this.pvlogo = pvlogo;
	}

	public String getPvhorario() {
		return pvhorario;
	}

	public void setPvhorario(String pvhorario) {
		this.pvhorario = pvhorario;
	}

	public String getPvhorarioatencion() {
		return pvhorarioatencion;
	}

	public void setPvhorarioatencion(String pvhorarioatencion) {
		this.pvhorarioatencion = pvhorarioatencion;
	}

	public String getPvlatitud() {
		return pvlatitud;
	}

	public void setPvlatitud(String pvlatitud) {
		this.pvlatitud = pvlatitud;
	}

	public String getPvlongitud() {
		return pvlongitud;
	}

	public void setPvlongitud(String pvlongitud) {
		this.pvlongitud = pvlongitud;
	}

	public String getPvdireccion() {
		return pvdireccion;
	}

	public void setPvdireccion(String pvdireccion) {
		this.pvdireccion = pvdireccion;
	}

	public String getPvcp() {
		return pvcp;
	}

	public void setPvcp(String pvcp) {
		this.pvcp = pvcp;
	}

	public String getPvpais() {
		return pvpais;
	}

	public void setPvpais(String pvpais) {
		this.pvpais = pvpais;
	}

	public String getPvcodmunicipio() {
		return pvcodmunicipio;
	}

	public void setPvcodmunicipio(String pvcodmunicipio) {
		this.pvcodmunicipio = pvcodmunicipio;
	}

	public String getPvcodprovincia() {
		return pvcodprovincia;
	}

	public void setPvcodprovincia(String pvcodprovincia) {
		this.pvcodprovincia = pvcodprovincia;
	}

	public String getPvfechamodif() {
		return pvfechamodif;
	}

	public void setPvfechamodif(String pvfechamodif) {
		this.pvfechamodif = pvfechamodif;
	}

	public String getComfechamodif() {
		return comfechamodif;
	}

	public void setComfechamodif(String comfechamodif) {
		this.comfechamodif = comfechamodif;
	}

	/**
	 * Read by getEstado and getDispositivoPuntoVenta, which treat 1 as following and 0 as not
	 * following.
	 */
	public int getSiguiendo() {
		return siguiendo;
	}

	public void setSiguiendo(int siguiendo) {
		this.siguiendo = siguiendo;
	}
	
	/**
	 * Read by getEstado before siguiendo, so a value of 1 here decides the state alone.
	 */
	public int getFavorito() {
		return favorito;
	}

	public void setFavorito(int favorito) {
		this.favorito = favorito;
	}
	
	public String getComlogolocal() {
		return comlogolocal;
	}

	public void setComlogolocal(String comlogolocal) {
		this.comlogolocal = comlogolocal;
	}

	public int getComdireccionref() {
		return comdireccionref;
	}

	public void setComdireccionref(int comdireccionref) {
		this.comdireccionref = comdireccionref;
	}

	public String getPvlogolocal() {
		return pvlogolocal;
	}

	public void setPvlogolocal(String pvlogolocal) {
		this.pvlogolocal = pvlogolocal;
	}

	public int getPvdireccionref() {
		return pvdireccionref;
	}

	public void setPvdireccionref(int pvdireccionref) {
		this.pvdireccionref = pvdireccionref;
	}

	public String getSegfechamodif() {
		return segfechamodif;
	}

	public void setSegfechamodif(String segfechamodif) {
		this.segfechamodif = segfechamodif;
	}

	public String getTablon() {
		return tablon;
	}

	public void setTablon(String tablon) {
		this.tablon = tablon;
	}

	public String getCatalogo() {
		return catalogo;
	}

	public void setCatalogo(String catalogo) {
		this.catalogo = catalogo;
	}

	public int getComestado() {
		return comestado;
	}

	public void setComestado(int comestado) {
		this.comestado = comestado;
	}

	public int getPvestado() {
		return pvestado;
	}

	public void setPvestado(int pvestado) {
		this.pvestado = pvestado;
	}

	public String getEscaparate() {
		return escaparate;
	}

	public void setEscaparate(String escaparate) {
		this.escaparate = escaparate;
	}

	public String getPvcodparroquia() {
		return pvcodparroquia;
	}

	public void setPvcodparroquia(String pvcodparroquia) {
		this.pvcodparroquia = pvcodparroquia;
	}

	public String getPvnomparroquia() {
		return pvnomparroquia;
	}

	public void setPvnomparroquia(String pvnomparroquia) {
		this.pvnomparroquia = pvnomparroquia;
	}

	public int getNotif_promo() {
		return notif_promo;
	}

	public void setNotif_promo(int notif_promo) {
		this.notif_promo = notif_promo;
	}

	public int getNotif_cartilla() {
		return notif_cartilla;
	}

	public void setNotif_cartilla(int notif_cartilla) {
		this.notif_cartilla = notif_cartilla;
	}

	public int getNotif_tablon() {
		return notif_tablon;
	}

	public void setNotif_tablon(int notif_tablon) {
		this.notif_tablon = notif_tablon;
	}

	public int getNotif_catalogo() {
		return notif_catalogo;
	}

	public void setNotif_catalogo(int notif_catalogo) {
		this.notif_catalogo = notif_catalogo;
	}
	
	public int getNotif_multimedia() {
		return notif_multimedia;
	}

	public void setNotif_multimedia(int notif_multimedia) {
		this.notif_multimedia = notif_multimedia;
	}

	public int getNotif_noticias() {
		return notif_noticias;
	}

	public void setNotif_noticias(int notif_noticias) {
		this.notif_noticias = notif_noticias;
	}

	public int getNotif_encuestas() {
		return notif_encuestas;
	}

	public void setNotif_encuestas(int notif_encuestas) {
		this.notif_encuestas = notif_encuestas;
	}

	/**
	 * Returns the live list, so additions by callers are written by writeToParcel.
	 */
	public List<Multimedia> getCatalogos() {
		return catalogos;
	}

	/**
	 * Replaces the list instance; the Parcel constructor's readList does not go through this
	 * setter.
	 */
	public void setCatalogos(List<Multimedia> catalogos) {
		this.catalogos = catalogos;
	}
	
	public List<Multimedia> getMultimedia() {
		return multimedia;
	}

	public void setMultimedia(List<Multimedia> multimedia) {
		this.multimedia = multimedia;
	}

	/**
	 * Copies the seven notification switches one by one into a new Sinc_Envio_Notif. Changes made
	 * to that object afterwards do not reach this record.
	 */
	public Sinc_Envio_Notif getEnvioNotif() {
		Sinc_Envio_Notif sen = new Sinc_Envio_Notif();
		
		sen.setNotif_promo(notif_promo);
		sen.setNotif_cartilla(notif_cartilla);
		sen.setNotif_tablon(notif_tablon);
		sen.setNotif_catalogo(notif_catalogo);
		sen.setNotif_multimedia(notif_multimedia);
		sen.setNotif_noticias(notif_noticias);
		sen.setNotif_encuestas(notif_encuestas);
		
		return sen;
	}
	
	/**
	 * Looks for an already downloaded point-of-sale logo without downloading anything. It uses the
	 * folder <base>/<id> and the file <id><extension>, and returns the absolute path if the file
	 * exists, or null in every other case.
	 */
	public String getLocalLogo() {
		String urlfile = this.pvlogo;
		String filename = Integer.toString(this.id);
		String filetype = "image";// video-image-audio-css
		
		// A null or empty pvlogo returns null at once, before any storage check.
		if (urlfile != null && urlfile.length() > 0) {
			//Comprueba el contenido de la SD
			String state = Environment.getExternalStorageState();
			
			boolean mExternalStorageAvailable = false;
			boolean mExternalStorageWriteable = false;
			
			// External storage counts only when fully mounted. A read-only or missing card sends
			// the lookup to the app's private "media" directory instead.
			if(Environment.MEDIA_MOUNTED.equals(state)) {
		        // Se puede leer y escribir en la memoria externa
		        mExternalStorageAvailable = mExternalStorageWriteable = true;
			} else if(Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
				 // Solo se puede leer.
			    mExternalStorageAvailable = true;
			    mExternalStorageWriteable = false;
			} else {
				// Algo le pasa a la memoria externa.
			    mExternalStorageAvailable = mExternalStorageWriteable = false;
			}
			
			File referencisVideo = null;
			String ruta = "";
			try {
				// Valida el formato de la URL
				new URL(urlfile);
				if (mExternalStorageAvailable && mExternalStorageWriteable){
					// Base folder taken from TusPromos.lw when storage is writable; a null result
					// ends in null below.
					referencisVideo = TusPromos.lw.getExternalStorage();
				} else {
					// Wraps the static application context to get the private "media" directory;
					// getDir creates that directory if it is missing.
					ContextWrapper cw = new ContextWrapper(TusPromos.applicationContext);
					referencisVideo = cw.getDir("media", Context.MODE_PRIVATE);
				}
				if (referencisVideo != null){
					File dir = new File(referencisVideo.getAbsolutePath() + "/" + filename);
					// Creates only the last folder level and ignores the result, so the call is
					// harmless when the folder already exists. A missing parent leaves no folder,
					// and the lookup then returns null.
					dir.mkdir();
					ruta = "";
					if (filetype.equalsIgnoreCase("video")) {
						ruta = dir.getAbsolutePath() + "/" + filename + ".mp4";
					} else if (filetype.equalsIgnoreCase("image")){
						// filetype is always "image" here, so the extension is everything from the
						// last dot of the URL's last segment onward, dot included. A query string after that dot
						// would become part of the extension.
						int puntoExtension = urlfile.lastIndexOf(".");
						String extension = puntoExtension > urlfile.lastIndexOf("/") ? urlfile.substring(puntoExtension) : "";
						ruta = dir.getAbsolutePath() + "/" + filename + extension;
					} else if (filetype.equalsIgnoreCase("audio")) {
						ruta = dir.getAbsolutePath() + "/" + filename + ".mp3";
					} else if (filetype.equalsIgnoreCase("css")) {
						ruta = dir.getAbsolutePath() + "/" + filename + ".css";
					}
					
					// Only existence is checked; a file of zero length still returns its path.
					File file = new File(ruta);
					if (file.exists()){
						return ruta;
					} else {
						return null;
					}
					
				} else {
					return null;
				}
			} catch (MalformedURLException e) {
				// A URL parse failure is logged under this class's tag and treated like a missing
				// file.
				TusPromos.lw.writeExceptionLog(tag, e);
				return null;
			}	
		} else {
			return null;
		} 
	}

	/**
	 * Same lookup as getLocalLogo(), but the folder under the base is the given filePath and the
	 * file name is pvcodigo instead of id. filePath may be a nested path only if its parents
	 * already exist, because mkdir creates one level.
	 */
	public String getLocalLogo(String filePath) {
		String urlfile = this.pvlogo;
		// A null pvcodigo is joined into the path as the text "null".
		String filename = this.pvcodigo;
		String filetype = "image";// video-image-audio-css
		
		if (urlfile != null && urlfile.length() > 0) {
			//Comprueba el contenido de la SD
			String state = Environment.getExternalStorageState();
			
			boolean mExternalStorageAvailable = false;
			boolean mExternalStorageWriteable = false;
			
			if(Environment.MEDIA_MOUNTED.equals(state)) {
		        // Se puede leer y escribir en la memoria externa
		        mExternalStorageAvailable = mExternalStorageWriteable = true;
			} else if(Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
				 // Solo se puede leer.
			    mExternalStorageAvailable = true;
			    mExternalStorageWriteable = false;
			} else {
				// Algo le pasa a la memoria externa.
			    mExternalStorageAvailable = mExternalStorageWriteable = false;
			}
			
			File referencisVideo = null;
			String ruta = "";
			try {
				// Valida el formato de la URL
				new URL(urlfile);
				// Same storage choice as the no-argument overload: external only when mounted
				// read-write, else the private "media" directory.
				if (mExternalStorageAvailable && mExternalStorageWriteable){
					referencisVideo = TusPromos.lw.getExternalStorage();
				} else {
					ContextWrapper cw = new ContextWrapper(TusPromos.applicationContext);
					referencisVideo = cw.getDir("media", Context.MODE_PRIVATE);
				}
				if (referencisVideo != null){
					// The folder comes from the caller's filePath, so two records with the same
					// pvcodigo in one folder share one file path.
					File dir = new File(referencisVideo.getAbsolutePath() + "/" + filePath);
					dir.mkdir();
					ruta = "";
					if (filetype.equalsIgnoreCase("video")) {
						ruta = dir.getAbsolutePath() + "/" + filename + ".mp4";
					} else if (filetype.equalsIgnoreCase("image")){
						// The extension rule is the same as in the no-argument overload: text from
						// the last dot, kept only when that dot follows the last slash.
						int puntoExtension = urlfile.lastIndexOf(".");
						String extension = puntoExtension > urlfile.lastIndexOf("/") ? urlfile.substring(puntoExtension) : "";
						ruta = dir.getAbsolutePath() + "/" + filename + extension;
					} else if (filetype.equalsIgnoreCase("audio")) {
						ruta = dir.getAbsolutePath() + "/" + filename + ".mp3";
					} else if (filetype.equalsIgnoreCase("css")) {
						ruta = dir.getAbsolutePath() + "/" + filename + ".css";
					}
					
					File file = new File(ruta);
					if (file.exists()){
						return ruta;
					} else {
						return null;
					}
					
				} else {
					return null;
				}
			} catch (MalformedURLException e) {
				// As in the other overloads, a malformed pvlogo is logged and yields null instead
				// of throwing.
				TusPromos.lw.writeExceptionLog(tag, e);
				return null;
			}	
		} else {
			return null;
		} 
	}
	
	public String getLocalLogo(String urlf, String name, String filePath) {
		String urlfile = urlf;
		String filename = name;
		String filetype = "image";// video-image-audio-css
		
		// A null or empty urlf returns null without touching storage or the file system.
		if (urlfile != null && urlfile.length() > 0) {
			//Comprueba el contenido de la SD
			String state = Environment.getExternalStorageState();
			
			boolean mExternalStorageAvailable = false;
			boolean mExternalStorageWriteable = false;
			
			if(Environment.MEDIA_MOUNTED.equals(state)) {
		        // Se puede leer y escribir en la memoria externa
		        mExternalStorageAvailable = mExternalStorageWriteable = true;
			} else if(Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
				 // Solo se puede leer.
			    mExternalStorageAvailable = true;
			    mExternalStorageWriteable = false;
			} else {
				// Algo le pasa a la memoria externa.
			    mExternalStorageAvailable = mExternalStorageWriteable = false;
			}
			
			File referencisVideo = null;
			String ruta = "";
			try {
				// Valida el formato de la URL
				new URL(urlfile);
				if (mExternalStorageAvailable && mExternalStorageWriteable){
					referencisVideo = TusPromos.lw.getExternalStorage();
				} else {
					ContextWrapper cw = new ContextWrapper(TusPromos.applicationContext);
					referencisVideo = cw.getDir("media", Context.MODE_PRIVATE);
				}
				if (referencisVideo != null){
					// The folder is created under the chosen base before the existence check, so a
					// call that finds nothing can still leave an empty folder.
					File dir = new File(referencisVideo.getAbsolutePath() + "/" + filePath);
					dir.mkdir();
					ruta = "";
					if (filetype.equalsIgnoreCase("video")) {
						ruta = dir.getAbsolutePath() + "/" + filename + ".mp4";
					} else if (filetype.equalsIgnoreCase("image")){
						int puntoExtension = urlfile.lastIndexOf(".");
						String extension = puntoExtension > urlfile.lastIndexOf("/") ? urlfile.substring(puntoExtension) : "";
						ruta = dir.getAbsolutePath() + "/" + filename + extension;
					} else if (filetype.equalsIgnoreCase("audio")) {
						ruta = dir.getAbsolutePath() + "/" + filename + ".mp3";
					} else if (filetype.equalsIgnoreCase("css")) {
						ruta = dir.getAbsolutePath() + "/" + filename + ".css";
					}
					
					// The existence check decides the result; the path is returned as built and
					// not normalised.
					File file = new File(ruta);
					if (file.exists()){
						return ruta;
					} else {
						return null;
					}
					
				} else {
					return null;
				}
			} catch (MalformedURLException e) {
				// Logs the parse failure with this class's tag; the caller sees only null.
				TusPromos.lw.writeExceptionLog(tag, e);
				return null;
			}	
		} else {
			return null;
		} 
	}
	
	/**
	 * Factory that Android looks up by the name CREATOR to rebuild instances from a Parcel.
	 * newArray supplies typed arrays of the given size for Parcel array reads.
	 */
	public static final Parcelable.Creator<Establecimiento> CREATOR =
        new Parcelable.Creator<Establecimiento>() {
        	
            public Establecimiento createFromParcel(Parcel in) {
                return new Establecimiento(in);
            }

            public Establecimiento[] newArray(int size) {
                return new Establecimiento[size];
            }
        };

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(comcodigo);
		out.writeString(comnombre);
		out.writeString(comdescripcion);
		out.writeString(comemail);
		out.writeString(comtelefono);
		out.writeString(comweb);
		out.writeString(comlogo);
		out.writeString(comlogolocal);
		out.writeString(comdireccion);
		out.writeString(comcp);
		out.writeString(compais);
		out.writeString(comcodmunicipio);
		out.writeString(comcodprovincia);
		out.writeInt(comdireccionref);
		out.writeString(pvcodigo);
		out.writeString(pvnombre);
		out.writeString(pvdescripcion);
		out.writeString(pvemail);
		out.writeString(pvtelefono);
		out.writeString(pvweb);
		out.writeString(pvlogo);
		out.writeString(pvlogolocal);
		out.writeString(pvhorario);
		out.writeString(pvhorarioatencion);
		out.writeString(pvlatitud);
		out.writeString(pvlongitud);
		out.writeString(pvdireccion);
		out.writeString(pvcp);
		out.writeString(pvpais);
		out.writeString(pvcodmunicipio);
		out.writeString(pvcodprovincia);
		out.writeInt(pvdireccionref);
		out.writeString(pvfechamodif);
		out.writeString(comfechamodif);
		out.writeInt(siguiendo);
		out.writeInt(favorito);
		out.writeString(segfechamodif);
		
		// Passes on the caller's flags so each Direccion writes itself as its own Parcelable; null
		// is allowed and reads back as null.
		out.writeParcelable(direccionPV, flags);
		out.writeParcelable(direccionCom, flags);
		out.writeString(tablon);
		out.writeString(catalogo);
		out.writeInt(comestado);
		out.writeInt(pvestado);
		out.writeString(escaparate);
		out.writeString(pvcodparroquia);
		out.writeString(pvnomparroquia);
		
		out.writeInt(notif_promo);
		out.writeInt(notif_cartilla);
		out.writeInt(notif_tablon);
		out.writeInt(notif_catalogo);
		out.writeInt(notif_multimedia);
		out.writeInt(notif_noticias);
		out.writeInt(notif_encuestas);
		
		// writeList writes each Multimedia element, which the constructor reads back with
		// Multimedia's class loader.
		out.writeList(catalogos);
		out.writeList(multimedia);
	}
	
	@Override
	public String toString() {
		return "Establecimiento [id=" + id + ", comcodigo=" + comcodigo
				+ ", comnombre=" + comnombre + ", comdescripcion="
				+ comdescripcion + ", comemail=" + comemail + ", comtelefono="
				+ comtelefono + ", comweb=" + comweb + ", comlogo=" + comlogo
				+ ", comlogolocal=" + comlogolocal + ", comdireccion="
				+ comdireccion + ", comcp=" + comcp + ", compais=" + compais
				+ ", comcodmunicipio=" + comcodmunicipio + ", comcodprovincia="
				+ comcodprovincia + ", comdireccionref=" + comdireccionref
				+ ", pvcodigo=" + pvcodigo + ", pvnombre=" + pvnombre
				+ ", pvdescripcion=" + pvdescripcion + ", pvemail=" + pvemail
				+ ", pvtelefono=" + pvtelefono + ", pvweb=" + pvweb
				+ ", pvlogo=" + pvlogo + ", pvlogolocal=" + pvlogolocal
				+ ", pvhorario=" + pvhorario + ", pvhorarioatencion="
				+ pvhorarioatencion + ", pvlatitud=" + pvlatitud
				+ ", pvlongitud=" + pvlongitud + ", pvdireccion=" + pvdireccion
				+ ", pvcp=" + pvcp + ", pvpais=" + pvpais + ", pvcodmunicipio="
				+ pvcodmunicipio + ", pvcodprovincia=" + pvcodprovincia
				+ ", pvdireccionref=" + pvdireccionref + ", pvfechamodif="
				+ pvfechamodif + ", comfechamodif=" + comfechamodif
				+ ", siguiendo=" + siguiendo + ", favorito=" + favorito
				+ ", segfechamodif=" + segfechamodif + ", direccionPV="
				+ direccionPV + ", direccionCom=" + direccionCom + ", tablon="
				+ tablon + ", catalogo=" + catalogo + ", comestado="
				+ comestado + ", pvestado=" + pvestado + ", escaparate="
				+ escaparate + ", pvcodparroquia=" + pvcodparroquia
				+ ", pvnomparroquia=" + pvnomparroquia + ", notif_promo="
				+ notif_promo + ", notif_cartilla=" + notif_cartilla
				+ ", notif_tablon=" + notif_tablon + ", notif_catalogo="
				+ notif_catalogo + "]";
	}
}
