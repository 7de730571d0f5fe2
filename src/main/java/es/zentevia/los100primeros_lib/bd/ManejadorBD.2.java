package es.zentevia.los100primeros_lib.bd;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database helper. Holds the hook for other upgrades and the methods that fill the country
 * and province tables with their reference rows.
 */
public class ManejadorBD extends SQLiteOpenHelper {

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


}
