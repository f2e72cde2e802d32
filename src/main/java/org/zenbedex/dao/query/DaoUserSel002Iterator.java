/*
 * Runs a fixed SQL count of user_id values in the mnj_user table and returns it as a
 * DaoUserSel002Row. The caller's connection is stored but never closed here, while the
 * PreparedStatement and ResultSet built from it live in fields that all methods share. Work
 * happens lazily: next() executes when no result set exists, and executeQuery() prepares when no
 * statement exists, so getSingleRow() alone runs the query. close() must be called afterwards to
 * release both.
 */
package org.zenbedex.dao.query;

import blanco.fw.BlancoGeneratedBy;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.zenbedex.dao.util.BlancoDbUtil;

/**
 * Get all user count.
 * 
 * [comment] ユーザー数取得
 */
@BlancoGeneratedBy(name="blancoDb")
public class DaoUserSel002Iterator {

	/**
	 * コネクションを保持します。
	 */
	protected Connection fConnection = null;

	/**
	 * プリペアドステートメントを保持します。
	 */
	protected PreparedStatement fStatement = null;

	/**
	 * 今回のSQL実行での結果セットです。
	 */
	protected ResultSet fResultSet = null;

	/**
	 * 今回のSQL実行での入力パラメータのログ文字列です。
	 */
	protected String fLogSqlInParam = "";

	/**
	 * Only stores the connection; nothing is prepared until the first query call.
	 */
	public DaoUserSel002Iterator(final Connection conn) {
		fConnection = conn;
	}

	/**
	 * Leaves fConnection null, so setConnection must be called before any query method, or
	 * preparing the statement throws NullPointerException.
	 */
	@Deprecated
	public DaoUserSel002Iterator() {
	}

	/**
	 * Replacing the connection leaves an already prepared statement alone; that statement stays
	 * bound to the old connection until prepareStatement() runs again.
	 */
	@Deprecated
	public void setConnection(final Connection conn) {
		fConnection = conn;
	}

	/**
	 * このDBアクセスで利用されるSQL文字列を返却します。
	 */
	public String getQuery() {
		// The log in executeQuery prints its own hard-coded copy of this SQL, so any edit here
		// must be repeated there.
		return "" +
			"SELECT" +
			"\n        COUNT(user_id) AS user_count" +
			"\n    FROM" +
			"\n        mnj_user";
	}

	/**
	 * 保持しているSQLステートメントで{@link java.sql.PreparedStatement }を生成します。 オーバーライドされたSQLステートメントを利用したい場合等で、このメソッドを利用できます。
	 */
	public void prepareStatement() throws java.sql.SQLException {
		close();

		prepareStatement(getQuery());
	}

	protected void prepareStatement(final String query) throws java.sql.SQLException {
		fLogSqlInParam = "";

		close();

		fStatement = fConnection.prepareStatement(query);
	}

	/**
	 * 自身が保持しているステートメントでSQLクエリを実行します。
	 */
	public void executeQuery() throws org.zenbedex.dao.exception.DeadlockException, org.zenbedex.dao.exception.TimeoutException, java.sql.SQLException {
		if (fStatement == null) {
			prepareStatement();
		}

		// On a second call the earlier cursor is closed, so the new result starts before the first
		// row.
		if (fResultSet != null) {
			fResultSet.close();
			fResultSet = null;
		}

		System.out.println(
			"SQL: [DaoUserSel002](Iterator) Get all user count.: " + fLogSqlInParam +
			": [" +
			"SELECT" +
			"         COUNT(user_id) AS user_count" +
			"     FROM" +
			"         mnj_user" +
			"]");

		try {
			fResultSet = fStatement.executeQuery();
		} catch (SQLException ex) {
			// The SQLException is replaced by whatever exception BlancoDbUtil builds from it.
			throw BlancoDbUtil.convertToBlancoException(ex);
		}
	}	


	protected boolean next() throws org.zenbedex.dao.exception.DeadlockException, org.zenbedex.dao.exception.TimeoutException, java.sql.SQLException {
		// Executes only when no result set exists. Once the cursor is exhausted, this keeps
		// returning false until executeQuery() is called again.
		if (fResultSet == null) {
			executeQuery();
		}

		try {
			return fResultSet.next();
		} catch (SQLException ex) {
			throw BlancoDbUtil.convertToBlancoException(ex);
		}
	}

	/**
	 * Valid only after next() returned true; getLong returns 0 for an SQL NULL.
	 */
	protected org.zenbedex.dao.row.DaoUserSel002Row getRow() throws java.sql.SQLException {
		final org.zenbedex.dao.row.DaoUserSel002Row result = new org.zenbedex.dao.row.DaoUserSel002Row();

		result.setUserCount(fResultSet.getLong(1));
		return result;
	}

	/**
	 * 本クエリを実行するのに利用中の PreparedStatementを返します。
	 */
	public java.sql.PreparedStatement getStatement() {
		return fStatement;
	}

	/**
	 * 本クエリを実行した結果のResultSetを返します。
	 */
	public java.sql.ResultSet getResultSet() {
		return fResultSet;
	}

	/**
	 * クエリを実行した結果が1行であることが予想される場合、このメソッドを利用し、単一の行オブジェクトを取得できます。
	 * 
	 * 0行の場合、{@link org.zenbedex.dao.exception.NoRowFoundException}がスローされます。
	 * <br>また、２行以上の場合は{@link org.zenbedex.dao.exception.TooManyRowsFoundException}がスローされます。
	 */
	public org.zenbedex.dao.row.DaoUserSel002Row getSingleRow() throws org.zenbedex.dao.exception.NoRowFoundException, org.zenbedex.dao.exception.TooManyRowsFoundException, java.sql.SQLException {
		if (!next()) {
			throw new org.zenbedex.dao.exception.NoRowFoundException("データベースの処理の結果、1行もデータが検索されませんでした。");
		}

		final org.zenbedex.dao.row.DaoUserSel002Row result = getRow();

		// For the count query, one row such as 42 makes the first next() true and this one false,
		// so that row is returned. The cursor is then exhausted, so a repeat call without
		// executeQuery() throws NoRowFoundException.
		if (next()) {
			throw new org.zenbedex.dao.exception.TooManyRowsFoundException("データベースの処理の結果、1行を超えるデータが検索されました。");
		}

		return result;
	}

	public void close()
			throws java.sql.SQLException {
		// The finally block closes the statement even if closing the result set throws. Nulling
		// both fields makes a repeat close harmless and forces the statement to be prepared again
		// on the next use.
		try {
			if (fResultSet != null) {
				fResultSet.close();
				fResultSet = null;
			}
		} finally {
			if (fStatement != null) {
				fStatement.close();
				fStatement = null;
			}
		}
	}

	/**
	 * 本Iteratorのクローズ漏れを検出するためのメソッドです。
	 */
	protected void finalize()
			throws Throwable {
		// Only reports an unclosed statement on standard output; it does not release the
		// statement.
		super.finalize();
		if (fStatement != null) {
			final String message = "DaoUserSel002Iterator : close()メソッドによるリソースの開放が行われていません。";
			System.out.println(message);
		}
	}
}
