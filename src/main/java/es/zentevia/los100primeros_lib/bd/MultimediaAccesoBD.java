/*
 * Reads and writes rows of the multimedia table as Multimedia objects through the shared
 * TusPromos.manejadorBD helper. insertarMultimedia works as an upsert keyed on mult_id: it counts
 * matching rows with existMultimedia, then either hands the object to updateMultimedia or inserts
 * a new row. Most methods open their own database and close it when done. On an exception they
 * pass it to writeExceptionLog, close the helper and return a neutral result (-1, false, null or a
 * list) instead of throwing. Readers map columns by position, so they assume the column order id,
 * mult_id, nombre, formato, url, url_local, thumbnail, thumbnail_local, comercioid, promoid, alta,
 * modif, activo, seccion.
 */
package es.zentevia.los100primeros_lib.bd;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.multimedia.Multimedia;

import java.util.ArrayList;
import java.util.List;

public class MultimediaAccesoBD {
	final private static String tag = MultimediaAccesoBD.class.getName();

	/**
	 * Returns the row id from insert, which is -1 if SQLite rejects the row. On the update path it
	 * returns the object's own getId() instead, and -1 when the update changes no row. Any
	 * exception also yields -1.
	 */
	public static int insertarMultimedia(Multimedia mult) {
		Log.i(tag, "insertarMultimedia " + mult.getMult_id());
		int res = -1;
		try {
			// A count above zero means a row already carries this mult_id, so this method updates
			// that row rather than adding a second one.
			int countEst = existMultimedia(mult.getMult_id());
			if (countEst > 0) {
				if (updateMultimedia(mult)) {
					Log.i(tag, "updateMultimedia OK ");
					res = mult.getId();
				}
			} else {
				SQLiteDatabase db = TusPromos.manejadorBD.getWritableDatabase();
				ContentValues values = new ContentValues();
				values.put("mult_id", mult.getMult_id());
				values.put("nombre", mult.getNombre());
				values.put("formato", mult.getFormato());
				values.put("url", mult.getUrl());
				// url_local and thumbnail_local are written only when non-empty; otherwise the new
				// row gets the column's default for them.
				if (mult.getUrlLocal() != null && mult.getUrlLocal().length() > 0)
					values.put("url_local", mult.getUrlLocal());
				values.put("thumbnail", mult.getThumbnail());
				if (mult.getThumbnail_local() != null && mult.getThumbnail_local().length() > 0)
					values.put("thumbnail_local", mult.getThumbnail_local());
				values.put("comercioid", mult.getComercioid());
				values.put("promoid", mult.getPromoid());
				values.put("alta", mult.getAlta());
				values.put("modif", mult.getModif());
				values.put("activo", mult.getActivo());
				values.put("seccion", mult.getSeccion());
				res = (int) db.insert("multimedia", null, values);
				db.close();
			}

		} catch (Exception e) {
			TusPromos.lw.writeExceptionLog(tag + " insertarMultimedia ", e);
			TusPromos.manejadorBD.close();
		}
		return res;
	}

	/**
	 * Overwrites the columns of all rows matching mult_id and returns true only if at least one
	 * row changed. A null argument returns false without touching the database.
	 */
	public static boolean updateMultimedia(Multimedia mult) {
		int res = 0;
		if (mult != null) {
			try {
				Log.i(tag, "updateMultimedia " + mult.getMult_id() + " activo " + mult.getActivo() + " getId " + mult.getId());
				SQLiteDatabase db = TusPromos.manejadorBD.getWritableDatabase();
				ContentValues values = new ContentValues();
				values.put("mult_id", mult.getMult_id());
				values.put("nombre", mult.getNombre());
				values.put("formato", mult.getFormato());
				values.put("url", mult.getUrl());
				// Leaving url_local out of the values when it is empty keeps an already stored
				// local path instead of wiping it; thumbnail_local below follows the same rule.
				if (mult.getUrlLocal() != null && mult.getUrlLocal().length() > 0)
					values.put("url_local", mult.getUrlLocal());
				values.put("thumbnail", mult.getThumbnail());
				if (mult.getThumbnail_local() != null && mult.getThumbnail_local().length() > 0)
					values.put("thumbnail_local", mult.getThumbnail_local());
				values.put("comercioid", mult.getComercioid());
				values.put("promoid", mult.getPromoid());
				values.put("alta", mult.getAlta());
				values.put("modif", mult.getModif());
				values.put("activo", mult.getActivo());
				values.put("seccion", mult.getSeccion());
				res = db.update("multimedia", values, "mult_id = ?", new String[] { String.valueOf(mult.getMult_id()) });
				db.close();

			} catch (Exception e) {
				TusPromos.lw.writeExceptionLog(tag, e);
				TusPromos.manejadorBD.close();
			}
		}
		return (res > 0);
	}

