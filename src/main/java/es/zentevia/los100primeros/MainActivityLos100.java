/*
 * Subclasses the library MainActivity unchanged, adding only a logging tag.
 */
package es.zentevia.los100primeros;

import es.zentevia.los100primeros_lib.MainActivity;

public class MainActivityLos100 extends MainActivity {  

    private static final String tag = MainActivityLos100.class.getName();  

}
