/*
 * Stores Direccion objects in the direccion table and rebuilds them with their municipio,
 * provincia and parroquia resolved through the other access classes. Writes open and close their
 * own writable database. findDireccion uses the caller's handle, reopens a readable one only if
 * that handle has been closed, and leaves it open.
 */
package es.zentevia.los100primeros_lib.bd;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.localizacion.Direccion;

public class DireccionAccesoBD {
	private static final String tag = DireccionAccesoBD.class.getName();

	public static int insertarDireccion(Direccion direccion){
		int res = -1;
		
		try{
			SQLiteDatabase db = TusPromos.manejadorBD.getWritableDatabase();
			ContentValues values = new ContentValues();
			// Only the municipio's id is stored; the full municipio is looked up again in
			// findDireccion.
			values.put("municipio", direccion.getMunicipio().getId());
			values.put("direccion", direccion.getDireccion());
			values.put("cp", direccion.getCp());
			values.put("pais", direccion.getPais());
			res = (int) db.insert("direccion", null, values);
			db.close();
		}catch(Exception e){
			TusPromos.lw.writeExceptionLog(tag + " insertarDireccion ", e);
			TusPromos.manejadorBD.close();
		}
		
		return res;
	}
	
	public static boolean updateDireccion(Direccion direccion){
		int res = 0;
		// A null direccion or any exception leaves res at 0, so the method returns false; true
		// means at least one row with that id changed.
		if(direccion != null){
			try{
				SQLiteDatabase db = TusPromos.manejadorBD.getWritableDatabase();
				ContentValues values = new ContentValues();
				values.put("municipio", direccion.getMunicipio().getId());
				values.put("direccion", direccion.getDireccion());
				values.put("cp", direccion.getCp());
				values.put("pais", direccion.getPais());
				res = db.update("direccion", values, "id = " + direccion.getId(), null);
				db.close();
			}catch(Exception e){
				TusPromos.lw.writeExceptionLog(tag, e);
				TusPromos.manejadorBD.close();
			}
		}
		return res > 0;
	}
	
	public static int deleteDireccion(int id){
		int res = 0;
		res = AccesoBD.delete("direccion", "id = " + id);
		return res;
	}
	
	public static Direccion findDireccion(SQLiteDatabase db, int id){
		Direccion dir = null;
		Cursor c = null;
		
		try{
			if(!db.isOpen()){
				db = TusPromos.manejadorBD.getReadableDatabase();
			}	
			
			c = db.rawQuery("select * from direccion where id = ?", new String[]{ Integer.toString(id)});
			
			if (c.moveToFirst()) {
				do {
					// The last matching row wins. Related objects are fetched on the same db, and
					// provincia is taken from the municipio just loaded, so that lookup must come
					// first.
					dir = new Direccion();
					dir.setId(c.getInt(0));
					dir.setIdmunicipio(c.getInt(1));
					dir.setDireccion(c.getString(2));
					dir.setCp(c.getInt(3));
					dir.setPais(c.getString(4));
					dir.setMunicipio(MunicipioAccesoBD.findMunicipioId(db, dir.getIdmunicipio()));
					dir.setProvincia(ProvinciaAccesoBD.findProvinciaId(db, dir.getMunicipio().getProvincia()));
					dir.setParroquia(ParroquiaAccesoBD.findParroquiaId(db, dir.getIdparroquia()));
				} while (c.moveToNext());
			}
			
			c.close();
		}catch(Exception e){
			TusPromos.lw.writeExceptionLog(tag, e);
			if(c != null){
				c.close();
			}
		}
		
		return dir;
	}

}
