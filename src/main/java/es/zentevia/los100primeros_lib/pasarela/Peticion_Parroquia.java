/*
 * Lists the parroquias of one municipio with a GET to the parroquia endpoint and maps the JSON
 * array into Parroquia objects. listarParroquias sets the municipio field that doPeticion reads
 * for the query string, then hands a non-null stream to parsearRespuesta, which fills the
 * parroquias field that is returned. A null stream, caused by a non-200 reply or an I/O error,
 * makes the public method return null. A reply that fails to parse leaves parroquias as it was.
 */
package es.zentevia.los100primeros_lib.pasarela;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.localizacion.Municipio;
import es.zentevia.los100primeros_lib.localizacion.Parroquia;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;

/*
Operations:
 - listar parroquias de un municipio
    */
    
public class Peticion_Parroquia  implements Peticion{
    private final static String tag = Peticion_Identificacion.class.getName();
    private String municipio=null;
    /**
     * Not cleared between calls, so a parse failure on a reused instance returns the list from the
     * previous call.
     */
    private List<Parroquia> parroquias=null;
    
    
    public List<Parroquia> listarParroquias(String municipio) {
        this.municipio=municipio;
        InputStream in = doPeticion();
        if (in != null) {
            parsearRespuesta(in);
        } else {
            TusPromos.lw.writeStringLog(tag, "listarMunicipios Input NULL");
            return null;
        }
        return parroquias;
    }

    
    @Override
    public InputStream doPeticion() {
        InputStream in = null;
        try {
            // Example: municipio "123" gives "?municipio=123", appended straight to the endpoint
            // path.
            String urlParams= "?municipio=" + municipio;
            Pasarela conexion = new Pasarela();
            HttpURLConnection urlConnection = conexion.envio_get(TusPromos.applicationProtocolo + TusPromos.applicationUri + "/index.php/v1/api/parroquia" + urlParams, 
                                                                TusPromos.usr.getCodigo(), TusPromos.usr.getToken(), 
                                                                TusPromos.usr.getFranja());
            if (urlConnection.getResponseCode() == 200) {
                TusPromos.lw.writeStringLog(tag + "listarMunicipios", "C?digo 200");
                in = conexion.getReturn(urlConnection.getInputStream());
            } else {
                TusPromos.alert = (new Alerta(urlConnection.getResponseCode(), urlConnection.getResponseMessage(),5));
            }
        } catch (IOException e) {
            TusPromos.lw.writeExceptionLog(tag + "listarMunicipios", e);
        }
        return in;
    }
    
    
    
    @Override
    public void parsearRespuesta(InputStream in) {
        try {
            // The body is read into a tree and then re-read through traverse with a TypeReference,
            // because a plain Class cannot carry the List element type and would not yield
            // Parroquia instances.
            JsonNode node = TusPromos.mapper.readTree(in);
            TypeReference<List<Parroquia>> parroquiasRef = new TypeReference<List<Parroquia>>() {
            };
            parroquias = TusPromos.mapper.readValue(node.traverse(), parroquiasRef);
        } catch (JsonProcessingException e) {
            TusPromos.lw.writeExceptionLog(tag + "parsearRespuesta", e);
        } catch (IOException e) {
            TusPromos.lw.writeExceptionLog(tag + "parsearRespuesta", e);
        }
    }
    
}
