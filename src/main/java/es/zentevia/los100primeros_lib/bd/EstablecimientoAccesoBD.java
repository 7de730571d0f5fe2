/*
 * Reads and writes shop records in the SQLite table comercio, where each row pairs a business (com
 * columns) with one point of sale (pv columns). Writes go through insertarEstablecimiento, which
 * switches to updateEstablecimiento when the pair of codes already exists. Both also touch the
 * address table through DireccionAccesoBD and the per-device follow record through
 * DispositivoPuntoVentaAccesoBD. Readers map select * columns by position and then attach the two
 * addresses and the follow and favourite data using the same open database. Methods that open the
 * database take it from the shared TusPromos.manejadorBD, and on an exception they log through
 * TusPromos.lw and close that helper.
 */
package es.zentevia.los100primeros_lib.bd;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.establecimientos.DispositivoPuntoVenta;
import es.zentevia.los100primeros_lib.establecimientos.Establecimiento;
import es.zentevia.los100primeros_lib.localizacion.Direccion;
import es.zentevia.los100primeros_lib.utilidades.files.DownloadFileToDevice;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Metodo para acceso a la BD de forma global para la tabla de comercios
 * 
 */
public class EstablecimientoAccesoBD {

	/**
	 * Logging tag holding the fully qualified class name, used for both Android log calls and
	 * TusPromos.lw entries.
	 */
	private static final String tag = EstablecimientoAccesoBD.class.getName();
	
	/**
	 * Insertar la información de un Establecimiento en la base de datos.
	 * 
	 * @param establecimiento
	 *            datos del establecimiento.
	 */
	@SuppressLint("NewApi")
	public static int insertarEstablecimiento(Establecimiento establecimiento) {
		// Returns the new comercio row id, the object's own id after a successful update, or -1.
		// The pair comcodigo plus pvcodigo decides between insert and update. A new row also needs
		// a stored point-of-sale address, and once it is inserted a DispositivoPuntoVenta record
		// is created for it.
		Log.i(tag, "insertarEstablecimiento "+establecimiento.toString());
		int res = -1;
		try {
			int countEst = existEstablecimiento(establecimiento.getComcodigo(), establecimiento.getPvcodigo());
			// si ya existe lo actualizamos en vez de insertar.
			if (countEst > 0) {
				// The update path returns establecimiento.getId() as held by the caller's object,
				// not a value read back from the table. If no row was updated, the result stays
				// -1.
				res = updateEstablecimiento(establecimiento) ? establecimiento.getId() : res;
			} else {
				Log.i(tag, "No existe "+establecimiento.getPvcodigo());
				// -1 is the 'no address' marker. It stays -1 when the object carries no
				// point-of-sale address or when DireccionAccesoBD.insertarDireccion reports -1.
				int pvDirecc = -1;
				if(establecimiento.getDireccionPV()!=null){
					pvDirecc = DireccionAccesoBD.insertarDireccion(establecimiento.getDireccionPV());
				}
				
				// The business address is optional: a -1 here still lets the row be inserted with
				// comdireccion set to -1, which the readers below skip when looking up addresses.
				int comDirecc = -1;
				if(establecimiento.getDireccionCom()!=null){
					comDirecc = DireccionAccesoBD.insertarDireccion(establecimiento.getDireccionCom());
				}
				// Only a stored point-of-sale address lets the insert go ahead. Otherwise nothing
				// is written to comercio and -1 is returned, while a business address inserted
				// just above stays in its table.
				if(pvDirecc!=-1){
					// The new address ids are set on the object first so that the getters below
					// put them into the pvdireccion and comdireccion columns.
					establecimiento.setPvdireccionref(pvDirecc);
					establecimiento.setComdireccionref(comDirecc);
					SQLiteDatabase db = TusPromos.manejadorBD.getWritableDatabase(); 
					// The readers in this class read these same columns back by position, so
					// adding or moving a column here also means adjusting their cursor indices.
					ContentValues values = new ContentValues();
					values.put("comcodigo", establecimiento.getComcodigo());
					values.put("comnombre", establecimiento.getComnombre());
					values.put("comdescripcion", establecimiento.getComdescripcion());
					values.put("comemail", establecimiento.getComemail());
					values.put("comtelefono", establecimiento.getComtelefono());
					values.put("comweb", establecimiento.getComweb());
					values.put("comlogo", establecimiento.getComlogo());
					values.put("comlogolocal", establecimiento.getComlogolocal());
					values.put("comdireccion", establecimiento.getComdireccionref());
					values.put("pvcodigo", establecimiento.getPvcodigo());
					values.put("pvnombre", establecimiento.getPvnombre());
					values.put("pvdescripcion", establecimiento.getPvdescripcion());
					values.put("pvemail", establecimiento.getPvemail());
					values.put("pvtelefono", establecimiento.getPvtelefono());
					values.put("pvweb", establecimiento.getPvweb());
					values.put("pvlogo", establecimiento.getPvlogo());
					values.put("pvlogolocal", establecimiento.getPvlogolocal());
					values.put("pvhorario", establecimiento.getPvhorario());
					values.put("pvhorarioatencion", establecimiento.getPvhorarioatencion());
					values.put("pvlatitud", establecimiento.getPvlatitud());
					values.put("pvlongitud", establecimiento.getPvlongitud());
					values.put("pvdireccion", establecimiento.getPvdireccionref());
					values.put("pvfechamodif", establecimiento.getPvfechamodif());
					values.put("comfechamodif", establecimiento.getComfechamodif());
					values.put("tablon", establecimiento.getTablon());
					values.put("catalogo", establecimiento.getCatalogo());
					values.put("comestado", establecimiento.getComestado());
					values.put("pvestado", establecimiento.getPvestado());
					values.put("escaparate", establecimiento.getEscaparate());
					values.put("notif_promo", establecimiento.getNotif_promo());
					values.put("notif_cartilla" 	, establecimiento.getNotif_cartilla());
					values.put("notif_tablon" 	, establecimiento.getNotif_tablon());
					values.put("notif_catalogo" 	, establecimiento.getNotif_catalogo());
					values.put("notif_multimedia" , establecimiento.getNotif_multimedia());
					values.put("notif_noticias" 	, establecimiento.getNotif_noticias());
					values.put("notif_encuestas" 	, establecimiento.getNotif_encuestas());
					
					// insertamos la fila, devuelve el id o -1
					res = (int) db.insert("comercio", null, values);
					// SQLiteDatabase.insert returns a long row id, which is narrowed to int above,
					// or -1 on failure.
					db.close();
					
					if(res!=-1){
						// The generated id is stored on the caller's object; borrarEstablecimiento
						// later uses that id for the storage folder and the device record.
						establecimiento.setId(res);
						if(establecimiento.getPvlogo()!=null) {
						}
						// Insertamos el DispositivoPuntoVenta
						int disp = DispositivoPuntoVentaAccesoBD.insertarDispositivoPuntoVenta(establecimiento.getDispositivoPuntoVenta());
						// A failed device insert makes the whole call report -1, even though the
						// comercio row and its addresses have already been written and stay in
						// place.
						if(disp==-1){
							res = -1;
							TusPromos.lw.writeStringLog(tag, "No se ha podido insertar DispositivoPuntoVenta "+establecimiento.getPvcodigo());
						}
					} 
				} else {
					// Only logged; res stays -1 and nothing is written to comercio.
					Log.i(tag, "No direccion PV "+establecimiento.getPvcodigo());
				}
			}
		} catch (Exception e) {
			// On an exception res keeps whatever it held when the exception was thrown. For
			// example, if the device insert throws after a successful row insert, the new row id
			// is still returned.
			TusPromos.lw.writeExceptionLog(tag+" insertarEstablecimiento ", e);
			TusPromos.manejadorBD.close();
		}
		
		return res;
	}

