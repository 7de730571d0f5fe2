/*
 * Exercises a shop's stamp cards end to end against the server set up by ConServidor. tienda signs
 * a user up and opens the shop, seguir follows it, and verCartillas and abrirPrimera walk to a
 * card's detail. sellar stamps a cell by answering the scanner with a code. Stamps are read from
 * the detail's rows through sello and sellos, and each outcome is checked in the widgets, the
 * local tables and a fresh sync from the server. The helpers are static and package-visible, so
 * other test classes in the package can call them.
 */
package es.zentevia.los100primeros_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dm.zbar.android.scanner.ZBarConstants;
import com.dm.zbar.android.scanner.ZBarScannerActivity;

import es.zentevia.los100primeros_lib.bd.CartillaAccesoBD;
import es.zentevia.los100primeros_lib.bd.EstablecimientoAccesoBD;
import es.zentevia.los100primeros_lib.bd.UsoCartillaAccesoBD;
import es.zentevia.los100primeros_lib.cartillas.CartillaActivity;
import es.zentevia.los100primeros_lib.cartillas.Listado_Cartillas;
import es.zentevia.los100primeros_lib.establecimientos.Establecimiento;
import es.zentevia.los100primeros_lib.establecimientos.EstablecimientosActivity;
import es.zentevia.los100primeros_lib.tutorial.AyudaActivity;

import host.Anfitrion;

/** A shop's stamp cards: list, detail, reserving, following the card's shop, stamping by QR. */
@RunWith(RobolectricTestRunner.class)
public class CartillasTest extends ConServidor {

	/**
	 * The code that stamps PV001's card; the third test uses a PV002 code to check that a code
	 * from another shop is refused.
	 */
	private static final String QR_PV001 = "QR-PV001-7F3A";

	@Before
	public void procesoNuevo() throws Exception {
		nuevoArranque();
	}

	static void nuevoArranque() throws Exception {
		// Each test is a new start of the app, whose shop screen keeps its first-run flags in
		// statics that outlive a test here.
		for (String campo : new String[] { "firsttime", "firsttime_help", "firsttime_est_async" }) {
			// getDeclaredField reaches the private statics, and setBoolean with a null target is
			// how a static field is set by reflection.
			java.lang.reflect.Field f = EstablecimientosActivity.class.getDeclaredField(campo);
			f.setAccessible(true);
			f.setBoolean(null, true);
		}
		// A camera is reported as present, since stamping goes through the scanner activity that
		// sellar expects to be started.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
	}

	/**
	 * A new user signs up and opens the shop as a tap on one of its offers does (the shop as the
	 * server gives it, extra "establecimiento"), closes the help and waits for the shop's load.
	 */
	static EstablecimientosActivity tienda(String nick, String pvcodigo) {
		registrarNick(nick);
		Anfitrion.siguiente();
		Anfitrion.volver();
		Anfitrion.calma();
		// Fetches the shop as the server gives it, the same object an offer tap passes as the
		// "establecimiento" extra.
		Establecimiento est = TusPromos.act.sincronizarEstablecimiento(pvcodigo, null);
		Anfitrion.lanzar(new Intent(RuntimeEnvironment.getApplication(), EstablecimientosActivity.class)
				.putExtra("establecimiento", est));
		// The help screen comes first only because nuevoArranque reset the first-run flags.
		assertTrue(Anfitrion.siguiente() instanceof AyudaActivity);
		EstablecimientosActivity tienda = (EstablecimientosActivity) Anfitrion.volver();
		esperarCarga(tienda);
		Anfitrion.calma();
		return tienda;
	}

	static void esperarCarga(EstablecimientosActivity tienda) {
		// The welcome progress bar turning INVISIBLE is taken as the end of the shop's load.
		Anfitrion.esperar(() -> tienda.findViewById(R.id.pb_bienvenida).getVisibility() == View.INVISIBLE);
	}

	static Button boton(Activity pantalla, int layout) {
		// Each action layout includes a button with id button1, so the layout id picks which
		// button is returned.
		return (Button) pantalla.findViewById(layout).findViewById(R.id.button1);
	}

