/*
 * Covers the shop side of the app end to end. A chain of helpers signs up a new user (casa), runs
 * a sector-and-text search (buscar), waits for the result rows (lista) and opens a row's shop
 * screen past its help (abrirFila, ficha, cargada). Tests then press the shop screen's buttons and
 * check started intents through pedido, dialogs through TusPromos.alert, the local database
 * through the AccesoBD classes, and the server's per-user state through servidorDice, which sends
 * this user's code and token. The @Before resets the screen's static first-time flags by
 * reflection, so every test gets the help screen that ficha expects.
 */
package es.zentevia.los100primeros_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.shamanland.fab.FloatingActionButton;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import es.zentevia.los100primeros_lib.bd.EstablecimientoAccesoBD;
import es.zentevia.los100primeros_lib.bd.MultimediaAccesoBD;
import es.zentevia.los100primeros_lib.bd.PromoAccesoBD;
import es.zentevia.los100primeros_lib.categoria.Categoria;
import es.zentevia.los100primeros_lib.establecimientos.Buscar_EstablecimientosActivity;
import es.zentevia.los100primeros_lib.establecimientos.Establecimiento;
import es.zentevia.los100primeros_lib.establecimientos.EstablecimientosActivity;
import es.zentevia.los100primeros_lib.establecimientos.InfoEstablecimientoActivity;
import es.zentevia.los100primeros_lib.establecimientos.ListadoFiltrado_Establecimientos;
import es.zentevia.los100primeros_lib.establecimientos.Listado_Establecimientos;
import es.zentevia.los100primeros_lib.establecimientos.NotificacionesActivity;
import es.zentevia.los100primeros_lib.mapas.MapListActivity;
import es.zentevia.los100primeros_lib.promos.Promo;
import es.zentevia.los100primeros_lib.tutorial.AyudaActivity;
import es.zentevia.los100primeros_lib.tutorial.TutorialActivity;

import host.Anfitrion;

/** Searching, opening, following and unfollowing shops, and what a shop's screen offers. */
@RunWith(RobolectricTestRunner.class)
public class EstablecimientosTest extends ConServidor {

	/** The shop screen keeps "first time" flags in statics, which outlive one test here. */
	@Before
	public void primeraVezEnLaFichaDeComercio() throws Exception {
		// Each named static boolean is set back to true. setBoolean with a null target works only
		// because the fields are static, and a renamed field throws NoSuchFieldException, failing
		// every test.
		for (String campo : new String[] { "firsttime", "firsttime_help", "firsttime_est_async" }) {
			Field f = EstablecimientosActivity.class.getDeclaredField(campo);
			f.setAccessible(true);
			f.setBoolean(null, true);
		}
	}

	/** A new user signs up and comes back to home from the tutorial; home syncs. */
	private static Activity casa() {
		// The fixed nick pepa is possible because each test runs against a newly started server.
		assertTrue(registrarNick("pepa") instanceof MainActivity);
		assertTrue(Anfitrion.siguiente() instanceof TutorialActivity);
		Activity home = Anfitrion.volver();
		// Home counts as ready once its featured grid has an adapter, even if it has no items yet.
		Anfitrion.esperar(() -> ((GridView) home.findViewById(R.id.gv_mis_promos)).getAdapter() != null);
		return home;
	}

