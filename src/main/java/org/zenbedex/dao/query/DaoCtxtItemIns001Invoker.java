package org.zenbedex.dao.query;

import blanco.fw.BlancoGeneratedBy;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

import org.zenbedex.dao.exception.DeadlockException;
import org.zenbedex.dao.exception.IntegrityConstraintException;
import org.zenbedex.dao.exception.NoRowModifiedException;
import org.zenbedex.dao.exception.TimeoutException;
import org.zenbedex.dao.exception.TooManyRowsModifiedException;
import org.zenbedex.dao.util.BlancoDbUtil;

@BlancoGeneratedBy(name="blancoDb")

/**
 * DaoCtxtItemIns001 に対する DB アクセスを行うクラス。
 * 
 * ctxt item を登録するSQLの処理対象が「1行」のみを想定して場合に、その処理の対象が「1行以外」であった場合、エラーを発生させるinvoker。
 * 
 * 列挙されている引数の情報を元にSQLを実行する。
 * 対応するSQL文の詳細情報は以下の通り。
 * <pre>
 * SqlName : DaoCtxtItemIns001
 * Query : INSERT
 *     INTO
 *         MNJ_CTXT_ITEM (
 *             CTXT_ID
 *             ,CTXT_LEVEL
 *             ,KWD_ID
 *             ,UPD_DT
 *             ,UPD_USER_ID
 *         )
 *     VALUES (
 *         #CTXT_ID
 *         ,#CTXT_LEVEL
 *         ,#KWD_ID
 *         ,#UPD_DT
 *         ,#UPD_USER_ID
 *     )
 * </pre>
 */
public class DaoCtxtItemIns001Invoker {
	/**
	 * SQLを実行するコネクションクラス。
	 */
	protected Connection fConnection;

	/**
	 * ステートメントオブジェクト。
	 */
	protected PreparedStatement fStatement;

	/**
	 * SQLログに記録する為の入力パラメータ情報。
	 */
	protected String fLogSqlInParam = "";

	/**
	 * コンストラクタ。
	 * 
	 * @param conn SQLを実行するコネクションクラス。
	 */
	public DaoCtxtItemIns001Invoker(Connection conn) {
		this.fConnection = conn;
	}

