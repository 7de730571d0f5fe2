/*
 * Shows a redeemed promo with its QR code, EAN-13 barcode and public code. onCreate reads the
 * "promo" and optional "codreplique" intent extras and stores the promo in a static field. The
 * static nested fragment reads that field when it builds its view, so onCreate must set it before
 * the fragment's view exists. The Accept and Up actions both close the screen. When a codreplique
 * was passed, they first try to open the matching replica promo in PromosActivity, or store an
 * alert when it cannot be found.
 */
package es.zentevia.los100primeros_lib.promos;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.bd.PromoAccesoBD;
import es.zentevia.los100primeros_lib.utilidades.qrcode.QRCodeEncoder;

public class PromoCanjeadaActivity extends ActionBarActivity {
	
	private final static String tag = PromoCanjeadaActivity.class.getName();
	/**
	 * Static so that the static PlaceholderFragment can read it without a reference to the
	 * activity; each onCreate overwrites it with the current intent's promo.
	 */
	private static Promo promo;
	/**
	 * Null when the intent carries no "codreplique" extra; in that case the menu actions only
	 * finish the activity.
	 */
	private String codreplique;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_promo_canjeada);
		TusPromos.setTrackerScreen(getClass().getName());

		promo = getIntent().getParcelableExtra("promo");
		codreplique = getIntent().getExtras().getString("codreplique");
		
		ActionBar actionBar = getSupportActionBar();   
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(getString(R.string.title_canjeo));

		// The fragment is added only on first creation. On recreation the fragment manager
		// restores the existing fragment, so adding it again would stack a second copy in the
		// container.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PlaceholderFragment()).commit();
		}
	}
	
	/**
	 * Runs the full promo sync before looking the coupon code up in the local database. It opens
	 * PromosActivity only when both the found promo and the displayed promo are non-null.
	 */
	private void showPromoReplique (String codreplique) {
		TusPromos.act.sincronizarPromosAll();
		Promo p = PromoAccesoBD.getPromoFromCupcodigo(codreplique);
		if (p != null && promo != null) {
        	// The replica promo takes the point of sale of the promo on screen, so PromosActivity
        	// receives it already set.
        	p.setCurrentPV(promo.getCurrentPV());
    		Intent intent = new Intent(getApplicationContext(),PromosActivity.class);
    		intent.putExtra("promo", p);			
    		startActivity(intent);
    	} else {
   			// Nothing is displayed here; the alert is only stored on the shared TusPromos.alert
   			// field for other code to pick up.
   			TusPromos.alert = new Alerta(201, getText(R.string.alert_no_cupon_replique_promo).toString(), 19);
    	}
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {

		/**
		 * Fills the layout from the static promo: name text, a QR image from getQr_cliente, an
		 * EAN-13 image from getCodigo_barras, and the public code text. Both images are requested
		 * at a dimension of 300.
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View v = inflater.inflate(R.layout.fragment_promo_canjeada,
					container, false);
			TextView tv_nom_promo_canjeada = (TextView) v.findViewById(R.id.tv_nom_promo_canjeada);
			tv_nom_promo_canjeada.setText(promo.getPromnombre());
			String qrData = promo.getQr_cliente();
			String cbData = promo.getCodigo_barras();
			Log.i(tag,"promo.getCodigo_barras "+cbData);
			String codData = promo.getCodigo_publico();
			int qrCodeDimension = 300;
			ImageView qrcode_canjeo = (ImageView)v.findViewById(R.id.qrcode_canjeo);
			// The QR content is the client QR string; "TEXT_TYPE" with a null bundle passes it
			// through as plain text.
			QRCodeEncoder qr = new QRCodeEncoder(qrData, null, "TEXT_TYPE", BarcodeFormat.QR_CODE.toString(), qrCodeDimension);

			ImageView barcode_canjeo = (ImageView)v.findViewById(R.id.barcode_canjeo);
			// EAN-13 accepts only digit strings of the format's length, so unusual barcode data
			// makes encodeAsBitmap throw and is caught below.
			QRCodeEncoder bc = new QRCodeEncoder(cbData, null, "TEXT_TYPE", BarcodeFormat.EAN_13.toString(), qrCodeDimension);

			Bitmap QRbm;
			// Both encodings share one try. If the QR fails, the barcode is never attempted and
			// both images stay empty. The public code text below is still set in every case.
			try {
				QRbm = qr.encodeAsBitmap();
				qrcode_canjeo.setImageBitmap(QRbm);
				Bitmap BCbm = bc.encodeAsBitmap();
				barcode_canjeo.setImageBitmap(BCbm);
			} catch (WriterException e) {
				TusPromos.lw.writeExceptionLog(tag, e);
			} catch (Exception e) {
				TusPromos.lw.writeExceptionLog(tag, e);
			}

			TextView text = (TextView) v.findViewById(R.id.codigo_canjeo);
			text.setText(codData);
			return v;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.promo_canjeada, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// Accept and the Up arrow behave the same. The replica promo, if any, is started first,
		// and then this screen finishes so Back does not return to it.
		if (id == R.id.accept_canjeo) {
			if (codreplique != null ) showPromoReplique(codreplique);
			finish();
		} else if (id==android.R.id.home) {
            if (codreplique != null ) showPromoReplique(codreplique);
            finish();
		} else {
			// Other items fall through to the default handling, and only these return its result
			// instead of true.
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
}
