/*
 * Runs the first-run screen where a user either recovers an account already known to the server or
 * claims a nick, with an optional postal code, for an anonymous login of type "A". onCreate checks
 * the network and asks TusPromos.act.existeUsuario for the stored user code; if a user comes back,
 * it offers to restore it. PlaceholderFragment builds the form and stores its widgets in static
 * fields, which the OK menu handler reads. OK then runs a nick check, a login, and then writes the
 * token, roles and postal code to the "configuracion" preferences before MainActivity starts.
 * TusPromos statics (activity, act, usr, alert, ut) and the checked flag are shared by all these
 * steps.
 */
package es.zentevia.los100primeros_lib;

import android.app.AlertDialog;
import android.content.Context;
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.localizacion.Pais;
import es.zentevia.los100primeros_lib.localizacion.PaisArrayAdapter;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_Login;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_Nick;
import es.zentevia.los100primeros_lib.usuario.Usuario;

public class UserNameOpenActivity extends ActionBarActivity {
	/**
	 * Assigned by PlaceholderFragment.onCreateView, which can reach them only because they are
	 * static; onOptionsItemSelected and goToRegistro read them, so the fragment view must exist
	 * before the OK item is used.
	 */
	protected static EditText et_nick_username;
	protected static EditText et_cp_username;
	protected static Spinner sp_pais_username;
	
	/**
	 * Holds whether the nick field was non-empty at the last OK press; nothing else reads it.
	 */
	protected boolean validado = false;
	/**
	 * Marks that the server lookup for an existing user has been done. onCreate sets it only when
	 * a user was found; the first OK press sets it before looking up. Either way, later presses
	 * skip the lookup and go straight to the nick check.
	 */
	protected boolean checked = false;
	
	private static final String	 tag					= UserNameOpenActivity.class.getName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before any dialog is built, because every AlertDialog.Builder here takes
		// TusPromos.activity as its context.
		TusPromos.activity = this;		
		setContentView(R.layout.activity_user_name);
		 ActionBar actionBar =  getSupportActionBar();
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setIcon(R.drawable.ic_launcher);
    	
