/*
 * Builds the establishment search screen: a fragment with spinners for province, municipality,
 * parish, category and distance, a free-text field and a "near my location" checkbox. The country
 * comes from the "pais" preference and decides whether a parish level exists. Provinces come from
 * a shared cache or a background task. Choosing a province loads its municipalities, and choosing
 * a municipality loads its parishes when the country has more than two levels. Each listener
 * writes the chosen code into a static field of the activity. The floating button reads those
 * fields, runs the search, and then either opens the filtered list or shows an alert. Location and
 * saved preferences decide which entries are preselected, and the static view references let the
 * nested tasks update the current views.
 */
package es.zentevia.los100primeros_lib.establecimientos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.shamanland.fab.FloatingActionButton;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.bd.MunicipioAccesoBD;
import es.zentevia.los100primeros_lib.bd.PaisAccesoBD;
import es.zentevia.los100primeros_lib.bd.ParroquiaAccesoBD;
import es.zentevia.los100primeros_lib.bd.ProvinciaAccesoBD;
import es.zentevia.los100primeros_lib.categoria.Categoria;
import es.zentevia.los100primeros_lib.categoria.CategoriasArrayAdapter;
import es.zentevia.los100primeros_lib.localizacion.Municipio;
import es.zentevia.los100primeros_lib.localizacion.MunicipiosArrayAdapter;
import es.zentevia.los100primeros_lib.localizacion.Pais;
import es.zentevia.los100primeros_lib.localizacion.Parroquia;
import es.zentevia.los100primeros_lib.localizacion.ParroquiasArrayAdapter;
import es.zentevia.los100primeros_lib.localizacion.Provincia;
import es.zentevia.los100primeros_lib.localizacion.ProvinciasArrayAdapter;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Busqueda_Establecimientos;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the search fragment. The static fields below are shared between the activity, its static
 * nested fragment and that fragment's inner tasks, so they hold the views and choices of the most
 * recently created fragment.
 */
