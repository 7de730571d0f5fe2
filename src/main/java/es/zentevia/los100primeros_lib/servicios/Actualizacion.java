/*
 * Keeps the app's local database and the "configuracion" preferences in step with a remote
 * service, and wraps each single remote request in a method. registro_listarprov drives start-up:
 * it registers or updates the device, stores the returned token, loads provinces and categories,
 * then runs the full syncs of establishments, promotions, cards and messages in that order. Each
 * sync reads a modification-time cursor from the preferences, asks the server for items changed
 * after it, writes what arrives into the local tables and saves a new cursor, held back to the
 * earliest failure where failures are tracked. Shared state lives in the static TusPromos fields
 * (context, utilities, user, current alert, shared timer, catalogue lists) and in those
 * preferences. The checkTimestampAct methods report whether more than 500000 has passed since the
 * last finished sync of each kind.
 */
package es.zentevia.los100primeros_lib.servicios;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.alertas.Alerta;
import es.zentevia.los100primeros_lib.bd.CartillaAccesoBD;
import es.zentevia.los100primeros_lib.bd.EstablecimientoAccesoBD;
import es.zentevia.los100primeros_lib.bd.MensajeAccesoBD;
import es.zentevia.los100primeros_lib.bd.MunicipioAccesoBD;
import es.zentevia.los100primeros_lib.bd.ParroquiaAccesoBD;
import es.zentevia.los100primeros_lib.bd.PromoAccesoBD;
import es.zentevia.los100primeros_lib.bd.ProvinciaAccesoBD;
import es.zentevia.los100primeros_lib.cartillas.Cartilla;
import es.zentevia.los100primeros_lib.categoria.Categoria;
import es.zentevia.los100primeros_lib.categoria.Filtro;
import es.zentevia.los100primeros_lib.establecimientos.Establecimiento;
import es.zentevia.los100primeros_lib.localizacion.Direccion;
import es.zentevia.los100primeros_lib.localizacion.Municipio;
import es.zentevia.los100primeros_lib.localizacion.Parroquia;
import es.zentevia.los100primeros_lib.localizacion.Provincia;
import es.zentevia.los100primeros_lib.mensajes.Mensaje;
import es.zentevia.los100primeros_lib.multimedia.Multimedia;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Canjear_Cartilla;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Canjear_Cupon;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Cartillas_PV;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Categoria;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Existe_Dispositivo;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Favorito_Establecimiento;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Filtro;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Follow_Establecimiento;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Follow_Promo;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Free_Nick;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Hay_Sinc_Cartilla;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Hay_Sinc_Establecimiento;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Hay_Sinc_Establecimiento_all;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Hay_Sinc_Promocion;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Hay_Sinc_Promocion_all;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Identificacion;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Imagenes_PV;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Login;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Mensaje;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Mensaje_Leido;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Multimedia;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Municipio;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Notif_Establecimiento;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Parroquia;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Promo_Free_Cupones;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Promos_PV;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Provincia;
import es.zentevia.los100primeros_lib.pasarela.Peticion_QR_Follow_Establecimiento;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Registro;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Reservar_Cartilla;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Reservar_Cupon;
import es.zentevia.los100primeros_lib.pasarela.Peticion_STA_Visitada_Promo;
import es.zentevia.los100primeros_lib.pasarela.Peticion_STA_Visitado_Establecimiento;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Sincronizacion_Cartilla;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Sincronizacion_Establecimiento;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Sincronizacion_Promocion;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Sincronizar_Mensaje;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Unfollow_Establecimiento;
import es.zentevia.los100primeros_lib.pasarela.Peticion_Update_Identificacion;
import es.zentevia.los100primeros_lib.promos.Promo;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Envio_Cartilla;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Envio_CodEstado_Est;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Envio_Cupon;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Envio_Hay_Est;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Envio_Mensaje;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Envio_Notif;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_CanjeoCartilla;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_CanjeoCupon;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_FollowEst;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_Hay_Cartillas;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_Hay_Promos;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_Login;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_Nick;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_ReservaCartilla;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_ReservaCupon;
import es.zentevia.los100primeros_lib.usuario.Usuario;
import es.zentevia.los100primeros_lib.utilidades.Timer;
import es.zentevia.los100primeros_lib.utilidades.files.RemoveFileTask;

import java.util.List;

/**
 * Holds no state besides the log tag, so instances are interchangeable; everything read or written
 * goes through TusPromos statics, the preferences file and the database access classes.
 */
public class Actualizacion {
	/**
	 * Fully qualified class name, used as the tag for every Log and TusPromos.lw entry written
	 * here.
	 */
	private final String tag = Actualizacion.class.getName();
	
