/*
 * Shows a splash layout, saves the user through TusPromos.usr, then opens MainActivity. Below API
 * 23 it saves at once and launches after a 2-second delay. From API 23 it checks four runtime
 * permissions, requests the missing ones (sometimes after an explanatory dialog) and resumes in
 * onRequestPermissionsResult. There, once location, phone state and storage are granted, the user
 * is saved and MainActivity launched. If one of those is denied, a dialog appears whose OK button
 * closes the splash.
 */
package es.zentevia.los100primeros_lib;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The splash screen
 *
 */
public  class SplashActivity extends Activity {

	private final static String tag = SplashActivity.class.getName();

	private final int REQUEST_CODE_ASK_PERMISSIONS = 123;
	/**
	 * Request code sent with every permission request made here, matched again in
	 * onRequestPermissionsResult.
	 */
	private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS =124;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(tag, "onCreate SplashActivity");
		TusPromos.activity = this;
		setContentView(R.layout.splash_screen);

		if (Build.VERSION.SDK_INT >= 23) {
			Log.i(tag, "Build.VERSION.SDK_INT >= 23");
			saveUsuarioWrapper();
		}
		else {
			Log.i(tag, "Build.VERSION.SDK_INT < 23");
			TusPromos.usr.saveUsuario();
			// saveUsuario runs first, then the launch is posted 2000 ms later so the splash layout
			// stays visible meanwhile.
			new Handler().postDelayed(new Runnable(){ public void run() {
				launchMainActivity();
			}
			}, 2000);
		}
	}

	/**
	 * Launch the Main Activity
	 */
	protected void launchMainActivity() {
		// finish() after startActivity takes the splash off the back stack, so Back from
		// MainActivity does not return here.
		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(intent);
		finish();
	}

	@TargetApi(23)
	private void saveUsuarioWrapper(){
		Log.i(tag, "saveUsuarioWrapper");
		// permissionsList gathers the permissions to request; permissionsNeeded gathers readable
		// labels for the dialog, one for each permission where addPermission returned false.
		List<String> permissionsNeeded = new ArrayList<String>();

		final List<String> permissionsList = new ArrayList<String>();
		if (!addPermission(permissionsList, Manifest.permission.ACCESS_FINE_LOCATION))
			permissionsNeeded.add("Acceso al GPS");
		if (!addPermission(permissionsList, Manifest.permission.READ_PHONE_STATE))
			permissionsNeeded.add(getString(R.string.perm_phone_state));

		if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
			permissionsNeeded.add("Acceso al almacenamiento para guardar ciertos archivos de configuración");
		if (!addPermission(permissionsList, Manifest.permission.BLUETOOTH))
			permissionsNeeded.add("Acceso al bluetooth para crear un identificador único");

		// An empty list means all four are granted, so the code saves and launches as on older
		// versions. Otherwise the request is made either after the dialog's OK or straight away.
		if (permissionsList.size() > 0) {
			if (permissionsNeeded.size() > 0) {
				// Need Rationale
				String message = "Necesitas permitir ";
				// With labels A and B the text becomes "Necesitas permitir  A, B": the first label
				// follows a space, each later one a comma and space.
				for(int i=0;i<permissionsNeeded.size();i++){
					if(i==0)
						message = message+" "+permissionsNeeded.get(i);
					else
						message = message+ ", "+permissionsNeeded.get(i);
				}
				showMessageOKCancel(message,
						new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
								REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
					}
				},true);
				// Returning leaves the flow to the dialog and then to onRequestPermissionsResult;
				// Cancel only dismisses the dialog and makes no request.
				return;
			}
			requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
					REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
			return;
		}
		TusPromos.usr.saveUsuario();
		new Handler().postDelayed(new Runnable(){ public void run() {
			launchMainActivity();
		}
		}, 2000);

	}

	@TargetApi(23)
	private boolean addPermission(List<String> permissionsList, String permission) {
		// An ungranted permission is added to the list, and the method returns false only when
		// shouldShowRequestPermissionRationale is also false; a granted permission, or one with a
		// rationale to show, returns true.
		if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
			permissionsList.add(permission);
			// Check for Rationale Option
			if (!shouldShowRequestPermissionRationale(permission))
				return false;
		}
		return true;
	}

	/**
	 * Show a dialog with the message, an OK button and, optionally, a Cancel button.
	 * @param message
	 * @param okListener
	 * @param isCancel
	 */
	private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener, boolean isCancel) {
		// isCancel adds a Cancel button with no listener, which only dismisses the dialog; without
		// it, OK is the sole button.
		if(isCancel)
			new AlertDialog.Builder(SplashActivity.this)
			.setMessage(message)
			.setPositiveButton("OK", okListener)
			.setNegativeButton("Cancel", null)
			.create()
			.show();
		else
			new AlertDialog.Builder(SplashActivity.this)
			.setMessage(message)
			.setPositiveButton("OK", okListener)
			.create()
			.show();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Log.i(tag, "onRequestPermissionsResult "+requestCode);
		switch (requestCode) {
			case REQUEST_CODE_ASK_PERMISSIONS:
				// Only grantResults[0] is read in this case.
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					TusPromos.usr.saveUsuario();
					launchMainActivity();
				}
				else {
					Toast.makeText(this, "Permisos denegados", Toast.LENGTH_SHORT).show();
				}
				return;
			case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS:
				// Each of the four starts as granted, so one left out of the request because it
				// was already granted is not counted as denied. The results then overwrite the
				// map; if permissions is empty, everything stays granted and the flow continues.
				Map<String, Integer> perms = new HashMap<String, Integer>();
				// Initial
				perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
				perms.put(Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);
				perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
				perms.put(Manifest.permission.BLUETOOTH, PackageManager.PERMISSION_GRANTED);
				// Fill with results
				for (int i = 0; i < permissions.length; i++)
					perms.put(permissions[i], grantResults[i]);
				// Check that all permissions were granted
				if (perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
						&& perms.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
						&& perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
						&& perms.get(Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED) {
					TusPromos.usr.saveUsuario();
					launchMainActivity();
				} else {
					
					// Denials are reported one at a time, in the order phone state, location,
					// storage; each dialog's OK finishes the splash without saving the user.
					if(perms.get(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ){
						String message = String.format(getString(R.string.perm_needed_denied),getString(R.string.app_name),getString(R.string.perm_phone_state));
						showMessageOKCancel(message,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										finish();
									}
								},false);
						Toast.makeText(this, "Es necesario ",
								Toast.LENGTH_SHORT).show();
					}else{
						if(perms.get(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
							String message = String.format(getString(R.string.perm_needed_denied),getString(R.string.app_name),"Acceso al GPS");
							showMessageOKCancel(message,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											finish();
										}
									},false);
						}else{
							if(perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
								String message = String.format(getString(R.string.perm_needed_denied),getString(R.string.app_name),"Acceso al almacenamiento para guardar ciertos archivos de configuración");
								showMessageOKCancel(message,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												finish();
											}
										},false);
							}else{
								// Reached only when the other three are granted, so a Bluetooth
								// denial on its own still saves the user and launches
								// MainActivity.
								if(perms.get(Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED &&
										perms.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
										perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
										perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
									TusPromos.usr.saveUsuario();
									launchMainActivity();
								}
							}
						}
					
					}
				}
				break;
			default:
				break;
		}
		// The REQUEST_CODE_ASK_PERMISSIONS case returns before this call; the other cases pass the
		// results to the superclass.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

}
