/*
 * Looks up municipalities in the dd_municipio table and maps each row to a Municipio, using the
 * shared TusPromos.manejadorBD helper. Single lookups return the last matching row or null, while
 * list methods return null rather than an empty list when nothing matches or an error occurs. Most
 * methods open and close their own database; findMunicipioId works on a handle the caller passes
 * in and leaves it open. On error the cursor and helper are closed and the method returns whatever
 * it had built so far.
 */
package es.zentevia.los100primeros_lib.bd;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.localizacion.Municipio;

import java.util.ArrayList;
import java.util.List;

public class MunicipioAccesoBD {
	final private static String tag = MunicipioAccesoBD.class.getName();
	
	/**
	 * Looks up by municipality code; if several rows share the code, the last one read wins.
	 */
	public static Municipio findMunicipio(String codigo){
		Municipio mun = null;
    	Cursor c = null;
    	try{
    		SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
  		String query = "select id, codigo, nombre, provincia from dd_municipio where codigo = ?;";
  		String[] args = new String[] { codigo };
  		c = db.rawQuery(query, args);
        	if(c.moveToFirst()){
        		do{
        			mun = new Municipio();
        			mun.setId(c.getInt(0));
        			mun.setCodigo(c.getString(1));
        			mun.setNombre(c.getString(2));
        			mun.setProvincia(c.getInt(3));
        		}while(c.moveToNext());
        	}
        	c.close();
        	db.close();
    	}catch(Exception e){
				TusPromos.lw.writeExceptionLog(tag + " findMunicipio ", e);
			if (c != null)
				c.close();
			TusPromos.manejadorBD.close();
    	}
	return mun;
	}
	
	/**
	 * Uses the caller's handle, reopening a readable one only if it is closed, and does not close
	 * it. The id column is not selected, so the returned object takes the id from the argument.
	 */
	public static Municipio findMunicipioId(SQLiteDatabase db, int id){
	Municipio mun = null;
		Cursor c = null;
		try{
			if(!db.isOpen()){
				db = TusPromos.manejadorBD.getReadableDatabase();
			}
			String query = "select codigo, nombre, provincia from dd_municipio where id = ?;";
			String[] args = new String[] { Integer.toString(id) };
			c = db.rawQuery(query, args);
			if(c.moveToFirst()){
				do{
        			mun = new Municipio();
        			mun.setId(id);
        			mun.setCodigo(c.getString(0));
        			mun.setNombre(c.getString(1));
        			mun.setProvincia(c.getInt(2));
				}while(c.moveToNext());
			}
			c.close();
		}catch(Exception e){
			TusPromos.lw.writeExceptionLog(tag + " findMunicipio ", e);
			if (c != null)
				c.close();
			TusPromos.manejadorBD.close();
		}
    		return mun;
	}
	
	/**
	 * Matches by province id plus a substring of the name: name "sa" becomes the pattern %sa%. The
	 * last matching row is returned, or null when none matches or the query fails.
	 */
	public static Municipio findMunicipioLIKE(String name, int codigo){
		Municipio mun = null;
    	Cursor c = null;
    	try{
    		SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
  		String query = "select id, codigo, nombre, provincia from dd_municipio where provincia = ? and nombre like ?;";
  		String[] args = new String[] { Integer.toString(codigo), "%" + name + "%" };
  		c = db.rawQuery(query, args);
        	if(c.moveToFirst()){
        		do{
        			mun = new Municipio();
        			mun.setId(c.getInt(0));
        			mun.setCodigo(c.getString(1));
        			mun.setNombre(c.getString(2));
        			mun.setProvincia(c.getInt(3));
        		}while(c.moveToNext());
        	}
        	c.close();
        	db.close();
    	}catch(Exception e){
			if (c != null)
				c.close();
			TusPromos.manejadorBD.close();
    	}
	return mun;
	}
	
	/**
	 * The province is given by its dd_provincia code; the subquery turns it into the id stored in
	 * dd_municipio.provincia.
	 */
	public static List<Municipio> listarMunicipioProvincia(String codigo){
		List<Municipio> muns = null;
    	Cursor c = null;
    	try{
    		SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
  		String query = "select id, codigo, nombre, provincia from dd_municipio where provincia = (select id from dd_provincia where codigo=?);";
  		String[] args = new String[] { codigo };
  		c = db.rawQuery(query, args);
        	if(c.moveToFirst()){
        		// The list is created only once a first row exists, which is why no match returns
        		// null.
        		muns = new ArrayList<Municipio>();
        		do{
        			Municipio mun = new Municipio();
        			mun.setId(c.getInt(0));
        			mun.setCodigo(c.getString(1));
        			mun.setNombre(c.getString(2));
        			mun.setProvincia(c.getInt(3));
				muns.add(mun);
        		}while(c.moveToNext());
        	}
        	c.close();
        	db.close();
    	}catch(Exception e){
			if (c != null)
				c.close();
			TusPromos.manejadorBD.close();
    	}
	return muns;
	}
	
	/**
	 * Like listarMunicipioProvincia, but keeps only municipalities whose code is in the fixed list
	 * and orders them by name.
	 */
	public static List<Municipio> listarMunicipioProvinciaMorvedre(String codigo){
		List<Municipio> muns = null;
    	Cursor c = null;
    	try{
    		SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
  		String query = "select id, codigo, nombre, provincia from dd_municipio where provincia = (select id from dd_provincia where codigo=?) and codigo in ('46-220', '46-082', '46-122', '46-134', '46-058', '46-103', '46-120', '46-010', '46-101', '46-030', '46-192', '46-052', '46-245', '46-028', '46-024', '46-224' )order by nombre;";
  		String[] args = new String[] { codigo };
  		c = db.rawQuery(query, args);
        	if(c.moveToFirst()){
        		muns = new ArrayList<Municipio>();
        		do{
        			Municipio mun = new Municipio();
        			mun.setId(c.getInt(0));
        			mun.setCodigo(c.getString(1));
        			mun.setNombre(c.getString(2));
        			mun.setProvincia(c.getInt(3));
				muns.add(mun);
        		}while(c.moveToNext());
        	}
        	c.close();
        	db.close();
    	}catch(Exception e){
			if (c != null)
				c.close();
			TusPromos.manejadorBD.close();
    	}
	return muns;
	}
}
