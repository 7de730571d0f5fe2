/*
 * Reserves a card for a coupon by sending a PUT whose JSON body carries the promotion and
 * point-of-sale codes, then maps the reply onto Sinc_Respuesta_ReservaCartilla. reservarCartilla
 * copies its arguments into fields, doPeticion builds the request from those fields, and
 * parsearRespuesta runs only when a response stream came back. Arguments and result live in
 * instance fields, so concurrent calls on one instance would overwrite each other's values. The
 * result field is not cleared between calls, so a failed call returns whatever an earlier
 * successful call parsed.
 */
package es.zentevia.los100primeros_lib.pasarela;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_ReservaCartilla;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class Peticion_Reservar_Cartilla implements Peticion {
    private final static String tag = Peticion_Reservar_Cartilla.class.getName();
    private String codigo_cup;
    private String codigo_prom;
    private String codigo_pv;
    /**
     * Stays null until a parse succeeds, and keeps its previous value when a later request or
     * parse fails.
     */
    private Sinc_Respuesta_ReservaCartilla srr;

    /**
     * Reservar una Cartilla.
     * **/
    public Sinc_Respuesta_ReservaCartilla reservarCartilla(String codigo_cup, String codigo_prom, String codigo_pv){
        // These must be set before doPeticion, which reads them to build the URL and the JSON
        // body.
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

            // The coupon code goes into the URL path under promocioncartilla. The JSON pairs keys
            // with values by position, so PROMOCION takes codigo_prom and PUNTOVENTA takes
            // codigo_pv.
            HttpURLConnection conn = pasarela.envio_put(
                    TusPromos.applicationProtocolo + TusPromos.applicationUri + "/index.php/v1/api/promocioncartilla/"+ codigo_cup,
                    TusPromos.ut.toJSONString(keys,values),
                    TusPromos.usr.getCodigo(),
                    TusPromos.usr.getToken(),
                    TusPromos.usr.getFranja() );

            // Only status 200 yields a stream. Any other status stores a new Alerta with the code
            // and message in the shared TusPromos.alert field, and the method falls through to
            // return null.
            if (conn.getResponseCode() == 200 ) {
                return pasarela.getReturn(conn.getInputStream());
            }else{
                TusPromos.alert = new Alerta(conn.getResponseCode(), conn.getResponseMessage(),15);
            }
        } catch (IOException ex) {
            // A connection or read IOException is logged and swallowed, so the caller only sees
            // the null result.
            TusPromos.lw.writeExceptionLog(tag+ "seguirEstablecimiento", ex);
        }
        return null;
    }

    @Override
    public void parsearRespuesta(InputStream is) {
        try {
            // If the JSON does not match the class, the exception is logged and srr keeps its
            // earlier value.
            srr = TusPromos.mapper.readValue(is, Sinc_Respuesta_ReservaCartilla.class);
        } catch (IOException ex) {
            TusPromos.lw.writeExceptionLog(tag + " parsearRespuesta ", ex);
        }
    }

}
