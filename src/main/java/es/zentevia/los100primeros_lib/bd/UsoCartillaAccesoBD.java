package es.zentevia.los100primeros_lib.bd;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.cartillas.UsosCartilla;

import java.util.ArrayList;
import java.util.List;

public class UsoCartillaAccesoBD {


    private static final String tag = UsoCartillaAccesoBD.class.getName();



    /**
     * Inserta, o actualiza si ya existe un uso con el mismo código, un uso de
     * cartilla en la base de datos
     *
     * @param uso
     * @return
     */
    public static int insertarUsoCartilla(UsosCartilla uso) {
        int res = -1;
        try {
            // Abrimos la BB.DD. para escritura
            SQLiteDatabase db = TusPromos.manejadorBD.getWritableDatabase();

            // Mapeamos el objeto uso al mapa para la inserción
            ContentValues values = new ContentValues();
            if (uso.getUsofecha_uso() != null) {
                values.put("fecha_uso", uso.getUsofecha_uso());
            } else {
                values.put("fecha_uso", "0");
            }
            if (uso.getUsovalido() != null) {
                values.put("valido", uso.getUsovalido());
            } else {
                values.put("valido", "0");
            }
            values.put("estado", uso.getUsoestado());
            values.put("cartilla", uso.getCartcodigo());
            values.put("codigo", uso.getUsocodigo());
            values.put("codigopersonal", uso.getUsocodigopersonal());
            values.put("punto_venta_canjeo", uso.getPvcodigo());
            values.put("fecha_modif", uso.getUsofecha_modif());
            if (uso.getUsofecha_validado() != null) {
                values.put("fecha_validado", uso.getUsofecha_validado());
            } else {
                values.put("fecha_validado", "0");
            }

            // Comprobamos si existe ya el uso en la bbdd
            UsosCartilla uso_cart = getUsoFromCodigo(db, uso.getUsocodigo());

            // Si el uso está ya en la bbdd
            if (uso_cart != null) {
                // Realizamos el update utilizando la id de la base de datos
                res = db.update("uso_cartilla", values, "id = ?", new String[]{String.valueOf(uso_cart.getIdent())});
            } else {
                // Insertamos en la base de datos
                res = (int) db.insert("uso_cartilla", null, values);
            }

            // Cerramos la BB.DD.
            db.close();

            return res;
        } catch (Exception e) {
            TusPromos.lw.writeExceptionLog(tag + " insertarCartillaPuntoVenta ", e);
            TusPromos.manejadorBD.close();
            return res;
        }
    }


    /**
     * Marca un uso de cartilla como canjeado: actualiza las fechas y el estado
     * y lo marca como válido
     *
     * @param uso
     * @return
     */
    public static boolean updateUsoCartillaCanjeo(UsosCartilla uso) {
        // Abrimos la BB.DD. para escritura
        SQLiteDatabase db = TusPromos.manejadorBD.getWritableDatabase();

        // Mapeamos el objeto uso al mapa para la actualización
        ContentValues values = new ContentValues();
        values.put("fecha_modif", uso.getUsofecha_modif());
        values.put("fecha_validado", uso.getUsofecha_validado());
        values.put("estado", uso.getUsoestado());
        values.put("valido", 1);

        // Realizamos el update
        int res = db.update("uso_cartilla", values, "id = ?", new String[]{String.valueOf(uso.getIdent())});

        // Cerramos la BB.DD.
        db.close();

        return res > 0;
    }


    /**
     * Borra un uso de cartilla en la bbdd
     *
     * @param codigo
     * @return
     */
    public static int deleteUsoCartilla(String codigo) {
        return AccesoBD.delete("uso_cartilla", "codigo = " + DatabaseUtils.sqlEscapeString(codigo));
    }