	/**
	 * Updates only thumbnail_local, matching by the local row id rather than mult_id. If the local
	 * path is null or empty, the values set stays empty, SQLiteDatabase.update throws, and the
	 * catch turns that into false.
	 */
	public static boolean updateMultimediaThumbLocal(Multimedia mult) {
		int res = 0;
		if (mult != null) {
			try {
				SQLiteDatabase db = TusPromos.manejadorBD.getWritableDatabase();
				ContentValues values = new ContentValues();
				if (mult.getThumbnail_local() != null && mult.getThumbnail_local().length() > 0)
					values.put("thumbnail_local", mult.getThumbnail_local());
				res = db.update("multimedia", values, "id = " + mult.getId(), null);
				db.close();
			} catch (Exception e) {
				TusPromos.lw.writeExceptionLog(tag, e);
				TusPromos.manejadorBD.close();
			}
		}
		return (res > 0);
	}

	/**
	 * Same as updateMultimediaThumbLocal but for url_local; the result is true only when a row
	 * with this id was changed.
	 */
	public static boolean updateMultimediaUrlLocal(Multimedia mult) {
		int res = 0;
		if (mult != null) {
			try {
				SQLiteDatabase db = TusPromos.manejadorBD.getWritableDatabase();
				ContentValues values = new ContentValues();
				if (mult.getUrlLocal() != null && mult.getUrlLocal().length() > 0)
					values.put("url_local", mult.getUrlLocal());
				res = db.update("multimedia", values, "id = " + mult.getId(), null);
				db.close();
			} catch (Exception e) {
				TusPromos.lw.writeExceptionLog(tag, e);
				TusPromos.manejadorBD.close();
			}
		}
		return (res > 0);
	}

	/**
	 * Delegates to AccesoBD.delete with the id written into the where clause and returns its
	 * result unchanged.
	 */
	public static int deleteMultimedia(int id) {
		return AccesoBD.delete("multimedia", "id = " + id);
	}

	/**
	 * Uses the caller's database handle, reopening a readable one only when the passed one is
	 * closed, and never closes it, so the caller keeps ownership. Returns null when no row matches
	 * or on error.
	 */
	public static Multimedia findMultimedia(SQLiteDatabase db, int id) {
		Multimedia mult = null;
		Cursor c = null;
		try {
			if (!db.isOpen()) {
				db = TusPromos.manejadorBD.getReadableDatabase();
			}
			c = db.rawQuery("select * from multimedia where id = ?", new String[] { Integer.toString(id) });
			if (c.moveToFirst()) {
				// If more than one row matched, each pass replaces mult, so the last row read is
				// returned.
				do {
					mult = new Multimedia();
					// Indices follow the select * column order; adding or reordering table columns
					// shifts every index below.
					mult.setId(c.getInt(0));
					mult.setMult_id(c.getString(1));
					mult.setNombre(c.getString(2));
					mult.setFormato(c.getString(3));
					mult.setUrl(c.getString(4));
					mult.setUrlLocal(c.getString(5));
					mult.setThumbnail(c.getString(6));
					mult.setThumbnail_local(c.getString(7));
					mult.setComercioid(c.getString(8));
					mult.setPromoid(c.getString(9));
					mult.setAlta(c.getString(10));
					mult.setModif(c.getString(11));
					mult.setActivo(c.getString(12));
					mult.setSeccion(c.getString(13));

				} while (c.moveToNext());
			}
			c.close();
		} catch (Exception e) {
			TusPromos.lw.writeExceptionLog(tag, e);
			if (c != null)
				c.close();
		}

		return mult;
	}

