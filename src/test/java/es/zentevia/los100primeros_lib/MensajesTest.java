/*
 * Tests the inbox (Mensajes) and push notifications against the inherited test server. Each test
 * signs up a nick and makes the user follow a shop with a direct HTTP call that carries the app
 * user's credentials, then opens the inbox from home and compares the titles it lists. The title
 * constants are the messages those shops hold on the server: following PV001 yields the first
 * three, listed newest first, and PV004 yields AVILA. Helpers read titles back from each group's
 * markup, click rows and their delete icon, confirm menu actions and switch tabs. api also reads
 * the server's copy, so read state and timestamps can be checked against the local database and
 * the badge preference.
 */
package es.zentevia.los100primeros_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.zip.GZIPInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import com.fasterxml.jackson.databind.JsonNode;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;

import es.zentevia.los100primeros.GCMIntentServiceLos100;
import es.zentevia.los100primeros_lib.bd.MensajeAccesoBD;
import es.zentevia.los100primeros_lib.mensajes.Mensajes;
import es.zentevia.los100primeros_lib.tutorial.TutorialActivity;
import host.Anfitrion;

/** The inbox (Mensajes) and push messages. */
@RunWith(RobolectricTestRunner.class)
public class MensajesTest extends ConServidor {

	private static final String BIENVENIDA = "Bienvenido a Horno La Espiga";
	private static final String CUPON = "Tu cupón de bienvenida";
	private static final String CATALOGO = "Nuevo catálogo de tartas";
	private static final String AVILA = "¡Bienvenido al Café El Ávila!";

	/** A new user past the tutorial, on the home screen once its start-up sync has shown the offers. */
	private static MainActivity enCasa(String nick) {
		registrarNick(nick);
		assertTrue(Anfitrion.siguiente() instanceof TutorialActivity);
		MainActivity home = (MainActivity) Anfitrion.volver();
		GridView destacadas = (GridView) home.findViewById(R.id.gv_mis_promos);
		Anfitrion.esperar(() -> destacadas.getAdapter() != null && destacadas.getAdapter().getCount() > 0);
		return home;
	}

