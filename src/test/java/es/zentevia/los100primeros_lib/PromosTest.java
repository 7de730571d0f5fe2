/*
 * Robolectric tests that drive the promotion screens of the app against the test server that
 * ConServidor exposes as servidor. Each test first signs up a user through entrar, directly or
 * through reservado. The helper steps then follow shops, open lists and detail screens through
 * Anfitrion, and tap the reserve/redeem button. Results are checked three ways: the visible text,
 * the message of the latest AlertDialog, and the coupon state held in PromoAccesoBD.
 * otroClienteReserva speaks raw HTTP to the same server as other devices, so it can use up a
 * promotion's free coupons before the app asks for it.
 */
package es.zentevia.los100primeros_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import com.dm.zbar.android.scanner.ZBarConstants;
import com.dm.zbar.android.scanner.ZBarScannerActivity;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import es.zentevia.los100primeros_lib.bd.EstablecimientoAccesoBD;
import es.zentevia.los100primeros_lib.bd.PromoAccesoBD;
import es.zentevia.los100primeros_lib.establecimientos.Establecimiento;
import es.zentevia.los100primeros_lib.promos.Listado_Promos;
import es.zentevia.los100primeros_lib.promos.PromoCanjeadaActivity;
import es.zentevia.los100primeros_lib.promos.PromosActivity;
import host.Anfitrion;

/** Promotions and coupons: my offers, a shop's offers, reserving, redeeming and the free-coupon counter. */
@RunWith(RobolectricTestRunner.class)
public class PromosTest extends ConServidor {

	/**
	 * Shared Jackson mapper that pedir uses to parse every gzip-compressed JSON response into a
	 * tree.
	 */
	private static final ObjectMapper JSON = new ObjectMapper();

	// ------------------------------------------------------------------ D1, D3

