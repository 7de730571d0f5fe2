/*
 * Shows a login form in a fragment and signs the user in after first getting a push registration
 * result. When the button is tapped with both fields filled, the fragment registers two broadcast
 * receivers, one for a message action and one for an error action, and then starts the Play
 * Services check through GCMClass. The first broadcast to arrive unregisters both receivers,
 * stores the push value (an empty string on error) and calls loguear. loguear sends the login
 * request; a non-null response stores the token and roles, sets a start-up flag and opens
 * MainActivity. The views are kept in static fields so the fragment's listeners and methods can
 * share them.
 */
package es.zentevia.los100primeros_lib;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import es.zentevia.los100primeros_lib.GCM.GCMClass;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Login;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_Login;

public class UserNameLoginActivity extends ActionBarActivity {

	protected boolean validado=false; 
	protected boolean checked=false ;
	
	/**
	 * Static view references are reassigned each time the fragment inflates its layout, so they
	 * always point at the most recently created login form.
	 */
	protected static EditText et_nick_username;
	protected static EditText editTxtPassword;

	protected static CheckBox cb_mostrar_pass;
	protected static Button  btnLogin;
	
	protected static TextView  txtMsgErr;

	private final static String tag = UserNameLoginActivity.class.getName();
     
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		

	    // Stores this activity in a static field of TusPromos before the layout is inflated.
	    TusPromos.activity=this;
    	setContentView(R.layout.activity_user_name);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(R.string.lab_accede_a);
		
