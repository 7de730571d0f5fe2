/*
 * Shows a web page in an activity whose toolbar gives the page's type and title, with the URL,
 * type and title taken from the launching Intent's extras. onCreate copies these extras and the
 * toolbar TextView into static fields. The static nested fragment reads them when its view is
 * built, so onCreate must run before the fragment's onCreateView. While a page loads, the toolbar
 * reads "Cargando...", and at full progress it goes back to the title text. Links inside the page
 * open in the same WebView, and JavaScript is enabled only for the types "catálogo" and "tienda".
 */
package es.zentevia.los100primeros_lib;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

public class WebViewActivity extends ActionBarActivity {

    private static final String tag = WebViewActivity.class.getName();
    /**
     * Static so PlaceholderFragment can read it; each new instance's onCreate overwrites it for
     * every fragment.
     */
    private static String url;

    /**
     * Static view reference written by onCreate, read by the fragment's progress callback and
     * cleared in onDestroy.
     */
    private static TextView toolbar_tv;

    private static String tipo;
    private static String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        TusPromos.setTrackerScreen(getClass().getName());

        // All three extras are expected; tipo must be non-null because it is compared with
        // equalsIgnoreCase below.
        url = getIntent().getExtras().getString("url");
        tipo = getIntent().getExtras().getString("tipo");
        title = getIntent().getExtras().getString("title");
        Log.i(tag, url + " tipo " + tipo + " title " + title);

        Toolbar toolbar_img = (Toolbar) findViewById(R.id.toolbar_img);
        toolbar_tv = (TextView) findViewById(R.id.toolbar_tv);

        if (toolbar_img != null) {
            if (toolbar_tv != null) {
                // For "tienda" the text is just the title and the toolbar gets the actionbar
                // color; otherwise, for example tipo "carta" and title "Casa", it reads "carta de
                // Casa".
                if (tipo.equalsIgnoreCase("tienda")) {
                    toolbar_tv.setText(title);
                    toolbar_img.setBackgroundColor(ContextCompat.getColor(this, R.color.actionbar));
                } else {
                    toolbar_tv.setText(tipo + " de " + title);
                }
            }
            setSupportActionBar(toolbar_img);
        }

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setIcon(R.drawable.ic_launcher);

        // Adds the fragment only on first creation; after a recreation the fragment manager
        // restores the existing one, so no second copy is stacked.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new PlaceholderFragment())
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static field only if it still points to this activity's view, so a newer
        // instance that already replaced it keeps its own reference.
        if (toolbar_tv != null && toolbar_tv == findViewById(R.id.toolbar_tv)) {
            toolbar_tv = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.web_view, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result=false;
        // The Home/Up button closes this activity
        int id = item.getItemId();
        // The Up arrow just finishes this activity instead of navigating to a parent.
        if (id == android.R.id.home) {
            finish();
            result=true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {

        public PlaceholderFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View v=inflater.inflate(R.layout.fragment_web_view, container, false);
            // With a null or empty URL the inflated layout is returned without loading anything.
            if (url != null && url.length() > 0) {
                WebView wv = (WebView) v.findViewById(R.id.wv_multi);
                wv.loadUrl(url);
                wv.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int progress) {
                        // Each progress callback sets the text back to "Cargando..." and scales
                        // progress by 100 for the Activity's progress range, so 45 becomes 4500.
                        String cargar = "Cargando...";
						if (toolbar_tv != null) {
							toolbar_tv.setText(cargar);
						}
						if (getActivity() != null) {
							getActivity().setProgress(progress * 100);
						}
                        // At 100 the toolbar gets the same text onCreate chose, using the static
                        // tipo and title.
                        if (progress == 100 && toolbar_tv != null) {
                            if (tipo.equalsIgnoreCase("tienda")) {
                                toolbar_tv.setText(title);
                            } else {
                                toolbar_tv.setText(tipo + " de " + title);
                            }
                        }
					}
				});
                wv.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
                // equalsIgnoreCase ignores letter case, but the accent in "catálogo" must still
                // match.
                if (tipo.equalsIgnoreCase("catálogo") || tipo.equalsIgnoreCase("tienda")) {
                    wv.getSettings().setJavaScriptEnabled(true);
                }
            }
            return v;
        }

        /**
         * Opens a link through an ACTION_VIEW intent in another activity instead of inside the
         * WebView.
         */
        private class Callback extends WebViewClient {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }
        }

    }

}
