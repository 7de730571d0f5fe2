/*
 * Keeps promotion cards as rows of the local SQLite table cartilla and rebuilds them as Cartilla
 * objects. insertarCartilla either updates an existing row, matched by promcodigo and cartcodigo,
 * or inserts a new one and links it to its points of sale; both paths also record the card's uses.
 * The read methods map columns 0 to 31 of select * onto setters, then attach each card's
 * point-of-sale links, first linked establishment and uses. They share the static
 * TusPromos.manejadorBD: each call opens its own database, closes it when done, and closes the
 * whole helper when an exception is caught.
 */
package es.zentevia.los100primeros_lib.bd;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import es.zentevia.los100primeros_lib.TusPromos;
import es.zentevia.los100primeros_lib.cartillas.Cartilla;
import es.zentevia.los100primeros_lib.cartillas.UsosCartilla;
import es.zentevia.los100primeros_lib.promos.PromocionPuntoVenta;
import es.zentevia.los100primeros_lib.sincronizacion.Sinc_Respuesta_PV_Promos;

import java.util.ArrayList;
import java.util.List;

public class CartillaAccesoBD {
	
	/**
	 * Fully qualified class name, passed as the tag of every log entry written here.
	 */
	private static final String tag = CartillaAccesoBD.class.getName();

	/**
	 * Returns the row id of the card, or -1 when the update finds no row, the insert fails, or a
	 * point-of-sale link cannot be made. Exceptions are logged, not thrown, so callers only see
	 * -1.
	 */
	public static int insertarCartilla(Cartilla cart)
	{
		int res = -1;
		
		try
		{
			// Both codes together identify a card, so any count above zero means the row is
			// updated in place rather than inserted a second time.
			int countEst = existCartilla(cart.getPromcodigo(),cart.getCartcodigo());
			if(countEst > 0)
			{
				// On this path the links to points of sale are not touched. Only uses are written,
				// for every code in getPuntosventa, without checking that the point of sale exists
				// locally.
				if(updateCart(cart)==true)
				{
					// Each use is written once per point of sale. With 2 points of sale and 3
					// uses, insertarUsoCartilla runs 6 times. The same UsosCartilla objects are
					// changed in place, so afterwards they carry the last point-of-sale code.
					for(int i=0;i<cart.getPuntosventa().size();i++)
					{
						Sinc_Respuesta_PV_Promos pv_promos = (Sinc_Respuesta_PV_Promos) cart.getPuntosventa().get(i);
						String puntoventa = pv_promos.getCodigo();
						
						for(int j=0;j<cart.getUsos().size();j++)
						{
							UsosCartilla uso = (UsosCartilla) cart.getUsos().get(j);
							uso.setCartcodigo(cart.getCartcodigo());
							uso.setPvcodigo(puntoventa);
							UsoCartillaAccesoBD.insertarUsoCartilla(uso);
						}
					}
					
					// The id is read back from the table by promcodigo and cartcodigo.
					res = AccesoBD.listarEntero(new String[]{cart.getPromcodigo(),cart.getCartcodigo()},"select id from cartilla where promcodigo = ? and cartcodigo = ?;");
				}
			}
			else
			{
				
				// New card: the column names put here must match those read by index in the query
				// methods below, which rely on select * returning them in table order.
				SQLiteDatabase db = TusPromos.manejadorBD.getWritableDatabase();
				ContentValues values = new ContentValues();
				values.put("cartcodigo",cart.getCartcodigo());
				values.put("cartcodpersonal",cart.getCartcodpersonal());
				values.put("cartestado",cart.getCartestado());
				values.put("cartfavorito",cart.getCartfavorito());
				values.put("cartfecval",cart.getCartfecval());
				values.put("cartfecmodif",cart.getCartfecmodif());
				values.put("cartfecreservada",cart.getCartfecreservada());
				values.put("cartcantidad",cart.getCartcantidad());

				values.put("promcodigo",cart.getPromcodigo());
				values.put("promtipo",cart.getPromtipo());
				values.put("promtipooferta",cart.getPromtipooferta());
				values.put("promestado",cart.getPromestado());
				values.put("promambito",cart.getPromambito());
				values.put("promnombre",cart.getPromnombre());
				values.put("promdescripcion",cart.getPromdescripcion());
				values.put("promnivelseg",cart.getPromnivelseg());
				values.put("promprecio1",cart.getPromprecio1());
				values.put("promprecio2",cart.getPromprecio2());
				values.put("promprecio3",cart.getPromprecio3());
				values.put("promfecini",cart.getPromfecini());
				values.put("promfecfin",cart.getPromfecfin());
				values.put("promfecinireserva",cart.getPromfecinireserva());
				values.put("promfecfinreserva",cart.getPromfecfinreserva());
				values.put("promfecmodif",cart.getPromfecmodif());
				values.put("promfecanul",cart.getPromfecanul());
				values.put("promusos",cart.getPromusos());
				values.put("codigo_barras",cart.getCodigo_barras());
				values.put("qr_cliente",cart.getQr_cliente());
				values.put("codigo_publico",cart.getCodigo_publico());
				values.put("acumulable",cart.getAcumulable());
				values.put("condiciones",cart.getCondiciones());
				
				// SQLiteDatabase.insert returns the new row id, or -1 on failure. The cast to int
				// keeps that id as the method result.
				res = (int)db.insert("cartilla", null, values);
				// The database is closed before the link helpers run. Their own database access is
				// not shown here.
				db.close();
				
				if(res!=-1)
				{
					// The new id is needed both as the link key and, further down, to delete the
					// row again.
					cart.setId(res);
					boolean hay = false;
					for(int i=0;i<cart.getPuntosventa().size();i++)
					{
						Sinc_Respuesta_PV_Promos pv_promos = (Sinc_Respuesta_PV_Promos) cart.getPuntosventa().get(i);
						String puntoventa = pv_promos.getCodigo();
						
						// A result of 0 is treated as "point of sale not known locally": no link
						// is made, res becomes -1 and the promotion code is logged.
						int comercioid = EstablecimientoAccesoBD.getIdFromPuntoVentaCodigo(puntoventa);
						if(comercioid!=0)
						{
							int ppvid = CartillaPuntoVentaAccesoBD.insertarCartillaPuntoVenta(cart.getId(), comercioid);
							// A failed link sets res to -1 but the loop goes on with the remaining
							// points of sale. If another link succeeds, the row is kept while the
							// caller still receives -1.
							if(ppvid == -1)
							{
								res = -1;
							}
							else
							{
								// Set only once a link exists; uses are recorded for a point of
								// sale only after its link row was inserted.
								hay = true;
								for(int j=0;j<cart.getUsos().size();j++)
								{
									UsosCartilla uso = (UsosCartilla) cart.getUsos().get(j);
									uso.setCartcodigo(cart.getCartcodigo());
									uso.setPvcodigo(puntoventa);
									UsoCartillaAccesoBD.insertarUsoCartilla(uso);
								}
							}
						}
						else
						{
							res = -1;
							TusPromos.lw.writeStringLog(tag, "getIdFromPuntoVentaCodigo No se ha podido insertar PromocionPuntoVenta " + cart.getPromcodigo());
						}
					}
					
					// Without any linked point of sale the inserted card is removed again
					if(hay==false)
					{
						// A fresh writable database is opened because db was closed right after
						// the insert.
						SQLiteDatabase dbBorrar = TusPromos.manejadorBD.getWritableDatabase();
						dbBorrar.delete("cartilla", "id = ?", new String[]{Integer.toString(cart.getId())});
						dbBorrar.close();
						res = -1;
					}
				}
			}

		}
		catch(Exception e)
		{
			// Closing the shared helper as well as logging means any database handle still open
			// from this call is released.
			TusPromos.lw.writeExceptionLog(tag+" insertarCartilla ", e);
			TusPromos.manejadorBD.close();
		}
		
		return res;
	}
	
