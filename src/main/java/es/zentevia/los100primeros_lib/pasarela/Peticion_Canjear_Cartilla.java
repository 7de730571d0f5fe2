/*
 * Redeems a cartilla on the server. canjearCartilla stores the code and the Sinc_Envio_Cartilla,
 * then doPeticion serialises that object to JSON and PUTs it to the cartilla path ending in the
 * code. parsearRespuesta binds the reply to the Sinc_Respuesta_CanjeoCartilla kept in srr, which
 * the call returns.
 */
package es.zentevia.los100primeros_lib.pasarela;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Envio_Cartilla;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_CanjeoCartilla;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class Peticion_Canjear_Cartilla implements Peticion {
	private static final String tag = Peticion_Canjear_Cartilla.class.getName();
	
	private String codigo_cup;
	private Sinc_Envio_Cartilla sec;
	private Sinc_Respuesta_CanjeoCartilla srr;
	
	/**
	 * Returns srr in every case. A failed request or parse gives null on a fresh instance, or the
	 * previous reply on a reused one.
	 */
	public Sinc_Respuesta_CanjeoCartilla canjearCartilla( String codigo_cup, Sinc_Envio_Cartilla sec){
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
			// The code is appended to the path as given, without URL encoding. A
			// JsonProcessingException from writeValueAsString is an IOException, so a body that
			// cannot be serialised ends in the catch below and null is returned.
			HttpURLConnection con = p.envio_put( TusPromos.applicationProtocolo + TusPromos.applicationUri + "/index.php/v1/api/cartilla/"+codigo_cup, TusPromos.mapper.writeValueAsString( this.sec ), TusPromos.usr.getCodigo(), TusPromos.usr.getToken(), TusPromos.usr.getFranja() );
			int responseCode = con.getResponseCode();
			if (responseCode == 200) {
				return p.getReturn(con.getInputStream());
			} else {
				// A non-200 response is logged with its status and also stored as an Alerta
				// carrying 19 in TusPromos.alert.
				TusPromos.lw.writeStringLog(tag, "canjearCartilla "+con.getResponseCode());
				TusPromos.alert = new Alerta( con.getResponseCode(), con.getResponseMessage(), 19 );
			}
		} catch (IOException ex) {
			TusPromos.lw.writeExceptionLog(tag + "canjearCartilla", ex);
		}
		return null;
	}

	@Override
	public void parsearRespuesta(InputStream is) {
		try {
			srr = TusPromos.mapper.readValue( is, Sinc_Respuesta_CanjeoCartilla.class );				
		} catch (IOException ex) {
			TusPromos.lw.writeExceptionLog(tag + " parsearRespuesta ", ex);
		}
	}
}
