/*
 * Keyword lookups that return raw DAO rows: one exact match with a bound parameter, and one
 * partial match whose pattern is written into the SQL text. Both copy rows until the result set
 * ends or the cap is reached.
 */
package org.zenbedex.model;

import blanco.fw.BlancoInject;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.zenbedex.dao.query.DaoSearchByKwd001Iterator;
import org.zenbedex.dao.query.DaoSearchByKwd002Iterator;
import org.zenbedex.dao.row.DaoSearchByKwd001Row;
import org.zenbedex.dao.row.DaoSearchByKwd002Row;
import org.zenbedex.util.ZenbedexStringUtil;

/**
 * キーワードに関する問い合わせロジックを記述する場所です。 
 *
 */
public abstract class AbstractZenbedexModelSearchByKwd {
	/**
	 * キーワード名による完全一致検索を実行します。
	 * 
	 * @param kwdName キーワード名称 
	 * @return 見つかった場合は1件にヒットしたリスト。
	 * @throws SQLException SQLの実行に失敗した場合。
	 */
	protected List<DaoSearchByKwd001Row> searchMatch(Connection conn, @BlancoInject DaoSearchByKwd001Iterator ite, String kwdName) throws SQLException {
		List<DaoSearchByKwd001Row> result = new ArrayList<DaoSearchByKwd001Row>();
		ite.prepareStatement();
		// The name is normalized and then trimmed before binding, so stray surrounding spaces do
		// not block an exact match.
		ite.setInputParameter(ZenbedexStringUtil.trim(ZenbedexStringUtil.getNormalString(kwdName)));
		int count = 0;
		while (ite.next()) {
			DaoSearchByKwd001Row row = ite.getRow();
			result.add(row);
			// The row is added before this check, and count reaches 1001 only on the 1002nd row.
			// So at most 1002 rows are returned.
			if (count > 1000) {
				break;
			}
			count++;
		}
		return result;
	}

	/**
	 * キーワード名による部分一致検索を実行します。
	 * 
	 * @param escapedMatchString 完全一致ではないキーワード名称。 
	 * @return 1件以上の場合にヒットしたリスト。
	 * @throws SQLException SQLの実行に失敗した場合。
	 */
	protected List<DaoSearchByKwd002Row> searchPartialMatch(Connection conn, @BlancoInject DaoSearchByKwd002Iterator ite, String escapedMatchString) throws SQLException {
		List<DaoSearchByKwd002Row> result = new ArrayList<DaoSearchByKwd002Row>();
		String sql = ite.getQuery();
		// Every occurrence of the marker is replaced by the given text as is, with no binding. The
		// caller must pass text already escaped for the query.
		sql = sql.replace("/*replace1*/", escapedMatchString);
		ite.prepareStatement(sql);
		int count = 0;
		while (ite.next()) {
			DaoSearchByKwd002Row row = ite.getRow();
			result.add(row);
			// Same cap as the exact search: at most 1002 rows.
			if (count > 1000) {
				break;
			}
			count++;
		}
		return result;
	}
}