	/**
	 * Looks a card up by cartcodigo. Returns null when no row matches. If several rows share the
	 * code, each overwrites cart, so the last row read is returned.
	 */
	public static Cartilla getCartFromCartcodigo(String cod)
	{
		Cartilla cart = null;

		Cursor c = null;
		try
		{
			SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
			
			c = db.rawQuery("select * from cartilla where cartcodigo = ?;", new String[]{cod});
			
			if(c.moveToFirst())
			{
				do
				{
					cart = new Cartilla();
					// Index 0 is id, then columns in the same order as the insert in
					// insertarCartilla. Adding or reordering table columns shifts every index
					// below.
					cart.setId(c.getInt(0));
					cart.setCartcodigo(c.getString(1));
					cart.setCartcodpersonal(c.getString(2));
					cart.setCartestado(c.getInt(3));
					cart.setCartfavorito(c.getInt(4));
					cart.setCartfecval(c.getString(5));
					cart.setCartfecmodif(c.getString(6));
					cart.setCartfecreservada(c.getString(7));
					cart.setCartcantidad(c.getString(8));
					cart.setPromcodigo(c.getString(9));
					cart.setPromtipo(c.getInt(10));
					cart.setPromtipooferta(c.getInt(11));
					cart.setPromestado(c.getInt(12));
					cart.setPromambito(c.getInt(13));
					cart.setPromnombre(c.getString(14));
					cart.setPromdescripcion(c.getString(15));
					cart.setPromnivelseg(c.getInt(16));
					cart.setPromprecio1(c.getString(17));
					cart.setPromprecio2(c.getString(18));
					cart.setPromprecio3(c.getString(19));
					cart.setPromfecini(c.getString(20));
					cart.setPromfecfin(c.getString(21));
					cart.setPromfecinireserva(c.getString(22));
					cart.setPromfecfinreserva(c.getString(23));
					cart.setPromfecmodif(c.getString(24));
					cart.setPromfecanul(c.getString(25));
					cart.setPromusos(c.getInt(26));
					cart.setCodigo_barras(c.getString(27));
					cart.setQr_cliente(c.getString(28));
					cart.setCodigo_publico(c.getString(29));
					cart.setAcumulable(c.getInt(30));
					cart.setCondiciones(c.getString(31));
					
					// Links and uses are loaded through the still open db, so they must be read
					// before db.close further down.
					cart.setPromocionesPV(CartillaPuntoVentaAccesoBD.findCartillaPuntoVenta(db,cart.getId()));
					
					cart.setUsos(UsoCartillaAccesoBD.getUsoFromCartcodigo(db,cart.getCartcodigo()));
					
				} while (c.moveToNext());
			}
			c.close();
			
			db.close();
		}
		catch(Exception e)
		{
			// The cursor may be null if rawQuery itself failed, hence the check before closing.
			TusPromos.lw.writeExceptionLog(tag, e);
			if (c != null)
				c.close();
			TusPromos.manejadorBD.close();
		}
		
		return cart;
	}
	
