/*
 * Loads promotions either for one point of sale or as a random sample filtered by the stored
 * location, and attaches an Establecimiento to each one. listarPromos_PV records pv, tipo and
 * estab, and doPeticion builds the query with makeUrlParams and GETs the promocion endpoint.
 * parsearRespuesta then binds the array and finds each promo's point of sale from estab, from the
 * promo's own fields, from the local database, or through a synchronisation call. A null stream
 * makes the public method return null, and a body that fails to bind leaves the previous list in
 * place.
 */
package es.zentevia.los100primeros_lib.pasarela;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.bd.EstablecimientoAccesoBD;
import es.zentevia.los100primeros_lib.establecimientos.Establecimiento;
import es.zentevia.los100primeros_lib.promos.Promo;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;

public class Peticion_Promos_PV  implements Peticion{
    private final static String tag = Peticion_Identificacion.class.getName();
    private String pv="";
    /**
     * With 0, the query uses type=1 and parsearRespuesta may build a point of sale from the
     * promo's own fields; any other value asks for type=all.
     */
    private int tipo=0;
    private List<Promo> promos=null;
    /**
     * When non-null, every parsed promo is attached to this same establishment and no lookup is
     * done.
     */
    private Establecimiento estab=null;
    
    
    public List<Promo> listarPromos_PV(String pv, int tipo, Establecimiento estab) {
        this.pv=pv;
        this.tipo=tipo;
        this.estab=estab;
        InputStream in = doPeticion();
        if (in != null) {
            parsearRespuesta(in);
        } else {
            TusPromos.lw.writeStringLog(tag, "listarProvincias Input NULL");
            return null;
        }
        return promos;
    }

    /**
     * Example with pv "42": tipo 0 gives "?pv=42&type=1" and tipo 1 gives "?pv=42&type=all". With
     * no pv, in the tuspromos build, preferences pais ES, provincia 7 and municipio -1 give
     * "?type=1&ord=RANDOM&limit=10&pais=ES&prov=7"; other builds stop after limit=10.
     */
    private String makeUrlParams() {
        String urlParams;
        if (pv!=null && pv.length()>0) {
            String str_all = (tipo == 0) ? "&type=1" : "&type=all";
            urlParams = "?pv=" + pv + str_all;
        } else {
            String type = "type=1";
            // Location comes from the private "configuracion" preferences. ES is used when no
            // country is saved, and "-1", the default for province and town, is treated as unset.
            SharedPreferences mPreferences = TusPromos.applicationContext.getSharedPreferences("configuracion", Context.MODE_PRIVATE);
            String pais_cod = mPreferences.getString("pais", "ES");
            String prov = mPreferences.getString("provincia", "-1");
            String mun = mPreferences.getString("municipio", "-1");
            String str_pais = "", str_prov = "", str_mun = "";

            // Country, province and town filters only apply to the "tuspromos" build
            if(TusPromos.applicationContext.getString(R.string.version_app).equalsIgnoreCase("tuspromos")) {

                if (pais_cod.length() > 0){
                    str_pais = "&pais=" + pais_cod;
                }
                // Each narrower filter requires the broader ones, so a town is only sent when a
                // country and a province are also set.
                if (pais_cod.length() > 0 && prov.length() > 0 && !prov.equalsIgnoreCase("-1")) {
                    str_prov = "&prov=" + prov;
                }
                if (pais_cod.length() > 0 && prov.length() > 0 && !prov.equalsIgnoreCase("-1") && mun.length() > 0 && !mun.equalsIgnoreCase("-1")) {
                    str_mun = "&mun=" + mun;
                }
            }
            urlParams = "?" + type + "&ord=RANDOM&limit=10" + str_pais + str_prov + str_mun;
        }
        return urlParams;
    }


    @Override
    public InputStream doPeticion() {
        InputStream in = null;
        try {
            Pasarela conexion = new Pasarela();
            HttpURLConnection urlConnection = conexion.envio_get(TusPromos.applicationProtocolo + TusPromos.applicationUri + "/index.php/v1/api/promocion" + makeUrlParams(), 
                                                                TusPromos.usr.getCodigo(), TusPromos.usr.getToken(), 
                                                                TusPromos.usr.getFranja());
            if (urlConnection.getResponseCode() == 200) {
                TusPromos.lw.writeStringLog(tag + "listarPromos_PV", "C?digo 200");
                in = conexion.getReturn(urlConnection.getInputStream());
            } else {
                TusPromos.alert = (new Alerta(urlConnection.getResponseCode(), urlConnection.getResponseMessage(),17));
            }
        } catch (IOException e) {
            TusPromos.lw.writeExceptionLog(tag + "listarPromos_PV", e);
        }
        return in;
    }
    
    
    
    @Override
    public void parsearRespuesta(InputStream in) {
        try {
            JsonNode node = TusPromos.mapper.readTree(in);
            TypeReference<List<Promo>> promosRef = new TypeReference<List<Promo>>() {
            };
            promos = TusPromos.mapper.readValue(node.traverse(), promosRef);

            // Each promo is resolved in this order: the passed estab, then a name-only
            // establishment when tipo is 0, then the database, then a sync. A promo without
            // pvcodigo, when no estab was passed, gets no point of sale.
            for (int ii=0; ii<promos.size(); ii++) {
                Promo currentPromo = promos.get(ii);
                if (estab!=null) {
                    currentPromo.setCurrentPV(estab);
                } else if (tipo==0 && currentPromo.getPvcodigo()!=null && currentPromo.getPvnombre()!= null) {
                    Establecimiento est = new Establecimiento();
                    
                    est.setPvcodigo(currentPromo.getPvcodigo());
                    est.setPvnombre(currentPromo.getPvnombre());
                    if (currentPromo.getPvlogo()!=null && currentPromo.getPvlogo().length()>0)
                        est.setPvlogo(currentPromo.getPvlogo());
                    currentPromo.setCurrentPV(est);
                } else if (currentPromo.getPvcodigo()!=null) {
                    // Reached when tipo is not 0, or when the promo has a code but no name. On a
                    // local miss it falls back to sincronizarEstablecimiento, and that result is
                    // attached even if it is null.
                    Establecimiento est = EstablecimientoAccesoBD.getEstablecimientoFromPVCodigo(currentPromo.getPvcodigo());
                    if (est==null) {
                        est = TusPromos.act.sincronizarEstablecimiento(currentPromo.getPvcodigo(), null);
                        currentPromo.setCurrentPV(est);
                    } else {
                        currentPromo.setCurrentPV(est);
                    }
                }
            }
            Log.i(tag, "Promos count " + promos.size());
        } catch (JsonProcessingException e) {
            TusPromos.lw.writeExceptionLog(tag + "parsearRespuesta", e);
        } catch (IOException e) {
            TusPromos.lw.writeExceptionLog(tag + "parsearRespuesta", e);
        }
    }
}
