package es.zentevia.los100primeros_lib.gps;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import es.zentevia.los100primeros_lib.TusPromos;

/**
 * Servicio que mantiene actualizada TusPromos.currentLocation con el GPS y la red.
 */
public class MyService extends Service {

	private static final String tag = MyService.class.getName();

	/**
	 * Tiempo mínimo entre actualizaciones (ms) y distancia mínima (m).
	 */
	private static final long TIEMPO_MIN = 60000;
	private static final float DISTANCIA_MIN = 50;

	private LocationManager locationManager;
	private boolean escuchando = false;

	private final LocationListener locationListener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			Log.i(tag, "onLocationChanged " + location.getProvider());
			TusPromos.currentLocation = location;
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) { }

		@Override
		public void onProviderEnabled(String provider) { }

		@Override
		public void onProviderDisabled(String provider) { }
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// MainActivity lo arranca en cada onResume: sólo se registra la primera vez.
		if (!escuchando) {
			locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			try {
				for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
					if (locationManager.getAllProviders().contains(provider)) {
						// La última posición conocida sirve hasta que llegue la primera
						// actualización; se queda la más reciente de los dos proveedores.
						Location last = locationManager.getLastKnownLocation(provider);
						if (last != null && (TusPromos.currentLocation == null || last.getTime() > TusPromos.currentLocation.getTime()))
							TusPromos.currentLocation = last;
						locationManager.requestLocationUpdates(provider, TIEMPO_MIN, DISTANCIA_MIN, locationListener);
						escuchando = true;
					}
				}
			} catch (SecurityException e) {
				// Sin permiso de localización no hay nada que hacer.
				TusPromos.lw.writeExceptionLog(tag, e);
				stopSelf();
				return START_NOT_STICKY;
			}
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (locationManager != null)
			locationManager.removeUpdates(locationListener);
	}
}