	/**
	 * Same as getCartFromCartcodigo but matched on promcodigo. It additionally sets currentPV from
	 * the establishment of the first link.
	 */
	public static Cartilla getCartFromPromcodigo(String cod)
	{
		Cartilla cart = null;

		Cursor c = null;
		try
		{
			SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
			
			c = db.rawQuery("select * from cartilla where promcodigo = ?;", new String[]{cod});
			
			if(c.moveToFirst())
			{
				do
				{
					cart = new Cartilla();

					cart.setId(c.getInt(0));
					cart.setCartcodigo(c.getString(1));
					cart.setCartcodpersonal(c.getString(2));
					cart.setCartestado(c.getInt(3));
					cart.setCartfavorito(c.getInt(4));
					cart.setCartfecval(c.getString(5));
					cart.setCartfecmodif(c.getString(6));
					cart.setCartfecreservada(c.getString(7));
					cart.setCartcantidad(c.getString(8));
					cart.setPromcodigo(c.getString(9));
					cart.setPromtipo(c.getInt(10));
					cart.setPromtipooferta(c.getInt(11));
					cart.setPromestado(c.getInt(12));
					cart.setPromambito(c.getInt(13));
					cart.setPromnombre(c.getString(14));
					cart.setPromdescripcion(c.getString(15));
					cart.setPromnivelseg(c.getInt(16));
					cart.setPromprecio1(c.getString(17));
					cart.setPromprecio2(c.getString(18));
					cart.setPromprecio3(c.getString(19));
					cart.setPromfecini(c.getString(20));
					cart.setPromfecfin(c.getString(21));
					cart.setPromfecinireserva(c.getString(22));
					cart.setPromfecfinreserva(c.getString(23));
					cart.setPromfecmodif(c.getString(24));
					cart.setPromfecanul(c.getString(25));
					cart.setPromusos(c.getInt(26));
					cart.setCodigo_barras(c.getString(27));
					cart.setQr_cliente(c.getString(28));
					cart.setCodigo_publico(c.getString(29));
					cart.setAcumulable(c.getInt(30));
					cart.setCondiciones(c.getString(31));
					
					cart.setPromocionesPV(CartillaPuntoVentaAccesoBD.findCartillaPuntoVenta(db,cart.getId()));
					
					// get(0) throws when the card has no links. The catch below then returns the
					// card with its columns and links filled in but without currentPV and uses.
					cart.setCurrentPV(
							EstablecimientoAccesoBD.getEstablecimientoFromComercioId(db,((PromocionPuntoVenta) cart.getPromocionesPV().get(0)).getComercioid())
					);

					cart.setUsos(UsoCartillaAccesoBD.getUsoFromCartcodigo(db,cart.getCartcodigo()));
					
				} while (c.moveToNext());
			}
			c.close();
			
			db.close();
		}
		catch(Exception e)
		{
			// On error, cart is still returned as built so far, so a non-null result does not
			// prove the card was loaded in full.
			TusPromos.lw.writeExceptionLog(tag, e);
			if (c != null)
				c.close();
			TusPromos.manejadorBD.close();
		}
		
		return cart;
	}
	
	/**
	 * Returns every card whose first linked establishment has comestado, pvestado and siguiendo
	 * all equal to 1. An exception while loading the links of a row is logged and that card is
	 * left out.
	 */
	public static List<Cartilla> listarCartillas()
	{
		List<Cartilla> carts = new ArrayList<Cartilla>();
		
		Cursor c = null;
		try
		{
			SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
			
			// Every row is read; filtering happens in Java after the links and establishment are
			// loaded.
			c = db.rawQuery("select * from cartilla;", null);
			
			if(c.moveToFirst())
			{
				do
				{
					Cartilla cart = new Cartilla();
					cart.setId(c.getInt(0));
					cart.setCartcodigo(c.getString(1));
					cart.setCartcodpersonal(c.getString(2));
					cart.setCartestado(c.getInt(3));
					cart.setCartfavorito(c.getInt(4));
					cart.setCartfecval(c.getString(5));
					cart.setCartfecmodif(c.getString(6));
					cart.setCartfecreservada(c.getString(7));
					cart.setCartcantidad(c.getString(8));
					cart.setPromcodigo(c.getString(9));
					cart.setPromtipo(c.getInt(10));
					cart.setPromtipooferta(c.getInt(11));
					cart.setPromestado(c.getInt(12));
					cart.setPromambito(c.getInt(13));
					cart.setPromnombre(c.getString(14));
					cart.setPromdescripcion(c.getString(15));
					cart.setPromnivelseg(c.getInt(16));
					cart.setPromprecio1(c.getString(17));
					cart.setPromprecio2(c.getString(18));
					cart.setPromprecio3(c.getString(19));
					cart.setPromfecini(c.getString(20));
					cart.setPromfecfin(c.getString(21));
					cart.setPromfecinireserva(c.getString(22));
					cart.setPromfecfinreserva(c.getString(23));
					cart.setPromfecmodif(c.getString(24));
					cart.setPromfecanul(c.getString(25));
					cart.setPromusos(c.getInt(26));
					cart.setCodigo_barras(c.getString(27));
					cart.setQr_cliente(c.getString(28));
					cart.setCodigo_publico(c.getString(29));
					cart.setAcumulable(c.getInt(30));
					cart.setCondiciones(c.getString(31));
					
					// The inner try isolates each row. A card without links makes get(0) throw,
					// and a null currentPV would make the state check throw; either way only that
					// card is skipped.
					try
					{
						cart.setPromocionesPV(CartillaPuntoVentaAccesoBD.findCartillaPuntoVenta(db,cart.getId()));
						
						cart.setCurrentPV(
								EstablecimientoAccesoBD.getEstablecimientoFromComercioId(db,((PromocionPuntoVenta) cart.getPromocionesPV().get(0)).getComercioid())
						);

						cart.setUsos(UsoCartillaAccesoBD.getUsoFromCartcodigo(db,cart.getCartcodigo()));
						
						if(cart.getCurrentPV().getComestado()==1 && cart.getCurrentPV().getPvestado()==1 && cart.getCurrentPV().getSiguiendo()==1)
						{
							carts.add(cart);
						}
					}
					catch(Exception e)
					{
						TusPromos.lw.writeExceptionLog(tag, e);
					}
					
				} while (c.moveToNext());
			}
			c.close();
			
			db.close();
			
		}
		catch(Exception e)
		{
			// Reached only for failures outside the per-row handling, such as opening the database
			// or running the query. Cards added before that point are still returned.
			TusPromos.lw.writeExceptionLog(tag, e);
			if (c != null)
				c.close();
			TusPromos.manejadorBD.close();
		}
		
		return carts;
	}
	