	@Test
	public void misOfertasListaLasDisponiblesDeLosComerciosSeguidosYAbreSuDetalle() {
		Activity home = entrar();
		// Following PV001 and syncing is what puts its offers into the user's own offers list.
		seguir("PV001");

		home.findViewById(R.id.btnBonosMenu).performClick();
		Listado_Promos lista = (Listado_Promos) Anfitrion.siguiente();
		TextView vacia = (TextView) lista.findViewById(android.R.id.empty);
		// The list first shows its empty view; waiting for it ensures the list screen has finished
		// loading before the tab is switched.
		Anfitrion.esperar(() -> vacia.isShown());

		// Tab 1 holds the offers still to reserve; the test expects two rows there and that row 1
		// is the welcome offer.
		lista.getSupportActionBar().setSelectedNavigationItem(1);
		ListView lv = (ListView) lista.findViewById(android.R.id.list);
		Anfitrion.esperar(() -> lv.isShown() && lv.getAdapter() != null);
		assertEquals(2, lv.getAdapter().getCount());
		String fila = textoDeFila(lv.getAdapter(), 1, lv);
		assertTrue(fila, fila.contains("Bienvenida: 2x1 en bollería"));
		assertTrue(fila, fila.contains("Horno La Espiga - Sagunto"));

		// The row view built by getView is clicked directly rather than through the ListView, so
		// the row's own click handling is what must open the detail.
		lv.getAdapter().getView(1, null, lv).performClick();
		PromosActivity detalle = (PromosActivity) Anfitrion.siguiente();
		String textos = Anfitrion.textos(detalle.getWindow().getDecorView());
		assertTrue(textos, textos.contains("Bienvenida: 2x1 en bollería"));
		assertTrue(textos, textos.contains("Un cupón por cliente. No acumulable a otras ofertas."));
		assertEquals("Reservar", boton(detalle).getText().toString());

		// The menu item is passed straight to onOptionsItemSelected; a RoboMenuItem carries only
		// the id, so only the id-based dispatch is exercised.
		detalle.onOptionsItemSelected(new RoboMenuItem(R.id.gotomap_est));
		// getNextStartedActivity takes the most recent started intent off the application's queue;
		// the map intent is a geo URI of latitude,longitude with the shop name as the query label.
		Intent mapa = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, mapa.getAction());
		assertEquals("geo:39.6797,-0.2785?q=39.6797,-0.2785( Horno La Espiga - Sagunto)", mapa.getDataString());
		detalle.onOptionsItemSelected(new RoboMenuItem(R.id.share_promo));
		// Sharing starts a chooser, and the real share intent is the one wrapped in its
		// EXTRA_INTENT extra.
		Intent compartir = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
				.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Bienvenida: 2x1 en bollería en Horno La Espiga - Sagunto: "
				+ "https://play.google.com/store/apps/details?id=es.zentevia.los100primeros",
				compartir.getStringExtra(Intent.EXTRA_TEXT));
	}

	// ------------------------------------------------------------------ D2, D8

	@Test
	public void lasOfertasDeUnComercioNoSeguidoVienenDelServidor() {
		entrar();
		// PV003 is never followed, so abrirOfertasDe has to fetch it from the server, and the list
		// is opened with tipo 0.
		Listado_Promos lista = abrirOfertasDe("PV003");
		ListView lv = (ListView) lista.findViewById(android.R.id.list);
		Anfitrion.esperar(() -> lv.isShown() && lv.getAdapter() != null);
		StringBuilder filas = new StringBuilder();
		// All rows are joined so the check does not depend on the order in which the server
		// returns the offers.
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			filas.append(textoDeFila(lv.getAdapter(), i, lv));
		}
		assertTrue(filas.toString(), filas.toString().contains("Los 100 primeros: 50% en la nueva colección"));
		assertTrue(filas.toString(), filas.toString().contains("Vaqueros a precio de oferta"));
	}

	@Test
	public void elDetalleDeUnaOfertaLosPrimerosMuestraLosBonosQueQuedanLibres() throws Exception {
		entrar();
		// One other customer takes a coupon of PR008, a "first 3" offer, so this user's detail
		// should show 3 - 1 = 2 free.
		otroClienteReserva("PV004", "PR008", 1);
		PromosActivity detalle = abrirDetalle(abrirOfertasDe("PV004"), "Los 3 primeros: desayuno criollo a 2 $");
		TextView libres = (TextView) detalle.findViewById(R.id.tv_view_libres);
		Anfitrion.esperar(() -> "2".equals(libres.getText().toString()));
		assertTrue(libres.isShown());
		Anfitrion.volver();
	}

	// ------------------------------------------------------------------ D4

	@Test
	public void reservarUnBonoLoGuardaReservadoYOfreceCanjearlo() {
		Activity home = entrar();
		seguir("PV001");
		PromosActivity detalle = abrirDetalle(misOfertas(home), "Bienvenida: 2x1 en bollería");
		Button boton = boton(detalle);
		boton.performClick();
		Anfitrion.esperar(() -> "Canjear".equals(boton.getText().toString()));

		assertTrue(mensaje().contains("Has reservado Bienvenida: 2x1 en bollería."));
		assertTrue(boton.isEnabled());
		// After a reservation the test expects the local coupon state to be 5; before it, the
		// state is 1, as the rejected cases below show.
		assertEquals(5, PromoAccesoBD.getPromoFromPromcodigo("PR001").getCupestado());
	}

	@Test
	public void unaReservaRechazadaMuestraElMotivoYDejaReintentar() throws Exception {
		Activity home = entrar();
		seguir("PV001");
		// Three other customers take every PR008 coupon before this user follows PV004, so the
		// following sync brings PR008 in with none left.
		otroClienteReserva("PV004", "PR008", 3);
		seguir("PV004");
		Listado_Promos lista = misOfertas(home);
		PromosActivity detalle = abrirDetalle(lista, "Próximamente: 20% en tartas");
		Button boton = boton(detalle);
		boton.performClick();
		// The button becoming enabled again marks the end of the attempt; only then is the dialog
		// read.
		Anfitrion.esperar(() -> boton.isEnabled());
		assertTrue(mensaje(), mensaje().contains("Esta oferta no se puede reservar en este momento."));
		assertEquals("Reservar", boton.getText().toString());
		// A rejected reservation leaves the stored state unchanged at 1.
		assertEquals(1, PromoAccesoBD.getPromoFromPromcodigo("PR009").getCupestado());

		Anfitrion.volver();
		// calma lets pending work on the list settle before abrirDetalle scans its rows again.
		Anfitrion.calma();
		detalle = abrirDetalle(lista, "Los 3 primeros: desayuno criollo a 2 $");
		TextView libres = (TextView) detalle.findViewById(R.id.tv_view_libres);
		// 3 reservations out of 3 leave 0 free.
		Anfitrion.esperar(() -> "0".equals(libres.getText().toString()));
		Button otro = boton(detalle);
		otro.performClick();
		Anfitrion.esperar(() -> otro.isEnabled());
		assertTrue(mensaje(), mensaje().contains("Ya no quedan bonos libres de esta oferta."));
		assertEquals(1, PromoAccesoBD.getPromoFromPromcodigo("PR008").getCupestado());
		Anfitrion.volver();
	}

	// ------------------------------------------------------------------ D5

	@Test
	public void reservarEnUnComercioNoSeguidoLoSigueYReservaElBono() {
		entrar();
		PromosActivity detalle = abrirDetalle(abrirOfertasDe("PV001"), "Bienvenida: 2x1 en bollería");
		Button boton = boton(detalle);
		assertEquals("Reservar", boton.getText().toString());
		boton.performClick();
		Anfitrion.esperar(() -> "Canjear".equals(boton.getText().toString()));

		// Reserving in a shop that was not followed also marks it followed locally.
		assertEquals(1, EstablecimientoAccesoBD.getEstablecimientoFromPVCodigo("PV001").getSiguiendo());
		String cupon = PromoAccesoBD.getPromoFromPromcodigo("PR001").getCupcodigo();
		// sincronizarPromo fetches the coupon from the server, so server and local copy are both
		// checked to agree on state 5.
		assertEquals(5, TusPromos.act.sincronizarPromo(cupon).getCupestado());
		assertEquals(5, PromoAccesoBD.getPromoFromPromcodigo("PR001").getCupestado());
	}

	@Test
	public void sinBonosLibresEnUnComercioNoSeguidoAvisaYNoOfreceCanjear() throws Exception {
		entrar();
		otroClienteReserva("PV004", "PR008", 3);
		PromosActivity detalle = abrirDetalle(abrirOfertasDe("PV004"), "Los 3 primeros: desayuno criollo a 2 $");
		Button boton = boton(detalle);
		boton.performClick();
		Anfitrion.esperar(() -> boton.isEnabled());

		assertTrue(mensaje(), mensaje().contains("Ya no quedan bonos libres de esta oferta."));
		assertEquals("Reservar", boton.getText().toString());
		// The shop ends up followed even though the reservation failed for lack of free coupons.
		assertEquals(1, EstablecimientoAccesoBD.getEstablecimientoFromPVCodigo("PV004").getSiguiendo());
	}

	// ------------------------------------------------------------------ D6, D7

	@Test
	public void canjearConElQrDelComercioMuestraElBonoCanjeadoYLuegoSuReemplazo() {
		PromosActivity detalle = reservado();
		escanear(detalle, "QR-PV001-7F3A");

		PromoCanjeadaActivity canjeada = (PromoCanjeadaActivity) Anfitrion.siguiente();
		// A correct QR closes the detail screen and opens the redeemed-coupon screen; the stored
		// state becomes 2.
		assertTrue(detalle.isFinishing());
		assertEquals(2, PromoAccesoBD.getPromoFromPromcodigo("PR001").getCupestado());
		String textos = Anfitrion.textos(canjeada.getWindow().getDecorView());
		assertTrue(textos, textos.contains("Bienvenida: 2x1 en bollería"));
		// The redeemed screen must show the coupon's public code as stored locally.
		assertTrue(textos, textos.contains(PromoAccesoBD.getPromoFromPromcodigo("PR001").getCodigo_publico()));

		canjeada.onOptionsItemSelected(new RoboMenuItem(R.id.accept_canjeo));
		assertTrue(canjeada.isFinishing());
		PromosActivity reemplazo = (PromosActivity) Anfitrion.siguiente();
		// Accepting the redeemed screen opens the offer that replaces it, PR002.
		assertEquals("PR002", reemplazo.getPromo().getPromcodigo());
		String detalleReemplazo = Anfitrion.textos(reemplazo.getWindow().getDecorView());
		assertTrue(detalleReemplazo, detalleReemplazo.contains("Gracias por volver: 10% en tu compra"));
	}

	@Test
	public void elQrDeOtroComercioNoCanjeaElBono() {
		PromosActivity detalle = reservado();
		escanear(detalle, "QR-PV002-91C4");

		assertTrue(mensaje(), mensaje().contains("Los datos del canje no son correctos."));
		assertFalse(detalle.isFinishing());
		// The scanner intent was already taken off the queue inside escanear, so null here means
		// nothing further was started.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		// A QR from the wrong shop leaves the coupon reserved, state 5.
		assertEquals(5, PromoAccesoBD.getPromoFromPromcodigo("PR001").getCupestado());
	}

	@Test
	public void elBonoCanjeadoSeVuelveAVerDesdeLaPestanaCanjeadas() {
		PromosActivity detalle = reservado();
		escanear(detalle, "QR-PV001-7F3A");
		Anfitrion.siguiente();
		// The redeemed screen is skipped, and going back lands on the list because the detail has
		// already finished.
		Listado_Promos lista = (Listado_Promos) Anfitrion.volver();
		Anfitrion.calma();

		// Tab 2 holds redeemed coupons; the wait also requires exactly one row.
		lista.getSupportActionBar().setSelectedNavigationItem(2);
		ListView lv = (ListView) lista.findViewById(android.R.id.list);
		Anfitrion.esperar(() -> lv.isShown() && lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
		lv.getAdapter().getView(0, null, lv).performClick();
		PromoCanjeadaActivity canjeada = (PromoCanjeadaActivity) Anfitrion.siguiente();
		String textos = Anfitrion.textos(canjeada.getWindow().getDecorView());
		assertTrue(textos, textos.contains("Bienvenida: 2x1 en bollería"));
		assertTrue(textos, textos.contains(PromoAccesoBD.getPromoFromPromcodigo("PR001").getCodigo_publico()));

		canjeada.onOptionsItemSelected(new RoboMenuItem(R.id.accept_canjeo));
		assertTrue(canjeada.isFinishing());
		// Accepting a coupon opened from the redeemed tab starts no replacement, unlike right
		// after redeeming.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	// ------------------------------------------------------------------ steps

	/** A new user signs up, leaves the tutorial and waits on home for the first sync. */
	private Activity entrar() {
		registrarNick("lucia");
		// siguiente takes the tutorial screen, and volver leaves it to reach home.
		Anfitrion.siguiente();
		Activity home = Anfitrion.volver();
		android.widget.GridView destacadas = (android.widget.GridView) home.findViewById(R.id.gv_mis_promos);
		// The featured grid getting an adapter is taken as the sign that the first sync has
		// finished.
		Anfitrion.esperar(() -> destacadas.getAdapter() != null);
		Anfitrion.calma();
		return home;
	}

	/** What the shop screen's follow button does: store the shop as followed, follow it, sync. */
	private static void seguir(String pv) {
		Establecimiento est = TusPromos.act.sincronizarEstablecimiento(pv, null);
		// The shop is fetched from the server, flagged as followed and stored;
		// insertarEstablecimiento returning -1 counts as failure.
		est.setSiguiendo(1);
		assertTrue(EstablecimientoAccesoBD.insertarEstablecimiento(est) != -1);
		// The follow must be accepted by the server and the full promotion sync must report
		// success before the caller goes on.
		assertNotNull(TusPromos.act.followEstablecimiento(pv));
		assertTrue(TusPromos.act.sincronizarPromosAll());
	}

	/** The shop screen's "ver ofertas", with the extras it gives. */
	private static Listado_Promos abrirOfertasDe(String pv) {
		Establecimiento est = EstablecimientoAccesoBD.getEstablecimientoFromPVCodigo(pv);
		if (est == null) {
			// If the shop is not stored locally, it is fetched from the server instead.
			est = TusPromos.act.sincronizarEstablecimiento(pv, null);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Listado_Promos.class);
		// Followed shops open with tipo 2 and others with tipo 0; origen 1 marks the shop screen
		// as the caller.
		intent.putExtra("tipo", est.getSiguiendo() == 1 ? 2 : 0);
		intent.putExtra("origen", 1);
		intent.putExtra("est", est);
		return (Listado_Promos) Anfitrion.lanzar(intent);
	}

	/** Home's "Ofertas", then the tab of the offers still to reserve. */
	private static Listado_Promos misOfertas(Activity home) {
		home.findViewById(R.id.btnBonosMenu).performClick();
		Listado_Promos lista = (Listado_Promos) Anfitrion.siguiente();
		TextView vacia = (TextView) lista.findViewById(android.R.id.empty);
		Anfitrion.esperar(() -> vacia.isShown());
		lista.getSupportActionBar().setSelectedNavigationItem(1);
		return lista;
	}

	/** Taps the row of the named promotion. */
	private static PromosActivity abrirDetalle(Listado_Promos lista, String nombre) {
		ListView lv = (ListView) lista.findViewById(android.R.id.list);
		Anfitrion.esperar(() -> lv.isShown() && lv.getAdapter() != null);
		// The first row whose text contains nombre is opened; if none matches, the test fails with
		// AssertionError.
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			if (textoDeFila(lv.getAdapter(), i, lv).contains(nombre)) {
				lv.getAdapter().getView(i, null, lv).performClick();
				PromosActivity detalle = (PromosActivity) Anfitrion.siguiente();
				Anfitrion.calma();
				return detalle;
			}
		}
		throw new AssertionError("no row for " + nombre);
	}

	/** The welcome coupon of PV001, reserved, on its detail screen. */
	private PromosActivity reservado() {
		Activity home = entrar();
		seguir("PV001");
		PromosActivity detalle = abrirDetalle(misOfertas(home), "Bienvenida: 2x1 en bollería");
		Button boton = boton(detalle);
		boton.performClick();
		Anfitrion.esperar(() -> "Canjear".equals(boton.getText().toString()));
		// The reservation message dialog is closed so the caller continues from the bare detail
		// screen.
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		return detalle;
	}

	/** "Canjear" opens the QR scanner, which reads the code. */
	private static void escanear(PromosActivity detalle, String qr) {
		// The camera feature is reported as present, so tapping "Canjear" takes the scanner path.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		boton(detalle).performClick();
		Intent pedido = shadowOf(detalle).getNextStartedActivityForResult().intent;
		// The scanner request is both the activity's for-result intent and the application's next
		// started intent; comparing the two also takes it off the application queue.
		assertEquals(pedido, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals(ZBarScannerActivity.class.getName(), pedido.getComponent().getClassName());
		// The fake scan result carries only SCAN_RESULT and is delivered as RESULT_OK, with no
		// SCAN_RESULT_TYPE.
		Intent leido = new Intent().putExtra(ZBarConstants.SCAN_RESULT, qr);
		shadowOf(detalle).receiveResult(pedido, Activity.RESULT_OK, leido);
		Anfitrion.esperar(() -> true);
	}


	private static Button boton(Activity detalle) {
		// The reserve/redeem button is button1 inside the included button layout, so it is found
		// within that container.
		return (Button) detalle.findViewById(R.id.btn_reservar_canjear_layout_est).findViewById(R.id.button1);
	}

	private static String textoDeFila(ListAdapter adapter, int i, ListView lv) {
		android.view.View fila = adapter.getView(i, null, lv);
		// measure(0, 0) measures with UNSPECIFIED specs so the detached row is laid out before its
		// text is read.
		fila.measure(0, 0);
		StringBuilder sb = new StringBuilder();
		recoger(fila, sb);
		return sb.toString();
	}

	/**
	 * Walks the view tree depth-first and appends each TextView's text followed by a newline;
	 * Buttons and EditTexts are TextViews, so their labels are included too.
	 */
	private static void recoger(android.view.View v, StringBuilder sb) {
		if (v instanceof TextView) {
			sb.append(((TextView) v).getText()).append('\n');
		}
		if (v instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				recoger(g.getChildAt(i), sb);
			}
		}
	}

	private static String mensaje() {
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		// Fails if no dialog has been shown yet; String.valueOf turns a missing message into
		// "null" instead of throwing.
		assertNotNull(dialogo);
		return String.valueOf(shadowOf(dialogo).getMessage());
	}

	// ------------------------------------------------------------------ other customers

	/** n other customers, each on their own phone, follow the shop and reserve the promotion. */
	private void otroClienteReserva(String pv, String promocion, int n) throws IOException {
		for (int i = 0; i < n; i++) {
			// Each device gets its own id, for example otro-PR008-0 to otro-PR008-2 when n is 3,
			// so each counts as a separate customer on the server.
			String dispositivo = "otro-" + promocion + "-" + i;
			JsonNode sesion = pedir("POST", "login", null, null,
					"{\"CODIGO\":\"" + dispositivo + "\",\"NICK\":\"" + dispositivo + "\",\"TIPOLOGIN\":\"A\"}");
			// Login is the only request without auth headers; its TOKEN authenticates this
			// device's later calls.
			String token = sesion.path("TOKEN").asText();
			pedir("POST", "seguidor", dispositivo, token, "{\"PUNTOVENTA\":\"" + pv + "\"}");
			// A sync from timestamp 0 returns every promotion of the followed shops, and the
			// coupon code of the matching PROMCODIGO is the one reserved by the PUT.
			for (JsonNode p : pedir("PUT", "sync/promocionall", dispositivo, token, "{\"TIMESTAMP\":\"0\"}")) {
				if (promocion.equals(p.path("PROMCODIGO").asText())) {
					pedir("PUT", "promocion/" + p.path("CUPCODIGO").asText(), dispositivo, token,
							"{\"PROMOCION\":\"" + promocion + "\",\"PUNTOVENTA\":\"" + pv + "\"}");
				}
			}
		}
	}

	private JsonNode pedir(String metodo, String ruta, String dispositivo, String token, String cuerpo) throws IOException {
		// Every route is addressed under the API base of the local server, on the port it listens
		// on.
		URL url = new URL("http://localhost:" + servidor.getPort() + "/index.php/v1/api/" + ruta);
		HttpURLConnection con = (HttpURLConnection) url.openConnection();
		con.setRequestMethod(metodo);
		// Auth headers are sent only when a device is given, which pedir's callers do for every
		// request except login.
		if (dispositivo != null) {
			con.setRequestProperty("X-AUTH-USERNAME", dispositivo);
			con.setRequestProperty("X-AUTH-TOKEN", token);
		}
		// Every request sends a body, even PUT syncs that need only a timestamp.
		con.setDoOutput(true);
		try (OutputStream out = con.getOutputStream()) {
			out.write(cuerpo.getBytes(StandardCharsets.UTF_8));
		}
		// Any status other than 200 fails the test, with the route as the message.
		assertEquals(ruta, 200, con.getResponseCode());
		// Responses are read as gzip, so a body that is not gzip-compressed makes GZIPInputStream
		// throw an IOException.
		try (InputStream in = new GZIPInputStream(con.getInputStream())) {
			return JSON.readTree(in);
		}
	}
}
