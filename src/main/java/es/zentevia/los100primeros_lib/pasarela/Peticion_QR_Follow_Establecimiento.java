/*
 * Follows an establishment identified by a scanned QR code by POSTing to the seguidor endpoint,
 * and returns the server's Sinc_Respuesta_FollowEst. seguirEstablecimiento stores the code, and
 * doPeticion sends it as a JSON value under the key QRPUNTOVENTA with the user's credentials.
 * parsearRespuesta then binds the reply. A missing stream is not turned into an explicit null: the
 * srfe field is returned as it is, which is null on first use or the earlier result on a reused
 * instance.
 */
package es.zentevia.los100primeros_lib.pasarela;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_FollowEst;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class Peticion_QR_Follow_Establecimiento implements Peticion {
    private final static String tag = Peticion_Follow_Establecimiento.class.getName();
    /**
     * Set only by parsearRespuesta and never cleared.
     */
    private Sinc_Respuesta_FollowEst srfe;

    
    private String codigo_est=null;
    

    public Sinc_Respuesta_FollowEst seguirEstablecimiento(String codigo_est) {
        this.codigo_est=codigo_est;
        InputStream in = doPeticion();
        if (in != null) {
            parsearRespuesta(in);
        } else {
            TusPromos.lw.writeStringLog(tag, "seguirEstablecimiento Input NULL");
        }
        return srfe;
    }
    
    
    @Override
    public InputStream doPeticion() {
        InputStream in = null;
        try {
            Pasarela conexion = new Pasarela();
            HttpURLConnection urlConnection = conexion.envio_post(TusPromos.applicationProtocolo + TusPromos.applicationUri + "/index.php/v1/api/seguidor", 
                                                                    TusPromos.ut.toJSONString("QRPUNTOVENTA", codigo_est), 
                                                                    TusPromos.usr.getCodigo(), TusPromos.usr.getToken(), TusPromos.usr.getFranja());
            if (urlConnection.getResponseCode() == 200) {
                in = conexion.getReturn(urlConnection.getInputStream());
            } else {
                // A non-200 status is stored in TusPromos.alert and leaves the stream null.
                TusPromos.alert = (new Alerta(urlConnection.getResponseCode(), urlConnection.getResponseMessage(), 7));
            }
        } catch (IOException e) {
            TusPromos.lw.writeExceptionLog(tag, e);
        }
        return in;
    }


    @Override
    public void parsearRespuesta(InputStream in) {
        try {
            srfe = TusPromos.mapper.readValue(in, Sinc_Respuesta_FollowEst.class);
        } catch (IOException e) {
            TusPromos.lw.writeExceptionLog(tag + " parsearRespuesta ", e);
        }
    }
}
