/*
 * Fetches cartillas from the server, either for one point of sale or, when there is none, ten
 * random ones filtered by the country, province and municipality saved in the configuration
 * preferences. listarCartillas_PV stores its arguments, and doPeticion sends an authenticated GET
 * with the query from makeUrlParams. parsearRespuesta binds the reply to Cartilla objects and
 * attaches each one's establishment, taken from the local database or returned by
 * TusPromos.act.sincronizarEstablecimiento.
 */
package es.zentevia.los100primeros_lib.pasarela;

import android.content.SharedPreferences;
import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.bd.EstablecimientoAccesoBD;
import es.zentevia.los100primeros_lib.cartillas.Cartilla;
import es.zentevia.los100primeros_lib.establecimientos.Establecimiento;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;

public class Peticion_Cartillas_PV implements Peticion {
	private static final String tag = Peticion_Identificacion.class.getName();

	/**
	 * A null or empty pv makes makeUrlParams build the preferences-based query instead.
	 */
	private String pv = "";
	private int tipo = 0;
	private List<Cartilla> promos = null;

	/**
	 * Returns null when the request fails; otherwise returns promos as parsearRespuesta left it.
	 */
	public List<Cartilla> listarCartillas_PV( String pv, int tipo ){
		this.pv = pv;
		this.tipo = tipo;

		InputStream is = doPeticion();
		if( is != null ) {
			parsearRespuesta(is);
			return this.promos;
		} else {
			TusPromos.lw.writeStringLog(tag, "listarProvincias Input NULL" );
		}
		return null;
	}

	private String makeUrlParams() {
		String url = null;

		if( pv != null && pv.length() > 0 ) {
			String tp = "";

			// A tipo of 0 asks for type 1, and any other value asks for all types. For example, pv
			// "P1" with tipo 0 gives "?pv=P1&type=1". pv is not URL-encoded.
			if (tipo == 0)
				tp = "&type=" + 1;
			else
				tp = "&type=all";

			url = "?pv=" + this.pv + tp;
		}else {
			// Sin punto de venta se filtra por la ubicacion guardada en la configuracion
			String tp = "type=" + 1;
			// Mode 0 is Context.MODE_PRIVATE. On this path type is always 1, whatever tipo holds.
			// Missing keys default to "ES" and "-1", and "-1" is treated as no selection.
			SharedPreferences mPreferences = TusPromos.applicationContext.getSharedPreferences( "configuracion", 0);
			String pais_cod = mPreferences.getString("pais",  "ES");
			String prov = mPreferences.getString("provincia",  "-1");
			String mun = mPreferences.getString("municipio",  "-1");
			String str_pais = "";
			if( pais_cod.length() > 0 )
				str_pais = "&pais=" + pais_cod;

			String str_prov = "";
			// Each level needs the ones above it: the province needs a non-empty country, and the
			// municipality also needs a province. Example: pais "ES", provincia "28" and municipio
			// "-1" give "?type=1&ord=RANDOM&limit=10&pais=ES&prov=28".
			if( pais_cod.length() > 0 && prov.length() > 0 && (!prov.equalsIgnoreCase("-1") ) )
				str_prov = "&prov=" + prov;

			String str_mun = "";
			if( pais_cod.length() > 0 && prov.length() > 0 && (!prov.equalsIgnoreCase("-1"))
					&& mun.length() > 0 && (!mun.equalsIgnoreCase("-1")))
				str_mun = "&mun=" + mun;

			url = "?" + tp + "&ord=RANDOM&limit=10"+ str_pais + str_prov + str_mun;
		}

		return url;
	}

	@Override
	public InputStream doPeticion() {
		try {
			Pasarela p = new Pasarela();

			// A non-200 status stores an Alerta holding the status code, message and 17 in
			// TusPromos.alert, and an IOException is logged. Both cases return null.
			HttpURLConnection con = p.envio_get(  TusPromos.applicationProtocolo + TusPromos.applicationUri + "/index.php/v1/api/cartilla" + this.makeUrlParams(), TusPromos.usr.getCodigo(), TusPromos.usr.getToken(),TusPromos.usr.getFranja()  );
			int responseCode = con.getResponseCode();
			if (responseCode == 200) {
				TusPromos.lw.writeStringLog(tag + "listarPromos_PV", "C?digo 200" );
				return p.getReturn(con.getInputStream());
			} else {
				TusPromos.alert = new Alerta( con.getResponseCode(), con.getResponseMessage(), 17 );
			}
		} catch (IOException ex) {
			TusPromos.lw.writeExceptionLog(tag + "listarPromos_PV", ex);
		}
		return null;
	}

	@Override
	public void parsearRespuesta(InputStream is) {
		try {

			JsonNode rootNode = TusPromos.mapper.readTree(is);
			TypeReference<List<Cartilla>> promosRef = new TypeReference<List<Cartilla>>() {};
			// The tree is bound through the TypeReference so each element becomes a Cartilla. A
			// binding failure skips the establishment loop and goes to the catch blocks.
			this.promos = (List) TusPromos.mapper.readValue(rootNode.traverse(), promosRef );

			// Buscar dentro del Bucle el establecimiento en la base de datos
			for( int i=0;i<promos.size();i++ ){
				Cartilla c = promos.get( i );

				// A cartilla without pvcodigo keeps currentPV unset.
				if(c.getPvcodigo() != null)
				{
					// Si no esta en la base de datos se sincroniza
					Establecimiento e = EstablecimientoAccesoBD.getEstablecimientoFromPVCodigo(c.getPvcodigo());
					if( e == null )
						c.setCurrentPV( TusPromos.act.sincronizarEstablecimiento( c.getPvcodigo(), null) );
					else
						c.setCurrentPV( e );
				}

			}
			Log.i( tag, "Promos count "+promos.size() );

		} catch (JsonProcessingException e) {
			TusPromos.lw.writeExceptionLog(tag + "parsearRespuesta", e);
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + "parsearRespuesta", e);
		}
	}
}