	/** Follows the shop with its button and closes the confirmation. */
	static void seguir(EstablecimientosActivity tienda) {
		Anfitrion.calma();
		boton(tienda, R.id.btn_seguir_layout_est).performClick();
		// The label switching to "following" marks the end of the follow request. Only then is the
		// confirmation dismissed and the shop's reload awaited.
		Anfitrion.esperar(() -> boton(tienda, R.id.btn_seguir_layout_est).getText().toString()
				.equals(tienda.getString(R.string.lab_following)));
		ShadowDialog.getLatestDialog().dismiss();
		esperarCarga(tienda);
	}

	/** "Ver cartillas" and the list it opens, once loaded. */
	static ListView verCartillas(EstablecimientosActivity tienda) {
		boton(tienda, R.id.btn_cartillas_layout_est).performClick();
		Activity listado = Anfitrion.siguiente();
		assertTrue(listado instanceof Listado_Cartillas);
		ListView lista = (ListView) listado.findViewById(android.R.id.list);
		Anfitrion.esperar(() -> listado.findViewById(R.id.pb_list_promos).getVisibility() == View.GONE);
		Anfitrion.calma();
		// Creates the ListView's child views, which Robolectric does not lay out by itself;
		// without this, getChildAt(0) in abrirPrimera would return null.
		shadowOf(lista).populateItems();
		return lista;
	}

	static CartillaActivity abrirPrimera(ListView lista) {
		lista.getChildAt(0).performClick();
		Activity detalle = Anfitrion.siguiente();
		assertTrue(detalle instanceof CartillaActivity);
		Anfitrion.esperar(() -> detalle.findViewById(R.id.btn_reservar_canjear_layout_est) != null);
		return (CartillaActivity) detalle;
	}

	static CheckBox sello(CartillaActivity detalle, int i) {
		LinearLayout filas = (LinearLayout) detalle.findViewById(R.id.llViewCanjeosPromo);
		// Stamps sit five per row, so index i is row i / 5 and column i % 5; for example, the
		// sixth stamp (i = 5) is row 1, column 0.
		return (CheckBox) ((LinearLayout) filas.getChildAt(i / 5)).getChildAt(i % 5);
	}

	static int sellos(CartillaActivity detalle) {
		LinearLayout filas = (LinearLayout) detalle.findViewById(R.id.llViewCanjeosPromo);
		int n = 0;
		for (int f = 0; f < filas.getChildCount(); f++) {
			n += ((LinearLayout) filas.getChildAt(f)).getChildCount();
		}
		return n;
	}

	/** Taps a stamp and answers the scanner it opens with the code read. */
	static void sellar(CartillaActivity detalle, int i, String qr) {
		sello(detalle, i).performClick();
		// Tapping a stamp starts the ZBar scanner for a result. The test answers with RESULT_OK
		// and the code under SCAN_RESULT, as if it had been read.
		Intent escaner = shadowOf(detalle).getNextStartedActivityForResult().intent;
		assertEquals(ZBarScannerActivity.class.getName(), escaner.getComponent().getClassName());
		shadowOf(detalle).receiveResult(escaner, Activity.RESULT_OK, new Intent().putExtra(ZBarConstants.SCAN_RESULT, qr));
		Anfitrion.esperar(() -> true);
	}

	@Test
	public void unaTiendaSeguidaDaSuCartillaQueSeReservaYSeSellaConElQrDeLaTienda() {
		EstablecimientosActivity tienda = tienda("lucia", "PV001");
		seguir(tienda);
		ListView lista = verCartillas(tienda);
		assertEquals(1, lista.getAdapter().getCount());
		assertTrue(Anfitrion.textos(lista).contains("Cartilla del café: el sexto, gratis"));

		CartillaActivity detalle = abrirPrimera(lista);
		assertEquals("Cartilla del café: el sexto, gratis", ((TextView) detalle.findViewById(R.id.tv_titulo_promo_flot)).getText().toString());
		Button reservar = boton(detalle, R.id.btn_reservar_canjear_layout_est);
		assertEquals(detalle.getString(R.string.lab_reservar), reservar.getText().toString());
		assertEquals(6, sellos(detalle));
		// The map option sends an ACTION_VIEW geo URI built from the shop's coordinates, with its
		// name and town as the label.
		detalle.onOptionsItemSelected(new RoboMenuItem(R.id.gotomap_est));
		Intent mapa = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, mapa.getAction());
		assertEquals("geo:39.6797,-0.2785?q=39.6797,-0.2785( Horno La Espiga - Sagunto)", mapa.getDataString());

