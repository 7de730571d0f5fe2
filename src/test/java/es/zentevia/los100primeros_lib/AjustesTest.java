/*
 * Drives the settings screens under Robolectric for a newly signed-up user. It checks that each
 * choice is written at once to the "configuracion" shared preferences and is shown again when a
 * screen is opened anew. ajustesDesdeLaPortada reaches settings through the home's zone prompt and
 * cargados waits for its location spinners. Each test then changes widgets, reads prefs() and
 * reopens a screen by another route.
 */
package es.zentevia.los100primeros_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import es.zentevia.los100primeros_lib.localizacion.Pais;
import es.zentevia.los100primeros_lib.localizacion.Parroquia;
import es.zentevia.los100primeros_lib.localizacion.PaisArrayAdapter;
import es.zentevia.los100primeros_lib.localizacion.ParroquiasArrayAdapter;
import es.zentevia.los100primeros_lib.settings.NotificacionesSettingsActivity;
import es.zentevia.los100primeros_lib.settings.SettingsActivity;

import host.Anfitrion;

/** Settings: the user's zone, the GPS toggle and the notification preferences. */
@RunWith(RobolectricTestRunner.class)
public class AjustesTest extends ConServidor {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Preferences file the settings screens write to; every key read below (pais, provincia,
	 * municipio, parroquia, permitir_gps_pref, notif_*) is looked up here.
	 */
	private SharedPreferences prefs() {
		return app.getSharedPreferences("configuracion", Context.MODE_PRIVATE);
	}

