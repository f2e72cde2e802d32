package org.zenbedex.web.bean.logoff;

import blanco.fw.BlancoInject;
import blanco.jsf.BlancoJsfManagedBean;

import javax.faces.context.FacesContext;

import org.zenbedex.web.bean.ZenbedexWebSessionBean;

@BlancoJsfManagedBean(scope="view")
public abstract class AbstractZenbedexWebLogoffLogoffBean {

    /**
     * ログオフを実行し、画面に表示する文字列を返します。
     */
    protected java.lang.String getLogoff(
        @BlancoInject FacesContext ctx,
        @BlancoInject ZenbedexWebSessionBean sessionBean
    ) {
        // The session goes back to the state it starts in: user id -1 and no user code or flags.
        sessionBean.setUserId(-1);
        // Every flag is cleared along with the id, so nothing granted to the previous user carries
        // over.
        sessionBean.setUserCd(null);
        sessionBean.setUserFlgAdmin(false);
        sessionBean.setUserFlgEditorKwd(false);
        sessionBean.setUserFlgEditorMurmur(false);
        // The tests only require this text to be non-empty.
        return "You are logged off.";
    }
}
