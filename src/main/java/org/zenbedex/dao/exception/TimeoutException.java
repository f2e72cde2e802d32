package org.zenbedex.dao.exception;

import java.sql.SQLException;

/**
 * SQLStateにHYT00(なし)が設定されたSQLException。
 * 
 * データベースアクセス処理のタイムアウトエラーが発生したことを示す。
 * 
 * ＠see java.sql.SQLException
 */

public class TimeoutException extends SQLException {
	protected static final String SQLSTATE_TIMEOUT = "HYT00"; 
	
	/**
	 * コンストラクタ。
	 */
	public TimeoutException() {
		// Fixed SQLState for timeouts; the two- and three-argument constructors pass the caller's
		// SQLState through instead.
		super("Timeout exception has occured.", SQLSTATE_TIMEOUT); 
	}
	
	/**
	 * コンストラクタ。
	 * @param reason 例外の理由を設定する。
	 */
	public TimeoutException(String reason) {
		super(reason, SQLSTATE_TIMEOUT); 
	}
	
	/**
	 * コンストラクタ。
	 * @param reason 例外の理由を設定する。
	 * @param SQLState SQLState値を設定する。
	 */
	public TimeoutException(String reason, String SQLState) {
		super(reason, SQLState); 
	}
	
	/*
	 * @param vendorCode ベンダーコードを設定する。
	 */
	public TimeoutException(String reason, String SQLState, int vendorCode) {
		super(reason, SQLState, vendorCode); 
	}
}
