// Part of the stand-in for the app's REST backend (see Servidor): the routes and their answers.
package servidor;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import servidor.Almacen.Bono;
import servidor.Almacen.CartillaUsuario;
import servidor.Almacen.Cupon;
import servidor.Almacen.MensajeUsuario;
import servidor.Almacen.Promocion;
import servidor.Almacen.Seguimiento;
import servidor.Almacen.Uso;
import servidor.Almacen.Usuario;

/**
 * The routes under /index.php/v1/api/ that the app's pasarela/Peticion_* classes call, answered
 * from the Almacen. Status codes are the ones the app tells apart (Alerta): 401 bad credentials,
 * 404 unknown or inconsistent data, 410 outside the date window, 422 already redeemed or nick
 * taken, 409 device already registered, 430 promotion already redeemed, 499 no "los 100
 * primeros" coupon left. Only 200 is a success.
 */
class Api {

	/** One request as the handlers need it: path segments after /api/, query, headers, JSON body. */
	record Solicitud(String metodo, List<String> segmentos, Map<String, String> parametros,
			Map<String, String> cabeceras, JsonNode cuerpo, String base) {

		String segmento(int i) {
			return i < segmentos.size() ? segmentos.get(i) : null;
		}

		/** "PUT seguidor/*": the method, the first segment, and a * for every further one. */
		String ruta() {
			StringBuilder sb = new StringBuilder(metodo).append(' ').append(segmento(0));
			for (int i = 1; i < segmentos.size(); i++) {
				sb.append("/*");
			}
			return sb.toString();
		}

		String parametro(String nombre) {
			return parametros.get(nombre);
		}

		String campo(String clave) {
			JsonNode v = cuerpo == null ? null : cuerpo.get(clave);
			return v == null || v.isNull() ? null : v.asText();
		}

		/** The TIMESTAMP of a sync body: the app's cursor, epoch ms as text ("0" at first). */
		long marcaTiempo() {
			String t = campo("TIMESTAMP");
			try {
				return t == null ? 0 : (long) Double.parseDouble(t);
			} catch (NumberFormatException e) {
				return 0;
			}
		}
	}

	record Respuesta(int estado, JsonNode cuerpo) {
	}

	private final Almacen almacen;

	Api(Almacen almacen) {
		this.almacen = almacen;
	}

	private Respuesta ok(JsonNode cuerpo) {
		return new Respuesta(200, cuerpo);
	}

	private Respuesta error(int estado, String mensaje) {
		return new Respuesta(estado, almacen.mapper.createObjectNode().put("ERROR", mensaje));
	}

	private ArrayNode lista() {
		return almacen.mapper.createArrayNode();
	}

	private ObjectNode objeto() {
		return almacen.mapper.createObjectNode();
	}

	Respuesta atender(Solicitud s) {
		if (s.segmentos().isEmpty()) {
			return error(404, "Ruta desconocida");
		}
		switch (s.ruta()) {
			case "POST login": return login(s);
			case "POST registro": return registro(s);
			case "PUT login/*": return actualizarDispositivo(s);
			case "POST dispositivos": return registrarDispositivo(s);
			case "GET dispositivos/*": return existeDispositivo(s);
			case "GET nick/*": return nick(s);
			default: break;
		}
		Usuario u = almacen.autenticar(s.cabeceras().get("X-AUTH-USERNAME"), s.cabeceras().get("X-AUTH-TOKEN"));
		if (u == null) {
			return error(401, "Credenciales no válidas");
		}
		Vistas v = new Vistas(almacen, s.base(), u);
		switch (s.ruta()) {
			case "GET provincias": return provincias(s);
			case "GET municipios": return municipios(s);
			case "GET parroquia": return parroquias(s);
			case "GET sectores": return sectores(s);
			case "GET establecimiento": return buscarEstablecimientos(s, v);
			case "GET establecimiento/*": return establecimiento(s, v);
			case "GET pvimagenes": return imagenes(s, v);
			case "PUT sync/*": return sincronizar(s, u, v);
			case "GET promocion": return listarPromociones(s, u, v);
			case "GET promocion/*": return cupon(s, u, v);
			case "PUT promocion/*": return reservarCupon(s, u);
			case "PUT cupon/*": return canjearCupon(s, u);
			case "GET promociondisppromo/*": return libres(s);
			case "GET cartilla": return listarCartillas(s, u, v);
			case "GET cartilla/*": return cartilla(s, u, v);
			case "PUT promocioncartilla/*": return reservarCartilla(s, u);
			case "PUT cartilla/*": return canjearUso(s, u);
			case "POST seguidor": return seguir(s, u);
			case "PUT seguidor/*": return notificaciones(s, u);
			case "DELETE seguidor/*": return dejarDeSeguir(s, u);
			case "GET mensaje/*": return leerMensaje(s, u);
			case "GET stadistic/*/*": return visita(s);
			default: return error(404, "Ruta desconocida");
		}
	}

