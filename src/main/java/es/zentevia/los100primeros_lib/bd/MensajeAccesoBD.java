/*
 * Persists Mensaje objects in the mensaje table and answers queries about them. insertarMensaje
 * first counts rows with the same codigo through AccesoBD, which opens and closes its own
 * connection, and only then opens a writable one. It skips any codigo already present. The read
 * methods list all messages, directed messages or read messages. estado 1 marks a message read and
 * 0 unread, and updateEstadoMsj, listarMensajesLeidos and getMensajesNoLeidos all rely on this.
 */
package es.zentevia.los100primeros_lib.bd;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.mensajes.Mensaje;

import java.util.ArrayList;
import java.util.List;

public class MensajeAccesoBD {
	private static final String tag = MensajeAccesoBD.class.getName();

	public static int insertarMensaje(Mensaje msj){
		int res = -1;
		try{
			int countEst = existMensaje(msj.getCodigo());
			// A codigo already present returns -1 without writing. A failed count reads as 0 and
			// lets the insert go ahead.
			if(countEst <= 0){
				SQLiteDatabase db = TusPromos.manejadorBD.getWritableDatabase();
				ContentValues values = new ContentValues();
				values.put("codigo", msj.getCodigo());
				values.put("titulo", msj.getTitulo());
				values.put("texto", msj.getTexto());
				values.put("fecha_envio", msj.getFecha_envio());
				values.put("estado", msj.getEstado());
				values.put("tipo", msj.getTipo());
				values.put("pvcodigo", msj.getPvcodigo());
				values.put("codprom", msj.getCodprom());
				values.put("codrec", msj.getCodrec());
				values.put("codped", msj.getCodped());				
				res = (int) db.insert("mensaje", null, values);
				db.close();
			}
		}catch(Exception e){
			TusPromos.lw.writeExceptionLog(tag + " insertarEstablecimiento ", e);
			TusPromos.manejadorBD.close();
		}
		return res;
	}
	
	public static List<Mensaje> listarMensajes(){
		List<Mensaje> msjs = new ArrayList<Mensaje>();
		Cursor c = null;
		try{
			SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
			// Newest first by id; columns 0 to 10 map in table order onto the Mensaje setters.
			String query = "select * from mensaje order by id desc;";
			c = db.rawQuery(query, null);
			
			if(c.moveToFirst()){
				do{
					Mensaje msj = new Mensaje();
					msj.setId(c.getInt(0));
					msj.setCodigo(c.getString(1));
					msj.setTitulo(c.getString(2));
					msj.setTexto(c.getString(3));
					msj.setFecha_envio(c.getString(4));
					msj.setEstado(c.getInt(5));
					msj.setTipo(c.getString(6));
					msj.setPvcodigo(c.getString(7));
					msj.setCodprom(c.getString(8));
					msj.setCodrec(c.getString(9));
					msj.setCodped(c.getString(10));
					msjs.add(msj);
				}while(c.moveToNext());
			}
			c.close();
			db.close();
		}catch(Exception e){
			TusPromos.lw.writeExceptionLog(tag, e);
			if (c != null)
				c.close();
			TusPromos.manejadorBD.close();
		}
		return msjs;
	}
	
	public static List<Mensaje> listarMensajesDirigidos(){
		List<Mensaje> msjs = new ArrayList<Mensaje>();
		Cursor c = null;
		try{
			SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
			// Same mapping as listarMensajes, limited to rows whose tipo is the literal
			// MSJ_DIRIGIDO.
			String query = "select * from mensaje where tipo = 'MSJ_DIRIGIDO' order by id desc;";
			c = db.rawQuery(query, null);
			
			if(c.moveToFirst()){
				do{
					Mensaje msj = new Mensaje();
					msj.setId(c.getInt(0));
					msj.setCodigo(c.getString(1));
					msj.setTitulo(c.getString(2));
					msj.setTexto(c.getString(3));
					msj.setFecha_envio(c.getString(4));
					msj.setEstado(c.getInt(5));
					msj.setTipo(c.getString(6));
					msj.setPvcodigo(c.getString(7));
					msj.setCodprom(c.getString(8));
					msj.setCodrec(c.getString(9));
					msj.setCodped(c.getString(10));
					msjs.add(msj);
				}while(c.moveToNext());
			}
			c.close();
			db.close();
		}catch(Exception e){
			TusPromos.lw.writeExceptionLog(tag, e);
			if (c != null)
				c.close();
			TusPromos.manejadorBD.close();
		}
		return msjs;
	}
	
	public static List<Mensaje> listarMensajesLeidos(){
		List<Mensaje> msjs = new ArrayList<Mensaje>();
		Cursor c = null;
		try{
			SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
			// There is no order by here, so the order of read messages is left to SQLite.
			String query = "select * from mensaje where estado = 1;";
			c = db.rawQuery(query, null);
			
			if(c.moveToFirst()){
				do{
					Mensaje msj = new Mensaje();
					msj.setId(c.getInt(0));
					msj.setCodigo(c.getString(1));
					msj.setTitulo(c.getString(2));
					msj.setTexto(c.getString(3));
					msj.setFecha_envio(c.getString(4));
					msj.setEstado(c.getInt(5));
					msj.setTipo(c.getString(6));
					msj.setPvcodigo(c.getString(7));
					msj.setCodprom(c.getString(8));
					msj.setCodrec(c.getString(9));
					msj.setCodped(c.getString(10));
					msjs.add(msj);
				}while(c.moveToNext());
			}
			c.close();
			db.close();
		}catch(Exception e){
			TusPromos.lw.writeExceptionLog(tag, e);
			if (c != null)
				c.close();
			TusPromos.manejadorBD.close();
		}
		return msjs;
	}
	
	public static int existMensaje(String id){
		int res = 0;

		// Returns the number of messages with this codigo; 0 also stands for a query error.
		String query = "select count(id) from mensaje where codigo = ? ;";
		String[] args = { id };

		res = AccesoBD.listarEntero(args, query);

		return res;
	}
	
	public static String getMensajesNoLeidos(){
		// The count comes back as text, for example "3", and is null if the query fails.
		String query = "select count(id) from mensaje where estado=0;";		
		return AccesoBD.listarString(null, query);
	}
	
	public static int borrarMensaje(String id){
		int delete = deleteMensaje(id);
		// Zero deleted rows covers both a missing codigo and a delete that failed inside
		// AccesoBD.delete, and either case is logged.
		if(delete == 0)
			TusPromos.lw.writeStringLog(tag, "No se ha podido borrar mensaje existente " + id);
		return delete;
	}
	
	private static int deleteMensaje(String id){
		// The code is escaped as an SQL literal since AccesoBD.delete takes no bind arguments
		String codigo = id != null ? DatabaseUtils.sqlEscapeString(id) : "'null'";
		return AccesoBD.delete("mensaje", "codigo = " + codigo);
	}
	
	public static void updateEstadoMsj(int idmsj){
		SQLiteDatabase db = TusPromos.manejadorBD.getWritableDatabase();
		ContentValues values = new ContentValues();
		// Setting estado to 1 moves the message into listarMensajesLeidos and out of the
		// getMensajesNoLeidos count. Exceptions are not caught.
		values.put("estado", (int)1);
		db.update("mensaje", values, "id = " + idmsj, null);        		
		db.close();
	}

}
