/*
 * Downloads the list of messages newer than a given timestamp and links each directed message to
 * its establishment stored on the device. sincronizarMensajes stores the timestamp, doPeticion
 * sends it as a JSON body in a PUT to the message sync endpoint, and parsearRespuesta maps the
 * reply into a list. It then fills in the establishment for each message whose type is
 * MSJ_DIRIGIDO, using the message's point-of-sale code. The returned list is the same object held
 * in the field, and it is not reset between calls.
 */
package es.zentevia.los100primeros_lib.pasarela;

import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.bd.EstablecimientoAccesoBD;
import es.zentevia.los100primeros_lib.mensajes.Mensaje;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;

/**
 * 	  Obtiene una lista de mensajes desde el servidor.
 * **/
public class Peticion_Sincronizar_Mensaje implements Peticion {
    private final static String tag = Peticion_Sincronizar_Mensaje.class.getName();
    private String timestamp;
    /**
     * Null until a parse succeeds, and kept as is when a later call fails.
     */
    private List<Mensaje> mensajes = null;

    /**
     * Obtiene los mensajes nuevos desde la fecha solicitada.
     * **/
    public List<Mensaje> sincronizarMensajes(String timestamp){
        // The timestamp text is passed to the server unchanged, as the single TIMESTAMP value in
        // the JSON body.
        this.timestamp = timestamp;
        InputStream is = doPeticion();
        if (is != null){
            parsearRespuesta(is);
        }else{
            TusPromos.lw.writeStringLog(tag, "sincronizarMensajes Input NULL");
        }
        return mensajes;
    }


    @Override
    public InputStream doPeticion() {
        try {
            Pasarela pasarela = new Pasarela();
            // The server reads the timestamp from the body, not from the URL. That is why the
            // fixed path carries no parameter.
            HttpURLConnection conn = pasarela.envio_put(
                    TusPromos.applicationProtocolo + TusPromos.applicationUri + "/index.php/v1/api/sync/mensaje",
                    TusPromos.ut.toJSONString("TIMESTAMP",timestamp),
                    TusPromos.usr.getCodigo(),
                    TusPromos.usr.getToken(),
                    TusPromos.usr.getFranja() );
            // A status other than 200 stores an Alerta with the response code and message in
            // TusPromos.alert, and null is returned.
            if (conn.getResponseCode() == 200 ) {
                return pasarela.getReturn(conn.getInputStream());
            }else{
                TusPromos.alert = new Alerta(conn.getResponseCode(), conn.getResponseMessage(),53);
            }
        } catch (IOException ex) {
            // I/O errors are logged and end in a null stream, so no list is parsed.
            TusPromos.lw.writeExceptionLog(tag+ "sincronizarMensajes", ex);
        }
        return null;
    }

    @Override
    public void parsearRespuesta(InputStream is) {
        try {
            // A TypeReference is needed because List<Mensaje> loses its element type at runtime.
            // With the plain List class, Jackson would build maps instead of Mensaje objects.
            TypeReference<List<Mensaje>> mensajesref = new TypeReference<List<Mensaje>>(){};
            mensajes = (List<Mensaje> ) TusPromos.mapper.readValue(is, mensajesref);
            // The loop changes the parsed Mensaje objects in place, so the list the caller
            // receives already carries the looked-up establishments.
            for (int i=0; i < mensajes.size(); i++){

                Mensaje msj = mensajes.get(i);
                // Los mensajes dirigidos se asocian a su establecimiento local
                if (msj.getTipo().equalsIgnoreCase("MSJ_DIRIGIDO")) {
                    // The match ignores case, so "msj_dirigido" also qualifies. Messages of any
                    // other type keep whatever establishment the JSON gave them.
                    msj.setEst(EstablecimientoAccesoBD.getEstablecimientoFromPVCodigo(msj.getPvcodigo()));
                }
            }
            // Logs how many messages arrived. An empty list logs 0 and is returned as is.
            Log.i(tag,"Peticion_Hay_Sinc_Mensaje "+ mensajes.size());
        } catch (IOException ex) {
            TusPromos.lw.writeExceptionLog(tag + " parsearRespuesta ", ex);
        }
    }
}