	/**
	 * Cards linked to point of sale pvid with the given ambito that are still open for
	 * reservation. The promocionid values from findCartillasPuntoVenta are matched against
	 * cartilla.id.
	 */
	public static List<Cartilla> listarCartillasPV(int pvid,int ambito)
	{
		List<Cartilla> carts = new ArrayList<Cartilla>();
		
		Cursor c = null;
		try
		{
			SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
			
			// The link rows for this point of sale decide which cards are candidates; their
			// promocionid values are used as cartilla ids.
			PromocionPuntoVenta[] ppvs = CartillaPuntoVentaAccesoBD.findCartillasPuntoVenta(db,pvid);
			
			// Builds a comma list for the IN clause. For promocionid values 3, 7 and 9 the loop
			// yields "3,7,9", giving "id in (3,7,9)".
			String ids = "";
			
			for(int i=0;i<ppvs.length;i++)
			{
				if(i==0)
				{
					ids = ids + ppvs[i].getPromocionid();
				}
				else
				{
					ids = ids + "," + ppvs[i].getPromocionid();
				}
			}
			
			// With no links the query is skipped entirely, since "id in ()" would have no ids. The
			// list is returned empty.
			if(ppvs.length>0)
			{
				String currentTime = TusPromos.ut.getCurrentTimestamp();
				String[] args = new String[] {Integer.toString(ambito),currentTime};
				// Excludes card states 2, 3 and 4 and promotion state 5, and keeps only rows whose
				// reservation end is after now. Both sides are cast to INTEGER so the values
				// compare as numbers: "100" is greater than "99" here, whereas text comparison
				// would put "100" first.
				c = db.rawQuery("select * from cartilla where id in (" + ids + ") and promambito = ? and cartestado != 2 and cartestado != 3 and cartestado != 4 and promestado != 5 and CAST(promfecfinreserva AS INTEGER) > CAST(? AS INTEGER);", args);
				
				if(c.moveToFirst())
				{
					do
					{
						Cartilla cart = new Cartilla();
						cart.setId(c.getInt(0));
						cart.setCartcodigo(c.getString(1));
						cart.setCartcodpersonal(c.getString(2));
						cart.setCartestado(c.getInt(3));
						cart.setCartfavorito(c.getInt(4));
						cart.setCartfecval(c.getString(5));
						cart.setCartfecmodif(c.getString(6));
						cart.setCartfecreservada(c.getString(7));
						cart.setCartcantidad(c.getString(8));
						cart.setPromcodigo(c.getString(9));
						cart.setPromtipo(c.getInt(10));
						cart.setPromtipooferta(c.getInt(11));
						cart.setPromestado(c.getInt(12));
						cart.setPromambito(c.getInt(13));
						cart.setPromnombre(c.getString(14));
						cart.setPromdescripcion(c.getString(15));
						cart.setPromnivelseg(c.getInt(16));
						cart.setPromprecio1(c.getString(17));
						cart.setPromprecio2(c.getString(18));
						cart.setPromprecio3(c.getString(19));
						cart.setPromfecini(c.getString(20));
						cart.setPromfecfin(c.getString(21));
						cart.setPromfecinireserva(c.getString(22));
						cart.setPromfecfinreserva(c.getString(23));
						cart.setPromfecmodif(c.getString(24));
						cart.setPromfecanul(c.getString(25));
						cart.setPromusos(c.getInt(26));
						cart.setCodigo_barras(c.getString(27));
						cart.setQr_cliente(c.getString(28));
						cart.setCodigo_publico(c.getString(29));
						cart.setAcumulable(c.getInt(30));
						cart.setCondiciones(c.getString(31));
						
						cart.setPromocionesPV(CartillaPuntoVentaAccesoBD.findCartillaPuntoVenta(db,cart.getId()));
							
						// Unlike listarCartillas there is no per-row try. A card without links
						// throws out of the loop, and only the cards collected before it are
						// returned.
						cart.setCurrentPV(
								EstablecimientoAccesoBD.getEstablecimientoFromComercioId(db,((PromocionPuntoVenta) cart.getPromocionesPV().get(0)).getComercioid())
						);

						cart.setUsos(UsoCartillaAccesoBD.getUsoFromCartcodigo(db,cart.getCartcodigo()));
						
						if(cart.getCurrentPV().getComestado()==1 && cart.getCurrentPV().getPvestado()==1 && cart.getCurrentPV().getSiguiendo()==1)
						{
							carts.add(cart);
						}
						
					} while (c.moveToNext());
				}
				// The cursor is closed inside the if because it exists only when the query ran.
				c.close();
			}
			
			db.close();

		}
		catch(Exception e)
		{
			// Catches failures of the whole listing; carts keeps whatever was added before the
			// exception.
			TusPromos.lw.writeExceptionLog(tag, e);
			if (c != null)
				c.close();
			TusPromos.manejadorBD.close();
		}
		
		return carts;
	}
	
