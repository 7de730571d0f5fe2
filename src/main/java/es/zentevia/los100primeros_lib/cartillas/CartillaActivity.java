/*
 * Shows one loyalty card ("cartilla") of a promotion at a point of sale and lets the user reserve
 * it, follow the establishment, or redeem its uses by scanning a QR code. onCreate puts the
 * Cartilla from the Intent and the "tipo" extra into static fields, and the static nested fragment
 * reads them to build its view. Clicking an unused box stores that use in the static currentUso
 * and starts the ZBar scanner. onActivityResult sends the scanned code through
 * TusPromos.act.canjearCartilla, stores the outcome in the local database, then detaches and
 * reattaches the fragment so its view is rebuilt from the updated data.
 */
package es.zentevia.los100primeros_lib.cartillas;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dm.zbar.android.scanner.ZBarScannerActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.bd.CartillaAccesoBD;
import es.zentevia.los100primeros_lib.bd.EstablecimientoAccesoBD;
import es.zentevia.los100primeros_lib.bd.PromoAccesoBD;
import es.zentevia.los100primeros_lib.bd.UsoCartillaAccesoBD;
import es.zentevia.los100primeros_lib.promos.Promo;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Envio_Cartilla;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_CanjeoCartilla;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_ReservaCartilla;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadFilePathToDeviceTask;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadFileToDeviceTask;
import es.zentevia.los100primeros_lib.utilidades.files.LoadImageTask;
import es.zentevia.los100primeros_lib.utilidades.qrcode.QRCodeEncoder;

import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * A {@link ActionBarActivity} que muestra la información sobre una cartilla y
 * permite su reserva o canjeo.
 */
public class CartillaActivity extends ActionBarActivity {

