/*
 * Robolectric tests that drive the home screen (MainActivity) with the setup inherited from
 * ConServidor. They assert on the intents the app asks for, the dialogs and toasts it shows, and
 * the values it leaves in the "configuracion" preferences. Most tests begin with portada, which
 * signs up a new nick, closes the screen that follows and waits until the featured grid has rows,
 * so later taps have cards to hit. The shadow application queues every requested activity, so
 * helpers drain that queue with olvidarPedidas before an action and read it with pedida
 * afterwards. That way each assertion sees only what the action produced, and sinRed clears the
 * network to reach the offline branches.
 */
package es.zentevia.los100primeros_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import es.zentevia.los100primeros_lib.establecimientos.Establecimiento;
import es.zentevia.los100primeros_lib.establecimientos.EstablecimientosActivity;
import es.zentevia.los100primeros_lib.establecimientos.Listado_Establecimientos;
import es.zentevia.los100primeros_lib.establecimientos.Buscar_EstablecimientosActivity;
import es.zentevia.los100primeros_lib.gps.MyService;
import es.zentevia.los100primeros_lib.mensajes.Mensajes;
import es.zentevia.los100primeros_lib.promos.Listado_Promos;
import es.zentevia.los100primeros_lib.promos.Promo;
import es.zentevia.los100primeros_lib.settings.SettingsActivity;
import es.zentevia.los100primeros_lib.tutorial.AyudaActivity;
import es.zentevia.los100primeros_lib.tutorial.TutorialActivity;

import host.Anfitrion;

