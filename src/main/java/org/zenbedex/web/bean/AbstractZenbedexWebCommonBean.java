package org.zenbedex.web.bean;

import blanco.fw.BlancoInject;
import blanco.jsf.BlancoJsfManagedBean;

import java.io.IOException;
import java.util.List;

import javax.faces.context.FacesContext;

import org.zenbedex.ZenbedexConstants;
import org.zenbedex.message.ZenbedexMessage;
import org.zenbedex.navigation.ZenbedexNavigationItem;
import org.zenbedex.navigation.ZenbedexNavigationUtil;

/**
 * View-scoped base bean; the generated ZenbedexWebCommonBean subclass resolves the injected context
 * and session bean, then calls these protected methods.
 */
@BlancoJsfManagedBean(
    scope = "view"
)
public abstract class AbstractZenbedexWebCommonBean {
    // ======================================================================================
    // JSF Managed Beans
    // ======================================================================================
    /**
     * Message resource.
     */
    protected final ZenbedexMessage msg = new ZenbedexMessage();

    /** 
     * Get ZENBEDEX version.
     * @return ZENBEDEX version.
     */
    public String getVersion() {
        return ZenbedexConstants.getVersion();
    }

    /**
     * Get navigation for top menu.
     * @param sessionBean ${zenbedexWebSessionBean}
     * @param currentNavigationName Name of current navigation page.
     * @return Navigation list. 
     */
    protected List<ZenbedexNavigationItem> getTopNavigation(@BlancoInject FacesContext ctx, @BlancoInject ZenbedexWebSessionBean sessionBean, String currentNavigationName) throws IOException {
        List<ZenbedexNavigationItem> itemList = ZenbedexNavigationUtil.getTopNavigation();

        // The current item is marked before session flags are applied, so the visibility check
        // below sees both the selection and the user's permissions.
        ZenbedexNavigationUtil.markAsCurrentNavigationItem(itemList, currentNavigationName);
        ZenbedexNavigationUtil.markBySessionInformation(sessionBean, itemList);

        // The selected item must come from the list already marked by session information; a
        // current page hidden for this user is treated as an inconsistent navigation tree.
        ZenbedexNavigationItem item = ZenbedexNavigationUtil.selectNavigationItem(itemList, currentNavigationName);
        if (item.getVisible() != true) {
            // Detect illegal navigation. This navigation tree has contradiction.
            throw new IllegalArgumentException(msg.getM9010001(currentNavigationName));
        }

        return itemList;
    }

    /**
     * Get navigation for sub menu.
     * @param topNavigationName Name of top menu.
     * @param subNavigationName Name of sub menu.
     * @return Navigation list. 
     */
    protected List<ZenbedexNavigationItem> getSubNavigation(@BlancoInject FacesContext ctx, @BlancoInject ZenbedexWebSessionBean sessionBean, String topNavigationName, String subNavigationName) throws IOException {
        // The cast relies on this object always being the generated ZenbedexWebCommonBean, whose
        // public getTopNavigation resolves the session bean itself and applies the same visibility
        // check to the top level first.
        List<ZenbedexNavigationItem> itemList = ZenbedexNavigationUtil.drillInNavigation(((ZenbedexWebCommonBean) this).getTopNavigation(topNavigationName), topNavigationName);
        ZenbedexNavigationUtil.markAsCurrentNavigationItem(itemList, subNavigationName);
        ZenbedexNavigationUtil.markBySessionInformation(sessionBean, itemList);

        ZenbedexNavigationItem item = ZenbedexNavigationUtil.selectNavigationItem(itemList, subNavigationName);
        // Same rule as for the top menu: a current sub page not visible under the session flags
        // throws instead of rendering.
        if (item.getVisible() != true) {
            // Detect illegal navigation. This navigation tree has contradiction.
            throw new IllegalArgumentException(msg.getM9010002(topNavigationName, subNavigationName));
        }

        return itemList;
    }

    /**
     * Get new line strings.
     * @return new line strings.
     */
    public String getRawNewLine() {
        // Plain line feed only, so pages can compare or split text on it regardless of the server
        // platform.
        return "\n";
    }
}
