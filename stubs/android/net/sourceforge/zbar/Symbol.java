// Stand-in for ZBar's Symbol: no ZBar library here; the symbol type that the app asks the scanner
// for.
package net.sourceforge.zbar;

public class Symbol {

	public static final int QRCODE = 64;
}
