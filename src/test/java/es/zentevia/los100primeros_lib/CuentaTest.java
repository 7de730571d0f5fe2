/*
 * Exercises the account flows end to end. Each test starts the app against the local server,
 * drives the nick, full-registration, login or reinstall screens, then checks the next activity,
 * the "configuracion" shared preferences and the server's own records. The private servidor helper
 * sends raw HTTP calls to the same backend, either to create another device's account before the
 * app starts or to read back what the app stored; perfil wraps it for device profiles. Dialog
 * texts are compared with the app's string resources, formatted with the nick the test expects.
 */
package es.zentevia.los100primeros_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayOutputStream;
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
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import es.zentevia.los100primeros_lib.tutorial.TutorialActivity;
import host.Anfitrion;

/** Signing up, logging in and getting an account back. */
@RunWith(RobolectricTestRunner.class)
public class CuentaTest extends ConServidor {

	@Test
	public void unNuevoUsuarioSeRegistraConSuNickYVeLasOfertasDestacadas() {
		assertTrue(registrarNick("marta") instanceof MainActivity);
		// After signup the app opens MainActivity and then the tutorial; volver returns from the
		// tutorial to home.
		assertTrue(Anfitrion.siguiente() instanceof TutorialActivity);
		Activity home = Anfitrion.volver();
		assertTrue(home instanceof MainActivity);
		// The empty default makes a missing nick fail the comparison instead of returning null.
		assertEquals("marta", home.getSharedPreferences("configuracion", Context.MODE_PRIVATE).getString("nick", ""));
		GridView destacadas = (GridView) home.findViewById(R.id.gv_mis_promos);
		// The featured grid fills asynchronously, so the test waits for a non-empty adapter
		// instead of asserting a count.
		Anfitrion.esperar(() -> destacadas.getAdapter() != null && destacadas.getAdapter().getCount() > 0);
	}

	@Test
	public void unNickConEspacioYEnneLlegaAlServidorTalCual() {
		assertTrue(registrarNick("Begoña Ruiz") instanceof MainActivity);
		// Reading the profile back from the server shows that the space and the ñ survived the
		// request, not just the local preference.
		assertEquals("Begoña Ruiz", perfil(TusPromos.usr.getCodigo()).path("NICK").asText());
	}

	@Test
	public void conUnNickYaUsadoElUsuarioAceptaElQueLeProponeElServidor() throws Exception {
		// Another device takes "marta" first, so the app's nick check finds it already used.
		servidor("POST", "login", "{\"CODIGO\":\"otro-movil\",\"NICK\":\"marta\",\"TIPOLOGIN\":\"A\"}");
		Activity nick = arrancar();
		((EditText) nick.findViewById(R.id.et_nick_username)).setText("marta");
		nick.onOptionsItemSelected(new RoboMenuItem(R.id.username_ok));

		AlertDialog candidato = (AlertDialog) ShadowDialog.getLatestDialog();
		// The dialog must name the alternative the server proposes, marta1 in this case.
		assertEquals(nick.getString(R.string.alert_no_disponible_nick, "marta1"), mensaje(candidato));
		// Accepting the proposal registers the suggested nick instead of the typed one.
		candidato.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Anfitrion.esperar(() -> true);

		assertTrue(Anfitrion.siguiente() instanceof MainActivity);
		SharedPreferences prefs = preferencias();
		assertEquals("marta1", prefs.getString("nick", ""));
		assertEquals(1, prefs.getInt("primerarranque", 0));
		// DISPONIBLE 0 from the server shows that marta1 is now taken by this registration.
		assertEquals(0, servidor("GET", "nick/marta1", null).get("DISPONIBLE").asInt());
	}

