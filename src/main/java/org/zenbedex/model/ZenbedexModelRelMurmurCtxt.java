/*
 * Lists murmurs either by context id or, with no argument, by date, opening one iterator per call
 * and always closing it after the inherited query finishes.
 */
package org.zenbedex.model;

import blanco.fw.BlancoGeneratedBy;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.zenbedex.dao.query.DaoRelMurmurCtxtSel001Iterator;
import org.zenbedex.dao.query.DaoRelMurmurCtxtSel002Iterator;
import org.zenbedex.vo.ZenbedexMurmurItem;

/**
 * Murmurと内部ディレクトリ構造に紐づけられるContextの関係を表すDAOロジックです。
 *
 */
@BlancoGeneratedBy(name = "Blanco2g")
public class ZenbedexModelRelMurmurCtxt extends AbstractZenbedexModelRelMurmurCtxt {
	public List<ZenbedexMurmurItem> getMurmurListByCtxtId(Connection conn, int ctxt_id) throws SQLException {
		DaoRelMurmurCtxtSel001Iterator ite = new DaoRelMurmurCtxtSel001Iterator(conn);
		try {
			return super.getMurmurListByCtxtId(conn, ite, ctxt_id);
		} finally {
			try {
				ite.close();
			} catch (SQLException ignored) {
			}
		}
	}
	
	public List<ZenbedexMurmurItem> getMurmurListByDate(Connection conn) throws SQLException {
		DaoRelMurmurCtxtSel002Iterator ite = new DaoRelMurmurCtxtSel002Iterator(conn);
		try {
			return super.getMurmurListByDate(conn, ite);
		} finally {
			try {
				ite.close();
			} catch (SQLException ignored) {
			}
		}
	}
}
