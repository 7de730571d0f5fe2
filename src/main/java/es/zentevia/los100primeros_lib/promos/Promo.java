/*
 * Holds one promotion with its coupon data, filled by Jackson from JSON objects whose keys are
 * upper-case names, and carried between Android components as a Parcelable. The Parcel constructor
 * and writeToParcel move every field in one fixed sequence, so the two must stay in step. The two
 * getLocalPromImage variants derive a file name from promimage and look for that file either under
 * the app's external storage root or in the private "media" directory. They return the path only
 * when the file is already there, and null otherwise.
 */
package es.zentevia.los100primeros_lib.promos;

import android.content.ContextWrapper;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.establecimientos.Establecimiento;
import es.zentevia.los100primeros_lib.multimedia.Multimedia;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_PV_Promos;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Unknown JSON keys are skipped instead of failing deserialization, so the server can add fields
 * without breaking this class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Promo implements Parcelable{
	/**
	 * Used as the log tag when a malformed image URL is reported in getLocalPromImage.
	 */
	private static final String tag = Promo.class.getName();


	private int id;



	@JsonProperty("CUPCODIGO")
	private String cupcodigo;



	@JsonProperty("CUPCODPERSONAL")
	private String cupcodpersonal;



	@JsonProperty("CUPESTADO")
	private int cupestado;

	@JsonProperty("CUPFAVORITO")
	private int cupfavorito;



	@JsonProperty("CUPFECUSO")
	private String cupfecuso;



	@JsonProperty("CUPFECVAL")
	private String cupfecval;



	@JsonProperty("CUPFECMODIF")
	private String cupfecmodif;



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



	/**
	 * Initialised here so that in.readList in the Parcel constructor has a non-null list to append
	 * into; the same holds for promocionesPV and multimedia.
	 */
	@JsonProperty("PUNTOSVENTA")
	private List<Sinc_Respuesta_PV_Promos> puntosventa = new ArrayList<Sinc_Respuesta_PV_Promos>();

	/**
	 * promocionesPV, multimedia and currentPV carry no JSON name, so they are set through setters
	 * and travel only inside the Parcel.
	 */
	private List<PromocionPuntoVenta> promocionesPV = new ArrayList<PromocionPuntoVenta>();
	private List<Multimedia> multimedia = new ArrayList<Multimedia>();
	private Establecimiento currentPV;

	@JsonProperty("CODIGO_BARRAS")
	private String codigo_barras;


	@JsonProperty("QR_CLIENTE")
	private String qr_cliente;


	@JsonProperty("CODIGO_PUBLICO")
	private String codigo_publico;

	@JsonProperty("ACUMULABLE")
	private int acumulable;

	public Promo() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; a Parcel has no field names, so
	 * reordering, adding or removing one read without the matching write shifts every later value.
	 * Field initialisers run before this body, so the lists already exist when readList fills
	 * them.
	 */
	public Promo(Parcel in) {
		id = in.readInt();
		cupcodigo = in.readString();
		cupcodpersonal = in.readString();
		cupestado = in.readInt();
		cupfavorito = in.readInt();
		cupfecuso = in.readString();
		cupfecval = in.readString();
		cupfecmodif = in.readString();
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
		// readList appends into the existing list and uses the given class loader to rebuild each
		// element.
		in.readList(puntosventa, Sinc_Respuesta_PV_Promos.class.getClassLoader());
		codigo_barras = in.readString();
		qr_cliente = in.readString();
		codigo_publico = in.readString();
		acumulable = in.readInt();
		in.readList(promocionesPV, PromocionPuntoVenta.class.getClassLoader());
		// Returns null when writeToParcel wrote a null currentPV, so currentPV may be null after
		// unparcelling.
		currentPV = in.readParcelable(Establecimiento.class.getClassLoader());
		// These fields are declared further down the class; Java allows assigning them here
		// because all fields exist before any constructor runs.
		cupfecreserva = in.readString();
		condiciones = in.readString();		
		pvcodigo = in.readString();
		promimage = in.readString();
		puntoventa = in.readString();
		pvnombre = in.readString();
		pvlogo = in.readString();
		in.readList(multimedia, Multimedia.class.getClassLoader());
	}

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getCupcodigo() {
		return cupcodigo;
	}
	public void setCupcodigo(String cupcodigo) {
		this.cupcodigo = cupcodigo;
	}
	public String getCupcodpersonal() {
		return cupcodpersonal;
	}
	public void setCupcodpersonal(String cupcodpersonal) {
		this.cupcodpersonal = cupcodpersonal;
	}
	public int getCupestado() {
		return cupestado;
	}
	public void setCupestado(int cupestado) {
		this.cupestado = cupestado;
	}
	public int getCupfavorito() {
		return cupfavorito;
	}
	public void setCupfavorito(int cupfavorito) {
		this.cupfavorito = cupfavorito;
	}
	public String getCupfecuso() {
		return cupfecuso;
	}
	public void setCupfecuso(String cupfecuso) {
		this.cupfecuso = cupfecuso;
	}
	public String getCupfecval() {
		return cupfecval;
	}
	public void setCupfecval(String cupfecval) {
		this.cupfecval = cupfecval;
	}
	public String getCupfecmodif() {
		return cupfecmodif;
	}
	public void setCupfecmodif(String cupfecmodif) {
		this.cupfecmodif = cupfecmodif;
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
	 * Returns the field itself, not a copy, so changes the caller makes to the list show up in
	 * this Promo and in its next writeToParcel; the other list getters behave the same way.
	 */
	public List<Sinc_Respuesta_PV_Promos> getPuntosventa() {
		return puntosventa;
	}
	public void setPuntosventa(List<Sinc_Respuesta_PV_Promos> puntosventa) {
		this.puntosventa = puntosventa;
	}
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

	public String getCupfecreserva() {
		return cupfecreserva;
	}

	public void setCupfecreserva(String cupfecreserva) {
		this.cupfecreserva = cupfecreserva;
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

	public String getPuntoventa() {
		return puntoventa;
	}

	public void setPuntoventa(String puntoventa) {
		this.puntoventa = puntoventa;
	}

	public String getPromimage() {
		return promimage;
	}

	public void setPromimage(String promimage) {
		this.promimage = promimage;
	}

	public String getPvnombre() {
		return pvnombre;
	}

	public void setPvnombre(String pvnombre) {
		this.pvnombre = pvnombre;
	}

	public String getPvlogo() {
		return pvlogo;
	}

	public void setPvlogo(String pvlogo) {
		this.pvlogo = pvlogo;
	}

	public List<Multimedia> getMultimedia() {
		return multimedia;
	}

	public void setMultimedia(List<Multimedia> multimedia) {
		this.multimedia = multimedia;
	}



	private String cupfecreserva;


	/**
	 * Binds the JSON key PROMCONDICIONES to a field with a different name, so renaming the field
	 * does not change the wire format.
	 */
	@JsonProperty("PROMCONDICIONES")
	private String condiciones;
	
	
	@JsonProperty("PVCODIGO")
	private String pvcodigo;
	
	/**
	 * Remote URL of the promotion image; getLocalPromImage checks that it is well formed and takes
	 * the local file extension from it.
	 */
	@JsonProperty("PROMIMAGE")
	private String promimage;
	
	@JsonProperty("PUNTOVENTA")
	private String puntoventa;

	@JsonProperty("PVNOMBRE")
	private String pvnombre;
	
	@JsonProperty("PVLOGO")
	private String pvlogo;
	
	
	
	
	
	/** Image get local path. */
	public String getLocalPromImage(){
		// Builds the expected local path <root>/Prom<id>/Prom<id><ext> and returns it only if that
		// file exists. For example, id 7 and a URL ending in /img/foto.jpg give
		// <root>/Prom7/Prom7.jpg.
		String urlfile = promimage;
		String filename = "Prom" + Integer.toString(id);
		// Held at "image", so path2 is built by the branch that copies the URL's extension.
		String filetype = "image";

		// A null or empty promimage returns null at once, without reading storage state or
		// creating folders.
		if (urlfile != null && urlfile.length() >  0){

			String path2 = null;
			String state = Environment.getExternalStorageState();

			boolean b = false; // flag if external storage is writable
			boolean b2 = false; // flag if external storage is readable

			// Both flags are true only for a fully mounted volume. A read-only mount sets only b2,
			// and it still takes the private-directory branch below because that test needs both
			// flags.
			if (Environment.MEDIA_MOUNTED.equals(state) ) {
				b = true;
				b2 = true;
			} 
			else if(Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
				b = false;
				b2 = true;
			} 
			else { // Something else is wrong. It may be one of many other states, but all we need to know is we can be neither mounted nor read-only..
				b = false;
				b2 = false;
			}
			// A MalformedURLException from new URL is logged and the method falls through to
			// return null.
			try{
				// only checks that the URL is well formed
				new URL(urlfile);
				// External storage is used only when it is mounted read-write; every other state
				// looks in the app-private "media" directory.
				if(b && b2){
					// When this root is null no path is built and the method ends with null.
					File f = TusPromos.lw.getExternalStorage();
					if(f != null){
						File exfile = new File(f.getAbsolutePath() + "/" + filename);
						// Creates the per-promo folder if it is missing, so even a lookup that
						// finds no file leaves an empty folder behind. The boolean result is
						// ignored, and mkdir on an existing folder simply returns false.
						exfile.mkdir();

						if (filetype.equalsIgnoreCase("video")){
							path2 =  exfile.getAbsolutePath() + "/" + filename + ".mp4";
						} else if (filetype.equalsIgnoreCase("image")){
							// The extension is everything from the last '.' of the URL's last path
							// segment, dot included, so the stored file keeps the remote file's extension.
							int puntoExtension = urlfile.lastIndexOf(".");
							// For ".../img/foto.jpg" the last dot comes after the last slash,
							// giving ".jpg". For ".../img.v2/foto" the last dot comes before the
							// last slash, giving "" and a file name with no extension.
							String extension = puntoExtension > urlfile.lastIndexOf("/") ? urlfile.substring(puntoExtension) : "";
							path2 =  exfile.getAbsolutePath() + "/" + filename + extension;

						} else if (filetype.equalsIgnoreCase("audio")){
							path2 =  exfile.getAbsolutePath() + "/" + filename + ".mp3";
						} else if(filetype.equalsIgnoreCase("css")){
							path2 =  exfile.getAbsolutePath() + "/" + filename + ".css";
						}
						File f3 = new File(path2);
						// Only reports a file that is already stored; nothing is downloaded here.
						if(f3.exists()){
							return path2;
						}
					}
				} 
				else {
					// getDir with mode 0 (MODE_PRIVATE) returns the app's private "media"
					// directory, creating it if needed. TusPromos.applicationContext must be set
					// before this runs.
					ContextWrapper cw = new ContextWrapper(TusPromos.applicationContext);
			        File directory = cw.getDir("media", 0);
					if(directory != null){
						File exfile = new File(directory.getAbsolutePath() + "/" + filename);
						exfile.mkdir();

						if (filetype.equalsIgnoreCase("video")){
							path2 =  exfile.getAbsolutePath() + "/" + filename + ".mp4";
						} else if (filetype.equalsIgnoreCase("image")){
							// Same extension rule as the external-storage branch, so both
							// locations expect the same file name.
							int puntoExtension = urlfile.lastIndexOf(".");
							String extension = puntoExtension > urlfile.lastIndexOf("/") ? urlfile.substring(puntoExtension) : "";
							path2 =  exfile.getAbsolutePath() + "/" + filename + extension;
						} else if (filetype.equalsIgnoreCase("audio")){
							path2 =  exfile.getAbsolutePath() + "/" + filename + ".mp3";
						} else if(filetype.equalsIgnoreCase("css")){
							path2 =  exfile.getAbsolutePath() + "/" + filename + ".css";
						}
						
						File f3 = new File(path2);
						if(f3.exists()){
							return path2;
						}
					}
					
				}

			}catch (MalformedURLException e) {
				TusPromos.lw.writeExceptionLog(tag, e);
			}
		}
		// Reached when there is no image URL, the URL is malformed, the storage root is null, or
		// the expected file does not exist yet.
		return null;
	}
	
	
	/** Image get local path. 
	 * @param filePath folder, under the media directory, that holds the image */
	public String getLocalPromImage(String filePath){
		// Differs from the no-argument variant in two ways: the folder is the caller's filePath,
		// and the name uses promcodigo instead of id. For example, filePath "promos" and
		// promcodigo "A12" with a .png URL give <root>/promos/PromA12.png. A null promcodigo
		// concatenates as "Promnull".
		String urlfile = promimage;
		String filename = "Prom" + promcodigo;
		String filetype = "image";

		if (urlfile != null && urlfile.length() >  0){

			String path2 = null;
			String state = Environment.getExternalStorageState();

			boolean b = false; // flag if external storage is writable
			boolean b2 = false; // flag if external storage is readable

			if (Environment.MEDIA_MOUNTED.equals(state) ) {
				b = true;
				b2 = true;
			} 
			else if(Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
				b = false;
				b2 = true;
			} 
			else { // Something else is wrong. It may be one of many other states, but all we need to know is we can be neither mounted nor read-only..
				b = false;
				b2 = false;
			}
			try{
				// only checks that the URL is well formed
				new URL(urlfile);
				if(b && b2){
					File f = TusPromos.lw.getExternalStorage();
					if(f != null){
						// filePath is appended as given. mkdir creates only the last folder level,
						// so any parent folders inside filePath must already exist for the folder
						// to be created.
						File exfile = new File(f.getAbsolutePath() + "/" + filePath);
						exfile.mkdir();

						if (filetype.equalsIgnoreCase("video")){
							path2 =  exfile.getAbsolutePath() + "/" + filename + ".mp4";
						} else if (filetype.equalsIgnoreCase("image")){
							int puntoExtension = urlfile.lastIndexOf(".");
							String extension = puntoExtension > urlfile.lastIndexOf("/") ? urlfile.substring(puntoExtension) : "";
							path2 =  exfile.getAbsolutePath() + "/" + filename + extension;

						} else if (filetype.equalsIgnoreCase("audio")){
							path2 =  exfile.getAbsolutePath() + "/" + filename + ".mp3";
						} else if(filetype.equalsIgnoreCase("css")){
							path2 =  exfile.getAbsolutePath() + "/" + filename + ".css";
						}
						File f3 = new File(path2);
						if(f3.exists()){
							return path2;
						}
					}
				} 
				else {
					ContextWrapper cw = new ContextWrapper(TusPromos.applicationContext);
			        File directory = cw.getDir("media", 0);
					if(directory != null){
						// Same folder rule in the private "media" directory: the path is
						// <media>/<filePath>/Prom<promcodigo><ext>.
						File exfile = new File(directory.getAbsolutePath() + "/" + filePath);
						exfile.mkdir();

						if (filetype.equalsIgnoreCase("video")){
							path2 =  exfile.getAbsolutePath() + "/" + filename + ".mp4";
						} else if (filetype.equalsIgnoreCase("image")){
							int puntoExtension = urlfile.lastIndexOf(".");
							String extension = puntoExtension > urlfile.lastIndexOf("/") ? urlfile.substring(puntoExtension) : "";
							path2 =  exfile.getAbsolutePath() + "/" + filename + extension;
						} else if (filetype.equalsIgnoreCase("audio")){
							path2 =  exfile.getAbsolutePath() + "/" + filename + ".mp3";
						} else if(filetype.equalsIgnoreCase("css")){
							path2 =  exfile.getAbsolutePath() + "/" + filename + ".css";
						}
						
						File f3 = new File(path2);
						if(f3.exists()){
							return path2;
						}
					}
					
				}

			}catch (MalformedURLException e) {
				// The failure is only logged; the caller sees null, the same as for a missing
				// file.
				TusPromos.lw.writeExceptionLog(tag, e);
			}
		}
		return null;
	}
	
	



	@Override
	public int describeContents() {
		// Zero tells Android that the Parcel holds no file descriptors.
		return 0;
	}


	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(cupcodigo);
		out.writeString(cupcodpersonal);
		out.writeInt(cupestado);
		out.writeInt(cupfavorito);
		out.writeString(cupfecuso);
		out.writeString(cupfecval);
		out.writeString(cupfecmodif);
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
		// writeList writes each element with writeValue, so element types must be ones a Parcel
		// can hold (such as Parcelable), or writing throws at runtime.
		out.writeList(puntosventa);
		out.writeString(codigo_barras);
		out.writeString(qr_cliente);
		out.writeString(codigo_publico);
		out.writeInt(acumulable);
		out.writeList(promocionesPV);
		// The flags are passed on so that currentPV writes itself under the same conditions; a
		// null currentPV is written as a null marker.
		out.writeParcelable(currentPV, flags);
		out.writeString(cupfecreserva);
		out.writeString(condiciones);
		out.writeString(pvcodigo);
		out.writeString(promimage);
		out.writeString(puntoventa);
		out.writeString(pvnombre);
		out.writeString(pvlogo);
		out.writeList(multimedia);
	}
	/**
	 * Android looks up this static field by name to rebuild Promo objects and typed arrays from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<Promo> CREATOR = new Parcelable.Creator<Promo>() {
		@Override
		public Promo createFromParcel(Parcel in) {
			// Delegates to the Parcel constructor, which reads the fields in writeToParcel's
			// order.
			return new Promo(in);
		}
		@Override
		public Promo[] newArray(int size) {
			return new Promo[size];
		}
	};




	@Override
	public String toString() {
		// Lists the fields only up to cupfecreserva. codigo_barras, qr_cliente, codigo_publico,
		// acumulable, condiciones, the point-of-sale and image strings, and multimedia do not
		// appear in this text.
		return "Promo [id=" + id + ", cupcodigo=" + cupcodigo
				+ ", cupcodpersonal=" + cupcodpersonal + ", cupestado="
				+ cupestado + ", cupfavorito=" + cupfavorito + ", cupfecuso="
				+ cupfecuso + ", cupfecval=" + cupfecval + ", cupfecmodif="
				+ cupfecmodif + ", promcodigo=" + promcodigo + ", promtipo="
				+ promtipo + ", promtipooferta=" + promtipooferta
				+ ", promestado=" + promestado + ", promambito=" + promambito
				+ ", promnombre=" + promnombre + ", promdescripcion="
				+ promdescripcion + ", promnivelseg=" + promnivelseg
				+ ", promprecio1=" + promprecio1 + ", promprecio2="
				+ promprecio2 + ", promprecio3=" + promprecio3
				+ ", promfecini=" + promfecini + ", promfecfin=" + promfecfin
				+ ", promfecinireserva=" + promfecinireserva
				+ ", promfecfinreserva=" + promfecfinreserva
				+ ", promfecmodif=" + promfecmodif + ", promfecanul="
				+ promfecanul + ", promusos=" + promusos + ", puntosventa="
				+ puntosventa + ", promocionesPV=" + promocionesPV
				+ ", currentPV=" + currentPV + ", cupfecreserva="
				+ cupfecreserva + "]";
	}


}
