/*
 * Redeems a cupon on the server. canjearCupon stores the code and the Sinc_Envio_Cupon, then
 * doPeticion serialises that object to JSON and PUTs it to the cupon path ending in the code.
 * parsearRespuesta binds the reply to the Sinc_Respuesta_CanjeoCupon held in srr, which the call
 * returns.
 */
package es.zentevia.los100primeros_lib.pasarela;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Envio_Cupon;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_CanjeoCupon;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class Peticion_Canjear_Cupon implements Peticion {
	private static final String tag = Peticion_Canjear_Cupon.class.getName();
	
	private String codigo_cup;
	private Sinc_Envio_Cupon sec;
	private Sinc_Respuesta_CanjeoCupon srr;
	
	/**
	 * Returns srr in every case. It is null after a failure on a fresh instance, and keeps the
	 * previous reply on a reused one.
	 */
	public Sinc_Respuesta_CanjeoCupon canjearCupon( String codigo_cup, Sinc_Envio_Cupon sec){
		this.codigo_cup = codigo_cup;
		this.sec=sec;
		
		InputStream is = doPeticion();
		if( is != null ){
			parsearRespuesta( is );
		} else {
			TusPromos.lw.writeStringLog(tag, "seguirEstablecimiento Input NULL" );
		}
		return this.srr;
	}
	

	@Override
	public InputStream doPeticion() {
		try {
			Pasarela p = new Pasarela();
			// The code is appended unencoded. A serialisation failure is a
			// JsonProcessingException, which is an IOException, so it is caught below and null is
			// returned.
			HttpURLConnection con = p.envio_put( TusPromos.applicationProtocolo + TusPromos.applicationUri + "/index.php/v1/api/cupon/"+codigo_cup, TusPromos.mapper.writeValueAsString( this.sec ), TusPromos.usr.getCodigo(), TusPromos.usr.getToken(), TusPromos.usr.getFranja() );
			int responseCode = con.getResponseCode();
			if (responseCode == 200) {
				return p.getReturn(con.getInputStream());
			} else {
				// A non-200 status only records an Alerta carrying 19 in TusPromos.alert; the
				// status itself is not logged here.
				TusPromos.alert = new Alerta( con.getResponseCode(), con.getResponseMessage(), 19 );
			}
		} catch (IOException ex) {
			TusPromos.lw.writeExceptionLog(tag + "seguirEstablecimiento", ex);
		}
		return null;
	}

	@Override
	public void parsearRespuesta(InputStream is) {
		try {
			srr = TusPromos.mapper.readValue( is, Sinc_Respuesta_CanjeoCupon.class );				
		} catch (IOException ex) {
			TusPromos.lw.writeExceptionLog(tag + " parsearRespuesta ", ex);
		}
	}
}
