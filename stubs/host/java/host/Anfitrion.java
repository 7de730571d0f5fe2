package host;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the part of Android that runs the app: Robolectric, the host here, only records
 * the activities the app asks to start, so this starts each one as the system would, lets the
 * main thread and the app's background tasks run, and shows what a screen holds.
 */
public final class Anfitrion {

	private Anfitrion() {
	}

	/** The activities of the running app, the one in front first. */
	private static final Deque<ActivityController<? extends Activity>> pila = new ArrayDeque<>();
	private static Application app;

	/**
	 * Creates, starts and resumes the activity the intent names, in front of the one that asked
	 * for it, which is stopped (or destroyed, if it finished).
	 */
	public static Activity lanzar(Intent intent) {
		if (app != RuntimeEnvironment.getApplication()) {
			app = RuntimeEnvironment.getApplication();
			pila.clear();
		}
		ActivityController<? extends Activity> anterior = pila.peek();
		if (anterior != null) {
			anterior.pause();
		}
		Class<? extends Activity> clase;
		try {
			clase = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		ActivityController<? extends Activity> nueva = Robolectric.buildActivity(clase, intent).setup();
		if (anterior != null) {
			anterior.stop();
			if (anterior.get().isFinishing()) {
				anterior.destroy();
				pila.remove(anterior);
			}
		}
		pila.push(nueva);
		return nueva.get();
	}

	/** The user goes back: the activity in front finishes and the one behind it comes back. */
	public static Activity volver() {
		ActivityController<? extends Activity> delante = pila.pop();
		delante.get().finish();
		delante.pause().stop().destroy();
		while (pila.peek().get().isFinishing()) {
			pila.pop().destroy();
		}
		return pila.peek().restart().start().resume().get();
	}

	/** Starts the next activity the app asked for; fails when it asked for none. */
	public static Activity siguiente() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null) {
			throw new AssertionError("the app started no activity");
		}
		return lanzar(intent);
	}

	/** Runs the main thread for the given time, as the clock goes on. */
	public static void pasar(Duration tiempo) {
		shadowOf(Looper.getMainLooper()).idleFor(tiempo);
	}

	/** Runs the main thread and waits for the app's background work until the condition holds. */
	public static void esperar(BooleanSupplier condicion) {
		long limite = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condicion.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > limite) {
				throw new AssertionError("timed out waiting for the app");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	/**
	 * Waits until the app's background tasks have all ended and the main thread has nothing
	 * left to do: the app's database helper is shared and each task closes it when done, so a
	 * tap while a screen still loads races with that.
	 */
	public static void calma() {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		// Tasks run one after another, so the pool is briefly idle between two of them: it must
		// stay idle for a while.
		for (int vez = 0; vez < 10; vez++) {
			esperar(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty()
					&& shadowOf(Looper.getMainLooper()).isIdle());
			pasarTiempoReal();
		}
	}

	private static void pasarTiempoReal() {
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** The texts of the visible views of a screen, one per line. */
	public static String textos(View vista) {
		StringBuilder sb = new StringBuilder();
		recorrer(vista, sb);
		return sb.toString();
	}

	private static void recorrer(View vista, StringBuilder sb) {
		if (!vista.isShown()) {
			return;
		}
		if (vista instanceof TextView) {
			TextView tv = (TextView) vista;
			CharSequence texto = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
			if (texto != null && texto.length() > 0) {
				sb.append(texto).append('\n');
			}
		}
		if (vista instanceof ViewGroup) {
			ViewGroup grupo = (ViewGroup) vista;
			for (int i = 0; i < grupo.getChildCount(); i++) {
				recorrer(grupo.getChildAt(i), sb);
			}
		}
	}

	/** Draws the activity's window to a PNG file. */
	public static void guardarPng(Activity actividad, File fichero) throws IOException {
		View raiz = actividad.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(raiz.getWidth(), raiz.getHeight(), Bitmap.Config.ARGB_8888);
		raiz.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(fichero)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
