/*
 * Tests the murmur pages over murmurs added under Topic\tBook: the by-date list groups murmurs by
 * day, newest first, and the murmur page shows one murmur with its keyword lines and replies and
 * records it in the workbench.
 */
package org.zenbedex.web.bean.murmur;

import static org.junit.Assert.assertEquals;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.zenbedex.ZenbedexTestSupport;
import org.zenbedex.model.ZenbedexModelCtxt;
import org.zenbedex.model.ZenbedexModelMurmur;
import org.zenbedex.util.ZenbedexCtxtUtil;
import org.zenbedex.vo.ZenbedexMurmurBydateItem;
import org.zenbedex.vo.ZenbedexMurmurItem;

public class ZenbedexWebMurmurBeanTest extends ZenbedexTestSupport {
	/**
	 * Id of the Topic\tBook line, looked up after adding it so murmurs can be attached to it.
	 */
	private int bookCtxtId;

	@Before
	public void addKeywords() throws SQLException {
		new ZenbedexModelCtxt().addCtxtLine(conn, "Topic\tBook", 1);
		bookCtxtId = new ZenbedexModelCtxt().getCtxtId(conn, ZenbedexCtxtUtil.splitCtxtLine("Topic\tBook"));
		conn.commit();
	}

	/**
	 * Returns the current time moved back daysAgo days with the hour replaced and minutes and
	 * seconds kept, so at(0, 10) is always an hour after at(0, 9).
	 */
	private static Date at(int daysAgo, int hour) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, -daysAgo);
		cal.set(Calendar.HOUR_OF_DAY, hour);
		return cal.getTime();
	}

	private void addMurmur(Date date, String text, int referMurmurId) throws SQLException {
		new ZenbedexModelMurmur().addMurmur(conn, bookCtxtId, 49, 11, date, text, referMurmurId, 1, date, 1);
		conn.commit();
	}

	@Test
	public void murmursAreGroupedByDayNewestFirst() throws SQLException {
		// Added oldest first, so the expected list proves the page reorders them.
		addMurmur(at(1, 10), "yesterday", 0);
		addMurmur(at(0, 9), "this morning", 0);
		addMurmur(at(0, 10), "later", 0);

		List<String> shown = new ArrayList<String>();
		for (ZenbedexMurmurBydateItem day : new ZenbedexWebMurmurBydateBean().getMurmurListByDate()) {
			shown.add(day.getDateDisplayString());
			for (ZenbedexMurmurItem item : day.getMurmurItemList()) {
				shown.add(item.getText());
			}
		}
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		String today = day.format(at(0, 9));
		String yesterday = day.format(at(1, 9));
		// Days come newest first, each headed by its yyyy-MM-dd date, and within today the 10:00
		// murmur comes before the 9:00 one.
		assertEquals(Arrays.asList(today, "later", "this morning", yesterday, "yesterday"), shown);
	}

	@Test
	public void theMurmurPageShowsTheMurmurItsContextLinesAndReplies() throws SQLException {
		addMurmur(at(0, 9), "a book to read", 0);
		// The second murmur refers to id 1, the id the first murmur received, so it is listed as
		// its reply.
		addMurmur(at(0, 10), "read it", 1);

		ZenbedexWebMurmurMurmurBean bean = new ZenbedexWebMurmurMurmurBean();
		bean.setMurmurId(1);
		assertEquals("a book to read", bean.getMurmurItem().getText());
		assertEquals("Topic\tBook", bean.getDirectoryList(1).get(0).getFullCtxtLine());
		assertEquals("read it", bean.getChildMurmurList(1).get(0).getText());
		// Viewing a murmur records its id as the workbench's latest murmur.
		assertEquals(1, workbenchBean.getLatestMurmurId());

		// A new bean given no id falls back to that latest murmur id, 1.
		assertEquals(1, new ZenbedexWebMurmurMurmurBean().getMurmurId());
	}
}
