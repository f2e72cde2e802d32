/*
 * Checks that BlancoDbUtil.convertToBlancoException turns database errors into the matching
 * exception types. One test drives a duplicate insert through a DAO, the other provokes a real
 * statement timeout and builds the remaining SQLExceptions by hand.
 */
package org.zenbedex.dao.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;

import org.junit.Test;
import org.zenbedex.ZenbedexTestSupport;
import org.zenbedex.dao.exception.DeadlockException;
import org.zenbedex.dao.exception.IntegrityConstraintException;
import org.zenbedex.dao.exception.TimeoutException;
import org.zenbedex.dao.query.DaoUserIns001Invoker;

public class BlancoDbUtilTest extends ZenbedexTestSupport {
	@Test
	public void aDuplicateKeyFromADaoBecomesIntegrityConstraintException() throws SQLException {
		DaoUserIns001Invoker inv = new DaoUserIns001Invoker(conn);
		try {
			// Two inserts with the same user id 1 make the second fail with SQLState 23505, a
			// unique violation, which starts with 23 and so becomes IntegrityConstraintException
			// with the driver's exception as its cause.
			inv.setInputParameter(1, "Admin", "password", true, true, true, new Date(), 0);
			inv.executeSingleUpdate();
			inv.setInputParameter(1, "Other", "password", false, false, false, new Date(), 0);
			inv.executeSingleUpdate();
			fail("a second user with id 1 was inserted");
		} catch (IntegrityConstraintException ex) {
			assertEquals("23505", ex.getSQLState());
			assertTrue(ex.getCause() instanceof SQLException);
		} finally {
			// Closing in finally releases the invoker whether the second insert fails as expected
			// or not.
			inv.close();
		}
	}

	@Test
	public void sqlStatesMapToTheirExceptionsAndOthersPassThrough() throws SQLException {
		SQLException canceled = null;
		try (Statement st = conn.createStatement()) {
			// A 50 ms statement_timeout cancels the 2-second pg_sleep, so PostgreSQL raises
			// SQLState 57014, which the converter maps to TimeoutException.
			st.execute("SET statement_timeout = 50");
			st.execute("SELECT pg_sleep(2)");
		} catch (SQLException ex) {
			canceled = ex;
		}
		SQLException converted = BlancoDbUtil.convertToBlancoException(canceled);
		assertTrue(converted instanceof TimeoutException);
		assertSame(canceled, converted.getCause());

		// 40P01 maps to DeadlockException; 42601 matches no branch, so the very same object is
		// returned rather than a wrapper.
		assertTrue(BlancoDbUtil.convertToBlancoException(new SQLException("deadlock detected", "40P01")) instanceof DeadlockException);
		SQLException syntax = new SQLException("syntax error", "42601");
		assertSame(syntax, BlancoDbUtil.convertToBlancoException(syntax));
	}
}
