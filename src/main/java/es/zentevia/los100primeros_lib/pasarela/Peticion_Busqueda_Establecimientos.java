/*
 * Queries the establishment search endpoint and turns its JSON reply into a list of
 * Establecimiento objects whose addresses are filled in from the local province, municipality and
 * parish tables. Each public buscarComercios call stores its arguments in instance fields.
 * doPeticion then builds the query through makeUrlParams, sends an authenticated GET and returns
 * the body stream. parsearRespuesta fills the establecimientos field that the caller gets back.
 * Because all of this runs through fields, calls on one instance share state, including the paging
 * values.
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

/*
 * Busca en el servicio /index.php/v1/api/establecimiento
 * 
 * con los siguientes parametros: 
 * 
 * provincia, municipio, parroquia, categoria, texto, latitud, longitud, km, limit y offset
 * 
 */
public class Peticion_Busqueda_Establecimientos implements Peticion {
	private static final String tag = Peticion_Busqueda_Establecimientos.class.getName();

	/**
	 * Result of the latest parse. parsearRespuesta resets it to null before reading, so a failed
	 * parse yields null.
	 */
	private List<Establecimiento> establecimientos = null;
	
	private String provincia;
	private String municipio;
	private String parroquia;
	private String categoria;
	private String texto;
	private String latitud;
	private String longitud;
	private String km;

	/**
	 * -1 marks the value as unset. While either of the two is -1, the query asks for 25 results
	 * from offset 0.
	 */
	private int limit = -1;
	private int offset = -1;
	
	/**
	 * Leaves limit and offset as they are. On a fresh instance this requests 25 results from
	 * offset 0, but after a ten-argument call the same instance keeps that call's paging. Returns
	 * null when the request fails, and also when the reply cannot be parsed.
	 */
	public List<Establecimiento> buscarComercios( String provincia, String municipio, String parroquia, String categoria, String texto, String latitud, String longitud, String km ){
		this.provincia = provincia;
		this.municipio = municipio;
		this.parroquia = parroquia;
		this.categoria = categoria;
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
	/**
	 * Paging only takes effect when both values differ from -1. For example, limit 10 with offset
	 * -1 still requests 25 results from offset 0.
	 */
	public List<Establecimiento> buscarComercios( String provincia, String municipio, String parroquia, String categoria, String texto, String latitud, String longitud, String km, int limit, int offset ){
		this.provincia = provincia;
		this.municipio = municipio;
		this.parroquia = parroquia;
		this.categoria = categoria;
		this.texto = texto;
		this.latitud = latitud;
		this.longitud = longitud;
		this.km = km;
		this.limit = limit;
		this.offset = offset;

		InputStream is = doPeticion();
		if( is != null ){
			parsearRespuesta( is );
			return this.establecimientos;
		} else {
			TusPromos.lw.writeStringLog(tag, "buscarComercios Input NULL" );			
		}

		return null;
	}
	
	
	private String makeUrlParams() {
		// Example: limit 10 and offset 20 replace the default with "&limit=10&offset=20".
		String limitOffset = "&limit=25&offset=0";
		if (this.limit != -1 && this.offset!=-1)
			limitOffset =( "&limit=" + this.limit + "&offset=" + this.offset );

		// Values are URL-encoded, except texto, which the search screen has already encoded. A
		// null field is sent as the text "null".
		String url = "?provincia=" + Uri.encode(this.provincia) + "&municipio="
		+ Uri.encode(this.municipio);
		// Parroquia is the only field left out of the query entirely when it is null.
		if( this.parroquia != null )
			url = url + "&parroquia=" + Uri.encode(this.parroquia);
		url = url + "&categoria=" + Uri.encode(this.categoria)
		+ "&texto=" + this.texto
		+ "&latitud=" + Uri.encode(this.latitud)
		+ "&longitud=" + Uri.encode(this.longitud)
		+ "&km=" + Uri.encode(this.km)
		+ limitOffset;		

		Log.i(tag, "Buscar "+url );
		return url;
	}

	
	/**
	 * Sends the user code, token and franja from TusPromos.usr with the GET. A non-200 status
	 * stores an Alerta holding the status code, message and 12 in the shared TusPromos.alert. An
	 * IOException, including one thrown by getResponseCode, is logged instead. Both failure paths
	 * return null, which buscarComercios reports as a failed request.
	 */
	@Override
	public InputStream doPeticion() {
		try {
			Pasarela p = new Pasarela();
			
			HttpURLConnection con = p.envio_get( TusPromos.applicationProtocolo + TusPromos.applicationUri + "/index.php/v1/api/establecimiento"+ this.makeUrlParams(), TusPromos.usr.getCodigo(), TusPromos.usr.getToken(),TusPromos.usr.getFranja() );
			int responseCode = con.getResponseCode();
			
			if (responseCode == 200) {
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
		this.establecimientos = null;
		try {
			// The body is read into a tree first and then bound to the list type. The anonymous
			// TypeReference keeps the generic element type, so each item becomes an
			// Establecimiento.
			JsonNode rootNode = TusPromos.mapper.readTree(is);
			TypeReference<List<Establecimiento>> estRef = new TypeReference<List<Establecimiento>>() {};
			// If parsing fails, establecimientos stays null and the caller receives that.
			this.establecimientos = (List) TusPromos.mapper.readValue(rootNode.traverse(), estRef );
			Log.i(tag,"Establecimientos "+this.establecimientos.size());
			Establecimiento est=null;
			for( int i=0;i<establecimientos.size();i++ ){
				est = establecimientos.get( i );		
				// The commercial address is built only when its reference is not -1, both the
				// province and municipality codes are present, and the municipality exists in the
				// local database. Otherwise direccionCom is not set. The province lookup result is
				// stored even if it is null.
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
								// Integer.parseInt also throws NumberFormatException on a null
								// postcode, so a missing postcode is skipped the same way.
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

				// The point-of-sale address is keyed on the municipality code, and the province is
				// looked up by pvcodprovincia whenever that code is present. The parish is added
				// only when its code is present and is found locally.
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
							// Only reached when the municipality was found locally, so an
							// establishment whose point-of-sale municipality is unknown gets no
							// direccionPV.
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
