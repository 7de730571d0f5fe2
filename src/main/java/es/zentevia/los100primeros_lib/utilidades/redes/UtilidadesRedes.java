package es.zentevia.los100primeros_lib.utilidades.redes;

import es.zentevia.los100primeros_lib.TusPromos;

/**
 * Abre las páginas de la app en las redes sociales (menú de la pantalla principal). Se abren como
 * web: si la app de la red social está instalada y atiende esas direcciones, Android la abre en
 * lugar del navegador.
 */
public class UtilidadesRedes {

	private static final String URL_FACEBOOK = "https://www.facebook.com/ofertasexample";
	private static final String URL_TWITTER = "https://twitter.com/ofertasexample";
	private static final String URL_GPLUS = "https://plus.google.com/+ofertasexample";

	public static void launchFacebook() {
		TusPromos.ut.goToWeb(URL_FACEBOOK);
	}

	public static void launchTwitter() {
		TusPromos.ut.goToWeb(URL_TWITTER);
	}

	public static void launchGplus() {
		TusPromos.ut.goToWeb(URL_GPLUS);
	}
}
