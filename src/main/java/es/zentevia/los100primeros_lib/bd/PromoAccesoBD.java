/*
 * Stores and reads promotion coupons in the SQLite table "promocion" through the shared helper
 * TusPromos.manejadorBD, and keeps each row tied to its points of sale through
 * PromocionPuntoVentaAccesoBD and EstablecimientoAccesoBD. insertarPromo either updates an
 * existing row matched by the pair (promcodigo, cupcodigo) or inserts a new one. After inserting,
 * it links the row to every listed point-of-sale code and removes the row again if no link could
 * be made. The readers map each result row by column position into a Promo, attach its link rows,
 * and the list methods then keep only promos whose first linked establishment has comestado,
 * pvestado and siguiendo all equal to 1. Most methods open the database themselves, close it when
 * done, and on an exception log it and close the whole helper instead of rethrowing.
 */
package es.zentevia.los100primeros_lib.bd;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.promos.Promo;
import es.zentevia.los100primeros_lib.promos.PromocionPuntoVenta;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_PV_Promos;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and one static tag, so callers use it without creating an instance and
 * no state is kept between calls except what lives in the database.
 */
public class PromoAccesoBD {
    /**
     * Fully qualified class name, used as the tag both for android Log output and for the
     * TusPromos.lw log writer.
     */
    private static final String tag = PromoAccesoBD.class.getName();

    /**
     * Returns the row id on success and -1 otherwise. If a row with the same promcodigo and
     * cupcodigo already exists, it delegates to updatePromo and returns the id the caller's Promo
     * already carries, not one read back from the table. If no such row exists, it inserts and
     * returns the new id. It also returns -1 when any point-of-sale link fails, even though the
     * row may then stay in the table.
     */
    public static int insertarPromo(Promo promo) {
        int res = -1;
        try {

            //Comprobar si ya existe la promo por sus códigos
            int countEst = existPromo(promo.getPromcodigo(), promo.getCupcodigo());
            // A count of two or more duplicates also takes the update path, and updatePromo
            // rewrites every row that matches the pair.
            if (countEst > 0) {
                // When no row is updated, res stays at its initial -1.
                if (updatePromo(promo))
                    res = promo.getId();

            } else {
                // This writable handle is used only for the insert and is closed before any link
                // helper runs.
                SQLiteDatabase db = TusPromos.manejadorBD.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("cupcodigo", promo.getCupcodigo());
                values.put("cupcodpersonal", promo.getCupcodpersonal());
                values.put("cupestado", promo.getCupestado());
                values.put("cupfavorito", promo.getCupfavorito());
                values.put("cupfecuso", promo.getCupfecuso());
                values.put("cupfecval", promo.getCupfecval());
                values.put("cupfecmodif", promo.getCupfecmodif());
                values.put("cupfecreserva", promo.getCupfecreserva());
                values.put("promcodigo", promo.getPromcodigo());
                values.put("promtipo", promo.getPromtipo());
                values.put("promtipooferta", promo.getPromtipooferta());
                values.put("promestado", promo.getPromestado());
                values.put("promambito", promo.getPromambito());
                values.put("promnombre", promo.getPromnombre());
                values.put("promdescripcion", promo.getPromdescripcion());
                values.put("promnivelseg", promo.getPromnivelseg());
                values.put("promprecio1", promo.getPromprecio1());
                values.put("promprecio2", promo.getPromprecio2());
                values.put("promprecio3", promo.getPromprecio3());
                values.put("promfecini", promo.getPromfecini());
                values.put("promfecfin", promo.getPromfecfin());
                values.put("promfecinireserva", promo.getPromfecinireserva());
                values.put("promfecfinreserva", promo.getPromfecfinreserva());
                values.put("promfecmodif", promo.getPromfecmodif());
                values.put("promfecanul", promo.getPromfecanul());
                values.put("promusos", promo.getPromusos());
                values.put("codigo_barras", promo.getCodigo_barras());
                values.put("qr_cliente", promo.getQr_cliente());
                values.put("codigo_publico", promo.getCodigo_publico());
                values.put("acumulable", promo.getAcumulable());
                values.put("condiciones", promo.getCondiciones());
                values.put("promimage", promo.getPromimage());
                // SQLiteDatabase.insert returns the new rowid as a long, or -1 on failure, and the
                // cast keeps that -1 as the failure marker.
                res = (int) db.insert("promocion", null, values);
                db.close();

                // Point-of-sale links are only attempted when the insert itself succeeded.
                if (res != -1) {
                    promo.setId(res);
                    //Insertar Promocion - PV
                    boolean hay = false;
                    // A non-empty list of point-of-sale codes takes precedence. The single code
                    // from getPuntoventa is used only when the list is empty.
                    if (promo.getPuntosventa().size() > 0) {
                        // Each code is tried in turn, and a failure does not stop the loop. With
                        // codes A, B and C where B is unknown, links for A and C are made, res
                        // becomes -1 and hay is true, so the row is kept while the caller receives
                        // -1.
                        for (int i = 0; i < promo.getPuntosventa().size(); i++) {
                            Sinc_Respuesta_PV_Promos pv_promos = promo.getPuntosventa().get(i);
                            String puntoventa = pv_promos.getCodigo();

                            promo.setId(res);
                            // A result of 0 is treated as "no establishment for this code".
                            int comercioid = EstablecimientoAccesoBD.getIdFromPuntoVentaCodigo(puntoventa);
                            if (comercioid != 0) {
                                // A link insert returning -1 marks the whole call as failed, but
                                // the remaining codes are still processed.
                                if (PromocionPuntoVentaAccesoBD.insertarPromocionPuntoVenta(promo.getId(), comercioid) == -1) {
                                    res = -1;
                                } else {
                                    hay = true;
                                }
                            }
                            else{
                                res = -1;
                                TusPromos.lw.writeStringLog(tag, "getIdFromPuntoVentaCodigo No se ha podido insertar PromocionPuntoVenta " + promo.getPromcodigo());
                            }
                        }
                    } else {
                        // Fallback path that links the promo to the establishment of its single
                        // point-of-sale code.
                        int comid = EstablecimientoAccesoBD.getIdFromPuntoVentaCodigo(promo.getPuntoventa());
                        if (comid != 0) {
                            promo.setId(res);


                            // The same pass/fail rule as in the loop applies to this one link.
                            if (PromocionPuntoVentaAccesoBD.insertarPromocionPuntoVenta(promo.getId(), comid) == -1)
                                res = -1;
                            else
                                hay = true;
                        }
                        else{
                            res = -1;
                            TusPromos.lw.writeStringLog(tag, "getIdFromPuntoVentaCodigo No se ha podido insertar PromocionPuntoVenta " + promo.getPromcodigo());
                        }
                    }

                    // Whenever hay is still false, every attempted link set res to -1, so the
                    // caller sees -1 for a row that has just been removed again.
                    if (!hay) {
                        // Only the row just inserted is removed, by its id. Rows sharing the
                        // promcodigo with other cupcodigo values are kept.
                        SQLiteDatabase dbBorrar = TusPromos.manejadorBD.getWritableDatabase();
                        dbBorrar.delete("promocion", "id = ?", new String[]{Integer.toString(promo.getId())});
                        dbBorrar.close();
                    }


                }
            }
        } catch (Exception e) {
            // Any exception, including one from the link helpers, is logged and the shared helper
            // is closed. res is returned as it stood when the exception was thrown, which can
            // already be the new row id.
            TusPromos.lw.writeExceptionLog(tag + " insertarEstablecimiento ", e);
            TusPromos.manejadorBD.close();
        }
        return res;
    }

