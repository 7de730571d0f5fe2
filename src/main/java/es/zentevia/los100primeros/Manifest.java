/*
 * Holds this package's custom permission names as string constants, one for cloud-to-device
 * messaging and one for maps.
 */
package es.zentevia.los100primeros;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE="es.zentevia.los100primeros.permission.C2D_MESSAGE";
		public static final String MAPS_RECEIVE="es.zentevia.los100primeros.permission.MAPS_RECEIVE";
	}
}