		reservar.performClick();
		assertTrue(Anfitrion.textos(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Has reservado Cartilla del café"));
		ShadowDialog.getLatestDialog().dismiss();
		Anfitrion.esperar(() -> !boton(detalle, R.id.btn_reservar_canjear_layout_est).isShown());
		assertEquals(6, sellos(detalle));
		String cartcodigo = CartillaAccesoBD.getCartFromPromcodigo("PR005").getCartcodigo();
		// Reserving sets the card to state 5 both in the local table and on the server.
		assertEquals(5, CartillaAccesoBD.getCartFromCartcodigo(cartcodigo).getCartestado());
		assertEquals(5, TusPromos.act.sincronizarCartilla(cartcodigo).getCartestado());

		sellar(detalle, 0, QR_PV001);
		assertTrue(sello(detalle, 0).isChecked());
		assertFalse(sello(detalle, 0).isEnabled());
		assertFalse(sello(detalle, 1).isChecked());
		// After the first stamp, the local use goes from "1" to "2" and the server counts one
		// stamp.
		assertEquals("2", UsoCartillaAccesoBD.getUsoFromCartcodigo(cartcodigo).get(0).getUsoestado());
		assertEquals("1", TusPromos.act.sincronizarCartilla(cartcodigo).getCartcantidad());
		// Following the shop left exactly one shop in the local table.
		assertEquals(1, EstablecimientoAccesoBD.listarEstablecimientos().size());
	}

	@Test
	public void enUnaTiendaNoSeguidaLaCartillaSeOfreceYReservarlaSigueLaTienda() {
		EstablecimientosActivity tienda = tienda("pablo", "PV001");
		ListView lista = verCartillas(tienda);
		assertEquals(1, lista.getAdapter().getCount());
		CartillaActivity detalle = abrirPrimera(lista);
		Button reservar = boton(detalle, R.id.btn_reservar_canjear_layout_est);
		assertEquals(detalle.getString(R.string.lab_reservar), reservar.getText().toString());

		reservar.performClick();
		// Without a prior follow, the tap follows the shop instead of reserving. The button stays
		// enabled, the local shop gets seguidor 1, and the server lists the card in state 1 rather
		// than 5.
		assertTrue(reservar.isEnabled());
		assertEquals(1, EstablecimientoAccesoBD.getEstablecimientoFromPVCodigo("PV001").getDispositivoPuntoVenta().getSeguidor());
		assertEquals(1, TusPromos.act.listarCartillasPV("PV001", 1).get(0).getCartestado());
	}

	@Test
	public void unQrDeOtraTiendaNoSellaYElUltimoSelloCompletaLaCartilla() {
		EstablecimientosActivity tienda = tienda("rosa", "PV001");
		seguir(tienda);
		CartillaActivity detalle = abrirPrimera(verCartillas(tienda));
		boton(detalle, R.id.btn_reservar_canjear_layout_est).performClick();
		ShadowDialog.getLatestDialog().dismiss();
		String cartcodigo = CartillaAccesoBD.getCartFromPromcodigo("PR005").getCartcodigo();

		// A PV002 code on a PV001 card shows the inconsistent-data alert, leaves the stamp
		// unchecked and keeps the use in state "1".
		sellar(detalle, 0, "QR-PV002-91C4");
		assertTrue(Anfitrion.textos(ShadowDialog.getLatestDialog().getWindow().getDecorView())
				.contains(detalle.getString(R.string.alert_datos_incons_canjeo)));
		ShadowDialog.getLatestDialog().dismiss();
		assertFalse(sello(detalle, 0).isChecked());
		assertEquals("1", UsoCartillaAccesoBD.getUsoFromCartcodigo(cartcodigo).get(0).getUsoestado());

		// Stamping all six cells with PV001's code checks every one, and the server then reports
		// the completed card as state 2.
		for (int i = 0; i < 6; i++) {
			sellar(detalle, i, QR_PV001);
		}
		for (int i = 0; i < 6; i++) {
			assertTrue(sello(detalle, i).isChecked());
		}
		assertEquals(2, TusPromos.act.sincronizarCartilla(cartcodigo).getCartestado());
	}
}
