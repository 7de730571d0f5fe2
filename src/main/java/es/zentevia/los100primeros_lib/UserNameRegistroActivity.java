/*
 * Runs the registration form where a user picks a nick and enters contact data, then registers
 * that user through the shared TusPromos helpers. onCreate may first offer to restore a user
 * already known for this device code, then adds PlaceholderFragment, whose onCreateView assigns
 * the static EditText fields that the activity reads later. Pressing the OK menu item validates
 * the fields and checks the nick with the server. The user is then registered under the typed
 * nick, or under a server-suggested candidate if the nick is taken. Profile values go into
 * TusPromos.usr at once, but into the "configuracion" preferences only when the confirmation alert
 * is dismissed, and MainActivity opens after a successful commit. The checked flag ties onCreate
 * and the OK handler together so the restore offer comes up at most once per activity instance.
 */
package es.zentevia.los100primeros_lib;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_Login;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_Nick;
import es.zentevia.los100primeros_lib.usuario.Usuario;

public class UserNameRegistroActivity extends ActionBarActivity {
	/**
	 * Log tag shared by the activity and the nested fragment, which can read it because it is
	 * static.
	 */
	private final static String tag = UserNameRegistroActivity.class.getName();
	/**
	 * These static fields are assigned in PlaceholderFragment.onCreateView and read by
	 * validarCampos and onOptionsItemSelected, so they only hold views after the fragment has
	 * inflated its layout.
	 */
	protected static EditText et_nick_username;
	protected static EditText et_cp_username;
	protected static EditText et_username_emp;
	protected static EditText et_username_pwd;
	protected static EditText et_username_contacto;
	protected static EditText et_username_tlf;
	protected static EditText et_username_email;
	
	/**
	 * Nick passed in the "nick" intent extra, or null when the extra is absent; a non-empty value
	 * is pre-filled and locked by the fragment.
	 */
	protected static String nick;
	
	/**
	 * Holds the result of the field check made on the latest OK press.
	 */
	protected boolean validado = false;
	/**
	 * Becomes true once the restore offer has been shown by onCreate, or once the first OK press
	 * has run the lookup; later presses skip straight to the nick check.
	 */
	protected boolean checked = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// TusPromos.activity is set to this instance because every AlertDialog.Builder in this
		// class uses it as its context.
		super.onCreate(savedInstanceState);
		
		TusPromos.activity = this;
		
		setContentView(R.layout.activity_user_name);
		
		TusPromos.setTrackerScreen(this.getClass().getName());
		
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(R.string.lab_registrate);
		
		Intent i = getIntent();
		// May be null; the fragment tests for null and empty before using it.
		nick = i.getStringExtra("nick");
		
