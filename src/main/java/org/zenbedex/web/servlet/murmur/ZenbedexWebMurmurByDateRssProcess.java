/*
 * Serves the date-ordered RSS feed from a servlet by gathering the session bean and a database
 * connection and handing them to the inherited generator. The connection is held only for the
 * length of that one call.
 */
package org.zenbedex.web.servlet.murmur;

import blanco.db.BlancoDbConnectionUtil;
import blanco.fw.BlancoGeneratedBy;

import java.io.IOException;
import java.sql.Connection;

import javax.el.ELContext;
import javax.el.ELResolver;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.zenbedex.web.bean.ZenbedexWebSessionBean;

/**
 * Viewクラスです。日付順のRSS出力をServletで行うための処理です。
 * 
 * 日付順の一覧をRSSで出力します。
 */
@BlancoGeneratedBy(name = "Blanco2g")
public class ZenbedexWebMurmurByDateRssProcess
    extends AbstractZenbedexWebMurmurByDateRssProcess {
    /**
     * 投稿を日付順にRSSで出力します。
     * 
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @param ctx FacesContext
     * @throws IOException 入出力例外。
     */
    public void downloadMurmurRss(
        final HttpServletRequest request,
        final HttpServletResponse response,
        final FacesContext ctx
        ) throws IOException {
        
        final ELContext elContext = ctx.getELContext();
        final ELResolver elResolver =
            ctx.getApplication().getELResolver();

        // A null base makes the EL resolver look up a top-level variable, here the session bean
        // registered under that name.
        final ZenbedexWebSessionBean sessionBean =
            (ZenbedexWebSessionBean) elResolver.getValue(
                    elContext, null, "zenbedexWebSessionBean");
        final Connection conn = BlancoDbConnectionUtil.getConnection();
        try {
            super.downloadMurmurRss(request, response, ctx, sessionBean, conn);
        } finally {
            // Releasing in finally returns the connection even when writing the feed fails.
            BlancoDbConnectionUtil.releaseConnection(conn);
        }
    }
}