    /**
     * Obtiene la lista de usos de cartilla dado el código de la cartilla
     *
     * @param cartcodigo
     * @return
     */
    public static List<UsosCartilla> getUsoFromCartcodigo(String cartcodigo) {
        // Obtenemos la bbdd
        SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();

        // Creamos un ArrayList donde vamos a guardar los objetos obtenidos de la bbdd
        List<UsosCartilla> usoList = new ArrayList<UsosCartilla>();

        // Hacemos la consulta
        String query = "select * from uso_cartilla where cartilla = ?;";
        String[] args = new String[]{cartcodigo};
        Cursor c = db.rawQuery(query, args);

        if (c.moveToFirst()) {
            //Recorremos el cursor hasta que no haya más registros
            do {
                UsosCartilla uso = new UsosCartilla();
                uso.setIdent(c.getString(0));
                uso.setUsofecha_uso(c.getString(1));
                uso.setUsovalido(c.getString(2));
                uso.setUsoestado(c.getString(3));
                uso.setCartcodigo(c.getString(4));
                uso.setUsocodigo(c.getString(5));
                uso.setUsocodigopersonal(c.getString(6));
                uso.setPvcodigo(c.getString(7));
                uso.setUsofecha_modif(c.getString(8));
                uso.setUsofecha_validado(c.getString(9));
                usoList.add(uso);
            } while (c.moveToNext());
        }

        // Cerramos el cursor y la bbdd
        c.close();
        db.close();

        return usoList;
    }



    /**
     * Obtiene la lista de usos de cartillas dado el código de la cartilla. Para ello
     * necesita que se le pase el objeto db con la bbdd abierta.
     *
     * @param db
     * @param cartcodigo
     * @return
     */
    public static List<UsosCartilla> getUsoFromCartcodigo(SQLiteDatabase db, String cartcodigo) {
        // Creamos un ArrayList donde vamos a guardar los objetos obtenidos de la bbdd
        List<UsosCartilla> usoList = new ArrayList<UsosCartilla>();

        // Hacemos la consulta
        String query = "select * from uso_cartilla where cartilla = ?;";
        String[] args = new String[]{cartcodigo};
        Cursor c = db.rawQuery(query, args);

        if (c.moveToFirst()) {
            //Recorremos el cursor hasta que no haya más registros
            do {
                UsosCartilla uso = new UsosCartilla();
                uso.setIdent(c.getString(0));
                uso.setUsofecha_uso(c.getString(1));
                uso.setUsovalido(c.getString(2));
                uso.setUsoestado(c.getString(3));
                uso.setCartcodigo(c.getString(4));
                uso.setUsocodigo(c.getString(5));
                uso.setUsocodigopersonal(c.getString(6));
                uso.setPvcodigo(c.getString(7));
                uso.setUsofecha_modif(c.getString(8));
                uso.setUsofecha_validado(c.getString(9));
                usoList.add(uso);
            } while (c.moveToNext());
        }

        // Cerramos el cursor
        c.close();

        return usoList;
    }


    /**
     * Busca un uso de cartilla en la base de datos dado un código
     *
     * @param codigo
     * @return
     */
    public static UsosCartilla getUsoFromCodigo(SQLiteDatabase db, String codigo) {
        UsosCartilla uso = null;
        // Hacemos la consulta
        String query = "select * from uso_cartilla where codigo = ?;";
        String[] args = new String[]{codigo};
        Cursor c = db.rawQuery(query, args);

        if (c.moveToFirst()) {
            //Recorremos el cursor hasta que no haya más registros
            do {
                uso = new UsosCartilla();
                uso.setIdent(c.getString(0));
                uso.setUsofecha_uso(c.getString(1));
                uso.setUsovalido(c.getString(2));
                uso.setUsoestado(c.getString(3));
                uso.setCartcodigo(c.getString(4));
                uso.setUsocodigo(c.getString(5));
                uso.setUsocodigopersonal(c.getString(6));
                uso.setPvcodigo(c.getString(7));
                uso.setUsofecha_modif(c.getString(8));
                uso.setUsofecha_validado(c.getString(9));
            } while (c.moveToNext());
        }

        // Cerramos el cursor
        c.close();

        return uso;
    }

}
