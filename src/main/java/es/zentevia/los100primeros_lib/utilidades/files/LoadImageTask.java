/*
 * Decodes an image on a background thread through DecodeBitmap.decodeSampledBitmapFromUrl with a
 * fixed 100 by 100 request and sets it on an ImageView on the UI thread. A null result shows
 * img_por_defecto instead. Both download tasks start it with a local file path. The view is held
 * weakly, so if it is collected before decoding ends, nothing is shown.
 */
package es.zentevia.los100primeros_lib.utilidades.files;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import es.zentevia.los100primeros_lib.R;

import java.lang.ref.WeakReference;

public class  LoadImageTask extends AsyncTask<String, Void, Bitmap> {

    private final WeakReference<ImageView> imageViewReference;

    public LoadImageTask(ImageView bmImage){
        imageViewReference = new WeakReference<ImageView>(bmImage);
    }

    protected Bitmap doInBackground(String... param) {
    	Log.i("LoadImageTask", "doInBackground " + param[0]);
        // Only the first string is used; extra arguments are ignored.
        return DecodeBitmap.decodeSampledBitmapFromUrl(param[0], 100, 100);

    }
    protected void onPostExecute(Bitmap bmp) {
        if (imageViewReference != null && bmp != null) {
            final ImageView imageView = imageViewReference.get();
            if (imageView != null) {
            	Log.i("LoadImageTask","LoadImageTask imageView != null");
                imageView.setImageBitmap(bmp);
            }
        }else if(imageViewReference != null &&  bmp == null){
        	// A null bitmap means decoding failed or found nothing, so the default image is shown
        	// instead of leaving the view empty.
        	Log.i("LoadImageTask","imageViewReference != null && bmp == null");
        	final ImageView imageView = imageViewReference.get();
        	if (imageView != null) {
        		imageView.setImageResource(R.drawable.img_por_defecto);
        	}
        
        }
    }
    
   

}
