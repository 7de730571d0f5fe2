// Stand-in for the ZBar camera scanner's ZBarScannerActivity: the camera is a device that is not
// here. The screen (built in code) lets the person type the code that would be in front of the
// camera; OK returns it as the scan result, Back cancels (RESULT_CANCELED, no data).
package com.dm.zbar.android.scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.sourceforge.zbar.Symbol;

public class ZBarScannerActivity extends Activity {

	private static final String tag = ZBarScannerActivity.class.getName();

	private EditText etCodigo;
	// The symbol type reported with the result: the first mode asked for, QR when none.
	private int tipo = Symbol.QRCODE;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		int[] modos = getIntent().getIntArrayExtra(ZBarConstants.SCAN_MODES);
		if (modos != null && modos.length > 0) {
			tipo = modos[0];
		}

		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		ll.setPadding(padding, padding, padding, padding);

		TextView tvEtiqueta = new TextView(this);
		tvEtiqueta.setText("Escribe el código que tienes delante de la cámara");
		ll.addView(tvEtiqueta);

		etCodigo = new EditText(this);
		etCodigo.setSingleLine(true);
		ll.addView(etCodigo);

		Button btnOk = new Button(this);
		btnOk.setText(android.R.string.ok);
		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				devolverCodigo();
			}
		});
		ll.addView(btnOk);

		setContentView(ll);
	}

	private void devolverCodigo() {
		String codigo = etCodigo.getText().toString();
		Log.i(tag, "Scan " + codigo + " type " + tipo);
		Intent data = new Intent();
		data.putExtra(ZBarConstants.SCAN_RESULT, codigo);
		data.putExtra(ZBarConstants.SCAN_RESULT_TYPE, tipo);
		setResult(RESULT_OK, data);
		finish();
	}
}
