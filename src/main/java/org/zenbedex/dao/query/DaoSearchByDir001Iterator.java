/*
 * Lists the keywords used by valid contexts as kwd_name and kwd_id pairs, ordered by
 * kwd_name_normal and then kwd_name. It joins mnj_ctxt to mnj_kwd and to mnj_ctxt_item, keeping
 * items with ctxt_level 1. Grouping leaves one row per distinct kwd_name_normal, kwd_name and
 * kwd_id, however many contexts or items share them. There are no bind parameters: next executes
 * the query on first use, getRow or getList read the rows, and close releases fStatement and
 * fResultSet. The public prepareStatement(String) lets a caller supply other SQL text, which is
 * then what is logged and run.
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
import org.zenbedex.dao.util.BlancoDbUtil;

/**
 * ディレクトリ検索
 * mnj_ctxt, mnj_ctxt_item, mnj_kwd を結合して検索します。キーワード名でソートされる
 * テーブル[mnj_ctxt]に対するDAOクラス。
 */
@BlancoGeneratedBy(name = "blancoDb")
public class DaoSearchByDir001Iterator {
    protected Connection fConnection;

    protected PreparedStatement fStatement;

    protected ResultSet fResultSet;

    protected String fLogSqlInParam = "";

    /**
     * The SQL text last passed to prepareStatement(String), kept for the log line; empty until a
     * statement is prepared.
     */
    protected String fLogSqlDynamicSql = "";

    public DaoSearchByDir001Iterator(final Connection conn) {
        this.fConnection = conn;
    }

    /**
     * コネクションを指定しないコンストラクタです。
     */
    @Deprecated
    public DaoSearchByDir001Iterator() {
    }

    /**
     * コネクションを再設定します。
     * @param conn コネクション。
     */
    @Deprecated
    public void setConnection(final Connection conn) {
        this.fConnection = conn;
    }

    /**
     * このDAOが使用するクエリを返します。
     */
    public String getQuery() {
        return    "SELECT\n" +
    "        t2.kwd_name\n" +
    "        ,t1.kwd_id\n" +
    "    FROM\n" +
    "        mnj_ctxt t1 JOIN mnj_kwd t2\n" +
    "            ON t1.kwd_id = t2.kwd_id\n" +
    "        JOIN mnj_ctxt_item item1 ON t1.ctxt_id = item1.ctxt_id/*replace1*/\n" +
    "    WHERE\n" +
    "        t1.valid_flg = true\n" +
    "        AND item1.ctxt_level = 1/*replace2*/\n" +
    "    GROUP BY\n" +
    "        t2.kwd_name_normal\n" +
    "        ,t2.kwd_name\n" +
    "        ,t1.kwd_id\n" +
    "    ORDER BY\n" +
    "        t2.kwd_name_normal\n" +
    "        ,t2.kwd_name";
    }

    /**
     * PreparedStatementを準備します。
     * 内部に持つPreparedStatementは呼び出し側でclose()してください。
     * @throws SQLException SQL例外が発生した場合。
     */
    public void prepareStatement() throws SQLException {
        close();
        prepareStatement(getQuery());
    }

    public void prepareStatement(String query) throws SQLException {
        this.fLogSqlInParam = "";
        // Stores the exact text being prepared, so executeQuery logs the SQL actually run,
        // including a query supplied by the caller.
        this.fLogSqlDynamicSql = query;
        close();
        this.fStatement = this.fConnection.prepareStatement(query);
    }

    /**
     * 照会系SQLを実行します。
     * 実行結果のResultSetは内部に保持します。
     * @throws SQLException SQL例外が発生した場合。
     */
    public void executeQuery() throws DeadlockException
        ,TimeoutException
        ,SQLException {
        if (this.fStatement == null) {
            prepareStatement();
        }
        if (this.fResultSet != null) {
            this.fResultSet.close();
            this.fResultSet = null;
        }
        // With no input parameters, fLogSqlInParam stays empty. Newlines in the stored SQL become
        // spaces to keep the log on one line, and the leading "" + turns a null into the text null
        // instead of throwing.
        System.out.println("SQL: [DaoSearchByDir001](Iterator) Search by directory: " + this.fLogSqlInParam + ": [" 
                + ("" + this.fLogSqlDynamicSql).replace('\n', ' ') + "]");
        try {
            // A failed query surfaces as the exception built by
            // BlancoDbUtil.convertToBlancoException.
            this.fResultSet = this.fStatement.executeQuery();
        } catch (SQLException ex) {
            throw BlancoDbUtil.convertToBlancoException(ex);
        }
    }

    /**
     * ResultSetのカーソルを1つ次の行に移します。
     * 次の行がない場合はfalseを返します。
     * @throws SQLException SQL例外が発生した場合。
     */
    public boolean next() throws DeadlockException
        ,TimeoutException
        ,SQLException {
        // Runs executeQuery lazily, and executeQuery itself prepares the default query when no
        // statement exists.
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
     * ResultSetの現在の行を返します。
     * @return ResultSetの現在の行。
     * @throws SQLException SQL例外が発生した場合。
     */
    public org.zenbedex.dao.row.DaoSearchByDir001Row getRow() throws SQLException {
        // Column 1 is read as text and column 2 as int, matching the two SELECT columns. Call this
        // only after next returns true.
        final org.zenbedex.dao.row.DaoSearchByDir001Row result = new org.zenbedex.dao.row.DaoSearchByDir001Row();

        /* kwd_name */
        result.setKwdName(this.fResultSet.getString(1));

        /* kwd_id */
        result.setKwdId(this.fResultSet.getInt(2));

        return result;
    }

    /**
     * 内部に保持しているPreparedStatementを返します。
     */
    public PreparedStatement getStatement() {
        return this.fStatement;
    }

    /**
     * 内部に保持しているResultSetを返します。
     */
    public ResultSet getResultSet() {
        return this.fResultSet;
    }

    /**
     * 内部に保持しているResultSetを読み込み、Listオブジェクトで返します。
     * このListの初期容量はArrayList(8192)とします。
     * @param size 取得件数の上限
     * @return 検索された結果をListに格納したもの。
     */
    public List<org.zenbedex.dao.row.DaoSearchByDir001Row> getList(int size) throws SQLException {
        List<org.zenbedex.dao.row.DaoSearchByDir001Row> result;
        result = new ArrayList<org.zenbedex.dao.row.DaoSearchByDir001Row>(8192);
        // Returns at most size rows; size 0 or less gives an empty list without executing the
        // query.
        int count = 1;
        while (count <= size && next()) {
            result.add(getRow());
            count++;
        }
        return result;
    }

    /**
     * 内部に保持しているPreparedStatementとResultSetを閉じます。
     * @throws SQLException SQL例外が発生した場合。
     */
    public void close() throws SQLException {
        // The cursor is closed first, then the statement in finally, so the statement is closed
        // even when closing the cursor fails.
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

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // A statement still held at collection time is only reported on standard output.
        if (this.fStatement != null) {
            final String message = "DaoSearchByDir001Iterator : close()メソッドによるリソースの開放が行われていません。";
            System.out.println("DaoSearchByDir001Iterator : close()メソッドによるリソースの開放が行われていません。");
        }
    }
}
