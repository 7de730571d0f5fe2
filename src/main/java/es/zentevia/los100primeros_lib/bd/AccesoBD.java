/*
 * Runs raw SQL through the shared helper TusPromos.manejadorBD and reduces each result to its
 * first column, as a list, a single string or a single int. It also offers a transactional delete
 * that the other access classes call. Each read opens and closes its own database. On an exception
 * it logs through TusPromos.lw and returns what it had gathered, so a failure looks like an empty
 * or default result.
 */
package es.zentevia.los100primeros_lib.bd;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import es.zentevia.los100primeros_lib.TusPromos;

import java.util.ArrayList;
import java.util.List;

public class AccesoBD {	
	private static final String tag = AccesoBD.class.getName();
	
	public static List<String> listarStrings(String[] args, String query) {
		List<String> respuestas = new ArrayList<String>();
		
		Cursor c = null;
		try{
			SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
			c = db.rawQuery(query, args);
			
			// Only column 0 of each row is read; an empty result leaves the list empty.
			if(c.moveToFirst()) {
				do {
					respuestas.add(c.getString(0));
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
		
		return respuestas;
	}
	
	public static String listarString(String[] args, String query) {
		String resp = null;

		Cursor c = null;
		try {
			SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
			c = db.rawQuery(query, args);

			// Every row overwrites resp, so the last row wins: rows "a" then "b" give "b", and no
			// rows give null.
			if (c.moveToFirst()) {
				do {
					resp = c.getString(0);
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

		return resp;
	}
	
	public static int listarEntero(String[] args, String query) {
		int resp = 0;
		
		Cursor c = null;
		SQLiteDatabase db = null;
		try {
			db = TusPromos.manejadorBD.getReadableDatabase();
			c = db.rawQuery(query, args);

			// As above, the last row's value is kept; no rows or an exception yield 0.
			if (c.moveToFirst()) {
				do {
					resp = c.getInt(0);
				} while (c.moveToNext());
			}

			c.close();
			db.close();
		} catch (Exception e) {
			TusPromos.lw.writeExceptionLog(tag, e);
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
		
		return resp;
	}
	
	public static List<Integer> listarEnteros(String[] args, String query) {
		List<Integer> respuestas = new ArrayList<Integer>();
		
		Cursor c = null;
		try {
			SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
			c = db.rawQuery(query, args);

			if (c.moveToFirst()) {
				do {
					respuestas.add(c.getInt(0));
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

		return respuestas;
	}
	
	public static int delete(String table, String cond) {
		int nRows = 0;
		SQLiteDatabase db = TusPromos.manejadorBD.getWritableDatabase();
		// If delete throws an SQLException, setTransactionSuccessful is skipped, so endTransaction
		// rolls back and 0 is returned. The cond string is used as the where clause as-is, with no
		// bind arguments.
		db.beginTransaction();
		try {
			nRows = db.delete(table, cond, null);
			db.setTransactionSuccessful();
		} catch (SQLException anyDbError) {
			TusPromos.lw.writeExceptionLog(tag, anyDbError);
		} finally {
			db.endTransaction();
			db.close();
		}
		return nRows;
	}
}
