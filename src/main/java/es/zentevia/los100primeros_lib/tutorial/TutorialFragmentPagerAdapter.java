package es.zentevia.los100primeros_lib.tutorial;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adaptador de un ViewPager cuyas páginas son los fragments añadidos, en el orden en que se
 * añaden.
 * 
 */
public class TutorialFragmentPagerAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments = new ArrayList<Fragment>();

	public TutorialFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	/**
	 * Añade una página al final. Sólo guarda el fragment (se llama también desde doInBackground,
	 * antes de asignar el adaptador al ViewPager), así que no toca la vista.
	 * 
	 * @param fragment
	 *            página a añadir
	 */
	public void addFragment(Fragment fragment) {
		fragments.add(fragment);
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
