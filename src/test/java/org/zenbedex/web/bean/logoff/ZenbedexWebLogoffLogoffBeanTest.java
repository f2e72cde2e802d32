/*
 * Tests that reading the logoff property logs the session off from a logged-on state with every
 * flag set, and that the top navigation then offers Logon instead of Logoff.
 */
package org.zenbedex.web.bean.logoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.IOException;

import org.junit.Test;
import org.zenbedex.ZenbedexTestSupport;
import org.zenbedex.navigation.ZenbedexNavigationItem;
import org.zenbedex.web.bean.ZenbedexWebCommonBean;

public class ZenbedexWebLogoffLogoffBeanTest extends ZenbedexTestSupport {
	@Test
	public void readingLogoffLogsTheSessionOff() throws IOException {
		// Every flag is set first so that each reset can be seen.
		logOnAs(2, "SampleMember", true);
		sessionBean.setUserFlgEditorKwd(true);
		sessionBean.setUserFlgEditorMurmur(true);

		assertFalse(new ZenbedexWebLogoffLogoffBean().getLogoff().isEmpty());

		assertEquals(-1, sessionBean.getUserId());
		assertNull(sessionBean.getUserCd());
		assertFalse(sessionBean.getUserFlgAdmin());
		assertFalse(sessionBean.getUserFlgEditorKwd());
		assertFalse(sessionBean.getUserFlgEditorMurmur());
		for (ZenbedexNavigationItem item : new ZenbedexWebCommonBean().getTopNavigation("Keyword")) {
			if (item.getName().equals("Logon") || item.getName().equals("Logoff")) {
				// Logon must be visible and Logoff hidden; the item name serves as the assertion
				// message.
				assertEquals(item.getName(), item.getName().equals("Logon"), item.getVisible());
			}
		}
	}
}
