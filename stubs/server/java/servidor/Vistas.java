// Part of the stand-in for the app's REST backend (see Servidor): the JSON it answers with.
package servidor;

import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import servidor.Almacen.CartillaUsuario;
import servidor.Almacen.Cupon;
import servidor.Almacen.MensajeUsuario;
import servidor.Almacen.Promocion;
import servidor.Almacen.Seguimiento;
import servidor.Almacen.Uso;
import servidor.Almacen.Usuario;

/**
 * Builds the JSON objects the app reads back (Establecimiento, Promo, Cartilla, UsosCartilla,
 * Mensaje, Multimedia) for one user, with the key names of the app's entity classes. Every date
 * is a string of epoch milliseconds. Seed fields that name a file become URLs on the host and
 * port the request came to.
 */
class Vistas {

	private final Almacen almacen;
	private final Usuario usuario;
	private final String base;

	/**
	 * @param base "http://host:port" as the client reached this server
	 * @param usuario whose follows, coupons and cards the objects show; null for none
	 */
	Vistas(Almacen almacen, String base, Usuario usuario) {
		this.almacen = almacen;
		this.base = base;
		this.usuario = usuario;
	}

	/** The URL of a file this server serves, or null for none. */
	String url(String fichero) {
		if (fichero == null || fichero.isEmpty()) {
			return null;
		}
		return base + "/ficheros/" + fichero;
	}

	private String texto(JsonNode n, String clave) {
		JsonNode v = n.get(clave);
		return v == null || v.isNull() ? null : v.asText();
	}

	private static String fecha(Long ms) {
		return ms == null ? null : Long.toString(ms);
	}

	/** When this shop last changed for the user: its data or the user's follow of it. */
	long modifPuntoVenta(String pvcodigo) {
		Seguimiento s = usuario == null ? null : usuario.seguidos.get(pvcodigo);
		return s == null ? almacen.arranque : Math.max(almacen.arranque, s.modif);
	}

	/** A point of sale with its company, as Establecimiento reads it. */
	ObjectNode establecimiento(JsonNode pv) {
		JsonNode com = almacen.comercios.get(pv.path("COMCODIGO").asText());
		String pvcodigo = pv.path("PVCODIGO").asText();
		ObjectNode o = almacen.mapper.createObjectNode();
		o.put("COMCODIGO", texto(com, "COMCODIGO"));
		o.put("COMNOMBRE", texto(com, "COMNOMBRE"));
		o.put("COMDESCRIPCION", texto(com, "COMDESCRIPCION"));
		o.put("COMEMAIL", texto(com, "COMEMAIL"));
		o.put("COMTELEFONO", texto(com, "COMTELEFONO"));
		o.put("COMWEB", url(texto(com, "COMWEB")));
		o.put("COMLOGO", url(texto(com, "COMLOGO")));
		o.put("COMDIRECCION", texto(com, "COMDIRECCION"));
		o.put("COMCP", texto(com, "COMCP"));
		o.put("COMPAIS", texto(com, "COMPAIS"));
		o.put("COMCODMUNICIPIO", texto(com, "COMCODMUNICIPIO"));
		o.put("COMCODPROVINCIA", texto(com, "COMCODPROVINCIA"));
		o.put("COMESTADO", 1);
		o.put("COMFECHAMODIF", Long.toString(almacen.arranque));
		o.put("PVCODIGO", pvcodigo);
		o.put("PVNOMBRE", texto(pv, "PVNOMBRE"));
		o.put("PVDESCRIPCION", texto(pv, "PVDESCRIPCION"));
		o.put("PVEMAIL", texto(pv, "PVEMAIL"));
		o.put("PVTELEFONO", texto(pv, "PVTELEFONO"));
		o.put("PVWEB", url(texto(pv, "PVWEB")));
		o.put("PVLOGO", url(texto(pv, "PVLOGO")));
		o.put("PVHORARIO", texto(pv, "PVHORARIO"));
		o.put("PVHORARIOATENCION", texto(pv, "PVHORARIOATENCION"));
		o.put("PVLATITUD", texto(pv, "PVLATITUD"));
		o.put("PVLONGITUD", texto(pv, "PVLONGITUD"));
		o.put("PVDIRECCION", texto(pv, "PVDIRECCION"));
		o.put("PVCP", texto(pv, "PVCP"));
		o.put("PVPAIS", texto(pv, "PVPAIS"));
		o.put("PVCODMUNICIPIO", texto(pv, "PVCODMUNICIPIO"));
		o.put("PVCODPROVINCIA", texto(pv, "PVCODPROVINCIA"));
		String parroquia = texto(pv, "PVCODPARROQUIA");
		o.put("PVCODPARROQUIA", parroquia);
		JsonNode par = parroquia == null ? null : almacen.buscar(almacen.parroquias, "CODIGO", parroquia);
		o.put("PVNOMPARROQUIA", par == null ? null : texto(par, "NOMBRE"));
		o.put("PVESTADO", 1);
		o.put("PVFECHAMODIF", Long.toString(modifPuntoVenta(pvcodigo)));
		o.put("TABLON", url(texto(pv, "TABLON")));
		o.put("CATALOGO", url(texto(pv, "CATALOGO")));
		o.put("ESCAPARATE", url(texto(pv, "ESCAPARATE")));
		// Establecimiento maps these through its lower-case bean properties.
		Seguimiento s = usuario == null ? null : usuario.seguidos.get(pvcodigo);
		o.put("siguiendo", s == null ? 0 : 1);
		if (s != null) {
			o.put("segfechamodif", Long.toString(s.modif));
			for (Map.Entry<String, Integer> e : s.notif.entrySet()) {
				o.put(e.getKey().toLowerCase(), e.getValue());
			}
		}
		return o;
	}

