/*
 * Builds a swipeable tutorial of seven ScreenSlidePageFragment pages, each created with a
 * background colour and its position from 0 to 6. The pages are shown in a ViewPager tied to a
 * LinePageIndicator, and the screen finishes when the close image is tapped.
 */
package es.zentevia.los100primeros_lib.tutorial;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.viewpagerindicator.LinePageIndicator;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;

public class TutorialActivity extends FragmentActivity {

	TutorialFragmentPagerAdapter pagerAdapter;

	ViewPager pager = null;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_tutorial);		
		TusPromos.setTrackerScreen(getClass().getName());

		pager = (ViewPager) findViewById(R.id.pager);
		// Pages appear in the order they are added, so the index passed to newInstance matches the
		// page's position; the last three reuse the same tuspromosred colour.
		TutorialFragmentPagerAdapter adapter = new TutorialFragmentPagerAdapter(getSupportFragmentManager());
		adapter.addFragment(ScreenSlidePageFragment.newInstance(getResources().getColor(R.color.blue_mat2),0));
		adapter.addFragment(ScreenSlidePageFragment.newInstance(getResources().getColor(R.color.blue_mat1),1));
		adapter.addFragment(ScreenSlidePageFragment.newInstance(getResources().getColor(R.color.tuspromosdarkred),2));
		adapter.addFragment(ScreenSlidePageFragment.newInstance(getResources().getColor(R.color.tuspromosgrey),3));
		adapter.addFragment(ScreenSlidePageFragment.newInstance(getResources().getColor(R.color.tuspromosred),4));
		adapter.addFragment(ScreenSlidePageFragment.newInstance(getResources().getColor(R.color.tuspromosred),5));
		adapter.addFragment(ScreenSlidePageFragment.newInstance(getResources().getColor(R.color.tuspromosred),6));
		
		
		// The adapter must be set before setViewPager below, since LinePageIndicator rejects a
		// pager that has no adapter.
		pager.setAdapter(adapter);

		LinePageIndicator titleIndicator = (LinePageIndicator) findViewById ( R.id.indicator );
		titleIndicator.setViewPager(pager);

		ImageView close = (ImageView) findViewById(R.id.img_close);
		/**
		 * Cierra el tutorial al pulsar img_close
		 */
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Adds nothing to the default Back handling.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	

}
