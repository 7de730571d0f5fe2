package es.zentevia.los100primeros_lib.bd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import es.zentevia.los100primeros_lib.TusPromos;

/**
 * Owns the schema of tuspromos.db. The CREATE_* strings describe the latest schema, which onCreate
 * builds. Every column that onUpgrade adds with alter table must also appear in them, for example
 * notif_promo, promimage and codrec, or new installs and upgraded ones end up with different
 * tables.
 */
public class ManejadorBD extends SQLiteOpenHelper {

    protected final static String tag = ManejadorBD.class.getName();
    //NAME DB
    public static final String nombreBD = "tuspromos.db";

    /*
    * TABLA dd_sector
    * */
    public static final String DD_SECTOR = "dd_sector";
    /**
     * With if not exists, a create does nothing when the table is already there. An existing table
     * keeps its old columns, so new columns need an alter table in onUpgrade.
     */
    protected static final String CREATE_DD_SECTOR = "create table if not exists  " +
            DD_SECTOR + " (id integer primary key autoincrement, " +
            " codigo text not null, nombre text not null);";


    /*
    * TABLA direccion
    * */
    public static final String DIRECCION = "direccion";
    protected static final String CREATE_DIRECCION = "create table if not exists  " +
            DIRECCION + " (id integer primary key autoincrement, " +
            " municipio integer not null, direccion text, cp integer, pais text, parroquia integer, " +
            " FOREIGN KEY(municipio) REFERENCES municipio(id));";
    /*
    * TABLA dd_provincia
    * */
    public static final String DD_PROVINCIA = "dd_provincia";
    protected static final String CREATE_DD_PROVINCIA = "create table if not exists  " +
            DD_PROVINCIA + " (id integer primary key autoincrement, " +
            " codigo text not null, nombre text not null, pais integer not null);";


    /*
    * TABLA dd_municipio
    * */
    public static final String DD_MUNICIPIO = "dd_municipio";
    protected static final String CREATE_DD_MUNICIPIO = "create table if not exists  " +
            DD_MUNICIPIO + " (id integer primary key autoincrement, " +
            " codigo text not null, nombre text not null, provincia integer not null, " +
            "FOREIGN KEY(provincia) REFERENCES provincia(id));";


    /*
* TABLA dd_parroquia
* Se utiliza para Venezuela.
* */
    public static final String DD_PARROQUIA = "dd_parroquia";
    protected static final String CREATE_DD_PARROQUIA = "create table if not exists  " +
            DD_PARROQUIA + " (id integer primary key autoincrement, " +
            " codigo text not null, nombre text not null, municipio integer not null " +
            ");";


    /*
    * TABLA dd_pais
    * */
    public static final String DD_PAIS = "dd_pais";
    protected static final String CREATE_DD_PAIS = "create table if not exists  " +
            DD_PAIS + " (id integer primary key autoincrement, " +
            " codigo text not null, nombre text not null, niveles integer not null, textos string);";

    /*
    * TABLA PUNTO VENTA DISPOSITIVO
    * */
    public static final String DISPOSITIVO_PUNTO_VENTA = "dispositivo_punto_venta";
    protected static final String CREATE_DISPOSITIVO_PUNTO_VENTA = "create table if not exists  " +
            DISPOSITIVO_PUNTO_VENTA + " (id integer primary key autoincrement, " +
            " puntoventa integer not null, favorito integer not null, seguidor integer not null, fechamodif text not null, FOREIGN KEY(puntoventa) REFERENCES comercio(pvcodigo)" +
            ");";