	/**
	 * Returns -1 only when first-run registration yields no token and the current alert's code is
	 * 422; every other path, including failed syncs and no network, returns 0. The primerarranque
	 * flag in preferences picks between registering (0) and updating the device (any other value).
	 */
	public int registro_listarprov() {
		int resultado = 0;

		// Mode 0 is Context.MODE_PRIVATE; every sync method below reads and writes its cursors in
		// this same "configuracion" file, so the key names must match across methods.
		SharedPreferences mPreferences = TusPromos.applicationContext.getSharedPreferences("configuracion", 0);
		int primerarranque = mPreferences.getInt("primerarranque", 0);
		// The country code defaults to "ES" when none is stored and is passed on to the province
		// request.
		String pais = mPreferences.getString("pais","ES");
		// Captured once before any network call, so ultimaactconred and ultimaactsinred record
		// when this call started, not when the syncs ended.
		String currentTime = TusPromos.ut.getCurrentTimestamp();
		String token;
		SharedPreferences.Editor editor = mPreferences.edit();
		// Each flag starts true and is set false when its step fails; they only feed the alert
		// choices and the log line below.
		boolean update = true;
		boolean prov = true;
		boolean cat = true;
		boolean ests = true;
		boolean proms = true;
		boolean carts = true;
		boolean mens = true;
		if (primerarranque == 0) {
			if (TusPromos.ut.isNetworkAvailable()) {
				// A null token counts as a failed registration; nothing is written to preferences
				// in that case, so the next start takes the first-run branch again.
				token = this.registrarDispositivo();
				if(token!=null){
					TusPromos.lw.writeStringLog(tag, "Registrado");	
					editor.putInt("primerarranque", 1);	
					editor.putString("token", token);
					editor.putString("ultimaactconred", currentTime);
					TusPromos.usr.setToken(token);
					// Committed before any catalogue or sync request, so the device counts as
					// registered even if everything after this fails.
					editor.commit();
					// A null list from the server is stored as is in TusPromos.provincias and only
					// marks prov as failed.
					TusPromos.provincias = listarProvincias(pais);
					if (TusPromos.provincias==null) prov = false;

					TusPromos.categorias = listarCategorias();
					if (TusPromos.categorias==null) cat = false;
					
					Timer t = new Timer();
					t.setStartTime();
					ests =  sincronizarEstablecimientosAll();
					t.showTime("registro_listarprov sincronizarEstablecimientos");
					t.setStartTime();
					proms = sincronizarPromosAll();
					t.showTime("registro_listarprov sincronizarPromos");
					t.setStartTime();
					carts = sincronizarCartillas();
					// The message sync shares the last timer window with the card sync, so the
					// logged time covers both.
					mens = sincronizarMensajes();
					t.showTime("registro_listarprov sincronizarMensajes");
					
					// The first-run alert appears only when both catalogue lists failed and at
					// least one of the four syncs returned false; a single failed catalogue shows
					// nothing.
					if(prov == false && cat == false && (ests == false || proms == false || carts == false || mens == false)){
						TusPromos.alert = new Alerta(101, TusPromos.applicationContext.getString(R.string.alert_no_red_main_primer_arranque),
								54);
						TusPromos.alert.show();
					}

				} else{
					// Shows whatever Alerta is currently held in TusPromos.alert; this method does
					// not build one on this path, and its code decides the -1 result.
					TusPromos.alert.show();					
					if(TusPromos.alert.getCodigo()==422) resultado = -1;
				}
			} else {
				// Without network only the offline time is stored; primerarranque stays 0, so
				// registration is retried on the next start.
				editor.putString("ultimaactsinred", currentTime);
				editor.commit();
				TusPromos.alert = new Alerta(101, TusPromos.applicationContext.getString(R.string.alert_no_red_main_primer_arranque),
						54);
				TusPromos.alert.show();
			}
		} else{
			if (TusPromos.ut.isNetworkAvailable()) {
				// On later starts the device is updated instead of registered; a null token marks
				// update as false.
				token = this.updateDispositivo();
				if(token!=null){
					TusPromos.lw.writeStringLog(tag, "Registrado");	
					editor.putInt("primerarranque", 1);	
					editor.putString("token", token);
					editor.putString("ultimaactconred", currentTime);
					TusPromos.usr.setToken(token);
					editor.commit();
				} else update = false;
					// These two fetches run whether or not the update returned a token, since the
					// else above covers only the assignment to update.
					TusPromos.provincias = listarProvincias(pais);
					if (TusPromos.provincias==null) prov = false;
					
					TusPromos.categorias = listarCategorias();
					if (TusPromos.categorias==null) cat = false;

					// The four syncs run only with a fresh token, which is also the only case that
					// writes the status log line.
					if(token!=null){
						Timer t = new Timer();
						t.setStartTime();
						ests =  sincronizarEstablecimientosAll();
						t.showTime("registro_listarprov sincronizarEstablecimientos");
						t.setStartTime();
						proms = sincronizarPromosAll();
						t.showTime("registro_listarprov sincronizarPromos");
						t.setStartTime();
						carts = sincronizarCartillas();
						mens = sincronizarMensajes();
						t.showTime("registro_listarprov sincronizarMensajes");
						Log.i(tag, update+" "+prov+" "+cat+" "+ests+" "+proms+" "+carts+" "+mens);
					}
					else if(update==false && prov == false && cat == false){
						TusPromos.alert = new Alerta(101, TusPromos.applicationContext.getString(R.string.alert_no_red_main_posterior_arranque),
								54);
						TusPromos.alert.show();
					}
					else if(update==false){
						TusPromos.alert = new Alerta(101, TusPromos.applicationContext.getString(R.string.alert_update_registro_disp),
								54);
						TusPromos.alert.show();
					}		
			} else 
			{
				// Same offline handling as on first run: only ultimaactsinred is stored before the
				// alert is shown.
				editor.putString("ultimaactsinred", currentTime);
				editor.commit();
				TusPromos.alert = new Alerta(101, TusPromos.applicationContext.getString(R.string.alert_no_red_main_posterior_arranque),
						54);
				TusPromos.alert.show();
			}
		}
			
		return resultado;
	}
	
	/**
	 * Returns true when the server answered with a list, even an empty one or one with failed
	 * inserts, and false when it returned null.
	 */
	public boolean sincronizarMensajes(){
		boolean seguir = false;
		SharedPreferences mPreferences = TusPromos.applicationContext.getSharedPreferences("configuracion", 0);
		// The cursor defaults to "0", so the first run asks for every message; it and each
		// fecha_envio must parse as long or Long.parseLong throws.
		String timestampmsj = mPreferences.getString("timestampmsj", "0");
		List<Mensaje> mensajes = this.sincronizarMensajes(timestampmsj);
		Mensaje msj;
		String timestampFallo = "0";
		if(mensajes!=null){
			for (int i = 0; i < mensajes.size(); i++) {
				msj = mensajes.get(i);
				// A result of -1 from insertarMensaje is treated as a failed insert.
				if(MensajeAccesoBD.insertarMensaje(msj)!=-1){
					// The cursor only moves forward: messages dated 120 and 150 from a cursor of
					// 100 leave 150.
					if(Long.parseLong(timestampmsj)<Long.parseLong(msj.getFecha_envio()))
						timestampmsj = msj.getFecha_envio();
				}else{
					// A failure time of 0 means no failure yet, so the first failure is always
					// taken and later ones only if earlier.
					if(Long.parseLong(timestampFallo)==0 || Long.parseLong(msj.getFecha_envio())<Long.parseLong(timestampFallo))
						timestampFallo = msj.getFecha_envio();
				}				
			}	
		}
		SharedPreferences.Editor editor = mPreferences.edit();
		// A failed insert holds the saved cursor back so those messages are asked for again next
		// time. The earliest failure time is kept, so order does not matter. Starting at 100, a
		// failed 120 and a stored 150 save 120 in either order.
		if(Double.parseDouble(timestampFallo)!=0 && 
				Double.parseDouble(timestampFallo)<Double.parseDouble(timestampmsj))
			editor.putString("timestampmsj", timestampFallo);
		else editor.putString("timestampmsj", timestampmsj);
		
		// The unread count is read back from the local table after the inserts and saved as
		// "badge", even when the server returned null.
		String badge = MensajeAccesoBD.getMensajesNoLeidos();
		editor.putString("badge", badge);
		editor.commit();
		if(mensajes!=null)seguir = true;
		return seguir;
	}
	
