/*
 * Drives a shop's extra content screens against the local server. Each test gets a shop screen
 * from CartillasTest.tienda for a user and shop code, clicks one of its buttons, then checks the
 * next activity, the grid or list that activity fills, or the intent it hands to another app. The
 * rejilla helper serves both the catalogue and the survey screens, which share one grid id and one
 * progress-bar id. Started intents are read from the application shadow in the order the app asked
 * for them.
 */
package es.zentevia.los100primeros_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import es.zentevia.los100primeros_lib.catalogos.CatalogosActivity;
import es.zentevia.los100primeros_lib.encuestas.EncuestasActivity;
import es.zentevia.los100primeros_lib.establecimientos.EstablecimientosActivity;
import es.zentevia.los100primeros_lib.multimedia.MultimediaFullScreenActivity;
import es.zentevia.los100primeros_lib.noticias.NoticiaActivity;
import es.zentevia.los100primeros_lib.noticias.NoticiasActivity;

import host.Anfitrion;

/** What a shop publishes besides offers: news, the picture carousel, catalogues and surveys. */
@RunWith(RobolectricTestRunner.class)
public class ContenidosTest extends ConServidor {

	@Before
	public void procesoNuevo() throws Exception {
		CartillasTest.nuevoArranque();
	}

	/** Opens a grid screen (catalogues or surveys) and waits for its grid. */
	private static GridView rejilla(Activity pantalla) {
		GridView gv = (GridView) pantalla.findViewById(R.id.gv_cat);
		// The grid is read only once the progress bar is GONE; reading it earlier could find an
		// empty adapter and make the count assertions fail.
		Anfitrion.esperar(() -> pantalla.findViewById(R.id.pb_cat).getVisibility() == View.GONE);
		Anfitrion.calma();
		// Robolectric does not lay out adapter views by itself, so populateItems creates the child
		// rows that getChildAt(0) and Anfitrion.textos need.
		shadowOf(gv).populateItems();
		return gv;
	}

	@Test
	public void lasNoticiasDeUnaTiendaSeguidaSeListanYSeLeen() {
		EstablecimientosActivity tienda = CartillasTest.tienda("irene", "PV002");
		CartillasTest.seguir(tienda);
		tienda.findViewById(R.id.btn_view_noticias).performClick();
		Activity noticias = Anfitrion.siguiente();
		assertTrue(noticias instanceof NoticiasActivity);
		ListView lista = (ListView) noticias.findViewById(android.R.id.list);
		// The adapter is set only after the news has loaded, so the test waits for it before
		// counting rows.
		Anfitrion.esperar(() -> lista.getAdapter() != null);
		Anfitrion.calma();
		shadowOf(lista).populateItems();
		// Shop PV002 is expected to have exactly one news item once the user follows it.
		assertEquals(1, lista.getAdapter().getCount());
		assertTrue(Anfitrion.textos(lista).contains("Abrimos terraza en Canet"));

		// Clicking the first row opens its detail screen, which Anfitrion.siguiente then returns.
		lista.getChildAt(0).performClick();
		Activity noticia = Anfitrion.siguiente();
		assertTrue(noticia instanceof NoticiaActivity);
		// The description view may not exist yet when the screen opens, so the test waits for it
		// before reading texts.
		Anfitrion.esperar(() -> noticia.findViewById(R.id.tv_view_descrip) != null);
		String textos = Anfitrion.textos(noticia.getWindow().getDecorView());
		assertTrue(textos, textos.contains("desayunos en la terraza"));
	}

	@Test
	public void unaImagenDelCarruselDeLaTiendaSeAbreAPantallaCompleta() {
		EstablecimientosActivity tienda = CartillasTest.tienda("hugo", "PV003");
		ViewPager pager = (ViewPager) tienda.findViewById(R.id.pager);
		// Waits for both an adapter and at least one page view; without a child, getChildAt(0)
		// would return null.
		Anfitrion.esperar(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
		pager.getChildAt(0).performClick();
		// getNextStartedActivity returns the intent the app asked for without running the
		// full-screen activity, so its extras can be checked directly.
		Intent abierta = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MultimediaFullScreenActivity.class.getName(), abierta.getComponent().getClassName());
		// At least two image entries are required; the exact count is left open.
		assertTrue(abierta.getParcelableArrayListExtra("urlimage").size() >= 2);
	}

	@Test
	public void unCatalogoDeLaTiendaSeDescargaYSeAbreEnUnVisorDePdf() {
		EstablecimientosActivity tienda = CartillasTest.tienda("olga", "PV003");
		tienda.findViewById(R.id.btn_view_catalogo).performClick();
		Activity catalogos = Anfitrion.siguiente();
		assertTrue(catalogos instanceof CatalogosActivity);
		GridView gv = rejilla(catalogos);
		assertEquals(1, gv.getAdapter().getCount());
		assertTrue(Anfitrion.textos(gv).contains("Catálogo de temporada"));

		gv.getChildAt(0).performClick();
		// The viewer intent appears only after the catalogue download, so peek polls without
		// consuming it and the get below takes it.
		Anfitrion.esperar(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent visor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, visor.getAction());
		assertEquals("application/pdf", visor.getType());
		// The data URI points at the downloaded file, and a length above zero shows that bytes
		// were written.
		assertTrue(new File(visor.getData().getPath()).length() > 0);
	}

	@Test
	public void unaEncuestaDeLaTiendaSeAbreEnElNavegador() {
		EstablecimientosActivity tienda = CartillasTest.tienda("sara", "PV004");
		tienda.findViewById(R.id.btn_view_encuestas).performClick();
		Activity encuestas = Anfitrion.siguiente();
		assertTrue(encuestas instanceof EncuestasActivity);
		GridView gv = rejilla(encuestas);
		assertEquals(1, gv.getAdapter().getCount());
		assertTrue(Anfitrion.textos(gv).contains("Encuesta del café"));

		gv.getChildAt(0).performClick();
		// No wait is needed here, because the survey opens as soon as the row is clicked.
		Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		// Only the end of the URL is compared, because the host part carries the server's random
		// port.
		assertTrue(web.getDataString(), web.getDataString().endsWith("/ficheros/encuesta.html"));
	}

	@Test
	public void unaTiendaSinNoticiasCatalogosNiEncuestasLoAvisa() {
		// The same shop PV002 lists one news item in the news test after being followed; here it
		// is not followed, and each button only gives a toast.
		EstablecimientosActivity tienda = CartillasTest.tienda("tomas", "PV002");
		tienda.findViewById(R.id.btn_view_catalogo).performClick();
		assertEquals(tienda.getString(R.string.alert_notif_no_catalogo), ShadowToast.getTextOfLatestToast());
		tienda.findViewById(R.id.btn_view_encuestas).performClick();
		assertEquals(tienda.getString(R.string.alert_notif_no_encuestas), ShadowToast.getTextOfLatestToast());
		tienda.findViewById(R.id.btn_view_noticias).performClick();
		assertEquals(tienda.getString(R.string.alert_notif_no_noticias), ShadowToast.getTextOfLatestToast());
		// Null shows that none of the three clicks asked for an activity.
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
	}
}
