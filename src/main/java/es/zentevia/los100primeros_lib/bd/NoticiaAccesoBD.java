/*
 * Reads promotions from the local promocion table under four filters and turns each row into a
 * Promo. Each Promo gets its point-of-sale links and the establishment of its first link. Only
 * promotions whose establishment has comestado, pvestado and siguiendo all equal to 1 are kept.
 * Each method opens the readable database from TusPromos.manejadorBD and hands that same handle to
 * the PromocionPuntoVentaAccesoBD and EstablecimientoAccesoBD helpers while the cursor is still
 * open. It closes the cursor and the database at the end. On an exception the method logs it,
 * closes the cursor and the helper, and returns the promotions gathered so far, so the result is
 * never null.
 */
package es.zentevia.los100primeros_lib.bd;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.promos.Promo;
import es.zentevia.los100primeros_lib.promos.PromocionPuntoVenta;

import java.util.ArrayList;
import java.util.List;

public class NoticiaAccesoBD {
	/**
	 * Class name used as the prefix of every exception log entry written by these methods.
	 */
	private final static String tag = NoticiaAccesoBD.class.getName();
	
	/**
	 * Selects promotions with cupestado 5 and promtipo 5 whose promfecfin is still later than the
	 * current timestamp, with the earliest promfecfinreserva first.
	 */
	public static List<Promo> listarPromosReservadas() {
		List<Promo> promos = new ArrayList<Promo>();
		Cursor c = null;
		try {
			SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
			// The timestamp is bound as a query argument, and both sides are CAST to INTEGER so
			// the comparison is numeric: as text "9" sorts after "10", as integers it does not.
			String ahora = TusPromos.ut.getCurrentTimestamp();
			String[] selectionArgs = {ahora};
			c = db.rawQuery("select * from promocion where cupestado = 5 and promtipo = 5 and CAST(promfecfin AS INTEGER) > CAST(? AS INTEGER) order by CAST(promfecfinreserva AS INTEGER) asc;", selectionArgs);
			
			if (c.moveToFirst()) { 
				do {
					// Column indices follow the promocion table's column order because the query
					// uses select *, so adding or reordering a column in that table shifts every
					// getter below.
					Promo promo     = new Promo(); 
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
	
					// The lookup reuses the open handle db, so it must run before db.close()
					// below; the helper closes only its own cursor and leaves the database open.
					List<PromocionPuntoVenta> ppvl = PromocionPuntoVentaAccesoBD.findPromocionPuntoVenta(db, promo.getId());					
					promo.setPromocionesPV(ppvl);
					
					// The first linked point of sale becomes the current one. A promotion with no
					// links makes get(0) throw IndexOutOfBoundsException. That jumps to the catch
					// block and ends the scan, so later rows are never read.
					promo.setCurrentPV(EstablecimientoAccesoBD.getEstablecimientoFromComercioId(db, ppvl.get(0).getComercioid()));

					// Only promotions whose current establishment has comestado, pvestado and
					// siguiendo all equal to 1 are returned; the others are fully read and then
					// dropped.
					if (promo.getCurrentPV().getComestado() == 1 &&
						promo.getCurrentPV().getPvestado() == 1 &&
						promo.getCurrentPV().getSiguiendo() == 1) { 
						promos.add(promo);
					}
				} while (c.moveToNext());
			} 
			// Closing db here closes the handle obtained from manejadorBD, so each later method
			// asks the helper for a readable database again.
			c.close();	
			db.close();		
		} catch (Exception e) {
			TusPromos.lw.writeExceptionLog(tag, e);
			// c is still null when getReadableDatabase or rawQuery itself threw, hence the check.
			if (c != null) {
				c.close();
			}
			// The helper is closed here instead of db because db is declared inside the try block
			// and is out of scope.
			TusPromos.manejadorBD.close();
		}
		return promos;
	}

