/*
 * Fetches an establishment by point-of-sale code and maps it onto an Establecimiento. It then
 * builds the commercial and point-of-sale Direccion objects by resolving province, municipality
 * and parish codes through the local database access classes. The caller passes the establishment
 * already stored on the device, or null. That local copy decides which address references are
 * carried over and which addresses are rebuilt. sincronizarEstablecimiento sets both fields before
 * doPeticion and parsearRespuesta read them. estresp is not reset per call.
 */
package es.zentevia.los100primeros_lib.pasarela;

import android.util.Log;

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

/**
 * La respuesta a esta petición se traduce a un objeto de tipo Establecimiento
 *
 * **/
public class Peticion_Sincronizacion_Establecimiento implements Peticion {
	private final static String tag = Peticion_Sincronizacion_Establecimiento.class.getName();
	private String pvcodigo;
	/**
	 * Local copy supplied by the caller. Null means nothing is stored locally, and then both
	 * addresses are built from server data alone.
	 */
	private Establecimiento est;
	/**
	 * Object returned to the caller. It stays at its previous value if the request or parse fails.
	 */
	private Establecimiento estresp = null;

	/**
	 * Establece contacto para recibir nueva información.
	 * Se usa el establecimiento posible que tenemos en la BD local del dispositivo
	 * para saber si tenemos ciertas cosas sin necesidad de bajárselo del servidor.
	 * **/
	public Establecimiento sincronizarEstablecimiento(String pvcodigo, Establecimiento est){
		Log.i(tag, "sincronizarEstablecimiento");
		this.pvcodigo = pvcodigo;
		// Stored before the request because parsearRespuesta reads it after the stream arrives.
		this.est = est;
		InputStream is = doPeticion();
		if (is != null){
			parsearRespuesta(is);
		}else{						
			TusPromos.lw.writeStringLog(tag, "seguirEstablecimiento Input NULL");
		}	
		return estresp;		
	}


	@Override
	public InputStream doPeticion() {
		try {
			Pasarela pasarela = new Pasarela();
			HttpURLConnection conn = pasarela.envio_get(
					TusPromos.applicationProtocolo + TusPromos.applicationUri + "/index.php/v1/api/establecimiento/"+ pvcodigo,
                    TusPromos.usr.getCodigo(),
                    TusPromos.usr.getToken(),
                    TusPromos.usr.getFranja() );
			// A status other than 200 stores an Alerta in TusPromos.alert and returns null, so no
			// parsing happens.
			if (conn.getResponseCode() == 200 ) {
				Log.i(tag + " sincronizarEstablecimiento ","Codigo 200");
				return pasarela.getReturn(conn.getInputStream());
			}else{
				TusPromos.alert = new Alerta(conn.getResponseCode(), conn.getResponseMessage(),11);
			}
		} catch (IOException ex) {
			TusPromos.lw.writeExceptionLog(tag+ "seguirEstablecimiento", ex);
		}
		return null;
	}

