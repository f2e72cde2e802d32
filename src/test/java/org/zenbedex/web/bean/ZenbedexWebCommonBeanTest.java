/*
 * Tests the top and sub navigation of ZenbedexWebCommonBean for a logged-off visitor and a
 * logged-on admin, and that asking for a page the session may not see throws
 * IllegalArgumentException with message id M9010001. The session state comes from the test
 * support's session bean, which logOnAs fills.
 */
package org.zenbedex.web.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.zenbedex.ZenbedexTestSupport;
import org.zenbedex.navigation.ZenbedexNavigationItem;

public class ZenbedexWebCommonBeanTest extends ZenbedexTestSupport {
	private final ZenbedexWebCommonBean bean = new ZenbedexWebCommonBean();

	/**
	 * Keeps only the names of visible items, in list order, so the assertions compare the menu a
	 * user actually sees and ignore hidden entries.
	 */
	private static List<String> visibleNames(List<ZenbedexNavigationItem> items) {
		List<String> names = new ArrayList<String>();
		for (ZenbedexNavigationItem item : items) {
			if (item.getVisible()) {
				names.add(item.getName());
			}
		}
		return names;
	}

	@Test
	public void loggedOffVisitorSeesThePublicMenuWithTheCurrentItemSelected() throws IOException {
		List<ZenbedexNavigationItem> top = bean.getTopNavigation("Keyword");
		assertEquals(Arrays.asList("Keyword", "Murmur", "Workbench", "User", "Help", "Logon"), visibleNames(top));
		// The current item is selected and has no outcome, so it does not link to itself, while
		// the next item keeps its link.
		assertTrue(top.get(0).getSelection());
		assertFalse(top.get(0).getOutcomeEnabled());
		assertTrue(top.get(1).getOutcomeEnabled());

		List<ZenbedexNavigationItem> sub = bean.getSubNavigation("Keyword", "Directory");
		assertEquals(Arrays.asList("Search", "Directory", "View", "byDate", "Index"), visibleNames(sub));
		assertTrue(sub.get(1).getSelection());
		assertFalse(sub.get(1).getOutcomeEnabled());
		assertFalse("byDate has no page", sub.get(3).getOutcomeEnabled());
		assertEquals("0.0.9-201211212112", bean.getVersion());
	}

	@Test
	public void loggedOnAdminSeesAdminAccountAndLogoffButNotLogon() throws IOException {
		logOnAs(1, "Admin", true);
		// Logging on as admin adds Admin and Account and swaps Logon for Logoff.
		assertEquals(Arrays.asList("Keyword", "Murmur", "Workbench", "User", "Admin", "Help", "Account", "Logoff"),
				visibleNames(bean.getTopNavigation("Admin")));
		assertEquals(Arrays.asList("Setup"), visibleNames(bean.getSubNavigation("Admin", "Setup")));
	}

	@Test
	public void aPageTheSessionMayNotSeeIsRefused() throws IOException {
		// Logged off, Admin and Logoff are refused; after a non-admin logon, Admin stays refused
		// and Logon is refused as well.
		assertRefused("Admin");
		assertRefused("Logoff");
		logOnAs(2, "Member", false);
		assertRefused("Admin");
		assertRefused("Logon");
	}

	private void assertRefused(String top) throws IOException {
		try {
			bean.getTopNavigation(top);
			// fail throws AssertionError, which the catch for IllegalArgumentException does not
			// swallow, so a page that is shown fails the test.
			fail(top + " was shown");
		} catch (IllegalArgumentException ex) {
			assertTrue(ex.getMessage(), ex.getMessage().startsWith("[M9010001]"));
		}
	}
}