		// The lookup for an existing user is only attempted with a network; without one, an alert
		// is shown and the form is still built below.
		if(TusPromos.ut.isNetworkAvailable()){

			if(!checked){
				
				// Offer to recover an already registered user for this device
				final Usuario usr = TusPromos.act.existeUsuario(TusPromos.usr.getCodigo());

				// A match for TusPromos.usr.getCodigo() leads to a yes/no dialog; "no" only
				// dismisses it and leaves the empty form in place.
				if(usr != null){
					Log.i(tag, usr.toString());
					
					// Setting the flag here means the OK handler will not repeat the restore
					// offer.
					checked = true;
					
					AlertDialog.Builder builder = new AlertDialog.Builder(TusPromos.activity);

					builder.setPositiveButton(R.string.btn_si, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							TusPromos.usr.saveUsuarioRecuperado(usr);
							TusPromos.usr.saveUsuarioToSharedPreferences();

							// Mode 0 is MODE_PRIVATE; primerarranque is committed synchronously so
							// it is stored before this activity finishes in goToMainActivity.
							SharedPreferences mPreferences = TusPromos.applicationContext.getSharedPreferences("configuracion", 0);
							SharedPreferences.Editor editor = mPreferences.edit();

							editor.putInt("primerarranque",1);
							editor.commit();

							goToMainActivity();

							dialog.dismiss();
						}
					});
					builder.setNegativeButton(R.string.btn_no, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.dismiss();
						}
					});
					builder.setIcon(R.drawable.ic_launcher); // attach alert dialog icon
					builder.setTitle(R.string.app_name); // attach the alert dialog title

					builder.setMessage(R.string.lab_reinstalacion);
					AlertDialog dialog = builder.create();
					dialog.show();
				}
			}
		} else{
			// Replaces the shared TusPromos.alert, so any later code that shows TusPromos.alert
			// shows this no-network message.
			TusPromos.alert = new Alerta(101,getText(R.string.alert_no_red_usuario).toString(),2);
			TusPromos.alert.show();
		}

		// On recreation the FragmentManager restores the fragment itself; adding one here as well
		// would stack a second form in the container.
		if (savedInstanceState == null) {
			setFragment();
		}
	}
	
	protected void setFragment() {
		Log.i(tag, "UserNameActivity setFragment");
		getSupportFragmentManager().beginTransaction()
				.add(R.id.container, new PlaceholderFragment()).commit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.user_name, menu);
		return true;
	}
	
	/**
	 * The required fields depend on the tipo_app string resource. "dist" needs nick, company,
	 * contact, phone, email and password; "los100" needs only nick, contact and email. For
	 * example, in los100 an empty phone still passes. Any other tipo_app value always yields
	 * false. The local variable hides the validado field, which only receives this result in
	 * onOptionsItemSelected.
	 */
	protected boolean validarCampos(){

		boolean validado = false;

		if(getString(R.string.tipo_app).equalsIgnoreCase("dist")){
			if((et_nick_username.getText().length() > 0)
					&& (et_username_emp.getText().length() > 0) 
					&& (et_username_contacto.getText().length() > 0) 
					&& (et_username_tlf.getText().length() > 0) 
					&& (et_username_email.getText().length() > 0) 
					&& (et_username_pwd.getText().length() > 0))
			{
				validado = true;
			}
		} else if(getString(R.string.tipo_app).equalsIgnoreCase("los100")){

			if((et_nick_username.getText().length() > 0) 
					&& (et_username_contacto.getText().length() > 0) 
					&& (et_username_email.getText().length() > 0))
			{
				validado = true;
			}
		}

		return validado;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		
		// Every path in this branch returns true, so the OK item is never passed on to super.
		if (id == R.id.username_ok) {
			
			// Every press checks the fields again, so a pass on an earlier press does not count.
			validado = validarCampos();
			
			if(validado){
				// isValidarRol returns true in this class, so this check only fails when a
				// subclass overrides it.
				if(isValidarRol()){
					if(TusPromos.ut.isNetworkAvailable()){

						// The postal code is optional and is stored as an empty string when left
						// blank.
						String cp = "";
						
						if(et_cp_username.getText().toString().length()>0){
							cp = et_cp_username.getText().toString();
						}

						// The first press after a creation that found no user runs the device
						// lookup again before anything else.
						if(!checked){
							checked = true;
							
							final Usuario usr = TusPromos.act.existeUsuario(TusPromos.usr.getCodigo());

							// When a user is found, only the restore offer is shown on this press.
							// Because checked is now true, the next press goes to the nick check
							// even if the user answered no.
							if(usr != null){
								AlertDialog.Builder builder = new AlertDialog.Builder(TusPromos.activity);

								builder.setPositiveButton(R.string.btn_si, new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {

										TusPromos.usr.saveUsuarioRecuperado(usr);
										TusPromos.usr.saveUsuarioToSharedPreferences();

										SharedPreferences mPreferences = TusPromos.applicationContext.getSharedPreferences("configuracion", 0);
										SharedPreferences.Editor editor = mPreferences.edit();

										editor.putInt("primerarranque",1);
										editor.commit();

										goToMainActivity();

										dialog.dismiss();
									}
								});
								builder.setNegativeButton(R.string.btn_no, new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.dismiss();
									}
								});
								builder.setIcon(R.drawable.ic_launcher); // attach alert dialog icon
								builder.setTitle(R.string.app_name); // attach the alert dialog title

								builder.setMessage(R.string.lab_reinstalacion);
								AlertDialog dialog = builder.create();
								dialog.show();

							} else {
								
								// A null response shows whatever TusPromos.alert currently holds,
								// with no new message set.
								final Sinc_Respuesta_Nick srn = TusPromos.act.checkNick(et_nick_username.getText().toString());

								if(srn != null){

									// Edits are buffered in this editor and committed only in the
									// dismiss listener further down. TusPromos.usr, however, is
									// updated right away.
									SharedPreferences mPreferences = TusPromos.applicationContext.getSharedPreferences("configuracion", 0);
									final SharedPreferences.Editor editor = mPreferences.edit();
								
									// Only a value of 1 counts as available; any other value takes
									// the candidate-nick path.
									if(srn.getDisponible() == 1){

										TusPromos.usr.setTipologin("C");
										editor.putString("tipologin", "C"); 

										editor.putString("nick", et_nick_username.getText().toString()); 
										TusPromos.usr.setNick(et_nick_username.getText().toString());
										

										// The postal code is written even when empty, while the
										// optional fields below are written only when non-empty,
										// so previously stored values for blank fields stay in
										// place.
										editor.putString("codigopostal", cp);
										
										if(et_username_emp.getText().length()>0){
											editor.putString("empresa", et_username_emp.getText().toString());
											TusPromos.usr.setEmpresa(et_username_emp.getText().toString());
										}
										if(et_username_contacto.getText().length()>0){
											editor.putString("contacto", et_username_contacto.getText().toString());
											TusPromos.usr.setContacto(et_username_contacto.getText().toString());
										}
										if(et_username_tlf.getText().length()>0){
											editor.putString("telefono", et_username_tlf.getText().toString());
											TusPromos.usr.setTelefono(et_username_tlf.getText().toString());
										}
										if(et_username_email.getText().length()>0){
											editor.putString("email", et_username_email.getText().toString());
											TusPromos.usr.setEmail(et_username_email.getText().toString());
										}
										
										
										TusPromos.usr.setCodigopostal(cp);
										// The password is set on TusPromos.usr but never put into
										// the preferences.
										TusPromos.usr.setPwd(et_username_pwd.getText().toString());

										// registroUsuario takes no arguments and is called only
										// after all the TusPromos.usr setters above have run.
										final Sinc_Respuesta_Login srl = TusPromos.act.registroUsuario();

										// When the response is null, no alert is shown and the
										// editor is never committed, so the preferences stay
										// unchanged even though TusPromos.usr was modified.
										if(srl != null){

											TusPromos.alert.setMsjServer(String.format(getString(R.string.alert_disponible_nick), et_nick_username.getText().toString()));

											editor.putInt("rol1", srl.getRol1());
											editor.putInt("rol2", srl.getRol2());
											TusPromos.usr.setRol1(srl.getRol1());
											TusPromos.usr.setRol2(srl.getRol2());


											editor.putInt("primerarranque",1);
											
											TusPromos.usr.setToken(srl.getToken());
											editor.putString("token", srl.getToken());
											
											TusPromos.alert.show();

											// The listener is attached after show(), using the
											// dialog that the shared alert returns. If commit()
											// returns false, the user stays on this screen.
											TusPromos.alert.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener(){

												@Override
												public void onDismiss(DialogInterface dialog) {

													if(editor.commit()) {
														goToMainActivity();
													}
												}
											});
										}

									}
									else{

										// Nick taken: offer the candidate nick suggested by the server
										final String cpfinal = cp;

										// cp is assigned twice, so it is not effectively final;
										// cpfinal is a final copy that the click listener can
										// capture.
										AlertDialog.Builder builder = new AlertDialog.Builder(TusPromos.activity);

										// Choosing "yes" runs the same registration steps as the
										// available-nick path, but with srn.getCandidato() as the
										// nick and in the success message.
										builder.setPositiveButton(R.string.btn_si, new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int id) {

												// The choice dialog is closed before registration so
												// that the success alert shown below is not stacked
												// under it.
												dialog.dismiss();

												TusPromos.usr.setTipologin("C");
												editor.putString("tipologin", "C"); 

												editor.putString("nick", srn.getCandidato()); 
												TusPromos.usr.setNick(srn.getCandidato());

												editor.putString("codigopostal", cpfinal);
												
												if(et_username_emp.getText().length()>0){
													editor.putString("empresa", et_username_emp.getText().toString());
													TusPromos.usr.setEmpresa(et_username_emp.getText().toString());
												}
												if(et_username_contacto.getText().length()>0){
													editor.putString("contacto", et_username_contacto.getText().toString());
													TusPromos.usr.setContacto(et_username_contacto.getText().toString());
												}
												if(et_username_tlf.getText().length()>0){
													editor.putString("telefono", et_username_tlf.getText().toString());
													TusPromos.usr.setTelefono(et_username_tlf.getText().toString());
												}
												if(et_username_email.getText().length()>0){
													editor.putString("email", et_username_email.getText().toString());
													TusPromos.usr.setEmail(et_username_email.getText().toString());
												}
												
												TusPromos.usr.setCodigopostal(cpfinal);
												TusPromos.usr.setPwd(et_username_pwd.getText().toString());

												final Sinc_Respuesta_Login srl = TusPromos.act.registroUsuario();

												if(srl != null){

													TusPromos.alert.setMsjServer(String.format(getString(R.string.alert_disponible_nick), srn.getCandidato()));

													editor.putInt("rol1", srl.getRol1());
													editor.putInt("rol2", srl.getRol2());
													TusPromos.usr.setRol1(srl.getRol1());
													TusPromos.usr.setRol2(srl.getRol2());

													editor.putInt("primerarranque",1);
													
													TusPromos.usr.setToken(srl.getToken());
													editor.putString("token", srl.getToken());
													
													TusPromos.alert.show();

													TusPromos.alert.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener(){

														@Override
														public void onDismiss(DialogInterface dialog) {

															if(editor.commit()) {
																goToMainActivity();
															}
														}
													});
												}
											}
										});
										// Choosing "no" leaves the form as it is, so the user can
										// type another nick and press OK again.
										builder.setNegativeButton(R.string.btn_no, new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int id) {
												dialog.dismiss();
											}
										});
										builder.setIcon(R.drawable.ic_launcher); // attach alert dialog icon
										builder.setTitle(R.string.app_name); // attach the alert dialog title

										// The candidate nick is formatted into the message so the
										// user sees which name "yes" will register.
										builder.setMessage(String.format(getString(R.string.alert_no_disponible_nick), srn.getCandidato()));
										AlertDialog dialog = builder.create();
										dialog.show();

									}
								} else{
									Log.i(tag, "Sinc_Respuesta_Nick NULL");
									TusPromos.alert.show();
								}
							}
						} else{

							// This branch repeats the nick check and registration of the
							// first-press path, for presses made after the restore lookup has
							// already run.
							final Sinc_Respuesta_Nick srn = TusPromos.act.checkNick(et_nick_username.getText().toString());

							if(srn != null){

								Log.i(tag, "Sinc_Respuesta_Nick NOT NULL");

								SharedPreferences mPreferences = TusPromos.applicationContext.getSharedPreferences("configuracion", 0);
								final SharedPreferences.Editor editor = mPreferences.edit();
								
								// As in the first-press path, a value of 1 means the typed nick is
								// registered as entered.
								if(srn.getDisponible() == 1){

									TusPromos.usr.setTipologin("C");
									editor.putString("tipologin", "C"); 

									editor.putString("nick", et_nick_username.getText().toString()); 
									TusPromos.usr.setNick(et_nick_username.getText().toString());

									editor.putString("codigopostal", cp);
									
									if(et_username_emp.getText().length()>0){
										editor.putString("empresa", et_username_emp.getText().toString());
										TusPromos.usr.setEmpresa(et_username_emp.getText().toString());
									}
									if(et_username_contacto.getText().length()>0){
										editor.putString("contacto", et_username_contacto.getText().toString());
										TusPromos.usr.setContacto(et_username_contacto.getText().toString());
									}
									if(et_username_tlf.getText().length()>0){
										editor.putString("telefono", et_username_tlf.getText().toString());
										TusPromos.usr.setTelefono(et_username_tlf.getText().toString());
									}
									if(et_username_email.getText().length()>0){
										editor.putString("email", et_username_email.getText().toString());
										TusPromos.usr.setEmail(et_username_email.getText().toString());
									}
									
									TusPromos.usr.setCodigopostal(cp);
									TusPromos.usr.setPwd(et_username_pwd.getText().toString());

									final Sinc_Respuesta_Login srl = TusPromos.act.registroUsuario();

									// The flow stops silently on a null registration response,
									// with nothing committed.
									if(srl != null){

										TusPromos.alert.setMsjServer(String.format(getString(R.string.alert_disponible_nick), et_nick_username.getText().toString()));

										editor.putInt("rol1", srl.getRol1());
										editor.putInt("rol2", srl.getRol2());
										TusPromos.usr.setRol1(srl.getRol1());
										TusPromos.usr.setRol2(srl.getRol2());

										editor.putInt("primerarranque",1);
										
										TusPromos.usr.setToken(srl.getToken());
										editor.putString("token", srl.getToken());
										
										TusPromos.alert.show();

										// Navigation waits for the user to dismiss the
										// confirmation and for the commit to succeed.
										TusPromos.alert.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener(){

											@Override
											public void onDismiss(DialogInterface dialog) {

												if(editor.commit()) {
													goToMainActivity();
												}
											}
										});
									}

								}
								else{

									// Nick taken: offer the candidate nick suggested by the server
									final String cpfinal = cp;

									// The builder uses TusPromos.activity as its context, which
									// onCreate set to this activity.
									AlertDialog.Builder builder = new AlertDialog.Builder(TusPromos.activity);

									builder.setPositiveButton(R.string.btn_si, new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int id) {

											dialog.dismiss();

											TusPromos.usr.setTipologin("C");
											editor.putString("tipologin", "C"); 

											editor.putString("nick", srn.getCandidato()); 
											TusPromos.usr.setNick(srn.getCandidato());

											editor.putString("codigopostal", cpfinal);
											
											if(et_username_emp.getText().length()>0){
												editor.putString("empresa", et_username_emp.getText().toString());
												TusPromos.usr.setEmpresa(et_username_emp.getText().toString());
											}
											if(et_username_contacto.getText().length()>0){
												editor.putString("contacto", et_username_contacto.getText().toString());
												TusPromos.usr.setContacto(et_username_contacto.getText().toString());
											}
											if(et_username_tlf.getText().length()>0){
												editor.putString("telefono", et_username_tlf.getText().toString());
												TusPromos.usr.setTelefono(et_username_tlf.getText().toString());
											}
											if(et_username_email.getText().length()>0){
												editor.putString("email", et_username_email.getText().toString());
												TusPromos.usr.setEmail(et_username_email.getText().toString());
											}
											
											TusPromos.usr.setCodigopostal(cpfinal);
											TusPromos.usr.setPwd(et_username_pwd.getText().toString());

											final Sinc_Respuesta_Login srl = TusPromos.act.registroUsuario();

											if(srl != null){

												TusPromos.alert.setMsjServer(String.format(getString(R.string.alert_disponible_nick), srn.getCandidato()));

												editor.putInt("rol1", srl.getRol1());
												editor.putInt("rol2", srl.getRol2());
												TusPromos.usr.setRol1(srl.getRol1());
												TusPromos.usr.setRol2(srl.getRol2());

												editor.putInt("primerarranque",1);
												
												TusPromos.usr.setToken(srl.getToken());
												editor.putString("token", srl.getToken());
												
												TusPromos.alert.show();

												TusPromos.alert.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener(){

													@Override
													public void onDismiss(DialogInterface dialog) {

														if(editor.commit()) {
															goToMainActivity();
														}
													}
												});
											}
										}
									});
									builder.setNegativeButton(R.string.btn_no, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
											dialog.dismiss();
										}
									});
									builder.setIcon(R.drawable.ic_launcher); // attach alert dialog icon
									builder.setTitle(R.string.app_name); // attach the alert dialog title

									builder.setMessage(String.format(getString(R.string.alert_no_disponible_nick), srn.getCandidato()));
									AlertDialog dialog = builder.create();
									dialog.show();

								}
							} else{
								Log.i(tag, "Sinc_Respuesta_Nick NULL");
								TusPromos.alert.show();
							}
						}
					} else{
						// The network is checked again on each press because it may have dropped
						// since onCreate.
						TusPromos.alert = new Alerta(101,getText(R.string.alert_no_red_usuario).toString(),2);
						TusPromos.alert.show();
					}
				}else{
					// This branch is reached only when a subclass overrides isValidarRol to return
					// false.
					TusPromos.alert = new Alerta(201,getText(R.string.lab_rol_no_ok).toString(),2);
					TusPromos.alert.show();
				}
			} else{
				// This branch is reached when validarCampos fails, meaning a required field is
				// empty.
				Log.i(tag, "Sinc_Respuesta_Nick NOT VALIDO");
				TusPromos.alert = new Alerta(201,getText(R.string.lab_nick_no_ok).toString(),2);
				TusPromos.alert.show();
			}

			return true;
		}
		
		// Up navigation closes this activity and then still falls through to super.
		if(id == android.R.id.home) {
			finish();
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Extension point for the role check in onOptionsItemSelected.
	 */
	protected boolean isValidarRol(){
		return true;
	}
	
	/**
	 * finish() removes this form from the back stack, so Back from MainActivity does not return to
	 * it.
	 */
	protected void goToMainActivity() {
		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(intent);
		
		finish();
	}

	/**
	 * The fragment is a static nested class with a public no-argument constructor so the
	 * FragmentManager can re-instantiate it on recreation. It publishes its views through the
	 * activity's static fields.
	 */
	public static class PlaceholderFragment extends Fragment {

		public PlaceholderFragment() {
			
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View rootView;
			
			Log.i(tag, "onCreateView PlaceholderFragment");

			rootView = inflater.inflate(R.layout.fragment_user_name_registro, container, false);
			
			et_nick_username = (EditText) rootView.findViewById(R.id.et_nick_username);
			et_nick_username.setOnKeyListener(new View.OnKeyListener() {

				@Override
				public boolean onKey(View v, int keyCode, KeyEvent e) {
					if(e.getAction() == KeyEvent.ACTION_DOWN){

						
					}
					
					// Returning false leaves every key event to the EditText's normal handling.
					return false;
				}
			});
			
			// When a nick arrived in the intent, the field is filled and disabled so that nick is
			// the one validated and sent.
			if(nick != null && nick.length() > 0){
				et_nick_username.setText(nick);
				et_nick_username.setEnabled(false);
			}
			
			et_cp_username = (EditText) rootView.findViewById(R.id.et_cp_username);
			et_username_emp = (EditText) rootView.findViewById(R.id.et_username_emp);
			et_username_pwd = (EditText) rootView.findViewById(R.id.et_username_pwd);
			et_username_contacto = (EditText) rootView.findViewById(R.id.et_username_contacto);
			et_username_tlf = (EditText) rootView.findViewById(R.id.et_username_tlf);
			et_username_email = (EditText) rootView.findViewById(R.id.et_username_email);
			
			TextView tv_ast_emp = (TextView) rootView.findViewById(R.id.tv_ast_emp);
			TextView tv_ast_tlf = (TextView) rootView.findViewById(R.id.tv_ast_tlf);
			
			// In los100 the company and phone fields are not required by validarCampos, so their
			// required-field markers are hidden to match.
			if(getString(R.string.tipo_app).equalsIgnoreCase("los100")){
				tv_ast_emp.setVisibility(View.GONE);
				tv_ast_tlf.setVisibility(View.GONE);
			}
			
			return rootView;
		}
	}

}
