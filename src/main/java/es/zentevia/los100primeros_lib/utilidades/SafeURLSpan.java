package es.zentevia.los100primeros_lib.utilidades;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import es.zentevia.los100primeros_lib.TusPromos;

/**
 * Enlace de un texto HTML que, al pulsarlo, abre su URL sin cerrar la app si ningún programa del
 * dispositivo sabe abrirla.
 * 
 * Extiende ClickableSpan y no URLSpan porque Linkify.addLinks, que se aplica después al mismo
 * texto, quita todos los URLSpan que encuentra.
 */
public class SafeURLSpan extends ClickableSpan {

	private static final String tag = SafeURLSpan.class.getName();

	private final String url;

	public SafeURLSpan(String url) {
		this.url = url;
	}

	@Override
	public void onClick(View widget) {
		Context context = widget.getContext();
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			TusPromos.lw.writeExceptionLog(tag, e);
		}
	}

	/**
	 * Convierte el HTML en texto con formato, cambiando cada enlace por un SafeURLSpan
	 * 
	 * @param html
	 *            texto HTML
	 * @return el texto con formato, listo para un TextView
	 */
	@SuppressWarnings("deprecation")
	public static CharSequence parseSafeHtml(String html) {
		Spanned spanned = Html.fromHtml(html);
		SpannableStringBuilder texto = new SpannableStringBuilder(spanned);
		URLSpan[] enlaces = texto.getSpans(0, texto.length(), URLSpan.class);
		for (URLSpan enlace : enlaces) {
			int inicio = texto.getSpanStart(enlace);
			int fin = texto.getSpanEnd(enlace);
			int flags = texto.getSpanFlags(enlace);
			texto.removeSpan(enlace);
			texto.setSpan(new SafeURLSpan(enlace.getURL()), inicio, fin, flags);
		}
		return texto;
	}
}