	/**
	 * Request codes given to startActivityForResult and matched in onActivityResult;
	 * launchQRScanner uses ZBAR_QR_SCANNER_REQUEST.
	 */
	private static final int ZBAR_SCANNER_REQUEST = 0;
	private static final int ZBAR_QR_SCANNER_REQUEST = 1;
	private static final int ZXING_QR_SCANNER_REQUEST = 2;
	/**
	 * Log tag: the fully qualified class name.
	 */
	private static final String tag = CartillaActivity.class.getName();
	/**
	 * This field is static because the nested static fragment reads it directly. Each
	 * CartillaActivity sets it in onCreate and again in onStart from its own copy, so it holds
	 * the value of the instance that is starting or in front.
	 */
	private static Cartilla promo;
	/**
	 * This instance's own cartilla, kept so onStart can put it back into the static promo after
	 * another CartillaActivity, such as one started by showPromoReplique, has overwritten it.
	 */
	private Cartilla promoPropia;
	/**
	 * Cancelled, purged and set to null in onDestroy; the null check there allows it to be unset.
	 */
	private static Timer myTimer;
	/**
	 * Read from the "tipo" extra, 0 when absent; the fragment uses it to choose where the
	 * establishment logo is loaded from.
	 */
	private static int tipo = 0;
	/**
	 * Uso de la cartilla que se está canjeando
	 */
	private static UsosCartilla currentUso;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_promos);
		TusPromos.setTrackerScreen(getClass().getName());
		TusPromos.activity = this;
		promo = getIntent().getParcelableExtra("promo");
		promoPropia = promo;
		tipo = getIntent().getIntExtra("tipo", 0);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(promo.getPromnombre());

		// On recreation the FragmentManager restores the fragment itself, and adding another would
		// stack two views; the "fragment" tag is how onActivityResult finds it again.
		if (savedInstanceState == null) {
			getSupportFragmentManager()
					.beginTransaction()
					.add(R.id.container, new PlaceholderFragment(),
							"fragment").commit();
		}

	}

	@Override
	protected void onStart() {
		// Done before super.onStart so that a fragment view built during the start reads this
		// activity's cartilla and not one left by another CartillaActivity.
		promo = promoPropia;
		super.onStart();
	}

	/**
	 * Lanza la activity para escanear un QR.
	 */
	public void launchQRScanner() {
		// Without a camera the scanner is not started and only a toast is shown, so
		// onActivityResult is never reached.
		if (TusPromos.ut.isCameraAvailable(this)) {
			Intent intent = new Intent(this, ZBarScannerActivity.class);
			// 64: modo de escaneo QR
			intent.putExtra("SCAN_MODES", new int[] { 64 });
			// The result comes back to onActivityResult under ZBAR_QR_SCANNER_REQUEST, where the
			// scanned text is sent as the redemption code.
			startActivityForResult(intent, ZBAR_QR_SCANNER_REQUEST);
		} else {
			Toast.makeText(this, "Rear Facing Camera Unavailable",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Muestra la replique si la hubiere.
	 * 
	 * @param codreplique código del cupón de la replique
	 */
	private void showPromoReplique(String codreplique) {
		// Promotions are synced first so that the local lookup by coupon code can find a replique
		// the device has not stored yet.
		TusPromos.act.sincronizarPromosAll();
		Promo p = PromoAccesoBD.getPromoFromCupcodigo(codreplique);
		if (p != null) {
			// The new activity's title, menu and fragment all read getCurrentPV, so the current
			// point of sale is copied across; no "tipo" extra is added, so that activity runs with
			// tipo 0.
			p.setCurrentPV(promo.getCurrentPV());
			Intent intent = new Intent(getApplicationContext(),
					CartillaActivity.class);
			intent.putExtra("promo", p);
			startActivity(intent);
		} else {
			// The alert is only stored in TusPromos.alert; this method does not show it.
			TusPromos.alert = new Alerta(201,
					getText(R.string.alert_no_cupon_replique_promo).toString(),
					19);
		}
	}

	/**
	 * Shows a custom dialog with a QR code and an EAN-13 barcode, both 300 pixels, of the same
	 * 13-digit string, plus that string as text. Both the builder's OK button and the dialog's own
	 * button call showPromoReplique when codreplique is not null.
	 */
	public void showCanjeadoDialog(final String codreplique) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setPositiveButton(R.string.btn_ok,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						if (codreplique != null)
							showPromoReplique(codreplique);
						dialog.dismiss();
					}
				});
		builder.setIcon(R.drawable.ic_launcher);
		builder.setTitle(R.string.app_name);
		final Dialog dialog = new Dialog(CartillaActivity.this);
		dialog.setContentView(R.layout.ll_canjeado);
		// set the custom dialog components - text, image and button
		QRCodeEncoder qr, bc;
		String qrData = "1234561234560";
		int qrCodeDimension = 300;
		ImageView qrcode_canjeo = (ImageView) dialog
				.findViewById(R.id.qrcode_canjeo);
		qr = new QRCodeEncoder(qrData, null, "TEXT_TYPE",
				BarcodeFormat.QR_CODE.toString(), qrCodeDimension);

		ImageView barcode_canjeo = (ImageView) dialog
				.findViewById(R.id.barcode_canjeo);
		bc = new QRCodeEncoder(qrData, null, "TEXT_TYPE",
				BarcodeFormat.EAN_13.toString(), qrCodeDimension);
		// Both encodings share one try, so if the QR encoding throws, the barcode is skipped as
		// well and both images stay empty; the error is only logged.
		try {
			Bitmap QRbm = qr.encodeAsBitmap();
			qrcode_canjeo.setImageBitmap(QRbm);
			Bitmap BCbm = bc.encodeAsBitmap();
			barcode_canjeo.setImageBitmap(BCbm);

		} catch (WriterException e) {
			TusPromos.lw.writeExceptionLog(tag, e);
		} catch (Exception e) {
			TusPromos.lw.writeExceptionLog(tag, e);
		}

		TextView text = (TextView) dialog.findViewById(R.id.codigo_canjeo);
		text.setText(qrData);
		Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
		// if button is clicked, show the replique and close the custom dialog
		dialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (codreplique != null)
					showPromoReplique(codreplique);
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.promos, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		// The up arrow just closes this activity.
		if (item.getItemId() == android.R.id.home) {
			finish();
		} else if (item.getItemId() == R.id.gotomap_est) {
			// The coordinates appear twice, once as the map centre and once as the query pin, with
			// the name as the pin label.
			String uri = String.format(Locale.ENGLISH, "geo:%s,%s?q=%s,%s(%s)",
					promo.getCurrentPV().getPvlatitud(),
					promo.getCurrentPV().getPvlongitud(),
					promo.getCurrentPV().getPvlatitud(),
					promo.getCurrentPV().getPvlongitud(),
					" " + promo.getCurrentPV().getPvnombre());
			// ACTION_VIEW with a geo: URI hands the point of sale's location to any installed app
			// that handles map links.
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
					Uri.parse(uri));
			startActivity(intent);
		} else if (item.getItemId() == R.id.share_promo) {
			// The shared text's third value is the point of sale's escaparate when it is
			// non-empty, otherwise the app's share_url string.
			if (promo.getCurrentPV().getEscaparate() != null
					&& promo.getCurrentPV().getEscaparate().length() > 0) {
				String share = String.format(getString(R.string.share_promo),
						promo.getPromnombre(), promo.getCurrentPV()
								.getPvnombre(), promo.getCurrentPV()
								.getEscaparate());
				TusPromos.ut.shareContent(share);
			} else {
				String share = String.format(getString(R.string.share_promo),
						promo.getPromnombre(), promo.getCurrentPV()
								.getPvnombre(), getString(R.string.share_url));
				TusPromos.ut.shareContent(share);
			}
		} else {
			// Items not handled here go to the superclass, whose return value is passed on.
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The timer is static, so it is cleared here to stop its tasks from outliving the
		// activity.
		if (myTimer != null) {
			myTimer.cancel();
			myTimer.purge();
			myTimer = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(tag, "onActivityResult request: " + requestCode
				+ ", resultCode: " + resultCode);
		// Check if request was successful
		switch (requestCode) {
		// A ZXing scan result is only logged; nothing is redeemed.
		case ZXING_QR_SCANNER_REQUEST:
			if (resultCode == RESULT_OK) {
				// Get the result from intent
				String contents = data.getStringExtra("SCAN_RESULT");
				String format = data.getStringExtra("SCAN_RESULT_FORMAT");
				Log.i(tag, "Scan " + contents + " " + format);
			} else if (resultCode == RESULT_CANCELED) {
				Log.i(tag, "Scan unsuccessful");
			}
			break;
		case ZBAR_QR_SCANNER_REQUEST:
			/**
			 * Canjear uso de la cartilla
			 */
			if (resultCode == RESULT_OK) {
				// Reads currentUso, which the use checkbox sets just before starting the scanner;
				// the request carries the promotion, point of sale, current timestamp, scanned
				// code and card code.
				String codigo = data.getStringExtra("SCAN_RESULT");
				Toast.makeText(this, codigo, Toast.LENGTH_SHORT).show();
				Sinc_Envio_Cartilla sec = new Sinc_Envio_Cartilla();
				sec.setPromocion(promo.getPromcodigo());
				sec.setPuntoventa(promo.getCurrentPV().getPvcodigo());
				sec.setFechauso(TusPromos.ut.getCurrentTimestamp());
				sec.setQrcodec(codigo);
				sec.setCartilla(promo.getCartcodigo());
				// Utilizamos la acción Canjear para hacerlo
				Sinc_Respuesta_CanjeoCartilla srcc = TusPromos.act
						.canjearCartilla(currentUso.getUsocodigo(), sec);
				// On success the server's dates and state are copied into the use, with fecha_uso
				// used both as use date and validation date, and then stored locally.
				if (srcc != null) {
					currentUso.setUsofecha_uso(srcc.getFecha_uso());
					currentUso.setUsofecha_modif(srcc.getFecha_modif());
					currentUso.setUsofecha_validado(srcc.getFecha_uso());
					currentUso.setUsoestado(Integer.toString(srcc.getEstado()));
					UsoCartillaAccesoBD.updateUsoCartillaCanjeo(currentUso);
				} else {
					// A null reply leaves the error in TusPromos.alert. For codes 401, 404, 409,
					// 410, 422 and 500 that alert is shown unchanged. For any other code, for
					// example 503, the card is set to state 4 locally and the alert is replaced
					// with the generic not-validated message before being shown.
					if (TusPromos.alert.getCodigo() != 401
							&& TusPromos.alert.getCodigo() != 404
							&& TusPromos.alert.getCodigo() != 409
							&& TusPromos.alert.getCodigo() != 410
							&& TusPromos.alert.getCodigo() != 422
							&& TusPromos.alert.getCodigo() != 500) {
						// Actualizamos el estado de la cartilla en la Base de
						// Datos local.
						promo.setCartestado(4);
						CartillaAccesoBD.updateCartillaCanjeo(promo);
						TusPromos.alert = new Alerta(
								201,
								getText(R.string.alert_no_validado_cupon_promo)
										.toString(), 19);
					}

					TusPromos.alert.show();
				}
			} else if (resultCode == RESULT_CANCELED && data != null) {
				// The scanner's ERROR_INFO text is stored as an alert that this method does not
				// show.
				String error = data.getStringExtra("ERROR_INFO");
				if (!TextUtils.isEmpty(error)) {
					TusPromos.alert = new Alerta(201, error, 19);
				} else {
					TusPromos.alert = new Alerta(201, error, 19);
				}
			}

			// Detach and attach re-run onCreateView, so the boxes are rebuilt from the database
			// and a redeemed use appears checked. commitAllowingStateLoss avoids the exception
			// commit throws once state is saved, since this callback runs before the activity
			// resumes.
			Fragment frg = getSupportFragmentManager().findFragmentByTag(
					"fragment");
			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			ft.detach(frg);
			ft.attach(frg);
			ft.commitAllowingStateLoss();
			break;
		}
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {

		/**
		 * Static, so it reaches the activity's state only through the static promo, tipo and
		 * currentUso fields; the view is rebuilt each time the fragment is reattached.
		 */
		@SuppressLint("NewApi")
		@Override
		public View onCreateView(LayoutInflater inflater,
				ViewGroup container, Bundle savedInstanceState) {
			View v = inflater.inflate(R.layout.fragment_promos, container,
					false);
			// Copied into a final local so the click listeners keep this cartilla even if the
			// static field changes later.
			final Cartilla cartilla = promo;
			// Taken once when the view is built. The reserve click's date check later uses this
			// value, not the time of the click.
			final String currentTime = TusPromos.ut.getCurrentTimestamp();
			LinearLayout btn_reservar_canjear_layout_est = (LinearLayout) v
					.findViewById(R.id.btn_reservar_canjear_layout_est);
			final Button btn_view_estado = (Button) btn_reservar_canjear_layout_est
					.findViewById(R.id.button1);

			TextView tvViewTituloPromo_flotante = (TextView) v
					.findViewById(R.id.tv_titulo_promo_flot);
			TextView tvViewTituloPromo = (TextView) v
					.findViewById(R.id.tvViewTituloPromo);
			TextView tv_view_descrip = (TextView) v
					.findViewById(R.id.tv_view_descrip);
			TextView tvTipoOferta = (TextView) v
					.findViewById(R.id.tvViewTipoOferta);
			final ImageView img_view_est = (ImageView) v
					.findViewById(R.id.imgViewPromoEst);
			TextView tvNomEstViewPromo = (TextView) v
					.findViewById(R.id.tvNomEstViewPromo);
			TextView tv_acumulable_view = (TextView) v
					.findViewById(R.id.tv_acumulable_view);
			TextView tv_condiciones_view = (TextView) v
					.findViewById(R.id.tv_condiciones_view);
			TextView tv_reemplazo = (TextView) v
					.findViewById(R.id.tv_reemplazo);
			tv_reemplazo.setVisibility(View.GONE);
			tvViewTituloPromo_flotante.setText(cartilla.getPromnombre());
			tvViewTituloPromo.setVisibility(View.GONE);
			tv_view_descrip.setText(cartilla.getPromdescripcion());
			/*
			 * Comprobamos el estado Si es 1, es que no ha sido reservado ni
			 * está canjeado
			 */
			Log.i(tag, "onCreateView estado " + cartilla.getCartestado());
			// State 1 gets a reserve button.
			if (cartilla.getCartestado() == 1) {
				btn_view_estado.setText(R.string.lab_reservar);
				btn_view_estado.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Disabled while the reservation request is made, so a second tap cannot
						// send it twice; it is re-enabled on failure or when the window is open.
						btn_view_estado.setEnabled(false);
						// Reservamos la Cartilla
						Sinc_Respuesta_ReservaCartilla srrc = 
								TusPromos.act.reservarCartilla(cartilla.getCartcodigo(), 
										cartilla.getPromcodigo(), cartilla.getCurrentPV().getPvcodigo());
						// On success the server's state and modification date are stored locally,
						// and the button is then set from the promotion's date window.
						if (srrc != null) {
							cartilla.setCartfecmodif(srrc.getFecha_modif());
							cartilla.setCartestado(srrc.getEstado());
							CartillaAccesoBD.updateCartillaReserva(cartilla);
							TusPromos.alert = new Alerta(
									201,
									String.format(
											getString(R.string.alert_reservar),
											cartilla.getPromnombre()),
									15);
							TusPromos.alert.show();
							btn_view_estado.setText(R.string.lab_canjear);
							// Dates are compared as numbers parsed from strings. With fecini 100
							// and fecfin 200, a time of 150 enables "canjear", 50 gives "aun no",
							// and 250 gives "ya no".
							double fecini = Double.parseDouble(cartilla
									.getPromfecini());
							double fecfin = Double.parseDouble(cartilla
									.getPromfecfin());
							double currTime = Double
									.parseDouble(currentTime);
							// Both bounds are strict. When the time equals fecini or fecfin,
							// neither label below applies, so the button keeps the "canjear" label
							// but is disabled.
							if (fecini < currTime && fecfin > currTime) {
								// Ponemos el boton de Canjeo con la
								// etiqueta "Canjear"
								btn_view_estado.setText(R.string.lab_canjear);
								btn_view_estado.setEnabled(true);
								btn_view_estado
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												((CartillaActivity) getActivity())
														.launchQRScanner();
											}
										});

							} else {
								if (currTime < fecini) {
									// Ponemos el boton de Canjeo con la
									// etiqueta "Aun no puedes canjear"
									btn_view_estado
											.setText(R.string.lab_aun_no_canjeo);
								} else if (currTime > fecfin) {
									// Ponemos el boton de Canjeo con la
									// etiqueta "Ya no puedes canjear"
									btn_view_estado
											.setText(R.string.lab_ya_no_canjeo);
								}
								btn_view_estado.setEnabled(false);
							}
							// Rebuilt from the database as a reserved cartilla, whose stamps are
							// collected from their boxes.
							FragmentTransaction ft = getFragmentManager().beginTransaction();
							ft.detach(PlaceholderFragment.this);
							ft.attach(PlaceholderFragment.this);
							ft.commitAllowingStateLoss();
						} else {
							// The error left by reservarCartilla is shown, and the button is
							// re-enabled so the user can try again.
							TusPromos.alert.show();
							btn_view_estado.setEnabled(true);
						}
					}
				});

			} else if (cartilla.getCartestado() == 5) {
				// Cartilla reservada: comprobamos la fecha
				double fecini = Double.parseDouble(cartilla.getPromfecini());
				double fecfin = Double.parseDouble(cartilla.getPromfecfin());
				double currTime = Double.parseDouble(currentTime);
				// Inside the window the state button is hidden; redemption then goes through the
				// use boxes built below. Outside it, the button only shows why it is disabled.
				if (fecini < currTime && fecfin > currTime) {
					btn_view_estado.setVisibility(View.GONE);

				} else {
					if (currTime < fecini) {
						// Ponemos el boton de Canjeo con la
						// etiqueta "Aun no puedes canjear"
						btn_view_estado.setText(R.string.lab_aun_no_canjeo);
					} else if (currTime > fecfin) {
						// Ponemos el boton de Canjeo con la
						// etiqueta "Ya no puedes canjear"
						btn_view_estado.setText(R.string.lab_ya_no_canjeo);
					}
					btn_view_estado.setEnabled(false);
				}
			} else {
				// Without a current point of sale the state button is hidden. With one, the button
				// changes only when the establishment is not followed and the state is 0;
				// otherwise it keeps its layout default.
				if (cartilla.getCurrentPV() != null) {
					if (cartilla.getCurrentPV().getSiguiendo() == 0
							&& cartilla.getCartestado() == 0) {
						btn_view_estado.setText(R.string.lab_reservar);
						btn_view_estado
								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										btn_view_estado.setEnabled(false);
										// Ahora el boton de reservar es seguir
										// Establecimiento, por lo tanto lo
										// seguimos y luego lo insertamos en la
										// BD local.
										String timestamp = TusPromos.act.followPromo(cartilla.getCurrentPV().getPvcodigo(), 
												cartilla.getPromcodigo());
										// A null timestamp means the follow failed and
										// TusPromos.alert holds the error.
										if (timestamp != null) {
											// A return of -1 counts as a failed insert: it is only
											// logged and the button stays disabled.
											long success = EstablecimientoAccesoBD
													.insertarEstablecimiento(cartilla.getCurrentPV());
											if (success != -1) {
												// After the insert, establishments and promotions
												// are re-synced. The button is re-enabled but keeps
												// the same label and listener until the view is
												// rebuilt.
												TusPromos.act.sincronizarEstablecimientosAll();
												TusPromos.act.sincronizarPromosAll();
												btn_view_estado.setEnabled(true);
											} else {
												TusPromos.lw.writeStringLog(tag,
														"No ha podido insertar el establecimiento");
											}
										} else {
											TusPromos.alert.show();
											btn_view_estado.setEnabled(true);
										}

									}
								});
					}
				} else
					btn_view_estado.setVisibility(View.GONE);
			}
			TextView tv_hasta_grid_promo = (TextView) v
					.findViewById(R.id.tvViewHastaPromo);

			// A reserved card (state 5) shows the promotion's end date; every other state shows
			// the reservation deadline, promfecfinreserva. Both strings must parse as long.
			if (cartilla.getCartestado() == 5) {
				String fecha = TusPromos.ut.getDate(Long.parseLong(cartilla
						.getPromfecfin()));
				tv_hasta_grid_promo
						.setText(String.format(
								TusPromos.applicationContext
										.getString(R.string.lab_hasta_el),
								fecha));
			} else {
				String fecha = TusPromos.ut.getDate(Long.parseLong(cartilla
						.getPromfecfinreserva()));
				tv_hasta_grid_promo
						.setText(String.format(
								TusPromos.applicationContext
										.getString(R.string.lab_hasta_el),
								fecha));
			}
			RelativeLayout layout1 = (RelativeLayout) v
					.findViewById(R.id.rlViewLos100);
			TextView tv_libres_grid_promo = (TextView) v
					.findViewById(R.id.tv_view_libres);
			ImageView imgRowLibres = (ImageView) v
					.findViewById(R.id.imgViewLibresPromo);
			TextView tvRowSolo = (TextView) v.findViewById(R.id.tvRowSolo);
			LinearLayout llViewCanjeos = (LinearLayout) v
					.findViewById(R.id.llViewCanjeosPromo);
			// Promotion type 2 swaps the "libres" counter for a grid of use checkboxes.
			if (cartilla.getPromtipo() == 2) {
				tv_libres_grid_promo.setVisibility(View.GONE);
				tvRowSolo.setVisibility(View.GONE);
				llViewCanjeos.setVisibility(View.VISIBLE);
				LinearLayout ll = new LinearLayout(getActivity());
				ll.setOrientation(LinearLayout.HORIZONTAL);
				ll.setGravity(Gravity.CENTER);
				List<UsosCartilla> usos = UsoCartillaAccesoBD
						.getUsoFromCartcodigo(cartilla.getCartcodigo());
				Log.i(tag, "Usos cartilla " + usos.size());
				if (usos != null && usos.size() > 0) {
					// Una fila de casillas por cada 5 usos
					for (int i = 0; i < usos.size(); i++) {
						final UsosCartilla uso = usos.get(i);
						// A new row starts every five boxes. With 12 uses, the first row is added
						// at i 5, the second at i 10, and the last row of 2 after the loop. An
						// empty list adds no row.
						if (i != 0 && i % 5 == 0) {
							llViewCanjeos.addView(ll);
							ll = new LinearLayout(getActivity());
							ll.setOrientation(LinearLayout.HORIZONTAL);
							ll.setGravity(Gravity.CENTER);
						}
						CheckBox cb = new CheckBox(getActivity());
						cb.setButtonDrawable(R.drawable.checkbox_selector);
						// A use whose state parses to 2 shows as checked and cannot be clicked.
						// Any other number makes it clickable, and a non-numeric state throws.
						if (Integer.parseInt(uso.getUsoestado()) == 2) {
							cb.setChecked(true);
							cb.setEnabled(false);
						} else {
							cb.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									// Set before the scanner starts so that onActivityResult knows
									// which use the scanned code redeems.
									currentUso = uso;
									((CartillaActivity) getActivity())
											.launchQRScanner();
								}
							});

						}
						ll.addView(cb);
					}
					llViewCanjeos.addView(ll);
				}
				// The reserved icon is used only for state 5; every other state shows the normal
				// one.
				if (cartilla.getCartestado() == 5)
					imgRowLibres.setImageDrawable(TusPromos.applicationContext
							.getResources().getDrawable(
									R.drawable.bono_cartilla_reservado));
				else
					imgRowLibres.setImageDrawable(TusPromos.applicationContext
							.getResources().getDrawable(
									R.drawable.bono_normal));
				tvTipoOferta.setText(cartilla.getPromnombre());
				tvTipoOferta.setTextSize(17);
			}
			// With a non-zero tipo, the stored logo is tried first, then the "tmp" copy, then a
			// download keyed by the point of sale's id.
			if (tipo != 0) {
				if (cartilla.getCurrentPV().getLocalLogo() != null) {
					// From Honeycomb on, AsyncTask.execute runs tasks one at a time, so the thread
					// pool executor is used to let image loads run in parallel.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						new LoadImageTask(img_view_est).executeOnExecutor(
								AsyncTask.THREAD_POOL_EXECUTOR, cartilla
										.getCurrentPV().getLocalLogo());
					} else {
						new LoadImageTask(img_view_est).execute(cartilla
								.getCurrentPV().getLocalLogo());
					}

				} else {
					if (cartilla.getCurrentPV().getLocalLogo("tmp") != null) {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
							new LoadImageTask(img_view_est)
									.executeOnExecutor(
											AsyncTask.THREAD_POOL_EXECUTOR,
											cartilla.getCurrentPV()
													.getLocalLogo("tmp"));
						} else {
							new LoadImageTask(img_view_est).execute(cartilla
									.getCurrentPV().getLocalLogo("tmp"));
						}

					} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						new DownloadFileToDeviceTask(cartilla.getCurrentPV()
								.getPvlogo(), Integer.toString(cartilla
								.getCurrentPV().getId()), "image", cartilla
								.getCurrentPV(), img_view_est).executeOnExecutor(
								AsyncTask.THREAD_POOL_EXECUTOR);

					} else {
						new DownloadFileToDeviceTask(cartilla.getCurrentPV()
								.getPvlogo(), Integer.toString(cartilla
								.getCurrentPV().getId()), "image", cartilla
								.getCurrentPV(), img_view_est).execute();
					}
				}
			} else {
				// With tipo 0, only the "tmp" copy is tried, otherwise the logo is downloaded into
				// "tmp", keyed by the point of sale code.
				if (cartilla.getCurrentPV().getLocalLogo("tmp") != null) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						new LoadImageTask(img_view_est).executeOnExecutor(
								AsyncTask.THREAD_POOL_EXECUTOR,
								cartilla.getCurrentPV().getLocalLogo("tmp"));
					} else {
						new LoadImageTask(img_view_est).execute(cartilla
								.getCurrentPV().getLocalLogo("tmp"));
					}
				} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					new DownloadFilePathToDeviceTask(cartilla.getCurrentPV()
							.getPvlogo(), cartilla.getCurrentPV().getPvcodigo(), "tmp",
							"image", cartilla.getCurrentPV(), img_view_est)
							.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

				} else {
					new DownloadFilePathToDeviceTask(cartilla.getCurrentPV()
							.getPvlogo(), cartilla.getCurrentPV().getPvcodigo(), "tmp",
							"image", cartilla.getCurrentPV(), img_view_est)
							.execute();
				}
			}

			tvNomEstViewPromo.setText(cartilla.getCurrentPV().getPvnombre());
			// Only the value 0 gives the "not combinable" text; any other value gives the
			// "combinable" text.
			if (cartilla.getAcumulable() == 0)
				tv_acumulable_view
						.setText("Esta oferta no es acumulable a otras ofertas en vigor.");
			else
				tv_acumulable_view
						.setText("Esta oferta si es acumulable a otras ofertas en vigor.");
			// Null or empty conditions clear the text view instead of leaving the layout's own
			// text.
			if (cartilla.getCondiciones() != null
					&& cartilla.getCondiciones().length() > 0) {
				tv_condiciones_view.setText(cartilla.getCondiciones());
			} else
				tv_condiciones_view.setText("");
			return v;
		}

	}

}
