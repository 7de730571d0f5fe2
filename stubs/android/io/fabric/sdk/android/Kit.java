// Stand-in for Fabric's Kit: no crash reporting service here; a kit is only a named part that
// Fabric.with starts.
package io.fabric.sdk.android;

public abstract class Kit {

	public abstract String getIdentifier();
}
