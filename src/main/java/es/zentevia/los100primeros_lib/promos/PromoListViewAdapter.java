/*
 * Binds Promo items to list rows. Each row shows the name, the end date, a badge by promo type, an
 * offer label, a point-of-sale logo and a promo image. The tipo field set at construction chooses
 * where images come from and which activity a click opens. Type-3 rows start a repeating Timer
 * that refreshes a free-units counter. The Timer is kept in the row view's tag so the next bind of
 * a recycled row can cancel it. Images come from local files when present and are downloaded
 * otherwise, all through AsyncTasks that write into the row's ImageViews.
 */
package es.zentevia.los100primeros_lib.promos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadFilePathToDeviceTask;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadFilePromoPathToDeviceTask;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadFileToDeviceTask;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadPromoFileToDeviceTask;
import es.zentevia.los100primeros_lib.utilidades.files.LoadImageTask;

import java.util.List;
import java.util.Timer;

public class PromoListViewAdapter extends ArrayAdapter<Promo> {

	private final static String tag = PromoListViewAdapter.class.getName();
	/**
	 * The same list handed to the ArrayAdapter superclass; getView indexes into this reference, so
	 * positions match the superclass's items.
	 */
	private List<Promo> items;
	/**
	 * Optional. When it already holds a drawable and tipo is neither 0 nor 1, that drawable is
	 * copied as the logo of every row.
	 */
	private ImageView imgView;
	protected FragmentActivity activity;
	/**
	 * A value of 0 or 1 uses temporary ("tmp") logo files and opens PromosActivity with tipo 0. A
	 * value of 5 opens PromoCanjeadaActivity. Other values use permanent files and open
	 * PromosActivity with tipo 1.
	 */
	protected int tipo;

	public PromoListViewAdapter(Context context, int textViewResourceId,
			List<Promo> items, FragmentActivity activity,
			int tipo, ImageView imgView) {
		super(context, textViewResourceId, items);
		this.items = items;
		this.activity = activity;
		this.tipo = tipo;
		this.imgView = imgView;
	}

