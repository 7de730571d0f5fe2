/*
 * Checks the location tables the database holds right after the application starts, with no setup
 * of its own. Raw counts go through contar, and lookups go through MunicipioAccesoBD and
 * ParroquiaAccesoBD.
 */
package es.zentevia.los100primeros_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import es.zentevia.los100primeros_lib.bd.MunicipioAccesoBD;
import es.zentevia.los100primeros_lib.bd.ParroquiaAccesoBD;

/** The application starts and its database then holds the countries and places the screens list. */
@RunWith(RobolectricTestRunner.class)
public class BaseDatosTest {

	/**
	 * Returns the first column of the first row, so it suits single-row aggregate queries such as
	 * select count(*). The cursor is closed before the value is returned.
	 */
	private static int contar(String query) {
		SQLiteDatabase db = TusPromos.manejadorBD.getReadableDatabase();
		Cursor c = db.rawQuery(query, null);
		c.moveToFirst();
		int n = c.getInt(0);
		c.close();
		return n;
	}

	@Test
	public void laAplicacionCreaPaisesProvinciasYMunicipios() {
		assertEquals(5, TusPromos.paises.size());
		assertEquals(52, contar("select count(*) from dd_provincia where pais = 1"));
		assertEquals(24, contar("select count(*) from dd_provincia where pais = 2"));
		assertEquals(32, contar("select count(*) from dd_provincia where pais = 3"));
		assertEquals(172, contar("select count(*) from dd_provincia"));
		// Every province of countries 1 and 3 has at least one municipality, and every "CO-"
		// municipality belongs to a province of country 4.
		assertEquals(0, contar("select count(*) from dd_provincia p where p.pais in (1, 3) and not exists (select 1 from dd_municipio m where m.provincia = p.id)"));
		assertEquals(0, contar("select count(*) from dd_municipio where codigo like 'CO-%' and provincia not in (select id from dd_provincia where pais = 4)"));
		assertEquals(16, MunicipioAccesoBD.listarMunicipioProvinciaMorvedre("46").size());
		assertFalse(MunicipioAccesoBD.listarMunicipioProvincia("MX-14").isEmpty());
		assertFalse(MunicipioAccesoBD.listarMunicipioProvincia("VE-2").isEmpty());
		String municipioVE = MunicipioAccesoBD.listarMunicipioProvincia("VE-2").get(0).getCodigo();
		assertFalse(ParroquiaAccesoBD.listarParroquiaMunicipio(municipioVE).isEmpty());
		// An unknown province code yields null, not an empty list, so callers have to test for
		// null.
		assertNull(MunicipioAccesoBD.listarMunicipioProvincia("no-existe"));
	}
}
