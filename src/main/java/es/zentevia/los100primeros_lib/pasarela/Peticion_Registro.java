/*
 * Registers the current user by POSTing TusPromos.usr as JSON to the registro endpoint and returns
 * the server's Sinc_Respuesta_Login. registronUser calls doPeticion and binds a 200 body with
 * parsearRespuesta. A null stream returns null, and a body that fails to bind returns the srl
 * field as it stands.
 */
package es.zentevia.los100primeros_lib.pasarela;

import android.util.Log;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_Login;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class Peticion_Registro implements Peticion {
    private final static String tag = Peticion_Registro.class.getName();
    private Sinc_Respuesta_Login srl;
    

    public Sinc_Respuesta_Login registronUser() {
        InputStream in = doPeticion();
        if (in != null) {
            parsearRespuesta(in);
        } else {
            TusPromos.lw.writeStringLog(tag, "Peticion_Registro Input NULL");
            return null;
        }
        return srl;
    }


    @Override
    public InputStream doPeticion() {
        InputStream in = null;
        try {
            Pasarela conexion = new Pasarela();
            HttpURLConnection urlConnection = conexion.envio_post(
                                                                TusPromos.applicationProtocolo + TusPromos.applicationUri + "/index.php/v1/api/registro", 
                                                                TusPromos.usr.usuarioToJSON().toString(), 
                                                                null, null, TusPromos.usr.getFranja());
            if (urlConnection.getResponseCode() == 200) {
                Log.i(tag, "registronUser 200");
                in = conexion.getReturn(urlConnection.getInputStream());
            } else {
                // The status is logged before being stored in TusPromos.alert, so failed
                // registrations also appear in the platform log.
                Log.i(tag, "registronUser " + urlConnection.getResponseCode());
                TusPromos.alert = new Alerta(urlConnection.getResponseCode(), urlConnection.getResponseMessage(), 0);
            }
        } catch (IOException e) {
            TusPromos.lw.writeExceptionLog(tag + "Peticion_Registro", e);
        }
        return in;
    }
    
    
    
    @Override
    public void parsearRespuesta(InputStream in) {
        try {
            srl = TusPromos.mapper.readValue(in, Sinc_Respuesta_Login.class);
        } catch (IOException e) {
            TusPromos.lw.writeExceptionLog(tag + " parsearRespuesta ", e);
        }
    }
}