    /*
    * TABLA PUNTO VENTA
    * */
    public static final String PUNTO_VENTA = "punto_venta";
    public static final String COMERCIO = "comercio";
    protected static final String CREATE_COMERCIO = "create table if not exists  " +
            COMERCIO + " (id integer primary key autoincrement, " +
            " comcodigo text not null, comnombre text not null, comdescripcion text, " +
            " comemail text, comtelefono text, comweb text, " +
            " comlogo text, comlogolocal text, comdireccion integer, " +
            " pvcodigo text not null, pvnombre text not null, pvdescripcion text, " +
            " pvemail text, pvtelefono text, pvweb text, " +
            " pvlogo text, pvlogolocal text, pvhorario text, pvhorarioatencion text, " +
            " pvlatitud text, pvlongitud text, pvdireccion integer, " +
            " pvfechamodif text not null, comfechamodif text not null, " +
            " tablon text, catalogo text, comestado integer not null, pvestado integer not null, escaparate text, notif_promo integer not null, notif_cartilla integer not null, notif_tablon integer not null, notif_catalogo integer not null, " +
            " notif_multimedia integer not null, notif_noticias integer not null, notif_encuestas integer not null, " +
            "FOREIGN KEY(comdireccion) REFERENCES " + DIRECCION + "(id), FOREIGN KEY(pvdireccion) REFERENCES " + DIRECCION + "(id)" +
            "  " +
            "); ";

    public static final String COMERCIO_DD_SECTOR = "comercio_dd_sector";
    protected static final String CREATE_COMERCIO_DD_SECTOR = "create table if not exists  " +
            COMERCIO_DD_SECTOR + " (id integer primary key autoincrement, " +
            " comercio integer not null, sector integer not null, FOREIGN KEY(comercio) REFERENCES " + COMERCIO + "(id), FOREIGN KEY(sector) REFERENCES sector(id)" +
            ");";

    /*
    * TABLA CUPON
    * */
    public static final String PROMOCION = "promocion";
    protected static final String CREATE_PROMO = "create table if not exists  "
            + PROMOCION + " (id integer primary key autoincrement, " +
            " cupcodigo text not null, cupcodpersonal text not null, "
            + " cupestado integer not null, cupfavorito int not null, cupfecuso text, "
            + " cupfecval text, cupfecmodif text not null, cupfecreserva text, promcodigo text not null, "
            + " promtipo int not null, promtipooferta int not null, promestado int not null, "
            + " promambito int not null, promnombre text not null, promdescripcion text, "
            + " promnivelseg int not null, promprecio1 text, promprecio2 text, promprecio3 text, "
            + " promfecini text, promfecfin text, promfecinireserva text, promfecfinreserva text, "
            + " promfecmodif text not null, promfecanul text, promusos int, codigo_barras text, "
            + " qr_cliente text, codigo_publico text, acumulable int, condiciones text, promimage text "
            + " ); ";

    public static final String PROMOCION_PUNTO_VENTA = "promocion_punto_venta";
    protected static final String CREATE_PROMO_PUNTO_VENTA = "create table if not exists  "
            + PROMOCION_PUNTO_VENTA + " (id integer primary key autoincrement, " +
            " promocionid integer not null, comercioid integer not null, " +
            " FOREIGN KEY(promocionid) REFERENCES " + PROMOCION + "(id), FOREIGN KEY(comercioid) REFERENCES " + COMERCIO + "(id)" +
            "); ";

    /*
    * TABLA MENSAJE
    * */
    public static final String MENSAJE = "mensaje";
    /**
     * Columns declared as string get SQLite's numeric affinity, not text. A value such as '12' is
     * stored as the integer 12. The same applies to textos in dd_pais and to the multimedia
     * columns.
     */
    protected static final String CREATE_MENSAJE = "create table if not exists  " + MENSAJE +
            " (id integer primary key autoincrement, " +
            " codigo string not null, titulo string not null, texto string not null, " +
            " fecha_envio string not null, estado int not null, tipo string not null, " +
            " pvcodigo string, codprom string, codrec text, codped text " +
            " ); ";

