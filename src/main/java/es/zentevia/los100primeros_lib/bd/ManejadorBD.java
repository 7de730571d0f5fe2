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
                db.execSQL("INSERT OR IGNORE INTO " + DD_PAIS + " values (3, 'MX', 'México', 2, 'País|Estado|Municipio');");
                rellenarTablaProvinciaMX(db);
                rellenarTablaMunicipioMX(db);
            }

            if (oldVersion < 4) {
                /*LLENA LAS TABLAS*/
                db.execSQL("INSERT OR IGNORE INTO " + DD_PAIS + " values (4, 'CO', 'Colombia', 2, 'País|Provincia|Municipio');");
                db.execSQL("INSERT OR IGNORE INTO " + DD_PAIS + " values (5, 'DO', 'República Dominicana', 2, 'País|Provincia|Municipio');");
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

/**
 * Database helper. Holds the hook for other upgrades and the methods that fill the country
 * and province tables with their reference rows.
 */

    /**
     * Hook for extra upgrade steps keyed on oldVersion. It does nothing here, so a subclass that
     * needs such steps must override it.
     */
    protected void setOtherUpdates(SQLiteDatabase db,int oldVersion){};


    // Pais -------------------------------------------------------------------------------------------
    public void rellenarTablaPais(SQLiteDatabase db){


        // Rows are inserted by position with no column list, so each tuple must match the column
        // order of dd_pais exactly. Adding or reordering a column there breaks every statement in
        // this class. The ids 1 to 5 are literal and are referred to by the last value of every
        // dd_provincia row, so they must not be renumbered. In each row the fourth value is one
        // less than the count of '|'-separated names in the fifth. For example, Venezuela lists
        // four names and has 3.
        db.execSQL("INSERT INTO dd_pais values (1, 'ES', 'España', 2, 'País|Provincia|Municipio');");
        db.execSQL("INSERT INTO dd_pais values (2, 'VE', 'Venezuela', 3, 'País|Estado|Municipio|Parroquia');");
        db.execSQL("INSERT INTO dd_pais values (3, 'MX', 'México', 2, 'País|Estado|Municipio');");
        db.execSQL("INSERT INTO dd_pais values (4, 'CO', 'Colombia', 2, 'País|Provincia|Municipio');");
        db.execSQL("INSERT INTO dd_pais values (5, 'DO', 'República Dominicana', 2, 'País|Provincia|Municipio');");

    }

    /**
     * Spanish rows take ids 1 to 52, all with country id 1. Ids do not follow code order here: the
     * code is the province number as text without a leading zero, e.g. '3' at id 3 but '1' at id
     * 6. Because the code is text, ordering by it is lexical, so '10' sorts before '2'.
     */
    public void rellenarTablaProvincia(SQLiteDatabase db){

            // Each execSQL runs one statement and throws on failure. Unless the caller holds a
            // transaction, a failure partway through leaves the rows already inserted in place.
            db.execSQL("INSERT INTO dd_provincia values (1, '46', 'Valencia/València', 1);");
            db.execSQL("INSERT INTO dd_provincia values (2, '12', 'Castellón/Castelló', 1);");
            db.execSQL("INSERT INTO dd_provincia values (3, '3', 'Alicante/Alacant', 1);");
            db.execSQL("INSERT INTO dd_provincia values (4, '2', 'Albacete', 1);");
            db.execSQL("INSERT INTO dd_provincia values (5, '4', 'Almería', 1);");
            db.execSQL("INSERT INTO dd_provincia values (6, '1', 'Araba/Álava', 1);");
            db.execSQL("INSERT INTO dd_provincia values (7, '33', 'Asturias', 1);");
            db.execSQL("INSERT INTO dd_provincia values (8, '5', 'Ávila', 1);");
            db.execSQL("INSERT INTO dd_provincia values (9, '6', 'Badajoz', 1);");
            db.execSQL("INSERT INTO dd_provincia values (10, '7', 'Balears, Illes', 1);");
            db.execSQL("INSERT INTO dd_provincia values (11, '8', 'Barcelona', 1);");
            db.execSQL("INSERT INTO dd_provincia values (12, '48', 'Bizkaia', 1);");
            db.execSQL("INSERT INTO dd_provincia values (13, '9', 'Burgos', 1);");
            db.execSQL("INSERT INTO dd_provincia values (14, '10', 'Cáceres', 1);");
            db.execSQL("INSERT INTO dd_provincia values (15, '11', 'Cádiz', 1);");
            db.execSQL("INSERT INTO dd_provincia values (16, '39', 'Cantabria', 1);");
            db.execSQL("INSERT INTO dd_provincia values (17, '13', 'Ciudad Real', 1);");
            db.execSQL("INSERT INTO dd_provincia values (18, '14', 'Córdoba', 1);");
            db.execSQL("INSERT INTO dd_provincia values (19, '15', 'Coruña, A', 1);");
            db.execSQL("INSERT INTO dd_provincia values (20, '16', 'Cuenca', 1);");
            db.execSQL("INSERT INTO dd_provincia values (21, '20', 'Gipuzkoa', 1);");
            db.execSQL("INSERT INTO dd_provincia values (22, '17', 'Girona', 1);");
            db.execSQL("INSERT INTO dd_provincia values (23, '18', 'Granada', 1);");
            db.execSQL("INSERT INTO dd_provincia values (24, '19', 'Guadalajara', 1);");
            db.execSQL("INSERT INTO dd_provincia values (25, '21', 'Huelva', 1);");
            db.execSQL("INSERT INTO dd_provincia values (26, '22', 'Huesca', 1);");
            db.execSQL("INSERT INTO dd_provincia values (27, '23', 'Jaén', 1);");
            db.execSQL("INSERT INTO dd_provincia values (28, '24', 'León', 1);");
            db.execSQL("INSERT INTO dd_provincia values (29, '25', 'Lleida', 1);");
            db.execSQL("INSERT INTO dd_provincia values (30, '27', 'Lugo', 1);");
            db.execSQL("INSERT INTO dd_provincia values (31, '28', 'Madrid', 1);");
            db.execSQL("INSERT INTO dd_provincia values (32, '29', 'Málaga', 1);");
            db.execSQL("INSERT INTO dd_provincia values (33, '30', 'Murcia', 1);");
            db.execSQL("INSERT INTO dd_provincia values (34, '31', 'Navarra', 1);");
            db.execSQL("INSERT INTO dd_provincia values (35, '32', 'Ourense', 1);");
            db.execSQL("INSERT INTO dd_provincia values (36, '34', 'Palencia', 1);");
            db.execSQL("INSERT INTO dd_provincia values (37, '35', 'Palmas, Las', 1);");
            db.execSQL("INSERT INTO dd_provincia values (38, '36', 'Pontevedra', 1);");
            db.execSQL("INSERT INTO dd_provincia values (39, '26', 'Rioja, La', 1);");
            db.execSQL("INSERT INTO dd_provincia values (40, '37', 'Salamanca', 1);");
            db.execSQL("INSERT INTO dd_provincia values (41, '38', 'Santa Cruz de Tenerife', 1);");
            db.execSQL("INSERT INTO dd_provincia values (42, '40', 'Segovia', 1);");
            db.execSQL("INSERT INTO dd_provincia values (43, '41', 'Sevilla', 1);");
            db.execSQL("INSERT INTO dd_provincia values (44, '42', 'Soria', 1);");
            db.execSQL("INSERT INTO dd_provincia values (45, '43', 'Tarragona', 1);");
            db.execSQL("INSERT INTO dd_provincia values (46, '44', 'Teruel', 1);");
            db.execSQL("INSERT INTO dd_provincia values (47, '45', 'Toledo', 1);");
            db.execSQL("INSERT INTO dd_provincia values (48, '47', 'Valladolid', 1);");
            db.execSQL("INSERT INTO dd_provincia values (49, '49', 'Zamora', 1);");
            db.execSQL("INSERT INTO dd_provincia values (50, '50', 'Zaragoza', 1);");
            db.execSQL("INSERT INTO dd_provincia values (51, '51', 'Ceuta', 1);");
            db.execSQL("INSERT INTO dd_provincia values (52, '52', 'Melilla', 1);");
    }

    /**
     * Venezuelan rows take ids 53 to 76 and country id 2, continuing right after the last Spanish
     * id. Each country's block of ids must stay disjoint from the others, so new rows go after
     * 172. Codes run from 'VE-2' to 'VE-25'. Names here are upper case without accents, unlike the
     * other blocks, so a case-sensitive match on name behaves differently for this country.
     */
    public void rellenarTablaProvinciaVE(SQLiteDatabase db){
        db.execSQL("insert into dd_provincia values (53,'VE-2','DTTO. CAPITAL',2);");
        db.execSQL("insert into dd_provincia values (54,'VE-3','ANZOATEGUI',2);");
        db.execSQL("insert into dd_provincia values (55,'VE-4','APURE',2);");
        db.execSQL("insert into dd_provincia values (56,'VE-5','ARAGUA',2);");
        db.execSQL("insert into dd_provincia values (57,'VE-6','BARINAS',2);");
        db.execSQL("insert into dd_provincia values (58,'VE-7','BOLIVAR',2);");
        db.execSQL("insert into dd_provincia values (59,'VE-8','CARABOBO',2);");
        db.execSQL("insert into dd_provincia values (60,'VE-9','COJEDES',2);");
        db.execSQL("insert into dd_provincia values (61,'VE-10','FALCON',2);");
        db.execSQL("insert into dd_provincia values (62,'VE-11','GUARICO',2);");
        db.execSQL("insert into dd_provincia values (63,'VE-12','LARA',2);");
        db.execSQL("insert into dd_provincia values (64,'VE-13','MERIDA',2);");
        db.execSQL("insert into dd_provincia values (65,'VE-14','MIRANDA',2);");
        db.execSQL("insert into dd_provincia values (66,'VE-15','MONAGAS',2);");
        db.execSQL("insert into dd_provincia values (67,'VE-16','NUEVA ESPARTA',2);");
        db.execSQL("insert into dd_provincia values (68,'VE-17','PORTUGUESA',2);");
        db.execSQL("insert into dd_provincia values (69,'VE-18','SUCRE',2);");
        db.execSQL("insert into dd_provincia values (70,'VE-19','TACHIRA',2);");
        db.execSQL("insert into dd_provincia values (71,'VE-20','TRUJILLO',2);");
        db.execSQL("insert into dd_provincia values (72,'VE-21','YARACUY',2);");
        db.execSQL("insert into dd_provincia values (73,'VE-22','ZULIA',2);");
        db.execSQL("insert into dd_provincia values (74,'VE-23','AMAZONAS',2);");
        db.execSQL("insert into dd_provincia values (75,'VE-24','DELTA AMACURO',2);");
        db.execSQL("insert into dd_provincia values (76,'VE-25','VARGAS',2);");
    }

    /**
     * Mexican rows take ids 77 to 108 and country id 3. Codes are zero-padded to two digits, so
     * the id minus 76 gives the code number, e.g. id 100 is 'MX-24'.
     */
    public void rellenarTablaProvinciaMX(SQLiteDatabase db){
        db.execSQL("insert into dd_provincia values (77,'MX-01','Aguascalientes',3);");
        db.execSQL("insert into dd_provincia values (78,'MX-02','Baja California',3);");
        db.execSQL("insert into dd_provincia values (79,'MX-03','Baja California Sur',3);");
        db.execSQL("insert into dd_provincia values (80,'MX-04','Campeche',3);");
        db.execSQL("insert into dd_provincia values (81,'MX-05','Coahuila de Zaragoza',3);");
        db.execSQL("insert into dd_provincia values (82,'MX-06','Colima',3);");
        db.execSQL("insert into dd_provincia values (83,'MX-07','Chiapas',3);");
        db.execSQL("insert into dd_provincia values (84,'MX-08','Chihuahua',3);");
        db.execSQL("insert into dd_provincia values (85,'MX-09','Distrito Federal',3);");
        db.execSQL("insert into dd_provincia values (86,'MX-10','Durango',3);");
        db.execSQL("insert into dd_provincia values (87,'MX-11','Guanajuato',3);");
        db.execSQL("insert into dd_provincia values (88,'MX-12','Guerrero',3);");
        db.execSQL("insert into dd_provincia values (89,'MX-13','Hidalgo',3);");
        db.execSQL("insert into dd_provincia values (90,'MX-14','Jalisco',3);");
        db.execSQL("insert into dd_provincia values (91,'MX-15','México',3);");
        db.execSQL("insert into dd_provincia values (92,'MX-16','Michoacán de Ocampo',3);");
        db.execSQL("insert into dd_provincia values (93,'MX-17','Morelos',3);");
        db.execSQL("insert into dd_provincia values (94,'MX-18','Nayarit',3);");
        db.execSQL("insert into dd_provincia values (95,'MX-19','Nuevo León',3);");
        db.execSQL("insert into dd_provincia values (96,'MX-20','Oaxaca',3);");
        db.execSQL("insert into dd_provincia values (97,'MX-21','Puebla',3);");
        db.execSQL("insert into dd_provincia values (98,'MX-22','Querétaro',3);");
        db.execSQL("insert into dd_provincia values (99,'MX-23','Quintana Roo',3);");
        db.execSQL("insert into dd_provincia values (100,'MX-24','San Luis Potosí',3);");
        db.execSQL("insert into dd_provincia values (101,'MX-25','Sinaloa',3);");
        db.execSQL("insert into dd_provincia values (102,'MX-26','Sonora',3);");
        db.execSQL("insert into dd_provincia values (103,'MX-27','Tabasco',3);");
        db.execSQL("insert into dd_provincia values (104,'MX-28','Tamaulipas',3);");
        db.execSQL("insert into dd_provincia values (105,'MX-29','Tlaxcala',3);");
        db.execSQL("insert into dd_provincia values (106,'MX-30','Veracruz de Ignacio de la Llave',3);");
        db.execSQL("insert into dd_provincia values (107,'MX-31','Yucatán',3);");
        db.execSQL("insert into dd_provincia values (108,'MX-32','Zacatecas',3);");
    }

    /**
     * Colombian rows take ids 109 to 140 and country id 4. Codes are zero-padded to two digits but
     * the rows follow name order, not code order, so 'CO-91' comes first at id 109. No arithmetic
     * links the id to the code in this block.
     */
    public void rellenarTablaProvinciaCO(SQLiteDatabase db){

        db.execSQL("INSERT INTO dd_provincia values (109, 'CO-91', 'Amazonas', 4);");
        db.execSQL("INSERT INTO dd_provincia values (110, 'CO-05', 'Antioquia', 4);");
        db.execSQL("INSERT INTO dd_provincia values (111, 'CO-81', 'Arauca', 4);");
        db.execSQL("INSERT INTO dd_provincia values (112, 'CO-08', 'Atlántico', 4);");
        db.execSQL("INSERT INTO dd_provincia values (113, 'CO-13', 'Bolívar', 4);");
        db.execSQL("INSERT INTO dd_provincia values (114, 'CO-15', 'Boyacá', 4);");
        db.execSQL("INSERT INTO dd_provincia values (115, 'CO-17', 'Caldas', 4);");
        db.execSQL("INSERT INTO dd_provincia values (116, 'CO-18', 'Caquetá', 4);");
        db.execSQL("INSERT INTO dd_provincia values (117, 'CO-85', 'Casanare', 4);");
        db.execSQL("INSERT INTO dd_provincia values (118, 'CO-19', 'Cauca', 4);");
        db.execSQL("INSERT INTO dd_provincia values (119, 'CO-20', 'Cesar', 4);");
        db.execSQL("INSERT INTO dd_provincia values (120, 'CO-27', 'Chocó', 4);");
        db.execSQL("INSERT INTO dd_provincia values (121, 'CO-25', 'Cundinamarca', 4);");
        db.execSQL("INSERT INTO dd_provincia values (122, 'CO-23', 'Córdoba', 4);");
        db.execSQL("INSERT INTO dd_provincia values (123, 'CO-94', 'Guainía', 4);");
        db.execSQL("INSERT INTO dd_provincia values (124, 'CO-95', 'Guaviare', 4);");
        db.execSQL("INSERT INTO dd_provincia values (125, 'CO-41', 'Huila', 4);");
        db.execSQL("INSERT INTO dd_provincia values (126, 'CO-44', 'La Guajira', 4);");
        db.execSQL("INSERT INTO dd_provincia values (127, 'CO-47', 'Magdalena', 4);");
        db.execSQL("INSERT INTO dd_provincia values (128, 'CO-50', 'Meta', 4);");
        db.execSQL("INSERT INTO dd_provincia values (129, 'CO-52', 'Nariño', 4);");
        db.execSQL("INSERT INTO dd_provincia values (130, 'CO-54', 'Norte de Santander', 4);");
        db.execSQL("INSERT INTO dd_provincia values (131, 'CO-86', 'Putumayo', 4);");
        db.execSQL("INSERT INTO dd_provincia values (132, 'CO-63', 'Quindío', 4);");
        db.execSQL("INSERT INTO dd_provincia values (133, 'CO-66', 'Risaralda', 4);");
        db.execSQL("INSERT INTO dd_provincia values (134, 'CO-88', 'San Andrés', 4);");
        db.execSQL("INSERT INTO dd_provincia values (135, 'CO-68', 'Santander', 4);");
        db.execSQL("INSERT INTO dd_provincia values (136, 'CO-70', 'Sucre', 4);");
        db.execSQL("INSERT INTO dd_provincia values (137, 'CO-73', 'Tolima', 4);");
        db.execSQL("INSERT INTO dd_provincia values (138, 'CO-76', 'Valle del Cauca', 4);");
        db.execSQL("INSERT INTO dd_provincia values (139, 'CO-97', 'Vaupés', 4);");
        db.execSQL("INSERT INTO dd_provincia values (140, 'CO-99', 'Vichada', 4);");
    }

    /**
     * Dominican rows take ids 141 to 172 and country id 5. Codes are not padded, and for 'DO-1' to
     * 'DO-31' the id minus 140 gives the code number, e.g. id 141 is 'DO-1' and id 171 is 'DO-31'.
     */
    public void rellenarTablaProvinciaDO(SQLiteDatabase db){
        db.execSQL("INSERT INTO dd_provincia values (141, 'DO-1', 'Azua', 5);");
        db.execSQL("INSERT INTO dd_provincia values (142, 'DO-2', 'Baoruco', 5);");
        db.execSQL("INSERT INTO dd_provincia values (143, 'DO-3', 'Barahona', 5);");
        db.execSQL("INSERT INTO dd_provincia values (144, 'DO-4', 'Dajabón', 5);");
        db.execSQL("INSERT INTO dd_provincia values (145, 'DO-5', 'Duarte', 5);");
        db.execSQL("INSERT INTO dd_provincia values (146, 'DO-6', 'Elías Piña', 5);");
        db.execSQL("INSERT INTO dd_provincia values (147, 'DO-7', 'El Seibo', 5);");
        db.execSQL("INSERT INTO dd_provincia values (148, 'DO-8', 'Espaillat', 5);");
        db.execSQL("INSERT INTO dd_provincia values (149, 'DO-9', 'Hato Mayor', 5);");
        db.execSQL("INSERT INTO dd_provincia values (150, 'DO-10', 'Hermanas Mirabal', 5);");
        db.execSQL("INSERT INTO dd_provincia values (151, 'DO-11', 'Independencia', 5);");
        db.execSQL("INSERT INTO dd_provincia values (152, 'DO-12', 'La Altagracia', 5);");
        db.execSQL("INSERT INTO dd_provincia values (153, 'DO-13', 'La Romana', 5);");
        db.execSQL("INSERT INTO dd_provincia values (154, 'DO-14', 'La Vega', 5);");
        db.execSQL("INSERT INTO dd_provincia values (155, 'DO-15', 'María Trinidad Sánchez', 5);");
        db.execSQL("INSERT INTO dd_provincia values (156, 'DO-16', 'Monseñor Nouel', 5);");
        db.execSQL("INSERT INTO dd_provincia values (157, 'DO-17', 'Montecristi', 5);");
        db.execSQL("INSERT INTO dd_provincia values (158, 'DO-18', 'Monte Plata', 5);");
        db.execSQL("INSERT INTO dd_provincia values (159, 'DO-19', 'Pedernales', 5);");
        db.execSQL("INSERT INTO dd_provincia values (160, 'DO-20', 'Peravia', 5);");
        db.execSQL("INSERT INTO dd_provincia values (161, 'DO-21', 'Puerto Plata', 5);");
        db.execSQL("INSERT INTO dd_provincia values (162, 'DO-22', 'Samaná', 5);");
        db.execSQL("INSERT INTO dd_provincia values (163, 'DO-23', 'San Cristóbal', 5);");
        db.execSQL("INSERT INTO dd_provincia values (164, 'DO-24', 'San José de Ocoa', 5);");
        db.execSQL("INSERT INTO dd_provincia values (165, 'DO-25', 'San Juan', 5);");
        db.execSQL("INSERT INTO dd_provincia values (166, 'DO-26', 'San Pedro de Macorís', 5);");
        db.execSQL("INSERT INTO dd_provincia values (167, 'DO-27', 'Sánchez Ramírez', 5);");
        db.execSQL("INSERT INTO dd_provincia values (168, 'DO-28', 'Santiago', 5);");
        db.execSQL("INSERT INTO dd_provincia values (169, 'DO-29', 'Santiago Rodríguez', 5);");
        db.execSQL("INSERT INTO dd_provincia values (170, 'DO-30', 'Santo Domingo', 5);");
        db.execSQL("INSERT INTO dd_provincia values (171, 'DO-31', 'Valverde', 5);");
        // 'DO-0' breaks that pattern and takes the last id, 172, because 140 already belongs to
        // the Colombian block.
        db.execSQL("INSERT INTO dd_provincia values (172, 'DO-0', 'Distrito Nacional', 5);");
    }


    // Municipios de España: (id, codigo, nombre, provincia)
    public void rellenarTablaMunicipio(SQLiteDatabase db){

        // Provincia: 1, the municipalities of Camp de Morvedre that listarMunicipioProvinciaMorvedre
        // asks for. '46-264' is not here: rellenarTablaMunicipiosPerdidos adds it.
        db.execSQL("insert into dd_municipio values (1,'46-010','Albalat dels Tarongers',1);");
        db.execSQL("insert into dd_municipio values (2,'46-024','Alfara de la Baronia',1);");
        db.execSQL("insert into dd_municipio values (3,'46-028','Algar de Palancia',1);");
        db.execSQL("insert into dd_municipio values (4,'46-030','Algimia de Alfara',1);");
        db.execSQL("insert into dd_municipio values (5,'46-052','Benavites',1);");
        db.execSQL("insert into dd_municipio values (6,'46-058','Benifairó de les Valls',1);");
        db.execSQL("insert into dd_municipio values (7,'46-082','Canet d''En Berenguer',1);");
        db.execSQL("insert into dd_municipio values (8,'46-101','Quart de les Valls',1);");
        db.execSQL("insert into dd_municipio values (9,'46-103','Quartell',1);");
        db.execSQL("insert into dd_municipio values (10,'46-120','Estivella',1);");
        db.execSQL("insert into dd_municipio values (11,'46-122','Faura',1);");
        db.execSQL("insert into dd_municipio values (12,'46-134','Gilet',1);");
        db.execSQL("insert into dd_municipio values (13,'46-192','Petrés',1);");
        db.execSQL("insert into dd_municipio values (14,'46-220','Sagunto/Sagunt',1);");
        db.execSQL("insert into dd_municipio values (15,'46-224','Segart',1);");
        db.execSQL("insert into dd_municipio values (16,'46-245','Torres Torres',1);");
        // Provinces 2 to 52: the capital of each one, with its province code written in two digits.
        db.execSQL("insert into dd_municipio values (17,'12-040','Castellón de la Plana/Castelló de la Plana',2);");
        db.execSQL("insert into dd_municipio values (18,'03-014','Alicante/Alacant',3);");
        db.execSQL("insert into dd_municipio values (19,'02-003','Albacete',4);");
        db.execSQL("insert into dd_municipio values (20,'04-013','Almería',5);");
        db.execSQL("insert into dd_municipio values (21,'01-059','Vitoria-Gasteiz',6);");
        db.execSQL("insert into dd_municipio values (22,'33-044','Oviedo',7);");
        db.execSQL("insert into dd_municipio values (23,'05-019','Ávila',8);");
        db.execSQL("insert into dd_municipio values (24,'06-015','Badajoz',9);");
        db.execSQL("insert into dd_municipio values (25,'07-040','Palma',10);");
        db.execSQL("insert into dd_municipio values (26,'08-019','Barcelona',11);");
        db.execSQL("insert into dd_municipio values (27,'48-020','Bilbao',12);");
        db.execSQL("insert into dd_municipio values (28,'09-059','Burgos',13);");
        db.execSQL("insert into dd_municipio values (29,'10-037','Cáceres',14);");
        db.execSQL("insert into dd_municipio values (30,'11-012','Cádiz',15);");
        db.execSQL("insert into dd_municipio values (31,'39-075','Santander',16);");
        db.execSQL("insert into dd_municipio values (32,'13-034','Ciudad Real',17);");
        db.execSQL("insert into dd_municipio values (33,'14-021','Córdoba',18);");
        db.execSQL("insert into dd_municipio values (34,'15-030','Coruña, A',19);");
        db.execSQL("insert into dd_municipio values (35,'16-078','Cuenca',20);");
        db.execSQL("insert into dd_municipio values (36,'20-069','Donostia/San Sebastián',21);");
        db.execSQL("insert into dd_municipio values (37,'17-079','Girona',22);");
        db.execSQL("insert into dd_municipio values (38,'18-087','Granada',23);");
        db.execSQL("insert into dd_municipio values (39,'19-130','Guadalajara',24);");
        db.execSQL("insert into dd_municipio values (40,'21-041','Huelva',25);");
        db.execSQL("insert into dd_municipio values (41,'22-125','Huesca',26);");
        db.execSQL("insert into dd_municipio values (42,'23-050','Jaén',27);");
        db.execSQL("insert into dd_municipio values (43,'24-089','León',28);");
        db.execSQL("insert into dd_municipio values (44,'25-120','Lleida',29);");
        db.execSQL("insert into dd_municipio values (45,'27-028','Lugo',30);");
        db.execSQL("insert into dd_municipio values (46,'28-079','Madrid',31);");
        db.execSQL("insert into dd_municipio values (47,'29-067','Málaga',32);");
        db.execSQL("insert into dd_municipio values (48,'30-030','Murcia',33);");
        db.execSQL("insert into dd_municipio values (49,'31-201','Pamplona/Iruña',34);");
        db.execSQL("insert into dd_municipio values (50,'32-054','Ourense',35);");
        db.execSQL("insert into dd_municipio values (51,'34-120','Palencia',36);");
        db.execSQL("insert into dd_municipio values (52,'35-016','Palmas de Gran Canaria, Las',37);");
        db.execSQL("insert into dd_municipio values (53,'36-038','Pontevedra',38);");
        db.execSQL("insert into dd_municipio values (54,'26-089','Logroño',39);");
        db.execSQL("insert into dd_municipio values (55,'37-274','Salamanca',40);");
        db.execSQL("insert into dd_municipio values (56,'38-038','Santa Cruz de Tenerife',41);");
        db.execSQL("insert into dd_municipio values (57,'40-194','Segovia',42);");
        db.execSQL("insert into dd_municipio values (58,'41-091','Sevilla',43);");
        db.execSQL("insert into dd_municipio values (59,'42-173','Soria',44);");
        db.execSQL("insert into dd_municipio values (60,'43-148','Tarragona',45);");
        db.execSQL("insert into dd_municipio values (61,'44-216','Teruel',46);");
        db.execSQL("insert into dd_municipio values (62,'45-168','Toledo',47);");
        db.execSQL("insert into dd_municipio values (63,'47-186','Valladolid',48);");
        db.execSQL("insert into dd_municipio values (64,'49-275','Zamora',49);");
        db.execSQL("insert into dd_municipio values (65,'50-297','Zaragoza',50);");
        db.execSQL("insert into dd_municipio values (66,'51-001','Ceuta',51);");
        db.execSQL("insert into dd_municipio values (67,'52-001','Melilla',52);");
    }

/**
 * The fill method takes the database from its caller instead of opening one. That lets it run
 * inside the helper's own create or upgrade callbacks, where asking the helper for a database
 * again throws IllegalStateException.
 */

    // Fills the dd_municipio table with the Venezuelan municipalities.
    public void rellenarTablaMunicipioVE(SQLiteDatabase db) {
        // Values are listed without column names, so they bind by position. The table's first four
        // columns must be, in order, the numeric id, the 'VE-n' code, the name and the grouping
        // number. If a column is added, dropped or moved in dd_municipio, every insert here either
        // fails with SQLException or stores values in the wrong columns. Ids run from 14831 to
        // 15165 with no gaps, which is 335 rows. The code suffix is always the id minus 14805:
        // 14831 - 14805 = 26 gives 'VE-26', and 15165 - 14805 = 360 gives 'VE-360'. A new row
        // keeps both sequences only as 15166 with 'VE-361'. This is the only row with 53 as its
        // fourth value.
        db.execSQL("insert into dd_municipio values (14831,'VE-26','LIBERTADOR',53);");
        // This method opens no transaction. Inside SQLiteOpenHelper.onCreate or onUpgrade, every
        // insert shares the helper's transaction and they roll back together. Called anywhere
        // else, each insert commits on its own, so an exception partway through leaves the earlier
        // rows in place. Running the method again on a filled table throws at the first insert if
        // the first column is unique; otherwise it adds all 335 rows a second time. Lines from
        // here on, through the one above the next note, are the 21 rows with 54.
        db.execSQL("insert into dd_municipio values (14832,'VE-27','ANACO',54);");
        db.execSQL("insert into dd_municipio values (14833,'VE-28','ARAGUA',54);");
        // Names are not unique across the table. BOLIVAR appears under 54, 56, 57, 61, 66, 69, 70,
        // 71 and 72, and LIBERTADOR, MIRANDA and SUCRE repeat the same way. A lookup by name alone
        // returns several rows. Only the first value is distinct on every row.
        db.execSQL("insert into dd_municipio values (14834,'VE-29','BOLIVAR',54);");
        db.execSQL("insert into dd_municipio values (14835,'VE-30','BRUZUAL',54);");
        db.execSQL("insert into dd_municipio values (14836,'VE-31','CAJIGAL',54);");
        db.execSQL("insert into dd_municipio values (14837,'VE-32','FREITES',54);");
        db.execSQL("insert into dd_municipio values (14838,'VE-33','INDEPENDENCIA',54);");
        db.execSQL("insert into dd_municipio values (14839,'VE-34','LIBERTAD',54);");
        db.execSQL("insert into dd_municipio values (14840,'VE-35','MIRANDA',54);");
        db.execSQL("insert into dd_municipio values (14841,'VE-36','MONAGAS',54);");
        // Text is stored exactly as written, including Ñ. SQLite's built-in upper(), lower() and
        // case-insensitive LIKE fold only ASCII letters, so 'peñalver' will not match this row
        // through them. Neither will 'PENALVER' without the tilde; compare against the uppercase
        // form with Ñ.
        db.execSQL("insert into dd_municipio values (14842,'VE-37','PEÑALVER',54);");
        db.execSQL("insert into dd_municipio values (14843,'VE-38','SIMON RODRIGUEZ',54);");
        db.execSQL("insert into dd_municipio values (14844,'VE-39','SOTILLO',54);");
        db.execSQL("insert into dd_municipio values (14845,'VE-40','GUANIPA',54);");
        db.execSQL("insert into dd_municipio values (14846,'VE-41','GUANTA',54);");
        db.execSQL("insert into dd_municipio values (14847,'VE-42','PIRITU',54);");
        // Names contain periods, slashes and spaces and are at most 20 characters long in this
        // data; 'M.L/DIEGO BAUTISTA U' is exactly 20. SQLite does not enforce a declared text
        // length, so a longer name would still be stored.
        db.execSQL("insert into dd_municipio values (14848,'VE-43','M.L/DIEGO BAUTISTA U',54);");
        db.execSQL("insert into dd_municipio values (14849,'VE-44','CARVAJAL',54);");
        db.execSQL("insert into dd_municipio values (14850,'VE-45','SANTA ANA',54);");
        // No name here contains an apostrophe. Each statement is a single quoted SQL literal, so a
        // name with an apostrophe has to be written with it doubled ('') or the statement fails to
        // parse.
        db.execSQL("insert into dd_municipio values (14851,'VE-46','MC GREGOR',54);");
        db.execSQL("insert into dd_municipio values (14852,'VE-47','S JUAN CAPISTRANO',54);");
        // 7 rows with 55.
        db.execSQL("insert into dd_municipio values (14853,'VE-48','ACHAGUAS',55);");
        db.execSQL("insert into dd_municipio values (14854,'VE-49','MUÑOZ',55);");
        db.execSQL("insert into dd_municipio values (14855,'VE-50','PAEZ',55);");
        db.execSQL("insert into dd_municipio values (14856,'VE-51','PEDRO CAMEJO',55);");
        db.execSQL("insert into dd_municipio values (14857,'VE-52','ROMULO GALLEGOS',55);");
        db.execSQL("insert into dd_municipio values (14858,'VE-53','SAN FERNANDO',55);");
        db.execSQL("insert into dd_municipio values (14859,'VE-54','BIRUACA',55);");
        // 18 rows with 56. GIRARDOT also appears under 60 and ZAMORA under 61 and 65, so the same
        // name can mean different rows.
        db.execSQL("insert into dd_municipio values (14860,'VE-55','GIRARDOT',56);");
        db.execSQL("insert into dd_municipio values (14861,'VE-56','SANTIAGO MARIÑO',56);");
        db.execSQL("insert into dd_municipio values (14862,'VE-57','JOSE FELIX RIVAS',56);");
        db.execSQL("insert into dd_municipio values (14863,'VE-58','SAN CASIMIRO',56);");
        db.execSQL("insert into dd_municipio values (14864,'VE-59','SAN SEBASTIAN',56);");
        db.execSQL("insert into dd_municipio values (14865,'VE-60','SUCRE',56);");
        db.execSQL("insert into dd_municipio values (14866,'VE-61','URDANETA',56);");
        db.execSQL("insert into dd_municipio values (14867,'VE-62','ZAMORA',56);");
        db.execSQL("insert into dd_municipio values (14868,'VE-63','LIBERTADOR',56);");
        db.execSQL("insert into dd_municipio values (14869,'VE-64','JOSE ANGEL LAMAS',56);");
        db.execSQL("insert into dd_municipio values (14870,'VE-65','BOLIVAR',56);");
        db.execSQL("insert into dd_municipio values (14871,'VE-66','SANTOS MICHELENA',56);");
        db.execSQL("insert into dd_municipio values (14872,'VE-67','MARIO B IRAGORRY',56);");
        db.execSQL("insert into dd_municipio values (14873,'VE-68','TOVAR',56);");
        db.execSQL("insert into dd_municipio values (14874,'VE-69','CAMATAGUA',56);");
        db.execSQL("insert into dd_municipio values (14875,'VE-70','JOSE R REVENGA',56);");
        db.execSQL("insert into dd_municipio values (14876,'VE-71','FRANCISCO LINARES A.',56);");
        db.execSQL("insert into dd_municipio values (14877,'VE-72','M.OCUMARE D LA COSTA',56);");
        // 12 rows with 57. EZEQUIEL ZAMORA repeats under 66.
        db.execSQL("insert into dd_municipio values (14878,'VE-73','ARISMENDI',57);");
        db.execSQL("insert into dd_municipio values (14879,'VE-74','BARINAS',57);");
        db.execSQL("insert into dd_municipio values (14880,'VE-75','BOLIVAR',57);");
        db.execSQL("insert into dd_municipio values (14881,'VE-76','EZEQUIEL ZAMORA',57);");
        db.execSQL("insert into dd_municipio values (14882,'VE-77','OBISPOS',57);");
        db.execSQL("insert into dd_municipio values (14883,'VE-78','PEDRAZA',57);");
        db.execSQL("insert into dd_municipio values (14884,'VE-79','ROJAS',57);");
        db.execSQL("insert into dd_municipio values (14885,'VE-80','SOSA',57);");
        db.execSQL("insert into dd_municipio values (14886,'VE-81','ALBERTO ARVELO T',57);");
        db.execSQL("insert into dd_municipio values (14887,'VE-82','A JOSE DE SUCRE',57);");
        db.execSQL("insert into dd_municipio values (14888,'VE-83','CRUZ PAREDES',57);");
        db.execSQL("insert into dd_municipio values (14889,'VE-84','ANDRES E. BLANCO',57);");
        // 11 rows with 58. CEDEÑO repeats under 66, and the tilde has to match there as well.
        db.execSQL("insert into dd_municipio values (14890,'VE-85','CARONI',58);");
        db.execSQL("insert into dd_municipio values (14891,'VE-86','CEDEÑO',58);");
        db.execSQL("insert into dd_municipio values (14892,'VE-87','HERES',58);");
        db.execSQL("insert into dd_municipio values (14893,'VE-88','PIAR',58);");
        db.execSQL("insert into dd_municipio values (14894,'VE-89','ROSCIO',58);");
        db.execSQL("insert into dd_municipio values (14895,'VE-90','SUCRE',58);");
        db.execSQL("insert into dd_municipio values (14896,'VE-91','SIFONTES',58);");
        db.execSQL("insert into dd_municipio values (14897,'VE-92','RAUL LEONI',58);");
        db.execSQL("insert into dd_municipio values (14898,'VE-93','GRAN SABANA',58);");
        db.execSQL("insert into dd_municipio values (14899,'VE-94','EL CALLAO',58);");
        db.execSQL("insert into dd_municipio values (14900,'VE-95','PADRE PEDRO CHIEN',58);");
        // 14 rows with 59. MIRANDA and LIBERTADOR both occur again in this group.
        db.execSQL("insert into dd_municipio values (14901,'VE-96','BEJUMA',59);");
        db.execSQL("insert into dd_municipio values (14902,'VE-97','CARLOS ARVELO',59);");
        db.execSQL("insert into dd_municipio values (14903,'VE-98','DIEGO IBARRA',59);");
        db.execSQL("insert into dd_municipio values (14904,'VE-99','GUACARA',59);");
        db.execSQL("insert into dd_municipio values (14905,'VE-100','MONTALBAN',59);");
        db.execSQL("insert into dd_municipio values (14906,'VE-101','JUAN JOSE MORA',59);");
        db.execSQL("insert into dd_municipio values (14907,'VE-102','PUERTO CABELLO',59);");
        db.execSQL("insert into dd_municipio values (14908,'VE-103','SAN JOAQUIN',59);");
        db.execSQL("insert into dd_municipio values (14909,'VE-104','VALENCIA',59);");
        db.execSQL("insert into dd_municipio values (14910,'VE-105','MIRANDA',59);");
        db.execSQL("insert into dd_municipio values (14911,'VE-106','LOS GUAYOS',59);");
        db.execSQL("insert into dd_municipio values (14912,'VE-107','NAGUANAGUA',59);");
        db.execSQL("insert into dd_municipio values (14913,'VE-108','SAN DIEGO',59);");
        db.execSQL("insert into dd_municipio values (14914,'VE-109','LIBERTADOR',59);");
        // 9 rows with 60. ROMULO GALLEGOS also appears under 55.
        db.execSQL("insert into dd_municipio values (14915,'VE-110','ANZOATEGUI',60);");
        db.execSQL("insert into dd_municipio values (14916,'VE-111','FALCON',60);");
        db.execSQL("insert into dd_municipio values (14917,'VE-112','GIRARDOT',60);");
        db.execSQL("insert into dd_municipio values (14918,'VE-113','MP PAO SN J BAUTISTA',60);");
        db.execSQL("insert into dd_municipio values (14919,'VE-114','RICAURTE',60);");
        db.execSQL("insert into dd_municipio values (14920,'VE-115','SAN CARLOS',60);");
        db.execSQL("insert into dd_municipio values (14921,'VE-116','TINACO',60);");
        db.execSQL("insert into dd_municipio values (14922,'VE-117','LIMA BLANCO',60);");
        db.execSQL("insert into dd_municipio values (14923,'VE-118','ROMULO GALLEGOS',60);");
        // 25 rows with 61, the second-largest group. PIRITU repeats from 54 and FALCON appears
        // under 60 too.
        db.execSQL("insert into dd_municipio values (14924,'VE-119','ACOSTA',61);");
        db.execSQL("insert into dd_municipio values (14925,'VE-120','BOLIVAR',61);");
        db.execSQL("insert into dd_municipio values (14926,'VE-121','BUCHIVACOA',61);");
        db.execSQL("insert into dd_municipio values (14927,'VE-122','CARIRUBANA',61);");
        db.execSQL("insert into dd_municipio values (14928,'VE-123','COLINA',61);");
        db.execSQL("insert into dd_municipio values (14929,'VE-124','DEMOCRACIA',61);");
        db.execSQL("insert into dd_municipio values (14930,'VE-125','FALCON',61);");
        db.execSQL("insert into dd_municipio values (14931,'VE-126','FEDERACION',61);");
        db.execSQL("insert into dd_municipio values (14932,'VE-127','MAUROA',61);");
        db.execSQL("insert into dd_municipio values (14933,'VE-128','MIRANDA',61);");
        db.execSQL("insert into dd_municipio values (14934,'VE-129','PETIT',61);");
        db.execSQL("insert into dd_municipio values (14935,'VE-130','SILVA',61);");
        db.execSQL("insert into dd_municipio values (14936,'VE-131','ZAMORA',61);");
        db.execSQL("insert into dd_municipio values (14937,'VE-132','DABAJURO',61);");
        db.execSQL("insert into dd_municipio values (14938,'VE-133','MONS. ITURRIZA',61);");
        db.execSQL("insert into dd_municipio values (14939,'VE-134','LOS TAQUES',61);");
        db.execSQL("insert into dd_municipio values (14940,'VE-135','PIRITU',61);");
        db.execSQL("insert into dd_municipio values (14941,'VE-136','UNION',61);");
        db.execSQL("insert into dd_municipio values (14942,'VE-137','SAN FRANCISCO',61);");
        db.execSQL("insert into dd_municipio values (14943,'VE-138','JACURA',61);");
        db.execSQL("insert into dd_municipio values (14944,'VE-139','CACIQUE MANAURE',61);");
        db.execSQL("insert into dd_municipio values (14945,'VE-140','PALMA SOLA',61);");
        db.execSQL("insert into dd_municipio values (14946,'VE-141','SUCRE',61);");
        db.execSQL("insert into dd_municipio values (14947,'VE-142','URUMACO',61);");
        db.execSQL("insert into dd_municipio values (14948,'VE-143','TOCOPERO',61);");
        // 15 rows with 62.
        db.execSQL("insert into dd_municipio values (14949,'VE-144','INFANTE',62);");
        db.execSQL("insert into dd_municipio values (14950,'VE-145','MELLADO',62);");
        db.execSQL("insert into dd_municipio values (14951,'VE-146','MIRANDA',62);");
        db.execSQL("insert into dd_municipio values (14952,'VE-147','MONAGAS',62);");
        db.execSQL("insert into dd_municipio values (14953,'VE-148','RIBAS',62);");
        db.execSQL("insert into dd_municipio values (14954,'VE-149','ROSCIO',62);");
        db.execSQL("insert into dd_municipio values (14955,'VE-150','ZARAZA',62);");
        db.execSQL("insert into dd_municipio values (14956,'VE-151','CAMAGUAN',62);");
        db.execSQL("insert into dd_municipio values (14957,'VE-152','S JOSE DE GUARIBE',62);");
        db.execSQL("insert into dd_municipio values (14958,'VE-153','LAS MERCEDES',62);");
        db.execSQL("insert into dd_municipio values (14959,'VE-154','EL SOCORRO',62);");
        db.execSQL("insert into dd_municipio values (14960,'VE-155','ORTIZ',62);");
        db.execSQL("insert into dd_municipio values (14961,'VE-156','S MARIA DE IPIRE',62);");
        db.execSQL("insert into dd_municipio values (14962,'VE-157','CHAGUARAMAS',62);");
        db.execSQL("insert into dd_municipio values (14963,'VE-158','SAN GERONIMO DE G',62);");
        // 9 rows with 63.
        db.execSQL("insert into dd_municipio values (14964,'VE-159','CRESPO',63);");
        db.execSQL("insert into dd_municipio values (14965,'VE-160','IRIBARREN',63);");
        db.execSQL("insert into dd_municipio values (14966,'VE-161','JIMENEZ',63);");
        db.execSQL("insert into dd_municipio values (14967,'VE-162','MORAN',63);");
        db.execSQL("insert into dd_municipio values (14968,'VE-163','PALAVECINO',63);");
        db.execSQL("insert into dd_municipio values (14969,'VE-164','TORRES',63);");
        db.execSQL("insert into dd_municipio values (14970,'VE-165','URDANETA',63);");
        db.execSQL("insert into dd_municipio values (14971,'VE-166','ANDRES E BLANCO',63);");
        db.execSQL("insert into dd_municipio values (14972,'VE-167','SIMON PLANAS',63);");
        // 23 rows with 64. ANDRES BELLO recurs under 65, 70 and 71, and TOVAR appears under 56
        // too.
        db.execSQL("insert into dd_municipio values (14973,'VE-168','ALBERTO ADRIANI',64);");
        db.execSQL("insert into dd_municipio values (14974,'VE-169','ANDRES BELLO',64);");
        db.execSQL("insert into dd_municipio values (14975,'VE-170','ARZOBISPO CHACON',64);");
        db.execSQL("insert into dd_municipio values (14976,'VE-171','CAMPO ELIAS',64);");
        db.execSQL("insert into dd_municipio values (14977,'VE-172','GUARAQUE',64);");
        db.execSQL("insert into dd_municipio values (14978,'VE-173','JULIO CESAR SALAS',64);");
        db.execSQL("insert into dd_municipio values (14979,'VE-174','JUSTO BRICEÑO',64);");
        db.execSQL("insert into dd_municipio values (14980,'VE-175','LIBERTADOR',64);");
        db.execSQL("insert into dd_municipio values (14981,'VE-176','SANTOS MARQUINA',64);");
        db.execSQL("insert into dd_municipio values (14982,'VE-177','MIRANDA',64);");
        db.execSQL("insert into dd_municipio values (14983,'VE-178','ANTONIO PINTO S.',64);");
        db.execSQL("insert into dd_municipio values (14984,'VE-179','OB. RAMOS DE LORA',64);");
        db.execSQL("insert into dd_municipio values (14985,'VE-180','CARACCIOLO PARRA',64);");
        db.execSQL("insert into dd_municipio values (14986,'VE-181','CARDENAL QUINTERO',64);");
        db.execSQL("insert into dd_municipio values (14987,'VE-182','PUEBLO LLANO',64);");
        db.execSQL("insert into dd_municipio values (14988,'VE-183','RANGEL',64);");
        db.execSQL("insert into dd_municipio values (14989,'VE-184','RIVAS DAVILA',64);");
        db.execSQL("insert into dd_municipio values (14990,'VE-185','SUCRE',64);");
        db.execSQL("insert into dd_municipio values (14991,'VE-186','TOVAR',64);");
        db.execSQL("insert into dd_municipio values (14992,'VE-187','TULIO F CORDERO',64);");
        db.execSQL("insert into dd_municipio values (14993,'VE-188','PADRE NOGUERA',64);");
        db.execSQL("insert into dd_municipio values (14994,'VE-189','ARICAGUA',64);");
        db.execSQL("insert into dd_municipio values (14995,'VE-190','ZEA',64);");
        // 21 rows with 65. 'VE-200' falls here at id 15005; 15005 - 14805 = 200.
        db.execSQL("insert into dd_municipio values (14996,'VE-191','ACEVEDO',65);");
        db.execSQL("insert into dd_municipio values (14997,'VE-192','BRION',65);");
        db.execSQL("insert into dd_municipio values (14998,'VE-193','GUAICAIPURO',65);");
        db.execSQL("insert into dd_municipio values (14999,'VE-194','INDEPENDENCIA',65);");
        db.execSQL("insert into dd_municipio values (15000,'VE-195','LANDER',65);");
        db.execSQL("insert into dd_municipio values (15001,'VE-196','PAEZ',65);");
        db.execSQL("insert into dd_municipio values (15002,'VE-197','PAZ CASTILLO',65);");
        db.execSQL("insert into dd_municipio values (15003,'VE-198','PLAZA',65);");
        db.execSQL("insert into dd_municipio values (15004,'VE-199','SUCRE',65);");
        db.execSQL("insert into dd_municipio values (15005,'VE-200','URDANETA',65);");
        db.execSQL("insert into dd_municipio values (15006,'VE-201','ZAMORA',65);");
        db.execSQL("insert into dd_municipio values (15007,'VE-202','CRISTOBAL ROJAS',65);");
        db.execSQL("insert into dd_municipio values (15008,'VE-203','LOS SALIAS',65);");
        db.execSQL("insert into dd_municipio values (15009,'VE-204','ANDRES BELLO',65);");
        db.execSQL("insert into dd_municipio values (15010,'VE-205','SIMON BOLIVAR',65);");
        db.execSQL("insert into dd_municipio values (15011,'VE-206','BARUTA',65);");
        db.execSQL("insert into dd_municipio values (15012,'VE-207','CARRIZAL',65);");
        db.execSQL("insert into dd_municipio values (15013,'VE-208','CHACAO',65);");
        db.execSQL("insert into dd_municipio values (15014,'VE-209','EL HATILLO',65);");
        db.execSQL("insert into dd_municipio values (15015,'VE-210','BUROZ',65);");
        db.execSQL("insert into dd_municipio values (15016,'VE-211','PEDRO GUAL',65);");
        // 13 rows with 66.
        db.execSQL("insert into dd_municipio values (15017,'VE-212','ACOSTA',66);");
        db.execSQL("insert into dd_municipio values (15018,'VE-213','BOLIVAR',66);");
        db.execSQL("insert into dd_municipio values (15019,'VE-214','CARIPE',66);");
        db.execSQL("insert into dd_municipio values (15020,'VE-215','CEDEÑO',66);");
        db.execSQL("insert into dd_municipio values (15021,'VE-216','EZEQUIEL ZAMORA',66);");
        db.execSQL("insert into dd_municipio values (15022,'VE-217','LIBERTADOR',66);");
        db.execSQL("insert into dd_municipio values (15023,'VE-218','MATURIN',66);");
        db.execSQL("insert into dd_municipio values (15024,'VE-219','PIAR',66);");
        db.execSQL("insert into dd_municipio values (15025,'VE-220','PUNCERES',66);");
        db.execSQL("insert into dd_municipio values (15026,'VE-221','SOTILLO',66);");
        db.execSQL("insert into dd_municipio values (15027,'VE-222','AGUASAY',66);");
        db.execSQL("insert into dd_municipio values (15028,'VE-223','SANTA BARBARA',66);");
        db.execSQL("insert into dd_municipio values (15029,'VE-224','URACOA',66);");
        // 11 rows with 67.
        db.execSQL("insert into dd_municipio values (15030,'VE-225','ARISMENDI',67);");
        db.execSQL("insert into dd_municipio values (15031,'VE-226','DIAZ',67);");
        db.execSQL("insert into dd_municipio values (15032,'VE-227','GOMEZ',67);");
        db.execSQL("insert into dd_municipio values (15033,'VE-228','MANEIRO',67);");
        db.execSQL("insert into dd_municipio values (15034,'VE-229','MARCANO',67);");
        db.execSQL("insert into dd_municipio values (15035,'VE-230','MARIÑO',67);");
        db.execSQL("insert into dd_municipio values (15036,'VE-231','PENIN. DE MACANAO',67);");
        // Parentheses inside the quoted name are plain text to SQL and need no escaping.
        db.execSQL("insert into dd_municipio values (15037,'VE-232','VILLALBA(I.COCHE)',67);");
        db.execSQL("insert into dd_municipio values (15038,'VE-233','TUBORES',67);");
        db.execSQL("insert into dd_municipio values (15039,'VE-234','ANTOLIN DEL CAMPO',67);");
        db.execSQL("insert into dd_municipio values (15040,'VE-235','GARCIA',67);");
        // 14 rows with 68.
        db.execSQL("insert into dd_municipio values (15041,'VE-236','ARAURE',68);");
        db.execSQL("insert into dd_municipio values (15042,'VE-237','ESTELLER',68);");
        db.execSQL("insert into dd_municipio values (15043,'VE-238','GUANARE',68);");
        db.execSQL("insert into dd_municipio values (15044,'VE-239','GUANARITO',68);");
        db.execSQL("insert into dd_municipio values (15045,'VE-240','OSPINO',68);");
        db.execSQL("insert into dd_municipio values (15046,'VE-241','PAEZ',68);");
        db.execSQL("insert into dd_municipio values (15047,'VE-242','SUCRE',68);");
        db.execSQL("insert into dd_municipio values (15048,'VE-243','TUREN',68);");
        db.execSQL("insert into dd_municipio values (15049,'VE-244','M.JOSE V DE UNDA',68);");
        db.execSQL("insert into dd_municipio values (15050,'VE-245','AGUA BLANCA',68);");
        db.execSQL("insert into dd_municipio values (15051,'VE-246','PAPELON',68);");
        db.execSQL("insert into dd_municipio values (15052,'VE-247','GENARO BOCONOITO',68);");
        db.execSQL("insert into dd_municipio values (15053,'VE-248','S RAFAEL DE ONOTO',68);");
        db.execSQL("insert into dd_municipio values (15054,'VE-249','SANTA ROSALIA',68);");
        // 15 rows with 69. ARISMENDI appears under 57, 67 and 69, three different fourth values.
        db.execSQL("insert into dd_municipio values (15055,'VE-250','ARISMENDI',69);");
        db.execSQL("insert into dd_municipio values (15056,'VE-251','BENITEZ',69);");
        db.execSQL("insert into dd_municipio values (15057,'VE-252','BERMUDEZ',69);");
        db.execSQL("insert into dd_municipio values (15058,'VE-253','CAJIGAL',69);");
        db.execSQL("insert into dd_municipio values (15059,'VE-254','MARIÑO',69);");
        db.execSQL("insert into dd_municipio values (15060,'VE-255','MEJIA',69);");
        db.execSQL("insert into dd_municipio values (15061,'VE-256','MONTES',69);");
        db.execSQL("insert into dd_municipio values (15062,'VE-257','RIBERO',69);");
        db.execSQL("insert into dd_municipio values (15063,'VE-258','SUCRE',69);");
        db.execSQL("insert into dd_municipio values (15064,'VE-259','VALDEZ',69);");
        db.execSQL("insert into dd_municipio values (15065,'VE-260','ANDRES E BLANCO',69);");
        db.execSQL("insert into dd_municipio values (15066,'VE-261','LIBERTADOR',69);");
        db.execSQL("insert into dd_municipio values (15067,'VE-262','ANDRES MATA',69);");
        db.execSQL("insert into dd_municipio values (15068,'VE-263','BOLIVAR',69);");
        db.execSQL("insert into dd_municipio values (15069,'VE-264','CRUZ S ACOSTA',69);");
        // 29 rows with 70, the largest group. SIMON RODRIGUEZ and SUCRE appear here as well as
        // under earlier numbers.
        db.execSQL("insert into dd_municipio values (15070,'VE-265','AYACUCHO',70);");
        db.execSQL("insert into dd_municipio values (15071,'VE-266','BOLIVAR',70);");
        db.execSQL("insert into dd_municipio values (15072,'VE-267','INDEPENDENCIA',70);");
        db.execSQL("insert into dd_municipio values (15073,'VE-268','CARDENAS',70);");
        db.execSQL("insert into dd_municipio values (15074,'VE-269','JAUREGUI',70);");
        db.execSQL("insert into dd_municipio values (15075,'VE-270','JUNIN',70);");
        db.execSQL("insert into dd_municipio values (15076,'VE-271','LOBATERA',70);");
        db.execSQL("insert into dd_municipio values (15077,'VE-272','SAN CRISTOBAL',70);");
        db.execSQL("insert into dd_municipio values (15078,'VE-273','URIBANTE',70);");
        db.execSQL("insert into dd_municipio values (15079,'VE-274','CORDOBA',70);");
        db.execSQL("insert into dd_municipio values (15080,'VE-275','GARCIA DE HEVIA',70);");
        db.execSQL("insert into dd_municipio values (15081,'VE-276','GUASIMOS',70);");
        db.execSQL("insert into dd_municipio values (15082,'VE-277','MICHELENA',70);");
        db.execSQL("insert into dd_municipio values (15083,'VE-278','LIBERTADOR',70);");
        db.execSQL("insert into dd_municipio values (15084,'VE-279','PANAMERICANO',70);");
        db.execSQL("insert into dd_municipio values (15085,'VE-280','PEDRO MARIA UREÑA',70);");
        db.execSQL("insert into dd_municipio values (15086,'VE-281','SUCRE',70);");
        db.execSQL("insert into dd_municipio values (15087,'VE-282','ANDRES BELLO',70);");
        db.execSQL("insert into dd_municipio values (15088,'VE-283','FERNANDEZ FEO',70);");
        db.execSQL("insert into dd_municipio values (15089,'VE-284','LIBERTAD',70);");
        db.execSQL("insert into dd_municipio values (15090,'VE-285','SAMUEL MALDONADO',70);");
        db.execSQL("insert into dd_municipio values (15091,'VE-286','SEBORUCO',70);");
        db.execSQL("insert into dd_municipio values (15092,'VE-287','ANTONIO ROMULO C',70);");
        db.execSQL("insert into dd_municipio values (15093,'VE-288','FCO DE MIRANDA',70);");
        db.execSQL("insert into dd_municipio values (15094,'VE-289','JOSE MARIA VARGA',70);");
        db.execSQL("insert into dd_municipio values (15095,'VE-290','RAFAEL URDANETA',70);");
        db.execSQL("insert into dd_municipio values (15096,'VE-291','SIMON RODRIGUEZ',70);");
        db.execSQL("insert into dd_municipio values (15097,'VE-292','TORBES',70);");
        db.execSQL("insert into dd_municipio values (15098,'VE-293','SAN JUDAS TADEO',70);");
        // 20 rows with 71.
        db.execSQL("insert into dd_municipio values (15099,'VE-294','RAFAEL RANGEL',71);");
        db.execSQL("insert into dd_municipio values (15100,'VE-295','BOCONO',71);");
        db.execSQL("insert into dd_municipio values (15101,'VE-296','CARACHE',71);");
        db.execSQL("insert into dd_municipio values (15102,'VE-297','ESCUQUE',71);");
        db.execSQL("insert into dd_municipio values (15103,'VE-298','TRUJILLO',71);");
        db.execSQL("insert into dd_municipio values (15104,'VE-299','URDANETA',71);");
        db.execSQL("insert into dd_municipio values (15105,'VE-300','VALERA',71);");
        db.execSQL("insert into dd_municipio values (15106,'VE-301','CANDELARIA',71);");
        db.execSQL("insert into dd_municipio values (15107,'VE-302','MIRANDA',71);");
        db.execSQL("insert into dd_municipio values (15108,'VE-303','MONTE CARMELO',71);");
        db.execSQL("insert into dd_municipio values (15109,'VE-304','MOTATAN',71);");
        db.execSQL("insert into dd_municipio values (15110,'VE-305','PAMPAN',71);");
        db.execSQL("insert into dd_municipio values (15111,'VE-306','S RAFAEL CARVAJAL',71);");
        db.execSQL("insert into dd_municipio values (15112,'VE-307','SUCRE',71);");
        db.execSQL("insert into dd_municipio values (15113,'VE-308','ANDRES BELLO',71);");
        db.execSQL("insert into dd_municipio values (15114,'VE-309','BOLIVAR',71);");
        db.execSQL("insert into dd_municipio values (15115,'VE-310','JOSE F M CAÑIZAL',71);");
        db.execSQL("insert into dd_municipio values (15116,'VE-311','JUAN V CAMPO ELI',71);");
        db.execSQL("insert into dd_municipio values (15117,'VE-312','LA CEIBA',71);");
        db.execSQL("insert into dd_municipio values (15118,'VE-313','PAMPANITO',71);");
        // 14 rows with 72.
        db.execSQL("insert into dd_municipio values (15119,'VE-314','BOLIVAR',72);");
        db.execSQL("insert into dd_municipio values (15120,'VE-315','BRUZUAL',72);");
        db.execSQL("insert into dd_municipio values (15121,'VE-316','NIRGUA',72);");
        db.execSQL("insert into dd_municipio values (15122,'VE-317','SAN FELIPE',72);");
        db.execSQL("insert into dd_municipio values (15123,'VE-318','SUCRE',72);");
        db.execSQL("insert into dd_municipio values (15124,'VE-319','URACHICHE',72);");
        db.execSQL("insert into dd_municipio values (15125,'VE-320','PEÑA',72);");
        db.execSQL("insert into dd_municipio values (15126,'VE-321','JOSE ANTONIO PAEZ',72);");
        db.execSQL("insert into dd_municipio values (15127,'VE-322','LA TRINIDAD',72);");
        db.execSQL("insert into dd_municipio values (15128,'VE-323','COCOROTE',72);");
        db.execSQL("insert into dd_municipio values (15129,'VE-324','INDEPENDENCIA',72);");
        db.execSQL("insert into dd_municipio values (15130,'VE-325','ARISTIDES BASTID',72);");
        db.execSQL("insert into dd_municipio values (15131,'VE-326','MANUEL MONGE',72);");
        db.execSQL("insert into dd_municipio values (15132,'VE-327','VEROES',72);");
        // 21 rows with 73. SAN FRANCISCO also appears under 61 and SIMON BOLIVAR under 65.
        db.execSQL("insert into dd_municipio values (15133,'VE-328','BARALT',73);");
        db.execSQL("insert into dd_municipio values (15134,'VE-329','SANTA RITA',73);");
        db.execSQL("insert into dd_municipio values (15135,'VE-330','COLON',73);");
        db.execSQL("insert into dd_municipio values (15136,'VE-331','MARA',73);");
        db.execSQL("insert into dd_municipio values (15137,'VE-332','MARACAIBO',73);");
        db.execSQL("insert into dd_municipio values (15138,'VE-333','MIRANDA',73);");
        db.execSQL("insert into dd_municipio values (15139,'VE-334','PAEZ',73);");
        db.execSQL("insert into dd_municipio values (15140,'VE-335','MACHIQUES DE P',73);");
        db.execSQL("insert into dd_municipio values (15141,'VE-336','SUCRE',73);");
        db.execSQL("insert into dd_municipio values (15142,'VE-337','LA CAÑADA DE U.',73);");
        db.execSQL("insert into dd_municipio values (15143,'VE-338','LAGUNILLAS',73);");
        db.execSQL("insert into dd_municipio values (15144,'VE-339','CATATUMBO',73);");
        db.execSQL("insert into dd_municipio values (15145,'VE-340','M/ROSARIO DE PERIJA',73);");
        db.execSQL("insert into dd_municipio values (15146,'VE-341','CABIMAS',73);");
        db.execSQL("insert into dd_municipio values (15147,'VE-342','VALMORE RODRIGUEZ',73);");
        db.execSQL("insert into dd_municipio values (15148,'VE-343','JESUS E LOSSADA',73);");
        db.execSQL("insert into dd_municipio values (15149,'VE-344','ALMIRANTE P',73);");
        db.execSQL("insert into dd_municipio values (15150,'VE-345','SAN FRANCISCO',73);");
        db.execSQL("insert into dd_municipio values (15151,'VE-346','JESUS M SEMPRUN',73);");
        db.execSQL("insert into dd_municipio values (15152,'VE-347','FRANCISCO J PULG',73);");
        db.execSQL("insert into dd_municipio values (15153,'VE-348','SIMON BOLIVAR',73);");
        // 7 rows with 74.
        db.execSQL("insert into dd_municipio values (15154,'VE-349','ATURES',74);");
        db.execSQL("insert into dd_municipio values (15155,'VE-350','ATABAPO',74);");
        db.execSQL("insert into dd_municipio values (15156,'VE-351','MAROA',74);");
        db.execSQL("insert into dd_municipio values (15157,'VE-352','RIO NEGRO',74);");
        db.execSQL("insert into dd_municipio values (15158,'VE-353','AUTANA',74);");
        db.execSQL("insert into dd_municipio values (15159,'VE-354','MANAPIARE',74);");
        db.execSQL("insert into dd_municipio values (15160,'VE-355','ALTO ORINOCO',74);");
        // 4 rows with 75.
        db.execSQL("insert into dd_municipio values (15161,'VE-356','TUCUPITA',75);");
        db.execSQL("insert into dd_municipio values (15162,'VE-357','PEDERNALES',75);");
        db.execSQL("insert into dd_municipio values (15163,'VE-358','ANTONIO DIAZ',75);");
        db.execSQL("insert into dd_municipio values (15164,'VE-359','CASACOIMA',75);");
        // Last row and the only one with 76. It holds the highest id, 15165, and the highest code,
        // 'VE-360'. Rows are ordered by the fourth value rising from 53 to 76, and within each
        // group by id, so an appended insert goes after this line.
        db.execSQL("insert into dd_municipio values (15165,'VE-360','VARGAS',76);");
    }
    /**
     * SQLiteOpenHelper subclass for the library's local database. The method shown loads fixed
     * reference rows into dd_parroquia with literal SQL, with no bound parameters.
     */
            /**
             * Fills dd_parroquia with 1134 fixed rows, one execSQL call per row, in the order
             * shown. The table must already exist. The method does not delete anything first, so a
             * second call on a filled table adds a second copy of every row, or fails on the first
             * insert if the first column is unique or a primary key. Any failing statement throws
             * android.database.SQLException, and no later inserts run. Rows already written stay
             * in the table unless the caller has opened a transaction that is then not marked
             * successful. Inside one transaction the 1134 inserts are committed once instead of
             * once each. Because the database comes in as a parameter, this can run on the handle
             * passed into onCreate or onUpgrade, where calling getWritableDatabase on the same
             * helper would throw. A null bd throws NullPointerException on the first call, before
             * any row is written.
             */
            public void rellenarTablaParroquiaVE(SQLiteDatabase bd) {
            // Each insert gives no column list, so its four values fill the table's columns in
            // declared order: an integer, a 'VE-' code, a name and an integer that groups rows. If
            // dd_parroquia has any column count other than four, SQLite rejects every statement.
            // If the columns are reordered, the values land in the wrong columns without any
            // error. Down the whole list the code equals "VE-" plus (first value + 360); for
            // example, 1 gives VE-361 and 100 gives VE-460. A row added in the middle has to keep
            // both the first values and the codes consecutive, or that relation breaks for every
            // later row.
            bd.execSQL("insert into dd_parroquia values (1,'VE-361','ALTAGRACIA',14831);");
            bd.execSQL("insert into dd_parroquia values (2,'VE-362','CANDELARIA',14831);");
            bd.execSQL("insert into dd_parroquia values (3,'VE-363','CATEDRAL',14831);");
            bd.execSQL("insert into dd_parroquia values (4,'VE-364','LA PASTORA',14831);");
            bd.execSQL("insert into dd_parroquia values (5,'VE-365','SAN AGUSTIN',14831);");
            bd.execSQL("insert into dd_parroquia values (6,'VE-366','SAN JOSE',14831);");
            bd.execSQL("insert into dd_parroquia values (7,'VE-367','SAN JUAN',14831);");
            bd.execSQL("insert into dd_parroquia values (8,'VE-368','SANTA ROSALIA',14831);");
            bd.execSQL("insert into dd_parroquia values (9,'VE-369','SANTA TERESA',14831);");
            // Names repeat across groups. 'SUCRE' appears here with 14831, and again with 14842,
            // 14917, 14946 and 15032. A lookup by name alone can therefore return several rows,
            // and only the name together with the fourth value picks one here.
            bd.execSQL("insert into dd_parroquia values (10,'VE-370','SUCRE',14831);");
            // This name starts with a digit. Sorted as text, names starting with digits come
            // before all lettered names, and '23 DE ENERO' sorts before '5 DE JULIO' because
            // comparison goes character by character.
            bd.execSQL("insert into dd_parroquia values (11,'VE-371','23 DE ENERO',14831);");
            bd.execSQL("insert into dd_parroquia values (12,'VE-372','ANTIMANO',14831);");
            bd.execSQL("insert into dd_parroquia values (13,'VE-373','EL RECREO',14831);");
            bd.execSQL("insert into dd_parroquia values (14,'VE-374','EL VALLE',14831);");
            bd.execSQL("insert into dd_parroquia values (15,'VE-375','LA VEGA',14831);");
            bd.execSQL("insert into dd_parroquia values (16,'VE-376','MACARAO',14831);");
            bd.execSQL("insert into dd_parroquia values (17,'VE-377','CARICUAO',14831);");
            bd.execSQL("insert into dd_parroquia values (18,'VE-378','EL JUNQUITO',14831);");
            bd.execSQL("insert into dd_parroquia values (19,'VE-379','COCHE',14831);");
            bd.execSQL("insert into dd_parroquia values (20,'VE-380','SAN PEDRO',14831);");
            bd.execSQL("insert into dd_parroquia values (21,'VE-381','SAN BERNARDINO',14831);");
            bd.execSQL("insert into dd_parroquia values (22,'VE-382','EL PARAISO',14831);");
            // The fourth value changes here for the first time: 14831 covers the 22 rows with ids
            // 1 to 22, and 14832 starts at id 23. All rows sharing a fourth value are consecutive,
            // and the value goes up by one from one run to the next, ending at 15165. A new row
            // has to join the run with its value, or that grouping breaks.
            bd.execSQL("insert into dd_parroquia values (23,'VE-383','ANACO',14832);");
            bd.execSQL("insert into dd_parroquia values (24,'VE-384','SAN JOAQUIN',14832);");
            bd.execSQL("insert into dd_parroquia values (25,'VE-385','CM. ARAGUA DE BARCELONA',14833);");
            bd.execSQL("insert into dd_parroquia values (26,'VE-386','CACHIPO',14833);");
            bd.execSQL("insert into dd_parroquia values (27,'VE-387','EL CARMEN',14834);");
            bd.execSQL("insert into dd_parroquia values (28,'VE-388','SAN CRISTOBAL',14834);");
            bd.execSQL("insert into dd_parroquia values (29,'VE-389','BERGANTIN',14834);");
            bd.execSQL("insert into dd_parroquia values (30,'VE-390','CAIGUA',14834);");
            bd.execSQL("insert into dd_parroquia values (31,'VE-391','EL PILAR',14834);");
            bd.execSQL("insert into dd_parroquia values (32,'VE-392','NARICUAL',14834);");
            bd.execSQL("insert into dd_parroquia values (33,'VE-393','CM. CLARINES',14835);");
            bd.execSQL("insert into dd_parroquia values (34,'VE-394','GUANAPE',14835);");
            bd.execSQL("insert into dd_parroquia values (35,'VE-395','SABANA DE UCHIRE',14835);");
            bd.execSQL("insert into dd_parroquia values (36,'VE-396','CM. ONOTO',14836);");
            bd.execSQL("insert into dd_parroquia values (37,'VE-397','SAN PABLO',14836);");
            bd.execSQL("insert into dd_parroquia values (38,'VE-398','CM. CANTAURA',14837);");
            bd.execSQL("insert into dd_parroquia values (39,'VE-399','LIBERTADOR',14837);");
            bd.execSQL("insert into dd_parroquia values (40,'VE-400','SANTA ROSA',14837);");
            bd.execSQL("insert into dd_parroquia values (41,'VE-401','URICA',14837);");
            bd.execSQL("insert into dd_parroquia values (42,'VE-402','CM. SOLEDAD',14838);");
            bd.execSQL("insert into dd_parroquia values (43,'VE-403','MAMO',14838);");
            bd.execSQL("insert into dd_parroquia values (44,'VE-404','CM. SAN MATEO',14839);");
            bd.execSQL("insert into dd_parroquia values (45,'VE-405','EL CARITO',14839);");
            bd.execSQL("insert into dd_parroquia values (46,'VE-406','SANTA INES',14839);");
            bd.execSQL("insert into dd_parroquia values (47,'VE-407','CM. PARIAGUAN',14840);");
            bd.execSQL("insert into dd_parroquia values (48,'VE-408','ATAPIRIRE',14840);");
            bd.execSQL("insert into dd_parroquia values (49,'VE-409','BOCA DEL PAO',14840);");
            bd.execSQL("insert into dd_parroquia values (50,'VE-410','EL PAO',14840);");
            bd.execSQL("insert into dd_parroquia values (51,'VE-411','CM. MAPIRE',14841);");
            bd.execSQL("insert into dd_parroquia values (52,'VE-412','PIAR',14841);");
            bd.execSQL("insert into dd_parroquia values (53,'VE-413','SN DIEGO DE CABRUTICA',14841);");
            bd.execSQL("insert into dd_parroquia values (54,'VE-414','SANTA CLARA',14841);");
            bd.execSQL("insert into dd_parroquia values (55,'VE-415','UVERITO',14841);");
            bd.execSQL("insert into dd_parroquia values (56,'VE-416','ZUATA',14841);");
            bd.execSQL("insert into dd_parroquia values (57,'VE-417','CM. PUERTO PIRITU',14842);");
            bd.execSQL("insert into dd_parroquia values (58,'VE-418','SAN MIGUEL',14842);");
            // Another 'SUCRE', with a different fourth value from the row with id 10. Rows from
            // different groups can share a name, as noted above.
            bd.execSQL("insert into dd_parroquia values (59,'VE-419','SUCRE',14842);");
            bd.execSQL("insert into dd_parroquia values (60,'VE-420','CM. EL TIGRE',14843);");
            bd.execSQL("insert into dd_parroquia values (61,'VE-421','POZUELOS',14844);");
            bd.execSQL("insert into dd_parroquia values (62,'VE-422','CM PTO. LA CRUZ',14844);");
            bd.execSQL("insert into dd_parroquia values (63,'VE-423','CM. SAN JOSE DE GUANIPA',14845);");
            bd.execSQL("insert into dd_parroquia values (64,'VE-424','GUANTA',14846);");
            bd.execSQL("insert into dd_parroquia values (65,'VE-425','CHORRERON',14846);");
            bd.execSQL("insert into dd_parroquia values (66,'VE-426','PIRITU',14847);");
            bd.execSQL("insert into dd_parroquia values (67,'VE-427','SAN FRANCISCO',14847);");
            bd.execSQL("insert into dd_parroquia values (68,'VE-428','LECHERIAS',14848);");
            bd.execSQL("insert into dd_parroquia values (69,'VE-429','EL MORRO',14848);");
            bd.execSQL("insert into dd_parroquia values (70,'VE-430','VALLE GUANAPE',14849);");
            bd.execSQL("insert into dd_parroquia values (71,'VE-431','SANTA BARBARA',14849);");
            bd.execSQL("insert into dd_parroquia values (72,'VE-432','SANTA ANA',14850);");
            bd.execSQL("insert into dd_parroquia values (73,'VE-433','PUEBLO NUEVO',14850);");
            bd.execSQL("insert into dd_parroquia values (74,'VE-434','EL CHAPARRO',14851);");
            bd.execSQL("insert into dd_parroquia values (75,'VE-435','TOMAS ALFARO CALATRAVA',14851);");
            bd.execSQL("insert into dd_parroquia values (76,'VE-436','BOCA UCHIRE',14852);");
            bd.execSQL("insert into dd_parroquia values (77,'VE-437','BOCA DE CHAVEZ',14852);");
            bd.execSQL("insert into dd_parroquia values (78,'VE-438','ACHAGUAS',14853);");
            bd.execSQL("insert into dd_parroquia values (79,'VE-439','APURITO',14853);");
            bd.execSQL("insert into dd_parroquia values (80,'VE-440','EL YAGUAL',14853);");
            bd.execSQL("insert into dd_parroquia values (81,'VE-441','GUACHARA',14853);");
            bd.execSQL("insert into dd_parroquia values (82,'VE-442','MUCURITAS',14853);");
            bd.execSQL("insert into dd_parroquia values (83,'VE-443','QUESERAS DEL MEDIO',14853);");
            bd.execSQL("insert into dd_parroquia values (84,'VE-444','BRUZUAL',14854);");
            bd.execSQL("insert into dd_parroquia values (85,'VE-445','MANTECAL',14854);");
            bd.execSQL("insert into dd_parroquia values (86,'VE-446','QUINTERO',14854);");
            bd.execSQL("insert into dd_parroquia values (87,'VE-447','SAN VICENTE',14854);");
            bd.execSQL("insert into dd_parroquia values (88,'VE-448','RINCON HONDO',14854);");
            bd.execSQL("insert into dd_parroquia values (89,'VE-449','GUASDUALITO',14855);");
            bd.execSQL("insert into dd_parroquia values (90,'VE-450','ARAMENDI',14855);");
            bd.execSQL("insert into dd_parroquia values (91,'VE-451','EL AMPARO',14855);");
            bd.execSQL("insert into dd_parroquia values (92,'VE-452','SAN CAMILO',14855);");
            bd.execSQL("insert into dd_parroquia values (93,'VE-453','URDANETA',14855);");
            bd.execSQL("insert into dd_parroquia values (94,'VE-454','SAN JUAN DE PAYARA',14856);");
            bd.execSQL("insert into dd_parroquia values (95,'VE-455','CODAZZI',14856);");
            bd.execSQL("insert into dd_parroquia values (96,'VE-456','CUNAVICHE',14856);");
            bd.execSQL("insert into dd_parroquia values (97,'VE-457','ELORZA',14857);");
            bd.execSQL("insert into dd_parroquia values (98,'VE-458','LA TRINIDAD',14857);");
            bd.execSQL("insert into dd_parroquia values (99,'VE-459','SAN FERNANDO',14858);");
            // This name holds a non-ASCII letter, so the Java source must be compiled with the
            // encoding it was saved in, or the stored name changes. SQLite's built-in LIKE folds
            // case only for ASCII letters, so a search with a lower-case ñ does not match this
            // upper-case Ñ. Exact '=' matches also need the same Unicode form as stored here.
            bd.execSQL("insert into dd_parroquia values (100,'VE-460','PEÑALVER',14858);");
            bd.execSQL("insert into dd_parroquia values (101,'VE-461','EL RECREO',14858);");
            bd.execSQL("insert into dd_parroquia values (102,'VE-462','SN RAFAEL DE ATAMAICA',14858);");
            bd.execSQL("insert into dd_parroquia values (103,'VE-463','BIRUACA',14859);");
            bd.execSQL("insert into dd_parroquia values (104,'VE-464','CM. LAS DELICIAS',14860);");
            bd.execSQL("insert into dd_parroquia values (105,'VE-465','CHORONI',14860);");
            bd.execSQL("insert into dd_parroquia values (106,'VE-466','MADRE MA DE SAN JOSE',14860);");
            bd.execSQL("insert into dd_parroquia values (107,'VE-467','JOAQUIN CRESPO',14860);");
            bd.execSQL("insert into dd_parroquia values (108,'VE-468','PEDRO JOSE OVALLES',14860);");
            bd.execSQL("insert into dd_parroquia values (109,'VE-469','JOSE CASANOVA GODOY',14860);");
            bd.execSQL("insert into dd_parroquia values (110,'VE-470','ANDRES ELOY BLANCO',14860);");
            bd.execSQL("insert into dd_parroquia values (111,'VE-471','LOS TACARIGUAS',14860);");
            bd.execSQL("insert into dd_parroquia values (112,'VE-472','CM. TURMERO',14861);");
            bd.execSQL("insert into dd_parroquia values (113,'VE-473','SAMAN DE GUERE',14861);");
            bd.execSQL("insert into dd_parroquia values (114,'VE-474','ALFREDO PACHECO M',14861);");
            bd.execSQL("insert into dd_parroquia values (115,'VE-475','CHUAO',14861);");
            bd.execSQL("insert into dd_parroquia values (116,'VE-476','AREVALO APONTE',14861);");
            bd.execSQL("insert into dd_parroquia values (117,'VE-477','CM. LA VICTORIA',14862);");
            bd.execSQL("insert into dd_parroquia values (118,'VE-478','ZUATA',14862);");
            bd.execSQL("insert into dd_parroquia values (119,'VE-479','PAO DE ZARATE',14862);");
            bd.execSQL("insert into dd_parroquia values (120,'VE-480','CASTOR NIEVES RIOS',14862);");
            bd.execSQL("insert into dd_parroquia values (121,'VE-481','LAS GUACAMAYAS',14862);");
            bd.execSQL("insert into dd_parroquia values (122,'VE-482','CM. SAN CASIMIRO',14863);");
            bd.execSQL("insert into dd_parroquia values (123,'VE-483','VALLE MORIN',14863);");
            bd.execSQL("insert into dd_parroquia values (124,'VE-484','GUIRIPA',14863);");
            bd.execSQL("insert into dd_parroquia values (125,'VE-485','OLLAS DE CARAMACATE',14863);");
            bd.execSQL("insert into dd_parroquia values (126,'VE-486','CM. SAN SEBASTIAN',14864);");
            bd.execSQL("insert into dd_parroquia values (127,'VE-487','CM. CAGUA',14865);");
            bd.execSQL("insert into dd_parroquia values (128,'VE-488','BELLA VISTA',14865);");
            bd.execSQL("insert into dd_parroquia values (129,'VE-489','CM. BARBACOAS',14866);");
            bd.execSQL("insert into dd_parroquia values (130,'VE-490','SAN FRANCISCO DE CARA',14866);");
            bd.execSQL("insert into dd_parroquia values (131,'VE-491','TAGUAY',14866);");
            bd.execSQL("insert into dd_parroquia values (132,'VE-492','LAS PEÑITAS',14866);");
            bd.execSQL("insert into dd_parroquia values (133,'VE-493','CM. VILLA DE CURA',14867);");
            bd.execSQL("insert into dd_parroquia values (134,'VE-494','MAGDALENO',14867);");
            bd.execSQL("insert into dd_parroquia values (135,'VE-495','SAN FRANCISCO DE ASIS',14867);");
            bd.execSQL("insert into dd_parroquia values (136,'VE-496','VALLES DE TUCUTUNEMO',14867);");
            bd.execSQL("insert into dd_parroquia values (137,'VE-497','PQ AUGUSTO MIJARES',14867);");
            bd.execSQL("insert into dd_parroquia values (138,'VE-498','CM. PALO NEGRO',14868);");
            bd.execSQL("insert into dd_parroquia values (139,'VE-499','SAN MARTIN DE PORRES',14868);");
            bd.execSQL("insert into dd_parroquia values (140,'VE-500','CM. SANTA CRUZ',14869);");
            bd.execSQL("insert into dd_parroquia values (141,'VE-501','CM. SAN MATEO',14870);");
            bd.execSQL("insert into dd_parroquia values (142,'VE-502','CM. LAS TEJERIAS',14871);");
            bd.execSQL("insert into dd_parroquia values (143,'VE-503','TIARA',14871);");
            bd.execSQL("insert into dd_parroquia values (144,'VE-504','CM. EL LIMON',14872);");
            bd.execSQL("insert into dd_parroquia values (145,'VE-505','CA A DE AZUCAR',14872);");
            bd.execSQL("insert into dd_parroquia values (146,'VE-506','CM. COLONIA TOVAR',14873);");
            bd.execSQL("insert into dd_parroquia values (147,'VE-507','CM. CAMATAGUA',14874);");
            bd.execSQL("insert into dd_parroquia values (148,'VE-508','CARMEN DE CURA',14874);");
            bd.execSQL("insert into dd_parroquia values (149,'VE-509','CM. EL CONSEJO',14875);");
            bd.execSQL("insert into dd_parroquia values (150,'VE-510','CM. SANTA RITA',14876);");
            bd.execSQL("insert into dd_parroquia values (151,'VE-511','FRANCISCO DE MIRANDA',14876);");
            bd.execSQL("insert into dd_parroquia values (152,'VE-512','MONS FELICIANO G',14876);");
            bd.execSQL("insert into dd_parroquia values (153,'VE-513','OCUMARE DE LA COSTA',14877);");
            bd.execSQL("insert into dd_parroquia values (154,'VE-514','ARISMENDI',14878);");
            bd.execSQL("insert into dd_parroquia values (155,'VE-515','GUADARRAMA',14878);");
            bd.execSQL("insert into dd_parroquia values (156,'VE-516','LA UNION',14878);");
            bd.execSQL("insert into dd_parroquia values (157,'VE-517','SAN ANTONIO',14878);");
            bd.execSQL("insert into dd_parroquia values (158,'VE-518','ALFREDO A LARRIVA',14879);");
            // The 14879 run is one of the longer groups: 14 rows, ids 158 to 171, codes VE-518 to
            // VE-531.
            bd.execSQL("insert into dd_parroquia values (159,'VE-519','BARINAS',14879);");
            bd.execSQL("insert into dd_parroquia values (160,'VE-520','SAN SILVESTRE',14879);");
            bd.execSQL("insert into dd_parroquia values (161,'VE-521','SANTA INES',14879);");
            bd.execSQL("insert into dd_parroquia values (162,'VE-522','SANTA LUCIA',14879);");
            bd.execSQL("insert into dd_parroquia values (163,'VE-523','TORUNOS',14879);");
            bd.execSQL("insert into dd_parroquia values (164,'VE-524','EL CARMEN',14879);");
            bd.execSQL("insert into dd_parroquia values (165,'VE-525','ROMULO BETANCOURT',14879);");
            bd.execSQL("insert into dd_parroquia values (166,'VE-526','CORAZON DE JESUS',14879);");
            bd.execSQL("insert into dd_parroquia values (167,'VE-527','RAMON I MENDEZ',14879);");
            bd.execSQL("insert into dd_parroquia values (168,'VE-528','ALTO BARINAS',14879);");
            bd.execSQL("insert into dd_parroquia values (169,'VE-529','MANUEL P FAJARDO',14879);");
            bd.execSQL("insert into dd_parroquia values (170,'VE-530','JUAN A RODRIGUEZ D',14879);");
            bd.execSQL("insert into dd_parroquia values (171,'VE-531','DOMINGA ORTIZ P',14879);");
            bd.execSQL("insert into dd_parroquia values (172,'VE-532','ALTAMIRA',14880);");
            bd.execSQL("insert into dd_parroquia values (173,'VE-533','BARINITAS',14880);");
            bd.execSQL("insert into dd_parroquia values (174,'VE-534','CALDERAS',14880);");
            bd.execSQL("insert into dd_parroquia values (175,'VE-535','SANTA BARBARA',14881);");
            bd.execSQL("insert into dd_parroquia values (176,'VE-536','JOSE IGNACIO DEL PUMAR',14881);");
            bd.execSQL("insert into dd_parroquia values (177,'VE-537','RAMON IGNACIO MENDEZ',14881);");
            bd.execSQL("insert into dd_parroquia values (178,'VE-538','PEDRO BRICEÑO MENDEZ',14881);");
            bd.execSQL("insert into dd_parroquia values (179,'VE-539','EL REAL',14882);");
            bd.execSQL("insert into dd_parroquia values (180,'VE-540','LA LUZ',14882);");
            bd.execSQL("insert into dd_parroquia values (181,'VE-541','OBISPOS',14882);");
            bd.execSQL("insert into dd_parroquia values (182,'VE-542','LOS GUASIMITOS',14882);");
            bd.execSQL("insert into dd_parroquia values (183,'VE-543','CIUDAD BOLIVIA',14883);");
            bd.execSQL("insert into dd_parroquia values (184,'VE-544','IGNACIO BRICEÑO',14883);");
            bd.execSQL("insert into dd_parroquia values (185,'VE-545','PAEZ',14883);");
            bd.execSQL("insert into dd_parroquia values (186,'VE-546','JOSE FELIX RIBAS',14883);");
            bd.execSQL("insert into dd_parroquia values (187,'VE-547','DOLORES',14884);");
            bd.execSQL("insert into dd_parroquia values (188,'VE-548','LIBERTAD',14884);");
            bd.execSQL("insert into dd_parroquia values (189,'VE-549','PALACIO FAJARDO',14884);");
            bd.execSQL("insert into dd_parroquia values (190,'VE-550','SANTA ROSA',14884);");
            bd.execSQL("insert into dd_parroquia values (191,'VE-551','CIUDAD DE NUTRIAS',14885);");
            bd.execSQL("insert into dd_parroquia values (192,'VE-552','EL REGALO',14885);");
            bd.execSQL("insert into dd_parroquia values (193,'VE-553','PUERTO DE NUTRIAS',14885);");
            bd.execSQL("insert into dd_parroquia values (194,'VE-554','SANTA CATALINA',14885);");
            bd.execSQL("insert into dd_parroquia values (195,'VE-555','RODRIGUEZ DOMINGUEZ',14886);");
            bd.execSQL("insert into dd_parroquia values (196,'VE-556','SABANETA',14886);");
            bd.execSQL("insert into dd_parroquia values (197,'VE-557','TICOPORO',14887);");
            bd.execSQL("insert into dd_parroquia values (198,'VE-558','NICOLAS PULIDO',14887);");
            bd.execSQL("insert into dd_parroquia values (199,'VE-559','ANDRES BELLO',14887);");
            bd.execSQL("insert into dd_parroquia values (200,'VE-560','BARRANCAS',14888);");
            bd.execSQL("insert into dd_parroquia values (201,'VE-561','EL SOCORRO',14888);");
            bd.execSQL("insert into dd_parroquia values (202,'VE-562','MASPARRITO',14888);");
            bd.execSQL("insert into dd_parroquia values (203,'VE-563','EL CANTON',14889);");
            bd.execSQL("insert into dd_parroquia values (204,'VE-564','SANTA CRUZ DE GUACAS',14889);");
            bd.execSQL("insert into dd_parroquia values (205,'VE-565','PUERTO VIVAS',14889);");
            bd.execSQL("insert into dd_parroquia values (206,'VE-566','SIMON BOLIVAR',14890);");
            bd.execSQL("insert into dd_parroquia values (207,'VE-567','ONCE DE ABRIL',14890);");
            bd.execSQL("insert into dd_parroquia values (208,'VE-568','VISTA AL SOL',14890);");
            bd.execSQL("insert into dd_parroquia values (209,'VE-569','CHIRICA',14890);");
            bd.execSQL("insert into dd_parroquia values (210,'VE-570','DALLA COSTA',14890);");
            bd.execSQL("insert into dd_parroquia values (211,'VE-571','CACHAMAY',14890);");
            bd.execSQL("insert into dd_parroquia values (212,'VE-572','UNIVERSIDAD',14890);");
            bd.execSQL("insert into dd_parroquia values (213,'VE-573','UNARE',14890);");
            bd.execSQL("insert into dd_parroquia values (214,'VE-574','YOCOIMA',14890);");
            bd.execSQL("insert into dd_parroquia values (215,'VE-575','POZO VERDE',14890);");
            bd.execSQL("insert into dd_parroquia values (216,'VE-576','CM. CAICARA DEL ORINOCO',14891);");
            bd.execSQL("insert into dd_parroquia values (217,'VE-577','ASCENSION FARRERAS',14891);");
            bd.execSQL("insert into dd_parroquia values (218,'VE-578','ALTAGRACIA',14891);");
            bd.execSQL("insert into dd_parroquia values (219,'VE-579','LA URBANA',14891);");
            bd.execSQL("insert into dd_parroquia values (220,'VE-580','GUANIAMO',14891);");
            bd.execSQL("insert into dd_parroquia values (221,'VE-581','PIJIGUAOS',14891);");
            bd.execSQL("insert into dd_parroquia values (222,'VE-582','CATEDRAL',14892);");
            bd.execSQL("insert into dd_parroquia values (223,'VE-583','AGUA SALADA',14892);");
            bd.execSQL("insert into dd_parroquia values (224,'VE-584','LA SABANITA',14892);");
            bd.execSQL("insert into dd_parroquia values (225,'VE-585','VISTA HERMOSA',14892);");
            bd.execSQL("insert into dd_parroquia values (226,'VE-586','MARHUANTA',14892);");
            bd.execSQL("insert into dd_parroquia values (227,'VE-587','JOSE ANTONIO PAEZ',14892);");
            bd.execSQL("insert into dd_parroquia values (228,'VE-588','ORINOCO',14892);");
            bd.execSQL("insert into dd_parroquia values (229,'VE-589','PANAPANA',14892);");
            bd.execSQL("insert into dd_parroquia values (230,'VE-590','ZEA',14892);");
            bd.execSQL("insert into dd_parroquia values (231,'VE-591','CM. UPATA',14893);");
            bd.execSQL("insert into dd_parroquia values (232,'VE-592','ANDRES ELOY BLANCO',14893);");
            bd.execSQL("insert into dd_parroquia values (233,'VE-593','PEDRO COVA',14893);");
            bd.execSQL("insert into dd_parroquia values (234,'VE-594','CM. GUASIPATI',14894);");
            bd.execSQL("insert into dd_parroquia values (235,'VE-595','SALOM',14894);");
            bd.execSQL("insert into dd_parroquia values (236,'VE-596','CM. MARIPA',14895);");
            bd.execSQL("insert into dd_parroquia values (237,'VE-597','ARIPAO',14895);");
            bd.execSQL("insert into dd_parroquia values (238,'VE-598','LAS MAJADAS',14895);");
            bd.execSQL("insert into dd_parroquia values (239,'VE-599','MOITACO',14895);");
            bd.execSQL("insert into dd_parroquia values (240,'VE-600','GUARATARO',14895);");
            bd.execSQL("insert into dd_parroquia values (241,'VE-601','CM. TUMEREMO',14896);");
            bd.execSQL("insert into dd_parroquia values (242,'VE-602','DALLA COSTA',14896);");
            bd.execSQL("insert into dd_parroquia values (243,'VE-603','SAN ISIDRO',14896);");
            bd.execSQL("insert into dd_parroquia values (244,'VE-604','CM. CIUDAD PIAR',14897);");
            bd.execSQL("insert into dd_parroquia values (245,'VE-605','SAN FRANCISCO',14897);");
            bd.execSQL("insert into dd_parroquia values (246,'VE-606','BARCELONETA',14897);");
            bd.execSQL("insert into dd_parroquia values (247,'VE-607','SANTA BARBARA',14897);");
            bd.execSQL("insert into dd_parroquia values (248,'VE-608','CM. SANTA ELENA DE UAIREN',14898);");
            bd.execSQL("insert into dd_parroquia values (249,'VE-609','IKABARU',14898);");
            bd.execSQL("insert into dd_parroquia values (250,'VE-610','CM. EL CALLAO',14899);");
            bd.execSQL("insert into dd_parroquia values (251,'VE-611','CM. EL PALMAR',14900);");
            bd.execSQL("insert into dd_parroquia values (252,'VE-612','BEJUMA',14901);");
            bd.execSQL("insert into dd_parroquia values (253,'VE-613','CANOABO',14901);");
            bd.execSQL("insert into dd_parroquia values (254,'VE-614','SIMON BOLIVAR',14901);");
            bd.execSQL("insert into dd_parroquia values (255,'VE-615','GUIGUE',14902);");
            bd.execSQL("insert into dd_parroquia values (256,'VE-616','BELEN',14902);");
            bd.execSQL("insert into dd_parroquia values (257,'VE-617','TACARIGUA',14902);");
            bd.execSQL("insert into dd_parroquia values (258,'VE-618','MARIARA',14903);");
            bd.execSQL("insert into dd_parroquia values (259,'VE-619','AGUAS CALIENTES',14903);");
            bd.execSQL("insert into dd_parroquia values (260,'VE-620','GUACARA',14904);");
            bd.execSQL("insert into dd_parroquia values (261,'VE-621','CIUDAD ALIANZA',14904);");
            bd.execSQL("insert into dd_parroquia values (262,'VE-622','YAGUA',14904);");
            bd.execSQL("insert into dd_parroquia values (263,'VE-623','MONTALBAN',14905);");
            bd.execSQL("insert into dd_parroquia values (264,'VE-624','MORON',14906);");
            bd.execSQL("insert into dd_parroquia values (265,'VE-625','URAMA',14906);");
            bd.execSQL("insert into dd_parroquia values (266,'VE-626','DEMOCRACIA',14907);");
            bd.execSQL("insert into dd_parroquia values (267,'VE-627','FRATERNIDAD',14907);");
            bd.execSQL("insert into dd_parroquia values (268,'VE-628','GOAIGOAZA',14907);");
            bd.execSQL("insert into dd_parroquia values (269,'VE-629','JUAN JOSE FLORES',14907);");
            bd.execSQL("insert into dd_parroquia values (270,'VE-630','BARTOLOME SALOM',14907);");
            bd.execSQL("insert into dd_parroquia values (271,'VE-631','UNION',14907);");
            bd.execSQL("insert into dd_parroquia values (272,'VE-632','BORBURATA',14907);");
            bd.execSQL("insert into dd_parroquia values (273,'VE-633','PATANEMO',14907);");
            bd.execSQL("insert into dd_parroquia values (274,'VE-634','SAN JOAQUIN',14908);");
            bd.execSQL("insert into dd_parroquia values (275,'VE-635','CANDELARIA',14909);");
            bd.execSQL("insert into dd_parroquia values (276,'VE-636','CATEDRAL',14909);");
            bd.execSQL("insert into dd_parroquia values (277,'VE-637','EL SOCORRO',14909);");
            bd.execSQL("insert into dd_parroquia values (278,'VE-638','MIGUEL PEÑA',14909);");
            bd.execSQL("insert into dd_parroquia values (279,'VE-639','SAN BLAS',14909);");
            bd.execSQL("insert into dd_parroquia values (280,'VE-640','SAN JOSE',14909);");
            bd.execSQL("insert into dd_parroquia values (281,'VE-641','SANTA ROSA',14909);");
            bd.execSQL("insert into dd_parroquia values (282,'VE-642','RAFAEL URDANETA',14909);");
            bd.execSQL("insert into dd_parroquia values (283,'VE-643','NEGRO PRIMERO',14909);");
            bd.execSQL("insert into dd_parroquia values (284,'VE-644','MIRANDA',14910);");
            bd.execSQL("insert into dd_parroquia values (285,'VE-645','U LOS GUAYOS',14911);");
            bd.execSQL("insert into dd_parroquia values (286,'VE-646','NAGUANAGUA',14912);");
            bd.execSQL("insert into dd_parroquia values (287,'VE-647','URB SAN DIEGO',14913);");
            bd.execSQL("insert into dd_parroquia values (288,'VE-648','U TOCUYITO',14914);");
            bd.execSQL("insert into dd_parroquia values (289,'VE-649','U INDEPENDENCIA',14914);");
            bd.execSQL("insert into dd_parroquia values (290,'VE-650','COJEDES',14915);");
            bd.execSQL("insert into dd_parroquia values (291,'VE-651','JUAN DE MATA SUAREZ',14915);");
            bd.execSQL("insert into dd_parroquia values (292,'VE-652','TINAQUILLO',14916);");
            bd.execSQL("insert into dd_parroquia values (293,'VE-653','EL BAUL',14917);");
            bd.execSQL("insert into dd_parroquia values (294,'VE-654','SUCRE',14917);");
            bd.execSQL("insert into dd_parroquia values (295,'VE-655','EL PAO',14918);");
            bd.execSQL("insert into dd_parroquia values (296,'VE-656','LIBERTAD DE COJEDES',14919);");
            bd.execSQL("insert into dd_parroquia values (297,'VE-657','EL AMPARO',14919);");
            bd.execSQL("insert into dd_parroquia values (298,'VE-658','SAN CARLOS DE AUSTRIA',14920);");
            bd.execSQL("insert into dd_parroquia values (299,'VE-659','JUAN ANGEL BRAVO',14920);");
            bd.execSQL("insert into dd_parroquia values (300,'VE-660','MANUEL MANRIQUE',14920);");
            // The slash is stored as an ordinary character inside the literal and needs no
            // escaping.
            bd.execSQL("insert into dd_parroquia values (301,'VE-661','GRL/JEFE JOSE L SILVA',14921);");
            bd.execSQL("insert into dd_parroquia values (302,'VE-662','MACAPO',14922);");
            bd.execSQL("insert into dd_parroquia values (303,'VE-663','LA AGUADITA',14922);");
            bd.execSQL("insert into dd_parroquia values (304,'VE-664','ROMULO GALLEGOS',14923);");
            bd.execSQL("insert into dd_parroquia values (305,'VE-665','SAN JUAN DE LOS CAYOS',14924);");
            bd.execSQL("insert into dd_parroquia values (306,'VE-666','CAPADARE',14924);");
            bd.execSQL("insert into dd_parroquia values (307,'VE-667','LA PASTORA',14924);");
            bd.execSQL("insert into dd_parroquia values (308,'VE-668','LIBERTADOR',14924);");
            bd.execSQL("insert into dd_parroquia values (309,'VE-669','SAN LUIS',14925);");
            bd.execSQL("insert into dd_parroquia values (310,'VE-670','ARACUA',14925);");
            bd.execSQL("insert into dd_parroquia values (311,'VE-671','LA PEÑA',14925);");
            bd.execSQL("insert into dd_parroquia values (312,'VE-672','CAPATARIDA',14926);");
            bd.execSQL("insert into dd_parroquia values (313,'VE-673','BOROJO',14926);");
            bd.execSQL("insert into dd_parroquia values (314,'VE-674','SEQUE',14926);");
            bd.execSQL("insert into dd_parroquia values (315,'VE-675','ZAZARIDA',14926);");
            bd.execSQL("insert into dd_parroquia values (316,'VE-676','BARIRO',14926);");
            bd.execSQL("insert into dd_parroquia values (317,'VE-677','GUAJIRO',14926);");
            bd.execSQL("insert into dd_parroquia values (318,'VE-678','NORTE',14927);");
            bd.execSQL("insert into dd_parroquia values (319,'VE-679','CARIRUBANA',14927);");
            bd.execSQL("insert into dd_parroquia values (320,'VE-680','PUNTA CARDON',14927);");
            bd.execSQL("insert into dd_parroquia values (321,'VE-681','SANTA ANA',14927);");
            bd.execSQL("insert into dd_parroquia values (322,'VE-682','LA VELA DE CORO',14928);");
            bd.execSQL("insert into dd_parroquia values (323,'VE-683','ACURIGUA',14928);");
            bd.execSQL("insert into dd_parroquia values (324,'VE-684','GUAIBACOA',14928);");
            bd.execSQL("insert into dd_parroquia values (325,'VE-685','MACORUCA',14928);");
            bd.execSQL("insert into dd_parroquia values (326,'VE-686','LAS CALDERAS',14928);");
            bd.execSQL("insert into dd_parroquia values (327,'VE-687','PEDREGAL',14929);");
            bd.execSQL("insert into dd_parroquia values (328,'VE-688','AGUA CLARA',14929);");
            bd.execSQL("insert into dd_parroquia values (329,'VE-689','AVARIA',14929);");
            bd.execSQL("insert into dd_parroquia values (330,'VE-690','PIEDRA GRANDE',14929);");
            bd.execSQL("insert into dd_parroquia values (331,'VE-691','PURURECHE',14929);");
            bd.execSQL("insert into dd_parroquia values (332,'VE-692','PUEBLO NUEVO',14930);");
            bd.execSQL("insert into dd_parroquia values (333,'VE-693','ADICORA',14930);");
            bd.execSQL("insert into dd_parroquia values (334,'VE-694','BARAIVED',14930);");
            bd.execSQL("insert into dd_parroquia values (335,'VE-695','BUENA VISTA',14930);");
            bd.execSQL("insert into dd_parroquia values (336,'VE-696','JADACAQUIVA',14930);");
            bd.execSQL("insert into dd_parroquia values (337,'VE-697','MORUY',14930);");
            bd.execSQL("insert into dd_parroquia values (338,'VE-698','EL VINCULO',14930);");
            bd.execSQL("insert into dd_parroquia values (339,'VE-699','EL HATO',14930);");
            bd.execSQL("insert into dd_parroquia values (340,'VE-700','ADAURE',14930);");
            bd.execSQL("insert into dd_parroquia values (341,'VE-701','CHURUGUARA',14931);");
            bd.execSQL("insert into dd_parroquia values (342,'VE-702','AGUA LARGA',14931);");
            bd.execSQL("insert into dd_parroquia values (343,'VE-703','INDEPENDENCIA',14931);");
            bd.execSQL("insert into dd_parroquia values (344,'VE-704','MAPARARI',14931);");
            bd.execSQL("insert into dd_parroquia values (345,'VE-705','EL PAUJI',14931);");
            bd.execSQL("insert into dd_parroquia values (346,'VE-706','MENE DE MAUROA',14932);");
            bd.execSQL("insert into dd_parroquia values (347,'VE-707','CASIGUA',14932);");
            bd.execSQL("insert into dd_parroquia values (348,'VE-708','SAN FELIX',14932);");
            bd.execSQL("insert into dd_parroquia values (349,'VE-709','SAN ANTONIO',14933);");
            bd.execSQL("insert into dd_parroquia values (350,'VE-710','SAN GABRIEL',14933);");
            bd.execSQL("insert into dd_parroquia values (351,'VE-711','SANTA ANA',14933);");
            bd.execSQL("insert into dd_parroquia values (352,'VE-712','GUZMAN GUILLERMO',14933);");
            bd.execSQL("insert into dd_parroquia values (353,'VE-713','MITARE',14933);");
            bd.execSQL("insert into dd_parroquia values (354,'VE-714','SABANETA',14933);");
            bd.execSQL("insert into dd_parroquia values (355,'VE-715','RIO SECO',14933);");
            bd.execSQL("insert into dd_parroquia values (356,'VE-716','CABURE',14934);");
            bd.execSQL("insert into dd_parroquia values (357,'VE-717','CURIMAGUA',14934);");
            bd.execSQL("insert into dd_parroquia values (358,'VE-718','COLINA',14934);");
            bd.execSQL("insert into dd_parroquia values (359,'VE-719','TUCACAS',14935);");
            bd.execSQL("insert into dd_parroquia values (360,'VE-720','BOCA DE AROA',14935);");
            bd.execSQL("insert into dd_parroquia values (361,'VE-721','PUERTO CUMAREBO',14936);");
            bd.execSQL("insert into dd_parroquia values (362,'VE-722','LA CIENAGA',14936);");
            bd.execSQL("insert into dd_parroquia values (363,'VE-723','LA SOLEDAD',14936);");
            bd.execSQL("insert into dd_parroquia values (364,'VE-724','PUEBLO CUMAREBO',14936);");
            bd.execSQL("insert into dd_parroquia values (365,'VE-725','ZAZARIDA',14936);");
            bd.execSQL("insert into dd_parroquia values (366,'VE-726','CM. DABAJURO',14937);");
            bd.execSQL("insert into dd_parroquia values (367,'VE-727','CHICHIRIVICHE',14938);");
            bd.execSQL("insert into dd_parroquia values (368,'VE-728','BOCA DE TOCUYO',14938);");
            bd.execSQL("insert into dd_parroquia values (369,'VE-729','TOCUYO DE LA COSTA',14938);");
            bd.execSQL("insert into dd_parroquia values (370,'VE-730','LOS TAQUES',14939);");
            bd.execSQL("insert into dd_parroquia values (371,'VE-731','JUDIBANA',14939);");
            bd.execSQL("insert into dd_parroquia values (372,'VE-732','PIRITU',14940);");
            bd.execSQL("insert into dd_parroquia values (373,'VE-733','SAN JOSE DE LA COSTA',14940);");
            bd.execSQL("insert into dd_parroquia values (374,'VE-734','STA.CRUZ DE BUCARAL',14941);");
            bd.execSQL("insert into dd_parroquia values (375,'VE-735','EL CHARAL',14941);");
            bd.execSQL("insert into dd_parroquia values (376,'VE-736','LAS VEGAS DEL TUY',14941);");
            bd.execSQL("insert into dd_parroquia values (377,'VE-737','CM. MIRIMIRE',14942);");
            bd.execSQL("insert into dd_parroquia values (378,'VE-738','JACURA',14943);");
            bd.execSQL("insert into dd_parroquia values (379,'VE-739','AGUA LINDA',14943);");
            bd.execSQL("insert into dd_parroquia values (380,'VE-740','ARAURIMA',14943);");
            bd.execSQL("insert into dd_parroquia values (381,'VE-741','CM. YARACAL',14944);");
            bd.execSQL("insert into dd_parroquia values (382,'VE-742','CM. PALMA SOLA',14945);");
            bd.execSQL("insert into dd_parroquia values (383,'VE-743','SUCRE',14946);");
            bd.execSQL("insert into dd_parroquia values (384,'VE-744','PECAYA',14946);");
            bd.execSQL("insert into dd_parroquia values (385,'VE-745','URUMACO',14947);");
            bd.execSQL("insert into dd_parroquia values (386,'VE-746','BRUZUAL',14947);");
            bd.execSQL("insert into dd_parroquia values (387,'VE-747','CM. TOCOPERO',14948);");
            // Names are stored in upper case. With SQLite's default BINARY collation, '=' compares
            // case-sensitively, so a query in mixed case finds nothing unless the column was
            // declared with another collation.
            bd.execSQL("insert into dd_parroquia values (388,'VE-748','VALLE DE LA PASCUA',14949);");
            bd.execSQL("insert into dd_parroquia values (389,'VE-749','ESPINO',14949);");
            bd.execSQL("insert into dd_parroquia values (390,'VE-750','EL SOMBRERO',14950);");
            bd.execSQL("insert into dd_parroquia values (391,'VE-751','SOSA',14950);");
            bd.execSQL("insert into dd_parroquia values (392,'VE-752','CALABOZO',14951);");
            bd.execSQL("insert into dd_parroquia values (393,'VE-753','EL CALVARIO',14951);");
            bd.execSQL("insert into dd_parroquia values (394,'VE-754','EL RASTRO',14951);");
            bd.execSQL("insert into dd_parroquia values (395,'VE-755','GUARDATINAJAS',14951);");
            bd.execSQL("insert into dd_parroquia values (396,'VE-756','ALTAGRACIA DE ORITUCO',14952);");
            bd.execSQL("insert into dd_parroquia values (397,'VE-757','LEZAMA',14952);");
            bd.execSQL("insert into dd_parroquia values (398,'VE-758','LIBERTAD DE ORITUCO',14952);");
            bd.execSQL("insert into dd_parroquia values (399,'VE-759','SAN FCO DE MACAIRA',14952);");
            bd.execSQL("insert into dd_parroquia values (400,'VE-760','SAN RAFAEL DE ORITUCO',14952);");
            bd.execSQL("insert into dd_parroquia values (401,'VE-761','SOUBLETTE',14952);");
            bd.execSQL("insert into dd_parroquia values (402,'VE-762','PASO REAL DE MACAIRA',14952);");
            bd.execSQL("insert into dd_parroquia values (403,'VE-763','TUCUPIDO',14953);");
            bd.execSQL("insert into dd_parroquia values (404,'VE-764','SAN RAFAEL DE LAYA',14953);");
            bd.execSQL("insert into dd_parroquia values (405,'VE-765','SAN JUAN DE LOS MORROS',14954);");
            bd.execSQL("insert into dd_parroquia values (406,'VE-766','PARAPARA',14954);");
            bd.execSQL("insert into dd_parroquia values (407,'VE-767','CANTAGALLO',14954);");
            bd.execSQL("insert into dd_parroquia values (408,'VE-768','ZARAZA',14955);");
            bd.execSQL("insert into dd_parroquia values (409,'VE-769','SAN JOSE DE UNARE',14955);");
            bd.execSQL("insert into dd_parroquia values (410,'VE-770','CAMAGUAN',14956);");
            bd.execSQL("insert into dd_parroquia values (411,'VE-771','PUERTO MIRANDA',14956);");
            bd.execSQL("insert into dd_parroquia values (412,'VE-772','UVERITO',14956);");
            bd.execSQL("insert into dd_parroquia values (413,'VE-773','SAN JOSE DE GUARIBE',14957);");
            bd.execSQL("insert into dd_parroquia values (414,'VE-774','LAS MERCEDES',14958);");
            bd.execSQL("insert into dd_parroquia values (415,'VE-775','STA RITA DE MANAPIRE',14958);");
            bd.execSQL("insert into dd_parroquia values (416,'VE-776','CABRUTA',14958);");
            bd.execSQL("insert into dd_parroquia values (417,'VE-777','EL SOCORRO',14959);");
            bd.execSQL("insert into dd_parroquia values (418,'VE-778','ORTIZ',14960);");
            bd.execSQL("insert into dd_parroquia values (419,'VE-779','SAN FCO. DE TIZNADOS',14960);");
            bd.execSQL("insert into dd_parroquia values (420,'VE-780','SAN JOSE DE TIZNADOS',14960);");
            bd.execSQL("insert into dd_parroquia values (421,'VE-781','S LORENZO DE TIZNADOS',14960);");
            bd.execSQL("insert into dd_parroquia values (422,'VE-782','SANTA MARIA DE IPIRE',14961);");
            bd.execSQL("insert into dd_parroquia values (423,'VE-783','ALTAMIRA',14961);");
            bd.execSQL("insert into dd_parroquia values (424,'VE-784','CHAGUARAMAS',14962);");
            bd.execSQL("insert into dd_parroquia values (425,'VE-785','GUAYABAL',14963);");
            bd.execSQL("insert into dd_parroquia values (426,'VE-786','CAZORLA',14963);");
            bd.execSQL("insert into dd_parroquia values (427,'VE-787','FREITEZ',14964);");
            bd.execSQL("insert into dd_parroquia values (428,'VE-788','JOSE MARIA BLANCO',14964);");
            bd.execSQL("insert into dd_parroquia values (429,'VE-789','CATEDRAL',14965);");
            bd.execSQL("insert into dd_parroquia values (430,'VE-790','LA CONCEPCION',14965);");
            bd.execSQL("insert into dd_parroquia values (431,'VE-791','SANTA ROSA',14965);");
            bd.execSQL("insert into dd_parroquia values (432,'VE-792','UNION',14965);");
            bd.execSQL("insert into dd_parroquia values (433,'VE-793','EL CUJI',14965);");
            bd.execSQL("insert into dd_parroquia values (434,'VE-794','TAMACA',14965);");
            bd.execSQL("insert into dd_parroquia values (435,'VE-795','JUAN DE VILLEGAS',14965);");
            bd.execSQL("insert into dd_parroquia values (436,'VE-796','AGUEDO F. ALVARADO',14965);");
            bd.execSQL("insert into dd_parroquia values (437,'VE-797','BUENA VISTA',14965);");
            bd.execSQL("insert into dd_parroquia values (438,'VE-798','JUAREZ',14965);");
            bd.execSQL("insert into dd_parroquia values (439,'VE-799','JUAN B RODRIGUEZ',14966);");
            bd.execSQL("insert into dd_parroquia values (440,'VE-800','DIEGO DE LOZADA',14966);");
            bd.execSQL("insert into dd_parroquia values (441,'VE-801','SAN MIGUEL',14966);");
            bd.execSQL("insert into dd_parroquia values (442,'VE-802','CUARA',14966);");
            bd.execSQL("insert into dd_parroquia values (443,'VE-803','PARAISO DE SAN JOSE',14966);");
            bd.execSQL("insert into dd_parroquia values (444,'VE-804','TINTORERO',14966);");
            bd.execSQL("insert into dd_parroquia values (445,'VE-805','JOSE BERNARDO DORANTE',14966);");
            bd.execSQL("insert into dd_parroquia values (446,'VE-806','CRNEL. MARIANO PERAZA',14966);");
            bd.execSQL("insert into dd_parroquia values (447,'VE-807','BOLIVAR',14967);");
            bd.execSQL("insert into dd_parroquia values (448,'VE-808','ANZOATEGUI',14967);");
            bd.execSQL("insert into dd_parroquia values (449,'VE-809','GUARICO',14967);");
            bd.execSQL("insert into dd_parroquia values (450,'VE-810','HUMOCARO ALTO',14967);");
            bd.execSQL("insert into dd_parroquia values (451,'VE-811','HUMOCARO BAJO',14967);");
            bd.execSQL("insert into dd_parroquia values (452,'VE-812','MORAN',14967);");
            bd.execSQL("insert into dd_parroquia values (453,'VE-813','HILARIO LUNA Y LUNA',14967);");
            bd.execSQL("insert into dd_parroquia values (454,'VE-814','LA CANDELARIA',14967);");
            bd.execSQL("insert into dd_parroquia values (455,'VE-815','CABUDARE',14968);");
            bd.execSQL("insert into dd_parroquia values (456,'VE-816','JOSE G. BASTIDAS',14968);");
            bd.execSQL("insert into dd_parroquia values (457,'VE-817','AGUA VIVA',14968);");
            bd.execSQL("insert into dd_parroquia values (458,'VE-818','TRINIDAD SAMUEL',14969);");
            bd.execSQL("insert into dd_parroquia values (459,'VE-819','ANTONIO DIAZ',14969);");
            bd.execSQL("insert into dd_parroquia values (460,'VE-820','CAMACARO',14969);");
            bd.execSQL("insert into dd_parroquia values (461,'VE-821','CASTAÑEDA',14969);");
            bd.execSQL("insert into dd_parroquia values (462,'VE-822','CHIQUINQUIRA',14969);");
            bd.execSQL("insert into dd_parroquia values (463,'VE-823','ESPINOZA LOS MONTEROS',14969);");
            bd.execSQL("insert into dd_parroquia values (464,'VE-824','LARA',14969);");
            bd.execSQL("insert into dd_parroquia values (465,'VE-825','MANUEL MORILLO',14969);");
            bd.execSQL("insert into dd_parroquia values (466,'VE-826','MONTES DE OCA',14969);");
            bd.execSQL("insert into dd_parroquia values (467,'VE-827','TORRES',14969);");
            bd.execSQL("insert into dd_parroquia values (468,'VE-828','EL BLANCO',14969);");
            bd.execSQL("insert into dd_parroquia values (469,'VE-829','MONTA A VERDE',14969);");
            bd.execSQL("insert into dd_parroquia values (470,'VE-830','HERIBERTO ARROYO',14969);");
            bd.execSQL("insert into dd_parroquia values (471,'VE-831','LAS MERCEDES',14969);");
            bd.execSQL("insert into dd_parroquia values (472,'VE-832','CECILIO ZUBILLAGA',14969);");
            bd.execSQL("insert into dd_parroquia values (473,'VE-833','REYES VARGAS',14969);");
            bd.execSQL("insert into dd_parroquia values (474,'VE-834','ALTAGRACIA',14969);");
            bd.execSQL("insert into dd_parroquia values (475,'VE-835','SIQUISIQUE',14970);");
            bd.execSQL("insert into dd_parroquia values (476,'VE-836','SAN MIGUEL',14970);");
            bd.execSQL("insert into dd_parroquia values (477,'VE-837','XAGUAS',14970);");
            bd.execSQL("insert into dd_parroquia values (478,'VE-838','MOROTURO',14970);");
            bd.execSQL("insert into dd_parroquia values (479,'VE-839','PIO TAMAYO',14971);");
            bd.execSQL("insert into dd_parroquia values (480,'VE-840','YACAMBU',14971);");
            bd.execSQL("insert into dd_parroquia values (481,'VE-841','QBDA. HONDA DE GUACHE',14971);");
            bd.execSQL("insert into dd_parroquia values (482,'VE-842','SARARE',14972);");
            bd.execSQL("insert into dd_parroquia values (483,'VE-843','GUSTAVO VEGAS LEON',14972);");
            bd.execSQL("insert into dd_parroquia values (484,'VE-844','BURIA',14972);");
            bd.execSQL("insert into dd_parroquia values (485,'VE-845','GABRIEL PICON G.',14973);");
            bd.execSQL("insert into dd_parroquia values (486,'VE-846','HECTOR AMABLE MORA',14973);");
            bd.execSQL("insert into dd_parroquia values (487,'VE-847','JOSE NUCETE SARDI',14973);");
            bd.execSQL("insert into dd_parroquia values (488,'VE-848','PULIDO MENDEZ',14973);");
            bd.execSQL("insert into dd_parroquia values (489,'VE-849','PTE. ROMULO GALLEGOS',14973);");
            bd.execSQL("insert into dd_parroquia values (490,'VE-850','PRESIDENTE BETANCOURT',14973);");
            bd.execSQL("insert into dd_parroquia values (491,'VE-851','PRESIDENTE PAEZ',14973);");
            bd.execSQL("insert into dd_parroquia values (492,'VE-852','CM. LA AZULITA',14974);");
            bd.execSQL("insert into dd_parroquia values (493,'VE-853','CM. CANAGUA',14975);");
            bd.execSQL("insert into dd_parroquia values (494,'VE-854','CAPURI',14975);");
            bd.execSQL("insert into dd_parroquia values (495,'VE-855','CHACANTA',14975);");
            bd.execSQL("insert into dd_parroquia values (496,'VE-856','EL MOLINO',14975);");
            bd.execSQL("insert into dd_parroquia values (497,'VE-857','GUAIMARAL',14975);");
            bd.execSQL("insert into dd_parroquia values (498,'VE-858','MUCUTUY',14975);");
            bd.execSQL("insert into dd_parroquia values (499,'VE-859','MUCUCHACHI',14975);");
            bd.execSQL("insert into dd_parroquia values (500,'VE-860','ACEQUIAS',14976);");
            bd.execSQL("insert into dd_parroquia values (501,'VE-861','JAJI',14976);");
            bd.execSQL("insert into dd_parroquia values (502,'VE-862','LA MESA',14976);");
            bd.execSQL("insert into dd_parroquia values (503,'VE-863','SAN JOSE',14976);");
            bd.execSQL("insert into dd_parroquia values (504,'VE-864','MONTALBAN',14976);");
            bd.execSQL("insert into dd_parroquia values (505,'VE-865','MATRIZ',14976);");
            bd.execSQL("insert into dd_parroquia values (506,'VE-866','FERNANDEZ PEÑA',14976);");
            bd.execSQL("insert into dd_parroquia values (507,'VE-867','CM. GUARAQUE',14977);");
            bd.execSQL("insert into dd_parroquia values (508,'VE-868','MESA DE QUINTERO',14977);");
            bd.execSQL("insert into dd_parroquia values (509,'VE-869','RIO NEGRO',14977);");
            bd.execSQL("insert into dd_parroquia values (510,'VE-870','CM. ARAPUEY',14978);");
            bd.execSQL("insert into dd_parroquia values (511,'VE-871','PALMIRA',14978);");
            bd.execSQL("insert into dd_parroquia values (512,'VE-872','CM. TORONDOY',14979);");
            bd.execSQL("insert into dd_parroquia values (513,'VE-873','SAN CRISTOBAL DE T',14979);");
            bd.execSQL("insert into dd_parroquia values (514,'VE-874','ARIAS',14980);");
            bd.execSQL("insert into dd_parroquia values (515,'VE-875','SAGRARIO',14980);");
            bd.execSQL("insert into dd_parroquia values (516,'VE-876','MILLA',14980);");
            bd.execSQL("insert into dd_parroquia values (517,'VE-877','EL LLANO',14980);");
            bd.execSQL("insert into dd_parroquia values (518,'VE-878','JUAN RODRIGUEZ SUAREZ',14980);");
            bd.execSQL("insert into dd_parroquia values (519,'VE-879','JACINTO PLAZA',14980);");
            bd.execSQL("insert into dd_parroquia values (520,'VE-880','DOMINGO PEÑA',14980);");
            bd.execSQL("insert into dd_parroquia values (521,'VE-881','GONZALO PICON FEBRES',14980);");
            bd.execSQL("insert into dd_parroquia values (522,'VE-882','OSUNA RODRIGUEZ',14980);");
            bd.execSQL("insert into dd_parroquia values (523,'VE-883','LASSO DE LA VEGA',14980);");
            bd.execSQL("insert into dd_parroquia values (524,'VE-884','CARACCIOLO PARRA P',14980);");
            bd.execSQL("insert into dd_parroquia values (525,'VE-885','MARIANO PICON SALAS',14980);");
            bd.execSQL("insert into dd_parroquia values (526,'VE-886','ANTONIO SPINETTI DINI',14980);");
            bd.execSQL("insert into dd_parroquia values (527,'VE-887','EL MORRO',14980);");
            bd.execSQL("insert into dd_parroquia values (528,'VE-888','LOS NEVADOS',14980);");
            bd.execSQL("insert into dd_parroquia values (529,'VE-889','CM. TABAY',14981);");
            bd.execSQL("insert into dd_parroquia values (530,'VE-890','CM. TIMOTES',14982);");
            bd.execSQL("insert into dd_parroquia values (531,'VE-891','ANDRES ELOY BLANCO',14982);");
            bd.execSQL("insert into dd_parroquia values (532,'VE-892','PIÑANGO',14982);");
            bd.execSQL("insert into dd_parroquia values (533,'VE-893','LA VENTA',14982);");
            bd.execSQL("insert into dd_parroquia values (534,'VE-894','CM. STA CRUZ DE MORA',14983);");
            bd.execSQL("insert into dd_parroquia values (535,'VE-895','MESA BOLIVAR',14983);");
            bd.execSQL("insert into dd_parroquia values (536,'VE-896','MESA DE LAS PALMAS',14983);");
            bd.execSQL("insert into dd_parroquia values (537,'VE-897','CM. STA ELENA DE ARENALES',14984);");
            bd.execSQL("insert into dd_parroquia values (538,'VE-898','ELOY PAREDES',14984);");
            bd.execSQL("insert into dd_parroquia values (539,'VE-899','PQ R DE ALCAZAR',14984);");
            bd.execSQL("insert into dd_parroquia values (540,'VE-900','CM. TUCANI',14985);");
            bd.execSQL("insert into dd_parroquia values (541,'VE-901','FLORENCIO RAMIREZ',14985);");
            bd.execSQL("insert into dd_parroquia values (542,'VE-902','CM. SANTO DOMINGO',14986);");
            bd.execSQL("insert into dd_parroquia values (543,'VE-903','LAS PIEDRAS',14986);");
            bd.execSQL("insert into dd_parroquia values (544,'VE-904','CM. PUEBLO LLANO',14987);");
            bd.execSQL("insert into dd_parroquia values (545,'VE-905','CM. MUCUCHIES',14988);");
            bd.execSQL("insert into dd_parroquia values (546,'VE-906','MUCURUBA',14988);");
            bd.execSQL("insert into dd_parroquia values (547,'VE-907','SAN RAFAEL',14988);");
            bd.execSQL("insert into dd_parroquia values (548,'VE-908','CACUTE',14988);");
            bd.execSQL("insert into dd_parroquia values (549,'VE-909','LA TOMA',14988);");
            bd.execSQL("insert into dd_parroquia values (550,'VE-910','CM. BAILADORES',14989);");
            bd.execSQL("insert into dd_parroquia values (551,'VE-911','GERONIMO MALDONADO',14989);");
            bd.execSQL("insert into dd_parroquia values (552,'VE-912','CM. LAGUNILLAS',14990);");
            bd.execSQL("insert into dd_parroquia values (553,'VE-913','CHIGUARA',14990);");
            bd.execSQL("insert into dd_parroquia values (554,'VE-914','ESTANQUES',14990);");
            bd.execSQL("insert into dd_parroquia values (555,'VE-915','SAN JUAN',14990);");
            bd.execSQL("insert into dd_parroquia values (556,'VE-916','PUEBLO NUEVO DEL SUR',14990);");
            bd.execSQL("insert into dd_parroquia values (557,'VE-917','LA TRAMPA',14990);");
            bd.execSQL("insert into dd_parroquia values (558,'VE-918','EL LLANO',14991);");
            bd.execSQL("insert into dd_parroquia values (559,'VE-919','TOVAR',14991);");
            bd.execSQL("insert into dd_parroquia values (560,'VE-920','EL AMPARO',14991);");
            bd.execSQL("insert into dd_parroquia values (561,'VE-921','SAN FRANCISCO',14991);");
            bd.execSQL("insert into dd_parroquia values (562,'VE-922','CM. NUEVA BOLIVIA',14992);");
            bd.execSQL("insert into dd_parroquia values (563,'VE-923','INDEPENDENCIA',14992);");
            bd.execSQL("insert into dd_parroquia values (564,'VE-924','MARIA C PALACIOS',14992);");
            bd.execSQL("insert into dd_parroquia values (565,'VE-925','SANTA APOLONIA',14992);");
            bd.execSQL("insert into dd_parroquia values (566,'VE-926','CM. STA MARIA DE CAPARO',14993);");
            bd.execSQL("insert into dd_parroquia values (567,'VE-927','CM. ARICAGUA',14994);");
            bd.execSQL("insert into dd_parroquia values (568,'VE-928','SAN ANTONIO',14994);");
            bd.execSQL("insert into dd_parroquia values (569,'VE-929','CM. ZEA',14995);");
            bd.execSQL("insert into dd_parroquia values (570,'VE-930','CAÑO EL TIGRE',14995);");
            bd.execSQL("insert into dd_parroquia values (571,'VE-931','CAUCAGUA',14996);");
            bd.execSQL("insert into dd_parroquia values (572,'VE-932','ARAGUITA',14996);");
            bd.execSQL("insert into dd_parroquia values (573,'VE-933','AREVALO GONZALEZ',14996);");
            bd.execSQL("insert into dd_parroquia values (574,'VE-934','CAPAYA',14996);");
            bd.execSQL("insert into dd_parroquia values (575,'VE-935','PANAQUIRE',14996);");
            bd.execSQL("insert into dd_parroquia values (576,'VE-936','RIBAS',14996);");
            bd.execSQL("insert into dd_parroquia values (577,'VE-937','EL CAFE',14996);");
            bd.execSQL("insert into dd_parroquia values (578,'VE-938','MARIZAPA',14996);");
            bd.execSQL("insert into dd_parroquia values (579,'VE-939','HIGUEROTE',14997);");
            bd.execSQL("insert into dd_parroquia values (580,'VE-940','CURIEPE',14997);");
            bd.execSQL("insert into dd_parroquia values (581,'VE-941','TACARIGUA',14997);");
            bd.execSQL("insert into dd_parroquia values (582,'VE-942','LOS TEQUES',14998);");
            bd.execSQL("insert into dd_parroquia values (583,'VE-943','CECILIO ACOSTA',14998);");
            bd.execSQL("insert into dd_parroquia values (584,'VE-944','PARACOTOS',14998);");
            bd.execSQL("insert into dd_parroquia values (585,'VE-945','SAN PEDRO',14998);");
            bd.execSQL("insert into dd_parroquia values (586,'VE-946','TACATA',14998);");
            bd.execSQL("insert into dd_parroquia values (587,'VE-947','EL JARILLO',14998);");
            bd.execSQL("insert into dd_parroquia values (588,'VE-948','ALTAGRACIA DE LA M',14998);");
            bd.execSQL("insert into dd_parroquia values (589,'VE-949','STA TERESA DEL TUY',14999);");
            bd.execSQL("insert into dd_parroquia values (590,'VE-950','EL CARTANAL',14999);");
            bd.execSQL("insert into dd_parroquia values (591,'VE-951','OCUMARE DEL TUY',15000);");
            bd.execSQL("insert into dd_parroquia values (592,'VE-952','LA DEMOCRACIA',15000);");
            bd.execSQL("insert into dd_parroquia values (593,'VE-953','SANTA BARBARA',15000);");
            bd.execSQL("insert into dd_parroquia values (594,'VE-954','RIO CHICO',15001);");
            bd.execSQL("insert into dd_parroquia values (595,'VE-955','EL GUAPO',15001);");
            bd.execSQL("insert into dd_parroquia values (596,'VE-956','TACARIGUA DE LA LAGUNA',15001);");
            bd.execSQL("insert into dd_parroquia values (597,'VE-957','PAPARO',15001);");
            bd.execSQL("insert into dd_parroquia values (598,'VE-958','SN FERNANDO DEL GUAPO',15001);");
            bd.execSQL("insert into dd_parroquia values (599,'VE-959','SANTA LUCIA',15002);");
            bd.execSQL("insert into dd_parroquia values (600,'VE-960','GUARENAS',15003);");
            bd.execSQL("insert into dd_parroquia values (601,'VE-961','PETARE',15004);");
            bd.execSQL("insert into dd_parroquia values (602,'VE-962','LEONCIO MARTINEZ',15004);");
            bd.execSQL("insert into dd_parroquia values (603,'VE-963','CAUCAGUITA',15004);");
            bd.execSQL("insert into dd_parroquia values (604,'VE-964','FILAS DE MARICHES',15004);");
            bd.execSQL("insert into dd_parroquia values (605,'VE-965','LA DOLORITA',15004);");
            bd.execSQL("insert into dd_parroquia values (606,'VE-966','CUA',15005);");
            bd.execSQL("insert into dd_parroquia values (607,'VE-967','NUEVA CUA',15005);");
            bd.execSQL("insert into dd_parroquia values (608,'VE-968','GUATIRE',15006);");
            bd.execSQL("insert into dd_parroquia values (609,'VE-969','BOLIVAR',15006);");
            bd.execSQL("insert into dd_parroquia values (610,'VE-970','CHARALLAVE',15007);");
            bd.execSQL("insert into dd_parroquia values (611,'VE-971','LAS BRISAS',15007);");
            bd.execSQL("insert into dd_parroquia values (612,'VE-972','SAN ANTONIO LOS ALTOS',15008);");
            bd.execSQL("insert into dd_parroquia values (613,'VE-973','SAN JOSE DE BARLOVENTO',15009);");
            bd.execSQL("insert into dd_parroquia values (614,'VE-974','CUMBO',15009);");
            bd.execSQL("insert into dd_parroquia values (615,'VE-975','SAN FCO DE YARE',15010);");
            bd.execSQL("insert into dd_parroquia values (616,'VE-976','S ANTONIO DE YARE',15010);");
            bd.execSQL("insert into dd_parroquia values (617,'VE-977','BARUTA',15011);");
            bd.execSQL("insert into dd_parroquia values (618,'VE-978','EL CAFETAL',15011);");
            bd.execSQL("insert into dd_parroquia values (619,'VE-979','LAS MINAS DE BARUTA',15011);");
            bd.execSQL("insert into dd_parroquia values (620,'VE-980','CARRIZAL',15012);");
            bd.execSQL("insert into dd_parroquia values (621,'VE-981','CHACAO',15013);");
            bd.execSQL("insert into dd_parroquia values (622,'VE-982','EL HATILLO',15014);");
            bd.execSQL("insert into dd_parroquia values (623,'VE-983','MAMPORAL',15015);");
            bd.execSQL("insert into dd_parroquia values (624,'VE-984','CUPIRA',15016);");
            bd.execSQL("insert into dd_parroquia values (625,'VE-985','MACHURUCUTO',15016);");
            bd.execSQL("insert into dd_parroquia values (626,'VE-986','CM. SAN ANTONIO',15017);");
            bd.execSQL("insert into dd_parroquia values (627,'VE-987','SAN FRANCISCO',15017);");
            bd.execSQL("insert into dd_parroquia values (628,'VE-988','CM. CARIPITO',15018);");
            bd.execSQL("insert into dd_parroquia values (629,'VE-989','CM. CARIPE',15019);");
            bd.execSQL("insert into dd_parroquia values (630,'VE-990','TERESEN',15019);");
            bd.execSQL("insert into dd_parroquia values (631,'VE-991','EL GUACHARO',15019);");
            bd.execSQL("insert into dd_parroquia values (632,'VE-992','SAN AGUSTIN',15019);");
            bd.execSQL("insert into dd_parroquia values (633,'VE-993','LA GUANOTA',15019);");
            bd.execSQL("insert into dd_parroquia values (634,'VE-994','SABANA DE PIEDRA',15019);");
            bd.execSQL("insert into dd_parroquia values (635,'VE-995','CM. CAICARA',15020);");
            bd.execSQL("insert into dd_parroquia values (636,'VE-996','AREO',15020);");
            bd.execSQL("insert into dd_parroquia values (637,'VE-997','SAN FELIX',15020);");
            bd.execSQL("insert into dd_parroquia values (638,'VE-998','VIENTO FRESCO',15020);");
            bd.execSQL("insert into dd_parroquia values (639,'VE-999','CM. PUNTA DE MATA',15021);");
            // From here the number after "VE-" has four digits instead of three. Compared as text,
            // 'VE-1000' sorts before 'VE-361' because '1' < '3', so ordering or range filters on
            // this column give a different order than the first column. Any parsing that assumes a
            // fixed-width code also stops working here.
            bd.execSQL("insert into dd_parroquia values (640,'VE-1000','EL TEJERO',15021);");
            bd.execSQL("insert into dd_parroquia values (641,'VE-1001','CM. TEMBLADOR',15022);");
            bd.execSQL("insert into dd_parroquia values (642,'VE-1002','TABASCA',15022);");
            bd.execSQL("insert into dd_parroquia values (643,'VE-1003','LAS ALHUACAS',15022);");
            bd.execSQL("insert into dd_parroquia values (644,'VE-1004','CHAGUARAMAS',15022);");
            bd.execSQL("insert into dd_parroquia values (645,'VE-1005','EL FURRIAL',15023);");
            bd.execSQL("insert into dd_parroquia values (646,'VE-1006','JUSEPIN',15023);");
            bd.execSQL("insert into dd_parroquia values (647,'VE-1007','EL COROZO',15023);");
            bd.execSQL("insert into dd_parroquia values (648,'VE-1008','SAN VICENTE',15023);");
            bd.execSQL("insert into dd_parroquia values (649,'VE-1009','LA PICA',15023);");
            bd.execSQL("insert into dd_parroquia values (650,'VE-1010','ALTO DE LOS GODOS',15023);");
            bd.execSQL("insert into dd_parroquia values (651,'VE-1011','BOQUERON',15023);");
            bd.execSQL("insert into dd_parroquia values (652,'VE-1012','LAS COCUIZAS',15023);");
            bd.execSQL("insert into dd_parroquia values (653,'VE-1013','SANTA CRUZ',15023);");
            bd.execSQL("insert into dd_parroquia values (654,'VE-1014','SAN SIMON',15023);");
            bd.execSQL("insert into dd_parroquia values (655,'VE-1015','CM. ARAGUA',15024);");
            bd.execSQL("insert into dd_parroquia values (656,'VE-1016','CHAGUARAMAL',15024);");
            bd.execSQL("insert into dd_parroquia values (657,'VE-1017','GUANAGUANA',15024);");
            bd.execSQL("insert into dd_parroquia values (658,'VE-1018','APARICIO',15024);");
            bd.execSQL("insert into dd_parroquia values (659,'VE-1019','TAGUAYA',15024);");
            bd.execSQL("insert into dd_parroquia values (660,'VE-1020','EL PINTO',15024);");
            bd.execSQL("insert into dd_parroquia values (661,'VE-1021','LA TOSCANA',15024);");
            bd.execSQL("insert into dd_parroquia values (662,'VE-1022','CM. QUIRIQUIRE',15025);");
            bd.execSQL("insert into dd_parroquia values (663,'VE-1023','CACHIPO',15025);");
            bd.execSQL("insert into dd_parroquia values (664,'VE-1024','CM. BARRANCAS',15026);");
            bd.execSQL("insert into dd_parroquia values (665,'VE-1025','LOS BARRANCOS DE FAJARDO',15026);");
            bd.execSQL("insert into dd_parroquia values (666,'VE-1026','CM. AGUASAY',15027);");
            bd.execSQL("insert into dd_parroquia values (667,'VE-1027','CM. SANTA BARBARA',15028);");
            bd.execSQL("insert into dd_parroquia values (668,'VE-1028','CM. URACOA',15029);");
            bd.execSQL("insert into dd_parroquia values (669,'VE-1029','CM. LA ASUNCION',15030);");
            bd.execSQL("insert into dd_parroquia values (670,'VE-1030','CM. SAN JUAN BAUTISTA',15031);");
            bd.execSQL("insert into dd_parroquia values (671,'VE-1031','ZABALA',15031);");
            bd.execSQL("insert into dd_parroquia values (672,'VE-1032','CM. SANTA ANA',15032);");
            bd.execSQL("insert into dd_parroquia values (673,'VE-1033','GUEVARA',15032);");
            bd.execSQL("insert into dd_parroquia values (674,'VE-1034','MATASIETE',15032);");
            bd.execSQL("insert into dd_parroquia values (675,'VE-1035','BOLIVAR',15032);");
            bd.execSQL("insert into dd_parroquia values (676,'VE-1036','SUCRE',15032);");
            bd.execSQL("insert into dd_parroquia values (677,'VE-1037','CM. PAMPATAR',15033);");
            bd.execSQL("insert into dd_parroquia values (678,'VE-1038','AGUIRRE',15033);");
            bd.execSQL("insert into dd_parroquia values (679,'VE-1039','CM. JUAN GRIEGO',15034);");
            bd.execSQL("insert into dd_parroquia values (680,'VE-1040','ADRIAN',15034);");
            bd.execSQL("insert into dd_parroquia values (681,'VE-1041','CM. PORLAMAR',15035);");
            bd.execSQL("insert into dd_parroquia values (682,'VE-1042','CM. BOCA DEL RIO',15036);");
            bd.execSQL("insert into dd_parroquia values (683,'VE-1043','SAN FRANCISCO',15036);");
            bd.execSQL("insert into dd_parroquia values (684,'VE-1044','CM. SAN PEDRO DE COCHE',15037);");
            bd.execSQL("insert into dd_parroquia values (685,'VE-1045','VICENTE FUENTES',15037);");
            bd.execSQL("insert into dd_parroquia values (686,'VE-1046','CM. PUNTA DE PIEDRAS',15038);");
            bd.execSQL("insert into dd_parroquia values (687,'VE-1047','LOS BARALES',15038);");
            bd.execSQL("insert into dd_parroquia values (688,'VE-1048','CM.LA PLAZA DE PARAGUACHI',15039);");
            bd.execSQL("insert into dd_parroquia values (689,'VE-1049','CM. VALLE ESP SANTO',15040);");
            bd.execSQL("insert into dd_parroquia values (690,'VE-1050','FRANCISCO FAJARDO',15040);");
            bd.execSQL("insert into dd_parroquia values (691,'VE-1051','CM. ARAURE',15041);");
            bd.execSQL("insert into dd_parroquia values (692,'VE-1052','RIO ACARIGUA',15041);");
            bd.execSQL("insert into dd_parroquia values (693,'VE-1053','CM. PIRITU',15042);");
            bd.execSQL("insert into dd_parroquia values (694,'VE-1054','UVERAL',15042);");
            bd.execSQL("insert into dd_parroquia values (695,'VE-1055','CM. GUANARE',15043);");
            bd.execSQL("insert into dd_parroquia values (696,'VE-1056','CORDOBA',15043);");
            bd.execSQL("insert into dd_parroquia values (697,'VE-1057','SAN JUAN GUANAGUANARE',15043);");
            bd.execSQL("insert into dd_parroquia values (698,'VE-1058','VIRGEN DE LA COROMOTO',15043);");
            bd.execSQL("insert into dd_parroquia values (699,'VE-1059','SAN JOSE DE LA MONTAÑA',15043);");
            bd.execSQL("insert into dd_parroquia values (700,'VE-1060','CM. GUANARITO',15044);");
            bd.execSQL("insert into dd_parroquia values (701,'VE-1061','TRINIDAD DE LA CAPILLA',15044);");
            bd.execSQL("insert into dd_parroquia values (702,'VE-1062','DIVINA PASTORA',15044);");
            bd.execSQL("insert into dd_parroquia values (703,'VE-1063','CM. OSPINO',15045);");
            bd.execSQL("insert into dd_parroquia values (704,'VE-1064','APARICION',15045);");
            bd.execSQL("insert into dd_parroquia values (705,'VE-1065','LA ESTACION',15045);");
            bd.execSQL("insert into dd_parroquia values (706,'VE-1066','CM. ACARIGUA',15046);");
            bd.execSQL("insert into dd_parroquia values (707,'VE-1067','PAYARA',15046);");
            bd.execSQL("insert into dd_parroquia values (708,'VE-1068','PIMPINELA',15046);");
            bd.execSQL("insert into dd_parroquia values (709,'VE-1069','RAMON PERAZA',15046);");
            bd.execSQL("insert into dd_parroquia values (710,'VE-1070','CM. BISCUCUY',15047);");
            bd.execSQL("insert into dd_parroquia values (711,'VE-1071','CONCEPCION',15047);");
            bd.execSQL("insert into dd_parroquia values (712,'VE-1072','SAN RAFAEL PALO ALZADO',15047);");
            bd.execSQL("insert into dd_parroquia values (713,'VE-1073','UVENCIO A VELASQUEZ',15047);");
            bd.execSQL("insert into dd_parroquia values (714,'VE-1074','SAN JOSE DE SAGUAZ',15047);");
            bd.execSQL("insert into dd_parroquia values (715,'VE-1075','VILLA ROSA',15047);");
            bd.execSQL("insert into dd_parroquia values (716,'VE-1076','CM. VILLA BRUZUAL',15048);");
            bd.execSQL("insert into dd_parroquia values (717,'VE-1077','CANELONES',15048);");
            bd.execSQL("insert into dd_parroquia values (718,'VE-1078','SANTA CRUZ',15048);");
            bd.execSQL("insert into dd_parroquia values (719,'VE-1079','SAN ISIDRO LABRADOR',15048);");
            bd.execSQL("insert into dd_parroquia values (720,'VE-1080','CM. CHABASQUEN',15049);");
            bd.execSQL("insert into dd_parroquia values (721,'VE-1081','PEÑA BLANCA',15049);");
            bd.execSQL("insert into dd_parroquia values (722,'VE-1082','CM. AGUA BLANCA',15050);");
            bd.execSQL("insert into dd_parroquia values (723,'VE-1083','CM. PAPELON',15051);");
            bd.execSQL("insert into dd_parroquia values (724,'VE-1084','CAÑO DELGADITO',15051);");
            bd.execSQL("insert into dd_parroquia values (725,'VE-1085','CM. BOCONOITO',15052);");
            bd.execSQL("insert into dd_parroquia values (726,'VE-1086','ANTOLIN TOVAR AQUINO',15052);");
            bd.execSQL("insert into dd_parroquia values (727,'VE-1087','CM. SAN RAFAEL DE ONOTO',15053);");
            bd.execSQL("insert into dd_parroquia values (728,'VE-1088','SANTA FE',15053);");
            bd.execSQL("insert into dd_parroquia values (729,'VE-1089','THERMO MORLES',15053);");
            bd.execSQL("insert into dd_parroquia values (730,'VE-1090','CM. EL PLAYON',15054);");
            bd.execSQL("insert into dd_parroquia values (731,'VE-1091','FLORIDA',15054);");
            bd.execSQL("insert into dd_parroquia values (732,'VE-1092','RIO CARIBE',15055);");
            bd.execSQL("insert into dd_parroquia values (733,'VE-1093','SAN JUAN GALDONAS',15055);");
            bd.execSQL("insert into dd_parroquia values (734,'VE-1094','PUERTO SANTO',15055);");
            bd.execSQL("insert into dd_parroquia values (735,'VE-1095','EL MORRO DE PTO SANTO',15055);");
            bd.execSQL("insert into dd_parroquia values (736,'VE-1096','ANTONIO JOSE DE SUCRE',15055);");
            bd.execSQL("insert into dd_parroquia values (737,'VE-1097','EL PILAR',15056);");
            bd.execSQL("insert into dd_parroquia values (738,'VE-1098','EL RINCON',15056);");
            bd.execSQL("insert into dd_parroquia values (739,'VE-1099','GUARAUNOS',15056);");
            bd.execSQL("insert into dd_parroquia values (740,'VE-1100','TUNAPUICITO',15056);");
            bd.execSQL("insert into dd_parroquia values (741,'VE-1101','UNION',15056);");
            bd.execSQL("insert into dd_parroquia values (742,'VE-1102','GRAL FCO. A VASQUEZ',15056);");
            bd.execSQL("insert into dd_parroquia values (743,'VE-1103','SANTA CATALINA',15057);");
            bd.execSQL("insert into dd_parroquia values (744,'VE-1104','SANTA ROSA',15057);");
            bd.execSQL("insert into dd_parroquia values (745,'VE-1105','SANTA TERESA',15057);");
            bd.execSQL("insert into dd_parroquia values (746,'VE-1106','BOLIVAR',15057);");
            bd.execSQL("insert into dd_parroquia values (747,'VE-1107','MACARAPANA',15057);");
            bd.execSQL("insert into dd_parroquia values (748,'VE-1108','YAGUARAPARO',15058);");
            bd.execSQL("insert into dd_parroquia values (749,'VE-1109','LIBERTAD',15058);");
            bd.execSQL("insert into dd_parroquia values (750,'VE-1110','PAUJIL',15058);");
            bd.execSQL("insert into dd_parroquia values (751,'VE-1111','IRAPA',15059);");
            bd.execSQL("insert into dd_parroquia values (752,'VE-1112','CAMPO CLARO',15059);");
            bd.execSQL("insert into dd_parroquia values (753,'VE-1113','SORO',15059);");
            bd.execSQL("insert into dd_parroquia values (754,'VE-1114','SAN ANTONIO DE IRAPA',15059);");
            bd.execSQL("insert into dd_parroquia values (755,'VE-1115','MARABAL',15059);");
            bd.execSQL("insert into dd_parroquia values (756,'VE-1116','CM. SAN ANT DEL GOLFO',15060);");
            bd.execSQL("insert into dd_parroquia values (757,'VE-1117','CUMANACOA',15061);");
            bd.execSQL("insert into dd_parroquia values (758,'VE-1118','ARENAS',15061);");
            bd.execSQL("insert into dd_parroquia values (759,'VE-1119','ARICAGUA',15061);");
            bd.execSQL("insert into dd_parroquia values (760,'VE-1120','COCOLLAR',15061);");
            bd.execSQL("insert into dd_parroquia values (761,'VE-1121','SAN FERNANDO',15061);");
            bd.execSQL("insert into dd_parroquia values (762,'VE-1122','SAN LORENZO',15061);");
            bd.execSQL("insert into dd_parroquia values (763,'VE-1123','CARIACO',15062);");
            bd.execSQL("insert into dd_parroquia values (764,'VE-1124','CATUARO',15062);");
            bd.execSQL("insert into dd_parroquia values (765,'VE-1125','RENDON',15062);");
            bd.execSQL("insert into dd_parroquia values (766,'VE-1126','SANTA CRUZ',15062);");
            bd.execSQL("insert into dd_parroquia values (767,'VE-1127','SANTA MARIA',15062);");
            bd.execSQL("insert into dd_parroquia values (768,'VE-1128','ALTAGRACIA',15063);");
            bd.execSQL("insert into dd_parroquia values (769,'VE-1129','AYACUCHO',15063);");
            bd.execSQL("insert into dd_parroquia values (770,'VE-1130','SANTA INES',15063);");
            bd.execSQL("insert into dd_parroquia values (771,'VE-1131','VALENTIN VALIENTE',15063);");
            bd.execSQL("insert into dd_parroquia values (772,'VE-1132','SAN JUAN',15063);");
            bd.execSQL("insert into dd_parroquia values (773,'VE-1133','GRAN MARISCAL',15063);");
            bd.execSQL("insert into dd_parroquia values (774,'VE-1134','RAUL LEONI',15063);");
            bd.execSQL("insert into dd_parroquia values (775,'VE-1135','GUIRIA',15064);");
            bd.execSQL("insert into dd_parroquia values (776,'VE-1136','CRISTOBAL COLON',15064);");
            bd.execSQL("insert into dd_parroquia values (777,'VE-1137','PUNTA DE PIEDRA',15064);");
            bd.execSQL("insert into dd_parroquia values (778,'VE-1138','BIDEAU',15064);");
            bd.execSQL("insert into dd_parroquia values (779,'VE-1139','MARIÑO',15065);");
            bd.execSQL("insert into dd_parroquia values (780,'VE-1140','ROMULO GALLEGOS',15065);");
            bd.execSQL("insert into dd_parroquia values (781,'VE-1141','TUNAPUY',15066);");
            bd.execSQL("insert into dd_parroquia values (782,'VE-1142','CAMPO ELIAS',15066);");
            bd.execSQL("insert into dd_parroquia values (783,'VE-1143','SAN JOSE DE AREOCUAR',15067);");
            bd.execSQL("insert into dd_parroquia values (784,'VE-1144','TAVERA ACOSTA',15067);");
            bd.execSQL("insert into dd_parroquia values (785,'VE-1145','CM. MARIGUITAR',15068);");
            bd.execSQL("insert into dd_parroquia values (786,'VE-1146','ARAYA',15069);");
            bd.execSQL("insert into dd_parroquia values (787,'VE-1147','MANICUARE',15069);");
            bd.execSQL("insert into dd_parroquia values (788,'VE-1148','CHACOPATA',15069);");
            bd.execSQL("insert into dd_parroquia values (789,'VE-1149','CM. COLON',15070);");
            bd.execSQL("insert into dd_parroquia values (790,'VE-1150','RIVAS BERTI',15070);");
            bd.execSQL("insert into dd_parroquia values (791,'VE-1151','SAN PEDRO DEL RIO',15070);");
            bd.execSQL("insert into dd_parroquia values (792,'VE-1152','CM. SAN ANT DEL TACHIRA',15071);");
            bd.execSQL("insert into dd_parroquia values (793,'VE-1153','PALOTAL',15071);");
            bd.execSQL("insert into dd_parroquia values (794,'VE-1154','JUAN VICENTE GOMEZ',15071);");
            bd.execSQL("insert into dd_parroquia values (795,'VE-1155','ISAIAS MEDINA ANGARIT',15071);");
            bd.execSQL("insert into dd_parroquia values (796,'VE-1156','CM. CAPACHO NUEVO',15072);");
            bd.execSQL("insert into dd_parroquia values (797,'VE-1157','JUAN GERMAN ROSCIO',15072);");
            bd.execSQL("insert into dd_parroquia values (798,'VE-1158','ROMAN CARDENAS',15072);");
            bd.execSQL("insert into dd_parroquia values (799,'VE-1159','CM. TARIBA',15073);");
            bd.execSQL("insert into dd_parroquia values (800,'VE-1160','LA FLORIDA',15073);");
            bd.execSQL("insert into dd_parroquia values (801,'VE-1161','AMENODORO RANGEL LAMU',15073);");
            bd.execSQL("insert into dd_parroquia values (802,'VE-1162','CM. LA GRITA',15074);");
            bd.execSQL("insert into dd_parroquia values (803,'VE-1163','EMILIO C. GUERRERO',15074);");
            bd.execSQL("insert into dd_parroquia values (804,'VE-1164','MONS. MIGUEL A SALAS',15074);");
            bd.execSQL("insert into dd_parroquia values (805,'VE-1165','CM. RUBIO',15075);");
            bd.execSQL("insert into dd_parroquia values (806,'VE-1166','BRAMON',15075);");
            bd.execSQL("insert into dd_parroquia values (807,'VE-1167','LA PETROLEA',15075);");
            bd.execSQL("insert into dd_parroquia values (808,'VE-1168','QUINIMARI',15075);");
            bd.execSQL("insert into dd_parroquia values (809,'VE-1169','CM. LOBATERA',15076);");
            bd.execSQL("insert into dd_parroquia values (810,'VE-1170','CONSTITUCION',15076);");
            bd.execSQL("insert into dd_parroquia values (811,'VE-1171','LA CONCORDIA',15077);");
            bd.execSQL("insert into dd_parroquia values (812,'VE-1172','PEDRO MARIA MORANTES',15077);");
            bd.execSQL("insert into dd_parroquia values (813,'VE-1173','SN JUAN BAUTISTA',15077);");
            bd.execSQL("insert into dd_parroquia values (814,'VE-1174','SAN SEBASTIAN',15077);");
            bd.execSQL("insert into dd_parroquia values (815,'VE-1175','DR. FCO. ROMERO LOBO',15077);");
            bd.execSQL("insert into dd_parroquia values (816,'VE-1176','CM. PREGONERO',15078);");
            bd.execSQL("insert into dd_parroquia values (817,'VE-1177','CARDENAS',15078);");
            bd.execSQL("insert into dd_parroquia values (818,'VE-1178','POTOSI',15078);");
            bd.execSQL("insert into dd_parroquia values (819,'VE-1179','JUAN PABLO PEÑALOZA',15078);");
            // This name has two spaces before "DEL". An exact-match lookup has to include both
            // spaces, and trimming or collapsing whitespace in a query makes it miss this row.
            bd.execSQL("insert into dd_parroquia values (820,'VE-1180','CM. STA. ANA  DEL TACHIRA',15079);");
            bd.execSQL("insert into dd_parroquia values (821,'VE-1181','CM. LA FRIA',15080);");
            bd.execSQL("insert into dd_parroquia values (822,'VE-1182','BOCA DE GRITA',15080);");
            bd.execSQL("insert into dd_parroquia values (823,'VE-1183','JOSE ANTONIO PAEZ',15080);");
            bd.execSQL("insert into dd_parroquia values (824,'VE-1184','CM. PALMIRA',15081);");
            bd.execSQL("insert into dd_parroquia values (825,'VE-1185','CM. MICHELENA',15082);");
            bd.execSQL("insert into dd_parroquia values (826,'VE-1186','CM. ABEJALES',15083);");
            bd.execSQL("insert into dd_parroquia values (827,'VE-1187','SAN JOAQUIN DE NAVAY',15083);");
            bd.execSQL("insert into dd_parroquia values (828,'VE-1188','DORADAS',15083);");
            bd.execSQL("insert into dd_parroquia values (829,'VE-1189','EMETERIO OCHOA',15083);");
            bd.execSQL("insert into dd_parroquia values (830,'VE-1190','CM. COLONCITO',15084);");
            bd.execSQL("insert into dd_parroquia values (831,'VE-1191','LA PALMITA',15084);");
            bd.execSQL("insert into dd_parroquia values (832,'VE-1192','CM. UREÑA',15085);");
            bd.execSQL("insert into dd_parroquia values (833,'VE-1193','NUEVA ARCADIA',15085);");
            bd.execSQL("insert into dd_parroquia values (834,'VE-1194','CM. QUENIQUEA',15086);");
            bd.execSQL("insert into dd_parroquia values (835,'VE-1195','SAN PABLO',15086);");
            bd.execSQL("insert into dd_parroquia values (836,'VE-1196','ELEAZAR LOPEZ CONTRERA',15086);");
            bd.execSQL("insert into dd_parroquia values (837,'VE-1197','CM. CORDERO',15087);");
            bd.execSQL("insert into dd_parroquia values (838,'VE-1198','CM.SAN RAFAEL DEL PINAL',15088);");
            bd.execSQL("insert into dd_parroquia values (839,'VE-1199','SANTO DOMINGO',15088);");
            bd.execSQL("insert into dd_parroquia values (840,'VE-1200','ALBERTO ADRIANI',15088);");
            bd.execSQL("insert into dd_parroquia values (841,'VE-1201','CM. CAPACHO VIEJO',15089);");
            bd.execSQL("insert into dd_parroquia values (842,'VE-1202','CIPRIANO CASTRO',15089);");
            bd.execSQL("insert into dd_parroquia values (843,'VE-1203','MANUEL FELIPE RUGELES',15089);");
            bd.execSQL("insert into dd_parroquia values (844,'VE-1204','CM. LA TENDIDA',15090);");
            bd.execSQL("insert into dd_parroquia values (845,'VE-1205','BOCONO',15090);");
            bd.execSQL("insert into dd_parroquia values (846,'VE-1206','HERNANDEZ',15090);");
            bd.execSQL("insert into dd_parroquia values (847,'VE-1207','CM. SEBORUCO',15091);");
            bd.execSQL("insert into dd_parroquia values (848,'VE-1208','CM. LAS MESAS',15092);");
            bd.execSQL("insert into dd_parroquia values (849,'VE-1209','CM. SAN JOSE DE BOLIVAR',15093);");
            bd.execSQL("insert into dd_parroquia values (850,'VE-1210','CM. EL COBRE',15094);");
            bd.execSQL("insert into dd_parroquia values (851,'VE-1211','CM. DELICIAS',15095);");
            bd.execSQL("insert into dd_parroquia values (852,'VE-1212','CM. SAN SIMON',15096);");
            bd.execSQL("insert into dd_parroquia values (853,'VE-1213','CM. SAN JOSECITO',15097);");
            bd.execSQL("insert into dd_parroquia values (854,'VE-1214','CM. UMUQUENA',15098);");
            bd.execSQL("insert into dd_parroquia values (855,'VE-1215','BETIJOQUE',15099);");
            bd.execSQL("insert into dd_parroquia values (856,'VE-1216','JOSE G HERNANDEZ',15099);");
            bd.execSQL("insert into dd_parroquia values (857,'VE-1217','LA PUEBLITA',15099);");
            bd.execSQL("insert into dd_parroquia values (858,'VE-1218','EL CEDRO',15099);");
            bd.execSQL("insert into dd_parroquia values (859,'VE-1219','BOCONO',15100);");
            bd.execSQL("insert into dd_parroquia values (860,'VE-1220','EL CARMEN',15100);");
            bd.execSQL("insert into dd_parroquia values (861,'VE-1221','MOSQUEY',15100);");
            bd.execSQL("insert into dd_parroquia values (862,'VE-1222','AYACUCHO',15100);");
            bd.execSQL("insert into dd_parroquia values (863,'VE-1223','BURBUSAY',15100);");
            bd.execSQL("insert into dd_parroquia values (864,'VE-1224','GENERAL RIVAS',15100);");
            bd.execSQL("insert into dd_parroquia values (865,'VE-1225','MONSEÑOR JAUREGUI',15100);");
            bd.execSQL("insert into dd_parroquia values (866,'VE-1226','RAFAEL RANGEL',15100);");
            bd.execSQL("insert into dd_parroquia values (867,'VE-1227','SAN JOSE',15100);");
            bd.execSQL("insert into dd_parroquia values (868,'VE-1228','SAN MIGUEL',15100);");
            bd.execSQL("insert into dd_parroquia values (869,'VE-1229','GUARAMACAL',15100);");
            bd.execSQL("insert into dd_parroquia values (870,'VE-1230','LA VEGA DE GUARAMACAL',15100);");
            bd.execSQL("insert into dd_parroquia values (871,'VE-1231','CARACHE',15101);");
            bd.execSQL("insert into dd_parroquia values (872,'VE-1232','LA CONCEPCION',15101);");
            bd.execSQL("insert into dd_parroquia values (873,'VE-1233','CUICAS',15101);");
            bd.execSQL("insert into dd_parroquia values (874,'VE-1234','PANAMERICANA',15101);");
            bd.execSQL("insert into dd_parroquia values (875,'VE-1235','SANTA CRUZ',15101);");
            bd.execSQL("insert into dd_parroquia values (876,'VE-1236','ESCUQUE',15102);");
            bd.execSQL("insert into dd_parroquia values (877,'VE-1237','SABANA LIBRE',15102);");
            bd.execSQL("insert into dd_parroquia values (878,'VE-1238','LA UNION',15102);");
            bd.execSQL("insert into dd_parroquia values (879,'VE-1239','SANTA RITA',15102);");
            bd.execSQL("insert into dd_parroquia values (880,'VE-1240','CRISTOBAL MENDOZA',15103);");
            bd.execSQL("insert into dd_parroquia values (881,'VE-1241','CHIQUINQUIRA',15103);");
            bd.execSQL("insert into dd_parroquia values (882,'VE-1242','MATRIZ',15103);");
            bd.execSQL("insert into dd_parroquia values (883,'VE-1243','MONSEÑOR CARRILLO',15103);");
            bd.execSQL("insert into dd_parroquia values (884,'VE-1244','CRUZ CARRILLO',15103);");
            bd.execSQL("insert into dd_parroquia values (885,'VE-1245','ANDRES LINARES',15103);");
            bd.execSQL("insert into dd_parroquia values (886,'VE-1246','TRES ESQUINAS',15103);");
            bd.execSQL("insert into dd_parroquia values (887,'VE-1247','LA QUEBRADA',15104);");
            bd.execSQL("insert into dd_parroquia values (888,'VE-1248','JAJO',15104);");
            bd.execSQL("insert into dd_parroquia values (889,'VE-1249','LA MESA',15104);");
            bd.execSQL("insert into dd_parroquia values (890,'VE-1250','SANTIAGO',15104);");
            bd.execSQL("insert into dd_parroquia values (891,'VE-1251','CABIMBU',15104);");
            bd.execSQL("insert into dd_parroquia values (892,'VE-1252','TUÑAME',15104);");
            bd.execSQL("insert into dd_parroquia values (893,'VE-1253','MERCEDES DIAZ',15105);");
            bd.execSQL("insert into dd_parroquia values (894,'VE-1254','JUAN IGNACIO MONTILLA',15105);");
            bd.execSQL("insert into dd_parroquia values (895,'VE-1255','LA BEATRIZ',15105);");
            bd.execSQL("insert into dd_parroquia values (896,'VE-1256','MENDOZA',15105);");
            bd.execSQL("insert into dd_parroquia values (897,'VE-1257','LA PUERTA',15105);");
            bd.execSQL("insert into dd_parroquia values (898,'VE-1258','SAN LUIS',15105);");
            bd.execSQL("insert into dd_parroquia values (899,'VE-1259','CHEJENDE',15106);");
            bd.execSQL("insert into dd_parroquia values (900,'VE-1260','CARRILLO',15106);");
            bd.execSQL("insert into dd_parroquia values (901,'VE-1261','CEGARRA',15106);");
            bd.execSQL("insert into dd_parroquia values (902,'VE-1262','BOLIVIA',15106);");
            bd.execSQL("insert into dd_parroquia values (903,'VE-1263','MANUEL SALVADOR ULLOA',15106);");
            bd.execSQL("insert into dd_parroquia values (904,'VE-1264','SAN JOSE',15106);");
            bd.execSQL("insert into dd_parroquia values (905,'VE-1265','ARNOLDO GABALDON',15106);");
            bd.execSQL("insert into dd_parroquia values (906,'VE-1266','EL DIVIDIVE',15107);");
            bd.execSQL("insert into dd_parroquia values (907,'VE-1267','AGUA CALIENTE',15107);");
            bd.execSQL("insert into dd_parroquia values (908,'VE-1268','EL CENIZO',15107);");
            bd.execSQL("insert into dd_parroquia values (909,'VE-1269','AGUA SANTA',15107);");
            bd.execSQL("insert into dd_parroquia values (910,'VE-1270','VALERITA',15107);");
            bd.execSQL("insert into dd_parroquia values (911,'VE-1271','MONTE CARMELO',15108);");
            bd.execSQL("insert into dd_parroquia values (912,'VE-1272','BUENA VISTA',15108);");
            bd.execSQL("insert into dd_parroquia values (913,'VE-1273','STA MARIA DEL HORCON',15108);");
            bd.execSQL("insert into dd_parroquia values (914,'VE-1274','MOTATAN',15109);");
            bd.execSQL("insert into dd_parroquia values (915,'VE-1275','EL BAÑO',15109);");
            bd.execSQL("insert into dd_parroquia values (916,'VE-1276','JALISCO',15109);");
            bd.execSQL("insert into dd_parroquia values (917,'VE-1277','PAMPAN',15110);");
            bd.execSQL("insert into dd_parroquia values (918,'VE-1278','SANTA ANA',15110);");
            bd.execSQL("insert into dd_parroquia values (919,'VE-1279','LA PAZ',15110);");
            bd.execSQL("insert into dd_parroquia values (920,'VE-1280','FLOR DE PATRIA',15110);");
            bd.execSQL("insert into dd_parroquia values (921,'VE-1281','CARVAJAL',15111);");
            bd.execSQL("insert into dd_parroquia values (922,'VE-1282','ANTONIO N BRICEÑO',15111);");
            bd.execSQL("insert into dd_parroquia values (923,'VE-1283','CAMPO ALEGRE',15111);");
            bd.execSQL("insert into dd_parroquia values (924,'VE-1284','JOSE LEONARDO SUAREZ',15111);");
            bd.execSQL("insert into dd_parroquia values (925,'VE-1285','SABANA DE MENDOZA',15112);");
            bd.execSQL("insert into dd_parroquia values (926,'VE-1286','JUNIN',15112);");
            bd.execSQL("insert into dd_parroquia values (927,'VE-1287','VALMORE RODRIGUEZ',15112);");
            bd.execSQL("insert into dd_parroquia values (928,'VE-1288','EL PARAISO',15112);");
            bd.execSQL("insert into dd_parroquia values (929,'VE-1289','SANTA ISABEL',15113);");
            bd.execSQL("insert into dd_parroquia values (930,'VE-1290','ARAGUANEY',15113);");
            bd.execSQL("insert into dd_parroquia values (931,'VE-1291','EL JAGUITO',15113);");
            bd.execSQL("insert into dd_parroquia values (932,'VE-1292','LA ESPERANZA',15113);");
            bd.execSQL("insert into dd_parroquia values (933,'VE-1293','SABANA GRANDE',15114);");
            bd.execSQL("insert into dd_parroquia values (934,'VE-1294','CHEREGUE',15114);");
            bd.execSQL("insert into dd_parroquia values (935,'VE-1295','GRANADOS',15114);");
            bd.execSQL("insert into dd_parroquia values (936,'VE-1296','EL SOCORRO',15115);");
            bd.execSQL("insert into dd_parroquia values (937,'VE-1297','LOS CAPRICHOS',15115);");
            bd.execSQL("insert into dd_parroquia values (938,'VE-1298','ANTONIO JOSE DE SUCRE',15115);");
            bd.execSQL("insert into dd_parroquia values (939,'VE-1299','CAMPO ELIAS',15116);");
            bd.execSQL("insert into dd_parroquia values (940,'VE-1300','ARNOLDO GABALDON',15116);");
            bd.execSQL("insert into dd_parroquia values (941,'VE-1301','SANTA APOLONIA',15117);");
            bd.execSQL("insert into dd_parroquia values (942,'VE-1302','LA CEIBA',15117);");
            bd.execSQL("insert into dd_parroquia values (943,'VE-1303','EL PROGRESO',15117);");
            bd.execSQL("insert into dd_parroquia values (944,'VE-1304','TRES DE FEBRERO',15117);");
            bd.execSQL("insert into dd_parroquia values (945,'VE-1305','PAMPANITO',15118);");
            bd.execSQL("insert into dd_parroquia values (946,'VE-1306','PAMPANITO II',15118);");
            bd.execSQL("insert into dd_parroquia values (947,'VE-1307','LA CONCEPCION',15118);");
            bd.execSQL("insert into dd_parroquia values (948,'VE-1308','CM. AROA',15119);");
            bd.execSQL("insert into dd_parroquia values (949,'VE-1309','CM. CHIVACOA',15120);");
            bd.execSQL("insert into dd_parroquia values (950,'VE-1310','CAMPO ELIAS',15120);");
            bd.execSQL("insert into dd_parroquia values (951,'VE-1311','CM. NIRGUA',15121);");
            bd.execSQL("insert into dd_parroquia values (952,'VE-1312','SALOM',15121);");
            bd.execSQL("insert into dd_parroquia values (953,'VE-1313','TEMERLA',15121);");
            bd.execSQL("insert into dd_parroquia values (954,'VE-1314','CM. SAN FELIPE',15122);");
            bd.execSQL("insert into dd_parroquia values (955,'VE-1315','ALBARICO',15122);");
            bd.execSQL("insert into dd_parroquia values (956,'VE-1316','SAN JAVIER',15122);");
            bd.execSQL("insert into dd_parroquia values (957,'VE-1317','CM. GUAMA',15123);");
            bd.execSQL("insert into dd_parroquia values (958,'VE-1318','CM. URACHICHE',15124);");
            bd.execSQL("insert into dd_parroquia values (959,'VE-1319','CM. YARITAGUA',15125);");
            bd.execSQL("insert into dd_parroquia values (960,'VE-1320','SAN ANDRES',15125);");
            bd.execSQL("insert into dd_parroquia values (961,'VE-1321','CM. SABANA DE PARRA',15126);");
            bd.execSQL("insert into dd_parroquia values (962,'VE-1322','CM. BORAURE',15127);");
            bd.execSQL("insert into dd_parroquia values (963,'VE-1323','CM. COCOROTE',15128);");
            bd.execSQL("insert into dd_parroquia values (964,'VE-1324','CM. INDEPENDENCIA',15129);");
            bd.execSQL("insert into dd_parroquia values (965,'VE-1325','CM. SAN PABLO',15130);");
            bd.execSQL("insert into dd_parroquia values (966,'VE-1326','CM. YUMARE',15131);");
            bd.execSQL("insert into dd_parroquia values (967,'VE-1327','CM. FARRIAR',15132);");
            bd.execSQL("insert into dd_parroquia values (968,'VE-1328','EL GUAYABO',15132);");
            bd.execSQL("insert into dd_parroquia values (969,'VE-1329','GENERAL URDANETA',15133);");
            bd.execSQL("insert into dd_parroquia values (970,'VE-1330','LIBERTADOR',15133);");
            bd.execSQL("insert into dd_parroquia values (971,'VE-1331','MANUEL GUANIPA MATOS',15133);");
            bd.execSQL("insert into dd_parroquia values (972,'VE-1332','MARCELINO BRICEÑO',15133);");
            bd.execSQL("insert into dd_parroquia values (973,'VE-1333','SAN TIMOTEO',15133);");
            bd.execSQL("insert into dd_parroquia values (974,'VE-1334','PUEBLO NUEVO',15133);");
            bd.execSQL("insert into dd_parroquia values (975,'VE-1335','PEDRO LUCAS URRIBARRI',15134);");
            bd.execSQL("insert into dd_parroquia values (976,'VE-1336','SANTA RITA',15134);");
            bd.execSQL("insert into dd_parroquia values (977,'VE-1337','JOSE CENOVIO URRIBARR',15134);");
            bd.execSQL("insert into dd_parroquia values (978,'VE-1338','EL MENE',15134);");
            bd.execSQL("insert into dd_parroquia values (979,'VE-1339','SANTA CRUZ DEL ZULIA',15135);");
            bd.execSQL("insert into dd_parroquia values (980,'VE-1340','URRIBARRI',15135);");
            bd.execSQL("insert into dd_parroquia values (981,'VE-1341','MORALITO',15135);");
            bd.execSQL("insert into dd_parroquia values (982,'VE-1342','SAN CARLOS DEL ZULIA',15135);");
            bd.execSQL("insert into dd_parroquia values (983,'VE-1343','SANTA BARBARA',15135);");
            bd.execSQL("insert into dd_parroquia values (984,'VE-1344','LUIS DE VICENTE',15136);");
            bd.execSQL("insert into dd_parroquia values (985,'VE-1345','RICAURTE',15136);");
            bd.execSQL("insert into dd_parroquia values (986,'VE-1346','MONS.MARCOS SERGIO G',15136);");
            bd.execSQL("insert into dd_parroquia values (987,'VE-1347','SAN RAFAEL',15136);");
            bd.execSQL("insert into dd_parroquia values (988,'VE-1348','LAS PARCELAS',15136);");
            bd.execSQL("insert into dd_parroquia values (989,'VE-1349','TAMARE',15136);");
            bd.execSQL("insert into dd_parroquia values (990,'VE-1350','LA SIERRITA',15136);");
            bd.execSQL("insert into dd_parroquia values (991,'VE-1351','BOLIVAR',15137);");
            bd.execSQL("insert into dd_parroquia values (992,'VE-1352','COQUIVACOA',15137);");
            // The 15137 run is the longest group in the list: 18 rows, ids 991 to 1008, codes
            // VE-1351 to VE-1368.
            bd.execSQL("insert into dd_parroquia values (993,'VE-1353','CRISTO DE ARANZA',15137);");
            bd.execSQL("insert into dd_parroquia values (994,'VE-1354','CHIQUINQUIRA',15137);");
            bd.execSQL("insert into dd_parroquia values (995,'VE-1355','SANTA LUCIA',15137);");
            bd.execSQL("insert into dd_parroquia values (996,'VE-1356','OLEGARIO VILLALOBOS',15137);");
            bd.execSQL("insert into dd_parroquia values (997,'VE-1357','JUANA DE AVILA',15137);");
            bd.execSQL("insert into dd_parroquia values (998,'VE-1358','CARACCIOLO PARRA PEREZ',15137);");
            bd.execSQL("insert into dd_parroquia values (999,'VE-1359','IDELFONZO VASQUEZ',15137);");
            // The first value reaches four digits here. It is an unquoted integer literal, so
            // ordering on that column stays numeric, unlike the 'VE-' code, which already passed
            // four digits at id 640.
            bd.execSQL("insert into dd_parroquia values (1000,'VE-1360','CACIQUE MARA',15137);");
            bd.execSQL("insert into dd_parroquia values (1001,'VE-1361','CECILIO ACOSTA',15137);");
            bd.execSQL("insert into dd_parroquia values (1002,'VE-1362','RAUL LEONI',15137);");
            bd.execSQL("insert into dd_parroquia values (1003,'VE-1363','FRANCISCO EUGENIO B',15137);");
            bd.execSQL("insert into dd_parroquia values (1004,'VE-1364','MANUEL DAGNINO',15137);");
            bd.execSQL("insert into dd_parroquia values (1005,'VE-1365','LUIS HURTADO HIGUERA',15137);");
            bd.execSQL("insert into dd_parroquia values (1006,'VE-1366','VENANCIO PULGAR',15137);");
            bd.execSQL("insert into dd_parroquia values (1007,'VE-1367','ANTONIO BORJAS ROMERO',15137);");
            bd.execSQL("insert into dd_parroquia values (1008,'VE-1368','SAN ISIDRO',15137);");
            bd.execSQL("insert into dd_parroquia values (1009,'VE-1369','FARIA',15138);");
            bd.execSQL("insert into dd_parroquia values (1010,'VE-1370','SAN ANTONIO',15138);");
            bd.execSQL("insert into dd_parroquia values (1011,'VE-1371','ANA MARIA CAMPOS',15138);");
            bd.execSQL("insert into dd_parroquia values (1012,'VE-1372','SAN JOSE',15138);");
            bd.execSQL("insert into dd_parroquia values (1013,'VE-1373','ALTAGRACIA',15138);");
            bd.execSQL("insert into dd_parroquia values (1014,'VE-1374','GOAJIRA',15139);");
            bd.execSQL("insert into dd_parroquia values (1015,'VE-1375','ELIAS SANCHEZ RUBIO',15139);");
            bd.execSQL("insert into dd_parroquia values (1016,'VE-1376','SINAMAICA',15139);");
            bd.execSQL("insert into dd_parroquia values (1017,'VE-1377','ALTA GUAJIRA',15139);");
            bd.execSQL("insert into dd_parroquia values (1018,'VE-1378','SAN JOSE DE PERIJA',15140);");
            bd.execSQL("insert into dd_parroquia values (1019,'VE-1379','BARTOLOME DE LAS CASAS',15140);");
            bd.execSQL("insert into dd_parroquia values (1020,'VE-1380','LIBERTAD',15140);");
            bd.execSQL("insert into dd_parroquia values (1021,'VE-1381','RIO NEGRO',15140);");
            bd.execSQL("insert into dd_parroquia values (1022,'VE-1382','GIBRALTAR',15141);");
            bd.execSQL("insert into dd_parroquia values (1023,'VE-1383','HERAS',15141);");
            bd.execSQL("insert into dd_parroquia values (1024,'VE-1384','M.ARTURO CELESTINO A',15141);");
            bd.execSQL("insert into dd_parroquia values (1025,'VE-1385','ROMULO GALLEGOS',15141);");
            bd.execSQL("insert into dd_parroquia values (1026,'VE-1386','BOBURES',15141);");
            bd.execSQL("insert into dd_parroquia values (1027,'VE-1387','EL BATEY',15141);");
            // Only a single quote ends a string literal in SQL, so the parentheses here need no
            // escaping. A name that contains an apostrophe must have it doubled (''), or the
            // statement fails and stops the rest of the load.
            bd.execSQL("insert into dd_parroquia values (1028,'VE-1388','ANDRES BELLO (KM 48)',15142);");
            bd.execSQL("insert into dd_parroquia values (1029,'VE-1389','POTRERITOS',15142);");
            bd.execSQL("insert into dd_parroquia values (1030,'VE-1390','EL CARMELO',15142);");
            bd.execSQL("insert into dd_parroquia values (1031,'VE-1391','CHIQUINQUIRA',15142);");
            bd.execSQL("insert into dd_parroquia values (1032,'VE-1392','CONCEPCION',15142);");
            bd.execSQL("insert into dd_parroquia values (1033,'VE-1393','ELEAZAR LOPEZ C',15143);");
            bd.execSQL("insert into dd_parroquia values (1034,'VE-1394','ALONSO DE OJEDA',15143);");
            bd.execSQL("insert into dd_parroquia values (1035,'VE-1395','VENEZUELA',15143);");
            bd.execSQL("insert into dd_parroquia values (1036,'VE-1396','CAMPO LARA',15143);");
            bd.execSQL("insert into dd_parroquia values (1037,'VE-1397','LIBERTAD',15143);");
            bd.execSQL("insert into dd_parroquia values (1038,'VE-1398','UDON PEREZ',15144);");
            bd.execSQL("insert into dd_parroquia values (1039,'VE-1399','ENCONTRADOS',15144);");
            bd.execSQL("insert into dd_parroquia values (1040,'VE-1400','DONALDO GARCIA',15145);");
            bd.execSQL("insert into dd_parroquia values (1041,'VE-1401','SIXTO ZAMBRANO',15145);");
            bd.execSQL("insert into dd_parroquia values (1042,'VE-1402','EL ROSARIO',15145);");
            bd.execSQL("insert into dd_parroquia values (1043,'VE-1403','AMBROSIO',15146);");
            bd.execSQL("insert into dd_parroquia values (1044,'VE-1404','GERMAN RIOS LINARES',15146);");
            bd.execSQL("insert into dd_parroquia values (1045,'VE-1405','JORGE HERNANDEZ',15146);");
            bd.execSQL("insert into dd_parroquia values (1046,'VE-1406','LA ROSA',15146);");
            bd.execSQL("insert into dd_parroquia values (1047,'VE-1407','PUNTA GORDA',15146);");
            bd.execSQL("insert into dd_parroquia values (1048,'VE-1408','CARMEN HERRERA',15146);");
            bd.execSQL("insert into dd_parroquia values (1049,'VE-1409','SAN BENITO',15146);");
            bd.execSQL("insert into dd_parroquia values (1050,'VE-1410','ROMULO BETANCOURT',15146);");
            bd.execSQL("insert into dd_parroquia values (1051,'VE-1411','ARISTIDES CALVANI',15146);");
            bd.execSQL("insert into dd_parroquia values (1052,'VE-1412','RAUL CUENCA',15147);");
            bd.execSQL("insert into dd_parroquia values (1053,'VE-1413','LA VICTORIA',15147);");
            bd.execSQL("insert into dd_parroquia values (1054,'VE-1414','RAFAEL URDANETA',15147);");
            bd.execSQL("insert into dd_parroquia values (1055,'VE-1415','JOSE RAMON YEPEZ',15148);");
            bd.execSQL("insert into dd_parroquia values (1056,'VE-1416','LA CONCEPCION',15148);");
            bd.execSQL("insert into dd_parroquia values (1057,'VE-1417','SAN JOSE',15148);");
            bd.execSQL("insert into dd_parroquia values (1058,'VE-1418','MARIANO PARRA LEON',15148);");
            bd.execSQL("insert into dd_parroquia values (1059,'VE-1419','MONAGAS',15149);");
            bd.execSQL("insert into dd_parroquia values (1060,'VE-1420','ISLA DE TOAS',15149);");
            bd.execSQL("insert into dd_parroquia values (1061,'VE-1421','MARCIAL HERNANDEZ',15150);");
            bd.execSQL("insert into dd_parroquia values (1062,'VE-1422','FRANCISCO OCHOA',15150);");
            bd.execSQL("insert into dd_parroquia values (1063,'VE-1423','SAN FRANCISCO',15150);");
            bd.execSQL("insert into dd_parroquia values (1064,'VE-1424','EL BAJO',15150);");
            bd.execSQL("insert into dd_parroquia values (1065,'VE-1425','DOMITILA FLORES',15150);");
            bd.execSQL("insert into dd_parroquia values (1066,'VE-1426','LOS CORTIJOS',15150);");
            bd.execSQL("insert into dd_parroquia values (1067,'VE-1427','BARI',15151);");
            bd.execSQL("insert into dd_parroquia values (1068,'VE-1428','JESUS M SEMPRUN',15151);");
            bd.execSQL("insert into dd_parroquia values (1069,'VE-1429','SIMON RODRIGUEZ',15152);");
            bd.execSQL("insert into dd_parroquia values (1070,'VE-1430','CARLOS QUEVEDO',15152);");
            bd.execSQL("insert into dd_parroquia values (1071,'VE-1431','FRANCISCO J PULGAR',15152);");
            bd.execSQL("insert into dd_parroquia values (1072,'VE-1432','RAFAEL MARIA BARALT',15153);");
            bd.execSQL("insert into dd_parroquia values (1073,'VE-1433','MANUEL MANRIQUE',15153);");
            bd.execSQL("insert into dd_parroquia values (1074,'VE-1434','RAFAEL URDANETA',15153);");
            bd.execSQL("insert into dd_parroquia values (1075,'VE-1435','FERNANDO GIRON TOVAR',15154);");
            bd.execSQL("insert into dd_parroquia values (1076,'VE-1436','LUIS ALBERTO GOMEZ',15154);");
            bd.execSQL("insert into dd_parroquia values (1077,'VE-1437','PARHUEÑA',15154);");
            bd.execSQL("insert into dd_parroquia values (1078,'VE-1438','PLATANILLAL',15154);");
            bd.execSQL("insert into dd_parroquia values (1079,'VE-1439','CM. SAN FERNANDO DE ATABA',15155);");
            bd.execSQL("insert into dd_parroquia values (1080,'VE-1440','UCATA',15155);");
            bd.execSQL("insert into dd_parroquia values (1081,'VE-1441','YAPACANA',15155);");
            bd.execSQL("insert into dd_parroquia values (1082,'VE-1442','CANAME',15155);");
            bd.execSQL("insert into dd_parroquia values (1083,'VE-1443','CM. MAROA',15156);");
            bd.execSQL("insert into dd_parroquia values (1084,'VE-1444','VICTORINO',15156);");
            bd.execSQL("insert into dd_parroquia values (1085,'VE-1445','COMUNIDAD',15156);");
            bd.execSQL("insert into dd_parroquia values (1086,'VE-1446','CM. SAN CARLOS DE RIO NEG',15157);");
            bd.execSQL("insert into dd_parroquia values (1087,'VE-1447','SOLANO',15157);");
            bd.execSQL("insert into dd_parroquia values (1088,'VE-1448','COCUY',15157);");
            bd.execSQL("insert into dd_parroquia values (1089,'VE-1449','CM. ISLA DE RATON',15158);");
            bd.execSQL("insert into dd_parroquia values (1090,'VE-1450','SAMARIAPO',15158);");
            bd.execSQL("insert into dd_parroquia values (1091,'VE-1451','SIPAPO',15158);");
            bd.execSQL("insert into dd_parroquia values (1092,'VE-1452','MUNDUAPO',15158);");
            bd.execSQL("insert into dd_parroquia values (1093,'VE-1453','GUAYAPO',15158);");
            bd.execSQL("insert into dd_parroquia values (1094,'VE-1454','CM. SAN JUAN DE MANAPIARE',15159);");
            bd.execSQL("insert into dd_parroquia values (1095,'VE-1455','ALTO VENTUARI',15159);");
            bd.execSQL("insert into dd_parroquia values (1096,'VE-1456','MEDIO VENTUARI',15159);");
            bd.execSQL("insert into dd_parroquia values (1097,'VE-1457','BAJO VENTUARI',15159);");
            bd.execSQL("insert into dd_parroquia values (1098,'VE-1458','CM. LA ESMERALDA',15160);");
            bd.execSQL("insert into dd_parroquia values (1099,'VE-1459','HUACHAMACARE',15160);");
            bd.execSQL("insert into dd_parroquia values (1100,'VE-1460','MARAWAKA',15160);");
            bd.execSQL("insert into dd_parroquia values (1101,'VE-1461','MAVACA',15160);");
            bd.execSQL("insert into dd_parroquia values (1102,'VE-1462','SIERRA PARIMA',15160);");
            bd.execSQL("insert into dd_parroquia values (1103,'VE-1463','SAN JOSE',15161);");
            bd.execSQL("insert into dd_parroquia values (1104,'VE-1464','VIRGEN DEL VALLE',15161);");
            bd.execSQL("insert into dd_parroquia values (1105,'VE-1465','SAN RAFAEL',15161);");
            bd.execSQL("insert into dd_parroquia values (1106,'VE-1466','JOSE VIDAL MARCANO',15161);");
            bd.execSQL("insert into dd_parroquia values (1107,'VE-1467','LEONARDO RUIZ PINEDA',15161);");
            bd.execSQL("insert into dd_parroquia values (1108,'VE-1468','MONS. ARGIMIRO GARCIA',15161);");
            bd.execSQL("insert into dd_parroquia values (1109,'VE-1469','MCL.ANTONIO J DE SUCRE',15161);");
            bd.execSQL("insert into dd_parroquia values (1110,'VE-1470','JUAN MILLAN',15161);");
            bd.execSQL("insert into dd_parroquia values (1111,'VE-1471','PEDERNALES',15162);");
            bd.execSQL("insert into dd_parroquia values (1112,'VE-1472','LUIS B PRIETO FIGUERO',15162);");
            bd.execSQL("insert into dd_parroquia values (1113,'VE-1473','CURIAPO',15163);");
            bd.execSQL("insert into dd_parroquia values (1114,'VE-1474','SANTOS DE ABELGAS',15163);");
            bd.execSQL("insert into dd_parroquia values (1115,'VE-1475','MANUEL RENAUD',15163);");
            bd.execSQL("insert into dd_parroquia values (1116,'VE-1476','PADRE BARRAL',15163);");
            bd.execSQL("insert into dd_parroquia values (1117,'VE-1477','ANICETO LUGO',15163);");
            bd.execSQL("insert into dd_parroquia values (1118,'VE-1478','ALMIRANTE LUIS BRION',15163);");
            bd.execSQL("insert into dd_parroquia values (1119,'VE-1479','IMATACA',15164);");
            bd.execSQL("insert into dd_parroquia values (1120,'VE-1480','ROMULO GALLEGOS',15164);");
            bd.execSQL("insert into dd_parroquia values (1121,'VE-1481','JUAN BAUTISTA ARISMEN',15164);");
            bd.execSQL("insert into dd_parroquia values (1122,'VE-1482','MANUEL PIAR',15164);");
            bd.execSQL("insert into dd_parroquia values (1123,'VE-1483','5 DE JULIO',15164);");
            // This is the last run: 15165 covers ids 1124 to 1134, 11 rows.
            bd.execSQL("insert into dd_parroquia values (1124,'VE-1484','CARABALLEDA',15165);");
            bd.execSQL("insert into dd_parroquia values (1125,'VE-1485','CARAYACA',15165);");
            bd.execSQL("insert into dd_parroquia values (1126,'VE-1486','CARUAO',15165);");
            bd.execSQL("insert into dd_parroquia values (1127,'VE-1487','CATIA LA MAR',15165);");
            bd.execSQL("insert into dd_parroquia values (1128,'VE-1488','LA GUAIRA',15165);");
            bd.execSQL("insert into dd_parroquia values (1129,'VE-1489','MACUTO',15165);");
            bd.execSQL("insert into dd_parroquia values (1130,'VE-1490','MAIQUETIA',15165);");
            bd.execSQL("insert into dd_parroquia values (1131,'VE-1491','NAIGUATA',15165);");
            bd.execSQL("insert into dd_parroquia values (1132,'VE-1492','EL JUNKO',15165);");
            bd.execSQL("insert into dd_parroquia values (1133,'VE-1493','PQ RAUL LEONI',15165);");
            // Last insert. After a full, successful run the table holds 1134 rows from this
            // method, with first values 1 to 1134 and codes VE-361 to VE-1494. A count other than
            // 1134 means the load stopped partway or ran more than once.
            bd.execSQL("insert into dd_parroquia values (1134,'VE-1494','PQ CARLOS SOUBLETTE',15165);");
        }

    // Municipios de México: la capital de cada estado (id, codigo, nombre, provincia).
    // El codigo es 'MX-' y la clave del municipio (estado y municipio) sin ceros a la izquierda.
    public void rellenarTablaMunicipioMX(SQLiteDatabase db){
        db.execSQL("insert into dd_municipio values (15166,'MX-1001','Aguascalientes',77);");
        db.execSQL("insert into dd_municipio values (15167,'MX-2002','Mexicali',78);");
        db.execSQL("insert into dd_municipio values (15168,'MX-3003','La Paz',79);");
        db.execSQL("insert into dd_municipio values (15169,'MX-4002','Campeche',80);");
        db.execSQL("insert into dd_municipio values (15170,'MX-5030','Saltillo',81);");
        db.execSQL("insert into dd_municipio values (15171,'MX-6002','Colima',82);");
        db.execSQL("insert into dd_municipio values (15172,'MX-7101','Tuxtla Gutiérrez',83);");
        db.execSQL("insert into dd_municipio values (15173,'MX-8019','Chihuahua',84);");
        db.execSQL("insert into dd_municipio values (15174,'MX-9015','Cuauhtémoc',85);");
        db.execSQL("insert into dd_municipio values (15175,'MX-10005','Durango',86);");
        db.execSQL("insert into dd_municipio values (15176,'MX-11015','Guanajuato',87);");
        db.execSQL("insert into dd_municipio values (15177,'MX-12029','Chilpancingo de los Bravo',88);");
        db.execSQL("insert into dd_municipio values (15178,'MX-13048','Pachuca de Soto',89);");
        db.execSQL("insert into dd_municipio values (15179,'MX-14039','Guadalajara',90);");
        db.execSQL("insert into dd_municipio values (15180,'MX-15106','Toluca',91);");
        db.execSQL("insert into dd_municipio values (15181,'MX-16053','Morelia',92);");
        db.execSQL("insert into dd_municipio values (15182,'MX-17007','Cuernavaca',93);");
        db.execSQL("insert into dd_municipio values (15183,'MX-18017','Tepic',94);");
        db.execSQL("insert into dd_municipio values (15184,'MX-19039','Monterrey',95);");
        db.execSQL("insert into dd_municipio values (15185,'MX-20067','Oaxaca de Juárez',96);");
        db.execSQL("insert into dd_municipio values (15186,'MX-21114','Puebla',97);");
        db.execSQL("insert into dd_municipio values (15187,'MX-22014','Querétaro',98);");
        db.execSQL("insert into dd_municipio values (15188,'MX-23004','Othón P. Blanco',99);");
        db.execSQL("insert into dd_municipio values (15189,'MX-24028','San Luis Potosí',100);");
        db.execSQL("insert into dd_municipio values (15190,'MX-25006','Culiacán',101);");
        db.execSQL("insert into dd_municipio values (15191,'MX-26030','Hermosillo',102);");
        db.execSQL("insert into dd_municipio values (15192,'MX-27004','Centro',103);");
        db.execSQL("insert into dd_municipio values (15193,'MX-28041','Victoria',104);");
        db.execSQL("insert into dd_municipio values (15194,'MX-29033','Tlaxcala',105);");
        db.execSQL("insert into dd_municipio values (15195,'MX-30087','Xalapa',106);");
        db.execSQL("insert into dd_municipio values (15196,'MX-31050','Mérida',107);");
        db.execSQL("insert into dd_municipio values (15197,'MX-32056','Zacatecas',108);");
    }

/**
 * The fill method takes the SQLiteDatabase as a parameter rather than opening one itself, so every
 * row is written through whatever handle, and whatever transaction, the caller already holds.
 */

    // Fills the municipality table with Colombian municipality rows.
    public void rellenarTablaMunicipioCO(SQLiteDatabase db){

        // Each insert gives four values with no column list, so they bind to the table's columns
        // in declared order: a numeric id, a 'CO-' code, a name and a trailing integer. Adding,
        // removing or reordering a column in dd_municipio breaks every statement here. If db is
        // null, the first execSQL throws a NullPointerException and nothing is inserted. If a
        // statement fails, for example because a fixed id already exists under a unique or key
        // constraint, execSQL throws an SQLException and the remaining rows are skipped. This
        // method opens no transaction of its own, so the rows before the failure are kept or
        // rolled back depending on the caller's transaction. Running the method twice on an
        // already filled table with such a constraint fails at this first row. This row is also
        // out of alphabetical order: it comes before the 'A' names, and its id is the lowest one,
        // 17658.
        db.execSQL("insert into dd_municipio values (17658,'CO-13222','Clemencia',113);");
        // The numeric part of the code is not zero-padded, so codes vary in length. 'CO-5002' has
        // four digits and 'CO-50006' on the row after next has five. Anything that parses or
        // compares codes must not assume a fixed width.
        db.execSQL("insert into dd_municipio values (17659,'CO-5002','Abejorral',110);");
        // Accented letters such as 'í' are written directly in the Java source. The file has to be
        // compiled with the same encoding it is saved in, or these names reach SQLite garbled. At
        // runtime the Java string is passed to SQLite as text, with no further conversion in this
        // method.
        db.execSQL("insert into dd_municipio values (17660,'CO-5004','Abriaquí',110);");
        // Codes compared as text do not follow numeric order. 'CO-50006' sorts before 'CO-5002'
        // because at the first difference '0' is less than '2', even though 5002 is smaller than
        // 50006. An ORDER BY on this column needs a numeric cast of the part after 'CO-' to get
        // numeric order.
        db.execSQL("insert into dd_municipio values (17661,'CO-50006','Acacías',128);");
        db.execSQL("insert into dd_municipio values (17662,'CO-27006','Acandí',120);");
        db.execSQL("insert into dd_municipio values (17663,'CO-41006','Acevedo',125);");
        // This row and the next share both code and name and differ only in the last value, 58
        // versus 113. The same pairing appears throughout the list with the values 58/113,
        // 18/122, 69/136 and 74/109; the first of each pair, under a province of another country,
        // is removed at the end of this method.
        db.execSQL("insert into dd_municipio values (17664,'CO-13006','Achí',58);");
        db.execSQL("insert into dd_municipio values (17665,'CO-13006','Achí',113);");
        // The ids are not dense. After each pair that shares a code, one id is skipped: 17664 and
        // 17665 are followed by 17667, so 17666 is not inserted here. An id must not be worked out
        // from a row's position in this list.
        db.execSQL("insert into dd_municipio values (17667,'CO-41013','Agrado',125);");
        db.execSQL("insert into dd_municipio values (17668,'CO-25001','Agua de Dios',121);");
        db.execSQL("insert into dd_municipio values (17669,'CO-20011','Aguachica',119);");
        db.execSQL("insert into dd_municipio values (17670,'CO-68013','Aguada',135);");
        db.execSQL("insert into dd_municipio values (17671,'CO-17013','Aguadas',115);");
        db.execSQL("insert into dd_municipio values (17672,'CO-85010','Aguazul',117);");
        db.execSQL("insert into dd_municipio values (17673,'CO-20013','Agustín Codazzi',119);");
        db.execSQL("insert into dd_municipio values (17674,'CO-41016','Aipe',125);");
        // 'Albania' appears three times with three different codes and last values, on this row
        // and the next two. A name does not identify a single row, so a lookup by name alone can
        // return several rows.
        db.execSQL("insert into dd_municipio values (17675,'CO-18029','Albania',116);");
        db.execSQL("insert into dd_municipio values (17676,'CO-44035','Albania',126);");
        db.execSQL("insert into dd_municipio values (17677,'CO-68020','Albania',135);");
        db.execSQL("insert into dd_municipio values (17678,'CO-25019','Albán',121);");
        // The parenthesised part is stored as part of the name. An equality test against 'Albán'
        // matches the row two lines above but not this one.
        db.execSQL("insert into dd_municipio values (17679,'CO-52019','Albán (San José)',129);");
        db.execSQL("insert into dd_municipio values (17680,'CO-76020','Alcalá',138);");
        db.execSQL("insert into dd_municipio values (17681,'CO-52022','Aldana',129);");
        db.execSQL("insert into dd_municipio values (17682,'CO-5021','Alejandria',110);");
        db.execSQL("insert into dd_municipio values (17683,'CO-47030','Algarrobo',127);");
        db.execSQL("insert into dd_municipio values (17684,'CO-41020','Algeciras',125);");
        db.execSQL("insert into dd_municipio values (17685,'CO-19022','Almaguer',118);");
        db.execSQL("insert into dd_municipio values (17686,'CO-15022','Almeida',114);");
        db.execSQL("insert into dd_municipio values (17687,'CO-73024','Alpujarra',137);");
        db.execSQL("insert into dd_municipio values (17688,'CO-41026','Altamira',125);");
        // Names here contain no single quote, so every literal ends at its closing quote. A name
        // added with an apostrophe must have it doubled inside the literal ('') or the statement
        // will not parse.
        db.execSQL("insert into dd_municipio values (17689,'CO-27025','Alto Baudó (Pie de Pato)',120);");
        db.execSQL("insert into dd_municipio values (17690,'CO-13030','Altos del Rosario',58);");
        db.execSQL("insert into dd_municipio values (17691,'CO-13030','Altos del Rosario',113);");
        db.execSQL("insert into dd_municipio values (17693,'CO-73026','Alvarado',137);");
        db.execSQL("insert into dd_municipio values (17694,'CO-5030','Amagá',110);");
        db.execSQL("insert into dd_municipio values (17695,'CO-5031','Amalfi',110);");
        db.execSQL("insert into dd_municipio values (17696,'CO-73030','Ambalema',137);");
        db.execSQL("insert into dd_municipio values (17697,'CO-25035','Anapoima',121);");
        db.execSQL("insert into dd_municipio values (17698,'CO-52036','Ancuya',129);");
        db.execSQL("insert into dd_municipio values (17699,'CO-76036','Andalucía',138);");
        db.execSQL("insert into dd_municipio values (17700,'CO-5034','Andes',110);");
        db.execSQL("insert into dd_municipio values (17701,'CO-5036','Angelópolis',110);");
        db.execSQL("insert into dd_municipio values (17702,'CO-5038','Angostura',110);");
        db.execSQL("insert into dd_municipio values (17703,'CO-25040','Anolaima',121);");
        db.execSQL("insert into dd_municipio values (17704,'CO-5040','Anorí',110);");
        db.execSQL("insert into dd_municipio values (17705,'CO-17042','Anserma',115);");
        db.execSQL("insert into dd_municipio values (17706,'CO-76041','Ansermanuevo',138);");
        db.execSQL("insert into dd_municipio values (17707,'CO-73043','Anzoátegui',137);");
        db.execSQL("insert into dd_municipio values (17708,'CO-5044','Anzá',110);");
        db.execSQL("insert into dd_municipio values (17709,'CO-5045','Apartadó',110);");
        db.execSQL("insert into dd_municipio values (17710,'CO-25599','Apulo',121);");
        db.execSQL("insert into dd_municipio values (17711,'CO-66045','Apía',133);");
        db.execSQL("insert into dd_municipio values (17712,'CO-15047','Aquitania',114);");
        db.execSQL("insert into dd_municipio values (17713,'CO-47053','Aracataca',127);");
        db.execSQL("insert into dd_municipio values (17714,'CO-17050','Aranzazu',115);");
        db.execSQL("insert into dd_municipio values (17715,'CO-68051','Aratoca',135);");
        db.execSQL("insert into dd_municipio values (17716,'CO-81001','Arauca',111);");
        db.execSQL("insert into dd_municipio values (17717,'CO-81065','Arauquita',111);");
        db.execSQL("insert into dd_municipio values (17718,'CO-25053','Arbeláez',121);");
        db.execSQL("insert into dd_municipio values (17719,'CO-52051','Arboleda (Berruecos)',129);");
        db.execSQL("insert into dd_municipio values (17720,'CO-54051','Arboledas',130);");
        db.execSQL("insert into dd_municipio values (17721,'CO-5051','Arboletes',110);");
        db.execSQL("insert into dd_municipio values (17722,'CO-15051','Arcabuco',114);");
        db.execSQL("insert into dd_municipio values (17723,'CO-13042','Arenal',58);");
        db.execSQL("insert into dd_municipio values (17724,'CO-13042','Arenal',113);");
        db.execSQL("insert into dd_municipio values (17726,'CO-5055','Argelia',110);");
        db.execSQL("insert into dd_municipio values (17727,'CO-19050','Argelia',118);");
        db.execSQL("insert into dd_municipio values (17728,'CO-76054','Argelia',138);");
        db.execSQL("insert into dd_municipio values (17729,'CO-47058','Ariguaní (El Difícil)',127);");
        db.execSQL("insert into dd_municipio values (17730,'CO-13052','Arjona',58);");
        db.execSQL("insert into dd_municipio values (17731,'CO-13052','Arjona',113);");
        db.execSQL("insert into dd_municipio values (17733,'CO-5059','Armenia',110);");
        db.execSQL("insert into dd_municipio values (17734,'CO-63001','Armenia',132);");
        db.execSQL("insert into dd_municipio values (17735,'CO-73055','Armero (Guayabal)',137);");
        db.execSQL("insert into dd_municipio values (17736,'CO-13062','Arroyohondo',58);");
        db.execSQL("insert into dd_municipio values (17737,'CO-13062','Arroyohondo',113);");
        db.execSQL("insert into dd_municipio values (17739,'CO-20032','Astrea',119);");
        db.execSQL("insert into dd_municipio values (17740,'CO-73067','Ataco',137);");
        db.execSQL("insert into dd_municipio values (17741,'CO-27050','Atrato (Yuto)',120);");
        // The same shared-code pairing again, this time with the last values 18 and 122. Id 17744
        // is skipped after the pair, following the rule noted above.
        db.execSQL("insert into dd_municipio values (17742,'CO-23068','Ayapel',18);");
        db.execSQL("insert into dd_municipio values (17743,'CO-23068','Ayapel',122);");
        db.execSQL("insert into dd_municipio values (17745,'CO-27073','Bagadó',120);");
        db.execSQL("insert into dd_municipio values (17746,'CO-27075','Bahía Solano (Mútis)',120);");
        db.execSQL("insert into dd_municipio values (17747,'CO-27077','Bajo Baudó (Pizarro)',120);");
        db.execSQL("insert into dd_municipio values (17748,'CO-19075','Balboa',118);");
        db.execSQL("insert into dd_municipio values (17749,'CO-66075','Balboa',133);");
        db.execSQL("insert into dd_municipio values (17750,'CO-8078','Baranoa',112);");
        db.execSQL("insert into dd_municipio values (17751,'CO-41078','Baraya',125);");
        db.execSQL("insert into dd_municipio values (17752,'CO-52079','Barbacoas',129);");
        db.execSQL("insert into dd_municipio values (17753,'CO-5079','Barbosa',110);");
        db.execSQL("insert into dd_municipio values (17754,'CO-68077','Barbosa',135);");
        db.execSQL("insert into dd_municipio values (17755,'CO-68079','Barichara',135);");
        db.execSQL("insert into dd_municipio values (17756,'CO-50110','Barranca de Upía',128);");
        db.execSQL("insert into dd_municipio values (17757,'CO-68081','Barrancabermeja',135);");
        db.execSQL("insert into dd_municipio values (17758,'CO-44078','Barrancas',126);");
        db.execSQL("insert into dd_municipio values (17759,'CO-13074','Barranco de Loba',58);");
        db.execSQL("insert into dd_municipio values (17760,'CO-13074','Barranco de Loba',113);");
        // The trailing semicolon inside each string does no harm. One execSQL call runs one
        // statement, so rows cannot be batched by joining several insert statements into one
        // string. Each row keeps its own call.
        db.execSQL("insert into dd_municipio values (17762,'CO-8001','Barranquilla',112);");
        db.execSQL("insert into dd_municipio values (17763,'CO-20045','Becerríl',119);");
        db.execSQL("insert into dd_municipio values (17764,'CO-17088','Belalcázar',115);");
        db.execSQL("insert into dd_municipio values (17765,'CO-5088','Bello',110);");
        db.execSQL("insert into dd_municipio values (17766,'CO-5086','Belmira',110);");
        db.execSQL("insert into dd_municipio values (17767,'CO-25086','Beltrán',121);");
        db.execSQL("insert into dd_municipio values (17768,'CO-15087','Belén',114);");
        db.execSQL("insert into dd_municipio values (17769,'CO-52083','Belén',129);");
        db.execSQL("insert into dd_municipio values (17770,'CO-27086','Belén de Bajirá',120);");
        db.execSQL("insert into dd_municipio values (17771,'CO-66088','Belén de Umbría',133);");
        db.execSQL("insert into dd_municipio values (17772,'CO-18094','Belén de los Andaquíes',116);");
        db.execSQL("insert into dd_municipio values (17773,'CO-15090','Berbeo',114);");
        db.execSQL("insert into dd_municipio values (17774,'CO-5091','Betania',110);");
        db.execSQL("insert into dd_municipio values (17775,'CO-15092','Beteitiva',114);");
        db.execSQL("insert into dd_municipio values (17776,'CO-5093','Betulia',110);");
        db.execSQL("insert into dd_municipio values (17777,'CO-68092','Betulia',135);");
        db.execSQL("insert into dd_municipio values (17778,'CO-25095','Bituima',121);");
        db.execSQL("insert into dd_municipio values (17779,'CO-15097','Boavita',114);");
        db.execSQL("insert into dd_municipio values (17780,'CO-54099','Bochalema',130);");
        db.execSQL("insert into dd_municipio values (17781,'CO-11001','Bogotá D.C.',121);");
        db.execSQL("insert into dd_municipio values (17782,'CO-25099','Bojacá',121);");
        db.execSQL("insert into dd_municipio values (17783,'CO-27099','Bojayá (Bellavista)',120);");
        db.execSQL("insert into dd_municipio values (17784,'CO-5101','Bolívar',110);");
        db.execSQL("insert into dd_municipio values (17785,'CO-19100','Bolívar',118);");
        db.execSQL("insert into dd_municipio values (17786,'CO-68101','Bolívar',135);");
        db.execSQL("insert into dd_municipio values (17787,'CO-76100','Bolívar',138);");
        db.execSQL("insert into dd_municipio values (17788,'CO-20060','Bosconia',119);");
        db.execSQL("insert into dd_municipio values (17789,'CO-15104','Boyacá',114);");
        db.execSQL("insert into dd_municipio values (17790,'CO-5107','Briceño',110);");
        db.execSQL("insert into dd_municipio values (17791,'CO-15106','Briceño',114);");
        db.execSQL("insert into dd_municipio values (17792,'CO-68001','Bucaramanga',135);");
        db.execSQL("insert into dd_municipio values (17793,'CO-54109','Bucarasica',130);");
        db.execSQL("insert into dd_municipio values (17794,'CO-76109','Buenaventura',138);");
        db.execSQL("insert into dd_municipio values (17795,'CO-15109','Buenavista',114);");
        db.execSQL("insert into dd_municipio values (17796,'CO-23079','Buenavista',18);");
        db.execSQL("insert into dd_municipio values (17797,'CO-23079','Buenavista',122);");
        db.execSQL("insert into dd_municipio values (17799,'CO-63111','Buenavista',132);");
        // The same shared-code pairing with the last values 69 and 136. Id 17802 is skipped after
        // it.
        db.execSQL("insert into dd_municipio values (17800,'CO-70110','Buenavista',69);");
        db.execSQL("insert into dd_municipio values (17801,'CO-70110','Buenavista',136);");
        db.execSQL("insert into dd_municipio values (17803,'CO-19110','Buenos Aires',118);");
        db.execSQL("insert into dd_municipio values (17804,'CO-52110','Buesaco',129);");
        db.execSQL("insert into dd_municipio values (17805,'CO-76111','Buga',138);");
        db.execSQL("insert into dd_municipio values (17806,'CO-76113','Bugalagrande',138);");
        db.execSQL("insert into dd_municipio values (17807,'CO-5113','Buriticá',110);");
        db.execSQL("insert into dd_municipio values (17808,'CO-15114','Busbanza',114);");
        db.execSQL("insert into dd_municipio values (17809,'CO-25120','Cabrera',121);");
        db.execSQL("insert into dd_municipio values (17810,'CO-68121','Cabrera',135);");
        db.execSQL("insert into dd_municipio values (17811,'CO-50124','Cabuyaro',128);");
        db.execSQL("insert into dd_municipio values (17812,'CO-25123','Cachipay',121);");
        db.execSQL("insert into dd_municipio values (17813,'CO-5125','Caicedo',110);");
        db.execSQL("insert into dd_municipio values (17814,'CO-76122','Caicedonia',138);");
        db.execSQL("insert into dd_municipio values (17815,'CO-70124','Caimito',69);");
        db.execSQL("insert into dd_municipio values (17816,'CO-70124','Caimito',136);");
        db.execSQL("insert into dd_municipio values (17818,'CO-73124','Cajamarca',137);");
        db.execSQL("insert into dd_municipio values (17819,'CO-19130','Cajibío',118);");
        db.execSQL("insert into dd_municipio values (17820,'CO-25126','Cajicá',121);");
        db.execSQL("insert into dd_municipio values (17821,'CO-13140','Calamar',58);");
        db.execSQL("insert into dd_municipio values (17822,'CO-13140','Calamar',113);");
        db.execSQL("insert into dd_municipio values (17824,'CO-95015','Calamar',124);");
        db.execSQL("insert into dd_municipio values (17825,'CO-63130','Calarcá',132);");
        db.execSQL("insert into dd_municipio values (17826,'CO-5129','Caldas',110);");
        db.execSQL("insert into dd_municipio values (17827,'CO-15131','Caldas',114);");
        db.execSQL("insert into dd_municipio values (17828,'CO-19137','Caldono',118);");
        db.execSQL("insert into dd_municipio values (17829,'CO-68132','California',135);");
        db.execSQL("insert into dd_municipio values (17830,'CO-76126','Calima (Darién)',138);");
        db.execSQL("insert into dd_municipio values (17831,'CO-19142','Caloto',118);");
        db.execSQL("insert into dd_municipio values (17832,'CO-76001','Calí',138);");
        db.execSQL("insert into dd_municipio values (17833,'CO-5134','Campamento',110);");
        db.execSQL("insert into dd_municipio values (17834,'CO-8137','Campo de la Cruz',112);");
        db.execSQL("insert into dd_municipio values (17835,'CO-41132','Campoalegre',125);");
        db.execSQL("insert into dd_municipio values (17836,'CO-15135','Campohermoso',114);");
        db.execSQL("insert into dd_municipio values (17837,'CO-23090','Canalete',18);");
        db.execSQL("insert into dd_municipio values (17838,'CO-23090','Canalete',122);");
        db.execSQL("insert into dd_municipio values (17840,'CO-8141','Candelaria',112);");
        db.execSQL("insert into dd_municipio values (17841,'CO-76130','Candelaria',138);");
        db.execSQL("insert into dd_municipio values (17842,'CO-13160','Cantagallo',58);");
        db.execSQL("insert into dd_municipio values (17843,'CO-13160','Cantagallo',113);");
        db.execSQL("insert into dd_municipio values (17845,'CO-27135','Cantón de San Pablo',120);");
        db.execSQL("insert into dd_municipio values (17846,'CO-25148','Caparrapí',121);");
        db.execSQL("insert into dd_municipio values (17847,'CO-68147','Capitanejo',135);");
        db.execSQL("insert into dd_municipio values (17848,'CO-5142','Caracolí',110);");
        db.execSQL("insert into dd_municipio values (17849,'CO-5145','Caramanta',110);");
        db.execSQL("insert into dd_municipio values (17850,'CO-68152','Carcasí',135);");
        db.execSQL("insert into dd_municipio values (17851,'CO-5147','Carepa',110);");
        db.execSQL("insert into dd_municipio values (17852,'CO-73148','Carmen de Apicalá',137);");
        db.execSQL("insert into dd_municipio values (17853,'CO-25154','Carmen de Carupa',121);");
        db.execSQL("insert into dd_municipio values (17854,'CO-5148','Carmen de Viboral',110);");
        // Part of this name is in upper case, including an accented capital. SQLite's default LIKE
        // folds case only for ASCII letters, so 'Ó' and 'ó' do not match each other in a LIKE
        // test. Equality tests are case-sensitive in every case.
        db.execSQL("insert into dd_municipio values (17855,'CO-27150','Carmen del Darién (CURBARADÓ)',120);");
        db.execSQL("insert into dd_municipio values (17856,'CO-5150','Carolina',110);");
        db.execSQL("insert into dd_municipio values (17857,'CO-13001','Cartagena',58);");
        db.execSQL("insert into dd_municipio values (17858,'CO-13001','Cartagena',113);");
        db.execSQL("insert into dd_municipio values (17860,'CO-18150','Cartagena del Chairá',116);");
        db.execSQL("insert into dd_municipio values (17861,'CO-76147','Cartago',138);");
        db.execSQL("insert into dd_municipio values (17862,'CO-97161','Carurú',139);");
        db.execSQL("insert into dd_municipio values (17863,'CO-73152','Casabianca',137);");
        db.execSQL("insert into dd_municipio values (17864,'CO-50150','Castilla la Nueva',128);");
        db.execSQL("insert into dd_municipio values (17865,'CO-5154','Caucasia',110);");
        db.execSQL("insert into dd_municipio values (17866,'CO-5138','Cañasgordas',110);");
        db.execSQL("insert into dd_municipio values (17867,'CO-68160','Cepita',135);");
        db.execSQL("insert into dd_municipio values (17868,'CO-23162','Cereté',18);");
        db.execSQL("insert into dd_municipio values (17869,'CO-23162','Cereté',122);");
        db.execSQL("insert into dd_municipio values (17871,'CO-15162','Cerinza',114);");
        db.execSQL("insert into dd_municipio values (17872,'CO-68162','Cerrito',135);");
        db.execSQL("insert into dd_municipio values (17873,'CO-47161','Cerro San Antonio',127);");
        db.execSQL("insert into dd_municipio values (17874,'CO-52240','Chachaguí',129);");
        db.execSQL("insert into dd_municipio values (17875,'CO-25168','Chaguaní',121);");
        db.execSQL("insert into dd_municipio values (17876,'CO-70230','Chalán',69);");
        db.execSQL("insert into dd_municipio values (17877,'CO-70230','Chalán',136);");
        db.execSQL("insert into dd_municipio values (17879,'CO-73168','Chaparral',137);");
        db.execSQL("insert into dd_municipio values (17880,'CO-68167','Charalá',135);");
        db.execSQL("insert into dd_municipio values (17881,'CO-68169','Charta',135);");
        db.execSQL("insert into dd_municipio values (17882,'CO-5172','Chigorodó',110);");
        db.execSQL("insert into dd_municipio values (17883,'CO-68176','Chima',135);");
        db.execSQL("insert into dd_municipio values (17884,'CO-20175','Chimichagua',119);");
        db.execSQL("insert into dd_municipio values (17885,'CO-23168','Chimá',18);");
        db.execSQL("insert into dd_municipio values (17886,'CO-23168','Chimá',122);");
        db.execSQL("insert into dd_municipio values (17888,'CO-15172','Chinavita',114);");
        db.execSQL("insert into dd_municipio values (17889,'CO-17174','Chinchiná',115);");
        db.execSQL("insert into dd_municipio values (17890,'CO-54172','Chinácota',130);");
        db.execSQL("insert into dd_municipio values (17891,'CO-23182','Chinú',18);");
        db.execSQL("insert into dd_municipio values (17892,'CO-23182','Chinú',122);");
        db.execSQL("insert into dd_municipio values (17894,'CO-25178','Chipaque',121);");
        db.execSQL("insert into dd_municipio values (17895,'CO-68179','Chipatá',135);");
        db.execSQL("insert into dd_municipio values (17896,'CO-15176','Chiquinquirá',114);");
        db.execSQL("insert into dd_municipio values (17897,'CO-20178','Chiriguaná',119);");
        db.execSQL("insert into dd_municipio values (17898,'CO-15180','Chiscas',114);");
        db.execSQL("insert into dd_municipio values (17899,'CO-15183','Chita',114);");
        db.execSQL("insert into dd_municipio values (17900,'CO-54174','Chitagá',130);");
        db.execSQL("insert into dd_municipio values (17901,'CO-15185','Chitaraque',114);");
        db.execSQL("insert into dd_municipio values (17902,'CO-15187','Chivatá',114);");
        db.execSQL("insert into dd_municipio values (17903,'CO-47170','Chivolo',127);");
        db.execSQL("insert into dd_municipio values (17904,'CO-25181','Choachí',121);");
        db.execSQL("insert into dd_municipio values (17905,'CO-25183','Chocontá',121);");
        db.execSQL("insert into dd_municipio values (17906,'CO-85015','Chámeza',117);");
        db.execSQL("insert into dd_municipio values (17907,'CO-25175','Chía',121);");
        db.execSQL("insert into dd_municipio values (17908,'CO-15232','Chíquiza',114);");
        db.execSQL("insert into dd_municipio values (17909,'CO-15236','Chívor',114);");
        db.execSQL("insert into dd_municipio values (17910,'CO-13188','Cicuco',58);");
        db.execSQL("insert into dd_municipio values (17911,'CO-13188','Cicuco',113);");
        db.execSQL("insert into dd_municipio values (17913,'CO-68190','Cimitarra',135);");
        db.execSQL("insert into dd_municipio values (17914,'CO-63190','Circasia',132);");
        db.execSQL("insert into dd_municipio values (17915,'CO-5190','Cisneros',110);");
        db.execSQL("insert into dd_municipio values (17916,'CO-15189','Ciénaga',114);");
        db.execSQL("insert into dd_municipio values (17917,'CO-47189','Ciénaga',127);");
        db.execSQL("insert into dd_municipio values (17918,'CO-23189','Ciénaga de Oro',18);");
        db.execSQL("insert into dd_municipio values (17919,'CO-23189','Ciénaga de Oro',122);");
        db.execSQL("insert into dd_municipio values (17921,'CO-5197','Cocorná',110);");
        db.execSQL("insert into dd_municipio values (17922,'CO-73200','Coello',137);");
        db.execSQL("insert into dd_municipio values (17923,'CO-25200','Cogua',121);");
        db.execSQL("insert into dd_municipio values (17924,'CO-41206','Colombia',125);");
        db.execSQL("insert into dd_municipio values (17925,'CO-70204','Colosó (Ricaurte)',69);");
        db.execSQL("insert into dd_municipio values (17926,'CO-70204','Colosó (Ricaurte)',136);");
        db.execSQL("insert into dd_municipio values (17928,'CO-86219','Colón',131);");
        db.execSQL("insert into dd_municipio values (17929,'CO-52203','Colón (Génova)',129);");
        db.execSQL("insert into dd_municipio values (17930,'CO-5206','Concepción',110);");
        db.execSQL("insert into dd_municipio values (17931,'CO-68207','Concepción',135);");
        db.execSQL("insert into dd_municipio values (17932,'CO-5209','Concordia',110);");
        db.execSQL("insert into dd_municipio values (17933,'CO-47205','Concordia',127);");
        db.execSQL("insert into dd_municipio values (17934,'CO-27205','Condoto',120);");
        db.execSQL("insert into dd_municipio values (17935,'CO-68209','Confines',135);");
        db.execSQL("insert into dd_municipio values (17936,'CO-52207','Consaca',129);");
        db.execSQL("insert into dd_municipio values (17937,'CO-52210','Contadero',129);");
        db.execSQL("insert into dd_municipio values (17938,'CO-68211','Contratación',135);");
        db.execSQL("insert into dd_municipio values (17939,'CO-54206','Convención',130);");
        db.execSQL("insert into dd_municipio values (17940,'CO-5212','Copacabana',110);");
        db.execSQL("insert into dd_municipio values (17941,'CO-15212','Coper',114);");
        db.execSQL("insert into dd_municipio values (17942,'CO-63212','Cordobá',132);");
        db.execSQL("insert into dd_municipio values (17943,'CO-19212','Corinto',118);");
        db.execSQL("insert into dd_municipio values (17944,'CO-68217','Coromoro',135);");
        db.execSQL("insert into dd_municipio values (17945,'CO-70215','Corozal',69);");
        db.execSQL("insert into dd_municipio values (17946,'CO-70215','Corozal',136);");
        db.execSQL("insert into dd_municipio values (17948,'CO-15215','Corrales',114);");
        db.execSQL("insert into dd_municipio values (17949,'CO-25214','Cota',121);");
        db.execSQL("insert into dd_municipio values (17950,'CO-23300','Cotorra',18);");
        db.execSQL("insert into dd_municipio values (17951,'CO-23300','Cotorra',122);");
        db.execSQL("insert into dd_municipio values (17953,'CO-15218','Covarachía',114);");
        db.execSQL("insert into dd_municipio values (17954,'CO-70221','Coveñas',69);");
        db.execSQL("insert into dd_municipio values (17955,'CO-70221','Coveñas',136);");
        db.execSQL("insert into dd_municipio values (17957,'CO-73217','Coyaima',137);");
        db.execSQL("insert into dd_municipio values (17958,'CO-81220','Cravo Norte',111);");
        db.execSQL("insert into dd_municipio values (17959,'CO-52224','Cuaspud (Carlosama)',129);");
        db.execSQL("insert into dd_municipio values (17960,'CO-50223','Cubarral',128);");
        db.execSQL("insert into dd_municipio values (17961,'CO-15223','Cubará',114);");
        db.execSQL("insert into dd_municipio values (17962,'CO-15224','Cucaita',114);");
        db.execSQL("insert into dd_municipio values (17963,'CO-25224','Cucunubá',121);");
        db.execSQL("insert into dd_municipio values (17964,'CO-54223','Cucutilla',130);");
        db.execSQL("insert into dd_municipio values (17965,'CO-15226','Cuitiva',114);");
        db.execSQL("insert into dd_municipio values (17966,'CO-50226','Cumaral',128);");
        db.execSQL("insert into dd_municipio values (17967,'CO-99773','Cumaribo',140);");
        db.execSQL("insert into dd_municipio values (17968,'CO-52227','Cumbal',129);");
        db.execSQL("insert into dd_municipio values (17969,'CO-52233','Cumbitara',129);");
        db.execSQL("insert into dd_municipio values (17970,'CO-73226','Cunday',137);");
        db.execSQL("insert into dd_municipio values (17971,'CO-18205','Curillo',116);");
        db.execSQL("insert into dd_municipio values (17972,'CO-68229','Curití',135);");
        db.execSQL("insert into dd_municipio values (17973,'CO-20228','Curumaní',119);");
        // Names that start with an accented vowel come after the plain ones, so 'Cáceres' follows
        // 'Curumaní'. This is code-point order, because 'á' is above every unaccented letter.
        // SQLite's default BINARY collation gives the same order for ORDER BY name.
        db.execSQL("insert into dd_municipio values (17974,'CO-5120','Cáceres',110);");
        db.execSQL("insert into dd_municipio values (17975,'CO-54128','Cáchira',130);");
        db.execSQL("insert into dd_municipio values (17976,'CO-54125','Cácota',130);");
        db.execSQL("insert into dd_municipio values (17977,'CO-25151','Cáqueza',121);");
        db.execSQL("insert into dd_municipio values (17978,'CO-27160','Cértegui',120);");
        db.execSQL("insert into dd_municipio values (17979,'CO-15204','Cómbita',114);");
        db.execSQL("insert into dd_municipio values (17980,'CO-13212','Córdoba',58);");
        db.execSQL("insert into dd_municipio values (17981,'CO-13212','Córdoba',113);");
        db.execSQL("insert into dd_municipio values (17983,'CO-52215','Córdoba',129);");
        db.execSQL("insert into dd_municipio values (17984,'CO-54001','Cúcuta',130);");
        db.execSQL("insert into dd_municipio values (17985,'CO-5234','Dabeiba',110);");
        db.execSQL("insert into dd_municipio values (17986,'CO-76233','Dagua',138);");
        db.execSQL("insert into dd_municipio values (17987,'CO-44090','Dibulla',126);");
        db.execSQL("insert into dd_municipio values (17988,'CO-44098','Distracción',126);");
        db.execSQL("insert into dd_municipio values (17989,'CO-73236','Dolores',137);");
        db.execSQL("insert into dd_municipio values (17990,'CO-5237','Don Matías',110);");
        db.execSQL("insert into dd_municipio values (17991,'CO-66170','Dos Quebradas',133);");
        db.execSQL("insert into dd_municipio values (17992,'CO-15238','Duitama',114);");
        db.execSQL("insert into dd_municipio values (17993,'CO-54239','Durania',130);");
        db.execSQL("insert into dd_municipio values (17994,'CO-5240','Ebéjico',110);");
        db.execSQL("insert into dd_municipio values (17995,'CO-5250','El Bagre',110);");
        db.execSQL("insert into dd_municipio values (17996,'CO-47245','El Banco',127);");
        db.execSQL("insert into dd_municipio values (17997,'CO-76246','El Cairo',138);");
        db.execSQL("insert into dd_municipio values (17998,'CO-50245','El Calvario',128);");
        db.execSQL("insert into dd_municipio values (17999,'CO-54245','El Carmen',130);");
        db.execSQL("insert into dd_municipio values (18000,'CO-68235','El Carmen',135);");
        db.execSQL("insert into dd_municipio values (18001,'CO-27245','El Carmen de Atrato',120);");
        db.execSQL("insert into dd_municipio values (18002,'CO-13244','El Carmen de Bolívar',58);");
        db.execSQL("insert into dd_municipio values (18003,'CO-13244','El Carmen de Bolívar',113);");
        db.execSQL("insert into dd_municipio values (18005,'CO-50251','El Castillo',128);");
        db.execSQL("insert into dd_municipio values (18006,'CO-76248','El Cerrito',138);");
        db.execSQL("insert into dd_municipio values (18007,'CO-52250','El Charco',129);");
        db.execSQL("insert into dd_municipio values (18008,'CO-15244','El Cocuy',114);");
        db.execSQL("insert into dd_municipio values (18009,'CO-25245','El Colegio',121);");
        db.execSQL("insert into dd_municipio values (18010,'CO-20238','El Copey',119);");
        db.execSQL("insert into dd_municipio values (18011,'CO-18247','El Doncello',116);");
        db.execSQL("insert into dd_municipio values (18012,'CO-50270','El Dorado',128);");
        db.execSQL("insert into dd_municipio values (18013,'CO-76250','El Dovio',138);");
        db.execSQL("insert into dd_municipio values (18014,'CO-15248','El Espino',114);");
        db.execSQL("insert into dd_municipio values (18015,'CO-68245','El Guacamayo',135);");
        db.execSQL("insert into dd_municipio values (18016,'CO-13248','El Guamo',58);");
        db.execSQL("insert into dd_municipio values (18017,'CO-13248','El Guamo',113);");
        db.execSQL("insert into dd_municipio values (18019,'CO-44110','El Molino',126);");
        db.execSQL("insert into dd_municipio values (18020,'CO-20250','El Paso',119);");
        db.execSQL("insert into dd_municipio values (18021,'CO-18256','El Paujil',116);");
        db.execSQL("insert into dd_municipio values (18022,'CO-52254','El Peñol',129);");
        db.execSQL("insert into dd_municipio values (18023,'CO-13268','El Peñon',58);");
        db.execSQL("insert into dd_municipio values (18024,'CO-13268','El Peñon',113);");
        db.execSQL("insert into dd_municipio values (18026,'CO-68250','El Peñon',135);");
        db.execSQL("insert into dd_municipio values (18027,'CO-25258','El Peñón',121);");
        db.execSQL("insert into dd_municipio values (18028,'CO-47258','El Piñon',127);");
        db.execSQL("insert into dd_municipio values (18029,'CO-68255','El Playón',135);");
        db.execSQL("insert into dd_municipio values (18030,'CO-95025','El Retorno',124);");
        db.execSQL("insert into dd_municipio values (18031,'CO-47268','El Retén',127);");
        db.execSQL("insert into dd_municipio values (18032,'CO-70233','El Roble',69);");
        db.execSQL("insert into dd_municipio values (18033,'CO-70233','El Roble',136);");
        db.execSQL("insert into dd_municipio values (18035,'CO-25260','El Rosal',121);");
        db.execSQL("insert into dd_municipio values (18036,'CO-52256','El Rosario',129);");
        db.execSQL("insert into dd_municipio values (18037,'CO-52258','El Tablón de Gómez',129);");
        db.execSQL("insert into dd_municipio values (18038,'CO-19256','El Tambo',118);");
        db.execSQL("insert into dd_municipio values (18039,'CO-52260','El Tambo',129);");
        db.execSQL("insert into dd_municipio values (18040,'CO-54250','El Tarra',130);");
        db.execSQL("insert into dd_municipio values (18041,'CO-54261','El Zulia',130);");
        db.execSQL("insert into dd_municipio values (18042,'CO-76243','El Águila',138);");
        db.execSQL("insert into dd_municipio values (18043,'CO-41244','Elías',125);");
        db.execSQL("insert into dd_municipio values (18044,'CO-68264','Encino',135);");
        db.execSQL("insert into dd_municipio values (18045,'CO-68266','Enciso',135);");
        db.execSQL("insert into dd_municipio values (18046,'CO-5264','Entrerríos',110);");
        db.execSQL("insert into dd_municipio values (18047,'CO-5266','Envigado',110);");
        db.execSQL("insert into dd_municipio values (18048,'CO-73268','Espinal',137);");
        db.execSQL("insert into dd_municipio values (18049,'CO-25269','Facatativá',121);");
        db.execSQL("insert into dd_municipio values (18050,'CO-73270','Falan',137);");
        db.execSQL("insert into dd_municipio values (18051,'CO-17272','Filadelfia',115);");
        db.execSQL("insert into dd_municipio values (18052,'CO-63272','Filandia',132);");
        db.execSQL("insert into dd_municipio values (18053,'CO-15272','Firavitoba',114);");
        db.execSQL("insert into dd_municipio values (18054,'CO-73275','Flandes',137);");
        db.execSQL("insert into dd_municipio values (18055,'CO-18001','Florencia',116);");
        db.execSQL("insert into dd_municipio values (18056,'CO-19290','Florencia',118);");
        db.execSQL("insert into dd_municipio values (18057,'CO-15276','Floresta',114);");
        db.execSQL("insert into dd_municipio values (18058,'CO-76275','Florida',138);");
        db.execSQL("insert into dd_municipio values (18059,'CO-68276','Floridablanca',135);");
        db.execSQL("insert into dd_municipio values (18060,'CO-68271','Florián',135);");
        db.execSQL("insert into dd_municipio values (18061,'CO-44279','Fonseca',126);");
        db.execSQL("insert into dd_municipio values (18062,'CO-81300','Fortúl',111);");
        db.execSQL("insert into dd_municipio values (18063,'CO-25281','Fosca',121);");
        db.execSQL("insert into dd_municipio values (18064,'CO-52520','Francisco Pizarro',129);");
        db.execSQL("insert into dd_municipio values (18065,'CO-5282','Fredonia',110);");
        db.execSQL("insert into dd_municipio values (18066,'CO-73283','Fresno',137);");
        db.execSQL("insert into dd_municipio values (18067,'CO-5284','Frontino',110);");
        db.execSQL("insert into dd_municipio values (18068,'CO-50287','Fuente de Oro',128);");
        db.execSQL("insert into dd_municipio values (18069,'CO-47288','Fundación',127);");
        db.execSQL("insert into dd_municipio values (18070,'CO-52287','Funes',129);");
        db.execSQL("insert into dd_municipio values (18071,'CO-25286','Funza',121);");
        db.execSQL("insert into dd_municipio values (18072,'CO-25290','Fusagasugá',121);");
        db.execSQL("insert into dd_municipio values (18073,'CO-25279','Fómeque',121);");
        db.execSQL("insert into dd_municipio values (18074,'CO-25288','Fúquene',121);");
        db.execSQL("insert into dd_municipio values (18075,'CO-25293','Gachalá',121);");
        db.execSQL("insert into dd_municipio values (18076,'CO-25295','Gachancipá',121);");
        db.execSQL("insert into dd_municipio values (18077,'CO-15293','Gachantivá',114);");
        db.execSQL("insert into dd_municipio values (18078,'CO-25297','Gachetá',121);");
        db.execSQL("insert into dd_municipio values (18079,'CO-8296','Galapa',112);");
        db.execSQL("insert into dd_municipio values (18080,'CO-70235','Galeras (Nueva Granada)',69);");
        db.execSQL("insert into dd_municipio values (18081,'CO-70235','Galeras (Nueva Granada)',136);");
        db.execSQL("insert into dd_municipio values (18083,'CO-68296','Galán',135);");
        db.execSQL("insert into dd_municipio values (18084,'CO-25299','Gama',121);");
        db.execSQL("insert into dd_municipio values (18085,'CO-20295','Gamarra',119);");
        db.execSQL("insert into dd_municipio values (18086,'CO-15299','Garagoa',114);");
        db.execSQL("insert into dd_municipio values (18087,'CO-41298','Garzón',125);");
        db.execSQL("insert into dd_municipio values (18088,'CO-41306','Gigante',125);");
        db.execSQL("insert into dd_municipio values (18089,'CO-76306','Ginebra',138);");
        db.execSQL("insert into dd_municipio values (18090,'CO-5306','Giraldo',110);");
        db.execSQL("insert into dd_municipio values (18091,'CO-25307','Girardot',121);");
        db.execSQL("insert into dd_municipio values (18092,'CO-5308','Girardota',110);");
        db.execSQL("insert into dd_municipio values (18093,'CO-68306','Girón',135);");
        db.execSQL("insert into dd_municipio values (18094,'CO-20310','Gonzalez',119);");
        db.execSQL("insert into dd_municipio values (18095,'CO-54313','Gramalote',130);");
        db.execSQL("insert into dd_municipio values (18096,'CO-5313','Granada',110);");
        db.execSQL("insert into dd_municipio values (18097,'CO-25312','Granada',121);");
        db.execSQL("insert into dd_municipio values (18098,'CO-50313','Granada',128);");
        db.execSQL("insert into dd_municipio values (18099,'CO-68318','Guaca',135);");
        db.execSQL("insert into dd_municipio values (18100,'CO-15317','Guacamayas',114);");
        db.execSQL("insert into dd_municipio values (18101,'CO-76318','Guacarí',138);");
        db.execSQL("insert into dd_municipio values (18102,'CO-52699','Guachavés',129);");
        db.execSQL("insert into dd_municipio values (18103,'CO-19300','Guachené',118);");
        db.execSQL("insert into dd_municipio values (18104,'CO-25317','Guachetá',121);");
        db.execSQL("insert into dd_municipio values (18105,'CO-52317','Guachucal',129);");
        db.execSQL("insert into dd_municipio values (18106,'CO-5315','Guadalupe',110);");
        db.execSQL("insert into dd_municipio values (18107,'CO-41319','Guadalupe',125);");
        db.execSQL("insert into dd_municipio values (18108,'CO-68320','Guadalupe',135);");
        db.execSQL("insert into dd_municipio values (18109,'CO-25320','Guaduas',121);");
        db.execSQL("insert into dd_municipio values (18110,'CO-52320','Guaitarilla',129);");
        db.execSQL("insert into dd_municipio values (18111,'CO-52323','Gualmatán',129);");
        db.execSQL("insert into dd_municipio values (18112,'CO-47318','Guamal',127);");
        db.execSQL("insert into dd_municipio values (18113,'CO-50318','Guamal',128);");
        db.execSQL("insert into dd_municipio values (18114,'CO-73319','Guamo',137);");
        db.execSQL("insert into dd_municipio values (18115,'CO-68322','Guapota',135);");
        db.execSQL("insert into dd_municipio values (18116,'CO-19318','Guapí',118);");
        db.execSQL("insert into dd_municipio values (18117,'CO-70265','Guaranda',69);");
        db.execSQL("insert into dd_municipio values (18118,'CO-70265','Guaranda',136);");
        db.execSQL("insert into dd_municipio values (18120,'CO-5318','Guarne',110);");
        db.execSQL("insert into dd_municipio values (18121,'CO-25322','Guasca',121);");
        db.execSQL("insert into dd_municipio values (18122,'CO-5321','Guatapé',110);");
        db.execSQL("insert into dd_municipio values (18123,'CO-25324','Guataquí',121);");
        db.execSQL("insert into dd_municipio values (18124,'CO-25326','Guatavita',121);");
        db.execSQL("insert into dd_municipio values (18125,'CO-15322','Guateque',114);");
        db.execSQL("insert into dd_municipio values (18126,'CO-68324','Guavatá',135);");
        db.execSQL("insert into dd_municipio values (18127,'CO-25328','Guayabal de Siquima',121);");
        db.execSQL("insert into dd_municipio values (18128,'CO-25335','Guayabetal',121);");
        db.execSQL("insert into dd_municipio values (18129,'CO-15325','Guayatá',114);");
        db.execSQL("insert into dd_municipio values (18130,'CO-68327','Guepsa',135);");
        db.execSQL("insert into dd_municipio values (18131,'CO-15332','Guicán',114);");
        db.execSQL("insert into dd_municipio values (18132,'CO-25339','Gutiérrez',121);");
        db.execSQL("insert into dd_municipio values (18133,'CO-66318','Guática',133);");
        db.execSQL("insert into dd_municipio values (18134,'CO-68298','Gámbita',135);");
        db.execSQL("insert into dd_municipio values (18135,'CO-15296','Gámeza',114);");
        db.execSQL("insert into dd_municipio values (18136,'CO-63302','Génova',132);");
        db.execSQL("insert into dd_municipio values (18137,'CO-5310','Gómez Plata',110);");
        db.execSQL("insert into dd_municipio values (18138,'CO-54344','Hacarí',130);");
        db.execSQL("insert into dd_municipio values (18139,'CO-13300','Hatillo de Loba',58);");
        db.execSQL("insert into dd_municipio values (18140,'CO-13300','Hatillo de Loba',113);");
        db.execSQL("insert into dd_municipio values (18142,'CO-68344','Hato',135);");
        db.execSQL("insert into dd_municipio values (18143,'CO-85125','Hato Corozal',117);");
        db.execSQL("insert into dd_municipio values (18144,'CO-44378','Hatonuevo',126);");
        db.execSQL("insert into dd_municipio values (18145,'CO-5347','Heliconia',110);");
        db.execSQL("insert into dd_municipio values (18146,'CO-54347','Herrán',130);");
        db.execSQL("insert into dd_municipio values (18147,'CO-73347','Herveo',137);");
        db.execSQL("insert into dd_municipio values (18148,'CO-5353','Hispania',110);");
        db.execSQL("insert into dd_municipio values (18149,'CO-41349','Hobo',125);");
        db.execSQL("insert into dd_municipio values (18150,'CO-73349','Honda',137);");
        db.execSQL("insert into dd_municipio values (18151,'CO-73001','Ibagué',137);");
        db.execSQL("insert into dd_municipio values (18152,'CO-73352','Icononzo',137);");
        db.execSQL("insert into dd_municipio values (18153,'CO-52352','Iles',129);");
        db.execSQL("insert into dd_municipio values (18154,'CO-52354','Imúes',129);");
        db.execSQL("insert into dd_municipio values (18155,'CO-19355','Inzá',118);");
        db.execSQL("insert into dd_municipio values (18156,'CO-94001','Inírida',123);");
        db.execSQL("insert into dd_municipio values (18157,'CO-52356','Ipiales',129);");
        db.execSQL("insert into dd_municipio values (18158,'CO-41359','Isnos',125);");
        db.execSQL("insert into dd_municipio values (18159,'CO-27361','Istmina',120);");
        db.execSQL("insert into dd_municipio values (18160,'CO-5360','Itagüí',110);");
        db.execSQL("insert into dd_municipio values (18161,'CO-5361','Ituango',110);");
        db.execSQL("insert into dd_municipio values (18162,'CO-15362','Izá',114);");
        db.execSQL("insert into dd_municipio values (18163,'CO-19364','Jambaló',118);");
        db.execSQL("insert into dd_municipio values (18164,'CO-76364','Jamundí',138);");
        db.execSQL("insert into dd_municipio values (18165,'CO-5364','Jardín',110);");
        db.execSQL("insert into dd_municipio values (18166,'CO-15367','Jenesano',114);");
        db.execSQL("insert into dd_municipio values (18167,'CO-5368','Jericó',110);");
        db.execSQL("insert into dd_municipio values (18168,'CO-15368','Jericó',114);");
        db.execSQL("insert into dd_municipio values (18169,'CO-25368','Jerusalén',121);");
        db.execSQL("insert into dd_municipio values (18170,'CO-68368','Jesús María',135);");
        db.execSQL("insert into dd_municipio values (18171,'CO-68370','Jordán',135);");
        db.execSQL("insert into dd_municipio values (18172,'CO-8132','Juan de Acosta',112);");
        db.execSQL("insert into dd_municipio values (18173,'CO-25372','Junín',121);");
        db.execSQL("insert into dd_municipio values (18174,'CO-27372','Juradó',120);");
        db.execSQL("insert into dd_municipio values (18175,'CO-23350','La Apartada y La Frontera',18);");
        db.execSQL("insert into dd_municipio values (18176,'CO-23350','La Apartada y La Frontera',122);");
        db.execSQL("insert into dd_municipio values (18178,'CO-41378','La Argentina',125);");
        db.execSQL("insert into dd_municipio values (18179,'CO-68377','La Belleza',135);");
        db.execSQL("insert into dd_municipio values (18180,'CO-25377','La Calera',121);");
        db.execSQL("insert into dd_municipio values (18181,'CO-15380','La Capilla',114);");
        db.execSQL("insert into dd_municipio values (18182,'CO-5376','La Ceja',110);");
        db.execSQL("insert into dd_municipio values (18183,'CO-66383','La Celia',133);");
        db.execSQL("insert into dd_municipio values (18184,'CO-52378','La Cruz',129);");
        db.execSQL("insert into dd_municipio values (18185,'CO-76677','La Cumbre',138);");
        db.execSQL("insert into dd_municipio values (18186,'CO-17380','La Dorada',115);");
        db.execSQL("insert into dd_municipio values (18187,'CO-54385','La Esperanza',130);");
        db.execSQL("insert into dd_municipio values (18188,'CO-5380','La Estrella',110);");
        db.execSQL("insert into dd_municipio values (18189,'CO-52381','La Florida',129);");
        db.execSQL("insert into dd_municipio values (18190,'CO-20383','La Gloria',119);");
        db.execSQL("insert into dd_municipio values (18191,'CO-20400','La Jagua de Ibirico',119);");
        db.execSQL("insert into dd_municipio values (18192,'CO-44420','La Jagua del Pilar',126);");
        db.execSQL("insert into dd_municipio values (18193,'CO-52385','La Llanada',129);");
        db.execSQL("insert into dd_municipio values (18194,'CO-50350','La Macarena',128);");
        db.execSQL("insert into dd_municipio values (18195,'CO-17388','La Merced',115);");
        db.execSQL("insert into dd_municipio values (18196,'CO-25386','La Mesa',121);");
        db.execSQL("insert into dd_municipio values (18197,'CO-18410','La Montañita',116);");
        db.execSQL("insert into dd_municipio values (18198,'CO-25394','La Palma',121);");
        db.execSQL("insert into dd_municipio values (18199,'CO-68397','La Paz',135);");
        db.execSQL("insert into dd_municipio values (18200,'CO-20621','La Paz (Robles)',119);");
        db.execSQL("insert into dd_municipio values (18201,'CO-25398','La Peña',121);");
        db.execSQL("insert into dd_municipio values (18202,'CO-5390','La Pintada',110);");
        db.execSQL("insert into dd_municipio values (18203,'CO-41396','La Plata',125);");
        db.execSQL("insert into dd_municipio values (18204,'CO-54398','La Playa',130);");
        db.execSQL("insert into dd_municipio values (18205,'CO-99524','La Primavera',140);");
        db.execSQL("insert into dd_municipio values (18206,'CO-85136','La Salina',117);");
        db.execSQL("insert into dd_municipio values (18207,'CO-19392','La Sierra',118);");
        db.execSQL("insert into dd_municipio values (18208,'CO-63401','La Tebaida',132);");
        db.execSQL("insert into dd_municipio values (18209,'CO-52390','La Tola',129);");
        db.execSQL("insert into dd_municipio values (18210,'CO-5400','La Unión',110);");
        db.execSQL("insert into dd_municipio values (18211,'CO-52399','La Unión',129);");
        db.execSQL("insert into dd_municipio values (18212,'CO-70400','La Unión',69);");
        db.execSQL("insert into dd_municipio values (18213,'CO-70400','La Unión',136);");
        db.execSQL("insert into dd_municipio values (18215,'CO-76400','La Unión',138);");
        db.execSQL("insert into dd_municipio values (18216,'CO-15403','La Uvita',114);");
        db.execSQL("insert into dd_municipio values (18217,'CO-19397','La Vega',118);");
        db.execSQL("insert into dd_municipio values (18218,'CO-25402','La Vega',121);");
        db.execSQL("insert into dd_municipio values (18219,'CO-15401','La Victoria',114);");
        db.execSQL("insert into dd_municipio values (18220,'CO-17867','La Victoria',115);");
        db.execSQL("insert into dd_municipio values (18221,'CO-76403','La Victoria',138);");
        db.execSQL("insert into dd_municipio values (18222,'CO-66400','La Virginia',133);");
        db.execSQL("insert into dd_municipio values (18223,'CO-54377','Labateca',130);");
        db.execSQL("insert into dd_municipio values (18224,'CO-15377','Labranzagrande',114);");
        db.execSQL("insert into dd_municipio values (18225,'CO-68385','Landázuri',135);");
        db.execSQL("insert into dd_municipio values (18226,'CO-68406','Lebrija',135);");
        db.execSQL("insert into dd_municipio values (18227,'CO-52405','Leiva',129);");
        db.execSQL("insert into dd_municipio values (18228,'CO-50400','Lejanías',128);");
        db.execSQL("insert into dd_municipio values (18229,'CO-25407','Lenguazaque',121);");
        // The same shared-code pairing with the last values 74 and 109. Id 18232 is skipped after
        // it.
        db.execSQL("insert into dd_municipio values (18230,'CO-91001','Leticia',74);");
        db.execSQL("insert into dd_municipio values (18231,'CO-91001','Leticia',109);");
        db.execSQL("insert into dd_municipio values (18233,'CO-5411','Liborina',110);");
        db.execSQL("insert into dd_municipio values (18234,'CO-52411','Linares',129);");
        db.execSQL("insert into dd_municipio values (18235,'CO-27413','Lloró',120);");
        db.execSQL("insert into dd_municipio values (18236,'CO-23417','Lorica',18);");
        db.execSQL("insert into dd_municipio values (18237,'CO-23417','Lorica',122);");
        db.execSQL("insert into dd_municipio values (18239,'CO-23419','Los Córdobas',18);");
        db.execSQL("insert into dd_municipio values (18240,'CO-23419','Los Córdobas',122);");
        db.execSQL("insert into dd_municipio values (18242,'CO-70418','Los Palmitos',69);");
        db.execSQL("insert into dd_municipio values (18243,'CO-70418','Los Palmitos',136);");
        db.execSQL("insert into dd_municipio values (18245,'CO-54405','Los Patios',130);");
        db.execSQL("insert into dd_municipio values (18246,'CO-68418','Los Santos',135);");
        db.execSQL("insert into dd_municipio values (18247,'CO-54418','Lourdes',130);");
        db.execSQL("insert into dd_municipio values (18248,'CO-8421','Luruaco',112);");
        db.execSQL("insert into dd_municipio values (18249,'CO-73408','Lérida',137);");
        db.execSQL("insert into dd_municipio values (18250,'CO-73411','Líbano',137);");
        db.execSQL("insert into dd_municipio values (18251,'CO-19418','López (Micay)',118);");
        db.execSQL("insert into dd_municipio values (18252,'CO-15425','Macanal',114);");
        db.execSQL("insert into dd_municipio values (18253,'CO-68425','Macaravita',135);");
        db.execSQL("insert into dd_municipio values (18254,'CO-5425','Maceo',110);");
        db.execSQL("insert into dd_municipio values (18255,'CO-25426','Machetá',121);");
        db.execSQL("insert into dd_municipio values (18256,'CO-25430','Madrid',121);");
        db.execSQL("insert into dd_municipio values (18257,'CO-13430','Magangué',58);");
        db.execSQL("insert into dd_municipio values (18258,'CO-13430','Magangué',113);");
        db.execSQL("insert into dd_municipio values (18260,'CO-52427','Magüi (Payán)',129);");
        db.execSQL("insert into dd_municipio values (18261,'CO-13433','Mahates',58);");
        db.execSQL("insert into dd_municipio values (18262,'CO-13433','Mahates',113);");
        db.execSQL("insert into dd_municipio values (18264,'CO-44430','Maicao',126);");
        db.execSQL("insert into dd_municipio values (18265,'CO-70429','Majagual',69);");
        db.execSQL("insert into dd_municipio values (18266,'CO-70429','Majagual',136);");
        db.execSQL("insert into dd_municipio values (18268,'CO-8433','Malambo',112);");
        db.execSQL("insert into dd_municipio values (18269,'CO-52435','Mallama (Piedrancha)',129);");
        db.execSQL("insert into dd_municipio values (18270,'CO-8436','Manatí',112);");
        db.execSQL("insert into dd_municipio values (18271,'CO-44560','Manaure',126);");
        db.execSQL("insert into dd_municipio values (18272,'CO-20443','Manaure Balcón del Cesar',119);");
        db.execSQL("insert into dd_municipio values (18273,'CO-17001','Manizales',115);");
        db.execSQL("insert into dd_municipio values (18274,'CO-25436','Manta',121);");
        db.execSQL("insert into dd_municipio values (18275,'CO-17433','Manzanares',115);");
        db.execSQL("insert into dd_municipio values (18276,'CO-85139','Maní',117);");
        db.execSQL("insert into dd_municipio values (18277,'CO-50325','Mapiripan',128);");
        db.execSQL("insert into dd_municipio values (18278,'CO-13440','Margarita',58);");
        db.execSQL("insert into dd_municipio values (18279,'CO-13440','Margarita',113);");
        db.execSQL("insert into dd_municipio values (18281,'CO-5440','Marinilla',110);");
        db.execSQL("insert into dd_municipio values (18282,'CO-15442','Maripí',114);");
        db.execSQL("insert into dd_municipio values (18283,'CO-73443','Mariquita',137);");
        db.execSQL("insert into dd_municipio values (18284,'CO-17442','Marmato',115);");
        db.execSQL("insert into dd_municipio values (18285,'CO-17444','Marquetalia',115);");
        db.execSQL("insert into dd_municipio values (18286,'CO-66440','Marsella',133);");
        db.execSQL("insert into dd_municipio values (18287,'CO-17446','Marulanda',115);");
        db.execSQL("insert into dd_municipio values (18288,'CO-13442','María la Baja',58);");
        db.execSQL("insert into dd_municipio values (18289,'CO-13442','María la Baja',113);");
        db.execSQL("insert into dd_municipio values (18291,'CO-68444','Matanza',135);");
        db.execSQL("insert into dd_municipio values (18292,'CO-5001','Medellín',110);");
        db.execSQL("insert into dd_municipio values (18293,'CO-25438','Medina',121);");
        db.execSQL("insert into dd_municipio values (18294,'CO-27425','Medio Atrato',120);");
        db.execSQL("insert into dd_municipio values (18295,'CO-27430','Medio Baudó',120);");
        db.execSQL("insert into dd_municipio values (18296,'CO-27450','Medio San Juan (ANDAGOYA)',120);");
        db.execSQL("insert into dd_municipio values (18297,'CO-73449','Melgar',137);");
        db.execSQL("insert into dd_municipio values (18298,'CO-19450','Mercaderes',118);");
        db.execSQL("insert into dd_municipio values (18299,'CO-50330','Mesetas',128);");
        db.execSQL("insert into dd_municipio values (18300,'CO-18460','Milán',116);");
        db.execSQL("insert into dd_municipio values (18301,'CO-15455','Miraflores',114);");
        db.execSQL("insert into dd_municipio values (18302,'CO-95200','Miraflores',124);");
        db.execSQL("insert into dd_municipio values (18303,'CO-19455','Miranda',118);");
        db.execSQL("insert into dd_municipio values (18304,'CO-66456','Mistrató',133);");
        db.execSQL("insert into dd_municipio values (18305,'CO-97001','Mitú',139);");
        db.execSQL("insert into dd_municipio values (18306,'CO-86001','Mocoa',131);");
        db.execSQL("insert into dd_municipio values (18307,'CO-68464','Mogotes',135);");
        db.execSQL("insert into dd_municipio values (18308,'CO-68468','Molagavita',135);");
        db.execSQL("insert into dd_municipio values (18309,'CO-23464','Momil',18);");
        db.execSQL("insert into dd_municipio values (18310,'CO-23464','Momil',122);");
        db.execSQL("insert into dd_municipio values (18312,'CO-13468','Mompós',58);");
        db.execSQL("insert into dd_municipio values (18313,'CO-13468','Mompós',113);");
        db.execSQL("insert into dd_municipio values (18315,'CO-15464','Mongua',114);");
        db.execSQL("insert into dd_municipio values (18316,'CO-15466','Monguí',114);");
        db.execSQL("insert into dd_municipio values (18317,'CO-15469','Moniquirá',114);");
        db.execSQL("insert into dd_municipio values (18318,'CO-5467','Montebello',110);");
        db.execSQL("insert into dd_municipio values (18319,'CO-13458','Montecristo',58);");
        db.execSQL("insert into dd_municipio values (18320,'CO-13458','Montecristo',113);");
        db.execSQL("insert into dd_municipio values (18322,'CO-23466','Montelíbano',18);");
        db.execSQL("insert into dd_municipio values (18323,'CO-23466','Montelíbano',122);");
        db.execSQL("insert into dd_municipio values (18325,'CO-63470','Montenegro',132);");
        db.execSQL("insert into dd_municipio values (18326,'CO-23001','Monteria',18);");
        db.execSQL("insert into dd_municipio values (18327,'CO-23001','Monteria',122);");
        db.execSQL("insert into dd_municipio values (18329,'CO-85162','Monterrey',117);");
        db.execSQL("insert into dd_municipio values (18330,'CO-13473','Morales',58);");
        db.execSQL("insert into dd_municipio values (18331,'CO-13473','Morales',113);");
        db.execSQL("insert into dd_municipio values (18333,'CO-19473','Morales',118);");
        db.execSQL("insert into dd_municipio values (18334,'CO-18479','Morelia',116);");
        db.execSQL("insert into dd_municipio values (18335,'CO-70473','Morroa',69);");
        db.execSQL("insert into dd_municipio values (18336,'CO-70473','Morroa',136);");
        db.execSQL("insert into dd_municipio values (18338,'CO-25473','Mosquera',121);");
        db.execSQL("insert into dd_municipio values (18339,'CO-52473','Mosquera',129);");
        db.execSQL("insert into dd_municipio values (18340,'CO-15476','Motavita',114);");
        db.execSQL("insert into dd_municipio values (18341,'CO-23500','Moñitos',18);");
        db.execSQL("insert into dd_municipio values (18342,'CO-23500','Moñitos',122);");
        db.execSQL("insert into dd_municipio values (18344,'CO-73461','Murillo',137);");
        db.execSQL("insert into dd_municipio values (18345,'CO-5475','Murindó',110);");
        db.execSQL("insert into dd_municipio values (18346,'CO-5480','Mutatá',110);");
        db.execSQL("insert into dd_municipio values (18347,'CO-54480','Mutiscua',130);");
        db.execSQL("insert into dd_municipio values (18348,'CO-15480','Muzo',114);");
        db.execSQL("insert into dd_municipio values (18349,'CO-68432','Málaga',135);");
        db.execSQL("insert into dd_municipio values (18350,'CO-5483','Nariño',110);");
        db.execSQL("insert into dd_municipio values (18351,'CO-25483','Nariño',121);");
        db.execSQL("insert into dd_municipio values (18352,'CO-52480','Nariño',129);");
        db.execSQL("insert into dd_municipio values (18353,'CO-73483','Natagaima',137);");
        db.execSQL("insert into dd_municipio values (18354,'CO-5495','Nechí',110);");
        db.execSQL("insert into dd_municipio values (18355,'CO-5490','Necoclí',110);");
        db.execSQL("insert into dd_municipio values (18356,'CO-17486','Neira',115);");
        db.execSQL("insert into dd_municipio values (18357,'CO-41001','Neiva',125);");
        db.execSQL("insert into dd_municipio values (18358,'CO-25486','Nemocón',121);");
        db.execSQL("insert into dd_municipio values (18359,'CO-25488','Nilo',121);");
        db.execSQL("insert into dd_municipio values (18360,'CO-25489','Nimaima',121);");
        db.execSQL("insert into dd_municipio values (18361,'CO-15491','Nobsa',114);");
        db.execSQL("insert into dd_municipio values (18362,'CO-25491','Nocaima',121);");
        db.execSQL("insert into dd_municipio values (18363,'CO-17495','Norcasia',115);");
        db.execSQL("insert into dd_municipio values (18364,'CO-13490','Norosí',58);");
        db.execSQL("insert into dd_municipio values (18365,'CO-13490','Norosí',113);");
        db.execSQL("insert into dd_municipio values (18367,'CO-27491','Novita',120);");
        db.execSQL("insert into dd_municipio values (18368,'CO-47460','Nueva Granada',127);");
        db.execSQL("insert into dd_municipio values (18369,'CO-15494','Nuevo Colón',114);");
        db.execSQL("insert into dd_municipio values (18370,'CO-85225','Nunchía',117);");
        db.execSQL("insert into dd_municipio values (18371,'CO-27495','Nuquí',120);");
        db.execSQL("insert into dd_municipio values (18372,'CO-41483','Nátaga',125);");
        db.execSQL("insert into dd_municipio values (18373,'CO-76497','Obando',138);");
        db.execSQL("insert into dd_municipio values (18374,'CO-68498','Ocamonte',135);");
        db.execSQL("insert into dd_municipio values (18375,'CO-54498','Ocaña',130);");
        db.execSQL("insert into dd_municipio values (18376,'CO-68500','Oiba',135);");
        db.execSQL("insert into dd_municipio values (18377,'CO-15500','Oicatá',114);");
        db.execSQL("insert into dd_municipio values (18378,'CO-5501','Olaya',110);");
        db.execSQL("insert into dd_municipio values (18379,'CO-52490','Olaya Herrera',129);");
        db.execSQL("insert into dd_municipio values (18380,'CO-68502','Onzaga',135);");
        db.execSQL("insert into dd_municipio values (18381,'CO-41503','Oporapa',125);");
        db.execSQL("insert into dd_municipio values (18382,'CO-86320','Orito',131);");
        db.execSQL("insert into dd_municipio values (18383,'CO-85230','Orocué',117);");
        db.execSQL("insert into dd_municipio values (18384,'CO-73504','Ortega',137);");
        db.execSQL("insert into dd_municipio values (18385,'CO-52506','Ospina',129);");
        db.execSQL("insert into dd_municipio values (18386,'CO-15507','Otanche',114);");
        db.execSQL("insert into dd_municipio values (18387,'CO-70508','Ovejas',69);");
        db.execSQL("insert into dd_municipio values (18388,'CO-70508','Ovejas',136);");
        db.execSQL("insert into dd_municipio values (18390,'CO-15511','Pachavita',114);");
        db.execSQL("insert into dd_municipio values (18391,'CO-25513','Pacho',121);");
        db.execSQL("insert into dd_municipio values (18392,'CO-19513','Padilla',118);");
        db.execSQL("insert into dd_municipio values (18393,'CO-41518','Paicol',125);");
        db.execSQL("insert into dd_municipio values (18394,'CO-20517','Pailitas',119);");
        db.execSQL("insert into dd_municipio values (18395,'CO-25518','Paime',121);");
        db.execSQL("insert into dd_municipio values (18396,'CO-15516','Paipa',114);");
        db.execSQL("insert into dd_municipio values (18397,'CO-15518','Pajarito',114);");
        db.execSQL("insert into dd_municipio values (18398,'CO-41524','Palermo',125);");
        db.execSQL("insert into dd_municipio values (18399,'CO-17524','Palestina',115);");
        db.execSQL("insert into dd_municipio values (18400,'CO-41530','Palestina',125);");
        db.execSQL("insert into dd_municipio values (18401,'CO-68522','Palmar',135);");
        db.execSQL("insert into dd_municipio values (18402,'CO-8520','Palmar de Varela',112);");
        db.execSQL("insert into dd_municipio values (18403,'CO-68524','Palmas del Socorro',135);");
        db.execSQL("insert into dd_municipio values (18404,'CO-76520','Palmira',138);");
        db.execSQL("insert into dd_municipio values (18405,'CO-70523','Palmito',69);");
        db.execSQL("insert into dd_municipio values (18406,'CO-70523','Palmito',136);");
        db.execSQL("insert into dd_municipio values (18408,'CO-73520','Palocabildo',137);");
        db.execSQL("insert into dd_municipio values (18409,'CO-54518','Pamplona',130);");
        db.execSQL("insert into dd_municipio values (18410,'CO-54520','Pamplonita',130);");
        db.execSQL("insert into dd_municipio values (18411,'CO-25524','Pandi',121);");
        db.execSQL("insert into dd_municipio values (18412,'CO-15522','Panqueba',114);");
        db.execSQL("insert into dd_municipio values (18413,'CO-25530','Paratebueno',121);");
        db.execSQL("insert into dd_municipio values (18414,'CO-25535','Pasca',121);");
        db.execSQL("insert into dd_municipio values (18415,'CO-19532','Patía (El Bordo)',118);");
        db.execSQL("insert into dd_municipio values (18416,'CO-15531','Pauna',114);");
        db.execSQL("insert into dd_municipio values (18417,'CO-15532','Paya',114);");
        db.execSQL("insert into dd_municipio values (18418,'CO-85250','Paz de Ariporo',117);");
        db.execSQL("insert into dd_municipio values (18419,'CO-15537','Paz de Río',114);");
        db.execSQL("insert into dd_municipio values (18420,'CO-47441','Pedraza',127);");
        db.execSQL("insert into dd_municipio values (18421,'CO-20550','Pelaya',119);");
        db.execSQL("insert into dd_municipio values (18422,'CO-17541','Pensilvania',115);");
        db.execSQL("insert into dd_municipio values (18423,'CO-5543','Peque',110);");
        db.execSQL("insert into dd_municipio values (18424,'CO-66001','Pereira',133);");
        db.execSQL("insert into dd_municipio values (18425,'CO-15542','Pesca',114);");
        db.execSQL("insert into dd_municipio values (18426,'CO-5541','Peñol',110);");
        db.execSQL("insert into dd_municipio values (18427,'CO-19533','Piamonte',118);");
        db.execSQL("insert into dd_municipio values (18428,'CO-68547','Pie de Cuesta',135);");
        db.execSQL("insert into dd_municipio values (18429,'CO-73547','Piedras',137);");
        db.execSQL("insert into dd_municipio values (18430,'CO-19548','Piendamó',118);");
        db.execSQL("insert into dd_municipio values (18431,'CO-63548','Pijao',132);");
        db.execSQL("insert into dd_municipio values (18432,'CO-47545','Pijiño',127);");
        db.execSQL("insert into dd_municipio values (18433,'CO-68549','Pinchote',135);");
        db.execSQL("insert into dd_municipio values (18434,'CO-13549','Pinillos',58);");
        db.execSQL("insert into dd_municipio values (18435,'CO-13549','Pinillos',113);");
        db.execSQL("insert into dd_municipio values (18437,'CO-8549','Piojo',112);");
        db.execSQL("insert into dd_municipio values (18438,'CO-15550','Pisva',114);");
        db.execSQL("insert into dd_municipio values (18439,'CO-41548','Pital',125);");
        db.execSQL("insert into dd_municipio values (18440,'CO-41551','Pitalito',125);");
        db.execSQL("insert into dd_municipio values (18441,'CO-47551','Pivijay',127);");
        db.execSQL("insert into dd_municipio values (18442,'CO-73555','Planadas',137);");
        db.execSQL("insert into dd_municipio values (18443,'CO-23555','Planeta Rica',18);");
        db.execSQL("insert into dd_municipio values (18444,'CO-23555','Planeta Rica',122);");
        db.execSQL("insert into dd_municipio values (18446,'CO-47555','Plato',127);");
        db.execSQL("insert into dd_municipio values (18447,'CO-52540','Policarpa',129);");
        db.execSQL("insert into dd_municipio values (18448,'CO-8558','Polonuevo',112);");
        db.execSQL("insert into dd_municipio values (18449,'CO-8560','Ponedera',112);");
        db.execSQL("insert into dd_municipio values (18450,'CO-19001','Popayán',118);");
        db.execSQL("insert into dd_municipio values (18451,'CO-85263','Pore',117);");
        db.execSQL("insert into dd_municipio values (18452,'CO-52560','Potosí',129);");
        db.execSQL("insert into dd_municipio values (18453,'CO-76563','Pradera',138);");
        db.execSQL("insert into dd_municipio values (18454,'CO-73563','Prado',137);");
        db.execSQL("insert into dd_municipio values (18455,'CO-52565','Providencia',129);");
        db.execSQL("insert into dd_municipio values (18456,'CO-88564','Providencia',134);");
        db.execSQL("insert into dd_municipio values (18457,'CO-20570','Pueblo Bello',119);");
        db.execSQL("insert into dd_municipio values (18458,'CO-23570','Pueblo Nuevo',18);");
        db.execSQL("insert into dd_municipio values (18459,'CO-23570','Pueblo Nuevo',122);");
        db.execSQL("insert into dd_municipio values (18461,'CO-66572','Pueblo Rico',133);");
        db.execSQL("insert into dd_municipio values (18462,'CO-5576','Pueblorrico',110);");
        db.execSQL("insert into dd_municipio values (18463,'CO-47570','Puebloviejo',127);");
        db.execSQL("insert into dd_municipio values (18464,'CO-68572','Puente Nacional',135);");
        db.execSQL("insert into dd_municipio values (18465,'CO-52573','Puerres',129);");
        db.execSQL("insert into dd_municipio values (18466,'CO-86568','Puerto Asís',131);");
        db.execSQL("insert into dd_municipio values (18467,'CO-5579','Puerto Berrío',110);");
        db.execSQL("insert into dd_municipio values (18468,'CO-15572','Puerto Boyacá',114);");
        db.execSQL("insert into dd_municipio values (18469,'CO-86569','Puerto Caicedo',131);");
        db.execSQL("insert into dd_municipio values (18470,'CO-99001','Puerto Carreño',140);");
        db.execSQL("insert into dd_municipio values (18471,'CO-8573','Puerto Colombia',112);");
        db.execSQL("insert into dd_municipio values (18472,'CO-50450','Puerto Concordia',128);");
        db.execSQL("insert into dd_municipio values (18473,'CO-23574','Puerto Escondido',18);");
        db.execSQL("insert into dd_municipio values (18474,'CO-23574','Puerto Escondido',122);");
        db.execSQL("insert into dd_municipio values (18476,'CO-50568','Puerto Gaitán',128);");
        db.execSQL("insert into dd_municipio values (18477,'CO-86571','Puerto Guzmán',131);");
        db.execSQL("insert into dd_municipio values (18478,'CO-86573','Puerto Leguízamo',131);");
        db.execSQL("insert into dd_municipio values (18479,'CO-23580','Puerto Libertador',18);");
        db.execSQL("insert into dd_municipio values (18480,'CO-23580','Puerto Libertador',122);");
        db.execSQL("insert into dd_municipio values (18482,'CO-50577','Puerto Lleras',128);");
        db.execSQL("insert into dd_municipio values (18483,'CO-50573','Puerto López',128);");
        db.execSQL("insert into dd_municipio values (18484,'CO-5585','Puerto Nare',110);");
        db.execSQL("insert into dd_municipio values (18485,'CO-91540','Puerto Nariño',74);");
        db.execSQL("insert into dd_municipio values (18486,'CO-91540','Puerto Nariño',109);");
        db.execSQL("insert into dd_municipio values (18488,'CO-68573','Puerto Parra',135);");
        db.execSQL("insert into dd_municipio values (18489,'CO-18592','Puerto Rico',116);");
        db.execSQL("insert into dd_municipio values (18490,'CO-50590','Puerto Rico',128);");
        db.execSQL("insert into dd_municipio values (18491,'CO-81591','Puerto Rondón',111);");
        db.execSQL("insert into dd_municipio values (18492,'CO-25572','Puerto Salgar',121);");
        db.execSQL("insert into dd_municipio values (18493,'CO-54553','Puerto Santander',130);");
        db.execSQL("insert into dd_municipio values (18494,'CO-19573','Puerto Tejada',118);");
        db.execSQL("insert into dd_municipio values (18495,'CO-5591','Puerto Triunfo',110);");
        db.execSQL("insert into dd_municipio values (18496,'CO-68575','Puerto Wilches',135);");
        db.execSQL("insert into dd_municipio values (18497,'CO-25580','Pulí',121);");
        db.execSQL("insert into dd_municipio values (18498,'CO-52585','Pupiales',129);");
        db.execSQL("insert into dd_municipio values (18499,'CO-19585','Puracé (Coconuco)',118);");
        db.execSQL("insert into dd_municipio values (18500,'CO-73585','Purificación',137);");
        db.execSQL("insert into dd_municipio values (18501,'CO-23586','Purísima',18);");
        db.execSQL("insert into dd_municipio values (18502,'CO-23586','Purísima',122);");
        db.execSQL("insert into dd_municipio values (18504,'CO-17513','Pácora',115);");
        db.execSQL("insert into dd_municipio values (18505,'CO-15514','Páez',114);");
        db.execSQL("insert into dd_municipio values (18506,'CO-19517','Páez (Belalcazar)',118);");
        db.execSQL("insert into dd_municipio values (18507,'CO-68533','Páramo',135);");
        db.execSQL("insert into dd_municipio values (18508,'CO-25592','Quebradanegra',121);");
        db.execSQL("insert into dd_municipio values (18509,'CO-25594','Quetame',121);");
        db.execSQL("insert into dd_municipio values (18510,'CO-27001','Quibdó',120);");
        db.execSQL("insert into dd_municipio values (18511,'CO-63594','Quimbaya',132);");
        db.execSQL("insert into dd_municipio values (18512,'CO-66594','Quinchía',133);");
        db.execSQL("insert into dd_municipio values (18513,'CO-15580','Quipama',114);");
        db.execSQL("insert into dd_municipio values (18514,'CO-25596','Quipile',121);");
        db.execSQL("insert into dd_municipio values (18515,'CO-54599','Ragonvalia',130);");
        db.execSQL("insert into dd_municipio values (18516,'CO-15599','Ramiriquí',114);");
        db.execSQL("insert into dd_municipio values (18517,'CO-85279','Recetor',117);");
        db.execSQL("insert into dd_municipio values (18518,'CO-13580','Regidor',58);");
        db.execSQL("insert into dd_municipio values (18519,'CO-13580','Regidor',113);");
        db.execSQL("insert into dd_municipio values (18521,'CO-5604','Remedios',110);");
        db.execSQL("insert into dd_municipio values (18522,'CO-47605','Remolino',127);");
        db.execSQL("insert into dd_municipio values (18523,'CO-8606','Repelón',112);");
        db.execSQL("insert into dd_municipio values (18524,'CO-50606','Restrepo',128);");
        db.execSQL("insert into dd_municipio values (18525,'CO-76606','Restrepo',138);");
        db.execSQL("insert into dd_municipio values (18526,'CO-5607','Retiro',110);");
        db.execSQL("insert into dd_municipio values (18527,'CO-25612','Ricaurte',121);");
        db.execSQL("insert into dd_municipio values (18528,'CO-52612','Ricaurte',129);");
        db.execSQL("insert into dd_municipio values (18529,'CO-68615','Rio Negro',135);");
        db.execSQL("insert into dd_municipio values (18530,'CO-73616','Rioblanco',137);");
        db.execSQL("insert into dd_municipio values (18531,'CO-76616','Riofrío',138);");
        db.execSQL("insert into dd_municipio values (18532,'CO-44001','Riohacha',126);");
        db.execSQL("insert into dd_municipio values (18533,'CO-17616','Risaralda',115);");
        db.execSQL("insert into dd_municipio values (18534,'CO-41615','Rivera',125);");
        db.execSQL("insert into dd_municipio values (18535,'CO-52621','Roberto Payán (San José)',129);");
        db.execSQL("insert into dd_municipio values (18536,'CO-76622','Roldanillo',138);");
        db.execSQL("insert into dd_municipio values (18537,'CO-73622','Roncesvalles',137);");
        db.execSQL("insert into dd_municipio values (18538,'CO-15621','Rondón',114);");
        db.execSQL("insert into dd_municipio values (18539,'CO-19622','Rosas',118);");
        db.execSQL("insert into dd_municipio values (18540,'CO-73624','Rovira',137);");
        db.execSQL("insert into dd_municipio values (18541,'CO-15600','Ráquira',114);");
        db.execSQL("insert into dd_municipio values (18542,'CO-27580','Río Iró',120);");
        db.execSQL("insert into dd_municipio values (18543,'CO-27600','Río Quito',120);");
        db.execSQL("insert into dd_municipio values (18544,'CO-17614','Río Sucio',115);");
        db.execSQL("insert into dd_municipio values (18545,'CO-13600','Río Viejo',58);");
        db.execSQL("insert into dd_municipio values (18546,'CO-13600','Río Viejo',113);");
        db.execSQL("insert into dd_municipio values (18548,'CO-20614','Río de oro',119);");
        db.execSQL("insert into dd_municipio values (18549,'CO-5615','Ríonegro',110);");
        db.execSQL("insert into dd_municipio values (18550,'CO-27615','Ríosucio',120);");
        db.execSQL("insert into dd_municipio values (18551,'CO-68655','Sabana de Torres',135);");
        db.execSQL("insert into dd_municipio values (18552,'CO-8634','Sabanagrande',112);");
        db.execSQL("insert into dd_municipio values (18553,'CO-5628','Sabanalarga',110);");
        db.execSQL("insert into dd_municipio values (18554,'CO-8638','Sabanalarga',112);");
        db.execSQL("insert into dd_municipio values (18555,'CO-85300','Sabanalarga',117);");
        db.execSQL("insert into dd_municipio values (18556,'CO-47660','Sabanas de San Angel (SAN ANGEL)',127);");
        db.execSQL("insert into dd_municipio values (18557,'CO-5631','Sabaneta',110);");
        db.execSQL("insert into dd_municipio values (18558,'CO-15632','Saboyá',114);");
        db.execSQL("insert into dd_municipio values (18559,'CO-23660','Sahagún',18);");
        db.execSQL("insert into dd_municipio values (18560,'CO-23660','Sahagún',122);");
        db.execSQL("insert into dd_municipio values (18562,'CO-41660','Saladoblanco',125);");
        db.execSQL("insert into dd_municipio values (18563,'CO-17653','Salamina',115);");
        db.execSQL("insert into dd_municipio values (18564,'CO-47675','Salamina',127);");
        db.execSQL("insert into dd_municipio values (18565,'CO-54660','Salazar',130);");
        db.execSQL("insert into dd_municipio values (18566,'CO-73671','Saldaña',137);");
        db.execSQL("insert into dd_municipio values (18567,'CO-63690','Salento',132);");
        db.execSQL("insert into dd_municipio values (18568,'CO-5642','Salgar',110);");
        db.execSQL("insert into dd_municipio values (18569,'CO-15646','Samacá',114);");
        db.execSQL("insert into dd_municipio values (18570,'CO-52678','Samaniego',129);");
        db.execSQL("insert into dd_municipio values (18571,'CO-17662','Samaná',115);");
        db.execSQL("insert into dd_municipio values (18572,'CO-70670','Sampués',69);");
        db.execSQL("insert into dd_municipio values (18573,'CO-70670','Sampués',136);");
        db.execSQL("insert into dd_municipio values (18575,'CO-41668','San Agustín',125);");
        db.execSQL("insert into dd_municipio values (18576,'CO-20710','San Alberto',119);");
        db.execSQL("insert into dd_municipio values (18577,'CO-68669','San Andrés',135);");
        db.execSQL("insert into dd_municipio values (18578,'CO-23670','San Andrés Sotavento',18);");
        db.execSQL("insert into dd_municipio values (18579,'CO-23670','San Andrés Sotavento',122);");
        db.execSQL("insert into dd_municipio values (18581,'CO-5647','San Andrés de Cuerquía',110);");
        db.execSQL("insert into dd_municipio values (18582,'CO-23672','San Antero',18);");
        db.execSQL("insert into dd_municipio values (18583,'CO-23672','San Antero',122);");
        db.execSQL("insert into dd_municipio values (18585,'CO-73675','San Antonio',137);");
        db.execSQL("insert into dd_municipio values (18586,'CO-25645','San Antonio de Tequendama',121);");
        db.execSQL("insert into dd_municipio values (18587,'CO-68673','San Benito',135);");
        db.execSQL("insert into dd_municipio values (18588,'CO-70678','San Benito Abad',69);");
        db.execSQL("insert into dd_municipio values (18589,'CO-70678','San Benito Abad',136);");
        db.execSQL("insert into dd_municipio values (18591,'CO-25649','San Bernardo',121);");
        db.execSQL("insert into dd_municipio values (18592,'CO-52685','San Bernardo',129);");
        db.execSQL("insert into dd_municipio values (18593,'CO-23675','San Bernardo del Viento',18);");
        db.execSQL("insert into dd_municipio values (18594,'CO-23675','San Bernardo del Viento',122);");
        db.execSQL("insert into dd_municipio values (18596,'CO-54670','San Calixto',130);");
        db.execSQL("insert into dd_municipio values (18597,'CO-5649','San Carlos',110);");
        db.execSQL("insert into dd_municipio values (18598,'CO-23678','San Carlos',18);");
        db.execSQL("insert into dd_municipio values (18599,'CO-23678','San Carlos',122);");
        db.execSQL("insert into dd_municipio values (18601,'CO-50680','San Carlos de Guaroa',128);");
        db.execSQL("insert into dd_municipio values (18602,'CO-25653','San Cayetano',121);");
        db.execSQL("insert into dd_municipio values (18603,'CO-54673','San Cayetano',130);");
        db.execSQL("insert into dd_municipio values (18604,'CO-13620','San Cristobal',58);");
        db.execSQL("insert into dd_municipio values (18605,'CO-13620','San Cristobal',113);");
        db.execSQL("insert into dd_municipio values (18607,'CO-20750','San Diego',119);");
        db.execSQL("insert into dd_municipio values (18608,'CO-15660','San Eduardo',114);");
        db.execSQL("insert into dd_municipio values (18609,'CO-13647','San Estanislao',58);");
        db.execSQL("insert into dd_municipio values (18610,'CO-13647','San Estanislao',113);");
        db.execSQL("insert into dd_municipio values (18612,'CO-13650','San Fernando',58);");
        db.execSQL("insert into dd_municipio values (18613,'CO-13650','San Fernando',113);");
        db.execSQL("insert into dd_municipio values (18615,'CO-5652','San Francisco',110);");
        db.execSQL("insert into dd_municipio values (18616,'CO-25658','San Francisco',121);");
        db.execSQL("insert into dd_municipio values (18617,'CO-86755','San Francisco',131);");
        db.execSQL("insert into dd_municipio values (18618,'CO-68679','San Gíl',135);");
        db.execSQL("insert into dd_municipio values (18619,'CO-13654','San Jacinto',58);");
        db.execSQL("insert into dd_municipio values (18620,'CO-13654','San Jacinto',113);");
        db.execSQL("insert into dd_municipio values (18622,'CO-13655','San Jacinto del Cauca',58);");
        db.execSQL("insert into dd_municipio values (18623,'CO-13655','San Jacinto del Cauca',113);");
        db.execSQL("insert into dd_municipio values (18625,'CO-5656','San Jerónimo',110);");
        db.execSQL("insert into dd_municipio values (18626,'CO-68682','San Joaquín',135);");
        db.execSQL("insert into dd_municipio values (18627,'CO-17665','San José',115);");
        db.execSQL("insert into dd_municipio values (18628,'CO-68686','San José de Miranda',135);");
        db.execSQL("insert into dd_municipio values (18629,'CO-5658','San José de Montaña',110);");
        db.execSQL("insert into dd_municipio values (18630,'CO-15664','San José de Pare',114);");
        db.execSQL("insert into dd_municipio values (18631,'CO-23682','San José de Uré',18);");
        db.execSQL("insert into dd_municipio values (18632,'CO-23682','San José de Uré',122);");
        db.execSQL("insert into dd_municipio values (18634,'CO-18610','San José del Fragua',116);");
        db.execSQL("insert into dd_municipio values (18635,'CO-95001','San José del Guaviare',124);");
        db.execSQL("insert into dd_municipio values (18636,'CO-27660','San José del Palmar',120);");
        db.execSQL("insert into dd_municipio values (18637,'CO-50683','San Juan de Arama',128);");
        db.execSQL("insert into dd_municipio values (18638,'CO-70702','San Juan de Betulia',69);");
        db.execSQL("insert into dd_municipio values (18639,'CO-70702','San Juan de Betulia',136);");
        db.execSQL("insert into dd_municipio values (18641,'CO-13657','San Juan de Nepomuceno',58);");
        db.execSQL("insert into dd_municipio values (18642,'CO-13657','San Juan de Nepomuceno',113);");
        db.execSQL("insert into dd_municipio values (18644,'CO-52001','San Juan de Pasto',129);");
        db.execSQL("insert into dd_municipio values (18645,'CO-25662','San Juan de Río Seco',121);");
        db.execSQL("insert into dd_municipio values (18646,'CO-5659','San Juan de Urabá',110);");
        db.execSQL("insert into dd_municipio values (18647,'CO-44650','San Juan del Cesar',126);");
        db.execSQL("insert into dd_municipio values (18648,'CO-50686','San Juanito',128);");
        db.execSQL("insert into dd_municipio values (18649,'CO-52687','San Lorenzo',129);");
        db.execSQL("insert into dd_municipio values (18650,'CO-73678','San Luis',137);");
        db.execSQL("insert into dd_municipio values (18651,'CO-5660','San Luís',110);");
        db.execSQL("insert into dd_municipio values (18652,'CO-15667','San Luís de Gaceno',114);");
        db.execSQL("insert into dd_municipio values (18653,'CO-85325','San Luís de Palenque',117);");
        db.execSQL("insert into dd_municipio values (18654,'CO-70708','San Marcos',69);");
        db.execSQL("insert into dd_municipio values (18655,'CO-70708','San Marcos',136);");
        db.execSQL("insert into dd_municipio values (18657,'CO-20770','San Martín',119);");
        db.execSQL("insert into dd_municipio values (18658,'CO-50689','San Martín',128);");
        db.execSQL("insert into dd_municipio values (18659,'CO-13667','San Martín de Loba',58);");
        db.execSQL("insert into dd_municipio values (18660,'CO-13667','San Martín de Loba',113);");
        db.execSQL("insert into dd_municipio values (18662,'CO-15673','San Mateo',114);");
        db.execSQL("insert into dd_municipio values (18663,'CO-68684','San Miguel',135);");
        db.execSQL("insert into dd_municipio values (18664,'CO-86757','San Miguel',131);");
        db.execSQL("insert into dd_municipio values (18665,'CO-15676','San Miguel de Sema',114);");
        db.execSQL("insert into dd_municipio values (18666,'CO-70713','San Onofre',69);");
        db.execSQL("insert into dd_municipio values (18667,'CO-70713','San Onofre',136);");
        db.execSQL("insert into dd_municipio values (18669,'CO-13670','San Pablo',58);");
        db.execSQL("insert into dd_municipio values (18670,'CO-13670','San Pablo',113);");
        db.execSQL("insert into dd_municipio values (18672,'CO-52693','San Pablo',129);");
        db.execSQL("insert into dd_municipio values (18673,'CO-15681','San Pablo de Borbur',114);");
        db.execSQL("insert into dd_municipio values (18674,'CO-5664','San Pedro',110);");
        db.execSQL("insert into dd_municipio values (18675,'CO-70717','San Pedro',69);");
        db.execSQL("insert into dd_municipio values (18676,'CO-70717','San Pedro',136);");
        db.execSQL("insert into dd_municipio values (18678,'CO-76670','San Pedro',138);");
        db.execSQL("insert into dd_municipio values (18679,'CO-52694','San Pedro de Cartago',129);");
        db.execSQL("insert into dd_municipio values (18680,'CO-5665','San Pedro de Urabá',110);");
        db.execSQL("insert into dd_municipio values (18681,'CO-23686','San Pelayo',18);");
        db.execSQL("insert into dd_municipio values (18682,'CO-23686','San Pelayo',122);");
        db.execSQL("insert into dd_municipio values (18684,'CO-5667','San Rafael',110);");
        db.execSQL("insert into dd_municipio values (18685,'CO-5670','San Roque',110);");
        db.execSQL("insert into dd_municipio values (18686,'CO-19693','San Sebastián',118);");
        db.execSQL("insert into dd_municipio values (18687,'CO-47692','San Sebastián de Buenavista',127);");
        db.execSQL("insert into dd_municipio values (18688,'CO-5674','San Vicente',110);");
        db.execSQL("insert into dd_municipio values (18689,'CO-18753','San Vicente del Caguán',116);");
        db.execSQL("insert into dd_municipio values (18690,'CO-68689','San Vicente del Chucurí',135);");
        db.execSQL("insert into dd_municipio values (18691,'CO-47703','San Zenón',127);");
        db.execSQL("insert into dd_municipio values (18692,'CO-52683','Sandoná',129);");
        db.execSQL("insert into dd_municipio values (18693,'CO-47707','Santa Ana',127);");
        db.execSQL("insert into dd_municipio values (18694,'CO-5679','Santa Bárbara',110);");
        db.execSQL("insert into dd_municipio values (18695,'CO-68705','Santa Bárbara',135);");
        db.execSQL("insert into dd_municipio values (18696,'CO-52695','Santa Bárbara (Iscuandé)',129);");
        db.execSQL("insert into dd_municipio values (18697,'CO-47720','Santa Bárbara de Pinto',127);");
        db.execSQL("insert into dd_municipio values (18698,'CO-13673','Santa Catalina',58);");
        db.execSQL("insert into dd_municipio values (18699,'CO-13673','Santa Catalina',113);");
        db.execSQL("insert into dd_municipio values (18701,'CO-5042','Santa Fé de Antioquia',110);");
        db.execSQL("insert into dd_municipio values (18702,'CO-27250','Santa Genoveva de Docorodó',120);");
        db.execSQL("insert into dd_municipio values (18703,'CO-68720','Santa Helena del Opón',135);");
        db.execSQL("insert into dd_municipio values (18704,'CO-73686','Santa Isabel',137);");
        db.execSQL("insert into dd_municipio values (18705,'CO-8675','Santa Lucía',112);");
        db.execSQL("insert into dd_municipio values (18706,'CO-47001','Santa Marta',127);");
        db.execSQL("insert into dd_municipio values (18707,'CO-15690','Santa María',114);");
        db.execSQL("insert into dd_municipio values (18708,'CO-41676','Santa María',125);");
        db.execSQL("insert into dd_municipio values (18709,'CO-13683','Santa Rosa',58);");
        db.execSQL("insert into dd_municipio values (18710,'CO-13683','Santa Rosa',113);");
        db.execSQL("insert into dd_municipio values (18712,'CO-19701','Santa Rosa',118);");
        db.execSQL("insert into dd_municipio values (18713,'CO-66682','Santa Rosa de Cabal',133);");
        db.execSQL("insert into dd_municipio values (18714,'CO-5686','Santa Rosa de Osos',110);");
        db.execSQL("insert into dd_municipio values (18715,'CO-15693','Santa Rosa de Viterbo',114);");
        db.execSQL("insert into dd_municipio values (18716,'CO-13688','Santa Rosa del Sur',58);");
        db.execSQL("insert into dd_municipio values (18717,'CO-13688','Santa Rosa del Sur',113);");
        db.execSQL("insert into dd_municipio values (18719,'CO-99624','Santa Rosalía',140);");
        db.execSQL("insert into dd_municipio values (18720,'CO-15696','Santa Sofía',114);");
        db.execSQL("insert into dd_municipio values (18721,'CO-15686','Santana',114);");
        db.execSQL("insert into dd_municipio values (18722,'CO-19698','Santander de Quilichao',118);");
        db.execSQL("insert into dd_municipio values (18723,'CO-54680','Santiago',130);");
        db.execSQL("insert into dd_municipio values (18724,'CO-86760','Santiago',131);");
        db.execSQL("insert into dd_municipio values (18725,'CO-5690','Santo Domingo',110);");
        db.execSQL("insert into dd_municipio values (18726,'CO-8685','Santo Tomás',112);");
        db.execSQL("insert into dd_municipio values (18727,'CO-5697','Santuario',110);");
        db.execSQL("insert into dd_municipio values (18728,'CO-66687','Santuario',133);");
        db.execSQL("insert into dd_municipio values (18729,'CO-52720','Sapuyes',129);");
        db.execSQL("insert into dd_municipio values (18730,'CO-81736','Saravena',111);");
        db.execSQL("insert into dd_municipio values (18731,'CO-54720','Sardinata',130);");
        db.execSQL("insert into dd_municipio values (18732,'CO-25718','Sasaima',121);");
        db.execSQL("insert into dd_municipio values (18733,'CO-15720','Sativanorte',114);");
        db.execSQL("insert into dd_municipio values (18734,'CO-15723','Sativasur',114);");
        db.execSQL("insert into dd_municipio values (18735,'CO-5736','Segovia',110);");
        db.execSQL("insert into dd_municipio values (18736,'CO-25736','Sesquilé',121);");
        db.execSQL("insert into dd_municipio values (18737,'CO-76736','Sevilla',138);");
        db.execSQL("insert into dd_municipio values (18738,'CO-15740','Siachoque',114);");
        db.execSQL("insert into dd_municipio values (18739,'CO-25740','Sibaté',121);");
        db.execSQL("insert into dd_municipio values (18740,'CO-86749','Sibundoy',131);");
        db.execSQL("insert into dd_municipio values (18741,'CO-54743','Silos',130);");
        db.execSQL("insert into dd_municipio values (18742,'CO-25743','Silvania',121);");
        db.execSQL("insert into dd_municipio values (18743,'CO-19743','Silvia',118);");
        db.execSQL("insert into dd_municipio values (18744,'CO-68745','Simacota',135);");
        db.execSQL("insert into dd_municipio values (18745,'CO-25745','Simijaca',121);");
        db.execSQL("insert into dd_municipio values (18746,'CO-13744','Simití',58);");
        db.execSQL("insert into dd_municipio values (18747,'CO-13744','Simití',113);");
        db.execSQL("insert into dd_municipio values (18749,'CO-70001','Sincelejo',69);");
        db.execSQL("insert into dd_municipio values (18750,'CO-70001','Sincelejo',136);");
        db.execSQL("insert into dd_municipio values (18752,'CO-70742','Sincé',69);");
        db.execSQL("insert into dd_municipio values (18753,'CO-70742','Sincé',136);");
        db.execSQL("insert into dd_municipio values (18755,'CO-27745','Sipí',120);");
        db.execSQL("insert into dd_municipio values (18756,'CO-47745','Sitionuevo',127);");
        db.execSQL("insert into dd_municipio values (18757,'CO-25754','Soacha',121);");
        db.execSQL("insert into dd_municipio values (18758,'CO-15753','Soatá',114);");
        db.execSQL("insert into dd_municipio values (18759,'CO-15757','Socha',114);");
        db.execSQL("insert into dd_municipio values (18760,'CO-68755','Socorro',135);");
        db.execSQL("insert into dd_municipio values (18761,'CO-15755','Socotá',114);");
        db.execSQL("insert into dd_municipio values (18762,'CO-15759','Sogamoso',114);");
        db.execSQL("insert into dd_municipio values (18763,'CO-18765','Solano',116);");
        db.execSQL("insert into dd_municipio values (18764,'CO-8758','Soledad',112);");
        db.execSQL("insert into dd_municipio values (18765,'CO-18785','Solita',116);");
        db.execSQL("insert into dd_municipio values (18766,'CO-15761','Somondoco',114);");
        db.execSQL("insert into dd_municipio values (18767,'CO-5756','Sonsón',110);");
        db.execSQL("insert into dd_municipio values (18768,'CO-5761','Sopetrán',110);");
        db.execSQL("insert into dd_municipio values (18769,'CO-13760','Soplaviento',58);");
        db.execSQL("insert into dd_municipio values (18770,'CO-13760','Soplaviento',113);");
        db.execSQL("insert into dd_municipio values (18772,'CO-25758','Sopó',121);");
        db.execSQL("insert into dd_municipio values (18773,'CO-15762','Sora',114);");
        db.execSQL("insert into dd_municipio values (18774,'CO-15764','Soracá',114);");
        db.execSQL("insert into dd_municipio values (18775,'CO-15763','Sotaquirá',114);");
        db.execSQL("insert into dd_municipio values (18776,'CO-19760','Sotara (Paispamba)',118);");
        db.execSQL("insert into dd_municipio values (18777,'CO-52418','Sotomayor (Los Andes)',129);");
        db.execSQL("insert into dd_municipio values (18778,'CO-68770','Suaita',135);");
        db.execSQL("insert into dd_municipio values (18779,'CO-8770','Suan',112);");
        db.execSQL("insert into dd_municipio values (18780,'CO-41770','Suaza',125);");
        db.execSQL("insert into dd_municipio values (18781,'CO-25769','Subachoque',121);");
        db.execSQL("insert into dd_municipio values (18782,'CO-19785','Sucre',118);");
        db.execSQL("insert into dd_municipio values (18783,'CO-68773','Sucre',135);");
        db.execSQL("insert into dd_municipio values (18784,'CO-70771','Sucre',69);");
        db.execSQL("insert into dd_municipio values (18785,'CO-70771','Sucre',136);");
        db.execSQL("insert into dd_municipio values (18787,'CO-25772','Suesca',121);");
        db.execSQL("insert into dd_municipio values (18788,'CO-25777','Supatá',121);");
        db.execSQL("insert into dd_municipio values (18789,'CO-17777','Supía',115);");
        db.execSQL("insert into dd_municipio values (18790,'CO-68780','Suratá',135);");
        db.execSQL("insert into dd_municipio values (18791,'CO-25779','Susa',121);");
        db.execSQL("insert into dd_municipio values (18792,'CO-15774','Susacón',114);");
        db.execSQL("insert into dd_municipio values (18793,'CO-15776','Sutamarchán',114);");
        db.execSQL("insert into dd_municipio values (18794,'CO-25781','Sutatausa',121);");
        db.execSQL("insert into dd_municipio values (18795,'CO-15778','Sutatenza',114);");
        db.execSQL("insert into dd_municipio values (18796,'CO-19780','Suárez',118);");
        db.execSQL("insert into dd_municipio values (18797,'CO-73770','Suárez',137);");
        db.execSQL("insert into dd_municipio values (18798,'CO-85315','Sácama',117);");
        db.execSQL("insert into dd_municipio values (18799,'CO-15638','Sáchica',114);");
        db.execSQL("insert into dd_municipio values (18800,'CO-25785','Tabio',121);");
        db.execSQL("insert into dd_municipio values (18801,'CO-27787','Tadó',120);");
        db.execSQL("insert into dd_municipio values (18802,'CO-13780','Talaigua Nuevo',58);");
        db.execSQL("insert into dd_municipio values (18803,'CO-13780','Talaigua Nuevo',113);");
        db.execSQL("insert into dd_municipio values (18805,'CO-20787','Tamalameque',119);");
        db.execSQL("insert into dd_municipio values (18806,'CO-81794','Tame',111);");
        db.execSQL("insert into dd_municipio values (18807,'CO-52786','Taminango',129);");
        db.execSQL("insert into dd_municipio values (18808,'CO-52788','Tangua',129);");
        db.execSQL("insert into dd_municipio values (18809,'CO-97666','Taraira',139);");
        db.execSQL("insert into dd_municipio values (18810,'CO-5790','Tarazá',110);");
        db.execSQL("insert into dd_municipio values (18811,'CO-41791','Tarqui',125);");
        db.execSQL("insert into dd_municipio values (18812,'CO-5792','Tarso',110);");
        db.execSQL("insert into dd_municipio values (18813,'CO-15790','Tasco',114);");
        db.execSQL("insert into dd_municipio values (18814,'CO-85410','Tauramena',117);");
        db.execSQL("insert into dd_municipio values (18815,'CO-25793','Tausa',121);");
        db.execSQL("insert into dd_municipio values (18816,'CO-41799','Tello',125);");
        db.execSQL("insert into dd_municipio values (18817,'CO-25797','Tena',121);");
        db.execSQL("insert into dd_municipio values (18818,'CO-47798','Tenerife',127);");
        db.execSQL("insert into dd_municipio values (18819,'CO-25799','Tenjo',121);");
        db.execSQL("insert into dd_municipio values (18820,'CO-15798','Tenza',114);");
        db.execSQL("insert into dd_municipio values (18821,'CO-54800','Teorama',130);");
        db.execSQL("insert into dd_municipio values (18822,'CO-41801','Teruel',125);");
        db.execSQL("insert into dd_municipio values (18823,'CO-41797','Tesalia',125);");
        db.execSQL("insert into dd_municipio values (18824,'CO-25805','Tibacuy',121);");
        db.execSQL("insert into dd_municipio values (18825,'CO-15804','Tibaná',114);");
        db.execSQL("insert into dd_municipio values (18826,'CO-15806','Tibasosa',114);");
        db.execSQL("insert into dd_municipio values (18827,'CO-25807','Tibirita',121);");
        db.execSQL("insert into dd_municipio values (18828,'CO-54810','Tibú',130);");
        db.execSQL("insert into dd_municipio values (18829,'CO-23807','Tierralta',18);");
        db.execSQL("insert into dd_municipio values (18830,'CO-23807','Tierralta',122);");
        db.execSQL("insert into dd_municipio values (18832,'CO-41807','Timaná',125);");
        db.execSQL("insert into dd_municipio values (18833,'CO-19809','Timbiquí',118);");
        db.execSQL("insert into dd_municipio values (18834,'CO-19807','Timbío',118);");
        db.execSQL("insert into dd_municipio values (18835,'CO-15808','Tinjacá',114);");
        db.execSQL("insert into dd_municipio values (18836,'CO-15810','Tipacoque',114);");
        db.execSQL("insert into dd_municipio values (18837,'CO-13810','Tiquisio (Puerto Rico)',58);");
        db.execSQL("insert into dd_municipio values (18838,'CO-13810','Tiquisio (Puerto Rico)',113);");
        db.execSQL("insert into dd_municipio values (18840,'CO-5809','Titiribí',110);");
        db.execSQL("insert into dd_municipio values (18841,'CO-15814','Toca',114);");
        db.execSQL("insert into dd_municipio values (18842,'CO-25815','Tocaima',121);");
        db.execSQL("insert into dd_municipio values (18843,'CO-25817','Tocancipá',121);");
        db.execSQL("insert into dd_municipio values (18844,'CO-15816','Toguí',114);");
        db.execSQL("insert into dd_municipio values (18845,'CO-5819','Toledo',110);");
        db.execSQL("insert into dd_municipio values (18846,'CO-54820','Toledo',130);");
        db.execSQL("insert into dd_municipio values (18847,'CO-70820','Tolú',69);");
        db.execSQL("insert into dd_municipio values (18848,'CO-70820','Tolú',136);");
        db.execSQL("insert into dd_municipio values (18850,'CO-70823','Tolú Viejo',69);");
        db.execSQL("insert into dd_municipio values (18851,'CO-70823','Tolú Viejo',136);");
        db.execSQL("insert into dd_municipio values (18853,'CO-68820','Tona',135);");
        db.execSQL("insert into dd_municipio values (18854,'CO-15820','Topagá',114);");
        db.execSQL("insert into dd_municipio values (18855,'CO-25823','Topaipí',121);");
        db.execSQL("insert into dd_municipio values (18856,'CO-19821','Toribío',118);");
        db.execSQL("insert into dd_municipio values (18857,'CO-76823','Toro',138);");
        db.execSQL("insert into dd_municipio values (18858,'CO-15822','Tota',114);");
        db.execSQL("insert into dd_municipio values (18859,'CO-19824','Totoró',118);");
        db.execSQL("insert into dd_municipio values (18860,'CO-85430','Trinidad',117);");
        db.execSQL("insert into dd_municipio values (18861,'CO-76828','Trujillo',138);");
        db.execSQL("insert into dd_municipio values (18862,'CO-8832','Tubará',112);");
        db.execSQL("insert into dd_municipio values (18863,'CO-23815','Tuchín',18);");
        db.execSQL("insert into dd_municipio values (18864,'CO-23815','Tuchín',122);");
        db.execSQL("insert into dd_municipio values (18866,'CO-76834','Tuluá',138);");
        db.execSQL("insert into dd_municipio values (18867,'CO-52835','Tumaco',129);");
        db.execSQL("insert into dd_municipio values (18868,'CO-15001','Tunja',114);");
        db.execSQL("insert into dd_municipio values (18869,'CO-15832','Tunungua',114);");
        db.execSQL("insert into dd_municipio values (18870,'CO-13836','Turbaco',58);");
        db.execSQL("insert into dd_municipio values (18871,'CO-13836','Turbaco',113);");
        db.execSQL("insert into dd_municipio values (18873,'CO-13838','Turbaná',58);");
        db.execSQL("insert into dd_municipio values (18874,'CO-13838','Turbaná',113);");
        db.execSQL("insert into dd_municipio values (18876,'CO-5837','Turbo',110);");
        db.execSQL("insert into dd_municipio values (18877,'CO-15835','Turmequé',114);");
        db.execSQL("insert into dd_municipio values (18878,'CO-15837','Tuta',114);");
        db.execSQL("insert into dd_municipio values (18879,'CO-15839','Tutasá',114);");
        db.execSQL("insert into dd_municipio values (18880,'CO-85400','Támara',117);");
        db.execSQL("insert into dd_municipio values (18881,'CO-5789','Támesis',110);");
        db.execSQL("insert into dd_municipio values (18882,'CO-52838','Túquerres',129);");
        db.execSQL("insert into dd_municipio values (18883,'CO-25839','Ubalá',121);");
        db.execSQL("insert into dd_municipio values (18884,'CO-25841','Ubaque',121);");
        db.execSQL("insert into dd_municipio values (18885,'CO-25843','Ubaté',121);");
        db.execSQL("insert into dd_municipio values (18886,'CO-76845','Ulloa',138);");
        db.execSQL("insert into dd_municipio values (18887,'CO-25845','Une',121);");
        db.execSQL("insert into dd_municipio values (18888,'CO-27800','Unguía',120);");
        db.execSQL("insert into dd_municipio values (18889,'CO-27810','Unión Panamericana (ÁNIMAS)',120);");
        db.execSQL("insert into dd_municipio values (18890,'CO-5842','Uramita',110);");
        db.execSQL("insert into dd_municipio values (18891,'CO-50370','Uribe',128);");
        db.execSQL("insert into dd_municipio values (18892,'CO-44847','Uribia',126);");
        db.execSQL("insert into dd_municipio values (18893,'CO-5847','Urrao',110);");
        db.execSQL("insert into dd_municipio values (18894,'CO-44855','Urumita',126);");
        db.execSQL("insert into dd_municipio values (18895,'CO-8849','Usiacuri',112);");
        db.execSQL("insert into dd_municipio values (18896,'CO-5854','Valdivia',110);");
        db.execSQL("insert into dd_municipio values (18897,'CO-23855','Valencia',18);");
        db.execSQL("insert into dd_municipio values (18898,'CO-23855','Valencia',122);");
        db.execSQL("insert into dd_municipio values (18900,'CO-68855','Valle de San José',135);");
        db.execSQL("insert into dd_municipio values (18901,'CO-73854','Valle de San Juan',137);");
        db.execSQL("insert into dd_municipio values (18902,'CO-86865','Valle del Guamuez',131);");
        db.execSQL("insert into dd_municipio values (18903,'CO-20001','Valledupar',119);");
        db.execSQL("insert into dd_municipio values (18904,'CO-5856','Valparaiso',110);");
        db.execSQL("insert into dd_municipio values (18905,'CO-18860','Valparaiso',116);");
        db.execSQL("insert into dd_municipio values (18906,'CO-5858','Vegachí',110);");
        db.execSQL("insert into dd_municipio values (18907,'CO-73861','Venadillo',137);");
        db.execSQL("insert into dd_municipio values (18908,'CO-5861','Venecia',110);");
        db.execSQL("insert into dd_municipio values (18909,'CO-25506','Venecia (Ospina Pérez)',121);");
        db.execSQL("insert into dd_municipio values (18910,'CO-15861','Ventaquemada',114);");
        db.execSQL("insert into dd_municipio values (18911,'CO-25862','Vergara',121);");
        db.execSQL("insert into dd_municipio values (18912,'CO-76863','Versalles',138);");
        db.execSQL("insert into dd_municipio values (18913,'CO-68867','Vetas',135);");
        db.execSQL("insert into dd_municipio values (18914,'CO-25867','Viani',121);");
        db.execSQL("insert into dd_municipio values (18915,'CO-5873','Vigía del Fuerte',110);");
        db.execSQL("insert into dd_municipio values (18916,'CO-76869','Vijes',138);");
        db.execSQL("insert into dd_municipio values (18917,'CO-54871','Villa Caro',130);");
        db.execSQL("insert into dd_municipio values (18918,'CO-19845','Villa Rica',118);");
        db.execSQL("insert into dd_municipio values (18919,'CO-15407','Villa de Leiva',114);");
        db.execSQL("insert into dd_municipio values (18920,'CO-54874','Villa del Rosario',130);");
        db.execSQL("insert into dd_municipio values (18921,'CO-86885','Villagarzón',131);");
        db.execSQL("insert into dd_municipio values (18922,'CO-25871','Villagómez',121);");
        db.execSQL("insert into dd_municipio values (18923,'CO-73870','Villahermosa',137);");
        db.execSQL("insert into dd_municipio values (18924,'CO-17873','Villamaría',115);");
        db.execSQL("insert into dd_municipio values (18925,'CO-13873','Villanueva',58);");
        db.execSQL("insert into dd_municipio values (18926,'CO-13873','Villanueva',113);");
        db.execSQL("insert into dd_municipio values (18928,'CO-44874','Villanueva',126);");
        db.execSQL("insert into dd_municipio values (18929,'CO-68872','Villanueva',135);");
        db.execSQL("insert into dd_municipio values (18930,'CO-85440','Villanueva',117);");
        db.execSQL("insert into dd_municipio values (18931,'CO-25873','Villapinzón',121);");
        db.execSQL("insert into dd_municipio values (18932,'CO-73873','Villarrica',137);");
        db.execSQL("insert into dd_municipio values (18933,'CO-50001','Villavicencio',128);");
        db.execSQL("insert into dd_municipio values (18934,'CO-41872','Villavieja',125);");
        db.execSQL("insert into dd_municipio values (18935,'CO-25875','Villeta',121);");
        db.execSQL("insert into dd_municipio values (18936,'CO-25878','Viotá',121);");
        db.execSQL("insert into dd_municipio values (18937,'CO-15879','Viracachá',114);");
        db.execSQL("insert into dd_municipio values (18938,'CO-50711','Vista Hermosa',128);");
        db.execSQL("insert into dd_municipio values (18939,'CO-17877','Viterbo',115);");
        db.execSQL("insert into dd_municipio values (18940,'CO-68861','Vélez',135);");
        db.execSQL("insert into dd_municipio values (18941,'CO-25885','Yacopí',121);");
        db.execSQL("insert into dd_municipio values (18942,'CO-52885','Yacuanquer',129);");
        db.execSQL("insert into dd_municipio values (18943,'CO-41885','Yaguará',125);");
        db.execSQL("insert into dd_municipio values (18944,'CO-5885','Yalí',110);");
        db.execSQL("insert into dd_municipio values (18945,'CO-5887','Yarumal',110);");
        db.execSQL("insert into dd_municipio values (18946,'CO-5890','Yolombó',110);");
        db.execSQL("insert into dd_municipio values (18947,'CO-5893','Yondó (Casabe)',110);");
        db.execSQL("insert into dd_municipio values (18948,'CO-85001','Yopal',117);");
        db.execSQL("insert into dd_municipio values (18949,'CO-76890','Yotoco',138);");
        db.execSQL("insert into dd_municipio values (18950,'CO-76892','Yumbo',138);");
        db.execSQL("insert into dd_municipio values (18951,'CO-13894','Zambrano',58);");
        db.execSQL("insert into dd_municipio values (18952,'CO-13894','Zambrano',113);");
        db.execSQL("insert into dd_municipio values (18954,'CO-68895','Zapatoca',135);");
        db.execSQL("insert into dd_municipio values (18955,'CO-47960','Zapayán (PUNTA DE PIEDRAS)',127);");
        db.execSQL("insert into dd_municipio values (18956,'CO-5895','Zaragoza',110);");
        db.execSQL("insert into dd_municipio values (18957,'CO-76895','Zarzal',138);");
        db.execSQL("insert into dd_municipio values (18958,'CO-15897','Zetaquirá',114);");
        db.execSQL("insert into dd_municipio values (18959,'CO-25888','Zipacón',121);");
        db.execSQL("insert into dd_municipio values (18960,'CO-25899','Zipaquirá',121);");
        db.execSQL("insert into dd_municipio values (18961,'CO-47980','Zona Bananera (PRADO - SEVILLA)',127);");
        db.execSQL("insert into dd_municipio values (18962,'CO-54003','Ábrego',130);");
        db.execSQL("insert into dd_municipio values (18963,'CO-41357','Íquira',125);");
        db.execSQL("insert into dd_municipio values (18964,'CO-15842','Úmbita',114);");
        // This is the last row and carries the highest id in the list, 18965. A row appended after
        // it needs an id above 18965 to keep the ids increasing and free of clashes within this
        // method.
        db.execSQL("insert into dd_municipio values (18965,'CO-25851','Útica',121);");
        // Rows above that point at a same-named province of another country are removed, so each
        // town is listed only under its Colombian province.
        db.delete(DD_MUNICIPIO, "codigo like ? and provincia not in (select id from " + DD_PROVINCIA
                + " where pais = ?)", new String[] { "CO-%", "4" });

    }

/**
 * The methods shown fill dd_municipio and never create the table, so it must
 * already exist before either one runs.
 */
    // Municipios de la Republica Dominicana: (id, codigo, nombre, provincia)
    public void rellenarTablaMunicipioDO(SQLiteDatabase bd) {
        // Each execSQL runs on its own with no transaction here. If one statement throws
        // SQLException, the inserts after it are skipped and the rows already written stay in the
        // table. A caller that needs all-or-nothing must wrap this method in a transaction.
        bd.execSQL("insert into dd_municipio values (18966, 'DO-1', 'Distrito Nacional', 172);");
        // Provincia: 141
        bd.execSQL("insert into dd_municipio values (18967, 'DO-2', 'Azua de Compostela', 141);");
        // Names sit inside single-quoted SQL literals, so a name containing an apostrophe would
        // have to be written with it doubled. Accented letters such as í and ñ reach the database
        // only if the source file is compiled with a matching encoding.
        bd.execSQL("insert into dd_municipio values (18968, 'DO-3', 'Estebanía', 141);");
        bd.execSQL("insert into dd_municipio values (18969, 'DO-4', 'Guayabal', 141);");
        bd.execSQL("insert into dd_municipio values (18970, 'DO-5', 'Las Charcas', 141);");
        bd.execSQL("insert into dd_municipio values (18971, 'DO-6', 'Las Yayas de Viajama', 141);");
        bd.execSQL("insert into dd_municipio values (18972, 'DO-7', 'Padre Las Casas', 141);");
        bd.execSQL("insert into dd_municipio values (18973, 'DO-8', 'Peralta', 141);");
        bd.execSQL("insert into dd_municipio values (18974, 'DO-9', 'Pueblo Viejo', 141);");
        bd.execSQL("insert into dd_municipio values (18975, 'DO-10', 'Sabana Yegua', 141);");
        bd.execSQL("insert into dd_municipio values (18976, 'DO-11', 'Tábara Arriba', 141);");
        // Provincia: 142
        bd.execSQL("insert into dd_municipio values (18977, 'DO-12', 'Neiba', 142);");
        bd.execSQL("insert into dd_municipio values (18978, 'DO-13', 'Galván', 142);");
        bd.execSQL("insert into dd_municipio values (18979, 'DO-14', 'Los Ríos', 142);");
        bd.execSQL("insert into dd_municipio values (18980, 'DO-15', 'Tamayo', 142);");
        bd.execSQL("insert into dd_municipio values (18981, 'DO-16', 'Villa Jaragua', 142);");
        // Provincia: 143
        bd.execSQL("insert into dd_municipio values (18982, 'DO-12', 'Barahona', 143);");
        bd.execSQL("insert into dd_municipio values (18983, 'DO-13', 'Cabral', 143);");
        bd.execSQL("insert into dd_municipio values (18984, 'DO-14', 'El Peñón', 143);");
        bd.execSQL("insert into dd_municipio values (18985, 'DO-15', 'Enriquillo', 143);");
        bd.execSQL("insert into dd_municipio values (18986, 'DO-16', 'Fundación', 143);");
        bd.execSQL("insert into dd_municipio values (18987, 'DO-17', 'Jaquimeyes', 143);");
        bd.execSQL("insert into dd_municipio values (18988, 'DO-18', 'La Ciénaga', 143);");
        bd.execSQL("insert into dd_municipio values (18989, 'DO-19', 'Las Salinas', 143);");
        bd.execSQL("insert into dd_municipio values (18990, 'DO-20', 'Paraíso', 143);");
        bd.execSQL("insert into dd_municipio values (18991, 'DO-21', 'Polo', 143);");
        bd.execSQL("insert into dd_municipio values (18992, 'DO-22', 'Vicente Noble', 143);");
        // Provincia: 144
        bd.execSQL("insert into dd_municipio values (18993, 'DO-23', 'Dajabón', 144);");
        bd.execSQL("insert into dd_municipio values (18994, 'DO-24', 'El Pino', 144);");
        bd.execSQL("insert into dd_municipio values (18995, 'DO-25', 'Loma de Cabrera', 144);");
        bd.execSQL("insert into dd_municipio values (18996, 'DO-26', 'Partido', 144);");
        bd.execSQL("insert into dd_municipio values (18997, 'DO-27', 'Restauración', 144);");
        // Provincia: 145
        bd.execSQL("insert into dd_municipio values (18998, 'DO-28', 'San Francisco de Macorís', 145);");
        bd.execSQL("insert into dd_municipio values (18999, 'DO-29', 'Arenoso', 145);");
        bd.execSQL("insert into dd_municipio values (19000, 'DO-30', 'Castillo', 145);");
        bd.execSQL("insert into dd_municipio values (19001, 'DO-31', 'Eugenio María de Hostos', 145);");
        bd.execSQL("insert into dd_municipio values (19002, 'DO-32', 'Las Guáranas', 145);");
        bd.execSQL("insert into dd_municipio values (19003, 'DO-33', 'Pimentel', 145);");
        bd.execSQL("insert into dd_municipio values (19004, 'DO-34', 'Villa Riva', 145);");
        // Provincia: 146
        bd.execSQL("insert into dd_municipio values (19005, 'DO-35', 'El Seibo', 146);");
        bd.execSQL("insert into dd_municipio values (19006, 'DO-36', 'Miches', 146);");
        // Provincia: 147
        bd.execSQL("insert into dd_municipio values (19007, 'DO-37', 'Comendador', 147);");
        bd.execSQL("insert into dd_municipio values (19008, 'DO-38', 'Bánica', 147);");
        bd.execSQL("insert into dd_municipio values (19009, 'DO-39', 'El Llano', 147);");
        bd.execSQL("insert into dd_municipio values (19010, 'DO-40', 'Hondo Valle', 147);");
        bd.execSQL("insert into dd_municipio values (19011, 'DO-41', 'Juan Santiago', 147);");
        bd.execSQL("insert into dd_municipio values (19012, 'DO-42', 'Pedro Santana', 147);");
        // Provincia: 148
        bd.execSQL("insert into dd_municipio values (19013, 'DO-148-1', 'Moca', 148);");
        bd.execSQL("insert into dd_municipio values (19014, 'DO-148-1', 'Cayetano Germosén', 148);");
        bd.execSQL("insert into dd_municipio values (19015, 'DO-148-1', 'Gaspar Hernández', 148);");
        bd.execSQL("insert into dd_municipio values (19016, 'DO-148-1', 'Jamao al Norte', 148);");
        // Provincia: 149
        bd.execSQL("insert into dd_municipio values (19017, 'DO-43', 'Hato Mayor del Rey', 149);");
        bd.execSQL("insert into dd_municipio values (19018, 'DO-44', 'El Valle', 149);");
        bd.execSQL("insert into dd_municipio values (19019, 'DO-45', 'Sabana de la Mar', 149);");
        // Provincia: 150
        bd.execSQL("insert into dd_municipio values (19020, 'DO-46', 'Salcedo', 150);");
        bd.execSQL("insert into dd_municipio values (19021, 'DO-47', 'Tenares', 150);");
        bd.execSQL("insert into dd_municipio values (19022, 'DO-48', 'Villa Tapia', 150);");
        // Provincia: 151
        bd.execSQL("insert into dd_municipio values (19023, 'DO-49', 'Jimaní', 151);");
        bd.execSQL("insert into dd_municipio values (19024, 'DO-50', 'Cristóbal', 151);");
        bd.execSQL("insert into dd_municipio values (19025, 'DO-51', 'Duvergé', 151);");
        bd.execSQL("insert into dd_municipio values (19026, 'DO-52', 'La Descubierta', 151);");
        bd.execSQL("insert into dd_municipio values (19027, 'DO-53', 'Mella', 151);");
        bd.execSQL("insert into dd_municipio values (19028, 'DO-54', 'Postrer Río', 151);");
        // Provincia: 152
        bd.execSQL("insert into dd_municipio values (19029, 'DO-55', 'Higüey', 152);");
        bd.execSQL("insert into dd_municipio values (19030, 'DO-56', 'San Rafael del Yuma', 152);");
        // Provincia: 153
        bd.execSQL("insert into dd_municipio values (19031, 'DO-57', 'La Romana', 153);");
        bd.execSQL("insert into dd_municipio values (19032, 'DO-58', 'Guaymate', 153);");
        bd.execSQL("insert into dd_municipio values (19033, 'DO-59', 'Villa Hermosa', 153);");
        // Provincia: 154
        bd.execSQL("insert into dd_municipio values (19034, 'DO-60', 'La Concepción de La Vega', 154);");
        bd.execSQL("insert into dd_municipio values (19035, 'DO-61', 'Constanza', 154);");
        bd.execSQL("insert into dd_municipio values (19036, 'DO-62', 'Jarabacoa', 154);");
        bd.execSQL("insert into dd_municipio values (19037, 'DO-63', 'Jima Abajo', 154);");
        // Provincia: 155
        bd.execSQL("insert into dd_municipio values (19038, 'DO-64', 'Nagua', 155);");
        bd.execSQL("insert into dd_municipio values (19039, 'DO-65', 'Cabrera', 155);");
        bd.execSQL("insert into dd_municipio values (19040, 'DO-66', 'El Factor', 155);");
        bd.execSQL("insert into dd_municipio values (19041, 'DO-67', 'Río San Juan', 155);");
        // Provincia: 156
        bd.execSQL("insert into dd_municipio values (19042, 'DO-68', 'Bonao', 156);");
        bd.execSQL("insert into dd_municipio values (19043, 'DO-69', 'Maimón', 156);");
        bd.execSQL("insert into dd_municipio values (19044, 'DO-70', 'Piedra Blanca', 156);");
        // Provincia: 157
        bd.execSQL("insert into dd_municipio values (19045, 'DO-71', 'Montecristi', 157);");
        bd.execSQL("insert into dd_municipio values (19046, 'DO-72', 'Castañuela', 157);");
        bd.execSQL("insert into dd_municipio values (19047, 'DO-73', 'Guayubín', 157);");
        bd.execSQL("insert into dd_municipio values (19048, 'DO-74', 'Las Matas de Santa Cruz', 157);");
        bd.execSQL("insert into dd_municipio values (19049, 'DO-75', 'Pepillo Salcedo', 157);");
        bd.execSQL("insert into dd_municipio values (19050, 'DO-76', 'Villa Vásquez', 157);");
        // Provincia: 158
        bd.execSQL("insert into dd_municipio values (19051, 'DO-77', 'Monte Plata', 158);");
        bd.execSQL("insert into dd_municipio values (19052, 'DO-78', 'Bayaguana', 158);");
        bd.execSQL("insert into dd_municipio values (19053, 'DO-79', 'Peralvillo', 158);");
        bd.execSQL("insert into dd_municipio values (19054, 'DO-80', 'Sabana Grande de Boyá', 158);");
        bd.execSQL("insert into dd_municipio values (19055, 'DO-81', 'Yamasá', 158);");
        // Provincia: 159
        bd.execSQL("insert into dd_municipio values (19056, 'DO-82', 'Pedernales', 159);");
        bd.execSQL("insert into dd_municipio values (19057, 'DO-83', 'Oviedo', 159);");
        // Provincia: 160
        bd.execSQL("insert into dd_municipio values (19058, 'DO-84', 'Baní', 160);");
        bd.execSQL("insert into dd_municipio values (19059, 'DO-85', 'Nizao', 160);");
        // Provincia: 161
        bd.execSQL("insert into dd_municipio values (19060, 'DO-86', 'Puerto Plata', 161);");
        bd.execSQL("insert into dd_municipio values (19061, 'DO-87', 'Altamira', 161);");
        bd.execSQL("insert into dd_municipio values (19062, 'DO-88', 'Guananico', 161);");
        bd.execSQL("insert into dd_municipio values (19063, 'DO-89', 'Imbert', 161);");
        bd.execSQL("insert into dd_municipio values (19064, 'DO-90', 'Los Hidalgos', 161);");
        bd.execSQL("insert into dd_municipio values (19065, 'DO-91', 'Luperón', 161);");
        bd.execSQL("insert into dd_municipio values (19066, 'DO-92', 'Sosúa', 161);");
        bd.execSQL("insert into dd_municipio values (19067, 'DO-93', 'Villa Isabela', 161);");
        bd.execSQL("insert into dd_municipio values (19068, 'DO-94', 'Villa Montellano', 161);");
        // Provincia: 162
        bd.execSQL("insert into dd_municipio values (19069, 'DO-95', 'Samaná', 162);");
        bd.execSQL("insert into dd_municipio values (19070, 'DO-96', 'Las Terrenas', 162);");
        bd.execSQL("insert into dd_municipio values (19071, 'DO-97', 'Sánchez', 162);");
        // Provincia: 163
        bd.execSQL("insert into dd_municipio values (19072, 'DO-98', 'San Cristóbal', 163);");
        bd.execSQL("insert into dd_municipio values (19073, 'DO-99', 'Bajos de Haina', 163);");
        bd.execSQL("insert into dd_municipio values (19074, 'DO-100', 'Cambita Garabito', 163);");
        bd.execSQL("insert into dd_municipio values (19075, 'DO-101', 'Los Cacaos', 163);");
        bd.execSQL("insert into dd_municipio values (19076, 'DO-102', 'Sabana Grande de Palenque', 163);");
        bd.execSQL("insert into dd_municipio values (19077, 'DO-103', 'San Gregorio de Nigua', 163);");
        bd.execSQL("insert into dd_municipio values (19078, 'DO-104', 'Villa Altagracia', 163);");
        bd.execSQL("insert into dd_municipio values (19079, 'DO-105', 'Yaguate', 163);");
        // Provincia: 164
        bd.execSQL("insert into dd_municipio values (19080, 'DO-106', 'San José de Ocoa', 164);");
        bd.execSQL("insert into dd_municipio values (19081, 'DO-107', 'Rancho Arriba', 164);");
        bd.execSQL("insert into dd_municipio values (19082, 'DO-108', 'Sabana Larga', 164);");
        // Provincia: 165
        bd.execSQL("insert into dd_municipio values (19083, 'DO-109', 'San Juan de la Maguana', 165);");
        bd.execSQL("insert into dd_municipio values (19084, 'DO-110', 'Bohechío', 165);");
        bd.execSQL("insert into dd_municipio values (19085, 'DO-111', 'El Cercado', 165);");
        bd.execSQL("insert into dd_municipio values (19086, 'DO-112', 'Juan de Herrera', 165);");
        bd.execSQL("insert into dd_municipio values (19087, 'DO-113', 'Las Matas de Farfán', 165);");
        bd.execSQL("insert into dd_municipio values (19088, 'DO-114', 'Vallejuelo', 165);");
        // Provincia: 166
        bd.execSQL("insert into dd_municipio values (19089, 'DO-115', 'San Pedro de Macorís', 166);");
        bd.execSQL("insert into dd_municipio values (19090, 'DO-116', 'Consuelo', 166);");
        bd.execSQL("insert into dd_municipio values (19091, 'DO-117', 'Guayacanes', 166);");
        bd.execSQL("insert into dd_municipio values (19092, 'DO-118', 'San José de Los Llanos', 166);");
        bd.execSQL("insert into dd_municipio values (19093, 'DO-119', 'Quisqueya', 166);");
        bd.execSQL("insert into dd_municipio values (19094, 'DO-120', 'Ramón Santana', 166);");
        // Provincia: 167
        bd.execSQL("insert into dd_municipio values (19095, 'DO-121', 'Cotuí', 167);");
        bd.execSQL("insert into dd_municipio values (19096, 'DO-122', 'Cevicos', 167);");
        bd.execSQL("insert into dd_municipio values (19097, 'DO-123', 'Fantino', 167);");
        bd.execSQL("insert into dd_municipio values (19098, 'DO-124', 'La Mata', 167);");
        // Provincia: 168
        bd.execSQL("insert into dd_municipio values (19099, 'DO-125', 'Santiago', 168);");
        bd.execSQL("insert into dd_municipio values (19100, 'DO-126', 'Bisonó', 168);");
        bd.execSQL("insert into dd_municipio values (19101, 'DO-127', 'Jánico', 168);");
        bd.execSQL("insert into dd_municipio values (19102, 'DO-128', 'Licey al Medio', 168);");
        bd.execSQL("insert into dd_municipio values (19103, 'DO-129', 'Puñal', 168);");
        bd.execSQL("insert into dd_municipio values (19104, 'DO-130', 'Sabana Iglesia', 168);");
        bd.execSQL("insert into dd_municipio values (19105, 'DO-131', 'San José de las Matas', 168);");
        bd.execSQL("insert into dd_municipio values (19106, 'DO-132', 'Tamboril', 168);");
        bd.execSQL("insert into dd_municipio values (19107, 'DO-133', 'Villa González', 168);");
        // Provincia: 169
        bd.execSQL("insert into dd_municipio values (19108, 'DO-134', 'San Ignacio de Sabaneta', 169);");
        bd.execSQL("insert into dd_municipio values (19109, 'DO-135', 'Los Almácigos', 169);");
        bd.execSQL("insert into dd_municipio values (19110, 'DO-136', 'Monción', 169);");
        // Provincia: 170
        bd.execSQL("insert into dd_municipio values (19111, 'DO-137', 'Santo Domingo Este', 170);");
        bd.execSQL("insert into dd_municipio values (19112, 'DO-138', 'Boca Chica', 170);");
        bd.execSQL("insert into dd_municipio values (19113, 'DO-139', 'Los Alcarrizos', 170);");
        bd.execSQL("insert into dd_municipio values (19114, 'DO-140', 'Pedro Brand', 170);");
        bd.execSQL("insert into dd_municipio values (19115, 'DO-141', 'San Antonio de Guerra', 170);");
        bd.execSQL("insert into dd_municipio values (19116, 'DO-142', 'Santo Domingo Norte', 170);");
        bd.execSQL("insert into dd_municipio values (19117, 'DO-143', 'Santo Domingo Oeste', 170);");
        // Provincia: 171
        bd.execSQL("insert into dd_municipio values (19118, 'DO-144', 'Mao', 171);");
        bd.execSQL("insert into dd_municipio values (19119, 'DO-145', 'Esperanza', 171);");
        // 19120 is the highest id written by this method. rellenarTablaMunicipiosPerdidos already
        // takes 19121, so any new row must start at 19122 or above.
        bd.execSQL("insert into dd_municipio values (19120, 'DO-146', 'Laguna Salada', 171);");
    }
    /**
     * Inserta en dd_municipio los municipios que faltaban.
     *
     * @param bd conexion a la base de datos.
     */
    private void rellenarTablaMunicipiosPerdidos(SQLiteDatabase bd) {
        // The id 19121 comes straight after the last id used by rellenarTablaMunicipioDO. This row
        // uses a different codigo form and a provincia outside the 141 to 172 range used there.
        // Being private, it can only be called from inside ManejadorBD.
        bd.execSQL("INSERT INTO dd_municipio VALUES (19121,'46-264','Masarrochos',1);");
    }
}
