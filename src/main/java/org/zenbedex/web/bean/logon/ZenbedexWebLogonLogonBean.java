/*
 * Exposes the logon form's userCd and userPasswd as JSF properties mapped onto the inherited
 * fields. submitLogon resolves the FacesContext and the session bean, opens a connection, runs the
 * inherited authentication and returns its navigation outcome after releasing the connection.
 */
package org.zenbedex.web.bean.logon;

import blanco.fw.BlancoGeneratedBy;

import java.io.Serializable;

import javax.el.ELContext;
import javax.el.ELResolver;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

import org.zenbedex.web.bean.ZenbedexWebSessionBean;

@BlancoGeneratedBy(name="Blanco2g")
@ManagedBean
@ViewScoped
public class ZenbedexWebLogonLogonBean extends AbstractZenbedexWebLogonLogonBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String getUserCd() {
        return user_cd;
    }
    public void setUserCd(java.lang.String user_cd) {
        this.user_cd = user_cd;
    }
    /**
     * After any submit this returns null, because the inherited submitLogon clears the password
     * field in its finally block.
     */
    public String getUserPasswd() {
        return user_passwd;
    }
    public void setUserPasswd(java.lang.String user_passwd) {
        this.user_passwd = user_passwd;
    }

    /**
     * 認証を実行します。
     */
    public java.lang.String submitLogon()
        throws java.sql.SQLException {
        FacesContext ctx = FacesContext.getCurrentInstance();
        ELContext elContext = ctx.getELContext();
        ELResolver elResolver = ctx.getApplication().getELResolver();
        ZenbedexWebSessionBean sessionBean = (ZenbedexWebSessionBean) elResolver.getValue(elContext, null, "zenbedexWebSessionBean");
        // The connection is taken only after the session bean has been resolved, and the finally
        // block releases it even when authentication throws.
        java.sql.Connection conn = blanco.db.BlancoDbConnectionUtil.getConnection();
        String result;
        try {
            result = super.submitLogon(ctx, sessionBean, conn);
        } finally {
            blanco.db.BlancoDbConnectionUtil.releaseConnection(conn);
        }
        // A null outcome keeps the logon view. Otherwise the string is the navigation target,
        // either /index or /admin/setup.
        return result;
    }
}
