package org.zenbedex.dao.exception;

/**
 * SQLStateに00100(なし)が設定されたSQLException。
 * 
 * SELECT処理結果が「1行」のみを想定して場合に、SELECT処理結果が0行であったことを示す。
 * ＠see java.sql.SQLException
 */

public class NoRowFoundException extends NotSingleRowException {
	protected static final String SQLSTATE_NOROWFOUND = "00100"; 
	
	/**
	 * コンストラクタ。
	 */
	public NoRowFoundException() {
		// Passes its own SQLState up to NotSingleRowException, replacing the parent's default,
		// while a catch of NotSingleRowException still catches it.
		super("No row found exception has occured.", SQLSTATE_NOROWFOUND); 
	}
	
	/**
	 * コンストラクタ。
	 * @param reason 例外の理由を設定する。
	 */
	public NoRowFoundException(String reason) {
		super(reason, SQLSTATE_NOROWFOUND); 
	}
	
	/**
	 * コンストラクタ。
	 * @param reason 例外の理由を設定する。
	 * @param SQLState SQLState値を設定する。
	 */
	public NoRowFoundException(String reason, String SQLState) {
		super(reason, SQLState); 
	}
	
	/*
	 * @param vendorCode ベンダーコードを設定する。
	 */
	public NoRowFoundException(String reason, String SQLState, int vendorCode) {
		super(reason, SQLState, vendorCode); 
	}
}
