/*
 * Inserts one row into the mnj_murmur table by running a fixed ten-column INSERT through a JDBC
 * PreparedStatement. A caller builds the object with a Connection, binds values with
 * setInputParameter, runs executeSingleUpdate and then calls close. setInputParameter and
 * executeUpdate both prepare the statement on demand whenever fStatement is null, so
 * prepareStatement never has to be called first. The open statement and the text of the last bound
 * parameters are shared state. Before each execution that text is printed to standard output
 * together with the SQL. finalize prints a warning if the object is collected while a statement is
 * still held.
 */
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

/**
 * つぶやきのレコードを新規で追加します。
 *
 * blancoDb ORマッパのInvokerクラスです。
 *
 *
 */
@BlancoGeneratedBy(name="blancoDb")
public class DaoMurmurIns001Invoker {
    // blanco Framework
    protected Connection fConnection;
    /**
     * A null value means no statement is open. close sets it back to null, and finalize relies on
     * that to decide whether close was missed.
     */
    protected PreparedStatement fStatement;
    // blanco Framework 利用者から利用可能
    /** このクラスが発行するSQLのパラメータに関するログ */
    protected String fLogSqlInParam = "";
    /**
     * 該当クラスのコンストラクタです。
     *
     */
    public DaoMurmurIns001Invoker( Connection conn ) {
        // The connection is only stored; no statement is created until a method needs one. close
        // never closes this connection, so the caller keeps ownership of it.
        fConnection = conn;
    }
    /**
     * @deprecated
     * 利用は非推奨です。
     *
     *
     */
    @Deprecated
    public DaoMurmurIns001Invoker() {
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
        // Swapping the connection does not touch a statement that is already prepared. That
        // statement stays bound to the old connection until close or prepareStatement replaces it.
        fConnection = conn;
    }
    /**
     * つぶやきのレコードを新規で追加するための動的SQLを取得します。
     *
     * @return 動的SQL
     *
     */
    public String getQuery() {
        // The ten placeholders follow the column order, and setInputParameter binds indexes 1 to
        // 10 in that same order. The logged SQL in executeUpdate is a separate literal, so adding
        // or moving a column means changing all three places together.
        return "INSERT"
        + "\n"
        + "    INTO"
        + "\n"
        + "        mnj_murmur ("
        + "\n"
        + "            murmur_id"
        + "\n"
        + "            ,locale_id"
        + "\n"
        + "            ,murmur_type"
        + "\n"
        + "            ,murmur_date"
        + "\n"
        + "            ,murmur_text"
        + "\n"
        + "            ,murmur_text_normal"
        + "\n"
        + "            ,refer_murmur_id"
        + "\n"
        + "            ,owner_user_id"
        + "\n"
        + "            ,upd_dt"
        + "\n"
        + "            ,upd_user_id"
        + "\n"
        + "        )"
        + "\n"
        + "    VALUES ("
        + "\n"
        + "        ?"
        + "\n"
        + "        ,?"
        + "\n"
        + "        ,?"
        + "\n"
        + "        ,?"
        + "\n"
        + "        ,?"
        + "\n"
        + "        ,?"
        + "\n"
        + "        ,?"
        + "\n"
        + "        ,?"
        + "\n"
        + "        ,?"
        + "\n"
        + "        ,?"
        + "\n"
        + "    )"
        + "";
    }
    /**
     * つぶやきのレコードを新規で追加するためのPreparedStatementを作成します。
     *
     * @throws SQLException DB例外
     *
     */
    public void prepareStatement() throws SQLException {
        close();
        // Any earlier statement is released first, so calling this repeatedly does not leave
        // statements open; values bound to the old statement are lost and must be set again.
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
        // Clearing the log text means a newly prepared statement never prints parameter values
        // that were bound to the previous one.
        fLogSqlInParam = "";
        close();
        // If the connection throws here, fStatement is already null from close, so the next call
        // simply tries to prepare again.
        fStatement = fConnection.prepareStatement( query );
    }
    /**
     * つぶやきのレコードを新規で追加するためのPreparedStatementに、入力パラメータを設定します。
     *
     * @param murmur_id つぶやきID
     * @param locale_id ロケールID
     * @param murmur_type つぶやきタイプ
     * @param murmur_date つぶやき日時
     * @param murmur_text つぶやき本文
     * @param murmur_text_normal つぶやき本文(正規化済み)
     * @param refer_murmur_id 返信先つぶやきID
     * @param owner_user_id 所有者ユーザID
     * @param upd_dt 最終更新日時
     * @param upd_user_id 最終更新者ユーザID
     * @throws SQLException DB例外
     *
     */
    public void setInputParameter(
        final int murmur_id
        ,final int locale_id
        ,final int murmur_type
        ,final Date murmur_date
        ,final String murmur_text
        ,final String murmur_text_normal
        ,final int refer_murmur_id
        ,final int owner_user_id
        ,final Date upd_dt
        ,final int upd_user_id
    ) throws SQLException {
        // Binding after close works, because a fresh statement is prepared here first.
        if ( fStatement == null ) {
            prepareStatement();
        }
        // The log text is built before any value is bound, so if a setter throws, the log already
        // shows the new values. Dates appear in Date.toString form, and null values appear as
        // "null".
        fLogSqlInParam = "murmur_id=[" + murmur_id + "]"
            + ",locale_id=[" + locale_id + "]"
            + ",murmur_type=[" + murmur_type + "]"
            + ",murmur_date=[" + murmur_date + "]"
            + ",murmur_text=[" + murmur_text + "]"
            + ",murmur_text_normal=[" + murmur_text_normal + "]"
            + ",refer_murmur_id=[" + refer_murmur_id + "]"
            + ",owner_user_id=[" + owner_user_id + "]"
            + ",upd_dt=[" + upd_dt + "]"
            + ",upd_user_id=[" + upd_user_id + "]";
        fStatement.setInt( 1, murmur_id );
        fStatement.setInt( 2, locale_id );
        fStatement.setInt( 3, murmur_type );
        // A null date is bound as an SQL NULL of type TIMESTAMP. Otherwise the millisecond value
        // from getTime is copied into a new Timestamp, so a Date of 1500 ms is stored as 1.5
        // seconds after the epoch.
        if ( murmur_date == null ) {
            fStatement.setNull( 4, java.sql.Types.TIMESTAMP );
        } else {
            fStatement.setTimestamp( 4, new Timestamp( murmur_date.getTime() ) );
        }
        fStatement.setString( 5, murmur_text );
        fStatement.setString( 6, murmur_text_normal );
        // Primitive int parameters cannot carry null, so these columns always receive a number; a
        // murmur that replies to nothing must be given some agreed int value by the caller.
        fStatement.setInt( 7, refer_murmur_id );
        fStatement.setInt( 8, owner_user_id );
        if ( upd_dt == null ) {
            fStatement.setNull( 9, java.sql.Types.TIMESTAMP );
        } else {
            fStatement.setTimestamp( 9, new Timestamp( upd_dt.getTime() ) );
        }
        fStatement.setInt( 10, upd_user_id );
    }
    /**
     * つぶやきのレコードを新規追加するためのSQLを実行します。
     *
     * @return DB操作件数
     * @throws IntegrityConstraintException 一意制約違反
     * @throws DeadlockException デッドロック
     * @throws TimeoutException タイムアウト
     * @throws SQLException DB例外
     *
     */
    protected int executeUpdate() throws IntegrityConstraintException,DeadlockException,TimeoutException,SQLException {
        // If setInputParameter was never called, the freshly prepared statement has no bound
        // values, and fLogSqlInParam is empty in the printed line.
        if ( fStatement == null ) {
            prepareStatement();
        }
        final String logSQLBase = "SQL: [DaoMurmurIns001](Invoker) Insert Murmur into table.: ";
        // Each ? is shown as #column and each newline as a space, so the printed SQL stays on one
        // line. Values are only listed in fLogSqlInParam, not substituted into the SQL.
        System.out.println( 
                logSQLBase
                + fLogSqlInParam
                + ": [" + "INSERT"
                + " "
                + "    INTO"
                + " "
                + "        mnj_murmur ("
                + " "
                + "            murmur_id"
                + " "
                + "            ,locale_id"
                + " "
                + "            ,murmur_type"
                + " "
                + "            ,murmur_date"
                + " "
                + "            ,murmur_text"
                + " "
                + "            ,murmur_text_normal"
                + " "
                + "            ,refer_murmur_id"
                + " "
                + "            ,owner_user_id"
                + " "
                + "            ,upd_dt"
                + " "
                + "            ,upd_user_id"
                + " "
                + "        )"
                + " "
                + "    VALUES ("
                + " "
                + "        #murmur_id"
                + " "
                + "        ,#locale_id"
                + " "
                + "        ,#murmur_type"
                + " "
                + "        ,#murmur_date"
                + " "
                + "        ,#murmur_text"
                + " "
                + "        ,#murmur_text_normal"
                + " "
                + "        ,#refer_murmur_id"
                + " "
                + "        ,#owner_user_id"
                + " "
                + "        ,#upd_dt"
                + " "
                + "        ,#upd_user_id"
                + " "
                + "    )" + "]"
        );
        try {
            return fStatement.executeUpdate();
        } catch ( SQLException ex ) {
            // Any SQLException from execution is passed to BlancoDbUtil.convertToBlancoException
            // and the exception it returns is thrown. The throws clause names the specific types
            // callers may see.
            throw BlancoDbUtil.convertToBlancoException( ex );
        }
    }
    /**
     * つぶやきのレコードを新規追加するためのSQLを実行します。
     * 1行のデータのみ操作することを想定しています。
     *
     * @throws NoRowModifiedException 一件もレコードが変更されなかったことを示す例外です。
     * @throws TooManyRowsModifiedException 一度に2件以上のレコードが変更されたことを示す例外です。
     * @throws IntegrityConstraintException 一意制約違反
     * @throws DeadlockException デッドロック
     * @throws TimeoutException タイムアウト
     * @throws SQLException DB例外
     *
     */
    public void executeSingleUpdate() throws NoRowModifiedException,TooManyRowsModifiedException,IntegrityConstraintException,DeadlockException,TimeoutException,SQLException {
        int result = 0;
        // The count comes from executeUpdate, which also prints the log line and prepares the
        // statement if needed.
        result = executeUpdate();
        // Zero affected rows is treated as a failure instead of being returned, so callers never
        // have to check the count themselves.
        if ( result == 0 ) {
            throw new NoRowModifiedException( "データベースの処理の結果、1行もデータが変更されませんでした。" );
        }
        // Only exactly one affected row returns normally; a count of 2 raises
        // TooManyRowsModifiedException with "2" appended to the message.
        if ( result > 1 ) {
            String message = "データベースの処理の結果、1行を超えるデータが変更されました。変更件数:" + result;
            throw new TooManyRowsModifiedException( message );
        }
    }
    /**
     * 生成済みのPreparedStatementを取得します。
     *
     * @return 生成済みのPreparedStatement
     *
     */
    public PreparedStatement getStatement() {
        // Returns null before the first preparation and after close.
        return fStatement;
    }

    /**
     * 全てのリソースを開放します。
     * SQLを実行後は、必ずこのメソッドが呼び出されていることを確認してください。
     *
     * @throws SQLException SQL例外
     *
     */
    public void close() throws SQLException {
        // Only the statement is closed, never the connection. A second call does nothing because
        // fStatement is already null.
        if ( fStatement != null ) {
            fStatement.close();
            // If fStatement.close throws, this line is skipped and the field stays non-null, so
            // finalize will still report it.
            fStatement = null;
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
        // The base finalizer runs first, and then the leak check below only prints a message; it
        // does not close the statement.
        super.finalize();

        // 通常、利用側からclose()が行われていれば、ここを通らない
        // 呼び出し側からclose()の呼び出し漏れがあるとcloseされていないものが残るためチェックする。
        // close()されたかどうかは、fStatementがnullかどうかで判定する。
        if (fStatement != null) {
            final String message = "DaoMurmurIns001Invoker : close()メソッドによるリソースの開放が行われていません。";
            System.out.println(
                    message
            );
        }
    }

}
