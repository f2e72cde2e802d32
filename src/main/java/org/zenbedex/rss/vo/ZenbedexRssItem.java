/*
 * Holds one item's title, link and publication date for ZenbedexRssSerializer.serializeItem; a
 * null field leaves that element out of the item.
 */
package org.zenbedex.rss.vo;

import java.util.Date;

/**
 * RSS 2.0 の item 要素を表します。
 */
public class ZenbedexRssItem {
	protected String title;
	protected String link;
	protected Date pubDate;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public Date getPubDate() {
		return pubDate;
	}

	public void setPubDate(Date pubDate) {
		this.pubDate = pubDate;
	}
}
