package org.zenbedex.dao.exception;

/**
 * SQLStateに00112(なし)が設定されたSQLException。
 * 
 * 更新処理の処理結果が1件のみを想定している場合に、処理結果が2件以上であったことを示す。
 * ＠see java.sql.SQLException
 */

public class TooManyRowsModifiedException extends NotSingleRowException {
	protected static final String SQLSTATE_TOOMANYROWSMODIFIED = "00112"; 
	
	/**
	 * コンストラクタ。
	 */
	public TooManyRowsModifiedException() {
		// Uses its own SQLState in place of the parent's default; catching NotSingleRowException
		// covers this case as well.
		super("Too many rows modified exception has occured..", SQLSTATE_TOOMANYROWSMODIFIED); 
	}
	
	/**
	 * コンストラクタ。
	 * @param reason 例外の理由を設定する。
	 */
	public TooManyRowsModifiedException(String reason) {
		super(reason, SQLSTATE_TOOMANYROWSMODIFIED); 
	}
	
	/**
	 * コンストラクタ。
	 * @param reason 例外の理由を設定する。
	 * @param SQLState SQLState値を設定する。
	 */
	public TooManyRowsModifiedException(String reason, String SQLState) {
		super(reason, SQLState); 
	}
	
	/*
	 * @param vendorCode ベンダーコードを設定する。
	 */
	public TooManyRowsModifiedException(String reason, String SQLState, int vendorCode) {
		super(reason, SQLState, vendorCode); 
	}
}
