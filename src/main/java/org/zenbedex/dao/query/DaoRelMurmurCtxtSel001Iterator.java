/*
 * Reads the murmurs linked to one context whose visibility is at or above a given borderline. It
 * joins mnj_rel_murmur_ctxt to mnj_murmur and keeps only rows where both sides have valid_flg
 * TRUE. Calls run in the order setInputParameter, then next or getList, then close. next runs
 * executeQuery itself the first time, and executeQuery prepares the statement if needed. The
 * statement and cursor are held in fStatement and fResultSet, and close releases both. getRow
 * turns the current cursor row into a DaoRelMurmurCtxtSel001Row, and getList repeats next and
 * getRow up to a limit.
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
 * CTXTに紐づくつぶやく一覧を検索します。
 * テーブル[mnj_rel_murmur_ctxt]に対するDAOクラス。
 */
@BlancoGeneratedBy(name = "blancoDb")
public class DaoRelMurmurCtxtSel001Iterator {
    protected Connection fConnection;

    protected PreparedStatement fStatement;

    /**
     * Cursor of the latest executeQuery. It is null until the first execution and again after
     * close, which is what makes next run the query lazily.
     */
    protected ResultSet fResultSet;

    protected String fLogSqlInParam = "";

    public DaoRelMurmurCtxtSel001Iterator(final Connection conn) {
        this.fConnection = conn;
    }

