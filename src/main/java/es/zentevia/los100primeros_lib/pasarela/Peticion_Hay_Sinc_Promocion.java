package es.zentevia.los100primeros_lib.pasarela;

import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_Hay_Promos;
import es.zentevia.los100primeros_lib.utilidades.Timer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;

/**
 * Realiza la petición al Conector para la sincronización de las promociones.
 */
public class Peticion_Hay_Sinc_Promocion implements Peticion{
	private static final String tag = Peticion_Hay_Sinc_Promocion.class.getName();
	/**
	 * Stays null until a response parses. It is never cleared, so a later failed call on the same
	 * instance returns the earlier list.
	 */
	private List<Sinc_Respuesta_Hay_Promos> cupcodigos = null;
	
	private String timestamp;
	
	/**
	 * Nos devuelve todos los datos de las promociones que han actualizado sus datos desde la fecha facilitada (timestamp)
	 * @param timestamp fecha desde la cual obtendremos todas las promociones que se hayan actualizado
	 * @return lista de Sinc_Respuesta_Hay_Promos con las promociones actualizadas
	 */
	public List<Sinc_Respuesta_Hay_Promos> sincronizarPromociones(String timestamp) {
		// Kept in a field because doPeticion takes no arguments under Peticion. It is sent as the
		// TIMESTAMP value of the JSON body.
		this.timestamp = timestamp;
		Timer t = new Timer(); t.setStartTime();
		InputStream is = doPeticion();
		t.showTime("Peticion_Hay_Sinc_Promocion doPeticion");
		// A null stream means an IOException or a non-200 status. The method then returns whatever
		// cupcodigos already holds, which is null on a fresh instance.
		if (is!=null)	parsearRespuesta(is);
		else TusPromos.lw.writeStringLog(tag, "seguirEstablecimiento Input NULL");
		
		return cupcodigos;
	}
	
	/**
	 * Genera la petición PUT al Conector
	 * put Conector/index.php/v1/api/sync/promocion
	 */
	@Override
	public InputStream doPeticion() {
		try{
			Pasarela pasarela = new Pasarela();
			Timer t = new Timer(); t.setStartTime();
			
			HttpURLConnection conn = pasarela
				.envio_put(
					TusPromos.applicationProtocolo + TusPromos.applicationUri+"/index.php/v1/api/sync/promocion", 
					TusPromos.ut.toJSONString("TIMESTAMP", timestamp),
					TusPromos.usr.getCodigo(), TusPromos.usr.getToken(), TusPromos.usr.getFranja());
			
			t.showTime("Peticion_Hay_Sinc_Promocion doPeticion envio_put");
			t.setStartTime();
			// Only status 200 yields a stream. Any other status is stored in TusPromos.alert with
			// code 13, and null is returned.
			if(conn.getResponseCode() == 200){
				InputStream stream = pasarela.getReturn(conn.getInputStream());
				t.showTime("Peticion_Hay_Sinc_Promocion doPeticion getReturn");
				return stream;
			}
			else TusPromos.alert = new Alerta(conn.getResponseCode(), conn.getResponseMessage(), 13);
		}catch(IOException e){
			TusPromos.lw.writeExceptionLog(tag+"seguirEstablecimiento", e);
		}
		return null;
	}
	
	/**
	 * Parsea la respuesta devuelta por el Conector a un List<Sinc_Respuesta_Hay_Promos> cupcodigos
	 * que nos indica que promociones han actualizado
	 */
	@Override
	public void parsearRespuesta(InputStream is) {
		try{
			final Timer t = new Timer(); t.setStartTime();
			TypeReference<List<Sinc_Respuesta_Hay_Promos>> cupcodigoref 
						= new TypeReference<List<Sinc_Respuesta_Hay_Promos>>(){};
			// The anonymous TypeReference keeps the element type, so Jackson builds
			// Sinc_Respuesta_Hay_Promos items rather than maps. On a parse error cupcodigos keeps
			// its previous value.
			cupcodigos = TusPromos.mapper.readValue(is, cupcodigoref);
			t.showTime("Peticion_Hay_Sinc_Promocion parsearRespuesta");
			Log.i(tag, "Peticion_Hay_Sinc_Establecimiento "+cupcodigos.size());
		}catch(IOException e){
			TusPromos.lw.writeExceptionLog(tag+" parsearRespuesta ", e);
		}
	}
}
