/*
 * Lists the news promos of one establishment passed in the "est" extra. onCreate reads the extras
 * and sets up the toolbar, and onResume starts Listado_Promos_Async. That task shows the progress
 * bar, then in the background syncs promos when allowed, starts loading the establishment logo,
 * reads its promos from the database and drops those in states 2 and 4. onPostExecute passes the
 * list to redrawPromos, which shows either the list or the empty text. State is shared through
 * TusPromos static fields: activity is set on create and resume, and timers is reset on resume and
 * cancelled on pause.
 */
package es.zentevia.los100primeros_lib.noticias;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.bd.NoticiaAccesoBD;
import es.zentevia.los100primeros_lib.establecimientos.Establecimiento;
import es.zentevia.los100primeros_lib.promos.Promo;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadFileToDeviceTask;
import es.zentevia.los100primeros_lib.utilidades.files.LoadImageTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class NoticiasActivity extends ActionBarActivity {

	private static final String ARG_SECTION_NUMBER = "section_number";
	private static final String ARG_TIPO_PROMOS = "tipo_promos";
	
	private final static String tag = NoticiasActivity.class.getName();
	
	/**
	 * Starts empty and is replaced by the task's result only when est is non-null.
	 */
	protected List<Promo> promos = new ArrayList<Promo>();
	protected int tipo_promos = 0;
	/**
	 * Read from the "tipo" extra, 0 if absent, and handed to the list adapter.
	 */
	protected int tipo = 0;
	protected Establecimiento est = null;
	protected int vista = 0;
	/**
	 * These views stay null until the task's onPreExecute looks them up, so redrawPromos must run
	 * only after that.
	 */
	protected ProgressBar pb;
	protected TextView tv;
	protected ImageView imgView;
	protected ListView lv;
	/**
	 * Makes the first onResume behave differently from later ones.
	 */
	protected boolean firsttime = true;
	protected int origen = 0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		TusPromos.activity = this;
		setContentView(R.layout.fragment_list_noticias);
		TusPromos.setTrackerScreen(this.getClass().getName());
		
		// getInt gives 0 for a missing key, so absent extras leave tipo, vista and origen at 0.
		if (getIntent().getExtras() != null)
		{
			tipo = getIntent().getExtras().getInt("tipo");
			est = (Establecimiento) getIntent().getExtras().get("est");
			vista =  getIntent().getExtras().getInt("vista");
			origen =  getIntent().getExtras().getInt("origen");			
		}
		
		Log.i(tag, "Vista " + vista);
		
		Toolbar toolbar_img = (Toolbar) findViewById(R.id.toolbar_img);
	    setSupportActionBar(toolbar_img);
	    		        
		ActionBar ab = getSupportActionBar();
		ab.setDisplayHomeAsUpEnabled(true);		

		ab.setIcon(R.drawable.ic_launcher);
         
        ab.setTitle(R.string.title_activity_noticias);				
				
	}
	
	
	/**
	 * Runs on the UI thread from onPostExecute; the progress bar is hidden in both outcomes.
	 */
	protected void redrawPromos()
    {        	    
    	pb.setVisibility(View.GONE);    	    	
    	
		// For null or empty promos the list stays GONE, as set in onPreExecute, and only the empty
		// text shows.
		if(promos == null || promos.size() <= 0)
		{
			tv.setVisibility(View.VISIBLE);
		}			 
		else
		{			
			lv.setVisibility(View.VISIBLE);				                		
            Log.i(tag, "Noticias " + promos.size());
			// A new adapter is built on every redraw, so each reload replaces the previous rows.
			lv.setAdapter(new NoticiaListViewAdapter(this, R.layout.fragment_list_promos, promos, this, tipo,imgView)); 
		}
	}     
    
	
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu1) {
        // Cleared first so repeated calls do not add the same items twice.
        menu1.clear();
        getMenuInflater().inflate(R.menu.listado_promos, menu1);
        return super.onCreateOptionsMenu(menu1);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	
		// Up navigation just finishes this activity, returning to whatever screen is under it.
		if (item.getItemId() == android.R.id.home){
	    	 finish();
	    	 }    		    		
    	return super.onOptionsItemSelected(item);
    }
    
    
    /**
     * An inner class, so it reads and writes the activity's fields such as est, imgView, promos
     * and the views.
     */
    public class Listado_Promos_Async extends AsyncTask<Void, Void, Void>
    {        	   
    	/**
    	 * Stays null when est is null, since the query below is skipped.
    	 */
    	private List<Promo> lista = null;
    	
    	@Override
    	protected void onPreExecute()
    	{
    		// Runs on the UI thread, so it is where the views are looked up and reset before
    		// loading starts.
    		pb = (ProgressBar) findViewById(R.id.pb_list_promos);            		
    		pb.setVisibility(View.VISIBLE);
    		pb.showContextMenu();
    		lv = (ListView) findViewById(android.R.id.list);
    		lv.setVisibility(View.GONE);
    		tv = (TextView) findViewById(android.R.id.empty);
			tv.setVisibility(View.GONE);				
    	}
    	
    	
    	@SuppressLint("NewApi")
		@Override
 		protected Void doInBackground(Void... params) 
 		{
    		Log.i(tag, "Listado_Promos_Async");            		
            // Syncing needs both a network connection and a true result from
            // checkTimestampActPromo.
            if(TusPromos.ut.isNetworkAvailable())
        		if (TusPromos.act.checkTimestampActPromo()) 
        			TusPromos.act.sincronizarPromosAll();
            
            
            if (est!=null)
            {
        			
        			// A fresh ImageView is created on each run, and redrawPromos later passes it
        			// to the adapter.
        			imgView = new ImageView(getApplicationContext());
        			if (est.getLocalLogo() != null)
        			{
        				if (android.os.Build.VERSION.SDK_INT >= 11)
        					new LoadImageTask(imgView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, est.getLocalLogo());
        				else
        					new LoadImageTask(imgView).execute(est.getLocalLogo());
    				}
        			else if (est.getLocalLogo("tmp")!=null)
        				{
        					Log.i(tag, "u.getCurrentPV().getLocalLogo(tmp) != null");
        					if (android.os.Build.VERSION.SDK_INT >= 11)								
        						new LoadImageTask(imgView)
        						.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, est.getLocalLogo("tmp"));
        					else
        						new LoadImageTask(imgView).execute(est.getLocalLogo("tmp"));
        				}
        			else
        			{
        				// The downloaded logo is stored under the establishment id as its name.
        				if (android.os.Build.VERSION.SDK_INT >= 11)
        					new DownloadFileToDeviceTask(est.getPvlogo(), Integer.toString(est.getId()), "image", est, imgView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        				else
        					new DownloadFileToDeviceTask(est.getPvlogo(), Integer.toString(est.getId()), "image", est, imgView).execute();
                    }  
                                
            	
            
    			lista = NoticiaAccesoBD.listarPromosPV(est.getId());
            
    			if (lista != null)
    			{
    				for (int i=0; i<lista.size(); i++)
    				{
    					final Promo promo = lista.get(i);
    					// Removing shifts later items down, so i steps back. For states [1, 2, 3]:
    					// index 0 is kept, index 1 is removed, and i returns to 0 and then 1,
    					// which now holds state 3 and is kept.
    					if (promo.getCupestado() != 2 && promo.getCupestado() != 4)
    						promo.setCurrentPV(est);
        				else
        				{
        					lista.remove(i);
        					// the next element has shifted into position i
        					i--;
        				}
    				}
    			}
            
            }                   
            
            return null;
 		}      

 		
 		@Override
 		protected void onPostExecute(Void result)
 		{
 			
 			super.onPostExecute(result);
 			// When est is null, promos keeps its earlier value, which on a first run is the empty
 			// list.
 			if (est != null)
 				promos = lista;
 			redrawPromos();   
     	}     	
 	} 
    
	

	 @SuppressLint("NewApi")
	protected void onResume()
	 {
		super.onResume();	
		
		TusPromos.activity = this;
		
		// Each resume starts with a new, empty list of application timers.
		TusPromos.timers = new ArrayList<Timer>(); //vamos a reiniciar los timer a nivel de aplicacion
		
		Log.i(tag, "Origen " + origen);
		
		// Later resumes always reload, e.g. after returning from a promo; on the first resume only
		// origen 1 triggers a load.
		if (!firsttime)
		{
			if (android.os.Build.VERSION.SDK_INT >= 11)
	     		new Listado_Promos_Async().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	     	 else
	     		new Listado_Promos_Async().execute();	
		}
		else
		{
			firsttime = false;
			if (origen == 1)
			{
				if (android.os.Build.VERSION.SDK_INT >= 11)
		     		new Listado_Promos_Async().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		     	 else
		     		new Listado_Promos_Async().execute();	
			}
		}
	}
	
    
    protected void onPause()
    {
    	super.onPause();
    	
    	// Every registered timer is cancelled and purged before the list is replaced, so none keep
    	// running while the activity is paused.
    	for (int i=0; i<TusPromos.timers.size(); i++)
		{
			Timer timer = TusPromos.timers.get(i);
			timer.cancel();
			timer.purge();
		}
		
		TusPromos.timers = new ArrayList<Timer>();    	    
    }	
	

}
