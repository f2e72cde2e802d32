/*
 * Backs a view-scoped page that shows one keyword's details and its murmurs. The current keyword
 * is not kept in this bean. Both the setter and the getter resolve zenbedexWebWorkbenchKeywordBean
 * through EL and go through it, so this page and the workbench share one value. The three list
 * getters each take a connection, delegate to the superclass and release the connection in a
 * finally block.
 */
package org.zenbedex.web.bean.keyword;

import blanco.fw.BlancoGeneratedBy;

import java.io.Serializable;

import javax.el.ELContext;
import javax.el.ELResolver;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

import org.zenbedex.web.bean.workbench.ZenbedexWebWorkbenchKeywordBean;

@BlancoGeneratedBy(name="Blanco2g")
@ManagedBean
@ViewScoped
public class ZenbedexWebKeywordKeywordBean extends AbstractZenbedexWebKeywordKeywordBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * キーワードを設定します。
     * @param newKeyword
     */
    public void setKeyword(java.lang.String newKeyword) {
        FacesContext ctx = FacesContext.getCurrentInstance();
        ELContext elContext = ctx.getELContext();
        ELResolver elResolver = ctx.getApplication().getELResolver();
        // The keyword is kept in the bean registered as zenbedexWebWorkbenchKeywordBean, so setting
        // it here also changes what that bean reports.
        ZenbedexWebWorkbenchKeywordBean workbenchBean = (ZenbedexWebWorkbenchKeywordBean) elResolver.getValue(elContext, null, "zenbedexWebWorkbenchKeywordBean");
        super.setKeyword(workbenchBean, newKeyword);
    }

    /**
     * 現在表示中のキーワードを取得します。
     */
    public java.lang.String getKeyword() {
        // The keyword is read back from the same workbench bean that setKeyword wrote to, never
        // from a field of this bean.
        FacesContext ctx = FacesContext.getCurrentInstance();
        ELContext elContext = ctx.getELContext();
        ELResolver elResolver = ctx.getApplication().getELResolver();
        ZenbedexWebWorkbenchKeywordBean workbenchBean = (ZenbedexWebWorkbenchKeywordBean) elResolver.getValue(elContext, null, "zenbedexWebWorkbenchKeywordBean");
        java.lang.String result = super.getKeyword(workbenchBean);
        return result;
    }

    /**
     * キーワード情報を取得します。
     */
    public java.util.List<org.zenbedex.vo.ZenbedexDirectoryItem> getKeywordList()
        throws java.sql.SQLException {
        java.sql.Connection conn = blanco.db.BlancoDbConnectionUtil.getConnection();
        java.util.List<org.zenbedex.vo.ZenbedexDirectoryItem> result;
        try {
            // A fresh connection is taken for each evaluation and released even when the query
            // throws.
            result = super.getKeywordList(conn);
        } finally {
            blanco.db.BlancoDbConnectionUtil.releaseConnection(conn);
        }
        return result;
    }

    /**
     * つぶやきリストを取得します。
     * @param ctxt_id
     */
    public java.util.List<org.zenbedex.vo.ZenbedexMurmurItem> getMurmurList(int ctxt_id)
        throws java.sql.SQLException {
        // ctxt_id is passed to the superclass unchanged. Because the method takes an argument, EL
        // can reach it only through a method expression with a parameter, not as a plain property.
        java.sql.Connection conn = blanco.db.BlancoDbConnectionUtil.getConnection();
        java.util.List<org.zenbedex.vo.ZenbedexMurmurItem> result;
        try {
            result = super.getMurmurList(conn, ctxt_id);
        } finally {
            blanco.db.BlancoDbConnectionUtil.releaseConnection(conn);
        }
        return result;
    }

    /**
     * つぶやきリストを取得します。
     * @param ctxt_id
     */
    public java.util.List<org.zenbedex.vo.ZenbedexMurmurBydateItem> getMurmurListByDate(int ctxt_id)
        throws java.sql.SQLException {
        java.sql.Connection conn = blanco.db.BlancoDbConnectionUtil.getConnection();
        java.util.List<org.zenbedex.vo.ZenbedexMurmurBydateItem> result;
        try {
            // Takes the same ctxt_id as getMurmurList, but the superclass returns items of the
            // by-date type instead.
            result = super.getMurmurListByDate(conn, ctxt_id);
        } finally {
            blanco.db.BlancoDbConnectionUtil.releaseConnection(conn);
        }
        return result;
    }
}
