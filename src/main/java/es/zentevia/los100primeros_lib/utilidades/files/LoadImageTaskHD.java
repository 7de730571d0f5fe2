/*
 * Works like LoadImageTask, loading a bitmap in the background and setting it on an ImageView on
 * the UI thread, but the caller chooses the size. width and height are passed straight to
 * DecodeBitmap.decodeSampledBitmapFromUrl, and a null result falls back to img_por_defecto. The
 * ImageView is held through a WeakReference, so a collected view simply receives nothing.
 */
package es.zentevia.los100primeros_lib.utilidades.files;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import es.zentevia.los100primeros_lib.R;

import java.lang.ref.WeakReference;

public class LoadImageTaskHD extends AsyncTask<String, Void, Bitmap> {
	private int width;
	private int height;
	private final WeakReference<ImageView> imageViewReference;

	public LoadImageTaskHD(ImageView bmImage, int width, int height){
		this.width = width;
		this.height = height;
		imageViewReference = new WeakReference<ImageView>(bmImage);
	}

	protected Bitmap doInBackground(String... param) {
		Log.i("LoadImageTask", "doInBackground " + param[0]);
		// Only param[0] is decoded; any further strings passed to execute are ignored.
		return DecodeBitmap.decodeSampledBitmapFromUrl(param[0], width, height);

	}
	protected void onPostExecute(Bitmap bmp) {
		if (imageViewReference != null && bmp != null) {
			final ImageView imageView = imageViewReference.get();
			if (imageView != null) {
				Log.i("LoadImageTask","LoadImageTask imageView != null");
				imageView.setImageBitmap(bmp);
			}
		}else if(imageViewReference != null &&  bmp == null){
			// Shows the default image when decoding yields null, as long as the view still exists.
			Log.i("LoadImageTask","imageViewReference != null && bmp == null");
			final ImageView imageView = imageViewReference.get();
			if (imageView != null) {
				imageView.setImageResource(R.drawable.img_por_defecto);
			}

		}
	}



}
