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
 * DaoCtxtIns001 に対する DB アクセスを行うクラス。
 * 
 * Ctxt を登録するSQLの処理対象が「1行」のみを想定して場合に、その処理の対象が「1行以外」であった場合、エラーを発生させるinvoker。
 * 
 * 列挙されている引数の情報を元にSQLを実行する。
 * 対応するSQL文の詳細情報は以下の通り。
 * <pre>
 * SqlName : DaoCtxtIns001
 * Query : INSERT
 *     INTO
 *         MNJ_CTXT (
 *             CTXT_ID
 *             ,KWD_ID
 *             ,CTXT_FULL_PATH
 *             ,CTXT_ENDPOINT_LEVEL
 *             ,OWNER_USER_ID
 *             ,UPD_DT
 *             ,UPD_USER_ID
 *         )
 *     VALUES (
 *         #CTXT_ID
 *         ,#KWD_ID
 *         ,#CTXT_FULL_PATH
 *         ,#CTXT_ENDPOINT_LEVEL
 *         ,#OWNER_USER_ID
 *         ,#UPD_DT
 *         ,#UPD_USER_ID
 *     )
 * </pre>
 */
public class DaoCtxtIns001Invoker {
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
	public DaoCtxtIns001Invoker(Connection conn) {
		this.fConnection = conn;
	}

	/**
	 * コンストラクタ。
	 * 
	 * @deprecated コンストラクタの引数でコネクションを指定することで初期化とし、このデフォルトコンストラクタは使用しない。
	 */
	@Deprecated
	public DaoCtxtIns001Invoker() { }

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
		// Seven placeholders, bound by position in setInputParameter; the column list here and the
		// bind indexes there must change together.
		return "INSERT\n    INTO\n        MNJ_CTXT (\n            CTXT_ID\n            ,KWD_ID\n            ,CTXT_FULL_PATH\n            ,CTXT_ENDPOINT_LEVEL\n            ,OWNER_USER_ID\n            ,UPD_DT\n            ,UPD_USER_ID\n        )\n    VALUES (\n        ?\n        ,?\n        ,?\n        ,?\n        ,?\n        ,?\n        ,?\n    )";
	}

	/**
	 * JDBCのステートメントを生成・準備する。
	 * プレースホルダの指定を行う前に必ず実行する。
	 */
	public void prepareStatement() throws SQLException {
		// Closing first means a second call never leaves the earlier statement open; any
		// parameters already bound are discarded with it.
		close();
		prepareStatement(getQuery());
	}

	/**
	 * JDBCのステートメントを生成・準備する。
	 * プレースホルダの指定を行う前に必ず実行する。
	 * @param query クエリ文字列
	 */
	protected void prepareStatement(String query) throws SQLException {
		// Clears the logged parameters so a new statement never logs values bound to the previous
		// one.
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
	 * @param KWD_ID Kwd id
	 * @param CTXT_FULL_PATH Ctxt full path
	 * @param CTXT_ENDPOINT_LEVEL Ctxt endpoint level
	 * @param OWNER_USER_ID Owner user id
	 * @param UPD_DT Upd dt
	 * @param UPD_USER_ID Upd user id
	 */
	public void setInputParameter(
		int CTXT_ID
		,int KWD_ID
		,String CTXT_FULL_PATH
		,int CTXT_ENDPOINT_LEVEL
		,int OWNER_USER_ID
		,Date UPD_DT
		,int UPD_USER_ID
		) throws java.sql.SQLException {
		// Prepares lazily on first use, so callers may skip prepareStatement(); the statement is
		// then reused for later calls until close().
		if (this.fStatement == null) {
			prepareStatement();
		}

		// Built before binding, so the log reflects this call even if a setter below throws; a
		// null CTXT_FULL_PATH or UPD_DT appears as "null".
		fLogSqlInParam = "CTXT_ID=[" + CTXT_ID +
		"],KWD_ID=[" + KWD_ID +
		"],CTXT_FULL_PATH=[" + CTXT_FULL_PATH +
		"],CTXT_ENDPOINT_LEVEL=[" + CTXT_ENDPOINT_LEVEL +
		"],OWNER_USER_ID=[" + OWNER_USER_ID +
		"],UPD_DT=[" + UPD_DT +
		"],UPD_USER_ID=[" + UPD_USER_ID +
		"]";

		this.fStatement.setInt(1, CTXT_ID);
		this.fStatement.setInt(2, KWD_ID);
		this.fStatement.setString(3, CTXT_FULL_PATH);
		this.fStatement.setInt(4, CTXT_ENDPOINT_LEVEL);
		this.fStatement.setInt(5, OWNER_USER_ID);
		// A null date is bound as SQL NULL explicitly, because calling getTime() on null would
		// throw. Otherwise the millisecond value is carried over unchanged, e.g. 1000 ms gives a
		// Timestamp of 1000 ms.
		if (UPD_DT == null) {
			this.fStatement.setNull(6, java.sql.Types.TIMESTAMP);
		} else {
			fStatement.setTimestamp(6, new Timestamp(UPD_DT.getTime()));
		}
		this.fStatement.setInt(7, UPD_USER_ID);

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

		// Logs the values from the last setInputParameter call; the parameter part is empty if
		// nothing was bound since the last prepare.
		System.out.println("SQL: [DaoCtxtIns001](Invoker) Insert Ctxt into table.: " + this.fLogSqlInParam + ": [INSERT     INTO         MNJ_CTXT (             CTXT_ID             ,KWD_ID             ,CTXT_FULL_PATH             ,CTXT_ENDPOINT_LEVEL             ,OWNER_USER_ID             ,UPD_DT             ,UPD_USER_ID         )     VALUES (         #CTXT_ID         ,#KWD_ID         ,#CTXT_FULL_PATH         ,#CTXT_ENDPOINT_LEVEL         ,#OWNER_USER_ID         ,#UPD_DT         ,#UPD_USER_ID     )]");

		try {
			return this.fStatement.executeUpdate();
		} catch (SQLException ex) {
			// Always rethrows; the converted exception replaces the driver's exception, letting
			// callers catch the declared subclasses.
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
		// The insert has already run when these checks throw, so the affected rows remain until
		// the caller rolls back. For example, a result of 3 yields a message ending in 変更件数:3.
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
		// Exposed so the statement can be cancelled from elsewhere; returns null before
		// preparation or after close().
		return fStatement;
	}

	/**
	 * リソースを破棄する。
	 */
	public void close() throws java.sql.SQLException {
		// Nulling the field makes the next setInputParameter or executeUpdate prepare a fresh
		// statement instead of reusing a closed one.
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
		// Only prints a warning and does not close the statement; closing stays the caller's job.
		if (this.fStatement != null) {
			String message = "DaoCtxtIns001Invoker : close()メソッドによるリソースの開放が行われていません。";
			/*
			 * 標準出力にメッセージを出力。
			 */
			System.out.println(
				"DaoCtxtIns001Invoker : close()メソッドによるリソースの開放が行われていません。");
		}
	}
}
