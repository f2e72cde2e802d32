/*
 * Exact and partial keyword searches, each opening its own iterator on the given connection and
 * closing it once the inherited method returns or throws. Both inherited searches cap their
 * results at 1002 rows.
 */
package org.zenbedex.model;

import blanco.fw.BlancoGeneratedBy;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.zenbedex.dao.query.DaoSearchByKwd001Iterator;
import org.zenbedex.dao.query.DaoSearchByKwd002Iterator;
import org.zenbedex.dao.row.DaoSearchByKwd001Row;
import org.zenbedex.dao.row.DaoSearchByKwd002Row;

/**
 * キーワードに関する問い合わせを行います。
 *
 */
@BlancoGeneratedBy(name = "Blanco2g")
public class ZenbedexModelSearchByKwd extends AbstractZenbedexModelSearchByKwd {
	/**
	 * キーワード名による完全一致検索を実行します。
	 * 
	 * @param kwdName キーワード名称 
	 * @return 見つかった場合は1件にヒットしたリスト。
	 * @throws SQLException SQLの実行に失敗した場合。
	 */
	public List<DaoSearchByKwd001Row> searchMatch(Connection conn, String kwdName) throws SQLException {
		DaoSearchByKwd001Iterator ite = new DaoSearchByKwd001Iterator(conn);
		try {
			return super.searchMatch(conn, ite, kwdName);
		} finally {
			try {
				ite.close();
			} catch (SQLException ignored) {
			}
		}
	}

	/**
	 * キーワード名による部分一致検索を実行します。
	 * 
	 * @param escapedMatchString 完全一致ではないキーワード名称。 
	 * @return 1件以上の場合にヒットしたリスト。
	 * @throws SQLException SQLの実行に失敗した場合。
	 */
	public List<DaoSearchByKwd002Row> searchPartialMatch(Connection conn, String escapedMatchString) throws SQLException {
		DaoSearchByKwd002Iterator ite = new DaoSearchByKwd002Iterator(conn);
		try {
			// The pattern is passed on unchanged, and the inherited method writes it into the SQL
			// text.
			return super.searchPartialMatch(conn, ite, escapedMatchString);
		} finally {
			try {
				ite.close();
			} catch (SQLException ignored) {
			}
		}
	}
}
