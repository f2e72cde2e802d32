/*
 * Lists the replies to one murmur: rows of mnj_murmur whose refer_murmur_id matches a bound id and
 * whose valid_flg is true. Each row is mapped into a DaoMurmurSel003Row. A caller binds the parent
 * id with setInputParameter, then either reads rows with getList or loops over the public next and
 * getRow methods, and finally calls close. The query runs on demand on the first next call, and
 * the statement and result set are held in fields until close. finalize prints a warning when a
 * statement was never closed.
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
import org.zenbedex.dao.row.DaoMurmurSel003Row;
import org.zenbedex.dao.util.BlancoDbUtil;

/**
 * 返信元つぶやきを指定して返信一覧を取得するためのSQLです。
 *
 * blancoDb ORマッパのIteratorクラスです。
 *
 *
 */
@BlancoGeneratedBy(name="blancoDb")
public class DaoMurmurSel003Iterator {
    // blanco Framework
    protected Connection fConnection;
    protected PreparedStatement fStatement;
    protected ResultSet fResultSet;
    // blanco Framework 利用者から利用可能
    /** このクラスが発行するSQLのパラメータに関するログ */
    protected String fLogSqlInParam = "";
    /**
     * 該当クラスのコンストラクタです。
     *
     */
    public DaoMurmurSel003Iterator( Connection conn ) {
        fConnection = conn;
    }
    /**
     * @deprecated
     * 利用は非推奨です。
     *
     *
     */
    @Deprecated
    public DaoMurmurSel003Iterator() {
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
     * 返信元つぶやきを指定して返信一覧を取得するための動的SQLを取得します。
     *
     * @return 動的SQL
     *
     */
    public String getQuery() {
        // The query has no ORDER BY, so the order of the replies is whatever the database returns.
        // getRow reads the columns by position in this select order.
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
        + "        refer_murmur_id = ?"
        + "\n"
        + "        AND valid_flg = true"
        + "";
    }
    /**
     * 返信元つぶやきを指定して返信一覧を取得するためのPreparedStatementを作成します。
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
     * 返信元つぶやきを指定して返信一覧を取得するためのPreparedStatementに、入力パラメータを設定します。
     *
     * @param refer_murmur_id 返信先つぶやきID
     * @throws SQLException DB例外
     *
     */
    public void setInputParameter(
        final int refer_murmur_id
    ) throws SQLException {
        if ( fStatement == null ) {
            // A new statement is prepared here if none is open, so binding must happen before the
            // first next.
            prepareStatement();
        }
        // prepareStatement clears this text; it is printed with the SQL on the next execution.
        fLogSqlInParam = "refer_murmur_id=[" + refer_murmur_id + "]";
        fStatement.setInt( 1, refer_murmur_id );
    }
    /**
     * 返信元つぶやきを指定して返信一覧を取得するためのSQLを実行して結果を取得します。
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
        // Re-executing closes the previous result set, so any cursor position from earlier
        // iteration is lost.
        if ( fResultSet != null ) {
            fResultSet.close();
            fResultSet = null;
        }
        final String logSQLBase = "SQL: [DaoMurmurSel003](Iterator) Select child Murmur.: ";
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
                + "        refer_murmur_id = #refer_murmur_id"
                + " "
                + "        AND valid_flg = true" + "]"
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
    public boolean next() throws DeadlockException,TimeoutException,SQLException {
        if ( fResultSet == null ) {
            // The first call runs the query. Later calls only advance the cursor and return false
            // once the replies run out.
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
    public DaoMurmurSel003Row getRow() throws SQLException {
        // getRow is valid only after next has returned true; it reads the current row and does not
        // move the cursor.
        final DaoMurmurSel003Row result = new DaoMurmurSel003Row();
        result.setMurmurId( fResultSet.getInt( 1 ) );
        result.setLocaleId( fResultSet.getInt( 2 ) );
        result.setMurmurType( fResultSet.getInt( 3 ) );
        result.setMurmurVisibility( fResultSet.getInt( 4 ) );
        result.setMurmurDate( BlancoDbUtil.convertTimestampToDate( fResultSet.getTimestamp( 5 ) ) );
        // This check must directly follow getTimestamp(5), because wasNull reports on the last
        // column read.
        if ( fResultSet.wasNull() == true ) {
            result.setMurmurDate( null );
        }
        result.setMurmurText( fResultSet.getString( 6 ) );
        // For a reply this holds the parent id that was bound; getInt maps SQL NULL to 0.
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
     * 複数件のデータを取得します。
     *
     * @param size　取得件数
     * @return 該当するデータ
     * @throws SQLException DB例外
     *
     */
    public List<DaoMurmurSel003Row> getList(
        final int size
    ) throws SQLException {
        // The initial capacity is fixed at 8192 whatever size is.
        final List<DaoMurmurSel003Row> result = new ArrayList<DaoMurmurSel003Row>( 8192 );
        int count = 1;
        // count <= size is tested before next, so no extra row is consumed. With size 3 and five
        // replies, three rows are returned and the cursor stays on the third. A size of 0 or less
        // returns an empty list without running the query.
        while ( count <= size && next() == true ) {
            result.add( getRow() );
            count++;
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
            // Only a warning is printed; the statement is left as it is.
            final String message = "DaoMurmurSel003Iterator : close()メソッドによるリソースの開放が行われていません。";
            System.out.println(
                    message
            );
        }
    }

}