	/**
	 * Sends every local establishment's code and state with the cursor, then fetches each code the
	 * server names one by one. Returns true on every path; a null server answer shows the current
	 * alert and leaves both stored timestamps untouched.
	 */
	public boolean sincronizarEstablecimientos() {
		SharedPreferences mPreferences = TusPromos.applicationContext.getSharedPreferences("configuracion", 0);
		String timestampest = mPreferences.getString("timestampest", "0");
		// TusPromos.t is a shared static timer; the three TIMER log lines report the gaps between
		// its restarts.
		TusPromos.t.setStartTime();
		List<Establecimiento> establecimientos = EstablecimientoAccesoBD.listarEstablecimientos();
		Log.i(tag, "TIMER Act sincronizarEstablecimientos listarEstablecimientos "+TusPromos.t.getDifferenceTime());
		TusPromos.t.setStartTime();
		List<Sinc_Envio_CodEstado_Est> codEstados = this.sincHayEstablecimientos(
				establecimientos, timestampest);
		Log.i(tag, "TIMER Act sincronizarEstablecimientos sincHayEstablecimientos "+TusPromos.t.getDifferenceTime());
		Sinc_Envio_CodEstado_Est secee;
		Establecimiento est;
		String timestampFallo = "0";
		TusPromos.t.setStartTime();
		if(codEstados!=null){
			for (int j = 0; j < codEstados.size(); j++) {
				secee = codEstados.get(j);
				boolean esta = false;
				for (int i = 0; i < establecimientos.size(); i++) {
					est = establecimientos.get(i);
	
					// Matching is by pvcodigo with no break, so every local record carrying the
					// code is fetched and inserted again.
					if (est.getPvcodigo().equals(secee.getCodigo())) {
						esta = true;
						// The local record is passed along with its code; a null return is handled
						// as a failed fetch.
						Establecimiento sre = this.sincronizarEstablecimiento(est.getPvcodigo(), est);
						if (sre != null) {										
							// The cursor becomes the largest of itself and the two modification
							// dates: from 100, dates 150 and 170 give 170, dates 90 and 120 give
							// 120, and dates 90 and 80 keep 100.
							if(Double.parseDouble(sre.getPvfechamodif())>Double.parseDouble(timestampest)){
								if(Double.parseDouble(sre.getPvfechamodif())<Double.parseDouble(sre.getComfechamodif()))
									timestampest = sre.getComfechamodif();
								else timestampest = sre.getPvfechamodif();
							}
							else if(Double.parseDouble(sre.getComfechamodif())>Double.parseDouble(timestampest))
								timestampest = sre.getComfechamodif();

							// The local id and the following and favourite flags are copied onto
							// the fetched record so that inserting it keeps them.
							sre.setId(est.getId());
							sre.setSiguiendo(est.getSiguiendo());
							sre.setFavorito(est.getFavorito());
							EstablecimientoAccesoBD
									.insertarEstablecimiento(sre);
						} else {
							// On the first failure the earlier of the local record's two dates is
							// kept, so those changes are asked for again next time.
							if(Double.parseDouble(timestampFallo)==0){
								if(Double.parseDouble(est.getPvfechamodif())<
										Double.parseDouble(est.getComfechamodif()))
									timestampFallo = est.getPvfechamodif();
								else timestampFallo = est.getComfechamodif();
							}							
							else if(Double.parseDouble(est.getPvfechamodif())>Double.parseDouble(timestampFallo)){
								if(Double.parseDouble(est.getPvfechamodif())<Double.parseDouble(est.getComfechamodif()))
									timestampFallo = est.getComfechamodif();
									else timestampFallo = est.getPvfechamodif();
							}
							else if(Double.parseDouble(est.getComfechamodif())>Double.parseDouble(timestampest))
								timestampFallo = est.getComfechamodif();
						}
					}
				}

				// A code with no local match is a new establishment: it is fetched without a local
				// record and stored as followed.
				if (esta == false) {
					Establecimiento sre = this.sincronizarEstablecimiento(
							secee.getCodigo(), null);
					if (sre != null) {						
						if(Double.parseDouble(sre.getPvfechamodif())>Double.parseDouble(timestampest)){
							if(Double.parseDouble(sre.getPvfechamodif())<Double.parseDouble(sre.getComfechamodif()))
								timestampest = sre.getComfechamodif();
							else timestampest = sre.getPvfechamodif();
						}
						else if(Double.parseDouble(sre.getComfechamodif())>Double.parseDouble(timestampest))
							timestampest = sre.getComfechamodif();
						sre.setSiguiendo(1);
						if (EstablecimientoAccesoBD.insertarEstablecimiento(sre) != -1) {
						}
					}
				}
			}
			SharedPreferences.Editor editor = mPreferences.edit();
			// A failure earlier than the cursor wins: failure 120 and cursor 170 save 120; with no
			// failure the cursor is saved.
			if(Double.parseDouble(timestampFallo)!=0 && 
					Double.parseDouble(timestampFallo)<Double.parseDouble(timestampest)) editor.putString("timestampest", timestampFallo);
			else editor.putString("timestampest", timestampest);
			// Marks when this sync finished; checkTimestampActEst compares against this value.
			editor.putString("timestampactest",TusPromos.ut.getCurrentTimestamp());
			editor.commit();
		}else TusPromos.alert.show();
		Log.i(tag, "TIMER Act sincronizarEstablecimientos RESTO "+TusPromos.t.getDifferenceTime());
		return true;
	}
	
