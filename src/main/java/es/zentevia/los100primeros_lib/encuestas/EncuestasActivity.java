/*
 * Shows a grid of multimedia items of section "ESTUDIOS" for one establishment, and syncs them
 * from a remote source into the local database each time the activity resumes. onCreate reads the
 * Establecimiento from the "est" extra and adds PlaceholderFragment, whose view fills the static
 * tv_cat, pb_cat and gv_cat fields shared by the activity, the task and the adapter; onDestroyView
 * clears them. Sync_Catalogos fetches items changed after the newest stored timestamp, inserts
 * them, and reads back the active ones. On the UI thread it then stores them in the static
 * encuestas list and calls redrawCatalogos, which toggles the empty text and the grid and sets
 * CatalogoAdapter. getSeccion and abrirMultimedia are protected hooks a subclass can override.
 */
package es.zentevia.los100primeros_lib.encuestas;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.bd.MultimediaAccesoBD;
import es.zentevia.los100primeros_lib.catalogos.CatalogosActivity;
import es.zentevia.los100primeros_lib.establecimientos.Establecimiento;
import es.zentevia.los100primeros_lib.multimedia.Multimedia;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadFileToDevice;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadImageTask;
import es.zentevia.los100primeros_lib.utilidades.files.LoadImageTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Gestiona el grid de encuestas.
 *
 */
