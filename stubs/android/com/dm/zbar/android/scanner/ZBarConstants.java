// Stand-in for the ZBar camera scanner's ZBarConstants: no camera scanner here; the names of the
// extras that ZBarScannerActivity reads and returns.
package com.dm.zbar.android.scanner;

public final class ZBarConstants {

	public static final String SCAN_MODES = "SCAN_MODES";
	public static final String SCAN_RESULT = "SCAN_RESULT";
	public static final String SCAN_RESULT_TYPE = "SCAN_RESULT_TYPE";
	public static final String ERROR_INFO = "ERROR_INFO";

	private ZBarConstants() {
	}
}