	/**
	 * Cards in state 5, each kept only when its first linked establishment passes the state checks
	 * below.
	 */
	public static List<Cartilla> listarCartillasReservadas()
	{
		List<Cartilla> carts = new ArrayList<Cartilla>();
		
		Cursor c = null;
		try
		{
			SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
			
			// Sorted by reservation end as a number, earliest first, so the card whose reservation
			// closes soonest comes first.
			c = db.rawQuery("select * from cartilla where cartestado = 5 order by CAST(promfecfinreserva AS INTEGER) asc;", null);
			
			if(c.moveToFirst())
			{
				do
				{
					Cartilla cart = new Cartilla();
					
					cart.setId(c.getInt(0));
					cart.setCartcodigo(c.getString(1));
					cart.setCartcodpersonal(c.getString(2));
					cart.setCartestado(c.getInt(3));
					cart.setCartfavorito(c.getInt(4));
					cart.setCartfecval(c.getString(5));
					cart.setCartfecmodif(c.getString(6));
					cart.setCartfecreservada(c.getString(7));
					cart.setCartcantidad(c.getString(8));
					cart.setPromcodigo(c.getString(9));
					cart.setPromtipo(c.getInt(10));
					cart.setPromtipooferta(c.getInt(11));
					cart.setPromestado(c.getInt(12));
					cart.setPromambito(c.getInt(13));
					cart.setPromnombre(c.getString(14));
					cart.setPromdescripcion(c.getString(15));
					cart.setPromnivelseg(c.getInt(16));
					cart.setPromprecio1(c.getString(17));
					cart.setPromprecio2(c.getString(18));
					cart.setPromprecio3(c.getString(19));
					cart.setPromfecini(c.getString(20));
					cart.setPromfecfin(c.getString(21));
					cart.setPromfecinireserva(c.getString(22));
					cart.setPromfecfinreserva(c.getString(23));
					cart.setPromfecmodif(c.getString(24));
					cart.setPromfecanul(c.getString(25));
					cart.setPromusos(c.getInt(26));
					cart.setCodigo_barras(c.getString(27));
					cart.setQr_cliente(c.getString(28));
					cart.setCodigo_publico(c.getString(29));
					cart.setAcumulable(c.getInt(30));
					cart.setCondiciones(c.getString(31));
					
					cart.setPromocionesPV(CartillaPuntoVentaAccesoBD.findCartillaPuntoVenta(db,cart.getId()));
					
					cart.setCurrentPV(
							EstablecimientoAccesoBD.getEstablecimientoFromComercioId(db,((PromocionPuntoVenta) cart.getPromocionesPV().get(0)).getComercioid())
					);

					cart.setUsos(UsoCartillaAccesoBD.getUsoFromCartcodigo(db,cart.getCartcodigo()));
					
					// A card is listed only when the establishment's comestado, pvestado and
					// siguiendo are all 1.
					if(cart.getCurrentPV().getComestado()==1 && cart.getCurrentPV().getPvestado()==1 && cart.getCurrentPV().getSiguiendo()==1)
					{
						carts.add(cart);
					}
					
				} while (c.moveToNext());
			}
			c.close();		
			db.close();

		}
		catch(Exception e)
		{
			TusPromos.lw.writeExceptionLog(tag, e);
			if (c != null)
				c.close();
			TusPromos.manejadorBD.close();
		}
		
		return carts;
	}
	
