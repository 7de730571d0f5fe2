/*
 * Shows an establishment's images full screen in a pager with a line indicator. onCreate copies
 * the intent extras (image URL list, establishment, mode) into static fields, and the static
 * nested fragment reads them, so they must be set before the fragment's view is created. The
 * fragment starts a background task that downloads the images and fills the pager adapter. The
 * mode decides whether the exit image closes the screen or is hidden.
 */
package es.zentevia.los100primeros_lib;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.viewpagerindicator.LinePageIndicator;

import es.zentevia.los100primeros_lib.establecimientos.Establecimiento;
import es.zentevia.los100primeros_lib.tutorial.TutorialFragmentPagerAdapter;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadFileSliderPathToDeviceTask;

import java.util.List;

/**
 * FULLSCREEN - IMAGEN / SLIDE
 */
public class ImageFullScreenActivity extends ActionBarActivity {
	
	private final static String tag = ImageFullScreenActivity.class.getName();
	/**
	 * Static so that PlaceholderFragment, a static class, can read them; the values outlive this
	 * instance and are replaced only when a later intent carries extras.
	 */
	protected static List<String> urlImage;
	protected static Establecimiento est;
	/**
	 * Indica si está en modo pulsada o sólo visualizar
	 */
	protected static int tipo = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TusPromos.activity = this;
		setContentView(R.layout.activity_user_name);
		// Without extras the static fields keep whatever an earlier launch stored.
		if(getIntent() != null && getIntent().getExtras() !=  null ){
			urlImage = getIntent().getExtras().getStringArrayList("urlimage");
			est = getIntent().getExtras().getParcelable("est");
			tipo = getIntent().getExtras().getInt("tipo");
		}
		 final ActionBar actionBar = getSupportActionBar();  
	        actionBar.setDisplayHomeAsUpEnabled(true); 
	        if(est != null && urlImage != null && urlImage.size()>0){
	        	actionBar.setTitle(est.getPvnombre());
		        // On recreation the fragment manager restores the fragment itself, so adding
		        // another here would stack a second one in R.id.container.
		        if (savedInstanceState == null) {
					setFragment();
		        }
	        }
	}
	/**
	 * Creación del fragmento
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
		// Home/Up finishes this activity directly and consumes the event; every other item goes to
		// the superclass.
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
			View v = inflater.inflate(R.layout.fragment_image_fullscreen, container,false);

			RelativeLayout rlpager  = (RelativeLayout) v.findViewById(R.id.ll_username);
			ViewPager pager = (ViewPager) v.findViewById(R.id.pager);  
			LinePageIndicator titleIndicator  = (LinePageIndicator) v.findViewById(R.id.indicator);
			// On the usual path the list is non-empty, because onCreate adds the fragment only
			// then; with an empty list the else branch hides the pager views.
			if(urlImage.size()>0){
				if(rlpager != null && pager != null && titleIndicator != null){
					rlpager.setVisibility(View.VISIBLE);
					pager.setVisibility(View.VISIBLE);
					titleIndicator.setVisibility(View.VISIBLE);
				}
				final TutorialFragmentPagerAdapter adapter = new TutorialFragmentPagerAdapter(getActivity().getSupportFragmentManager());
				// async task to get files
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					new DownloadFileSliderPathToDeviceTask(urlImage, ImageFullScreenActivity.est, getActivity(), adapter, titleIndicator, pager,1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				}
				else {
					new DownloadFileSliderPathToDeviceTask(urlImage, ImageFullScreenActivity.est, getActivity(), adapter, titleIndicator, pager,1).execute();
				}
			}else{
				if(rlpager != null && pager != null && titleIndicator != null){
					rlpager.setVisibility(View.GONE);
					pager.setVisibility(View.GONE);
					titleIndicator.setVisibility(View.GONE);
				}
			}
			ImageView img_exit_fullscreen = (ImageView) v.findViewById(R.id.img_exit_fullscreen);
			// A tipo of 0 makes the exit image finish the activity; any other value hides it.
			if(tipo==0){
				img_exit_fullscreen.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View v) {
		            	getActivity().finish();
		            }
				});
			}else{
				img_exit_fullscreen.setVisibility(View.GONE);
			}
			return v;
			
		}
	}

}
