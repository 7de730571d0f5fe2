/*
 * Fills each row of a cartilla list with its data. It shows an end date chosen by the cartilla's
 * state, and for promtipo 2 it draws a grid of read-only check boxes, one per usage record from
 * the database. It loads the point-of-sale logo in the background from the "tmp" cache, a shared
 * ImageView, a local file or a download. It also sets a click that opens CartillaActivity. The
 * field tipo, fixed at construction, decides both where the logo comes from and the "tipo" extra
 * passed on the click.
 */
package es.zentevia.los100primeros_lib.cartillas;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.bd.UsoCartillaAccesoBD;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadFilePathToDeviceTask;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadFileToDeviceTask;
import es.zentevia.los100primeros_lib.utilidades.files.LoadImageTask;

import java.util.List;

/**
 * Adapter que muestra un listado de cartillas en la vista correspondiente
 *
 */
public class CartillaListViewAdapter extends ArrayAdapter<Cartilla> {

	/**
	 * Items que contiene
	 */
	private List<Cartilla> items;
	/**
	 * La actividad de la que proviene
	 */
	private FragmentActivity activity;
	/**
	 * List mode: 0 and 1 read logos from the "tmp" cache and open the detail with tipo 0. Any
	 * other value tries the shared image first and opens the detail with tipo 1. A value of 5
	 * makes rows do nothing when clicked.
	 */
	private int tipo;
	private static final String tag = CartillaListViewAdapter.class.getName();
	/**
	 * Image already loaded by the caller, which may be null. When it has a drawable, that drawable
	 * is copied into every row instead of loading the logo again.
	 */
	private ImageView imgView;
	
	/**
	 * Constructor del adaptador
	 * @param context El contexto de la aplicación
	 * @param textViewResourceId El layout para las filas del listado
	 * @param items Los items que contiene el listado
	 * @param activity La actividad de la que proviene
	 */
	public CartillaListViewAdapter(Context context, int textViewResourceId,
			List<Cartilla> items, FragmentActivity activity, int tipo, ImageView imgView) {
		super(context, textViewResourceId, items);
		this.items = items;
		this.activity = activity;
		this.tipo = tipo;
		this.imgView = imgView;
	}