	/**
	 * Cards in state 2 or 4, filtered by the first linked establishment just as in the reserved
	 * listing.
	 */
	public static List<Cartilla> listarCartillasCanjeadas()
	{
		List<Cartilla> carts = new ArrayList<Cartilla>();
		
		Cursor c = null;
		try
		{
			SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
			
			// The OR needs no parentheses because there is no other condition; any extra AND
			// condition added later would bind tighter than the OR.
			c = db.rawQuery("select * from cartilla where cartestado = 2 or cartestado = 4 order by CAST(promfecfinreserva AS INTEGER) asc;", null);
			
			if(c.moveToFirst())
			{
				do
				{
					Cartilla cart = new Cartilla();
					
					cart.setId(c.getInt(0));
					cart.setCartcodigo(c.getString(1));
					cart.setCartcodpersonal(c.getString(2));
					cart.setCartestado(c.getInt(3));
					cart.setCartfavorito(c.getInt(4));
					cart.setCartfecval(c.getString(5));
					cart.setCartfecmodif(c.getString(6));
					cart.setCartfecreservada(c.getString(7));
					cart.setCartcantidad(c.getString(8));
					cart.setPromcodigo(c.getString(9));
					cart.setPromtipo(c.getInt(10));
					cart.setPromtipooferta(c.getInt(11));
					cart.setPromestado(c.getInt(12));
					cart.setPromambito(c.getInt(13));
					cart.setPromnombre(c.getString(14));
					cart.setPromdescripcion(c.getString(15));
					cart.setPromnivelseg(c.getInt(16));
					cart.setPromprecio1(c.getString(17));
					cart.setPromprecio2(c.getString(18));
					cart.setPromprecio3(c.getString(19));
					cart.setPromfecini(c.getString(20));
					cart.setPromfecfin(c.getString(21));
					cart.setPromfecinireserva(c.getString(22));
					cart.setPromfecfinreserva(c.getString(23));
					cart.setPromfecmodif(c.getString(24));
					cart.setPromfecanul(c.getString(25));
					cart.setPromusos(c.getInt(26));
					cart.setCodigo_barras(c.getString(27));
					cart.setQr_cliente(c.getString(28));
					cart.setCodigo_publico(c.getString(29));
					cart.setAcumulable(c.getInt(30));
					cart.setCondiciones(c.getString(31));
					
					cart.setPromocionesPV(CartillaPuntoVentaAccesoBD.findCartillaPuntoVenta(db,cart.getId()));
					
					cart.setCurrentPV(
							EstablecimientoAccesoBD.getEstablecimientoFromComercioId(db,((PromocionPuntoVenta) cart.getPromocionesPV().get(0)).getComercioid())
					);

					cart.setUsos(UsoCartillaAccesoBD.getUsoFromCartcodigo(db,cart.getCartcodigo()));
					
					if(cart.getCurrentPV().getComestado()==1 && cart.getCurrentPV().getPvestado()==1 && cart.getCurrentPV().getSiguiendo()==1)
					{
						carts.add(cart);
					}
					
				} while (c.moveToNext());
			}
			c.close();		
			db.close();

		}
		catch(Exception e)
		{
			TusPromos.lw.writeExceptionLog(tag, e);
			if (c != null)
				c.close();
			TusPromos.manejadorBD.close();
		}
		
		return carts;
	}
	
	/**
	 * Cards in state 1 whose reservation period has not ended, excluding promambito 2 and
	 * promotion state 5.
	 */
	public static List<Cartilla> listarCartillasNoReservadas()
	{
		List<Cartilla> carts = new ArrayList<Cartilla>();
		
		Cursor c = null;
		try
		{
			SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
			
			// The timestamp is bound as a parameter and cast to INTEGER in SQL, so it must be a
			// numeric string in the same format as promfecfinreserva.
			String currentTime = TusPromos.ut.getCurrentTimestamp();
			
			// Ordered by reservation end ascending: the card closing soonest is first.
			c = db.rawQuery("select * from cartilla where cartestado = 1 and promambito != 2 and promestado != 5 and CAST(promfecfinreserva AS INTEGER) > CAST(? AS INTEGER) order by CAST(promfecfinreserva AS INTEGER) asc;", new String[]{currentTime});
			
			if(c.moveToFirst())
			{
				do
				{
					Cartilla cart = new Cartilla();
					
					cart.setId(c.getInt(0));
					cart.setCartcodigo(c.getString(1));
					cart.setCartcodpersonal(c.getString(2));
					cart.setCartestado(c.getInt(3));
					cart.setCartfavorito(c.getInt(4));
					cart.setCartfecval(c.getString(5));
					cart.setCartfecmodif(c.getString(6));
					cart.setCartfecreservada(c.getString(7));
					cart.setCartcantidad(c.getString(8));
					cart.setPromcodigo(c.getString(9));
					cart.setPromtipo(c.getInt(10));
					cart.setPromtipooferta(c.getInt(11));
					cart.setPromestado(c.getInt(12));
					cart.setPromambito(c.getInt(13));
					cart.setPromnombre(c.getString(14));
					cart.setPromdescripcion(c.getString(15));
					cart.setPromnivelseg(c.getInt(16));
					cart.setPromprecio1(c.getString(17));
					cart.setPromprecio2(c.getString(18));
					cart.setPromprecio3(c.getString(19));
					cart.setPromfecini(c.getString(20));
					cart.setPromfecfin(c.getString(21));
					cart.setPromfecinireserva(c.getString(22));
					cart.setPromfecfinreserva(c.getString(23));
					cart.setPromfecmodif(c.getString(24));
					cart.setPromfecanul(c.getString(25));
					cart.setPromusos(c.getInt(26));
					cart.setCodigo_barras(c.getString(27));
					cart.setQr_cliente(c.getString(28));
					cart.setCodigo_publico(c.getString(29));
					cart.setAcumulable(c.getInt(30));
					cart.setCondiciones(c.getString(31));
					
					cart.setPromocionesPV(CartillaPuntoVentaAccesoBD.findCartillaPuntoVenta(db,cart.getId()));
					
					cart.setCurrentPV(
							EstablecimientoAccesoBD.getEstablecimientoFromComercioId(db,((PromocionPuntoVenta) cart.getPromocionesPV().get(0)).getComercioid())
					);

					cart.setUsos(UsoCartillaAccesoBD.getUsoFromCartcodigo(db,cart.getCartcodigo()));
					
					if(cart.getCurrentPV().getComestado()==1 && cart.getCurrentPV().getPvestado()==1 && cart.getCurrentPV().getSiguiendo()==1)
					{
						carts.add(cart);
					}
					
				} while (c.moveToNext());
			}
			c.close();		
			db.close();

			
		}
		catch(Exception e)
		{
			TusPromos.lw.writeExceptionLog(tag, e);
			if (c != null)
				c.close();
			TusPromos.manejadorBD.close();
		}
		
		return carts;
	}
	
