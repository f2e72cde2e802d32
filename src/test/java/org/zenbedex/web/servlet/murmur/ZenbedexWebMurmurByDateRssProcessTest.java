/*
 * Checks that the murmur-by-date RSS download writes an RSS 2.0 document for one context, with its
 * items newest first. It stores three murmurs one second apart in the shared test connection and
 * stubs the request address. It captures the response body in memory and parses it back as XML. It
 * then checks the channel link and each item's title, link and publication date.
 */
package org.zenbedex.web.servlet.murmur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.zenbedex.ZenbedexTestSupport;
import org.zenbedex.model.ZenbedexModelCtxt;
import org.zenbedex.model.ZenbedexModelMurmur;
import org.zenbedex.util.ZenbedexCtxtUtil;

public class ZenbedexWebMurmurByDateRssProcessTest extends ZenbedexTestSupport {
	/**
	 * Returns the text of the first descendant with that tag, or null when there is none, which is
	 * what lets a missing link be asserted with assertNull.
	 */
	private static String text(Element parent, String name) {
		NodeList nodes = parent.getElementsByTagName(name);
		return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent();
	}

	@Test
	public void theFeedIsAnRssDocumentOfTheMurmursNewestFirst() throws Exception {
		new ZenbedexModelCtxt().addCtxtLine(conn, "Topic", 1);
		// The context row must exist before its id can be looked up and used to tie the three
		// murmurs to it.
		int ctxtId = new ZenbedexModelCtxt().getCtxtId(conn, ZenbedexCtxtUtil.splitCtxtLine("Topic"));
		long now = System.currentTimeMillis();
		ZenbedexModelMurmur model = new ZenbedexModelMurmur();
		// The murmurs are stored oldest first, so getting them back in reverse proves the feed
		// sorts by date; the ampersand and angle bracket must survive XML escaping.
		model.addMurmur(conn, ctxtId, 49, 11, new Date(now - 3000), "Tom & Jerry <3", 0, 1, new Date(), 1);
		model.addMurmur(conn, ctxtId, 49, 21, new Date(now - 2000), "https://example.org/?a=1&b=2", 0, 1, new Date(), 1);
		model.addMurmur(conn, ctxtId, 49, 31, new Date(now - 1000), "other", 0, 1, new Date(), 1);
		// Commits so the stored rows are in place before the feed reads them.
		conn.commit();

		// The expected channel link is built from these parts: http, localhost, 8080 and an empty
		// context path.
		when(externalContext.getRequestScheme()).thenReturn("http");
		when(externalContext.getRequestServerName()).thenReturn("localhost");
		when(externalContext.getRequestServerPort()).thenReturn(8080);
		when(externalContext.getRequestContextPath()).thenReturn("");
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		HttpServletResponse response = mock(HttpServletResponse.class);
		// Sends every byte the servlet writes into the in-memory buffer.
		when(response.getOutputStream()).thenReturn(new ServletOutputStream() {
			@Override
			public void write(int b) {
				out.write(b);
			}

			@Override
			public boolean isReady() {
				return true;
			}

			@Override
			public void setWriteListener(WriteListener listener) {
			}
		});

		new ZenbedexWebMurmurByDateRssProcess().downloadMurmurRss(mock(HttpServletRequest.class), response, ctx);

		verify(response).setContentType("application/rss+xml");
		// Parsing fails if the output is not well-formed XML.
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(out.toByteArray()));
		assertEquals("2.0", doc.getDocumentElement().getAttribute("version"));
		Element channel = (Element) doc.getElementsByTagName("channel").item(0);
		assertEquals("http://localhost:8080/murmur/bydate.jsf", text(channel, "link"));
		NodeList items = doc.getElementsByTagName("item");
		assertEquals(3, items.getLength());
		Element other = (Element) items.item(0);
		Element url = (Element) items.item(1);
		Element plain = (Element) items.item(2);
		assertEquals("[NOT SUPPORTED] other", text(other, "title"));
		assertNull(text(other, "link"));
		assertEquals("[ext] https://example.org/?a=1&b=2", text(url, "title"));
		assertEquals("https://example.org/?a=1&b=2", text(url, "link"));
		assertEquals("Tom & Jerry <3", text(plain, "title"));
		assertEquals("http://localhost:8080/murmur/murmur.jsf?a=b", text(plain, "link"));
		// RFC 1123 dates carry whole seconds, so both sides are compared as epoch seconds: 12,345
		// ms becomes 12 s.
		assertEquals(new Date(now - 3000).getTime() / 1000,
				ZonedDateTime.parse(text(plain, "pubDate"), DateTimeFormatter.RFC_1123_DATE_TIME).toEpochSecond());
	}
}