    /**
     * Returns null when no row has this cupcodigo. When several rows match, each one is built in
     * turn and only the last one is returned. The setters read columns 0 through 32 by position,
     * so they depend on the table's column order matching exactly.
     */
    public static Promo getPromoFromCupcodigo(String cod) {
        Promo promo = null;
        Cursor c = null;
        try {
            SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
            // "select *" is needed because the mapping below reads columns by index rather than by
            // name.
            c = db.rawQuery("select * from promocion where cupcodigo = ?;", new String[]{cod});
            if (c.moveToFirst()) {
                do {
                    promo = new Promo();
                    promo.setId(c.getInt(0));
                    promo.setCupcodigo(c.getString(1));
                    promo.setCupcodpersonal(c.getString(2));
                    promo.setCupestado(c.getInt(3));
                    promo.setCupfavorito(c.getInt(4));
                    promo.setCupfecuso(c.getString(5));
                    promo.setCupfecval(c.getString(6));
                    promo.setCupfecmodif(c.getString(7));
                    promo.setCupfecreserva(c.getString(8));
                    promo.setPromcodigo(c.getString(9));
                    promo.setPromtipo(c.getInt(10));
                    promo.setPromtipooferta(c.getInt(11));
                    promo.setPromestado(c.getInt(12));
                    promo.setPromambito(c.getInt(13));
                    promo.setPromnombre(c.getString(14));
                    promo.setPromdescripcion(c.getString(15));
                    promo.setPromnivelseg(c.getInt(16));
                    promo.setPromprecio1(c.getString(17));
                    promo.setPromprecio2(c.getString(18));
                    promo.setPromprecio3(c.getString(19));
                    promo.setPromfecini(c.getString(20));
                    promo.setPromfecfin(c.getString(21));
                    promo.setPromfecinireserva(c.getString(22));
                    promo.setPromfecfinreserva(c.getString(23));
                    promo.setPromfecmodif(c.getString(24));
                    promo.setPromfecanul(c.getString(25));
                    promo.setPromusos(c.getInt(26));
                    promo.setCodigo_barras(c.getString(27));
                    promo.setQr_cliente(c.getString(28));
                    promo.setCodigo_publico(c.getString(29));
                    promo.setAcumulable(c.getInt(30));
                    promo.setCondiciones(c.getString(31));
                    promo.setPromimage(c.getString(32));

                    // Runs on the same open handle, before it is closed, and loads every link row
                    // for this promo id.
                    promo.setPromocionesPV(PromocionPuntoVentaAccesoBD.findPromocionPuntoVenta(db, promo.getId()));
                } while (c.moveToNext());
            }

            // Both the cursor and the database are closed only on the normal path. The catch
            // handles the cursor and the helper itself.
            c.close();
            db.close();
        } catch (Exception e) {
            // On failure the method still returns whatever Promo it had partly built, or null if
            // none was built yet.
            TusPromos.lw.writeExceptionLog(tag, e);
            if (c != null)
                c.close();
            TusPromos.manejadorBD.close();
        }

        return promo;
    }