	/**
	 * Unlike sincronizarEstablecimientos, the server returns full records after the cursor, so no
	 * per-item request is made. Returns true only when that list is not null; otherwise nothing is
	 * written.
	 */
	public boolean sincronizarEstablecimientosAll() {
		boolean seguir = false;
		SharedPreferences mPreferences = TusPromos.applicationContext.getSharedPreferences("configuracion", 0);
		String timestampest = mPreferences.getString("timestampest", "0");
		TusPromos.t.setStartTime();
		List<Establecimiento> establecimientos = this.sincHayEstablecimientosAll(timestampest);
		Log.i(tag, "TIMER Act sincronizarEstablecimientos sincHayEstablecimientos "+TusPromos.t.getDifferenceTime());
		Establecimiento est;
		String timestampFallo = "0";
		TusPromos.t.setStartTime();
		if(establecimientos!=null){
			Log.i(tag, "sincronizarEstablecimientos Establecimientos "+establecimientos.size());
			for (int j = 0; j < establecimientos.size(); j++) {
				est = establecimientos.get(j);
	
				if (est != null) {					
					// The local id is looked up by pvcodigo so the insert and the file removal use
					// the existing row's id.
					est.setId(EstablecimientoAccesoBD.getIdFromPuntoVentaCodigo(est.getPvcodigo()));
					// executeOnExecutor exists from API level 11; the thread-pool executor lets
					// these removals run in parallel instead of queuing on AsyncTask's default
					// serial executor.
					if (Build.VERSION.SDK_INT >= 11) {
						new RemoveFileTask(est.getPvlogo(), Integer.toString(est.getId()), "image").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					} else
						new RemoveFileTask(est.getPvlogo(), Integer.toString(est.getId()), "image").execute();
					
					// Same cursor rule as above: the cursor ends at the largest of itself and the
					// two modification dates.
					if(Double.parseDouble(est.getPvfechamodif())>Double.parseDouble(timestampest)){
						if(Double.parseDouble(est.getPvfechamodif())<Double.parseDouble(est.getComfechamodif()))
							timestampest = est.getComfechamodif();
						else timestampest = est.getPvfechamodif();
					}
					else if(Double.parseDouble(est.getComfechamodif())>Double.parseDouble(timestampest))
						timestampest = est.getComfechamodif();
					// Every establishment received here is stored as followed.
					est.setSiguiendo(1);
					Direccion dir = new Direccion();
					// The commercial address is attached only when both province and municipality
					// codes are present and the municipality exists locally; the province itself
					// may be null if its lookup finds nothing.
					if(est.getComcodprovincia()!=null){
						Provincia prov = ProvinciaAccesoBD.findProvincia(est.getComcodprovincia());
						if(est.getComcodmunicipio()!=null){
							Municipio mun = MunicipioAccesoBD.findMunicipio(est.getComcodmunicipio());
							if (mun != null) {
							dir.setIdmunicipio(mun.getId());
							dir.setMunicipio(mun);
							dir.setProvincia(prov);
							// The postal code is parsed with Integer.parseInt. A null or
							// non-numeric value is logged and leaves the postal code unset.
							try {
								dir.setCp(Integer.parseInt(est.getComcp()));
							} catch (NumberFormatException e) {
								TusPromos.lw.writeExceptionLog(tag + " sincronizarEstablecimientosAll ", e);
							}
							dir.setDireccion(est.getComdireccion());
							dir.setPais(est.getCompais());
							est.setDireccionCom(dir);
							}
						}
					}
					
					// A separate Direccion for the point-of-sale address, built under the same
					// conditions as the commercial one.
					Direccion dir1 = new Direccion();
					if(est.getPvcodprovincia()!=null){
						Provincia prov = ProvinciaAccesoBD.findProvincia(est.getPvcodprovincia());
						if(est.getPvcodmunicipio()!=null){
							Municipio mun = MunicipioAccesoBD.findMunicipio(est.getPvcodmunicipio());
							if (mun != null) {
							dir1.setIdmunicipio(mun.getId());
							dir1.setMunicipio(mun);
							dir1.setProvincia(prov);
							try {
								dir1.setCp(Integer.parseInt(est.getPvcp()));
							} catch (NumberFormatException e) {
								TusPromos.lw.writeExceptionLog(tag + " sincronizarEstablecimientosAll ", e);
							}
							dir1.setDireccion(est.getPvdireccion());
							dir1.setPais(est.getPvpais());
							// The parish is optional: a missing code or an unknown parish leaves
							// it unset without skipping the address.
							if(est.getPvcodparroquia()!=null){
								Parroquia par = ParroquiaAccesoBD.findParroquia(est.getPvcodparroquia());
								if(par!=null){
									dir1.setParroquia(par);
									dir1.setIdparroquia(par.getId());
								}
							}
							est.setDireccionPV(dir1);
							}
						}
					}
					// Null entries in the server list are skipped; every other record is inserted,
					// with or without addresses.
					EstablecimientoAccesoBD.insertarEstablecimiento(est);
				}
			}
			// timestampFallo is never reassigned in this method, so the largest date seen is
			// always what gets saved.
			SharedPreferences.Editor editor = mPreferences.edit();
			if(Double.parseDouble(timestampFallo)!=0 && 
					Double.parseDouble(timestampFallo)<Double.parseDouble(timestampest)) editor.putString("timestampest", timestampFallo);
			else editor.putString("timestampest", timestampest);
			editor.putString("timestampactest",TusPromos.ut.getCurrentTimestamp());
			editor.commit();
			Log.i(tag, "TIMER Act sincronizarEstablecimientos RESTO "+TusPromos.t.getDifferenceTime());
			seguir = true;
		}
		return seguir;
	}

