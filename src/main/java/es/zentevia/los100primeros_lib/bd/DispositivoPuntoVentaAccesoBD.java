/*
 * Stores rows of dispositivo_punto_venta, each tying a puntoventa code to seguidor, favorito and
 * fechamodif values. Every update, delete and lookup is keyed on the puntoventa column rather than
 * the row id. Writes open and close their own writable database, while findDispositivoPuntoVenta
 * uses the caller's handle and leaves it open.
 */
package es.zentevia.los100primeros_lib.bd;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.establecimientos.DispositivoPuntoVenta;

public class DispositivoPuntoVentaAccesoBD {
	private static final String tag = DispositivoPuntoVentaAccesoBD.class.getName();

	public static int insertarDispositivoPuntoVenta(DispositivoPuntoVenta dpv){
		int res = -1;
		try{
			SQLiteDatabase db = TusPromos.manejadorBD.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("puntoventa", dpv.getPunto_venta());
			values.put("seguidor", dpv.getSeguidor());
			values.put("favorito", dpv.getFavorito());
			values.put("fechamodif", dpv.getFechamodif());				
			res = (int) db.insert("dispositivo_punto_venta", null, values);
			db.close();
		}catch(Exception e){
			TusPromos.lw.writeExceptionLog(tag + " insertarDispositivoPuntoVenta ", e);
			TusPromos.manejadorBD.close();
		}
		return res;
	}
	
	/**
	 * Has no try/catch, so a database error propagates to the caller; true means at least one row
	 * with that puntoventa changed.
	 */
	public static boolean updateDispositivoPuntoVenta(int pvcodigo, int seguidor){	
		SQLiteDatabase db = TusPromos.manejadorBD.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("seguidor", seguidor);
		int res = db.update("dispositivo_punto_venta", values, "puntoventa = " + pvcodigo, null);		
		db.close();
		return res > 0;
	}
	
	public static boolean updateDispositivoPuntoVentaFechaModif(int pvcodigo, String fechamodif){	
		SQLiteDatabase db = TusPromos.manejadorBD.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("fechamodif", fechamodif);
		int res = db.update("dispositivo_punto_venta", values, "puntoventa = " + pvcodigo, null);		
		db.close();
		return res > 0;
	}
	
	public static int deleteDispositivoPuntoVenta(int id){
		// The id argument is matched against puntoventa, which removes every row for that code.
		return AccesoBD.delete("dispositivo_punto_venta", "puntoventa = " + id);
	}
	
	public static DispositivoPuntoVenta findDispositivoPuntoVenta(SQLiteDatabase db, int id){
		DispositivoPuntoVenta dpv = null;
		
		if(!db.isOpen()){
			db = TusPromos.manejadorBD.getReadableDatabase();
		}	
		
		String query = "select * from dispositivo_punto_venta where puntoventa = ?;";
		String[] args = { Integer.toString(id) };
		Cursor c = db.rawQuery(query, args);
			
		if (c.moveToFirst()) {
			do {
				dpv = new DispositivoPuntoVenta(); 
				// Columns are read by table position: 0 id, 1 puntoventa, 2 favorito, 3 seguidor,
				// 4 fechamodif. This differs from the order in which insertarDispositivoPuntoVenta
				// puts them. The last matching row wins, and no match returns null.
				dpv.setId(c.getInt(0));
				dpv.setPunto_venta(c.getInt(1));
				dpv.setFavorito(c.getInt(2));
				dpv.setSeguidor(c.getInt(3));
				dpv.setFechamodif(c.getString(4));
			} while (c.moveToNext());
		}
			
		c.close();
		
		return dpv;
	}
}
