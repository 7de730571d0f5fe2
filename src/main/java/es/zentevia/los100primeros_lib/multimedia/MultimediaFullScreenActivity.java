/*
 * Shows a set of multimedia resources full screen, together with the establishment's name in the
 * toolbar. onCreate copies the "urlimage" list, the "est" establishment and the "tipo" flag from
 * the Intent into static fields. The nested fragment reads those fields when it builds its view,
 * so they must be filled before that fragment is added. The fragment passes the list, the pager,
 * the indicator and a pager adapter to DownloadFileMultimediaPathToDeviceTask, which fills the
 * pager. tipo decides whether the exit button is shown.
 */
package es.zentevia.los100primeros_lib.multimedia;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.viewpagerindicator.LinePageIndicator;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.establecimientos.Establecimiento;
import es.zentevia.los100primeros_lib.tutorial.TutorialFragmentPagerAdapter;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadFileMultimediaPathToDeviceTask;

import java.util.List;

public class MultimediaFullScreenActivity extends ActionBarActivity {
	/**
	 * These are static so the static nested PlaceholderFragment can read them without a reference
	 * to the activity. Each onCreate overwrites them.
	 */
	protected static List<Multimedia> urlImage;
	protected static Establecimiento est;
	private static final String tag = MultimediaFullScreenActivity.class.getName();
	protected static int tipo = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Records this screen as the current activity; the slider's Download_Multimedia builds its
		// dialog from TusPromos.activity.
		TusPromos.activity = this;
		setContentView(R.layout.activity_image_fullscreen);
		TusPromos.setTrackerScreen(this.getClass().getName());
		// The Intent must carry extras. When "tipo" is absent, getInt returns 0, as happens when
		// the slider's zoom click starts this screen, so the exit button is shown.
		urlImage = getIntent().getExtras().getParcelableArrayList(
				"urlimage");
		est = getIntent().getExtras().getParcelable("est");
		tipo = getIntent().getExtras().getInt("tipo");
		Toolbar toolbar_img = (Toolbar) findViewById(R.id.toolbar_img);
		// Setting toolbar as the ActionBar with setSupportActionBar() call
		TextView toolbar_tv = (TextView) findViewById(R.id.toolbar_tv);
		setSupportActionBar(toolbar_img);
		ActionBar ab = getSupportActionBar();
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setIcon(R.drawable.ic_launcher);
		// With no establishment or an empty list, the method returns before setting the title and
		// adding the fragment, which leaves only the toolbar on screen.
		if (MultimediaFullScreenActivity.est == null
				|| MultimediaFullScreenActivity.urlImage.size() <= 0) {

			return;
		}
		toolbar_tv.setText(MultimediaFullScreenActivity.est.getPvnombre());
		// On recreation the fragment manager restores the fragment it already holds, so adding
		// another one would stack a duplicate.
		if (savedInstanceState == null) {
			setFragment();

		}
	}
	protected void setFragment(){
		getSupportFragmentManager().beginTransaction()
		.add(R.id.container, new PlaceholderFragment())
		.commit();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(
				R.menu.image_fullscreen, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        boolean b;
		// The toolbar's up arrow closes this screen rather than going to a parent activity; every
		// other item is left to the superclass.
		if (item.getItemId() == android.R.id.home)
        {	finish();
            b = true;
        }
        else
        b = super.onOptionsItemSelected(item);
        return b;
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {
		@SuppressLint("NewApi")
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View v = inflater.inflate(
					R.layout.fragment_image_fullscreen, container, false);
			RelativeLayout rlpager = (RelativeLayout) v
					.findViewById(R.id.ll_username);
			ViewPager pager = (ViewPager) v
					.findViewById(R.id.pager);
			LinePageIndicator titleIndicator = (LinePageIndicator) v
					.findViewById(R.id.indicator);
			// An empty list hides the pager area and starts no download.
			if (MultimediaFullScreenActivity.urlImage.size() > 0) {
				// Visibility changes only when all three views exist in the inflated layout.
				if (rlpager != null && pager != null && titleIndicator != null) {
					rlpager.setVisibility(View.VISIBLE);
					pager.setVisibility(View.VISIBLE);
					titleIndicator.setVisibility(View.VISIBLE);

				}
				// The adapter uses the activity's fragment manager and is handed to the task,
				// which fills it and attaches it to the pager.
				TutorialFragmentPagerAdapter adapter = new TutorialFragmentPagerAdapter(
						getActivity().getSupportFragmentManager());
				// executeOnExecutor exists from API 11. The thread pool lets this task run
				// alongside other AsyncTasks instead of waiting in the serial queue.
				if (android.os.Build.VERSION.SDK_INT >= 11) {
					new DownloadFileMultimediaPathToDeviceTask(
							MultimediaFullScreenActivity.urlImage,
							MultimediaFullScreenActivity.est, getActivity(),
							adapter, titleIndicator, pager,
							1).executeOnExecutor(
							AsyncTask.THREAD_POOL_EXECUTOR);
				} else {
					new DownloadFileMultimediaPathToDeviceTask(
							MultimediaFullScreenActivity.urlImage,
							MultimediaFullScreenActivity.est, getActivity(),
							adapter, titleIndicator, pager,
							1).execute();
				}
			} else {
				if (rlpager != null && pager != null && titleIndicator != null) {
					rlpager.setVisibility(View.GONE);
					pager.setVisibility(View.GONE);
					titleIndicator.setVisibility(View.GONE);
				}
			}
			ImageView img_exit_fullscreen = (ImageView) v
					.findViewById(R.id.img_exit_fullscreen);
			// Only tipo 0 wires the exit image to close the activity; any other value removes the
			// image from the layout.
			if (MultimediaFullScreenActivity.tipo == 0) {
				img_exit_fullscreen
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								getActivity().finish();
							}
						});
			} else {
				img_exit_fullscreen.setVisibility(View.GONE);
			}
			return v;
		}
	}

}
