/*
 * Runs one fixed SELECT on mnj_kwd that returns rows with valid_flg true whose normalized keyword
 * name equals a bound string, and exposes the results through a cursor-style API. The statement
 * and result set are created lazily and held in fields. setInputParameter prepares the statement
 * if needed and binds the value. executeQuery opens a fresh result set, and next advances it,
 * executing first when no result set exists yet. getRow and getList copy rows into
 * DaoSearchByKwd001Row objects, and close releases the result set and statement but not the
 * caller's connection.
 */
package org.zenbedex.dao.query;

import blanco.fw.BlancoGeneratedBy;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.zenbedex.dao.exception.DeadlockException;
import org.zenbedex.dao.exception.TimeoutException;
import org.zenbedex.dao.row.DaoSearchByKwd001Row;
import org.zenbedex.dao.util.BlancoDbUtil;

@BlancoGeneratedBy(name = "blancoDb")
public class DaoSearchByKwd001Iterator {

    /** 接続。本クラスでは閉じません。 */
    protected Connection fConnection;

    /** プリペアドステートメント */
    protected PreparedStatement fStatement;

    /** カレントの結果セット。 */
    protected ResultSet fResultSet;

    /** 入力パラメータのログ出力用文字列。 */
    protected String fLogSqlInParam = "";

    /**
     * Search by kwd string
     *
     * @param conn このクラスが利用するConnectionオブジェクト
     */
    public DaoSearchByKwd001Iterator(Connection conn) {
        // The connection is only stored here; nothing touches the database until the first
        // prepareStatement call.
        fConnection = conn;
    }

    /**
     * 接続を指定せずにインスタンスを生成します。
     */
    @Deprecated
    public DaoSearchByKwd001Iterator() {
    }

    /**
     * このクラスが利用する接続を指定します。
     *
     * @param conn このクラスが利用するConnectionオブジェクト。nullが設定された場合は内部でprepareStatement()が発行された場合に例外がスローされます。
     */
    @Deprecated
    public void setConnection(final Connection conn) {
        // Replacing the connection does not affect a statement that is already prepared; that
        // statement stays tied to the old connection until close or prepareStatement runs.
        fConnection = conn;
    }

    /**
     * 実行されるSQLの文字列を返します。
     */
    public String getQuery() {
        // The single ? is bound at index 1 by setInputParameter. Ties among equal normalized names
        // are ordered by kwd_name and then by kwd_id.
        return "" +
                "SELECT\n" +
                "        kwd_id\n" +
                "        ,kwd_name\n" +
                "        ,kwd_name_normal\n" +
                "    FROM\n" +
                "        mnj_kwd\n" +
                "    WHERE\n" +
                "        valid_flg = true\n" +
                "        AND kwd_name_normal = ?\n" +
                "    ORDER BY\n" +
                "        kwd_name_normal\n" +
                "        ,kwd_name\n" +
                "        ,kwd_id";
    }

    /**
     * プリペアドステートメントを準備します。
     *
     * @throws SQLException SQL例外。
     */
    public void prepareStatement() throws SQLException {
        // Closing first means repreparing never leaves an earlier statement or result set open,
        // and any value bound to the old statement is lost with it.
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
        // Clearing the log string keeps a value bound to an earlier statement from being printed
        // against the new one.
        this.fLogSqlInParam = "";
        this.close();
        this.fStatement = this.fConnection.prepareStatement(sql);
    }

    /**
     * 入力パラメータを設定します。
     *
     * @param pKwdNameNormal 指定されたKwdStringの正規化された文字列
     * @throws SQLException SQL例外。
     */
    public void setInputParameter(final String pKwdNameNormal) throws SQLException {
        // Lazy preparation lets a caller bind without calling prepareStatement first. An existing
        // statement is reused, so a new value overwrites the previous binding.
        if (this.fStatement == null) {
            this.prepareStatement();
        }

        // The log string is set after preparing because preparing clears it.
        this.fLogSqlInParam = "kwd_name_normal=[" + pKwdNameNormal + "]";

        // Binding does not re-run the query. If a result set is already open, next() keeps reading
        // it, so executeQuery must be called after rebinding to see the new keyword's rows.
        this.fStatement.setString(1, pKwdNameNormal);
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

        // Closing the previous result set before executing again makes the cursor start from the
        // first row of the new execution.
        if (this.fResultSet != null) {
            this.fResultSet.close();
            this.fResultSet = null;
        }

        // The logged copy puts #kwd_name_normal where the ? stands and has no line breaks, so the
        // printed query stays on one line.
        final String sqlForLog =
                "" +
                "SELECT" +
                "         kwd_id" +
                "         ,kwd_name" +
                "         ,kwd_name_normal" +
                "     FROM" +
                "         mnj_kwd" +
                "     WHERE" +
                "         valid_flg = true" +
                "         AND kwd_name_normal = #kwd_name_normal" +
                "     ORDER BY" +
                "         kwd_name_normal" +
                "         ,kwd_name" +
                "         ,kwd_id";

        // ログ出力
        System.out.println("SQL: [DaoSearchByKwd001](Iterator) Search by kwd string: " + this.fLogSqlInParam + ": [" + sqlForLog + "]");

        // A failing SQLException is passed to BlancoDbUtil and the converted exception is thrown
        // in its place. This is how the declared DeadlockException and TimeoutException reach
        // callers.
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
    public boolean next() throws DeadlockException, TimeoutException, SQLException {
        // The first call executes the query; later calls only advance. Once rows run out, it keeps
        // returning false, because the exhausted result set is still held, until executeQuery runs
        // again.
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
    public DaoSearchByKwd001Row getRow() throws SQLException {
        // Columns are read by position in the SELECT's order, so this must follow a next() that
        // returned true. Per JDBC, getInt yields 0 for an SQL NULL.
        final DaoSearchByKwd001Row result = new DaoSearchByKwd001Row();
        result.setKwdId(this.fResultSet.getInt(1));
        result.setKwdName(this.fResultSet.getString(2));
        result.setKwdNameNormal(this.fResultSet.getString(3));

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
     * 取得している結果セットの現在の位置から指定された数だけListとして取得します。
     *
     * @param size 取得するデータ数
     * @return 取得した行数分のデータリスト。一行も取得できなかった場合には空のリストが返ります。
     * @throws SQLException SQL例外。
     */
    public List<DaoSearchByKwd001Row> getList(final int size) throws SQLException {
        // The list starts with a capacity of 8192 whatever size is asked for.
        final List<DaoSearchByKwd001Row> result = new ArrayList<DaoSearchByKwd001Row>(8192);

        // The size check runs before next(), so no extra row is consumed. With size 3, rows 1 to 3
        // are read, count becomes 4 and the loop stops without advancing. A size of 0 or less
        // returns an empty list without executing the query.
        int count = 1;
        while (count <= size && this.next()) {
            result.add(this.getRow());
            count++;
        }

        return result;
    }

    /**
     * Statement / ResultSetをクローズします。DBリソースを閉じログ出力を抑制します。
     *
     * @throws SQLException SQL例外。
     */
    public void close() throws SQLException {
        // The finally block closes the statement even if closing the result set throws. Nulling
        // both fields makes a repeated close do nothing and lets later calls prepare again.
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
        // Only fStatement is checked, so an instance that was closed or never prepared prints
        // nothing.
        super.finalize();

        // ログの出力のみを行います。
        if (this.fStatement != null) {
            final String message = "DaoSearchByKwd001Iterator : close()メソッドによるリソースの開放が行われていません。";
            System.out.println(message);
        }
    }

}
