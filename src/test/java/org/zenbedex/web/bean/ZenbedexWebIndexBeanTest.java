/*
 * Tests the keyword search of ZenbedexWebIndexBean over context lines added before each test:
 * exact matches, partial matches at the start or anywhere in a name, and where submitSearch leads.
 */
package org.zenbedex.web.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.SQLException;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.zenbedex.ZenbedexTestSupport;
import org.zenbedex.model.ZenbedexModelCtxt;

public class ZenbedexWebIndexBeanTest extends ZenbedexTestSupport {
	private final ZenbedexWebIndexBean bean = new ZenbedexWebIndexBean();

	@Before
	public void addKeywords() throws SQLException {
		// Each tab-separated line adds its parts as names, so Calendar, 2012, 2012-11, 2012-12,
		// Topic, 100% and 1000 can all be found.
		for (String line : new String[] {"Calendar\t2012\t2012-11", "Calendar\t2012\t2012-12", "Topic\t100%", "Topic\t1000"}) {
			new ZenbedexModelCtxt().addCtxtLine(conn, line, 1);
		}
		conn.commit();
	}

	@Test
	public void oneMatchingKeywordLeadsToItsKeywordPage() throws SQLException {
		// Surrounding spaces and letter case do not stop the exact match; a single match sends
		// submitSearch to the keyword page and records Calendar as the latest keyword.
		bean.setInput(" CALENDAR ");
		assertEquals(Arrays.asList("Calendar"), bean.getMatchList());
		assertEquals("/keyword/keyword", bean.submitSearch());
		assertEquals("Calendar", sessionBean.getWorkbenchContent().getLatestKeyword());

		bean.setInput("Cal");
		// A prefix is no exact match, yet a single partial match is enough for submitSearch to
		// navigate.
		assertEquals(Arrays.asList(), bean.getMatchList());
		assertEquals(Arrays.asList("Calendar"), bean.getPartialMatchList());
		assertEquals("/keyword/keyword", bean.submitSearch());
	}

	@Test
	public void severalOrNoMatchesStayOnThePage() throws SQLException {
		bean.setInput("2012-1");
		assertEquals(Arrays.asList("2012-11", "2012-12"), bean.getPartialMatchList());
		// Two partial matches make submitSearch return null, so JSF stays on the same page.
		assertNull(bean.submitSearch());

		// Without a leading space the input must start the name; with one it may stand anywhere.
		bean.setInput("12-1");
		assertTrue(bean.getPartialMatchList().isEmpty());
		bean.setInput(" 12-1");
		assertEquals(Arrays.asList("2012-11", "2012-12"), bean.getPartialMatchList());

		// Input of only spaces matches nothing, neither exactly nor partially.
		bean.setInput("  ");
		assertTrue(bean.getMatchList().isEmpty());
		assertTrue(bean.getPartialMatchList().isEmpty());
		assertNull(bean.submitSearch());
	}

	@Test
	public void wildcardsAndQuotesInTheInputAreTakenLiterally() throws SQLException {
		// 100% must find only the name 100% and not 1000, so % is taken as a character, not a
		// wildcard; the quote and dollar sign must neither break the query nor match anything.
		bean.setInput("100%");
		assertEquals(Arrays.asList("100%"), bean.getPartialMatchList());
		bean.setInput("it's $1");
		assertTrue(bean.getPartialMatchList().isEmpty());
	}
}
