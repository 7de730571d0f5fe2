// Part of the stand-in for the app's REST backend (see Servidor): the state it keeps.
package servidor;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Everything the stand-in backend knows, kept in memory: the seed catalogue read from
 * servidor/datos.json (places, sectors, shops, promotions, messages, resources) and what the
 * users do with it (accounts, devices, follows, coupons, stamp cards, inboxes, visits).
 * Nothing is written anywhere; a new Almacen starts from the seed again.
 */
class Almacen {

	static final long DIA = 86_400_000L;
	/** The seven notification flags a follower sets for one shop (PUT seguidor/{pv}). */
	static final String[] CLAVES_NOTIF = { "NOTIF_CARTILLA", "NOTIF_PROMO", "NOTIF_TABLON",
			"NOTIF_CATALOGO", "NOTIF_MULTIMEDIA", "NOTIF_NOTICIAS", "NOTIF_ENCUESTAS" };

	final ObjectMapper mapper = new ObjectMapper();
	/** When the seed was loaded: shop and promotion data carry it as their modification date. */
	final long arranque = System.currentTimeMillis();

	final List<JsonNode> provincias = new ArrayList<>();
	final List<JsonNode> municipios = new ArrayList<>();
	final List<JsonNode> parroquias = new ArrayList<>();
	final List<JsonNode> sectores = new ArrayList<>();
	final List<JsonNode> mensajes = new ArrayList<>();
	final List<JsonNode> recursos = new ArrayList<>();
	final Map<String, JsonNode> comercios = new LinkedHashMap<>();
	final Map<String, JsonNode> puntosVenta = new LinkedHashMap<>();
	final Map<String, Promocion> promociones = new LinkedHashMap<>();

	final List<Usuario> usuarios = new ArrayList<>();
	/** Device code (CODIGO, X-AUTH-USERNAME) to the account it is signed in to. */
	final Map<String, Usuario> dispositivos = new HashMap<>();
	final Map<String, Integer> visitasPV = new HashMap<>();
	final Map<String, Integer> visitasPromo = new HashMap<>();

	private long ultimaMarca;
	private int contador;

	Almacen(InputStream semilla) throws IOException {
		JsonNode raiz = mapper.readTree(semilla);
		raiz.path("provincias").forEach(provincias::add);
		raiz.path("municipios").forEach(municipios::add);
		raiz.path("parroquias").forEach(parroquias::add);
		raiz.path("sectores").forEach(sectores::add);
		raiz.path("mensajes").forEach(mensajes::add);
		raiz.path("recursos").forEach(recursos::add);
		for (JsonNode c : raiz.path("comercios")) {
			comercios.put(c.path("COMCODIGO").asText(), c);
		}
		for (JsonNode pv : raiz.path("puntosventa")) {
			puntosVenta.put(pv.path("PVCODIGO").asText(), pv);
		}
		for (JsonNode p : raiz.path("promociones")) {
			Promocion promo = new Promocion(p, arranque);
			promociones.put(promo.codigo, promo);
		}
		ultimaMarca = arranque;
	}

	/**
	 * The time of a change: never earlier than now and always later than the previous change, so
	 * that "changed after TIMESTAMP" never loses two changes made in the same millisecond.
	 */
	long marca() {
		ultimaMarca = Math.max(System.currentTimeMillis(), ultimaMarca + 1);
		return ultimaMarca;
	}

	/** A new code such as CUP000007; the counter is shared by every kind of code. */
	String nuevoCodigo(String prefijo) {
		contador++;
		return String.format("%s%06d", prefijo, contador);
	}

	Usuario usuarioPorNick(String nick) {
		for (Usuario u : usuarios) {
			if (u.nick != null && u.nick.equalsIgnoreCase(nick)) {
				return u;
			}
		}
		return null;
	}

	Usuario usuarioPorToken(String token) {
		for (Usuario u : usuarios) {
			if (u.token.equals(token)) {
				return u;
			}
		}
		return null;
	}

	Usuario crearUsuario(String nick, String pwd, String tipologin, int rol1, int rol2) {
		Usuario u = new Usuario();
		u.id = usuarios.size() + 1;
		u.nick = nick;
		u.pwd = pwd == null ? "" : pwd;
		u.tipologin = tipologin;
		u.rol1 = rol1;
		u.rol2 = rol2;
		u.token = UUID.randomUUID().toString();
		usuarios.add(u);
		return u;
	}