	// ---------------------------------------------------------------- accounts and devices

	/** Sinc_Respuesta_Login. */
	private ObjectNode sesion(Usuario u) {
		return objeto().put("TOKEN", u.token).put("ROL1", u.rol1).put("ROL2", u.rol2);
	}

	private static boolean vacio(String v) {
		return v == null || v.isEmpty();
	}

	/** POST login, body Usuario: TIPOLOGIN "A" signs in by nick alone, "C" by nick and PWD. */
	private Respuesta login(Solicitud s) {
		String codigo = s.campo("CODIGO");
		String nick = s.campo("NICK");
		if (vacio(codigo)) {
			return error(400, "Falta el código del dispositivo");
		}
		if (vacio(nick)) {
			return error(422, "Falta el nick");
		}
		Usuario u = almacen.usuarioPorNick(nick);
		if ("C".equalsIgnoreCase(s.campo("TIPOLOGIN"))) {
			if (u == null || !"C".equals(u.tipologin) || !u.pwd.equals(s.campo("PWD"))) {
				return error(401, "Nick o contraseña incorrectos");
			}
		} else if (u == null) {
			u = almacen.crearUsuario(nick, "", "A", s.cuerpo().path("ROL1").asInt(1), s.cuerpo().path("ROL2").asInt(0));
		} else if (!u.token.equals(s.campo("TOKEN")) && almacen.dispositivos.get(codigo) != u) {
			return error(422, "El nick ya está en uso");
		}
		almacen.vincular(codigo, u, s.cuerpo());
		return ok(sesion(u));
	}

	/** POST registro, body Usuario: a nick and password account with its contact data. */
	private Respuesta registro(Solicitud s) {
		String codigo = s.campo("CODIGO");
		String nick = s.campo("NICK");
		if (vacio(codigo) || vacio(s.campo("PWD"))) {
			return error(400, "Faltan el código del dispositivo o la contraseña");
		}
		if (vacio(nick) || almacen.usuarioPorNick(nick) != null) {
			return error(422, "El nick ya está en uso");
		}
		Usuario u = almacen.crearUsuario(nick, s.campo("PWD"), "C", s.cuerpo().path("ROL1").asInt(1), s.cuerpo().path("ROL2").asInt(0));
		almacen.vincular(codigo, u, s.cuerpo());
		return ok(sesion(u));
	}

	/** POST dispositivos, body Usuario: registers a device; 409 when its code is known already. */
	private Respuesta registrarDispositivo(Solicitud s) {
		String codigo = s.campo("CODIGO");
		if (vacio(codigo)) {
			return error(400, "Falta el código del dispositivo");
		}
		if (almacen.dispositivos.containsKey(codigo)) {
			return error(409, "Dispositivo ya registrado");
		}
		Usuario u = vacio(s.campo("TOKEN")) ? null : almacen.usuarioPorToken(s.campo("TOKEN"));
		if (u == null) {
			String nick = s.campo("NICK");
			if (!vacio(nick) && almacen.usuarioPorNick(nick) != null) {
				return error(422, "El nick ya está en uso");
			}
			u = almacen.crearUsuario(vacio(nick) ? null : nick, "", "A", s.cuerpo().path("ROL1").asInt(1), s.cuerpo().path("ROL2").asInt(0));
		}
		almacen.vincular(codigo, u, s.cuerpo());
		return ok(objeto().put("TOKEN", u.token));
	}

	/** PUT login/{codigo}, body Usuario: the device's current settings; answers the token. */
	private Respuesta actualizarDispositivo(Solicitud s) {
		String codigo = s.cabeceras().get("X-AUTH-USERNAME");
		String token = s.cabeceras().get("X-AUTH-TOKEN");
		Usuario u = almacen.autenticar(codigo, token);
		if (u == null) {
			boolean conocido = (codigo != null && almacen.dispositivos.containsKey(codigo))
					|| (!vacio(token) && almacen.usuarioPorToken(token) != null);
			return conocido ? error(401, "Credenciales no válidas") : error(404, "Dispositivo no registrado");
		}
		almacen.vincular(codigo, u, s.cuerpo());
		return ok(sesion(u));
	}

