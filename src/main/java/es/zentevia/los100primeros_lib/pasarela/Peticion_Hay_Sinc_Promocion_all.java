package es.zentevia.los100primeros_lib.pasarela;

import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.promos.Promo;
import es.zentevia.los100primeros_lib.utilidades.Timer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;

/**
 * Realiza la petición al Conector para sincronizar las promociones desde un punto del tiempo (timestamp)
 * Utiliza el método PUT promocionall al Conector
 *
 */
public class Peticion_Hay_Sinc_Promocion_all implements Peticion{
	private static final String tag = Peticion_Hay_Sinc_Promocion_all.class.getName();
	/**
	 * Null until a response parses. It is never reset between calls, so a failed call returns the
	 * previous list.
	 */
	private List<Promo> promos = null;
	
	private String timestamp;
	
	/**
	 * Devuelve todos los datos de las promociones que han sido actualizados desde la fecha facilitada (timestamp)
	 * @param timestamp fecha sobre la que comprobamos las actualizaciones
	 * @return una lista de promociones con los datos actualizados y/o nuevos
	 */
	public List<Promo> sincronizarPromocionesAll(String timestamp) {
		// Stored for doPeticion, which has no parameters. It is sent as the TIMESTAMP field of the
		// PUT body to promocionall.
		this.timestamp = timestamp;
		Timer t = new Timer(); t.setStartTime();
		InputStream is = doPeticion();
		t.showTime("Peticion_Hay_Sinc_Promocion_all doPeticion");
		// With no stream, nothing is parsed and the current value of promos is returned, null on a
		// fresh instance.
		if (is!=null)	parsearRespuesta(is);
		else TusPromos.lw.writeStringLog(tag, "seguirEstablecimiento Input NULL");
		
		return promos;
	}
	
	/**
	 * PUT al Conector promocionall
	 * put Conector/index.php/v1/api/sync/promocionall
	 */
	@Override
	public InputStream doPeticion() {
		try{
			Pasarela pasarela = new Pasarela();
			Timer t = new Timer(); t.setStartTime();
			
			HttpURLConnection conn = pasarela
				.envio_put(
					TusPromos.applicationProtocolo + TusPromos.applicationUri+"/index.php/v1/api/sync/promocionall", 
					TusPromos.ut.toJSONString("TIMESTAMP", timestamp),
					TusPromos.usr.getCodigo(), TusPromos.usr.getToken(), TusPromos.usr.getFranja());

			t.showTime("Peticion_Hay_Sinc_Promocion_all doPeticion envio_put");
			t.setStartTime();
			// A non-200 status leaves an alert with code 13, the same code the promocion sync
			// uses, and returns null.
			if(conn.getResponseCode() == 200){
				InputStream stream = pasarela.getReturn(conn.getInputStream());
				t.showTime("Peticion_Hay_Sinc_Promocion_all doPeticion getReturn");
				return stream;
			}
			else TusPromos.alert = new Alerta(conn.getResponseCode(), conn.getResponseMessage(), 13);
		}catch(IOException e){
			TusPromos.lw.writeExceptionLog(tag+"seguirEstablecimiento", e);
		}
		return null;
	}
	
	/**
	 * Reads the body as full Promo objects through an anonymous TypeReference, which preserves the
	 * List element type. An IOException is logged and promos keeps its earlier value.
	 */
	@Override
	public void parsearRespuesta(InputStream is) {
		try{
			final Timer t = new Timer(); t.setStartTime();
			TypeReference<List<Promo>> cupcodigoref 
						= new TypeReference<List<Promo>>(){};
			promos = TusPromos.mapper.readValue(is, cupcodigoref);
			t.showTime("Peticion_Hay_Sinc_Promocion_all parsearRespuesta");
			Log.i(tag, "Peticion_Hay_Sinc_Promocion_all "+promos.size());
		}catch(IOException e){
			TusPromos.lw.writeExceptionLog(tag+" parsearRespuesta ", e);
		}
	}
}
