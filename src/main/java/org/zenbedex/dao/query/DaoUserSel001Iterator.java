/*
 * Looks up the single MNJ_USER row with valid_flg true that matches a user code and password, and
 * returns its id and three permission flags as a DaoUserSel001Row. The caller binds both values
 * with setInputParameter and then calls getSingleRow. getSingleRow executes on first use through
 * the protected next method and requires exactly one matching row. The statement and result set
 * live in fields shared by these methods until close releases them, and the caller's connection
 * stays open. Each execution prints the SQL and the user code to standard output with the password
 * masked.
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
import org.zenbedex.dao.row.DaoUserSel001Row;
import org.zenbedex.dao.util.BlancoDbUtil;

@BlancoGeneratedBy(name = "blancoDb")
public class DaoUserSel001Iterator {

    /** 接続。本クラスでは閉じません。 */
    protected Connection fConnection;

    /** プリペアドステートメント */
    protected PreparedStatement fStatement;

    /** カレントの結果セット。 */
    protected ResultSet fResultSet;

    /** 入力パラメータのログ出力用文字列。 */
    protected String fLogSqlInParam = "";

    /**
     * Select user for logon process.
     *
     * @param conn このクラスが利用するConnectionオブジェクト
     */
    public DaoUserSel001Iterator(Connection conn) {
        // The connection is only stored here; it is first used when the statement is prepared.
        fConnection = conn;
    }

    /**
     * 接続を指定せずにインスタンスを生成します。
     */
    @Deprecated
    public DaoUserSel001Iterator() {
    }

    /**
     * このクラスが利用する接続を指定します。
     *
     * @param conn このクラスが利用するConnectionオブジェクト。nullが設定された場合は内部でprepareStatement()が発行された場合に例外がスローされます。
     */
    @Deprecated
    public void setConnection(final Connection conn) {
        // A statement that is already prepared keeps the connection it was created on.
        fConnection = conn;
    }

    /**
     * 実行されるSQLの文字列を返します。
     */
    public String getQuery() {
        // Index 1 is bound to the user code and index 2 to the password, both compared with =.
        return "" +
                "SELECT\n" +
                "        user_id\n" +
                "        ,user_flg_admin\n" +
                "        ,user_flg_editor_kwd\n" +
                "        ,user_flg_editor_murmur\n" +
                "    FROM\n" +
                "        mnj_user\n" +
                "    WHERE\n" +
                "        valid_flg = true\n" +
                "        AND user_cd = ?\n" +
                "        AND user_passwd = ?";
    }

    /**
     * プリペアドステートメントを準備します。
     *
     * @throws SQLException SQL例外。
     */
    public void prepareStatement() throws SQLException {
        // Closing first releases any earlier statement and result set, dropping their bindings.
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
        // Clearing the log string keeps earlier values from appearing against the new statement.
        this.fLogSqlInParam = "";
        this.close();
        this.fStatement = this.fConnection.prepareStatement(sql);
    }

    /**
     * 入力パラメータを設定します。
     *
     * @param pUserCd ユーザコード
     * @param pUserPassword ユーザのパスワード
     * @throws SQLException SQL例外。
     */
    public void setInputParameter(final String pUserCd, final String pUserPassword) throws SQLException {
        // An existing statement is reused, so both bindings are overwritten on each call.
        if (this.fStatement == null) {
            this.prepareStatement();
        }

        // パスワードはログに出力しない
        this.fLogSqlInParam = "USER_CD=[" + pUserCd + "],USER_PASSWD=[****]";

        // The password is bound as given; only the log string masks it.
        this.fStatement.setString(1, pUserCd);
        this.fStatement.setString(2, pUserPassword);
    }

    /**
     * プリペアドステートメントの内容を実行しResultSetを準備します。
     *
     * @throws DeadlockException デッドロック発生時の例外。
     * @throws TimeoutException タイムアウト発生時の例外。
     * @throws SQLException SQL例外。
     */
    public void executeQuery() throws DeadlockException, TimeoutException, SQLException {
        if (this.fStatement == null) {
            this.prepareStatement();
        }

        // setInputParameter does not discard an old result set, so executeQuery is what lets a new
        // lookup read fresh rows. Closing the old set here restarts the cursor at the first row.
        if (this.fResultSet != null) {
            this.fResultSet.close();
            this.fResultSet = null;
        }

        // The logged copy uses #USER_CD and #USER_PASSWD where the ? markers stand, on a single
        // line.
        final String sqlForLog =
                "" +
                "SELECT" +
                "         user_id" +
                "         ,user_flg_admin" +
                "         ,user_flg_editor_kwd" +
                "         ,user_flg_editor_murmur" +
                "     FROM" +
                "         mnj_user" +
                "     WHERE" +
                "         valid_flg = true" +
                "         AND user_cd = #USER_CD" +
                "         AND user_passwd = #USER_PASSWD";

        // ログ出力
        System.out.println("SQL: [DaoUserSel001](Iterator) Select user for logon process.: " + this.fLogSqlInParam + ": [" + sqlForLog + "]");

        // The SQLException is converted by BlancoDbUtil and thrown instead, which is how the
        // declared DeadlockException and TimeoutException arise.
        try {
            this.fResultSet = this.fStatement.executeQuery();
        } catch (SQLException e) {
            // blanco例外に変換
            throw BlancoDbUtil.convertToBlancoException(e);
        }
    }

    /**
     * ResultSetで次の行が存在するかチェックします。
     *
     * @return 次の行が存在するかどうか。
     * @throws DeadlockException デッドロック発生時の例外。
     * @throws TimeoutException タイムアウト発生時の例外。
     * @throws SQLException SQL例外。
     */
    protected boolean next() throws DeadlockException, TimeoutException, SQLException {
        // The first call executes the query; later calls only advance, and return false after the
        // last row until executeQuery runs again.
        if (this.fResultSet == null) {
            this.executeQuery();
        }

        try {
            return this.fResultSet.next();
        } catch (SQLException e) {
            // blanco例外に変換
            throw BlancoDbUtil.convertToBlancoException(e);
        }
    }

    /**
     * ResultSetから1行取り出します。
     *
     * @return 結果1行分の内容。
     * @throws SQLException SQL例外。
     */
    protected DaoUserSel001Row getRow() throws SQLException {
        // Columns are read by position 1 to 4, matching the SELECT list. Per JDBC, getBoolean
        // gives false and getInt gives 0 for an SQL NULL.
        final DaoUserSel001Row result = new DaoUserSel001Row();
        result.setUserId(this.fResultSet.getInt(1));
        result.setUserFlgAdmin(this.fResultSet.getBoolean(2));
        result.setUserFlgEditorKwd(this.fResultSet.getBoolean(3));
        result.setUserFlgEditorMurmur(this.fResultSet.getBoolean(4));

        return result;
    }

    /**
     * 内部で利用しているStatementを返します。通常は利用しません。
     *
     * @return 内部で利用しているStatement
     */
    public PreparedStatement getStatement() {
        return this.fStatement;
    }

    /**
     * 内部で利用しているResultSetを返します。通常は利用しません。
     *
     * @return 内部で利用しているResultSet
     */
    public ResultSet getResultSet() {
        return this.fResultSet;
    }

    /**
     * 取得している結果セットを1行だけ取得します。
     * 行が条件に一致しなかった場合には、NoRowFoundExceptionが、1行を超えて検索された場合にはTooManyRowsFoundExceptionが発生します。
     *
     * @return 取得した1行分のデータ。
     * @throws NoRowFoundException 1行も存在しなかった場合の例外。
     * @throws TooManyRowsFoundException 1行を超えるデータが存在した場合の例外。
     * @throws SQLException SQL例外。
     */
    public DaoUserSel001Row getSingleRow() throws NoRowFoundException, TooManyRowsFoundException, SQLException {
        // The first next() runs the query if no result set exists. A false result means no row
        // matched, for example an unknown code or a wrong password.
        if (!this.next()) {
            throw new NoRowFoundException("データベースの処理の結果、1行もデータが検索されませんでした。");
        }

        // The row is copied before probing further, because advancing moves the cursor off it.
        final DaoUserSel001Row result = this.getRow();

        // The second next() only checks for an extra match; with two matches the copied row is
        // dropped and the exception is thrown. After a success the cursor is past the only row, so
        // calling getSingleRow again without executeQuery throws NoRowFoundException.
        if (this.next()) {
            throw new TooManyRowsFoundException("データベースの処理の結果、1行を超えるデータが検索されました。");
        }

        return result;
    }

    /**
     * Statement / ResultSetをクローズします。DBリソースを閉じログ出力を抑制します。
     *
     * @throws SQLException SQL例外。
     */
    public void close() throws SQLException {
        // The finally block still closes the statement if closing the result set throws. The
        // nulled fields make a repeated close harmless and let later calls prepare again.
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
     * 明示的にclose()が実行されていない場合には標準出力へメッセージを出力します。
     */
    @Override
    protected void finalize() throws Throwable {
        // Only a statement still held triggers the message, so an instance that was closed prints
        // nothing.
        super.finalize();

        // ログの出力のみを行います。
        if (this.fStatement != null) {
            final String message = "DaoUserSel001Iterator : close()メソッドによるリソースの開放が行われていません。";
            System.out.println(message);
        }
    }

}
