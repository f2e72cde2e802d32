/*
 * Backs a view-scoped JSF page that shows one keyword's directory: the keyword being drilled into,
 * the keywords beside it and beneath it, and its murmurs. Each method that needs the session
 * resolves the bean named zenbedexWebSessionBean through the EL resolver and passes it to the
 * superclass. Each method that needs the database takes a connection from BlancoDbConnectionUtil,
 * hands it to the matching superclass method and releases it in a finally block. Form text and
 * enable flags live in inherited fields that the accessors below expose.
 */
package org.zenbedex.web.bean.keyword;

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
public class ZenbedexWebKeywordDirectoryBean extends AbstractZenbedexWebKeywordDirectoryBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String getAddMurmurText() {
        return addMurmurText;
    }
    public void setAddMurmurText(java.lang.String addMurmurText) {
        this.addMurmurText = addMurmurText;
    }
    /**
     * Because the getter is named getIsAddMurmurEnabled and not isAddMurmurEnabled, EL sees the
     * property as isAddMurmurEnabled. Page expressions must use that name.
     */
    public boolean getIsAddMurmurEnabled() {
        return isAddMurmurEnabled;
    }
    public void setIsAddMurmurEnabled(boolean isAddMurmurEnabled) {
        this.isAddMurmurEnabled = isAddMurmurEnabled;
    }
    public String getAddChildrenText() {
        return addChildrenText;
    }
    public void setAddChildrenText(java.lang.String addChildrenText) {
        this.addChildrenText = addChildrenText;
    }
    public boolean getIsAddChildrenEnabled() {
        return isAddChildrenEnabled;
    }
    public void setIsAddChildrenEnabled(boolean isAddChildrenEnabled) {
        this.isAddChildrenEnabled = isAddChildrenEnabled;
    }

    /**
     * ディレクトリ表示のドリル対象キーワードを設定します。
     * @param path
     */
    public void setPath(java.lang.String path) {
        // The session bean is looked up again on every call, not cached in this view-scoped bean.
        // The superclass receives it together with the new path.
        FacesContext ctx = FacesContext.getCurrentInstance();
        ELContext elContext = ctx.getELContext();
        ELResolver elResolver = ctx.getApplication().getELResolver();
        // A null base makes the resolver look up a top-level name. If the name resolves to some
        // other type, this cast throws ClassCastException.
        ZenbedexWebSessionBean sessionBean = (ZenbedexWebSessionBean) elResolver.getValue(elContext, null, "zenbedexWebSessionBean");
        super.setPath(sessionBean, path);
    }

    /**
     * ディレクトリ表示のドリル対象キーワードを取得します。
     */
    public java.lang.String getPath() {
        FacesContext ctx = FacesContext.getCurrentInstance();
        ELContext elContext = ctx.getELContext();
        ELResolver elResolver = ctx.getApplication().getELResolver();
        ZenbedexWebSessionBean sessionBean = (ZenbedexWebSessionBean) elResolver.getValue(elContext, null, "zenbedexWebSessionBean");
        // Reading reaches the superclass through the same session bean that setPath uses.
        java.lang.String result = super.getPath(sessionBean);
        return result;
    }

    /**
     * 同階層表示のキーワード一覧を取得します。
     */
    public java.util.List<org.zenbedex.vo.ZenbedexDirectoryItem> getSiblingsList()
        throws java.sql.SQLException {
        // Each call opens and releases its own connection, so every EL evaluation of this property
        // costs one connection round. The finally block releases it even when the query throws,
        // and in that case the method never returns.
        java.sql.Connection conn = blanco.db.BlancoDbConnectionUtil.getConnection();
        java.util.List<org.zenbedex.vo.ZenbedexDirectoryItem> result;
        try {
            result = super.getSiblingsList(conn);
        } finally {
            blanco.db.BlancoDbConnectionUtil.releaseConnection(conn);
        }
        return result;
    }

    /**
     * 同階層表示のキーワード一覧を取得します。
     */
    public java.util.List<org.zenbedex.vo.ZenbedexDirectoryItem> getItemList()
        throws java.sql.SQLException {
        // Follows the same connection pattern as getSiblingsList. Only the superclass method it
        // delegates to differs.
        java.sql.Connection conn = blanco.db.BlancoDbConnectionUtil.getConnection();
        java.util.List<org.zenbedex.vo.ZenbedexDirectoryItem> result;
        try {
            result = super.getItemList(conn);
        } finally {
            blanco.db.BlancoDbConnectionUtil.releaseConnection(conn);
        }
        return result;
    }

    /**
     * つぶやきの追加を実行します。
     */
    public void submitAddMurmurDone()
        throws java.sql.SQLException {
        FacesContext ctx = FacesContext.getCurrentInstance();
        ELContext elContext = ctx.getELContext();
        ELResolver elResolver = ctx.getApplication().getELResolver();
        ZenbedexWebSessionBean sessionBean = (ZenbedexWebSessionBean) elResolver.getValue(elContext, null, "zenbedexWebSessionBean");
        // The context and session bean are resolved before the connection is taken. A failure
        // while resolving them therefore never leaves a connection held.
        java.sql.Connection conn = blanco.db.BlancoDbConnectionUtil.getConnection();
        try {
            super.submitAddMurmurDone(sessionBean, ctx, conn);
        } finally {
            blanco.db.BlancoDbConnectionUtil.releaseConnection(conn);
        }
    }

    /**
     * 下位キーワードの追加を実行します。
     */
    public void submitAddChildrenDone()
        throws java.sql.SQLException {
        FacesContext ctx = FacesContext.getCurrentInstance();
        ELContext elContext = ctx.getELContext();
        ELResolver elResolver = ctx.getApplication().getELResolver();
        ZenbedexWebSessionBean sessionBean = (ZenbedexWebSessionBean) elResolver.getValue(elContext, null, "zenbedexWebSessionBean");
        java.sql.Connection conn = blanco.db.BlancoDbConnectionUtil.getConnection();
        try {
            // Like submitAddMurmurDone, this passes the FacesContext so the superclass can work
            // with it directly.
            super.submitAddChildrenDone(sessionBean, ctx, conn);
        } finally {
            blanco.db.BlancoDbConnectionUtil.releaseConnection(conn);
        }
    }

    /**
     * つぶやきリストを取得します。
     */
    public java.util.List<org.zenbedex.vo.ZenbedexMurmurItem> getMurmurList()
        throws java.sql.SQLException {
        java.sql.Connection conn = blanco.db.BlancoDbConnectionUtil.getConnection();
        java.util.List<org.zenbedex.vo.ZenbedexMurmurItem> result;
        try {
            result = super.getMurmurList(conn);
        } finally {
            blanco.db.BlancoDbConnectionUtil.releaseConnection(conn);
        }
        return result;
    }

    /**
     * つぶやきリストを取得します。
     */
    public java.util.List<org.zenbedex.vo.ZenbedexMurmurBydateItem> getMurmurListByDate()
        throws java.sql.SQLException {
        // The result is bound only inside try, so the return below is reached only after the
        // superclass call succeeds.
        java.sql.Connection conn = blanco.db.BlancoDbConnectionUtil.getConnection();
        java.util.List<org.zenbedex.vo.ZenbedexMurmurBydateItem> result;
        try {
            result = super.getMurmurListByDate(conn);
        } finally {
            blanco.db.BlancoDbConnectionUtil.releaseConnection(conn);
        }
        return result;
    }
}
