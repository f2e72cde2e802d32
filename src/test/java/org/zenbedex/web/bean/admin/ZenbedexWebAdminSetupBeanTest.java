/*
 * Tests ZenbedexWebAdminSetupBean as a logged-on admin: initial users are added only once, and
 * initial keyword data is loaded and then exported to a TSV file line by line.
 */
package org.zenbedex.web.bean.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import org.junit.Test;
import org.zenbedex.ZenbedexTestSupport;
import org.zenbedex.model.ZenbedexModelCtxt;
import org.zenbedex.model.ZenbedexModelUser;
import org.zenbedex.util.ZenbedexCtxtUtil;

public class ZenbedexWebAdminSetupBeanTest extends ZenbedexTestSupport {
	private final ZenbedexWebAdminSetupBean bean = new ZenbedexWebAdminSetupBean();

	@Test
	public void initialUsersAreAddedOnlyOnce() throws SQLException {
		logOnAs(1, "Admin", true);
		bean.setupInitialUser();
		// The first setup adds three users and reports M0020001.
		assertEquals(3, new ZenbedexModelUser().getAllUserCount(conn));

		// A second call adds no one and reports M0020003 with the existing count, shown as [3].
		bean.setupInitialUser();
		assertEquals(3, new ZenbedexModelUser().getAllUserCount(conn));
		assertTrue(messages.get(0).startsWith("[M0020001]"));
		assertTrue(messages.get(1), messages.get(1).startsWith("[M0020003]") && messages.get(1).contains("[3]"));
	}

	@Test
	public void keywordsAndCalendarDaysAreLoadedAndExportedLineByLine() throws SQLException, IOException {
		logOnAs(1, "Admin", true);
		bean.setupKwd();
		assertEquals("[M0020002] Initial data is added.", messages.get(0));
		ZenbedexModelCtxt model = new ZenbedexModelCtxt();
		// A nonzero id shows that each full four-level line was loaded, not just its first parts.
		assertTrue(model.getCtxtId(conn, ZenbedexCtxtUtil.splitCtxtLine("Calendar\t2012\t2012-11\t2012-11-21")) != 0);
		assertTrue(model.getCtxtId(conn, ZenbedexCtxtUtil.splitCtxtLine("Topic\tSoftware\tJava\tJSF")) != 0);

		bean.exportKwd();
		// The export goes to /tmp/mnj_exp_kwd.tsv with one line per row of mnj_ctxt, so the file
		// holds as many lines as the table has rows.
		List<String> lines = Files.readAllLines(Paths.get("/tmp/mnj_exp_kwd.tsv"), StandardCharsets.UTF_8);
		assertTrue(lines.contains("Calendar\t2012\t2012-11\t2012-11-21"));
		assertTrue(lines.contains("Topic\tSoftware\tJava\tJSF"));
		try (Statement st = conn.createStatement(); ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM mnj_ctxt")) {
			rs.next();
			assertEquals(rs.getInt(1), lines.size());
		}
	}
}
