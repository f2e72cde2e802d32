/*
 * The public JSF side of the index search: the page binds to the input property, and each getter
 * or action supplies the database connection (and, for submitSearch, the session bean) before
 * calling the protected base method. Each call takes its connection from BlancoDbConnectionUtil
 * and releases it in a finally block, so a failing query still gives it back.
 */
package org.zenbedex.web.bean;

import blanco.fw.BlancoGeneratedBy;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

@BlancoGeneratedBy(
    name = "Blanco2g"
)
@ManagedBean
@ViewScoped
public class ZenbedexWebIndexBean extends AbstractZenbedexWebIndexBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The base methods read input, so the page must set it before the lists or submitSearch are
     * evaluated.
     */
    public String getInput () {
        return this.input;
    }
    public void setInput (String input) {
        this.input = input;
    }
    public List<String> getMatchList () throws SQLException
    {
        // Each getter call opens its own connection, so a page that shows both lists takes two,
        // while submitSearch runs both queries on one.
        java.sql.Connection conn = blanco.db.BlancoDbConnectionUtil.getConnection();
        java.util.List<java.lang.String> autoValMethodResult;
        try {
            autoValMethodResult = super.getMatchList(conn);
        } finally {
            // The connection is released even when the query throws, and the SQLException still
            // reaches the caller.
            blanco.db.BlancoDbConnectionUtil.releaseConnection(conn);
        }
        return autoValMethodResult;
    }
    public List<String> getPartialMatchList () throws SQLException
    {
        java.sql.Connection conn = blanco.db.BlancoDbConnectionUtil.getConnection();
        java.util.List<java.lang.String> autoValMethodResult;
        try {
            autoValMethodResult = super.getPartialMatchList(conn);
        } finally {
            blanco.db.BlancoDbConnectionUtil.releaseConnection(conn);
        }
        return autoValMethodResult;
    }
    public String submitSearch () throws SQLException
    {
        FacesContext autoValCtx = FacesContext.getCurrentInstance();
        javax.el.ELContext autoValElc = autoValCtx.getELContext();
        javax.el.ELResolver autoValRslvr = autoValCtx.getApplication().getELResolver();
        // The session bean is resolved before the connection is taken, so a failed lookup or cast
        // leaves no connection to release.
        org.zenbedex.web.bean.ZenbedexWebSessionBean sessionBean = (org.zenbedex.web.bean.ZenbedexWebSessionBean)autoValRslvr.getValue(autoValElc, null, "zenbedexWebSessionBean");
        java.sql.Connection conn = blanco.db.BlancoDbConnectionUtil.getConnection();
        java.lang.String autoValMethodResult;
        try {
            autoValMethodResult = super.submitSearch(
                sessionBean,
                conn
            );
        } finally {
            blanco.db.BlancoDbConnectionUtil.releaseConnection(conn);
        }
        return autoValMethodResult;
    }
}