    /*
    * TABLA CARTILLA
    * presente en la version 4
    * */
    public static final String CARTILLA = "cartilla";
    protected static final String CREATE_CARTILLA = "create table if not exists "
            + CARTILLA + " (id integer primary key autoincrement, " +
            "cartcodigo text not null, cartcodpersonal text not null, "
            + "cartestado integer not null, cartfavorito int not null, cartfecval text, "
            + "cartfecmodif text not null, cartfecreservada text, cartcantidad integer not null, promcodigo text not null, "
            + "promtipo int not null, promtipooferta int not null, promestado int not null, "
            + "promambito int not null, promnombre text not null, promdescripcion text, "
            + "promnivelseg int not null, promprecio1 text, promprecio2 text, promprecio3 text, "
            + "promfecini text, promfecfin text, promfecinireserva text, promfecfinreserva text, "
            + "promfecmodif text not null, promfecanul text, promusos int, codigo_barras text, "
            + "qr_cliente text, codigo_publico text, acumulable int, condiciones text"
            + ");";

    /*
    * TABLA USO CARTILLA
    * presente en la version 4
    * */
    public static final String USO_CARTILLA = "uso_cartilla";
    protected static final String CREATE_USO_CARTILLA = "create table if not exists "
            + USO_CARTILLA + " (id integer primary key autoincrement, "
            + "fecha_uso text not null, valido integer not null, estado integer not null, cartilla text not null, "
            + "codigo text not null, codigopersonal text not null, punto_venta_canjeo text not null, fecha_modif text not null, fecha_validado text not null, "
            + "FOREIGN KEY(cartilla) REFERENCES " + CARTILLA + "(codigo), FOREIGN KEY(punto_venta_canjeo) REFERENCES " + COMERCIO + "(comcodigo));";

    /*
     * TABLA CARTILLA PUNTO DE VENTA
     * presente en la version 4
     * */
    public static final String CARTILLA_PUNTO_VENTA = "cartilla_punto_venta";
    protected static final String CREATE_CARTILLA_PUNTO_VENTA = "create table if not exists "
            + CARTILLA_PUNTO_VENTA + " (id integer primary key autoincrement, " +
            "cartillaid integer not null, comercioid integer not null," +
            " FOREIGN KEY(cartillaid) REFERENCES " + CARTILLA + "(id), FOREIGN KEY(comercioid) REFERENCES " + COMERCIO + "(id)" +
            ");";


    public static final String MULTIMEDIA = "multimedia";
    protected static final String CREATE_MULTIMEDIA = "create table if not exists  "
            + MULTIMEDIA + " (id integer primary key autoincrement, " +
            " mult_id string not null, nombre string, formato string not null, " +
            " url string not null, url_local string, thumbnail string not null, " +
            " thumbnail_local string, comercioid string, promoid string, alta string not null, " +
            "  modif string not null, activo string not null, seccion string not null" +
            ");";

    /**
     * Raising this value needs a matching oldVersion < N block in onUpgrade and the final columns
     * in the CREATE_* strings. A fresh install runs only onCreate, never the upgrade blocks.
     */
    protected static int lastVersion =9;

