/*
 * Sends a PUT to the seguidor endpoint for one establishment, with the Sinc_Envio_Notif settings
 * serialised as JSON in the body, and returns the SEGFECHAMODIF value from the reply.
 * configNotifEstablecimiento first stores its arguments in fields. It then calls doPeticion, which
 * builds the URL and body from those fields, and passes a non-null stream to parsearRespuesta,
 * which sets timestamp. Non-200 replies replace the shared TusPromos.alert, and I/O failures are
 * only logged, so the caller sees a missing result rather than an exception.
 */
package es.zentevia.los100primeros_lib.pasarela;

import com.fasterxml.jackson.databind.JsonNode;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Envio_Notif;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class Peticion_Notif_Establecimiento implements Peticion {
    private final static String   tag          = Peticion_Notif_Establecimiento.class.getName();
    private              String   codigo_est   = null;
    /**
     * Only parsearRespuesta assigns this and nothing resets it, so when a call fails the instance
     * returns whatever an earlier call left, or null on first use.
     */
    private              String   timestamp;
    private              Sinc_Envio_Notif sen;
    
    
    public String configNotifEstablecimiento(String codigo_est, Sinc_Envio_Notif sen) {
        this.codigo_est = codigo_est;
        this.sen = sen;
        InputStream in = doPeticion();
        if (in != null) {
            parsearRespuesta(in);
        } else {
            TusPromos.lw.writeStringLog(tag, "seguirEstablecimiento Input NULL");
        }
        return timestamp;
    }
    
    
    @Override
    public InputStream doPeticion() {
        InputStream in = null;
        try {
            Pasarela conexion = new Pasarela();
            // The establishment code is the last path segment, and the user's code, token and
            // franja go along with the serialised body.
            HttpURLConnection urlConnection = conexion.envio_put(TusPromos.applicationProtocolo + TusPromos.applicationUri + "/index.php/v1/api/seguidor/" 
                                                                + codigo_est, 
                                                                TusPromos.mapper.writeValueAsString(sen), 
                                                                TusPromos.usr.getCodigo(), TusPromos.usr.getToken(), TusPromos.usr.getFranja());
            if (urlConnection.getResponseCode() == 200) {
                in = conexion.getReturn(urlConnection.getInputStream());
            } else {
                TusPromos.alert = (new Alerta(urlConnection.getResponseCode(), urlConnection.getResponseMessage(), 8));
            }
        } catch (IOException e) {
            TusPromos.lw.writeExceptionLog(tag + "seguirEstablecimiento", e);
        }
        return in;
    }
    
    
    @Override
    public void parsearRespuesta(InputStream in) {
        try {
            JsonNode node = TusPromos.mapper.readValue(in, JsonNode.class);
            JsonNode fecha = node.get("SEGFECHAMODIF");
            if (fecha != null) {
                timestamp = fecha.asText();
            } else {
                TusPromos.lw.writeStringLog(tag, "parsearRespuesta SEGFECHAMODIF NULL");
            }
        } catch (IOException e) {
            TusPromos.lw.writeExceptionLog(tag + " parsearRespuesta ", e);
        }
    }

}
