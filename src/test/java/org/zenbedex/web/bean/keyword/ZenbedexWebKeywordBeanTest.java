/*
 * Tests the keyword pages over five context lines added before each test: the sorted index, the
 * lines ending in a keyword, the directory view of one path, and adding child keywords and murmurs
 * under a path. Messages land in the list that ZenbedexTestSupport collects, so each test checks
 * both the stored data and what the user was told.
 */
package org.zenbedex.web.bean.keyword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.zenbedex.ZenbedexTestSupport;
import org.zenbedex.model.ZenbedexModelCtxt;
import org.zenbedex.vo.ZenbedexDirectoryItem;
import org.zenbedex.vo.ZenbedexMurmurBydateItem;
import org.zenbedex.vo.ZenbedexMurmurItem;

public class ZenbedexWebKeywordBeanTest extends ZenbedexTestSupport {
	@Before
	public void addKeywords() throws SQLException {
		// Java stands under two different parents and Topic\tSoftware has two children, Java and
		// PostgreSQL, so the data covers both a name with several lines and a path with siblings.
		for (String line : new String[] {"Topic\tSoftware\tJava", "Place\tJava", "Topic\tSoftware\tPostgreSQL",
				"Topic\tSoftware\tJava\tJSF", "Topic\tBook"}) {
			new ZenbedexModelCtxt().addCtxtLine(conn, line, 1);
		}
		conn.commit();
	}

	/**
	 * Reduces directory items to their tab-separated full lines so whole lists can be compared at
	 * once.
	 */
	private static List<String> lines(List<ZenbedexDirectoryItem> items) {
		List<String> result = new ArrayList<String>();
		for (ZenbedexDirectoryItem item : items) {
			result.add(item.getFullCtxtLine());
		}
		return result;
	}

	@Test
	public void theIndexListsEveryKeywordSorted() throws SQLException {
		// Each name appears once although Java stands in two lines, and Java comes before JSF, so
		// the sort ignores case: by character codes JSF would come first, as S sorts before a.
		assertEquals(Arrays.asList("Book", "Java", "JSF", "Place", "PostgreSQL", "Software", "Topic"),
				new ZenbedexWebKeywordIndexBean().getIndexList());
	}

	@Test
	public void theKeywordViewListsEveryContextLineEndingInTheKeyword() throws SQLException {
		ZenbedexWebKeywordKeywordBean bean = new ZenbedexWebKeywordKeywordBean();
		bean.setKeyword("Java");
		// Only lines whose last part is Java are listed; Topic\tSoftware\tJava\tJSF contains Java
		// but ends in JSF, so it is left out.
		assertEquals(Arrays.asList("Topic\tSoftware\tJava", "Place\tJava"), lines(bean.getKeywordList()));
		// The display form joins the parts of the line with " > ".
		assertEquals("Topic > Software > Java", bean.getKeywordList().get(0).getFullCtxtLineByDisplayString());

		ZenbedexWebKeywordKeywordBean fallback = new ZenbedexWebKeywordKeywordBean();
		// An empty keyword gives back Java, the keyword the first bean in this test was given, so
		// the fallback comes from session state, not from the new bean.
		fallback.setKeyword("");
		assertEquals("Java", fallback.getKeyword());
	}

	@Test
	public void theDirectoryShowsHierarchySiblingsAndChildren() throws SQLException {
		ZenbedexWebKeywordDirectoryBean bean = new ZenbedexWebKeywordDirectoryBean();
		bean.setPath("Topic\tSoftware\tJava");
		assertEquals("Java", bean.getName());
		// The hierarchy runs from the top level down to the path itself, one entry per level.
		assertEquals(Arrays.asList("Topic", "Topic\tSoftware", "Topic\tSoftware\tJava"), lines(bean.getItemHierarchy()));
		// The siblings of a path include the path itself.
		assertEquals(Arrays.asList("Topic\tSoftware\tJava", "Topic\tSoftware\tPostgreSQL"), lines(bean.getSiblingsList()));
		// Only direct children are listed, one level below the path.
		assertEquals(Arrays.asList("Topic\tSoftware\tJava\tJSF"), lines(bean.getItemList()));
		// Viewing the path records its last part as the latest keyword of the session's workbench.
		assertEquals("Java", sessionBean.getWorkbenchContent().getLatestKeyword());

		ZenbedexWebKeywordDirectoryBean top = new ZenbedexWebKeywordDirectoryBean();
		top.setPath("");
		// An empty path lists the top-level keywords.
		assertEquals(Arrays.asList("Place", "Topic"), lines(top.getItemList()));
	}

	@Test
	public void aChildKeywordIsAddedOnceUnderThePath() throws SQLException {
		ZenbedexWebKeywordDirectoryBean bean = new ZenbedexWebKeywordDirectoryBean();
		bean.setPath("Topic\tBook");
		bean.submitAddChildren();
		// A blank name is refused with M1010002, adds nothing and leaves the add form enabled.
		bean.setAddChildrenText(" ");
		bean.submitAddChildrenDone();
		assertTrue(bean.getItemList().isEmpty());
		assertTrue(bean.getIsAddChildrenEnabled());

		bean.setAddChildrenText("Notes");
		bean.submitAddChildrenDone();
		bean.setAddChildrenText("Notes");
		// Adding Notes a second time reports success again but stores only one line.
		bean.submitAddChildrenDone();
		assertEquals(Arrays.asList("Topic\tBook\tNotes"), lines(bean.getItemList()));
		assertEquals(Arrays.asList("[M1010002] Keyword is not specified. Please input keyword name.",
				"[M1010001] Children Keyword [Notes] is added.", "[M1010001] Children Keyword [Notes] is added."), messages);
	}

	@Test
	public void murmursAreAddedToThePathAsTextOrUrl() throws SQLException {
		ZenbedexWebKeywordDirectoryBean bean = new ZenbedexWebKeywordDirectoryBean();
		bean.setPath("Topic\tBook");
		bean.submitAddMurmur();
		// An empty murmur is refused with M1010012, and " hello " is stored without its
		// surrounding spaces.
		bean.setAddMurmurText("");
		bean.submitAddMurmurDone();
		bean.setAddMurmurText(" hello ");
		bean.submitAddMurmurDone();
		bean.submitAddMurmur();
		bean.setAddMurmurText("https://example.org/");
		bean.submitAddMurmurDone();
		assertEquals(Arrays.asList("[M1010012] Murmur is not specified. Please input Murmur.",
				"[M1010011] Murmur [hello] is added.", "[M1010011] Murmur [https://example.org/] is added."), messages);

		// Both murmurs added today come back as one day in the by-date list.
		List<ZenbedexMurmurBydateItem> days = bean.getMurmurListByDate();
		assertEquals(1, days.size());
		List<String> added = new ArrayList<String>();
		for (ZenbedexMurmurItem item : days.get(0).getMurmurItemList()) {
			added.add(item.getMurmurType() + " " + item.getText());
		}
		// Sorting makes the check independent of order within the day.
		Collections.sort(added);
		assertEquals(Arrays.asList("11 hello", "21 https://example.org/"), added);
	}
}
