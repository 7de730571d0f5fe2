// Stand-in for Google Play services' SupportMapFragment: no maps service here. A support Fragment
// whose view is a coloured FrameLayout with a TextView listing the map's camera and markers;
// getMapAsync hands out its GoogleMap on the main thread.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {

	private final GoogleMap mapa = new GoogleMap();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FrameLayout fl = new FrameLayout(getActivity());
		fl.setBackgroundColor(Color.rgb(200, 230, 201));
		TextView tv = new TextView(getActivity());
		int padding = (int) (8 * getResources().getDisplayMetrics().density);
		tv.setPadding(padding, padding, padding, padding);
		tv.setTextColor(Color.BLACK);
		fl.addView(tv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mapa.setVista(tv);
		return fl;
	}

	@Override
	public void onDestroyView() {
		mapa.setVista(null);
		super.onDestroyView();
	}

	public void getMapAsync(final OnMapReadyCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {
				callback.onMapReady(mapa);
			}
		});
	}
}