	/** From home, the user searches shops of the sector by the text and gets the results screen. */
	private static ListadoFiltrado_Establecimientos buscar(Activity home, String sector, String texto) {
		// btn1popup on home opens the shop search screen.
		home.findViewById(R.id.btn1popup).performClick();
		Activity busqueda = Anfitrion.siguiente();
		assertTrue(busqueda instanceof Buscar_EstablecimientosActivity);
		// Both spinners become enabled only after their data has loaded; selecting earlier could
		// search an empty list.
		Anfitrion.esperar(() -> busqueda.findViewById(R.id.spCategoria) != null
				&& busqueda.findViewById(R.id.spCategoria).isEnabled()
				&& busqueda.findViewById(R.id.sp_prov_busq_est).isEnabled());
		Spinner sectores = (Spinner) busqueda.findViewById(R.id.spCategoria);
		// Every position whose name matches is selected, so with duplicate names the last one
		// wins, and an unknown sector leaves the default selection.
		for (int i = 0; i < sectores.getCount(); i++) {
			if (sector.equals(((Categoria) sectores.getItemAtPosition(i)).getNombre())) {
				sectores.setSelection(i);
			}
		}
		Anfitrion.esperar(() -> true);
		((EditText) busqueda.findViewById(R.id.et_texto_busq_est)).setText(texto);
		((FloatingActionButton) busqueda.findViewById(R.id.fab)).performClick();
		Activity resultados = Anfitrion.siguiente();
		// The cast throws ClassCastException if the search opened any other screen.
		return (ListadoFiltrado_Establecimientos) resultados;
	}

	/** The result rows' views, laid out. */
	private static ListView lista(Activity pantalla) {
		ListView lv = (ListView) pantalla.findViewById(android.R.id.list);
		// At least one child row is required, so an empty result list never satisfies this wait.
		Anfitrion.esperar(() -> lv.getAdapter() != null && lv.getChildCount() > 0);
		return lv;
	}

	/** Opens the shop screen from the row named, getting past the first-time help. */
	private static EstablecimientosActivity abrirFila(ListView lv, String nombre) {
		for (int i = 0; i < lv.getChildCount(); i++) {
			// Rows match by substring, so "Sagunto" picks the first row whose texts contain it.
			if (Anfitrion.textos(lv.getChildAt(i)).contains(nombre)) {
				lv.getChildAt(i).performClick();
				return ficha();
			}
		}
		// The message lists every row's text so a failure shows what was there.
		throw new AssertionError("no row " + nombre + " in " + Anfitrion.textos(lv));
	}

	/** The shop screen the app opens, once the user has closed its help. */
	private static EstablecimientosActivity ficha() {
		// The shop screen comes first and its help screen right after; returning from the help
		// brings the shop screen back.
		EstablecimientosActivity ficha = (EstablecimientosActivity) Anfitrion.siguiente();
		assertTrue(Anfitrion.siguiente() instanceof AyudaActivity);
		Anfitrion.volver();
		cargada(ficha);
		return ficha;
	}

	/** Waits until the shop screen has loaded (its progress bar hides when the list is drawn). */
	private static void cargada(Activity ficha) {
		// This screen hides its progress bar with INVISIBLE, not GONE, so checking for GONE would
		// never succeed.
		Anfitrion.esperar(() -> ficha.findViewById(R.id.pb_bienvenida).getVisibility() == View.INVISIBLE);
		Anfitrion.calma();
	}


	/** The shop screen's follow button. */
	private static Button botonSeguir(Activity ficha) {
		// The follow button sits inside an included layout, so it is looked up in two steps.
		return (Button) ficha.findViewById(R.id.btn_seguir_layout_est).findViewById(R.id.button1);
	}

	/** The user follows the shop from its screen and closes the confirmation. */
	private static void seguir(EstablecimientosActivity ficha) {
		Button seguir = botonSeguir(ficha);
		seguir.performClick();
		// The label turns to "Siguiendo" only after the follow succeeds, so waiting on it covers
		// the server round trip.
		Anfitrion.esperar(() -> "Siguiendo".equals(seguir.getText().toString()));
		cargada(ficha);
		// The confirmation is read from the app's own alert holder TusPromos.alert rather than
		// from ShadowDialog.
		assertTrue(mensaje(TusPromos.alert.getDialog()).contains("Ahora sigues a Horno La Espiga - Sagunto."));
		TusPromos.alert.getDialog().dismiss();
	}

	/** The shop Sagunto opened from a search of a new user. */
	private static EstablecimientosActivity sagunto() {
		// Searching "espiga" in Alimentación yields the Sagunto shop, PV001 in the server checks
		// below.
		return abrirFila(lista(buscar(casa(), "Alimentación", "espiga")), "Sagunto");
	}

	/** The text of a dialog the app shows. */
	private static String mensaje(Dialog dialogo) {
		return Anfitrion.textos(dialogo.getWindow().getDecorView());
	}

