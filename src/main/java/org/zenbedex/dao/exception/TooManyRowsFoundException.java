package org.zenbedex.dao.exception;

/**
 * SQLStateに00111(なし)が設定されたSQLException。
 * 
 * SELECT処理結果が「1行」のみを想定して場合に、SELECT処理結果が二行以上であったことを示す。
 * ＠see java.sql.SQLException
 */

public class TooManyRowsFoundException extends NotSingleRowException {
	protected static final String SQLSTATE_TOOMANYROWSFOUND = "00111"; 
	
	/**
	 * コンストラクタ。
	 */
	public TooManyRowsFoundException() {
		// Like NoRowFoundException, it swaps in its own SQLState, so catching
		// NotSingleRowException also covers the too-many-rows case.
		super("Too many rows found exception has occured.", SQLSTATE_TOOMANYROWSFOUND); 
	}
	
	/**
	 * コンストラクタ。
	 * @param reason 例外の理由を設定する。
	 */
	public TooManyRowsFoundException(String reason) {
		super(reason, SQLSTATE_TOOMANYROWSFOUND); 
	}
	
	/**
	 * コンストラクタ。
	 * @param reason 例外の理由を設定する。
	 * @param SQLState SQLState値を設定する。
	 */
	public TooManyRowsFoundException(String reason, String SQLState) {
		super(reason, SQLState); 
	}
	
	/*
	 * @param vendorCode ベンダーコードを設定する。
	 */
	public TooManyRowsFoundException(String reason, String SQLState, int vendorCode) {
		super(reason, SQLState, vendorCode); 
	}
}
