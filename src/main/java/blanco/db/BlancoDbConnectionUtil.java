/*
 * Opens a JDBC connection through DriverManager when the bundle's use-javase setting is exactly
 * the string "true", and otherwise from the JNDI data source "jdbc/zenbedex". Both paths turn off
 * auto-commit and set READ_COMMITTED isolation, so the caller must commit its own work. Checked
 * failures on either path are rethrown as IllegalArgumentException. releaseConnection is the
 * matching call: it rolls back before closing, so work the caller did not commit is discarded.
 */
package blanco.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.zenbedex.resourcebundle.ZenbedexResourceBundle;

/**
 * データベース接続処理のユーティリティクラス。
 * 
 * @see org.zenbedex.dao.util.BlancoDbUtil BlancoDbUtil
 */

public class BlancoDbConnectionUtil {

	/**
	 * プロパティ値取得処理に使用するリソースバンドル。
	 */
	protected static final ZenbedexResourceBundle bundle = new ZenbedexResourceBundle();

	/**
	 * リソースバンドルの設定を元にＤＢとの接続を取得する。
	 * 
	 * @return コネクション
	 */
	public static Connection getConnection() {
		try {
			Context context = null;

			try {
				// The JNDI context is created before the mode check, so a NamingException here
				// stops the DriverManager path as well.
				context = new InitialContext();
			} catch (NamingException ex) {
				throw new IllegalArgumentException("Fail to get JNDI Initial Context", ex);
			}

			// Java SE環境の場合はDriverManagerから接続を取得する。
			if ("true".equals(bundle.getDatabaseUseJavase())) {
				try {
					// Loading the driver class by name registers it with DriverManager before the
					// URL is used.
					Class.forName(bundle.getDatabaseJavaseJdbcDriver());
				} catch (ClassNotFoundException ex) {
					throw new IllegalArgumentException("Load JDBC Driver Exception", ex);
				}

				Connection conn = DriverManager.getConnection(
								bundle.getDatabaseJavaseJdbcUrl()
								, bundle.getDatabaseJavaseJdbcUser()
								, bundle.getDatabaseJavaseJdbcPassword());

				// AutoCommitは使用しない。
				conn.setAutoCommit(false);

				// トランザクション分離レベルはREAD_COMMITTEDとする。
				conn.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);

				return conn;
			}

			// それ以外はJNDIのDataSourceから接続を取得する。
			try {
				DataSource ds = (DataSource)context.lookup("jdbc/zenbedex");
				Connection conn = ds.getConnection();

				conn.setAutoCommit(false);

				// トランザクション分離レベルはREAD_COMMITTEDとする。
				conn.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);

				return conn;
			} catch (NamingException ex) {
				throw new IllegalArgumentException("Naming Exception", ex);
			}
		} catch (SQLException e) {
			// Any SQLException from either path, including the setAutoCommit and isolation calls,
			// ends here and is wrapped unchecked.
			System.out.println("Fail to connetct:" + e.getMessage());
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * コネクションをクローズする。
	 * RollBack処理も行う。
	 * @param conn コネクション。
	 */
	public static void releaseConnection(Connection conn) {
		try {
			try {
				// A rollback failure is only printed, so close is still attempted.
				conn.rollback();
			} catch (Exception exIgnore) {
				exIgnore.printStackTrace();
			}
			conn.close();
		} catch (SQLException ex) {
			// Only a failure of close reaches this wrapper.
			throw new IllegalArgumentException(ex);
		}
	}

}