		 // The fragment is added only on first creation; after recreation the fragment manager
		 // restores it, and adding it again would put a second copy into the container.
		 if (savedInstanceState == null) {
			 setFragment();
		 }
	}
	
	/**
	 * Records the screen for tracking and then attaches the login fragment to the container.
	 */
	protected void setFragment() {
		
		/////////////////GA Analytics
	    TusPromos.setTrackerScreen(this.getClass().getName());//Identificamos la vista en Google Analytics
		//////////////////////////////////
		
		getSupportFragmentManager().beginTransaction()
		.add(R.id.container, new PlaceholderFragment()).commit();
	}
	
	/**
	 * A placeholder fragment containing the login view.
	 */
	public static class PlaceholderFragment extends Fragment {

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.login, container,
					false);

		    
		    et_nick_username=(EditText)rootView.findViewById(R.id.editTxtUser);
		    editTxtPassword=(EditText)rootView.findViewById(R.id.editTxtPassword);
		    		    
		    
		    btnLogin=(Button)rootView.findViewById(R.id.btn_login);
		    txtMsgErr=(TextView)rootView.findViewById(R.id.msgError);
		    		    
		    cb_mostrar_pass=(CheckBox)rootView.findViewById(R.id.cb_mostrar_pass);
		    cb_mostrar_pass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					
					// Changing the input type can move the cursor, so the selection end is saved
					// here and restored after the switch.
					int posCursor=editTxtPassword.getSelectionEnd();
					
					if(isChecked){
						
						//password visible
						editTxtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					}else{
						
						//password invisible
						editTxtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
					}
					editTxtPassword.setSelection(posCursor);
				}
			});
		    
		    
		    
		    
		    
		    btnLogin.setOnClickListener(
				new View.OnClickListener(){
				
				public void onClick(final View v)
				{
					
					Log.i(tag,"btnLogin onclick");
					// Disabled to block repeated submits. The dialog's OK button or a failed login
					// re-enables it, and a successful login finishes the activity.
					v.setEnabled(false);
					if(et_nick_username.getText().toString().length() > 0  && editTxtPassword.getText().toString().length() > 0){//User | Pwd
						
						setNotification();

					}else{//En caso de que alguno de los campos esté en blanco
				    	//////////////////////
	                    final android.app.AlertDialog alert =new android.app.AlertDialog.Builder(getActivity()).create();
		        	    
		        	    LayoutInflater inflater  = (getActivity()).getLayoutInflater();
		        	    View v1=inflater.inflate(R.layout.popuptxtencuesta, null);
		        	    alert.setView(v1);
		        	    
		        	    // The dialog cannot be cancelled, so its OK button is the only way to
		        	    // close it, and that button is what re-enables the login button.
		        	    alert.setInverseBackgroundForced (true);
		        	    alert.setIcon(R.drawable.icon);
		                alert.setTitle(R.string.app_name);
		                
		             
		        	    alert.setCancelable(false);
		        	    
		        	    TextView text=(TextView)v1.findViewById(R.id.TextView01);
		        	    text.setText(getText(R.string.login_msg_err));
		                
		                Button boton1=(Button)v1.findViewById(R.id.btn1popup);
		                boton1.setText(getText(R.string.btn_ok));
		        	    boton1.setOnClickListener(
		        	        new View.OnClickListener()
		        	        {
		        	            public void onClick(View v1) {
		        	            	//re-enable the login button
		        	            	v.setEnabled(true);
		        	                alert.cancel();
		        	            }
		        	        }
		        	    );
		        	    
		        	   
		        	   alert.show();
		        	   
					   // Hides the soft keyboard for both fields so the dialog is not covered.
					   InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					   imm.hideSoftInputFromWindow(et_nick_username.getWindowToken(), 0);
					   imm.hideSoftInputFromWindow(editTxtPassword.getWindowToken(), 0);
					}
	
				}	
			});
		    
		    
		    return rootView;
	    }
		
		  /**
		   * Handles the push message broadcast by reading the "message" extra, then continues the
		   * login.
		   */
		  protected final BroadcastReceiver mHandleMessageReceiver =
		            new BroadcastReceiver() {
		        @Override
		        public void onReceive(Context context, Intent intent) {
		            
		        	String newMessage = intent.getExtras().getString("message");
		        	
		        	TusPromos.lw.writeStringLog("LoginPrincipal BroadcastReceiver:mHandleMessageReceiver:", "onReceive:" +newMessage);
		        	// Both receivers are removed so the other one cannot call loguear a second
		        	// time. registrado is cleared so onDestroy does not unregister them again,
		        	// which would throw IllegalArgumentException.
		        	getActivity().unregisterReceiver(mHandleMessageReceiver);
		        	getActivity().unregisterReceiver(mHandleMessageError);
		        	
		        	registrado = false;
		        	
		        	// A null message leaves the previously stored push value unchanged.
		        	if(newMessage!=null){
		        		TusPromos.usr.setPush(newMessage);
		        	}
		        	
		    	    loguear();

		        }
		    };
			
		    /**
		     * True while both receivers are registered, and used by onDestroy to decide whether to
		     * unregister them.
		     */
		    private boolean registrado = false;

		    /**
		     * The receivers are registered before the Play Services check starts, so a broadcast
		     * sent during the check is not missed.
		     */
		    protected void setNotification() {
			

		        getActivity().registerReceiver(mHandleMessageReceiver,
                        new IntentFilter("es.zentevia.los100primeros.GCM.DISPLAY_MESSAGE"));

				getActivity().registerReceiver(mHandleMessageError,
                        new IntentFilter("es.zentevia.los100primeros.GCM.DISPLAY_ERROR"));
				registrado = true;
		    	
				GCMClass gcm = new GCMClass(TusPromos.applicationContext);
				gcm.comprobarPlayServices();

		    }

		  protected final BroadcastReceiver mHandleMessageError= new BroadcastReceiver() {
		        @Override
		        public void onReceive(Context context, Intent intent) {

		        	getActivity().unregisterReceiver(mHandleMessageReceiver);
		        	getActivity().unregisterReceiver(mHandleMessageError);
		        	registrado = false;
		        	// A push registration error does not stop the login; an empty push value is
		        	// stored and the request still goes out.
		        	TusPromos.usr.setPush("");
		        	
		    	    loguear();
		        	
		        }
		    };
		    
		    
		    protected void loguear()
		    {
		    	// The fields are checked again because they may have changed while the broadcast
		    	// was pending. If either field is empty, no request is sent and only the keyboard
		    	// is hidden.
		    	if(et_nick_username.getText().length() > 0 && editTxtPassword.getText().length() > 0) {

		    		TusPromos.usr.setNick(et_nick_username.getText().toString());
		    		TusPromos.usr.setPwd(editTxtPassword.getText().toString());
		    		TusPromos.usr.setTipologin("C");
		    		Peticion_Login pl =new Peticion_Login();
		    		// loginUser returns its result directly, so the request completes inside this
		    		// call, which runs from the receiver's onReceive.
		    		Sinc_Respuesta_Login srl=pl.loginUser();
		    		// A null response counts as a failed login: an error text is shown and the
		    		// button is enabled again for another try.
		    		if (srl!=null)
		    		{
		    			TusPromos.usr.setToken(srl.getToken());
		    			TusPromos.usr.setRol1(srl.getRol1());
		    			TusPromos.usr.setRol2(srl.getRol2());
		    			
		    			TusPromos.usr.saveUsuarioToSharedPreferences();
		    			
		    			//activamos el login
		    			SharedPreferences mPreferences = TusPromos.applicationContext.getSharedPreferences("configuracion",Context.MODE_PRIVATE); 
		    			SharedPreferences.Editor editor = mPreferences.edit();
		    			// Writes 1 under "primerarranque" in the private "configuracion"
		    			// preferences once the user data has been saved.
		    			editor.putInt("primerarranque",1);
		    			editor.commit();
		    			
		    			goToMainActivity();
		    		}
		    		else
		    		{
		    			txtMsgErr.setText(R.string.login_conex_no_valido);
		    			btnLogin.setEnabled(true);
		    		}

		    	}

		    	InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);			    	  
		    	imm.hideSoftInputFromWindow(et_nick_username.getWindowToken(), 0);
		    	imm.hideSoftInputFromWindow(editTxtPassword.getWindowToken(), 0);
		    }
		    
		    protected void goToMainActivity() {
				// Lanzar actividad principal
				Intent intent = new Intent(getActivity(), MainActivity.class);
				startActivity(intent);
				// Finishing the host activity removes the login screen from the back stack, so
				// Back from MainActivity does not return here.
				getActivity().finish();
			}

		    @Override
		    public void onDestroy() {
		    	// The receivers are unregistered only if no broadcast has already removed them.
		    	if (registrado) {
		    		getActivity().unregisterReceiver(mHandleMessageReceiver);
		    		getActivity().unregisterReceiver(mHandleMessageError);
		    		registrado = false;
		    	}
		    	super.onDestroy();
		    }

		

	}

	
    @Override
   	public boolean onOptionsItemSelected(MenuItem item) {
       
       	// The action bar's up arrow closes this screen; the call then falls through to the default
       	// handling.
       	if (item.getItemId() == android.R.id.home)
   			   finish();
       
   	   return super.onOptionsItemSelected(item);               
   	}
}
