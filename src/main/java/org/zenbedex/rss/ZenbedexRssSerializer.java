package org.zenbedex.rss;

import java.io.IOException;
import java.io.OutputStream;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.zenbedex.rss.vo.ZenbedexRss;
import org.zenbedex.rss.vo.ZenbedexRssChannel;
import org.zenbedex.rss.vo.ZenbedexRssItem;

/**
 * RSS 2.0 文書を UTF-8 で出力します。
 * 
 * item はサブクラスの processItems から serializeItem に渡されたものを、その順に出力します。
 */
public abstract class ZenbedexRssSerializer {
	/**
	 * The writer of the document being serialized; set while serialize runs.
	 */
	protected XMLStreamWriter fWriter;

	/**
	 * RSS 文書を出力します。出力ストリームはクローズしません。
	 * 
	 * @param rss RSS 文書
	 * @param outStream 出力先
	 * @throws IOException 入出力例外
	 */
	public void serialize(final ZenbedexRss rss, final OutputStream outStream) throws IOException {
		try {
			// The writer is replaced on every call and shared with serializeItem, so one instance
			// can write only one document at a time.
			fWriter = XMLOutputFactory.newInstance().createXMLStreamWriter(outStream, "UTF-8");
			// The declared encoding must match the one the writer encodes with, or readers will
			// decode the bytes wrongly.
			fWriter.writeStartDocument("UTF-8", "1.0");
			fWriter.writeStartElement("rss");
			fWriter.writeAttribute("version", "2.0");
			fWriter.writeStartElement("channel");

			// The channel is never null, since ZenbedexRss creates it, but rss itself must not be
			// null.
			final ZenbedexRssChannel channel = rss.getChannel();
			writeElement("title", channel.getTitle());
			writeElement("link", channel.getLink());
			writeElement("description", channel.getDescription());
			writeElement("language", channel.getLanguage());
			writeElement("copyright", channel.getCopyright());
			// Null channel fields are left out by writeElement rather than written as empty
			// elements.
			writeElement("pubDate", formatDate(channel.getPubDate()));

			// Items must come after the channel's own elements and before channel is closed, which
			// is why the subclass writes them here.
			processItems();

			// The first call closes channel and the second closes rss.
			fWriter.writeEndElement();
			fWriter.writeEndElement();
			fWriter.writeEndDocument();
			// The stream is flushed but not closed, so the caller still owns it.
			fWriter.flush();
		} catch (XMLStreamException ex) {
			throw new IOException(ex);
		}
	}

	/**
	 * item を serializeItem で出力します。
	 * 
	 * @throws IOException 入出力例外
	 */
	protected abstract void processItems() throws IOException;

	/**
	 * item をひとつ出力します。processItems の中から呼び出します。
	 * 
	 * @param item item
	 * @throws IOException 入出力例外
	 */
	protected void serializeItem(final ZenbedexRssItem item) throws IOException {
		try {
			// This works only while processItems runs inside serialize, when fWriter is set and
			// channel is open.
			fWriter.writeStartElement("item");
			writeElement("title", item.getTitle());
			writeElement("link", item.getLink());
			writeElement("pubDate", formatDate(item.getPubDate()));
			fWriter.writeEndElement();
		} catch (XMLStreamException ex) {
			throw new IOException(ex);
		}
	}

	/**
	 * Writes a text element; a null value writes nothing.
	 */
	protected void writeElement(final String name, final String value) throws XMLStreamException {
		if (value == null) {
			return;
		}
		fWriter.writeStartElement(name);
		fWriter.writeCharacters(value);
		fWriter.writeEndElement();
	}

	/**
	 * Formats a date as RFC 822 requires, e.g. "Wed, 21 Nov 2012 21:12:00 +0900"; null stays null.
	 */
	protected static String formatDate(final Date date) {
		if (date == null) {
			return null;
		}
		// The host's default zone is used, so the same instant prints differently on different
		// hosts. The day is not zero-padded ("Thu, 1 Nov 2012"), and a zero offset prints as
		// "GMT".
		return DateTimeFormatter.RFC_1123_DATE_TIME.format(date.toInstant().atZone(ZoneId.systemDefault()));
	}
}