    /**
     * コネクションを指定しないコンストラクタです。
     */
    @Deprecated
    public DaoRelMurmurCtxtSel001Iterator() {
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
        // There is no ORDER BY, so rows come in whatever order the database returns. For example,
        // with borderline 2, murmurs of visibility 2 and 3 are kept and visibility 1 is dropped.
        return    "SELECT\n" +
    "        t1.murmur_id\n" +
    "        ,t1.sort_priority\n" +
    "        ,t2.locale_id\n" +
    "        ,t2.murmur_type\n" +
    "        ,t2.murmur_visibility\n" +
    "        ,t2.murmur_date\n" +
    "        ,t2.murmur_text\n" +
    "        ,t2.refer_murmur_id\n" +
    "        ,t2.owner_user_id\n" +
    "    FROM\n" +
    "        mnj_rel_murmur_ctxt t1 JOIN mnj_murmur t2\n" +
    "            ON t1.murmur_id = t2.murmur_id\n" +
    "    WHERE\n" +
    "        t1.valid_flg = TRUE\n" +
    "        AND t2.valid_flg = TRUE\n" +
    "        AND t1.ctxt_id = ?\n" +
    "        AND t2.murmur_visibility >= ?";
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

    protected void prepareStatement(String query) throws SQLException {
        this.fLogSqlInParam = "";
        close();
        this.fStatement = this.fConnection.prepareStatement(query);
    }

    /**
     * @param ctxt_id CTXT ID
     * @param murmur_visibility_borderline つぶやく閲覧可能範囲。このフィールドの値以上の公開可視度のつぶやきのみが対象となる
     * @throws SQLException SQL例外が発生した場合。
     */
    public void setInputParameter(
        final int ctxt_id
        ,final int murmur_visibility_borderline
    ) throws SQLException {
        // Preparing here when no statement exists means a later prepareStatement call would
        // replace it and lose these bound values, so bind after any explicit prepare.
        if (this.fStatement == null) {
            prepareStatement();
        }
        this.fLogSqlInParam = "ctxt_id=["+ctxt_id+"],murmur_visibility_borderline=["+murmur_visibility_borderline+"]";
        // Index 1 is ctxt_id and index 2 is the visibility borderline, matching the order of the
        // two placeholders in the WHERE clause.
        this.fStatement.setInt(1, ctxt_id);
        this.fStatement.setInt(2, murmur_visibility_borderline);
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
        // Closes the previous cursor before running again. The bound values stay on the
        // PreparedStatement, so executeQuery can be repeated without binding again.
        if (this.fResultSet != null) {
            this.fResultSet.close();
            this.fResultSet = null;
        }
        System.out.println("SQL: [DaoRelMurmurCtxtSel001](Iterator) Select Murmurs related on specified CTXT.: " + this.fLogSqlInParam + ": ["+
        "SELECT "+
    "        t1.murmur_id "+
    "        ,t1.sort_priority "+
    "        ,t2.locale_id "+
    "        ,t2.murmur_type "+
    "        ,t2.murmur_visibility "+
    "        ,t2.murmur_date "+
    "        ,t2.murmur_text "+
    "        ,t2.refer_murmur_id "+
    "        ,t2.owner_user_id "+
    "    FROM "+
    "        mnj_rel_murmur_ctxt t1 JOIN mnj_murmur t2 "+
    "            ON t1.murmur_id = t2.murmur_id "+
    "    WHERE "+
    "        t1.valid_flg = TRUE "+
    "        AND t2.valid_flg = TRUE "+
    "        AND t1.ctxt_id = #ctxt_id "+
    "        AND t2.murmur_visibility >= #murmur_visibility_borderline"+"]");
        try {
            // A failed query surfaces as the exception built by
            // BlancoDbUtil.convertToBlancoException, not as the raw SQLException.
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
        // Executes only when no cursor exists yet. Once the rows are used up the cursor stays set,
        // so later calls keep returning false rather than rerunning the query.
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
    public org.zenbedex.dao.row.DaoRelMurmurCtxtSel001Row getRow() throws SQLException {
        // Call only after next has returned true, since this reads the current row of fResultSet
        // directly. Integer columns read as 0 when the value is SQL NULL, as getInt does.
        final org.zenbedex.dao.row.DaoRelMurmurCtxtSel001Row result = new org.zenbedex.dao.row.DaoRelMurmurCtxtSel001Row();

        /* t1.murmur_id */
        result.setMurmurId(this.fResultSet.getInt(1));

        /* t1.sort_priority */
        result.setSortPriority(this.fResultSet.getInt(2));

        /* t2.locale_id */
        result.setLocaleId(this.fResultSet.getInt(3));

        /* t2.murmur_type */
        result.setMurmurType(this.fResultSet.getInt(4));

        /* t2.murmur_visibility */
        result.setMurmurVisibility(this.fResultSet.getInt(5));

        /* t2.murmur_date */
        result.setMurmurDate(org.zenbedex.dao.util.BlancoDbUtil.convertTimestampToDate(this.fResultSet.getTimestamp(6)));
        // wasNull refers to the last column read, so this check must stay directly after
        // getTimestamp(6). It forces a null date whatever the conversion returned.
        if (this.fResultSet.wasNull()) { result.setMurmurDate(null); }

        /* t2.murmur_text */
        result.setMurmurText(this.fResultSet.getString(7));

        /* t2.refer_murmur_id */
        result.setReferMurmurId(this.fResultSet.getInt(8));

        /* t2.owner_user_id */
        result.setOwnerUserId(this.fResultSet.getInt(9));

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
    public List<org.zenbedex.dao.row.DaoRelMurmurCtxtSel001Row> getList(int size) throws SQLException {
        List<org.zenbedex.dao.row.DaoRelMurmurCtxtSel001Row> result;
        result = new ArrayList<org.zenbedex.dao.row.DaoRelMurmurCtxtSel001Row>(8192);
        // count starts at 1 and is tested before next, so no row past the limit is consumed. Size
        // 3 yields at most three rows, and size 0 or less returns an empty list without running
        // the query.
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
        // The finally block still closes the statement if closing the cursor throws.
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
        // Checks only fStatement; it prints a warning on standard output but releases nothing.
        if (this.fStatement != null) {
            final String message = "DaoRelMurmurCtxtSel001Iterator : close()メソッドによるリソースの開放が行われていません。";
            System.out.println("DaoRelMurmurCtxtSel001Iterator : close()メソッドによるリソースの開放が行われていません。");
        }
    }
}
