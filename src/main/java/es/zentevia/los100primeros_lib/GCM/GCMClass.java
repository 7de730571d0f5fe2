/*
 * Checks that Google Play Services is usable, then gets a GCM registration ID and sends it to the
 * rest of the app as a broadcast. comprobarPlayServices is the entry point. It either reuses the
 * ID saved in the "configuracion" preferences or, if none is valid, registers with SENDER_ID in a
 * background AsyncTask. A saved ID is paired with the app's versionCode, so an app update forces a
 * new registration. The gcm and regid fields are shared between the entry point and the background
 * task, and any failure broadcasts DISPLAY_ERROR_ACTION with no extras.
 */
package es.zentevia.los100primeros_lib.GCM;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class GCMClass {

    static final String tag = GCMClass.class.getName();

    /**
     * Request code passed to the Play Services error dialog shown on TusPromos.activity.
     */
    private final static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    private GoogleCloudMessaging gcm;
    /**
     * Set by comprobarPlayServices from preferences or by the background task after registering;
     * sendRegistrationIdToBackend reads it.
     */
    String regid;

    private SharedPreferences prefs;
    private Context context;

    public final static String EXTRA_MESSAGE = "message";
    /**
     * Preference keys; the saved ID and the versionCode it was saved under are always written
     * together by storeRegistrationId.
     */
    public final static String PROPERTY_REG_ID = "registration_id";
    private static final String PROPERTY_APP_VERSION = "appVersion";

    public static final String DISPLAY_MESSAGE_ACTION =
            "es.zentevia.los100primeros.GCM.DISPLAY_MESSAGE";
    public static final String DISPLAY_BADGE_ACTION =
            "es.zentevia.los100primeros.GCM.DISPLAY_BADGE";
    public static final String DISPLAY_ERROR_ACTION =
            "es.zentevia.los100primeros.GCM.DISPLAY_ERROR";

    /**
     * Read once from the senderid string resource in the constructor and passed to gcm.register.
     */
    String SENDER_ID;

    private AtomicInteger msgId = new AtomicInteger();

    public GCMClass(Context ctx) {
        context = ctx;
        SENDER_ID = ctx.getString(R.string.senderid);
    }

    public void comprobarPlayServices() {
        if (checkPlayServices()) {
            gcm = GoogleCloudMessaging.getInstance(context);
            regid = getRegistrationId(context);
            // An empty ID means either nothing is saved or it was saved under another versionCode,
            // so a fresh registration is needed.
            if (regid.length() == 0) {
                registerInBackground();
            } else {
                // A valid saved ID needs no network call; it is simply broadcast again.
                sendRegistrationIdToBackend();
            }
        } else {
            Log.i(tag, "No valid Google Play Services APK found.");
            final Intent intent = new Intent(GCMClass.DISPLAY_ERROR_ACTION);
            context.sendBroadcast(intent);
        }
    }

    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        boolean result=true;
        // Any result other than SUCCESS returns false; a recoverable error also shows the
        // resolution dialog, and an unsupported device is only logged.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, TusPromos.activity,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i(tag, "This device is not supported.");
            }
            result=false;
        }
        return result;
    }

    private String getRegistrationId(Context context) {
        final SharedPreferences prefs = getGCMPreferences(context);
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (registrationId.length() == 0) {
            Log.i(tag, "Registration not found.");
            return "";
        }
        // A registration ID stored by a different app version is not used
        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion) {
            Log.i(tag, "App version changed.");
            return "";
        }
        return registrationId;
    }

    private SharedPreferences getGCMPreferences(Context context) {
        // Reads and writes both go through this one private file, so getRegistrationId sees what
        // storeRegistrationId committed.
        return context.getSharedPreferences("configuracion", Context.MODE_PRIVATE);
    }

    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrown unchecked, so callers handle no checked exception.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    private void registerInBackground() {
        Log.i(tag, "registerInBackground");
        // The task ignores its parameters, so three nulls are passed.
        new AsyncTaskExtension().execute(null, null, null);
    }

    private final class AsyncTaskExtension extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            String msg;
            try {
                if (gcm == null) {
                    gcm = GoogleCloudMessaging.getInstance(context);
                }
                // register blocks on the network, which is why it runs in doInBackground.
                regid = gcm.register(SENDER_ID);
                msg = "Device registered, registration ID=" + regid;

                // The broadcast is sent from the background thread before the ID is saved with the
                // current versionCode.
                sendRegistrationIdToBackend();
                storeRegistrationId(context, regid);

            } catch (IOException ex) {
                // On failure nothing is saved, so the next call to comprobarPlayServices tries to
                // register again.
                msg = "Error :" + ex.getMessage();
                Log.i(tag, ex.toString());
                final Intent intent = new Intent(GCMClass.DISPLAY_ERROR_ACTION);
                context.sendBroadcast(intent);
            }
            return msg;
        }

        @Override
        protected void onPostExecute(String msg) {

        }

    }

    /**
     * Nothing goes to a server here: regid is broadcast locally under EXTRA_MESSAGE, and receivers
     * of DISPLAY_MESSAGE_ACTION decide what to do with it.
     */
    private void sendRegistrationIdToBackend() {
        Log.i(tag, "sendRegistrationIdToBackend Enviando RegistrationId " + regid);
        final Intent intent = new Intent(GCMClass.DISPLAY_MESSAGE_ACTION);
        intent.putExtra(GCMClass.EXTRA_MESSAGE, regid);
        context.sendBroadcast(intent);
    }

    private void storeRegistrationId(Context context, String regId) {
        final SharedPreferences prefs = getGCMPreferences(context);
        int appVersion = getAppVersion(context);
        Log.i(tag, "Saving regId on app version " + appVersion);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_REG_ID, regId);
        editor.putInt(PROPERTY_APP_VERSION, appVersion);
        // commit writes synchronously; during registration this runs on the AsyncTask thread.
        editor.commit();
    }

}