/** The home screen: featured promos, first-run prompt, shortcuts, drawer, menu, badge, GPS service. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ConServidor {

	/**
	 * The one Robolectric application every helper uses; its shadow records the activities and
	 * services the app starts, which is what the tests inspect.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/** A new user signs up, closes the tutorial and waits for the featured promos. */
	private static MainActivity portada(String nick) {
		registrarNick(nick);
		// After sign-up the first test shows that siguiente yields the tutorial on a first start,
		// and volver brings the test back to home.
		Anfitrion.siguiente();
		MainActivity home = (MainActivity) Anfitrion.volver();
		GridView destacadas = (GridView) home.findViewById(R.id.gv_mis_promos);
		// The grid's adapter is only filled after loading, so waiting for a non-empty one keeps
		// the shop-code lookups in tocarOfertaDe from meeting a null adapter or an empty grid.
		Anfitrion.esperar(() -> destacadas.getAdapter() != null && destacadas.getAdapter().getCount() > 0);
		return home;
	}

	private SharedPreferences prefs() {
		// The same file the app writes its flags into (showtutorial, ajustesini,
		// no_mostrar_est_help, ultimaactsinred, badge), read back to check side effects.
		return app.getSharedPreferences("configuracion", Context.MODE_PRIVATE);
	}

	/** The next activity the app asked for, forgetting the earlier ones. */
	private Intent pedida() {
		// getNextStartedActivity removes the oldest queued intent as it returns it, so every call
		// consumes one; null means the queue is empty.
		return shadowOf(app).getNextStartedActivity();
	}

	private void olvidarPedidas() {
		// The loop body is empty because pedida itself removes one entry per pass; it stops at the
		// first null.
		while (pedida() != null) {
		}
	}

	private static String textoDelDialogo() {
		// Collects all text under the newest dialog's window, so callers can check for a message
		// string with contains, whichever view holds it.
		return Anfitrion.textos(ShadowDialog.getLatestDialog().getWindow().getDecorView());
	}

	private static void fila(MainActivity home, int posicion) {
		// The drawer fragment's root view is a ListView whose positions select rows; the tests
		// below show 2 asking for settings, 6 for the tutorial and 1 for the inbox.
		ListView drawer = (ListView) home.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
		// A null view and an id equal to the position are enough for the drawer's item listener in
		// these tests.
		drawer.performItemClick(null, posicion, posicion);
		Anfitrion.esperar(() -> true);
	}

	/** Taps the featured card of the shop's promo and waits for the shop screen to be asked for. */
	private Intent tocarOfertaDe(MainActivity home, String pvcodigo) {
		// Drained first so the intent returned below is the one this tap caused, not one queued by
		// start-up.
		olvidarPedidas();
		GridView destacadas = (GridView) home.findViewById(R.id.gv_mis_promos);
		for (int i = 0; i < destacadas.getAdapter().getCount(); i++) {
			// Items are matched by the shop code of the promo's current point of sale; when a shop
			// has several promos, the first in grid order is used.
			if (pvcodigo.equals(((Promo) destacadas.getAdapter().getItem(i)).getCurrentPV().getPvcodigo())) {
				// getView builds that card on the spot, so the click reaches the card's own
				// listener even if the grid has not laid it out.
				destacadas.getAdapter().getView(i, null, destacadas).performClick();
				// peek leaves the intent in the queue, so pedida on the next line can return it.
				Anfitrion.esperar(() -> shadowOf(app).peekNextStartedActivity() != null);
				return pedida();
			}
		}
		// A shop with no featured card fails the test here instead of returning null.
		throw new AssertionError("no featured promo of " + pvcodigo);
	}

	/** Opens the shop from its featured promo, closes the help and follows the shop. */
	private void seguirDesdeSuOferta(MainActivity home, String pvcodigo) {
		Activity tienda = Anfitrion.lanzar(tocarOfertaDe(home, pvcodigo));
		// Opening a shop first shows its help screen (the help test asserts this); siguiente takes
		// it and volver goes back to the shop.
		Anfitrion.siguiente();
		Anfitrion.volver();
		Anfitrion.calma();
		// The follow button sits in an included layout, so it is found as button1 inside
		// btn_seguir_layout_est.
		Button seguir = (Button) tienda.findViewById(R.id.btn_seguir_layout_est).findViewById(R.id.button1);
		seguir.performClick();
		// The follow counts as done only when the label switches to lab_following; clicking alone
		// does not wait for it.
		Anfitrion.esperar(() -> tienda.getString(R.string.lab_following).equals(seguir.getText().toString()));
		Anfitrion.calma();
	}

	private void sinRed() {
		// A null active network makes the app's connectivity checks see no connection for the rest
		// of the test.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	@Test
	public void elTutorialSaleSoloEnElPrimerArranqueConSusSietePaginas() {
		registrarNick("kira");
		Activity tutorial = Anfitrion.siguiente();
		assertTrue(tutorial instanceof TutorialActivity);
		assertEquals(7, ((ViewPager) tutorial.findViewById(R.id.pager)).getAdapter().getCount());
		tutorial.findViewById(R.id.img_close).performClick();
		assertTrue(tutorial.isFinishing());
		// Closing the tutorial must store showtutorial as 0; reading back the default 1 would mean
		// nothing was written.
		assertEquals(0, prefs().getInt("showtutorial", 1));
		MainActivity home = (MainActivity) Anfitrion.volver();
		GridView destacadas = (GridView) home.findViewById(R.id.gv_mis_promos);
		Anfitrion.esperar(() -> destacadas.getAdapter() != null && destacadas.getAdapter().getCount() > 0);
		// Drains every intent queued since home came back and checks that none restarts the
		// tutorial.
		for (Intent i = pedida(); i != null; i = pedida()) {
			assertFalse(TutorialActivity.class.getName().equals(i.getComponent().getClassName()));
		}
	}

	@Test
	public void elPrimerArranquePideIndicarLaZonaYAbreLosAjustes() {
		MainActivity home = portada("ana");
		// On a first start home shows a dialog whose text contains ajustes_ini; btn1popup is its
		// accept button.
		assertTrue(textoDelDialogo().contains(home.getString(R.string.ajustes_ini)));
		olvidarPedidas();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1popup).performClick();
		// Accepting both records ajustesini as 1 (the default 0 would mean it was not stored) and
		// asks for SettingsActivity.
		assertEquals(1, prefs().getInt("ajustesini", 0));
		assertEquals(SettingsActivity.class.getName(), pedida().getComponent().getClassName());
	}

	@Test
	public void sinRedLosAjustesMuestranUnAvisoEnVezDeAbrirse() {
		MainActivity home = portada("bea");
		olvidarPedidas();
		sinRed();
		// Offline, the settings row (2) requests nothing and shows alert_no_red_ajustes instead.
		fila(home, 2);
		assertNull(pedida());
		assertTrue(textoDelDialogo().contains(home.getString(R.string.alert_no_red_ajustes)));

		fila(home, 6);
		Anfitrion.siguiente();
		Anfitrion.volver();
		// After the tutorial row is opened and closed while offline, the test waits until
		// ultimaactsinred holds something other than its default "0".
		Anfitrion.esperar(() -> !"0".equals(prefs().getString("ultimaactsinred", "0")));
	}

	@Test
	public void tocarUnaOfertaDestacadaAbreSuEstablecimiento() {
		MainActivity home = portada("carla");
		Intent intent = tocarOfertaDe(home, "PV003");
		assertEquals(EstablecimientosActivity.class.getName(), intent.getComponent().getClassName());
		Establecimiento est = intent.getParcelableExtra("establecimiento");
		assertEquals("PV003", est.getPvcodigo());
		assertEquals("Moda Brisa", est.getPvnombre());

		// Following PV004 while still online is what lets the offline restart below still show
		// that shop's card and open it with its name.
		seguirDesdeSuOferta(home, "PV004");
		sinRed();
		MainActivity sinConexion = (MainActivity) arrancar();
		GridView guardadas = (GridView) sinConexion.findViewById(R.id.gv_mis_promos);
		Anfitrion.esperar(() -> guardadas.getAdapter() != null && guardadas.getAdapter().getCount() > 0);
		Anfitrion.calma();
		// The shop passed in the extra still carries its name without a network, so it must come
		// from data stored earlier.
		Establecimiento guardado = tocarOfertaDe(sinConexion, "PV004").getParcelableExtra("establecimiento");
		assertEquals("PV004", guardado.getPvcodigo());
		assertEquals("Café El Ávila", guardado.getPvnombre());
	}

	@Test
	public void laAyudaDelEstablecimientoNoVuelveSiSeMarcaNoMostrarla() {
		MainActivity home = portada("dora");
		// Opening a shop brings up AyudaActivity next, which is where the "don't show again" box
		// lives.
		Anfitrion.lanzar(tocarOfertaDe(home, "PV001"));
		Activity ayuda = Anfitrion.siguiente();
		assertTrue(ayuda instanceof AyudaActivity);
		((CheckBox) ayuda.findViewById(R.id.cb_no_volver_help)).performClick();
		// The preference is written as soon as the box is ticked, before btn_entendido_help is
		// pressed.
		assertEquals(1, prefs().getInt("no_mostrar_est_help", 0));
		ayuda.findViewById(R.id.btn_entendido_help).performClick();
		assertTrue(ayuda.isFinishing());
		Anfitrion.volver();
		Anfitrion.volver();

		Activity otro = Anfitrion.lanzar(tocarOfertaDe(home, "PV003"));
		Anfitrion.esperar(() -> true);
		assertTrue(otro instanceof EstablecimientosActivity);
		Intent despues = pedida();
		// Either nothing more was asked for or it was not the help screen; both show that
		// no_mostrar_est_help was honoured.
		assertTrue(despues == null || !AyudaActivity.class.getName().equals(despues.getComponent().getClassName()));
	}

	@Test
	public void losAtajosDeLaPortadaAbrenOfertasSitiosYBusquedaYAvisanDeCartillas() {
		MainActivity home = portada("eva");
		olvidarPedidas();
		home.findViewById(R.id.btnBonosMenu).performClick();
		Intent ofertas = pedida();
		assertEquals(Listado_Promos.class.getName(), ofertas.getComponent().getClassName());
		// The offers shortcut asks for Listado_Promos with extra vista 0; the default -1 would
		// show that the extra was missing.
		assertEquals(0, ofertas.getIntExtra("vista", -1));
		home.findViewById(R.id.btnSitiosMenu).performClick();
		assertEquals(Listado_Establecimientos.class.getName(), pedida().getComponent().getClassName());
		home.findViewById(R.id.btnCartillasMenu).performClick();
		// For a new user the cartillas shortcut opens nothing and only shows the lab_no_cartillas
		// toast.
		assertEquals(home.getString(R.string.lab_no_cartillas), ShadowToast.getTextOfLatestToast());
		// btn1popup on home opens Buscar_EstablecimientosActivity while online.
		home.findViewById(R.id.btn1popup).performClick();
		assertEquals(Buscar_EstablecimientosActivity.class.getName(), pedida().getComponent().getClassName());

		sinRed();
		home.findViewById(R.id.btn1popup).performClick();
		Anfitrion.esperar(() -> true);
		assertNull(pedida());
		// Offline the same button asks for nothing and shows alert_no_red_listado_to_busq.
		assertTrue(textoDelDialogo().contains(home.getString(R.string.alert_no_red_listado_to_busq)));
	}

	@Test
	public void elMenuLateralAbreAjustesTutorialYMensajes() {
		MainActivity home = portada("fany");
		olvidarPedidas();
		// Rows 0 and 5 ask for no activity, row 2 for settings and row 6 for the tutorial.
		fila(home, 0);
		assertNull(pedida());
		fila(home, 2);
		assertEquals(SettingsActivity.class.getName(), pedida().getComponent().getClassName());
		fila(home, 5);
		assertNull(pedida());
		fila(home, 6);
		assertEquals(TutorialActivity.class.getName(), pedida().getComponent().getClassName());
		// Row 1 comes last because opening Mensajes also finishes home.
		fila(home, 1);
		assertEquals(Mensajes.class.getName(), pedida().getComponent().getClassName());
		assertTrue(home.isFinishing());
	}

	@Test
	public void elMenuLateralCompartePuntuaYAbreLasWebs() {
		MainActivity home = portada("gema");
		olvidarPedidas();
		fila(home, 3);
		Intent selector = pedida();
		// Sharing wraps an ACTION_SEND intent in a chooser, so the text is read from the chooser's
		// EXTRA_INTENT.
		assertEquals(Intent.ACTION_CHOOSER, selector.getAction());
		Intent compartir = selector.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, compartir.getAction());
		assertEquals("Aprovechate de las mejores ofertas en http://www.ofertas.example",
				compartir.getStringExtra(Intent.EXTRA_TEXT));

		fila(home, 4);
		Intent tienda = pedida();
		assertEquals(Intent.ACTION_VIEW, tienda.getAction());
		// Row 4 asks to view the store page for this app's own package name.
		assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), tienda.getData());

		String[] webs = { "http://www.ofertas.example", "http://www.empresa.example", "https://www.instituto.example" };
		for (int i = 0; i < webs.length; i++) {
			// Rows 7, 8 and 9 map in order to the three sites in webs.
			fila(home, 7 + i);
			Intent web = pedida();
			assertEquals(Intent.ACTION_VIEW, web.getAction());
			assertEquals(Uri.parse(webs[i]), web.getData());
		}
	}

	@Test
	public void elMenuDeLaPortadaAbreRedesCorreoYMensajes() {
		MainActivity home = portada("hilda");
		olvidarPedidas();
		// onOptionsItemSelected is called directly with fake items, so the action bar menu never
		// has to be shown.
		home.onOptionsItemSelected(new RoboMenuItem(R.id.fb_menu));
		assertEquals(Uri.parse("https://www.facebook.com/ofertasexample"), pedida().getData());
		home.onOptionsItemSelected(new RoboMenuItem(R.id.tw_menu));
		assertEquals(Uri.parse("https://twitter.com/ofertasexample"), pedida().getData());
		home.onOptionsItemSelected(new RoboMenuItem(R.id.email_menu));
		Intent correo = pedida();
		assertEquals(Intent.ACTION_SENDTO, correo.getAction());
		assertEquals("mailto", correo.getData().getScheme());
		assertEquals("contacta@ofertas.example", correo.getData().getSchemeSpecificPart());
		// Messages is checked last because it finishes home, as in the drawer test.
		home.onOptionsItemSelected(new RoboMenuItem(R.id.mensajes));
		assertEquals(Mensajes.class.getName(), pedida().getComponent().getClassName());
		assertTrue(home.isFinishing());
	}


	@Test
	public void elIconoDeMensajesCuentaLosNoLeidosTrasSincronizar() {
		MainActivity home = portada("ines");
		seguirDesdeSuOferta(home, "PV001");
		home = (MainActivity) Anfitrion.volver();
		Anfitrion.calma();
		// getM() returns home's menu; the level of item 0's icon is the unread count shown, and it
		// is still 0 right after following.
		assertEquals(0, home.getM().getItem(0).getIcon().getLevel());

		olvidarPedidas();
		fila(home, 2);
		Activity ajustes = Anfitrion.lanzar(pedida());
		Spinner municipios = (Spinner) ajustes.findViewById(R.id.sp_municipio_settings);
		Anfitrion.esperar(() -> municipios.getAdapter() != null);
		Anfitrion.calma();
		MainActivity vuelta = (MainActivity) Anfitrion.volver();
		// Returning from settings (after its municipality list loaded) is the path this test
		// relies on for the message sync; the icon then reaches level 3, the PV001 message count
		// MensajesTest also expects.
		Anfitrion.esperar(() -> vuelta.getM().getItem(0).getIcon().getLevel() == 3);
		// The badge preference stores the same count as a string.
		assertEquals("3", prefs().getString("badge", ""));
	}

	@Test
	public void elServicioDeGpsSigueLaUbicacion() {
		portada("juana");
		// Reaching home is enough for the app to ask for MyService.
		Intent pedido = shadowOf(app).getNextStartedService();
		assertEquals(MyService.class.getName(), pedido.getComponent().getClassName());
		// Robolectric only records service starts, so the service is created and started by hand
		// from the recorded intent.
		Robolectric.buildService(MyService.class, pedido).create().startCommand(0, 1);
		LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		Location aqui = new Location(LocationManager.GPS_PROVIDER);
		aqui.setLatitude(39.68);
		aqui.setLongitude(-0.27);
		aqui.setTime(System.currentTimeMillis());
		// simulateLocation hands the fix to listeners registered on the shadow LocationManager,
		// such as the one the started service uses.
		shadowOf(lm).simulateLocation(aqui);
		Anfitrion.esperar(() -> TusPromos.currentLocation != null);
		// The fix shows up in the static TusPromos.currentLocation, compared to within 1e-9
		// degrees.
		assertEquals(39.68, TusPromos.currentLocation.getLatitude(), 1e-9);
	}
}
