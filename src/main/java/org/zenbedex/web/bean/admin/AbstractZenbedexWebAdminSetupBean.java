/*
 * Runs administrative setup steps against the database: creating the first user when there are
 * none, loading a bundled tab-separated keyword list for the signed-in user, and exporting every
 * keyword to a file. Each method receives its FacesContext, Connection and, where needed, the
 * session bean as injected parameters, so the caller obtains and releases the connection. The
 * steps that write data report the outcome as a faces message and commit on the connection they
 * were given.
 */
package org.zenbedex.web.bean.admin;

import blanco.fw.BlancoInject;
import blanco.jsf.BlancoJsfManagedBean;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;

import javax.faces.context.FacesContext;

import org.zenbedex.message.ZenbedexMessage;
import org.zenbedex.model.ZenbedexModelUser;
import org.zenbedex.util.ZenbedexDirectoryUtil;
import org.zenbedex.web.bean.ZenbedexWebSessionBean;

@BlancoJsfManagedBean(
        scope = "view")
public abstract class AbstractZenbedexWebAdminSetupBean {

    /**
     * One message helper per bean instance, used to build the faces messages added below.
     */
    protected final ZenbedexMessage msg = new ZenbedexMessage();

    protected void setupInitialUser(@BlancoInject FacesContext ctx, @BlancoInject Connection conn)
        throws SQLException {
        // A count above zero means setup already happened, so the method reports the count and
        // leaves without writing or committing. The count is queried a second time to fill in the
        // message.
        if (new ZenbedexModelUser().getAllUserCount(conn) > 0) {
            ctx.addMessage(null, msg.getFacesM0020003(
                String.valueOf(new ZenbedexModelUser().getAllUserCount(conn))));
            return;
        }
        // Only reached when the user table is empty. The commit comes after the message, so an
        // exception from addInitialUser skips the commit.
        new ZenbedexModelUser().addInitialUser(conn);
        ctx.addMessage(null, msg.getFacesM0020001());
        conn.commit();
    }

    protected void setupKwd(@BlancoInject FacesContext ctx,
        @BlancoInject ZenbedexWebSessionBean sessionBean, @BlancoInject Connection conn)
        throws SQLException, IOException {
        // getResourceAsStream returns null when the bundled TSV is absent from the classpath, and
        // that null is passed straight on to loadAllFromTsv.
        InputStream inStream = ZenbedexWebAdminSetupBean.class.getClassLoader().getResourceAsStream(
            "org/zenbedex/web/bean/admin/ZenbedexInitialKeyword.tsv");
        // The keyword load and the calendar entries are both written for the current session user
        // and are committed together by the single commit below.
        ZenbedexDirectoryUtil.loadAllFromTsv(conn, sessionBean.getUserId(), inStream);
        ZenbedexDirectoryUtil.addCalendarDays(conn, sessionBean.getUserId());
        ctx.addMessage(null, msg.getFacesM0020002());
        conn.commit();
    }

    protected void exportKwd(@BlancoInject FacesContext ctx, @BlancoInject Connection conn)
        throws SQLException, IOException {
        // export KWD to default temporary file.
        OutputStream outStream =
                new BufferedOutputStream(new FileOutputStream(new File("/tmp/mnj_exp_kwd.tsv")));
        // Writes the keyword data to a fixed file path in the system temporary directory. The
        // method only reads the database, so it does not commit.
        ZenbedexDirectoryUtil.saveAllToTsv(conn, outStream);
    }
}