	/**
	 * Returns every row. On an error the list keeps whatever rows were read before the failure.
	 */
	public static List<Multimedia> listarMultimedia() {
		List<Multimedia> mults = new ArrayList<Multimedia>();
		Cursor c = null;
		try {
			SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
			c = db.rawQuery("select * from multimedia;", null);
			if (c.moveToFirst()) {
				do {
					Multimedia mult = new Multimedia();
					mult.setId(c.getInt(0));
					mult.setMult_id(c.getString(1));
					mult.setNombre(c.getString(2));
					mult.setFormato(c.getString(3));
					mult.setUrl(c.getString(4));
					mult.setUrlLocal(c.getString(5));
					mult.setThumbnail(c.getString(6));
					mult.setThumbnail_local(c.getString(7));
					mult.setComercioid(c.getString(8));
					mult.setPromoid(c.getString(9));
					mult.setAlta(c.getString(10));
					mult.setModif(c.getString(11));
					mult.setActivo(c.getString(12));
					mult.setSeccion(c.getString(13));
					mults.add(mult);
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

		return mults;
	}

	/**
	 * Selects media of one comercio and section that belong to no promotion (promoid is null).
	 * activo is bound as its decimal string, for example 1 becomes "1".
	 */
	public static List<Multimedia> listarMultimediaActivos(String seccion, int activo, String comercioid) {
		List<Multimedia> mults = new ArrayList<Multimedia>();
		Cursor c = null;
		try {
			SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
			c = db.rawQuery("select * from multimedia where comercioid = ? and seccion = ? and activo = ? and promoid is null;", new String[] { comercioid, seccion, Integer.toString(activo) });
			if (c.moveToFirst()) {
				do {
					Multimedia mult = new Multimedia();
					mult.setId(c.getInt(0));
					mult.setMult_id(c.getString(1));
					mult.setNombre(c.getString(2));
					mult.setFormato(c.getString(3));
					mult.setUrl(c.getString(4));
					mult.setUrlLocal(c.getString(5));
					mult.setThumbnail(c.getString(6));
					mult.setThumbnail_local(c.getString(7));
					mult.setComercioid(c.getString(8));
					mult.setPromoid(c.getString(9));
					mult.setAlta(c.getString(10));
					mult.setModif(c.getString(11));
					mult.setActivo(c.getString(12));
					mult.setSeccion(c.getString(13));
					mults.add(mult);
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

		return mults;
	}

	/**
	 * Same filter as listarMultimediaActivos, but for media tied to one given promotion instead of
	 * those with none.
	 */
	public static List<Multimedia> listarMultimediaActivosPromo(String seccion, int activo, String comercioid, String promoid) {
		List<Multimedia> mults = new ArrayList<Multimedia>();
		Cursor c = null;
		try {
			SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
			c = db.rawQuery("select * from multimedia where comercioid = ? and seccion = ? and activo = ? and promoid = ?;", new String[] { comercioid, seccion, Integer.toString(activo),
					promoid });
			if (c.moveToFirst()) {
				do {
					Multimedia mult = new Multimedia();
					mult.setId(c.getInt(0));
					mult.setMult_id(c.getString(1));
					mult.setNombre(c.getString(2));
					mult.setFormato(c.getString(3));
					mult.setUrl(c.getString(4));
					mult.setUrlLocal(c.getString(5));
					mult.setThumbnail(c.getString(6));
					mult.setThumbnail_local(c.getString(7));
					mult.setComercioid(c.getString(8));
					mult.setPromoid(c.getString(9));
					mult.setAlta(c.getString(10));
					mult.setModif(c.getString(11));
					mult.setActivo(c.getString(12));
					mult.setSeccion(c.getString(13));
					mults.add(mult);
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

		return mults;
	}

	/**
	 * Returns how many rows share this mult_id, as counted by AccesoBD.listarEntero;
	 * insertarMultimedia treats any value above zero as existing.
	 */
	public static int existMultimedia(String mult_id) {
		return AccesoBD.listarEntero(new String[] { mult_id }, "select count(id) from multimedia where mult_id = ?;");
	}

	/**
	 * Gives the newest modif for a comercio and section, narrowed to one promotion when promoid is
	 * non-null. The cast makes the comparison numeric: for "9" and "10" a text max would pick "9",
	 * while the cast picks 10.
	 */
	public static String getMaxTimestampModif(String seccion, String comercioid, String promoid) {
		String modif = null;
		if (promoid == null) {
			modif = AccesoBD.listarString(new String[] { comercioid, seccion }, "select max(CAST(modif AS INTEGER)) from multimedia where comercioid = ? and seccion = ?");
		} else {
			modif = AccesoBD.listarString(new String[] { comercioid, promoid, seccion },
					"select max(CAST(modif AS INTEGER)) from multimedia where comercioid = ? and promoid = ? and seccion = ?");
		}
		// A null result is replaced by "0", so callers get a number-like string even when nothing
		// matched.
		if (modif == null) {
			modif = "0";
		}
		return modif;
	}

}
