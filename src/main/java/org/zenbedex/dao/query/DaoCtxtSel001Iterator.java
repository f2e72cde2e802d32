/*
 * Runs a parameterless SELECT of the largest CTXT_ID in MNJ_CTXT and returns it as a
 * DaoCtxtSel001Row. Setup is lazy: getSingleRow calls next, which runs executeQuery when no result
 * set is open, which prepares the statement when none exists, so a caller can go straight to
 * getSingleRow. The statement and result set are kept in fields between calls and are released by
 * close, which the caller must invoke; finalize only prints a warning if a statement is still
 * open.
 */
package org.zenbedex.dao.query;

import blanco.fw.BlancoGeneratedBy;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.zenbedex.dao.exception.DeadlockException;
import org.zenbedex.dao.exception.NoRowFoundException;
import org.zenbedex.dao.exception.TimeoutException;
import org.zenbedex.dao.exception.TooManyRowsFoundException;
import org.zenbedex.dao.row.DaoCtxtSel001Row;
import org.zenbedex.dao.util.BlancoDbUtil;

@BlancoGeneratedBy(name="blancoDb")

/**
 * DaoCtxtSel001 に対する DB アクセスを行うクラス。
 * 
 * Ctxt を検索するSQLの処理対象が「1件」のみを想定して場合に、その処理の対象が「1件以外」であった場合、エラーを発生させるiterator。
 * 
 * PreparedStatement を実行し、結果をイテレータから返す形で復帰する。
 * 対応するSQL文の詳細情報は以下の通り。
 * <pre>
 * SqlName : DaoCtxtSel001
 * Query : SELECT
 *         MAX (CTXT_ID)
 *     FROM
 *         MNJ_CTXT
 * </pre>
 */
public class DaoCtxtSel001Iterator {
	/**
	 * SQLを実行するコネクションクラス。
	 */
	protected Connection fConnection;

	/**
	 * ステートメントオブジェクト。
	 */
	protected PreparedStatement fStatement;

	/**
	 * 最新のResultSetオブジェクト。
	 */
	protected ResultSet fResultSet;

	/**
	 * SQLログに記録する為の入力パラメータ情報。
	 */
	protected String fLogSqlInParam = "";

	/**
	 * コンストラクタ。
	 * 
	 * @param conn SQLを実行するコネクションクラス。
	 */
	public DaoCtxtSel001Iterator(Connection conn) {
		this.fConnection = conn;
	}

	/**
	 * コンストラクタ。
	 * 
	 * @deprecated コンストラクタの引数でコネクションを指定することで初期化とし、このデフォルトコンストラクタは使用しない。
	 */
	@Deprecated
	public DaoCtxtSel001Iterator() { }

	/**
	 * 内部で使用するためのコネクションをセットする。
	 */
	@Deprecated
	public void setConnection(Connection conn) {
		this.fConnection = conn;
	}

	/**
	 * 元となるSQLの文字列を返す。
	 * 
	 * @return SQL文字列。
	 */
	public String getQuery() {
		return "SELECT\n        MAX (CTXT_ID)\n    FROM\n        MNJ_CTXT";
	}

	/**
	 * JDBCのステートメントを生成・準備する。
	 * プレースホルダの指定を行う前に必ず実行する。
	 */
	public void prepareStatement() throws SQLException {
		// Releases any earlier statement and result set before a new statement replaces them.
		close();
		prepareStatement(getQuery());
	}

	/**
	 * JDBCのステートメントを生成・準備する。
	 * プレースホルダの指定を行う前に必ず実行する。
	 * @param query クエリ文字列
	 */
	protected void prepareStatement(String query) throws SQLException {
		// A new statement has no bound input, so the log text is reset.
		this.fLogSqlInParam = "";
		// Closing here too covers subclasses that call this overload directly.
		close();
		this.fStatement = this.fConnection.prepareStatement(query);
	}

