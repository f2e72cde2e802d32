/*
 * Adds a keyword and looks up a keyword id, creating the DAO objects on the given connection and
 * closing them after the inherited method returns or throws. Adding uses both a max-id query and
 * an insert.
 */
package org.zenbedex.model;

import blanco.fw.BlancoGeneratedBy;

import java.sql.Connection;
import java.sql.SQLException;

import org.zenbedex.dao.query.DaoKwdIns001Invoker;
import org.zenbedex.dao.query.DaoKwdSel001Iterator;
import org.zenbedex.dao.query.DaoKwdSel002Iterator;

/**
 * キーワードに対するアクセスメソッドを記述する場所です。 
 *
 */
@BlancoGeneratedBy(name = "Blanco2g")
public class ZenbedexModelKwd extends AbstractZenbedexModelKwd {

	public int addKwd(Connection conn, String kwdName, int ownerUserId) throws SQLException {
		DaoKwdSel001Iterator iteKwdMax = new DaoKwdSel001Iterator(conn);
		DaoKwdIns001Invoker invKwd = new DaoKwdIns001Invoker(conn);
		try {
			return super.addKwd(conn, iteKwdMax, invKwd, kwdName, ownerUserId);
		} finally {
			// Closed in reverse order of creation, each close in its own try so both are
			// attempted.
			try {
				invKwd.close();
			} catch (SQLException ignored) {
			}
			try {
				iteKwdMax.close();
			} catch (SQLException ignored) {
			}
		}
	}

	public int getKwdId(Connection conn, String kwdName) throws SQLException {
		DaoKwdSel002Iterator ite = new DaoKwdSel002Iterator(conn);
		try {
			return super.getKwdId(conn, ite, kwdName);
		} finally {
			try {
				ite.close();
			} catch (SQLException ignored) {
			}
		}
	}
}