	/** GET dispositivos/{codigo}: the account a device is signed in to, as a Usuario; 404 if none. */
	private Respuesta existeDispositivo(Solicitud s) {
		String codigo = s.segmento(1);
		Usuario u = almacen.dispositivos.get(codigo);
		if (u == null) {
			return error(404, "Dispositivo desconocido");
		}
		ObjectNode o = u.perfil == null ? objeto() : u.perfil.deepCopy();
		o.put("CODIGO", codigo);
		o.put("TOKEN", u.token);
		o.put("NICK", u.nick == null ? "" : u.nick);
		o.put("TIPOLOGIN", u.tipologin);
		o.put("PWD", u.pwd);
		o.put("ROL1", u.rol1);
		o.put("ROL2", u.rol2);
		return ok(o);
	}

	/** GET nick/{nick}: Sinc_Respuesta_Nick, with a free variant as CANDIDATO when it is taken. */
	private Respuesta nick(Solicitud s) {
		String nick = s.segmento(1);
		if (almacen.usuarioPorNick(nick) == null) {
			return ok(objeto().put("DISPONIBLE", 1).put("CANDIDATO", nick));
		}
		int n = 1;
		while (almacen.usuarioPorNick(nick + n) != null) {
			n++;
		}
		return ok(objeto().put("DISPONIBLE", 0).put("CANDIDATO", nick + n));
	}

	// ---------------------------------------------------------------- places and sectors

	/** A query value that filters nothing: absent, empty, "-1" or Java's null written out. */
	private static String filtro(String v) {
		return v == null || v.isEmpty() || v.equals("-1") || v.equals("null") ? null : v;
	}

	private ArrayNode codigosYNombres(List<JsonNode> nodos, String clave, String valor) {
		ArrayNode a = lista();
		for (JsonNode n : nodos) {
			if (valor == null || valor.equals(n.path(clave).asText())) {
				a.addObject().put("CODIGO", n.path("CODIGO").asText()).put("NOMBRE", n.path("NOMBRE").asText());
			}
		}
		return a;
	}

	/** GET provincias?pais=: Provincia list. */
	private Respuesta provincias(Solicitud s) {
		return ok(codigosYNombres(almacen.provincias, "PAIS", filtro(s.parametro("pais"))));
	}

	/** GET municipios?provincia=: Municipio list. */
	private Respuesta municipios(Solicitud s) {
		return ok(codigosYNombres(almacen.municipios, "PROVINCIA", filtro(s.parametro("provincia"))));
	}

	/** GET parroquia?municipio=: parishes, with the keys Parroquia and Municipio share. */
	private Respuesta parroquias(Solicitud s) {
		return ok(codigosYNombres(almacen.parroquias, "MUNICIPIO", filtro(s.parametro("municipio"))));
	}

	/** GET sectores?pais=: Categoria list, the sectors the country's shops are in. */
	private Respuesta sectores(Solicitud s) {
		String pais = filtro(s.parametro("pais"));
		ArrayNode a = lista();
		for (JsonNode sector : almacen.sectores) {
			String codigo = sector.path("CODIGO").asText();
			for (JsonNode pv : almacen.puntosVenta.values()) {
				if (codigo.equals(pv.path("SECTOR").asText()) && (pais == null || pais.equals(pv.path("PVPAIS").asText()))) {
					a.addObject().put("CODIGO", codigo).put("NOMBRE", sector.path("NOMBRE").asText());
					break;
				}
			}
		}
		return ok(a);
	}

	// ---------------------------------------------------------------- shops