	/**
	 * Who the X-AUTH headers name. A device keeps one code, but an account can log in from a
	 * device it was not made on, so a code never seen before is bound to the account whose token
	 * comes with it; a code bound to another account, or an unknown token, gives null.
	 */
	Usuario autenticar(String codigo, String token) {
		if (codigo == null || codigo.isEmpty() || token == null || token.isEmpty()) {
			return null;
		}
		Usuario u = usuarioPorToken(token);
		if (u == null) {
			return null;
		}
		Usuario vinculado = dispositivos.get(codigo);
		if (vinculado == null) {
			dispositivos.put(codigo, u);
			return u;
		}
		return vinculado == u ? u : null;
	}

	/** Binds a device to an account and keeps the profile it sent (the app's Usuario JSON). */
	void vincular(String codigo, Usuario u, JsonNode perfil) {
		dispositivos.put(codigo, u);
		if (perfil != null && perfil.isObject()) {
			u.perfil = ((ObjectNode) perfil).deepCopy();
		}
	}

	List<Promocion> promocionesDe(String pvcodigo) {
		List<Promocion> lista = new ArrayList<>();
		for (Promocion p : promociones.values()) {
			if (p.puntosVenta.contains(pvcodigo)) {
				lista.add(p);
			}
		}
		return lista;
	}

	/**
	 * Starts (or renews) a follow. The follower gets a coupon for each promotion of the shop
	 * (replacement coupons excepted: those come from redeeming a welcome coupon), a stamp card
	 * for each card promotion, and the shop's messages once. What the follower already had is
	 * touched, so that the next sync carries it again. Returns true for a new follow.
	 */
	boolean seguir(Usuario u, String pvcodigo) {
		long ahora = marca();
		Seguimiento s = u.seguidos.get(pvcodigo);
		boolean nuevo = s == null;
		if (nuevo) {
			s = new Seguimiento();
			u.seguidos.put(pvcodigo, s);
		}
		s.modif = ahora;
		for (Promocion p : promocionesDe(pvcodigo)) {
			if (p.tipo == 2) {
				CartillaUsuario c = u.cartillas.get(p.codigo);
				if (c == null) {
					u.cartillas.put(p.codigo, nuevaCartilla(p, ahora));
				} else {
					c.modif = ahora;
				}
			} else if (p.ambito != 2) {
				Cupon c = u.cupones.get(p.codigo);
				if (c == null) {
					u.cupones.put(p.codigo, nuevoCupon(p, ahora));
				} else {
					c.modif = ahora;
				}
			}
		}
		for (JsonNode m : mensajes) {
			if (pvcodigo.equals(m.path("PVCODIGO").asText(null))) {
				String codigo = m.path("CODIGO").asText() + "-" + u.id;
				if (!u.mensajes.containsKey(codigo)) {
					MensajeUsuario mu = new MensajeUsuario();
					mu.codigo = codigo;
					mu.datos = m;
					mu.fechaEnvio = marca();
					u.mensajes.put(codigo, mu);
				}
			}
		}
		return nuevo;
	}

	/**
	 * A new coupon or card of the promotion, reservable: its code is the prefix and a number, its
	 * personal code the letter and that number, its barcode that number after the given three
	 * digits.
	 */
	private <B extends Bono> B nuevoBono(B b, Promocion p, String prefijo, String letra, String tres, long ahora) {
		b.promo = p;
		b.codigo = nuevoCodigo(prefijo);
		String numero = b.codigo.substring(prefijo.length());
		b.codPersonal = letra + numero;
		b.codigoBarras = ean13(tres + numero + "000");
		b.estado = 1;
		b.modif = ahora;
		return b;
	}

	Cupon nuevoCupon(Promocion p, long ahora) {
		return nuevoBono(new Cupon(), p, "CUP", "C", "840", ahora);
	}

	CartillaUsuario nuevaCartilla(Promocion p, long ahora) {
		CartillaUsuario c = nuevoBono(new CartillaUsuario(), p, "CART", "T", "841", ahora);
		for (int i = 0; i < p.usos; i++) {
			Uso uso = new Uso();
			uso.codigo = nuevoCodigo("USO");
			uso.codPersonal = c.codPersonal + "-" + (i + 1);
			uso.estado = 1;
			uso.modif = ahora;
			c.usos.add(uso);
		}
		return c;
	}

