/*
 * Screen where a first-time user picks a nick, an optional postal code and two role flags, or
 * recovers an earlier account. With network access, onCreate asks TusPromos.act whether an account
 * exists for the stored user code and offers to restore it. The OK menu action validates the form,
 * repeats that lookup if it has not already been made, and otherwise checks the nick with the
 * server: a free nick is kept, and a taken one leads to an offer of the server's candidate.
 * Accepted values go to TusPromos.usr and to the "configuracion" SharedPreferences, and
 * goToMainActivity runs only after those preferences commit. The fragment fills the static view
 * fields that the menu handler reads, so it must be inflated before OK is pressed.
 */
package es.zentevia.los100primeros_lib;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.localizacion.Pais;
import es.zentevia.los100primeros_lib.localizacion.PaisArrayAdapter;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_Nick;
import es.zentevia.los100primeros_lib.usuario.Usuario;

public class UserNameActivity extends ActionBarActivity {
	
	private static final String tag = UserNameActivity.class.getName();
	
	/**
	 * Static so the nested static fragment can assign them and the activity can read them; they
	 * point at the views of the fragment inflated last.
	 */
	protected static EditText et_nick_username;
	protected static EditText et_cp_username;
	protected static EditText et_amigo_username;
	protected static CheckBox cb_rol1;
	protected static CheckBox cb_rol2;
	protected static Spinner sp_pais_username;
	protected boolean validado=false;
	/**
	 * Set once an account has been found in onCreate or a lookup has been made from the OK action;
	 * while false, OK repeats the lookup before checking the nick.
	 */
	protected boolean checked=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//Establecemos referencia a esta actividad
		TusPromos.activity=this;

		//Establecemos el layout
		setContentView(R.layout.activity_user_name);
		
		//Tracker
		TusPromos.setTrackerScreen(this.getClass().getName());
		
