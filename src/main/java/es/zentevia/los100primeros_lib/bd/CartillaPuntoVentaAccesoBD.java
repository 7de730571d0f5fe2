/*
 * Reads and writes the cartilla_punto_venta table, which links a cartilla id to a comercio id, and
 * maps its rows to PromocionPuntoVenta. The insert opens and closes its own writable database. The
 * two finders instead run on a database the caller passes in and leave it open, which lets
 * insertarCartillaPuntoVenta reuse its handle for the lookup before writing.
 */
package es.zentevia.los100primeros_lib.bd;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.promos.PromocionPuntoVenta;

import java.util.ArrayList;
import java.util.List;

public class CartillaPuntoVentaAccesoBD {
	private static final String tag = CartillaPuntoVentaAccesoBD.class.getName();

	public static int insertarCartillaPuntoVenta(int cartillaid, int comercioid){
		int res = -1;
		try{
			SQLiteDatabase db = TusPromos.manejadorBD.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("cartillaid", cartillaid);
			values.put("comercioid", comercioid);
			// Acts as an upsert keyed on cartillaid: if a link exists, the first one found is
			// rewritten, otherwise a row is inserted. The result is therefore a changed-row count
			// on update but a new row id on insert, and -1 on an exception.
			List<PromocionPuntoVenta> cartsPV = findCartillaPuntoVenta(db, cartillaid);
			if(cartsPV.size() > 0){
				res = db.update("cartilla_punto_venta", values, "id = " + cartsPV.get(0).getId(), null);
			}else{
				res = (int) db.insert("cartilla_punto_venta", null, values);
			}
			db.close();
		}catch(Exception e){
			TusPromos.lw.writeExceptionLog(tag + " insertarCartillaPuntoVenta ", e);
			TusPromos.manejadorBD.close();
		}
		return res;
	}
	
	public static int deletePromocionPuntoVenta(int cartillaid){
		return AccesoBD.delete("cartilla_punto_venta", "cartillaid = " + cartillaid);
	}
	
	public static List<PromocionPuntoVenta> findCartillaPuntoVenta(SQLiteDatabase db, int promocionid){
		List<PromocionPuntoVenta> ppvsList = new ArrayList<PromocionPuntoVenta>();
						
		String query = "select * from cartilla_punto_venta where cartillaid = ?;";
		String[] args = { Integer.toString(promocionid) };
		Cursor c = db.rawQuery(query, args);
			
		if (c.moveToFirst()) {
			do {
				PromocionPuntoVenta ppv = new PromocionPuntoVenta(); 
				// Columns are read by position: 0 id, 1 cartillaid (stored through
				// setPromocionid), 2 comercioid.
				ppv.setId(c.getInt(0));
				ppv.setPromocionid(c.getInt(1));
				ppv.setComercioid(c.getInt(2));
				ppvsList.add(ppv);
			} while (c.moveToNext());
		}
			
		c.close();
		
		return ppvsList;
	}
	
	public static PromocionPuntoVenta[] findCartillasPuntoVenta(SQLiteDatabase db, int pvid){
		List<PromocionPuntoVenta> ppvsList = new ArrayList<PromocionPuntoVenta>();
						
		String query = "select * from cartilla_punto_venta where comercioid = ?;";
		String[] args = { Integer.toString(pvid) };
		Cursor c = db.rawQuery(query, args);
			
		if (c.moveToFirst()) {
			do {
				PromocionPuntoVenta ppv = new PromocionPuntoVenta(); 
				ppv.setId(c.getInt(0));
				ppv.setPromocionid(c.getInt(1));
				ppv.setComercioid(c.getInt(2));
				ppvsList.add(ppv);
			} while (c.moveToNext());
		}
			
		c.close();
		
		// No matching rows give an empty array, not null.
		PromocionPuntoVenta[] ppvs = new PromocionPuntoVenta[ppvsList.size()];
		ppvs = ppvsList.toArray(ppvs);
		
		return ppvs;
	}

}
