/*
 * Sets up the whole app when its process starts and keeps the shared objects the rest of the app
 * reads straight from public static fields: the database helper, JSON mapper, log writer, country
 * list, current user, alert, timers and analytics tracker. The constructor puts a crash handler in
 * front of the existing default one. attachBaseContext installs MultiDex before onCreate. onCreate
 * then calls initApp, whose order matters: applicationContext must be set before
 * enableHttpResponseCache uses it, and the database is opened once before the country list is
 * loaded. Screen hits are sent only after initApp has created the tracker.
 */
package es.zentevia.los100primeros_lib;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.bd.ManejadorBD;
import es.zentevia.los100primeros_lib.bd.PaisAccesoBD;
import es.zentevia.los100primeros_lib.categoria.Categoria;
import es.zentevia.los100primeros_lib.localizacion.Municipio;
import es.zentevia.los100primeros_lib.localizacion.Pais;
import es.zentevia.los100primeros_lib.localizacion.Provincia;
import es.zentevia.los100primeros_lib.recuperacion.LogWriting;
import es.zentevia.los100primeros_lib.servicios.Actualizacion;
import es.zentevia.los100primeros_lib.usuario.Usuario;
import es.zentevia.los100primeros_lib.utilidades.Timer;
import es.zentevia.los100primeros_lib.utilidades.Utilidades;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TusPromos extends MultiDexApplication {
	
	private static final String tag = TusPromos.class.getName();
	
    // El objeto Tracker de Google Analytics
    public static Tracker mTracker;

    //Listado de timers
    public static List<java.util.Timer> timers;
    public static Timer t;

	public static ManejadorBD manejadorBD;
	public static Alerta alert;
	public static Utilidades ut;
	public static Context applicationContext;
	public static String applicationUri;
	public static String applicationProtocolo;
	
	public static ObjectMapper mapper;
	public static Activity activity;
	public static Location currentLocation;
	
	public static LogWriting lw;
	
	public static Actualizacion act;
	public static Usuario usr;
	public static boolean actualizando = false;
	
	//Listados de localizacion
	public static List<Pais> paises;
	public static List<Provincia> provincias;
	public static List<Municipio> municipios;
	
	//Listado de Categorias
	public static List<Categoria> categorias;
	
	//Captura de excepciones
	private Thread.UncaughtExceptionHandler _unCaughtExceptionHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
        	// Logs the throwable first, then passes it to the handler that was the default before,
        	// so the usual crash behaviour still follows.
        	lw.writeThrowableLog(tag, ex);
            defaultUEH.uncaughtException(thread, ex);
        }
	};
	/**
	 * Captured in the constructor before this class's handler replaces it.
	 */
	private Thread.UncaughtExceptionHandler defaultUEH;
	
	public TusPromos() {
	      defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
	      // The old default is saved on the line above before it is replaced, so the new handler
	      // can still delegate to it.
	      Thread.setDefaultUncaughtExceptionHandler(_unCaughtExceptionHandler);
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		initApp();
	}
	
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes outside the primary dex can already load while initApp
        // runs.
        MultiDex.install(this);
    }
	
    /**
     * inicializa el tracker con la propiedad proporcionada por Google Analytics
     */
    synchronized public Tracker getDefaultTracker() {
        // Created lazily once; synchronized so concurrent callers share one Tracker.
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            // Para el seguimiento de las aplicaciones
            mTracker = analytics.newTracker("UA-00000000-0");

        }
        return mTracker;
    }
    
    public static void setTrackerScreen(String screen){
    	// Does nothing until initApp has created the tracker, so calls made earlier send no hit.
    	if (mTracker != null) {
    		mTracker.setScreenName(screen);
    		mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    	}
    }
    
    protected void initCrashlytics() {
	    Fabric.with(this, new Crashlytics());
    }
    
	protected void initApp() {
		initCrashlytics();
		applicationContext = getApplicationContext();
		applicationUri=getString(R.string.uri);
		applicationProtocolo=getString(R.string.protocolo);
		mapper = new ObjectMapper();
		lw = new LogWriting();
		ut = new Utilidades();
		manejadorBD = new ManejadorBD(getApplicationContext(), "tuspromos.db", null, 1);
		// Opens the database and closes it at once, so it is set up at startup before the country
		// list is read from it.
		SQLiteDatabase db=manejadorBD.getReadableDatabase();
		db.close();
		enableHttpResponseCache();
		paises = PaisAccesoBD.listPais();

		act = new Actualizacion();
		usr = new Usuario();
		alert = new Alerta();
		timers = new ArrayList<java.util.Timer>();
		t = new Timer();
		
        // getDefaultTracker already assigns mTracker; storing the result again leaves the same
        // object.
        mTracker = getDefaultTracker();
	}
	
	protected void enableHttpResponseCache() {
        // 10 * 1024 * 1024 = 10,485,760 bytes.
        long httpCacheSize = 10 * 1024 * 1024; // 10 MiB
        try {
            Log.i(tag, "getCacheDir " + applicationContext.getCacheDir().getAbsolutePath());
            File httpCacheDir = new File(applicationContext.getCacheDir(), "http");
            // Se instala por reflexion porque la clase puede no estar disponible
            Class.forName("android.net.http.HttpResponseCache").getMethod("install", File.class, long.class).invoke(null, httpCacheDir, httpCacheSize);
        } catch (Exception httpResponseCacheNotAvailable) {
        }
    }
}
