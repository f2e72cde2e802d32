/*
 * Inserts one MNJ_USER row from eight bound values: a user id, a user code, a password, three
 * boolean flags, an update timestamp and an update user id. setInputParameter prepares the
 * statement on first use and binds the values by position. executeSingleUpdate runs it through the
 * protected executeUpdate and turns a changed-row count other than one into an exception. The
 * statement stays in a field, so one instance can insert further rows by binding new values and
 * executing again. close releases the statement but not the caller's connection.
 */
package org.zenbedex.dao.query;

import blanco.fw.BlancoGeneratedBy;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;

import org.zenbedex.dao.exception.DeadlockException;
import org.zenbedex.dao.exception.IntegrityConstraintException;
import org.zenbedex.dao.exception.NoRowModifiedException;
import org.zenbedex.dao.exception.TimeoutException;
import org.zenbedex.dao.exception.TooManyRowsModifiedException;
import org.zenbedex.dao.util.BlancoDbUtil;

@BlancoGeneratedBy(name = "blancoDb")
public class DaoUserIns001Invoker {

    /** 接続。本クラスでは閉じません。 */
    protected Connection fConnection;

    /** プリペアドステートメント */
    protected PreparedStatement fStatement;

    /** 入力パラメータのログ出力用文字列。 */
    protected String fLogSqlInParam = "";

    /**
     * Insert user into table.
     *
     * @param conn このクラスが利用するConnectionオブジェクト
     */
    public DaoUserIns001Invoker(Connection conn) {
        // The connection is only stored; preparation happens on first use.
        fConnection = conn;
    }

    /**
     * 接続を指定せずにインスタンスを生成します。
     */
    @Deprecated
    public DaoUserIns001Invoker() {
    }

    /**
     * このクラスが利用する接続を指定します。
     *
     * @param conn このクラスが利用するConnectionオブジェクト。nullが設定された場合は内部でprepareStatement()が発行された場合に例外がスローされます。
     */
    @Deprecated
    public void setConnection(final Connection conn) {
        // A statement already prepared stays on its original connection until close or
        // prepareStatement replaces it.
        fConnection = conn;
    }

    /**
     * 実行されるSQLの文字列を返します。
     */
    public String getQuery() {
        // The eight ? markers follow the column list, and setInputParameter binds indexes 1 to 8
        // in that same order. A column moved here needs its setter call moved to the matching
        // index.
        return "" +
                "INSERT\n" +
                "    INTO\n" +
                "        MNJ_USER (\n" +
                "            USER_ID\n" +
                "            ,USER_CD\n" +
                "            ,USER_PASSWD\n" +
                "            ,USER_FLG_ADMIN\n" +
                "            ,USER_FLG_EDITOR_KWD\n" +
                "            ,USER_FLG_EDITOR_MURMUR\n" +
                "            ,UPD_DT\n" +
                "            ,UPD_USER_ID\n" +
                "        )\n" +
                "    VALUES (\n" +
                "        ?\n" +
                "        ,?\n" +
                "        ,?\n" +
                "        ,?\n" +
                "        ,?\n" +
                "        ,?\n" +
                "        ,?\n" +
                "        ,?\n" +
                "    )";
    }

    /**
     * プリペアドステートメントを準備します。
     *
     * @throws SQLException SQL例外。
     */
    public void prepareStatement() throws SQLException {
        // Closing first ensures an earlier statement is released before a new one replaces it;
        // earlier bindings are lost.
        this.close();
        this.prepareStatement(this.getQuery());
    }

    /**
     * プリペアドステートメントを準備します。
     *
     * @param sql 実行するSQL文字列
     * @throws SQLException SQL例外。
     */
    protected void prepareStatement(final String sql) throws SQLException {
        // The log string is cleared so values bound to a previous statement are not printed for
        // the new one.
        this.fLogSqlInParam = "";
        this.close();
        this.fStatement = this.fConnection.prepareStatement(sql);
    }

