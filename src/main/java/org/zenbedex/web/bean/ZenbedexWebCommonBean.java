/*
 * Makes the navigation methods callable from JSF pages as plain public methods and fills in the
 * arguments the base bean needs. Each call takes the current FacesContext, looks up the session
 * bean by its EL name through the application's ELResolver, and passes both, along with the page's
 * navigation names, to the protected base method. The list it gets back is returned unchanged.
 */
package org.zenbedex.web.bean;

import blanco.fw.BlancoGeneratedBy;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import org.zenbedex.navigation.ZenbedexNavigationItem;

@BlancoGeneratedBy(
    name = "Blanco2g"
)
@ManagedBean
@ViewScoped
public class ZenbedexWebCommonBean extends AbstractZenbedexWebCommonBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<ZenbedexNavigationItem> getTopNavigation (String currentNavigationName) throws IOException
    {
        // FacesContext.getCurrentInstance() is null outside a thread handling a JSF request, so
        // these methods work only during one.
        javax.faces.context.FacesContext ctx = javax.faces.context.FacesContext.getCurrentInstance();
        javax.el.ELContext autoValElc = ctx.getELContext();
        javax.el.ELResolver autoValRslvr = ctx.getApplication().getELResolver();
        // This cast assumes the "zenbedexWebSessionBean" name resolves to ZenbedexWebSessionBean; any
        // other bean under that name fails here.
        org.zenbedex.web.bean.ZenbedexWebSessionBean sessionBean = (org.zenbedex.web.bean.ZenbedexWebSessionBean)autoValRslvr.getValue(autoValElc, null, "zenbedexWebSessionBean");
        java.util.List<org.zenbedex.navigation.ZenbedexNavigationItem> autoValMethodResult = super.getTopNavigation(
                ctx,
                sessionBean,
                currentNavigationName
            );
        return autoValMethodResult;
    }
    /**
     * The base getSubNavigation calls back into getTopNavigation above, so one sub-menu call
     * resolves the context and the session bean twice.
     */
    public List<ZenbedexNavigationItem> getSubNavigation (String topNavigationName, String subNavigationName) throws
            IOException
    {
        javax.faces.context.FacesContext ctx = javax.faces.context.FacesContext.getCurrentInstance();
        javax.el.ELContext autoValElc = ctx.getELContext();
        javax.el.ELResolver autoValRslvr = ctx.getApplication().getELResolver();
        // The lookup runs again on each call rather than being cached in this view-scoped,
        // serializable bean, so it reflects the session bean at the time of the call.
        org.zenbedex.web.bean.ZenbedexWebSessionBean sessionBean = (org.zenbedex.web.bean.ZenbedexWebSessionBean)autoValRslvr.getValue(autoValElc, null, "zenbedexWebSessionBean");
        java.util.List<org.zenbedex.navigation.ZenbedexNavigationItem> autoValMethodResult = super.getSubNavigation(
                ctx,
                sessionBean,
                topNavigationName,
                subNavigationName
            );
        return autoValMethodResult;
    }
}