	/** A new user signs up, closes the tutorial and accepts the home's "set your zone" prompt. */
	private Activity ajustesDesdeLaPortada(String nick) {
		registrarNick(nick);
		Anfitrion.siguiente();
		MainActivity home = (MainActivity) Anfitrion.volver();
		GridView destacadas = (GridView) home.findViewById(R.id.gv_mis_promos);
		// Waits until the highlighted offers grid has items, so the home has finished loading
		// before the zone prompt is looked for.
		Anfitrion.esperar(() -> destacadas.getAdapter() != null && destacadas.getAdapter().getCount() > 0);
		// Empties Robolectric's queue of started activities. The empty body is intended: each
		// check of the condition removes one entry, so only screens started after the dialog tap
		// remain queued.
		while (shadowOf(app).getNextStartedActivity() != null) {
		}
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1popup).performClick();
		Activity ajustes = cargados(Anfitrion.siguiente());
		Anfitrion.calma();
		return ajustes;
	}


	/** Waits for the province and municipality lists the screen downloads. */
	private static Activity cargados(Activity ajustes) {
		assertTrue(ajustes instanceof SettingsActivity);
		Spinner municipios = (Spinner) ajustes.findViewById(R.id.sp_municipio_settings);
		// A selected municipality is taken as the sign that both downloaded lists are in place.
		Anfitrion.esperar(() -> municipios.getAdapter() != null && municipios.getSelectedItem() != null);
		return ajustes;
	}

	@Test
	public void laZonaElegidaYElGpsSeGuardanYSeVuelvenAMostrar() {
		Activity ajustes = ajustesDesdeLaPortada("lola");
		Spinner paises = (Spinner) ajustes.findViewById(R.id.sp_pais_settings);
		assertEquals("ES", ((Pais) paises.getSelectedItem()).getCodigo());
		assertEquals("46", prefs().getString("provincia", ""));
		assertFalse(ajustes.findViewById(R.id.ll_parroquia_settings).isShown());

		// Selecting the country by its code "VE" instead of a position keeps the test independent
		// of the list's order. The screen then stores a new province and municipality and shows
		// the parish row, which Spain keeps hidden.
		paises.setSelection(((PaisArrayAdapter) paises.getAdapter()).getPositionFromCodigo("VE"));
		Spinner parroquias = (Spinner) ajustes.findViewById(R.id.sp_parroquia_settings);
		// Both conditions are needed: the parish adapter must exist and "VE-26" must be stored,
		// which is the municipality the screen picks for "VE-2" with no further choice.
		Anfitrion.esperar(() -> parroquias.getAdapter() != null && "VE-26".equals(prefs().getString("municipio", "")));
		assertEquals("VE", prefs().getString("pais", ""));
		assertEquals("VE-2", prefs().getString("provincia", ""));
		assertTrue(ajustes.findViewById(R.id.ll_parroquia_settings).isShown());
		parroquias.setSelection(((ParroquiasArrayAdapter) parroquias.getAdapter()).getPositionFromCodigo("VE-363"));
		Anfitrion.esperar(() -> "VE-363".equals(prefs().getString("parroquia", "")));

		CheckBox gps = (CheckBox) ajustes.findViewById(R.id.cb_permitir_gps);
		assertTrue(gps.isChecked());
		// The click alone stores 0; the default 1 passed to getInt would show if nothing were
		// written.
		gps.performClick();
		assertEquals(0, prefs().getInt("permitir_gps_pref", 1));

		Anfitrion.calma();
		MainActivity home = (MainActivity) Anfitrion.volver();
		// Reopens settings from the navigation drawer's item at position 2, a different route from
		// the home prompt, so the values checked next can only come from what was stored.
		ListView drawer = (ListView) home.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
		drawer.performItemClick(null, 2, 2);
		Activity otra = Anfitrion.siguiente();
		Spinner parroquias2 = (Spinner) otra.findViewById(R.id.sp_parroquia_settings);
		Anfitrion.esperar(() -> parroquias2.getSelectedItem() != null);
		assertEquals("VE", ((Pais) ((Spinner) otra.findViewById(R.id.sp_pais_settings)).getSelectedItem()).getCodigo());
		assertEquals("VE-363", ((Parroquia) parroquias2.getSelectedItem()).getCodigo());
		assertFalse(((CheckBox) otra.findViewById(R.id.cb_permitir_gps)).isChecked());
	}

	@Test
	public void lasPreferenciasDeAvisosSeGuardanYLleganAlServidor() {
		Activity ajustes = ajustesDesdeLaPortada("marga");
		ajustes.findViewById(R.id.llNotif).performClick();
		Activity avisos = Anfitrion.siguiente();
		assertTrue(avisos instanceof NotificacionesSettingsActivity);
		Anfitrion.esperar(() -> avisos.findViewById(R.id.notif_promo) != null);
		CheckBox ofertas = (CheckBox) avisos.findViewById(R.id.notif_promo);
		CheckBox tablon = (CheckBox) avisos.findViewById(R.id.notif_tablon);
		assertTrue(ofertas.isChecked());
		assertTrue(((CheckBox) avisos.findViewById(R.id.notif_los100)).isChecked());
		ofertas.performClick();
		tablon.performClick();
		// Each checkbox click stores its flag as 0 at once; notif_cartillas, not touched, keeps 1.
		assertEquals(0, prefs().getInt("notif_ofertas", 1));
		assertEquals(0, prefs().getInt("notif_tablon", 1));
		assertEquals(1, prefs().getInt("notif_cartillas", 1));
		assertEquals(0, TusPromos.usr.getNotif_ofertas());

		Anfitrion.calma();
		Anfitrion.volver();
		Anfitrion.volver();
		String codigo = TusPromos.usr.getCodigo();
		// After both screens are left, the server's copy of the user is polled until the offers
		// flag arrives as 0. The other two flags are checked only once it has.
		Anfitrion.esperar(() -> TusPromos.act.existeUsuario(codigo).getNotif_ofertas() == 0);
		assertEquals(0, TusPromos.act.existeUsuario(codigo).getNotif_tablon());
		assertEquals(1, TusPromos.act.existeUsuario(codigo).getNotif_cartillas());

		// Launched directly, with no settings screen in between, so the checkboxes can only
		// reflect the stored state.
		ajustes = Anfitrion.lanzar(new android.content.Intent(app, NotificacionesSettingsActivity.class));
		Anfitrion.esperar(() -> true);
		assertFalse(((CheckBox) ajustes.findViewById(R.id.notif_promo)).isChecked());
		assertTrue(((CheckBox) ajustes.findViewById(R.id.notif_cartilla)).isChecked());
	}
}