public class Buscar_EstablecimientosActivity extends ActionBarActivity {
    /**
     * Log tag passed to the exception logger in every catch block below.
     */
    private static final String tag = Buscar_EstablecimientosActivity.class.getName();
    /**
     * Assigned in onCreateView and read later by the button handler and by each task's
     * onPostExecute to decide whether the location spinners stay enabled.
     */
    private static CheckBox cbUb;
    private static TextView tvMun, tvProv, tvPar;
    private static EditText etTexto;
    /**
     * Filter values written by the spinner listeners and read when the search button is pressed.
     * Only km starts as an empty string; the others stay null until a listener sets them.
     */
    private static String provincia, municipio, parroquia, categoria, texto, km = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buscar_establecimientos);
        // Registers the screen name with the tracker and records this activity as the current one
        // in the shared TusPromos state.
        TusPromos.setTrackerScreen(getClass().getName());
        TusPromos.activity = this;

        ActionBar actionBar = getSupportActionBar();
        // Shows the up arrow; pressing it reaches onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.title_busq_est);
        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores the existing one, and adding it again would stack a second copy in the
        // container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new PlaceholderFragment()).commit();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.buscar_establecimientos, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean called;
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            finish();
            called = true;
        } else {
            // Any other item falls back to the default handling, and its result is returned
            // unchanged.
            called = super.onOptionsItemSelected(item);
        }
        return called;
    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {

        /**
         * Public no-argument constructor; the framework uses it to re-instantiate the fragment
         * when it is restored.
         */
        public PlaceholderFragment() {
        }

        @SuppressLint("NewApi")
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // attachToRoot is false because the fragment manager attaches the returned view to the
            // container itself.
            View rootView = inflater.inflate(R.layout.fragment_buscar_establecimientos, container, false);
            // All setup runs inside one try block. Any exception is logged and the view is still
            // returned, possibly only partly wired.
            try {
                SharedPreferences mPreferences =
                        TusPromos.applicationContext.getSharedPreferences("configuracion", Context.MODE_PRIVATE);

                // Country code saved in the "configuracion" preferences, or "ES" when none has
                // been saved.
                String pais_cod = mPreferences.getString("pais", "ES");
                Pais pais_not_final = null;
                // The country list is read from the local database only once and cached in
                // TusPromos.paises for later screens.
                if (TusPromos.paises == null) {
                    TusPromos.paises = PaisAccesoBD.listPais();
                }
                // Case-insensitive linear search by code, where the first match wins. If nothing
                // matches, pais stays null, which hides the parish row and selects the two-level
                // paths below.
                for (int i = 0; i < TusPromos.paises.size(); i++) {
                    if (TusPromos.paises.get(i).getCodigo().equalsIgnoreCase(pais_cod)) {
                        pais_not_final = TusPromos.paises.get(i);
                        break;
                    }
                }
                // Final copy so the anonymous listeners and tasks created below can capture it.
                final Pais pais = pais_not_final;

                Spinner spCategoria = (Spinner) rootView.findViewById(R.id.spCategoria);
                // Each list spinner starts disabled and is enabled only by the code that fills its
                // adapter.
                spCategoria.setEnabled(false);
                final ProgressBar pbCat = (ProgressBar) rootView.findViewById(R.id.pb_categoria_busq_est);

                Spinner spProv = (Spinner) rootView.findViewById(R.id.sp_prov_busq_est);
                spProv.setEnabled(false);

                Spinner spMun = (Spinner) rootView.findViewById(R.id.sp_municipio_busq_est);
                spMun.setEnabled(false);

                final Spinner spPar = (Spinner) rootView.findViewById(R.id.sp_parroquia_busq);
                spPar.setEnabled(false);

                FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
                fab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The text is URL-encoded as UTF-8 before being sent, so "bar sol"
                            // becomes "bar+sol". The encoded form is also what gets forwarded to
                            // the list screen.
                            texto = URLEncoder.encode(etTexto.getText().toString(), "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            // UTF-8 is a charset every Java runtime must support, so this branch
                            // only satisfies the checked exception; it falls back to an empty text
                            // filter.
                            TusPromos.lw.writeExceptionLog(tag, e);
                            texto = "";
                        }

                        String prov = "";
                        String mun = "";
                        String par = "";
                        String latitud = "";
                        String longitud = "";
                        // When "near my location" is checked, the search uses coordinates and
                        // sends province, municipality and parish as empty strings. Otherwise it
                        // uses the codes last stored by the spinner listeners and sends empty
                        // coordinates.
                        if (cbUb.isChecked()) {
                            // getLatitud and getLongitud return empty strings when there is no
                            // current location.
                            latitud = getLatitud();
                            longitud = getLongitud();
                            if (latitud.length() > 0 && longitud.length() > 0) {
                                prov = "";
                                mun = "";
                                par = "";
                            }
                        } else {
                            prov = provincia;
                            mun = municipio;
                            par = parroquia;
                        }

                        // The search request is made directly inside the click handler, with the
                        // fixed values 15 and 0 as its last two arguments.
                        Peticion_Busqueda_Establecimientos pbe = new Peticion_Busqueda_Establecimientos();

                        List<Establecimiento> ests = pbe.buscarComercios(prov, mun, par, categoria, texto,
                                latitud, longitud, km, 15, 0);
                        // Only a null result counts as failure. A non-null list, even an empty
                        // one, opens the filtered list screen.
                        if (ests != null) {
                            // Copied into an ArrayList because putParcelableArrayListExtra accepts
                            // only that type.
                            ArrayList<Establecimiento> establecimientos = new ArrayList<Establecimiento>(ests);
                            Intent intent = new Intent(getActivity(), ListadoFiltrado_Establecimientos.class);
                            intent.putParcelableArrayListExtra("est_filtrados", establecimientos);
                            // The filters go along with the results so the list screen can repeat
                            // the search with the same criteria.
                            intent.putExtra("prov", prov);
                            intent.putExtra("mun", mun);
                            intent.putExtra("par", par);
                            intent.putExtra("categoria", categoria);
                            intent.putExtra("texto", texto);
                            intent.putExtra("latitud", latitud);
                            intent.putExtra("longitud", longitud);
                            intent.putExtra("km", km);
                            intent.putExtra("limit", 5);
                            startActivity(intent);
                        } else {
                            // The alert is stored in the shared TusPromos.alert before being
                            // shown. The numbers 201 and 51 are passed through unchanged.
                            TusPromos.alert = new Alerta(201,
                                    getText(R.string.alert_no_res_buscar_est).toString(), 51);
                            TusPromos.alert.show();
                        }
                    }
                });

                Spinner spKM = (Spinner) rootView.findViewById(R.id.sp_km_busq_est);

                TextView tvKm = (TextView) rootView.findViewById(R.id.tv_km_busq_est);

                final ProgressBar pbMun = (ProgressBar) rootView.findViewById(R.id.pb_municipio_busq_est);
                final ProgressBar pbProv = (ProgressBar) rootView.findViewById(R.id.pb_prov_busq_est);
                final ProgressBar pbPar = (ProgressBar) rootView.findViewById(R.id.pb_parroquia_busq_est);
                etTexto = (EditText) rootView.findViewById(R.id.et_texto_busq_est);

                tvProv = (TextView) rootView.findViewById(R.id.busq_provincia);
                tvMun = (TextView) rootView.findViewById(R.id.busq_municipio);
                tvPar = (TextView) rootView.findViewById(R.id.busq_parroquia);
                cbUb = (CheckBox) rootView.findViewById(R.id.cerca_ubicacion);

                LinearLayout ll_parroquia_busq = (LinearLayout) rootView.findViewById(R.id.ll_parroquia_busq);

                // The parish row is shown only for countries with more than two levels; an unknown
                // country (null) is treated like a two-level one.
                if (pais != null) {
                    if (pais.getNiveles() > 2) {
                        ll_parroquia_busq.setVisibility(View.VISIBLE);
                        tvPar.setVisibility(View.VISIBLE);
                    } else {
                        ll_parroquia_busq.setVisibility(View.GONE);
                        tvPar.setVisibility(View.GONE);
                    }
                } else {
                    ll_parroquia_busq.setVisibility(View.GONE);
                    tvPar.setVisibility(View.GONE);
                }

                //Comprobamos si tenemos ubicacion, si no la tenemos, desableitamos el check buscar en mi zona.
                if (TusPromos.currentLocation == null) {
                    cbUb.setEnabled(false);
                } else {
                    cbUb.setEnabled(true);
                }

                // Every selection, including the one the spinner reports after its adapter is
                // first set, stores the province code and starts a fresh municipality load for
                // that province.
                spProv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @SuppressLint("NewApi")
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        Provincia prov = (Provincia) parent.getItemAtPosition(position);
                        provincia = prov.getCodigo();
                        // From API 11 on, the default execute() runs AsyncTasks one after another.
                        // Using the thread pool lets this load run alongside the province and
                        // category tasks, while older versions fall back to execute().
                        if (Build.VERSION.SDK_INT >= 11) {
                            new Download_Municipios_Async(spMun, pbMun, prov, pais)
                                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            new Download_Municipios_Async(spMun, pbMun, prov, pais).execute();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {


                    }

                });
                spMun.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        // Stores the municipality code. Parishes are fetched only when the country
                        // is known and has more than two levels, so for other countries the parish
                        // spinner never gets an adapter.
                        Municipio mun = (Municipio) parent.getItemAtPosition(position);
                        municipio = mun.getCodigo();
                        if (pais != null) {
                            if (pais.getNiveles() > 2) {
                                if (Build.VERSION.SDK_INT >= 11) {
                                    new Download_Parroquia_Async(spPar, pbPar, mun)
                                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                } else {
                                    new Download_Parroquia_Async(spPar, pbPar, mun).execute();
                                }
                            }
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // The parish listener is registered only for a known country with three or more
                // levels; in every other case parroquia is not written here.
                if (pais != null) {
                    if (pais.getNiveles() >= 3) {
                        spPar.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view,
                                                       int position, long id) {
                                // The local variable is named mun but holds the selected
                                // Parroquia; only its code is kept.
                                Parroquia mun = (Parroquia) parent.getItemAtPosition(position);
                                parroquia = mun.getCodigo();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }
                }

                // Checking the box disables all location spinners and their labels, because the
                // search will use coordinates instead; unchecking re-enables them. Tasks that
                // finish later read cbUb again, so a list loaded after a toggle still follows the
                // current state.
                cbUb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked) {
                            spProv.setEnabled(false);
                            spMun.setEnabled(false);
                            spPar.setEnabled(false);
                            tvProv.setEnabled(false);
                            tvMun.setEnabled(false);
                            tvPar.setEnabled(false);

                        } else {
                            spProv.setEnabled(true);
                            spMun.setEnabled(true);
                            spPar.setEnabled(true);
                            tvProv.setEnabled(true);
                            tvMun.setEnabled(true);
                            tvPar.setEnabled(true);
                        }
                    }
                });

                spKM.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // km keeps the displayed string of the chosen item and is sent to the
                        // search exactly as shown.
                        km = (String) parent.getItemAtPosition(position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                spCategoria.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        Categoria cat = (Categoria) parent.getItemAtPosition(position);
                        // Stores the code of the chosen category, which the search button sends
                        // unchanged.
                        categoria = cat.getCodigo();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // Provinces are downloaded only when there is no cached list; the progress bar is
                // made visible here, before the task starts. With a cache, the adapter is built at
                // once using the same steps as the task's onPostExecute.
                if (TusPromos.provincias == null) {
                    pbProv.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= 11) {
                        new Download_Provincias_Async(spProv, pbProv, pais_cod)
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        new Download_Provincias_Async(spProv, pbProv, pais_cod).execute();
                    }
                } else {
                    ProvinciasArrayAdapter paa = new ProvinciasArrayAdapter(getActivity(),
                            R.string.lab_busq_provincia, TusPromos.provincias);
                    paa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spProv.setAdapter(paa);
                    if (cbUb.isChecked()) {
                        spProv.setEnabled(false);
                        tvProv.setEnabled(false);
                    } else {
                        spProv.setEnabled(true);
                        tvProv.setEnabled(true);
                    }
                    pbProv.setVisibility(View.GONE);
                    // Preselection order: the province name from the current location
                    // (TusPromos.ut.getProvincia), then a LIKE lookup in the local database, then
                    // its position in the adapter. If any step yields nothing, the saved
                    // "provincia" preference is used instead, and "-1" means nothing is saved, so
                    // the default first entry stays selected.
                    if (TusPromos.currentLocation != null) {
                        String provincia = TusPromos.ut.getProvincia(TusPromos.currentLocation.getLatitude(), TusPromos.currentLocation.getLongitude());
                        if (provincia != null) {
                            Provincia prov = ProvinciaAccesoBD.findProvinciaLIKE(provincia);
                            if (prov != null) {
                                int prov_int = paa.getPositionFromCodigo(prov.getCodigo());
                                if (prov_int != -1) {
                                    // The false argument selects the item without animating the
                                    // change.
                                    spProv.setSelection(prov_int, false);
                                }else{
                                    String prov1 = mPreferences.getString("provincia", "-1");
                                    if (!prov1.equalsIgnoreCase("-1")) {
                                        // The saved code is converted to an adapter position
                                        // through getPositionFromCodigo before selecting it.
                                        spProv.setSelection(paa.getPositionFromCodigo(prov1), false);
                                    }
                                }
                            } else {
                                String prov1 = mPreferences.getString("provincia", "-1");
                                if (!prov1.equalsIgnoreCase("-1")) {
                                    spProv.setSelection(paa.getPositionFromCodigo(prov1), false);
                                }
                            }
                        } else {
                            String prov = mPreferences.getString("provincia", "-1");
                            if (!prov.equalsIgnoreCase("-1")) {
                                spProv.setSelection(paa.getPositionFromCodigo(prov), false);
                            }
                        }
                    } else {
                        String prov = mPreferences.getString("provincia", "-1");
                        if (!prov.equalsIgnoreCase("-1")) {
                            spProv.setSelection(paa.getPositionFromCodigo(prov), false);
                        }
                    }
                }

                // Categories are reloaded when the cache is null or empty, unlike provinces, which
                // reload only when the cache is null.
                if (TusPromos.categorias == null || TusPromos.categorias.size() == 0) {
                    pbCat.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= 11) {
                        new Download_Categorias_Async(spCategoria, pbCat).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        new Download_Categorias_Async(spCategoria, pbCat).execute();
                    }
                } else {
                    CategoriasArrayAdapter caa = new CategoriasArrayAdapter(getActivity(),
                            R.string.lab_busq_categoria, TusPromos.categorias);
                    caa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spCategoria.setAdapter(caa);
                    spCategoria.setEnabled(true);
                    pbCat.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                TusPromos.lw.writeExceptionLog(tag, e);
            }
            return rootView;
        }

        /**
         * Inner task that fetches the provinces of a country code on a background thread through
         * TusPromos.act, stores them in the shared cache and then fills the spinner on the UI
         * thread.
         */
        public class Download_Provincias_Async extends AsyncTask<Void, Void, Void> {

            private Spinner spProv;
            private ProgressBar pbProv;
            private String pais;

            public Download_Provincias_Async(Spinner spProv,
                                             ProgressBar pbProv, String pais) {
                this.spProv = spProv;
                this.pbProv = pbProv;
                this.pais = pais;
            }

            /**
             * Nothing runs here; the caller has already made the progress bar visible before
             * executing the task.
             */
            protected void onPreExecute() {
            }

            protected Void doInBackground(Void... params) {
                // Writes the shared cache from the background thread, so later fragments skip the
                // download.
                TusPromos.provincias = TusPromos.act.listarProvincias(pais);
                return null;
            }

            protected void onPostExecute(Void v) {
                // getActivity() is null once the fragment is detached, and then the spinner is
                // left untouched. When the fetch returns null, the spinner stays disabled and the
                // progress bar stays visible.
                if (TusPromos.provincias != null && getActivity() != null) {
                    ProvinciasArrayAdapter paa = new ProvinciasArrayAdapter(getActivity(),
                            R.string.lab_busq_provincia, TusPromos.provincias);
                    paa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spProv.setAdapter(paa);
                    if (cbUb.isChecked()) {
                        spProv.setEnabled(false);
                        tvProv.setEnabled(false);
                    } else {
                        spProv.setEnabled(true);
                        tvProv.setEnabled(true);
                    }
                    pbProv.setVisibility(View.GONE);
                    // Same location-then-preference preselection as the cached path in
                    // onCreateView, but reading the preferences directly because mPreferences is
                    // not in scope here.
                    if (TusPromos.currentLocation != null) {
                        String provincia = TusPromos.ut.getProvincia(TusPromos.currentLocation.getLatitude(), TusPromos.currentLocation.getLongitude());
                        if (provincia != null) {
                            Provincia prov = ProvinciaAccesoBD.findProvinciaLIKE(provincia);
                            if (prov != null) {
                                int prov_int = paa.getPositionFromCodigo(prov.getCodigo());
                                if (prov_int != -1) {
                                    spProv.setSelection(prov_int, false);
                                }else{
                                    String prov1 = TusPromos.applicationContext.getSharedPreferences("configuracion", Context.MODE_PRIVATE).
                                            getString("provincia", "-1");
                                    if (!prov1.equalsIgnoreCase("-1")) {
                                        spProv.setSelection(paa.getPositionFromCodigo(prov1), false);
                                    }
                                }
                            } else {
                                String prov1 = TusPromos.applicationContext.getSharedPreferences("configuracion", Context.MODE_PRIVATE).
                                        getString("provincia", "-1");
                                if (!prov1.equalsIgnoreCase("-1")) {
                                    spProv.setSelection(paa.getPositionFromCodigo(prov1), false);
                                }
                            }
                        } else {
                            String prov = TusPromos.applicationContext.getSharedPreferences("configuracion", Context.MODE_PRIVATE).
                                    getString("provincia", "-1");
                            if (!prov.equalsIgnoreCase("-1")) {
                                spProv.setSelection(paa.getPositionFromCodigo(prov), false);
                            }
                        }
                    } else {
                        String prov = TusPromos.applicationContext.getSharedPreferences("configuracion", Context.MODE_PRIVATE).
                                getString("provincia", "-1");
                        if (!prov.equalsIgnoreCase("-1")) {
                            spProv.setSelection(paa.getPositionFromCodigo(prov), false);
                        }
                    }
                }
                super.onPostExecute(v);
            }

        }

        /**
         * Inner task that loads the municipalities of one province and fills the municipality
         * spinner, keeping its result in its own field rather than in a shared cache.
         */
        public class Download_Municipios_Async extends AsyncTask<Void, Void, Void> {

            private Spinner spMun;
            private ProgressBar pbMun;
            private Provincia prov;
            private List<Municipio> municipios;

            private Pais pais;

            public Download_Municipios_Async(Spinner spMun,
                                             ProgressBar pbMun, Provincia prov, Pais pais) {
                this.spMun = spMun;
                this.pbMun = pbMun;
                this.prov = prov;
                this.pais = pais;
            }

            protected void onPreExecute() {
            }

            @SuppressWarnings("unused")
            protected Void doInBackground(Void... params) {

                // Source choice: countries with more than two levels ask TusPromos.act, while
                // others, and an unknown country, read the local database. If that returns null,
                // the remote call is tried as a fallback. For example, in a two-level country with
                // no local rows returning null, the list comes from the remote call.
                if (pais != null) {
                    if (pais.getNiveles() > 2) {
                        municipios = TusPromos.act.listarMunicipios(prov.getCodigo());
                    } else {
                        municipios = MunicipioAccesoBD.listarMunicipioProvincia(prov.getCodigo());
                    }
                } else {
                    municipios = MunicipioAccesoBD.listarMunicipioProvincia(prov.getCodigo());
                }
                if (municipios == null) {
                    municipios = TusPromos.act.listarMunicipios(prov.getCodigo());
                }
                return null;
            }

            protected void onPostExecute(Void v) {
                try {
                    if (municipios != null) {
                        if (pais == null) {
                            Municipio todos = new Municipio();
                            todos.setId(-1);
                            todos.setCodigo("");
                            todos.setNombre("Todos");
                            todos.setProvincia(-1);
                            municipios.add(0, todos);
                        } else {
                            if (pais.getNiveles() == 2) {
                                Municipio todos = new Municipio();
                                todos.setId(-1);
                                todos.setCodigo("");
                                todos.setNombre("Todos");
                                todos.setProvincia(-1);
                                municipios.add(0, todos);
                            }
                        }
                        // Any exception while building the adapter or selecting an entry is caught
                        // below and logged.
                        MunicipiosArrayAdapter paa = new MunicipiosArrayAdapter(getActivity(),
                                R.string.lab_busq_municipio, municipios);
                        paa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spMun.setAdapter(paa);
                        // The checkbox is read at completion time, so a list that arrives while
                        // "near my location" is checked stays disabled.
                        if (cbUb.isChecked()) {
                            spMun.setEnabled(false);
                            tvMun.setEnabled(false);
                        } else {

                            spMun.setEnabled(true);
                            tvMun.setEnabled(true);
                        }
                        pbMun.setVisibility(View.GONE);

                        // Preselection: the municipality name from the location is matched with a
                        // LIKE lookup restricted to the province id, then located in the adapter.
                        // If any step yields nothing, the saved "municipio" preference is used,
                        // and "-1" means none is saved.
                        if (TusPromos.currentLocation != null) {
                            String municipio = TusPromos.ut.getMunicipio(TusPromos.currentLocation.getLatitude(), TusPromos.currentLocation.getLongitude());
                            if (municipio != null) {
                                Municipio mun = MunicipioAccesoBD.findMunicipioLIKE(municipio, prov.getId());
                                if (mun != null) {
                                    int mun_int = paa.getPositionFromCodigo(mun.getCodigo());
                                    if (mun_int != -1) {
                                        spMun.setSelection(mun_int, false);
                                    }else{
                                        String mun1 = TusPromos.applicationContext.
                                                getSharedPreferences("configuracion", Context.MODE_PRIVATE).
                                                getString("municipio", "-1");
                                        if (!mun1.equalsIgnoreCase("-1")) {
                                            spMun.setSelection(paa.getPositionFromCodigo(mun1), false);
                                        }
                                    }
                                } else {
                                    String mun1 = TusPromos.applicationContext.
                                            getSharedPreferences("configuracion", Context.MODE_PRIVATE).
                                            getString("municipio", "-1");
                                    if (!mun1.equalsIgnoreCase("-1")) {
                                        spMun.setSelection(paa.getPositionFromCodigo(mun1), false);
                                    }
                                }
                            } else {
                                String mun = TusPromos.applicationContext.
                                        getSharedPreferences("configuracion", Context.MODE_PRIVATE).
                                        getString("municipio", "-1");
                                if (!mun.equalsIgnoreCase("-1")) {
                                    spMun.setSelection(paa.getPositionFromCodigo(mun), false);
                                }
                            }
                        } else {
                            String mun = TusPromos.applicationContext.
                                    getSharedPreferences("configuracion", Context.MODE_PRIVATE).
                                    getString("municipio", "-1");
                            if (!mun.equalsIgnoreCase("-1")) {
                                spMun.setSelection(paa.getPositionFromCodigo(mun), false);
                            }
                        }
                    }
                    super.onPostExecute(v);
                } catch (Exception e) {
                    TusPromos.lw.writeExceptionLog(tag, e);
                }
            }
        }

        /**
         * Inner task that loads the parishes of one municipality: the local database first, then
         * TusPromos.act when the local lookup returns null.
         */
        public class Download_Parroquia_Async extends AsyncTask<Void, Void, Void> {

            private Spinner spPar;
            private ProgressBar pbPar;
            private Municipio mun;
            private List<Parroquia> parroquias;

            public Download_Parroquia_Async(Spinner spPar,
                                            ProgressBar pbPar, Municipio mun) {
                this.spPar = spPar;
                this.pbPar = pbPar;
                this.mun = mun;
            }

            protected void onPreExecute() {
            }

            @SuppressWarnings("unused")
            protected Void doInBackground(Void... params) {
                parroquias = ParroquiaAccesoBD.listarParroquiaMunicipio(mun.getCodigo());
                if (parroquias == null) {
                    parroquias = TusPromos.act.listarParroquias(mun.getCodigo());
                }
                return null;
            }

            protected void onPostExecute(Void v) {
                try {
                    if (parroquias != null) {

                        // A "Todas" entry with an empty code is always inserted first, so choosing
                        // it sends no parish filter.
                        Parroquia todos = new Parroquia();
                        todos.setId(-1);
                        todos.setCodigo("");
                        todos.setNombre("Todas");
                        todos.setMunicipio(-1);
                        parroquias.add(0, todos);

                        ParroquiasArrayAdapter paa = new ParroquiasArrayAdapter(getActivity(),
                                R.string.lab_busq_municipio, parroquias);
                        paa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spPar.setAdapter(paa);

                        if (cbUb.isChecked()) {
                            spPar.setEnabled(false);
                            tvPar.setEnabled(false);
                        } else {
                            spPar.setEnabled(true);
                            tvPar.setEnabled(true);
                        }
                        pbPar.setVisibility(View.GONE);
                        SharedPreferences mPreferences =
                                TusPromos.applicationContext.getSharedPreferences("configuracion", Context.MODE_PRIVATE);
                        // Parishes use no location matching, only the saved "parroquia"
                        // preference. The local variable named mun holds that parish code.
                        String mun = mPreferences.getString("parroquia", "-1");
                        if (!mun.equalsIgnoreCase("-1")) {
                            spPar.setSelection(paa.getPositionFromCodigo(mun), false);
                        }
                    }
                    super.onPostExecute(v);
                } catch (Exception e) {
                    TusPromos.lw.writeExceptionLog(tag, e);
                }
            }
        }

        /**
         * Inner task that downloads the category list through TusPromos.act into the shared cache
         * and fills the category spinner.
         */
        public class Download_Categorias_Async extends AsyncTask<Void, Void, Void> {

            private Spinner spCategoria;
            private ProgressBar pbCat;

            public Download_Categorias_Async(Spinner spCategoria,
                                             ProgressBar pbCat) {
                this.spCategoria = spCategoria;
                this.pbCat = pbCat;
            }

            protected void onPreExecute() {
            }

            @SuppressWarnings("unused")
            protected Void doInBackground(Void... params) {
                TusPromos.categorias = TusPromos.act.listarCategorias();
                return null;
            }

            protected void onPostExecute(Void v) {
                try {
                    // On success the spinner is filled and enabled. On null, whatever alert is
                    // currently stored in TusPromos.alert is shown, the bar is hidden and the
                    // spinner stays disabled.
                    if (TusPromos.categorias != null) {
                        CategoriasArrayAdapter caa = new CategoriasArrayAdapter(getActivity(),
                                R.string.lab_busq_categoria, TusPromos.categorias);
                        caa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spCategoria.setAdapter(caa);
                        spCategoria.setEnabled(true);
                        pbCat.setVisibility(View.GONE);
                    } else {
                        TusPromos.alert.show();
                        pbCat.setVisibility(View.GONE);
                    }
                    super.onPostExecute(v);
                } catch (Exception e) {
                    TusPromos.lw.writeExceptionLog(tag, e);
                }
            }

        }


    }


    /**
     * Formats the coordinate with Double.toString, so 40.4168 becomes "40.4168". It returns an
     * empty string when there is no location fix, which the search then sends as no coordinates.
     */
    private static String getLatitud() {
        return (TusPromos.currentLocation != null) ? Double.toString(TusPromos.currentLocation.getLatitude()) : "";
    }

    /**
     * Same rule as getLatitud for the longitude: the decimal string of the current value, or an
     * empty string when there is no location.
     */
    private static String getLongitud() {
        return (TusPromos.currentLocation != null) ? Double.toString(TusPromos.currentLocation.getLongitude()) : "";
    }

}