	/**
	 * Asks the server which promotion codes changed after the "timestamppromo" cursor and fetches
	 * each one separately. Returns true on every path; a null answer shows the current alert and
	 * saves nothing.
	 */
	public boolean sincronizarPromos() {
		Log.i(tag, "sincronizarPromos");
		SharedPreferences mPreferences = TusPromos.applicationContext.getSharedPreferences("configuracion", 0);
		String timestampest = mPreferences.getString("timestamppromo", "0");
		// The local list is only used when a fetch fails, to find that promotion's stored dates.
		List<Promo> promos = PromoAccesoBD.listarPromos();
		List<Sinc_Respuesta_Hay_Promos> cupcodigos;
		String timestampFallo = "0";
		Timer t = new Timer();
		t.setStartTime();
		// The cursor variable is named timestampest here but holds the promotion cursor.
		cupcodigos = this.sincHayPromociones(timestampest);
		t.showTime("ACT sincronizarPromos sincHayPromociones");
		t.setStartTime();
		if(cupcodigos!=null){
			for (int j = 0; j < cupcodigos.size(); j++) {
				Sinc_Respuesta_Hay_Promos cupcodigo = cupcodigos.get(j);
				Timer t1 = new Timer();
				t1.setStartTime();
				Promo sre = this.sincronizarPromo(cupcodigo.getCupcodigo());
				t1.showTime("ACT sincronizarPromos promo-view");
				t1.setStartTime();
				if(sre==null){
					// promo is reset to null after each mismatch, so it stays null after the loop
					// unless a matching cupcodigo was found.
					Promo promo = null;
					for (int i = 0; i < promos.size(); i++) {
						promo = promos.get(i);
						if(promo.getCupcodigo().equals(cupcodigo.getCupcodigo())){
							break;
						}
						promo=null;	
					}
					// A failed fetch of a promotion with no local copy does not hold the cursor
					// back.
					if(promo!=null){
						// First failure: keep the earlier of the stored promotion and coupon
						// dates, so from dates 130 and 110 the failure time becomes 110.
						if(Double.parseDouble(timestampFallo)==0){
							if(Double.parseDouble(promo.getPromfecmodif())<Double.parseDouble(promo.getCupfecmodif()))
								timestampFallo = promo.getPromfecmodif();
							else timestampFallo = promo.getCupfecmodif();
						}
						else if(Double.parseDouble(promo.getPromfecmodif())>Double.parseDouble(timestampFallo)){
							if(Double.parseDouble(promo.getPromfecmodif())<Double.parseDouble(promo.getCupfecmodif()))
								timestampFallo = promo.getCupfecmodif();
								else timestampFallo = promo.getPromfecmodif();
						}
						else if(Double.parseDouble(promo.getCupfecmodif())>Double.parseDouble(timestampest))
							timestampFallo = promo.getCupfecmodif();
					}
				}
				else{
					// A successful fetch moves the cursor to the largest of itself, promfecmodif
					// and cupfecmodif before the promotion is stored.
					if(Double.parseDouble(sre.getPromfecmodif())>Double.parseDouble(timestampest)){
						if(Double.parseDouble(sre.getPromfecmodif())<Double.parseDouble(sre.getCupfecmodif()))
							timestampest = sre.getCupfecmodif();
						else timestampest = sre.getPromfecmodif();
					}
					else if(Double.parseDouble(sre.getCupfecmodif())>Double.parseDouble(timestampest))
						timestampest = sre.getCupfecmodif();
					PromoAccesoBD.insertarPromo(sre);
				}
				t1.showTime("ACT sincronizarPromos insercion-comprobaciones");
			}
			SharedPreferences.Editor editor = mPreferences.edit();
			// With a failure earlier than the cursor the failure time is saved, otherwise the
			// cursor.
			if(Double.parseDouble(timestampFallo)!=0 && 
					Double.parseDouble(timestampFallo)<Double.parseDouble(timestampest)) editor.putString("timestamppromo", timestampFallo);
			else editor.putString("timestamppromo", timestampest);
			// Marks when this sync finished; checkTimestampActPromo reads this value.
			editor.putString("timestampactpromo",TusPromos.ut.getCurrentTimestamp());
			editor.commit();
			Log.i(tag, "time promo "+timestampest+" time fallo "+timestampFallo);
			t.showTime("ACT sincronizarPromos RESTO");
		}else TusPromos.alert.show();
		return true;
	}
	
	/**
	 * The server returns full promotions changed after the cursor, so each one is stored directly.
	 * Returns true only when that list is not null; otherwise nothing is saved.
	 */
	public boolean sincronizarPromosAll() {
		boolean seguir = false;
		Log.i(tag, "sincronizarPromos");
		SharedPreferences mPreferences = TusPromos.applicationContext.getSharedPreferences("configuracion", 0);
		String timestampest = mPreferences.getString("timestamppromo", "0");
		String timestampFallo = "0";
		Timer t = new Timer();
		t.setStartTime();
		List<Promo> promosAll = this.sincHayPromocionesAll(timestampest);
		t.showTime("ACT sincronizarPromos sincHayPromociones");
		t.setStartTime();
		if(promosAll!=null){
			for (int j = 0; j < promosAll.size(); j++) {
				Log.i(tag, "TIMER promo "+ j);
				Promo promo = promosAll.get(j);
				Timer t1 = new Timer();
				t1.setStartTime();
				// Null entries in the list are skipped and do not move the cursor.
				if(promo!=null){
					Log.i(tag, "TIMER promo != null "+j);
					// From a cursor of 100, dates 150 and 170 move it to 170, while dates 90 and
					// 80 leave it at 100.
					if(Double.parseDouble(promo.getPromfecmodif())>Double.parseDouble(timestampest)){
							if(Double.parseDouble(promo.getPromfecmodif())<Double.parseDouble(promo.getCupfecmodif()))
								timestampest = promo.getCupfecmodif();
							else timestampest = promo.getPromfecmodif();
					}
					else if(Double.parseDouble(promo.getCupfecmodif())>Double.parseDouble(timestampest))
						timestampest = promo.getCupfecmodif();
					PromoAccesoBD.insertarPromo(promo);
				
				}
				t1.showTime("ACT sincronizarPromos insercion-comprobaciones");
			}
			SharedPreferences.Editor editor = mPreferences.edit();
			// timestampFallo is never changed here, so the saved value is always the largest date
			// seen.
			if(Double.parseDouble(timestampFallo)!=0 && 
					Double.parseDouble(timestampFallo)<Double.parseDouble(timestampest)) editor.putString("timestamppromo", timestampFallo);
			else editor.putString("timestamppromo", timestampest);
			editor.putString("timestampactpromo",TusPromos.ut.getCurrentTimestamp());
			editor.commit();
			Log.i(tag, "time promo "+timestampest+" time fallo "+timestampFallo);
			t.showTime("ACT sincronizarPromos RESTO");
			seguir = true;
		}
		return seguir;
	}
	