		// Without network the form still loads, but the account lookup is skipped and alert 101 is
		// shown.
		if(TusPromos.ut.isNetworkAvailable()){
			if(!checked){
				// The server reply is used right away on this thread; null means no account is
				// stored for this user code.
				final Usuario usr = TusPromos.act.existeUsuario(TusPromos.usr.getCodigo());
				if(usr!=null){
					Log.i(tag, usr.toString());
					// Set only when an account is found, so a miss here lets the OK action look up
					// again.
					checked = true;
					AlertDialog.Builder builder = new AlertDialog.Builder(TusPromos.activity);
					builder.setPositiveButton(R.string.btn_si, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int id) {
							// Yes restores the found account, saves it, marks the first start as
							// done and leaves for the main screen; No only closes the dialog and
							// keeps the form.
							TusPromos.usr.saveUsuarioRecuperado(usr);
							TusPromos.usr.saveUsuarioToSharedPreferences();
							
							/*Se guarda en Shared Preferences el estado = 1 - sin primer arranque*/
							SharedPreferences mPreferences = TusPromos.applicationContext.getSharedPreferences("configuracion", MODE_PRIVATE);
							
							final SharedPreferences.Editor editor = mPreferences.edit();
							// primerarranque = 1 records that the first-start flow is finished.
							editor.putInt("primerarranque", 1);
							editor.commit();
							
							goToMainActivity();
							dialog.dismiss();
						}
					});
					builder.setNegativeButton(R.string.btn_no, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();							
						}
					});
					builder.setIcon(R.drawable.ic_launcher);
					builder.setTitle(R.string.app_name);
					builder.setMessage(R.string.lab_reinstalacion);
					AlertDialog dialog=builder.create();
					dialog.show();	
				}			
			}	
		}else{
			// Replaces the shared alert with code 101, so later code that shows TusPromos.alert
			// without a new message shows this one.
			TusPromos.alert = new Alerta(101, getText(R.string.alert_no_red_usuario).toString(), 2);
			TusPromos.alert.show();
		}
		
		//Si no hay estado guardado establecemos el fragment
		if (savedInstanceState == null) {
			setFragment();
		}
	}
	
	protected void setFragment(){
		Log.i(tag, "UserNameActivity setFragment");
		// The fragment goes into R.id.container of activity_user_name.
		getSupportFragmentManager().beginTransaction().add(R.id.container, new PlaceholderFragment()).commit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.user_name, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// Checks run in order: nick non-empty, then roles, then network. Each failure shows its
		// own alert (201 for nick or role, 101 for no network), and the event counts as handled
		// either way.
		if (id == R.id.username_ok) {
			
			// validado is true only while the nick is non-empty.
			validado = et_nick_username.getText().length()>0;
			
			if(validado){
				if(isValidarRol()){
					if(TusPromos.ut.isNetworkAvailable()){
						// Stays "" because the friend field is hidden and never read.
						String amigo="";
						final String cp;
						String cpAux ="";
						int rol1=0;
						int rol2=0;

						// An empty field leaves the postal code as "".
						if(et_cp_username.getText().length()>0){
							cpAux = et_cp_username.getText().toString();
						}
						// The null check covers layouts without this checkbox; an absent or
						// unchecked box leaves 0.
						if(cb_rol1!=null && cb_rol1.isChecked())
							rol1=1;
						if(cb_rol2!=null && cb_rol2.isChecked())
							rol2=1;
						
						// Final so the listeners below can capture it.
						cp = cpAux;
						if(!checked){
							
							// Set before the lookup, so later presses go straight to the nick
							// check even when no account was found.
							checked = true;
							final Usuario usr = TusPromos.act.existeUsuario(TusPromos.usr.getCodigo());
							if(usr!=null){
								AlertDialog.Builder builder = new AlertDialog.Builder(TusPromos.activity);
								builder.setPositiveButton(R.string.btn_si, new DialogInterface.OnClickListener() {
			
									@Override
									public void onClick(DialogInterface dialog, int id) {
										TusPromos.usr.saveUsuarioRecuperado(usr);
										TusPromos.usr.saveUsuarioToSharedPreferences();
										
										/*Se guarda en Shared Preferences el estado = 1 - sin primer arranque*/
										SharedPreferences mPreferences = TusPromos.applicationContext.getSharedPreferences("configuracion", MODE_PRIVATE);
										
										final SharedPreferences.Editor editor = mPreferences.edit();
										editor.putInt("primerarranque", 1);
										editor.commit();
										
										goToMainActivity();
										dialog.dismiss();
									}
								});
								builder.setNegativeButton(R.string.btn_no, new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();							
									}
								});
								builder.setIcon(R.drawable.ic_launcher);
								builder.setTitle(R.string.app_name);
								builder.setMessage(R.string.lab_reinstalacion);
								AlertDialog dialog=builder.create();
								dialog.show();	
							}
							else{
								// The nick is checked only when no earlier account exists; a null
								// reply shows the current TusPromos.alert unchanged.
								final Sinc_Respuesta_Nick srn = TusPromos.act.checkNick(et_nick_username.getText().toString()); 
								if(srn != null){
									SharedPreferences mPreferences = TusPromos.applicationContext.getSharedPreferences("configuracion", MODE_PRIVATE);
			
									final SharedPreferences.Editor editor = mPreferences.edit();
									
									// disponible == 1 means the typed nick is free. Values go into
									// the editor and TusPromos.usr at once, but the commit waits
									// until the confirmation is dismissed, and navigation happens
									// only if that commit succeeds.
									if(srn.getDisponible()==1){
										TusPromos.alert.setMsjServer(String.format(getString(R.string.alert_disponible_nick), et_nick_username.getText().toString()));
										editor.putString("nick", et_nick_username.getText().toString());
										TusPromos.usr.setNick(et_nick_username.getText().toString());
										editor.putString("amigo", amigo);
										editor.putString("codigopostal", cp);
										editor.putInt("rol1", rol1);
										editor.putInt("rol2", rol2);
										TusPromos.usr.setAmigo(amigo);
										TusPromos.usr.setCodigopostal(cp);
										TusPromos.usr.setRol1(rol1);
										TusPromos.usr.setRol2(rol2);
										TusPromos.alert.show();
										// getDialog gives the dialog that show() just opened, so
										// dismissing it commits and navigates.
										TusPromos.alert.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
											
											@Override
											public void onDismiss(DialogInterface dialog) {
												if(editor.commit()){
													UserNameActivity.this.goToMainActivity();
												}
											}
										});
									}
									else{
										// Copies of the non-final locals, so the anonymous
										// listener can capture them.
										final String amigofinal = amigo;
										final String cpfinal = cp;
										final int rol1final = rol1;
										final int rol2final = rol2;
										AlertDialog.Builder builder = new AlertDialog.Builder(TusPromos.activity);
										builder.setPositiveButton(R.string.btn_si, new DialogInterface.OnClickListener() {
				
											@Override
											public void onClick(DialogInterface dialog, int id) {
												dialog.dismiss();
												// The nick is taken: accepting saves the server's
												// candidate instead of the typed nick. Declining
												// saves nothing, and the user can edit the nick and
												// press OK again, which then takes the branch that
												// skips the account lookup.
												editor.putString("nick", srn.getCandidato());
												TusPromos.usr.setNick(srn.getCandidato());
												editor.putString("amigo", amigofinal);
												editor.putString("codigopostal", cpfinal);
												editor.putInt("rol1", rol1final);
												editor.putInt("rol2", rol2final);
												TusPromos.usr.setAmigo(amigofinal);
												TusPromos.usr.setCodigopostal(cpfinal);
												TusPromos.usr.setRol1(rol1final);
												TusPromos.usr.setRol2(rol2final);
												if(editor.commit()){
													UserNameActivity.this.goToMainActivity();
												}
											}
										});
										builder.setNegativeButton(R.string.btn_no, new DialogInterface.OnClickListener() {
											
											@Override
											public void onClick(DialogInterface dialog, int id) {
												dialog.dismiss();							
											}
										});
										builder.setIcon(R.drawable.ic_launcher);
										builder.setTitle(R.string.app_name);
										// The candidate is placed into the message's format
										// string, e.g. a "%s" becomes the suggested nick.
										builder.setMessage(String.format(getString(R.string.alert_no_disponible_nick), srn.getCandidato()));
										AlertDialog dialog=builder.create();
										dialog.show();										
									}
								}
								else{
									Log.i(tag, "Sinc_Respuesta_Nick NULL");
									// No new message is set, so whatever TusPromos.alert last held
									// is shown.
									TusPromos.alert.show();
								}
							}							
						}
						else{							
							// Reached once the lookup has been made; the nick is handled the same
							// way as above, without asking about an earlier account.
							final Sinc_Respuesta_Nick srn = TusPromos.act.checkNick(et_nick_username.getText().toString()); 
							if(srn != null){
								Log.i(tag, "Sinc_Respuesta_Nick NOT NULL");
								SharedPreferences mPreferences = TusPromos.applicationContext.getSharedPreferences("configuracion", MODE_PRIVATE);
		
								final SharedPreferences.Editor editor = mPreferences.edit();
								
								if(srn.getDisponible()==1){
									TusPromos.alert.setMsjServer(String.format(getString(R.string.alert_disponible_nick), et_nick_username.getText().toString()));
									editor.putString("nick", et_nick_username.getText().toString());
									TusPromos.usr.setNick(et_nick_username.getText().toString());
									editor.putString("amigo", amigo);
									editor.putString("codigopostal", cp);
									editor.putInt("rol1", rol1);
									editor.putInt("rol2", rol2);
									TusPromos.usr.setAmigo(amigo);
									TusPromos.usr.setCodigopostal(cp);
									TusPromos.usr.setRol1(rol1);
									TusPromos.usr.setRol2(rol2);
									TusPromos.alert.show();
									TusPromos.alert.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
										
										@Override
										public void onDismiss(DialogInterface dialog) {
											if(editor.commit()){
												UserNameActivity.this.goToMainActivity();
											}
										}
									});
								}
								else{
									final String amigofinal = amigo;
									final String cpfinal = cp;
									final int rol1final = rol1;
									final int rol2final = rol2;
									AlertDialog.Builder builder = new AlertDialog.Builder(TusPromos.activity);
									builder.setPositiveButton(R.string.btn_si, new DialogInterface.OnClickListener() {
			
										@Override
										public void onClick(DialogInterface dialog, int id) {
											dialog.dismiss();
											editor.putString("nick", srn.getCandidato());
											TusPromos.usr.setNick(srn.getCandidato());
											editor.putString("amigo", amigofinal);
											editor.putString("codigopostal", cpfinal);
											editor.putInt("rol1", rol1final);
											editor.putInt("rol2", rol2final);
											TusPromos.usr.setAmigo(amigofinal);
											TusPromos.usr.setCodigopostal(cpfinal);
											TusPromos.usr.setRol1(rol1final);
											TusPromos.usr.setRol2(rol2final);
											if(editor.commit()){
												UserNameActivity.this.goToMainActivity();
											}
										}
									});
									builder.setNegativeButton(R.string.btn_no, new DialogInterface.OnClickListener() {
										
										@Override
										public void onClick(DialogInterface dialog, int id) {
											dialog.dismiss();							
										}
									});
									builder.setIcon(R.drawable.ic_launcher);
									builder.setTitle(R.string.app_name);
									builder.setMessage(String.format(getString(R.string.alert_no_disponible_nick), srn.getCandidato()));
									AlertDialog dialog=builder.create();
									dialog.show();										
								}
							}
							else{
								Log.i(tag, "Sinc_Respuesta_Nick NULL");
								TusPromos.alert.show();
							}
						}
					}else{
						TusPromos.alert = new Alerta(101, getText(R.string.alert_no_red_usuario).toString(), 2);
						TusPromos.alert.show();
					}
				}
				else{
					TusPromos.alert = new Alerta(201, getText(R.string.lab_rol_no_ok).toString(), 2);
					TusPromos.alert.show();
				}
			}
			else{
				Log.i(tag, "Sinc_Respuesta_Nick NOT VALIDO");
				TusPromos.alert = new Alerta(201, getText(R.string.lab_nick_no_ok).toString(), 2);
				TusPromos.alert.show();
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Always true here; being protected, it can be overridden by a subclass, and returning false
	 * shows the 201 role alert.
	 */
	protected boolean isValidarRol(){
		return true;
	}
	
	/**
	 * A placeholder fragment containing a simple view.
	 */
	
	public static class PlaceholderFragment extends Fragment {

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			Log.i(tag, "onCreateView PlaceholderFragment");
			View rootView = inflater.inflate(R.layout.fragment_user_name, container, false);
			
	        // Assigns the activity's static fields that onOptionsItemSelected reads.
	        et_nick_username = (EditText) rootView.findViewById(R.id.et_nick_username);
	        et_nick_username.setOnKeyListener(new View.OnKeyListener() {
				
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					if (event.getAction() == KeyEvent.ACTION_DOWN) {
		            }
					return false;
				}
			});
	        
	        et_cp_username = (EditText) rootView.findViewById(R.id.et_cp_username);
	        
	        et_amigo_username = (EditText) rootView.findViewById(R.id.et_amigo_username);
	        //No se muestra el id del amigo
	        et_amigo_username.setVisibility(View.GONE);
	        
	        cb_rol1 = (CheckBox) rootView.findViewById(R.id.cb_rol1);
	        
	        cb_rol2 = (CheckBox) rootView.findViewById(R.id.cb_rol2);
	        
	        sp_pais_username=(Spinner) rootView.findViewById(R.id.sp_pais_username);
			// The spinner lists TusPromos.paises, loaded during application startup.
			PaisArrayAdapter paa = new PaisArrayAdapter(getActivity(),R.string.lab_pais,TusPromos.paises);
			paa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp_pais_username.setAdapter(paa);
			sp_pais_username.setEnabled(true);
			sp_pais_username.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
					/*Guardamos el codigo del pais seleccionado*/
					SharedPreferences mPreferences = TusPromos.applicationContext.getSharedPreferences("configuracion", MODE_PRIVATE);
					// Every selection, including the first one the spinner reports after the
					// adapter is set, commits the country code under "pais" at once, apart from
					// the OK action.
					Pais prov = (Pais) parent.getItemAtPosition(position);
					
					final SharedPreferences.Editor editor = mPreferences.edit();
					editor.putString("pais", prov.getCodigo());
					editor.commit();			
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
 				
			});
	        
			return rootView;
		}
	}

	protected void goToMainActivity(){
		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(intent);
		// finish takes this screen off the back stack, so Back from the main screen does not
		// return here.
		finish();
	}
	
	public class ExisteUsuario extends AsyncTask<Void, Void, Void>{
		
		private Usuario usr=null;

		@Override
		protected void onPreExecute() {
			checked = true;
		}

		@Override
		protected Void doInBackground(Void... params) {
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if(usr!=null){
				
			}
		}
		
	}
}