	/** The point of sale a coupon or card is shown at, when the caller names none. */
	String puntoVentaDe(Promocion p) {
		for (String pv : p.puntosVenta) {
			if (usuario != null && usuario.seguidos.containsKey(pv)) {
				return pv;
			}
		}
		return p.puntosVenta.isEmpty() ? null : p.puntosVenta.get(0);
	}

	/** The promotion fields Promo and Cartilla share, shown at one point of sale. */
	private ObjectNode promocion(Promocion p, String pvcodigo) {
		JsonNode d = p.datos;
		ObjectNode o = almacen.mapper.createObjectNode();
		o.put("PROMCODIGO", p.codigo);
		o.put("PROMTIPO", p.tipo);
		o.put("PROMTIPOOFERTA", d.path("PROMTIPOOFERTA").asInt());
		o.put("PROMESTADO", p.estado);
		o.put("PROMAMBITO", p.ambito);
		o.put("PROMNOMBRE", texto(d, "PROMNOMBRE"));
		o.put("PROMDESCRIPCION", texto(d, "PROMDESCRIPCION"));
		o.put("PROMNIVELSEG", d.path("PROMNIVELSEG").asInt());
		o.put("PROMPRECIO1", texto(d, "PROMPRECIO1"));
		o.put("PROMPRECIO2", texto(d, "PROMPRECIO2"));
		o.put("PROMPRECIO3", texto(d, "PROMPRECIO3"));
		o.put("PROMFECINI", Long.toString(p.ini));
		o.put("PROMFECFIN", Long.toString(p.fin));
		o.put("PROMFECINIRESERVA", Long.toString(p.iniReserva));
		o.put("PROMFECFINRESERVA", Long.toString(p.finReserva));
		o.put("PROMFECMODIF", Long.toString(p.modif));
		o.putNull("PROMFECANUL");
		o.put("PROMUSOS", p.usos);
		o.put("ACUMULABLE", d.path("ACUMULABLE").asInt());
		o.put("PROMCONDICIONES", texto(d, "PROMCONDICIONES"));
		o.put("PROMIMAGE", url(texto(d, "PROMIMAGE")));
		ArrayNode pvs = o.putArray("PUNTOSVENTA");
		for (String pv : p.puntosVenta) {
			pvs.addObject().put("CODIGO", pv);
		}
		o.put("PVCODIGO", pvcodigo);
		return o;
	}

	/**
	 * A promotion as a Promo: the user's coupon when there is one, otherwise the offer as a
	 * follower would get it (CUPESTADO 0: "follow the shop and reserve").
	 */
	ObjectNode promo(Promocion p, Cupon c, String pvcodigo) {
		if (pvcodigo == null) {
			pvcodigo = puntoVentaDe(p);
		}
		ObjectNode o = promocion(p, pvcodigo);
		o.put("CUPCODIGO", c == null ? "" : c.codigo);
		o.put("CUPCODPERSONAL", c == null ? "" : c.codPersonal);
		o.put("CUPESTADO", c == null ? 0 : c.estado);
		o.put("CUPFAVORITO", 0);
		o.put("CUPFECUSO", c == null ? null : fecha(c.fecUso));
		o.put("CUPFECVAL", c == null ? null : fecha(c.fecUso));
		o.put("CUPFECMODIF", Long.toString(c == null ? p.modif : c.modif));
		// Promo has no annotation for it, so only the lower-case key reaches the field.
		o.put("cupfecreserva", c == null ? null : fecha(c.fecReserva));
		o.put("CODIGO_BARRAS", c == null ? null : c.codigoBarras);
		o.put("QR_CLIENTE", c == null ? null : "CUPON:" + c.codigo);
		o.put("CODIGO_PUBLICO", c == null ? null : c.codPersonal);
		o.put("PUNTOVENTA", pvcodigo);
		JsonNode pv = pvcodigo == null ? null : almacen.puntosVenta.get(pvcodigo);
		o.put("PVNOMBRE", pv == null ? null : texto(pv, "PVNOMBRE"));
		o.put("PVLOGO", pv == null ? null : url(texto(pv, "PVLOGO")));
		return o;
	}