	/**
	 * Same per-code flow as sincronizarPromos, using card codes and the "timestampcartilla"
	 * cursor. Returns true only when the server answered with a list; a null answer writes nothing
	 * and, unlike the promotion sync, shows no alert.
	 */
	public boolean sincronizarCartillas() {
		Log.i(tag, "sincronizarCartillas");
		SharedPreferences mPreferences = TusPromos.applicationContext.getSharedPreferences("configuracion", 0);
		String timestampest = mPreferences.getString("timestampcartilla", "0");
		// Local cards are only consulted when a fetch fails, to find the stored dates of that
		// card.
		List<Cartilla> carts = CartillaAccesoBD.listarCartillas();
		List<Sinc_Respuesta_Hay_Cartillas> cupcodigos;
		cupcodigos = this.sincHayCartillas(timestampest);	
		String timestampFallo = "0";
		boolean seguir = false;
		if(cupcodigos!=null){
			for (int j = 0; j < cupcodigos.size(); j++) {
				Sinc_Respuesta_Hay_Cartillas cupcodigo = cupcodigos.get(j);
				Cartilla sre = this.sincronizarCartilla(cupcodigo.getCartcodigo());
				if(sre==null){
					Cartilla cart = null;
					// cart is reset to null after each mismatch, so it is null after the loop
					// unless a card with the same code exists.
					for (int i = 0; i < carts.size(); i++) {
						cart = carts.get(i);
						if(cart.getCartcodigo().equals(cupcodigo.getCartcodigo())){
							break;
						}
						cart=null;	
					}
					if(cart!=null){
						// First failure: the earlier of the card's promotion and card dates is
						// kept so that card is asked for again next time.
						if(Double.parseDouble(timestampFallo)==0){
							if(Double.parseDouble(cart.getPromfecmodif())<Double.parseDouble(cart.getCartfecmodif()))
								timestampFallo = cart.getPromfecmodif();
							else timestampFallo = cart.getCartfecmodif();
						}
						else if(Double.parseDouble(cart.getPromfecmodif())>Double.parseDouble(timestampFallo)){
							if(Double.parseDouble(cart.getPromfecmodif())<Double.parseDouble(cart.getCartfecmodif()))
								timestampFallo = cart.getCartfecmodif();
								else timestampFallo = cart.getPromfecmodif();
						}
						else if(Double.parseDouble(cart.getCartfecmodif())>Double.parseDouble(timestampest))
							timestampFallo = cart.getCartfecmodif();
					}
				}
				else{
					// Success moves the cursor to the largest of itself, promfecmodif and
					// cartfecmodif, then stores the card.
					if(Double.parseDouble(sre.getPromfecmodif())>Double.parseDouble(timestampest)){
						if(Double.parseDouble(sre.getPromfecmodif())<Double.parseDouble(sre.getCartfecmodif()))
							timestampest = sre.getCartfecmodif();
						else timestampest = sre.getPromfecmodif();
					}
					else if(Double.parseDouble(sre.getCartfecmodif())>Double.parseDouble(timestampest))
						timestampest = sre.getCartfecmodif();
					CartillaAccesoBD.insertarCartilla(sre);
				}
			}
			SharedPreferences.Editor editor = mPreferences.edit();
			// A failure earlier than the cursor is saved instead of the cursor, so failed cards
			// come back next time.
			if(Double.parseDouble(timestampFallo)!=0 && 
					Double.parseDouble(timestampFallo)<Double.parseDouble(timestampest)) editor.putString("timestampcartilla", timestampFallo);
			else editor.putString("timestampcartilla", timestampest);
			// Marks when this sync finished; checkTimestampActCartilla reads this value.
			editor.putString("timestampactcartilla",TusPromos.ut.getCurrentTimestamp());
			editor.commit();
			Log.i(tag, "time promo "+timestampest+" time fallo "+timestampFallo);
			seguir = true;
		}
		return seguir;
	}

	
	/**
	 * This and the request methods below build a new request object on each call and return its
	 * result unchanged. A null token here is how registro_listarprov detects a failed
	 * registration.
	 */
	public String registrarDispositivo() {				
		Peticion_Identificacion pi = new Peticion_Identificacion();
		return pi.registrarDispositivo();
	}
	
	/**
	 * Used on later starts; a null result makes registro_listarprov skip the syncs and show an
	 * alert.
	 */
	public String updateDispositivo() {				
		Peticion_Update_Identificacion pi = new Peticion_Update_Identificacion();
		return pi.updateDispositivo();
	}
		
	/**
	 * Receives the stored country code, "ES" by default; a null result is treated as a failed
	 * fetch by registro_listarprov.
	 */
	public List<Provincia> listarProvincias(String pais){
		Peticion_Provincia pl = new Peticion_Provincia();			
		return pl.listarProvincias(pais);			
	}

	public List<Municipio> listarMunicipios(String provincia){
		Peticion_Municipio pl = new Peticion_Municipio();
		return pl.listarMunicipios(provincia);
	}
	
	public List<Parroquia> listarParroquias(String municipio){
		Peticion_Parroquia pl = new Peticion_Parroquia();
		return pl.listarParroquias(municipio);
	}	
	
