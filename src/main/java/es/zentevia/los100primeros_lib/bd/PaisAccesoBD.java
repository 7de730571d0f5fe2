/*
 * Looks up countries in dd_pais and maps each row to a Pais with id, codigo, nombre, niveles and
 * textos. findPais and listPais open the readable database from TusPromos.manejadorBD and close it
 * themselves. findPaisId works on a handle the caller supplies and leaves it open. On an exception
 * each method logs it, closes the cursor and the helper, and returns whatever it had built.
 */
package es.zentevia.los100primeros_lib.bd;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.localizacion.Pais;

import java.util.ArrayList;
import java.util.List;

public class PaisAccesoBD {
	private final static String tag = PaisAccesoBD.class.getName();
	
	/**
	 * If several rows share the code, each pass replaces mun, so the last row read is returned;
	 * the result is null when no row matches.
	 */
	public static Pais findPais(String codigo) {
		Pais mun = null;
		Cursor c = null;
		try {
			SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
			String query = "select id, codigo, nombre, niveles, textos from dd_pais where codigo = ?;";
			String[] args = {codigo};
			c = db.rawQuery(query, args);

			if (c.moveToFirst()) { //Nos aseguramos de que existe al menos un registro
				do {
					mun = new Pais();
					mun.setId(c.getInt(0));
					mun.setCodigo(c.getString(1));
					mun.setNombre(c.getString(2));
					mun.setNiveles(c.getInt(3));
					mun.setTextos(c.getString(4));					
				} while(c.moveToNext());
			}

			c.close();
			db.close();
		} catch (Exception e) {
			TusPromos.lw.writeExceptionLog(tag + " findPais ", e);
			if (c != null)
				c.close();
			TusPromos.manejadorBD.close();
		}
		return mun;
	}

	/**
	 * db belongs to the caller and only the cursor is closed here; the id is already known, so it
	 * is not selected and is set straight from the parameter.
	 */
	public static Pais findPaisId(SQLiteDatabase db, int id) {
		Pais mun = null;
		Cursor c = null;
		try {
			String query = "select codigo, nombre, niveles, textos from dd_pais where id = ?;";
			String[] args = {Integer.toString(id)};
			c = db.rawQuery(query, args);

			if (c.moveToFirst()) { //Nos aseguramos de que existe al menos un registro
				do {
					mun = new Pais();
					mun.setId(id);
					mun.setCodigo(c.getString(0));
					mun.setNombre(c.getString(1));
					mun.setNiveles(c.getInt(2));
					mun.setTextos(c.getString(3));
				} while(c.moveToNext());
			}

			c.close();
		} catch (Exception e) {
			TusPromos.lw.writeExceptionLog(tag + " findPaisId ", e);
			if (c != null)
				c.close();
			TusPromos.manejadorBD.close();
		}
		return mun;
	}

	/**
	 * Returns null, not an empty list, when dd_pais has no rows or the query fails before the
	 * first row.
	 */
	public static List<Pais> listPais() {
		List<Pais> list = null;
		Cursor c = null;
		try {
			SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
			String query = "select id, codigo, nombre, niveles, textos from dd_pais;";
			c = db.rawQuery(query, null);

			if (c.moveToFirst()) { //Nos aseguramos de que existe al menos un registro
				list = new ArrayList<Pais>();
				do {
					Pais mun = new Pais();
					mun.setId(c.getInt(0));
					mun.setCodigo(c.getString(1));
					mun.setNombre(c.getString(2));
					mun.setNiveles(c.getInt(3));
					mun.setTextos(c.getString(4));
					list.add(mun);
				} while(c.moveToNext());
			}

			c.close();
			db.close();
		} catch (Exception e) {
			TusPromos.lw.writeExceptionLog(tag + " findPais ", e);
			if (c != null)
				c.close();
			TusPromos.manejadorBD.close();
		}
		return list;
	}
}