    /**
     * 入力パラメータを設定します。
     *
     * @param pUserId ユーザID
     * @param pUserCd ログオンで利用するユーザコード
     * @param pUserPassword ユーザパスワード
     * @param pUserFlgAdmin 管理者権限の有無
     * @param pUserFlgEditorKwd キーワード編集権限の有無
     * @param pUserFlgEditorMurmur つぶやき編集権限の有無
     * @param pUpdDt 作成・更新日付
     * @param pUpdUserId 作成・更新ユーザID
     * @throws SQLException SQL例外。
     */
    public void setInputParameter(final int pUserId,
            final String pUserCd,
            final String pUserPassword,
            final boolean pUserFlgAdmin,
            final boolean pUserFlgEditorKwd,
            final boolean pUserFlgEditorMurmur,
            final Date pUpdDt,
            final int pUpdUserId) throws SQLException {
        // An existing statement is reused, so each call overwrites all eight previous bindings.
        if (this.fStatement == null) {
            this.prepareStatement();
        }

        // パスワードはログに出力しない
        this.fLogSqlInParam = "USER_ID=[" + pUserId + "],USER_CD=[" + pUserCd + "],USER_PASSWD=[****],USER_FLG_ADMIN=[" + pUserFlgAdmin + "],USER_FLG_EDITOR_KWD=[" + pUserFlgEditorKwd + "],USER_FLG_EDITOR_MURMUR=[" + pUserFlgEditorMurmur + "],UPD_DT=[" + pUpdDt + "],UPD_USER_ID=[" + pUpdUserId + "]";

        // Index order: 1 USER_ID, 2 USER_CD, 3 USER_PASSWD, 4 to 6 the admin, keyword-editor and
        // murmur-editor flags, 7 UPD_DT, 8 UPD_USER_ID. The password is bound as given; only the
        // log masks it.
        this.fStatement.setInt(1, pUserId);
        this.fStatement.setString(2, pUserCd);
        this.fStatement.setString(3, pUserPassword);
        this.fStatement.setBoolean(4, pUserFlgAdmin);
        this.fStatement.setBoolean(5, pUserFlgEditorKwd);
        this.fStatement.setBoolean(6, pUserFlgEditorMurmur);
        // A null date is bound as an SQL NULL of type TIMESTAMP, since calling getTime on null
        // would throw NullPointerException.
        if (pUpdDt == null) {
            this.fStatement.setNull(7, Types.TIMESTAMP);
        } else {
            // The Timestamp is built from the Date's epoch milliseconds, so the time of day is
            // kept. For example, a Date at 1000 ms becomes a Timestamp at 1000 ms.
            this.fStatement.setTimestamp(7, new Timestamp(pUpdDt.getTime()));
        }
        this.fStatement.setInt(8, pUpdUserId);
    }

