package org.zenbedex.dao.exception;

import java.sql.SQLException;

/**
 * SQLStateに40001が設定されたSQLException。
 * 
 * デッドロックが発生したことを示す。
 * 
 * ＠see java.sql.SQLException
 */

public class DeadlockException extends SQLException {
	protected static final String SQLSTATE_DEADLOCK = "40001"; 
	
	/**
	 * コンストラクタ。
	 */
	public DeadlockException() {
		// The default SQLState marks a deadlock; only the two- and three-argument constructors let
		// the caller supply a different one.
		super("Deadlock exception has occured.", SQLSTATE_DEADLOCK); 
	}
	
	/**
	 * コンストラクタ。
	 * @param reason 例外の理由を設定する。
	 */
	public DeadlockException(String reason) {
		super(reason, SQLSTATE_DEADLOCK); 
	}
	
	/**
	 * コンストラクタ。
	 * @param reason 例外の理由を設定する。
	 * @param SQLState SQLState値を設定する。
	 */
	public DeadlockException(String reason, String SQLState) {
		super(reason, SQLState); 
	}
	
	/*
	 * @param vendorCode ベンダーコードを設定する。
	 */
	public DeadlockException(String reason, String SQLState, int vendorCode) {
		super(reason, SQLState, vendorCode); 
	}
}
