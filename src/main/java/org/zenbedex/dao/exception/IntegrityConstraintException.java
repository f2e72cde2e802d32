package org.zenbedex.dao.exception;

import java.sql.SQLException;

/**
 * SQLStateに23000が設定されたSQLException。
 * 
 * 整合性制約違反のエラーが発生したことを示す。
 * 
 * ＠see java.sql.SQLException
 */

public class IntegrityConstraintException extends SQLException {
	protected static final String SQLSTATE_INTEGRITYCONSTRAINT = "23000"; 
	
	/**
	 * コンストラクタ。
	 */
	public IntegrityConstraintException() {
		// Callers can recognise integrity violations by this SQLState; the constructors that take
		// an explicit SQLState replace it with the caller's value.
		super("Integrity consrtraint exception has occured.", SQLSTATE_INTEGRITYCONSTRAINT); 
	}
	
	/**
	 * コンストラクタ。
	 * @param reason 例外の理由を設定する。
	 */
	public IntegrityConstraintException(String reason) {
		super(reason, SQLSTATE_INTEGRITYCONSTRAINT); 
	}
	
	/**
	 * コンストラクタ。
	 * @param reason 例外の理由を設定する。
	 * @param SQLState SQLState値を設定する。
	 */
	public IntegrityConstraintException(String reason, String SQLState) {
		super(reason, SQLState); 
	}
	
	/*
	 * @param vendorCode ベンダーコードを設定する。
	 */
	public IntegrityConstraintException(String reason, String SQLState, int vendorCode) {
		super(reason, SQLState, vendorCode); 
	}
}
