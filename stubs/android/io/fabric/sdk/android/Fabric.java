// Stand-in for Fabric: no crash reporting service here; with() only records the app and writes
// the kits it starts to the log.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

	private static final String tag = Fabric.class.getName();

	private static Fabric instancia;

	private final String paquete;
	private final Kit[] kits;

	private Fabric(String paquete, Kit[] kits) {
		this.paquete = paquete;
		this.kits = kits;
	}

	public static synchronized Fabric with(Context context, Kit... kits) {
		if (instancia == null) {
			instancia = new Fabric(context.getPackageName(), kits);
			for (Kit kit : instancia.kits) {
				Log.i(tag, "Started " + kit.getIdentifier() + " for " + instancia.paquete);
			}
		}
		return instancia;
	}
}