	/**
	 * プリペアされたステートメントを実行し、結果セットオブジェクトを取得します。
	 * 
	 * @exception DeadlockException 処理の対象リソースに対してデッドロックが発生した場合のエラーです。
	 * @exception TimeoutException SQL処理がタイムアウトした場合のエラーです。
	 * @exception SQLException SQL 例外
	 */
	public void executeQuery() throws DeadlockException, TimeoutException,
			SQLException {
		if (this.fStatement == null) {
			prepareStatement();
		}

		// Closes the previous result set so it is not left open when the field is overwritten by a
		// re-run.
		if (this.fResultSet != null) {
			this.fResultSet.close();
			this.fResultSet = null;
		}

		System.out.println("SQL: [DaoCtxtSel001](Iterator) Select max ctxt_id.: " + this.fLogSqlInParam + ": [SELECT         MAX (CTXT_ID)     FROM         MNJ_CTXT]");

		try {
			this.fResultSet = this.fStatement.executeQuery();

		} catch (SQLException ex) {
			// The exception returned by BlancoDbUtil.convertToBlancoException is thrown in place
			// of the raw SQLException.
			throw BlancoDbUtil.convertToBlancoException(ex);
		}
	}

	/**
	 * 次の行に進む。
	 * fResultSet が null の場合は自動的にexecuteQuery()を実行した後に次の行に移動する。
	 */
	protected boolean next() throws DeadlockException, TimeoutException,
			SQLException {
		if (this.fResultSet == null) {
			executeQuery();
		}
		try {
			return this.fResultSet.next();
		} catch (SQLException ex) {
			throw BlancoDbUtil.convertToBlancoException(ex);
		}
	}

	/**
	 * 行の現在位置のデータを取得する。
	 * 
	 * @return 現在行のデータ。
	 */
	protected DaoCtxtSel001Row getRow() throws SQLException {
		DaoCtxtSel001Row result = new DaoCtxtSel001Row();
		// On an empty MNJ_CTXT, MAX still yields one row holding SQL NULL, and getInt reads NULL
		// as 0, so setMax receives 0.
		result.setMax(this.fResultSet.getInt(1));

		return result;
	}

	/**
	 * 他のPrepareStatementのキャンセルを可能にするためgetterを用意する。
	 */
	public PreparedStatement getStatement() {
		// Returns the live statement, which is null before preparation or after close.
		return fStatement;
	}

	/**
	 * 他のResultSetのキャンセルを可能にするためgetterを用意する。
	 */
	public ResultSet getResultSet() {
		return fResultSet;
	}

	/**
	 * 1行のデータを取得する。
	 * 
	 * @return 想定した1行のデータ。
	 * 
	 * @exception NoRowFoundException 処理結果が0行の場合のエラーです。
	 * @exception TooManyRowsFoundException 処理結果が2行以上になった場合のエラーです。
	 * @exception SQLException 呼び出し側の責任範囲ではないエラー。
	 */
	public DaoCtxtSel001Row getSingleRow() throws NoRowFoundException, TooManyRowsFoundException,
	SQLException {
		// The first next() runs the query if needed; false means the result had no rows.
		if (!next()) {
			throw new NoRowFoundException("データベースの処理の結果、1行もデータが検索されませんでした。");
		}
		// The row is read before the second next(), because moving the cursor leaves the current
		// row behind.
		DaoCtxtSel001Row result = getRow();
		// True here means a second row exists, so any result of two or more rows is rejected.
		if (next()) {
			throw new TooManyRowsFoundException("データベースの処理の結果、1行を超えるデータが検索されました。");
		}

		return result;
	}

	/**
	 * リソースを破棄する。
	 */
	public void close() throws java.sql.SQLException {
		// The finally block closes the statement even if closing the result set throws, and
		// nulling both fields lets close be called repeatedly and lets later calls prepare afresh.
		try {
			if (this.fResultSet != null) {
				this.fResultSet.close();
				this.fResultSet = null;
			}
		} finally {
			if (this.fStatement != null) {
				this.fStatement.close();
				this.fStatement = null;
			}
		}
	}

	/**
	 * このクラスのファイナライザ。
	 * 
	 * リソースが正常に破棄されていない場合に、警告メッセージを提示する。 呼び出し側はリソースを適切に破棄するのが責任である。
	 */
	protected void finalize() throws java.lang.Throwable {
		super.finalize();
		// Only the statement is checked, so the warning appears when a prepared statement was
		// never closed.
		if (this.fStatement != null) {
			String message = "DaoCtxtSel001Iterator : close()メソッドによるリソースの開放が行われていません。";
			/*
			 * 標準出力にメッセージを出力。
			 */
			System.out.println(
				"DaoCtxtSel001Iterator : close()メソッドによるリソースの開放が行われていません。");
		}
	}
}
