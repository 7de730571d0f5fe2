/*
 * Asks the server how many free coupons remain for a promotion and returns that count as an int.
 * getLibres stores the promotion code, doPeticion GETs promociondisppromo/<code> with the user's
 * credentials, and parsearRespuesta reads the LIBRES field of the JSON object. When no stream
 * comes back the method returns -1, which keeps that case apart from a real count of zero.
 */
package es.zentevia.los100primeros_lib.pasarela;

import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class Peticion_Promo_Free_Cupones  implements Peticion{
    private final static String tag = Peticion_Promo_Free_Cupones.class.getName();
    private String codprom=null;
    /**
     * Defaults to 0 and is kept between calls, so a body that fails to parse returns 0 or the
     * previous count rather than the -1 used for a missing stream.
     */
    private int libres;
    
    
    public int getLibres(String codprom) {
        this.codprom=codprom;
        InputStream in = doPeticion();
        if (in != null) {
            parsearRespuesta(in);
        } else {
            TusPromos.lw.writeStringLog(tag, "listarProvincias Input NULL");
            return -1;
        }
        return libres;
    }

    
    @Override
    public InputStream doPeticion() {
        InputStream in = null;
        try {
            Pasarela conexion = new Pasarela();
            HttpURLConnection urlConnection = conexion.envio_get(TusPromos.applicationProtocolo + TusPromos.applicationUri + "/index.php/v1/api/promociondisppromo/" + codprom, 
                                                                TusPromos.usr.getCodigo(), TusPromos.usr.getToken(), 
                                                                TusPromos.usr.getFranja());
            if (urlConnection.getResponseCode() == 200) {
                TusPromos.lw.writeStringLog(tag + "getLibres", "C?digo 200");
                // Both branches replace TusPromos.alert, so even a successful call overwrites any
                // alert set earlier.
                TusPromos.alert = (new Alerta(urlConnection.getResponseCode(), urlConnection.getResponseMessage(),2));
                in = conexion.getReturn(urlConnection.getInputStream());
            } else {
                TusPromos.alert = (new Alerta(urlConnection.getResponseCode(), urlConnection.getResponseMessage(),2));
            }
        } catch (IOException e) {
            TusPromos.lw.writeExceptionLog(tag + "listarProvincias", e);
        }
        return in;
    }
    
    
    
    @Override
    public void parsearRespuesta(InputStream in) {
        try {
            JsonNode node = TusPromos.mapper.readValue(in, JsonNode.class);
            // asInt converts the node leniently: a text "5" becomes 5, and non-numeric text
            // becomes 0.
            libres = node.get("LIBRES").asInt();
            Log.i(tag, "getLibres " + libres);
        } catch (JsonProcessingException e) {
            TusPromos.lw.writeExceptionLog(tag + "parsearRespuesta", e);
        } catch (IOException e) {
            TusPromos.lw.writeExceptionLog(tag + "parsearRespuesta", e);
        }
    }
}
