package org.zenbedex.rss.vo;

import java.util.Date;

/**
 * RSS 2.0 の channel 要素を表します。
 */
public class ZenbedexRssChannel {
	protected String title;
	protected String link;
	protected String description;
	protected String language;
	protected String copyright;
	/**
	 * A null here leaves pubDate out of the channel, as a null text field does, because formatDate
	 * returns null and writeElement skips null.
	 */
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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getCopyright() {
		return copyright;
	}

	public void setCopyright(String copyright) {
		this.copyright = copyright;
	}

	public Date getPubDate() {
		return pubDate;
	}

	public void setPubDate(Date pubDate) {
		this.pubDate = pubDate;
	}
}
