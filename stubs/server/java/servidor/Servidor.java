/*
 * Stand-in for the app's REST backend, which can't be had here; it answers the routes the app's
 * pasarela/Peticion_* classes call (<protocolo><uri>/index.php/v1/api/...) from data it keeps in
 * memory, seeded from servidor/datos.json, and serves the files those data name under
 * /ficheros/. Run it with `servidor.Servidor [port]` (default 8089) or, from a test, with
 * new Servidor().start(0) and TusPromos.applicationUri = "localhost:" + getPort().
 */
package servidor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * The HTTP side: JDK HttpServer on localhost, one request at a time. Bodies come in as plain JSON
 * although labelled "Content-Type: gzip", one byte per character, so they are read as
 * ISO-8859-1. Every 200 answer of the API is gzip-compressed, because the app reads each one
 * through a GZIPInputStream; errors go out plain (the app reads only their status). Nothing may be
 * cached, since the app installs an HTTP response cache.
 */
public class Servidor {

	public static final int PUERTO_POR_DEFECTO = 8089;
	private static final String API = "/index.php/v1/api/";
	private static final String FICHEROS = "/ficheros/";

	private HttpServer http;
	private ExecutorService hilo;
	private Api api;
	private Almacen almacen;

	public static void main(String[] args) throws IOException {
		int puerto = args.length > 0 ? Integer.parseInt(args[0]) : PUERTO_POR_DEFECTO;
		Servidor servidor = new Servidor();
		servidor.start(puerto);
		System.out.println("Servidor escuchando en http://localhost:" + servidor.getPort() + API);
	}

	/** Starts listening on localhost with fresh seed data; port 0 takes any free port. */
	public synchronized void start(int puerto) throws IOException {
		try (InputStream semilla = Servidor.class.getResourceAsStream("/servidor/datos.json")) {
			if (semilla == null) {
				throw new IOException("No se encuentra servidor/datos.json en el class path");
			}
			almacen = new Almacen(semilla);
		}
		api = new Api(almacen);
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), puerto), 0);
		http.createContext(API, this::atenderApi);
		http.createContext(FICHEROS, this::atenderFichero);
		hilo = Executors.newSingleThreadExecutor();
		http.setExecutor(hilo);
		http.start();
	}

	public synchronized void stop() {
		if (http != null) {
			http.stop(0);
			hilo.shutdownNow();
			http = null;
		}
	}

	/** The port it listens on (the one chosen when started with 0). */
	public int getPort() {
		return http.getAddress().getPort();
	}

	/** "http://host:port" as the client reached us, to build the URLs of our files. */
	private String base(HttpExchange ex) {
		String host = ex.getRequestHeaders().getFirst("Host");
		return "http://" + (host == null || host.isEmpty() ? "localhost:" + getPort() : host);
	}

	private void atenderApi(HttpExchange ex) throws IOException {
		try (ex) {
			Api.Respuesta r;
			try {
				r = api.atender(leer(ex));
			} catch (JsonProcessingException e) {
				r = new Api.Respuesta(400, almacen.mapper.createObjectNode().put("ERROR", "JSON no válido"));
			} catch (RuntimeException e) {
				e.printStackTrace();
				r = new Api.Respuesta(500, almacen.mapper.createObjectNode().put("ERROR", String.valueOf(e)));
			}
			responder(ex, r);
		}
	}

	private Api.Solicitud leer(HttpExchange ex) throws IOException {
		String ruta = ex.getRequestURI().getPath().substring(API.length());
		List<String> segmentos = new ArrayList<>();
		for (String s : ruta.split("/")) {
			if (!s.isEmpty()) {
				segmentos.add(s);
			}
		}
		Map<String, String> parametros = new HashMap<>();
		String query = ex.getRequestURI().getRawQuery();
		if (query != null) {
			for (String par : query.split("&")) {
				int igual = par.indexOf('=');
				if (igual > 0) {
					parametros.put(decodificar(par.substring(0, igual)), decodificar(par.substring(igual + 1)));
				}
			}
		}
		Map<String, String> cabeceras = new HashMap<>();
		for (String nombre : new String[] { "X-AUTH-USERNAME", "X-AUTH-TOKEN" }) {
			cabeceras.put(nombre, ex.getRequestHeaders().getFirst(nombre));
		}
		String texto = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		JsonNode cuerpo = texto.isBlank() ? null : almacen.mapper.readTree(texto);
		return new Api.Solicitud(ex.getRequestMethod(), segmentos, parametros, cabeceras, cuerpo, base(ex));
	}

	/** Query values come from the app URL-encoded as UTF-8, or as plain codes. */
	private static String decodificar(String valor) {
		try {
			return URLDecoder.decode(valor, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return valor;
		}
	}

	private void responder(HttpExchange ex, Api.Respuesta r) throws IOException {
		byte[] json = almacen.mapper.writeValueAsBytes(r.cuerpo());
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.getResponseHeaders().set("Cache-Control", "no-store");
		byte[] cuerpo = json;
		if (r.estado() == 200) {
			ByteArrayOutputStream comprimido = new ByteArrayOutputStream();
			try (GZIPOutputStream gzip = new GZIPOutputStream(comprimido)) {
				gzip.write(json);
			}
			cuerpo = comprimido.toByteArray();
			ex.getResponseHeaders().set("Content-Encoding", "gzip");
		}
		ex.sendResponseHeaders(r.estado(), cuerpo.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(cuerpo);
		}
	}

	/**
	 * GET (or POST: the app's downloads set doOutput, which turns a GET into a POST on Android)
	 * /ficheros/{name}: a file of servidor/ficheros, sent as it is.
	 */
	private void atenderFichero(HttpExchange ex) throws IOException {
		try (ex) {
			ex.getRequestBody().readAllBytes();
			String nombre = ex.getRequestURI().getPath().substring(FICHEROS.length());
			InputStream in = nombre.matches("[A-Za-z0-9._-]+") && !nombre.startsWith(".")
					? Servidor.class.getResourceAsStream("/servidor/ficheros/" + nombre) : null;
			ex.getResponseHeaders().set("Cache-Control", "no-store");
			if (in == null) {
				ex.sendResponseHeaders(404, -1);
				return;
			}
			byte[] datos;
			try (in) {
				datos = in.readAllBytes();
			}
			ex.getResponseHeaders().set("Content-Type", tipo(nombre));
			ex.sendResponseHeaders(200, datos.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(datos);
			}
		}
	}

	private static String tipo(String nombre) {
		if (nombre.endsWith(".png")) {
			return "image/png";
		} else if (nombre.endsWith(".pdf")) {
			return "application/pdf";
		} else if (nombre.endsWith(".html")) {
			return "text/html; charset=utf-8";
		}
		return "application/octet-stream";
	}
}
