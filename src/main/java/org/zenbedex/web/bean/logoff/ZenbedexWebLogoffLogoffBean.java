/*
 * Backs the logoff action of a view-scoped page. The FacesContext and the session bean resolved as
 * zenbedexWebSessionBean are handed to the superclass, which performs the logoff and returns a
 * string.
 */
package org.zenbedex.web.bean.logoff;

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
public class ZenbedexWebLogoffLogoffBean extends AbstractZenbedexWebLogoffLogoffBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * ログオフを実行します。
     */
    public java.lang.String getLogoff() {
        FacesContext ctx = FacesContext.getCurrentInstance();
        ELContext elContext = ctx.getELContext();
        ELResolver elResolver = ctx.getApplication().getELResolver();
        ZenbedexWebSessionBean sessionBean = (ZenbedexWebSessionBean) elResolver.getValue(elContext, null, "zenbedexWebSessionBean");
        // This is written as a property getter, so any EL expression that merely reads the logoff
        // property runs the logoff.
        java.lang.String result = super.getLogoff(ctx, sessionBean);
        return result;
    }
}
