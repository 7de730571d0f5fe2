/*
 * Maintains the promocion_punto_venta link table between promotion ids and comercioid values, with
 * one insert, a delete by promotion and lookups in both directions. The two lookups take an open
 * database from the caller, close only their cursor and have no try block. Any SQL error there
 * reaches the caller, and the promotion listings catch and log it.
 */
package es.zentevia.los100primeros_lib.bd;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.promos.PromocionPuntoVenta;

import java.util.ArrayList;
import java.util.List;

public class PromocionPuntoVentaAccesoBD {
	private final static String tag = PromocionPuntoVentaAccesoBD.class.getName();
	
	/**
	 * Returns the new row id from SQLiteDatabase.insert cast to int, or -1 when insert fails or an
	 * exception is caught.
	 */
	public static int insertarPromocionPuntoVenta(int promocionid, int comercioid) {
		int res = -1;
		try {
			SQLiteDatabase db = TusPromos.manejadorBD.getWritableDatabase();

			// insert en la tabla toma un ContentValues. Nos da la posición del ultimo id insertado.
			ContentValues values = new ContentValues();
			values.put("promocionid", promocionid);
			values.put("comercioid", comercioid);

			res = (int)db.insert("promocion_punto_venta", null, values);
			db.close();
		} catch(Exception e) {
			TusPromos.lw.writeExceptionLog(tag + " insertarDispositivoPuntoVenta ", e);
			TusPromos.manejadorBD.close();
		}
		return res;
	}
	
	/**
	 * Removes every link of the promotion; the where clause is built from an int, so it needs no
	 * quoting.
	 */
	public static int deletePromocionPuntoVenta(int promocionid) {
		return AccesoBD.delete("promocion_punto_venta", "promocionid = " + promocionid);
	}

	/**
	 * Column indices assume the id, promocionid, comercioid order of the table, since the query
	 * uses select *. Returns an empty list, never null, when the promotion has no links.
	 */
	public static List<PromocionPuntoVenta> findPromocionPuntoVenta(SQLiteDatabase db, int promocionid) {
		List<PromocionPuntoVenta> ppvsList = new ArrayList<PromocionPuntoVenta>();
		
		String query = "select * from promocion_punto_venta where promocionid = ?;";
		String[] args = {Integer.toString(promocionid)};
		Cursor c = db.rawQuery(query, args);

		if (c.moveToFirst()) { //Nos aseguramos de que existe al menos un registro
			do {
				PromocionPuntoVenta ppv = new PromocionPuntoVenta();
				ppv.setId(c.getInt(0));
				ppv.setPromocionid(c.getInt(1));
				ppv.setComercioid(c.getInt(2));
				
				ppvsList.add(ppv);
			} while(c.moveToNext());
		}

		c.close();
		return ppvsList;
	}

	/**
	 * Returns the links for one comercioid as an array; the pre-sized array passed to toArray is
	 * filled and returned, and it has length zero when nothing matches.
	 */
	public static PromocionPuntoVenta[] findPromocionesPuntoVenta(SQLiteDatabase db, int pvid) {
		List<PromocionPuntoVenta> ppvsList = new ArrayList<PromocionPuntoVenta>();
		
		String query = "select * from promocion_punto_venta where comercioid = ?;";
		String[] args = {Integer.toString(pvid)};
		Cursor c = db.rawQuery(query, args);

		if (c.moveToFirst()) { //Nos aseguramos de que existe al menos un registro
			do {
				PromocionPuntoVenta ppv = new PromocionPuntoVenta();
				ppv.setId(c.getInt(0));
				ppv.setPromocionid(c.getInt(1));
				ppv.setComercioid(c.getInt(2));
				
				ppvsList.add(ppv);
			} while(c.moveToNext());
		}

		c.close();
		
		PromocionPuntoVenta ppvs[] = new PromocionPuntoVenta[ppvsList.size()];
		ppvs = ppvsList.toArray(ppvs);
		return ppvs;
	}

}