		// Without network no lookup happens; an Alerta with code 101 is shown and the form is
		// still added below.
		if(TusPromos.ut.isNetworkAvailable()){
			if(!checked){
				//Antes de insertar un usuario nuevo, comprobamos si ya existia en el servidor					
				final Usuario usr = TusPromos.act.existeUsuario(TusPromos.usr.getCodigo());
				
				// A non-null user means the server already knows this device's user code. "Yes"
				// restores it and leaves for MainActivity, while "No" just closes the dialog and
				// leaves the form usable.
				if (usr!=null){
					Log.i(tag,usr.toString());
					checked = true;
					AlertDialog.Builder builder = new AlertDialog.Builder(TusPromos.activity);
					builder.setPositiveButton(R.string.btn_si, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id)	{
							Log.i(tag,"Usuario recuperado " + usr.toString());
							TusPromos.usr.saveUsuarioRecuperado(usr);
							TusPromos.usr.saveUsuarioToSharedPreferences();
							
							// primerarranque = 1 is written with commit(), which is synchronous,
							// so the flag is stored before MainActivity is started.
							SharedPreferences mPreferences = TusPromos.applicationContext.getSharedPreferences("configuracion", Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = mPreferences.edit();
							editor.putInt("primerarranque",1);
							editor.commit();
							
							goToMainActivity();
							dialog.dismiss();
						}
					});				
					builder.setNegativeButton(R.string.btn_no, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id)	{
							dialog.dismiss();
						}
					});
					builder.setIcon(R.drawable.ic_launcher);
					builder.setTitle(R.string.app_name);	
					builder.setMessage(R.string.lab_reinstalacion);
					AlertDialog dialog = builder.create();
					dialog.show();
				}
			}
		}else{
			TusPromos.alert = new Alerta(101,getText(R.string.alert_no_red_usuario).toString(),2);
			TusPromos.alert.show();
		}
		
		// Only on a fresh start; after recreation the fragment manager restores the existing
		// fragment, and adding another would stack a second form into R.id.container.
		if (savedInstanceState == null) {
			setFragment();
		}
	}
	
	protected void setFragment() {
		Log.i(tag,"UserNameActivity setFragment");
		TusPromos.setTrackerScreen(getClass().getName());
		getSupportFragmentManager().beginTransaction().add(R.id.container,new PlaceholderFragment()).commit();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.user_name, menu);
		return true;
	}
	
	/**
	 * Only the username_ok item is handled here; every path through it returns true, and other
	 * items go to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {		
		if (item.getItemId() == R.id.username_ok) {
			// validado is recomputed on every OK press from the current contents of the nick field.
			validado = et_nick_username.getText().length()>0;
			if(validado){
				if(isValidarRol()){
					//Antes de insertar un usuario nuevo, comprobamos si ya existia en el servidor
					if(TusPromos.ut.isNetworkAvailable()){
				
						// The postal code is optional: an empty field leaves cp as "", which is
						// still stored under "codigopostal" on success.
						String cp = "";
						if (et_cp_username.getText().toString().length()>0){
							cp = et_cp_username.getText().toString();
						}
			
						// checked is set before the lookup, so even when no user is found the next
						// press takes the else branch, which calls checkNick directly.
						if(!checked){
							checked=true;
							final Usuario usr = TusPromos.act.existeUsuario(TusPromos.usr.getCodigo());
							
							if (usr!=null){								
								AlertDialog.Builder builder = new AlertDialog.Builder(TusPromos.activity);
								builder.setPositiveButton(R.string.btn_si, new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id)	{
										TusPromos.usr.saveUsuarioRecuperado(usr);
										TusPromos.usr.saveUsuarioToSharedPreferences();
										
										SharedPreferences mPreferences = TusPromos.applicationContext.getSharedPreferences("configuracion", Context.MODE_PRIVATE);
										SharedPreferences.Editor editor = mPreferences.edit();
										editor.putInt("primerarranque",1);
										editor.commit();
										
										goToMainActivity();
										dialog.dismiss();
									}
								});				
								builder.setNegativeButton(R.string.btn_no, new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id)	{
										dialog.dismiss();
									}
								});
								builder.setIcon(R.drawable.ic_launcher);
								builder.setTitle(R.string.app_name);	
								builder.setMessage(R.string.lab_reinstalacion);
								AlertDialog dialog = builder.create();
								dialog.show();
							}else{							
								// A null response means the nick check got no answer; the
								// currently held TusPromos.alert is shown again and nothing is
								// saved.
								final Sinc_Respuesta_Nick srn = TusPromos.act.checkNick(et_nick_username.getText().toString());
								if(srn!=null){
									// One editor is shared by the listeners below; values are only
									// staged on it and persist when commit() runs later.
									final SharedPreferences.Editor editor = TusPromos.applicationContext
											.getSharedPreferences("configuracion",
													Context.MODE_PRIVATE).edit();
					
									// disponible == 1 means the typed nick is free and is used as
									// is. Any other value makes the dialog offer
									// srn.getCandidato() instead.
									if(srn.getDisponible()==1){
										TusPromos.usr.setTipologin("A");
										editor.putString("tipologin", "A");								
										editor.putString("nick", et_nick_username.getText().toString());
										TusPromos.usr.setNick(et_nick_username.getText().toString());
										
										// If loginUsuario returns null, the staged values are
										// never committed and no dialog appears. TusPromos.usr
										// still keeps the new nick and login type in memory.
										Sinc_Respuesta_Login srl = TusPromos.act.loginUsuario();
										if(srl!=null){
											Log.i(tag,"token obtenido");
											// The success message is put into the existing
											// TusPromos.alert rather than a new Alerta, so that
											// alert must already exist at this point.
											TusPromos.alert.setMsjServer(String.format(getString(R.string.alert_disponible_nick), et_nick_username.getText().toString()));
											TusPromos.usr.setToken(srl.getToken());
													
											editor.putString("token", srl.getToken());
											editor.putString("codigopostal", cp);
											editor.putInt("rol1",srl.getRol1());
											editor.putInt("rol2",srl.getRol2());
											TusPromos.usr.setCodigopostal(cp);
											TusPromos.usr.setRol1(srl.getRol1());
											TusPromos.usr.setRol2(srl.getRol2());
											editor.putInt("primerarranque",1);

											TusPromos.alert.show();
											// The commit is deferred until the alert is dismissed.
											// MainActivity opens only if commit() returns true, so
											// a failed write leaves the user on this screen.
											TusPromos.alert.getDialog().setOnDismissListener( new DialogInterface.OnDismissListener() {
												@Override
												public void onDismiss(DialogInterface arg0) {
												if(editor.commit()){					
													goToMainActivity();
												}
												}
											}
											);
										}	
									}else{									
										AlertDialog.Builder builder = new AlertDialog.Builder(TusPromos.activity);
										// A final copy is needed because cp is reassigned above
										// and the anonymous listener can only capture a final
										// local.
										final String cpfinal = cp;
										builder.setPositiveButton(R.string.btn_si, new DialogInterface.OnClickListener() {
											// Accepting the server's candidate repeats the login
											// flow with that nick. Here the commit and navigation
											// happen straight away, with no confirmation alert in
											// between.
											public void onClick(DialogInterface dialog, int id)	{
												dialog.dismiss();
												TusPromos.usr.setTipologin("A");
												editor.putString("tipologin", "A");								
												editor.putString("nick", srn.getCandidato());
												TusPromos.usr.setNick(srn.getCandidato());
												
												Sinc_Respuesta_Login srl = TusPromos.act.loginUsuario();
												if(srl!=null){
													Log.i(tag,"token obtenido");
													TusPromos.usr.setToken(srl.getToken());
													
													editor.putString("token", srl.getToken());
													editor.putString("codigopostal", cpfinal);
													editor.putInt("rol1",srl.getRol1());
													editor.putInt("rol2",srl.getRol2());
													editor.putInt("primerarranque",1);
													
													TusPromos.usr.setCodigopostal(cpfinal);
													TusPromos.usr.setRol1(srl.getRol1());
													TusPromos.usr.setRol2(srl.getRol2());									
																					
													if(editor.commit()){
														goToMainActivity();
														
													}
												}
											}
										});				
										builder.setNegativeButton(R.string.btn_no, new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int id)	{
												dialog.dismiss();
											}
										});
										builder.setIcon(R.drawable.ic_launcher);
										builder.setTitle(R.string.app_name);	
										builder.setMessage(String.format(getString(R.string.alert_no_disponible_nick),srn.getCandidato()));
										AlertDialog dialog = builder.create();
										dialog.show();
									}
								}else{									
									Log.i(tag,"Sinc_Respuesta_Nick NULL");
									TusPromos.alert.show();
								}
							}
						}else{
							// Reached on every press after the first (checked already true): the
							// same nick and login flow as above, without the existing-user lookup.
							final Sinc_Respuesta_Nick srn = TusPromos.act.checkNick(et_nick_username.getText().toString());
							if(srn!=null){
								Log.i(tag,"Sinc_Respuesta_Nick NOT NULL");
								final SharedPreferences.Editor editor = TusPromos.applicationContext
										.getSharedPreferences("configuracion",
												Context.MODE_PRIVATE).edit();
				
								// As above, 1 means the typed nick is available; the message is
								// formatted with the typed nick before the token is stored.
								if(srn.getDisponible()==1){
									TusPromos.usr.setTipologin("A");
									editor.putString("tipologin", "A");								
									editor.putString("nick", et_nick_username.getText().toString());
									TusPromos.usr.setNick(et_nick_username.getText().toString());

									Sinc_Respuesta_Login srl = TusPromos.act.loginUsuario();
									if(srl!=null){
										Log.i(tag,"token obtenido");
										TusPromos.alert.setMsjServer(String.format(getString(R.string.alert_disponible_nick), et_nick_username.getText().toString()));
										TusPromos.usr.setToken(srl.getToken());
												
										editor.putString("token", srl.getToken());
										editor.putString("codigopostal", cp);
										editor.putInt("rol1",srl.getRol1());
										editor.putInt("rol2",srl.getRol2());
										editor.putInt("primerarranque",1);
										TusPromos.usr.setCodigopostal(cp);
										TusPromos.usr.setRol1(srl.getRol1());
										TusPromos.usr.setRol2(srl.getRol2());

										TusPromos.alert.show();
										// As in the first branch, preferences are committed only
										// when the alert closes, and MainActivity opens only if
										// that commit succeeds.
										TusPromos.alert.getDialog().setOnDismissListener( new DialogInterface.OnDismissListener() {
											@Override
											public void onDismiss(DialogInterface arg0) {
											if(editor.commit()){							
												goToMainActivity();
											}
											}
										}
										);
									}								
								}else{
									// Captured for the listener below, since cp is not final.
									final String cpfinal = cp;
									AlertDialog.Builder builder = new AlertDialog.Builder(TusPromos.activity);
									builder.setPositiveButton(R.string.btn_si, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id)	{
											dialog.dismiss();
											TusPromos.usr.setTipologin("A");
											editor.putString("tipologin", "A");								
											editor.putString("nick", srn.getCandidato());
											TusPromos.usr.setNick(srn.getCandidato());
											
											Sinc_Respuesta_Login srl = TusPromos.act.loginUsuario();
											if(srl!=null){
												Log.i(tag,"token obtenido");
												TusPromos.usr.setToken(srl.getToken());
										
												editor.putString("token", srl.getToken());
												editor.putString("codigopostal", cpfinal);
												editor.putInt("rol1",srl.getRol1());
												editor.putInt("rol2",srl.getRol2());
												editor.putInt("primerarranque",1);
												TusPromos.usr.setCodigopostal(cpfinal);
												TusPromos.usr.setRol1(srl.getRol1());
												TusPromos.usr.setRol2(srl.getRol2());
																				
												if(editor.commit()){
													goToMainActivity();										
												}
											}
										}
									});				
									builder.setNegativeButton(R.string.btn_no, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id)	{
											dialog.dismiss();
										}
									});
									builder.setIcon(R.drawable.ic_launcher);
									builder.setTitle(R.string.app_name);					
									builder.setMessage(String.format(getString(R.string.alert_no_disponible_nick),srn.getCandidato()));
									// The candidate dialog is skipped when the activity is already
									// finishing, for example after goToMainActivity, so no window
									// is attached to a closing activity.
									if(!isFinishing())
										builder.create().show();
								}
							}else{
								Log.i(tag,"Sinc_Respuesta_Nick NULL");
								TusPromos.alert.show();
							}
						}
				
					}else{
						// Same no-network alert as in onCreate, code 101; no server call is made.
						TusPromos.alert = new Alerta(101,getText(R.string.alert_no_red_usuario).toString(),2);
						TusPromos.alert.show();
					}
				}else{
					// Code 201 with the role message; with isValidarRol as defined here this
					// branch is not reached.
					TusPromos.alert = new Alerta(201,getText(R.string.lab_rol_no_ok).toString(),2);
					TusPromos.alert.show();
				}
			}else{
				Log.i(tag,"Sinc_Respuesta_Nick NOT VALIDO");
				// An empty nick gets alert code 201; no server call is made and checked is left
				// unchanged.
				TusPromos.alert = new Alerta(201,getText(R.string.lab_nick_no_ok).toString(),2);
				TusPromos.alert.show();
			}
			
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Hook that always passes here; a subclass can override it to block the OK flow before any
	 * server call.
	 */
	protected boolean isValidarRol(){
		return true;
	}
	
	/**
	 * The nick extra is added only when the field has text, so the registration screen gets no
	 * "nick" key for an empty field.
	 */
	protected void goToRegistro(){
		Intent intent  =  new Intent(this,UserNameRegistroActivity.class);	
		if(et_nick_username.getText()!=null && et_nick_username.getText().length()>0){
			intent.putExtra("nick", et_nick_username.getText().toString());
		}					
		startActivity(intent);
	}
	
	protected void goToLogin(){
		Intent intent  =  new Intent(this,UserNameLoginActivity.class);
		startActivity(intent);
	}

	/**
	 * finish() removes this screen from the back stack, so pressing back in MainActivity does not
	 * return to the nick form.
	 */
	protected void goToMainActivity() {		
		Log.i(tag,"goToMainActivity UserNameOpen Distribuidor");
		Intent newintent = new Intent(getApplicationContext(),MainActivity.class);	
		startActivity(newintent);
		
		this.finish();
	}
	
	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {
		
		/**
		 * Fragment-side copies of the activity's navigation, using getActivity() as the Intent
		 * context; they are wired to the two text links in onCreateView.
		 */
		protected void goToRegistro(){
			Intent intent  =  new Intent(getActivity(),UserNameRegistroActivity.class);
			if(et_nick_username.getText()!=null && et_nick_username.getText().length()>0){
				intent.putExtra("nick", et_nick_username.getText().toString());
			}							
			startActivity(intent);
		}
		
		protected void goToLogin(){
			Intent intent  =  new Intent(getActivity(),UserNameLoginActivity.class);
			startActivity(intent);
		}

		/**
		 * Besides inflating the view, this assigns the activity's static widget fields; until it
		 * runs, those fields hold whatever an earlier instance left, or null.
		 */
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			Log.i(tag,"onCreateView PlaceholderFragment");
			View rootView = inflater.inflate(R.layout.fragment_user_name, container, false);
			et_nick_username = (EditText) rootView.findViewById(R.id.et_nick_username);
			
			// Returns false for every key, so typing is handled normally; the ACTION_DOWN check
			// currently does nothing.
			et_nick_username.setOnKeyListener(new View.OnKeyListener() {		
			    public boolean onKey(View v, int keyCode, KeyEvent event) {
			        if(event.getAction() == KeyEvent.ACTION_DOWN) {
			        }
			        return false;
			    }
			});
			
			et_cp_username = (EditText) rootView.findViewById(R.id.et_cp_username);
			
			TextView tv_tengo_usr_pass = (TextView) rootView.findViewById(R.id.tv_tengo_usr_pass);
			TextView tv_quiero_reg = (TextView) rootView.findViewById(R.id.tv_quiero_reg);
			
			tv_tengo_usr_pass.setOnClickListener(new View.OnClickListener() {					
				@Override
				public void onClick(View arg0) {
					goToLogin();
				}
			});
			tv_quiero_reg.setOnClickListener(new View.OnClickListener() {					
				@Override
				public void onClick(View arg0) {					
					goToRegistro();
				}
			});
			
			sp_pais_username = (Spinner) rootView.findViewById(R.id.sp_pais_username);
			
			// The layout may lack the country spinner; when it is absent no country is ever
			// written by this screen.
			if(sp_pais_username!=null){
				// Options come from the shared TusPromos.paises list, shown with the lab_pais
				// label resource.
				PaisArrayAdapter paa = new PaisArrayAdapter(getActivity(),R.string.lab_pais,TusPromos.paises);
				paa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				sp_pais_username.setAdapter(paa);
				sp_pais_username.setEnabled(true);
				// Each selection writes the chosen Pais code under "pais" in "configuracion" at
				// once, independent of the OK flow.
				sp_pais_username.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {				
						SharedPreferences mPreferences = TusPromos.applicationContext
								.getSharedPreferences("configuracion",
										Context.MODE_PRIVATE);
						
						Pais prov = (Pais) parent.getItemAtPosition(position);						
						
						SharedPreferences.Editor editor = mPreferences.edit();							
						editor.putString("pais", prov.getCodigo() );												
						editor.commit(); 
					}
	
					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}					
				});
			}	
			return rootView;
		}
	}

}