	@Test
	public void elRegistroCompletoPideLosCamposObligatoriosYCreaUnaCuentaConContrasena() throws Exception {
		Activity nick = arrancar();
		((EditText) nick.findViewById(R.id.et_nick_username)).setText("lucia");
		// The typed nick is carried into the registration screen, where it is shown but can no
		// longer be edited.
		nick.findViewById(R.id.tv_quiero_reg).performClick();
		Activity registro = Anfitrion.siguiente();
		assertTrue(registro instanceof UserNameRegistroActivity);
		EditText campoNick = (EditText) registro.findViewById(R.id.et_nick_username);
		assertEquals("lucia", campoNick.getText().toString());
		assertFalse(campoNick.isEnabled());

		((EditText) registro.findViewById(R.id.et_username_contacto)).setText("Lucía Pérez");
		((EditText) registro.findViewById(R.id.et_username_pwd)).setText("secreto");
		// The first submit leaves the e-mail empty, so the app must refuse with the lab_nick_no_ok
		// dialog.
		registro.onOptionsItemSelected(new RoboMenuItem(R.id.username_ok));
		Anfitrion.esperar(() -> true);
		Dialog falta = ShadowDialog.getLatestDialog();
		assertEquals(registro.getString(R.string.lab_nick_no_ok), mensaje(falta));
		falta.dismiss();

		((EditText) registro.findViewById(R.id.et_username_email)).setText("lucia@example.com");
		registro.onOptionsItemSelected(new RoboMenuItem(R.id.username_ok));
		Anfitrion.esperar(() -> true);
		Dialog bienvenida = ShadowDialog.getLatestDialog();
		assertEquals(registro.getString(R.string.alert_disponible_nick, "lucia"), mensaje(bienvenida));
		bienvenida.dismiss();
		Anfitrion.esperar(() -> true);

		assertTrue(Anfitrion.siguiente() instanceof MainActivity);
		SharedPreferences prefs = preferencias();
		assertEquals("lucia", prefs.getString("nick", ""));
		// Password accounts are stored with login type C, while the nick-only server calls in
		// these tests use A.
		assertEquals("C", prefs.getString("tipologin", ""));
		assertEquals("lucia@example.com", prefs.getString("email", ""));
		// Logging in from another device with the same nick and password shows the password was
		// stored; the token it returns must equal the app's saved token.
		JsonNode sesion = servidor("POST", "login",
				"{\"CODIGO\":\"otro-movil\",\"NICK\":\"lucia\",\"PWD\":\"secreto\",\"TIPOLOGIN\":\"C\"}");
		assertEquals(prefs.getString("token", ""), sesion.get("TOKEN").asText());
	}

	@Test
	public void alReinstalarRecuperaLaCuentaQueElServidorConocePorSuDispositivo() throws Exception {
		// An account is created under this device's own unique id before the app runs, so the app
		// sees a device the server already knows.
		JsonNode anterior = servidor("POST", "login", "{\"CODIGO\":\"" + TusPromos.ut.generarIdUnico()
				+ "\",\"NICK\":\"pedro\",\"TIPOLOGIN\":\"A\",\"CODIGOPOSTAL\":\"28001\"}");
		Activity nick = arrancar();
		// The nick screen still opens, but the reinstall dialog is shown on top of it.
		assertTrue(nick instanceof UserNameOpenActivity);

		AlertDialog recuperar = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(nick.getString(R.string.lab_reinstalacion), mensaje(recuperar));
		recuperar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Anfitrion.esperar(() -> true);

		assertTrue(Anfitrion.siguiente() instanceof MainActivity);
		SharedPreferences prefs = preferencias();
		assertEquals("pedro", prefs.getString("nick", ""));
		assertEquals("28001", prefs.getString("codigopostal", ""));
		// A token equal to the earlier server login's shows the old account was recovered and no
		// new one was created.
		assertEquals(anterior.get("TOKEN").asText(), prefs.getString("token", ""));
	}

