package org.zenbedex.rss.vo;

/**
 * RSS 2.0 文書を表します。
 */
public class ZenbedexRss {
	/**
	 * The one channel of the document; items are not kept here but streamed by the serializer.
	 */
	protected final ZenbedexRssChannel channel = new ZenbedexRssChannel();

	/**
	 * The same channel is always returned; callers fill it in place because there is no setter.
	 */
	public ZenbedexRssChannel getChannel() {
		return channel;
	}
}