	/** A request to the backend with the app user's credentials: sets up or reads what the server holds for them. */
	private JsonNode api(String metodo, String ruta, String cuerpo) throws IOException {
		// Every route shares the same API base, on the port of the inherited servidor.
		HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + servidor.getPort() + "/index.php/v1/api/" + ruta)
				.openConnection();
		c.setRequestMethod(metodo);
		// The app's current user (TusPromos.usr) is sent as credentials, so the server changes
		// what that same app user will later sync.
		c.setRequestProperty("X-AUTH-USERNAME", TusPromos.usr.getCodigo());
		c.setRequestProperty("X-AUTH-TOKEN", TusPromos.usr.getToken());
		if (cuerpo != null) {
			c.setDoOutput(true);
			try (OutputStream os = c.getOutputStream()) {
				os.write(cuerpo.getBytes(StandardCharsets.UTF_8));
			}
		}
		// Any status other than 200 fails the test here, before the body is read.
		assertEquals(200, c.getResponseCode());
		// The body is always read through GZIPInputStream, so a reply that is not gzip-compressed
		// would throw here.
		return TusPromos.mapper.readTree(new GZIPInputStream(c.getInputStream()));
	}

	/** The user follows a shop (which gives them its messages on the server). */
	private void seguir(String pv) throws IOException {
		// Following is done on the server only; the app learns of it at its next sync.
		api("POST", "seguidor", "{\"PUNTOVENTA\":\"" + pv + "\"}");
	}

	/** The user's message on the server whose title is given. */
	private JsonNode enServidor(String titulo) throws IOException {
		// A sync from TIMESTAMP "0" is used to list the user's messages, scanned for the first
		// whose TITULO matches; null when none does.
		for (JsonNode m : api("PUT", "sync/mensaje", "{\"TIMESTAMP\":\"0\"}")) {
			if (titulo.equals(m.path("TITULO").asText())) {
				return m;
			}
		}
		return null;
	}

	/** From home, the messages item of the action bar. */
	private static Mensajes abrirBuzon(Activity home) {
		home.onOptionsItemSelected(new RoboMenuItem(R.id.mensajes));
		// The messages item finishes home, and siguiente then takes the Mensajes screen it
		// started.
		assertTrue(home.isFinishing());
		Mensajes buzon = (Mensajes) Anfitrion.siguiente();
		esperarLista(buzon);
		return buzon;
	}

	/** Waits for the inbox's sync to end and its list to be shown. */
	private static void esperarLista(Mensajes buzon) {
		// pb_msj turning GONE is taken as the end of the inbox sync; the extra 100 ms lets work
		// posted after it run before the list is read.
		Anfitrion.esperar(() -> buzon.findViewById(R.id.pb_msj).getVisibility() == View.GONE);
		Anfitrion.pasar(Duration.ofMillis(100));
	}

	private static ExpandableListView lista(Mensajes buzon) {
		return (ExpandableListView) buzon.findViewById(R.id.expandableListView);
	}

	/** The titles the inbox shows, top to bottom ("" when it says there are none). */
	private static String titulos(Mensajes buzon) {
		StringBuilder sb = new StringBuilder();
		// When no_hay_msj is visible the list is not read at all, so an empty inbox gives "".
		if (buzon.findViewById(R.id.no_hay_msj).isShown()) {
			return "";
		}
		ExpandableListAdapter a = lista(buzon).getExpandableListAdapter();
		for (int i = 0; a != null && i < a.getGroupCount(); i++) {
			String grupo = a.getGroup(i).toString();
			// The title is the text between the first '>' and "</p>": for "<p>Hola</p>" that is
			// indices 3 to 7, giving "Hola", and each title ends with a newline.
			sb.append(grupo, grupo.indexOf('>') + 1, grupo.indexOf("</p>")).append('\n');
		}
		return sb.toString();
	}

	/** The row of the message with this title, as the list shows it. */
	private static View fila(Mensajes buzon, String titulo) {
		ExpandableListView lista = lista(buzon);
		ExpandableListAdapter a = lista.getExpandableListAdapter();
		for (int i = 0; i < a.getGroupCount(); i++) {
			// Matching ">title<" keeps a title that only appears inside a longer one from
			// matching.
			if (a.getGroup(i).toString().contains(">" + titulo + "<")) {
				int pos = lista.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
				// The group's flat position minus the first visible one gives the child index, so
				// the row must be laid out on screen or getChildAt returns null.
				return lista.getChildAt(pos - lista.getFirstVisiblePosition());
			}
		}
		throw new AssertionError("no row " + titulo);
	}

	/** The user taps a message's row to read it. */
	private static void leer(Mensajes buzon, String titulo) {
		ExpandableListView lista = lista(buzon);
		View fila = fila(buzon, titulo);
		int pos = lista.getPositionForView(fila);
		// The click must be handled (true); the 100 ms afterwards let the message open and be
		// marked read.
		assertTrue(lista.performItemClick(fila, pos, lista.getItemIdAtPosition(pos)));
		Anfitrion.pasar(Duration.ofMillis(100));
	}

	/** The user taps the delete icon of a message's row. */
	private static AlertDialog borrar(Mensajes buzon, String titulo) {
		ViewGroup fila = (ViewGroup) fila(buzon, titulo);
		// The delete icon is taken to be the row's last child, and the confirmation it opens is
		// returned unanswered.
		fila.getChildAt(fila.getChildCount() - 1).performClick();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** Picks a menu item of the inbox and answers yes to its question. */
	private static void menu(Mensajes buzon, int item) {
		buzon.onOptionsItemSelected(new RoboMenuItem(item));
		AlertDialog pregunta = (AlertDialog) ShadowDialog.getLatestDialog();
		// Only the positive answer is given, so every menu action this helper runs is confirmed.
		pregunta.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Anfitrion.pasar(Duration.ofMillis(100));
	}

	private static void pestana(Mensajes buzon, int n) {
		// Tab 0 lists all messages and tab 1 a subset; for PV001 the first test shows tab 1
		// holding only BIENVENIDA.
		buzon.getSupportActionBar().setSelectedNavigationItem(n);
		esperarLista(buzon);
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("configuracion", Context.MODE_PRIVATE);
	}

	@Test
	public void elBuzonTraeLosMensajesDelComercioSeguidoYSeparaLosDirigidos() throws Exception {
		MainActivity home = enCasa("lectora");
		seguir("PV001");
		Mensajes buzon = abrirBuzon(home);
		assertEquals(CATALOGO + "\n" + CUPON + "\n" + BIENVENIDA + "\n", titulos(buzon));
		// timestampmsj ends up equal to the server's FECHA_ENVIO of CATALOGO, the newest message,
		// at the top of the list.
		assertEquals(enServidor(CATALOGO).path("FECHA_ENVIO").asText(), prefs().getString("timestampmsj", ""));
		// All three messages are unread, so the badge holds "3".
		assertEquals("3", prefs().getString("badge", ""));

		pestana(buzon, 1);
		assertEquals(BIENVENIDA + "\n", titulos(buzon));
		pestana(buzon, 0);
		assertEquals(CATALOGO + "\n" + CUPON + "\n" + BIENVENIDA + "\n", titulos(buzon));
	}

	@Test
	public void sinRedElBuzonLoAvisaYMuestraLosMensajesGuardados() throws Exception {
		MainActivity home = enCasa("sinred");
		seguir("PV004");
		Mensajes buzon = abrirBuzon(home);
		assertEquals(AVILA + "\n", titulos(buzon));

		ConnectivityManager cm = (ConnectivityManager) buzon.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		// PV002 is followed on the server after the network is cleared, so any of its messages
		// could only reach the inbox through a sync.
		seguir("PV002");
		pestana(buzon, 1);
		// Switching tabs reloads the list; offline that shows alert_no_red_mensajes and keeps only
		// the stored AVILA message.
		pestana(buzon, 0);
		AlertDialog aviso = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(aviso.isShowing());
		assertEquals(buzon.getString(R.string.alert_no_red_mensajes), shadowOf(aviso).getMessage().toString());
		assertEquals(AVILA + "\n", titulos(buzon));
	}

	@Test
	public void leerUnMensajeMuestraSuTextoLoMarcaLeidoYBajaElContador() throws Exception {
		MainActivity home = enCasa("curiosa");
		seguir("PV001");
		Mensajes buzon = abrirBuzon(home);
		leer(buzon, BIENVENIDA);

		assertTrue(Anfitrion.textos(lista(buzon)).contains("Gracias por seguirnos. Te avisaremos de cada novedad."));
		// Reading one of three leaves "2" unread, both in the local database and in the badge.
		assertEquals("2", MensajeAccesoBD.getMensajesNoLeidos());
		assertEquals("2", prefs().getString("badge", ""));
		// On the server ESTADO becomes 1 for the read message and stays 0 for an unread one.
		assertEquals(1, enServidor(BIENVENIDA).path("ESTADO").asInt());
		assertEquals(0, enServidor(CUPON).path("ESTADO").asInt());
	}

	@Test
	public void borrarUnMensajePideConfirmacionYSoloLoQuitaAlDecirSi() throws Exception {
		MainActivity home = enCasa("borradora");
		seguir("PV001");
		Mensajes buzon = abrirBuzon(home);

		// Answering no leaves all three messages in place.
		borrar(buzon, CUPON).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals(CATALOGO + "\n" + CUPON + "\n" + BIENVENIDA + "\n", titulos(buzon));

		AlertDialog pregunta = borrar(buzon, CUPON);
		assertEquals(buzon.getString(R.string.btn_msj_borrar), shadowOf(pregunta).getMessage().toString());
		pregunta.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Anfitrion.pasar(Duration.ofMillis(100));
		assertEquals(CATALOGO + "\n" + BIENVENIDA + "\n", titulos(buzon));
		// The local database also drops to two messages, not just the list shown.
		assertEquals(2, MensajeAccesoBD.listarMensajes().size());
	}

	@Test
	public void borrarLeidosQuitaSoloLosYaLeidos() throws Exception {
		MainActivity home = enCasa("ordenada");
		seguir("PV001");
		Mensajes buzon = abrirBuzon(home);
		// Only CATALOGO is read, so borrar_leidos should take away just that one.
		leer(buzon, CATALOGO);

		menu(buzon, R.id.borrar_leidos);
		assertEquals(CUPON + "\n" + BIENVENIDA + "\n", titulos(buzon));
		assertEquals(2, MensajeAccesoBD.listarMensajes().size());
	}

	@Test
	public void borrarTodosQuitaSoloLosDeLaPestanaVisible() throws Exception {
		MainActivity home = enCasa("limpia");
		seguir("PV001");
		Mensajes buzon = abrirBuzon(home);
		pestana(buzon, 1);

		// On tab 1 borrar_todos removes BIENVENIDA only, leaving "" there while tab 0 keeps the
		// other two.
		menu(buzon, R.id.borrar_todos);
		assertEquals("", titulos(buzon));
		pestana(buzon, 0);
		assertEquals(CATALOGO + "\n" + CUPON + "\n", titulos(buzon));
	}

	/** A push for message id reaches the app, whose service then posts its notification. */
	private static void avisar(Application app, String id) {
		// The broadcast mimics a push delivery carrying titulo, message and id extras; it is sent
		// ordered, matching how such messages are delivered.
		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
		push.addCategory("es.zentevia.los100primeros");
		push.putExtra("titulo", "Café El Ávila");
		push.putExtra("message", "Tienes un mensaje nuevo");
		push.putExtra("id", id);
		app.sendOrderedBroadcast(push, null);
		Anfitrion.esperar(() -> true);
		Intent servicio = shadowOf(app).getNextStartedService();
		// Robolectric records service starts without running them, so other queued services are
		// skipped until the push service's own intent is found.
		while (!GCMIntentServiceLos100.class.getName().equals(servicio.getComponent().getClassName())) {
			servicio = shadowOf(app).getNextStartedService();
		}
		// The push service is then created and run by hand with the recorded intent.
		Robolectric.buildService(GCMIntentServiceLos100.class, servicio).create().startCommand(0, 1);
	}

	@Test
	public void unPushAvisaConUnaNotificacionQueAbreElBuzon() throws Exception {
		MainActivity home = enCasa("avisada");
		Application app = RuntimeEnvironment.getApplication();
		// The badge is read before the push, since home may already show a count; "0" is used when
		// none is stored.
		int antes = Integer.parseInt(prefs().getString("badge", "0"));
		seguir("PV004");

		avisar(app, "m1");

		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Anfitrion.esperar(() -> shadowOf(nm).getNotification(GCMIntentServiceLos100.NOTIFICATION_ID) != null);
		Notification aviso = shadowOf(nm).getNotification(GCMIntentServiceLos100.NOTIFICATION_ID);
		// The notification text joins titulo and message with ": ", and it vibrates and plays the
		// default sound.
		assertEquals("Café El Ávila: Tienes un mensaje nuevo", aviso.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND, aviso.defaults);
		assertEquals(Integer.toString(antes + 1), prefs().getString("badge", ""));
		// Home's icon level follows the badge and rises by one.
		Anfitrion.esperar(() -> home.m.getItem(0).getIcon().getLevel() == antes + 1);

		// A second push before the first is opened: its notification opens the second message.
		avisar(app, "m2");
		// Both pushes post under the same NOTIFICATION_ID, so the second replaces the first and
		// the wait is for a different Notification object.
		Anfitrion.esperar(() -> shadowOf(nm).getNotification(GCMIntentServiceLos100.NOTIFICATION_ID) != aviso);
		// The shadow of the content PendingIntent gives back the intent it would start, whose
		// idmsj names the message to open.
		Intent abrir = shadowOf(shadowOf(nm).getNotification(GCMIntentServiceLos100.NOTIFICATION_ID).contentIntent).getSavedIntent();
		assertEquals("m2", abrir.getStringExtra("idmsj"));
		Mensajes buzon = (Mensajes) Anfitrion.lanzar(abrir);
		esperarLista(buzon);
		assertEquals(AVILA + "\n", titulos(buzon));
		// Opening the inbox from the notification clears that notification.
		assertNull(shadowOf(nm).getNotification(GCMIntentServiceLos100.NOTIFICATION_ID));
	}
}
