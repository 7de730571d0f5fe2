package host;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import es.zentevia.los100primeros_lib.TusPromos;
import servidor.Servidor;

/**
 * The start, as a user starts the app: the backend replacement listens on the port that
 * R.string.uri names, the app runs under Robolectric from its launcher with its permissions
 * granted, and the first screen a new user gets is printed and drawn to target/arranque.png.
 * Run it with: mvn test -Dtest=Arranque
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Arranque {

	@Test
	public void arrancar() throws Exception {
		Servidor servidor = new Servidor();
		String uri = TusPromos.applicationUri;
		servidor.start(Integer.parseInt(uri.substring(uri.lastIndexOf(':') + 1)));
		try {
			Application app = RuntimeEnvironment.getApplication();
			shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH);
			Anfitrion.lanzar(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
			Anfitrion.pasar(Duration.ofSeconds(2));
			Activity pantalla = Anfitrion.siguiente();
			while (pantalla.isFinishing()) {
				pantalla = Anfitrion.siguiente();
			}
			Anfitrion.esperar(() -> true);
			File png = new File("target", "arranque.png");
			png.getParentFile().mkdirs();
			Anfitrion.guardarPng(pantalla, png);
			System.out.println("== " + pantalla.getClass().getSimpleName() + ": " + pantalla.getTitle());
			System.out.print(Anfitrion.textos(pantalla.getWindow().getDecorView()));
			System.out.println("== picture: " + png.getAbsolutePath());
		} finally {
			servidor.stop();
		}
	}
}
