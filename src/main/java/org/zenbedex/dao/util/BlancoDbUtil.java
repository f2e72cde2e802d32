package org.zenbedex.dao.util;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

import org.zenbedex.dao.exception.DeadlockException;
import org.zenbedex.dao.exception.IntegrityConstraintException;
import org.zenbedex.dao.exception.TimeoutException;

/**
 * DAOクラスが共通に利用するユーティリティクラス。
 */
public class BlancoDbUtil {
	/**
	 * SQLStateを元に、SQLExceptionを対応する例外クラスに変換する。
	 * 
	 * 該当する例外クラスがない場合は、与えられた例外をそのまま返す。
	 * 
	 * @param ex 変換前の例外。
	 * @return 変換後の例外。元の例外は原因として保持される。
	 */
	public static SQLException convertToBlancoException(final SQLException ex) {
		// A null SQLState gives nothing to map on, so the exception is returned unchanged rather
		// than wrapped.
		final String state = ex.getSQLState();
		if (state == null) {
			return ex;
		}

		final SQLException result;
		if (state.equals("40001") || state.equals("40P01")) {
			// 40001: serialization failure, 40P01: PostgreSQL deadlock detected.
			result = new DeadlockException(ex.getMessage(), state, ex.getErrorCode());
		} else if (state.equals("HYT00") || state.equals("HYT01") || state.equals("57014")) {
			// 57014: PostgreSQL query canceled, raised by statement_timeout and Statement.cancel().
			result = new TimeoutException(ex.getMessage(), state, ex.getErrorCode());
		} else if (state.startsWith("23")) {
			// Class 23: integrity constraint violation.
			result = new IntegrityConstraintException(ex.getMessage(), state, ex.getErrorCode());
		} else {
			// Any other state, such as "42601" for a syntax error, comes back as the same
			// instance, not a copy.
			return ex;
		}
		// The new exception carries only the message, state and vendor code, so the original stack
		// trace is reachable only through this cause.
		result.initCause(ex);
		return result;
	}

	/**
	 * TimestampをDateに変換する。
	 * 
	 * @param argTimestamp 変換前の値。
	 * @return 変換後の値。nullはnullのまま。
	 */
	public static Date convertTimestampToDate(final Timestamp argTimestamp) {
		if (argTimestamp == null) {
			return null;
		}
		// Only milliseconds carry over, so any finer nanoseconds in the Timestamp are dropped.
		return new Date(argTimestamp.getTime());
	}
}
