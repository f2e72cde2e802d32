/*
 * Exposes the admin setup steps to JSF as no-argument action methods that pass the injected
 * resources to the base class. Each action takes the current FacesContext, borrows a connection
 * from BlancoDbConnectionUtil, calls the matching base method and releases the connection in a
 * finally block, so the connection is returned even when the step throws. setupKwd also looks up
 * the session bean by its EL name, because the base method needs the signed-in user id.
 */
package org.zenbedex.web.bean.admin;

import blanco.db.BlancoDbConnectionUtil;
import blanco.fw.BlancoGeneratedBy;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;

import javax.el.ELContext;
import javax.el.ELResolver;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

import org.zenbedex.web.bean.ZenbedexWebSessionBean;

/**
 * セットアップの初期処理を行う Managed Bean
 */
@ManagedBean
@ViewScoped
@BlancoGeneratedBy(
        name = "Blanco2g")
public class ZenbedexWebAdminSetupBean extends AbstractZenbedexWebAdminSetupBean
        implements
            Serializable {

    private static final long serialVersionUID = 1L;

    public void setupInitialUser() throws SQLException {
        FacesContext ctx = FacesContext.getCurrentInstance();
        Connection conn = BlancoDbConnectionUtil.getConnection();
        try {
            super.setupInitialUser(ctx, conn);
        } finally {
            // Runs on every path, including SQLException, after the base method has committed or
            // thrown.
            BlancoDbConnectionUtil.releaseConnection(conn);
        }
    }

    /**
     * 初期のkeywordを登録する。
     */
    public void setupKwd() throws SQLException, IOException {
        FacesContext ctx = FacesContext.getCurrentInstance();
        ELContext elContext = ctx.getELContext();
        ELResolver elResolver = ctx.getApplication().getELResolver();
        // Resolves the bean named "zenbedexWebSessionBean" through the application's EL resolver.
        // The cast throws ClassCastException if that name resolves to an object of another type.
        ZenbedexWebSessionBean sessionBean =
                (ZenbedexWebSessionBean) elResolver.getValue(elContext, null, "zenbedexWebSessionBean");

        Connection conn = BlancoDbConnectionUtil.getConnection();
        try {
            super.setupKwd(ctx, sessionBean, conn);
        } finally {
            BlancoDbConnectionUtil.releaseConnection(conn);
        }
    }

    public void exportKwd() throws SQLException, IOException {
        FacesContext ctx = FacesContext.getCurrentInstance();
        Connection conn = BlancoDbConnectionUtil.getConnection();
        try {
            // The connection is borrowed here even though the export only reads from it, and it is
            // released in the finally block below.
            super.exportKwd(ctx, conn);
        } finally {
            BlancoDbConnectionUtil.releaseConnection(conn);
        }
    }
}
