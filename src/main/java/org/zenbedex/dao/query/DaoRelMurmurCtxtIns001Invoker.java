/*
 * Inserts one row into mnj_rel_murmur_ctxt that links a murmur id to a context id, with the owner,
 * update time and updating user. A caller builds it on a Connection, binds the five values with
 * setInputParameter, runs executeSingleUpdate and then calls close. setInputParameter and
 * executeUpdate each prepare the statement themselves when none is held yet. The one
 * PreparedStatement lives in fStatement and is replaced whenever prepareStatement runs, which
 * drops any values bound earlier. Every execution prints the bound values and the SQL to standard
 * output.
 */
package org.zenbedex.dao.query;

import blanco.fw.BlancoGeneratedBy;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.zenbedex.dao.exception.DeadlockException;
import org.zenbedex.dao.exception.IntegrityConstraintException;
import org.zenbedex.dao.exception.NoRowModifiedException;
import org.zenbedex.dao.exception.TimeoutException;
import org.zenbedex.dao.exception.TooManyRowsModifiedException;
import org.zenbedex.dao.util.BlancoDbUtil;

/**
 * CTXTに紐付いたつぶやく情報を登録する。
 * テーブル[mnj_rel_murmur_ctxt]に対するDAOクラス。
 */
@BlancoGeneratedBy(name = "blancoDb")
public class DaoRelMurmurCtxtIns001Invoker {
    /**
     * Used only when a statement is prepared. The no-argument constructor leaves it null, so
     * setConnection must be called before any method that prepares.
     */
    protected Connection fConnection;

    protected PreparedStatement fStatement;

    /**
     * Text of the last bound values, printed by executeUpdate. It is reset to empty on each
     * prepare so a log line never shows values from an earlier statement.
     */
    protected String fLogSqlInParam = "";

    public DaoRelMurmurCtxtIns001Invoker(final Connection conn) {
        this.fConnection = conn;
    }

    /**
     * コネクションを指定しないコンストラクタです。
     */
    @Deprecated
    public DaoRelMurmurCtxtIns001Invoker() {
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
        return    "INSERT\n" +
    "    INTO\n" +
    "        mnj_rel_murmur_ctxt (\n" +
    "            murmur_id\n" +
    "            ,ctxt_id\n" +
    "            ,owner_user_id\n" +
    "            ,upd_dt\n" +
    "            ,upd_user_id\n" +
    "        )\n" +
    "    VALUES (\n" +
    "        ?\n" +
    "        ,?\n" +
    "        ,?\n" +
    "        ,?\n" +
    "        ,?\n" +
    "    )";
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
     * 入力パラメータを設定します。
     * @throws SQLException SQL例外が発生した場合。
     */
    public void setInputParameter(
        final int murmur_id
        ,final int ctxt_id
        ,final int owner_user_id
        ,final java.util.Date upd_dt
        ,final int upd_user_id
    ) throws SQLException {
        if (this.fStatement == null) {
            prepareStatement();
        }
        // Recorded before binding so the log matches the values sent; an upd_dt of null prints as
        // null.
        this.fLogSqlInParam = "murmur_id=["+murmur_id+"],ctxt_id=["+ctxt_id+"],owner_user_id=["+owner_user_id+"],upd_dt=["+upd_dt+"],upd_user_id=["+upd_user_id+"]";
        this.fStatement.setInt(1, murmur_id);
        this.fStatement.setInt(2, ctxt_id);
        this.fStatement.setInt(3, owner_user_id);
        // A null upd_dt becomes SQL NULL of type TIMESTAMP. Otherwise its millisecond value is put
        // into a java.sql.Timestamp, so the same instant is stored.
        if (upd_dt == null) {
            this.fStatement.setNull(4, java.sql.Types.TIMESTAMP);
        } else {
            this.fStatement.setTimestamp(4, new java.sql.Timestamp(upd_dt.getTime()));
        }
        this.fStatement.setInt(5, upd_user_id);
    }

    /**
     * 更新系SQLを実行します。
     * @return 更新系SQLの実行で更新されたデータの件数を返します。
     * @throws SQLException SQL例外が発生した場合。
     */
    protected int executeUpdate() throws IntegrityConstraintException
        ,DeadlockException
        ,TimeoutException
        ,SQLException {
        if (this.fStatement == null) {
            prepareStatement();
        }
        System.out.println("SQL: [DaoRelMurmurCtxtIns001](Invoker) Insert RelMurmurCtxt into table.: " + this.fLogSqlInParam + ": ["+
        "INSERT "+
    "    INTO "+
    "        mnj_rel_murmur_ctxt ( "+
    "            murmur_id "+
    "            ,ctxt_id "+
    "            ,owner_user_id "+
    "            ,upd_dt "+
    "            ,upd_user_id "+
    "        ) "+
    "    VALUES ( "+
    "        #murmur_id "+
    "        ,#ctxt_id "+
    "        ,#owner_user_id "+
    "        ,#upd_dt "+
    "        ,#upd_user_id "+
    "    )"+"]");
        try {
            // Any SQLException is passed to BlancoDbUtil.convertToBlancoException, and the
            // exception it returns is thrown in its place.
            return this.fStatement.executeUpdate();
        } catch (SQLException ex) {
            throw BlancoDbUtil.convertToBlancoException(ex);
        }
    }

    /**
     * 更新系で実行した結果、「行が変更されてなければ例外」「２行以上変更されたら例外」をThrowします。
     * @throws SQLException SQL例外が発生した場合。
     */
    public void executeSingleUpdate() throws NoRowModifiedException
        ,TooManyRowsModifiedException
        ,IntegrityConstraintException
        ,DeadlockException
        ,TimeoutException
        ,SQLException {
        int result = 0;
        result = executeUpdate();
        // Exactly one changed row passes. A result of 0 throws NoRowModifiedException, and 2 or
        // more throws TooManyRowsModifiedException with the count, so a result of 3 gives a
        // message ending in 3.
        if (result == 0) {
            throw new NoRowModifiedException("データベースの処理の結果、1行もデータが変更されませんでした。");
        }
        if (result > 1) {
            final String message = "データベースの処理の結果、1行を超えるデータが変更されました。変更件数:" + result;
            throw new TooManyRowsModifiedException(message);
        }
    }

    /**
     * 内部に保持しているPreparedStatementを返します。
     */
    public PreparedStatement getStatement() {
        return this.fStatement;
    }

    /**
     * 内部に保持しているPreparedStatementを閉じます。
     * @throws SQLException SQL例外が発生した場合。
     */
    public void close() throws SQLException {
        // Setting the field to null makes a second close do nothing, and lets the next
        // setInputParameter or executeUpdate prepare a fresh statement.
        if (this.fStatement != null) {
            this.fStatement.close();
            this.fStatement = null;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Only reports, on standard output, a statement still held when the object is collected;
        // it does not close it.
        if (this.fStatement != null) {
            final String message = "DaoRelMurmurCtxtIns001Invoker : close()メソッドによるリソースの開放が行われていません。";
            System.out.println("DaoRelMurmurCtxtIns001Invoker : close()メソッドによるリソースの開放が行われていません。");
        }
    }
}
