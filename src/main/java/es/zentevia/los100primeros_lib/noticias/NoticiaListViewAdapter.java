/*
 * Shows each Promo as a row_noticias row with its title, its HTML description with links made
 * clickable, a formatted date and an image, and opens NoticiaActivity for the promo when the row
 * is tapped. How the image is found depends on tipo. When tipo is non-zero it tries a stored local
 * image, then a "tmp" copy, then starts a download. When tipo is zero it tries only the "tmp" copy
 * before downloading into "tmp". Loads and downloads run as AsyncTasks, on the thread pool
 * executor from SDK 11 on.
 */
package es.zentevia.los100primeros_lib.noticias;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.promos.Promo;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadFilePromoPathToDeviceTask;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadPromoFileToDeviceTask;
import es.zentevia.los100primeros_lib.utilidades.files.LoadImageTask;

import java.util.List;

public class NoticiaListViewAdapter extends ArrayAdapter<Promo>
{
	/**
	 * getView reads rows from this reference, indexed by the position the ListView asks for.
	 */
	private List<Promo> items;
	protected FragmentActivity activity;
	private final static String tag = NoticiaListViewAdapter.class.getName();
	/**
	 * Chooses the image lookup order in getView and the "tipo" extra sent by launchPromo.
	 */
	protected int tipo;
	private ImageView imgView;
	
	public NoticiaListViewAdapter(Context context, int textViewResourceId, List<Promo> items, FragmentActivity activity, int tipo, ImageView imgView) {
		super(context, textViewResourceId, items);
		this.items = items;
		this.activity = activity;	
		this.tipo = tipo;
		this.imgView = imgView;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {        		
			LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// attachToRoot is false because the ListView adds the returned row to itself.
			v = vi.inflate(R.layout.row_noticias, parent,false);		
		}		
		
		// Final so the click listener created below can capture it.
		final Promo u = items.get(position);

		if (u != null) {				
			TextView tvNomEst = (TextView) v.findViewById(R.id.tvRowTituloPromo);
			TextView tvDescripEst = (TextView) v.findViewById(R.id.tvRowDescripPromo);
			ImageView img_oferta_row_promo = (ImageView) v.findViewById(R.id.img_oferta_row_promo);
			tvNomEst.setText(u.getPromnombre());
			// fromHtml turns the markup into styled text, and the SpannableString copy lets
			// Linkify add clickable spans for web addresses, emails, phone numbers and map
			// addresses.
			SpannableString s = new SpannableString(Html.fromHtml(u.getPromdescripcion()));
			Linkify.addLinks(s, Linkify.ALL);
			tvDescripEst.setText(s);			
			TextView tv_hasta_grid_promo = (TextView) v.findViewById(R.id.tvRowHastaPromo);
			// The start value is held as a string of digits; a non-numeric value makes parseLong
			// throw NumberFormatException.
			String fecha = TusPromos.ut.getDate(Long.parseLong(u.getPromfecini()));
			tv_hasta_grid_promo.setText(fecha);			
			
			
			// A null or empty image string falls through to the default drawable.
			if (u.getPromimage() != null && u.getPromimage().length() > 0) {				
				Log.i(tag , "IMGPROMO " + u.getPromimage());
				img_oferta_row_promo.setVisibility(View.VISIBLE);
				
				if (tipo!=0)
				{
					//LOAD LOGO PROMO
					if (u.getLocalPromImage() != null)
					{
						// From SDK 11, execute runs AsyncTasks one at a time, so the thread pool
						// executor is used to let several rows load their images at once.
						if (android.os.Build.VERSION.SDK_INT >= 11)
							new LoadImageTask(img_oferta_row_promo)
							.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, u.getLocalPromImage());
						else
							new LoadImageTask(img_oferta_row_promo).execute(u.getLocalPromImage());
					}
					else if (u.getLocalPromImage("tmp") != null)
						{
							Log.i(tag, "u.getCurrentPV().getLocalLogo(tmp) != null");
							if (android.os.Build.VERSION.SDK_INT >= 11)								
								new LoadImageTask(img_oferta_row_promo)
								.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, u.getLocalPromImage("tmp"));
							else
								new LoadImageTask(img_oferta_row_promo).execute(u.getLocalPromImage("tmp"));
						}
					else
					{
						// The download is stored under "Prom" plus the promo id, e.g. id 42 gives
						// "Prom42".
						if (android.os.Build.VERSION.SDK_INT >= 11)
							new DownloadPromoFileToDeviceTask(u.getPromimage(), "Prom" + Integer.toString(u.getId()), "image",u, img_oferta_row_promo).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
						else
							new DownloadPromoFileToDeviceTask(u.getPromimage(), "Prom" + Integer.toString(u.getId()), "image",u, img_oferta_row_promo).execute();
					}
				}
				
				else //tipo == 0
				{
					// With tipo 0 the permanent local image is never tried, only the "tmp" copy.
					if (u.getLocalPromImage("tmp") != null)
					{
						Log.i(tag, "u.getCurrentPV().getLocalLogo(tmp) != null");
						if (android.os.Build.VERSION.SDK_INT >= 11)								
							new LoadImageTask(img_oferta_row_promo)
							.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, u.getLocalPromImage("tmp"));
						else
							new LoadImageTask(img_oferta_row_promo).execute(u.getLocalPromImage("tmp"));
					}
					else
					{
						Log.i(tag, "u.getCurrentPV().getLocalLogo(tmp) == null");
						// This download is keyed by the promo code rather than the id and is
						// stored in "tmp".
						if (android.os.Build.VERSION.SDK_INT >= 11)
							new DownloadFilePromoPathToDeviceTask(u.getPromimage(),"Prom" + u.getPromcodigo(), "tmp" , "image", u, img_oferta_row_promo)
								.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
						else
							new DownloadFilePromoPathToDeviceTask(u.getPromimage(), "Prom" + u.getPromcodigo(), "tmp", "image", u, img_oferta_row_promo).execute();
					}	
				}				
			}
			else
				img_oferta_row_promo.setImageResource(R.drawable.img_por_defecto);
		}

		// Set on every call so a recycled row opens the promo it now shows, not the one it showed
		// before.
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				launchPromo(u);			
			}
		});
		return v;
	}

	/**
	 * Maps tipo onto the extra: 0 or 1 send 0, any other value sends 1, so tipo 2 sends 1 while
	 * tipo 1 sends 0.
	 */
	protected void launchPromo(Promo u) 
	{
		Intent intent = new Intent(activity.getApplicationContext(), NoticiaActivity.class);
		// Passing a Promo as an extra compiles only because Promo is Serializable or Parcelable.
		intent.putExtra("promo", u);
		if (tipo != 0 && tipo != 1)
			intent.putExtra("tipo", 1);
		else
			intent.putExtra("tipo", 0);
		activity.startActivity(intent);
	}
	
		
}