	/**
	 * Same rows as listarCartillasNoReservadas, but ordered with the newest reservation start
	 * first.
	 */
	public static List<Cartilla> listarUltimasPromosNoReservadas()
	{
		List<Cartilla> carts = new ArrayList<Cartilla>();
		
		Cursor c = null;
		try
		{
			SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
			
			String currentTime = TusPromos.ut.getCurrentTimestamp();
			
			// The cartestado != 2 and != 4 terms cannot remove any row that cartestado = 1 keeps.
			// The effective difference from the previous listing is the descending order on
			// promfecinireserva.
			c = db.rawQuery("select * from cartilla where cartestado = 1 and cartestado != 2 and cartestado != 4 and promambito != 2 and promestado != 5 and CAST(promfecfinreserva AS INTEGER) > CAST(? AS INTEGER) order by CAST(promfecinireserva AS INTEGER) desc;", new String[]{currentTime});
			
			if(c.moveToFirst())
			{
				do
				{
					Cartilla cart = new Cartilla();
					
					cart.setId(c.getInt(0));
					cart.setCartcodigo(c.getString(1));
					cart.setCartcodpersonal(c.getString(2));
					cart.setCartestado(c.getInt(3));
					cart.setCartfavorito(c.getInt(4));
					cart.setCartfecval(c.getString(5));
					cart.setCartfecmodif(c.getString(6));
					cart.setCartfecreservada(c.getString(7));
					cart.setCartcantidad(c.getString(8));
					cart.setPromcodigo(c.getString(9));
					cart.setPromtipo(c.getInt(10));
					cart.setPromtipooferta(c.getInt(11));
					cart.setPromestado(c.getInt(12));
					cart.setPromambito(c.getInt(13));
					cart.setPromnombre(c.getString(14));
					cart.setPromdescripcion(c.getString(15));
					cart.setPromnivelseg(c.getInt(16));
					cart.setPromprecio1(c.getString(17));
					cart.setPromprecio2(c.getString(18));
					cart.setPromprecio3(c.getString(19));
					cart.setPromfecini(c.getString(20));
					cart.setPromfecfin(c.getString(21));
					cart.setPromfecinireserva(c.getString(22));
					cart.setPromfecfinreserva(c.getString(23));
					cart.setPromfecmodif(c.getString(24));
					cart.setPromfecanul(c.getString(25));
					cart.setPromusos(c.getInt(26));
					cart.setCodigo_barras(c.getString(27));
					cart.setQr_cliente(c.getString(28));
					cart.setCodigo_publico(c.getString(29));
					cart.setAcumulable(c.getInt(30));
					cart.setCondiciones(c.getString(31));
					
					cart.setPromocionesPV(CartillaPuntoVentaAccesoBD.findCartillaPuntoVenta(db,cart.getId()));
							
					cart.setCurrentPV(
							EstablecimientoAccesoBD.getEstablecimientoFromComercioId(db,((PromocionPuntoVenta) cart.getPromocionesPV().get(0)).getComercioid())
					);

					cart.setUsos(UsoCartillaAccesoBD.getUsoFromCartcodigo(db,cart.getCartcodigo()));
					
					if(cart.getCurrentPV().getComestado()==1 && cart.getCurrentPV().getPvestado()==1 && cart.getCurrentPV().getSiguiendo()==1)
					{
						carts.add(cart);
					}
					
				} while (c.moveToNext());
			}
			
			c.close();		
			
			db.close();

		}
		catch(Exception e)
		{
			TusPromos.lw.writeExceptionLog(tag, e);
			if (c != null)
				c.close();
			TusPromos.manejadorBD.close();
		}
		
		
		return carts;
	}

	
	/**
	 * Returns how many rows have both codes. The second parameter is matched against the
	 * cartcodigo column; 0 means the card is not stored.
	 */
	public static int existCartilla(String promcodigo,String cupcodigo)
	{
		int count = AccesoBD.listarEntero(new String[]{promcodigo,cupcodigo},"select count(id) from cartilla where promcodigo = ? and cartcodigo = ?;");
		return count;
	}
	
	
	/**
	 * Removes the card's rows and then its point-of-sale links. Returns the count from deleteCart,
	 * where 0 is logged as failure.
	 */
	public static int borrarCart(Cartilla cart)
	{
		// Deletion is by promcodigo only, so every card of that promotion is removed, whatever its
		// cartcodigo.
		int delete = deleteCart(cart.getPromcodigo());
		
		if(delete==0)
		{
			TusPromos.lw.writeStringLog(tag, "No se ha podido borrar promo existente " + cart.getPromcodigo());
		}
		else
		{
			// Links are removed only after the card rows were deleted, and they are keyed by this
			// card's id. With a zero delete count they are left in place.
			int promoPV = PromocionPuntoVentaAccesoBD.deletePromocionPuntoVenta(cart.getId());
			if(promoPV==0)
			{
				TusPromos.lw.writeStringLog(tag, "No se ha podido borrar PromoPV " + cart.getPromcodigo());
			}
		}
		return delete;
	}
	
