package org.zenbedex.dao.exception;

/**
 * SQLStateに00102(なし)が設定されたSQLException。
 * 
 * 更新処理の処理結果が1件のみを想定している場合に、処理結果が0件であったことを示す。
 * ＠see java.sql.SQLException
 */

public class NoRowModifiedException extends NotSingleRowException {
	protected static final String SQLSTATE_NOROWMODIFIED = "00102"; 
	
	/**
	 * コンストラクタ。
	 */
	public NoRowModifiedException() {
		// Substitutes its own SQLState for the parent's default; it stays catchable as
		// NotSingleRowException, like the other three row-count exceptions.
		super("No row modified exception has occured.", SQLSTATE_NOROWMODIFIED); 
	}
	
	/**
	 * コンストラクタ。
	 * @param reason 例外の理由を設定する。
	 */
	public NoRowModifiedException(String reason) {
		super(reason, SQLSTATE_NOROWMODIFIED); 
	}
	
	/**
	 * コンストラクタ。
	 * @param reason 例外の理由を設定する。
	 * @param SQLState SQLState値を設定する。
	 */
	public NoRowModifiedException(String reason, String SQLState) {
		super(reason, SQLState); 
	}
	
	/*
	 * @param vendorCode ベンダーコードを設定する。
	 */
	public NoRowModifiedException(String reason, String SQLState, int vendorCode) {
		super(reason, SQLState, vendorCode); 
	}
}