	/**
	 * Selects promotions with cupestado 1, promtipo 5, promambito other than 2 and promestado
	 * other than 5, with the newest promfecini first; this query has no date limit.
	 */
	public static List<Promo> listarPromosNoReservadas() {
		List<Promo> promos = new ArrayList<Promo>();
		Cursor c = null;
		try {
			SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();

			// Nothing is bound, so the argument array is null.
			c = db.rawQuery("select * from promocion where cupestado = 1 and promambito != 2 and promestado != 5 and promtipo = 5 order by CAST(promfecini AS INTEGER) desc;", null);
			
			if (c.moveToFirst()) { 
				do {
					Promo promo     = new Promo(); 
					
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
					
					List<PromocionPuntoVenta> ppvl = PromocionPuntoVentaAccesoBD.findPromocionPuntoVenta(db, promo.getId());					
					promo.setPromocionesPV(ppvl);
					
					promo.setCurrentPV(EstablecimientoAccesoBD.getEstablecimientoFromComercioId(db, ppvl.get(0).getComercioid()));
					
					if (promo.getCurrentPV().getComestado() == 1 &&
						promo.getCurrentPV().getPvestado() == 1 &&
						promo.getCurrentPV().getSiguiendo() == 1) { 
						promos.add(promo);
					}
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
	 * Uses the same filters and order as listarPromosNoReservadas, limited to promotions linked to
	 * pvid through promocion_punto_venta.
	 */
	public static List<Promo> listarPromosPV(int pvid) {
		List<Promo> promos = new ArrayList<Promo>();
		Cursor c = null;
		try {
			SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();

			// The links are looked up by their comercioid column, so pvid is matched against
			// comercioid.
			PromocionPuntoVenta[] ppvs = PromocionPuntoVentaAccesoBD.findPromocionesPuntoVenta(db, pvid);
			String ids = "";

			// Joins the promotion ids into a comma list for the IN clause; for links to promotions
			// 4, 7 and 9 the loop yields "4,7,9".
			for (int i = 0; i < ppvs.length; i++) {
				if (i == 0) {
					ids = ids + ppvs[i].getPromocionid();
				} else {
					ids = ids + "," + ppvs[i].getPromocionid();
				}
			}
			
			// With no links the IN list would be empty, so the query is skipped and an empty list
			// is returned; c stays null, but db is still closed below.
			if (ppvs.length > 0) {
				TusPromos.ut.getCurrentTimestamp();

				// A single ? binds only one value, so the whole id list is concatenated into the
				// SQL text.
				c = db.rawQuery("select * from promocion where id in (" + ids + ") and cupestado = 1 and promambito != 2 and promestado != 5 and promtipo = 5 order by CAST(promfecini AS INTEGER) desc;", null);
		 
				if (c.moveToFirst()) { 
					do {
						Promo promo     = new Promo(); 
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
						
						List<PromocionPuntoVenta> ppvl = PromocionPuntoVentaAccesoBD.findPromocionPuntoVenta(db, promo.getId());					
						promo.setPromocionesPV(ppvl);
						
						promo.setCurrentPV(EstablecimientoAccesoBD.getEstablecimientoFromComercioId(db, ppvl.get(0).getComercioid()));
		
						if (promo.getCurrentPV().getComestado() == 1 &&
							promo.getCurrentPV().getPvestado() == 1 &&
							promo.getCurrentPV().getSiguiendo() == 1) { 
							promos.add(promo);
						}
					} while (c.moveToNext());
				}
				// Closed inside the if because the cursor exists only when the query ran.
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
	 * Selects non-reserved promotions whose promfecfinreserva is still later than now, with the
	 * newest promfecinireserva first.
	 */
	public static List<Promo> listarUltimasPromosNoReservadas() {
		List<Promo> promos = new ArrayList<Promo>();
		Cursor c = null;
		try {
			SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
			String ahora = TusPromos.ut.getCurrentTimestamp();

			// The timestamp is bound and compared numerically as in listarPromosReservadas; the
			// other filters match listarPromosNoReservadas.
			c = db.rawQuery("select * from promocion where cupestado = 1 and cupestado != 2 and cupestado != 4 and promambito != 2 and promestado != 5 and promtipo = 5 and CAST(promfecfinreserva AS INTEGER) > CAST(? AS INTEGER) order by CAST(promfecinireserva AS INTEGER) desc;", new String[] {ahora});
			
			if (c.moveToFirst()) { 
				do {
					Promo promo     = new Promo(); 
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
					
					List<PromocionPuntoVenta> promocionesPV = PromocionPuntoVentaAccesoBD.findPromocionPuntoVenta(db, promo.getId());					
					promo.setPromocionesPV(promocionesPV);
					
					// As in the other methods, a promotion without links throws here and ends the
					// scan in the catch block.
					promo.setCurrentPV(EstablecimientoAccesoBD.getEstablecimientoFromComercioId(db, promocionesPV.get(0).getComercioid()));
	
					if (promo.getCurrentPV().getComestado() == 1 &&
						promo.getCurrentPV().getPvestado() == 1 &&
						promo.getCurrentPV().getSiguiendo() == 1) { 
						promos.add(promo);
					}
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
}
