/*
 * Reserves a coupon by sending a PUT to the promotion endpoint, with the coupon code in the path
 * and the promotion and point-of-sale codes as a JSON body. It then maps the reply onto
 * Sinc_Respuesta_ReservaCupon. reservarCupon stores its arguments in fields before calling
 * doPeticion, which reads them, and calls parsearRespuesta only on a non-null stream. The result
 * field is not reset per call, so a failed call hands back the previous result, or null if nothing
 * was parsed yet.
 */
package es.zentevia.los100primeros_lib.pasarela;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_ReservaCupon;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class Peticion_Reservar_Cupon implements Peticion {
    private final static String tag = Peticion_Reservar_Cupon.class.getName();
    private String codigo_cup;
    private String codigo_prom;
    private String codigo_pv;
    /**
     * Null until a successful parse, and unchanged by any later failure.
     */
    private Sinc_Respuesta_ReservaCupon srr;

    /**
     * Reservar una Promoción.
     * **/
    public Sinc_Respuesta_ReservaCupon reservarCupon(String codigo_cup, String codigo_prom, String codigo_pv){
        // Assigned first because doPeticion takes no parameters and builds its request from these
        // fields.
        this.codigo_cup = codigo_cup;
        this.codigo_prom = codigo_prom;
        this.codigo_pv = codigo_pv;
        InputStream is = doPeticion();
        if (is != null){
            parsearRespuesta(is);
        }else{
            TusPromos.lw.writeStringLog(tag, "seguirEstablecimiento Input NULL");
        }
        return srr;
    }


    @Override
    public InputStream doPeticion() {
        try {
            Pasarela pasarela = new Pasarela();
            String[] keys = {"PROMOCION", "PUNTOVENTA"};
            String[] values = {codigo_prom,  codigo_pv};

            // The path is the same one Peticion_Sincronizacion_Promocion reads with GET. Here it
            // is a PUT carrying the JSON pairs PROMOCION=codigo_prom and PUNTOVENTA=codigo_pv,
            // matched by array position.
            HttpURLConnection conn = pasarela.envio_put(
                    TusPromos.applicationProtocolo + TusPromos.applicationUri + "/index.php/v1/api/promocion/"+ codigo_cup,
                    TusPromos.ut.toJSONString(keys,values),
                    TusPromos.usr.getCodigo(),
                    TusPromos.usr.getToken(),
                    TusPromos.usr.getFranja() );

            // A status other than 200 is not thrown. It is recorded as an Alerta in
            // TusPromos.alert, and null is returned.
            if (conn.getResponseCode() == 200 ) {
                return pasarela.getReturn(conn.getInputStream());
            }else{
                TusPromos.alert = new Alerta(conn.getResponseCode(), conn.getResponseMessage(),15);
            }
        } catch (IOException ex) {
            // IOException is logged, not rethrown, and the method returns null.
            TusPromos.lw.writeExceptionLog(tag+ "seguirEstablecimiento", ex);
        }
        return null;
    }

    @Override
    public void parsearRespuesta(InputStream is) {
        try {
            // A mapping error is logged and srr is left as it was.
            srr = TusPromos.mapper.readValue(is, Sinc_Respuesta_ReservaCupon.class);
        } catch (IOException ex) {
            TusPromos.lw.writeExceptionLog(tag + " parsearRespuesta ", ex);
        }
    }
}
