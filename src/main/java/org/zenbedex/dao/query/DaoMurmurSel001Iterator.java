/*
 * Reads the largest murmur_id stored in mnj_murmur using a SELECT MAX query that has no
 * parameters. A caller builds the object with a Connection, calls getSingleRow and then close.
 * getSingleRow runs the query through a chain of on-demand steps: next executes the query when no
 * result set exists, and executeQuery prepares the statement when none exists. The statement and
 * the result set are held in fields until close releases both. finalize prints a warning when a
 * statement was never closed.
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
import org.zenbedex.dao.row.DaoMurmurSel001Row;
import org.zenbedex.dao.util.BlancoDbUtil;

/**
 * 最大のつぶやきIDを取得します。
 *
 * blancoDb ORマッパのIteratorクラスです。
 *
 *
 */
@BlancoGeneratedBy(name="blancoDb")
public class DaoMurmurSel001Iterator {
    // blanco Framework
    protected Connection fConnection;
    protected PreparedStatement fStatement;
    /**
     * A null value means the query has not run yet (or was closed), so the next call to next
     * executes it.
     */
    protected ResultSet fResultSet;
    // blanco Framework 利用者から利用可能
    /** このクラスが発行するSQLのパラメータに関するログ */
    protected String fLogSqlInParam = "";
    /**
     * 該当クラスのコンストラクタです。
     *
     */
    public DaoMurmurSel001Iterator( Connection conn ) {
        fConnection = conn;
    }
    /**
     * @deprecated
     * 利用は非推奨です。
     *
     *
     */
    @Deprecated
    public DaoMurmurSel001Iterator() {
    }
    /**
     * @deprecated
     *
     * 利用は非推奨です。
     *
     *
     */
    @Deprecated
    public void setConnection( Connection conn ) {
        fConnection = conn;
    }
    /**
     * 最大のつぶやきIDを取得するための動的SQLを取得します。
     *
     * @return 動的SQL
     *
     */
    public String getQuery() {
        // An aggregate without GROUP BY returns exactly one row even when the table is empty; the
        // value is then NULL.
        return "SELECT"
        + "\n"
        + "        MAX (murmur_id)"
        + "\n"
        + "    FROM"
        + "\n"
        + "        mnj_murmur"
        + "";
    }
    /**
     * 最大のつぶやきIDを取得するためのPreparedStatementを作成します。
     *
     * @throws SQLException DB例外
     *
     */
    public void prepareStatement() throws SQLException {
        close();
        // Closing first releases any held result set as well as the statement, so a re-prepared
        // object always starts with no rows.
        prepareStatement( getQuery() );
    }
    /**
     * パラメータで指定した動的SQLに該当するPreparedStatementを作成します。
     *
     * @param query 動的SQL
     * @throws SQLException DB例外
     *
     */
    protected void prepareStatement( final String query ) throws SQLException {
        fLogSqlInParam = "";
        close();
        fStatement = fConnection.prepareStatement( query );
    }
    /**
     * 最大のつぶやきIDを取得するためのSQLを実行して結果を取得します。
     *
     * @throws DeadlockException デッドロック
     * @throws TimeoutException タイムアウト
     * @throws SQLException DB例外
     *
     */
    public void executeQuery() throws DeadlockException,TimeoutException,SQLException {
        if ( fStatement == null ) {
            prepareStatement();
        }
        // Running the query again closes the previous result set first, so only one result set is
        // ever held.
        if ( fResultSet != null ) {
            fResultSet.close();
            fResultSet = null;
        }
        final String logSQLBase = "SQL: [DaoMurmurSel001](Iterator) Select max Murmur.: ";
        // The parameter log is always empty here, because this query has no bound values.
        System.out.println( 
                logSQLBase
                + fLogSqlInParam
                + ": [" + "SELECT"
                + " "
                + "        MAX (murmur_id)"
                + " "
                + "    FROM"
                + " "
                + "        mnj_murmur" + "]"
        );
        try {
            fResultSet = fStatement.executeQuery();
        } catch ( SQLException ex ) {
            throw BlancoDbUtil.convertToBlancoException( ex );
        }
    }
    /**
     * 次へ進めます。
     *
     * @return 次のレコードが存在しない場合はfalse
     * @throws DeadlockException デッドロック
     * @throws TimeoutException タイムアウト
     * @throws SQLException DB例外
     *
     */
    protected boolean next() throws DeadlockException,TimeoutException,SQLException {
        if ( fResultSet == null ) {
            // Execution happens lazily here, so getSingleRow works without an explicit
            // executeQuery call.
            executeQuery();
        }
        try {
            return fResultSet.next();
        } catch ( SQLException ex ) {
            throw BlancoDbUtil.convertToBlancoException( ex );
        }
    }
    /**
     * 現在のレコードを取得します。
     *
     * @return 現在のレコード
     * @throws SQLException DB例外
     *
     */
    protected DaoMurmurSel001Row getRow() throws SQLException {
        final DaoMurmurSel001Row result = new DaoMurmurSel001Row();
        // getInt returns 0 for SQL NULL, and wasNull is not checked here. For ids 3, 8 and 12 the
        // row holds 12; for an empty table it holds 0.
        result.setMax( fResultSet.getInt( 1 ) );
        return result;
    }
    /**
     * 生成済みのPreparedStatementを取得します。
     *
     * @return 生成済みのPreparedStatement
     *
     */
    public PreparedStatement getStatement() {
        return fStatement;
    }
    /**
     * 取得したResultSetを取得します。
     *
     * @return 生成済みのResultSet
     *
     */
    public ResultSet getResultSet() {
        return fResultSet;
    }
    /**
     * 1件のみのデータを取得します。
     *
     * @return 該当する1件のデータ
     * @throws NoRowFoundException 該当レコードがない例外
     * @throws TooManyRowsFoundException 該当レコードが複数存在する例外
     * @throws SQLException DB例外
     *
     */
    public DaoMurmurSel001Row getSingleRow() throws NoRowFoundException,TooManyRowsFoundException,SQLException {
        // The first next both runs the query and moves to the single aggregate row.
        if ( next() == false ) {
            throw new NoRowFoundException( "データベースの処理の結果、1行もデータが検索されませんでした。" );
        }
        final DaoMurmurSel001Row result = getRow();
        // A second next is used only to prove no further row exists; for this aggregate it returns
        // false, so the row is returned.
        if ( next() == true ) {
            throw new TooManyRowsFoundException( "データベースの処理の結果、1行を超えるデータが検索されました。" );
        }
        return result;
    }
    /**
     * 全てのリソースを開放します。
     * SQLを実行後は、必ずこのメソッドが呼び出されていることを確認してください。
     *
     * @throws SQLException SQL例外
     *
     */
    public void close() throws SQLException {
        // The result set is closed before its statement. The finally block still closes the
        // statement if closing the result set throws.
        try {
            if ( fResultSet != null ) {
                fResultSet.close();
                fResultSet = null;
            }
        } finally {
            if ( fStatement != null ) {
                fStatement.close();
                fStatement = null;
            }
        }
    }

    /**
     * 万が一、利用側のコードからstatementが解放されていなかった場合、
     * システムログへ出力する。
     *
     * 利用側からは明示的にcloseを行うことを前提とする。
     *
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        // 通常、利用側からclose()が行われていれば、ここを通らない
        // 呼び出し側からclose()の呼び出し漏れがあるとcloseされていないものが残るためチェックする。
        // close()されたかどうかは、fStatementがnullかどうかで判定する。
        if (fStatement != null) {
            // Only fStatement is checked, so an object whose statement was closed is considered
            // released.
            final String message = "DaoMurmurSel001Iterator : close()メソッドによるリソースの開放が行われていません。";
            System.out.println(
                    message
            );
        }
    }

}
