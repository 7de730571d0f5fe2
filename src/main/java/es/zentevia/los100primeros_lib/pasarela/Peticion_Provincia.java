/*
 * Lists the provinces of a country: the server says which province codes apply, and the full rows
 * are then loaded from the local database. listarProvincias sets codpais, and doPeticion GETs
 * provincias?pais=<codpais> with the user's credentials. parsearRespuesta binds the array into
 * Provincia objects, and the codes are then joined into a quoted list for ProvinciaAccesoBD.
 * Non-200 replies set the shared TusPromos.alert, while I/O and parse errors are only logged.
 */
package es.zentevia.los100primeros_lib.pasarela;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.bd.ProvinciaAccesoBD;
import es.zentevia.los100primeros_lib.localizacion.Provincia;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;

public class Peticion_Provincia implements Peticion{
    private final static String tag = Peticion_Identificacion.class.getName();
    private String codpais=null;
    /**
     * Holds only what the server sent; the list returned to the caller is the database result, not
     * this field.
     */
    private List<Provincia> provincias=null;
    
    
    
    /**
     * Fetches the province codes for codpais from the server, then reads the matching provinces
     * from the local database. Returns null when the request yields no stream or its body cannot
     * be read as a province list.
     */
    public List<Provincia> listarProvincias(String codpais) {
        this.codpais=codpais;
        InputStream in = doPeticion();
        if (in != null) {
            // Cleared before parsing so that a failed parse shows up as null here, instead of
            // reusing the list from a previous call.
            provincias = null;
            parsearRespuesta(in);
            if (provincias == null) {
                TusPromos.lw.writeStringLog(tag, "listarProvincias Respuesta no valida");
                return null;
            }
            // Example: codes 28 and O'x give "'28', 'O''x'"; each single quote is doubled, and the
            // first item has no leading comma. An empty list leaves the string empty.
            String codigos = "";
            for (int i=0; i< provincias.size(); i++) {
                // String.valueOf converts the code to text whatever its type, so the quoting below
                // works for numeric and string codes alike.
                String codigo = String.valueOf(provincias.get(i).getCodigo()).replace("'", "''");
                if (i==0) codigos += "'"+ codigo +"'";
                else codigos += ", '"+ codigo +"'";
            }
            return ProvinciaAccesoBD.listarProvinciaFromCodigos(codigos);
        } else {
            TusPromos.lw.writeStringLog(tag, "listarProvincias Input NULL");
        }
        return null;
    }


    @Override
    public InputStream doPeticion() {
        InputStream in = null;
        try {
            Pasarela conexion = new Pasarela();
            HttpURLConnection urlConnection = conexion.envio_get(TusPromos.applicationProtocolo + TusPromos.applicationUri + "/index.php/v1/api/provincias" + "?pais=" + codpais, 
                                                                TusPromos.usr.getCodigo(), TusPromos.usr.getToken(), 
                                                                TusPromos.usr.getFranja());
            if (urlConnection.getResponseCode() == 200) {
                TusPromos.lw.writeStringLog(tag + "listarProvincias", "C?digo 200");
                in = conexion.getReturn(urlConnection.getInputStream());
            } else {
                TusPromos.alert = (new Alerta(urlConnection.getResponseCode(), urlConnection.getResponseMessage(),4));
            }
        } catch (IOException e) {
            TusPromos.lw.writeExceptionLog(tag + "listarProvincias", e);
        }
        return in;
    }
    
    
    
    @Override
    public void parsearRespuesta(InputStream in) {
        try {
            JsonNode node = TusPromos.mapper.readTree(in);
            // The TypeReference keeps the List element type, so Jackson builds Provincia instances
            // rather than generic maps.
            TypeReference<List<Provincia>> provinciasRef = new TypeReference<List<Provincia>>() {
            };
            provincias = TusPromos.mapper.readValue(node.traverse(), provinciasRef);
        } catch (JsonProcessingException e) {
            TusPromos.lw.writeExceptionLog(tag + "parsearRespuesta", e);
        } catch (IOException e) {
            TusPromos.lw.writeExceptionLog(tag + "parsearRespuesta", e);
        }
    }
    
}
