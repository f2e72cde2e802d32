/*
 * Serves one murmur's page data through no-argument JSF accessors that gather their dependencies
 * and delegate to the superclass, which holds the selected ID and the cached item. Setting or
 * reading the ID resolves the workbench keyword bean by its EL name, and database reads borrow a
 * connection that a finally block releases. The superclass getMurmurItem casts back to this class
 * and calls getMurmurId here, so a missing ID falls back to the workbench's latest murmur ID.
 */
package org.zenbedex.web.bean.murmur;

import blanco.db.BlancoDbConnectionUtil;
import blanco.fw.BlancoGeneratedBy;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import javax.el.ELContext;
import javax.el.ELResolver;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

import org.zenbedex.vo.ZenbedexDirectoryItem;
import org.zenbedex.vo.ZenbedexMurmurItem;
import org.zenbedex.web.bean.workbench.ZenbedexWebWorkbenchKeywordBean;

/**
 * つぶやき
 *
 */
@BlancoGeneratedBy(name="Blanco2g")
@ManagedBean
@ViewScoped
public class ZenbedexWebMurmurMurmurBean
    extends AbstractZenbedexWebMurmurMurmurBean
    implements Serializable
{
    /** シリアルバージョンUID */
    private static final long serialVersionUID = 1L;


    /**
     * つぶやきIDを設定
     *
     * Jspx上で利用
     *
     * @param murmur_id つぶやきID
     * @throws SQLException
     */
    public void setMurmurId(int murmur_id) throws SQLException {
        FacesContext ctx = FacesContext.getCurrentInstance();
        ELContext elContext = ctx.getELContext();
        ELResolver elResolver = ctx.getApplication().getELResolver();
        // The workbench bean is looked up on every call rather than stored, so the instance that
        // is current for this request is used.
        ZenbedexWebWorkbenchKeywordBean workbenchBean = 
            (ZenbedexWebWorkbenchKeywordBean)elResolver.getValue(elContext, null, "zenbedexWebWorkbenchKeywordBean");
        // The connection is borrowed before the ID is known; for an ID of 0 the superclass reads
        // nothing and the connection is returned unused.
        Connection conn = BlancoDbConnectionUtil.getConnection();
        try {
            super.setMurmurId(workbenchBean, conn, murmur_id);
        } finally {
            BlancoDbConnectionUtil.releaseConnection(conn);
        }
    }

    /**
     * つぶやきIDを取得
     *
     * Jspx上で利用
     *
     * @return つぶやきID
     */
    public int getMurmurId() {
        FacesContext ctx = FacesContext.getCurrentInstance();
        ELContext elContext = ctx.getELContext();
        ELResolver elResolver = ctx.getApplication().getELResolver();
        ZenbedexWebWorkbenchKeywordBean workbenchBean = 
            (ZenbedexWebWorkbenchKeywordBean)elResolver.getValue(elContext, null, "zenbedexWebWorkbenchKeywordBean");
        // When the stored ID is 0, the superclass copies the workbench value into it, so once it
        // is nonzero later calls ignore the workbench.
        int result = super.getMurmurId(workbenchBean);
        
        return result;
    }

    /**
     * つぶやき項目を取得
     *
     * Jspx上で利用
     *
     * @return つぶやき項目
     * @throws SQLException
     */
    public ZenbedexMurmurItem getMurmurItem() throws SQLException {
        // While this connection is held, the superclass may call getMurmurId, which does its own
        // EL lookup but opens no connection.
        Connection conn = BlancoDbConnectionUtil.getConnection();
        ZenbedexMurmurItem result = null;
        try {
            result = super.getMurmurItem(conn);
        } finally {
            BlancoDbConnectionUtil.releaseConnection(conn);
        }
        return result;
    }

    /**
     * 共有しているディレクトリリストを取得
     *
     * Jspx上で利用
     *
     * @param murmur_id つぶやきID
     * @return ディレクトリリスト
     * @throws SQLException
     */
    public List<ZenbedexDirectoryItem> getDirectoryList(int murmur_id) throws SQLException {
        Connection conn = BlancoDbConnectionUtil.getConnection();
        List<ZenbedexDirectoryItem> result = null;
        try {
            // Uses the ID passed in, not the ID stored on the bean.
            result = super.getDirectoryList(conn, murmur_id);
        } finally {
            BlancoDbConnectionUtil.releaseConnection(conn);
        }
        return result;
    }

    /**
     * 返信つぶやきリストを取得
     *
     * Jspx上で利用
     *
     * @param refer_murmur_id 返信先つぶやきID
     * @return つぶやきリスト
     * @throws SQLException
     */
    public List<ZenbedexMurmurItem> getChildMurmurList(int refer_murmur_id) throws SQLException {
        Connection conn = BlancoDbConnectionUtil.getConnection();
        List<ZenbedexMurmurItem> result = null;
        try {
            // Fetches the replies whose parent is the given murmur ID.
            result = super.getChildMurmurList(conn, refer_murmur_id);
        } finally {
            BlancoDbConnectionUtil.releaseConnection(conn);
        }
        return result;
    }

}