	@Override
	public void parsearRespuesta(InputStream is) {
		try {
			// If this throws, the catch at the end skips all address handling, and estresp stays
			// as it was.
			estresp = TusPromos.mapper.readValue(is, Establecimiento.class);

			// With a local copy, each address is handled only if its local reference is not -1.
			// Without one, both addresses are attempted from server codes.
			if (est != null){
			//Establecimiento local de la BD no es null

				/** Si EstablecimientoCom esta en la BD local **/
				if (est.getComdireccionref() != (-1)){
					estresp.setComdireccionref(est.getComdireccionref());

					Direccion dir = new Direccion();

					// An address is attached only if the province code, the municipality code and
					// a found Municipio are all present. Otherwise dir is dropped and no
					// commercial address is set. The province lookup result is stored even if it
					// is null.
					if (estresp.getComcodprovincia()!=null){
						Provincia prov = ProvinciaAccesoBD.findProvincia(estresp.getComcodprovincia());

						if (estresp.getComcodmunicipio()!=null){
							Municipio mun = MunicipioAccesoBD.findMunicipio(estresp.getComcodmunicipio());

							if (mun != null) {
							dir.setIdmunicipio(mun.getId());
							dir.setMunicipio(mun);
							dir.setProvincia(prov);
							// cp arrives as text and is parsed to int. A non-numeric value leaves cp
							// unset.
							try {
								// For example, "28001" becomes 28001. A text such as "28A01", or a
								// null value, makes parseInt throw NumberFormatException, which is
								// logged; cp stays unset, but the street and country are still
								// filled in.
								dir.setCp(Integer.parseInt(estresp.getComcp()));
							} catch (NumberFormatException e) {
								TusPromos.lw.writeExceptionLog(tag + "parsearRespuesta", e);
							}
							dir.setDireccion(estresp.getComdireccion());
							dir.setPais(estresp.getCompais());

							estresp.setDireccionCom(dir);
							}
						}
					}
				}

				/** Si EstablecimientoPV esta en la BD local **/
				if (est.getPvdireccionref() != (-1)){
					estresp.setPvdireccionref(est.getPvdireccionref());

					Direccion dir = new Direccion();

					// As with the commercial address, a missing province code, a missing
					// municipality code or an unknown municipality leaves the point-of-sale
					// address unset.
					if (estresp.getPvcodprovincia()!=null){
						Provincia prov = ProvinciaAccesoBD.findProvincia(estresp.getPvcodprovincia());

						if (estresp.getPvcodmunicipio()!=null){
							Municipio mun = MunicipioAccesoBD.findMunicipio(estresp.getPvcodmunicipio());
							if (mun != null) {
							dir.setIdmunicipio(mun.getId());
							dir.setMunicipio(mun);
							dir.setProvincia(prov);
							try {
								dir.setCp(Integer.parseInt(estresp.getPvcp()));
							} catch (NumberFormatException e) {
								TusPromos.lw.writeExceptionLog(tag + "parsearRespuesta", e);
							}
							dir.setDireccion(estresp.getPvdireccion());
							dir.setPais(estresp.getPvpais());

							// In this branch the parish code is read from the local copy, not from
							// the server response. A parish that is missing or not found simply
							// leaves the parish unset.
							if (est.getPvcodparroquia()!=null){
								Parroquia par = ParroquiaAccesoBD.findParroquia(est.getPvcodparroquia());
								if (par != null){
									dir.setParroquia(par);
									dir.setIdparroquia(par.getId());
								}
							}

							estresp.setDireccionPV(dir);
							}
						}
					}
				}
			}else{
			//No hay en la BD local ni Establecimiento ni PuntoVenta

				//Establecimiento Com
				Direccion dir = new Direccion();
				// No local copy exists, so the server data alone drives both addresses, and no
				// address references are copied.
				if (estresp.getComcodprovincia()!=null){

					Provincia prov = ProvinciaAccesoBD.findProvincia(estresp.getComcodprovincia());
					if (estresp.getComcodmunicipio()!=null){

						Municipio mun = MunicipioAccesoBD.findMunicipio(estresp.getComcodmunicipio());
						if (mun != null) {
						dir.setIdmunicipio(mun.getId());
						dir.setMunicipio(mun);
						dir.setProvincia(prov);
						try {
							dir.setCp(Integer.parseInt(estresp.getComcp()));
						} catch (NumberFormatException e) {
							TusPromos.lw.writeExceptionLog(tag + "parsearRespuesta", e);
						}
						dir.setDireccion(estresp.getComdireccion());
						dir.setPais(estresp.getCompais());

						estresp.setDireccionCom(dir);
						}
					}
				}

				//Establecimiento PV
				Direccion dir1 = new Direccion();
				if (estresp.getPvcodprovincia()!=null){
					Provincia prov = ProvinciaAccesoBD.findProvincia(estresp.getPvcodprovincia());
					if (estresp.getPvcodmunicipio()!=null){

						Municipio mun = MunicipioAccesoBD.findMunicipio(estresp.getPvcodmunicipio());
						if (mun != null) {
							dir1.setIdmunicipio(mun.getId());
							dir1.setMunicipio(mun);
							dir1.setProvincia(prov);
							try {
								dir1.setCp(Integer.parseInt(estresp.getPvcp()));
							} catch (NumberFormatException e) {
								TusPromos.lw.writeExceptionLog(tag + "parsearRespuesta", e);
							}
							dir1.setDireccion(estresp.getPvdireccion());
							dir1.setPais(estresp.getPvpais());

							// Here the parish code comes from the server response, because there
							// is no local copy to read it from.
							if (estresp.getPvcodparroquia() != null) {
								Parroquia par = ParroquiaAccesoBD.findParroquia(estresp.getPvcodparroquia());
								if (par != null) {
									dir1.setParroquia(par);
									dir1.setIdparroquia(par.getId());
								}
							}

							estresp.setDireccionPV(dir1);
						}
					}
				}
			}
		} catch (IOException ex) {
			// Only the IOException from readValue reaches this catch. Postal-code parse errors are
			// handled inside each address block.
			TusPromos.lw.writeExceptionLog(tag + " parsearRespuesta ", ex);
		}
	}
}
