/*
 * Opens the directory-search iterator, runs the inherited query rewrite and fetch, and always
 * closes the iterator, ignoring close errors.
 */
package org.zenbedex.model;

import blanco.fw.BlancoGeneratedBy;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.zenbedex.dao.query.DaoSearchByDir001Iterator;
import org.zenbedex.vo.ZenbedexDirectoryItem;

/**
 * ディレクトリベースの検索を行うロジックを記述します。
 *
 */
@BlancoGeneratedBy(name = "Blanco2g")
public class ZenbedexModelSearchByDir extends AbstractZenbedexModelSearchByDir {

	/**
	 * ディレクトリ検索を実行します。
	 * 
	 * @return 検索にヒットしたアイテム。
	 * @throws SQLException SQLの実行に失敗した場合。
	 */
	public List<ZenbedexDirectoryItem> searchByCtxtLine(Connection conn, String tabbed_ctxt_line) throws SQLException {
		DaoSearchByDir001Iterator ite = new DaoSearchByDir001Iterator(conn);
		try {
			return super.searchByCtxtLine(conn, ite, tabbed_ctxt_line);
		} finally {
			try {
				ite.close();
			} catch (SQLException ignored) {
			}
		}
	}
}