    /**
     * Works like the cupcodigo lookup, matching on promcodigo instead, and also resolves
     * currentPV. Rows sharing a promcodigo but with different cupcodigo values all match, and only
     * the last one is returned.
     */
    public static Promo getPromoFromPromcodigo(String cod) {
        Promo promo = null;
        Cursor c = null;
        try {

            SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
            c = db.rawQuery("select * from promocion where promcodigo = ?;", new String[]{cod});
            if (c.moveToFirst()) {
                do {
                    promo = new Promo();
                    promo.setId(c.getInt(0));
                    promo.setCupcodigo(c.getString(1));
                    promo.setCupcodpersonal(c.getString(2));
                    promo.setCupestado(c.getInt(3));
                    promo.setCupfavorito(c.getInt(4));
                    promo.setCupfecuso(c.getString(5));
                    promo.setCupfecval(c.getString(6));
                    promo.setCupfecmodif(c.getString(7));
                    promo.setCupfecreserva(c.getString(8));
                    promo.setPromcodigo(c.getString(9));
                    promo.setPromtipo(c.getInt(10));
                    promo.setPromtipooferta(c.getInt(11));
                    promo.setPromestado(c.getInt(12));
                    promo.setPromambito(c.getInt(13));
                    promo.setPromnombre(c.getString(14));
                    promo.setPromdescripcion(c.getString(15));
                    promo.setPromnivelseg(c.getInt(16));
                    promo.setPromprecio1(c.getString(17));
                    promo.setPromprecio2(c.getString(18));
                    promo.setPromprecio3(c.getString(19));
                    promo.setPromfecini(c.getString(20));
                    promo.setPromfecfin(c.getString(21));
                    promo.setPromfecinireserva(c.getString(22));
                    promo.setPromfecfinreserva(c.getString(23));
                    promo.setPromfecmodif(c.getString(24));
                    promo.setPromfecanul(c.getString(25));
                    promo.setPromusos(c.getInt(26));
                    promo.setCodigo_barras(c.getString(27));
                    promo.setQr_cliente(c.getString(28));
                    promo.setCodigo_publico(c.getString(29));
                    promo.setAcumulable(c.getInt(30));
                    promo.setCondiciones(c.getString(31));
                    promo.setPromimage(c.getString(32));

                    promo.setPromocionesPV(PromocionPuntoVentaAccesoBD.findPromocionPuntoVenta(db, promo.getId()));
                    // currentPV comes from the first link only. If the promo has no link rows,
                    // get(0) throws, the catch runs, and the partly filled promo is returned
                    // without currentPV.
                    promo.setCurrentPV(EstablecimientoAccesoBD.getEstablecimientoFromComercioId(db, promo.getPromocionesPV().get(0).getComercioid()));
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

        return promo;
    }

    /**
     * Reads every row in the table and keeps only those whose first linked establishment passes
     * the three status flags. Rows are not filtered by coupon or promo state here.
     */
    public static List<Promo> listarPromos() {
        List<Promo> promos = new ArrayList<Promo>();
        Cursor c = null;
        try {
            SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();

            c = db.rawQuery("select * from promocion;", null);
            if (c.moveToFirst()) {
                do {
                    Promo promo = new Promo();
                    promo.setId(c.getInt(0));
                    promo.setCupcodigo(c.getString(1));
                    promo.setCupcodpersonal(c.getString(2));
                    promo.setCupestado(c.getInt(3));
                    promo.setCupfavorito(c.getInt(4));
                    promo.setCupfecuso(c.getString(5));
                    promo.setCupfecval(c.getString(6));
                    promo.setCupfecmodif(c.getString(7));
                    promo.setCupfecreserva(c.getString(8));
                    promo.setPromcodigo(c.getString(9));
                    promo.setPromtipo(c.getInt(10));
                    promo.setPromtipooferta(c.getInt(11));
                    promo.setPromestado(c.getInt(12));
                    promo.setPromambito(c.getInt(13));
                    promo.setPromnombre(c.getString(14));
                    promo.setPromdescripcion(c.getString(15));
                    promo.setPromnivelseg(c.getInt(16));
                    promo.setPromprecio1(c.getString(17));
                    promo.setPromprecio2(c.getString(18));
                    promo.setPromprecio3(c.getString(19));
                    promo.setPromfecini(c.getString(20));
                    promo.setPromfecfin(c.getString(21));
                    promo.setPromfecinireserva(c.getString(22));
                    promo.setPromfecfinreserva(c.getString(23));
                    promo.setPromfecmodif(c.getString(24));
                    promo.setPromfecanul(c.getString(25));
                    promo.setPromusos(c.getInt(26));
                    promo.setCodigo_barras(c.getString(27));
                    promo.setQr_cliente(c.getString(28));
                    promo.setCodigo_publico(c.getString(29));
                    promo.setAcumulable(c.getInt(30));
                    promo.setCondiciones(c.getString(31));
                    promo.setPromimage(c.getString(32));

                    // Links must be loaded first, because currentPV is taken from the first of
                    // them.
                    promo.setPromocionesPV(PromocionPuntoVentaAccesoBD.findPromocionPuntoVenta(db, promo.getId()));
                    promo.setCurrentPV(EstablecimientoAccesoBD.getEstablecimientoFromComercioId(db, promo.getPromocionesPV().get(0).getComercioid()));
                    // All three flags must equal 1 for the promo to be listed. A promo whose
                    // establishment has siguiendo 0 is silently left out.
                    if (promo.getCurrentPV().getComestado() == 1 && promo.getCurrentPV().getPvestado() == 1 && promo.getCurrentPV().getSiguiendo() == 1)
                        promos.add(promo);

                } while (c.moveToNext());
            }

            c.close();
            db.close();
        } catch (Exception e) {
            // An exception ends the loop early. The list returned then holds only the promos added
            // before the failure.
            TusPromos.lw.writeExceptionLog(tag, e);
            if (c != null)
                c.close();
            TusPromos.manejadorBD.close();
        }

        return promos;
    }

    /**
     * Lists the promos linked to point of sale pvid within the given ambito. It first collects the
     * promotion ids linked to pvid and then queries only those ids, applying the same
     * establishment-flag filter as the other lists. If pvid has no links, it returns an empty list
     * without querying the table.
     */
    public static List<Promo> listarPromosPV(int pvid, int ambito) {
        List<Promo> promos = new ArrayList<Promo>();
        Cursor c = null;
        try {
            SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
            String ids = "";
            // Uses the caller-independent handle opened above. Each returned entry contributes one
            // promocionid to the IN list.
            PromocionPuntoVenta[] ppvs = PromocionPuntoVentaAccesoBD.findPromocionesPuntoVenta(db, pvid);
            //Generar la cadena de IDs separadas por comas
            for (int i = 0; i < ppvs.length; i++) {
                // The first id is written without a leading comma. Ids 4, 7 and 9 produce "4,7,9".
                if (i == 0)
                    ids += ppvs[i].getPromocionid();
                else
                    ids += "," + ppvs[i].getPromocionid();
            }
            // Skipping the query when nothing is linked avoids sending the invalid SQL "id in ()".
            if (ppvs.length > 0) {
                // The current timestamp as a string, bound as the second parameter and compared
                // numerically in the query.
                String tiempoAhora = TusPromos.ut.getCurrentTimestamp();
                String[] where = {Integer.toString(ambito), tiempoAhora};
                // Keeps rows in the requested ambito whose cupestado is not 2, 3 or 4, whose
                // promestado and promtipo are not 5, and whose reservation end lies after now.
                // Both sides are cast to INTEGER so they compare as numbers: "100" is greater than
                // "99" numerically, while as text it would sort before it.
                c = db.rawQuery("select * from promocion where id in (" + ids + ") and promambito = ? and cupestado != 2 and cupestado != 3 and cupestado != 4 and promestado != 5 and promtipo != 5 and CAST(promfecfinreserva AS INTEGER) > CAST(? AS INTEGER);", where);
                if (c.moveToFirst()) {
                    do {
                        Promo promo = new Promo();
                        promo.setId(c.getInt(0));
                        promo.setCupcodigo(c.getString(1));
                        promo.setCupcodpersonal(c.getString(2));
                        promo.setCupestado(c.getInt(3));
                        promo.setCupfavorito(c.getInt(4));
                        promo.setCupfecuso(c.getString(5));
                        promo.setCupfecval(c.getString(6));
                        promo.setCupfecmodif(c.getString(7));
                        promo.setCupfecreserva(c.getString(8));
                        promo.setPromcodigo(c.getString(9));
                        promo.setPromtipo(c.getInt(10));
                        promo.setPromtipooferta(c.getInt(11));
                        promo.setPromestado(c.getInt(12));
                        promo.setPromambito(c.getInt(13));
                        promo.setPromnombre(c.getString(14));
                        promo.setPromdescripcion(c.getString(15));
                        promo.setPromnivelseg(c.getInt(16));
                        promo.setPromprecio1(c.getString(17));
                        promo.setPromprecio2(c.getString(18));
                        promo.setPromprecio3(c.getString(19));
                        promo.setPromfecini(c.getString(20));
                        promo.setPromfecfin(c.getString(21));
                        promo.setPromfecinireserva(c.getString(22));
                        promo.setPromfecfinreserva(c.getString(23));
                        promo.setPromfecmodif(c.getString(24));
                        promo.setPromfecanul(c.getString(25));
                        promo.setPromusos(c.getInt(26));
                        promo.setCodigo_barras(c.getString(27));
                        promo.setQr_cliente(c.getString(28));
                        promo.setCodigo_publico(c.getString(29));
                        promo.setAcumulable(c.getInt(30));
                        promo.setCondiciones(c.getString(31));
                        promo.setPromimage(c.getString(32));
                        promo.setPromocionesPV(PromocionPuntoVentaAccesoBD.findPromocionPuntoVenta(db, promo.getId()));
                        promo.setCurrentPV(EstablecimientoAccesoBD.getEstablecimientoFromComercioId(db, promo.getPromocionesPV().get(0).getComercioid()));
                        if (promo.getCurrentPV().getComestado() == 1 && promo.getCurrentPV().getPvestado() == 1 && promo.getCurrentPV().getSiguiendo() == 1)
                            promos.add(promo);
                    } while (c.moveToNext());
                }

                // The cursor exists only inside this branch, so it is closed here, while the
                // database is closed on both branches.
                c.close();
            }
            db.close();
        } catch (Exception e) {
            TusPromos.lw.writeExceptionLog(tag, e);
            if (c != null)
                c.close();
            TusPromos.manejadorBD.close();
        }

        return promos;
    }

    /**
     * Lists coupons with cupestado 5 and promtipo not 5 whose promfecfin, not the reservation end,
     * is still after now, ordered by reservation end ascending so the soonest to expire comes
     * first.
     */
    public static List<Promo> listarPromosReservadas() {
        List<Promo> promos = new ArrayList<Promo>();
        Cursor c = null;
        try {
            SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
            // Taken once before the query, so every row is compared against the same instant.
            String tiempoAhora = TusPromos.ut.getCurrentTimestamp();
            String[] where = {tiempoAhora};

            // The timestamp is bound as a parameter, and CAST makes the date comparison and the
            // ordering numeric rather than textual.
            c = db.rawQuery("select * from promocion where cupestado = 5 and promtipo != 5 and CAST(promfecfin AS INTEGER) > CAST(? AS INTEGER) order by CAST(promfecfinreserva AS INTEGER) asc;", where);
            if (c.moveToFirst()) {
                do {
                    Promo promo = new Promo();
                    promo.setId(c.getInt(0));
                    promo.setCupcodigo(c.getString(1));
                    promo.setCupcodpersonal(c.getString(2));
                    promo.setCupestado(c.getInt(3));
                    promo.setCupfavorito(c.getInt(4));
                    promo.setCupfecuso(c.getString(5));
                    promo.setCupfecval(c.getString(6));
                    promo.setCupfecmodif(c.getString(7));
                    promo.setCupfecreserva(c.getString(8));
                    promo.setPromcodigo(c.getString(9));
                    promo.setPromtipo(c.getInt(10));
                    promo.setPromtipooferta(c.getInt(11));
                    promo.setPromestado(c.getInt(12));
                    promo.setPromambito(c.getInt(13));
                    promo.setPromnombre(c.getString(14));
                    promo.setPromdescripcion(c.getString(15));
                    promo.setPromnivelseg(c.getInt(16));
                    promo.setPromprecio1(c.getString(17));
                    promo.setPromprecio2(c.getString(18));
                    promo.setPromprecio3(c.getString(19));
                    promo.setPromfecini(c.getString(20));
                    promo.setPromfecfin(c.getString(21));
                    promo.setPromfecinireserva(c.getString(22));
                    promo.setPromfecfinreserva(c.getString(23));
                    promo.setPromfecmodif(c.getString(24));
                    promo.setPromfecanul(c.getString(25));
                    promo.setPromusos(c.getInt(26));
                    promo.setCodigo_barras(c.getString(27));
                    promo.setQr_cliente(c.getString(28));
                    promo.setCodigo_publico(c.getString(29));
                    promo.setAcumulable(c.getInt(30));
                    promo.setCondiciones(c.getString(31));
                    promo.setPromimage(c.getString(32));

                    promo.setPromocionesPV(PromocionPuntoVentaAccesoBD.findPromocionPuntoVenta(db, promo.getId()));
                    promo.setCurrentPV(EstablecimientoAccesoBD.getEstablecimientoFromComercioId(db, promo.getPromocionesPV().get(0).getComercioid()));
                    // Same establishment filter as the other lists, so a reserved coupon at a
                    // point of sale that is no longer followed is not shown.
                    if (promo.getCurrentPV().getComestado() == 1 && promo.getCurrentPV().getPvestado() == 1 && promo.getCurrentPV().getSiguiendo() == 1)
                        promos.add(promo);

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

        return promos;
    }

    /**
     * Lists coupons in cupestado 2 or 4, ordered by reservation end ascending, and then applies
     * the establishment-flag filter.
     */
    public static List<Promo> listarPromosCanjeadas() {
        List<Promo> promos = new ArrayList<Promo>();
        Cursor c = null;
        try {
            SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
            // No parameters are bound because this query does not compare against the current
            // time.
            c = db.rawQuery("select * from promocion where cupestado = 2 or cupestado = 4 and promtipo != 5 order by CAST(promfecfinreserva AS INTEGER) asc;", null);
            if (c.moveToFirst()) {
                do {
                    Promo promo = new Promo();
                    promo.setId(c.getInt(0));
                    promo.setCupcodigo(c.getString(1));
                    promo.setCupcodpersonal(c.getString(2));
                    promo.setCupestado(c.getInt(3));
                    promo.setCupfavorito(c.getInt(4));
                    promo.setCupfecuso(c.getString(5));
                    promo.setCupfecval(c.getString(6));
                    promo.setCupfecmodif(c.getString(7));
                    promo.setCupfecreserva(c.getString(8));
                    promo.setPromcodigo(c.getString(9));
                    promo.setPromtipo(c.getInt(10));
                    promo.setPromtipooferta(c.getInt(11));
                    promo.setPromestado(c.getInt(12));
                    promo.setPromambito(c.getInt(13));
                    promo.setPromnombre(c.getString(14));
                    promo.setPromdescripcion(c.getString(15));
                    promo.setPromnivelseg(c.getInt(16));
                    promo.setPromprecio1(c.getString(17));
                    promo.setPromprecio2(c.getString(18));
                    promo.setPromprecio3(c.getString(19));
                    promo.setPromfecini(c.getString(20));
                    promo.setPromfecfin(c.getString(21));
                    promo.setPromfecinireserva(c.getString(22));
                    promo.setPromfecfinreserva(c.getString(23));
                    promo.setPromfecmodif(c.getString(24));
                    promo.setPromfecanul(c.getString(25));
                    promo.setPromusos(c.getInt(26));
                    promo.setCodigo_barras(c.getString(27));
                    promo.setQr_cliente(c.getString(28));
                    promo.setCodigo_publico(c.getString(29));
                    promo.setAcumulable(c.getInt(30));
                    promo.setCondiciones(c.getString(31));
                    promo.setPromimage(c.getString(32));

                    // The link rows must be loaded before currentPV is resolved from the first of
                    // them.
                    promo.setPromocionesPV(PromocionPuntoVentaAccesoBD.findPromocionPuntoVenta(db, promo.getId()));
                    promo.setCurrentPV(EstablecimientoAccesoBD.getEstablecimientoFromComercioId(db, promo.getPromocionesPV().get(0).getComercioid()));
                    promo.setCurrentPV(EstablecimientoAccesoBD.getEstablecimientoFromComercioId(db, promo.getPromocionesPV().get(0).getComercioid()));
                    if (promo.getCurrentPV().getComestado() == 1 && promo.getCurrentPV().getPvestado() == 1 && promo.getCurrentPV().getSiguiendo() == 1)
                        promos.add(promo);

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

        return promos;
    }

    /**
     * Lists open coupons: cupestado 1, promambito not 2, promestado and promtipo not 5, and
     * reservation end still after now. They are ordered by reservation end ascending so those
     * closing soonest come first.
     */
    public static List<Promo> listarPromosNoReservadas() {
        List<Promo> promos = new ArrayList<Promo>();
        Cursor c = null;
        try {
            SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
            String tiempoAhora = TusPromos.ut.getCurrentTimestamp();
            // The timestamp is passed as a bound argument, and the numeric CAST applies to both
            // the filter and the ordering.
            c = db.rawQuery("select * from promocion where cupestado = 1 and promambito != 2 and promestado != 5 and promtipo != 5 and CAST(promfecfinreserva AS INTEGER) > CAST(? AS INTEGER) order by CAST(promfecfinreserva AS INTEGER) asc;", new String[]{tiempoAhora});
            // Writes the same SQL to logcat with the timestamp inlined for reading. This string is
            // only logged and is never executed.
            Log.i(tag,"select * from promocion where cupestado = 1 and promambito != 2 and promestado != 5 and promtipo != 5 and CAST(promfecfinreserva AS INTEGER) > CAST("+tiempoAhora+" AS INTEGER) order by CAST(promfecfinreserva AS INTEGER) asc;");
            if (c.moveToFirst()) {
                do {
                    Promo promo = new Promo();
                    promo.setId(c.getInt(0));
                    promo.setCupcodigo(c.getString(1));
                    promo.setCupcodpersonal(c.getString(2));
                    promo.setCupestado(c.getInt(3));
                    promo.setCupfavorito(c.getInt(4));
                    promo.setCupfecuso(c.getString(5));
                    promo.setCupfecval(c.getString(6));
                    promo.setCupfecmodif(c.getString(7));
                    promo.setCupfecreserva(c.getString(8));
                    promo.setPromcodigo(c.getString(9));
                    promo.setPromtipo(c.getInt(10));
                    promo.setPromtipooferta(c.getInt(11));
                    promo.setPromestado(c.getInt(12));
                    promo.setPromambito(c.getInt(13));
                    promo.setPromnombre(c.getString(14));
                    promo.setPromdescripcion(c.getString(15));
                    promo.setPromnivelseg(c.getInt(16));
                    promo.setPromprecio1(c.getString(17));
                    promo.setPromprecio2(c.getString(18));
                    promo.setPromprecio3(c.getString(19));
                    promo.setPromfecini(c.getString(20));
                    promo.setPromfecfin(c.getString(21));
                    promo.setPromfecinireserva(c.getString(22));
                    promo.setPromfecfinreserva(c.getString(23));
                    promo.setPromfecmodif(c.getString(24));
                    promo.setPromfecanul(c.getString(25));
                    promo.setPromusos(c.getInt(26));
                    promo.setCodigo_barras(c.getString(27));
                    promo.setQr_cliente(c.getString(28));
                    promo.setCodigo_publico(c.getString(29));
                    promo.setAcumulable(c.getInt(30));
                    promo.setCondiciones(c.getString(31));
                    promo.setPromimage(c.getString(32));

                    promo.setPromocionesPV(PromocionPuntoVentaAccesoBD.findPromocionPuntoVenta(db, promo.getId()));
                    promo.setCurrentPV(EstablecimientoAccesoBD.getEstablecimientoFromComercioId(db, promo.getPromocionesPV().get(0).getComercioid()));
                    // Logs the three establishment flags for every candidate, whether or not it
                    // ends up in the list.
                    Log.i(tag,"comestado "+promo.getCurrentPV().getComestado()+" pvestado "+promo.getCurrentPV().getPvestado()+" siguiendo "+promo.getCurrentPV().getSiguiendo());
                    if (promo.getCurrentPV().getComestado() == 1 && promo.getCurrentPV().getPvestado() == 1 && promo.getCurrentPV().getSiguiendo() == 1)
                        promos.add(promo);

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

        return promos;
    }

    /**
     * Uses the same filter as listarPromosNoReservadas but orders by reservation start descending,
     * so the most recently opened coupons come first.
     */
    public static List<Promo> listarUltimasPromosNoReservadas() {
        List<Promo> promos = new ArrayList<Promo>();
        Cursor c = null;
        try {
            SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
            String tiempoAhora = TusPromos.ut.getCurrentTimestamp();
            // The timestamp is bound to the single placeholder, and both the comparison and the
            // ordering cast to INTEGER.
            c = db.rawQuery("select * from promocion where cupestado = 1 and cupestado != 2 and cupestado != 4 and promambito != 2 and promestado != 5 and promtipo != 5 and CAST(promfecfinreserva AS INTEGER) > CAST(? AS INTEGER) order by CAST(promfecinireserva AS INTEGER) desc;", new String[]{tiempoAhora});
            if (c.moveToFirst()) {
                do {
                    Promo promo = new Promo();
                    promo.setId(c.getInt(0));
                    promo.setCupcodigo(c.getString(1));
                    promo.setCupcodpersonal(c.getString(2));
                    promo.setCupestado(c.getInt(3));
                    promo.setCupfavorito(c.getInt(4));
                    promo.setCupfecuso(c.getString(5));
                    promo.setCupfecval(c.getString(6));
                    promo.setCupfecmodif(c.getString(7));
                    promo.setCupfecreserva(c.getString(8));
                    promo.setPromcodigo(c.getString(9));
                    promo.setPromtipo(c.getInt(10));
                    promo.setPromtipooferta(c.getInt(11));
                    promo.setPromestado(c.getInt(12));
                    promo.setPromambito(c.getInt(13));
                    promo.setPromnombre(c.getString(14));
                    promo.setPromdescripcion(c.getString(15));
                    promo.setPromnivelseg(c.getInt(16));
                    promo.setPromprecio1(c.getString(17));
                    promo.setPromprecio2(c.getString(18));
                    promo.setPromprecio3(c.getString(19));
                    promo.setPromfecini(c.getString(20));
                    promo.setPromfecfin(c.getString(21));
                    promo.setPromfecinireserva(c.getString(22));
                    promo.setPromfecfinreserva(c.getString(23));
                    promo.setPromfecmodif(c.getString(24));
                    promo.setPromfecanul(c.getString(25));
                    promo.setPromusos(c.getInt(26));
                    promo.setCodigo_barras(c.getString(27));
                    promo.setQr_cliente(c.getString(28));
                    promo.setCodigo_publico(c.getString(29));
                    promo.setAcumulable(c.getInt(30));
                    promo.setCondiciones(c.getString(31));
                    promo.setPromimage(c.getString(32));

                    promo.setPromocionesPV(PromocionPuntoVentaAccesoBD.findPromocionPuntoVenta(db, promo.getId()));
                    promo.setCurrentPV(EstablecimientoAccesoBD.getEstablecimientoFromComercioId(db, promo.getPromocionesPV().get(0).getComercioid()));
                    // The flag filter runs after ordering, so the list keeps the query's
                    // newest-first order minus any filtered rows.
                    if (promo.getCurrentPV().getComestado() == 1 && promo.getCurrentPV().getPvestado() == 1 && promo.getCurrentPV().getSiguiendo() == 1)
                        promos.add(promo);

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

        return promos;
    }

    /**
     * Returns the value the AccesoBD.listarEntero helper reads for the count of rows matching both
     * codes. insertarPromo treats anything above 0 as "already stored".
     */
    public static int existPromo(String promcodigo, String cupcodigo) {
        return AccesoBD.listarEntero(new String[]{promcodigo, cupcodigo}, "select count(id) from promocion where promcodigo = ? and cupcodigo = ?;");
    }

    /**
     * Deletes every row with this promcodigo, whatever its cupcodigo, and then deletes the link
     * rows for promo.getId() only. If two rows share the promcodigo, delete returns 2, but links
     * are removed only for the id this Promo carries. The return value is the number of promocion
     * rows deleted.
     */
    public static int borrarPromo(Promo promo) {
        int delete = deletePromo(promo.getPromcodigo());
        // When nothing was deleted, the link rows are left alone and only a log line is written.
        if (delete == 0)
            TusPromos.lw.writeStringLog(tag, "No se ha podido borrar promo existente " + promo.getPromcodigo());
        else {
            // A result of 0 here is only logged and does not change the value returned.
            int promoPV = PromocionPuntoVentaAccesoBD.deletePromocionPuntoVenta(promo.getId());
            if (promoPV == 0)
                TusPromos.lw.writeStringLog(tag, "No se ha podido borrar PromoPV " + promo.getPromcodigo());
        }
        return delete;
    }

    /**
     * Returns the number of rows removed, or 0 when an exception occurred, which the caller cannot
     * distinguish from "no matching row".
     */
    private static int deletePromo(String promcodigo) {
        int res = 0;
        try {
            SQLiteDatabase db = TusPromos.manejadorBD.getWritableDatabase();
            res = db.delete("promocion", "promcodigo = ?", new String[]{promcodigo});
            db.close();
        } catch (Exception e) {
            TusPromos.lw.writeExceptionLog(tag, e);
            TusPromos.manejadorBD.close();
        }
        return res;
    }

    /**
     * Rewrites every column of the rows matching the pair (promcodigo, cupcodigo) and returns true
     * when at least one row changed. Unlike most methods here it has no try/catch, so database
     * exceptions reach the caller. When called from insertarPromo, that caller's catch handles
     * them.
     */
    public static boolean updatePromo(Promo promo) {
        int cupestado = 0;

        //Si llega una promo con estado 4 o 5 se comprueba si el usuario la tiene reservada. Si es así, no se modifica su estado:
        if ((promo.getPromestado() == 4) || (promo.getPromestado() == 5)) {
            // Reads the currently stored cupestado for the same pair before anything is
            // overwritten.
            cupestado = AccesoBD.listarEntero(new String[]{promo.getPromcodigo(), promo.getCupcodigo()}, "select cupestado from promocion where promcodigo = ? and cupcodigo = ?;");
        }
        SQLiteDatabase db = TusPromos.manejadorBD.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("cupcodigo", promo.getCupcodigo());
        values.put("cupcodpersonal", promo.getCupcodpersonal());
        // A stored cupestado of 5 preserves both cupestado and promestado. For example, incoming
        // promestado 5 with stored cupestado 5 leaves those two columns as they are, while all
        // other columns are still updated.
        if (cupestado != 5)
            values.put("cupestado", promo.getCupestado());

        values.put("cupfavorito", promo.getCupfavorito());
        values.put("cupfecuso", promo.getCupfecuso());
        values.put("cupfecval", promo.getCupfecval());
        values.put("cupfecmodif", promo.getCupfecmodif());
        values.put("cupfecreserva", promo.getCupfecreserva());
        values.put("promcodigo", promo.getPromcodigo());
        values.put("promtipo", promo.getPromtipo());
        values.put("promtipooferta", promo.getPromtipooferta());
        // Uses the same guard as cupestado, so the two state columns are always either both
        // written or both kept.
        if (cupestado != 5)
            values.put("promestado", promo.getPromestado());

        values.put("promambito", promo.getPromambito());
        values.put("promnombre", promo.getPromnombre());
        values.put("promdescripcion", promo.getPromdescripcion());
        values.put("promnivelseg", promo.getPromnivelseg());
        values.put("promprecio1", promo.getPromprecio1());
        values.put("promprecio2", promo.getPromprecio2());
        values.put("promprecio3", promo.getPromprecio3());
        values.put("promfecini", promo.getPromfecini());
        values.put("promfecfin", promo.getPromfecfin());
        values.put("promfecinireserva", promo.getPromfecinireserva());
        values.put("promfecfinreserva", promo.getPromfecfinreserva());
        values.put("promfecmodif", promo.getPromfecmodif());
        values.put("promfecanul", promo.getPromfecanul());
        values.put("promusos", promo.getPromusos());
        values.put("codigo_barras", promo.getCodigo_barras());
        values.put("qr_cliente", promo.getQr_cliente());
        values.put("codigo_publico", promo.getCodigo_publico());
        values.put("acumulable", promo.getAcumulable());
        values.put("condiciones", promo.getCondiciones());
        values.put("promimage", promo.getPromimage());
        // The match uses the pair of codes rather than the row id, so every row with that pair is
        // rewritten.
        int res = db.update("promocion", values, "promcodigo = ? and cupcodigo = ?",
                new String[]{String.valueOf(promo.getPromcodigo()), String.valueOf(promo.getCupcodigo())});
        db.close();

        // db.update returns the number of affected rows, so 0 matching rows gives false.
        return res > 0;
    }

    /**
     * Updates only the reservation-related columns (cupfecmodif, cupfecreserva and cupestado) of
     * the row with the Promo's id, leaving all promotion data untouched. It returns true when that
     * row exists. Exceptions are not caught here.
     */
    public static boolean updatePromoReserva(Promo promo) {
        SQLiteDatabase db = TusPromos.manejadorBD.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("cupfecmodif", promo.getCupfecmodif());
        values.put("cupfecreserva", promo.getCupfecreserva());
        values.put("cupestado", promo.getCupestado());
        // The integer id is concatenated into the where clause, so no selection arguments are
        // passed.
        int res = db.update("promocion", values, "id = " + promo.getId(), null);
        db.close();

        return res > 0;
    }

    /**
     * Updates the same three columns as updatePromoReserva plus cupfecuso, again addressed by row
     * id, and returns true when a row changed. Exceptions are not caught here.
     */
    public static boolean updatePromoCanjeo(Promo promo) {
        SQLiteDatabase db = TusPromos.manejadorBD.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("cupfecmodif", promo.getCupfecmodif());
        values.put("cupfecreserva", promo.getCupfecreserva());
        values.put("cupestado", promo.getCupestado());
        values.put("cupfecuso", promo.getCupfecuso());
        // Like updatePromoReserva, the match is on id alone, so a Promo whose id is not set
        // matches no row and the method returns false.
        int res = db.update("promocion", values, "id = " + promo.getId(), null);
        db.close();

        return res > 0;
    }
}
