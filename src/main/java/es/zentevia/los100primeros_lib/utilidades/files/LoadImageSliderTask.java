/*
 * Decodes an image on a background thread through DecodeBitmap.decodeSampledBitmapFromUrl with a
 * 100 by 100 request and shows it in an ImageView. When decoding returns null, the launcher icon
 * is shown instead. The view is held through a WeakReference, so a pending task does not keep it
 * alive; if it was collected, the result is dropped.
 */
package es.zentevia.los100primeros_lib.utilidades.files;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import es.zentevia.los100primeros_lib.R;

import java.lang.ref.WeakReference;

public class LoadImageSliderTask extends AsyncTask<String, Void, Bitmap> {
	private Activity act;
	private final WeakReference<ImageView> imageViewReference;

	public LoadImageSliderTask(ImageView bmImage, Activity act) {
		imageViewReference = new WeakReference<ImageView>(bmImage);
		this.act = act;
	}


	protected Bitmap doInBackground(String... param) {
		// Only param[0] is read; any further strings are ignored.
		return DecodeBitmap.decodeSampledBitmapFromUrl(param[0], 100, 100);

	}
	protected void onPostExecute(final Bitmap bmp) {
		if (imageViewReference != null && bmp != null) {

			final ImageView imageView = imageViewReference.get();

			if (imageView != null) {
				Log.i("LoadImageTask","LoadImageTask imageView != null");
				// onPostExecute already runs on the UI thread, so runOnUiThread runs this Runnable
				// at once. Clearing the drawable first and then invalidating makes the view redraw
				// with the new bitmap.
				act.runOnUiThread(new Runnable() {
					public void run() {
						imageView.setImageDrawable(null);
						imageView.setImageBitmap(bmp);
						imageView.invalidate();
					}
				});
			}
		}else if(imageViewReference != null &&  bmp == null){
			final ImageView imageView = imageViewReference.get();
			if (imageView != null) {
				act.runOnUiThread(new Runnable() {
					public void run() {
						imageView.setImageDrawable(null);
						imageView.setImageResource(R.drawable.ic_launcher);
						imageView.invalidate();
					}
				});
			}

		}
	}



}