    public ManejadorBD(Context contexto, String nombre, SQLiteDatabase.CursorFactory factory, int version) {
        // The nombre and version arguments are not used. The helper always opens tuspromos.db and
        // asks for lastVersion.
        super(contexto, nombreBD, factory, lastVersion);

    }
    // Se llama si la aplicación no hallo definida una BD agrega esta opcion
    @Override
    public void onCreate(SQLiteDatabase db) {

        // Errors are logged and not rethrown. The helper's transaction still commits whatever ran
        // before the failure, and the stored version still advances, so a failed step is not
        // retried on the next open.
        try {
            Log.i(tag, "DATABASE onCreate");

            db.execSQL(CREATE_DD_PAIS);
            // If the table already existed, this empties it so the fills below start from no rows.
            db.delete(DD_PAIS, null, null);

            db.execSQL(CREATE_DD_PROVINCIA);
            db.delete(DD_PROVINCIA, null, null);

            //Creo la tabla DD_MUNICIPIO
            db.execSQL(CREATE_DD_MUNICIPIO);
            db.delete(DD_MUNICIPIO, null, null);
            //Creo la tabla DD_PARROQUIA
            db.execSQL(CREATE_DD_PARROQUIA);
            db.delete(DD_PARROQUIA, null, null);

            //Creo la tabla DIRECCION
            db.execSQL(CREATE_DIRECCION);
            db.delete(DIRECCION, null, null);

            //Creo la tabla DD_sector
            db.execSQL(CREATE_DD_SECTOR);
            db.delete(DD_SECTOR, null, null);
            //Creo la tabla PUNTOS DE VENTA
            db.execSQL(CREATE_COMERCIO);
            db.delete(COMERCIO, null, null);
            //Creo la tabla PUNTOS DE VENTA FAVORITOS
            db.execSQL(CREATE_DISPOSITIVO_PUNTO_VENTA);
            db.delete(DISPOSITIVO_PUNTO_VENTA, null, null);

            //Creo la tabla PUNTO VENTA dd SECOR
            db.execSQL(CREATE_COMERCIO_DD_SECTOR);
            db.delete(COMERCIO_DD_SECTOR, null, null);

            //Creo la tabla PROMOCION
            db.execSQL(CREATE_PROMO);
            db.delete(PROMOCION, null, null);
            //Creo la tabla promocion_punto_venta
            db.execSQL(CREATE_PROMO_PUNTO_VENTA);
            db.delete(PROMOCION_PUNTO_VENTA, null, null);

            db.execSQL(CREATE_MENSAJE);
            db.delete(MENSAJE, null, null);

            db.execSQL(CREATE_CARTILLA);
            db.delete(CARTILLA, null, null);

            db.execSQL(CREATE_USO_CARTILLA);
            db.delete(USO_CARTILLA, null, null);

            db.execSQL(CREATE_CARTILLA_PUNTO_VENTA);
            db.delete(CARTILLA_PUNTO_VENTA, null, null);

            db.execSQL(CREATE_MULTIMEDIA);
            db.delete(MULTIMEDIA, null, null);

            // Subclasses add their tables here, after the base tables exist and before the lookup
            // tables are filled.
            setCreateOtherTables(db);

            // Tables are filled top-down, matching the links between them: dd_provincia.pais,
            // dd_municipio.provincia and dd_parroquia.municipio. Parishes are filled right after
            // the VE municipalities.
            rellenarTablaPais(db);
            rellenarTablaProvincia(db);
            rellenarTablaProvinciaVE(db);
            rellenarTablaProvinciaMX(db);
            rellenarTablaProvinciaCO(db);
            rellenarTablaProvinciaDO(db);

            rellenarTablaMunicipio(db);
            rellenarTablaMunicipioVE(db);
            rellenarTablaParroquiaVE(db);
            rellenarTablaMunicipioMX(db);
            rellenarTablaMunicipioCO(db);
            rellenarTablaMunicipioDO(db);
            rellenarTablaMunicipiosPerdidos(db);
            // The helper records the requested version itself after onCreate and onUpgrade return.
            // This call sets the same value.
            db.setVersion(lastVersion);

        } catch (Exception e) {
            TusPromos.lw.writeExceptionLog(tag + " onCreate ", e);

        }

    }

