package es.zentevia.los100primeros_lib.bd;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The fill method takes the database from its caller instead of opening one. That lets it run
 * inside the helper's own create or upgrade callbacks, where asking the helper for a database
 * again throws IllegalStateException.
 */
public class ManejadorBD extends SQLiteOpenHelper{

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
}
