package org.zenbedex.dao.exception;

import java.sql.SQLException;

/**
 * SQLStateに00101(なし)が設定されたSQLException。
 * 
 * 処理の対象が「1件」のみを想定して場合に、処理の対象が「1件以外」であったことを示す。
 * NotSingleRowExceptionの派生クラスの基底クラス。
 * ＠see java.sql.SQLException
 */

public class NotSingleRowException extends SQLException {
	protected static final String SQLSTATE_NOTSINGLEROW = "00101"; 
	
	/**
	 * コンストラクタ。
	 */
	public NotSingleRowException() {
		// Base of the four row-count exceptions. Subclasses use the two-argument constructor, so
		// this default appears only on instances built here with zero or one argument.
		super("Not single row exception has occured.", SQLSTATE_NOTSINGLEROW); 
	}
	
	/**
	 * コンストラクタ。
	 * @param reason 例外の理由を設定する。
	 */
	public NotSingleRowException(String reason) {
		super(reason, SQLSTATE_NOTSINGLEROW); 
	}
	
	/**
	 * コンストラクタ。
	 * @param reason 例外の理由を設定する。
	 * @param SQLState SQLState値を設定する。
	 */
	public NotSingleRowException(String reason, String SQLState) {
		super(reason, SQLState); 
	}
	
	/*
	 * @param vendorCode ベンダーコードを設定する。
	 */
	public NotSingleRowException(String reason, String SQLState, int vendorCode) {
		super(reason, SQLState, vendorCode); 
	}
}
