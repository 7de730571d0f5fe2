package es.zentevia.los100primeros_lib.utilidades;

import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.node.ObjectNode;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;

import java.io.File;
import java.io.IOException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import org.apache.commons.io.FileUtils;

/**
 * Utilidades generales de la app: datos del dispositivo, fechas, red, intents hacia otras apps,
 * localización y JSON. La instancia se crea en TusPromos (TusPromos.ut) después de
 * TusPromos.applicationContext, que es el Context que se usa aquí.
 */
public class Utilidades {

	private static final String tag = Utilidades.class.getName();

	/**
	 * Los nombres de provincias y municipios de la BD local están en español, así que la
	 * geolocalización inversa se pide en español para que coincidan.
	 */
	private static final Locale LOCALE_GEOCODER = new Locale("es", "ES");

	public Utilidades() {

	}

	/* ---------------------------------------------------------------------------------------------
	 * Datos del dispositivo y de la app
	 * ------------------------------------------------------------------------------------------- */

	/**
	 * Identificador del dispositivo. Se calcula a partir del ANDROID_ID y del número de serie, así
	 * que sale siempre el mismo en el mismo dispositivo (también tras reinstalar la app), y con él
	 * el servidor puede recuperar la cuenta. Las MAC no se usan porque dejan de leerse cuando se
	 * apaga el Wi-Fi o falta el permiso de Bluetooth, y el identificador cambiaría.
	 * 
	 * @return UUID en texto
	 */
	@SuppressWarnings("deprecation")
	public String generarIdUnico() {
		String androidId = Settings.Secure.getString(
				TusPromos.applicationContext.getContentResolver(), Settings.Secure.ANDROID_ID);
		String semilla = androidId + "|" + Build.SERIAL;
		return UUID.nameUUIDFromBytes(semilla.getBytes(Charset.forName("UTF-8"))).toString();
	}

	/**
	 * @return versionName de la app, o "" si no se puede leer
	 */
	public String getVersionAppInfo() {
		try {
			return TusPromos.applicationContext.getPackageManager()
					.getPackageInfo(TusPromos.applicationContext.getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			TusPromos.lw.writeExceptionLog(tag, e);
			return "";
		}
	}

	/**
	 * @return nivel de API de Android, por ejemplo "23"
	 */
	public String getSDKInfo() {
		return Integer.toString(Build.VERSION.SDK_INT);
	}

	/**
	 * @return fabricante y modelo del dispositivo
	 */
	public String getDeviceInfo() {
		return Build.MANUFACTURER + " " + Build.MODEL;
	}

	/**
	 * @return identificador de la zona horaria del dispositivo, por ejemplo "Europe/Madrid"
	 */
	public String getFranjaHoraria() {
		return TimeZone.getDefault().getID();
	}

	/**
	 * @return tamaño de pantalla: small, normal, large, xlarge o undefined
	 */
	public String detectScreenSize() {
		int size = TusPromos.applicationContext.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;
		switch (size) {
		case Configuration.SCREENLAYOUT_SIZE_SMALL:
			return "small";
		case Configuration.SCREENLAYOUT_SIZE_NORMAL:
			return "normal";
		case Configuration.SCREENLAYOUT_SIZE_LARGE:
			return "large";
		case Configuration.SCREENLAYOUT_SIZE_XLARGE:
			return "xlarge";
		default:
			return "undefined";
		}
	}

	/**
	 * @return densidad de pantalla: ldpi, mdpi, tvdpi, hdpi, xhdpi, xxhdpi, xxxhdpi o los dpi
	 */
	public String detectScreenDensity() {
		int dpi = TusPromos.applicationContext.getResources().getDisplayMetrics().densityDpi;
		switch (dpi) {
		case DisplayMetrics.DENSITY_LOW:
			return "ldpi";
		case DisplayMetrics.DENSITY_MEDIUM:
			return "mdpi";
		case DisplayMetrics.DENSITY_TV:
			return "tvdpi";
		case DisplayMetrics.DENSITY_HIGH:
			return "hdpi";
		case DisplayMetrics.DENSITY_XHIGH:
			return "xhdpi";
		case DisplayMetrics.DENSITY_XXHIGH:
			return "xxhdpi";
		case DisplayMetrics.DENSITY_XXXHIGH:
			return "xxxhdpi";
		default:
			return dpi + "dpi";
		}
	}

	/**
	 * @return MAC de la interfaz Wi-Fi (wlan0) en formato AA:BB:CC:DD:EE:FF, o "" si no hay
	 */
	public static String getMacWifi() {
		try {
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface ni : interfaces) {
				if (!ni.getName().equalsIgnoreCase("wlan0"))
					continue;
				byte[] mac = ni.getHardwareAddress();
				if (mac == null)
					return "";
				StringBuilder sb = new StringBuilder();
				for (byte b : mac) {
					if (sb.length() > 0)
						sb.append(':');
					sb.append(String.format("%02X", b));
				}
				return sb.toString();
			}
		} catch (SocketException e) {
			TusPromos.lw.writeExceptionLog(tag, e);
		}
		return "";
	}

