/*
 * Shows a help screen with two controls: a button that closes it, and a checkbox whose every
 * change is written at once as an int flag, 1 when checked and 0 when not, under
 * no_mostrar_est_help in the private configuracion preferences.
 */
package es.zentevia.los100primeros_lib.tutorial;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;

public class AyudaActivity extends Activity {

	private final static String tag= AyudaActivity.class.getName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ayuda);
		TusPromos.setTrackerScreen(getClass().getName());

		Button btn_entendido_help = (Button) findViewById(R.id.btn_entendido_help);
		CheckBox cb_no_volver_help = (CheckBox) findViewById(R.id.cb_no_volver_help);
		
		btn_entendido_help.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		cb_no_volver_help.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The file is opened through TusPromos.applicationContext under the same name
				// Usuario uses. Each toggle rewrites the flag, so it holds the last state even if
				// the screen is left by Back rather than the button.
				SharedPreferences mPreferences = TusPromos.applicationContext.getSharedPreferences("configuracion", Context.MODE_PRIVATE);
				Editor editor = mPreferences.edit();
				if (isChecked) {
					Log.i(tag, "no_mostrar_est_help = 1");
					editor.putInt("no_mostrar_est_help", 1);
				}
				else {
					Log.i(tag, "no_mostrar_est_help = 0");
					editor.putInt("no_mostrar_est_help", 0);
				}
				// commit applies the put and writes it to disk before the listener returns.
				editor.commit();
			}
		});
	}
}
