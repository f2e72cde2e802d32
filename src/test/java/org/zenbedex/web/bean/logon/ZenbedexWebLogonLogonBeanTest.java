/*
 * Tests ZenbedexWebLogonLogonBean.submitLogon by its returned outcome, the message id it adds last
 * and the user the session holds afterwards. Users come from addInitialUser or a direct DAO insert
 * and are committed before each logon attempt.
 */
package org.zenbedex.web.bean.logon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.SQLException;
import java.util.Date;

import org.junit.Test;
import org.zenbedex.ZenbedexTestSupport;
import org.zenbedex.dao.query.DaoUserIns001Invoker;
import org.zenbedex.model.ZenbedexModelUser;

public class ZenbedexWebLogonLogonBeanTest extends ZenbedexTestSupport {
	/**
	 * A new bean for each attempt keeps fields from one attempt out of the next.
	 */
	private String logon(String userCd, String userPasswd) throws SQLException {
		ZenbedexWebLogonLogonBean bean = new ZenbedexWebLogonLogonBean();
		bean.setUserCd(userCd);
		bean.setUserPasswd(userPasswd);
		return bean.submitLogon();
	}

	private void assertLastMessage(String messageId) {
		String last = messages.get(messages.size() - 1);
		assertTrue(last, last.startsWith(messageId));
	}

	@Test
	public void theRightPairLogsOnAndAWrongPairDoesNot() throws SQLException {
		new ZenbedexModelUser().addInitialUser(conn);
		conn.commit();

		// A right pair returns /index, adds M0010001 and fills the session with the user's id,
		// code and all three flags.
		assertEquals("/index", logon("SampleMember", "initial-secret"));
		assertLastMessage("[M0010001]");
		assertEquals(2, sessionBean.getUserId());
		assertEquals("SampleMember", sessionBean.getUserCd());
		assertTrue(sessionBean.getUserFlgAdmin() && sessionBean.getUserFlgEditorKwd() && sessionBean.getUserFlgEditorMurmur());

		// A failed logon returns null and also logs the session off, leaving user id -1.
		assertNull(logon("SampleMember", "wrong"));
		assertLastMessage("[M0010002]");
		assertEquals(-1, sessionBean.getUserId());
	}

	@Test
	public void blankFieldsAndAnonymousAreRefused() throws SQLException {
		new ZenbedexModelUser().addInitialUser(conn);
		conn.commit();

		// A blank user code or an empty password fails with the same M0010002 as a wrong password.
		assertNull(logon(" ", "password"));
		assertLastMessage("[M0010002]");
		assertNull(logon("SampleMember", ""));
		assertLastMessage("[M0010002]");
		// Anonymous is refused with its own message id, M0010011.
		assertNull(logon("Anonymous", "N/A"));
		assertLastMessage("[M0010011]");
		assertEquals(-1, sessionBean.getUserId());
	}

	@Test
	public void adminBootstrapsOnlyWhileNoUserExists() throws SQLException {
		// With no user rows, Admin logs on only with the initial password, goes to the setup page
		// with M0010005 and gets id 1 and the admin flag.
		assertNull(logon("Admin", "password"));
		assertLastMessage("[M0010002]");
		assertEquals("/admin/setup", logon("Admin", "initial-secret"));
		assertLastMessage("[M0010005]");
		assertEquals(1, sessionBean.getUserId());
		assertTrue(sessionBean.getUserFlgAdmin());

		DaoUserIns001Invoker inv = new DaoUserIns001Invoker(conn);
		// Once any user row exists, here id 5, the same Admin logon fails.
		inv.setInputParameter(5, "Someone", "secret", false, false, false, new Date(), 1);
		inv.executeSingleUpdate();
		inv.close();
		conn.commit();

		assertNull(logon("Admin", "initial-secret"));
		assertLastMessage("[M0010002]");
		assertEquals(-1, sessionBean.getUserId());
	}
}