	/**
	 * A null result marks the category fetch as failed in registro_listarprov.
	 */
	public List<Categoria> listarCategorias(){
		Peticion_Categoria pc = new Peticion_Categoria();
		return pc.listarCategorias();
	}
			
	public Sinc_Respuesta_FollowEst followEstablecimiento(String codigo_est) {			
		Peticion_Follow_Establecimiento pse = new Peticion_Follow_Establecimiento();
		return pse.seguirEstablecimiento(codigo_est);
	}
	
	public String followPromo(String codigo_est, String codigo_promo) {			
		Peticion_Follow_Promo pse = new Peticion_Follow_Promo();
		return pse.seguirPromo(codigo_est, codigo_promo);
	}
	
	public String unfollowEstablecimiento(String codigo_est) {			
		Peticion_Unfollow_Establecimiento pse = new Peticion_Unfollow_Establecimiento();
		return pse.unfollowEstablecimiento(codigo_est);
	}
	
	public String favoritoEstablecimiento(String codigo_est, int favorito) {			
		Peticion_Favorito_Establecimiento pfe = new Peticion_Favorito_Establecimiento();
		return pfe.favoritoEstablecimiento(codigo_est, favorito);
	}
	
	public Sinc_Respuesta_FollowEst QRFollowEstablecimiento(String codigo_est) {			
		Peticion_QR_Follow_Establecimiento pse = new Peticion_QR_Follow_Establecimiento();
		return pse.seguirEstablecimiento(codigo_est);
	}
	
	public boolean staVisitarEstablecimiento(String codigo_est) {	
		Peticion_STA_Visitado_Establecimiento psve = new Peticion_STA_Visitado_Establecimiento();
		return psve.sta_marcar_visitado(codigo_est);
	}
	
	public boolean staVisitarPromo(String codprom) {
		Peticion_STA_Visitada_Promo psvp = new Peticion_STA_Visitada_Promo();
		return psvp.sta_marcar_visitada_promo(codprom);
	}
	
	/**
	 * est is the local record, or null for an establishment not yet stored;
	 * sincronizarEstablecimiento reads a null result as a failed fetch.
	 */
	public Establecimiento sincronizarEstablecimiento(String codigo_est, Establecimiento est) {			
		Peticion_Sincronizacion_Establecimiento pse = new Peticion_Sincronizacion_Establecimiento();
		return pse.sincronizarEstablecimiento(codigo_est, est);
	}
	
	/**
	 * Builds one request body holding the cursor and, for each local establishment in list order,
	 * its code and state; the list must not be null since its size is read directly.
	 */
	public List<Sinc_Envio_CodEstado_Est> sincHayEstablecimientos(List<Establecimiento> establecimientos, String timestamp) {
		Timer t = new Timer();
		t.setStartTime();
		Sinc_Envio_Hay_Est sehe = new Sinc_Envio_Hay_Est();
		Sinc_Envio_CodEstado_Est secee;
		sehe.setTimestamp(timestamp);
		for (int i = 0; i < establecimientos.size(); i++) {
			secee = new Sinc_Envio_CodEstado_Est();
			secee.setCodigo(establecimientos.get(i).getPvcodigo());
			secee.setEstado(establecimientos.get(i).getEstado());
			sehe.getEstablecimientos().add(secee);
		}
		t.showTime("ACT IN1 sincHayEstablecimientos");
		t.setStartTime();
		Peticion_Hay_Sinc_Establecimiento phse = new Peticion_Hay_Sinc_Establecimiento();
		List<Sinc_Envio_CodEstado_Est> lSecee = phse.sincronizarEstablecimiento(sehe);
		t.showTime("ACT IN2 sincHayEstablecimientos");
		return lSecee;
	}
	
	/**
	 * Returns full establishment records rather than codes; sincronizarEstablecimientosAll stores
	 * them directly.
	 */
	public List<Establecimiento> sincHayEstablecimientosAll(String timestamp) {
		Peticion_Hay_Sinc_Establecimiento_all phse = new Peticion_Hay_Sinc_Establecimiento_all();
		return phse.sincronizarEstablecimientoAll(timestamp);
	}
	
	/**
	 * A null result makes sincronizarPromos fall back to the local copy's dates to hold the cursor
	 * back.
	 */
	public Promo sincronizarPromo(String cupcodigo) {
		Peticion_Sincronizacion_Promocion pse = new Peticion_Sincronizacion_Promocion();
		return pse.sincronizarPromo(cupcodigo);
	}

	/**
	 * Returns only codes of changed promotions; each is then fetched through sincronizarPromo.
	 */
	public List<Sinc_Respuesta_Hay_Promos> sincHayPromociones(String timestamp) {
		Peticion_Hay_Sinc_Promocion phse = new Peticion_Hay_Sinc_Promocion();
		return phse.sincronizarPromociones(timestamp);
	}
	
	public List<Promo> sincHayPromocionesAll(String timestamp) {
		Peticion_Hay_Sinc_Promocion_all phse = new Peticion_Hay_Sinc_Promocion_all();
		return phse.sincronizarPromocionesAll(timestamp);
	}
	
	/**
	 * The argument is a card code; a null result counts as a failed fetch in sincronizarCartillas.
	 */
	public Cartilla sincronizarCartilla(String cupcodigo) {
		Peticion_Sincronizacion_Cartilla pse = new Peticion_Sincronizacion_Cartilla();
		return pse.sincronizarCartilla(cupcodigo);
	}

	public List<Sinc_Respuesta_Hay_Cartillas> sincHayCartillas(String timestamp) {
		Peticion_Hay_Sinc_Cartilla phse = new Peticion_Hay_Sinc_Cartilla();
		return phse.sincronizarCartillas(timestamp);
	}
	
	public List<Promo> listarPromocionesPV(String puntoventa, int tipo,
			Establecimiento est) {		
		Peticion_Promos_PV ppPV = new Peticion_Promos_PV();
		return ppPV.listarPromos_PV(puntoventa, tipo,est);
	}
	