	private static String normalizar(String t) {
		return Normalizer.normalize(t, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
	}

	private static Double numero(String v) {
		try {
			return v == null || v.isEmpty() ? null : Double.valueOf(v.replace(',', '.'));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static int entero(String v, int porDefecto) {
		try {
			return Integer.parseInt(v);
		} catch (NumberFormatException e) {
			return porDefecto;
		}
	}

	/** Great-circle distance in km. */
	private static double distancia(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
		return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	private boolean contieneTexto(JsonNode pv, String texto) {
		JsonNode com = almacen.comercios.get(pv.path("COMCODIGO").asText());
		JsonNode sector = almacen.buscar(almacen.sectores, "CODIGO", pv.path("SECTOR").asText());
		String todo = pv.path("PVNOMBRE").asText() + " " + pv.path("PVDESCRIPCION").asText() + " "
				+ com.path("COMNOMBRE").asText() + " " + com.path("COMDESCRIPCION").asText() + " "
				+ (sector == null ? "" : sector.path("NOMBRE").asText());
		return normalizar(todo).contains(normalizar(texto.trim()));
	}

	/**
	 * GET establecimiento?provincia=&municipio=[&parroquia=]&categoria=&texto=&latitud=&longitud=
	 * &km=&limit=&offset=: shops by place, sector, text and distance, nearest (or by name) first.
	 */
	private Respuesta buscarEstablecimientos(Solicitud s, Vistas v) {
		String provincia = filtro(s.parametro("provincia"));
		String municipio = filtro(s.parametro("municipio"));
		String parroquia = filtro(s.parametro("parroquia"));
		String categoria = filtro(s.parametro("categoria"));
		String texto = filtro(s.parametro("texto"));
		Double latitud = numero(s.parametro("latitud"));
		Double longitud = numero(s.parametro("longitud"));
		Double km = null;
		Matcher m = Pattern.compile("(\\d+(?:[.,]\\d+)?)").matcher(String.valueOf(s.parametro("km")));
		if (m.find()) {
			km = numero(m.group(1));
		}
		boolean conPosicion = latitud != null && longitud != null;
		List<JsonNode> encontrados = new ArrayList<>();
		for (JsonNode pv : almacen.puntosVenta.values()) {
			if ((provincia != null && !provincia.equals(pv.path("PVCODPROVINCIA").asText()))
					|| (municipio != null && !municipio.equals(pv.path("PVCODMUNICIPIO").asText()))
					|| (parroquia != null && !parroquia.equals(pv.path("PVCODPARROQUIA").asText()))
					|| (categoria != null && !categoria.equals(pv.path("SECTOR").asText()))
					|| (texto != null && !contieneTexto(pv, texto))) {
				continue;
			}
			if (conPosicion && km != null && distanciaA(pv, latitud, longitud) > km) {
				continue;
			}
			encontrados.add(pv);
		}
		if (conPosicion) {
			encontrados.sort(Comparator.comparingDouble(pv -> distanciaA(pv, latitud, longitud)));
		} else {
			encontrados.sort(Comparator.comparing(pv -> normalizar(pv.path("PVNOMBRE").asText())));
		}
		int offset = Math.max(0, entero(s.parametro("offset"), 0));
		int limit = Math.max(0, entero(s.parametro("limit"), 25));
		ArrayNode a = lista();
		for (int i = offset; i < encontrados.size() && i < offset + limit; i++) {
			a.add(v.establecimiento(encontrados.get(i)));
		}
		return ok(a);
	}

	private static double distanciaA(JsonNode pv, double latitud, double longitud) {
		return distancia(latitud, longitud, pv.path("PVLATITUD").asDouble(), pv.path("PVLONGITUD").asDouble());
	}

	/** GET establecimiento/{pvcodigo}: one Establecimiento. */
	private Respuesta establecimiento(Solicitud s, Vistas v) {
		JsonNode pv = almacen.puntosVenta.get(s.segmento(1));
		return pv == null ? error(404, "Punto de venta desconocido") : ok(v.establecimiento(pv));
	}

	/** GET pvimagenes?pv=: the URLs of the shop's pictures. */
	private Respuesta imagenes(Solicitud s, Vistas v) {
		JsonNode pv = almacen.puntosVenta.get(s.parametro("pv"));
		if (pv == null) {
			return error(404, "Punto de venta desconocido");
		}
		ArrayNode a = lista();
		pv.path("IMAGENES").forEach(img -> a.add(v.url(img.asText())));
		return ok(a);
	}

	/** GET stadistic/puntoventa/{pvcodigo} and stadistic/promocion/{promcodigo}: counts a visit. */
	private Respuesta visita(Solicitud s) {
		String codigo = s.segmento(2);
		Map<String, Integer> contador;
		if ("puntoventa".equals(s.segmento(1)) && almacen.puntosVenta.containsKey(codigo)) {
			contador = almacen.visitasPV;
		} else if ("promocion".equals(s.segmento(1)) && almacen.promociones.containsKey(codigo)) {
			contador = almacen.visitasPromo;
		} else {
			return error(404, "Desconocido");
		}
		int visitas = contador.merge(codigo, 1, Integer::sum);
		return ok(objeto().put("VISITAS", visitas));
	}

	// ---------------------------------------------------------------- syncs

	/** PUT sync/{que}, body {"TIMESTAMP": cursor}: what changed for this user after the cursor. */
	private Respuesta sincronizar(Solicitud s, Usuario u, Vistas v) {
		long desde = s.marcaTiempo();
		ArrayNode a = lista();
		switch (s.segmento(1)) {
			case "establecimientoall":
				// Only followed shops: the app stores every one it gets here as followed.
				for (String pvcodigo : u.seguidos.keySet()) {
					if (v.modifPuntoVenta(pvcodigo) > desde) {
						a.add(v.establecimiento(almacen.puntosVenta.get(pvcodigo)));
					}
				}
				return ok(a);
			case "establecimiento":
				return establecimientosCambiados(s, u, v, desde);
			case "promocion":
				for (Cupon c : u.cupones.values()) {
					if (Math.max(c.modif, c.promo.modif) > desde) {
						a.addObject().put("CUPCODIGO", c.codigo);
					}
				}
				return ok(a);
			case "promocionall":
				for (Cupon c : u.cupones.values()) {
					if (Math.max(c.modif, c.promo.modif) > desde) {
						a.add(v.promo(c.promo, c, null));
					}
				}
				return ok(a);
			case "cartilla":
				for (CartillaUsuario c : u.cartillas.values()) {
					if (Math.max(c.modif, c.promo.modif) > desde) {
						a.addObject().put("CARTCODIGO", c.codigo);
					}
				}
				return ok(a);
			case "mensaje":
				for (MensajeUsuario m : u.mensajes.values()) {
					if (m.fechaEnvio > desde) {
						a.add(v.mensaje(m));
					}
				}
				return ok(a);
			case "recursos":
				return recursos(s, desde, v);
			default:
				return error(404, "Ruta desconocida");
		}
	}

	/**
	 * PUT sync/establecimiento, body Sinc_Envio_Hay_Est ({"TIMESTAMP", "ESTABLECIMIENTOS":
	 * [{"CODIGO","ESTADO"}]}): the codes to fetch again, i.e. the listed shops changed after the
	 * cursor and the followed shops the device does not list yet.
	 */
	private Respuesta establecimientosCambiados(Solicitud s, Usuario u, Vistas v, long desde) {
		List<String> listados = new ArrayList<>();
		if (s.cuerpo() != null) {
			s.cuerpo().path("ESTABLECIMIENTOS").forEach(e -> listados.add(e.path("CODIGO").asText()));
		}
		ArrayNode a = lista();
		for (String pvcodigo : almacen.puntosVenta.keySet()) {
			boolean listado = listados.contains(pvcodigo);
			boolean seguido = u.seguidos.containsKey(pvcodigo);
			if ((listado && v.modifPuntoVenta(pvcodigo) > desde) || (seguido && !listado)) {
				a.addObject().put("CODIGO", pvcodigo).put("ESTADO", seguido ? "S" : "B");
			}
		}
		return ok(a);
	}

	/**
	 * PUT sync/recursos, body {"SECCION","TIMESTAMP","PROMOCION"}: the resources of that section
	 * of every shop, for that promotion (or the shop-level ones when PROMOCION is null).
	 */
	private Respuesta recursos(Solicitud s, long desde, Vistas v) {
		String seccion = s.campo("SECCION");
		String promocion = s.campo("PROMOCION");
		ArrayNode a = lista();
		for (JsonNode r : almacen.recursos) {
			JsonNode rp = r.get("PROMOCION");
			String promoRecurso = rp == null || rp.isNull() ? null : rp.asText();
			if ((seccion == null || seccion.equals(r.path("SECCION").asText()))
					&& Objects.equals(promocion, promoRecurso) && almacen.arranque > desde) {
				a.add(v.multimedia(r));
			}
		}
		return ok(a);
	}

	// ---------------------------------------------------------------- coupons

	/**
	 * Whether a promotion goes into a listing. type=1: still reservable (no coupon yet, or one in
	 * state 1) until PROMFECFINRESERVA; type=all: every coupon not yet over, reserved included.
	 */
	private boolean visible(Promocion p, int estado, boolean todas) {
		long ahora = System.currentTimeMillis();
		if (p.estado == 5) {
			return false;
		}
		return todas ? ahora < p.fin : (estado == 0 || estado == 1) && ahora < p.finReserva;
	}

	/** The first of the promotion's shops in the place asked for (pais, prov, mun), or null. */
	private String puntoVentaEn(Promocion p, Solicitud s) {
		String pais = filtro(s.parametro("pais"));
		String prov = filtro(s.parametro("prov"));
		String mun = filtro(s.parametro("mun"));
		for (String pvcodigo : p.puntosVenta) {
			JsonNode pv = almacen.puntosVenta.get(pvcodigo);
			if ((pais == null || pais.equals(pv.path("PVPAIS").asText()))
					&& (prov == null || prov.equals(pv.path("PVCODPROVINCIA").asText()))
					&& (mun == null || mun.equals(pv.path("PVCODMUNICIPIO").asText()))) {
				return pvcodigo;
			}
		}
		return null;
	}

	/** type=…&ord=RANDOM&limit=n of the listings without a shop. */
	private void ordenarYLimitar(List<ObjectNode> encontrados, Solicitud s, ArrayNode a) {
		if ("RANDOM".equalsIgnoreCase(s.parametro("ord"))) {
			Collections.shuffle(encontrados);
		}
		int limit = entero(s.parametro("limit"), encontrados.size());
		for (int i = 0; i < encontrados.size() && i < limit; i++) {
			a.add(encontrados.get(i));
		}
	}

	/**
	 * GET promocion?pv=&type=1|all: a shop's coupons (bonos and "los 100 primeros") for this
	 * user; without pv, the offers of the place asked for (the home grid).
	 */
	private Respuesta listarPromociones(Solicitud s, Usuario u, Vistas v) {
		String pv = filtro(s.parametro("pv"));
		boolean todas = "all".equalsIgnoreCase(s.parametro("type"));
		List<ObjectNode> encontrados = new ArrayList<>();
		if (pv != null && !almacen.puntosVenta.containsKey(pv)) {
			return error(404, "Punto de venta desconocido");
		}
		for (Promocion p : almacen.promociones.values()) {
			if (p.tipo != 1 && p.tipo != 3) {
				continue;
			}
			Cupon c = u.cupones.get(p.codigo);
			// A replacement coupon exists only once a welcome coupon brought it.
			if (p.ambito == 2 && (c == null || pv == null)) {
				continue;
			}
			String donde = pv != null ? (p.puntosVenta.contains(pv) ? pv : null) : puntoVentaEn(p, s);
			if (donde != null && visible(p, c == null ? 0 : c.estado, todas)) {
				encontrados.add(v.promo(p, c, donde));
			}
		}
		ArrayNode a = lista();
		ordenarYLimitar(encontrados, s, a);
		return ok(a);
	}

	private static <B extends Bono> B porCodigo(Collection<B> bonos, String codigo) {
		for (B b : bonos) {
			if (b.codigo.equals(codigo)) {
				return b;
			}
		}
		return null;
	}

	/** GET promocion/{cupcodigo}: one of the user's coupons as a Promo. */
	private Respuesta cupon(Solicitud s, Usuario u, Vistas v) {
		Cupon c = porCodigo(u.cupones.values(), s.segmento(1));
		return c == null ? error(404, "Cupón desconocido") : ok(v.promo(c.promo, c, null));
	}

	/** Whether the body's PROMOCION and PUNTOVENTA (when sent) fit the promotion. */
	private boolean coincide(Solicitud s, Promocion p) {
		String promocion = s.campo("PROMOCION");
		String pv = s.campo("PUNTOVENTA");
		return (promocion == null || promocion.equals(p.codigo)) && (pv == null || p.puntosVenta.contains(pv));
	}

	private ObjectNode reserva(long fechaReserva, long modif) {
		return objeto().put("FECHA_RESERVADO", Long.toString(fechaReserva)).put("ESTADO", 5).put("FECHA_MODIF", Long.toString(modif));
	}

	/**
	 * PUT promocion/{cupcodigo}, body {"PROMOCION","PUNTOVENTA"}: reserves the coupon, taking one
	 * of the free ones of a "los 100 primeros".
	 */
	private Respuesta reservarCupon(Solicitud s, Usuario u) {
		return reservar(s, porCodigo(u.cupones.values(), s.segmento(1)), "Cupón desconocido", "Cupón ya canjeado");
	}

	/** Reserves a coupon or card inside the reservation window (state 5); reserving again gives the same answer. */
	private Respuesta reservar(Solicitud s, Bono c, String desconocido, String usado) {
		if (c == null || !coincide(s, c.promo)) {
			return error(404, desconocido);
		}
		if (c.estado == 2 || c.estado == 4) {
			return error(422, usado);
		}
		if (c.estado == 5) {
			return ok(reserva(c.fecReserva, c.modif));
		}
		long ahora = System.currentTimeMillis();
		if (ahora < c.promo.iniReserva || ahora > c.promo.finReserva) {
			return error(410, "Fuera del periodo de reserva");
		}
		if (c.promo.tipo == 3 && almacen.libres(c.promo) == 0) {
			return error(499, "No quedan cupones libres");
		}
		c.estado = 5;
		c.fecReserva = almacen.marca();
		c.modif = c.fecReserva;
		return ok(reserva(c.fecReserva, c.modif));
	}

	/** Whether the QR read at the shop is that shop's one. */
	private boolean qrDe(String pvcodigo, String qr) {
		JsonNode pv = pvcodigo == null ? null : almacen.puntosVenta.get(pvcodigo);
		return pv != null && pv.path("QR").asText().equals(qr);
	}

	/**
	 * PUT cupon/{cupcodigo}, body Sinc_Envio_Cupon: redeems a reserved coupon with the shop's QR
	 * while the promotion runs (state 2). Redeeming a welcome coupon brings its replacement
	 * coupon, whose code goes back as CODREPLIQUE.
	 */
	private Respuesta canjearCupon(Solicitud s, Usuario u) {
		Cupon c = porCodigo(u.cupones.values(), s.segmento(1));
		String pv = s.campo("PUNTOVENTA");
		if (c == null || !coincide(s, c.promo) || !qrDe(pv, s.campo("QRCODEC"))) {
			return error(404, "Cupón, punto de venta o QR no válidos");
		}
		if (c.estado != 5) {
			return error(422, c.estado == 2 ? "Cupón ya canjeado" : "Cupón sin reservar");
		}
		long ahora = System.currentTimeMillis();
		if (ahora < c.promo.ini || ahora > c.promo.fin) {
			return error(410, "Fuera del periodo de canje");
		}
		c.estado = 2;
		c.fecUso = almacen.marca();
		c.modif = c.fecUso;
		String replique = null;
		Promocion reemplazo = c.promo.reemplazo == null ? null : almacen.promociones.get(c.promo.reemplazo);
		if (reemplazo != null && !u.cupones.containsKey(reemplazo.codigo)) {
			Cupon nuevo = almacen.nuevoCupon(reemplazo, almacen.marca());
			u.cupones.put(reemplazo.codigo, nuevo);
			replique = nuevo.codigo;
		}
		return ok(objeto().put("CODREPLIQUE", replique).put("FECHA_USO", Long.toString(c.fecUso))
				.put("ESTADO", 2).put("FECHA_MODIF", Long.toString(c.modif)));
	}

	/** GET promociondisppromo/{promcodigo}: {"LIBRES": n} of a "los 100 primeros" promotion. */
	private Respuesta libres(Solicitud s) {
		Promocion p = almacen.promociones.get(s.segmento(1));
		if (p == null || p.tipo != 3) {
			return error(404, "Promoción desconocida");
		}
		return ok(objeto().put("LIBRES", almacen.libres(p)));
	}

	// ---------------------------------------------------------------- stamp cards

	/** GET cartilla?pv=&type=1|all: the shop's stamp cards for this user; without pv, the place's. */
	private Respuesta listarCartillas(Solicitud s, Usuario u, Vistas v) {
		String pv = filtro(s.parametro("pv"));
		boolean todas = "all".equalsIgnoreCase(s.parametro("type"));
		if (pv != null && !almacen.puntosVenta.containsKey(pv)) {
			return error(404, "Punto de venta desconocido");
		}
		List<ObjectNode> encontrados = new ArrayList<>();
		for (Promocion p : almacen.promociones.values()) {
			if (p.tipo != 2) {
				continue;
			}
			CartillaUsuario c = u.cartillas.get(p.codigo);
			String donde = pv != null ? (p.puntosVenta.contains(pv) ? pv : null) : puntoVentaEn(p, s);
			if (donde != null && visible(p, c == null ? 0 : c.estado, todas)) {
				encontrados.add(v.cartilla(p, c, donde));
			}
		}
		ArrayNode a = lista();
		ordenarYLimitar(encontrados, s, a);
		return ok(a);
	}

	/** GET cartilla/{cartcodigo}: one of the user's stamp cards, with its USOS. */
	private Respuesta cartilla(Solicitud s, Usuario u, Vistas v) {
		CartillaUsuario c = porCodigo(u.cartillas.values(), s.segmento(1));
		return c == null ? error(404, "Cartilla desconocida") : ok(v.cartilla(c.promo, c, null));
	}

	/** PUT promocioncartilla/{cartcodigo}, body {"PROMOCION","PUNTOVENTA"}: reserves the card. */
	private Respuesta reservarCartilla(Solicitud s, Usuario u) {
		return reservar(s, porCodigo(u.cartillas.values(), s.segmento(1)), "Cartilla desconocida", "Cartilla completada");
	}

	/**
	 * PUT cartilla/{usocodigo}, body Sinc_Envio_Cartilla: takes one stamp of a reserved card with
	 * the shop's QR; the card is complete (state 2) with its last stamp.
	 */
	private Respuesta canjearUso(Solicitud s, Usuario u) {
		CartillaUsuario cartilla = null;
		Uso uso = null;
		for (CartillaUsuario c : u.cartillas.values()) {
			for (Uso candidato : c.usos) {
				if (candidato.codigo.equals(s.segmento(1))) {
					cartilla = c;
					uso = candidato;
				}
			}
		}
		String pv = s.campo("PUNTOVENTA");
		String codigoCartilla = s.campo("CARTILLA");
		if (uso == null || !coincide(s, cartilla.promo) || (codigoCartilla != null && !codigoCartilla.equals(cartilla.codigo))
				|| !qrDe(pv, s.campo("QRCODEC"))) {
			return error(404, "Sello, punto de venta o QR no válidos");
		}
		if (cartilla.estado != 5 || uso.estado == 2) {
			return error(422, uso.estado == 2 ? "Sello ya usado" : "Cartilla sin reservar");
		}
		long ahora = System.currentTimeMillis();
		if (ahora < cartilla.promo.ini || ahora > cartilla.promo.fin) {
			return error(410, "Fuera del periodo de canje");
		}
		uso.estado = 2;
		uso.fecUso = almacen.marca();
		uso.modif = uso.fecUso;
		uso.pvcodigo = pv;
		cartilla.modif = uso.modif;
		if (cartilla.usados() == cartilla.usos.size()) {
			cartilla.estado = 2;
			cartilla.fecCompleta = uso.fecUso;
		}
		return ok(objeto().putNull("CODREPLIQUE").put("FECHA_USO", Long.toString(uso.fecUso))
				.put("ESTADO", uso.estado).put("FECHA_MODIF", Long.toString(uso.modif)));
	}

	// ---------------------------------------------------------------- follows

	/**
	 * POST seguidor, body {"PUNTOVENTA"} or {"PUNTOVENTA","PROMOCION"}: follows the shop (the
	 * second form from a stamp card or coupon of it; 430 when that one is redeemed already).
	 */
	private Respuesta seguir(Solicitud s, Usuario u) {
		String pv = s.campo("PUNTOVENTA");
		if (pv == null || !almacen.puntosVenta.containsKey(pv)) {
			return error(404, "Punto de venta desconocido");
		}
		String promocion = s.campo("PROMOCION");
		if (promocion != null) {
			Promocion p = almacen.promociones.get(promocion);
			if (p == null || !p.puntosVenta.contains(pv)) {
				return error(404, "Promoción desconocida");
			}
			Cupon cupon = u.cupones.get(p.codigo);
			CartillaUsuario cartilla = u.cartillas.get(p.codigo);
			if ((cupon != null && (cupon.estado == 2 || cupon.estado == 4)) || (cartilla != null && cartilla.estado == 2)) {
				return error(430, "Promoción ya canjeada");
			}
		}
		boolean nuevo = almacen.seguir(u, pv);
		return ok(objeto().put("PUNTOVENTA", pv).put("PUNTOVENTAMODIF", nuevo ? 1 : 0)
				.put("SEGFECHAMODIF", Long.toString(u.seguidos.get(pv).modif)));
	}

	/** PUT seguidor/{pvcodigo}, body Sinc_Envio_Notif: the follower's notification flags. */
	private Respuesta notificaciones(Solicitud s, Usuario u) {
		Seguimiento seg = u.seguidos.get(s.segmento(1));
		if (seg == null) {
			return error(404, "No sigues ese punto de venta");
		}
		for (String clave : Almacen.CLAVES_NOTIF) {
			JsonNode valor = s.cuerpo() == null ? null : s.cuerpo().get(clave);
			if (valor != null && !valor.isNull()) {
				seg.notif.put(clave, valor.asInt());
			}
		}
		seg.modif = almacen.marca();
		return ok(objeto().put("SEGFECHAMODIF", Long.toString(seg.modif)));
	}

	/** DELETE seguidor/{pvcodigo}: stops following; coupons and cards already had are kept. */
	private Respuesta dejarDeSeguir(Solicitud s, Usuario u) {
		if (u.seguidos.remove(s.segmento(1)) == null) {
			return error(404, "No sigues ese punto de venta");
		}
		return ok(objeto().put("SEGFECHAMODIF", Long.toString(almacen.marca())));
	}

	// ---------------------------------------------------------------- messages

	/** GET mensaje/{codigo}: marks a message read. */
	private Respuesta leerMensaje(Solicitud s, Usuario u) {
		MensajeUsuario m = u.mensajes.get(s.segmento(1));
		if (m == null) {
			return error(404, "Mensaje desconocido");
		}
		m.estado = 1;
		return ok(objeto().put("RESULTADO", "OK"));
	}
}