	/** Free coupons of a "los 100 primeros" promotion: its total less those reserved or redeemed. */
	int libres(Promocion p) {
		int tomados = 0;
		for (Usuario u : usuarios) {
			Cupon c = u.cupones.get(p.codigo);
			if (c != null && (c.estado == 5 || c.estado == 2 || c.estado == 4)) {
				tomados++;
			}
		}
		return Math.max(0, p.libres - tomados);
	}

	JsonNode buscar(List<JsonNode> lista, String clave, String valor) {
		for (JsonNode n : lista) {
			if (n.path(clave).asText().equals(valor)) {
				return n;
			}
		}
		return null;
	}

	/** Completes 12 digits with the EAN-13 check digit (ZXing refuses a wrong one). */
	static String ean13(String doce) {
		int suma = 0;
		for (int i = 0; i < 12; i++) {
			int d = doce.charAt(i) - '0';
			suma += (i % 2 == 0) ? d : d * 3;
		}
		return doce + ((10 - suma % 10) % 10);
	}

	/** A promotion of the seed, with its dates made absolute from the server's start. */
	static final class Promocion {
		final JsonNode datos;
		final String codigo;
		final int tipo;
		final int ambito;
		final int estado;
		final long ini, fin, iniReserva, finReserva;
		final long modif;
		final List<String> puntosVenta = new ArrayList<>();
		/** Coupons in all for PROMTIPO 3, stamps for PROMTIPO 2. */
		final int libres, usos;
		final String reemplazo;

		Promocion(JsonNode p, long arranque) {
			datos = p;
			codigo = p.path("PROMCODIGO").asText();
			tipo = p.path("PROMTIPO").asInt();
			ambito = p.path("PROMAMBITO").asInt();
			estado = p.path("PROMESTADO").asInt();
			ini = arranque + p.path("DIAS_INI").asLong() * DIA;
			fin = arranque + p.path("DIAS_FIN").asLong() * DIA;
			iniReserva = arranque + p.path("DIAS_INIRESERVA").asLong() * DIA;
			finReserva = arranque + p.path("DIAS_FINRESERVA").asLong() * DIA;
			modif = arranque;
			p.path("PUNTOSVENTA").forEach(pv -> puntosVenta.add(pv.asText()));
			libres = p.path("LIBRES").asInt();
			usos = p.path("USOS").asInt();
			reemplazo = p.path("REEMPLAZO").asText(null);
		}
	}

	static final class Usuario {
		int id;
		String nick;
		String pwd;
		/** "A": nick only; "C": nick and password. */
		String tipologin;
		String token;
		int rol1, rol2;
		/** The last profile (the app's Usuario JSON) one of its devices sent. */
		ObjectNode perfil;
		final Map<String, Seguimiento> seguidos = new LinkedHashMap<>();
		/** Coupons by PROMCODIGO: one per promotion. */
		final Map<String, Cupon> cupones = new LinkedHashMap<>();
		/** Stamp cards by PROMCODIGO. */
		final Map<String, CartillaUsuario> cartillas = new LinkedHashMap<>();
		final Map<String, MensajeUsuario> mensajes = new LinkedHashMap<>();
	}

	static final class Seguimiento {
		long modif;
		final Map<String, Integer> notif = new LinkedHashMap<>();

		Seguimiento() {
			for (String clave : CLAVES_NOTIF) {
				notif.put(clave, 1);
			}
		}
	}

	/** What a user holds of a promotion: a coupon or a stamp card. */
	static class Bono {
		Promocion promo;
		String codigo, codPersonal, codigoBarras;
		int estado;
		Long fecReserva;
		long modif;
	}

	/** CUPESTADO as the app reads it: 1 reservable, 5 reserved, 2 redeemed. */
	static final class Cupon extends Bono {
		Long fecUso;
	}

	/** CARTESTADO: 1 reservable, 5 reserved (stamps can be taken), 2 every stamp taken. */
	static final class CartillaUsuario extends Bono {
		Long fecCompleta;
		final List<Uso> usos = new ArrayList<>();

		int usados() {
			int n = 0;
			for (Uso u : usos) {
				if (u.estado == 2) {
					n++;
				}
			}
			return n;
		}
	}

	/** One stamp of a card: estado 1 free, 2 taken. */
	static final class Uso {
		String codigo, codPersonal;
		int estado;
		Long fecUso;
		String pvcodigo;
		long modif;
	}

	static final class MensajeUsuario {
		String codigo;
		JsonNode datos;
		long fechaEnvio;
		/** 0 unread, 1 read. */
		int estado;
	}
}
