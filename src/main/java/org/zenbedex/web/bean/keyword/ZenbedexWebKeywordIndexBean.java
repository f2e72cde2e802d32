/*
 * Supplies a view-scoped page with its index list of strings. One connection is opened, a
 * DaoKwdSel003Iterator query object is built on it, and both go to the superclass, which builds
 * the list.
 */
package org.zenbedex.web.bean.keyword;

import blanco.fw.BlancoGeneratedBy;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import org.zenbedex.dao.query.DaoKwdSel003Iterator;

@BlancoGeneratedBy(name="Blanco2g")
@ManagedBean
@ViewScoped
public class ZenbedexWebKeywordIndexBean extends AbstractZenbedexWebKeywordIndexBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * インデックスリストを取得します。
     */
    public java.util.List<java.lang.String> getIndexList()
        throws java.sql.SQLException {
        java.sql.Connection conn = blanco.db.BlancoDbConnectionUtil.getConnection();
        java.util.List<java.lang.String> result;
        try {
            // The iterator is built on the same connection and closed in an inner finally block,
            // so it is always closed before the connection is released.
            DaoKwdSel003Iterator iterator = new DaoKwdSel003Iterator(conn);
            try {
                result = super.getIndexList(conn, iterator);
            } finally {
                // A failure while closing is swallowed. It therefore cannot hide an exception from
                // getIndexList or stop the outer finally from releasing the connection.
                try { iterator.close(); } catch (java.sql.SQLException ignored) { }
            }
        } finally {
            blanco.db.BlancoDbConnectionUtil.releaseConnection(conn);
        }
        return result;
    }
}