	/** The next activity the app asked for, without starting it. */
	private static Intent pedido() {
		// Each call removes one intent from the queue, so successive calls return launches in
		// order.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull("the app started no activity", intent);
		return intent;
	}

	/** What the server answers this user to GET {ruta}. */
	private JsonNode servidorDice(String ruta) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + servidor.getPort()
				+ "/index.php/v1/api/" + ruta).openConnection();
		// The server answers per user, so the signed-in user's code and token go in these headers.
		c.setRequestProperty("X-AUTH-USERNAME", TusPromos.usr.getCodigo());
		c.setRequestProperty("X-AUTH-TOKEN", TusPromos.usr.getToken());
		assertEquals(200, c.getResponseCode());
		try (InputStream in = new GZIPInputStream(c.getInputStream())) {
			// Unlike CuentaTest's helper, the gzip stream is parsed directly.
			return new ObjectMapper().readTree(in);
		}
	}

	@Test
	public void buscaComerciosPorSectorYTextoYVeSoloLosQueCoinciden() {
		ListadoFiltrado_Establecimientos resultados = buscar(casa(), "Alimentación", "espiga");
		String filas = Anfitrion.textos(lista(resultados));
		assertTrue(filas, filas.contains("Horno La Espiga - Sagunto"));
		assertTrue(filas, filas.contains("Calle Mayor, 12, 46500"));
		// Canet appears in the Restauración searches, so its absence shows the sector filter
		// applied even though its name also contains "espiga".
		assertFalse(filas, filas.contains("Canet"));
	}

	@Test
	public void sinRespuestaDelServidorLaBusquedaAvisaYNoAbreResultados() {
		Activity home = casa();
		home.findViewById(R.id.btn1popup).performClick();
		Activity busqueda = Anfitrion.siguiente();
		Anfitrion.esperar(() -> busqueda.findViewById(R.id.spCategoria).isEnabled());
		// The server stops only after the form has loaded its spinners, so only the search request
		// itself fails.
		servidor.stop();
		((FloatingActionButton) busqueda.findViewById(R.id.fab)).performClick();
		Anfitrion.esperar(() -> true);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertTrue(TusPromos.alert.getDialog().isShowing());
		// Only the second line of the dialog's texts is compared, the line expected to hold the
		// message.
		assertEquals("No se han encontrado comercios con esos criterios.", Anfitrion.textos(TusPromos.alert.getDialog().getWindow().getDecorView()).split("\n")[1]);
	}

	@Test
	public void alDetenerElDesplazamientoPideLaPaginaSiguienteSinRepetirResultados() {
		// Restauración with an empty text returns exactly one shop, Canet.
		ListView lv = lista(buscar(casa(), "Restauración", ""));
		assertEquals(1, lv.getAdapter().getCount());
		AbsListView.OnScrollListener desplazamiento = shadowOf(lv).getOnScrollListener();
		// Reports first visible row 0, one visible row and one row in total, which puts the last
		// row in view.
		desplazamiento.onScroll(lv, 0, 1, 1);
		// Going idle with the last row in view is what asks for the next page.
		desplazamiento.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// The next page starts after the row shown, so Canet is not added again.
		assertEquals(1, lv.getAdapter().getCount());
	}

	@Test
	public void elMapaDeResultadosPoneUnMarcadorPorComercio() {
		ListadoFiltrado_Establecimientos resultados = buscar(casa(), "Restauración", "");
		lista(resultados);
		// This menu item opens the current results on a map.
		resultados.onOptionsItemSelected(new RoboMenuItem(R.id.listfiltradoinmap_est));
		Activity mapa = Anfitrion.siguiente();
		assertTrue(mapa instanceof MapListActivity);
		Anfitrion.esperar(() -> true);
		String marcadores = Anfitrion.textos(mapa.findViewById(R.id.map_list).getRootView());
		// Marker texts are read from the map's view tree, as name followed by coordinates.
		assertTrue(marcadores, marcadores.contains("Horno La Espiga - Canet (39.6737, -0.2192)"));
		assertFalse(marcadores, marcadores.contains("Sagunto"));
	}

	@Test
	public void abreUnComercioDelResultadoConSusPromocionesYCuentaLaVisita() throws Exception {
		EstablecimientosActivity ficha = sagunto();
		assertEquals("Horno La Espiga - Sagunto", ficha.getSupportActionBar().getTitle());
		String cabecera = Anfitrion.textos(ficha.getWindow().getDecorView());
		assertTrue(cabecera, cabecera.contains("Calle Mayor, 12, 46500, Sagunto/Sagunt, Valencia/València"));
		ListView promos = (ListView) ficha.findViewById(R.id.lv_promos);
		boolean bienvenida = false;
		for (int i = 0; i < promos.getAdapter().getCount(); i++) {
			// With |= the loop checks every row and remembers whether any of them is PR001.
			bienvenida |= "PR001".equals(((Promo) promos.getAdapter().getItem(i)).getPromcodigo());
		}
		assertTrue(bienvenida);
		// Opening the shop also stores its media locally: three carousel items, one catalogue and
		// one survey for PV001.
		assertEquals(3, MultimediaAccesoBD.listarMultimediaActivos("MULTIMEDIA", 1, "PV001").size());
		assertEquals(1, MultimediaAccesoBD.listarMultimediaActivos("CATALOGOS", 1, "PV001").size());
		assertEquals(1, MultimediaAccesoBD.listarMultimediaActivos("ESTUDIOS", 1, "PV001").size());
		// One visit each time the screen came to the front (before and after its help), and this look-up.
		assertEquals(3, servidorDice("stadistic/puntoventa/PV001").path("VISITAS").asInt());
	}

	@Test
	public void sinComercioLaFichaAvisaYSeCierraAlAceptar() {
		casa();
		// An intent with no extras gives the shop screen no shop to load.
		Activity ficha = Anfitrion.lanzar(new Intent(RuntimeEnvironment.getApplication(), EstablecimientosActivity.class));
		Dialog aviso = TusPromos.alert.getDialog();
		assertTrue(mensaje(aviso).contains("No se ha podido cargar el comercio."));
		// The screen stays open while the warning shows and finishes only once it is dismissed.
		assertFalse(ficha.isFinishing());
		aviso.dismiss();
		Anfitrion.esperar(() -> true);
		assertTrue(ficha.isFinishing());
	}

	@Test
	public void sigueUnComercioYLoGuardaConSusPromociones() throws Exception {
		EstablecimientosActivity ficha = sagunto();
		assertEquals("Seguir", botonSeguir(ficha).getText().toString());
		seguir(ficha);
		// The server must now record this user as following PV001.
		assertEquals(1, servidorDice("establecimiento/PV001").path("siguiendo").asInt());
		Establecimiento guardado = EstablecimientoAccesoBD.getEstablecimientoFromPVCodigo("PV001");
		// The local copy of the shop must also mark the device as a follower.
		assertEquals(1, guardado.getDispositivoPuntoVenta().getSeguidor());
		assertFalse(PromoAccesoBD.listarPromosPV(guardado.getId(), 1).isEmpty());
	}

	@Test
	public void losComerciosSeguidosSalenEnSitiosYSeAbrenDesdeAhi() {
		ListadoFiltrado_Establecimientos resultados = buscar(casa(), "Alimentación", "espiga");
		ListView lv = lista(resultados);
		// The row's follow button opens the shop screen, so the test waits for the started intent
		// and then goes through ficha.
		lv.getChildAt(0).findViewById(R.id.btnRowFollowEst).performClick();
		Anfitrion.esperar(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		ficha();
		Anfitrion.volver();
		// The list is looked up again after returning, so the row shows the new follow state.
		Button seguido = (Button) lista(resultados).getChildAt(0).findViewById(R.id.btnRowFollowEst);
		assertEquals("Siguiendo", seguido.getText().toString());
		assertTrue(seguido.isEnabled());
		// Two backs: results to search, then search to home.
		Anfitrion.volver();
		Activity home = Anfitrion.volver();
		assertTrue(home instanceof MainActivity);
		home.findViewById(R.id.btnSitiosMenu).performClick();
		Activity sitios = Anfitrion.siguiente();
		assertTrue(sitios instanceof Listado_Establecimientos);
		ListView seguidos = lista(sitios);
		assertEquals(1, seguidos.getAdapter().getCount());
		assertTrue(Anfitrion.textos(seguidos).contains("Horno La Espiga - Sagunto"));
		seguidos.getChildAt(0).performClick();
		EstablecimientosActivity abierta = ficha();
		assertEquals("Siguiendo", botonSeguir(abierta).getText().toString());
		assertEquals("962660011", ((TextView) abierta.findViewById(R.id.tv_view_tlf)).getText().toString());
	}

	@Test
	public void unaFilaReutilizadaDejaSeguirAlComercioQueMuestra() {
		Activity home = casa();
		for (String pv : new String[] { "PV001", "PV002" }) {
			// Both shops are stored as followed directly through TusPromos.act, bypassing the UI,
			// so the followed list shows two rows.
			Establecimiento est = TusPromos.act.sincronizarEstablecimiento(pv, null);
			est.setSiguiendo(1);
			assertTrue(EstablecimientoAccesoBD.insertarEstablecimiento(est) != -1);
			assertNotNull(TusPromos.act.followEstablecimiento(pv));
		}
		home.findViewById(R.id.btnSitiosMenu).performClick();
		ListView seguidos = lista(Anfitrion.siguiente());
		View fila = seguidos.getChildAt(0);
		Button boton = (Button) fila.findViewById(R.id.btnRowFollowEst);
		boton.performClick();
		// The button stays disabled while the unfollow question is open.
		assertFalse(boton.isEnabled());
		// Scrolling hands the row to the other shop while the question is still open.
		seguidos.getAdapter().getView(1, fila, seguidos);
		// The reused row must re-enable its button for the shop it now shows.
		assertTrue(boton.isEnabled());
	}

	@Test
	public void dejaDeSeguirUnComercioEnLocalYEnElServidor() throws Exception {
		EstablecimientosActivity ficha = sagunto();
		seguir(ficha);
		// Pressing the button again while following asks for confirmation before unfollowing.
		botonSeguir(ficha).performClick();
		AlertDialog confirmar = (AlertDialog) ShadowDialog.getLatestDialog();
		confirmar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Anfitrion.esperar(() -> true);
		assertTrue(mensaje(TusPromos.alert.getDialog()).contains("Has dejado de seguir a Horno La Espiga - Sagunto."));
		assertEquals("Seguir", botonSeguir(ficha).getText().toString());
		// Both the server and the local database must show the shop as no longer followed.
		assertEquals(0, servidorDice("establecimiento/PV001").path("siguiendo").asInt());
		assertEquals(0, EstablecimientoAccesoBD.getEstablecimientoFromPVCodigo("PV001").getDispositivoPuntoVenta().getSeguidor());
	}

	@Test
	public void llamaAlComercioDesdeSuTelefonoTrasConfirmar() {
		EstablecimientosActivity ficha = sagunto();
		ficha.findViewById(R.id.ll_view_tlf).performClick();
		Dialog pregunta = ShadowDialog.getLatestDialog();
		// The call confirmation's button has the id btn1popup, the same id as home's search
		// button.
		pregunta.findViewById(R.id.btn1popup).performClick();
		Intent llamada = pedido();
		assertEquals(Intent.ACTION_DIAL, llamada.getAction());
		// ACTION_DIAL with a tel: URI opens the dialer with the number filled in.
		assertEquals("tel:962660011", llamada.getData().toString());
	}

	@Test
	public void compartirUnComercioLlevaSuEscaparate() {
		EstablecimientosActivity ficha = sagunto();
		ficha.findViewById(R.id.share_est).performClick();
		Intent selector = pedido();
		// The app wraps the send intent in a chooser, so the real send intent is in its
		// EXTRA_INTENT.
		Intent compartir = selector.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, compartir.getAction());
		assertEquals("Mira las ofertas de Horno La Espiga - Sagunto en http://localhost:" + servidor.getPort()
				+ "/ficheros/escaparate-pv001.html", compartir.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void laInformacionDelComercioMuestraSuMapaWebYCorreo() {
		EstablecimientosActivity ficha = sagunto();
		ficha.findViewById(R.id.btn_view_info).performClick();
		Activity info = Anfitrion.siguiente();
		assertTrue(info instanceof InfoEstablecimientoActivity);
		Anfitrion.esperar(() -> true);
		String pantalla = Anfitrion.textos(info.getWindow().getDecorView());
		// The map's camera position is read as text from the view tree.
		assertTrue(pantalla, pantalla.contains("Camera: 39.6797, -0.2785 zoom 15.0"));
		info.findViewById(R.id.ll_view_web).performClick();
		Intent web = pedido();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://localhost:" + servidor.getPort() + "/ficheros/escaparate-pv001.html", web.getDataString());
		info.findViewById(R.id.ll_view_email).performClick();
		Intent correo = pedido();
		assertEquals(Intent.ACTION_SENDTO, correo.getAction());
		assertEquals("mailto", correo.getData().getScheme());
		// The scheme-specific part of a mailto URI is the address itself.
		assertEquals("sagunto@laespiga.example", correo.getData().getSchemeSpecificPart());
	}

	@Test
	public void elTablonSeAbreEnLaWebDeLaApp() {
		EstablecimientosActivity ficha = sagunto();
		ficha.findViewById(R.id.btn_view_tablon_est).performClick();
		Activity web = Anfitrion.siguiente();
		assertTrue(web instanceof WebViewActivity);
		Anfitrion.esperar(() -> web.findViewById(R.id.wv_multi) != null);
		assertEquals("http://localhost:" + servidor.getPort() + "/ficheros/tablon-pv001.html",
				shadowOf((WebView) web.findViewById(R.id.wv_multi)).getLastLoadedUrl());
	}

	@Test
	public void sinRedElTablonAvisaYNoSeAbre() {
		EstablecimientosActivity ficha = sagunto();
		ConnectivityManager cm = (ConnectivityManager) ficha.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the app see no connection, so it only shows the alert.
		shadowOf(cm).setActiveNetworkInfo(null);
		ficha.findViewById(R.id.btn_view_tablon_est).performClick();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertTrue(TusPromos.alert.getDialog().isShowing());
		assertTrue(mensaje(TusPromos.alert.getDialog()).contains("Necesitas conexión a internet para ver el tablón."));
	}

	@Test
	public void losAvisosDeUnComercioSeguidoSeGuardanYSeEnvian() throws Exception {
		EstablecimientosActivity ficha = sagunto();
		ficha.findViewById(R.id.btn_view_notif).performClick();
		// Before following, the notifications button shows a toast instead of opening its screen.
		assertEquals("Sigue a este comercio para recibir sus mensajes.", ShadowToast.getTextOfLatestToast());
		seguir(ficha);
		ficha.findViewById(R.id.btn_view_notif).performClick();
		Activity avisos = Anfitrion.siguiente();
		assertTrue(avisos instanceof NotificacionesActivity);
		CheckBox promos = (CheckBox) avisos.findViewById(R.id.notif_est_promo);
		assertTrue(promos.isChecked());
		// Unchecking promos is sent to the server in the background, so the test polls the server
		// until notif_promo becomes 0.
		promos.performClick();
		Anfitrion.esperar(() -> {
			try {
				return servidorDice("establecimiento/PV001").path("notif_promo").asInt() == 0;
			} catch (Exception e) {
				// Checked exceptions cannot leave the wait lambda, so they become AssertionError.
				throw new AssertionError(e);
			}
		});
		// Only the promo setting changes; the cartilla setting stays at 1.
		assertEquals(1, servidorDice("establecimiento/PV001").path("notif_cartilla").asInt());
		// The local copy of the shop must hold the same promo setting.
		assertEquals(0, EstablecimientoAccesoBD.getEstablecimientoFromPVCodigo("PV001").getNotif_promo());
	}
}
