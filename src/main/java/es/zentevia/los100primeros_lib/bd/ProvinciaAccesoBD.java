package es.zentevia.los100primeros_lib.bd;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.localizacion.Provincia;

import java.util.ArrayList;
import java.util.List;

public class ProvinciaAccesoBD {


    private static final String tag = ProvinciaAccesoBD.class.getName();



    /**
     * Devuelve la lista de provincias dado un string con los c√≥digos de las
     * provincias separadas por comas
     *
     * @param codigos
     * @return
     */
    public static List<Provincia> listarProvinciaFromCodigos(String codigos) {
        List<Provincia> provs = new ArrayList<Provincia>();
        Cursor c = null;
        try {
            // Tomamos la BBDD para lectura
            SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();

            // Hacemos la query
            List<String> listaCodigos = separarCodigos(codigos);
            StringBuilder marcadores = new StringBuilder();
            for (int i = 0; i < listaCodigos.size(); i++) {
                if (i > 0) {
                    marcadores.append(",");
                }
                marcadores.append("?");
            }
            String query = "select id, codigo, nombre from dd_provincia where codigo in (" + marcadores + ") order by CAST(codigo as integer);";
            String[] args = listaCodigos.toArray(new String[listaCodigos.size()]);
            c = db.rawQuery(query, args);

            if (c.moveToFirst()) {
                //Recorremos el cursor hasta que no haya m√°s registros
                do {
                    Provincia prov = new Provincia();
                    prov.setId(c.getInt(0));
                    prov.setCodigo(c.getString(1));
                    prov.setNombre(c.getString(2));
                    provs.add(prov);
                } while (c.moveToNext());
            }

            // Cerramos el cursor y la BBDD
            c.close();
            db.close();

            return provs;

        } catch (Exception e) {
            TusPromos.lw.writeExceptionLog(tag + " listarProvinciaFromCodigos ", e);
            if (c != null)
                c.close();
            TusPromos.manejadorBD.close();
            return provs;
        }
    }


    private static List<String> separarCodigos(String codigos) {
        List<String> lista = new ArrayList<String>();
        if (codigos == null) {
            return lista;
        }
        for (String cod : codigos.split(",")) {
            String valor = cod.trim();
            if (valor.length() >= 2 && valor.startsWith("'") && valor.endsWith("'")) {
                valor = valor.substring(1, valor.length() - 1);
            }
            if (valor.length() > 0) {
                lista.add(valor);
            }
        }
        return lista;
    }


    /**
     * Busca una provincia dado el c√≥digo de la misma
     *
     * @param codigo
     * @return
     */
    public static Provincia findProvincia(String codigo) {
        Provincia prov = null;
        Cursor c = null;
        try {
            // Tomamos la BBDD para lectura
            SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
            if (db.isOpen()) {
            }

            // Hacemos la query
            String query = "select id, codigo, nombre from dd_provincia where codigo = ?;";
            String[] args = new String[]{codigo};
            c = db.rawQuery(query, args);

            if (c.moveToFirst()) {
                //Recorremos el cursor hasta que no haya m√°s registros
                do {
                    prov = new Provincia();
                    prov.setId(c.getInt(0));
                    prov.setCodigo(c.getString(1));
                    prov.setNombre(c.getString(2));
                } while (c.moveToNext());
            }

            // Cerramos el cursor y la BBDD
            c.close();
            db.close();

            return prov;

        } catch (Exception e) {
            TusPromos.lw.writeExceptionLog(tag + " findProvincia ", e);
            if (c != null)
                c.close();
            TusPromos.manejadorBD.close();
            return prov;
        }
    }


    /**
     * Busca una provincia con el nombre que contenga el par√°metro
     *
     * @param name
     * @return
     */
    public static Provincia findProvinciaLIKE(String name) {
        Provincia prov = null;
        Cursor c = null;
        try {
            // Tomamos la BBDD para lectura
            SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();

            // Hacemos la query
            String query = "select id, codigo, nombre from dd_provincia where nombre like ?;";
            String[] args = new String[]{"%" + name + "%"};
            c = db.rawQuery(query, args);

            if (c.moveToFirst()) {
                //Recorremos el cursor hasta que no haya m√°s registros
                do {
                    prov = new Provincia();
                    prov.setId(c.getInt(0));
                    prov.setCodigo(c.getString(1));
                    prov.setNombre(c.getString(2));

                } while (c.moveToNext());
            }

            // Cerramos el cursor y la BBDD
            c.close();
            db.close();

            return prov;

        } catch (Exception e) {
            TusPromos.lw.writeExceptionLog(tag + " findProvinciaLIKE ", e);
            if (c != null)
                c.close();
            TusPromos.manejadorBD.close();
            return prov;
        }
    }


    /**
     * Busca una provincia dado su id
     *
     * @param db
     * @param id
     * @return
     */
    public static Provincia findProvinciaId(SQLiteDatabase db, final int id) {
        Provincia prov = null;
        Cursor c = null;
        try {

            SQLiteDatabase l_db = db;

            // Tomamos la BBDD para lectura si no est√° abierta
            if (!l_db.isOpen()) {
                l_db = TusPromos.manejadorBD.getReadableDatabase();
            }

            // Hacemos la query
            String query = "select codigo, nombre from dd_provincia where id = ?;";
            String[] args = new String[]{Integer.toString(id)};
            c = l_db.rawQuery(query, args);

            if (c.moveToFirst()) {
                //Recorremos el cursor hasta que no haya m√°s registros
                do {
                    prov = new Provincia();
                    prov.setId(id);
                    prov.setCodigo(c.getString(0));
                    prov.setNombre(c.getString(1));
                } while (c.moveToNext());
            }

            // Cerramos el cursor
            c.close();

        } catch (Exception e) {
            TusPromos.lw.writeExceptionLog(tag + " findProvinciaId ", e);
            if (c != null)
                c.close();
            TusPromos.manejadorBD.close();
        }
        return prov;
    }

}
