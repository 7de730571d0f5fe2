package es.zentevia.los100primeros_lib;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.Timer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.EditText;

import host.Anfitrion;
import servidor.Servidor;

/** Runs each test against a fresh backend replacement, with the app's permissions granted. */
public abstract class ConServidor {

	protected final Servidor servidor = new Servidor();

	@Before
	public void arrancarServidor() throws Exception {
		servidor.start(0);
		TusPromos.applicationUri = "localhost:" + servidor.getPort();
	}

	@Before
	public void concederPermisos() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH);
	}

	/** The app's timers stop and its background work ends before the server stops. */
	@After
	public void pararServidor() {
		for (Timer t : TusPromos.timers) {
			t.cancel();
		}
		Anfitrion.calma();
		servidor.stop();
	}

	/** Starts the app from its launcher and follows it to the first screen it stays on. */
	protected static Activity arrancar() {
		Application app = RuntimeEnvironment.getApplication();
		Anfitrion.lanzar(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		Anfitrion.pasar(Duration.ofSeconds(2));
		Activity pantalla = Anfitrion.siguiente();
		while (pantalla.isFinishing()) {
			pantalla = Anfitrion.siguiente();
		}
		return pantalla;
	}

	/** A new user signs up with the nick on the nick screen and closes the confirmation. */
	protected static Activity registrarNick(String nick) {
		Activity pantalla = arrancar();
		((EditText) pantalla.findViewById(R.id.et_nick_username)).setText(nick);
		pantalla.onOptionsItemSelected(new RoboMenuItem(R.id.username_ok));
		Dialog confirmacion = ShadowDialog.getLatestDialog();
		confirmacion.dismiss();
		Anfitrion.esperar(() -> true);
		return Anfitrion.siguiente();
	}
}