	@Test
	public void elUsuarioEntraConSuContrasenaTrasEquivocarse() throws Exception {
		// Registers lucia with password secreto from another device, so only the login screen can
		// bring the account here.
		servidor("POST", "registro", "{\"CODIGO\":\"otro-movil\",\"NICK\":\"lucia\",\"PWD\":\"secreto\",\"TIPOLOGIN\":\"C\"}");
		Activity nick = arrancar();
		nick.findViewById(R.id.tv_tengo_usr_pass).performClick();
		Activity login = Anfitrion.siguiente();
		assertTrue(login instanceof UserNameLoginActivity);
		TextView error = (TextView) login.findViewById(R.id.msgError);
		android.view.View boton = login.findViewById(R.id.btn_login);

		((EditText) login.findViewById(R.id.editTxtUser)).setText("lucia");
		((EditText) login.findViewById(R.id.editTxtPassword)).setText("otra");
		boton.performClick();
		// A wrong password puts the error text in msgError; the button must stay enabled so the
		// user can retry.
		Anfitrion.esperar(() -> error.getText().length() > 0);
		assertEquals(login.getString(R.string.login_conex_no_valido), error.getText().toString());
		assertTrue(boton.isEnabled());

		((EditText) login.findViewById(R.id.editTxtPassword)).setText("secreto");
		boton.performClick();
		// The login screen finishing marks a successful login.
		Anfitrion.esperar(login::isFinishing);
		assertTrue(Anfitrion.siguiente() instanceof MainActivity);
		Anfitrion.calma();
		Application app = RuntimeEnvironment.getApplication();
		// Drains the queued started intents; if any of them targets MainActivity the test fails,
		// so home is not opened a second time.
		for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
			assertFalse(i.toString(), new ComponentName(app, MainActivity.class).equals(i.getComponent()));
		}
		SharedPreferences prefs = preferencias();
		assertEquals("lucia", prefs.getString("nick", ""));
		assertEquals(1, prefs.getInt("primerarranque", 0));
		assertFalse(prefs.getString("token", "").isEmpty());
	}

	@Test
	public void alVolverAlInicioElDispositivoEnviaSuIdentificadorDePushAlServidor() throws Exception {
		registrarNick("marta");
		Anfitrion.siguiente();
		Anfitrion.volver();
		// The code is read once here, because the wait condition below calls perfil on every
		// check.
		String codigo = TusPromos.usr.getCodigo();
		// First waits for a push id to be saved in preferences, then for the server profile's PUSH
		// field to match it.
		Anfitrion.esperar(() -> !preferencias().getString("registration_id", "").isEmpty());
		String regid = preferencias().getString("registration_id", "");
		Anfitrion.esperar(() -> regid.equals(perfil(codigo).path("PUSH").asText()));
	}

	private static SharedPreferences preferencias() {
		// Reads the same "configuracion" preference file the app writes, through the app's own
		// context.
		return TusPromos.applicationContext.getSharedPreferences("configuracion", Context.MODE_PRIVATE);
	}

	private static String mensaje(Dialog dialogo) {
		// Reads the platform's standard message view, which holds an AlertDialog's message text.
		return ((TextView) dialogo.findViewById(android.R.id.message)).getText().toString();
	}

	private JsonNode perfil(String codigo) {
		try {
			return servidor("GET", "dispositivos/" + codigo, null);
		} catch (IOException e) {
			// Turning IOException into AssertionError lets perfil be called inside wait lambdas
			// such as the push test's.
			throw new AssertionError(e);
		}
	}

	/** What another device (or the server's own state) gives: a call to the backend, its JSON answer. */
	private JsonNode servidor(String metodo, String ruta, String cuerpo) throws IOException {
		// The URL uses the server's actual port; unlike EstablecimientosTest.servidorDice, no user
		// headers are sent.
		HttpURLConnection conn = (HttpURLConnection) new URL(
				"http://localhost:" + servidor.getPort() + "/index.php/v1/api/" + ruta).openConnection();
		// Caches are off so that repeated calls see the server's current state.
		conn.setUseCaches(false);
		conn.setRequestMethod(metodo);
		// A null body sends no request body at all, as for the GET calls.
		if (cuerpo != null) {
			conn.setDoOutput(true);
			try (OutputStream os = conn.getOutputStream()) {
				// The body is encoded as ISO-8859-1, so non-ASCII characters such as ñ are sent as
				// single bytes.
				os.write(cuerpo.getBytes(StandardCharsets.ISO_8859_1));
			}
		}
		// Any status other than 200 fails the test, with the route as the message.
		assertEquals(ruta, 200, conn.getResponseCode());
		// Responses are read as gzip, so a reply that is not compressed would throw here.
		try (InputStream in = new GZIPInputStream(conn.getInputStream())) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			in.transferTo(bytes);
			// The collected bytes are decoded as UTF-8 before Jackson parses them.
			return new ObjectMapper().readTree(bytes.toString(StandardCharsets.UTF_8));
		}
	}
}
