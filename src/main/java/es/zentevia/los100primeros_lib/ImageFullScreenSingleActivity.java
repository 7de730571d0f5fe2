package es.zentevia.los100primeros_lib;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * IMAGEN SIMPLE
 */
public class ImageFullScreenSingleActivity extends ActionBarActivity {
	
	private final static String tag = ImageFullScreenSingleActivity.class.getName();
	/**
	 * Static so the static PlaceholderFragment can read the value set in onCreate.
	 */
	protected static String urlImage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TusPromos.activity = this;
		setContentView(R.layout.activity_user_name);
		// The launching intent must carry extras. A missing or empty urlimage leaves the screen
		// without a fragment.
		urlImage = getIntent().getExtras().getString("urlimage");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		if(urlImage != null && urlImage.length()>0){
			// Only on first creation. A recreated activity gets its fragment back from the
			// fragment manager.
			if (savedInstanceState == null) {
				setFragment();
	        }
		}
	}
	/**
	 * Set Fragment
	 */
	protected void setFragment(){
		TusPromos.setTrackerScreen(getClass().getName());
		getSupportFragmentManager().beginTransaction()
		.add(R.id.container, new PlaceholderFragment()).commit();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.image_fullscreen, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		boolean ret;
		switch(id){
            case android.R.id.home:
            	finish();
                ret = true;
                break;
            default: ret = super.onOptionsItemSelected(item); 
		}

		return ret;
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {

		public PlaceholderFragment() {
		}

		@SuppressLint("NewApi")
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			// Inflate the layout for this fragment
			View v = inflater.inflate(R.layout.fragment_image_single, container,false);
			ImageView img_single = (ImageView) v.findViewById(R.id.img_single);
			// Must be a URI the ImageView can open directly, such as a file or content URI.
			// Nothing is downloaded here.
			img_single.setImageURI(Uri.parse(urlImage));
			return v;
			
		}
	}

}