	public List<Cartilla> listarCartillasPV(String puntoventa, int tipo) {		
		Peticion_Cartillas_PV ppPV = new Peticion_Cartillas_PV();
		return ppPV.listarCartillas_PV(puntoventa, tipo);
	}
	
	public Sinc_Respuesta_ReservaCupon reservarCuponPromocion(
			String codigo_cup, String codigo_prom, String codigo_pv) {			
		Peticion_Reservar_Cupon prc = new Peticion_Reservar_Cupon();
		return prc.reservarCupon(codigo_cup, codigo_prom, codigo_pv);
	}
	
	public Sinc_Respuesta_ReservaCartilla reservarCartilla(
			String codigo_cup, String codigo_prom, String codigo_pv) {			
		Peticion_Reservar_Cartilla prc = new Peticion_Reservar_Cartilla();
		return prc.reservarCartilla(codigo_cup, codigo_prom, codigo_pv);
	}

	public Sinc_Respuesta_CanjeoCupon canjearCuponPromocion(String codigo_cup, Sinc_Envio_Cupon sec){
		Peticion_Canjear_Cupon prc = new Peticion_Canjear_Cupon();
		return prc.canjearCupon(codigo_cup, sec);
	}
	
	public Sinc_Respuesta_CanjeoCartilla canjearCartilla(String codigo_cup, Sinc_Envio_Cartilla sec){
		Peticion_Canjear_Cartilla prc = new Peticion_Canjear_Cartilla();
		return prc.canjearCartilla(codigo_cup, sec);
	}
	
	public Sinc_Respuesta_Nick checkNick(String nick){
		Peticion_Free_Nick pfn = new Peticion_Free_Nick();
		return pfn.isFreeNick(nick);
	}
	
	public int checkLibres(String cupcod){
		Peticion_Promo_Free_Cupones ppfc = new Peticion_Promo_Free_Cupones();
		return ppfc.getLibres(cupcod);
	}
	
	/**
	 * This String overload performs the request; the no-argument sincronizarMensajes calls it with
	 * the stored cursor and stores the results.
	 */
	public List<Mensaje> sincronizarMensajes(String timestamp){
		Peticion_Sincronizar_Mensaje psm = new Peticion_Sincronizar_Mensaje();
		return psm.sincronizarMensajes(timestamp);
	}
	
	public Usuario existeUsuario(String codigo){
		Peticion_Existe_Dispositivo psm = new Peticion_Existe_Dispositivo();
		return psm.existeDispositivo(codigo);
	}
	
	/**
	 * Both values are parsed as long, so a stored value that is not an integer throws
	 * NumberFormatException. True only when the current time exceeds the stored value by more than
	 * 500000.
	 */
	public boolean checkTimestampActEst(){
		boolean fecha = false;
		String timestampactest = TusPromos.applicationContext.getSharedPreferences("configuracion", 0).getString("timestampactest", "0");
		String currentTime = TusPromos.ut.getCurrentTimestamp();
		Log.i(tag, "checkTimestampActEst "+ timestampactest + " "+ currentTime);
		if(Long.parseLong(currentTime) - Long.parseLong(timestampactest)> 500000)
			fecha = true;

		return fecha;
	}
	
	/**
	 * A missing key reads as "0". With 1600000 stored as current time and 1000000 saved, the
	 * difference 600000 exceeds 500000, so the result is true; both values must parse as long.
	 */
	public boolean checkTimestampActPromo(){
		boolean fecha = false;
		String timestampactpromo = TusPromos.applicationContext.getSharedPreferences("configuracion", 0).getString("timestampactpromo", "0");
		String currentTime = TusPromos.ut.getCurrentTimestamp();
		if(Long.parseLong(currentTime) - Long.parseLong(timestampactpromo)> 500000)
			fecha = true;

		return fecha;
	}
	
	/**
	 * Same comparison, applied to "timestampactcartilla".
	 */
	public boolean checkTimestampActCartilla(){
		boolean fecha = false;
		String timestampactcartilla = TusPromos.applicationContext.getSharedPreferences("configuracion", 0).getString("timestampactcartilla", "0");
		String currentTime = TusPromos.ut.getCurrentTimestamp();
		if(Long.parseLong(currentTime) - Long.parseLong(timestampactcartilla)> 500000)
			fecha = true;

		return fecha;
	}
	
	public List<String> listarImagenesPV(
			String puntoventa) {		
		Peticion_Imagenes_PV ppPV = new Peticion_Imagenes_PV();
		return ppPV.listarImagenes_PV(puntoventa);
	}
	
	/**
	 * Sends the notification settings for one establishment and returns the request's string
	 * result unchanged.
	 */
	public String configNotifEstablecimiento(String codigo_est, Sinc_Envio_Notif sen) {		
		Peticion_Notif_Establecimiento pne = new Peticion_Notif_Establecimiento();
		return pne.configNotifEstablecimiento(codigo_est, sen);
	}
	
	public List<Filtro> listarFiltros(String filtro) {		
		Peticion_Filtro pf = new Peticion_Filtro();
		return pf.listarFiltros(filtro);
	}
	
	/**
	 * All three values are passed straight to the request, which builds the list for the given
	 * section.
	 */
	public List<Multimedia> listarMultimedia(
			String seccion, String timestamp, String promoid) {		
		Peticion_Multimedia pm = new Peticion_Multimedia();
		return pm.listarMultimedia(seccion,timestamp, promoid);
	}
	
	public boolean enviarMensaje(Sinc_Envio_Mensaje sen) {		
		Peticion_Mensaje pm = new Peticion_Mensaje();
		return pm.enviarMensaje(sen);
	}
	
	public boolean leerMensaje(String codmsj) {		
		Peticion_Mensaje_Leido pml = new Peticion_Mensaje_Leido();
		return pml.leerMensaje(codmsj);
	}
	
	public Sinc_Respuesta_Login loginUsuario() {		
		Peticion_Login pl = new Peticion_Login();
		return pl.loginUser();
	}
	
	public Sinc_Respuesta_Login registroUsuario() {		
		Peticion_Registro pl = new Peticion_Registro();
		return pl.registronUser();
	}
	
}
