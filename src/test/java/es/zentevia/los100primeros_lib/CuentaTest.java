package es.zentevia.los100primeros_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;

import es.zentevia.los100primeros_lib.tutorial.TutorialActivity;
import android.content.Context;
import android.widget.GridView;

import host.Anfitrion;

/** Signing up, logging in and getting an account back. */
@RunWith(RobolectricTestRunner.class)
public class CuentaTest extends ConServidor {

	@Test
	public void unNuevoUsuarioSeRegistraConSuNickYVeLasOfertasDestacadas() {
		assertTrue(registrarNick("marta") instanceof MainActivity);
		assertTrue(Anfitrion.siguiente() instanceof TutorialActivity);
		Activity home = Anfitrion.volver();
		assertTrue(home instanceof MainActivity);
		assertEquals("marta", home.getSharedPreferences("configuracion", Context.MODE_PRIVATE).getString("nick", ""));
		GridView destacadas = (GridView) home.findViewById(R.id.gv_mis_promos);
		Anfitrion.esperar(() -> destacadas.getAdapter() != null && destacadas.getAdapter().getCount() > 0);
	}
}