	/** A stamp card promotion as a Cartilla: the user's card, or the offer (CARTESTADO 0). */
	ObjectNode cartilla(Promocion p, CartillaUsuario c, String pvcodigo) {
		if (pvcodigo == null) {
			pvcodigo = puntoVentaDe(p);
		}
		ObjectNode o = promocion(p, pvcodigo);
		o.put("CARTCODIGO", c == null ? "" : c.codigo);
		o.put("CARTCODPERSONAL", c == null ? "" : c.codPersonal);
		o.put("CARTESTADO", c == null ? 0 : c.estado);
		o.put("CARTFAVORITO", 0);
		o.put("CARTFECRESERVADA", c == null ? null : fecha(c.fecReserva));
		o.put("CARTFECVAL", c == null ? null : fecha(c.fecCompleta));
		o.put("CARTFECMODIF", Long.toString(c == null ? p.modif : c.modif));
		o.put("CARTCANTIDAD", Integer.toString(c == null ? 0 : c.usados()));
		o.put("CODIGO_BARRAS", c == null ? null : c.codigoBarras);
		o.put("QR_CLIENTE", c == null ? null : "CARTILLA:" + c.codigo);
		o.put("CODIGO_PUBLICO", c == null ? null : c.codPersonal);
		ArrayNode usos = o.putArray("USOS");
		if (c != null) {
			for (Uso u : c.usos) {
				usos.add(uso(c, u));
			}
		}
		return o;
	}

	ObjectNode uso(CartillaUsuario c, Uso u) {
		ObjectNode o = almacen.mapper.createObjectNode();
		o.put("USOCODIGO", u.codigo);
		o.put("USOCODIGOPERSONAL", u.codPersonal);
		o.put("USOESTADO", Integer.toString(u.estado));
		o.put("USOFECHA_USO", u.fecUso == null ? "0" : fecha(u.fecUso));
		o.put("USOVALIDO", u.estado == 2 ? "1" : "0");
		o.put("USOFECHA_MODIF", Long.toString(u.modif));
		o.put("USOFECHA_VALIDADO", u.fecUso == null ? "0" : fecha(u.fecUso));
		o.put("CARTCODIGO", c.codigo);
		o.put("PVCODIGO", u.pvcodigo);
		return o;
	}

	ObjectNode mensaje(MensajeUsuario m) {
		ObjectNode o = almacen.mapper.createObjectNode();
		o.put("CODIGO", m.codigo);
		o.put("TITULO", texto(m.datos, "TITULO"));
		o.put("TEXTO", texto(m.datos, "TEXTO"));
		o.put("FECHA_ENVIO", Long.toString(m.fechaEnvio));
		o.put("ESTADO", m.estado);
		o.put("TIPO", texto(m.datos, "TIPO"));
		o.put("PVCODIGO", texto(m.datos, "PVCODIGO"));
		o.put("CODPROM", texto(m.datos, "CODPROM"));
		o.putNull("CODREC");
		o.putNull("CODPED");
		return o;
	}

	/** A resource as Multimedia reads it; resources are part of the seed, so ALTA = MODIF. */
	ObjectNode multimedia(JsonNode r) {
		ObjectNode o = almacen.mapper.createObjectNode();
		o.put("CODIGORECURSO", texto(r, "CODIGORECURSO"));
		o.put("NOMBRE", texto(r, "NOMBRE"));
		o.put("TIPO", texto(r, "TIPO"));
		o.put("URL", url(texto(r, "URL")));
		o.put("MINIATURA", url(texto(r, "MINIATURA")));
		o.put("PUNTOVENTA", texto(r, "PUNTOVENTA"));
		o.put("PROMOCION", texto(r, "PROMOCION"));
		o.put("ALTA", Long.toString(almacen.arranque));
		o.put("MODIF", Long.toString(almacen.arranque));
		o.put("ACTIVO", "1");
		o.put("SECCION", texto(r, "SECCION"));
		return o;
	}
}
