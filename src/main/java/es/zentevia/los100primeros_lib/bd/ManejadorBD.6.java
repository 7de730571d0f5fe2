package es.zentevia.los100primeros_lib.bd;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The methods shown only insert rows into dd_municipio and never create the table, so it must
 * already exist before either one runs.
 */
public class ManejadorBD extends SQLiteOpenHelper {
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
