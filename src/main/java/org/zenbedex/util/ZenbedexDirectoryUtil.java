/*
 * Adds a two-argument TSV export that opens the context query iterator itself and closes it once
 * the export ends.
 */
package org.zenbedex.util;

import blanco.fw.BlancoGeneratedBy;

import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;

import org.zenbedex.dao.query.DaoCtxtSel004Iterator;

@BlancoGeneratedBy(name = "Blanco2g")
public class ZenbedexDirectoryUtil
	extends AbstractZenbedexDirectoryUtil {
	public static void saveAllToTsv(Connection conn, OutputStream tsvFileStream) throws IOException, SQLException {
		DaoCtxtSel004Iterator ite = new DaoCtxtSel004Iterator(conn);
		try {
			// An SQLException from closing is swallowed, so it cannot replace an exception thrown
			// by the export.
			saveAllToTsv(conn, ite, tsvFileStream);
		} finally {
			try {
				ite.close();
			} catch(SQLException exIgnore) {
			}
		}
	}
}
