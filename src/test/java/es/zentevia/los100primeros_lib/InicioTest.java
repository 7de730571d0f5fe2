/*
 * Follows a new user from the launcher: the splash screen's dialog, its request for four
 * permissions, granting them, and MainActivity handing over at once to the nick form.
 * concederPermisos is overridden with an empty body, so no permission is granted before the test
 * runs.
 */
package es.zentevia.los100primeros_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;

import host.Anfitrion;

/** A new user starts the app from its launcher. */
@RunWith(RobolectricTestRunner.class)
public class InicioTest extends ConServidor {

	/** A new user has granted the app nothing yet. */
	@Override
	public void concederPermisos() {
	}

	@Test
	public void elNuevoUsuarioPasaPorLosPermisosHastaElFormularioDelNick() {
		Application app = RuntimeEnvironment.getApplication();
		// The package manager's launch intent starts the launcher activity the manifest declares,
		// asserted here to be SplashActivity.
		Activity splash = Anfitrion.lanzar(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		assertTrue(splash instanceof SplashActivity);

		AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
		// The dialog's positive button is what leads the splash to request permissions.
		dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Anfitrion.esperar(() -> shadowOf(splash).getLastRequestedPermission() != null);
		String[] pedidos = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
		assertEquals(4, pedidos.length);
		// Granting on the shadow application makes later permission checks pass, but Robolectric
		// does not call the activity back.
		shadowOf(app).grantPermissions(pedidos);
		int[] concedidos = new int[pedidos.length];
		java.util.Arrays.fill(concedidos, PackageManager.PERMISSION_GRANTED);
		// So the result is delivered by calling onRequestPermissionsResult directly, with every
		// requested permission marked as granted.
		splash.onRequestPermissionsResult(124, pedidos, concedidos);
		// The clock is moved two seconds on before the next screen is looked for.
		Anfitrion.pasar(Duration.ofSeconds(2));

		Activity main = Anfitrion.siguiente();
		assertTrue(main instanceof MainActivity);
		// MainActivity is already finishing when taken, since for a user without a nick it goes
		// straight on to the form.
		assertTrue(main.isFinishing());
		Activity nick = Anfitrion.siguiente();
		assertTrue(nick instanceof UserNameOpenActivity);
		Anfitrion.esperar(() -> nick.findViewById(R.id.et_nick_username) != null);
		assertTrue(nick.findViewById(R.id.et_nick_username).isShown());
		assertTrue(nick.findViewById(R.id.et_cp_username).isShown());
		assertTrue(nick.findViewById(R.id.sp_pais_username).isShown());
		// The user already has a non-empty code before the nick form is filled in.
		assertTrue(TusPromos.usr.getCodigo().length() > 0);
	}
}