    /**
     * This hook is empty here. A subclass overrides it to create extra tables during onCreate. It
     * is not called from onUpgrade.
     */
    protected void setCreateOtherTables(SQLiteDatabase db) {
        //SOBRECARGAR
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // The same rule applies as in onCreate. A failing step ends the upgrade early and the
        // later steps are skipped. The helper still records the new version, so those steps will
        // not run on a later open.
        try {
            // The blocks are cumulative and run in ascending order. A device at version 1 runs
            // every block from here down to setOtherUpdates.
            if (oldVersion < 2) {
                /* CREA LA TABLAS dd_pais*/
                db.execSQL(CREATE_DD_PAIS);
                db.delete(DD_PAIS, null, null);

                //Creo la tabla DD_PARROQUIA
                db.execSQL(CREATE_DD_PARROQUIA);
                db.delete(DD_PARROQUIA, null, null);

                rellenarTablaPais(db);

                /* EDITA LAS TABLAS EXISTENTES*/
                db.execSQL("alter table " + DD_PROVINCIA + " add pais int default 1;");
                db.execSQL("alter table " + DIRECCION + " add parroquia int default -1;");

                rellenarTablaProvinciaVE(db);
                rellenarTablaMunicipioVE(db);
                rellenarTablaParroquiaVE(db);

            }

            if (oldVersion < 3) {
                /*LLENA LAS TABLAS*/
                db.execSQL("INSERT INTO " + DD_PAIS + " values (3, 'MX', 'México', 2, 'País|Estado|Municipio');");
                rellenarTablaProvinciaMX(db);
                rellenarTablaMunicipioMX(db);
            }

            if (oldVersion < 4) {
                /*LLENA LAS TABLAS*/
                db.execSQL("INSERT INTO " + DD_PAIS + " values (4, 'CO', 'Colombia', 2, 'País|Provincia|Municipio');");
                db.execSQL("INSERT INTO " + DD_PAIS + " values (5, 'DO', 'República Dominicana', 2, 'País|Provincia|Municipio');");
                rellenarTablaProvinciaCO(db);
                rellenarTablaMunicipioCO(db);
                rellenarTablaProvinciaDO(db);
                rellenarTablaMunicipioDO(db);

                db.execSQL(CREATE_CARTILLA);
                db.delete(CARTILLA, null, null);
                db.execSQL(CREATE_USO_CARTILLA);
                db.delete(USO_CARTILLA, null, null);
                db.execSQL(CREATE_CARTILLA_PUNTO_VENTA);
                db.delete(CARTILLA_PUNTO_VENTA, null, null);
            }

            // Cartilla rows kept since version 4 are lost here. Devices older than 4 create these
            // tables in the block above and drop them right away.
            if (oldVersion < 5) {
                db.execSQL("DROP TABLE IF EXISTS " + CARTILLA);
                db.execSQL("DROP TABLE IF EXISTS " + USO_CARTILLA);
                db.execSQL("DROP TABLE IF EXISTS " + CARTILLA_PUNTO_VENTA);

                db.execSQL(CREATE_CARTILLA);
                db.delete(CARTILLA, null, null);
                db.execSQL(CREATE_USO_CARTILLA);
                db.delete(USO_CARTILLA, null, null);
                db.execSQL(CREATE_CARTILLA_PUNTO_VENTA);
                db.delete(CARTILLA_PUNTO_VENTA, null, null);

                // SQLite accepts adding a not null column only with a non-null default. Existing
                // shops get 1 in each flag.
                db.execSQL("alter table " + COMERCIO + " add notif_promo integer not null default 1;");
                db.execSQL("alter table " + COMERCIO + " add notif_cartilla integer not null default 1;");
                db.execSQL("alter table " + COMERCIO + " add notif_tablon integer not null default 1;");
                db.execSQL("alter table " + COMERCIO + " add notif_catalogo integer not null default 1;");

                db.execSQL("alter table " + PROMOCION + " add promimage text default '';");
            }

            if (oldVersion < 6) {
                // The same fill also runs at the end of onCreate, so new installs and upgraded
                // ones get the same rows.
                rellenarTablaMunicipiosPerdidos(db);
            }

            if (oldVersion < 7) {
                db.execSQL(CREATE_MULTIMEDIA);
                db.delete(MULTIMEDIA, null, null);
                db.execSQL("alter table " + COMERCIO + " add notif_multimedia integer not null default 1;");
                db.execSQL("alter table " + COMERCIO + " add notif_noticias integer not null default 1;");
                db.execSQL("alter table " + COMERCIO + " add notif_encuestas integer not null default 1;");
            }


            if (oldVersion < 8) {
                db.execSQL("alter table " + MENSAJE + " add codrec text default null;");
                db.execSQL("alter table " + MENSAJE + " add codped text default null;");
            }

            // There is no base step for the current version. Any changes for it come through
            // setOtherUpdates.
            if (oldVersion < lastVersion) {
            }

            // This runs after every base step with the original oldVersion, so an override can
            // apply its own oldVersion < N checks.
            setOtherUpdates(db, oldVersion);
            db.setVersion(lastVersion);

        } catch (Exception e) {
            TusPromos.lw.writeExceptionLog(tag + " onUpgrade ", e);

        }

    }

}
