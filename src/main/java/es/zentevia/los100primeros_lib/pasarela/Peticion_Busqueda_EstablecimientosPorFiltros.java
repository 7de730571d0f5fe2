/*
 * Runs a tag search against the establishment endpoint: up to three filters become tag1 to tag3,
 * sent alongside the text and location values. The JSON reply becomes Establecimiento objects with
 * addresses resolved from the local province, municipality and parish tables.
 * buscarComerciosPorFiltros stores its arguments in fields, and doPeticion builds the query with
 * makeUrlParams and sends an authenticated GET. parsearRespuesta then fills the establecimientos
 * field that is returned. Paging is fixed in the query string rather than taken from the caller.
 */
package es.zentevia.los100primeros_lib.pasarela;

import android.net.Uri;
import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.bd.MunicipioAccesoBD;
import es.zentevia.los100primeros_lib.bd.ParroquiaAccesoBD;
import es.zentevia.los100primeros_lib.bd.ProvinciaAccesoBD;
import es.zentevia.los100primeros_lib.establecimientos.Establecimiento;
import es.zentevia.los100primeros_lib.localizacion.Direccion;
import es.zentevia.los100primeros_lib.localizacion.Municipio;
import es.zentevia.los100primeros_lib.localizacion.Parroquia;
import es.zentevia.los100primeros_lib.localizacion.Provincia;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;

public class Peticion_Busqueda_EstablecimientosPorFiltros implements Peticion {
	private static final String tag = Peticion_Busqueda_EstablecimientosPorFiltros.class.getName();

	/**
	 * Set only by a successful parse. A parse that fails leaves whatever an earlier call on this
	 * instance stored, which is null on a fresh instance.
	 */
	private List<Establecimiento> establecimientos = null;
	private String filtro1, filtro2, filtro3;
	private String texto, latitud, longitud, km;

	/**
	 * Returns null when the request fails; otherwise returns establecimientos as parsearRespuesta
	 * left it.
	 */
	public List<Establecimiento> buscarComerciosPorFiltros( String filtro1, String filtro2, String filtro3, String texto, String latitud, String longitud, String km  ){
		this.filtro1 = filtro1;
		this.filtro2 = filtro2;
		this.filtro3 = filtro3;
		this.texto = texto;
		this.latitud = latitud;
		this.longitud = longitud;
		this.km = km;

		InputStream is = doPeticion();
		if( is != null ){
			parsearRespuesta( is );
			return this.establecimientos;
		} else {
			TusPromos.lw.writeStringLog(tag, "buscarComercios Input NULL" );			
		}
		
		return null;
	}
	
	
	// Sin filtro1 no se envia ningun parametro
	private String makeUrlParams() {
		
		String url = "";
		// The tags are nested: tag2 needs tag1, and tag3 needs tag2. For example, filtro1 "a",
		// filtro2 "" and filtro3 "c" give "?tag1=a&texto=...", with tag3 dropped because filtro2
		// is empty.
		if( this.filtro1 != null && this.filtro1.length() > 0 ){
			url = "?tag1=" + Uri.encode(this.filtro1);
			if( this.filtro2 != null && this.filtro2.length() > 0 ){
				url = url + "&tag2=" + Uri.encode(this.filtro2);
				if( this.filtro3 != null && this.filtro3.length() > 0 ){
					url = url + "&tag3=" + Uri.encode(this.filtro3);
				}				
			}
			
			// The page is fixed at 25 from offset 0, and the remaining values are URL-encoded.
			url = url + 
			"&texto=" + Uri.encode(this.texto) 
			+ "&latitud=" + Uri.encode(this.latitud)
			+ "&longitud=" + Uri.encode(this.longitud)
			+ "&km=" + Uri.encode(this.km)
			+ "&limit=25&offset=0";
		}

		return url;
	}
	
