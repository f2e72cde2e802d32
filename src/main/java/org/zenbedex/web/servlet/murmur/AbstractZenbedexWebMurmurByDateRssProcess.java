/*
 * Streams the posts as an RSS feed, with the newest ordering decided by the date-sorted list from
 * the murmur model, straight into the servlet response. The channel metadata is filled in first.
 * An anonymous serializer then reads the posts over the caller's connection and turns each one
 * into an RSS item while the document is written. The caller owns the connection, which is used
 * only inside the serializer callback.
 */
package org.zenbedex.web.servlet.murmur;

import blanco.fw.BlancoInject;

import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.zenbedex.model.ZenbedexModelRelMurmurCtxt;
import org.zenbedex.rss.ZenbedexRssSerializer;
import org.zenbedex.rss.vo.ZenbedexRss;
import org.zenbedex.rss.vo.ZenbedexRssChannel;
import org.zenbedex.rss.vo.ZenbedexRssItem;
import org.zenbedex.util.JavaServerFacesUtil;
import org.zenbedex.vo.ZenbedexMurmurItem;
import org.zenbedex.web.bean.ZenbedexWebSessionBean;

public abstract class AbstractZenbedexWebMurmurByDateRssProcess {
    /**
     * 投稿を日付順にRSSで出力します。
     * 
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @param ctx FacesContext
     */
    protected void downloadMurmurRss(
        final HttpServletRequest request,
        final HttpServletResponse response,
        final FacesContext ctx,
        @BlancoInject final ZenbedexWebSessionBean sessionBean,
        @BlancoInject final Connection conn
        ) throws IOException {

		// These headers stop clients and proxies from caching or range-fetching the feed, so each
		// request gets a fresh list.
		response.setContentType("application/rss+xml");
		response.setHeader("Cache-Control", "no-cache");
		response.setHeader("Pragma", "no-cache");
		response.setHeader("Expires", "0");
        response.setHeader("Accept-Ranges", "none");
        
		// The stream is obtained outside the try, so if this call fails there is nothing to close.
		OutputStream outStream = response.getOutputStream();
        try {
            ZenbedexRss rss = new ZenbedexRss();
            ZenbedexRssChannel channel = rss.getChannel();
            channel.setTitle("Zenbedex RSS for Murmur");
            channel.setLink(
                    JavaServerFacesUtil.getFullyQualifiedRequestContextPath(
                            ctx.getExternalContext())
                    + "/murmur/bydate.jsf");
            channel.setDescription("Zenbedex RSS for Murmur.");
            channel.setLanguage("en_US");
            channel.setCopyright("Copyright(C) Hanako Sample");
            channel.setPubDate(new Date());

    		// Items are not collected up front; the overridden processItems builds each item and
    		// passes it to serializeItem while the surrounding document is being serialized.
    		new ZenbedexRssSerializer() {
                @Override
                protected void processItems() throws IOException {
                    try {
                        final List<ZenbedexMurmurItem> murmurItemList =
                            new ZenbedexModelRelMurmurCtxt().getMurmurListByDate(conn);
                        for (ZenbedexMurmurItem item : murmurItemList) {
                            ZenbedexRssItem rssitem = new ZenbedexRssItem();
                            // The post type picks the title and link. For example, type 20 gives
                            // the plain text with a link to the murmur page, 22 gives "[ext] "
                            // plus the text with the text itself as the link, and 24 gets the
                            // "[NOT SUPPORTED] " prefix and no link.
                            if (item.getMurmurType() < 21) {
                                rssitem.setTitle(item.getText());
                                rssitem.setLink(
                                    JavaServerFacesUtil.getFullyQualifiedRequestContextPath(
                                            ctx.getExternalContext())
                                    + "/murmur/murmur.jsf?a=b");
                            } else if (item.getMurmurType() <= 23) {
                                rssitem.setTitle("[ext] " + item.getText());
                                rssitem.setLink(item.getText());
                            } else {
                                rssitem.setTitle("[NOT SUPPORTED] " + item.getText());
                            }
                            rssitem.setPubDate(item.getDate());
                            serializeItem(rssitem);
                        }
                    } catch (SQLException e) {
                        // processItems may only throw IOException, so database failures are
                        // wrapped to leave through the serializer.
                        throw new IOException(e);
                    }
                }
            }.serialize(rss, outStream);
			outStream.flush();
        } finally {
    		// Closing in finally releases the response stream even when the query or serialization
    		// throws.
    		outStream.close();
        }
    }
}