	/**
	 * Necesita el permiso BLUETOOTH, que comprueba quien llama.
	 * 
	 * @return MAC del adaptador Bluetooth, o "" si el dispositivo no tiene
	 */
	public static String getMacBluetooth() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (adapter == null)
			return "";
		String mac = adapter.getAddress();
		return mac != null ? mac : "";
	}

	/**
	 * @param context
	 *            Context desde el que se pregunta
	 * @return true si el dispositivo tiene cámara trasera, que es la que usa el lector de QR
	 */
	public boolean isCameraAvailable(Context context) {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
	}

	/* ---------------------------------------------------------------------------------------------
	 * Fechas y red
	 * ------------------------------------------------------------------------------------------- */

	/**
	 * @return instante actual en milisegundos desde 1970, como texto (así viajan las fechas al
	 *         servidor y se guardan en la BD)
	 */
	public String getCurrentTimestamp() {
		return Long.toString(System.currentTimeMillis());
	}

	/**
	 * @param milisegundos
	 *            instante en milisegundos desde 1970
	 * @return la fecha como dd/MM/yyyy en la zona horaria del dispositivo
	 */
	public String getDate(long milisegundos) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
		return sdf.format(new Date(milisegundos));
	}

	/**
	 * @return true si hay una conexión de datos activa
	 */
	@SuppressWarnings("deprecation")
	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) TusPromos.applicationContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/* ---------------------------------------------------------------------------------------------
	 * Intents hacia otras apps
	 * ------------------------------------------------------------------------------------------- */

	/**
	 * Abre el intent desde la actividad actual o, si no hay, desde el Context de la aplicación en
	 * una tarea nueva. Si ninguna app lo atiende solo se registra en el log.
	 * 
	 * @return false si ninguna app puede abrirlo
	 */
	private boolean lanzarIntent(Intent intent) {
		Context context = TusPromos.activity;
		if (context == null) {
			context = TusPromos.applicationContext;
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		try {
			context.startActivity(intent);
			return true;
		} catch (ActivityNotFoundException e) {
			TusPromos.lw.writeExceptionLog(tag, e);
			return false;
		}
	}

	/**
	 * Abre el selector de apps para compartir un texto
	 * 
	 * @param texto
	 *            lo que se comparte
	 */
	public void shareContent(String texto) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, texto);
		lanzarIntent(Intent.createChooser(intent,
				TusPromos.applicationContext.getString(R.string.app_name)));
	}

	/**
	 * Abre una página web en el navegador. Si la dirección no trae http:// o https:// se le
	 * añade http://.
	 * 
	 * @param url
	 *            dirección de la página
	 */
	public void goToWeb(String url) {
		String direccion = url.trim();
		String minusculas = direccion.toLowerCase(Locale.US);
		if (!minusculas.startsWith("http://") && !minusculas.startsWith("https://"))
			direccion = "http://" + direccion;
		lanzarIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(direccion)));
	}

	/**
	 * Abre la ficha de esta app en la tienda de Google Play, o la web de la tienda si no está
	 * instalada
	 */
	public void goToMarket() {
		String paquete = TusPromos.applicationContext.getPackageName();
		if (!lanzarIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + paquete)))) {
			lanzarIntent(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=" + paquete)));
		}
	}

	/**
	 * Abre la app de correo con un mensaje nuevo para la dirección dada
	 * 
	 * @param email
	 *            dirección de destino
	 */
	public void enviarEmail(String email) {
		lanzarIntent(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)));
	}

	/**
	 * Abre el marcador con el número escrito (no llama: no hace falta el permiso CALL_PHONE)
	 * 
	 * @param telefono
	 *            número de teléfono
	 */
	public void llamarTelefono(String telefono) {
		lanzarIntent(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", telefono, null)));
	}

	/**
	 * Abre el mapa en un punto. Con latitud y longitud se marca ese punto con la etiqueta; si
	 * falta alguna de las dos se busca la dirección.
	 * 
	 * @param latitud
	 *            latitud con punto decimal, o vacía
	 * @param longitud
	 *            longitud con punto decimal, o vacía
	 * @param direccion
	 *            dirección del sitio
	 * @param etiqueta
	 *            texto del marcador
	 */
	public void goToMaps(String latitud, String longitud, String direccion, String etiqueta) {
		String geo;
		if (latitud != null && latitud.length() > 0 && longitud != null && longitud.length() > 0) {
			geo = "geo:" + latitud + "," + longitud + "?q=" + latitud + "," + longitud + "("
					+ Uri.encode(etiqueta) + ")";
		} else {
			geo = "geo:0,0?q=" + Uri.encode(direccion);
		}
		lanzarIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(geo)));
	}

	/* ---------------------------------------------------------------------------------------------
	 * Localización
	 * ------------------------------------------------------------------------------------------- */

	/**
	 * @return la primera dirección que el Geocoder da para el punto, o null
	 */
	@SuppressWarnings("deprecation")
	private Address getDireccion(double latitud, double longitud) {
		try {
			Geocoder geocoder = new Geocoder(TusPromos.applicationContext, LOCALE_GEOCODER);
			List<Address> direcciones = geocoder.getFromLocation(latitud, longitud, 1);
			if (direcciones != null && !direcciones.isEmpty())
				return direcciones.get(0);
		} catch (IOException | IllegalArgumentException e) {
			TusPromos.lw.writeExceptionLog(tag, e);
		}
		return null;
	}

	/**
	 * Nombre de la provincia del punto, para buscarlo luego en dd_provincia. En España la
	 * provincia es el segundo nivel administrativo (el primero es la comunidad autónoma); en los
	 * demás países de la BD (Venezuela, México, Colombia, República Dominicana) dd_provincia
	 * guarda los estados o departamentos, que son el primer nivel.
	 * 
	 * @return el nombre, o null si no se conoce
	 */
	public String getProvincia(double latitud, double longitud) {
		Address direccion = getDireccion(latitud, longitud);
		if (direccion == null)
			return null;
		String provincia;
		if ("ES".equalsIgnoreCase(direccion.getCountryCode())) {
			provincia = direccion.getSubAdminArea();
			if (provincia == null)
				provincia = direccion.getAdminArea();
		} else {
			provincia = direccion.getAdminArea();
		}
		return provincia;
	}

	/**
	 * Nombre del municipio del punto, para buscarlo luego en dd_municipio. En España es la
	 * localidad; en los demás países de la BD el municipio es el segundo nivel administrativo.
	 * 
	 * @return el nombre, o null si no se conoce
	 */
	public String getMunicipio(double latitud, double longitud) {
		Address direccion = getDireccion(latitud, longitud);
		if (direccion == null)
			return null;
		String municipio;
		if ("ES".equalsIgnoreCase(direccion.getCountryCode())) {
			municipio = direccion.getLocality();
		} else {
			municipio = direccion.getSubAdminArea();
			if (municipio == null)
				municipio = direccion.getLocality();
		}
		return municipio;
	}

	/* ---------------------------------------------------------------------------------------------
	 * Ficheros
	 * ------------------------------------------------------------------------------------------- */

	/**
	 * Borra la carpeta con todo su contenido
	 * 
	 * @param dir
	 *            carpeta a borrar
	 * @return 0 si se ha borrado (o no existía), 1 si no se ha podido borrar
	 */
	public int deleteAllDataFromDir(File dir) {
		try {
			FileUtils.deleteDirectory(dir);
			return 0;
		} catch (IOException | IllegalArgumentException e) {
			TusPromos.lw.writeExceptionLog(tag, e);
			return 1;
		}
	}

	/* ---------------------------------------------------------------------------------------------
	 * JSON de las peticiones
	 * ------------------------------------------------------------------------------------------- */

	/**
	 * @return el objeto JSON en texto, o null si Jackson no puede escribirlo
	 */
	private String escribirJSON(ObjectNode node) {
		try {
			return TusPromos.mapper.writeValueAsString(node);
		} catch (JsonProcessingException e) {
			TusPromos.lw.writeExceptionLog(tag, e);
			return null;
		}
	}

	/**
	 * @return {"clave":"valor"}
	 */
	public String toJSONString(String clave, String valor) {
		ObjectNode node = TusPromos.mapper.createObjectNode();
		node.put(clave, valor);
		return escribirJSON(node);
	}

	/**
	 * @return {"clave":valor}, con el valor como número
	 */
	public String toJSONString(String clave, Integer valor) {
		ObjectNode node = TusPromos.mapper.createObjectNode();
		node.put(clave, valor);
		return escribirJSON(node);
	}

	/**
	 * Empareja claves y valores por su posición
	 * 
	 * @return {"clave1":"valor1","clave2":"valor2",...}
	 */
	public String toJSONString(String[] claves, String[] valores) {
		ObjectNode node = TusPromos.mapper.createObjectNode();
		for (int i = 0; i < claves.length; i++) {
			node.put(claves[i], valores[i]);
		}
		return escribirJSON(node);
	}
}