	@SuppressLint("NewApi") @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row may still show another promo's values, which is why the code below sets
		// text, visibility, size and tags on each bind.
		View v = convertView;
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) activity
			  		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.row_promos, parent, false);
		}
		// For a null item only the click listener below is attached; the recycled row content is
		// left as it was.
		final Promo promo = items.get(position);
		if (promo != null) {
			TextView tvNomEst = (TextView) v
					.findViewById(R.id.tvRowTituloPromo);
			ImageView imgEst = (ImageView) v.findViewById(R.id.imgRowPromo);

			TextView tvTipoOferta = (TextView) v
					.findViewById(R.id.tvRowTipoOferta);

			TextView tvNomEstRowPromo = (TextView) v
			  		.findViewById(R.id.tvNomEstRowPromo);
			ImageView img_oferta_row_promo = (ImageView) v
			  	.findViewById(R.id.img_oferta_row_promo);

			tvNomEst.setText(promo.getPromnombre());

			TextView tv_hasta_grid_promo = (TextView) v.findViewById(R.id.tvRowHastaPromo);		
			// A cupestado of 5 shows the promo end date, and any other state shows the reservation
			// end date. The string is parsed as a long before formatting, so a non-numeric value
			// throws NumberFormatException here.
			if (promo.getCupestado() == 5) {
				String fecha = TusPromos.ut.getDate(
						Long.parseLong(promo.getPromfecfin()));
				tv_hasta_grid_promo.setText(String.format(TusPromos.applicationContext.getString(R.string.lab_hasta_el), 
						fecha));
			} else {
				String fecha = TusPromos.ut.getDate(
						Long.parseLong(promo.getPromfecfinreserva()));
				tv_hasta_grid_promo.setText(String.format(TusPromos.applicationContext.getString(R.string.lab_hasta_el), 
						fecha));
			}
			
			RelativeLayout layout1 = (RelativeLayout) v
					.findViewById(R.id.rlRowLos100);
			TextView tv_libres_grid_promo = (TextView) v
					.findViewById(R.id.tvRowLibresPromo);
			TextView tvRowSolo = (TextView) v
					.findViewById(R.id.tvRowSolo);
			// The tag is keyed by the counter view's id. A Timer left by this row's previous bind
			// is cancelled and cleared, so at most one refresh timer drives a row's counter.
			Object prevTimer = tv_libres_grid_promo.getTag(R.id.tvRowLibresPromo);
			if (prevTimer instanceof Timer) {
				((Timer) prevTimer).cancel();
				tv_libres_grid_promo.setTag(R.id.tvRowLibresPromo, null);
			}

			// Type 3 always gets the escarpela badge. It shows the live free-units counter only
			// when cupestado is not 5, 2 or 4.
			if (promo.getPromtipo() == 3) {
				ImageView imgRowLibres = (ImageView) v
						.findViewById(R.id.imgRowLibresPromo);

				imgRowLibres.setImageDrawable(TusPromos.applicationContext
						.getResources().getDrawable(R.drawable.escarpela));

				if (promo.getCupestado() == 5 || promo.getCupestado() == 2 || promo.getCupestado() == 4) {
					// GONE removes the counter from the layout, while INVISIBLE keeps tvRowSolo's
					// space.
					tv_libres_grid_promo.setVisibility(View.GONE);
					tvRowSolo.setVisibility(View.INVISIBLE);
				} else {
					tv_libres_grid_promo.setVisibility(View.VISIBLE);
					tvRowSolo.setVisibility(View.VISIBLE);

					// Every bind of such a row starts another Timer: first run at once, then every
					// 50000 ms (50 s). Each timer is added to TusPromos.timers, and this adapter
					// cancels a row's previous timer when the row is bound again.
					PromoEstrellaLibresTask pelt = new PromoEstrellaLibresTask(promo.getPromcodigo(), tv_libres_grid_promo);
					Timer myTimer = new Timer();
					myTimer.schedule(pelt, 0, 50000);
					TusPromos.timers.add(myTimer);
					tv_libres_grid_promo.setTag(R.id.tvRowLibresPromo, myTimer);
				}
			} else if (promo.getPromtipo() == 1) {
				tv_libres_grid_promo.setVisibility(View.GONE);
				tvRowSolo.setVisibility(View.INVISIBLE);

				ImageView imgRowLibres = (ImageView) v
						.findViewById(R.id.imgRowLibresPromo);

				if (promo.getPromambito() == 1) { // Bono de bienvenida
					if (promo.getCupestado() == 5) {
						imgRowLibres.setImageDrawable(TusPromos.applicationContext
								.getResources().getDrawable(R.drawable.bono_bienvenida_reservado));
					} else {
						imgRowLibres.setImageDrawable(TusPromos.applicationContext
								.getResources().getDrawable(R.drawable.bono_bienvenida));
					}
				} else {
					if (promo.getCupestado() == 5) {
						imgRowLibres.setImageDrawable(TusPromos.applicationContext
								.getResources().getDrawable(R.drawable.bono_normal_reservado));
					} else {
						imgRowLibres.setImageDrawable(TusPromos.applicationContext
								.getResources().getDrawable(R.drawable.bono_normal));
					}
				}
			}

			// Reset to 25 on each bind because offer type 7 shrinks it to 17, and a recycled row
			// would otherwise keep the small size.
			tvTipoOferta.setTextSize(25);
			// Reset to visible because offer type 1 hides the label. Offer types other than 1 to 5
			// and 7 leave the text unchanged.
			tvTipoOferta.setVisibility(TextView.VISIBLE);
			if (promo.getPromtipooferta() == 1) {
				tvTipoOferta.setVisibility(TextView.INVISIBLE);
			} else if (promo.getPromtipooferta() == 2) {
				tvTipoOferta.setText(TusPromos.applicationContext.getString(R.string.lab_2x1));
			} else if (promo.getPromtipooferta() == 3) {
				tvTipoOferta.setText(TusPromos.applicationContext.getString(R.string.lab_3x2));
			} else if (promo.getPromtipooferta() == 4) {
				// The price field is formatted into the percentage string resource and a literal
				// "%" is appended. For a price field of "20", "%" follows whatever the resource
				// produces for 20.
				tvTipoOferta.setText(
						String.format(TusPromos.applicationContext.getString(R.string.lab_porcentaje), 
								promo.getPromprecio1())+"%");
			} else if (promo.getPromtipooferta() == 5) {
				tvTipoOferta.setText(
						String.format(TusPromos.applicationContext.getString(R.string.lab_precio), 
							promo.getPromprecio1()));
			} else if (promo.getPromtipooferta() == 7) {
				// Type 7 shows the raw price field text as is, at the smaller size.
				tvTipoOferta.setText(promo.getPromprecio1());
				tvTipoOferta.setTextSize(17);
			}

			// Tipo 0 and 1 only use the temporary logo. They load the local "tmp" file when
			// present, and otherwise download the logo into the "tmp" path keyed by the
			// point-of-sale code.
			if (tipo == 0 || tipo == 1) {
				if (promo.getCurrentPV().getLocalLogo("tmp") != null) { // Si pv.localLogo tmp != null
					// executeOnExecutor exists from API 11, where plain execute() is serial. The
					// thread pool lets the image loads of many rows run concurrently, while older
					// devices fall back to execute().
					if (android.os.Build.VERSION.SDK_INT >= 11) {
						new LoadImageTask(imgEst).executeOnExecutor(
								AsyncTask.THREAD_POOL_EXECUTOR,
								promo.getCurrentPV().getLocalLogo("tmp"));
					} else {
						new LoadImageTask(imgEst).execute(promo.getCurrentPV().getLocalLogo("tmp"));
					}
				} else {
					if (android.os.Build.VERSION.SDK_INT >= 11) {
						new DownloadFilePathToDeviceTask(promo.getCurrentPV().getPvlogo(), 
								promo.getCurrentPV().getPvcodigo(),
								"tmp", "image", promo.getCurrentPV(), imgEst)
							.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					} else {
						new DownloadFilePathToDeviceTask(promo.getCurrentPV().getPvlogo(), 
								promo.getCurrentPV().getPvcodigo(), 
								"tmp", "image", promo.getCurrentPV(), imgEst)
						.execute();
					}
				}
			} else {
				// A supplied imgView with a drawable short-circuits all loading. Otherwise the
				// order is the permanent local logo, then the "tmp" file, then a download keyed by
				// the point-of-sale code.
				if (imgView != null) {
					if (imgView.getDrawable() != null) {
						imgEst.setImageDrawable(imgView.getDrawable());
					} else {
						if (promo.getCurrentPV().getLocalLogo() != null) { // Si pv.localLogo != null
							if (android.os.Build.VERSION.SDK_INT >= 11) {
								new LoadImageTask(imgEst).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 
										promo.getCurrentPV().getLocalLogo());
							} else {
								new LoadImageTask(imgEst).execute(promo.getCurrentPV().getLocalLogo());
							}
						} else if (promo.getCurrentPV().getLocalLogo("tmp") != null) { // Si pv.localLogo tmp != null
							if (android.os.Build.VERSION.SDK_INT >= 11) {
								new LoadImageTask(imgEst).executeOnExecutor(
										AsyncTask.THREAD_POOL_EXECUTOR,
										promo.getCurrentPV().getLocalLogo("tmp"));
							} else {
								new LoadImageTask(imgEst).execute(promo.getCurrentPV().getLocalLogo("tmp"));
							}
						} else {	
							if (android.os.Build.VERSION.SDK_INT >= 11) {
								new DownloadFileToDeviceTask(promo.getCurrentPV().getPvlogo(), 
										promo.getCurrentPV().getPvcodigo(), 
										"image", promo.getCurrentPV(), imgEst)
								.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
							} else {
								new DownloadFileToDeviceTask(promo.getCurrentPV().getPvlogo(), 
										promo.getCurrentPV().getPvcodigo(),
										"image", promo.getCurrentPV(), imgEst)
								.execute();
							}	
						}
					}
				} else {
					// With no imgView the order is the same, but the download is keyed by the
					// point-of-sale numeric id as a string instead of its code.
					if (promo.getCurrentPV().getLocalLogo() != null) { // Si pv.localLogo != null
						if (android.os.Build.VERSION.SDK_INT >= 11) {
							new LoadImageTask(imgEst).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, promo
									.getCurrentPV().getLocalLogo());
						} else {
							new LoadImageTask(imgEst).execute(promo.getCurrentPV().getLocalLogo());
						}
					} else if (promo.getCurrentPV().getLocalLogo("tmp") != null) { // Si pv.localLogo tmp != null
						if (android.os.Build.VERSION.SDK_INT >= 11) {
							new LoadImageTask(imgEst).executeOnExecutor(
									AsyncTask.THREAD_POOL_EXECUTOR,
									promo.getCurrentPV().getLocalLogo("tmp"));
						} else {
							new LoadImageTask(imgEst).execute(promo.getCurrentPV().getLocalLogo("tmp"));
						}
					} else {
						if (android.os.Build.VERSION.SDK_INT >= 11) {
							new DownloadFileToDeviceTask(promo.getCurrentPV().getPvlogo(), 
									Integer.toString(promo.getCurrentPV().getId()), 
										"image", promo.getCurrentPV(), imgEst)
							.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
						} else {
							new DownloadFileToDeviceTask(promo.getCurrentPV().getPvlogo(), 
									Integer.toString(promo.getCurrentPV().getId()),
										"image", promo.getCurrentPV(), imgEst)
							.execute();
						}
					}
				}
			}

			tvNomEstRowPromo.setText(promo.getCurrentPV().getPvnombre());
			
			// A non-empty image URL makes the promo image visible and loads it. A null or empty
			// URL falls to the default drawable.
			if (promo.getPromimage() != null && promo.getPromimage().length() > 0) { //Si tiene ImageUrl
				Log.i(tag, "IMGPROMO " + promo.getPromimage());
				img_oferta_row_promo.setVisibility(View.VISIBLE);
				// Any tipo except 0 tries the permanent local image, then the "tmp" file, then a
				// download named "Prom" plus the promo id. For example, id 42 gives "Prom42".
				if (tipo != 0) {
					if (promo.getLocalPromImage() != null) {
						if (android.os.Build.VERSION.SDK_INT >= 11) {
							new LoadImageTask(img_oferta_row_promo).executeOnExecutor(
									AsyncTask.THREAD_POOL_EXECUTOR,
									promo.getLocalPromImage());
						} else {
							new LoadImageTask(img_oferta_row_promo).execute(promo.getLocalPromImage());
						}				
					} else if (promo.getLocalPromImage("tmp") != null) {
						Log.i(tag, "u.getCurrentPV().getLocalLogo(tmp) != null");
						if (android.os.Build.VERSION.SDK_INT >= 11) {
							new LoadImageTask(img_oferta_row_promo).executeOnExecutor(
									AsyncTask.THREAD_POOL_EXECUTOR,
									promo.getLocalPromImage("tmp"));
						} else {
							new LoadImageTask(img_oferta_row_promo).execute(promo.getLocalPromImage("tmp"));
						}				
					} else {
						if (android.os.Build.VERSION.SDK_INT >= 11) {
							new DownloadPromoFileToDeviceTask(promo.getPromimage(), 
									"Prom" + Integer.toString(promo.getId()),
									"image", promo, img_oferta_row_promo)
							.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
						} else {
							new DownloadPromoFileToDeviceTask(promo.getPromimage(), 
									"Prom" + Integer.toString(promo.getId()),
									"image", promo, img_oferta_row_promo)
							.execute();
						}
					}
				} else {
					// Tipo 0 uses only the temporary image. It loads the local "tmp" file or
					// downloads into the "tmp" path named "Prom" plus the promo code.
					if (promo.getLocalPromImage("tmp") != null) {
						Log.i(tag, "u.getCurrentPV().getLocalLogo(tmp) != null");
						if (android.os.Build.VERSION.SDK_INT >= 11) {
							new LoadImageTask(img_oferta_row_promo).executeOnExecutor(
									AsyncTask.THREAD_POOL_EXECUTOR,
									promo.getLocalPromImage("tmp"));
						} else {
							new LoadImageTask(img_oferta_row_promo).execute(promo.getLocalPromImage("tmp"));
						}				
					} else {
						Log.i(tag, "u.getCurrentPV().getLocalLogo(tmp) == null");
						if (android.os.Build.VERSION.SDK_INT >= 11) {
							new DownloadFilePromoPathToDeviceTask(promo.getPromimage(), 
									"Prom" + promo.getPromcodigo(), "tmp",
									"image", promo, img_oferta_row_promo)
							.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
						} else {
							new DownloadFilePromoPathToDeviceTask(promo.getPromimage(), 
									"Prom" + promo.getPromcodigo(), "tmp",
									"image", promo, img_oferta_row_promo)
							.execute();
						}					}	
				}
			} else { //Usar imagen por defecto
				// setImageResource also replaces any image a recycled row still showed.
				img_oferta_row_promo.setImageResource(R.drawable.img_por_defecto);
			}
		}
			
		// The listener is replaced on every bind, and it captures the final promo of this
		// position, so clicks open the row's current item.
		v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {				
					launchPromo(promo);
				}
			});		
		return v;
	}

	/**
	 * Tipo 5 opens the redeemed screen with only the "promo" extra, so no replica code is passed.
	 * Every other tipo opens PromosActivity with an int "tipo" extra: 0 for adapter tipo 0 or 1,
	 * and 1 otherwise.
	 */
	protected void launchPromo(Promo promo) {
		if (tipo == 5) {
				Intent intent = new Intent(activity.getApplicationContext(),PromoCanjeadaActivity.class);
				intent.putExtra("promo", promo);
				activity.startActivity(intent);				
		} else {
			Intent intent = new Intent(activity.getApplicationContext(),PromosActivity.class);
			intent.putExtra("promo", promo);			
			if (tipo == 0 || tipo == 1) {
				intent.putExtra("tipo", 0);						
			} else {
				intent.putExtra("tipo", 1);	
			}
			activity.startActivity(intent);
		}
	}
}
