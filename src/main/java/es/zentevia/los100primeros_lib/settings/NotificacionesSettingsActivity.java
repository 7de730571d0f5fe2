/*
 * Shows a settings screen where the user turns six kinds of notification on or off. The activity
 * sets up the action bar with an up arrow and a title, then hosts PlaceholderFragment, which does
 * the real work. The fragment reads integer flags from the "configuracion" SharedPreferences,
 * where 1 means on and a missing key counts as 1, and ticks the matching checkboxes. After that it
 * registers listeners. Each listener writes 1 or 0 back under its key and mirrors the same value
 * onto TusPromos.usr. The weekday and weekend schedule controls are still given their state but
 * are hidden from view.
 */
package es.zentevia.los100primeros_lib.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;

public class NotificacionesSettingsActivity extends ActionBarActivity {

    private final static String tag = NotificacionesSettingsActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notificaciones_settings);

        //activar el boton atrás
        ActionBar ab = getSupportActionBar();
        // The up arrow arrives as android.R.id.home in onOptionsItemSelected, which closes this
        // screen.
        ab.setDisplayHomeAsUpEnabled(true);

        ab.setTitle(R.string.lab_configurar_notif);


        // When the activity is recreated, the fragment manager restores the fragment that is
        // already there; adding one again would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new PlaceholderFragment())
                    .commit();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.notificaciones_settings, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // Home simply finishes, returning to whatever activity is below in the back stack; every
        // other item is passed to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {

        /**
         * The framework needs this public no-argument constructor to recreate the fragment after a
         * restore.
         */
        public PlaceholderFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // The view is not attached here because the fragment manager attaches it to the
            // container itself.
            View v = inflater.inflate(R.layout.fragment_notificaciones_settings, container, false);

            final CheckBox notif_los100 = (CheckBox) v.findViewById(R.id.notif_los100);
            final CheckBox notif_recomen = (CheckBox) v.findViewById(R.id.notif_recomen);
            final CheckBox notif_promo = (CheckBox) v.findViewById(R.id.notif_promo);
            final CheckBox notif_cartilla = (CheckBox) v.findViewById(R.id.notif_cartilla);
            final CheckBox notif_tab = (CheckBox) v.findViewById(R.id.notif_tablon);
            final CheckBox notif_cat = (CheckBox) v.findViewById(R.id.notif_catalogo);

            final CheckBox cb_entre_notif = (CheckBox) v.findViewById(R.id.cb_entre_notif);
            final CheckBox cb_finde_notif = (CheckBox) v.findViewById(R.id.cb_finde_notif);

            final TextView tv_entre_notif = (TextView) v.findViewById(R.id.tv_entre_notif);
            final TextView tv_finde_notif = (TextView) v.findViewById(R.id.tv_finde_notif);

            // Mode 0 is MODE_PRIVATE. The file is opened through the application context, not the
            // activity's.
            final SharedPreferences mPreferences = TusPromos.applicationContext.getSharedPreferences("configuracion", 0);

            // Any stored value other than 1 shows as unchecked; for example, 0 gives an unchecked
            // box, and a key that is absent gives the default 1, a checked box.
            int notif_los100primeros = mPreferences.getInt("notif_los100primeros", 1);
            int notif_recomendaciones = mPreferences.getInt("notif_recomendaciones", 1);
            int notif_ofertas = mPreferences.getInt("notif_ofertas", 1);
            int notif_cartillas = mPreferences.getInt("notif_cartillas", 1);
            int notif_tablon = mPreferences.getInt("notif_tablon", 1);
            int notif_catalogo = mPreferences.getInt("notif_catalogo", 1);
            int notif_entre = mPreferences.getInt("notif_entre", 1);
            int notif_finde = mPreferences.getInt("notif_finde", 1);
            String notif_entre_ini = mPreferences.getString("notif_entre_ini", "08");
            String notif_entre_fin = mPreferences.getString("notif_entre_fin", "24");
            String notif_finde_ini = mPreferences.getString("notif_finde_ini", "08");
            String notif_finde_fin = mPreferences.getString("notif_finde_fin", "24");


            // ocultar las opciones de horario
            cb_entre_notif.setVisibility(View.GONE);
            cb_finde_notif.setVisibility(View.GONE);

            tv_entre_notif.setVisibility(View.GONE);
            tv_finde_notif.setVisibility(View.GONE);

            if (notif_entre==1)
                cb_entre_notif.setChecked(true);
            else
                cb_entre_notif.setChecked(false);

            if (notif_finde==1)
                cb_finde_notif.setChecked(true);
            else
                cb_finde_notif.setChecked(false);

            if (notif_los100primeros==1)
                notif_los100.setChecked(true);
            else
                notif_los100.setChecked(false);

            if (notif_recomendaciones==1)
                notif_recomen.setChecked(true);
            else
                notif_recomen.setChecked(false);

            if (notif_ofertas==1)
                notif_promo.setChecked(true);
            else
                notif_promo.setChecked(false);

            if (notif_cartillas==1)
                notif_cartilla.setChecked(true);
            else
                notif_cartilla.setChecked(false);

            if (notif_tablon==1)
                notif_tab.setChecked(true);
            else
                notif_tab.setChecked(false);

            if (notif_catalogo==1)
                notif_cat.setChecked(true);
            else
                notif_cat.setChecked(false);



            // Listeners are attached only after every setChecked call above; otherwise restoring
            // the saved state would fire them and rewrite the preferences and the user object.
            notif_los100.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Each change takes a fresh editor, and commit writes to disk synchronously on
                    // the UI thread before returning.
                    SharedPreferences.Editor editor = mPreferences.edit();
                    if (isChecked) {
                        //activado
                        editor.putInt("notif_los100primeros", 1);
                        // This keeps the in-memory TusPromos.usr in step with the stored flag, and
                        // it dereferences usr, so usr must be non-null whenever the box is
                        // toggled.
                        TusPromos.usr.setNotif_los100primeros(1);
                    } else {
                        editor.putInt("notif_los100primeros",0);
                        TusPromos.usr.setNotif_los100primeros(0);
                    }
                    editor.commit(); // apply changes
                }
            });

            // Checkbox notif_recomen is stored under the key "notif_recomendaciones"; the view ids
            // and the preference keys do not share names.
            notif_recomen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    SharedPreferences.Editor editor = mPreferences.edit();
                    if (isChecked) {
                        //activado
                        editor.putInt("notif_recomendaciones", 1);
                        TusPromos.usr.setNotif_recomendaciones(1);
                    } else {
                        editor.putInt("notif_recomendaciones", 0);
                        TusPromos.usr.setNotif_recomendaciones(0);
                    }
                    editor.commit(); // apply changes
                }
            });

            // The promo checkbox is stored under the key "notif_ofertas", the same key read into
            // notif_ofertas above.
            notif_promo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    SharedPreferences.Editor editor = mPreferences.edit();
                    if (isChecked) {
                        //activado
                        editor.putInt("notif_ofertas", 1);
                        TusPromos.usr.setNotif_ofertas(1);
                    } else {
                        editor.putInt("notif_ofertas",0);
                        TusPromos.usr.setNotif_ofertas(0);
                    }
                    editor.commit(); // apply changes
                }
            });

            // The notif_cartilla checkbox is stored under the plural key "notif_cartillas".
            notif_cartilla.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    SharedPreferences.Editor editor = mPreferences.edit();
                    if (isChecked) {
                        //activado
                        editor.putInt("notif_cartillas", 1);
                        TusPromos.usr.setNotif_cartillas(1);
                    } else {
                        editor.putInt("notif_cartillas", 0);
                        TusPromos.usr.setNotif_cartillas(0);
                    }
                    editor.commit(); // apply changes
                }
            });

            // The notif_tab checkbox, whose view id is notif_tablon, is stored under the key
            // "notif_tablon".
            notif_tab.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    SharedPreferences.Editor editor = mPreferences.edit();
                    if (isChecked) {
                        //activado
                        editor.putInt("notif_tablon", 1);
                        TusPromos.usr.setNotif_tablon(1);
                    } else {
                        editor.putInt("notif_tablon", 0);
                        TusPromos.usr.setNotif_tablon(0);
                    }
                    editor.commit(); // apply changes
                }
            });

            // The notif_cat checkbox, whose view id is notif_catalogo, is stored under the key
            // "notif_catalogo".
            notif_cat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    SharedPreferences.Editor editor = mPreferences.edit();
                    if (isChecked) {
                        //activado
                        editor.putInt("notif_catalogo", 1);
                        TusPromos.usr.setNotif_catalogo(1);
                    } else {
                        editor.putInt("notif_catalogo", 0);
                        TusPromos.usr.setNotif_catalogo(0);
                    }
                    editor.commit(); // apply changes
                }
            });


            // The listeners keep references to the final local preferences object and checkboxes,
            // so they go on working after this method returns.
            return v;

        }




    }
}