	/**
	 * Deletes every cartilla row of the promotion and returns what AccesoBD.delete reports, which
	 * borrarCart reads as the number of rows removed.
	 */
	private static int deleteCart(String promcodigo)
	{
		// Quotes are doubled so the code stays a single SQL string literal
		return AccesoBD.delete("cartilla","promcodigo = '"+String.valueOf(promcodigo).replace("'", "''")+"'");
	}
	
	/**
	 * Overwrites the stored row matched by promcodigo and cartcodigo with the card's fields.
	 * Returns false when no row matched.
	 */
	public static boolean updateCart(Cartilla cart)
	{			
		boolean updated = true;	
		
		// A reserved card (state 5) keeps its stored states when the promotion is cancelled or finished
		int cupestado = 0;
		// The stored state is read only for promotion states 4 and 5. Otherwise cupestado stays 0
		// and both state columns are always written.
		if(cart.getPromestado()==4 || cart.getPromestado()==5)
		{
			cupestado = AccesoBD.listarEntero(new String[]{cart.getPromcodigo(),cart.getCartcodigo()},"select cartestado from cartilla where promcodigo = ? and cartcodigo = ?;");
		}
		
		   SQLiteDatabase db = TusPromos.manejadorBD.getWritableDatabase();
		   ContentValues values = new ContentValues();
			values.put("cartcodigo",cart.getCartcodigo());
			values.put("cartcodpersonal",cart.getCartcodpersonal());
			// Example: stored cartestado 5 and incoming promestado 4 give cupestado 5. Neither
			// state column is put, so the row keeps state 5 and its old promestado.
			if(cupestado != 5)
			{
				values.put("cartestado",cart.getCartestado());
			}
			values.put("cartfavorito",cart.getCartfavorito());
			values.put("cartfecval",cart.getCartfecval());
			values.put("cartfecmodif",cart.getCartfecmodif());
			values.put("cartfecreservada",cart.getCartfecreservada());
			values.put("cartcantidad",cart.getCartcantidad());

			values.put("promcodigo",cart.getPromcodigo());
			values.put("promtipo",cart.getPromtipo());
			values.put("promtipooferta",cart.getPromtipooferta());
			if(cupestado != 5)
			{
				values.put("promestado",cart.getPromestado());
			}
			values.put("promambito",cart.getPromambito());
			values.put("promnombre",cart.getPromnombre());
			values.put("promdescripcion",cart.getPromdescripcion());
			values.put("promnivelseg",cart.getPromnivelseg());
			values.put("promprecio1",cart.getPromprecio1());
			values.put("promprecio2",cart.getPromprecio2());
			values.put("promprecio3",cart.getPromprecio3());
			values.put("promfecini",cart.getPromfecini());
			values.put("promfecfin",cart.getPromfecfin());
			values.put("promfecinireserva",cart.getPromfecinireserva());
			values.put("promfecfinreserva",cart.getPromfecfinreserva());
			values.put("promfecmodif",cart.getPromfecmodif());
			values.put("promfecanul",cart.getPromfecanul());
			values.put("promusos",cart.getPromusos());
			values.put("codigo_barras",cart.getCodigo_barras());
			values.put("qr_cliente",cart.getQr_cliente());
			values.put("codigo_publico",cart.getCodigo_publico());
			values.put("acumulable",cart.getAcumulable());
			values.put("condiciones",cart.getCondiciones());

		   // Matched by the same code pair as existCartilla, so an update touches exactly the row
		   // that insertarCartilla found.
		   int res = db.update("cartilla", values, "promcodigo = ? and cartcodigo = ?", new String[]{String.valueOf(cart.getPromcodigo()), String.valueOf(cart.getCartcodigo())});
		   db.close();
		   
		   // update returns the number of changed rows; 0 means the codes matched nothing.
		   if(res<=0)
		   {
				updated = false;
		   }
		   
		return updated;
	}
	
	
	/**
	 * Writes only the modification date, reservation date and state of the row with the card's id,
	 * leaving every promotion column as stored.
	 */
	public static boolean updateCartillaReserva(Cartilla cart)
	{		
		   SQLiteDatabase db = TusPromos.manejadorBD.getWritableDatabase();
		   ContentValues values = new ContentValues();
			values.put("cartfecmodif",cart.getCartfecmodif());
			values.put("cartfecreservada",cart.getCartfecreservada());
			values.put("cartestado",cart.getCartestado());

		   // The id is an int and is concatenated straight into the where clause, so no selection
		   // arguments are needed.
		   int res = db.update("cartilla", values, "id = "+cart.getId(), null);
		   db.close();
		   
		   // True when at least one row changed. An id with no stored row gives false.
		   return res > 0;
	}
	
	/**
	 * Writes the same three columns as updateCartillaReserva, matched by id, and returns true when
	 * a row was changed.
	 */
	public static boolean updateCartillaCanjeo(Cartilla cart)
	{			   
		SQLiteDatabase db = TusPromos.manejadorBD.getWritableDatabase();
		   ContentValues values = new ContentValues();
			values.put("cartfecmodif",cart.getCartfecmodif());
			values.put("cartfecreservada",cart.getCartfecreservada());
			values.put("cartestado",cart.getCartestado());

		   int res = db.update("cartilla", values, "id = "+cart.getId(), null);
		   db.close();
		   
		   return res > 0;
	}
	
}
