/*
 * Reads parishes from dd_parroquia and maps rows to Parroquia objects carrying the municipality
 * id. It can list every parish of a municipality given by code, or find a single parish by id or
 * by code. listarParroquiaMunicipio and findParroquia open the readable database from
 * TusPromos.manejadorBD and close it. findParroquiaId uses the caller's handle and reopens one
 * only when that handle is closed. On failure the cursor and helper are closed.
 */
package es.zentevia.los100primeros_lib.bd;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.localizacion.Parroquia;

import java.util.ArrayList;
import java.util.List;

public class ParroquiaAccesoBD {
	private final static String tag = ParroquiaAccesoBD.class.getName();
	
	/**
	 * The subquery turns the municipality code into its dd_municipio id. The method returns null
	 * when no parish matches, and on an exception it closes the cursor and helper without writing
	 * a log entry.
	 */
	public static List<Parroquia> listarParroquiaMunicipio(String codigo) {
		List<Parroquia> muns = null;
		Cursor c = null;
		try {
			SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
			String query = "select id, codigo, nombre, municipio from dd_parroquia where municipio = " +
							"(select id from dd_municipio where codigo=?);";
			String[] args = {codigo};
			c = db.rawQuery(query, args);

			if (c.moveToFirst()) { //Nos aseguramos de que existe al menos un registro
				muns = new ArrayList<Parroquia>();
				do {
					Parroquia mun = new Parroquia();
					mun.setId(c.getInt(0));
					mun.setCodigo(c.getString(1));
					mun.setNombre(c.getString(2));
					mun.setMunicipio(c.getInt(3));
					muns.add(mun);
				} while(c.moveToNext());
			}

			c.close();
			db.close();
		} catch (Exception e) {
			if (c != null)
				c.close();
			TusPromos.manejadorBD.close();
		}
		return muns;
	}
	
	public static Parroquia findParroquiaId(SQLiteDatabase db, int id) {
		Parroquia mun = null;
		Cursor c = null;
		try {
			// When the handle passed in is already closed, a readable one is taken from
			// manejadorBD instead; that reopened handle is not closed here.
			if (!db.isOpen()) {
				db = TusPromos.manejadorBD.getReadableDatabase();
			}
			String query = "select codigo, nombre, municipio from dd_parroquia where id = ?;";
			String[] args = {Integer.toString(id)};
			c = db.rawQuery(query, args);

			if (c.moveToFirst()) { //Nos aseguramos de que existe al menos un registro
				do {
					mun = new Parroquia();
					mun.setId(id);
					mun.setCodigo(c.getString(0));
					mun.setNombre(c.getString(1));
					mun.setMunicipio(c.getInt(2));
				} while(c.moveToNext());
			}

			c.close();
		} catch (Exception e) {
			TusPromos.lw.writeExceptionLog(tag + " findMunicipio ", e);
			if (c != null)
				c.close();
			TusPromos.manejadorBD.close();
		}
		return mun;
	}

	/**
	 * The last matching row wins if codes repeat; the result is null when none match.
	 */
	public static Parroquia findParroquia(String codigo) {
		Parroquia mun = null;
		Cursor c = null;
		try {
			SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
			String query = "select id, codigo, nombre, municipio from dd_parroquia where codigo = ?;";
			String[] args = {codigo};
			c = db.rawQuery(query, args);

			if (c.moveToFirst()) { //Nos aseguramos de que existe al menos un registro
				do {
					mun = new Parroquia();
					mun.setId(c.getInt(0));
					mun.setCodigo(c.getString(1));
					mun.setNombre(c.getString(2));
					mun.setMunicipio(c.getInt(3));
				} while(c.moveToNext());
			}

			c.close();
			db.close();
		} catch (Exception e) {
			TusPromos.lw.writeExceptionLog(tag + " findMunicipio ", e);
			if (c != null)
				c.close();
			TusPromos.manejadorBD.close();
		}
		return mun;
	}

}
