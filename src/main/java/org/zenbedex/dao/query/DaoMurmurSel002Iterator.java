/*
 * Fetches one murmur by id from mnj_murmur, but only if its valid_flg is true, and maps the eight
 * selected columns into a DaoMurmurSel002Row. The expected order is: construct with a Connection,
 * call setInputParameter with the id, call getSingleRow, then close. getSingleRow executes the
 * query on demand through next, and executeQuery prepares the statement on demand. The statement,
 * the result set and the last parameter log are kept in fields until close. finalize prints a
 * warning when a statement was never closed.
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
import org.zenbedex.dao.row.DaoMurmurSel002Row;
import org.zenbedex.dao.util.BlancoDbUtil;

/**
 * 1つ1つのつぶやきに関する情報を取得します。
 *
 * blancoDb ORマッパのIteratorクラスです。
 *
 *
 */
@BlancoGeneratedBy(name="blancoDb")
public class DaoMurmurSel002Iterator {
    // blanco Framework
    protected Connection fConnection;
    protected PreparedStatement fStatement;
    /**
     * A null value means the query has not run; next executes it on first use.
     */
    protected ResultSet fResultSet;
    // blanco Framework 利用者から利用可能
    /** このクラスが発行するSQLのパラメータに関するログ */
    protected String fLogSqlInParam = "";
    /**
     * 該当クラスのコンストラクタです。
     *
     */
    public DaoMurmurSel002Iterator( Connection conn ) {
        fConnection = conn;
    }
    /**
     * @deprecated
     * 利用は非推奨です。
     *
     *
     */
    @Deprecated
    public DaoMurmurSel002Iterator() {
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
     * 1つ1つのつぶやきに関する情報を取得するための動的SQLを取得します。
     *
     * @return 動的SQL
     *
     */
    public String getQuery() {
        // The select-list order fixes the indexes read in getRow (1 to 8). The single placeholder
        // is the murmur_id bound in setInputParameter.
        return "SELECT"
        + "\n"
        + "        murmur_id"
        + "\n"
        + "        ,locale_id"
        + "\n"
        + "        ,murmur_type"
        + "\n"
        + "        ,murmur_visibility"
        + "\n"
        + "        ,murmur_date"
        + "\n"
        + "        ,murmur_text"
        + "\n"
        + "        ,refer_murmur_id"
        + "\n"
        + "        ,owner_user_id"
        + "\n"
        + "    FROM"
        + "\n"
        + "        mnj_murmur"
        + "\n"
        + "    WHERE"
        + "\n"
        + "        murmur_id = ?"
        + "\n"
        + "        AND valid_flg = true"
        + "";
    }
    /**
     * 1つ1つのつぶやきに関する情報を取得するためのPreparedStatementを作成します。
     *
     * @throws SQLException DB例外
     *
     */
    public void prepareStatement() throws SQLException {
        close();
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
     * 1つ1つのつぶやきに関する情報を取得するためのPreparedStatementに、入力パラメータを設定します。
     *
     * @param murmur_id つぶやきID
     * @throws SQLException DB例外
     *
     */
    public void setInputParameter(
        final int murmur_id
    ) throws SQLException {
        if ( fStatement == null ) {
            // Binding on an unprepared object prepares the statement first, so this must come
            // before executeQuery, not after it.
            prepareStatement();
        }
        // This text is printed with the SQL on the next execution; prepareStatement clears it
        // again.
        fLogSqlInParam = "murmur_id=[" + murmur_id + "]";
        fStatement.setInt( 1, murmur_id );
    }
    /**
     * 1つ1つのつぶやきに関する情報を取得するためのSQLを実行して結果を取得します。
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
        // A second executeQuery closes the previous rows and reruns the query with whatever id is
        // currently bound.
        if ( fResultSet != null ) {
            fResultSet.close();
            fResultSet = null;
        }
        final String logSQLBase = "SQL: [DaoMurmurSel002](Iterator) Select one Murmur.: ";
        System.out.println( 
                logSQLBase
                + fLogSqlInParam
                + ": [" + "SELECT"
                + " "
                + "        murmur_id"
                + " "
                + "        ,locale_id"
                + " "
                + "        ,murmur_type"
                + " "
                + "        ,murmur_visibility"
                + " "
                + "        ,murmur_date"
                + " "
                + "        ,murmur_text"
                + " "
                + "        ,refer_murmur_id"
                + " "
                + "        ,owner_user_id"
                + " "
                + "    FROM"
                + " "
                + "        mnj_murmur"
                + " "
                + "    WHERE"
                + " "
                + "        murmur_id = #murmur_id"
                + " "
                + "        AND valid_flg = true" + "]"
        );
        try {
            // Conversion through BlancoDbUtil lets deadlocks and timeouts surface as the declared
            // exception types.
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
            // If setInputParameter was never called, the statement is prepared here with its
            // placeholder unbound.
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
    protected DaoMurmurSel002Row getRow() throws SQLException {
        final DaoMurmurSel002Row result = new DaoMurmurSel002Row();
        // For these int columns getInt yields 0 when the column is SQL NULL, so NULL and 0 cannot
        // be told apart in the row.
        result.setMurmurId( fResultSet.getInt( 1 ) );
        result.setLocaleId( fResultSet.getInt( 2 ) );
        result.setMurmurType( fResultSet.getInt( 3 ) );
        result.setMurmurVisibility( fResultSet.getInt( 4 ) );
        result.setMurmurDate( BlancoDbUtil.convertTimestampToDate( fResultSet.getTimestamp( 5 ) ) );
        // wasNull refers to the column read last, so this check has to follow getTimestamp(5)
        // directly. It forces the date to null whatever the converter returned for a missing
        // value.
        if ( fResultSet.wasNull() == true ) {
            result.setMurmurDate( null );
        }
        result.setMurmurText( fResultSet.getString( 6 ) );
        result.setReferMurmurId( fResultSet.getInt( 7 ) );
        result.setOwnerUserId( fResultSet.getInt( 8 ) );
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
    public DaoMurmurSel002Row getSingleRow() throws NoRowFoundException,TooManyRowsFoundException,SQLException {
        // No row is found when the id does not exist or its valid_flg is not true. For example, id
        // 42 stored with valid_flg false raises NoRowFoundException.
        if ( next() == false ) {
            throw new NoRowFoundException( "データベースの処理の結果、1行もデータが検索されませんでした。" );
        }
        final DaoMurmurSel002Row result = getRow();
        // The second next detects duplicate ids; the first row is already mapped, but it is
        // discarded when the exception is thrown.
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
        // The result set is closed before the statement, and the finally block closes the
        // statement even if that step throws.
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
            // Only a warning is printed; resources still open at this point are not released here.
            final String message = "DaoMurmurSel002Iterator : close()メソッドによるリソースの開放が行われていません。";
            System.out.println(
                    message
            );
        }
    }

}