	/**
	 * Actualizar los datos de un establecimiento..
	 * 
	 * @param establecimiento
	 *            variable con el establecimiento a actulizar.
	 */
	@SuppressLint("NewApi")
	public static boolean updateEstablecimiento(Establecimiento establecimiento) {
		// Returns true only when at least one comercio row matching both codes was changed. Both
		// address updates run first, and each failure sets that reference on the object to -1
		// before the row is built, so the stored pvdireccion or comdireccion becomes -1. The
		// device record found through getIdFromPuntoVentaCodigo is updated whatever the row count
		// is.
		int res = 0;
		try {
			// Order matters: the references on the object are adjusted before ContentValues is
			// filled from the object below.
			boolean updatePV = DireccionAccesoBD.updateDireccion(establecimiento.getDireccionPV());
			if(!updatePV){
				TusPromos.lw.writeStringLog(tag+" updateEstablecimiento ", "No se ha podido actualizar PV Direccion");
				establecimiento.setPvdireccionref(-1);
			}
			boolean updateCom = DireccionAccesoBD.updateDireccion(establecimiento.getDireccionCom());
			if(!updateCom){
				TusPromos.lw.writeStringLog(tag+" updateEstablecimiento ", "No se ha podido actualizar Com Direccion");
				establecimiento.setComdireccionref(-1);
			}
			// Every column is rewritten from the object, so any field left null on the object
			// stores null over the previous value.
			SQLiteDatabase db = TusPromos.manejadorBD.getWritableDatabase(); 
			ContentValues values = new ContentValues();
			values.put("comcodigo", establecimiento.getComcodigo());
			values.put("comnombre", establecimiento.getComnombre());
			values.put("comdescripcion", establecimiento.getComdescripcion());
			values.put("comemail", establecimiento.getComemail());
			values.put("comtelefono", establecimiento.getComtelefono());
			values.put("comweb", establecimiento.getComweb());
			values.put("comlogo", establecimiento.getComlogo());
			values.put("comlogolocal", establecimiento.getComlogolocal());
			values.put("comdireccion", establecimiento.getComdireccionref());
			values.put("pvcodigo", establecimiento.getPvcodigo());
			values.put("pvnombre", establecimiento.getPvnombre());
			values.put("pvdescripcion", establecimiento.getPvdescripcion());
			values.put("pvemail", establecimiento.getPvemail());
			values.put("pvtelefono", establecimiento.getPvtelefono());
			values.put("pvweb", establecimiento.getPvweb());
			values.put("pvlogo", establecimiento.getPvlogo());
			values.put("pvlogolocal", establecimiento.getPvlogolocal());
			values.put("pvhorario", establecimiento.getPvhorario());
			values.put("pvhorarioatencion", establecimiento.getPvhorarioatencion());
			values.put("pvlatitud", establecimiento.getPvlatitud());
			values.put("pvlongitud", establecimiento.getPvlongitud());
			values.put("pvdireccion", establecimiento.getPvdireccionref());
			values.put("pvfechamodif", establecimiento.getPvfechamodif());
			values.put("comfechamodif", establecimiento.getComfechamodif());
			values.put("tablon", establecimiento.getTablon());
			values.put("catalogo", establecimiento.getCatalogo());
			values.put("comestado", establecimiento.getComestado());
			values.put("pvestado", establecimiento.getPvestado());
			values.put("escaparate", establecimiento.getEscaparate());
			values.put("notif_promo", establecimiento.getNotif_promo());
			values.put("notif_cartilla" 	, establecimiento.getNotif_cartilla());
			values.put("notif_tablon" 	, establecimiento.getNotif_tablon());
			values.put("notif_catalogo" 	, establecimiento.getNotif_catalogo());
			values.put("notif_multimedia" , establecimiento.getNotif_multimedia());
			values.put("notif_noticias" 	, establecimiento.getNotif_noticias());
			values.put("notif_encuestas" 	, establecimiento.getNotif_encuestas());
			
			// actualizamos la fila del comercio y punto de venta
			res = db.update("comercio", values, "comcodigo = '"+escapar(establecimiento.getComcodigo()) +"' and pvcodigo = '"+escapar(establecimiento.getPvcodigo())+"'", null );
			// actualizamos SIEMPRE el registro del dispositivoPuntoVenta
			DispositivoPuntoVentaAccesoBD.updateDispositivoPuntoVenta(getIdFromPuntoVentaCodigo(establecimiento.getPvcodigo()),1);
			
			//descargamos la imagen
			if(res> 0
					&&establecimiento.getPvlogo()!=null 
					&& establecimiento.getPvlogo().length()>0) {
				
				// The logo download starts only when a row was updated and pvlogo is non-empty,
				// and the object's id names the target. executeOnExecutor with
				// THREAD_POOL_EXECUTOR exists from API 11, so older versions fall back to plain
				// execute().
				if (Build.VERSION.SDK_INT >= 11) new DownloadFileToDevice(establecimiento.getPvlogo(), Integer.toString(establecimiento.getId()), "image")
					  .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				else new DownloadFileToDevice(establecimiento.getPvlogo(), Integer.toString(establecimiento.getId()), "image").execute();
			}
			// close the database
			db.close();
		} catch (Exception e) {
			// res keeps its value through the catch, so an exception after the row update, such as
			// while starting the download, still lets the method return true.
			TusPromos.lw.writeExceptionLog(tag, e);
			TusPromos.manejadorBD.close();
		}
		// Turns the row count into the result: 0 rows, or an exception before the update ran,
		// gives false.
		if(res>0){
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Listar todos los establecimientos sin filtro de ningun tipo.
	 * 
	 * @return lista con todos los establecimientos.
	 */
	public static List<Establecimiento> listarEstablecimientos() {
		// Returns every comercio row as an Establecimiento with its addresses and follow data
		// attached. On failure it returns the rows built before the exception, possibly none; the
		// list itself is never null.
		List<Establecimiento> ests = new ArrayList<Establecimiento>();
		Cursor c = null;
		try {
			// The same readable database is passed to findDireccion and findDispositivoPuntoVenta
			// so those lookups run while the cursor is open, before the single close at the end.
			SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase(); 
			String sql = "select * from comercio;";
			c = db.rawQuery(sql, null);
			if (c.moveToFirst()){
				do {
					Establecimiento est = new Establecimiento();
					// Columns are read by position from select *. Id is at 0, business fields at 1
					// to 9, point-of-sale fields at 10 to 22, the two dates at 23 and 24, then
					// tablon, catalogo, the two estado columns and escaparate, and the seven
					// notif_ columns at 30 to 36.
					est.setId(c.getInt(0));
					est.setComcodigo(c.getString(1));
					est.setComnombre(c.getString(2));
					est.setComdescripcion(c.getString(3));
					est.setComemail(c.getString(4));
					est.setComtelefono(c.getString(5));
					est.setComweb(c.getString(6));
					est.setComlogo(c.getString(7));
					est.setComlogolocal(c.getString(8));
					est.setComdireccionref(c.getInt(9));
					est.setPvcodigo(c.getString(10));
					est.setPvnombre(c.getString(11));
					est.setPvdescripcion(c.getString(12));
					est.setPvemail(c.getString(13));
					est.setPvtelefono(c.getString(14));
					est.setPvweb(c.getString(15));
					est.setPvlogo(c.getString(16));
					est.setPvlogolocal(c.getString(17));
					est.setPvhorario(c.getString(18));
					est.setPvhorarioatencion(c.getString(19));
					est.setPvlatitud(c.getString(20));
					est.setPvlongitud(c.getString(21));
					est.setPvdireccionref(c.getInt(22));
					est.setPvfechamodif(c.getString(23));
					est.setComfechamodif(c.getString(24));
					est.setTablon(c.getString(25));
					est.setCatalogo(c.getString(26));
					est.setComestado(c.getInt(27));
					est.setPvestado(c.getInt(28));
					est.setEscaparate(c.getString(29));
					est.setNotif_promo(c.getInt(30));
					est.setNotif_cartilla(c.getInt(31));
					est.setNotif_tablon(c.getInt(32));
					est.setNotif_catalogo(c.getInt(33));
					est.setNotif_multimedia(c.getInt(34));
					est.setNotif_noticias(c.getInt(35));
					est.setNotif_encuestas(c.getInt(36));
					//buscamos las direcciones de comercio y punto de venta
					if(est.getComdireccionref()!=-1){
						Direccion dir = DireccionAccesoBD.findDireccion(db, est.getComdireccionref());
						if(dir!=null){
							est.setDireccionCom(dir);
							// The postal code is an int in Direccion and becomes text here; for
							// example, 28001 gives "28001".
							est.setComcp(Integer.toString(dir.getCp()));
							est.setComdireccion(dir.getDireccion());
							est.setCompais(dir.getPais());
							
							// Province and municipality codes come from the Direccion's nested
							// objects. An exception here ends the whole listing through the catch
							// below.
							est.setComcodprovincia(dir.getProvincia().getCodigo());
							est.setComcodmunicipio(dir.getMunicipio().getCodigo());
						}
					}
					if(est.getPvdireccionref()!=-1){
						Direccion dir = DireccionAccesoBD.findDireccion(db, est.getPvdireccionref());
						if(dir!=null){
							est.setDireccionPV(dir);
							est.setPvcp(Integer.toString(dir.getCp()));
							est.setPvdireccion(dir.getDireccion());
							est.setPvpais(dir.getPais());
							
							est.setPvcodprovincia(dir.getProvincia().getCodigo());
							est.setPvcodmunicipio(dir.getMunicipio().getCodigo());
						}
					}
					// DispositivoPuntoVenta
					DispositivoPuntoVenta dpv = DispositivoPuntoVentaAccesoBD.findDispositivoPuntoVenta(db, est.getId());
					// Without a device record, the siguiendo, favorito and date fields keep the
					// defaults of a new Establecimiento.
					if(dpv!=null){
						est.setSiguiendo(dpv.getSeguidor());
						est.setFavorito(dpv.getFavorito());
						est.setSegfechamodif(dpv.getFechamodif());
					}
					
					ests.add(est);
				} while (c.moveToNext());
			}
			// Closed here only on the success path; on an exception the catch closes the cursor
			// and the shared helper instead.
			c.close();
			db.close();
		} catch (Exception e) {
			TusPromos.lw.writeExceptionLog(tag, e);
			if (c != null) c.close();
			TusPromos.manejadorBD.close();
		}
		return ests;
	}
	/**
	 * Listar los establecimientos activos que se estan siguiendo.
	 * 
	 * @return lista con los establecimientos.
	 */
	public static List<Establecimiento> listarEstablecimientosActivos(ArrayList<Establecimiento> establecimientos) {
		// Returns active rows, those with comestado and pvestado both 1, whose device record marks
		// them as followed. If anything throws, the list passed in is returned instead of the
		// partial result.
		List<Establecimiento> ests = new ArrayList<Establecimiento>();
		Cursor c = null;
		try {
			SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase(); 
			// The state filter is done in SQL. The follow filter is applied in Java after the
			// device lookup because seguidor is read from the DispositivoPuntoVenta record.
			String sql = "select * from comercio where comestado = 1 and pvestado = 1;";
			c = db.rawQuery(sql, null);
			if (c.moveToFirst()){
				do {
					Establecimiento est = new Establecimiento();
					est.setId(c.getInt(0));
					est.setComcodigo(c.getString(1));
					est.setComnombre(c.getString(2));
					est.setComdescripcion(c.getString(3));
					est.setComemail(c.getString(4));
					est.setComtelefono(c.getString(5));
					est.setComweb(c.getString(6));
					est.setComlogo(c.getString(7));
					est.setComlogolocal(c.getString(8));
					est.setComdireccionref(c.getInt(9));
					est.setPvcodigo(c.getString(10));
					est.setPvnombre(c.getString(11));
					est.setPvdescripcion(c.getString(12));
					est.setPvemail(c.getString(13));
					est.setPvtelefono(c.getString(14));
					est.setPvweb(c.getString(15));
					est.setPvlogo(c.getString(16));
					est.setPvlogolocal(c.getString(17));
					est.setPvhorario(c.getString(18));
					est.setPvhorarioatencion(c.getString(19));
					est.setPvlatitud(c.getString(20));
					est.setPvlongitud(c.getString(21));
					est.setPvdireccionref(c.getInt(22));
					est.setPvfechamodif(c.getString(23));
					est.setComfechamodif(c.getString(24));
					est.setTablon(c.getString(25));
					est.setCatalogo(c.getString(26));
					est.setComestado(c.getInt(27));
					est.setPvestado(c.getInt(28));
					est.setEscaparate(c.getString(29));
					
					est.setNotif_promo(c.getInt(30));
					est.setNotif_cartilla(c.getInt(31));
					est.setNotif_tablon(c.getInt(32));
					est.setNotif_catalogo(c.getInt(33));
					est.setNotif_multimedia(c.getInt(34));
					est.setNotif_noticias(c.getInt(35));
					est.setNotif_encuestas(c.getInt(36));
					
					//buscamos las direcciones de comercio y punto de venta
					if(est.getComdireccionref()!=-1){
						Direccion dir = DireccionAccesoBD.findDireccion(db, est.getComdireccionref());
						if(dir!=null){
							est.setDireccionCom(dir);
							est.setComcp(Integer.toString(dir.getCp()));
							est.setComdireccion(dir.getDireccion());
							est.setCompais(dir.getPais());
							est.setComcodprovincia(dir.getProvincia().getCodigo());
							est.setComcodmunicipio(dir.getMunicipio().getCodigo());
						}
					}
					if(est.getPvdireccionref()!=-1){
						Direccion dir = DireccionAccesoBD.findDireccion(db, est.getPvdireccionref());
						if(dir!=null){
							est.setDireccionPV(dir);
							est.setPvcp(Integer.toString(dir.getCp()));
							est.setPvdireccion(dir.getDireccion());
							est.setPvpais(dir.getPais());
							est.setPvcodprovincia(dir.getProvincia().getCodigo());
							est.setPvcodmunicipio(dir.getMunicipio().getCodigo());
						}
					}
					// DispositivoPuntoVenta
					DispositivoPuntoVenta dpv = DispositivoPuntoVentaAccesoBD.findDispositivoPuntoVenta(db, est.getId());
					if(dpv!=null){
						est.setSiguiendo(dpv.getSeguidor());
						est.setFavorito(dpv.getFavorito());
						est.setSegfechamodif(dpv.getFechamodif());
					}
					// solo añadimos los establecimientos que se siguen
					if(est.getSiguiendo()==1){
						ests.add(est);
					}
				} while (c.moveToNext());
			}
			c.close();
			db.close();
		} catch (Exception e) {
			TusPromos.lw.writeExceptionLog(tag, e);
			if (c != null)
				c.close();
			TusPromos.manejadorBD.close();
			// The argument replaces any partial result, so a caller that passes null gets null
			// back on failure.
			ests = establecimientos;
		}
		return ests;
	}
	
	public static Establecimiento getEstablecimientoFromPVCodigo(String pvcodigo) {
		// Returns the row with the given point-of-sale code, or null when the code is null, no row
		// matches or the read fails. If several rows share the code, each one is built in turn and
		// the last one read is returned.
		Establecimiento est = null;
		// A null code skips the database entirely and returns null.
		if(pvcodigo!=null){
			Cursor c = null;
			try {
				SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase(); 
				String sql = "select * from comercio where pvcodigo = ?;";
				// The code is bound as a query argument, so it needs none of the quote escaping
				// used in the update and delete where clauses.
				c = db.rawQuery(sql, new String[] {pvcodigo});
				if (c.moveToFirst()){
					do {
						est = new Establecimiento();
						est.setId(c.getInt(0));
						est.setComcodigo(c.getString(1));
						est.setComnombre(c.getString(2));
						est.setComdescripcion(c.getString(3));
						est.setComemail(c.getString(4));
						est.setComtelefono(c.getString(5));
						est.setComweb(c.getString(6));
						est.setComlogo(c.getString(7));
						est.setComlogolocal(c.getString(8));
						est.setComdireccionref(c.getInt(9));
						est.setPvcodigo(c.getString(10));
						est.setPvnombre(c.getString(11));
						est.setPvdescripcion(c.getString(12));
						est.setPvemail(c.getString(13));
						est.setPvtelefono(c.getString(14));
						est.setPvweb(c.getString(15));
						est.setPvlogo(c.getString(16));
						est.setPvlogolocal(c.getString(17));
						est.setPvhorario(c.getString(18));
						est.setPvhorarioatencion(c.getString(19));
						est.setPvlatitud(c.getString(20));
						est.setPvlongitud(c.getString(21));
						est.setPvdireccionref(c.getInt(22));
						est.setPvfechamodif(c.getString(23));
						est.setComfechamodif(c.getString(24));
						est.setTablon(c.getString(25));
						est.setCatalogo(c.getString(26));
						est.setComestado(c.getInt(27));
						est.setPvestado(c.getInt(28));
						est.setEscaparate(c.getString(29));
						
						est.setNotif_promo(c.getInt(30));
						est.setNotif_cartilla(c.getInt(31));
						est.setNotif_tablon(c.getInt(32));
						est.setNotif_catalogo(c.getInt(33));
						est.setNotif_multimedia(c.getInt(34));
						est.setNotif_noticias(c.getInt(35));
						est.setNotif_encuestas(c.getInt(36));
						
						//buscamos las direcciones de comercio y punto de venta
						if(est.getComdireccionref()!=-1){
							Direccion dir = DireccionAccesoBD.findDireccion(db, est.getComdireccionref());
							if(dir!=null){
								est.setDireccionCom(dir);
								est.setComcp(Integer.toString(dir.getCp()));
								est.setComdireccion(dir.getDireccion());
								est.setCompais(dir.getPais());
								est.setComcodprovincia(dir.getProvincia().getCodigo());
								est.setComcodmunicipio(dir.getMunicipio().getCodigo());
							}
						}
						if(est.getPvdireccionref()!=-1){
							Direccion dir = DireccionAccesoBD.findDireccion(db, est.getPvdireccionref());
							if(dir!=null){
								est.setDireccionPV(dir);
								est.setPvcp(Integer.toString(dir.getCp()));
								est.setPvdireccion(dir.getDireccion());
								est.setPvpais(dir.getPais());
								est.setPvcodprovincia(dir.getProvincia().getCodigo());
								est.setPvcodmunicipio(dir.getMunicipio().getCodigo());
							}
						}
						// DispositivoPuntoVenta
						DispositivoPuntoVenta dpv = DispositivoPuntoVentaAccesoBD.findDispositivoPuntoVenta(db, est.getId());
						// Without a device record the follow fields keep their defaults.
						if(dpv!=null){
							est.setSiguiendo(dpv.getSeguidor());
							est.setFavorito(dpv.getFavorito());
							est.setSegfechamodif(dpv.getFechamodif());
						}
	
					} while (c.moveToNext());
				}
				c.close();
				// Both the cursor and the shared database are closed before the result is
				// returned.
				db.close();
			} catch (Exception e) {
				TusPromos.lw.writeExceptionLog(tag, e);
				if (c != null)
					c.close();
				TusPromos.manejadorBD.close();
			}
		}
		return est;
	}

	public static Establecimiento getEstablecimientoFromComercioId(int id) {
		// Same mapping as getEstablecimientoFromPVCodigo but keyed by the comercio id; it opens
		// and closes the shared database itself and returns null when no row matches or the read
		// fails.
		Establecimiento est = null;
		Cursor c = null;
		try {
			SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase(); 
			String sql = "select * from comercio where id = ?;";
			// rawQuery takes only string arguments, so the id is passed as text, for example 42 as
			// "42".
			c = db.rawQuery(sql, new String[] {Integer.toString(id)});
			if (c.moveToFirst()){
				do {
					est = new Establecimiento();
					est.setId(c.getInt(0));
					est.setComcodigo(c.getString(1));
					est.setComnombre(c.getString(2));
					est.setComdescripcion(c.getString(3));
					est.setComemail(c.getString(4));
					est.setComtelefono(c.getString(5));
					est.setComweb(c.getString(6));
					est.setComlogo(c.getString(7));
					est.setComlogolocal(c.getString(8));
					est.setComdireccionref(c.getInt(9));
					est.setPvcodigo(c.getString(10));
					est.setPvnombre(c.getString(11));
					est.setPvdescripcion(c.getString(12));
					est.setPvemail(c.getString(13));
					est.setPvtelefono(c.getString(14));
					est.setPvweb(c.getString(15));
					est.setPvlogo(c.getString(16));
					est.setPvlogolocal(c.getString(17));
					est.setPvhorario(c.getString(18));
					est.setPvhorarioatencion(c.getString(19));
					est.setPvlatitud(c.getString(20));
					est.setPvlongitud(c.getString(21));
					est.setPvdireccionref(c.getInt(22));
					est.setPvfechamodif(c.getString(23));
					est.setComfechamodif(c.getString(24));
					est.setTablon(c.getString(25));
					est.setCatalogo(c.getString(26));
					est.setComestado(c.getInt(27));
					est.setPvestado(c.getInt(28));
					est.setEscaparate(c.getString(29));
					
					est.setNotif_promo(c.getInt(30));
					est.setNotif_cartilla(c.getInt(31));
					est.setNotif_tablon(c.getInt(32));
					est.setNotif_catalogo(c.getInt(33));
					est.setNotif_multimedia(c.getInt(34));
					est.setNotif_noticias(c.getInt(35));
					est.setNotif_encuestas(c.getInt(36));
					//buscamos las direcciones de comercio y punto de venta
					if(est.getComdireccionref()!=-1){
						Direccion dir = DireccionAccesoBD.findDireccion(db, est.getComdireccionref());
						if(dir!=null){
							est.setDireccionCom(dir);
							est.setComcp(Integer.toString(dir.getCp()));
							est.setComdireccion(dir.getDireccion());
							est.setCompais(dir.getPais());
							est.setComcodprovincia(dir.getProvincia().getCodigo());
							est.setComcodmunicipio(dir.getMunicipio().getCodigo());
						}
					}
					if(est.getPvdireccionref()!=-1){
						Direccion dir = DireccionAccesoBD.findDireccion(db, est.getPvdireccionref());
						if(dir!=null){
							est.setDireccionPV(dir);
							est.setPvcp(Integer.toString(dir.getCp()));
							est.setPvdireccion(dir.getDireccion());
							est.setPvpais(dir.getPais());
							est.setPvcodprovincia(dir.getProvincia().getCodigo());
							est.setPvcodmunicipio(dir.getMunicipio().getCodigo());
						}
					}
					// DispositivoPuntoVenta
					DispositivoPuntoVenta dpv = DispositivoPuntoVentaAccesoBD.findDispositivoPuntoVenta(db, est.getId());
					if(dpv!=null){
						est.setSiguiendo(dpv.getSeguidor());
						est.setFavorito(dpv.getFavorito());
						est.setSegfechamodif(dpv.getFechamodif());
					}
				} while (c.moveToNext());
			}
			c.close();
			db.close();
		} catch (Exception e) {
			TusPromos.lw.writeExceptionLog(tag, e);
			if (c != null)
				c.close();
			TusPromos.manejadorBD.close();
		}
		return est;
	}
	
	public static Establecimiento getEstablecimientoFromComercioId(SQLiteDatabase db, int id) {
		// Variant for callers that already hold an open database. It closes only its cursor and
		// leaves db open for the caller, but on an exception it still closes the shared
		// TusPromos.manejadorBD helper.
		Establecimiento est = null;
		Cursor c = null;
		try {
			String sql = "select * from comercio where id = ?;";
			c = db.rawQuery(sql, new String[] {Integer.toString(id)});
			if (c.moveToFirst()){
				do {
					est = new Establecimiento();
					est.setId(c.getInt(0));
					est.setComcodigo(c.getString(1));
					est.setComnombre(c.getString(2));
					est.setComdescripcion(c.getString(3));
					est.setComemail(c.getString(4));
					est.setComtelefono(c.getString(5));
					est.setComweb(c.getString(6));
					est.setComlogo(c.getString(7));
					est.setComlogolocal(c.getString(8));
					est.setComdireccionref(c.getInt(9));
					est.setPvcodigo(c.getString(10));
					est.setPvnombre(c.getString(11));
					est.setPvdescripcion(c.getString(12));
					est.setPvemail(c.getString(13));
					est.setPvtelefono(c.getString(14));
					est.setPvweb(c.getString(15));
					est.setPvlogo(c.getString(16));
					est.setPvlogolocal(c.getString(17));
					est.setPvhorario(c.getString(18));
					est.setPvhorarioatencion(c.getString(19));
					est.setPvlatitud(c.getString(20));
					est.setPvlongitud(c.getString(21));
					est.setPvdireccionref(c.getInt(22));
					est.setPvfechamodif(c.getString(23));
					est.setComfechamodif(c.getString(24));
					est.setTablon(c.getString(25));
					est.setCatalogo(c.getString(26));
					est.setComestado(c.getInt(27));
					est.setPvestado(c.getInt(28));
					est.setEscaparate(c.getString(29));
					
					est.setNotif_promo(c.getInt(30));
					est.setNotif_cartilla(c.getInt(31));
					est.setNotif_tablon(c.getInt(32));
					est.setNotif_catalogo(c.getInt(33));
					est.setNotif_multimedia(c.getInt(34));
					est.setNotif_noticias(c.getInt(35));
					est.setNotif_encuestas(c.getInt(36));
					
					
					//buscamos las direcciones de comercio y punto de venta
					if(est.getComdireccionref()!=-1){
						Direccion dir = DireccionAccesoBD.findDireccion(db, est.getComdireccionref());
						if(dir!=null){
							est.setDireccionCom(dir);
							est.setComcp(Integer.toString(dir.getCp()));
							est.setComdireccion(dir.getDireccion());
							est.setCompais(dir.getPais());
							est.setComcodprovincia(dir.getProvincia().getCodigo());
							est.setComcodmunicipio(dir.getMunicipio().getCodigo());
						}
					}
					if(est.getPvdireccionref()!=-1){
						Direccion dir = DireccionAccesoBD.findDireccion(db, est.getPvdireccionref());
						if(dir!=null){
							est.setDireccionPV(dir);
							est.setPvcp(Integer.toString(dir.getCp()));
							est.setPvdireccion(dir.getDireccion());
							est.setPvpais(dir.getPais());
							est.setPvcodprovincia(dir.getProvincia().getCodigo());
							est.setPvcodmunicipio(dir.getMunicipio().getCodigo());
						}
					}
					// DispositivoPuntoVenta
					DispositivoPuntoVenta dpv = DispositivoPuntoVentaAccesoBD.findDispositivoPuntoVenta(db, est.getId());
					if(dpv!=null){
						est.setSiguiendo(dpv.getSeguidor());
						est.setFavorito(dpv.getFavorito());
						est.setSegfechamodif(dpv.getFechamodif());
					}
				} while (c.moveToNext());
			}
			// db is not closed here; it stays with the caller that passed it in.
			c.close();
		} catch (Exception e) {
			TusPromos.lw.writeExceptionLog(tag, e);
			if (c != null)
				c.close();
			TusPromos.manejadorBD.close();
		}
		return est;
	}
	
	/**
	 * Buscar si existe el establecimiento dado.
	 * 
	 * @param comcodigo
	 *            codigo del comercio.
	 * @param pvcodigo
	 *            codigo del punto de venta.
	 * @return int con el numero de establecimientos.
	 */
	public static int existEstablecimiento(String comcodigo,
			String pvcodigo) {
		// Counts rows that have both codes; insertarEstablecimiento treats any value above 0 as an
		// existing row. The result is whatever AccesoBD.listarEntero yields for this single-value
		// query.
		String[] param = {comcodigo, pvcodigo};
		String sql = "select count(id) from comercio where comcodigo = ? and pvcodigo = ? ;";
		return AccesoBD.listarEntero(param, sql);
	}

	/**
	 * Borrar un establecimiento existente. Se borran tambien sus direcciones de comercio y PV, y su DispositivoPuntoVenta
	 * @param establecimiento
	 */
	public static int borrarEstablecimiento(Establecimiento establecimiento) {
		// Address ids are read before the delete because they are stored only in the comercio row.
		// Returns the count from deleteEstablecimiento. The storage folder, both addresses and the
		// device record are removed only when that count is non-zero, and failures in those steps
		// are only logged.
		List<Integer> direcc = findDireccionesEstablecimiento(establecimiento.getComcodigo(), establecimiento.getPvcodigo());
		// borrado del establecimiento de la BD
		int delete = deleteEstablecimiento(establecimiento.getComcodigo(), establecimiento.getPvcodigo());
		if(delete==0){
			TusPromos.lw.writeStringLog(tag, "No se ha podido borrar establecimiento existente "+establecimiento.getPvcodigo());
		} else {
			// Borramos de la memoria del movil la carpeta correspondiente al esablecimiento
			File f = new File(TusPromos.lw.getExternalStorage().getAbsolutePath()+"/"+establecimiento.getId()+"/");
			// solo se loguea el error, no es un error vital para la ejecucion del programa.
			if(TusPromos.ut.deleteAllDataFromDir(f)==1){
				// The folder is the object's id under external storage. A return of 1 from
				// deleteAllDataFromDir is the only value logged as a failure, and the deletion
				// carries on either way.
				TusPromos.lw.writeStringLog(tag, "No se ha podido borrar FOLDER establecimiento existente "+establecimiento.getPvcodigo()
						);
			}
			// Index 0 is the business address and index 1 the point-of-sale address, the order in
			// which findDireccionesEstablecimiento adds them.
			int comDirecc = DireccionAccesoBD.deleteDireccion(direcc.get(0));
			int pvDirecc = DireccionAccesoBD.deleteDireccion(direcc.get(1));
			if(comDirecc==0 || pvDirecc==0){
				TusPromos.lw.writeStringLog(tag, "No se ha podido borrar la direccion del establecimiento "+establecimiento.getPvcodigo()+". comDirecc = "+comDirecc+" pvDirecc = "+pvDirecc);
			}
			// borramos el DispositivoPuntoVenta
			int disp = DispositivoPuntoVentaAccesoBD.deleteDispositivoPuntoVenta(establecimiento.getId());
			// The device record is deleted by the object's id, so the object must carry the id of
			// the row that was just deleted.
			if(disp==0){
				TusPromos.lw.writeStringLog(tag, "No se ha podido borrar DispositivoPuntoVenta existente "+establecimiento.getPvcodigo());
			}
		}
		return delete;
	}
	 /**
	  * borra un Establecimiento de la base de datos
	  * @param comcodigo
	  * @param pvcodigo
	  */
	private static int deleteEstablecimiento(String comcodigo,
			String pvcodigo) {
		// Builds a literal where clause for AccesoBD.delete. Each code is passed through escapar
		// and wrapped in single quotes, so a code O'Neil ends up as 'O''Neil'.
		String sql = "comcodigo = '" +escapar(comcodigo) + "' and pvcodigo = '" +escapar(pvcodigo) +"'";
		return AccesoBD.delete("comercio", sql);
	}

	// escapa las comillas simples de un valor para usarlo en una clausula where
	private static String escapar(String valor) {
		// String.valueOf turns null into the text "null", and each single quote is doubled; for
		// example, ab'c gives ab''c.
		return String.valueOf(valor).replace("'", "''");
	}

	/**
	 * Metodo que busca la lista de id's de direcciones del establecimiento dado
	 * 
	 * @param comcodigo
	 *            codigo del comercio.
	 * @param pvcodigo
	 *            codigo del punto de venta.
	 * @return lista con los id's de las direcciones. La posicion 0 es la del comercio y la 1 la del PV
	 */
	public static List<Integer> findDireccionesEstablecimiento(String comcodigo, String pvcodigo) {
		// Each matching row adds two ids, business then point of sale, so one match gives
		// [comdireccion, pvdireccion] and no match gives an empty list. A -1 entry means that row
		// had no address stored. On failure the ids collected so far are returned.
		List<Integer> respuestas = new ArrayList<Integer>();
		Cursor c = null;
		try {
			SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
			String sql = "select comdireccion, pvdireccion from comercio where comcodigo = ? and pvcodigo = ?" ;
			c = db.rawQuery(sql, new String[] {comcodigo, pvcodigo});
			if (c.moveToFirst()) {
				do {
					respuestas.add(c.getInt(0));
					respuestas.add(c.getInt(1));
				} while (c.moveToNext());
			}
			//close the cursor
			c.close();
			db.close();
		} catch (Exception e) {
			TusPromos.lw.writeExceptionLog(tag, e);
			if (c != null)
				c.close();
			TusPromos.manejadorBD.close();
		}
		return respuestas;
	}
	
	public static int getIdFromPuntoVentaCodigo(String pvcodigo){
		// Returns the comercio id for a point-of-sale code through AccesoBD.listarEntero;
		// updateEstablecimiento uses it to pick the device record to update.
		String sql = "select id from comercio where pvcodigo = ? ;" ;
		String[] param = {pvcodigo};
		return AccesoBD.listarEntero(param, sql);
	}
	
	public static String getCatalogoFromPuntoVentaCodigo(String pvcodigo){
		// Reads the catalogo column for the point-of-sale code as a single string through
		// AccesoBD.listarString.
		String sql = "select catalogo from comercio where pvcodigo = ? ;" ;
		String[] param = {pvcodigo};
		return AccesoBD.listarString(param, sql);
	}
	
	public static String getTablonFromPuntoVentaCodigo(String pvcodigo){
		// Reads the tablon column for the point-of-sale code, using the same single-string query
		// pattern as the catalogo lookup above.
		String sql = "select tablon from comercio where pvcodigo = ? ;" ;
		String[] param = {pvcodigo};
		return AccesoBD.listarString(param, sql);
	}
}