    /**
     * プリペアドステートメントを内容を実行しつつ、SQLの実行の成否を判定します。
     *
     * @return 更新されたデータ数。
     * @throws IntegrityConstraintException 整合性の制約に違反した場合の例外。
     * @throws DeadlockException デッドロック発生時の例外。
     * @throws TimeoutException タイムアウト発生時の例外。
     * @throws SQLException SQL例外。
     */
    protected int executeUpdate() throws IntegrityConstraintException, DeadlockException, TimeoutException, SQLException {
        // A statement prepared here has no bound values; setInputParameter is the only place they
        // are set, so it has to run before execution.
        if (this.fStatement == null) {
            this.prepareStatement();
        }

        // The logged copy names each value with a # marker instead of ? and has no line breaks.
        final String sqlForLog =
                "" +
                "INSERT" +
                "     INTO" +
                "         MNJ_USER (" +
                "             USER_ID" +
                "             ,USER_CD" +
                "             ,USER_PASSWD" +
                "             ,USER_FLG_ADMIN" +
                "             ,USER_FLG_EDITOR_KWD" +
                "             ,USER_FLG_EDITOR_MURMUR" +
                "             ,UPD_DT" +
                "             ,UPD_USER_ID" +
                "         )" +
                "     VALUES (" +
                "         #USER_ID" +
                "         ,#USER_CD" +
                "         ,#USER_PASSWD" +
                "         ,#USER_FLG_ADMIN" +
                "         ,#USER_FLG_EDITOR_KWD" +
                "         ,#USER_FLG_EDITOR_MURMUR" +
                "         ,#UPD_DT" +
                "         ,#UPD_USER_ID" +
                "     )";

        // ログ出力
        System.out.println("SQL: [DaoUserIns001](Invoker) Insert user into table.: " + this.fLogSqlInParam + ": [" + sqlForLog + "]");

        // The driver's changed-row count is returned. An SQLException is converted by BlancoDbUtil
        // and thrown in its place, which yields the declared IntegrityConstraintException,
        // DeadlockException and TimeoutException.
        try {
            return this.fStatement.executeUpdate();
        } catch (SQLException e) {
            // blanco例外に変換
            throw BlancoDbUtil.convertToBlancoException(e);
        }
    }

    /**
     * プリペアドステートメントを内容を実行しつつ、SQLの実行結果が1行であることを判定します。
     * executeUpdate()メソッドの内容に加え例外が追加されています。
     *
     * 行が条件に一致しなかった場合には、NoRowModifiedExceptionが、1行を超えて更新された場合にはTooManyRowsModifiedExceptionが発生します。
     *
     * @throws NoRowModifiedException 1行もデータが変更されない場合の例外。
     * @throws TooManyRowsModifiedException 1行を超えるデータが変更された場合の例外。
     * @throws IntegrityConstraintException 整合性の制約に違反した場合の例外。
     * @throws DeadlockException デッドロック発生時の例外。
     * @throws TimeoutException タイムアウト発生時の例外。
     * @throws SQLException SQL例外。
     */
    public void executeSingleUpdate() throws NoRowModifiedException, TooManyRowsModifiedException, IntegrityConstraintException, DeadlockException, TimeoutException, SQLException {
        // 実行
        int result = 0;
        // The insert has already run when a count check below throws. Only a count of exactly 1
        // returns normally.
        result = this.executeUpdate();

        // A count of 0 means the statement ran but stored nothing.
        if (result == 0) {
            throw new NoRowModifiedException("データベースの処理の結果、1行もデータが変更されませんでした。");
        } else if (result > 1) {
            // The actual count is appended after the fixed text; with 2 changed rows the message
            // ends in 2.
            String message = "データベースの処理の結果、1行を超えるデータが変更されました。";
            message = message + "変更件数:" + result;
            throw new TooManyRowsModifiedException(message);
        }
    }

    /**
     * 内部で利用しているStatementを返します。通常は利用しません。
     *
     * @return 内部で利用しているStatement
     */
    public PreparedStatement getStatement() {
        // This returns the field itself, which is null before preparation and after close.
        return this.fStatement;
    }

    /**
     * Statementをクローズします。DBリソースを閉じログ出力を抑制します。
     *
     * @throws SQLException SQL例外。
     */
    public void close() throws SQLException {
        // An insert has no result set, so only the statement is closed. Nulling it makes a
        // repeated close harmless, and the next setInputParameter prepares a new statement.
        if (this.fStatement != null) {
            this.fStatement.close();
            this.fStatement = null;
        }
    }

    /**
     * 明示的にclose()が実行されていない場合には標準出力へメッセージを出力します。
     */
    @Override
    protected void finalize() throws Throwable {
        // The message is printed only when a statement is still held, so a closed instance prints
        // nothing.
        super.finalize();

        // ログの出力のみを行います。
        if (this.fStatement != null) {
            final String message = "DaoUserIns001Invoker : close()メソッドによるリソースの開放が行われていません。";
            System.out.println(message);
        }
    }

}
