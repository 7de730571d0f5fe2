/*
 * Fetches a single Promo by the coupon code given to viewPromo, and that code becomes the last
 * segment of the promocion URL. viewPromo stores the code, and doPeticion performs the GET with
 * the user's credentials and returns a stream only on status 200. parsearRespuesta then binds the
 * whole body directly to Promo. A null stream yields null; on a 200 whose body does not bind, the
 * promo field keeps its previous value.
 */
package es.zentevia.los100primeros_lib.pasarela;

import com.fasterxml.jackson.core.JsonProcessingException;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.promos.Promo;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class Peticion_Promo_Cupon  implements Peticion{
    private final static String tag = Peticion_Identificacion.class.getName();
    /**
     * Starts empty, so calling doPeticion directly before viewPromo requests the bare promocion/
     * path.
     */
    private String cupcodigo="";
    private Promo promo=null;
    
    
    public Promo viewPromo(String cupcodigo) {
    	this.cupcodigo=cupcodigo;
        InputStream in = doPeticion();
        if (in != null) {
            parsearRespuesta(in);
        } else {
            TusPromos.lw.writeStringLog(tag, "listarProvincias Input NULL");
            return null;
        }
        return promo;
    }

    
    @Override
    public InputStream doPeticion() {
        InputStream in = null;
        try {
            Pasarela conexion = new Pasarela();
            HttpURLConnection urlConnection = conexion.envio_get(TusPromos.applicationProtocolo + TusPromos.applicationUri + "/index.php/v1/api/promocion/" + cupcodigo, 
                                                                TusPromos.usr.getCodigo(), TusPromos.usr.getToken(), 
                                                                TusPromos.usr.getFranja());
            if (urlConnection.getResponseCode() == 200) {
                TusPromos.lw.writeStringLog(tag + "listarPromos_PV", "C?digo 200");
                in = conexion.getReturn(urlConnection.getInputStream());
            } else {
                // Any non-200 status goes into the shared TusPromos.alert with its message, and
                // the caller of viewPromo only sees null.
                TusPromos.alert = (new Alerta(urlConnection.getResponseCode(), urlConnection.getResponseMessage(),14));
            }
        } catch (IOException e) {
            TusPromos.lw.writeExceptionLog(tag + "listarPromos_PV", e);
        }
        return in;
    }
    
    
    
    @Override
    public void parsearRespuesta(InputStream in) {
        try {
        	promo = TusPromos.mapper.readValue(in, Promo.class);
        } catch (JsonProcessingException e) {
            TusPromos.lw.writeExceptionLog(tag + "parsearRespuesta", e);
        } catch (IOException e) {
            TusPromos.lw.writeExceptionLog(tag + "parsearRespuesta", e);
        }
    }
}