	/**
	 * コンストラクタ。
	 * 
	 * @deprecated コンストラクタの引数でコネクションを指定することで初期化とし、このデフォルトコンストラクタは使用しない。
	 */
	@Deprecated
	public DaoCtxtItemIns001Invoker() { }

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
		// Five placeholders, bound by position in setInputParameter; keep the column order and the
		// bind indexes in step.
		return "INSERT\n    INTO\n        MNJ_CTXT_ITEM (\n            CTXT_ID\n            ,CTXT_LEVEL\n            ,KWD_ID\n            ,UPD_DT\n            ,UPD_USER_ID\n        )\n    VALUES (\n        ?\n        ,?\n        ,?\n        ,?\n        ,?\n    )";
	}

	/**
	 * JDBCのステートメントを生成・準備する。
	 * プレースホルダの指定を行う前に必ず実行する。
	 */
	public void prepareStatement() throws SQLException {
		// Closes any current statement first, so re-preparing never leaves the old one open and
		// drops earlier bindings.
		close();
		prepareStatement(getQuery());
	}

	/**
	 * JDBCのステートメントを生成・準備する。
	 * プレースホルダの指定を行う前に必ず実行する。
	 * @param query クエリ文字列
	 */
	protected void prepareStatement(String query) throws SQLException {
		// Resets the parameter log so output from the new statement never shows values from the
		// old one.
		this.fLogSqlInParam = "";
		close();
		this.fStatement = this.fConnection.prepareStatement(query);
	}

	/**
	 * パラメータ情報をセットします。
	 * プレースホルダの指定は1からスタートする。
	 * 
	 * @exception SQLException SQL 例外
	 * @param CTXT_ID Ctxt id
	 * @param CTXT_LEVEL Ctxt level
	 * @param KWD_ID Kwd id
	 * @param UPD_DT Upd dt
	 * @param UPD_USER_ID Upd user id
	 */
	public void setInputParameter(
		int CTXT_ID
		,int CTXT_LEVEL
		,int KWD_ID
		,Date UPD_DT
		,int UPD_USER_ID
		) throws java.sql.SQLException {
		// Lazy preparation lets callers bind without calling prepareStatement(); the same
		// statement is reused until close().
		if (this.fStatement == null) {
			prepareStatement();
		}

		// Assembled before binding, so the log matches this call even if a setter below fails; a
		// null UPD_DT is logged as "null".
		fLogSqlInParam = "CTXT_ID=[" + CTXT_ID +
		"],CTXT_LEVEL=[" + CTXT_LEVEL +
		"],KWD_ID=[" + KWD_ID +
		"],UPD_DT=[" + UPD_DT +
		"],UPD_USER_ID=[" + UPD_USER_ID +
		"]";

		this.fStatement.setInt(1, CTXT_ID);
		this.fStatement.setInt(2, CTXT_LEVEL);
		this.fStatement.setInt(3, KWD_ID);
		// An explicit SQL NULL is bound for a missing date, since UPD_DT.getTime() would throw on
		// null. A non-null date keeps its milliseconds exactly.
		if (UPD_DT == null) {
			this.fStatement.setNull(4, java.sql.Types.TIMESTAMP);
		} else {
			fStatement.setTimestamp(4, new Timestamp(UPD_DT.getTime()));
		}
		this.fStatement.setInt(5, UPD_USER_ID);

	}

	/**
	 * プリペアされたステートメントを実行し、変更された行数を返します。
	 * 
	 * @return 変更された行数。
	 * @exception IntegrityConstraintException 整合性制約違反が発生した場合のエラーです。
	 * @exception DeadlockException 処理の対象リソースに対してデッドロックが発生した場合のエラーです。
	 * @exception TimeoutException SQL処理がタイムアウトした場合のエラーです。
	 * @exception SQLException SQL 例外
	 */
	protected int executeUpdate() throws IntegrityConstraintException,
			DeadlockException, TimeoutException, SQLException {
		if (this.fStatement == null) {
			prepareStatement();
		}

		// The parameter part comes from the most recent setInputParameter call and is empty after
		// a fresh prepare.
		System.out.println("SQL: [DaoCtxtItemIns001](Invoker) Insert Ctxt item into table.: " + this.fLogSqlInParam + ": [INSERT     INTO         MNJ_CTXT_ITEM (             CTXT_ID             ,CTXT_LEVEL             ,KWD_ID             ,UPD_DT             ,UPD_USER_ID         )     VALUES (         #CTXT_ID         ,#CTXT_LEVEL         ,#KWD_ID         ,#UPD_DT         ,#UPD_USER_ID     )]");

		try {
			return this.fStatement.executeUpdate();
		} catch (SQLException ex) {
			// Never returns normally here; the driver exception is replaced by the converted one.
			throw BlancoDbUtil.convertToBlancoException(ex);
		}
	}

	/**
	 * プリペアされたステートメントを実行する。
	 * この処理結果が1行以外の場合、例外を投げる。
	 *
	 * @exception NoRowModifiedException 処理結果が0行の場合のエラーです。
	 * @exception TooManyRowsModifiedException 処理結果が2行以上になった場合のエラーです。
	 * @exception IntegrityConstraintException 整合性制約違反が発生した場合のエラーです。
	 * @exception DeadlockException 処理の対象リソースに対してデッドロックが発生した場合のエラーです。
	 * @exception TimeoutException SQL処理がタイムアウトした場合のエラーです。
	 * @exception SQLException 呼び出し側の責任範囲ではないエラー。
	 */
	public void executeSingleUpdate() throws NoRowModifiedException,
			TooManyRowsModifiedException, IntegrityConstraintException,
			DeadlockException, TimeoutException, SQLException {
		int result = 0;

		result = executeUpdate();
		// The row count is checked after the insert has executed, so a thrown exception leaves any
		// inserted rows in place until rollback. A count of 2 produces a message ending in 変更件数:2.
		if (result == 0) {
			throw new NoRowModifiedException("データベースの処理の結果、1行もデータが変更されませんでした。");
		}
		if (result > 1) {
			String message = "データベースの処理の結果、1行を超えるデータが変更されました。変更件数:" + result;
			throw new TooManyRowsModifiedException(message);
		}
	}

	/**
	 * 他のPrepareStatementのキャンセルを可能にするためgetterを用意する。
	 */
	public PreparedStatement getStatement() {
		return fStatement;
	}

	/**
	 * リソースを破棄する。
	 */
	public void close() throws java.sql.SQLException {
		// Setting the field to null causes the next use to prepare a new statement rather than
		// touch a closed one.
		if (this.fStatement != null) {
			this.fStatement.close();
			this.fStatement = null;
		}
	}

	/**
	 * このクラスのファイナライザ。
	 * 
	 * リソースが正常に破棄されていない場合に、警告メッセージを提示する。 呼び出し側はリソースを適切に破棄するのが責任である。
	 */
	protected void finalize() throws java.lang.Throwable {
		super.finalize();
		// Warns on standard output only; the statement itself is not closed here.
		if (this.fStatement != null) {
			String message = "DaoCtxtItemIns001Invoker : close()メソッドによるリソースの開放が行われていません。";
			/*
			 * 標準出力にメッセージを出力。
			 */
			System.out.println(
				"DaoCtxtItemIns001Invoker : close()メソッドによるリソースの開放が行われていません。");
		}
	}
}