	@SuppressLint("NewApi") @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// A recycled row is reused as it is. Inflation passes attachToRoot false because the
		// ListView adds the returned row itself.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.row_promos, parent,false);
		}
		
		// items is the same list handed to the superclass, so position indexes it directly.
		final Cartilla cartilla = items.get(position);
		
		if (cartilla != null) {
			TextView tvNomEst = (TextView) v.findViewById(R.id.tvRowTituloPromo);
			ImageView imgEst = (ImageView) v.findViewById(R.id.imgRowPromo);
			
			TextView tvTipoOferta = (TextView) v.findViewById(R.id.tvRowTipoOferta);
			
			//nombre establecimiento
			TextView tvNomEstRowPromo = (TextView) v.findViewById(R.id.tvNomEstRowPromo);
			
			// The title view is hidden; the establishment name goes into tvNomEstRowPromo instead.
			tvNomEst.setVisibility(View.GONE);
			
			final TextView tv_hasta_grid_promo = (TextView) v.findViewById(R.id.tvRowHastaPromo);
	    	String fecha;
	    	
	    	// State 5 shows promfecfin and every other state shows promfecfinreserva.
	    	// Long.parseLong throws NumberFormatException if the stored value is missing or not
	    	// numeric.
	    	if (cartilla.getCartestado() == 5) {
	    		fecha = TusPromos.ut.getDate(Long.parseLong(cartilla.getPromfecfin()));
	    		tv_hasta_grid_promo.setText(String.format(TusPromos.applicationContext
		    			.getString(R.string.lab_hasta_el),fecha));
	    	}
	    	else {
	    		fecha = TusPromos.ut.getDate(Long.parseLong(cartilla.getPromfecfinreserva()));
	    		tv_hasta_grid_promo.setText(String.format(TusPromos.applicationContext
		    			.getString(R.string.lab_hasta_el),fecha));
	    	}
	    	
	    	RelativeLayout layout1 = (RelativeLayout) v.findViewById (R.id.rlRowLos100);
	    	TextView tv_libres_grid_promo = (TextView) v.findViewById(R.id.tvRowLibresPromo);
	    	TextView tvRowSolo = (TextView) v.findViewById(R.id.tvRowSolo);
	    	
	    	LinearLayout llViewCanjeos = (LinearLayout)v.findViewById(R.id.llRowCanjeosPromo);

	    	
    		// For promtipo 2, the free-count labels are hidden and replaced by the usage grid.
    		if (cartilla.getPromtipo() == 2) {
    			tv_libres_grid_promo.setVisibility(View.GONE);
				tvRowSolo.setVisibility(View.GONE);
				
				ImageView imgRowLibres = (ImageView)v.findViewById(R.id.imgRowLibresPromo);
				llViewCanjeos.setVisibility(View.VISIBLE);
				// The row may be recycled from another cartilla, so old boxes are cleared first or
				// they would pile up.
				llViewCanjeos.removeAllViews();
				
				//una casilla por uso, en filas de cinco
				LinearLayout ll = new LinearLayout(activity);
	    		ll.setOrientation(LinearLayout.HORIZONTAL);
	    		ll.setGravity(Gravity.CENTER);
				List<UsosCartilla> usos = UsoCartillaAccesoBD.getUsoFromCartcodigo(cartilla.getCartcodigo());
				if (usos != null && usos.size() > 0) {
					for (int i = 0; i < usos.size(); i++) {
						UsosCartilla uso = usos.get(i);
						// A full row is pushed before box 5, 10 and so on. For example, 12 usage
						// records push rows at i=5 and i=10, and the final row is added after the
						// loop, giving rows of 5, 5 and 2.
						if (i != 0 && i % 5 == 0) {
							llViewCanjeos.addView(ll);
							ll = new LinearLayout(activity);
							ll.setOrientation(LinearLayout.HORIZONTAL);
							ll.setGravity(Gravity.CENTER);
						}
						CheckBox cb = new CheckBox (activity);
						cb.setButtonDrawable(R.drawable.checkbox_selector);
						// Usage state "2" shows as checked. Integer.parseInt throws if the state
						// is not numeric.
						if (Integer.parseInt(uso.getUsoestado()) == 2)
							cb.setChecked(true);
						// Disabled so the boxes only display progress and cannot be toggled.
						cb.setEnabled(false);
						ll.addView(cb);
					}
					// The trailing row always holds at least one box.
					llViewCanjeos.addView(ll);
				}
				// State 5 gets the reserved badge, all others the normal one.
				if (cartilla.getCartestado() == 5)
					imgRowLibres.setImageDrawable(TusPromos.applicationContext.getResources().getDrawable(R.drawable.bono_cartilla_reservado));
				else
					imgRowLibres.setImageDrawable(TusPromos.applicationContext.getResources().getDrawable(R.drawable.bono_normal));

				tvTipoOferta.setText(cartilla.getPromnombre());
				tvTipoOferta.setTextSize(17);
    		}
	    	
	    	/**
	    	 * Cargamos el icono correspondiente en cada lista
	    	 */
			//tipos 0 y 1: lee de caché (tmp)
			if (tipo == 0 || tipo == 1) {
				// Cache mode: if a "tmp" copy exists it is decoded into imgEst. Otherwise
				// DownloadFilePathToDeviceTask fetches pvlogo into "tmp" and fills imgEst.
				if (cartilla.getCurrentPV().getLocalLogo("tmp") != null) {
					// From Honeycomb on, tasks go to the thread pool so several rows load in
					// parallel; executeOnExecutor does not exist below that level.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
						new LoadImageTask(imgEst).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, cartilla.getCurrentPV().getLocalLogo("tmp"));
					else
						new LoadImageTask(imgEst).execute(cartilla.getCurrentPV().getLocalLogo("tmp"));
				}
				else {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
						new DownloadFilePathToDeviceTask(cartilla.getCurrentPV().getPvlogo(),
														 cartilla.getCurrentPV().getPvcodigo(), "tmp", "image", cartilla.getCurrentPV(), imgEst).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					else
						new DownloadFilePathToDeviceTask(cartilla.getCurrentPV().getPvlogo(),
														 cartilla.getCurrentPV().getPvcodigo(), "tmp", "image", cartilla.getCurrentPV(), imgEst).execute();
				}
			}
			//sino leemos de local
			else {
				// A shared image with a drawable wins. Otherwise the order is permanent local
				// logo, then "tmp" copy, then a download keyed by pvcodigo.
				if (imgView != null) {
					if (imgView.getDrawable() != null)
						imgEst.setImageDrawable(imgView.getDrawable());
					else {
						if (cartilla.getCurrentPV().getLocalLogo() != null) {
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
								new LoadImageTask(imgEst).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, cartilla.getCurrentPV().getLocalLogo());
							else
								new LoadImageTask(imgEst).execute(cartilla.getCurrentPV().getLocalLogo());
						}
						else if (cartilla.getCurrentPV().getLocalLogo("tmp") != null) {
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
								new LoadImageTask(imgEst).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, cartilla.getCurrentPV().getLocalLogo("tmp"));
							else
								new LoadImageTask(imgEst).execute(cartilla.getCurrentPV().getLocalLogo("tmp"));
						}
						else {
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
								new DownloadFileToDeviceTask(cartilla.getCurrentPV().getPvlogo(), cartilla.getCurrentPV().getPvcodigo(), "image", cartilla.getCurrentPV(), imgEst).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
							else
								new DownloadFileToDeviceTask(cartilla.getCurrentPV().getPvlogo(), cartilla.getCurrentPV().getPvcodigo(), "image", cartilla.getCurrentPV(), imgEst).execute();
						}
					}
				} 
				else {
					// Without a shared image the same order applies, but the download is keyed by
					// the point of sale's numeric id as a string instead of pvcodigo.
					if (cartilla.getCurrentPV().getLocalLogo() != null) {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
							new LoadImageTask(imgEst).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, cartilla.getCurrentPV().getLocalLogo());
						else
							new LoadImageTask(imgEst).execute(cartilla.getCurrentPV().getLocalLogo());
					}
					else if (cartilla.getCurrentPV().getLocalLogo("tmp") != null) {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
							new LoadImageTask(imgEst).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, cartilla.getCurrentPV().getLocalLogo("tmp"));
						else
							new LoadImageTask(imgEst).execute(cartilla.getCurrentPV().getLocalLogo("tmp"));
					}
					else {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
							new DownloadFileToDeviceTask(cartilla.getCurrentPV().getPvlogo(),  Integer.toString(cartilla.getCurrentPV().getId()), "image", cartilla.getCurrentPV(), imgEst).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
						else
							new DownloadFileToDeviceTask(cartilla.getCurrentPV().getPvlogo(), Integer.toString(cartilla.getCurrentPV().getId()), "image", cartilla.getCurrentPV(), imgEst).execute();
					}
				}
			}
				
			
		    //nombre establecimiento
			tvNomEstRowPromo.setText(cartilla.getCurrentPV().getPvnombre());
		}
		
		// The listener is set again on every bind, so a recycled row opens the cartilla it now
		// shows and not the one it showed before.
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (tipo != 5) {
					//Abre el detalle de la cartilla pulsada
					Intent intent = new Intent(activity.getApplicationContext(), CartillaActivity.class);
					intent.putExtra("promo", cartilla);
					// Cache modes 0 and 1 pass tipo 0 to the detail; every other clickable mode
					// passes 1.
					if (tipo == 0 || tipo == 1)
						intent.putExtra("tipo", 0);
					else
						intent.putExtra("tipo", 1);
					activity.startActivity(intent);
				}
			}
		});
		
		
		return v;
	}
}
