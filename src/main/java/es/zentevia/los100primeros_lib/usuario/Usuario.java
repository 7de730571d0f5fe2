/*
 * Holds a user's profile, notification settings and device data as a Jackson-mapped object whose
 * JSON keys come from the field annotations. Its fields can be filled from fresh device data plus
 * stored settings (saveUsuarioToMemory), copied from another instance (saveUsuarioRecuperado), or
 * reloaded from storage (loadUsuarioFromSharedPreferences), and written back with
 * saveUsuarioToSharedPreferences. Each method that touches stored settings uses the same private
 * configuracion preferences file, keyed by the field names, which AyudaActivity also writes to.
 * saveUsuario chains the fresh fill and the write, and usuarioToJSON serializes the current state
 * through TusPromos.mapper.
 */
package es.zentevia.los100primeros_lib.usuario;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.utilidades.Utilidades;

/**
 * Unknown JSON keys are skipped instead of failing deserialization, so a payload with extra
 * properties still maps onto the fields below.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Usuario {
	
	/**
	 * Log tag used when reporting JSON serialization failures.
	 */
	protected static final String tag = Usuario.class.getName();
	
	private final int REQUEST_CODE_ASK_PERMISSIONS = 123;

	 /**
	  * Most JSON keys are upper case and differ from the preference keys, which are the field
	  * names: codigo is sent as CODIGO but stored under codigo; anonimo, isgps, macbluetooth and
	  * macwifi keep lower-case JSON keys.
	  */
	 @JsonProperty("CODIGO")
	 private String codigo;
	 @JsonProperty("PUSH")
	 private String push;
	 @JsonProperty("IDDISPOSITIVO")
	 private String iddispositivo;
	 @JsonProperty("TIPO")
	 private String tipo;
	 @JsonProperty("VERSION")
	 private String version;
	 @JsonProperty("SDK")
	 private String sdk;
	 @JsonProperty("MODELO")
	 private String modelo;
	 @JsonProperty("TOKEN")
	 private String token;
	 @JsonProperty("AMIGO")
	 private String amigo;
	 @JsonProperty("CODIGOPOSTAL")
	 private String codigopostal;
	 /**
	  * When a key is missing, loading gives 1 for every int notif_ field, "08" for the _ini
	  * strings and "24" for the _fin strings.
	  */
	 @JsonProperty("NOTIF_LOS100PRIMEROS")
	 private int notif_los100primeros;
	 @JsonProperty("NOTIF_RECOMENDACIONES")
	 private int notif_recomendaciones;
	 @JsonProperty("NOTIF_OFERTAS")
	 private int notif_ofertas;
	 @JsonProperty("NOTIF_TABLON")
	 private int notif_tablon;
	 @JsonProperty("NOTIF_CATALOGO")
	 private int notif_catalogo;
	 @JsonProperty("NOTIF_ENTRE")
	 private int notif_entre;
	 @JsonProperty("NOTIF_FINDE")
	 private int notif_finde;
	 @JsonProperty("NOTIF_ENTRE_INI")
	 private String notif_entre_ini;
	 @JsonProperty("NOTIF_ENTRE_FIN")
	 private String notif_entre_fin;
	 @JsonProperty("NOTIF_FINDE_INI")
	 private String notif_finde_ini;
	 @JsonProperty("NOTIF_FINDE_FIN")
	 private String notif_finde_fin;
	 @JsonProperty("NOTIF_CARTILLAS")
	 private int notif_cartillas;
	 @JsonProperty("FRANJA")
	 private String franja;
	 /**
	  * Missing rol1 and rol2 keys load as 1 and 0.
	  */
	 @JsonProperty("ROL1")
	 private int rol1;
	 @JsonProperty("ROL2")
	 private int rol2;
	 @JsonProperty("EMPRESA")
	 private String empresa;	 
	 @JsonProperty("CONTACTO")
	 private String contacto;
	 @JsonProperty("TELEFONO")
	 private String telefono;
	 @JsonProperty("EMAIL")
	 private String email;
	 @JsonProperty("TIPOLOGIN")
	 private String tipologin;
	 /**
	  * pwd is never stored in or read from preferences: it starts as "" and changes only through
	  * setPwd, saveUsuarioRecuperado or JSON input.
	  */
	 @JsonProperty("PWD")
	 private String pwd = "";
	 @JsonProperty("NICK")
	 private String nick;
	 /**
	  * anonimo and isgps start at 0 and 1, the same values used as defaults when their preference
	  * keys are missing, so a new object and an empty store agree.
	  */
	 @JsonProperty("anonimo")
	 private int anonimo = 0;
	 @JsonProperty("isgps")
	 private int isgps = 1;
	 @JsonProperty("macbluetooth")
	 private String macbluetooth;
	 @JsonProperty("macwifi")
	 private String macwifi;


	/**
	 * Jackson needs this no-argument constructor to create instances when reading JSON; until a
	 * fill method runs, String fields other than pwd are null and int fields other than isgps are
	 * 0.
	 */
	public Usuario() {

	}
	
	
	/**
	 * Guardar los datos del usuario al completo
	 */
	public void saveUsuario() {
		// The order matters: the fields are first rebuilt, with new codigo and iddispositivo
		// values from TusPromos.ut, and only then written, so each call replaces the stored
		// identifiers.
		saveUsuarioToMemory();
		saveUsuarioToSharedPreferences();
	}
	
	/**
	 * Writes nothing to storage; it rebuilds the fields from device data and current preferences.
	 * pwd is left unchanged, and franja is always recomputed rather than read from the stored
	 * franja key.
	 */
	public void saveUsuarioToMemory() {
		
		/**
		 * Datos técnicos del dispositivo y de la app
		 */	
		this.codigo = TusPromos.ut.generarIdUnico();
		this.push = "";
		this.iddispositivo = TusPromos.ut.generarIdUnico();
		// tipo is fixed to "1" here and in saveUsuarioRecuperado.
		this.tipo = "1";
		this.version = TusPromos.ut.getVersionAppInfo();
		this.sdk = TusPromos.ut.getSDKInfo();
		this.modelo = TusPromos.ut.getDeviceInfo();

		/**
		 * Datos de configuración guardados en las SharedPreferences
		 */
		SharedPreferences mPreferences = TusPromos.applicationContext.getSharedPreferences("configuracion", Context.MODE_PRIVATE);
		
		// Each read falls back to the default shown when the key is missing, the same defaults
		// loadUsuarioFromSharedPreferences uses.
		this.token 					= mPreferences.getString("token", "");
		this.nick 					= mPreferences.getString("nick", "");
		this.amigo 					= mPreferences.getString("amigo", "");
		this.codigopostal 			= mPreferences.getString("codigopostal", "");
		this.notif_los100primeros 	= mPreferences.getInt("notif_los100primeros", 1);
		this.notif_recomendaciones 	= mPreferences.getInt("notif_recomendaciones", 1);
		this.notif_ofertas 			= mPreferences.getInt("notif_ofertas", 1);
		this.notif_cartillas 		= mPreferences.getInt("notif_cartillas", 1);
		this.notif_tablon 			= mPreferences.getInt("notif_tablon", 1);
		this.notif_catalogo 		= mPreferences.getInt("notif_catalogo", 1);
		this.notif_entre 			= mPreferences.getInt("notif_entre", 1);
		this.notif_finde 			= mPreferences.getInt("notif_finde", 1);
		this.notif_entre_ini 		= mPreferences.getString("notif_entre_ini", "08");
		this.notif_entre_fin 		= mPreferences.getString("notif_entre_fin", "24");
		this.notif_finde_ini 		= mPreferences.getString("notif_finde_ini", "08");
		this.notif_finde_fin 		= mPreferences.getString("notif_finde_fin", "24");
		this.franja 				= TusPromos.ut.getFranjaHoraria();
		this.rol1 					= mPreferences.getInt("rol1", 1);
		this.rol2 					= mPreferences.getInt("rol2", 0);
		this.empresa 				= mPreferences.getString("empresa", "");
		this.contacto 				= mPreferences.getString("contacto", "");
		this.telefono 				= mPreferences.getString("telefono", "");
		this.email 					= mPreferences.getString("email", "");
		
		this.tipologin 				= mPreferences.getString("tipologin", "A");
		this.anonimo 				= mPreferences.getInt("anonimo", 0);
		this.isgps 					= mPreferences.getInt("isgps", 1);

		this.macwifi				= mPreferences.getString("macwifi", "");
		// A missing and an empty stored value both give "", which triggers a fresh lookup through
		// Utilidades.getMacWifi; the result is kept in the field only, not written back here.
		if (macwifi.length() == 0) {
			macwifi	= Utilidades.getMacWifi();
		}
		this.macbluetooth			= mPreferences.getString("macbluetooth", "");
		// Without the BLUETOOTH permission the lookup is skipped and the address stays "".
		if (macbluetooth.length() == 0) {
			// COMPROBAR LOS PERMISOS PARA NO PETAR AL PEDIR LA MAC BT
			int checkBluetoothPermission = ContextCompat.checkSelfPermission(TusPromos.activity,
					Manifest.permission.BLUETOOTH);
			if (checkBluetoothPermission == PackageManager.PERMISSION_GRANTED) {
				macbluetooth = Utilidades.getMacBluetooth();
			}
		}
	}
	
	/**
	 * Copies every field from usr into this object, so usr must be non-null. tipo is forced to "1"
	 * and version and sdk are taken from the running app and device, while modelo still comes from
	 * usr. Unlike the preference methods, pwd is copied too; nothing is persisted here.
	 */
	public void saveUsuarioRecuperado(Usuario usr) {
		/**
		 * Datos técnicos del dispositivo y de la app
		 */	
		this.codigo = usr.getCodigo();
		this.push = usr.getPush();
		this.iddispositivo = usr.getIddispositivo();
		this.tipo = "1";
		this.version = TusPromos.ut.getVersionAppInfo();
		this.sdk = TusPromos.ut.getSDKInfo();
		this.modelo = usr.getModelo();

		/**
		 * Datos de configuración del usuario recuperado
		 */
		this.token 					= usr.getToken();
		this.nick 					= usr.getNick();
		this.amigo 					= usr.getAmigo();
		this.codigopostal 			= usr.getCodigopostal();
		this.notif_los100primeros 	= usr.getNotif_los100primeros();
		this.notif_recomendaciones 	= usr.getNotif_recomendaciones();
		this.notif_ofertas 			= usr.getNotif_ofertas();
		this.notif_cartillas 		= usr.getNotif_cartillas();
		this.notif_tablon 			= usr.getNotif_tablon();
		this.notif_catalogo 		= usr.getNotif_catalogo();
		this.notif_entre 			= usr.getNotif_entre();
		this.notif_finde 			= usr.getNotif_finde();
		this.notif_entre_ini 		= usr.getNotif_entre_ini();
		this.notif_finde_ini 		= usr.getNotif_finde_ini();
		this.notif_entre_fin 		= usr.getNotif_entre_fin();
		this.notif_finde_fin 		= usr.getNotif_finde_fin();
		this.franja 				= usr.getFranja();
		this.rol1 					= usr.getRol1();
		this.rol2 					= usr.getRol2();
		this.empresa 				= usr.getEmpresa();
		this.contacto 				= usr.getContacto();
		this.telefono 				= usr.getTelefono();
		this.email 					= usr.getEmail();
		
		this.tipologin 				= usr.getTipologin();
		this.pwd					= usr.getPwd();
		this.anonimo 				= usr.getAnonimo();
		this.isgps 					= usr.getIsgps();

		this.macwifi				= usr.getMacwifi();
		this.macbluetooth			= usr.getMacbluetooth();
	}
	
	
	/**
	 * Guarda los datos del usuario en las SharedPreferences de Android
	 */
	public void saveUsuarioToSharedPreferences() {
		// Writes every field except pwd into configuracion. A null String field passed to
		// putString removes its key, so the next load falls back to that key's default; for
		// example a null codigopostal reloads as "".
		SharedPreferences mPreferences = TusPromos.applicationContext.getSharedPreferences("configuracion", Context.MODE_PRIVATE);
		Editor editor = mPreferences.edit();
		// Guardamos los datos del usuario
		editor.putString("codigo", 				this.codigo);
		editor.putString("push", 				this.push);
		editor.putString("iddispositivo", 		this.iddispositivo);
		editor.putString("tipo", 				this.tipo);
		editor.putString("version", 			this.version);
		editor.putString("sdk", 				this.sdk);
		editor.putString("modelo", 				this.modelo);
		editor.putString("token", 				this.token);
		editor.putString("nick", 				this.nick);
		editor.putString("amigo", 				this.amigo);
		editor.putString("codigopostal", 		this.codigopostal);
		editor.putInt("notif_los100primeros", 	this.notif_los100primeros);
		editor.putInt("notif_recomendaciones", 	this.notif_recomendaciones);
		editor.putInt("notif_ofertas", 			this.notif_ofertas);
		editor.putInt("notif_cartillas", 		this.notif_cartillas);
		editor.putInt("notif_tablon", 			this.notif_tablon);
		editor.putInt("notif_catalogo", 		this.notif_catalogo);
		editor.putInt("notif_entre", 			this.notif_entre);
		editor.putInt("notif_finde",			this.notif_finde);
		editor.putString("notif_entre_ini", 	this.notif_entre_ini);
		editor.putString("notif_finde_ini", 	this.notif_finde_ini);
		editor.putString("notif_entre_fin", 	this.notif_entre_fin);
		editor.putString("notif_finde_fin", 	this.notif_finde_fin);
		editor.putString("franja",				this.franja);
		editor.putInt("rol1", 					this.rol1);
		editor.putInt("rol2", 					this.rol2);
		editor.putString("empresa", 			this.empresa);
		editor.putString("contacto", 			this.contacto);
		editor.putString("telefono", 			this.telefono);
		editor.putString("email", 				this.email);
		
		editor.putString("tipologin", 			this.tipologin);
		editor.putInt("anonimo",		 		this.anonimo);
		editor.putInt("isgps",			 		this.isgps);
		// This test also covers null, since fields may still be null after the constructor or JSON
		// input; the looked-up address is stored in the field as well as in the preference.
		if (macwifi == null || macwifi.length() == 0) {
			macwifi	= Utilidades.getMacWifi();
		}
		editor.putString("macwifi",				macwifi);

		// The && short-circuits, so the permission is only checked when the address is missing;
		// without the permission the address is written as it stands.
		if ((macbluetooth == null || macbluetooth.length() == 0)
				&& ContextCompat.checkSelfPermission(TusPromos.activity,
						Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED) {
			macbluetooth = Utilidades.getMacBluetooth();
		}
		editor.putString("macbluetooth",		macbluetooth);
		
		// commit applies all the puts above together and writes them to disk before returning.
		editor.commit();
	}
	
	
	/**
	 * Recupera los datos del usuario de las SharedPreferences de Android
	 */
	public void loadUsuarioFromSharedPreferences() {
		// Mirrors saveUsuarioToSharedPreferences with the same keys; a store that was never
		// written gives "" for codigo, iddispositivo and the other identity strings, and the
		// defaults noted at the fields for the rest.
		SharedPreferences mPreferences = TusPromos.applicationContext.getSharedPreferences("configuracion", Context.MODE_PRIVATE);
		this.codigo					= mPreferences.getString("codigo", "");
		this.push 					= mPreferences.getString("push", "");
		this.iddispositivo			= mPreferences.getString("iddispositivo", "");
		this.tipo					= mPreferences.getString("tipo", "");
		this.version 				= mPreferences.getString("version", "");
		this.sdk 					= mPreferences.getString("sdk", "");
		this.modelo 				= mPreferences.getString("modelo", "");
		this.token 					= mPreferences.getString("token", "");
		this.nick 					= mPreferences.getString("nick", "");
		this.amigo 					= mPreferences.getString("amigo", "");
		this.codigopostal 			= mPreferences.getString("codigopostal", "");
		this.notif_los100primeros 	= mPreferences.getInt("notif_los100primeros", 1);
		this.notif_recomendaciones 	= mPreferences.getInt("notif_recomendaciones", 1);
		this.notif_ofertas 			= mPreferences.getInt("notif_ofertas", 1);
		this.notif_cartillas 		= mPreferences.getInt("notif_cartillas", 1);
		this.notif_tablon 			= mPreferences.getInt("notif_tablon", 1);
		this.notif_catalogo 		= mPreferences.getInt("notif_catalogo", 1);
		this.notif_entre 			= mPreferences.getInt("notif_entre", 1);
		this.notif_finde 			= mPreferences.getInt("notif_finde", 1);
		this.notif_entre_ini 		= mPreferences.getString("notif_entre_ini", "08");
		this.notif_entre_fin 		= mPreferences.getString("notif_entre_fin", "24");
		this.notif_finde_ini 		= mPreferences.getString("notif_finde_ini", "08");
		this.notif_finde_fin 		= mPreferences.getString("notif_finde_fin", "24");
		// getFranjaHoraria runs on every call, because Java evaluates the default argument even
		// when the franja key exists; its result is used only if the key is missing.
		this.franja 				= mPreferences.getString("franja", TusPromos.ut.getFranjaHoraria());
		this.rol1 					= mPreferences.getInt("rol1", 1);
		this.rol2 					= mPreferences.getInt("rol2", 0);
		this.empresa 				= mPreferences.getString("empresa", "");
		this.contacto 				= mPreferences.getString("contacto", "");
		this.telefono 				= mPreferences.getString("telefono", "");
		this.email 					= mPreferences.getString("email", "");
		
		this.tipologin 				= mPreferences.getString("tipologin", "A");
		this.anonimo 				= mPreferences.getInt("anonimo", 0);
		this.isgps 					= mPreferences.getInt("isgps", 1);
		
		// As in saveUsuarioToMemory, an empty address is looked up again but not saved back, so
		// the lookup repeats on each load while the stored value stays empty.
		this.macwifi				= mPreferences.getString("macwifi", "");
		if (macwifi.length() == 0) {
			macwifi	= Utilidades.getMacWifi();
		}
		this.macbluetooth			= mPreferences.getString("macbluetooth", "");
		if (macbluetooth.length() == 0) {
			int checkBluetoothPermission = ContextCompat.checkSelfPermission(TusPromos.activity,
					Manifest.permission.BLUETOOTH);
			if (checkBluetoothPermission == PackageManager.PERMISSION_GRANTED) {
				macbluetooth = Utilidades.getMacBluetooth();
			}
		}
	}

	
	/**
	 * Devuelve un String con el JSON del usuario
	 * @return String con el objeto Usuario en formato JSON
	 */
	public String usuarioToJSON() {
		// Returns null when Jackson throws JsonProcessingException, after passing the exception to
		// TusPromos.lw.writeExceptionLog, so callers must handle a null result. Key names follow
		// the annotations, for example the codigo field is written as CODIGO.
		String str = null;
		try {
			str = TusPromos.mapper.writeValueAsString(this);
		} catch (JsonProcessingException e) {
			TusPromos.lw.writeExceptionLog(tag, e);
		}
		return str;
	}
	

	/**
	 * GETTERS y SETTERS
	 */
	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getPush() {
		return push;
	}

	public void setPush(String push) {
		this.push = push;
	}

	public String getIddispositivo() {
		return iddispositivo;
	}

	public void setIddispositivo(String iddispositivo) {
		this.iddispositivo = iddispositivo;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getSdk() {
		return sdk;
	}

	public void setSdk(String sdk) {
		this.sdk = sdk;
	}

	public String getModelo() {
		return modelo;
	}

	public void setModelo(String modelo) {
		this.modelo = modelo;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getAmigo() {
		return amigo;
	}

	public void setAmigo(String amigo) {
		this.amigo = amigo;
	}

	public String getCodigopostal() {
		return codigopostal;
	}

	public void setCodigopostal(String codigopostal) {
		this.codigopostal = codigopostal;
	}

	public int getNotif_los100primeros() {
		return notif_los100primeros;
	}

	public void setNotif_los100primeros(int notif_los100primeros) {
		this.notif_los100primeros = notif_los100primeros;
	}

	public int getNotif_recomendaciones() {
		return notif_recomendaciones;
	}

	public void setNotif_recomendaciones(int notif_recomendaciones) {
		this.notif_recomendaciones = notif_recomendaciones;
	}

	public int getNotif_ofertas() {
		return notif_ofertas;
	}

	public void setNotif_ofertas(int notif_ofertas) {
		this.notif_ofertas = notif_ofertas;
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


	public int getNotif_entre() {
		return notif_entre;
	}


	public void setNotif_entre(int notif_entre) {
		this.notif_entre = notif_entre;
	}


	public int getNotif_finde() {
		return notif_finde;
	}


	public void setNotif_finde(int notif_finde) {
		this.notif_finde = notif_finde;
	}


	
	public String getNotif_entre_ini() {
		return notif_entre_ini;
	}


	public void setNotif_entre_ini(String notif_entre_ini) {
		this.notif_entre_ini = notif_entre_ini;
	}


	public String getNotif_entre_fin() {
		return notif_entre_fin;
	}


	public void setNotif_entre_fin(String notif_entre_fin) {
		this.notif_entre_fin = notif_entre_fin;
	}


	public String getNotif_finde_ini() {
		return notif_finde_ini;
	}


	public void setNotif_finde_ini(String notif_finde_ini) {
		this.notif_finde_ini = notif_finde_ini;
	}


	public String getNotif_finde_fin() {
		return notif_finde_fin;
	}


	public void setNotif_finde_fin(String notif_finde_fin) {
		this.notif_finde_fin = notif_finde_fin;
	}


	public int getNotif_cartillas() {
		return notif_cartillas;
	}


	public void setNotif_cartillas(int notif_cartillas) {
		this.notif_cartillas = notif_cartillas;
	}


	public String getFranja() {
		return franja;
	}


	public void setFranja(String franja) {
		this.franja = franja;
	}


	public int getRol1() {
		return rol1;
	}

	public void setRol1(int rol1) {
		this.rol1 = rol1;
	}

	public int getRol2() {
		return rol2;
	}

	public void setRol2(int rol2) {
		this.rol2 = rol2;
	}

	public String getEmpresa() {
		return empresa;
	}

	public void setEmpresa(String empresa) {
		this.empresa = empresa;
	}

	public String getContacto() {
		return contacto;
	}

	public void setContacto(String contacto) {
		this.contacto = contacto;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTipologin() {
		return tipologin;
	}

	public void setTipologin(String tipologin) {
		this.tipologin = tipologin;
	}

	/**
	 * Returns "" on a new object, since pwd is the only String field with an initializer.
	 */
	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public int getAnonimo() {
		return anonimo;
	}

	public void setAnonimo(int anonimo) {
		this.anonimo = anonimo;
	}


	public int getIsgps() {
		return isgps;
	}


	public void setIsgps(int isgps) {
		this.isgps = isgps;
	}


	/**
	 * Null on a new object, and "" after a load or fill when no address was stored and the lookup
	 * was skipped.
	 */
	public String getMacbluetooth() {
		return macbluetooth;
	}


	public void setMacbluetooth(String macbluetooth) {
		this.macbluetooth = macbluetooth;
	}


	public String getMacwifi() {
		return macwifi;
	}


	public void setMacwifi(String macwifi) {
		this.macwifi = macwifi;
	}


	@Override
	public String toString() {
		// Covers the fields from codigo through pwd, not in declaration order; anonimo, isgps,
		// macbluetooth and macwifi are left out.
		return "Usuario{" +
				"codigo='" + codigo + '\'' +
				", push='" + push + '\'' +
				", iddispositivo='" + iddispositivo + '\'' +
				", tipo='" + tipo + '\'' +
				", version='" + version + '\'' +
				", sdk='" + sdk + '\'' +
				", modelo='" + modelo + '\'' +
				", token='" + token + '\'' +
				", nick='" + nick + '\'' +
				", amigo='" + amigo + '\'' +
				", codigopostal='" + codigopostal + '\'' +
				", notif_los100primeros=" + notif_los100primeros +
				", notif_recomendaciones=" + notif_recomendaciones +
				", notif_ofertas=" + notif_ofertas +
				", notif_cartillas=" + notif_cartillas +
				", notif_tablon=" + notif_tablon +
				", notif_catalogo=" + notif_catalogo +
				", notif_entre=" + notif_entre +
				", notif_finde=" + notif_finde +
				", notif_entre_ini='" + notif_entre_ini + '\'' +
				", notif_entre_fin='" + notif_entre_fin + '\'' +
				", notif_finde_ini='" + notif_finde_ini + '\'' +
				", notif_finde_fin='" + notif_finde_fin + '\'' +
				", franja='" + franja + '\'' +
				", rol1=" + rol1 +
				", rol2=" + rol2 +
				", empresa='" + empresa + '\'' +
				", contacto='" + contacto + '\'' +
				", telefono='" + telefono + '\'' +
				", email='" + email + '\'' +
				", tipologin='" + tipologin + '\'' +
				", pwd='" + pwd + '\'' +
				'}';
	}

}