	/**
	 * A non-200 status stores an Alerta holding the status code, message and 12 in
	 * TusPromos.alert, and an IOException is logged. Both cases return null, so the search call
	 * returns null too.
	 */
	@Override
	public InputStream doPeticion() {		
		try {
			Pasarela p = new Pasarela();
			
			HttpURLConnection con = p.envio_get(  TusPromos.applicationProtocolo + TusPromos.applicationUri + "/index.php/v1/api/establecimiento" + this.makeUrlParams(), TusPromos.usr.getCodigo(), TusPromos.usr.getToken(),TusPromos.usr.getFranja() );
			if (con.getResponseCode() == 200) {
				TusPromos.lw.writeStringLog(tag + "buscarComercios", "C?digo 200" );			
				return p.getReturn(con.getInputStream());
			} else {
				TusPromos.alert = new Alerta( con.getResponseCode(), con.getResponseMessage(), 12 );
			}

		} catch (IOException ex) {
			TusPromos.lw.writeExceptionLog(tag + "buscarComercios", ex);
		}
		return null;
	}
	
	
	@Override
	public void parsearRespuesta(InputStream is) {
		try {
			JsonNode rootNode = TusPromos.mapper.readTree(is);
			TypeReference<List<Establecimiento>> estRef = new TypeReference<List<Establecimiento>>() {};
			// If binding fails, the catch blocks below are reached before the loop, so no
			// addresses are resolved.
			this.establecimientos = (List) TusPromos.mapper.readValue(rootNode.traverse(), estRef );
			Log.i(tag,"Establecimientos "+this.establecimientos.size());
			Establecimiento est=null;
			for( int i=0;i<establecimientos.size();i++ ){
				est = establecimientos.get( i );	
				
				// The commercial address is set only when its reference is not -1, both codes are
				// present and the municipality is found locally. The province is stored even when
				// its lookup returned null, and a null postcode also ends in the
				// NumberFormatException catch.
				if( est.getComdireccionref() != -1 ){
					Direccion d = new Direccion();
					Provincia prov;
					if(est.getComcodprovincia()!=null){
						prov= ProvinciaAccesoBD.findProvincia(est.getComcodprovincia());
						Municipio mun;
						if(est.getComcodmunicipio()!=null){	
							mun= MunicipioAccesoBD.findMunicipio(est.getComcodmunicipio());
							if (mun != null) {
							d.setIdmunicipio(mun.getId());
							d.setMunicipio(mun);
							d.setProvincia(prov);
							// A non-numeric postcode leaves the postcode unset.
							try {
								d.setCp(Integer.parseInt(est.getComcp()));
							} catch (NumberFormatException e) {
								TusPromos.lw.writeExceptionLog(tag + "parsearRespuesta", e);
							}
							d.setDireccion(est.getComdireccion());
							d.setPais(est.getCompais());
							est.setDireccionCom(d);
							}
						}					
					}

				}

				// The point-of-sale address is keyed on the municipality code. Its parish is
				// attached only when the parish code is present and is found in the local table.
				if( est.getPvdireccionref() != -1 ){
					Direccion d = new Direccion();
					if(est.getPvcodmunicipio()!=null){
						Provincia prov = ProvinciaAccesoBD.findProvincia(est.getPvcodprovincia());
						if(est.getPvcodmunicipio()!=null){							
							Municipio mun = MunicipioAccesoBD.findMunicipio(est.getPvcodmunicipio());
							if (mun != null) {
							d.setIdmunicipio(mun.getId());
							d.setMunicipio(mun);
							d.setProvincia(prov);
							try {
								d.setCp(Integer.parseInt(est.getPvcp()));
							} catch (NumberFormatException e) {
								TusPromos.lw.writeExceptionLog(tag + "parsearRespuesta", e);
							}
							d.setDireccion(est.getPvdireccion());
							d.setPais(est.getPvpais());

							if(est.getPvcodparroquia()!=null){
								Parroquia par= ParroquiaAccesoBD.findParroquia(est.getPvcodparroquia());
								if(par!=null)	{								
									d.setParroquia(par);
									d.setIdparroquia(par.getId());
								}
							}
							// Only reached when the municipality was found; otherwise direccionPV
							// keeps whatever value the parsed object had.
							est.setDireccionPV(d);
							}
						}					
					}

				}					
			}
		
		} catch (JsonProcessingException e) {
			TusPromos.lw.writeExceptionLog(tag + "parsearRespuesta", e);
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + "parsearRespuesta", e);
		}				

	}

}