public class EncuestasActivity extends ActionBarActivity {
	/**
	 * Static, so the last loaded list and the views below are shared by every instance of this
	 * class and its subclasses. Null means no sync has finished yet.
	 */
	protected static List<Multimedia> encuestas = null;
	protected static TextView tv_cat = null;
	protected static ProgressBar pb_cat = null;
	protected static GridView gv_cat = null;
	private static final String tag = CatalogosActivity.class.getName();
	/**
	 * Set in onCreate and read on the background thread by Sync_Catalogos, which calls getPvcodigo
	 * on it. It must therefore be non-null before onResume starts the task.
	 */
	protected static Establecimiento est = null; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_encuestas);
		TusPromos.setTrackerScreen(this.getClass().getName());
		
		Toolbar toolbar_img = (Toolbar) findViewById(R.id.toolbar_img);
		TextView	tv_toolbar = (TextView) findViewById(R.id.toolbar_tv);
		
		setSupportActionBar(toolbar_img);		
		ActionBar ab = getSupportActionBar();
		if(ab != null){
			ab.setDisplayHomeAsUpEnabled(true);
			ab.setIcon(R.drawable.ic_launcher);
		}
		
		est = (Establecimiento) this.getIntent().getParcelableExtra("est");
		
		// The fragment is added only on first creation. After a configuration change the fragment
		// manager restores the existing fragment, and adding another would stack a second one.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
				.add(R.id.container, new PlaceholderFragment()).commit();
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onResume() {
		super.onResume();
		TusPromos.activity = this;
				
		// This runs on every resume, so returning to the screen syncs again. The thread-pool
		// executor keeps this task from queueing behind other AsyncTasks.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			new Sync_Catalogos().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			new Sync_Catalogos().execute();				
		}
	}
	
	/**
	 * Sección de los recursos multimedia del grid. CatalogosActivity la cambia.
	 */
	protected String getSeccion(){
		return "ESTUDIOS";
	}
	
	/**
	 * Abre el recurso pulsado: la encuesta se abre en el navegador. CatalogosActivity la cambia.
	 */
	protected void abrirMultimedia(Multimedia cat){
		TusPromos.ut.goToWeb(cat.getUrl());
	}
	
	/**
	 * Refresca los datos.
	 */
	public void redrawCatalogos(){
		Log.i(tag, "redrawCatalogos");
		if(pb_cat != null){
			pb_cat.setVisibility(View.GONE);
		}
		// There are three outcomes. A null list (no finished sync) and an empty list both show the
		// text and hide the grid, and only a non-empty list shows the grid. The adapter is still
		// set for an empty list.
		if(encuestas != null){
			// Vemos si hay que mostrar el txt
			if(encuestas.size() == 0){
				tv_cat.setVisibility(View.VISIBLE);
				gv_cat.setVisibility(View.GONE);
			}else{
				tv_cat.setVisibility(View.GONE);
				gv_cat.setVisibility(View.VISIBLE);
			}
			setPromoAdapter();	
		}else{
			tv_cat.setVisibility(View.VISIBLE);
			gv_cat.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Publica los catálogos
	 */
	protected void setPromoAdapter() {
		// A fresh adapter is built on each redraw. getView inflates catalogo_grid itself, so the
		// resource id only goes to the ArrayAdapter constructor.
		gv_cat.setAdapter(new CatalogoAdapter(this, R.string.lab_mis_promos, encuestas));
		pb_cat.setVisibility(View.GONE);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.catalogos, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {		
	    // The home (up) item closes the activity, and the call still goes on to super, whose
	    // result is returned.
	    switch (item.getItemId()) {
	        case android.R.id.home:
	            finish();
	            break;
	    }
		return super.onOptionsItemSelected(item);
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {			
			View rootView = inflater.inflate(R.layout.fragment_catalogos, container,false);
			// The task and the adapter reach these views only through these static fields, which
			// are set here so they exist while the fragment view exists.
			tv_cat = (TextView) rootView.findViewById(R.id.tv_cat);
			pb_cat = (ProgressBar) rootView.findViewById(R.id.pb_cat);
			gv_cat = (GridView) rootView.findViewById(R.id.gv_cat);
			return rootView;
		}

		@Override
		public void onDestroyView() {
			super.onDestroyView();
			// Cleared so that the static fields do not keep views of a destroyed layout.
			// onPostExecute checks gv_cat for null to skip the redraw in that state.
			tv_cat = null;
			pb_cat = null;
			gv_cat = null;
		}
	}
	
	public class Sync_Catalogos extends AsyncTask<Void, Void, Void> {		
				
		private List<Multimedia> resultado = null;

		public Sync_Catalogos() {
			Log.i(tag, "Sync_Catalogos");
		}	
		
		@Override
	    protected void onPreExecute() {
			// Runs on the UI thread before doInBackground and uses pb_cat and gv_cat directly, so
			// it relies on the fragment view having set them.
			pb_cat.setVisibility(View.VISIBLE);
	    	pb_cat.showContextMenu();
	    	gv_cat.setVisibility(View.GONE);
	    }
		
		@Override
		protected Void doInBackground(Void... params) {	
			// The newest stored modification timestamp for this section and establishment is
			// passed to the remote listing, so what is requested depends on what is already stored
			// locally.
			String timestamp = MultimediaAccesoBD.getMaxTimestampModif(getSeccion(), est.getPvcodigo(), null);
			List<Multimedia> remotos = new ArrayList<Multimedia>();
			remotos = TusPromos.act.listarMultimedia(getSeccion(), timestamp, null);			
			
			// A null remote result skips insertion. The active items are still read from the local
			// database below, so the grid shows the stored data.
			if (remotos != null) {
				// Insertamos los nuevos estudios multimedia.
				for (int i = 0; i < remotos.size(); i++) {
					Multimedia mult = remotos.get(i);
					MultimediaAccesoBD.insertarMultimedia(mult);
				}
			}	
			// recogemos los estudios activos del establecimiento.
			resultado = MultimediaAccesoBD.listarMultimediaActivos(getSeccion(), 1, est.getPvcodigo());		
			return null;
		}		
		
	    @Override
	    protected void onPostExecute(Void result) {
	        super.onPostExecute(result);
	         
			// The list is assigned here on the UI thread, so redrawCatalogos and the adapter never
			// read it while the background work runs. If the fragment view is gone the list is
			// still stored, but nothing is redrawn.
			encuestas = resultado;
			if (gv_cat != null) {
				redrawCatalogos();
			}
	     }
	}		
	
	public class CatalogoAdapter extends ArrayAdapter<Multimedia> {
		
		private List<Multimedia> items;
	    private final Activity mContext;
	
		public CatalogoAdapter(Activity context, int textViewResourceId, List<Multimedia> items) {
			super(context, textViewResourceId, items);
			Log.i(tag, "CatalogoAdapter");
			
			this.mContext = context;
			this.items = items;
		}
		
		@Override
		public int getCount() {
			// getCount and getItem read the list passed in, which is the same list object held by
			// encuestas.
			return items.size();
		}
		
		@Override
		public Multimedia getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every item reports id 0.
			return 0;
		}
		
		
		@SuppressLint("NewApi")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {			
			View v = convertView;			
			// For a null item nothing is bound and convertView is returned unchanged.
			final Multimedia cat = items.get(position);
			if (cat != null) {
				ViewHolder holder;
				// The holder is stored as the view's tag, so recycled cells skip the findViewById
				// lookups and take the else branch.
				if (v == null) {
					Log.i(tag, "v == null Promo "+ position);
					LayoutInflater vi = mContext.getLayoutInflater();
					v = vi.inflate(R.layout.catalogo_grid, parent,false);
					holder = new ViewHolder();					
					holder.tv_grid_promo_est = (TextView) v.findViewById(R.id.tv_grid_promo_est);
					holder.img_oferta_grid_promo = (ImageView) v.findViewById(R.id.img_oferta_grid_promo);
					holder.tv_hasta_grid_promo = (TextView) v.findViewById(R.id.tv_hasta_grid_promo);
					holder.tvTipoOferta = (TextView) v.findViewById(R.id.tv_tipo_oferta_grid_promo);
					v.setTag(holder);
					v.setTag(holder);				
				} else {
					holder = (ViewHolder) v.getTag();
				}
					
				holder.tv_grid_promo_est.setText(cat.getNombre());
				// The date and offer-type fields of the shared grid layout are hidden for these
				// items.
				holder.tvTipoOferta.setVisibility(View.GONE);
				holder.tv_hasta_grid_promo.setVisibility(View.GONE);
				
				
				ImageView img = (ImageView) holder.img_oferta_grid_promo;
								
				// *****************************************				
				// OJO no se ha codificado para que la imagen se actualice a no ser que el usuario borre los datos de la app.
				// *****************************************							
				if(cat.getThumbnail_local() != null && cat.getThumbnail_local().length() > 0){
					// A non-empty local thumbnail path means a saved copy exists, and it is loaded
					// from the device. Otherwise the thumbnail is downloaded first.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						new LoadImageTask(img).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, cat.getThumbnail_local());
					} else {
						new LoadImageTask(img).execute(cat.getThumbnail_local());
					}
				}else{
					// get() waits for the download task and returns its path. The file name is
					// "thumb" plus the item name; for example, an item named "Encuesta1" gives
					// "thumbEncuesta1".
					String path = null;
					try {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
							path = new DownloadFileToDevice(cat.getThumbnail(), "thumb"+cat.getNombre(), "image").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
						} else {
							path = new DownloadFileToDevice(cat.getThumbnail(), "thumb"+cat.getNombre(), "image").execute().get();
						}					
					} catch (InterruptedException | ExecutionException e) {
						// On interruption or a failed task, path stays null and the branch below
						// loads the image straight from the thumbnail URL.
						TusPromos.lw.writeExceptionLog(tag+" Download_Catalogo", e);
					}
					// Saving the path on the item and in the database makes later binds of this
					// item take the local-file branch above.
					if(path != null){
						// ponemos el path
						cat.setThumbnail_local(path);
						MultimediaAccesoBD.updateMultimediaThumbLocal(cat);
						// Cargamos la imagen
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
							new LoadImageTask(holder.img_oferta_grid_promo).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, cat.getThumbnail_local());
						} else {
							new LoadImageTask(holder.img_oferta_grid_promo).execute(cat.getThumbnail_local());
						}
					}else{
						// si no se ha podido guardar en el dispositivo, la cargamos directamente desde la web
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
							new DownloadImageTask(holder.img_oferta_grid_promo).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, cat.getThumbnail());
						} else {
							new DownloadImageTask(holder.img_oferta_grid_promo).execute(cat.getThumbnail());
						}
					}
				}	

				// The listener is reset on every bind so that a recycled cell opens its current
				// item through the overridable abrirMultimedia.
				v.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						abrirMultimedia(cat);
					}
				});
			}
			return v;
		}

		private class ViewHolder {
			public TextView tv_grid_promo_est;
			public ImageView img_oferta_grid_promo;
			public TextView tv_hasta_grid_promo;
			public TextView tvTipoOferta;
			public boolean firsttime = true;
		}
	}
}
